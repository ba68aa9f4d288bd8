package com.ibm.crypto.hdwrCCA.provider;

/**
 * One entry of a key ring as the key ring access fills it in: the certificate,
 * its usage and owner, and the private key with its type.
 */
class RACFObject
{
    private final byte[] cert;
    private final String certOwner;
    private final int usage;
    private final byte[] key;
    private final int keyType;

    RACFObject(byte[] cert, String certOwner, int usage, byte[] key, int keyType)
    {
        this.cert = cert;
        this.certOwner = certOwner;
        this.usage = usage;
        this.key = key;
        this.keyType = keyType;
    }

    byte[] getCert() { return cert; }

    String getCertOwner() { return certOwner; }

    int getUsage() { return usage; }

    byte[] getKey() { return key; }

    int getKeyLength() { return key == null ? 0 : key.length; }

    int getKeyType() { return keyType; }
}
