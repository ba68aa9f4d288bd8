package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.DSAParams;
import java.security.spec.DSAParameterSpec;
import java.security.spec.DSAPublicKeySpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.X509EncodedKeySpec;

public class DSAKeyFactory extends KeyFactorySpi {
	private static Debug debug = null;

	private static String className = null;
	private static final String[] strings;

	static {

		// Decode the message and trace strings, then the debug component
		// name and the class name used in trace output.
		String[] stringsArray = new String[31];
		for (int count = 0; count < stringsArray.length; count++) {
			stringsArray[count] = decodeString(xorChars(""));
		}
		strings = stringsArray;
		debug = Debug.getInstance(decodeString(xorChars("")));
		className = decodeString(xorChars(""));
	}

	public DSAKeyFactory() {
		if (debug != null) {
			debug.entry(16384L, className, strings[24]);
			debug.exit(16384L, className, strings[24]);
		}
	}

	protected PrivateKey engineGeneratePrivate(KeySpec keyspec)
			throws InvalidKeySpecException {
		if (debug != null)
			debug.entry(16384L, className, strings[16], keyspec);
		try {
			if (keyspec instanceof DSAPrivateHWKeySpec) {
				DSAPrivateHWKey dsaprivatehwkey = new DSAPrivateHWKey(
						((DSAPrivateHWKeySpec) keyspec).getLabel(),
						((DSAPrivateHWKeySpec) keyspec).getDSAParamSpec()
								.getP(),
						((DSAPrivateHWKeySpec) keyspec).getDSAParamSpec()
								.getQ(),
						((DSAPrivateHWKeySpec) keyspec).getDSAParamSpec()
								.getG(),
						((DSAPrivateHWKeySpec) keyspec).getAttributes());
				if (debug != null)
					debug.exit(16384L, className, strings[16],
							dsaprivatehwkey);
				return dsaprivatehwkey;
			} else if (keyspec instanceof KeyLabelKeySpec) {
				String labelString = null;
				String algorithm = null;
				int strength = 512;
				DSAParameterSpec dsaparams = new DSAParameterSpec(
						DSAParameterGenerator.fixedValueD,
						DSAParameterGenerator.fixedValueE,
						DSAParameterGenerator.fixedValueF);
				DSAKeyHWAttributes attributes = new
						 DSAKeyHWAttributes((byte) 0, (byte) 3);
				KeyPairUtils kp = new KeyPairUtils();
				java.security.SecureRandom rnd = new java.security.SecureRandom();
				byte[] keyLabel = ((KeyLabelKeySpec) keyspec).getLabelBytes();
				try {
					labelString = new String(keyLabel, strings[11]);
					keyLabel = labelString.getBytes(strings[14]);
				} catch (UnsupportedEncodingException unsuppEncEx) {
					if (debug != null)
						debug.exception(16384L, className,
								strings[16], unsuppEncEx);
					throw new
							InvalidKeySpecException(strings[9]);
				}
				try {
					kp.initDsa(strength, rnd, attributes, keyLabel, dsaparams);
				} catch (InvalidParameterException invalParmEx) {
					if (debug != null)
						debug.exception(16384L, className,
								strings[16], invalParmEx);
					throw new
							InvalidKeySpecException(strings[12]);
				}
				KeyPair keyPair = kp.importKeyPair(keyLabel);
				if (debug != null)
					debug.exit(16384L, className, strings[16],
							keyPair.getPrivate());
				return keyPair.getPrivate();
			}
			if (debug != null)
				debug.text(16384L, className, strings[16],
						strings[15]);
			throw new InvalidKeySpecException(strings[10]);
		} catch (InvalidKeyException e) {
			if (debug != null)
				debug.exception(16384L, className, strings[16], e);
			throw new InvalidKeySpecException(strings[13] + e);
		}
	}

	protected PublicKey engineGeneratePublic(KeySpec keyspec)
			throws InvalidKeySpecException {
		if (debug != null)
			debug.entry(16384L, className, strings[17], keyspec);
		try {
			if (keyspec instanceof DSAPublicKeySpec) {
				DSAPublicKeySpec dsapubkeyspec = (DSAPublicKeySpec) keyspec;
				BigInteger biginteger = dsapubkeyspec.getP();
				BigInteger biginteger1 = dsapubkeyspec.getQ();
				BigInteger biginteger2 = dsapubkeyspec.getG();
				BigInteger biginteger3 = dsapubkeyspec.getY();
				try {
					DSAPublicKey dsapublickey = new DSAPublicKey(biginteger3,
							biginteger, biginteger1, biginteger2);
					if (debug != null)
						debug.exit(16384L, className, strings[20],
								dsapublickey);
					return dsapublickey;
				} catch (Exception exception1) {
					if (debug != null)
						debug.exception(16384L, className,
								strings[17], exception1);
				}
			} else if (keyspec instanceof X509EncodedKeySpec) {
				DSAPublicKey dsapublickey = new DSAPublicKey(
						((X509EncodedKeySpec) keyspec).getEncoded());
				if (debug != null)
					debug.exit(16384L, className, strings[22],
							dsapublickey);
				return dsapublickey;
			} else {
				if (debug != null)
					debug.text(16384L, className, strings[17],
							strings[18]);
				throw new InvalidKeySpecException(strings[21]);
			}
		} catch (InvalidKeyException keyEx) {
			if (debug != null)
				debug.exception(16384L, className, strings[17], keyEx);
			throw new InvalidKeySpecException(strings[23] + keyEx);
		}
		if (debug != null)
			debug.exit(16384L, className, strings[19], null);
		return null;
	}

