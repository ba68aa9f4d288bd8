package com.ibm.security.ess.config.ltpa;

/**
 * Creates the RSA key pair that signs LTPA tokens.
 */
final class ESSLTPADigSignature {

    /** Key size in bytes: a 1024-bit modulus. */
    private static final int KEY_SIZE = 128;

    private ESSLTPADigSignature() {
    }

    static ESSLTPAKeyPair generateLTPAKeyPair() {
        byte[][] rawPrivKey = ESSLTPACrypto.rsaKey(KEY_SIZE, true, true);
        byte[][] rawPubKey = new byte[][] { rawPrivKey[0], rawPrivKey[2] };
        return new ESSLTPAKeyPair(new ESSLTPAPublicKey(rawPubKey), new ESSLTPAPrivateKey(rawPrivKey));
    }
}
