package com.ibm.security.ess.authn.provider.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.higgins.sts.api.IDigitalIdentity;
import org.eclipse.higgins.sts.api.IRequestSecurityToken;

/**
 * Reads and writes the claims of the digital identity that the token service attaches to a
 * request; the handlers pass what they learn to each other through these claims.
 */
public class DigitalIdentityUtils {

	public static IDigitalIdentity getDigitalIdentityFromRST(IRequestSecurityToken rst) {
		return (rst == null) ? null : rst.getDigitalIdentity();
	}

	/**
	 * The first value of the claim.
	 * @throws Exception if the identity has no value for the claim
	 */
	public static String getStringValueFromDigitalIdentityClaim(IDigitalIdentity identity, String claimType) throws Exception {
		List values = identity.getClaim(claimType);
		if (values == null || values.isEmpty() || values.get(0) == null) {
			throw new Exception("The digital identity has no claim " + claimType);
		}
		return values.get(0).toString();
	}

	/**
	 * The values of the claim, or null if the identity has no such claim.
	 */
	public static Iterator getIteratorValueFromDigitalIdentityClaim(IDigitalIdentity identity, String claimType) {
		List values = identity.getClaim(claimType);
		return (values == null) ? null : values.iterator();
	}

	public static void setDigitalIdentityClaimValueFromString(IDigitalIdentity identity, String claimType, String value) {
		List values = new ArrayList();
		values.add(value);
		identity.setClaim(claimType, values);
	}

	public static void setDigitalIdentityClaimValueFromList(IDigitalIdentity identity, String claimType, List values) {
		identity.setClaim(claimType, new ArrayList(values));
	}
}
