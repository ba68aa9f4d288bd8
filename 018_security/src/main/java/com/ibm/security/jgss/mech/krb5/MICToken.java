package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.Debug;
import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptedData;
import com.ibm.security.krb5.EncryptionKey;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Arrays;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

/**
 * Abstract class for Get/VerifyMIC tokens. Subclasses MUST implement
 * verifyChecksum() and getDecoded().
 */
abstract class MICToken extends Token {
    /**
     * The token ID for this token.
     */
    final protected static byte[] TOK_ID = { 1, 1 };

    /** Filler bytes in the token header. */
    final protected static byte[] FILLER = { (byte) 0xFF, (byte) 0xFF,
            (byte) 0xFF, (byte) 0xFF };

    protected int seqNr;

    protected QOP qop;

    protected MessageProp msgProp;

    protected EncryptionKey key;

    protected boolean initiator = true;

    protected byte[] cksum = null;

    protected byte[] header = null;

    /**
     * One of 1, 2 or 3; checksum, header and integrity getters work only in mode 3.
     */
    protected int mode;

    /**
     * Get an instance of a MICToken for the given data.
     * 
     * @see #getInstance(int, InputStream, MessageProp, int, boolean,
     *      EncryptionKey)
     * @throws {@link GSSException}
     */
    static MICToken getInstance(int mode, byte[] data, int offset, int len,
            MessageProp msgProp, int seqNr, boolean initiator, EncryptionKey key)
            throws GSSException {
        // getQOP yields only integrity 2, 4 or 5; 2 and 5 share the DES token classes and 4 uses
        // RC4-HMAC.
        QOP qop = getQOP(msgProp, key);
        switch (qop.getIntegrity()) {
        case 2:
        case 5:
            return new DesMICToken(mode, data, offset, len, msgProp, seqNr,
                    initiator, key, qop);
        case 4:
            return new Rc4HMacMICToken(mode, data, offset, len, msgProp, seqNr,
                    initiator, key, qop);
        default:
            I18NException.throwGSSException(GSSException.BAD_QOP, 0,
                    "BadQOP", new Integer[] { new Integer(qop.getIntegrity()) });
            return null;
        }
    }

    /**
     * Get an instance of a MICToken read from the given stream.
     * 
     * @see #getInstance(int, byte[], int, int, MessageProp, int, boolean,
     *      EncryptionKey)
     * @throws {@link GSSException}
     */
    static MICToken getInstance(int mode, InputStream is, MessageProp msgProp,
            int seqNr, boolean initiator, EncryptionKey key)
            throws GSSException {
        QOP qop = getQOP(msgProp, key);
        switch (qop.getIntegrity()) {
        case 2:
        case 5:
            return new StreamDesMICToken(mode, is, msgProp, seqNr, initiator,
                    key, qop);
        case 4:
            return new StreamRc4HMacMICToken(mode, is, msgProp, seqNr,
                    initiator, key, qop);
        default:
            I18NException.throwGSSException(GSSException.BAD_QOP, 0,
                    "BadQOP", new Integer[] { new Integer(qop.getIntegrity()) });
            return null;
        }
    }

    /**
     * Check to see if the qop is available and return the appropriate QOP
     * object.
     * 
     * @param integrity
     *            The integrity algorithm; 0 selects one from the key type.
     * @throws {@link GSSException}
     */
    static QOP getQOP(int integrity, EncryptionKey key) throws GSSException {
        // Confidentiality is always derived from integrity (5 gives 8, 2 gives 6, 4 gives 7), so
        // callers cannot pair them freely. With 0 the pair comes from the key's enctype: 16 gives
        // (5,8), RC4-HMAC gives (4,7), and any other type gives (2,6).
        QOP qop = null;

        if (integrity == 0) {
            // A key is needed only when integrity is 0 and the algorithm must come from its
            // enctype.
            if (key == null)
                I18NException.throwGSSException(GSSException.FAILURE, 0,
                        "NullKey");
            int keyType = key.getEType();
            if (keyType == 16) {
                qop = new QOP(5, 8);
            } else if (EncryptedData.isRc4HMacEncType(keyType)) {
                qop = new QOP(4, 7);
            } else {
                qop = new QOP(2, 6);
            }
            debug.out(6, "Using qop " + qop + "; enctype="
                    + keyType);
        } else {
            int confidentiality = 0;
            if (integrity == 5) {
                confidentiality = 8;
            } else if (integrity == 2) {
                confidentiality = 6;
            } else if (integrity == 4) {
                confidentiality = 7;
            } else {
                I18NException.throwGSSException(GSSException.BAD_QOP, 0,
                        "IntegrityAlgNoSupp",
                        new Integer[] { new Integer(integrity) });
            }
            qop = new QOP(integrity, confidentiality);
            debug.out(6, "Requested qop=" + qop);
        }

        return qop;
    }

