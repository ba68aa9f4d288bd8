/*
 * Provides a wrap token whose incoming token is read from an InputStream instead of being held as
 * a byte array. The constructor passes everything except the stream to the parent constructor that
 * parses no token bytes, so the stream is the only source of input. copy() reads a token from the
 * stream and hands it to the inherited decodeToken, which builds the mode 3 token that update()
 * and finish() then work on.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;

import java.io.InputStream;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

class Krb5StreamWrapToken extends Krb5WrapToken
{
    
    /**
     * This class is used to encode/decode WrapToken when in stream mode. 
     * Incoming tokens are read from a supplied InputStream.
     */

    private InputStream stream;
    /**
     * A null stream is rejected with a FAILURE GSSException, so copy() can rely on the field being
     * set.
     */
    protected Krb5StreamWrapToken(int mode,
                        InputStream is, 
                        MessageProp prop,
                        int msgSeqNo,
                        boolean isAcceptor,
                        EncryptionKey key,
                        byte[] flags) throws GSSException {
        super(mode, prop,  msgSeqNo,
                 isAcceptor, key, flags);
        if(is != null)
            this.stream = is;
        else
            I18NException.throwGSSException(GSSException.FAILURE, 
                0, messages[0]);
    }
    
    @Override
    Krb5MechBase copy() throws GSSException
    {
        // Only a mode 2 token may be decoded, and other modes raise FAILURE carrying the mode
        // number. The parent's tokenBytes is never set by this class, so decodeToken uses the
        // bytes from readToken in full.
        if (mode != 2)
            I18NException.throwGSSException(GSSException.FAILURE, 0,
                messages[1], new Integer[]{new Integer(mode)});
        return decodeToken(readToken(stream));
    }
    
    private static final String[] messages;

    // Message strings are stored encoded and decoded when the class is loaded.
    static
    {
        messages = new String[]
               {
        decode(""),
        decode("")
               };
    }

    /**
     * Each char is XOR-ed with a mask that repeats every five positions, so index 5 uses the same
     * mask as index 0. The result is interned.
     */
    private static String decode(String encoded)
    {
        char[] chars = encoded.toCharArray();
        int i = 0;
        do
        {
            int mask;
            switch (i % 5)
            {
                case 0:
                    mask = 12;
                    break;
                case 1:
                    mask = 17;
                    break;
                case 2:
                    mask = 83;
                    break;
                case 3:
                    mask = 127;
                    break;
                default:
                    mask = 50;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
            i++;
        }
        while (i < chars.length);
        return new String(chars).intern();
    }
}
