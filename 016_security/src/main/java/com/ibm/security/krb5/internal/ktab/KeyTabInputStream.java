/*
 * Parses keytab bytes: readEntryLength gives an entry's signed length, and readEntry reads exactly
 * that many bytes and decodes from them a principal, time stamp, key version, key type and key. In
 * version 0x0501 files the component count includes the realm and there is no name type. A 32-bit
 * key version after the key, when present, replaces the one-byte one.
 */
package com.ibm.security.krb5.internal.ktab;

import com.ibm.security.krb5.PrincipalName;
import com.ibm.security.krb5.Realm;
import com.ibm.security.krb5.internal.KerberosTime;
import com.ibm.security.krb5.internal.RealmException;
import com.ibm.security.krb5.internal.util.KrbDataInputStream;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/* Reads a keytab file: the version, then entries, each after its length; a negative length marks a hole. */
public class KeyTabInputStream extends KrbDataInputStream implements KeyTabConstants
{
    public KeyTabInputStream(InputStream is)
    {
        super(is);
    }

    public int readEntryLength() throws IOException
    {
        return readInt();
    }

    public KeyTabEntry readEntry(int entryLength, int ktVersion) throws IOException, RealmException
    {
        // Bytes are consumed even for a hole, so the stream stays positioned at the next length
        // field; hitting the end early throws an IOException.
        byte[] data = new byte[Math.abs(entryLength)];
        int n = 0;
        while (n < data.length) {
            int r = read(data, n, data.length - n);
            if (r < 0)
                throw new IOException("keytab entry truncated");
            n += r;
        }
        if (entryLength < 0)
            return null;
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        int components = in.readUnsignedShort();
        // In 0x0501 the count includes the realm, so HTTP/host@R is stored as 3 and becomes 2 name
        // components here.
        if (ktVersion == KRB5_KT_VNO_1)
            components--;
        String realm = readString16(in);
        String[] names = new String[components];
        for (int i = 0; i < components; i++)
            names[i] = readString16(in);
        int nameType = ktVersion == KRB5_KT_VNO_1 ? PrincipalName.KRB_NT_PRINCIPAL : in.readInt();
        // Seconds since the epoch, read as unsigned 32 bits and turned into milliseconds.
        long time = (in.readInt() & 0xffffffffL) * 1000L;
        int kvno = in.readUnsignedByte();
        int keyType = in.readUnsignedShort();
        byte[] key = new byte[in.readUnsignedShort()];
        in.readFully(key);
        // An entry with at least 4 bytes left after the key carries a full key version, which
        // replaces the one-byte field that only holds 0 to 255.
        if (in.available() >= 4)
            kvno = in.readInt();
        Realm r = new Realm(realm);
        return new KeyTabEntry(new PrincipalName(nameType, names, r), r, new KerberosTime(time), kvno, keyType, key);
    }

    private static String readString16(DataInputStream in) throws IOException
    {
        byte[] b = new byte[in.readUnsignedShort()];
        in.readFully(b);
        return new String(b, StandardCharsets.UTF_8);
    }
}