	protected KeySpec engineGetKeySpec(Key key, Class cls)
			throws InvalidKeySpecException {
		if (debug != null) {
			Object obj[] = { key, cls };
			debug.entry(16384L, className, strings[6], obj);
		}
		try {
			Class class1 = null;
			Class class2 = null;
			if (key instanceof java.security.interfaces.DSAPublicKey) {
				class1 = Class.forName(strings[1]);
				class2 = Class.forName(strings[4]);
				if (class1.isAssignableFrom(cls)) {
					java.security.interfaces.DSAPublicKey dsapublickey = (java.security.interfaces.DSAPublicKey) key;
					DSAParams dsaparams = dsapublickey.getParams();
					KeySpec keyspec = new DSAPublicKeySpec(
							dsapublickey.getY(),
							dsaparams.getP(), dsaparams.getQ(),
							dsaparams.getG());
					if (debug != null)
						debug.exit(16384L, className, strings[6],
								keyspec);
					return keyspec;
				} else if (class2.isAssignableFrom(cls)) {
					KeySpec keyspec = new X509EncodedKeySpec(
							key.getEncoded());
					if (debug != null)
						debug.exit(16384L, className, strings[8],
								keyspec);
					return keyspec;
				} else {
					if (debug != null)
						debug.text(16384L, className, strings[6],
								strings[2]);
					throw new InvalidKeySpecException(strings[2]);
				}
			} else if (key instanceof DSAPrivateHWKey) {
				class1 = Class.forName(strings[5]);
				if (class1.isAssignableFrom(cls)) {
					DSAPrivateHWKey dsaprivatekey = (DSAPrivateHWKey) key;
					DSAParams params = dsaprivatekey.getParams();
					KeySpec keyspec = new DSAPrivateHWKeySpec(
							dsaprivatekey.getToken(),
							new DSAParameterSpec(dsaprivatekey
									.getParams().getP(), dsaprivatekey
									.getParams().getQ(),
									dsaprivatekey.getParams().getG()),
							dsaprivatekey.getType());
					if (debug != null)
						debug.exit(16384L, className, strings[6],
								keyspec);
					return keyspec;
				} else {
					if (debug != null)
						debug.text(16384L, className, strings[6],
								strings[2]);
					throw new InvalidKeySpecException(strings[2]);
				}
			} else {
				if (debug != null)
					debug.text(16384L, className, strings[6],
							strings[0]);
				throw new InvalidKeySpecException(strings[3]);
			}
		} catch (ClassNotFoundException cnfe) {
			if (debug != null)
				debug.exception(16384L, className, strings[6], cnfe);
			throw new InvalidKeySpecException(strings[7]
					+ cnfe.getMessage());
		}
	}

	protected Key engineTranslateKey(Key key) throws InvalidKeyException {
		if (debug != null)
			debug.entry(16384L, className, strings[26], key);
		try {
			if (key instanceof java.security.interfaces.DSAPublicKey) {
				if (key instanceof DSAPublicKey) {
					if (debug != null)
						debug.exit(16384L, className, strings[28],
								key);
					return key;
				} else {
					DSAPublicKeySpec dsapublickeyspec = (DSAPublicKeySpec) engineGetKeySpec(
							key, DSAPublicKeySpec.class);
					Key key1 = engineGeneratePublic(dsapublickeyspec);
					if (debug != null)
						debug.exit(16384L, className, strings[30],
								key1);
					return key1;
				}
			} else {
				if (debug != null)
					debug.text(16384L, className, strings[26],
							strings[27]);
				throw new InvalidKeySpecException(strings[29]);
			}
		} catch (InvalidKeySpecException kse) {
			if (debug != null)
				debug.exception(16384L, className, strings[26], kse);
			throw new InvalidKeyException(strings[25] + kse.getMessage());
		}
	}

	// A single-character string has its only character masked; longer
	// strings are passed through unchanged.
	private static char[] xorChars(String obfString) {
		char[] obfChars = obfString.toCharArray();
		if (obfChars.length < 2 && obfChars.length != 0) {
			obfChars[0] ^= 30;
		}
		return obfChars;
	}

	// Masks each character with a repeating five-value key.
	private static String decodeString(char[] obfCharArray) {
		char[] decodedChars = obfCharArray;
		for (int arrayIndex = 0; arrayIndex < decodedChars.length; arrayIndex++) {
			char maskCharacter;
			switch (arrayIndex % 5) {
			case 0: maskCharacter = 118;
			       break;

			case 1: maskCharacter = 90;
			       break;

			case 2: maskCharacter = 102;
			       break;

			case 3: maskCharacter = 61;
			       break;

			default: maskCharacter = 30;
			       break;
			}
			decodedChars[arrayIndex] = (char) (decodedChars[arrayIndex] ^ maskCharacter);
		}
		String decodedString = new String(decodedChars);
		decodedString = decodedString.intern();
		return decodedString;
	}
}
