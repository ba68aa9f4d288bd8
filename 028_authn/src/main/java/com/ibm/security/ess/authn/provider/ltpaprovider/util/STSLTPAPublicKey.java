package com.ibm.security.ess.authn.provider.ltpaprovider.util;

import java.security.PublicKey;
import java.util.Arrays;

public final class STSLTPAPublicKey implements
        PublicKey {
  //encodedKey[] is the key in its serialized LTPA form
	private byte[] encodedKey = null;
  //rawKey[n][] is an expanded representation of the key, it contains all of the pieces RSA would need to convert the key back to an java Key.
  // Each element in rawKey[n] is a component of the RSA Key, N (modulus) and E (exponent) are the elements used.
	private byte[][] rawKey;

	private int nLength = 129;

	private int eLength = 3;

	public STSLTPAPublicKey() {
		// empty constructor
	}

	public STSLTPAPublicKey(byte[] k) {
		encodedKey = k;
		rawKey = decode(k);
	}

	STSLTPAPublicKey(byte[][] referenceKey) {
		rawKey = referenceKey;
		encodedKey = encode();
	}

	private byte[][] decode(byte[] bKey) {
		byte[][] rtn = new byte[2][];

		rtn[0] = new byte[nLength];
		rtn[1] = new byte[eLength];

		System.arraycopy(bKey, 0, rtn[0], 0, nLength);
		System.arraycopy(bKey, nLength, rtn[1], 0, eLength);

		return rtn;
	}

	private byte[] encode() {
		byte[] temp = new byte[nLength + eLength];

		System.arraycopy(rawKey[0], 0, temp, 0, nLength);
		System.arraycopy(rawKey[1], 0, temp, nLength, eLength);

		encodedKey = temp.clone();

		return temp;
	}

	@Override
	public boolean equals(Object obj) {
		byte[] bArray;
		int length;
		boolean bResult = false;

		if (this == obj)
			return true;

		if (obj instanceof STSLTPAPublicKey) {
			bArray = ((STSLTPAPublicKey) obj).getEncoded();
			length = encodedKey.length;

			if (length == bArray.length) {
				bResult = true;
				for (int i = 0; i < length; i++) {
					if (encodedKey[i] != bArray[i]) {
						bResult = false;
						break;
					}
				}
			}
		}

		return bResult;
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(encodedKey);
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

	@Override
	public String toString() {
		return new String(encodedKey);
	}
}
