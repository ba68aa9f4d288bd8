package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.krb5.EncryptionKey;
import com.ibm.security.krb5.internal.crypto.Rc4HMac;
import javax.crypto.Mac;

/* An RC4-HMAC key derived for one token (RFC 4757): HMAC-MD5 under the base key of the usage
   (four bytes, little-endian, as Rc4HMac maps it), then HMAC-MD5 of that over the token's bytes
   (sequence number or checksum). */
class Rc4HMacKey
{
    private final EncryptionKey base;
    private final byte[] data;
    private final int usage;

    Rc4HMacKey(EncryptionKey base, byte[] data, int usage)
    {
        this.base = base;
        this.data = data;
        this.usage = usage;
    }

    byte[] getKey() throws Exception
    {
        Mac hmacMd5 = Mac.getInstance("HmacMD5");
        byte[] k1 = Rc4HMac.hmacMd5Digest(hmacMd5, base.getBytes(), Rc4HMac.messageTypeToBytes(usage));
        return Rc4HMac.hmacMd5Digest(hmacMd5, k1, data);
    }
}
