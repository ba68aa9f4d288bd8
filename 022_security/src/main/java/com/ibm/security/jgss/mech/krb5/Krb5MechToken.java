/*
 * Base class for Kerberos GSS-API per-message tokens, which subclasses complete by encoding
 * themselves (encodeToken) and producing fresh instances (createNew). Outgoing tokens get the GSS
 * token header naming the Kerberos mechanism OID from wrapWithHeader. Incoming tokens are parsed
 * from a byte range or a stream, checked against that OID and reduced to their inner mechanism
 * bytes. Subclasses share the layout offsets, token ids, key-usage numbers and status codes
 * defined here, along with helpers for little- and big-endian integer conversion and for building
 * DES and AES keys through a JCE SecretKeyFactory. All error text comes from the messages table,
 * which is unmasked by decode during class initialization.
 */
package com.ibm.security.jgss.mech.krb5;

import javax.crypto.spec.SecretKeySpec;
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

abstract class Krb5MechToken
{

    /**
     * Token layout constants
     */
    static final byte[] fillBytes = new byte[]
    { -1, -1 };

    static final byte flagNone = 0x00; // none set.
    static final byte flagAll = (byte) 0xff; // all bits set.

    /**
     * The offsets step by two, so the id, flags and checksum fields each span two bytes ahead of
     * the data at offset 6.
     */
    static final int offsetTokenId = 0;
    static final int offsetFlags = 2;
    static final int offsetChecksum = 4;
    static final int offsetData = 6;

    /**
     * Token ids for wrap/getMIC tokens
     */
    protected static byte[] sealTokenId = new byte[]
    { 1 };
    protected static byte[] signTokenId = new byte[]
    { 2 };
    protected static byte[] deleteTokenId = new byte[]
    { 4 };

    static final int usageSeal = 1;
    static final int usageSign = 2;
    static final int usageMic = 3;
    static final int blockSize = 8;
    static final int checksumLength = 8;
    static final int confounderLength = 8;
    static final int aesBlockSize = 16;
    protected static Debug debug = new Debug();


    /**
     * Starts null for every instance through the initializer block, so a subclass must assign it
     * before any key is used.
     */
    protected EncryptionKey key;
    {
        key = null;
    }

    /**
     * Status values returned by GSS-API/Kerberos unwrap
     */
    protected static final int statusNoError = 0x0F;
    protected static final int statusOk = 0x00;
    protected static final int statusBadDirection = 13;
    protected static final int statusNone = 0;
    protected static final int statusDefault = 0;

    protected static final int keyUsageAcceptor = 22;
    protected static final int keyUsageInitiator = 23;
    protected static final int keyUsageSeqNumber = 24;
    protected static final int keyUsageData = 25;

    /**
     * Callers select entries by fixed index (0 through 11), so reordering this array changes the
     * text of every error that is thrown.
     */
    private static final String[] messages = new String[]
    {
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode("") };

