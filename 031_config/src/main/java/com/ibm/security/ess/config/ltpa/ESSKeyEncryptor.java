package com.ibm.security.ess.config.ltpa;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Encrypts the LTPA keys with a 3DES key derived from the keys' password (its SHA-1 digest,
 * padded with zeros to 24 bytes).
 */
final class ESSKeyEncryptor {

    private final byte[] desKey = new byte[24];

    ESSKeyEncryptor(byte[] password) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("SHA").digest(password);
        System.arraycopy(digest, 0, desKey, 0, digest.length);
    }

    byte[] encrypt(byte[] data) {
        return ESSLTPACrypto.encrypt(data, desKey);
    }

    byte[] decrypt(byte[] data) {
        return ESSLTPACrypto.decrypt(data, desKey);
    }
}
