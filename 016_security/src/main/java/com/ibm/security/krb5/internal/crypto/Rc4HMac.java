package com.ibm.security.krb5.internal.crypto;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/* Constants and primitives of RC4-HMAC (RFC 4757): HMAC-MD5 and the RC4 stream cipher. */
public final class Rc4HMac
{
    /* The signing-key constant "signaturekey" with its trailing zero, as RFC 4757 gives it. */
    public static final byte[] SIGNATURE_KEY = { 0x73, 0x69, 0x67, 0x6e, 0x61, 0x74, 0x75, 0x72, 0x65, 0x6b, 0x65, 0x79, 0 };

    private Rc4HMac() {}

    /* The key usage as RFC 4757 maps it (usage 3 becomes 8), as four little-endian bytes. */
    public static byte[] messageTypeToBytes(int messageType)
    {
        if (messageType == 3)
            messageType = 8;
        return new byte[] { (byte)messageType, (byte)(messageType >>> 8), (byte)(messageType >>> 16),
                (byte)(messageType >>> 24) };
    }

    /* HMAC-MD5 of the data under the key, with the Mac given. */
    public static byte[] hmacMd5Digest(Mac hmacMd5, byte[] key, byte[] data) throws Exception
    {
        hmacMd5.init(new SecretKeySpec(key, "HmacMD5"));
        return hmacMd5.doFinal(data);
    }

    /* RC4 of len bytes of the data under the key; the same operation both ways. */
    public static byte[] rc4Encipher(byte[] key, byte[] data, int offset, int len, boolean encrypt) throws Exception
    {
        Cipher rc4 = Cipher.getInstance("ARCFOUR");
        rc4.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, new SecretKeySpec(key, "ARCFOUR"));
        return rc4.doFinal(data, offset, len);
    }
}
