/*
 * Wraps the JDK's pre-authentication data so that this package's callers get its own types and
 * exceptions. getSaltAndParams hands the ETYPE-INFO lookup to the JDK and copies the answer into
 * the nested SaltAndParams. fromJdk converts a JDK array element by element. asn1Encode turns the
 * JDK's checked ASN.1 exception into an IOException.
 */
package com.ibm.security.krb5.internal;

import com.ibm.security.krb5.Asn1Exception;
import java.io.IOException;

/* A pre-authentication data item (type, value); extends the JDK's PAData. */
public class PAData extends sun.security.krb5.internal.PAData
{
    public PAData(int type, byte[] value)
    {
        super(type, value);
    }

    /* The salt and string-to-key parameters the KDC gave for an etype in ETYPE-INFO2 or ETYPE-INFO. */
    public static class SaltAndParams
    {
        public final String salt;
        public final byte[] params;

        SaltAndParams(String salt, byte[] params)
        {
            this.salt = salt;
            this.params = params;
        }
    }

    public static SaltAndParams getSaltAndParams(int etype, PAData[] pas) throws Asn1Exception
    {
        try {
            sun.security.krb5.internal.PAData.SaltAndParams snp =
                    sun.security.krb5.internal.PAData.getSaltAndParams(etype, pas);
            // When the JDK finds no entry for the etype, snp is null and the result still exists
            // but holds a null salt and null params, so callers must test the fields rather than
            // the object.
            return new SaltAndParams(snp == null ? null : snp.salt, snp == null ? null : snp.params);
        } catch (sun.security.krb5.Asn1Exception e) {
            throw (Asn1Exception)Ticket.asn1(e);
        } catch (IOException e) {
            // An I/O failure while parsing is reported as Asn1Exception code 905, with the
            // IOException as its cause.
            Asn1Exception a = new Asn1Exception(905);
            a.initCause(e);
            throw a;
        }
    }

    public static PAData[] fromJdk(sun.security.krb5.internal.PAData[] pas)
    {
        if (pas == null)
            return null;
        PAData[] result = new PAData[pas.length];
        for (int i = 0; i < pas.length; i++)
            result[i] = new PAData(pas[i].getType(), pas[i].getValue());
        return result;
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