    /**
     * Encapsulates the various GSS_*QOP* parameters into a QOP class. Finds
     * appropriate integrity algorithm.
     * 
     * @throws {@link GSSException}
     * @return QOP
     */
    private static QOP getQOP(MessageProp msgProp, EncryptionKey key)
            throws GSSException {
        // A null MessageProp fails with BAD_QOP before any QOP lookup.
        if (msgProp == null) {
            I18NException.throwGSSException(GSSException.BAD_QOP, 0,
                    "NullMsgProp");
        }
        return getQOP(msgProp.getQOP(), key);
    }

    /**
     * Used to initialize a MICToken.
     * 
     * @param mode
     *            The token mode; one of 1, 2 or 3.
     * @param msgProp
     *            An {link MessageProp} instance. Used to get QOP values.
     * @param seqNr
     *            The sequence number.
     * @param initiator
     *            Whether we are the initiator of the GSS-API call.
     * @param key
     *            The EncryptionKey to use to generate the MIC token.
     * @param qop
     *            The qop which specifies the integrity algoritm to use.
     * @throws {@link GSSException}
     * @see #MICToken(int, MessageProp, int, boolean, EncryptionKey, byte[],
     *      byte[], QOP)
     */
    protected MICToken(int mode, MessageProp msgProp, int seqNr,
            boolean initiator, EncryptionKey key, QOP qop) throws GSSException {
        // All checks run before any field except mode is set; a bad mode, null key, null
        // MessageProp or null QOP fails construction.
        if (mode != ENCODE_MODE
                && mode != DECODE_MODE
                && mode != DECODED_MODE) {
            I18NException.throwGSSException(GSSException.FAILURE, 0,
                    "BadTokenMode", new Integer[] { new Integer(mode) });

        } else {
            this.mode = mode;
        }

        if (key == null) { // something is wrong here
            I18NException.throwGSSException(GSSException.FAILURE, 0, "NullKey");
        }

        if (msgProp == null)
            I18NException.throwGSSException(GSSException.BAD_QOP, 0,
                    "NullMsgProp");

        if (qop == null)
            I18NException.throwGSSException(GSSException.BAD_QOP, 0,
                    "NullQOP");

        this.msgProp = msgProp;
        this.qop = qop;
        this.seqNr = seqNr;
        this.initiator = initiator;
        this.key = key;

    }

    /**
     * Used to initialize a MICToken together with a received checksum and
     * header.
     * 
     * @param mode
     *            The token mode; one of 1, 2 or 3.
     * @param msgProp
     *            An {link MessageProp} instance. Used to get/return QOP values.
     * @param seqNr
     *            The sequence number.
     * @param initiator
     *            Whether we are the initiator of the GSS-API call.
     * @param key
     *            The Key to use to generate the MIC token.
     * @param cksum
     *            The checksum received with the token.
     * @param header
     *            The token header for this particular token.
     * @param qop
     *            The qop which specifies the integrity algoritm to use.
     * @see #MICToken(int, MessageProp, int, boolean, EncryptionKey, QOP)
     */
    protected MICToken(int mode, MessageProp msgProp, int seqNr,
            boolean initiator, EncryptionKey key, byte[] cksum, byte[] header,
            QOP qop) throws GSSException {
        // cksum and header are stored as the given references, not copied.
        this(mode, msgProp, seqNr, initiator, key, qop);
        this.cksum = cksum;
        this.header = header;
    }

    /**
     * Encodes the token header: token ID, integrity algorithm and filler.
     */
    protected byte[] encodeHeader() throws GSSException {
        // Layout is TOK_ID, integrity bytes, FILLER; with 2 integrity bytes this is 01 01 a0 a1 FF
        // FF FF FF, the 8 bytes decodeHeader reads back.
        byte[] alg = qop.encodeInteg();
        byte[] ret = new byte[TOK_ID.length + alg.length + FILLER.length];
        System.arraycopy(TOK_ID, 0, ret, 0, TOK_ID.length);
        System.arraycopy(alg, 0, ret, TOK_ID.length, alg.length);
        System
                .arraycopy(FILLER, 0, ret, TOK_ID.length + alg.length,
                        FILLER.length);
        return ret;
    }

