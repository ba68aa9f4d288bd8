package com.ibm.security.ess.authn.provider.ltpaprovider.util;

import java.io.ByteArrayOutputStream;
import java.security.PrivateKey;

/**
 * The LTPA RSA private key: its raw components and an encoded form that gives each component as a
 * 4-byte length followed by its bytes (the form the configuration stores, encrypted).
 */
public final class STSLTPAPrivateKey implements PrivateKey {

	private static final long serialVersionUID = 1L;

	private byte[] encodedKey = null;
	private byte[][] rawKey;

	public STSLTPAPrivateKey() {
	}

	public STSLTPAPrivateKey(byte[] k) {
		encodedKey = k;
		rawKey = decode(k);
	}

	STSLTPAPrivateKey(byte[][] referenceKey) {
		rawKey = referenceKey;
		encodedKey = encode(referenceKey);
	}

	private static byte[][] decode(byte[] bKey) {
		byte[][] rtn = new byte[8][];
		int p = 0;
		for (int i = 0; i < rtn.length && p + 4 <= bKey.length; i++) {
			int len = ((bKey[p] & 0xff) << 24) | ((bKey[p + 1] & 0xff) << 16) | ((bKey[p + 2] & 0xff) << 8) | (bKey[p + 3] & 0xff);
			p += 4;
			if (len > 0) {
				rtn[i] = new byte[len];
				System.arraycopy(bKey, p, rtn[i], 0, len);
				p += len;
			}
		}
		return rtn;
	}

	private static byte[] encode(byte[][] key) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (byte[] part : key) {
			int len = (part == null) ? 0 : part.length;
			out.write(len >>> 24);
			out.write(len >>> 16);
			out.write(len >>> 8);
			out.write(len);
			if (part != null) {
				out.write(part, 0, len);
			}
		}
		return out.toByteArray();
	}

	public String getAlgorithm() {
		return "RSA/SHA-1";
	}

	public byte[] getEncoded() {
		return (byte[]) encodedKey.clone();
	}

	public String getFormat() {
		return "LTPAFormat";
	}

	byte[][] getRawKey() {
		return (byte[][]) rawKey.clone();
	}
}
