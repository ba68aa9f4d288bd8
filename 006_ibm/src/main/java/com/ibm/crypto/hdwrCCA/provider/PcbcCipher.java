/*
 * setCipher must come first, to take the block size and allocate chain and temp; an init method
 * then keys the underlying cipher and sets the IV, which reset loads into chain. chain holds the
 * XOR of the last plain and cipher blocks and persists across calls, so a message can go through
 * in several calls of whole blocks.
 */
package com.ibm.crypto.hdwrCCA.provider;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.IvParameterSpec;

/**
 * Propagating cipher block chaining: each block is XORed with the previous
 * plain text and cipher text blocks before it is enciphered.
 */
class PcbcCipher extends SymmetricCipher implements FeedbackCipher {

    private SymmetricCipher cipher;
    private byte[] iv = null;
    private byte[] chain;
    private byte[] temp;
    private int blockSize = -1;

    void setCipher(SymmetricCipher cipher) throws NoSuchAlgorithmException {
        if (cipher == null || (blockSize = cipher.getBlockSize()) <= 0)
            throw new NoSuchAlgorithmException("no underlying cipher");
        this.cipher = cipher;
        chain = new byte[blockSize];
        temp = new byte[blockSize];
    }

    public String getFeedback() {
        return "PCBC";
    }

    public byte[] getIV() {
        return iv;
    }

    int getBlockSize() {
        return blockSize;
    }

    void init(Key key) throws InvalidKeyException {
        cipher.init(key);
        iv = new byte[blockSize];
        new SecureRandom().nextBytes(iv);
        reset();
    }

    void init(Key key, AlgorithmParameterSpec params)
        throws InvalidKeyException, InvalidAlgorithmParameterException {
        if (!(params instanceof IvParameterSpec))
            throw new InvalidAlgorithmParameterException("IvParameterSpec expected");
        byte[] newIv = ((IvParameterSpec) params).getIV();
        if (newIv == null || newIv.length != blockSize)
            throw new InvalidAlgorithmParameterException("IV must be " + blockSize + " bytes");
        cipher.init(key);
        iv = newIv.clone();
        reset();
    }

    public void reset() {
        System.arraycopy(iv, 0, chain, 0, blockSize);
    }

    void encrypt(byte[] in, int inOffset, int len, byte[] out, int outOffset)
        throws IllegalBlockSizeException {
        // For two blocks, C1 = E(P1 ^ IV), chain becomes P1 ^ C1, and C2 = E(P2 ^ P1 ^ C1). len is
        // not checked here and is expected to be a multiple of the block size.
        for (int done = 0; done < len; done += blockSize) {
            for (int i = 0; i < blockSize; i++)
                temp[i] = (byte) (in[inOffset + done + i] ^ chain[i]);
            cipher.encrypt(temp, 0, blockSize, out, outOffset + done);
            for (int i = 0; i < blockSize; i++)
                chain[i] = (byte) (in[inOffset + done + i] ^ out[outOffset + done + i]);
        }
    }

    void decrypt(byte[] in, int inOffset, int len, byte[] out, int outOffset)
        throws IllegalBlockSizeException {
        for (int done = 0; done < len; done += blockSize) {
            // Deciphering into temp, not out, keeps the cipher text block intact until chain has
            // been updated from it.
            cipher.decrypt(in, inOffset + done, blockSize, temp, 0);
            for (int i = 0; i < blockSize; i++) {
                // Saving the cipher byte first lets decryption run in place, with in and out the
                // same region, and still feed the right byte into chain.
                byte c = in[inOffset + done + i];
                out[outOffset + done + i] = (byte) (temp[i] ^ chain[i]);
                chain[i] = (byte) (out[outOffset + done + i] ^ c);
            }
        }
    }
}
