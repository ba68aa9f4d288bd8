/*
 * Wraps JDK Kerberos keys in this package's type and turns JDK exceptions into local ones. The
 * password constructors chain down to derive, which asks the JDK for the key. The private copying
 * constructor then copies the key's bytes, type and version into a new instance. fromJdk, parse
 * and clone reuse that same constructor. The static helpers make key sets from a password and pick
 * one key out of a set by type and version.
 */
package com.ibm.security.krb5;

import com.ibm.security.krb5.internal.Krb5;
import java.io.IOException;

/* A Kerberos key (key type, key bytes, key version); extends the JDK's EncryptionKey, which makes keys
   from passwords and encodes them. */
public class EncryptionKey extends sun.security.krb5.EncryptionKey
{
    public EncryptionKey(int keyType, byte[] keyValue)
    {
        super(keyType, keyValue);
    }

    public EncryptionKey(byte[] keyValue, int keyType, Integer kvno)
    {
        super(keyValue, keyType, kvno);
    }

    public EncryptionKey(String password, String salt) throws KrbException
    {
        // With no encryption type given, the key is made for DES-CBC-MD5, and no string-to-key
        // parameters are passed.
        this(password, salt, sun.security.krb5.EncryptedData.ETYPE_DES_CBC_MD5);
    }

    public EncryptionKey(String password, String salt, int etype) throws KrbException
    {
        this(password, salt, etype, null);
    }

    public EncryptionKey(String password, String salt, int etype, byte[] s2kparams) throws KrbException
    {
        this(derive(password, salt, etype, s2kparams));
    }

    /**
     * Copies type, bytes and version from a JDK key; every derived, parsed or cloned key becomes
     * this type by this path.
     */
    private EncryptionKey(sun.security.krb5.EncryptionKey key)
    {
        super(key.getBytes(), key.getEType(), key.getKeyVersionNumber());
    }

    private static sun.security.krb5.EncryptionKey derive(String password, String salt, int etype, byte[] s2kparams)
            throws KrbException
    {
        try {
            // JDK failures are rethrown as this package's KrbException through
            // Krb5.toKrbException.
            return sun.security.krb5.EncryptionKey.acquireSecretKey(password.toCharArray(), salt, etype, s2kparams);
        } catch (sun.security.krb5.KrbException e) {
            throw Krb5.toKrbException(e);
        }
    }

    public static EncryptionKey fromJdk(sun.security.krb5.EncryptionKey key)
    {
        // A null JDK key gives null rather than a failure.
        return key == null ? null : new EncryptionKey(key);
    }

    /* The keys made from a password: one of the etype the KDC named, else one per default etype. */
    public static EncryptionKey[] acquireSecretKeys(String password, String salt, boolean usePreAuth,
            int etype, byte[] s2kparams) throws KrbException
    {
        // The result narrows to one key only when pre-authentication is on and a non-zero etype
        // was named. Otherwise the JDK makes one key per default etype, and s2kparams is not used.
        if (usePreAuth && etype != 0)
            return new EncryptionKey[] { new EncryptionKey(password, salt, etype, s2kparams) };
        try {
            sun.security.krb5.EncryptionKey[] keys =
                    sun.security.krb5.EncryptionKey.acquireSecretKeys(password.toCharArray(), salt);
            EncryptionKey[] result = new EncryptionKey[keys.length];
            for (int i = 0; i < keys.length; i++)
                result[i] = fromJdk(keys[i]);
            return result;
        } catch (sun.security.krb5.KrbException e) {
            throw Krb5.toKrbException(e);
        }
    }

    public static EncryptionKey findKey(int etype, EncryptionKey[] keys) throws KrbException
    {
        return findKey(etype, null, keys);
    }

    /* The key of the type and, when given, of the key version. */
    public static EncryptionKey findKey(int etype, Integer kvno, EncryptionKey[] keys) throws KrbException
    {
        if (keys == null)
            return null;
        // The first key in array order wins. Example: with keys (etype 17, kvno 2) and (18, kvno
        // 3), findKey(18, 2) gives null and findKey(18, null) gives the second key. A key with no
        // version matches any kvno.
        for (EncryptionKey key : keys)
            if (key.getEType() == etype && (kvno == null || key.getKeyVersionNumber() == null
                    || kvno.equals(key.getKeyVersionNumber())))
                return key;
        return null;
    }

    public static EncryptionKey parse(sun.security.util.DerValue der) throws Asn1Exception, IOException
    {
        try {
            return fromJdk(new sun.security.krb5.EncryptionKey(der));
        } catch (sun.security.krb5.Asn1Exception e) {
            // The JDK's return code is kept in the local Asn1Exception.
            throw new Asn1Exception(e.returnCode());
        }
    }

    public int getKeyType()
    {
        return getEType();
    }

    @Override
    public byte[] asn1Encode() throws IOException
    {
        try {
            return super.asn1Encode();
        } catch (sun.security.krb5.Asn1Exception e) {
            // Encoding errors leave as IOException, so callers handle one checked type.
            throw new IOException(e);
        }
    }

    @Override
    public Object clone()
    {
        return new EncryptionKey(this);
    }
}
