/*
 * Reads a wrap token from an input stream and hands it to the parsing inherited from WrapToken3,
 * so a stream-backed receiver gets the same unwrapped result as the byte-array path. The
 * constructor only records a non-null stream, and decode reads the whole token with readToken and
 * passes it straight to parseToken.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;

import java.io.InputStream;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

class StreamWrapToken3 extends WrapToken3
{
    private InputStream stream;
    private static final String[] messages7 = unmaskStrings(new String[] { "", "" });
    
    // The message table is stored XOR-masked with a repeating five-value key.
    private static String[] unmaskStrings(String[] masked)
    {
        char[] mask = { 6, 102, 83, 99, 53 };
        String[] result = new String[masked.length];
        for (int i = 0; i < masked.length; i++)
        {
            char[] chars = masked[i].toCharArray();
            for (int j = 0; j < chars.length; j++)
            {
                chars[j] = (char) (chars[j] ^ mask[j % 5]);
            }
            result[i] = new String(chars).intern();
        }
        return result;
    }
    
    protected StreamWrapToken3(int mode, InputStream stream, MessageProp prop, int seqNum, boolean initiator, EncryptionKey key, Krb5Context context)
        throws GSSException
    {
        super(mode, prop, seqNum, initiator, key, context);
        // A null stream is rejected when the object is built, so decode can read from it without
        // checking.
        if (stream != null)
        {
            this.stream = stream;
        }
        else
        {
            I18NException.throwGSSException(11, 0, messages7[0]);
        }
    }
    
    @Override
    Krb5MechBase decode()
        throws GSSException
    {
        // Only mode 2 can decode; any other mode raises a GSSException before a single byte is
        // read from the stream.
        if (mode != 2)
        {
            I18NException.throwGSSException(11, 0, messages7[1],
                    new Integer[] { new Integer(mode) });
        }
        byte[] inputToken = readToken(stream);
        return parseToken(inputToken);
    }
}
