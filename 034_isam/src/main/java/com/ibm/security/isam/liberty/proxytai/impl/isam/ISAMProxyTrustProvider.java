/*
 * Trust association provider for requests that carry iv-user and iv-creds headers. The constructor
 * reads the configuration once: a required verification method, a required Authorization value
 * when the method is BASICAUTH, and a default group attribute. canProcess accepts requests with a
 * non-empty decoded iv-user and an iv-creds header. verifyProxy compares the Authorization header
 * with the configured value. buildSubject uses the credential helper's view of the request to
 * build a Subject holding the principal, a hashtable from the base class, and an ISAMAttrsToken.
 */
package com.ibm.security.isam.liberty.proxytai.impl.isam;

import com.ibm.sec.iam.tam.util.TAMCredHelper;
import com.ibm.security.isam.liberty.proxytai.impl.ProxyTrustProviderBaseImpl;
import com.ibm.websphere.security.WebTrustAssociationFailedException;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.security.auth.Subject;
import javax.servlet.http.HttpServletRequest;

public class ISAMProxyTrustProvider extends ProxyTrustProviderBaseImpl {
	
	static final String PROP_PROXY_VERIFICATION_METHOD = "proxyVerificationMethod";
	static final String PROP_PROXY_BA_VERIFICATION_VALUE = "proxyBasicAuthVerificationValue";
	static String CLASS = ISAMProxyTrustProvider.class.getName();
	static Logger _log = Logger.getLogger(CLASS);
	
	ProxyVerificationMethod _proxyVerificationMethod;
	String _proxyBAVerificationValue;

	public ISAMProxyTrustProvider(Properties props)
			throws WebTrustAssociationFailedException {
		super(props);
		readProps();
	}

	void readProps() throws WebTrustAssociationFailedException {
		String METHODNAME = "readProps";
		try {
			_log.entering(CLASS, METHODNAME);
			final boolean isLoggable = _log.isLoggable(Level.FINEST);
			
			// valueOf is case-sensitive and accepts only BASICAUTH. Any other value, for example
			// "basicauth", throws IllegalArgumentException, which is not a
			// WebTrustAssociationFailedException.
			_proxyVerificationMethod = ProxyVerificationMethod.valueOf(getRequiredProperty(PROP_PROXY_VERIFICATION_METHOD));
			if (_proxyVerificationMethod == ProxyVerificationMethod.BASICAUTH) {
				_proxyBAVerificationValue = getRequiredProperty(PROP_PROXY_BA_VERIFICATION_VALUE);
			}
			// Applies only when the base class left the group attribute unset.
			if (_groupAttributeName == null) {
				_groupAttributeName = "AZN_CRED_GROUPS";
			}
			
			if (isLoggable) {
				// the verification value is a credential, so only its presence is logged
				_log.logp(Level.FINEST, CLASS, METHODNAME, "Properties: " 
						+ " _proxyVerificationMethod: " + _proxyVerificationMethod 
						+ " _proxyBAVerificationValue: " + (_proxyBAVerificationValue != null ? "****" : null) 
						+ " _groupAttributeName: " + _groupAttributeName);
			}
		} finally {
			_log.exiting(CLASS, METHODNAME);
		}
	}

	@Override
	public boolean canProcess(HttpServletRequest request) {
		String username = getUsername(request);
		return (
				(username != null && username.length() > 0)
				&& (getHeaderWithSegments(request, "iv-creds") != null)
				);
	}
	
	@Override
	public void verifyProxy(HttpServletRequest req) throws WebTrustAssociationFailedException {
		final String METHODNAME = "verifyProxy";
		_log.entering(CLASS, METHODNAME);
		final boolean isLoggable = _log.isLoggable(Level.FINEST);
		try {
			boolean verified = false;
			if (_proxyVerificationMethod == ProxyVerificationMethod.BASICAUTH) {
				final String verificationHeader = req.getHeader("Authorization");
				if (isLoggable) {
					_log.logp(Level.FINEST, CLASS, METHODNAME, "Comparing Authorization header value with expected value");
				}
				// The whole header must match exactly, case included. If the proxy sends "Basic
				// xyz", the configured value must be "Basic xyz" as well.
				if (verificationHeader != null 
						&& verificationHeader.equals(_proxyBAVerificationValue)) {
					verified = true;
				} else {
					throw new WebTrustAssociationFailedException("Unable to establish BasicAuth trust from proxy");
				}
			}
			
			// The BASICAUTH branch either sets verified or throws, so this guard only matters for
			// a method that has no branch above.
			if (!verified) {
				throw new WebTrustAssociationFailedException("Unable to verify proxy");
			}
		} finally {
			_log.exiting(CLASS, METHODNAME);
		}

	}
	
