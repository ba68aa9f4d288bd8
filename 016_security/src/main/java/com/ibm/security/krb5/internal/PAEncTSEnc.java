package com.ibm.security.krb5.internal;

import java.io.IOException;

/* The encrypted-timestamp pre-authentication (now, in microseconds); extends the JDK's PAEncTSEnc. */
public class PAEncTSEnc extends sun.security.krb5.internal.PAEncTSEnc
{
    public PAEncTSEnc()
    {
    }

    @Override
    public byte[] asn1Encode() throws IOException
    {
        try {
            return super.asn1Encode();
        } catch (sun.security.krb5.Asn1Exception e) {
            throw new IOException(e);
        }
    }
}
