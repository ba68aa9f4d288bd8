/*
 * Computes and checks HMAC values for XML Signature through a JCA Mac chosen from the URI suffix,
 * with optional truncation. setParameter sets how many output bits are kept, or -1 for the full
 * MAC. sign and verify both pass their bytes through mask, so truncation applies the same way to
 * the computed value and the supplied one.
 */
package com.ibm.xml.crypto.dsig;

import com.ibm.xml.crypto.spi.SignatureEngine;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.SignatureException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.crypto.dsig.spec.HMACParameterSpec;

/**
 * This class provides the signature algorithm method for the
 * HMAC-SHA1 and HMAC-SHA2 algorithms.
 */

public class SignatureEngineHMAC
		implements SignatureEngine {

	private Mac mac;
	/**
	 * -1 means no truncation; any other value is at least SMALLEST_OUTPUT_LENGTH, as setParameter
	 * enforces.
	 */
	private int outputLength; // output length in bits
	private String ouri;

	private static final int SMALLEST_OUTPUT_LENGTH = 80; // this is equal to 10 bytes

	/**
	 * Construct a HMAC-SHA1/SHA2 algorithm.
	 */

	public SignatureEngineHMAC(String uri, Provider provider)
			throws NoSuchAlgorithmException {
		String hmacWith = "HMACwith";
		if (uri.endsWith("sha1")) {
			hmacWith += "SHA1";
		}
		else if (uri.endsWith("256")) {
			hmacWith += "SHA256";
		}
		else if (uri.endsWith("384")) {
			hmacWith += "SHA384";
		}
		else if (uri.endsWith("512")) {
			hmacWith += "SHA512";
		}
		mac =
				provider != null
						? Mac.getInstance(hmacWith, provider)
						: Mac.getInstance(hmacWith);
		outputLength = -1;
		ouri = uri;
	}

	public void setParameter(AlgorithmParameterSpec params)
			throws InvalidAlgorithmParameterException {
		// Null restores full-length output, so an engine that was set to truncate can go back to
		// the whole MAC.
		if (params == null) {
			outputLength = -1;
			return;
		}
		if (!(params instanceof HMACParameterSpec)) {
			throw new InvalidAlgorithmParameterException("Invalid paremeter class: "
					+ params.getClass().getName());
		}
		HMACParameterSpec hmacParams = (HMACParameterSpec) params;
		if (hmacParams.getOutputLength() < SMALLEST_OUTPUT_LENGTH) {
			throw new InvalidAlgorithmParameterException("Output length is less than "
					+ SMALLEST_OUTPUT_LENGTH + ": " + hmacParams.getOutputLength());
		}
		outputLength = hmacParams.getOutputLength();
	}

	public String getURI() {
		return ouri;
	}

	public void initSign(Key key)
			throws InvalidKeyException {
		// On runtimes whose version string starts with "1.4" or "1.5", a SecretKeySpec is rebuilt
		// from its encoded bytes. Those bytes are decoded with the platform default charset and
		// re-encoded as ISO-8859-1. Every other key goes to the Mac unchanged.
		if (( System.getProperty("java.version").startsWith("1.4")
		  || System.getProperty("java.version").startsWith("1.5")) && key instanceof SecretKeySpec) {
			try {
				String tempkeystr = new String(key.getEncoded());
				byte[] encodedkeybytes = tempkeystr.getBytes("ISO8859-1");
				key = new SecretKeySpec(encodedkeybytes, key.getAlgorithm());
			}
			catch (UnsupportedEncodingException x) {
				throw new InvalidKeyException(x.getMessage());
			}
		}
		mac.init(key);
	}

	public void initVerify(Key key)
			throws InvalidKeyException {
		if (( System.getProperty("java.version").startsWith("1.4")
		  || System.getProperty("java.version").startsWith("1.5")) && key instanceof SecretKeySpec) {
			try {
				String tempkeystr = new String(key.getEncoded());
				byte[] encodedkeybytes = tempkeystr.getBytes("ISO8859-1");
				key = new SecretKeySpec(encodedkeybytes, key.getAlgorithm());
			}
			catch (UnsupportedEncodingException x) {
				throw new InvalidKeyException(x.getMessage());
			}
		}
		mac.init(key);
	}

	public void update(byte[] input)
			throws SignatureException {
		mac.update(input);
	}

	public void update(byte[] input, int offset, int length)
			throws SignatureException {
		mac.update(input, offset, length);
	}

	public byte[] sign()
			throws SignatureException {
		return mask(mac.doFinal());
	}

	public boolean verify(byte[] signature)
			throws SignatureException {
		// sign() runs doFinal, which also resets the Mac; MessageDigest.isEqual then compares the
		// two masked arrays.
		return MessageDigest.isEqual(mask(signature), sign());
	}

	private byte[] mask(byte[] bytes) {
		if (outputLength < 0)
			return bytes;

		// Example: outputLength 92 gives byteLength 12, bitsLength 96 and lastByteBits 4, so 12
		// bytes are kept and MASK_BITS[4] (0xf0) clears the low 4 bits of the last one.
		int byteLength = (outputLength + 7) / 8;
		int bitsLength = byteLength * 8;
		int lastByteBits = bitsLength - outputLength;

		// Asking for more bits than the MAC produces leaves it unchanged, as does a whole-byte
		// length equal to the MAC's length.
		if (byteLength > bytes.length) // output is already shorter
			return bytes;
		if (byteLength == bytes.length && lastByteBits == 0)
			return bytes;

		byte[] masked = new byte[byteLength];
		System.arraycopy(bytes, 0, masked, 0, byteLength);
		if (lastByteBits == 0)
			return masked;

		masked[byteLength - 1] &= MASK_BITS[lastByteBits];
		return masked;
	}

	/**
	 * Entry n clears the lowest n bits of a byte; index 0 keeps all eight.
	 */
	static final byte[] MASK_BITS = new byte[]
		{(byte)0xff, (byte)0xfe, (byte)0xfc, (byte)0xf8, (byte)0xf0, (byte)0xe0,
		 (byte)0xc0, (byte)0x80};
}
