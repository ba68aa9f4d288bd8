/*
 * Reads the Username and Password of the first WS-Security UsernameToken in the request and stores
 * them as claims on the request's digital identity; no credential is checked here. canHandle and
 * invoke share the same lookup through getUsernameToken. A missing identity, or a token that is
 * unreadable, has an empty user name or has no password, ends in a RequestFailed fault.
 */
package com.ibm.security.ess.authn.provider.unameprovider;

import com.ibm.security.ess.authn.provider.ltpaprovider.util.LogHelper;
import com.ibm.security.ess.authn.provider.util.DigitalIdentityUtils;
import com.ibm.security.ess.authn.provider.util.IDigitalIdentityConstants;

import java.util.Iterator;
import java.util.Map;

import javax.xml.namespace.QName;

import org.apache.axiom.om.OMElement;
import org.eclipse.higgins.sts.api.IConstants;
import org.eclipse.higgins.sts.api.IDigitalIdentity;
import org.eclipse.higgins.sts.api.IElement;
import org.eclipse.higgins.sts.api.IRequestSecurityToken;
import org.eclipse.higgins.sts.api.ISTSRequest;
import org.eclipse.higgins.sts.api.ISTSResponse;
import org.eclipse.higgins.sts.common.Fault;
import org.eclipse.higgins.sts.spi.ITokenExtension;

/**
 * Takes the user name and password of the WS-Security UsernameToken in the request and puts them
 * in the digital identity, for the registry handler to check.
 */
public class UsernameValidateHandler implements ITokenExtension, IDigitalIdentityConstants {

	private LogHelper log = new LogHelper(UsernameValidateHandler.class.getName());

	public void configure(Map settings, String componentName, Map componentSettings) {
	}

	private OMElement getUsernameToken(IConstants constants, ISTSRequest request) throws Exception {
		IRequestSecurityToken rst = (IRequestSecurityToken) request.getRequestSecurityTokenCollection().get(0);
		IElement base = rst.getBase();
		if (null == base) {
			return null;
		}
		OMElement omBase = (OMElement) base.getAs(OMElement.class);
		Iterator iter = omBase.getChildrenWithName(new QName(constants.getWSSecurityNamespace().toString(), "UsernameToken"));
		// Only the first UsernameToken among the base element's children is used; any further ones
		// are ignored.
		return iter.hasNext() ? (OMElement) iter.next() : null;
	}

	public boolean canHandle(Map settings, String componentName, Map componentSettings, Map context,
			IConstants constants, ISTSRequest request) {
		try {
			return null != getUsernameToken(constants, request);
		} catch (Exception e) {
			log.methodException("canHandle", e);
			return false;
		}
	}

	public void invoke(Map settings, String componentName, Map componentSettings, Map context,
			IConstants constants, ISTSRequest request, ISTSResponse response) {
		final String methodName = "invoke";
		log.enterMethod(methodName);
		// Only the token reading below is guarded; an exception from the identity lookup or from
		// the claim writes propagates to the caller, and finally still logs the exit.
		try {
			IDigitalIdentity digitalIdentity = DigitalIdentityUtils.getDigitalIdentityFromRST(
					(IRequestSecurityToken) request.getRequestSecurityTokenCollection().get(0));
			if (null == digitalIdentity) {
				response.setFault(new Fault(constants.getWSTrustNamespace(), "wst", constants.getRequestFailedFaultCode(),
						"The specified request failed", "digital_subject_not_found"));
				return;
			}
			String userName = null;
			String password = null;
			// A failure while reading the token, such as a missing Username or Password child, is
			// only logged, so the null check below reports it as invalid_username_token.
			try {
				OMElement token = getUsernameToken(constants, request);
				String wsse = constants.getWSSecurityNamespace().toString();
				userName = token.getFirstChildWithName(new QName(wsse, "Username")).getText();
				password = token.getFirstChildWithName(new QName(wsse, "Password")).getText();
			} catch (Exception e) {
				log.methodException(methodName, e);
			}
			// The emptiness test is on the untrimmed name, so a name of only spaces passes here
			// and is stored as an empty string; an empty password is accepted.
			if (null == userName || null == password || userName.length() == 0) {
				response.setFault(new Fault(constants.getWSTrustNamespace(), "wst", constants.getRequestFailedFaultCode(),
						"The specified request failed", "invalid_username_token"));
				return;
			}
			// The user name is trimmed, while the password is stored exactly as received.
			DigitalIdentityUtils.setDigitalIdentityClaimValueFromString(digitalIdentity, "urn:com.ibm.security.ess.usernametoken.username", userName.trim());
			DigitalIdentityUtils.setDigitalIdentityClaimValueFromString(digitalIdentity, "urn:com.ibm.security.ess.usernametoken.password", password);
		} finally {
			log.exitMethod(methodName);
		}
	}
}
