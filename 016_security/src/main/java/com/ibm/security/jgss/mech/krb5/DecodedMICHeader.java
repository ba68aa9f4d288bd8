package com.ibm.security.jgss.mech.krb5;

/* The fields of a received v1 MIC token: integrity algorithm, the 8 header bytes, the encrypted
   sequence number and the checksum. */
class DecodedMICHeader
{
    private final int integrity;
    private final byte[] header;
    private final byte[] sequenceNumber;
    private final byte[] checksum;

    DecodedMICHeader(int integrity, byte[] header, byte[] sequenceNumber, byte[] checksum)
    {
        this.integrity = integrity;
        this.header = header;
        this.sequenceNumber = sequenceNumber;
        this.checksum = checksum;
    }

    int integrity()
    {
        return integrity;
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
}
