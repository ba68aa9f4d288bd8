/*
 * Implements a DSA key factory for the provider's hardware-backed keys, turning key specs into key
 * objects and keys back into specs. Private keys come from a hardware spec (label, p, q and g, and
 * attributes) or from a label-only spec, which goes through KeyPairUtils.initDsa and then
 * importKeyPair. Public keys come from a DSAPublicKeySpec or an X.509 encoding, and
 * engineTranslateKey reuses engineGetKeySpec and engineGeneratePublic. A static initializer fills
 * a shared message table and the trace handle before any instance exists, and every trace call
 * checks that handle for null first.
 */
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

/**
 * Instances hold no fields; each method reads only the static table, debug handle and class name
 * filled in below.
 */
public class DSAKeyFactory extends KeyFactorySpi {
	/**
	 * Null when tracing is off; the factory's behaviour does not depend on it, because every trace
	 * call is guarded.
	 */
	private static Debug debug = null;

	private static String className = null;
	/**
	 * Holds 31 message and method-name entries read by fixed index throughout the class, so
	 * resizing or reordering it changes which text each message and trace call uses.
	 */
	private static final String[] strings;

	static {

		// Decode the message and trace strings, then the debug component
		// name and the class name used in trace output.
		String[] stringsArray = new String[31];
		// Each pass decodes its own input; toCharArray gives a fresh array, so decodeString can
		// mask it in place.
		for (int count = 0; count < stringsArray.length; count++) {
			stringsArray[count] = decodeString(xorChars(""));
		}
		strings = stringsArray;
		debug = Debug.getInstance(decodeString(xorChars("")));
		className = decodeString(xorChars(""));
	}

	/**
	 * Does nothing but record entry and exit in the trace.
	 */
	public DSAKeyFactory() {
		if (debug != null) {
			debug.entry(16384L, className, strings[24]);
			debug.exit(16384L, className, strings[24]);
		}
	}