    // Message strings are stored XOR-masked and unmasked at class load.
    private static String decode(String masked) {
        // Each char is XORed with one of five masks chosen by its position modulo 5, so positions
        // 0 and 5 share the mask 100. Because XOR is its own inverse, masking the same positions
        // again restores the input, and intern returns the canonical String instance.
        char[] chars = masked.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 100;
                    break;
                case 1:
                    mask = 50;
                    break;
                case 2:
                    mask = 83;
                    break;
                case 3:
                    mask = 63;
                    break;
                default:
                    mask = 88;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars).intern();
    }


    // abstract methods
    abstract byte[] encodeToken() throws GSSException;
    abstract Krb5MechToken createNew() throws GSSException;

    byte[] wrapWithHeader(byte[] token) throws GSSException {
        // TokenHeader.asn1Encode places the Kerberos mechanism OID ahead of the token bytes.
        byte[] out = (new TokenHeader(GSSManagerImpl.MECH_TYPE_KRB5, token)).asn1Encode();
        return out;
    }

    /**
     * Extract mech token out of the input. The mech token is from inBuffer,
     * starting at startOffset and takes up the number of bytes indicated by
     * bufferSize
     */
    static byte[] extractMechToken(byte[] inBuffer, int startOffset, int bufferSize) throws GSSException {
        byte[] out = null;

        try {
            // Copies exactly bufferSize bytes so the header parser never reads past this token. A
            // range outside inBuffer raises an indexing exception, which the generic catch below
            // reports as FAILURE.
            byte[] asnInTok = new byte[bufferSize];
            System.arraycopy(inBuffer, startOffset, asnInTok, 0, bufferSize);
            TokenHeader token;
            token = new TokenHeader(asnInTok, true);

            Oid oid = token.getMechanism();
            try {
                // A token for any other mechanism is rejected as DEFECTIVE_TOKEN, and the error
                // carries both the found OID and the expected one.
                if (!oid.equals(GSSManagerImpl.MECH_TYPE_KRB5)) {
                    I18NException.throwGSSException(GSSException.DEFECTIVE_TOKEN, 0,
                            messages[2],
                            new String[]
                            { oid.toString(), GSSManagerImpl.MECH_TYPE_KRB5.toString() });
                }
            }
            catch (GSSException ex) {
                throw ex;
            }
            out = token.getMechToken();
        }
        catch (GSSException ex) {
            throw ex;
        }
        catch (Exception e) {
            I18NException.throwGSSException(GSSException.FAILURE, 0, messages[3], new String[]
            { e.toString() });
        }
        return out;
    }

    /**
     * Extract mech token out of the incoming stream
     */
    static byte[] extractMechTokenFromStream(InputStream in) throws GSSException {
        byte[] out = null;

        try {
            TokenHeader token;
            // Reads the header straight from the stream and applies the same OID check, using
            // message indices 8 and 9 instead.
            token = new TokenHeader(in, true);

            Oid oid = token.getMechanism();
            try {
                if (!oid.equals(GSSManagerImpl.MECH_TYPE_KRB5)) {
                    I18NException.throwGSSException(GSSException.DEFECTIVE_TOKEN, 0,
                            messages[8],
                            new String[]
                            { oid.toString(), GSSManagerImpl.MECH_TYPE_KRB5.toString() });
                }
            }
            catch (GSSException ex) {
                throw ex;
            }
            out = token.getMechToken();
        }
        catch (GSSException ex) {
            throw ex;
        }
        catch (Exception e) {
            I18NException.throwGSSException(GSSException.FAILURE, 0, messages[9], new String[]
            { e.toString() });
        }
        return out;
    }

    /**
     * Miscellaneous functions
     */
    static byte[] intToBytes(int x, int size) {
        // A size outside 0..4 falls back to 4, and a size of 0 yields null.
        if (size > 4 || size < 0) {
            size = 4;
        }
        if (size == 0) {
            return null;
        }
        byte[] result = new byte[size];
        // Emits the least significant byte first and drops the higher bytes. For example, x =
        // 0x01020304 with size 2 gives {0x04, 0x03}.
        for (int i = 0; i < size; i++) {
            result[i] = (byte) (x & 0xFF);
            x >>>= 8;
        }
        return result;
    }

    static byte[] intToBytes4(int x) {
        return intToBytes(x, 4);
    }

    static void writeIntLittleEndian(int x, byte[] ba, int startPos) {
        for (int i = 0; i < 4; i++) {
            // Writes positions startPos through startPos+3, so the caller must leave four bytes of
            // room.
            ba[i + startPos] = (byte) (x & 0xFF);
            x >>>= 8;
        }
    }

    static int readIntLittleEndian(byte[] ba) {
        int x = 0;
        // Walks from index 3 down to 0, shifting left each time, so ba[0] ends in the lowest byte.
        // For example, {0x04, 0x03, 0x02, 0x01} gives 0x01020304.
        for (int i = 4; --i >= 0;) {
            x = (x << 8) | ((int) ba[i] & 0xFF);
        }
        return x;
    }

    static int readIntLittleEndianAt(byte[] ba, int startPos) {
        int x = 0;
        // startPos acts as a byte count read from index 0, capped at 4, and a negative value
        // returns 0. For example, startPos 2 over {0x34, 0x12, ...} gives 0x1234.
        int numBytes = startPos;
        if (numBytes > 4) {
            numBytes = 4;
        }
        else
            if (numBytes < 0) {
                return x;
            }
        for (int i = numBytes; --i >= 0;) {
            x = (x << 8) | ((int) ba[i] & 0xFF);
        }
        return x;
    }

    static SecretKey makeDesKey(byte[] raw) throws GSSException {
        SecretKey out = null;
        try {
            // The factory algorithm comes from messages[5], and DESKeySpec takes the first eight
            // bytes of raw. Any failure, such as a short array, becomes a FAILURE that carries
            // messages[4].
            SecretKeyFactory f = SecretKeyFactory.getInstance(messages[5]);
            out = f.generateSecret(new DESKeySpec(raw));
            raw = null;
        }
        catch (Exception e) {
            I18NException.throwGSSException(GSSException.FAILURE, 0, messages[4], new String[]
            { e.toString() });
        }
        return out;
    }

    static SecretKey makeAesKey(byte[] raw) throws GSSException {
        SecretKey out = null;
        try {
            SecretKeyFactory f = SecretKeyFactory.getInstance(messages[6]);
            // Builds an AES SecretKeySpec over the whole raw array and passes it to the factory
            // named by messages[6]. Failures are reported with messages[7].
            out = f.generateSecret(new SecretKeySpec(raw, "AES"));
            raw = null;
        }
        catch (Exception e) {
            I18NException.throwGSSException(GSSException.FAILURE, 0, messages[7], new String[]
            { e.toString() });
        }
        return out;
    }

    /**
     * Write a 32 bit unsigned number into a four byte octet array. Big endian
     * ordering is assumed.
     */
    static void writeIntBigEndian(int x, byte[] inBuf) {
        // A null buffer, or one shorter than four bytes, raises IllegalArgumentException;
        // otherwise only the first four bytes are written, most significant first. For example,
        // 0x01020304 gives {1, 2, 3, 4}.
        if (inBuf == null) {
            I18NException.throwIllegalArgumentException(messages[0]);
        }
        if (inBuf.length < 4) {
            I18NException.throwIllegalArgumentException(messages[1], new Integer[]
            { new Integer(4) });
        }
        inBuf[0] = (byte) ((x >>> 0x18) & 0xFF);
        inBuf[1] = (byte) ((x >>> 0x10) & 0xFF);
        inBuf[2] = (byte) ((x >>> 0x08) & 0xFF);
        inBuf[3] = (byte) ((x >>> 0x00) & 0xFF);
    }

    /**
     * Read 32 bit number in big endian notation.
     */
    static int readIntBigEndian(byte[] inBuf) {
        // Rejects a null buffer or one shorter than four bytes in the same way, using messages 11
        // and 10.
        if (inBuf == null) {
            I18NException.throwIllegalArgumentException(messages[11]);
        }
        if (inBuf.length < 4) {
            I18NException.throwIllegalArgumentException(messages[10], new Integer[]
            { new Integer(4) });
        }
        // Masking with 0xFF stops sign extension, which would otherwise turn a byte of 0x80 into
        // 0xFFFFFF80 and overwrite the higher bits.
        int data = (inBuf[0] & 0xFF) << 0x18;
        data |= ((inBuf[1] & 0xFF) << 0x10);
        data |= ((inBuf[2] & 0xFF) << 0x08);
        data |= ((inBuf[3] & 0xFF));
        return data;
    }

}
