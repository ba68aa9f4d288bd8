/*
 * Picks the implementation for an etype number and supplies the shared arithmetic for the layout
 * of decrypted data: confounder first, then checksum, then data. Subclasses supply the sizes and
 * the cipher operations. dataSize, startOfData and decryptedData derive their offsets from
 * confounderSize and checksumSize, and isChecksumValid recomputes the checksum with its field
 * zeroed. The default etype lists come from krb5.conf through Config and EncryptionTypes.
 */
package com.ibm.security.krb5.internal.crypto;

import com.ibm.security.krb5.EncryptionKey;
import com.ibm.security.krb5.KrbException;
import com.ibm.security.krb5.internal.Config;
import com.ibm.security.krb5.internal.KrbApErrException;

/* An encryption type: the layout of its cipher text (confounder, checksum, data, padding) and its
   encrypt/decrypt operations, which the subclasses give. */
public abstract class EType
{
    public static EType getInstance(int eTypeConst) throws KrbCryptoException
    {
        // Only etypes 16, 17, 18 and 23 have an implementation here; any other number throws
        // KrbCryptoException, with the number as the message argument.
        switch (eTypeConst) {
        case 16:
            return new Des3EType();
        case 17:
            return new AES128EType();
        case 18:
            return new AES256EType();
        case 23:
            return new Rc4EType();
        default:
            throw new KrbCryptoException("UnsupportedEType", new Object[] { Integer.valueOf(eTypeConst) });
        }
    }

    /* The etypes krb5.conf lists for the entry configName, else the built-in ones. */
    public static int[] parseEtypes(String configName) throws KrbException
    {
        // The result is whatever Config returns for that entry; nothing here filters it by the
        // keys available.
        return Config.getInstance().defaultEtype(configName);
    }

    /* Those of the etypes for the entry configName that one of the keys has. */
    public static int[] parseKeyEtypes(String configName, EncryptionKey[] keys) throws KrbException
    {
        return EncryptionTypes.getDefaults(configName, keys);
    }

    public abstract int eType();

    public abstract int minimumPadSize();

    public abstract int confounderSize();

    public abstract int checksumType();

    public abstract int checksumSize();

    public abstract int blockSize();

    public abstract int keyType();

    public abstract int keySize();

    public abstract byte[] calculateChecksum(byte[] data, int size) throws KrbCryptoException;

    public abstract byte[] encrypt(byte[] data, byte[] key) throws KrbCryptoException;

    public abstract byte[] encrypt(byte[] data, byte[] key, byte[] ivec) throws KrbCryptoException;

    public abstract byte[] encrypt(byte[] data, byte[] key, int usage) throws KrbCryptoException;

    public abstract void decrypt(byte[] cipher, byte[] key) throws KrbApErrException, KrbCryptoException;

    public abstract void decrypt(byte[] cipher, byte[] key, byte[] ivec) throws KrbApErrException, KrbCryptoException;

    public abstract void decrypt(byte[] cipher, byte[] key, int usage) throws KrbApErrException, KrbCryptoException;

    /**
     * The usage is dropped here, so subclasses that derive keys per usage must override these
     * four-argument forms.
     */
    public byte[] encrypt(byte[] data, byte[] key, byte[] ivec, int usage) throws KrbCryptoException
    {
        return encrypt(data, key, ivec);
    }

    public void decrypt(byte[] cipher, byte[] key, byte[] ivec, int usage) throws KrbApErrException, KrbCryptoException
    {
        decrypt(cipher, key, ivec);
    }

    public int dataSize(byte[] data)
    {
        // Everything after the confounder and checksum counts as data. With an 8-byte confounder,
        // a 20-byte checksum and 60 bytes in all, dataSize is 32.
        return data.length - startOfData();
    }

    public int padSize(byte[] data)
    {
        return data.length - confounderSize() - checksumSize() - dataSize(data);
    }

    public int startOfChecksum()
    {
        return confounderSize();
    }

    public int startOfData()
    {
        return confounderSize() + checksumSize();
    }

    public int startOfPad(byte[] data)
    {
        return confounderSize() + checksumSize() + dataSize(data);
    }

    /* The data of a decrypted cipher text, without confounder and checksum. */
    public byte[] decryptedData(byte[] data)
    {
        int size = dataSize(data);
        byte[] result = new byte[size];
        // In the 60-byte example, bytes 28 through 59 are copied into a 32-byte result.
        System.arraycopy(data, startOfData(), result, 0, size);
        return result;
    }

    /* Checks the checksum in a decrypted cipher text: it is recomputed with the checksum field zeroed. */
    protected boolean isChecksumValid(byte[] data) throws KrbCryptoException
    {
        // The stored checksum is read from offset confounderSize for checksumSize bytes before the
        // copy is zeroed.
        byte[] cksum = new byte[checksumSize()];
        System.arraycopy(data, startOfChecksum(), cksum, 0, cksum.length);
        byte[] copy = data.clone();
        // Zeroing happens on a copy, so the caller's array keeps its stored checksum; the checksum
        // is then computed over the whole buffer with only that field cleared.
        java.util.Arrays.fill(copy, startOfChecksum(), startOfChecksum() + cksum.length, (byte)0);
        byte[] computed = calculateChecksum(copy, copy.length);
        // Only the first checksumSize bytes of the computed value are compared, so a longer digest
        // is truncated to the stored size. A null result counts as invalid, and
        // MessageDigest.isEqual does not stop at the first differing byte.
        return computed != null && java.security.MessageDigest.isEqual(cksum,
                java.util.Arrays.copyOf(computed, cksum.length));
    }
}
