/*
 * An AS-REQ of padata and body, with message type 10.
 */
package com.ibm.security.krb5.internal;

/* An AS-REQ message. */
public class ASReq extends KDCReq
{
    public ASReq(PAData[] pAData, KDCReqBody reqBody)
    {
        super(pAData, reqBody, 10);
    }
}
