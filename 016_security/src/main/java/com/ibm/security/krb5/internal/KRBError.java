package com.ibm.security.krb5.internal;

import com.ibm.security.krb5.Asn1Exception;
import com.ibm.security.util.DerValue;
import java.io.IOException;
import java.io.Serializable;

/* A KRB-ERROR message from the KDC; read by the JDK's KRBError. The etype, salt and string-to-key
   parameters come from the ETYPE-INFO2 (or ETYPE-INFO) pre-authentication data it carries. */
public class KRBError implements Serializable
{
    private static final long serialVersionUID = 1L;

    public int errorCode;
    public String eText;
    private int etype;
    private String salt;
    private byte[] params;
    private transient sun.security.krb5.internal.KRBError jdk;

    public KRBError(byte[] data) throws Asn1Exception, RealmException, KrbApErrException, IOException
    {
        try {
            init(new sun.security.krb5.internal.KRBError(data));
        } catch (sun.security.krb5.KrbException e) {
            throw (Asn1Exception)Ticket.asn1(e);
        }
    }

    public KRBError(DerValue encoding) throws Asn1Exception, RealmException, KrbApErrException, IOException
    {
        try {
            init(new sun.security.krb5.internal.KRBError(encoding.jdk()));
        } catch (sun.security.krb5.KrbException e) {
            throw (Asn1Exception)Ticket.asn1(e);
        }
    }

    private void init(sun.security.krb5.internal.KRBError e) throws IOException
    {
        jdk = e;
        errorCode = e.getErrorCode();
        eText = e.getErrorString();
        sun.security.krb5.internal.PAData[] pa = e.getPA();
        if (pa == null)
            return;
        for (sun.security.krb5.internal.PAData p : pa) {
            try {
                if (p.getType() == 19 || p.getType() == 11) {
                    sun.security.util.DerValue seq = new sun.security.util.DerValue(p.getValue());
                    sun.security.util.DerValue first = seq.getData().getDerValue();
                    if (p.getType() == 19) {
                        sun.security.krb5.internal.ETypeInfo2 info = new sun.security.krb5.internal.ETypeInfo2(first);
                        etype = info.getEType();
                        salt = info.getSalt();
                        params = info.getParams();
                        return;
                    }
                    sun.security.krb5.internal.ETypeInfo info = new sun.security.krb5.internal.ETypeInfo(first);
                    etype = info.getEType();
                    salt = info.getSalt();
                }
            } catch (sun.security.krb5.Asn1Exception ex) {
                throw new IOException(ex);
            }
        }
    }

    public int getErrorCode()
    {
        return errorCode;
    }

    public String getErrorString()
    {
        return eText;
    }

    public int getEType()
    {
        return etype;
    }

    public String getSalt()
    {
        return salt;
    }

    public byte[] getParams()
    {
        return params;
    }

    public PAData[] getPA()
    {
        return jdk == null ? null : PAData.fromJdk(jdk.getPA());
    }
}
