/*
 * Reads one ETYPE-INFO2 entry from a DER value by handing it to the JDK's parser, then keeps the
 * etype, salt and string-to-key parameters that the parser returns. The getters only return these
 * fields, which are fixed at construction.
 */
package com.ibm.security.krb5.internal;

import com.ibm.security.krb5.Asn1Exception;
import com.ibm.security.util.DerValue;
import java.io.IOException;

/* The first entry of a PA-ETYPE-INFO2 sequence (etype, salt, string-to-key parameters); parsed by the JDK's ETypeInfo2. */
public class PAEtypeInfo2
{
    private final int etype;
    private final String salt;
    private final byte[] params;

    public PAEtypeInfo2(DerValue encoding) throws Asn1Exception, IOException
    {
        try {
            sun.security.util.DerValue der = encoding.jdk();
            // When given the whole SEQUENCE OF entries, whose first content byte is itself a
            // SEQUENCE tag, this steps inside and parses only the first entry; an entry passed
            // directly is left as it is.
            if (der.getTag() == sun.security.util.DerValue.tag_Sequence && der.getData().available() > 0
                    && der.getData().peekByte() == sun.security.util.DerValue.tag_Sequence)
                der = der.getData().getDerValue();
            sun.security.krb5.internal.ETypeInfo2 info = new sun.security.krb5.internal.ETypeInfo2(der);
            etype = info.getEType();
            salt = info.getSalt();
            params = info.getParams();
        } catch (sun.security.krb5.Asn1Exception e) {
            // The JDK's ASN.1 error becomes this package's Asn1Exception with the same return
            // code.
            throw new Asn1Exception(e.returnCode());
        }
    }

    public int getEtype()
    {
        return etype;
    }

    public String getSalt()
    {
        return salt;
    }

    public byte[] s2kparams()
    {
        return params;
    }
}
