/*
 * A wrap token whose incoming bytes come from an InputStream instead of an array. It is built
 * through the WrapToken constructor that takes no data, and it keeps the stream. When parseToken
 * is called, it reads the stream through readStream and passes the bytes to the inherited
 * parseToken(byte[]), which reads the header, computes a MIC value and builds a kind 3 WrapToken.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;

import java.io.InputStream;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

class InputStreamWrapToken extends WrapToken {

    /**
     * Source of the token bytes; it is never null after construction because the constructor
     * throws on null.
     */
    private InputStream is;

    protected InputStreamWrapToken(int type, InputStream is, MessageProp msgProp,
            int dataOffset, boolean reqConf, EncryptionKey encKey,
            Context context) throws GSSException {

        super(type, msgProp, dataOffset, reqConf, encKey, context);

        // A null stream raises a FAILURE GSSException here, after the superclass constructor has
        // already run.
        if (is != null) {
            this.is = is;
        } else {
            I18NException.throwGSSException(
                GSSException.FAILURE, 0, strings3[1]);
        }

    }

    @Override
    KrbToken parseToken() throws GSSException {

        // Only a kind 2 token may be parsed; any other kind raises FAILURE with the kind as the
        // message argument.
        if (kind != 2)
            I18NException.throwGSSException(GSSException.FAILURE, 0,
                    strings3[0], new Integer[] { new Integer(kind) });

        return parseToken(readStream(is));
    }

    private static final String[] strings3;
    static {
        // decode the obfuscated message strings
        String[] encoded = { "", "" };
        // Each message entry is XORed character by character against this five-element key,
        // cycling with j % 5, and then interned, so strings3[k] comes from encoded[k].
        char[] key = { 25, 61, 99, 76, 99 };
        strings3 = new String[encoded.length];
        for (int k = 0; k < encoded.length; k++) {
            char[] chars = encoded[k].toCharArray();
            for (int j = 0; j < chars.length; j++)
                chars[j] ^= key[j % 5];
            strings3[k] = new String(chars).intern();
        }
    }
}
