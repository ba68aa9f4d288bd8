/*
 * Wrap token whose encoded form is read from an InputStream instead of a byte array. The
 * constructor uses the parent's data-less constructor and keeps only the stream. unwrap checks the
 * token id, reads the mechanism token from the stream and hands it to the inherited decodeToken,
 * which verifies the checksum and returns a new id-3 token that holds the payload.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;

import java.io.InputStream;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

/**
 * Wrap token that reads its encoded form from an InputStream.
 */
class Krb5StreamWrapToken extends Krb5WrapToken2 {
    static {
        // Decode the message strings
        String[] encoded = { "", "" };
        String[] ss = new String[encoded.length];
        for (int idx = 0; idx < encoded.length; idx++) {
            char[] chars = encoded[idx].toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int mask;
                switch (i % 5) {
                    case 0:
                        mask = 55;
                        break;
                    case 1:
                        mask = 107;
                        break;
                    case 2:
                        mask = 67;
                        break;
                    case 3:
                        mask = 95;
                        break;
                    default:
                        mask = 125;
                        break;
                }
                // Each character is XORed with one of five masks, chosen by its position modulo 5.
                chars[i] = (char) (chars[i] ^ mask);
            }
            ss[idx] = new String(chars).intern();
        }
        strings4 = ss;
    }

    private InputStream stream;

    /**
     * Filled once by the static initializer: index 0 holds the bad-token-id message and index 1
     * the null-stream message.
     */
    private static final String[] strings4;

    /**
     * Creates a Krb5StreamWrapToken that reads from an InputStream.
     */
    protected Krb5StreamWrapToken(int tokenId,
                                  InputStream stream,
                                  MessageProp msgProp,
                                  int sequenceNumber,
                                  boolean outgoing,
                                  EncryptionKey subkey,
                                  Krb5Context context) throws GSSException {
        // Call the super constructor
        super(tokenId,
              msgProp,
              sequenceNumber,
              outgoing,
              subkey,
              context);

        // A null stream raises a FAILURE GSSException, so stream is never null in a built object.
        if (stream != null)
            this.stream = stream;
        else
            I18NException.throwGSSException(GSSException.FAILURE, 0,
                                            strings4[1]);

    }

    @Override
    Krb5TokenSupport unwrap() throws GSSException {
        try {
            // Only id 2 may be unwrapped; any other id raises FAILURE with the id as its argument.
            if (tokenId != 2)
                I18NException.throwGSSException(GSSException.FAILURE, 0,
                                                strings4[0], new Integer[]{new Integer(tokenId)});
        } catch (GSSException gsse) {
            throw gsse;
        }

        // The stream is read only here, so it must still be readable when unwrap is called.
        return decodeToken(extractMechTokenFromStream(stream));
    }

}
