package com.ibm.crypto.hdwrCCA.provider;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.IllegalBlockSizeException;

/**
 * A block cipher or a mode of operation over one.
 */
abstract class SymmetricCipher
{
    abstract int getBlockSize();

    // init(Key) and setKey(Key) are one member under two names: each class writes one of them
    void init(Key key) throws InvalidKeyException
    {
        setKey(key);
    }

    abstract void init(Key key, AlgorithmParameterSpec spec)
        throws InvalidKeyException, InvalidAlgorithmParameterException;

    void setKey(Key key) throws InvalidKeyException
    {
        init(key);
    }

    abstract void encrypt(byte[] in, int inOffset, int len, byte[] out, int outOffset)
        throws IllegalBlockSizeException;

    abstract void decrypt(byte[] in, int inOffset, int len, byte[] out, int outOffset)
        throws IllegalBlockSizeException;

    byte[] getIV()
    {
        return null;
    }
}
