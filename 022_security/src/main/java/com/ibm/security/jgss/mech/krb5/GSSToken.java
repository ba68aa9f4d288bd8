/*
 * Builds per-message tokens for the krb5 GSS mechanism and holds the header logic they share. The
 * factories read the QOP from a MessageProp and pass it to selectAlgorithm, which maps it (or,
 * when the QOP is 0, the key's encryption type) to a Krb5Context. The factory then passes the
 * data, as a byte range or an InputStream, to a subclass chosen by that context's type. The base
 * constructor checks mode, key, message properties and context before storing them for the
 * subclasses. buildToken and writeToken emit the fixed header, and parseHeader reads it back along
 * with the sequence number and checksum.
 */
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
 * Subclasses supply processData and getChecksum; the rest of the class is shared state, validation
 * and header handling.
 */
abstract
class GSSToken extends Krb5MechToken {
    protected boolean confidential = true;
    protected int sequenceNumber;
    protected byte[] payload = null;
    /**
     * payload and trailer start null and are set only by the eight-argument constructor or by
     * subclasses; getPayload and getTrailer hand them out only in mode 3.
     */
    protected byte[] trailer = null;
    protected Krb5Context algParams;
    protected MessageProp msgProp;
    /**
     * The constructor keeps mode between 1 and 3, and only mode 3 unlocks getPayload, getTrailer
     * and getSealAlgorithm.
     */
    protected int mode;
    protected EncryptionKey key2; 

    /**
     * Texts for the exceptions and debug lines below, looked up by position, so reordering entries
     * changes which message each call reports.
     */
    private static final String[] messages3 = {
        decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
        decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
        decode(""), decode(""), decode(""), decode(""), decode(""), decode("")
    };
    /**
     * Two-byte identifier that buildToken writes first and parseHeader compares byte for byte.
     */
    protected final static byte[] tokenId = {0x01, 0x01};
    /**
     * Four 0xFF bytes placed after the algorithm header; parseHeader skips this many bytes without
     * checking their values.
     */
    protected final static byte[] filler = {
        (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF
    };

    private static Debug debug2 = new Debug();

    /**
     * Decodes a message string; each character is XORed with a
     * rotating five-value key.
     */
    private static String decode(String s) {
        // toCharArray returns a new array, so the argument string is left unchanged; the result is
        // interned before it is returned.
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int k;
            // The key index is i % 5, so the sixth character reuses the first key value.
            switch (i % 5) {
                case 0:
                    k = 61;
                    break;
                case 1:
                    k = 64;
                    break;
                case 2:
                    k = 124;
                    break;
                case 3:
                    k = 8;
                    break;
                default:
                    k = 125;
                    break;
            }
            chars[i] = (char) (chars[i] ^ k);
        }
        return new String(chars).intern();
    }

    /**
     * Factory method for creating a per message token
     */
    static GSSToken createToken(
        int mode,
        byte[] payload,
        int offset,
        int len,
        MessageProp msgProp,
        int seqNumber,
        boolean isSender,
        EncryptionKey key2) throws GSSException {

        // select the correct algorithm header block
        // based on the QOP of the MessageProp and the EncryptionKey
        Krb5Context algParams =
            selectAlgorithmFromProp(msgProp, key2);

        // Types 2 and 5 share one byte-array implementation and type 4 uses another; any other
        // type is reported as BAD_QOP with the type as its argument.
        switch(algParams.getType()) {
            case 2:
            case 5: {
                return new Krb5Token(mode, payload, offset, len,
                         msgProp, seqNumber, isSender, key2, algParams);
            }
            case 4: {
                return new Rc4WrapTokenBytes(mode, payload, offset, len,
                           msgProp, seqNumber, isSender, key2, algParams);
            }
            default: {
                I18NException.throwGSSException(GSSException.BAD_QOP,
                    0, messages3[5],
                    new Integer[] {new Integer(algParams.getType())});
            }
        }

        // Reached only if the exception helper returns instead of throwing.
        return null;
    }

    /**
     *  Factory method for creating a per message token.
     */
    static GSSToken createToken(int mode,
                                InputStream payload,
                                MessageProp msgProp,
                                int seqNumber, boolean isSender,
                                EncryptionKey key2) throws GSSException {        
        // select the correct algorithm header block
        // based on the QOP of the MessageProp and the EncryptionKey
        Krb5Context algParams =
            selectAlgorithmFromProp(msgProp, key2);

        // Same dispatch as the byte-array factory, but it builds the stream-reading subclasses and
        // reports through a different message index.
        switch(algParams.getType()) {
          case 2:
          case 5: {
              return new Krb5StreamToken(mode, payload,
                                         msgProp, seqNumber, isSender,
                                         key2, algParams);
          }
          case 4: {
              return new Rc4WrapTokenStream(mode, payload,
                                            msgProp, seqNumber, isSender,
                                            key2, algParams);
          }
          default: {
              I18NException.throwGSSException(GSSException.BAD_QOP,
                                              0, messages3[7],
                                              new Integer[]{new Integer(algParams.getType())});
          }
        }
        return null;
    }

