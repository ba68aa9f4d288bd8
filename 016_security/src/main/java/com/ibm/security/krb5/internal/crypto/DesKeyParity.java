package com.ibm.security.krb5.internal.crypto;

/* Sets the odd parity bit of each byte of a DES key. */
final class DesKeyParity
{
    private DesKeyParity() {}

    static void setParity(byte[] key, int offset)
    {
        for (int i = offset; i < offset + 8 && i < key.length; i++) {
            int b = key[i] & 0xfe;
            key[i] = (byte)(b | ((Integer.bitCount(b) & 1) == 0 ? 1 : 0));
        }
    }
}
