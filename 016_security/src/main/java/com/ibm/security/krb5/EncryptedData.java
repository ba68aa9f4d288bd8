/*
 * Adapts the JDK's Kerberos EncryptedData to this package. Constructors encrypt through the JDK
 * and copy its result. decrypt and asn1Encode call the JDK but rethrow its exceptions as this
 * package's KrbException or as IOException. The static etype tests compare a number against the
 * JDK's ETYPE constants, and the instance forms apply them to this object's own etype.
 */
package com.ibm.security.krb5;

import com.ibm.security.krb5.internal.Krb5;
import java.io.IOException;

/* Kerberos encrypted data (etype, key version, cipher); extends the JDK's EncryptedData, which does the crypto. */
public class EncryptedData extends sun.security.krb5.EncryptedData
{
    public EncryptedData(int etype, Integer kvno, byte[] cipher)
    {
        super(etype, kvno, cipher);
    }

    public EncryptedData(EncryptionKey key, byte[] plain, int usage) throws KrbException
    {
        // Encryption runs before the superclass constructor. The object is then built from a
        // finished JDK instance whose etype, key version and cipher are copied.
        this(encrypt(key, plain, usage));
    }

    public EncryptedData(sun.security.krb5.EncryptionKey key, byte[] plain, int usage) throws KrbException
    {
        this(encrypt(key, plain, usage));
    }

    /* ivec: the initial vector, null for the key type's own (the only one the JDK's crypto takes). */
    public EncryptedData(sun.security.krb5.EncryptionKey key, byte[] plain, byte[] ivec, int usage) throws KrbException
    {
        this(key, plain, usage);
    }

    private EncryptedData(sun.security.krb5.EncryptedData data)
    {
        super(data.getEType(), data.getKeyVersionNumber(), data.getBytes());
    }

    private static sun.security.krb5.EncryptedData encrypt(sun.security.krb5.EncryptionKey key, byte[] plain,
            int usage)
            throws KrbException
    {
        try {
            return new sun.security.krb5.EncryptedData(key, plain, usage);
        } catch (sun.security.krb5.KrbException e) {
            // Krb5.toKrbException turns the JDK's KrbException into this package's, so callers see
            // only one exception type.
            throw Krb5.toKrbException(e);
        }
    }

    public static EncryptedData fromJdk(sun.security.krb5.EncryptedData data)
    {
        return data == null ? null : new EncryptedData(data);
    }

    public byte[] decrypt(EncryptionKey key, int usage) throws KrbException
    {
        try {
            // Passing this package's key to the JDK method means it is also a JDK EncryptionKey.
            // Failures come back as this package's KrbException.
            return super.decrypt(key, usage);
        } catch (sun.security.krb5.KrbException e) {
            throw Krb5.toKrbException(e);
        }
    }

    /* The plain text less its padding; for DER content (reset) the length is taken from the DER header. */
    public byte[] reset(byte[] data, boolean encoded)
    {
        // Plain text that is not in DER form comes back as the same array, untrimmed.
        if (!encoded)
            return data;
        return reset(data);
    }

    @Override
    public byte[] asn1Encode() throws IOException
    {
        try {
            return super.asn1Encode();
        } catch (sun.security.krb5.Asn1Exception e) {
            throw new IOException(e);
        }
    }

    public boolean isDesEncType()
    {
        return isDesEncType(getEType());
    }

    public boolean isAES128EncType()
    {
        return isAES128EncType(getEType());
    }

    public boolean isAES256EncType()
    {
        return isAES256EncType(getEType());
    }

    public static boolean isDesEncType(int etype)
    {
        // Covers the three single-DES etypes; triple DES has its own test, isDes3EncType.
        return etype == ETYPE_DES_CBC_CRC || etype == ETYPE_DES_CBC_MD4 || etype == ETYPE_DES_CBC_MD5;
    }

    public static boolean isDes3EncType(int etype)
    {
        return etype == ETYPE_DES3_CBC_HMAC_SHA1_KD;
    }

    public static boolean isRc4HMacEncType(int etype)
    {
        // Both RC4-HMAC etypes count, including the _EXP one.
        return etype == ETYPE_ARCFOUR_HMAC || etype == ETYPE_ARCFOUR_HMAC_EXP;
    }

    public static boolean isAES128EncType(int etype)
    {
        return etype == ETYPE_AES128_CTS_HMAC_SHA1_96;
    }

    public static boolean isAES256EncType(int etype)
    {
        return etype == ETYPE_AES256_CTS_HMAC_SHA1_96;
    }

    public String encTypeToString()
    {
        return encTypeToString(getEType());
    }

    public static String encTypeToString(int etype)
    {
        // The names come from the JDK's EType table.
        return sun.security.krb5.internal.crypto.EType.toString(etype);
    }
}