    /**
     * Factory method for selecting the Checksum and Sealing
     * parameters. A protocol of 0 derives them from the encryption
     * type of the key; otherwise the protocol itself is the type.
     */
    static Krb5Context selectAlgorithm(int protocol, EncryptionKey key2)
           throws GSSException {

        Krb5Context algParams = null;

        // A QOP of 0 lets the key decide: key type 16 yields Krb5Context(5, 8), a type accepted by
        // EncryptedData.isRc4HMacEncType yields (4, 7), and any other type yields (2, 6).
        if (protocol == 0) {
           // Only this branch reads the key; with a nonzero protocol a null key gets past this
           // method and is caught later in the GSSToken constructor.
           if (key2 == null) {
               I18NException.throwGSSException(GSSException.FAILURE,
                                               0, messages3[11]);
           }
           int keyType = key2.getEType();
           if (keyType == 16) {
               algParams = new Krb5Context(5, 8);
           } else if (EncryptedData.isRc4HMacEncType(keyType)) {
               algParams = new Krb5Context(4, 7);
           } else {
               algParams = new Krb5Context(2, 6);
           }

           debug2.out(6, messages3[13] + algParams
                  + messages3[10] + keyType);
           return algParams;
        }

        // A nonzero protocol becomes the type directly and uses the same size pairs as the key
        // branch: 5 gives 8, 2 gives 6, 4 gives 7; for example, protocol 4 gives Krb5Context(4,
        // 7).
        int subkeySize = 0;

        // subkey size depends on the seal type
        if (protocol == 5) {
            subkeySize = 8;
        } else if (protocol == 2) {
            subkeySize = 6;
        } else if (protocol == 4) {
            subkeySize = 7;
        } else {
           // Any other nonzero QOP is rejected with BAD_QOP, carrying the value.
           I18NException.throwGSSException(GSSException.BAD_QOP, 0,
                   messages3[12],
                   new Integer[] {new Integer(protocol)});
        }

        algParams = new Krb5Context(protocol, subkeySize);

        debug2.out(6, messages3[9] + algParams);

        return algParams;
    }

    private static Krb5Context selectAlgorithmFromProp(MessageProp msgProp,
                                                       EncryptionKey key2)
        throws GSSException {

        // A missing MessageProp is rejected before its QOP is read.
        if (msgProp == null) {
            I18NException.throwGSSException(GSSException.BAD_QOP, 0,
                    messages3[8]);
        }

        int protocol = msgProp.getQOP();

        // select encryption algorithm and obtain its header block
        return selectAlgorithm(protocol, key2);
    }

    protected GSSToken(int mode,
        MessageProp msgProp,
        int seqNumber,
        boolean isSender,
        EncryptionKey key2,
        Krb5Context algParams)
        throws GSSException {

        // Modes outside 1 to 3 are rejected; the getters later test the stored mode for 3.
        if (!((mode >= 1) && (mode <= 3))) {
           I18NException.throwGSSException(GSSException.FAILURE, 0,
                    messages3[16], new Integer[] {new Integer(mode)});
        } else {
            this.mode = mode;
        }
        // Cleared here so this constructor leaves no payload or trailer; the eight-argument
        // constructor overwrites both afterwards.
        this.payload = null;
        this.trailer = null;

        if (key2 == null)
            I18NException.throwGSSException(GSSException.FAILURE,
                 0, messages3[14]);

        if (msgProp == null) {
                I18NException.throwGSSException(GSSException.BAD_QOP, 0,
                        messages3[17]);
            }

        if (algParams == null) {
                I18NException.throwGSSException(GSSException.BAD_QOP, 0,
                        messages3[15]);
            }

            this.msgProp = msgProp;
            this.algParams = algParams;
            this.sequenceNumber = seqNumber;
            this.confidential = isSender;
            this.key2 = key2;
    }
    protected GSSToken(int mode,
                       MessageProp msgProp,
                       int seqNumber,
                       boolean isSender,
                       EncryptionKey key2,
                       byte[] payload, 
                       byte[] trailer,
                       Krb5Context algParams)
        throws GSSException {
        // All validation runs first, then the given arrays are attached as references, not copies.
        this(mode, msgProp, seqNumber, isSender, key2, algParams);
        this.payload = payload;
        this.trailer = trailer;
    }

