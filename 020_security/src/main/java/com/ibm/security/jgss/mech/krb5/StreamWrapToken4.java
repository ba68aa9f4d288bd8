/*
 * Unwraps a wrap token whose body comes from an InputStream instead of a byte array. The
 * constructor passes the header fields to KrbWrapToken2 and keeps the stream. unwrap reads the
 * rest of the stream and hands those bytes to the inherited decryptToken.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;

import java.io.IOException;
import java.io.InputStream;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

class StreamWrapToken4
        extends KrbWrapToken2 {
    private InputStream stream;
    private static final String[] messages;

    static {
        messages = new String[]{decode(""), decode(""), decode("")};
    }

    // Recovers the obfuscated string constants.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 37;
                    break;
                case 1:
                    key = 12;
                    break;
                case 2:
                    key = 72;
                    break;
                case 3:
                    key = 28;
                    break;
                default:
                    key = 38;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * A null stream is rejected with GSSException code 11, so unwrap can rely on the stream being
     * present.
     */
    protected StreamWrapToken4(
            int type,
            byte[] data,
            InputStream inputStream,
            MessageProp messageProp,
            int option,
            boolean enabled,
            EncryptionKey key)
            throws GSSException {
        super(type, data, messageProp,
                option, enabled, key);
        if (inputStream != null) {
            this.stream = inputStream;
        } else {
            I18NException.throwGSSException(11, 0, messages[0]);
        }
    }

    @Override
    Krb5MechBase unwrap()
            throws GSSException {
        // unwrap proceeds only when the inherited state equals 2; any other state throws code 11
        // with the state value in the message.
        if (this.state != 2) {
            I18NException.throwGSSException(11, 0,
                    messages[2],
                    new Integer[]{new Integer(this.state)});
        }
        byte[] tokenBytes = null;
        try {
            // Reads the remaining bytes of the token stream.
            tokenBytes = this.stream.readAllBytes();
        } catch (IOException e) {
            // An I/O failure while reading becomes GSSException code 11, and the IOException
            // itself is not passed on.
            I18NException.throwGSSException(11, 0, messages[1]);
        }
        // Everything up to the end of the stream is treated as one token, so any trailing bytes
        // are consumed as part of it.
        return decryptToken(tokenBytes);
    }
}
