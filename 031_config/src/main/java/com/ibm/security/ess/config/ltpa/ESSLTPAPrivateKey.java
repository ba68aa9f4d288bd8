/*
 * Holds an LTPA RSA private key both as its component arrays and as a flat encoding, and each
 * package-private constructor builds one form from the other. encode writes each component as a
 * big-endian 4-byte length followed by its bytes; decode reads at most eight such records back.
 */
package com.ibm.security.ess.config.ltpa;

import java.io.ByteArrayOutputStream;
import java.security.PrivateKey;

/**
 * The LTPA RSA private key: its raw components (modulus, private exponent, public exponent,
 * primes, prime exponents, coefficient) and an encoded form that gives each component as a
 * 4-byte length followed by its bytes.
 */
public final class ESSLTPAPrivateKey implements PrivateKey {

    private static final long serialVersionUID = 1L;

    private byte[][] rawKey;
    private byte[] encodedKey;

    public ESSLTPAPrivateKey() {
    }

    ESSLTPAPrivateKey(byte[][] key) {
        rawKey = key;
        encodedKey = encode(key);
    }

    ESSLTPAPrivateKey(byte[] encKey) {
        encodedKey = encKey;
        rawKey = decode(encKey);
    }

    public static byte[] encode(byte[][] key) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : key) {
            // A null component is written as length zero with no bytes; a 3-byte component gives
            // 00 00 00 03 followed by its three bytes.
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

    public static byte[][] decode(byte[] encKey) {
        byte[][] key = new byte[8][];
        int p = 0;
        for (int i = 0; i < key.length && p + 4 <= encKey.length; i++) {
            int len = ((encKey[p] & 0xff) << 24) | ((encKey[p + 1] & 0xff) << 16)
                    | ((encKey[p + 2] & 0xff) << 8) | (encKey[p + 3] & 0xff);
            p += 4;
            // A zero length leaves the slot null, so null and empty components both decode to
            // null, and reading stops early once fewer than four bytes remain.
            if (len > 0) {
                key[i] = new byte[len];
                ESSByteArray.copy(encKey, p, len, key[i], 0);
                p += len;
            }
        }
        return key;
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
        // clone copies only the outer array; the component arrays stay shared with this key.
        return rawKey.clone();
    }
}
