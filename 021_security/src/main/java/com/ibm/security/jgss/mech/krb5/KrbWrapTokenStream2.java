/*
 * Reads a received wrap token from an InputStream instead of a byte array, then reuses
 * KrbWrapToken3 for the rest. The constructor keeps the stream and rejects null. getCounterpart
 * works only in mode 2: it reads the mechanism token with readMechToken and passes it to the
 * inherited decodeToken, which checks the MAC and returns a mode-3 token. Its own messages come
 * from the two-entry table built in the static block.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;

import java.io.InputStream;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

class KrbWrapTokenStream2 extends KrbWrapToken3 {
    private InputStream stream;
    private static final String messages9[];

    /**
     * Uses the data-free superclass constructor, so only stream carries input; a null stream fails
     * with major code 11.
     */
    protected KrbWrapTokenStream2(int i, InputStream inputstream, MessageProp messageprop, int j, boolean flag, EncryptionKey encryptionkey, AlgorithmInfo algorithminfo) throws GSSException {
        super(i, messageprop, j, flag, encryptionkey, algorithminfo);
        if (inputstream != null) {
            stream = inputstream;
        } else {
            I18NException.throwGSSException(11, 0, messages9[1]);
        }
    }

    @Override
    Krb5Token getCounterpart() throws GSSException {
        try {
            if (mode != 2) {
                I18NException.throwGSSException(11, 0, messages9[0], new Integer[] {
                    new Integer(mode)
                });
            }
        }
        catch (GSSException gssexception) {
            throw gssexception;
        }
        // Nothing is read from the stream until this call.
        return decodeToken(readMechToken(stream));
    }

    static {
        // decode the string table
        String as[] = new String[2];
        // The default case fills slot 0, and case 0 fills slot 1 and leaves the loop.
        int i = 0;
        String s = "";
        int j = -1;
        decode:
        do {
            char ac[] = s.toCharArray();
            int k = ac.length;
            int l = 0;
            do {
                char c = ac[l];
                char c1;
                switch (l % 5) {
                default:
                    c1 = '-';
                    break;

                case 0:
                    c1 = 'v';
                    break;

                case 1:
                    c1 = 'b';
                    break;

                case 2:
                    c1 = '1';
                    break;

                case 3:
                    c1 = '\017';
                    break;
                }
                ac[l] = (char)(c ^ c1);
                l++;
            } while (l < k);
            String s1 = (new String(ac)).intern();
            switch (j) {
            default:
                as[i] = s1;
                i = 1;
                s = "";
                j = 0;
                break;

            case 0:
                as[i] = s1;
                break decode;
            }
        } while (true);
        messages9 = as;
    }
}
