package com.ibm.security.jgss.mech.krb5;

/* The fields of a received RFC 4121 wrap token: key type, the 16 header bytes, the sequence
   number, the payload after the header, whether it is encrypted, the flags and the EC count. */
class DecodedWrapHeaderV2
{
    private final int keyType;
    private final byte[] header;
    private final byte[] sequenceNumber;
    private final byte[] payload;
    private final boolean confidentiality;
    private final byte[] flags;
    private final int ec;

    DecodedWrapHeaderV2(int keyType, byte[] header, byte[] sequenceNumber, byte[] payload,
        boolean confidentiality, byte[] flags, int ec)
    {
        this.keyType = keyType;
        this.header = header;
        this.sequenceNumber = sequenceNumber;
        this.payload = payload;
        this.confidentiality = confidentiality;
        this.flags = flags;
        this.ec = ec;
    }

    int keyType()
    {
        return keyType;
    }

    byte[] header()
    {
        return header;
    }

    byte[] sequenceNumber()
    {
        return sequenceNumber;
    }

    byte[] payload()
    {
        return payload;
    }

    boolean confidentiality()
    {
        return confidentiality;
    }

    byte[] flags()
    {
        return flags;
    }

    int getEC()
    {
        return ec;
    }
}
