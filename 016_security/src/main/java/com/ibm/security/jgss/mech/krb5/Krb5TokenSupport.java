/*
 * Base class for Kerberos GSS token types: subclasses supply encode and parse, and this class
 * provides the framing and byte helpers they share. encodeHeader wraps a mechanism token in a
 * header tagged with the Kerberos OID. The two extract methods undo that from a byte range or a
 * stream and reject headers naming another mechanism. The integer helpers come in little-endian
 * and big-endian forms, and two factories build DES and AES keys. Message keys and algorithm names
 * come from a table the static initializer fills before it sets the shared constants.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.Debug;
import com.ibm.security.jgss.GSSManagerImpl;
import com.ibm.security.jgss.TokenHeader;
import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;

import java.io.InputStream;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.Oid;

abstract class Krb5TokenSupport
{
    static final byte[] TWO_FF_BYTES;
    static final byte ZERO_BYTE = 0;
    static final byte FF_BYTE = -1;
    static final int ZERO_INT = 0;
    static final int TWO_INT = 2;
    static final int FOUR_INT = 4;
    static final int SIX_INT = 6;
    /**
     * One-byte flag arrays holding 1, 2 and 4, each a separate bit. They are assigned in the
     * static initializer after the string table.
     */
    protected static byte[] CONTEXT_FLAG_INIT;
    protected static byte[] CONTEXT_FLAG_ACCEPT;
    protected static byte[] CONTEXT_FLAG_SEQ;
    static final int ONE_INT = 1;
    static final int THREE_INT = 2;
    static final int FIVE_INT = 3;
    static final int LEN_8 = 8;
    static final int LEN_8_CHECKSUM = 8;
    static final int LEN_8_CONFOUNDER = 8;
    static final int LEN_16 = 16;
    protected static Debug debug;
    protected EncryptionKey sessionKey = null;
    protected static final int KEY_USAGE_SIGN = 15;
    protected static final int KEY_USAGE_NONE = 0;
    protected static final int KEY_USAGE_ACCEPT = 13;
    protected static final int PAD_NONE = 0;
    protected static final int OFFSET_ZERO = 0;
    protected static final int OFFSET_22 = 22;
    protected static final int OFFSET_23 = 23;
    protected static final int OFFSET_24 = 24;
    protected static final int OFFSET_25 = 25;
    /**
     * Twelve entries. The extract methods use 0 to 3, makeDesKey 4 and 5, the big-endian helpers 6
     * to 9, and makeAesKey 10 and 11.
     */
    private static final String[] strings;
    
    abstract byte[] encode() throws GSSException;
    
    abstract Krb5TokenSupport parse() throws GSSException;
    
    byte[] encodeHeader(final byte[] mechToken) throws GSSException {
        return new TokenHeader(GSSManagerImpl.MECH_TYPE_KRB5, mechToken).asn1Encode();
    }
    
    /**
     * Copies the token out first so the header parser sees only this range. A bad offset or length
     * makes the copy or allocation throw, and the generic handler reports it as code 11.
     */
    static byte[] extractMechToken(final byte[] token, final int offset, final int length) throws GSSException {
        try {
            final byte[] tokenBytes = new byte[length];
            System.arraycopy(token, offset, tokenBytes, 0, length);
            final TokenHeader tokenHeader = new TokenHeader(tokenBytes, true);
            final Oid mechanism = tokenHeader.getMechanism();
            try {
                // A header naming any other mechanism is reported as code 10, with both OIDs as
                // arguments.
                if (!mechanism.equals(GSSManagerImpl.MECH_TYPE_KRB5)) {
                    I18NException.throwGSSException(10, 0, Krb5TokenSupport.strings[1], new String[] { mechanism.toString(), GSSManagerImpl.MECH_TYPE_KRB5.toString() });
                }
            }
            catch (GSSException ex) {
                throw ex;
            }
            return tokenHeader.getMechToken();
        }
        catch (GSSException ex2) {
            throw ex2;
        }
        catch (Exception e) {
            I18NException.throwGSSException(11, 0, Krb5TokenSupport.strings[0], new String[] { e.toString() });
            // Reached only if the helper returns without throwing, in which case the caller gets
            // null.
            return null;
        }
    }
    
    /**
     * Same checks and codes as extractMechToken, but the header is read straight from the stream
     * and the messages come from slots 2 and 3.
     */
    static byte[] extractMechTokenFromStream(final InputStream inputStream) throws GSSException {
        try {
            final TokenHeader tokenHeader = new TokenHeader(inputStream, true);
            final Oid mechanism = tokenHeader.getMechanism();
            try {
                if (!mechanism.equals(GSSManagerImpl.MECH_TYPE_KRB5)) {
                    I18NException.throwGSSException(10, 0, Krb5TokenSupport.strings[3], new String[] { mechanism.toString(), GSSManagerImpl.MECH_TYPE_KRB5.toString() });
                }
            }
            catch (GSSException ex) {
                throw ex;
            }
            return tokenHeader.getMechToken();
        }
        catch (GSSException ex2) {
            throw ex2;
        }
        catch (Exception e) {
            I18NException.throwGSSException(11, 0, Krb5TokenSupport.strings[2], new String[] { e.toString() });
            return null;
        }
    }
    
    /**
     * Writes the low bytes of value, least significant first. A size above 4 or below 0 is treated
     * as 4, and size 0 gives null. For example, 0x1234 with size 2 gives {0x34, 0x12}.
     */
    static byte[] intToBytes(int value, final int size) {
        int length = size;
        if (size > 4 || size < 0) {
            length = 4;
        }
        if (length == 0) {
            return null;
        }
        final byte[] bytes = new byte[length];
        int index;
        for (int i = index = 0; i < length; ++i) {
            bytes[index] = (byte)(value & 0xFF);
            ++index;
            value >>>= 8;
        }
        return bytes;
    }
    
    static byte[] intToBytes4(final int value) {
        return intToBytes(value, 4);
    }
    
    /**
     * Writes four little-endian bytes at dest[offset] to dest[offset+3]. A short array fails with
     * ArrayIndexOutOfBoundsException after the bytes that fit have been written.
     */
    static void writeInt(int value, final byte[] dest, final int offset) {
        int index;
        for (int i = index = 0; i < 4; ++i) {
            dest[index + offset] = (byte)(value & 0xFF);
            ++index;
            value >>>= 8;
        }
    }
    
    /**
     * Reads bytes[3] down to bytes[0], so {0x04, 0x03, 0x02, 0x01} gives 0x01020304. The 0xFF mask
     * stops each byte from sign-extending.
     */
    static int readInt4(final byte[] bytes) {
        int value = 0;
        int i = 4;
        while (--i >= 0) {
            value = (value << 8 | (bytes[i] & 0xFF));
        }
        return value;
    }
    
    /**
     * Reads the first n bytes as a little-endian value, capping n at 4. A negative n returns 0,
     * and so does an n of 0 because the loop never runs. For example, {0x34, 0x12} with n = 2
     * gives 0x1234. After count takes the length, n is reused as the accumulator.
     */
    static int readIntN(final byte[] bytes, int n) {
        int count = n;
        if (count > 4) {
            count = 4;
        }
        else if (count < 0) {
            return 0;
        }
        n = 0;
        int i = count;
        while (--i >= 0) {
            n = (n << 8 | (bytes[i] & 0xFF));
        }
        return n;
    }
    
    /**
     * DESKeySpec takes the first eight bytes, and the factory algorithm comes from slot 4. Any
     * failure, such as fewer than eight bytes, is reported as code 11 with message slot 5.
     */
    static SecretKey makeDesKey(final byte[] keyBytes) throws GSSException {
        try {
            return SecretKeyFactory.getInstance(Krb5TokenSupport.strings[4]).generateSecret(new DESKeySpec(keyBytes));
        }
        catch (Exception e) {
            I18NException.throwGSSException(11, 0, Krb5TokenSupport.strings[5], new String[] { e.toString() });
            return null;
        }
    }
    
    /**
     * Passes an AES key spec through the factory named in slot 11. Any failure, including an empty
     * or null key array, is reported as code 11 with message slot 10.
     */
    static SecretKey makeAesKey(final byte[] keyBytes) throws GSSException {
        try {
            return SecretKeyFactory.getInstance(Krb5TokenSupport.strings[11]).generateSecret(new javax.crypto.spec.SecretKeySpec(keyBytes, "AES"));
        }
        catch (Exception e) {
            I18NException.throwGSSException(11, 0, Krb5TokenSupport.strings[10], new String[] { e.toString() });
            return null;
        }
    }
    
    /**
     * Writes the most significant byte first, so 0x01020304 becomes {0x01, 0x02, 0x03, 0x04}. Only
     * dest[0] to dest[3] change. A null or shorter array is reported through I18NException before
     * anything is written.
     */
    static void writeIntBE(final int value, final byte[] dest) {
        if (dest == null) {
            I18NException.throwIllegalArgumentException(Krb5TokenSupport.strings[8]);
        }
        if (dest.length < 4) {
            I18NException.throwIllegalArgumentException(Krb5TokenSupport.strings[9], new Integer[] { new Integer(4) });
        }
        dest[0] = (byte)(value >>> 24 & 0xFF);
        dest[1] = (byte)(value >>> 16 & 0xFF);
        dest[2] = (byte)(value >>> 8 & 0xFF);
        dest[3] = (byte)(value >>> 0 & 0xFF);
    }
    
    /**
     * Reverse of writeIntBE with the same null and length checks. It reads only the first four
     * bytes, so {0x01, 0x02, 0x03, 0x04} gives 0x01020304.
     */
    static int readIntBE(final byte[] bytes) {
        if (bytes == null) {
            I18NException.throwIllegalArgumentException(Krb5TokenSupport.strings[7]);
        }
        if (bytes.length < 4) {
            I18NException.throwIllegalArgumentException(Krb5TokenSupport.strings[6], new Integer[] { new Integer(4) });
        }
        return (bytes[0] & 0xFF) << 24 | (bytes[1] & 0xFF) << 16 | (bytes[2] & 0xFF) << 8 | (bytes[3] & 0xFF) << 0;
    }
    
    // Decodes the XOR-masked string table, then sets up the shared constants.
    static {
        String[] table = new String[12];
        String[] target = table;
        int slot = 0;
        String encoded = "";
        // Starting at -1 sends the first pass to the default branch, which stores slot 0. After
        // that, each case k stores slot k + 1.
        int next = -1;
        outer: while (true) {
            int current = next;
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            int limit = length;
            char[] buffer = chars;
            int skip;
            // Text longer than one character starts at the end test. Each unmasking step changes
            // one character, keyed by its position modulo 5, and goes back to that test.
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
                                key = 98;
                                break;
                            case 1:
                                key = 70;
                                break;
                            case 2:
                                key = 105;
                                break;
                            case 3:
                                key = 66;
                                break;
                            default:
                                key = 90;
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
                    switch (current) {
                        case 0:
                            target[slot] = decoded;
                            target = table;
                            slot = 2;
                            encoded = "";
                            next = 1;
                            continue outer;
                        case 1:
                            target[slot] = decoded;
                            target = table;
                            slot = 3;
                            encoded = "";
                            next = 2;
                            continue outer;
                        case 2:
                            target[slot] = decoded;
                            target = table;
                            slot = 4;
                            encoded = "";
                            next = 3;
                            continue outer;
                        case 3:
                            target[slot] = decoded;
                            target = table;
                            slot = 5;
                            encoded = "";
                            next = 4;
                            continue outer;
                        case 4:
                            target[slot] = decoded;
                            target = table;
                            slot = 6;
                            encoded = "";
                            next = 5;
                            continue outer;
                        case 5:
                            target[slot] = decoded;
                            target = table;
                            slot = 7;
                            encoded = "";
                            next = 6;
                            continue outer;
                        case 6:
                            target[slot] = decoded;
                            target = table;
                            slot = 8;
                            encoded = "";
                            next = 7;
                            continue outer;
                        case 7:
                            target[slot] = decoded;
                            target = table;
                            slot = 9;
                            encoded = "";
                            next = 8;
                            continue outer;
                        case 8:
                            target[slot] = decoded;
                            target = table;
                            slot = 10;
                            encoded = "";
                            next = 9;
                            continue outer;
                        case 9:
                            target[slot] = decoded;
                            target = table;
                            slot = 11;
                            encoded = "";
                            next = 10;
                            continue outer;
                        // The last link stores slot 11 and publishes the table. Only after that
                        // are the byte-array constants and debug assigned, so they are set only
                        // once every slot is filled.
                        case 10:
                            target[slot] = decoded;
                            strings = table;
                            TWO_FF_BYTES = new byte[] { -1, -1 };
                            Krb5TokenSupport.CONTEXT_FLAG_INIT = new byte[] { 1 };
                            Krb5TokenSupport.CONTEXT_FLAG_ACCEPT = new byte[] { 2 };
                            Krb5TokenSupport.CONTEXT_FLAG_SEQ = new byte[] { 4 };
                            Krb5TokenSupport.debug = new Debug();
                            break outer;
                        default:
                            target[slot] = decoded;
                            target = table;
                            slot = 1;
                            encoded = "";
                            next = 0;
                            continue outer;
                    }
                }
                skip = 0;
            }
        }
    }
}
