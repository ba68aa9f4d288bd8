package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;

import java.io.InputStream;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

class KrbStreamWrapToken extends KrbWrapToken {

    /*
     * Stream from which the incoming token is read.
     */
    private InputStream input;

    /**
     * Masked message texts, unmasked at class initialization.
     */
    private static final String[] MESSAGES = {
        decode(""), decode(""),
    };

    /**
     * Reverses the character masking applied to the message texts.
     */
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 103;
                    break;
                case 1:
                    mask = 26;
                    break;
                case 2:
                    mask = 66;
                    break;
                case 3:
                    mask = 25;
                    break;
                default:
                    mask = 71;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars).intern();
    }

    /**
     * Constructs a KrbStreamWrapToken reading its token from a stream.
     *
     * @param mode token mode
     * @param in the input stream for token bytes to be read
     * @param msgProp message properties
     * @param seqNumber sequence number
     * @param confidential to tell if CONF is requested
     * @param key EncryptionKey
     * @param localAddr optional local address bytes
     */
    protected KrbStreamWrapToken(int mode, InputStream in,
            MessageProp msgProp, int seqNumber, boolean confidential,
            EncryptionKey key, byte[] localAddr) throws GSSException {
        super(mode, msgProp, seqNumber, confidential, key, localAddr);

        if (in != null) {
            input = in;
        } else {
            I18NException.throwGSSException(GSSException.FAILURE, 0,
                    MESSAGES[0]);
        }
    }

    /**
     * Reads the token from the input stream and decodes it.
     *
     * @return the decoded token
     * @exception GSSException is thrown
     */
    @Override
    Krb5Token getCounterpart() throws GSSException {
        if (mode != 2) {
            I18NException.throwGSSException(GSSException.FAILURE, 0,
                    MESSAGES[1],
                    new Integer[] { new Integer(mode) });
        }

        byte[] inTok = readMechToken(input);

        return (decodeToken(inTok));
    }
}
