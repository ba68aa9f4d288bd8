package com.ibm.security.krb5.internal.crypto;

/* Constants of the RC4-HMAC checksum (RFC 4757). */
final class Rc4HMac
{
    /* The signing-key constant "signaturekey" with its trailing zero, as RFC 4757 gives it. */
    static final byte[] SIGNATURE_KEY = { 0x73, 0x69, 0x67, 0x6e, 0x61, 0x74, 0x75, 0x72, 0x65, 0x6b, 0x65, 0x79, 0 };

    private Rc4HMac() {}

    /* The key usage as RFC 4757 maps it (usage 3 becomes 8), as four little-endian bytes. */
    static byte[] messageTypeToBytes(int messageType)
    {
        if (messageType == 3)
            messageType = 8;
        return new byte[] { (byte)messageType, (byte)(messageType >>> 8), (byte)(messageType >>> 16),
                (byte)(messageType >>> 24) };
    }
}
