/*
 * Declares what each checksum type must supply: its sizes, its key type, and the plain and keyed
 * checksum operations. The overloads that take a usage fall back to the ones without it. A
 * subclass whose checksum ignores key usage therefore implements only the usage-free forms, while
 * one that depends on usage overrides these as well.
 */
package com.ibm.security.krb5.internal.crypto;

/* A checksum type: sizes and the (keyed) checksum operations, which the subclasses give. */
public abstract class CksumType
{
    public abstract int confounderSize();

    public abstract int cksumType();

    public abstract boolean isSafe();

    public abstract int cksumSize();

    public abstract int keyType();

    public abstract int keySize();

    public abstract byte[] calculateChecksum(byte[] data, int size) throws KrbCryptoException;

    public abstract byte[] calculateKeyedChecksum(byte[] data, int size, byte[] key) throws KrbCryptoException;

    public abstract boolean verifyKeyedChecksum(byte[] data, int size, byte[] key, byte[] checksum) throws KrbCryptoException;

    public byte[] calculateKeyedChecksum(byte[] data, int size, byte[] key, int usage) throws KrbCryptoException
    {
        return calculateKeyedChecksum(data, size, key);
    }

    public boolean verifyKeyedChecksum(byte[] data, int size, byte[] key, int usage, byte[] checksum) throws KrbCryptoException
    {
        return verifyKeyedChecksum(data, size, key, checksum);
    }
}
