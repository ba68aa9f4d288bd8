/*
 * Handles a received wrap token whose bytes are read from an InputStream instead of being given as
 * an array. The constructor only records the stream and rejects null. Unwrapping is allowed for
 * kind 2 alone: unwrap reads the token with readToken and passes the bytes to the inherited
 * unwrapData, which parses them and builds the kind 3 result.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;

import java.io.InputStream;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

class KrbStreamWrapToken extends KrbWrapToken {
    /**
     * Set once by the constructor and read only in unwrap, so no token bytes are read until unwrap
     * is called.
     */
    private InputStream stream;

    protected KrbStreamWrapToken(int kind,
            InputStream in, // stream
            MessageProp prop,
            int sequenceNumber,
            boolean initiator,
            EncryptionKey encKey,
            byte[] filler)
            throws GSSException
    {
        // This superclass constructor parses nothing, so the array fields of KrbWrapToken stay
        // null and unwrapData falls back to the bytes read from the stream, using their full
        // length.
        super(kind, prop, sequenceNumber, initiator, encKey, filler);

        if (in != null)
            stream = in;
        else
            I18NException.throwGSSException(GSSException.FAILURE,
                                            0,
                                            messages[0]);
    }

    @Override
    KrbToken unwrap()
            throws GSSException
    {
        if (kind != 2)
            I18NException.throwGSSException(GSSException.FAILURE,
                                            0,
                                            messages[1],
                                            new Integer[]{new Integer(kind)});

        return unwrapData(readToken(stream));
    }


    private static final String[] messages;

    // message texts are stored masked with a five-value XOR key
    static {
        String[] seqs = { "", "" };
        String[] array = new String[seqs.length];

        for (int n = 0; n < seqs.length; n++) {
            String seq = seqs[n];
            StringBuilder out = new StringBuilder();
            for (int i = 0; i < seq.length(); ++i) {
                int b;
                // The key value cycles with the character position, so index 7 gives 7 % 5 = 2 and
                // is masked with 0x10.
                switch (i % 5) {
                case 0:
                    b = 0x58;
                    break;
                case 1:
                    b = 0x77;
                    break;
                case 2:
                    b = 0x10;
                    break;
                case 3:
                    b = 0x3d;
                    break;
                default:
                    b = 0x76;
                    break;
                }
                out.append((char)(seq.charAt(i) ^ b));
            }
            array[n] = out.toString().intern();
        }
        messages = array;
    }

}
