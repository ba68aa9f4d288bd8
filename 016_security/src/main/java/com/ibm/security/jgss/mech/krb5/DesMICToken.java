/*
 * Builds, parses and checks v1 MIC tokens for the DES family. A sending token is made in
 * TOKEN_NO_CHECKSUM mode over a message slice; encode writes the header, the encrypted sequence
 * number and the checksum, then adds the outer framing. A received token starts in TOKEN_ENCODED
 * mode; decode strips the framing, reads the fields and returns a new TOKEN_DECODED token holding
 * the header and checksum. verifyChecksum then checks that token against the message. encode,
 * decode and getDecoded each check the mode before doing anything.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

/**
 * A v1 MIC token of the DES family (RFC 1964): integrity 2 DES-MAC-MD5 or 5 HMAC-SHA1-DES3-KD.
 * The checksum covers the 8 header bytes and the message; the sequence number is encrypted with
 * the checksum as IV.
 */
class DesMICToken extends MICToken {
    /**
     * The slice the token was built over: the message when encoding, and the whole received token
     * when decoding. Only offset up to offset+len is ever read.
     */
    private byte[] data;
    private int offset;
    private int len;
    private byte[] decoded;

    protected DesMICToken(int mode, byte[] data, int offset, int len, MessageProp msgProp,
            int seqNr, boolean initiator, EncryptionKey key, QOP qop) throws GSSException {
        super(mode, msgProp, seqNr, initiator, key, qop);
        init(data, offset, len);
    }

    protected DesMICToken(int mode, MessageProp msgProp, int seqNr, boolean initiator,
            EncryptionKey key, QOP qop) throws GSSException {
        super(mode, msgProp, seqNr, initiator, key, qop);
    }

    private DesMICToken(int mode, byte[] data, int offset, int len, MessageProp msgProp,
            int seqNr, boolean initiator, EncryptionKey key, byte[] cksum, byte[] header, QOP qop)
            throws GSSException {
        super(mode, msgProp, seqNr, initiator, key, cksum, header, qop);
        init(data, offset, len);
    }

    /**
     * Rejects a null buffer and any slice that runs past the buffer's end. For example, length 10,
     * offset 4 and len 7 fails, because 10 - 4 = 6 < 7. Only a TOKEN_DECODED token keeps its own
     * copy of the slice.
     */
    private void init(byte[] data, int offset, int len) throws GSSException {
        if (data == null)
            I18NException.throwGSSException(GSSException.FAILURE, 0, "NullBuffer");
        if (data.length - offset < len)
            I18NException.throwGSSException(GSSException.FAILURE, 0, "BufferTooSmallOffset",
                    new Integer[] { Integer.valueOf(data.length), Integer.valueOf(offset),
                            Integer.valueOf(len) });
        this.data = data;
        this.offset = offset;
        this.len = len;
        if (mode == TOKEN_DECODED)
            decoded = Arrays.copyOfRange(data, offset, offset + len);
    }

    byte[] encode() throws GSSException {
        if (mode != TOKEN_NO_CHECKSUM)
            I18NException.throwGSSException(GSSException.UNAVAILABLE, 0, "BadTokenMode",
                    new Integer[] { Integer.valueOf(mode) });
        try {
            byte[] hdr = encodeHeader();
            // The checksum covers the header and the message slice. It must be computed before the
            // sequence number because it is that number's encryption IV. The output order hdr,
            // seq, checksum is the token's layout.
            byte[] checksum = new Cksum(hdr, Arrays.copyOfRange(data, offset, offset + len), key,
                    qop.getIntegrity()).encode();
            byte[] seq = new SequenceNumberCipher().encryptSequenceNumber(seqNr, initiator, checksum, key);
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            os.write(hdr);
            os.write(seq);
            os.write(checksum);
            return asn1Encode(os.toByteArray());
        } catch (GSSException exc) {
            // GSSExceptions pass through unchanged; any other failure, such as an I/O error,
            // becomes a FAILURE carrying the exception's text.
            throw exc;
        } catch (Exception exc) {
            I18NException.throwGSSException(GSSException.FAILURE, 0, "TokenEncodingError",
                    new String[] { exc.toString() });
        }
        return null;
    }

    Token decode() throws GSSException {
        if (mode != TOKEN_ENCODED)
            I18NException.throwGSSException(GSSException.FAILURE, 0, "BadTokenMode",
                    new Integer[] { Integer.valueOf(mode) });
        return decode(asn1Decode(data, offset, len));
    }

    protected Token decode(byte[] innerToken) throws GSSException {
        try {
            DecodedMICHeader header = decodeHeader(innerToken);
            int integrity = header.integrity();
            // Only integrity 2 and 5 belong to this token class; any other algorithm is reported
            // as BAD_QOP.
            if (integrity != 2 && integrity != 5)
                I18NException.throwGSSException(GSSException.BAD_QOP, 0, "IntegrityAlgNoSupp",
                        new Integer[] { Integer.valueOf(integrity) });
            // Decryption needs the received checksum as its IV, so the sequence number can be read
            // back only after the header fields are parsed.
            int sequenceNr = new SequenceNumberCipher().decryptSequenceNumber(header.sequenceNumber(),
                    initiator, header.checksum(), key);
            return new DesMICToken(TOKEN_DECODED, data, offset, len, new MessageProp(false), sequenceNr,
                    initiator, key, header.checksum(), header.header(), getQOP(integrity, key));
        } catch (GSSException exc) {
            throw exc;
        } catch (Exception exc) {
            I18NException.throwGSSException(GSSException.FAILURE, 0, "TokenDecodingError",
                    new String[] { exc.toString() });
            return null;
        }
    }

    /**
     * Recomputes the checksum from the token's own header and the caller's message slice, then
     * compares it with the received checksum; a mismatch is reported as BAD_MIC.
     */
    void verifyChecksum(byte[] msg, int offset, int len) throws GSSException {
        if (!new Cksum(header, Arrays.copyOfRange(msg, offset, offset + len), key, qop.getIntegrity())
                .equals(cksum))
            I18NException.throwGSSException(GSSException.BAD_MIC, 0, "CksumError");
    }

    byte[] getDecoded() throws GSSException {
        if (mode != TOKEN_DECODED)
            I18NException.throwGSSException(GSSException.UNAVAILABLE, 0, "BadTokenMode",
                    new Integer[] { Integer.valueOf(mode) });
        return decoded;
    }
}