	protected PrivateKey engineGeneratePrivate(KeySpec keySpec)
			throws InvalidKeySpecException {
		if (debug != null)
			debug.entry(16384L, className, strings[16], keySpec);
		try {
			if (keySpec instanceof DSAPrivateHWKeySpec) {
				DSAPrivateHWKey privateKey = new DSAPrivateHWKey(
						((DSAPrivateHWKeySpec) keySpec).getLabel(),
						((DSAPrivateHWKeySpec) keySpec).getDSAParamSpec()
								.getP(),
						((DSAPrivateHWKeySpec) keySpec).getDSAParamSpec()
								.getQ(),
						((DSAPrivateHWKeySpec) keySpec).getDSAParamSpec()
								.getG(),
						((DSAPrivateHWKeySpec) keySpec).getAttributes());
				if (debug != null)
					debug.exit(16384L, className, strings[16],
							privateKey);
				return privateKey;
			} else if (keySpec instanceof KeyLabelKeySpec) {
				String labelString = null;
				String algorithm = null;
				// Every label-only spec uses strength 512 and the fixed domain values; the spec
				// itself contributes only the label bytes.
				int strength = 512;
				DSAParameterSpec dsaParams = new DSAParameterSpec(
						DSAParameterGenerator.fixedValueD,
						DSAParameterGenerator.fixedValueE,
						DSAParameterGenerator.fixedValueF);
				DSAKeyHWAttributes attributes = new
						 DSAKeyHWAttributes((byte) 0, (byte) 3);
				KeyPairUtils kp = new KeyPairUtils();
				java.security.SecureRandom rnd = new java.security.SecureRandom();
				byte[] keyLabel = ((KeyLabelKeySpec) keySpec).getLabelBytes();
				// The label is decoded with one charset and re-encoded with another, both taken
				// from the table; an unsupported charset name is reported as
				// InvalidKeySpecException.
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
				// initDsa must run before importKeyPair, and both calls use the same KeyPairUtils
				// and the same re-encoded label.
				try {
					kp.initDsa(strength, rnd, attributes, keyLabel, dsaParams);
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
			// Reached by any spec that is neither of the two supported types.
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

	protected PublicKey engineGeneratePublic(KeySpec keySpec)
			throws InvalidKeySpecException {
		if (debug != null)
			debug.entry(16384L, className, strings[17], keySpec);
		try {
			if (keySpec instanceof DSAPublicKeySpec) {
				DSAPublicKeySpec publicKeySpec = (DSAPublicKeySpec) keySpec;
				BigInteger p = publicKeySpec.getP();
				BigInteger q = publicKeySpec.getQ();
				BigInteger g = publicKeySpec.getG();
				BigInteger y = publicKeySpec.getY();
				// Catches any exception from the DSAPublicKey constructor, checked or unchecked,
				// and appends its text to the message.
				try {
					DSAPublicKey publicKey = new DSAPublicKey(y,
							p, q, g);
					if (debug != null)
						debug.exit(16384L, className, strings[20],
								publicKey);
					return publicKey;
				} catch (Exception e) {
					if (debug != null)
						debug.exception(16384L, className,
								strings[17], e);
					throw new InvalidKeySpecException(strings[23] + e);
				}
			} else if (keySpec instanceof X509EncodedKeySpec) {
				// An InvalidKeyException thrown while parsing this encoding bypasses the inner
				// catch and is handled by the outer one.
				DSAPublicKey publicKey = new DSAPublicKey(
						((X509EncodedKeySpec) keySpec).getEncoded());
				if (debug != null)
					debug.exit(16384L, className, strings[22],
							publicKey);
				return publicKey;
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
	}

	protected KeySpec engineGetKeySpec(Key key, Class specClass)
			throws InvalidKeySpecException {
		if (debug != null) {
			Object args[] = { key, specClass };
			debug.entry(16384L, className, strings[6], args);
		}
		try {
			Class class1 = null;
			Class class2 = null;
			// Accepts any key that implements the standard DSA public key interface, not only this
			// provider's class.
			if (key instanceof java.security.interfaces.DSAPublicKey) {
				class1 = Class.forName(strings[1]);
				class2 = Class.forName(strings[4]);
				// isAssignableFrom means a request for the looked-up class or any subclass of it
				// matches; the checks run in order, so the first match wins.
				if (class1.isAssignableFrom(specClass)) {
					java.security.interfaces.DSAPublicKey publicKey = (java.security.interfaces.DSAPublicKey) key;
					DSAParams dsaParams = publicKey.getParams();
					KeySpec keySpec = new DSAPublicKeySpec(
							publicKey.getY(),
							dsaParams.getP(), dsaParams.getQ(),
							dsaParams.getG());
					if (debug != null)
						debug.exit(16384L, className, strings[6],
								keySpec);
					return keySpec;
				} else if (class2.isAssignableFrom(specClass)) {
					KeySpec keySpec = new X509EncodedKeySpec(
							key.getEncoded());
					if (debug != null)
						debug.exit(16384L, className, strings[8],
								keySpec);
					return keySpec;
				} else {
					if (debug != null)
						debug.text(16384L, className, strings[6],
								strings[2]);
					throw new InvalidKeySpecException(strings[2]);
				}
			} else if (key instanceof DSAPrivateHWKey) {
				class1 = Class.forName(strings[5]);
				if (class1.isAssignableFrom(specClass)) {
					DSAPrivateHWKey privateKey = (DSAPrivateHWKey) key;
					DSAParams params = privateKey.getParams();
					// Builds the hardware spec from the key's token and type, with a new
					// DSAParameterSpec made from the key's p, q and g.
					KeySpec keySpec = new DSAPrivateHWKeySpec(
							privateKey.getToken(),
							new DSAParameterSpec(privateKey
									.getParams().getP(), privateKey
									.getParams().getQ(),
									privateKey.getParams().getG()),
							privateKey.getType());
					if (debug != null)
						debug.exit(16384L, className, strings[6],
								keySpec);
					return keySpec;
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

	/**
	 * Translates public keys only. A key that is already this provider's DSAPublicKey is returned
	 * unchanged, and other DSA public keys are rebuilt. Every other key, private keys included, is
	 * rejected.
	 */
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
					// Rebuilds the key by round trip: y, p, q and g are read from the other key
					// into a spec, and engineGeneratePublic turns that spec into this provider's
					// key.
					DSAPublicKeySpec publicKeySpec = (DSAPublicKeySpec) engineGetKeySpec(
							key, DSAPublicKeySpec.class);
					Key publicKey = engineGeneratePublic(publicKeySpec);
					if (debug != null)
						debug.exit(16384L, className, strings[30],
								publicKey);
					return publicKey;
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
		// The length check keeps an empty input from indexing obfChars[0].
		if (obfChars.length < 2 && obfChars.length != 0) {
			obfChars[0] ^= 30;
		}
		return obfChars;
	}

	// Masks each character with a repeating five-value key.
	private static String decodeString(char[] obfCharArray) {
		// Changes the caller's array in place; the mask value is chosen by index modulo 5, for
		// example index 7 gives 7 % 5 = 2 and so uses 102.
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
		// Interning makes equal decoded strings share a single instance.
		decodedString = decodedString.intern();
		return decodedString;
	}
}
