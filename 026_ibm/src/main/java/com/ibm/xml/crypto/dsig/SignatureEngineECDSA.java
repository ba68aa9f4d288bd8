/*
 * Adapts a JCA ECDSA Signature to XML Signature form, choosing SHA-1, 256, 384 or 512 from the URI
 * suffix. sign takes the DER SEQUENCE of r and s from the Signature and returns both integers as
 * equal-width unsigned big-endian halves. verify splits such a value in two, refuses halves not
 * below the curve order, and rebuilds the DER SEQUENCE for the Signature. initSign sets the width
 * floor that sign uses, and initVerify stores the key that verify reads the order from.
 */
package com.ibm.xml.crypto.dsig;

import com.ibm.security.util.DerInputStream;
import com.ibm.security.util.DerOutputStream;
import com.ibm.security.util.DerValue;
import com.ibm.xml.crypto.spi.SignatureEngine;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.interfaces.ECKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.AlgorithmParameterSpec;

/**
 * This class provides the signature algorithm method for the
 * PKI ECDSA-SHA1 or ECDSA-SHA2 algorithms.
 */

public class SignatureEngineECDSA
		implements SignatureEngine {

	private Signature signature;
	/**
	 * Kept because verify needs the curve order; if it is not an ECPublicKey, verify fails with a
	 * SignatureException.
	 */
	private PublicKey verifyKey;
	private String ouri;
	// byte length of the curve field of the signing key, or 0 when unknown
	private int fieldLen;
	private static boolean allowNegs = true;

	// the system property set to "false" makes r and s be decoded as signed values
	static {
		try {
			String msTrick = System.getProperty("MicrosoftAndOracleAreDunderheads");
			if ("false".equalsIgnoreCase(msTrick)) {
				allowNegs = false;
			}
		}
		catch (Exception x) {
		}
	}

	/**
	 * Construct a ECDSA/SHA1 or ECDSA/SHA2 digital signature algorithm.
	 */

	public SignatureEngineECDSA(String uri, Provider provider)
			throws NoSuchAlgorithmException {
		String jalg = "SHA2withECDSA";

		if (uri.endsWith("sha1")) {
			jalg = "SHA1withECDSA";
		}
		else if (uri.endsWith("256")) {
			jalg = "SHA2withECDSA";
		}
		else if (uri.endsWith("384")) {
			jalg = "SHA384withECDSA";
		}
		else if (uri.endsWith("512")) {
			jalg = "SHA512withECDSA";
		}
		else {
			// Unlike the RSA engine, which keeps its default name, an unknown suffix is refused
			// here.
			throw new NoSuchAlgorithmException(uri);
		}
		signature =
				provider != null
						? Signature.getInstance(jalg, provider)
						: Signature.getInstance(jalg);
		ouri = uri;
	}

	public void setParameter(AlgorithmParameterSpec params)
			throws InvalidAlgorithmParameterException {
		if (params != null)
			throw new InvalidAlgorithmParameterException("This algorithm supports "
					+ "no AlgorithmParameterSpec.");
	}

	public String getURI() {
		return ouri;
	}

	public void initSign(Key key)
			throws InvalidKeyException {
		signature.initSign((PrivateKey) key);
		// A 256-bit field gives 32 bytes and a 521-bit field gives 66; a non-EC key leaves 0, so
		// sign pads only to the longer of r and s.
		fieldLen = key instanceof ECKey
				? (((ECKey) key).getParams().getCurve().getField().getFieldSize() + 7) / 8
				: 0;
	}

	public void initVerify(Key key)
			throws InvalidKeyException {
		verifyKey = (PublicKey) key;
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
		byte[] xmldsigSig = null;
		byte[] sigBytes = signature.sign();
		// decompose the sigBytes to r & s...
		try {
			DerInputStream in = new DerInputStream(sigBytes);
			// Reads exactly two elements from the DER SEQUENCE; any parse failure is wrapped as a
			// SignatureException below.
			DerValue[] values = in.getSequence(2);

			BigInteger r = values[0].getInteger();
			BigInteger s = values[1].getInteger();

			byte[] rbBytes = r.toByteArray();
			byte[] sbBytes = s.toByteArray();
			int rbOffset = 0;
			int rbLen = rbBytes.length;
			int sbOffset = 0;
			int sbLen = sbBytes.length;

			// toByteArray adds a leading 0x00 when the top bit is set, to keep the value positive;
			// the offset moves past that byte so it is not copied.
			if (rbBytes[0] == 0) {
				--rbLen;
				++rbOffset;
			}
			if (sbBytes[0] == 0) {
				--sbLen;
				++sbOffset;
			}
			// Each integer is left-padded with zeros so both halves share a width. For
			// example, a 32-byte r and a 31-byte s give a 64-byte result. The width is the
			// curve field size of the key, or the longer of the two when that is larger or unknown.
			int width = Math.max(Math.max(rbLen, sbLen), fieldLen);
			if (rbLen < width) {
				// pad rbBytes...
				byte[] newRbBytes = new byte[width];
				System.arraycopy(rbBytes, rbOffset, newRbBytes, width - rbLen, rbLen);
				rbBytes = newRbBytes;
				rbOffset = 0;
				rbLen = rbBytes.length;
			}
			if (sbLen < width) {
				// pad sbBytes...
				byte[] newSbBytes = new byte[width];
				System.arraycopy(sbBytes, sbOffset, newSbBytes, width - sbLen, sbLen);
				sbBytes = newSbBytes;
				sbOffset = 0;
				sbLen = sbBytes.length;
			}
			if (rbLen != sbLen) {
				throw new SignatureException("unequal array lengths...rbLen = " + rbLen
						+ ", sbLen = " + sbLen);
			}
			xmldsigSig = new byte[rbLen + sbLen];
			System.arraycopy(rbBytes, rbOffset, xmldsigSig, 0, rbLen);
			System.arraycopy(sbBytes, sbOffset, xmldsigSig, rbLen, sbLen);

		}
		catch (Exception x) {
			throw new SignatureException(x);
		}
		return xmldsigSig;
	}

	public boolean verify(byte[] xmldsigSig)
			throws SignatureException {
		// decompose the xmlsigSig to r & s and convert to ASN.1...
		try {
			// split evenly...
			int size = (xmldsigSig.length >> 1);
			// An odd length cannot be split into two equal halves; this exception is caught below
			// and wrapped again.
			if(size << 1 != xmldsigSig.length) {
				throw new SignatureException("odd length...how to split?");
			}
			byte[] rbBytes = new byte[size];
			byte[] sbBytes = new byte[size];

			System.arraycopy(xmldsigSig, 0, rbBytes, 0, size);
			System.arraycopy(xmldsigSig, size, sbBytes, 0, size);

			// With allowNegs true the halves are unsigned magnitudes, so a half starting 0x80
			// stays positive; with false the same half is read as negative.
			BigInteger r = allowNegs ? new BigInteger(1, rbBytes) : new BigInteger(rbBytes);
			BigInteger s = allowNegs ? new BigInteger(1, sbBytes) : new BigInteger(sbBytes);
			// r2 and s2 are always read as signed and only drive the messages printed below; they
			// do not change the result.
			BigInteger r2 = new BigInteger(rbBytes);
			BigInteger s2 = new BigInteger(sbBytes);
			if (r2.compareTo(BigInteger.ZERO) <= 0) {
				System.out.println("Negative BigInteger R");
			}
			if (s2.compareTo(BigInteger.ZERO) <= 0) {
				System.out.println("Negative BigInteger S");
			}
			// A value at or above the group order n returns false without calling the Signature.
			if (r.compareTo(((ECPublicKey) verifyKey).getParams().getOrder()) >= 0) {
				return false;
			}
			if (s.compareTo(((ECPublicKey) verifyKey).getParams().getOrder()) >= 0) {
				return false;
			}
			// putInteger writes each value as a DER INTEGER, and the 0x30 tag wraps both into the
			// SEQUENCE the Signature expects.
			DerOutputStream out = new DerOutputStream(256);
			out.putInteger(r);
			out.putInteger(s);

			DerValue der = new DerValue((byte) 0x30, out.toByteArray());
			return signature.verify(der.toByteArray());
		}
		catch (Exception x) {
			throw new SignatureException(x);
		}
	}

	private String hexToPrintable(byte[] bytes, boolean upperCaseHex) {
		String digits = "0123456789abcdef";
		if (upperCaseHex) {
			digits = digits.toUpperCase();
		}
		char hexChars[] = digits.toCharArray();
		StringBuffer sb = new StringBuffer(256);
		int finish = -1;
		int start = -1;
		if (bytes != null) {
			start = 0;
			finish = bytes.length;
		}
		for (int i = start; i < finish; i++) {
			byte b = bytes[i];
			int byteHi = (b >>> 4) & 0x0f;
			int byteLo = b & 0x0f;
			sb.append(hexChars[byteHi]);
			sb.append(hexChars[byteLo]);
		}
		return sb.toString();
	}

	private String decimalToString(byte[] bytes, boolean upperCaseDigit) {
		String digits = "0123456789";
		if (upperCaseDigit) {
			digits = digits.toUpperCase();
		}
		char hexChars[] = digits.toCharArray();
		StringBuffer sb = new StringBuffer(256);
		int finish = -1;
		int start = -1;
		if (bytes != null) {
			start = 0;
			finish = bytes.length;
		}
		for (int i = start; i < finish; i++) {
			byte b = bytes[i];
			int byteHi = (b >>> 4) & 0x0f;
			int byteLo = b & 0x0f;
			sb.append(hexChars[byteHi]);
			sb.append(hexChars[byteLo]);
		}
		return sb.toString();
	}

}
