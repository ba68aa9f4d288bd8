/*
 * Makes HMAC secret keys of random bytes, wrapped in a SecretKeySpec under the subclass's
 * algorithm name. The length starts as the subclass's byte count, and an init with a bit size
 * replaces it. Building a generator first runs the provider's one-time hardware query.
 */
package com.ibm.crypto.hdwrCCA.provider;

import java.security.InvalidAlgorithmParameterException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Generates random keys for an HMAC; the default key size is given in bytes.
 */
abstract class HmacKeyGeneratorBase extends KeyGeneratorSpi
{
    private final String algorithm;
    private final String macName;
    private int keySize;
    private SecureRandom random;

    HmacKeyGeneratorBase(String algorithm, String macName, int keySize)
    {
        IBMJCECCA.initialize();
        this.algorithm = algorithm;
        this.macName = macName;
        this.keySize = keySize;
    }

    protected void engineInit(SecureRandom random)
    {
        this.random = random;
    }

    protected void engineInit(int keySize, SecureRandom random)
    {
        // Bits become bytes, rounded up: 128 gives 16, 129 gives 17.
        this.keySize = (keySize + 7) / 8;
        engineInit(random);
    }

    protected void engineInit(AlgorithmParameterSpec params, SecureRandom random)
        throws InvalidAlgorithmParameterException
    {
        throw new InvalidAlgorithmParameterException(macName + " key generation does not take parameters");
    }

    protected SecretKey engineGenerateKey()
    {
        // Without an init that supplies a source, a default SecureRandom is made once and kept for
        // later keys.
        if (random == null)
            random = new SecureRandom();
        byte[] key = new byte[keySize];
        random.nextBytes(key);
        return new SecretKeySpec(key, algorithm);
    }
}
