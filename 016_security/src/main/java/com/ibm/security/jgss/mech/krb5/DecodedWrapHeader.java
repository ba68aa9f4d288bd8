package com.ibm.security.jgss.mech.krb5;

/* The fields of a received v1 wrap token: the MIC token's fields, the confidentiality algorithm
   (0 for none) and the payload after the checksum. */
class DecodedWrapHeader extends DecodedMICHeader
{
    private final int confidentiality;
    private final byte[] payload;

    DecodedWrapHeader(int integrity, int confidentiality, byte[] header, byte[] sequenceNumber,
        byte[] checksum, byte[] payload)
    {
        super(integrity, header, sequenceNumber, checksum);
        this.confidentiality = confidentiality;
        this.payload = payload;
    }

    int confidentiality()
    {
        return confidentiality;
    }

    byte[] payload()
    {
        return payload;
    }
}