	@Override
	public String getUsername(HttpServletRequest request) {
		String retVal = null;
		try {
			final String val = request.getHeader("iv-user");
			if (val != null) {
				// Decoding turns "%20" and "+" into spaces, so "jo+doe" becomes "jo doe". A bad
				// escape such as "%zz" throws IllegalArgumentException, which is not caught here.
				retVal = URLDecoder.decode(val, "UTF-8");
			}
		} catch (UnsupportedEncodingException e) {
			retVal = null;
		}
		return retVal;
	}
	
	@Override
	public Subject buildSubject(HttpServletRequest request, String realm)
			throws WebTrustAssociationFailedException {
		String METHODNAME = "buildSubject";
		_log.entering(CLASS, METHODNAME);
		Subject returnValue = null;
		try {

			TAMCredHelper tamCredHelper = new TAMCredHelper(request);
			String username = tamCredHelper.getPrincipalName();
			String ivCreds = tamCredHelper.getTAMCredentials();
			String uuid = tamCredHelper.getAttributeValue("AZN_CRED_PRINCIPAL_UUID");
			// Falls back to the principal name when the credential has no UUID attribute.
			if (uuid == null) {
				uuid = username;
			}
			
			ISAMAttrsToken attrsToken = new ISAMAttrsToken(username, ivCreds, uuid);
			// The raw credential string becomes the first "iv-creds" value. If the helper's map
			// also has an "iv-creds" key, its values are appended after it.
			attrsToken.addAttribute("iv-creds", tamCredHelper.getTAMCredentials());

			Map attrMap = tamCredHelper.getAllAttributes();
			Set attrNames = attrMap.keySet();
			for (Iterator it = attrNames.iterator(); it.hasNext();) {
				String attrName = (String) it.next();
				String[] attrValues = (String[]) attrMap.get(attrName);

				for (int i = 0; i < attrValues.length; ++i) {
					String attrValue = attrValues[i];
					// Null and empty values are skipped, so an attribute whose values are all
					// empty gets no entry in the token.
					if (attrValue != null && attrValue.length() > 0) {
						attrsToken.addAttribute(attrName, attrValue);
					}
				}

			}
			
			returnValue = new Subject();

			returnValue.getPrincipals().add(
					tamCredHelper.getPDPrincipal());

			String user = "user:" + realm + "/" + username;

			// Joins the user key with the credential hash: realm "r", user "bob" and hash 42 give
			// "user:r/bob_42". A different iv-creds string gives a different value unless the hash
			// codes collide.
			String hash = user + "_" + attrsToken.getAttributesHash();

			String[] groups = null;
			final List<String> groupList = new ArrayList<String>();
			final String[] groupsArray = tamCredHelper.getAttributeValues(_groupAttributeName);
			if (groupsArray != null && groupsArray.length > 0) {
				for (int i = 0; i < groupsArray.length; i++) {
					groupList.add("group:" + realm + "/" + groupsArray[i]);
				}
				// Sorting makes the same set of groups give the same array whatever order the
				// credential lists them in. With no groups, groups stays null rather than an empty
				// array.
				Collections.sort(groupList);
				groups = groupList.toArray(new String[0]);
			}
			returnValue.getPublicCredentials().add(
					buildSubjectHashtable(username, user, hash, groups));
			// The token is added after the hashtable. It is not made read-only, so later code can
			// still add attributes to it.
			returnValue.getPublicCredentials().add(attrsToken);

		} finally {
			_log.exiting(CLASS, METHODNAME);
		}
		return returnValue;
	}
	
	enum ProxyVerificationMethod {
		BASICAUTH
	}
}
