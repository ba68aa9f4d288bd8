/*
 * Parses a raw Kerberos GSS token and, when it holds an error message, exposes that message's
 * code, text and data. All the work happens in the constructor, so the getters only report what
 * parsing stored. For any other kind of token they report false, -1 and null.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.internal.KRBError;

public class Krb5TokenErrorUtil
{
    static final int TOKEN_TYPE = 2;
    private Krb5MessageToken token;
    private KRBError krbError;
    public int errorCode;
    public String eText;
    public byte[] eData;
    private boolean errorTokenFlag;
    /**
     * Message key produced by the static initializer and used to report any failure while parsing.
     */
    private static final String strings;
    
    /**
     * Reads length bytes of rawToken starting at offset. Any exception from building or parsing
     * the token goes to I18NException.throwException, with this class's message key and the
     * exception's text as argument.
     */
    public Krb5TokenErrorUtil(final byte[] rawToken, final int offset, final int length) throws Exception {
        this.token = null;
        this.krbError = null;
        this.errorCode = -1;
        this.eText = null;
        this.eData = null;
        this.errorTokenFlag = false;
        try {
            this.token = new Krb5MessageToken(Krb5TokenErrorUtil.TOKEN_TYPE, rawToken, offset, length);
            final Krb5MessageToken parsed = (Krb5MessageToken) this.token.parse();
            // Kind 3 marks an error message. Only then are the KRBError fields copied, so other
            // tokens keep -1 and null.
            if (parsed.getKind() == 3) {
                this.krbError = parsed.getError();
                this.errorTokenFlag = true;
                this.errorCode = this.krbError.errorCode;
                this.eText = this.krbError.eText;
                this.eData = this.krbError.eData;
            }
            else {
                this.errorTokenFlag = false;
            }
        }
        catch (final Exception e) {
            I18NException.throwException(Krb5TokenErrorUtil.strings, new String[] { e.toString() });
        }
    }
    
    public final boolean isErrorToken() {
        return this.errorTokenFlag;
    }
    
    public final int getErrorCode() {
        return this.errorCode;
    }
    
    public final String getErrorString() {
        return this.eText;
    }
    
    /**
     * Returns the stored array itself rather than a copy, so a caller's changes show up in later
     * calls.
     */
    public final byte[] getEData() {
        return this.eData;
    }
    
    // Decodes the XOR-masked message key.
    static {
        // Unmasks a single string with its own five-value key cycle, one character per step keyed
        // by position modulo 5. The result goes straight into strings.
        char[] chars = "".toCharArray();
        int length = chars.length;
        int pos = 0;
        int limit = length;
        char[] buffer = chars;
        int skip;
        if (length <= 1) {
            skip = 0;
        } else {
            skip = 1;
        }
        while (true) {
            if (skip == 0) {
                char[] work = buffer;
                int index = pos;
                while (true) {
                    char ch = work[index];
                    int key;
                    switch (pos % 5) {
                        case 0:
                            key = 67;
                            break;
                        case 1:
                            key = 11;
                            break;
                        case 2:
                            key = 93;
                            break;
                        case 3:
                            key = 42;
                            break;
                        default:
                            key = 81;
                            break;
                    }
                    work[index] = (char) (ch ^ key);
                    pos++;
                    if ((limit = limit) != 0) {
                        break;
                    }
                    work = buffer;
                    index = limit;
                }
                skip = 1;
                continue;
            }
            if ((limit = limit) <= pos) {
                String decoded = new String(buffer).intern();
                int remaining = limit;
                strings = decoded;
                break;
            }
            skip = 0;
        }
    }
}
