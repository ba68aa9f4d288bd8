/*
 * Reads a krb5 wrap token from an InputStream instead of a byte array. The constructor keeps the
 * stream, and createNew, which is allowed only in mode 2, pulls the mechanism token bytes from
 * that stream and passes them to the inherited unwrapBytes. unwrapBytes checks the token, decrypts
 * it if needed and returns a mode-3 token holding the application data.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;

import java.io.InputStream;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

/**
 * This class represents the GSS-API wrap token used by the krb5
 * mechanism for reading wrap tokens from a stream.
 */

class StreamWrapToken extends WrapToken2 {

    /**
     * Set once by the constructor, which rejects null, and read only by createNew.
     */
    private InputStream input;

    private static final String[] MESSAGES;

    static {
        String[] encoded = { "", "" };
        MESSAGES = decode(encoded);
    }

    // Reverses the XOR masking applied to the message strings
    private static String[] decode(String[] encoded) {
        // Character j of each string is XORed with mask[j % 5], so the mask repeats every five
        // characters; each result is interned.
        final int[] mask = {115, 83, 104, 52, 13};
        String[] result = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            char[] chars = encoded[i].toCharArray();
            for (int j = 0; j < chars.length; j++) {
                chars[j] = (char) (chars[j] ^ mask[j % 5]);
            }
            result[i] = new String(chars).intern();
        }
        return result;
    }

    /**
     * All key, sequence and privacy state goes to WrapToken2's constructor that takes no byte
     * array, so the inherited data and payload fields stay unset here.
     */
    protected StreamWrapToken(
            int mode,
            InputStream input,
            MessageProp prop,
            int sequenceNumber,
            boolean confidential,
            EncryptionKey key,
            Krb5Context context)
       throws GSSException {

        super(mode, prop, sequenceNumber, confidential, key, context);

        if (input != null)
            this.input = input;
        else {
            I18NException.throwGSSException(GSSException.FAILURE,0,
                MESSAGES[0]);
        }
    }

    @Override
    Krb5MechToken createNew() throws GSSException {
        // Any mode other than 2 raises a FAILURE GSSException that carries the mode.
        if (mode != 2) {
           I18NException.throwGSSException(GSSException.FAILURE, 0,
                   MESSAGES[1], new Integer [] { new Integer(mode)});
        }

        return unwrapBytes(extractMechTokenFromStream(input));
    }
}
