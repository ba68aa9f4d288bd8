package com.ibm.security.ess.authn.provider.ltpaprovider.util;

import com.ibm.security.ess.config.ltpa.ESSLTPAPrivateKey;

import java.security.PrivateKey;

/**
 * The LTPA RSA private key: its raw components and an encoded form that gives each component as a
 * 4-byte length followed by its bytes (the form the configuration stores, encrypted), coded by
 * the configuration's ESSLTPAPrivateKey.
 */
public final class STSLTPAPrivateKey implements PrivateKey {

	private static final long serialVersionUID = 1L;

	private byte[] encodedKey = null;
	private byte[][] rawKey;

	public STSLTPAPrivateKey() {
	}

	public STSLTPAPrivateKey(byte[] k) {
		encodedKey = k;
		rawKey = ESSLTPAPrivateKey.decode(k);
	}

	STSLTPAPrivateKey(byte[][] referenceKey) {
		rawKey = referenceKey;
		encodedKey = ESSLTPAPrivateKey.encode(referenceKey);
	}

	public String getAlgorithm() {
		return "RSA/SHA-1";
	}

	public byte[] getEncoded() {
		return encodedKey.clone();
	}

	public String getFormat() {
		return "LTPAFormat";
	}

	byte[][] getRawKey() {
		return rawKey.clone();
	}
}
