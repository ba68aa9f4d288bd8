package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;

import java.io.InputStream;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

/**
 * InputStreamWrapToken takes an InputStream of data instead of a byte[] array
 * to transform into message tokens.
 */
class InputStreamWrapToken extends ByteArrayWrapToken {

    // field
    private InputStream input;

    protected InputStreamWrapToken(int mode, InputStream in,
            MessageProp msgProp, int sequenceNumber, boolean confidential,
            EncryptionKey key, Krb5Context alg) throws GSSException {
        super(mode, msgProp, sequenceNumber, confidential, key, alg);
        if (in != null)
            input = in;
        else
            I18NException.throwGSSException(GSSException.FAILURE, 0,
                    readErrorMessages[ERR_NULL_STREAM]);
    }

    /**
     * Reads the token bytes from the stream and unwraps them.
     */
    @Override
    Krb5MechToken unwrap() throws GSSException {
        // Stream-based tokens can only be unwrapped in mode 2
        if (mode != 2)
            I18NException.throwGSSException(GSSException.FAILURE, 0,
                    readErrorMessages[ERR_INCORRECT_MODE],
                    new Integer[] { new Integer(mode) });
        byte[] bytesFromInput = extractMechTokenFromStream(input);
        return unwrapBytes(bytesFromInput);
    }

    private static final int ERR_NULL_STREAM = 0, ERR_INCORRECT_MODE = 1;

    /** Reverses the XOR masking of the message strings. */
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 5) {
            case 0:
                mask = 106;
                break;
            case 1:
                mask = 96;
                break;
            case 2:
                mask = 87;
                break;
            case 3:
                mask = 120;
                break;
            default:
                mask = 121;
                break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars).intern();
    }

    private static final String readErrorMessages[] = new String[] {
            /* 0 */decode(""), /* 1 */decode("") };
}