    /**
     * Writes the encoded token header to the given stream.
     * 
     * @see #encodeHeader()
     */
    protected void encodeHeader(ByteArrayOutputStream os) throws GSSException {
        if (os == null)
            I18NException.throwIllegalArgumentException("NullStream");
        byte[] hdr = encodeHeader();
        os.write(hdr, 0, hdr.length);
    }

    /**
     * Decodes the header, the sequence number bytes and the checksum of the
     * given inner token.
     * 
     * @param innerToken
     *            The token received.
     */
    protected DecodedMICHeader decodeHeader(byte[] innerToken)
            throws Exception {
        // Layout: 8-byte header (id, 2-byte integrity, 4 filler), 8 sequence bytes, then 20
        // checksum bytes for integrity 5 or 8 otherwise. This needs 36 bytes for integrity 5 and
        // 24 for the others; bytes past the checksum are ignored.
        if (innerToken.length < 16) {
            I18NException.throwGSSException(GSSException.FAILURE, 0,
                    "TokenTooShortCksum");
        }
        byte[] hdr = new byte[8];
        // The raw first 8 bytes are kept as received, apart from the parsed fields.
        System.arraycopy(innerToken, 0, hdr, 0, 8);
        int offset = 0;

        byte[] tokenId = new byte[TOK_ID.length];
        System.arraycopy(innerToken, offset, tokenId, 0, TOK_ID.length);
        if (!Arrays.equals(tokenId, TOK_ID)) {
            I18NException.throwGSSException(GSSException.DEFECTIVE_TOKEN, 0,
                    "NotMICToken");
        }
        offset += TOK_ID.length;

        byte[] integAlg = new byte[2];
        System.arraycopy(innerToken, offset, integAlg, 0, 2);
        offset += 2;
        int integrity = QOP.decodeInteg(integAlg);

        // Filler is skipped without checking its value.
        offset += FILLER.length;

        byte[] seqNrBytes = new byte[8];
        System.arraycopy(innerToken, offset, seqNrBytes, 0, 8);
        offset += 8;

        int cksumSize = 0;
        if (integrity == 5) {
            cksumSize = 20;
        } else {
            cksumSize = 8;
        }

        // For integrity 5 this requires 16 + 20 = 36 bytes.
        if (offset + cksumSize > innerToken.length) {
            I18NException.throwGSSException(GSSException.FAILURE, 0,
                    "TokenTooShortCksum");
        }

        byte[] cksum = new byte[cksumSize];
        System.arraycopy(innerToken, offset, cksum, 0, cksumSize);
        offset += cksumSize;

        return new DecodedMICHeader(integrity, hdr, seqNrBytes, cksum);
    }

    /**
     * Retrieves the checksum as a byte array; only available in mode 3.
     */
    byte[] getCksum() throws GSSException {
        if (mode == DECODED_MODE)
            return cksum;
        else {
            I18NException.throwGSSException(GSSException.UNAVAILABLE, 0,
                    "BadTokenMode", new Integer[] { new Integer(mode) });
            return null;
        }
    }

    /**
     * Retrieves the sequence number from the token.
     */
    int getSeqNr() {
        return seqNr;
    }

    /** Retrieves the {@link MessageProp} for this token. */
    MessageProp getMsgProp() {
        return msgProp;
    }

    /**
     * Retrieves the token header as a byte array; only available in mode 3.
     */
    byte[] getHeader() throws GSSException {
        if (mode == DECODED_MODE)
            return header;
        else {
            I18NException.throwGSSException(GSSException.UNAVAILABLE, 0,
                    "BadTokenMode", new Integer[] { new Integer(mode) });
            return null;
        }
    }

    /**
     * Returns the integrity algorithm of the QOP; only available in mode 3.
     */
    int getIntegrityAlg() throws GSSException {
        // -1 is returned only if the throwing call returns.
        int retVal = -1;

        if (mode == DECODED_MODE) {
            retVal = qop.getIntegrity();
        } else {
            I18NException.throwGSSException(GSSException.UNAVAILABLE, 0,
                    "BadTokenMode", new Integer[] { new Integer(mode) });
        }
        return retVal;

    }

    /**
     * Verifies the given byte array against the checksum contained in this
     * token.
     */
    abstract void verifyChecksum(byte[] data, int offset, int len)
            throws GSSException;

    /**
     * Generates the token with or without the checksum encoded into it.
     */
    abstract byte[] getDecoded() throws GSSException;

    private static Debug debug = new Debug();
}
