/*
 * Holds an LTPA public key and private key together. The public no-argument constructor leaves
 * both null; only classes in this package can build a filled pair or read its parts.
 */
package com.ibm.security.ess.config.ltpa;

final public class ESSLTPAKeyPair {
	// The following String is for collecting the source version info.
	private static final String ESSLTPAKeyPair_java_sourceCodeID = ": @(#)52"
			+ " 1.1 ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess"
			+ "/config/ltpa/ESSLTPAKeyPair.java, ess.server.config, ESSX.ESSBASE "
			+ "07/06/27 11:51:29 @(#) $";

	private ESSLTPAPublicKey publicKey;

	private ESSLTPAPrivateKey privateKey;

	public ESSLTPAKeyPair() {
	}

	ESSLTPAKeyPair(ESSLTPAPublicKey publicKey, ESSLTPAPrivateKey privateKey) {
		this.publicKey = publicKey;
		this.privateKey = privateKey;
	}

	ESSLTPAPrivateKey getPrivate() {
		return privateKey;
	}

	ESSLTPAPublicKey getPublic() {
		return publicKey;
	}

}
