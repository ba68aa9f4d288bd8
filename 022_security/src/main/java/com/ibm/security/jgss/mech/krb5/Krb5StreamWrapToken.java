package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;

import java.io.InputStream;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

/**
 * Extends the Krb5WrapToken to get the message from an
 * <code>InputStream</code>.
 *
 * @see Krb5WrapToken
 */

class Krb5StreamWrapToken extends Krb5WrapToken {
    private InputStream stream;

    private static final String[] streamStringResources = {
        unmaskStreamResource(""), unmaskStreamResource("")
    };

    // reverses the XOR masking of the string resources
    private static String unmaskStreamResource(String value) {
        char[] chars = value.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 88;
                    break;
                case 1:
                    mask = 57;
                    break;
                case 2:
                    mask = 82;
                    break;
                case 3:
                    mask = 39;
                    break;
                default:
                    mask = 92;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars).intern();
    }

    /**
     * Package private constructor that sets the state.
     *
     * @param tokenId The id of the wrap token.
     * @param stream The <code>InputStream</code> to read the wrap token
     *     from.
     * @param msgProp The default message properties.
     * @param seqNumber The sequence number.
     * @param isInitiator Set to true if caller is the initiator.
     * @param key Key of the caller.
     * @param flags Token flags.
     * @throws GSSException Thrown if the stream is null.
     */
    protected Krb5StreamWrapToken(int tokenId, InputStream stream,
                        MessageProp msgProp, int seqNumber, boolean isInitiator,
                        EncryptionKey key, byte[] flags) throws GSSException {
        super(tokenId, msgProp, seqNumber, isInitiator, key, flags);
        if (stream != null)
            this.stream = stream;

        else
            I18NException.throwGSSException(GSSException.FAILURE, 0,
                            streamStringResources[1]);
    }

    /**
     * This method reads the wrap token from a stream and then decodes it.
     *
     * @return The Krb5MechToken that was created.
     * @throws GSSException if the token is used in the wrong state or is
     *     malformed.
     */
    @Override
    Krb5MechToken decodeToken() throws GSSException {
        if (state != 2)
            I18NException.throwGSSException(GSSException.FAILURE, 0,
                            streamStringResources[0], new Integer[] {
                                new Integer(state) });

        return decode(extractMechTokenFromStream(stream));
    }
}
