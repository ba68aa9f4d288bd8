/*
 * Validates an LTPA or LTPAv2 BinarySecurityToken carried in the first RequestSecurityToken and
 * records the token's realm and unique user id as claims on the request's digital identity.
 * canHandle and invoke both locate the token through getLTPAToken; invoke relies on that lookup
 * returning a token, and canHandle is what checks that it does. invoke builds a token factory from
 * the partner settings in the component configuration, base64-decodes and validates the token
 * text, and splits its user attribute into the two claims. A missing identity gives a
 * RequestFailed fault, and any failure in the validation path becomes a FailedAuthentication fault
 * instead of an exception.
 */
package com.ibm.security.ess.authn.provider.ltpaprovider;

import com.ibm.security.ess.authn.provider.ltpaprovider.util.GenericUtilities;
import com.ibm.security.ess.authn.provider.ltpaprovider.util.LTPATokenConfiguration;
import com.ibm.security.ess.authn.provider.ltpaprovider.util.LogHelper;
import com.ibm.security.ess.authn.provider.ltpaprovider.util.STSLTPAToken2Factory;
import com.ibm.security.ess.authn.provider.ltpaprovider.util.STSLTPATokenFactory;
import com.ibm.security.ess.authn.provider.ltpaprovider.util.Token;
import com.ibm.security.ess.authn.provider.ltpaprovider.util.TokenFactory;
import com.ibm.security.ess.authn.provider.util.DigitalIdentityUtils;
import com.ibm.security.ess.authn.provider.util.IDigitalIdentityConstants;

import java.util.HashMap;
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
 * Validates the LTPA (or LTPAv2) BinarySecurityToken of the request with the partner keys and
 * puts the token's unique user id and realm in the digital identity, for the registry handler to
 * look up.
 */
public class LTPAValidateHandler implements ITokenExtension, IDigitalIdentityConstants {

	LogHelper log = new LogHelper(LTPAValidateHandler.class.getName());

	/**
	 * Nothing is read at configuration time; the partner settings are taken from the config map on
	 * each invoke.
	 */
	public void configure(Map settings, String componentName, Map componentSettings) {
	}

	private OMElement getLTPAToken(IConstants constants, ISTSRequest request) throws Exception {
		// Only the first RequestSecurityToken of the collection is examined; an empty collection
		// throws, which canHandle turns into false.
		IRequestSecurityToken rst = (IRequestSecurityToken) request.getRequestSecurityTokenCollection().get(0);
		IElement base = rst.getBase();
		if (null == base) {
			return null;
		}
		OMElement omBase = (OMElement) base.getAs(OMElement.class);
		// Looks only at the base element's children named BinarySecurityToken in the WS-Security
		// namespace.
		Iterator iter = omBase.getChildrenWithName(new QName(constants.getWSSecurityNamespace().toString(), "BinarySecurityToken"));
		while (iter.hasNext()) {
			OMElement bst = (OMElement) iter.next();
			String valueType = bst.getAttributeValue(new QName("ValueType"));
			// The first token whose ValueType ends in LTPA or LTPAv2 is returned, so a prefixed
			// type such as wsst:LTPAv2 matches; tokens with another or no ValueType are skipped.
			if (null != valueType && (valueType.endsWith("LTPA") || valueType.endsWith("LTPAv2"))) {
				return bst;
			}
		}
		return null;
	}

	public boolean canHandle(Map settings, String componentName, Map componentSettings, Map context,
			IConstants constants, ISTSRequest request) {
		try {
			// True only when an LTPA token is present; the token is neither decoded nor validated
			// here.
			return null != getLTPAToken(constants, request);
		} catch (Exception e) {
			log.methodException("canHandle", e);
			return false;
		}
	}

	public void invoke(Map settings, String componentName, Map config, Map context,
			IConstants constants, ISTSRequest request, ISTSResponse response) {
		final String methodName = "invoke";
		log.enterMethod(methodName);
		try {
			IDigitalIdentity digitalIdentity = DigitalIdentityUtils.getDigitalIdentityFromRST(
					(IRequestSecurityToken) request.getRequestSecurityTokenCollection().get(0));
			// The handlers pass their results to each other through this identity, so without it
			// there is nowhere to write the claims.
			if (null == digitalIdentity) {
				response.setFault(new Fault(constants.getWSTrustNamespace(), "wst", constants.getRequestFailedFaultCode(),
						"The specified request failed", "digital_subject_not_found"));
				return;
			}
			OMElement bst = getLTPAToken(constants, request);
			LTPATokenConfiguration ltpaConfig = new LTPATokenConfiguration(config);
			// getLTPAToken already required the LTPA or LTPAv2 suffix, so only LTPAv2 needs
			// testing here; if no token was found, the resulting exception is caught below and
			// reported as invalid_ltpa_token.
			TokenFactory tokFactory = bst.getAttributeValue(new QName("ValueType")).endsWith("LTPAv2")
					? new STSLTPAToken2Factory() : new STSLTPATokenFactory();
			Map properties = new HashMap();
			// The factory gets only the partner side of the configuration, under the internal
			// property names it reads.
			properties.put("ltpa.internal.sharedkey", ltpaConfig.getPartnerSharedKey());
			properties.put("ltpa.internal.privatekey", ltpaConfig.getPartnerPrivateKey());
			properties.put("ltpa.internal.publickey", ltpaConfig.getPartnerPublicKey());
			properties.put("ltpa.internal.usefips", ltpaConfig.isPartnerUseFIPS().toString());
			properties.put("ltpa.internal.defaultjceprovider", ltpaConfig.getPartnerDefaultJCEProvider());
			properties.put("ltpa.internal.cipher.ltpav1", ltpaConfig.getPartnerCipherLtpaV1());
			properties.put("ltpa.internal.cipher.ltpav2", ltpaConfig.getPartnerCipherLtpaV2());
			tokFactory.initialize(properties);
			// The text is trimmed before base64 decoding so that whitespace around the token does
			// not break decoding; a validation failure throws and ends in the fault below.
			Token token = tokFactory.validateTokenBytes(GenericUtilities.base64Decode(bst.getText().trim()));
			// the issue handler writes the user as "user:<realm>/<unique user id>"
			String user = token.getAttributes("u")[0];
			// For user:essRealm/uid=bob,o=essRealm, slash is 13, the realm is the text from index
			// 5 (after user:) up to the slash, essRealm, and the unique id is everything after it,
			// uid=bob,o=essRealm; only the first slash splits, so the id may itself contain
			// slashes.
			int slash = user.indexOf('/');
			if (!user.startsWith("user:") || slash < 0) {
				throw new IllegalArgumentException("Unexpected LTPA user " + user);
			}
			DigitalIdentityUtils.setDigitalIdentityClaimValueFromString(digitalIdentity, "urn:com.ibm.security.ess.ltpatoken.realm", user.substring(5, slash));
			DigitalIdentityUtils.setDigitalIdentityClaimValueFromString(digitalIdentity, "urn:com.ibm.security.ess.ltpatoken.uniqueuserid", user.substring(slash + 1));
		} catch (Throwable t) {
			log.methodException(methodName, t);
			response.setFault(new Fault(constants.getWSTrustNamespace(), "wst", constants.getFailedAuthenticationFaultCode(),
					"Authentication failed", "invalid_ltpa_token"));
		} finally {
			log.exitMethod(methodName);
		}
	}
}
