package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;
import java.security.MessageDigest;
import java.util.Arrays;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import org.ietf.jgss.GSSException;

/* The checksum of a v1 token over its 8 header bytes and the data: integrity 2 is DES-MAC-MD5
   (RFC 1964: MD5, then DES-CBC with a zero IV, last block), 5 is HMAC-SHA1-DES3-KD with the sign
   key usage (the JDK's Checksum). */
class Cksum
{
    private static final int KG_USAGE_SIGN = 23;

    private final byte[] header;
    private final byte[] data;
    private final EncryptionKey key;
    private final int integrity;
    private byte[] value;

    Cksum(byte[] header, byte[] data, EncryptionKey key, int integrity)
    {
        this.header = header;
        this.data = data;
        this.key = key;
        this.integrity = integrity;
    }

    /* This checksum with its value computed. */
    Cksum compute() throws GSSException
    {
        value = encode();
        return this;
    }

    byte[] encode() throws GSSException
    {
        if (value != null)
            return value;
        byte[] input = new byte[header.length + data.length];
        System.arraycopy(header, 0, input, 0, header.length);
        System.arraycopy(data, 0, input, header.length, data.length);
        try {
            if (integrity == 2) {
                byte[] md5 = MessageDigest.getInstance("MD5").digest(input);
                Cipher des = Cipher.getInstance("DES/CBC/NoPadding");
                des.init(Cipher.ENCRYPT_MODE, Token.getDESSecretKey(key.getBytes()),
                    new IvParameterSpec(new byte[8]));
                byte[] enc = des.doFinal(md5);
                return Arrays.copyOfRange(enc, enc.length - 8, enc.length);
            }
            if (integrity == 5)
                return new sun.security.krb5.Checksum(12, input, key, KG_USAGE_SIGN).getBytes();
        } catch (GSSException e) {
            throw e;
        } catch (Exception e) {
            throw new GSSException(GSSException.FAILURE, 0, e.toString());
        }
        I18NException.throwGSSException(GSSException.BAD_QOP, 0, "BadQOP",
            new Integer[] { Integer.valueOf(integrity) });
        return null;
    }

    /* The computed value (after compute()). */
    byte[] getCksum()
    {
        return value;
    }

    boolean equals(byte[] other) throws GSSException
    {
        return MessageDigest.isEqual(encode(), other);
    }
}
