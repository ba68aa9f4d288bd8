/*
 * initCipher must come first: it takes the block size from the underlying cipher, sizes the
 * register and key stream buffers and settles the feedback size. An init method then keys the
 * underlying cipher and sets the IV, which reset copies into the register. The register carries
 * over between encrypt calls, so data split across calls gives the same result as one call.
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
 * Output feedback mode over an underlying block cipher: the key stream is the
 * cipher's output fed back into it, and it is XORed with the data.
 */
class OfbCipher extends SymmetricCipher implements FeedbackCipher {

    private SymmetricCipher cipher;
    private byte[] iv = null;
    private byte[] register;
    private byte[] keystream;
    private int blockSize = -1;
    private int feedbackSize;

    public OfbCipher() {
        this(-1);
    }

    public OfbCipher(int feedbackSize) {
        this.feedbackSize = feedbackSize;
    }

    void initCipher(SymmetricCipher cipher) throws NoSuchAlgorithmException {
        if (cipher == null || (blockSize = cipher.getBlockSize()) <= 0)
            throw new NoSuchAlgorithmException("no underlying cipher");
        this.cipher = cipher;
        register = new byte[blockSize];
        keystream = new byte[blockSize];
        // The default -1, zero, or a size above the block all mean full-block feedback, as in
        // plain OFB.
        if (feedbackSize <= 0 || feedbackSize > blockSize)
            feedbackSize = blockSize;
    }

    public String getFeedback() {
        return "OFB";
    }

    public byte[] getIV() {
        return iv;
    }

    /**
     * Callers split data by this value, so it reports the feedback size rather than the underlying
     * block size.
     */
    int getBlockSize() {
        return feedbackSize;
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
        // The IV fills the whole register, so it must match the underlying block size even when
        // feedback is smaller.
        if (newIv == null || newIv.length != blockSize)
            throw new InvalidAlgorithmParameterException("IV must be " + blockSize + " bytes");
        cipher.init(key);
        iv = newIv.clone();
        reset();
    }

    public void reset() {
        System.arraycopy(iv, 0, register, 0, blockSize);
    }

    void encrypt(byte[] in, int inOffset, int len, byte[] out, int outOffset)
        throws IllegalBlockSizeException {
        if (len % feedbackSize != 0)
            throw new IllegalBlockSizeException("input length not a multiple of " + feedbackSize);
        for (int done = 0; done < len; done += feedbackSize) {
            // Each segment costs one encipherment. With an 8-byte block and feedback 1, the
            // register keeps its last 7 bytes and appends keystream[0]; with feedback 8 it becomes
            // the key stream block.
            cipher.encrypt(register, 0, blockSize, keystream, 0);
            System.arraycopy(register, feedbackSize, register, 0, blockSize - feedbackSize);
            System.arraycopy(keystream, 0, register, blockSize - feedbackSize, feedbackSize);
            for (int i = 0; i < feedbackSize; i++)
                out[outOffset + done + i] = (byte) (in[inOffset + done + i] ^ keystream[i]);
        }
    }

    void decrypt(byte[] in, int inOffset, int len, byte[] out, int outOffset)
        throws IllegalBlockSizeException {
        // Only the underlying cipher's encrypt direction is used, and XOR with the same key stream
        // reverses itself.
        encrypt(in, inOffset, len, out, outOffset);
    }
}
