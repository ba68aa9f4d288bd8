package com.ibm.security.jgss.mech.krb5;

/* The fields of a received RFC 4121 MIC token: key type, the 16 header bytes, the sequence number,
   the checksum and the flags. */
class DecodedMICHeaderV2
{
    private final int keyType;
    private final byte[] header;
    private final byte[] sequenceNumber;
    private final byte[] checksum;
    private final byte[] flags;

    DecodedMICHeaderV2(int keyType, byte[] header, byte[] sequenceNumber, byte[] checksum, byte[] flags)
    {
        this.keyType = keyType;
        this.header = header;
        this.sequenceNumber = sequenceNumber;
        this.checksum = checksum;
        this.flags = flags;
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

    byte[] checksum()
    {
        return checksum;
    }

    byte[] flags()
    {
        return flags;
    }
}
