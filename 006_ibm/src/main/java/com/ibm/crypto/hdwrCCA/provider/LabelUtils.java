package com.ibm.crypto.hdwrCCA.provider;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

/**
 * Makes labels for keys kept in the hardware key store: unique, upper case,
 * made of letters, digits and dots, at most 64 bytes.
 */
final class LabelUtils
{
    private static final SecureRandom random = new SecureRandom();

    private LabelUtils() {}

    static byte[] generateLabel()
    {
        String label = "JCECCA." + Long.toHexString(System.currentTimeMillis())
            + "." + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        return label.toUpperCase().getBytes(StandardCharsets.US_ASCII);
    }
}
