/*
 * Decodes one ETYPE-INFO entry by passing the DerValue, converted through its jdk() method, to the
 * JDK's parser. It keeps the etype and salt as final fields, which the two getters return.
 */
package com.ibm.security.krb5.internal;

import com.ibm.security.krb5.Asn1Exception;
import com.ibm.security.util.DerValue;
import java.io.IOException;

/* An ETYPE-INFO entry (etype, salt) sent by the KDC; parsed by the JDK's ETypeInfo. */
public class ETypeInfo
{
    private final int etype;
    private final String salt;

    public ETypeInfo(DerValue encoding) throws Asn1Exception, IOException
    {
        try {
            sun.security.krb5.internal.ETypeInfo info = new sun.security.krb5.internal.ETypeInfo(encoding.jdk());
            etype = info.getEType();
            salt = info.getSalt();
        } catch (sun.security.krb5.Asn1Exception e) {
            // The JDK's parse error is rethrown as this package's Asn1Exception, keeping its
            // return code.
            throw new Asn1Exception(e.returnCode());
        }
    }

    public int getEType()
    {
        return etype;
    }

    public String getSalt()
    {
        return salt;
    }
}
