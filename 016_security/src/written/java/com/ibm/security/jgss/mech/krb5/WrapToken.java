/*
 * Builds and parses version 1 Kerberos wrap tokens. Static factories derive a QOP from the
 * caller's MessageProp and key, then pick a subclass by its integrity algorithm: 2 or 5 gets a DES
 * token and 4 an RC4-HMAC token. Each algorithm has one variant over a byte range and one over an
 * InputStream. The constructor checks mode, key, message properties and QOP, then stores them in
 * protected fields for the subclasses. encodeHeader builds the 8 header bytes for an outgoing
 * token, and decodeHeader splits a received one into its parts.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptedData;
import com.ibm.security.krb5.EncryptionKey;
import java.io.InputStream;
import java.util.Arrays;
import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

/**
 * Abstract class for v1 (RFC 1964, RFC 4757) wrap tokens: TOK_ID 02 01, SGN_ALG, SEAL_ALG, filler,
 * the encrypted sequence number, the checksum, then the data. The algorithms come from the QOP;
 * subclasses do the DES and RC4-HMAC work.
 */
abstract class WrapToken extends Token {
    /**
     * The first two header bytes, which decodeHeader also checks on received tokens.
     */
    protected static final byte[] TOK_ID = { 2, 1 };

    protected static final byte[] FILLER = { (byte) 0xFF, (byte) 0xFF };

    protected int mode;

    protected int seqNr;

    protected QOP qop;

    protected MessageProp msgProp;

    protected EncryptionKey key;

    /**
     * The constructor always overwrites this, so the default only holds before construction
     * finishes.
     */
    protected boolean initiator = true;

    /**
     * Null here, and nothing in this class assigns it or cksum.
     */
    protected byte[] header = null;

    protected byte[] cksum = null;

    static WrapToken getInstance(int mode, byte[] data, int offset, int len, MessageProp msgProp,
            int seqNr, boolean initiator, EncryptionKey key) throws GSSException {
        // The QOP is resolved before dispatch, so a null MessageProp fails here with BAD_QOP
        // before any subclass is built.
        QOP qop = getQOP(msgProp, key);
        switch (qop.getIntegrity()) {
        case 2:
        case 5:
            return new DesWrapToken(mode, data, offset, len, msgProp, seqNr, initiator, key, qop);
        case 4:
            return new Rc4HMacWrapToken(mode, data, offset, len, msgProp, seqNr, initiator, key, qop);
        default:
            I18NException.throwGSSException(GSSException.BAD_QOP, 0, "BadQOP",
                    new Integer[] { Integer.valueOf(qop.getIntegrity()) });
            return null;
        }
    }

    /**
     * Uses the same dispatch as the byte-range factory, but the token reads its data from the
     * stream.
     */
    static WrapToken getInstance(int mode, InputStream is, MessageProp msgProp, int seqNr,
            boolean initiator, EncryptionKey key) throws GSSException {
        QOP qop = getQOP(msgProp, key);
        switch (qop.getIntegrity()) {
        case 2:
        case 5:
            return new StreamDesWrapToken(mode, is, msgProp, seqNr, initiator, key, qop);
        case 4:
            return new StreamRc4HMacWrapToken(mode, is, msgProp, seqNr, initiator, key, qop);
        default:
            I18NException.throwGSSException(GSSException.BAD_QOP, 0, "BadQOP",
                    new Integer[] { Integer.valueOf(qop.getIntegrity()) });
            return null;
        }
    }

    private static QOP getQOP(MessageProp msgProp, EncryptionKey key) throws GSSException {
        if (msgProp == null)
            I18NException.throwGSSException(GSSException.BAD_QOP, 0, "NullMsgProp");
        return MICToken.getQOP(msgProp.getQOP(), key);
    }

    /* The QOP of a received token from its confidentiality algorithm (9: none, the key decides). */
    static QOP getQOP(int confidentiality, EncryptionKey key) throws GSSException {
        // For example, a received algorithm of 7 maps to QOP(4, 7), which getInstance routes to
        // RC4-HMAC. Any value not listed falls back to the default chosen for the key.
        switch (confidentiality) {
        case 6:
            return new QOP(2, 6);
        case 7:
            return new QOP(4, 7);
        case 8:
            return new QOP(5, 8);
        default:
            return MICToken.getQOP(0, key);
        }
    }

