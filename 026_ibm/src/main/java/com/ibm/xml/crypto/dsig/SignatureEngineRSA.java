/*
 * Wraps a JCA RSA Signature for XML Signature, with the URI suffix picking SHA-1, 256, 384 or 512.
 * The bytes from sign and to verify pass through unchanged, with none of the format conversion
 * that the DSA and ECDSA engines do.
 */
package com.ibm.xml.crypto.dsig;

import com.ibm.xml.crypto.spi.SignatureEngine;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.AlgorithmParameterSpec;

/**
 * This class provides the signature algorithm method for the
 * RSA-SHA1 and RSA-SHA2 algorithms.
 */

public class SignatureEngineRSA
		implements SignatureEngine {

	private Signature signature;
	private String ouri;

	/**
	 * Construct a RSA/SHA1 or RSA/SHA2 digital signature algorithm.
	 */

	public SignatureEngineRSA(String uri, Provider provider)
			throws NoSuchAlgorithmException {
		String jalg = "SHA2withRSA";

		// A suffix that matches none of these keeps the "SHA2withRSA" name set above, so the
		// choice itself never throws.
		if (uri.endsWith("sha1")) {
			jalg = "SHA1withRSA";
		}
		else if (uri.endsWith("256")) {
			jalg = "SHA2withRSA";
		}
		else if (uri.endsWith("384")) {
			jalg = "SHA384withRSA";
		}
		else if (uri.endsWith("512")) {
			jalg = "SHA512withRSA";
		}
		signature =
				provider != null
						? Signature.getInstance(jalg, provider)
						: Signature.getInstance(jalg);
		ouri = uri;
	}

	public void setParameter(AlgorithmParameterSpec params)
			throws InvalidAlgorithmParameterException {
		// Only null is accepted; any parameter object is refused.
		if (params != null)
			throw new InvalidAlgorithmParameterException("This algorithm supports "
					+ " no AlgorithmParameterSpec.");
	}

	public String getURI() {
		return ouri;
	}

	/**
	 * Because of the cast, a key that is not a PrivateKey fails with ClassCastException rather
	 * than InvalidKeyException.
	 */
	public void initSign(Key key)
			throws InvalidKeyException {
		signature.initSign((PrivateKey) key);
	}

	public void initVerify(Key key)
			throws InvalidKeyException {
		signature.initVerify((PublicKey) key);
	}

	public void update(byte[] input)
			throws SignatureException {
		signature.update(input);
	}

	public void update(byte[] input, int offset, int length)
			throws SignatureException {
		signature.update(input, offset, length);
	}

	public byte[] sign()
			throws SignatureException {
		return signature.sign();
	}

	public boolean verify(byte[] signature)
			throws SignatureException {
		// The parameter shadows the field, so the field is reached through this.signature.
		return this.signature.verify(signature);
	}

}
