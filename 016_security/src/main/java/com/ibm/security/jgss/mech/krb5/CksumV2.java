package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;
import org.ietf.jgss.GSSException;

/* The checksum of an RFC 4121 token: the key type's HMAC-SHA1-96 (AES128 15, AES256 16) over the
   data followed by the token header, with the token's key usage; the JDK's Checksum computes it. */
class CksumV2
{
    private final byte[] header;
    private final byte[] data;
    private final EncryptionKey key;
    private final int keyUsage;

    CksumV2(byte[] header, byte[] data, EncryptionKey key, int keyUsage)
    {
        this.header = header;
        this.data = data;
        this.key = key;
        this.keyUsage = keyUsage;
    }

    /* padding: whether the data already holds the filler of a wrap token; the sum covers it either way. */
    CksumV2(byte[] header, byte[] data, EncryptionKey key, boolean padding, int keyUsage)
    {
        this(header, data, key, keyUsage);
    }

    byte[] encode() throws GSSException
    {
        int type = key.getEType() == 17 ? 15 : key.getEType() == 18 ? 16 : 0;
        if (type == 0)
            I18NException.throwGSSException(GSSException.BAD_QOP, 0, "BadQOP",
                new Integer[] { Integer.valueOf(key.getEType()) });
        byte[] input = new byte[data.length + header.length];
        System.arraycopy(data, 0, input, 0, data.length);
        System.arraycopy(header, 0, input, data.length, header.length);
        try {
            return new sun.security.krb5.Checksum(type, input, key, keyUsage).getBytes();
        } catch (Exception e) {
            throw new GSSException(GSSException.FAILURE, 0, e.toString());
        }
    }
}
