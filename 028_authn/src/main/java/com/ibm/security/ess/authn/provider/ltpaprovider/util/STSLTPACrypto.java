package com.ibm.security.ess.authn.provider.ltpaprovider.util;

import com.ibm.security.ess.config.ltpa.ESSLTPACrypto;

import javax.crypto.spec.IvParameterSpec;

/**
 * The LTPA token crypto of the token service: the configuration's ESSLTPACrypto, which takes the
 * FIPS mode and JCE provider from its own LTPA server settings, so those arguments are not passed
 * on.
 */
final class STSLTPACrypto {

	/**
	 * Initialization vectors that the LTPAv2 factory derives from the shared key. ESSLTPACrypto
	 * derives the same ones from the key it is given, so they are not passed on.
	 */
	static IvParameterSpec ivs8 = null;
	static IvParameterSpec ivs16 = null;

	static byte[] encrypt(byte[] data, byte[] key, String cipher, boolean useJCE, boolean useFIPS, String provider) {
		return ESSLTPACrypto.encrypt(data, key, cipher, useJCE);
	}

	static byte[] encrypt(byte[] data, byte[] key, boolean useFIPS, String provider) {
		return ESSLTPACrypto.encrypt(data, key);
	}

	static byte[] decrypt(byte[] data, byte[] key, String cipher, boolean useJCE, boolean useFIPS, String provider) {
		return ESSLTPACrypto.decrypt(data, key, cipher, useJCE);
	}

	static byte[] decrypt(byte[] data, byte[] key, boolean useFIPS, String provider) {
		return ESSLTPACrypto.decrypt(data, key);
	}

	static void setRSAKey(byte[][] rsaKey) {
		ESSLTPACrypto.setRSAKey(rsaKey);
	}

	static byte[] signISO9796(byte[][] key, byte[] data, int off, int len, boolean useJCE, boolean useFIPS, String provider) {
		return ESSLTPACrypto.signISO9796(key, data, off, len, useJCE);
	}

	static boolean verifyISO9796(byte[][] key, byte[] data, int off, int len, byte[] signature, int sigOff, int sigLen,
			boolean useJCE, boolean useFIPS, String provider) {
		return ESSLTPACrypto.verifyISO9796(key, data, off, len, signature, sigOff, sigLen, useJCE);
	}
}
