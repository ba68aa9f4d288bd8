/*
 * Derives DES key bytes from a password by calling the JDK's string-to-key, and rethrows the JDK's
 * crypto error as this package's KrbCryptoException with the same message.
 */
package com.ibm.security.krb5.internal.crypto;

/* DES string-to-key (RFC 3961), from the JDK's Des. */
public final class Des
{
    private Des() {}

    public static byte[] string_to_key_bytes(String passwdChars) throws KrbCryptoException
    {
        try {
            return sun.security.krb5.internal.crypto.Des.string_to_key_bytes(passwdChars.toCharArray());
        } catch (sun.security.krb5.KrbCryptoException e) {
            throw new KrbCryptoException(e.getMessage(), true);
        }
    }
}