    protected WrapToken(int mode, MessageProp msgProp, int seqNr, boolean initiator,
            EncryptionKey key, QOP qop) throws GSSException {
        // Only modes 1, 2 and 3 are accepted, and getDecoded works only in mode 3.
        if (mode != 1 && mode != 2 && mode != 3)
            I18NException.throwGSSException(GSSException.FAILURE, 0, "BadTokenMode",
                    new Integer[] { Integer.valueOf(mode) });
        if (key == null)
            I18NException.throwGSSException(GSSException.FAILURE, 0, "NullKey");
        if (msgProp == null)
            I18NException.throwGSSException(GSSException.BAD_QOP, 0, "NullMsgProp");
        if (qop == null)
            I18NException.throwGSSException(GSSException.BAD_QOP, 0, "NullQOP");
        this.mode = mode;
        this.msgProp = msgProp;
        this.qop = qop;
        this.seqNr = seqNr;
        this.initiator = initiator;
        this.key = key;
    }

    /* TOK_ID, SGN_ALG, SEAL_ALG (0xffff without privacy), filler: the 8 bytes the checksum covers. */
    protected byte[] encodeHeader() throws GSSException {
        byte[] integ = qop.encodeInteg();
        byte[] seal = qop.encodeConf(msgProp.getPrivacy());
        // Layout: bytes 0-1 are 02 01, 2-3 the integrity algorithm, 4-5 the seal algorithm, and
        // 6-7 FF FF.
        byte[] ret = new byte[8];
        System.arraycopy(TOK_ID, 0, ret, 0, 2);
        System.arraycopy(integ, 0, ret, 2, 2);
        System.arraycopy(seal, 0, ret, 4, 2);
        System.arraycopy(FILLER, 0, ret, 6, 2);
        return ret;
    }

    /* Splits a received inner token: header, sequence number, checksum (20 bytes for integrity 5,
       else 8) and the payload after it. */
    protected DecodedWrapHeader decodeHeader(byte[] innerToken) throws GSSException {
        // The length check runs first, so indexing bytes 0 and 1 cannot overrun. Sixteen bytes
        // cover the header and the 8-byte sequence number.
        if (innerToken.length < 16 || innerToken[0] != TOK_ID[0] || innerToken[1] != TOK_ID[1])
            I18NException.throwGSSException(GSSException.DEFECTIVE_TOKEN, 0, "NotWrapToken");
        byte[] hdr = Arrays.copyOfRange(innerToken, 0, 8);
        int integrity = QOP.decodeInteg(Arrays.copyOfRange(innerToken, 2, 4));
        int confidentiality = QOP.decodeConf(Arrays.copyOfRange(innerToken, 4, 6));
        byte[] seqNrBytes = Arrays.copyOfRange(innerToken, 8, 16);
        // For example, a 30-byte token with integrity 5 needs 36 bytes and is rejected. With
        // integrity 2, the same token gives a checksum from bytes 16-23 and a 6-byte payload.
        int cksumSize = integrity == 5 ? 20 : 8;
        if (16 + cksumSize > innerToken.length)
            I18NException.throwGSSException(GSSException.FAILURE, 0, "TokenTooShortCksum");
        byte[] checksum = Arrays.copyOfRange(innerToken, 16, 16 + cksumSize);
        // The payload is empty when the token ends right after the checksum.
        byte[] payload = Arrays.copyOfRange(innerToken, 16 + cksumSize, innerToken.length);
        return new DecodedWrapHeader(integrity, confidentiality, hdr, seqNrBytes, checksum, payload);
    }

    int getSeqNr() {
        return seqNr;
    }

    /**
     * Returns the stored MessageProp object that was passed to the constructor.
     */
    MessageProp getMsgProp() {
        return msgProp;
    }

    /** The plain text of a decoded token; only available in mode 3. */
    abstract byte[] getDecoded() throws GSSException;
}
