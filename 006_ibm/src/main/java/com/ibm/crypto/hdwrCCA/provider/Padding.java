/*
 * Declares the contract padding schemes implement for block ciphers; pad and padWithLen report a
 * buffer without enough room through ShortBufferException.
 */
package com.ibm.crypto.hdwrCCA.provider;

import javax.crypto.ShortBufferException;

/**
 * A padding scheme for block ciphers.
 */
interface Padding
{
    int pad(byte[] in, int off, int len) throws ShortBufferException;

    int padLength(int len);

    void padWithLen(byte[] in, int off, int len) throws ShortBufferException;

    int unpad(byte[] in, int off, int len);
}
