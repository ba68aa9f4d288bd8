/*
 * Holds a ticket request's pre-authentication data, body and message type. asn1Encode converts the
 * body with KDCReqBody.toJdk on each call and encodes through the JDK's KDCReq.
 */
package com.ibm.security.krb5.internal;

import java.io.IOException;

/* A ticket request (pre-authentication data and body); encoded by the JDK's KDCReq. */
public class KDCReq
{
    public PAData[] pAData;
    public KDCReqBody reqBody;
    protected int msgType;

    public KDCReq(PAData[] pAData, KDCReqBody reqBody, int msgType)
    {
        this.pAData = pAData;
        this.reqBody = reqBody;
        this.msgType = msgType;
    }

    public KDCReqBody getRequestBody()
    {
        return reqBody;
    }

    public byte[] asn1Encode() throws IOException
    {
        try {
            return new sun.security.krb5.internal.KDCReq(pAData, reqBody.toJdk(), msgType).asn1Encode();
        } catch (sun.security.krb5.Asn1Exception e) {
            // ASN.1 failures become IOException, the same type toJdk throws for its own conversion
            // failures.
            throw new IOException(e);
        }
    }
}
