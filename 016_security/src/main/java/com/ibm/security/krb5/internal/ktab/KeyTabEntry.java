package com.ibm.security.krb5.internal.ktab;

import com.ibm.security.krb5.EncryptionKey;
import com.ibm.security.krb5.PrincipalName;
import com.ibm.security.krb5.Realm;
import com.ibm.security.krb5.internal.KerberosTime;
import java.nio.charset.StandardCharsets;

/* A keytab entry: a service principal with one key, its type, version and time stamp. */
public class KeyTabEntry implements KeyTabConstants
{
    public PrincipalName service;
    public Realm realm;
    public KerberosTime timestamp;
    public int keyVersion;
    public int keyType;
    public byte[] keyblock;

    public KeyTabEntry(PrincipalName service, Realm realm, KerberosTime timestamp, int keyVersion,
            int keyType, byte[] keyblock)
    {
        this.service = service;
        this.realm = realm;
        this.timestamp = timestamp;
        this.keyVersion = keyVersion;
        this.keyType = keyType;
        this.keyblock = keyblock.clone();
    }

    public PrincipalName getService()
    {
        return service;
    }

    public EncryptionKey getKey()
    {
        return new EncryptionKey(keyblock, keyType, Integer.valueOf(keyVersion));
    }

    public int getKeyType()
    {
        return keyType;
    }

    public int getKeyVersion()
    {
        return keyVersion;
    }

    public KerberosTime getTimeStamp()
    {
        return timestamp;
    }

    /* The length of the entry as KeyTabOutputStream writes it in a version 0x0502 file, its length field left out. */
    public int entryLength()
    {
        int length = 2 + 2 + service.getRealmString().getBytes(StandardCharsets.UTF_8).length;
        for (String name : service.getNameStrings())
            length += 2 + name.getBytes(StandardCharsets.UTF_8).length;
        return length + 4 + 4 + 1 + 2 + 2 + keyblock.length;
    }
}