    /**
     * Builds the portion of the per message token upto
     * and including the Filler field.
     */
    protected byte[] buildToken() throws GSSException {
        // The layout is tokenId, then the context's algorithm header, then filler; with a two-byte
        // algorithm header the result is 2 + 2 + 4 = 8 bytes, the length parseHeader treats as the
        // header.
        int len = tokenId.length;

        byte[] ret = algParams.getAlgorithmHeader();
        byte[] retVal = new byte[len + ret.length + filler.length];

        System.arraycopy(tokenId, 0, retVal, 0, tokenId.length);
        System.arraycopy(ret, 0, retVal, tokenId.length, ret.length);
        System.arraycopy(filler, 0, retVal, tokenId.length + ret.length,
               filler.length);

        return retVal;
    }

    abstract void processData(byte[] inBuf, int offset, int len)
        throws GSSException;

    protected void writeToken(
        ByteArrayOutputStream out)
        throws GSSException {

        // The stream is checked before buildToken runs, and only the header is written here, not
        // the payload or checksum.
        if (out == null)
            I18NException.throwIllegalArgumentException(messages3[3]);

        byte[] tokenHeader = buildToken();
        out.write(tokenHeader, 0, tokenHeader.length);
    }

    protected ParsedToken parseHeader(byte[] token) throws Exception {
        // the first 8 bytes (TOK_ID, SGN_ALG and filler) are kept whole
        byte[] header = new byte[8];
        // Offsets are token id at 0, SGN_ALG at 2, filler at 4, sequence number at 8 to 15 and
        // checksum from 16. A token shorter than 8 bytes makes this arraycopy throw
        // IndexOutOfBoundsException rather than a GSSException.
        System.arraycopy(token, 0, header, 0, 8);

        /* 2: TOK_ID */
        int index = 0;

        byte[] tmp = new byte[tokenId.length];
        System.arraycopy(token, index, tmp, 0, tokenId.length);
        index += tokenId.length;
        // A mismatch in either identifier byte marks the token as defective.
        if (!Arrays.equals(tmp, tokenId))
            I18NException.throwGSSException(GSSException.DEFECTIVE_TOKEN,
                    0, messages3[1]);

        /* 2: SGN_ALG */
        tmp = new byte[2];
        System.arraycopy(token, index, tmp, 0, 2);
        index += 2;

        int sgnAlg = 0;
        // readIdFromBytes turns the two SGN_ALG bytes into the algorithm number that chooses the
        // checksum length below.
        sgnAlg = Krb5Context.readIdFromBytes(tmp);

        /* 4: filler, skipped */
        index += filler.length;

        /* 8 */
        byte[] seqNumberBytes = new byte[8];
        // A token shorter than 16 bytes fails here with IndexOutOfBoundsException, because the
        // explicit length check comes only after this copy.
        System.arraycopy(token, index, seqNumberBytes, 0, 8);
        index += 8;

        /* 8 or 20: SGN_CKSUM */
        int len = 0;
        // Algorithm 5 carries a 20-byte checksum and the others carry 8; so with sgnAlg 5 the
        // token must hold at least 16 + 20 = 36 bytes, otherwise at least 24.
        if (sgnAlg == 5) {
            len = 20;
        } else {
            len = 8;
        }

        // Bytes after the checksum are left unread; only this end position is checked explicitly.
        if (index + len > token.length) {
           I18NException.throwGSSException(GSSException.FAILURE, 0,
                    messages3[2]);
        }

        tmp = new byte[len];
        System.arraycopy(token, index, tmp, 0, tmp.length);
        index += tmp.length;

        // The returned header still contains the raw filler bytes, because only the token
        // identifier was verified.
        ParsedToken parsedToken = new ParsedToken(sgnAlg, header, seqNumberBytes, tmp);
        return parsedToken;
    }

    abstract byte[] getChecksum() throws GSSException;

    byte[] getPayload() throws GSSException {
        // Only mode 3 exposes the payload; any other mode is reported as UNAVAILABLE with the mode
        // as its argument.
        if (mode == 3)
            return payload;
        I18NException.throwGSSException(GSSException.UNAVAILABLE, 0,
                messages3[0],
                new Integer[] {new Integer(mode)});
        return null;
    }

    int getSequenceNumber() {
        return sequenceNumber;
    }

    MessageProp getMessageProp() {
        return msgProp;
    }

    byte[] getTrailer() throws GSSException {
        // Uses the same mode-3 gate as getPayload, with its own message.
        if (mode == 3)
            return trailer;
        I18NException.throwGSSException(GSSException.UNAVAILABLE, 0,
                messages3[4],
                new Integer[] {new Integer(mode)});

        return null;
    }

    int getSealAlgorithm() throws GSSException {
        // Returns the context type that the factories switched on, and -1 only if the exception
        // helper returns.
        if (mode == 3)
            return algParams.getType();
        I18NException.throwGSSException(GSSException.UNAVAILABLE, 0,
                messages3[6],
                new Integer[] {new Integer(mode)});

        return -1;
    }
}
