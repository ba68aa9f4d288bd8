/*
 * Reads a wrap token from an InputStream instead of an array. The constructor stores the stream
 * and throws FAILURE if it is null. copy reads a token with readToken and passes it to
 * decryptToken. Because tokenBytes stays unset here, decryptToken builds the mode-3 token from the
 * bytes just read.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;

import java.io.InputStream;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

class StreamWrapToken2 extends KerberosWrapToken
{

    /**
     * Consumed by copy; each call reads the next token from it.
     */
    private InputStream stream;

    protected StreamWrapToken2(int updateMode, InputStream tokenStream,
                               MessageProp msgProp, int sequenceNumber, boolean confFlag,
                               EncryptionKey encKey, byte initSectionKey[]) throws GSSException
    {
        // Uses the superclass constructor that skips initData, so tokenBytes and payload start out
        // null.
        super(updateMode, msgProp, sequenceNumber, confFlag, encKey, initSectionKey);

        if (tokenStream != null)
        {
            stream = tokenStream;
        }
        else
        {
            I18NException.throwGSSException(GSSException.FAILURE, 0, strings[1]);
        }
    }

    @Override
    Krb5MechBase copy()
    throws GSSException              // overrides super.copy()
    {
        // Only mode 2 may parse a token.
        if (mode != 2)
        {
            I18NException.throwGSSException(GSSException.FAILURE, 0, strings[0],
                                            new Integer[]{new Integer(mode)});
        }

        // Reads from the stream before parsing, so a failed parse still consumes those bytes.
        return decryptToken(readToken(stream));
    }

    private static final String[] strings;

    static
    {
        String[] encoded =
                {
                    "", ""
                };
        strings = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++)
        {
            strings[i] = decode(encoded[i]);
        }
    }

    // Removes the XOR mask from a stored message string.
    private static String decode(String encoded)
    {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            int mask;
            // The mask cycles every five characters, as in the other decode.
            switch (i % 5)
            {
                case 0:
                    mask = 103;
                    break;
                case 1:
                    mask = 103;
                    break;
                case 2:
                    mask = 2;
                    break;
                case 3:
                    mask = 114;
                    break;
                default:
                    mask = 63;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars).intern();
    }
}
