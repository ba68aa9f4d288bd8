package com.ibm.crypto.hdwrCCA.provider;

/**
 * A cipher mode that chains its blocks through an initial vector.
 */
interface FeedbackCipher
{
    byte[] getIV();

    void reset();

    String getFeedback();
}
