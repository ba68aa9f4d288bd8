/*
 * Builds and parses the wrap tokens of this Kerberos mechanism. The static factories turn a
 * MessageProp's QOP and an EncryptionKey into a Krb5Context through selectAlgorithm, then pick a
 * concrete subclass by that context's sign algorithm, for either a byte array or a stream. The
 * constructor validates the mode, message properties, context and key and stores them in protected
 * fields that getHeader reads later, so a token built with the no-argument constructor has none of
 * them set. parseToken splits received bytes into header, sequence number, checksum and data using
 * the same fixed layout that getHeader writes.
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

abstract class WrapToken extends Krb5MechToken {

    // fields
    protected int mode;
    /**
     * Stored unchanged from the constructor argument; the factories pass their keyUsage value into
     * this position.
     */
    protected int sequenceNumber = 0;
    protected Krb5Context algorithm = null;
    protected MessageProp messageProp = null;
    protected boolean confidential = true;
    /**
     * Key given to the constructor, which rejects null.
     */
    protected EncryptionKey key4 = null;
    /**
     * Not read or written by any method shown here.
     */
    protected byte[] pendingToken = null;

    /**
     * Initializes the elements common to all wrap tokens.
     */
    protected WrapToken(int mode, MessageProp msgProp, int sequenceNumber,
            boolean confidential, EncryptionKey key, Krb5Context alg)
            throws GSSException {

        // Set the mode specifier
        switch (mode) {
        // Only modes 1, 2 and 3 are accepted; any other value raises FAILURE with the mode as the
        // message argument.
        case 1:
        case 2:
        case 3:
            this.mode = mode;
            break;
        default:
            I18NException.throwGSSException(
                    GSSException.FAILURE, 0,
                    errorMessages[3],
                    new Integer[] { new Integer(mode) });
            break;
        }
        // All three null checks run before any field is set, so a failed construction leaves no
        // partly filled token.
        if (msgProp == null)
            I18NException.throwGSSException(GSSException.BAD_QOP, 0,
                    errorMessages[2]);
        if (alg == null)
            I18NException.throwGSSException(GSSException.BAD_QOP, 0,
                    errorMessages[0]);
        if (key == null)
            I18NException.throwGSSException(GSSException.FAILURE, 0,
                    errorMessages[1]);
        messageProp = msgProp;
        algorithm = alg;
        this.sequenceNumber = sequenceNumber;
        this.confidential = confidential;
        key4 = key;
    }

    /**
     * Leaves mode at zero and the other fields at their declared defaults, so getHeader would fail
     * on the null algorithm and messageProp.
     */
    protected WrapToken() {
    }

    // constants
    protected static final byte[] tokenId = { 0x02, 0x01 };
    /**
     * Two 0xFF bytes close the 8-byte header; parseToken skips them without checking their value.
     */
    protected static final byte[] filler = { -1, -1 }; // 0xFFFF
    /**
     * Written in place of the seal algorithm when the message properties ask for no privacy.
     */
    protected static final byte[] noSealAlgorithm = { -1, -1 }; // 0xFFFF

    private static Debug debug3 = new Debug();

    /**
     * Creates a wrap token from a byte array, choosing the token class by the
     * sign algorithm selected for the message properties and key.
     */
    static WrapToken fromBytes(int mode, byte bytes[], int bytesOffset,
            int bytesLen, MessageProp msgProp, int keyUsage,
            boolean requestConf, EncryptionKey key) throws GSSException {
        WrapToken wrapToken = null;
        Krb5Context alg = selectAlgorithmForProp(msgProp, key);
        // Sign algorithms 6, 8 and 9 share one byte-array class and 7 uses its own; any other
        // value raises BAD_QOP.
        switch (alg.getSignAlgorithm()) {
        case 6:
            wrapToken = new ByteArrayWrapToken(mode, bytes, bytesOffset,
                    bytesLen, msgProp, keyUsage, requestConf, key, alg);
            break;
        case 7:
            wrapToken = new WrapToken2(mode, bytes, bytesOffset, bytesLen,
                    msgProp, keyUsage, requestConf, key, alg);
            break;
        case 8:
        case 9:
            wrapToken = new ByteArrayWrapToken(mode, bytes, bytesOffset,
                    bytesLen, msgProp, keyUsage, requestConf, key, alg);
            break;
        default:
            I18NException.throwGSSException(
                    GSSException.BAD_QOP,
                    0,
                    errorMessages[21],
                    new Integer[] { new Integer(alg.getSignAlgorithm()) });
        }
        return wrapToken;
    }

    /**
     * Creates a wrap token from an input stream, choosing the token class by
     * the sign algorithm selected for the message properties and key.
     */
    static WrapToken fromStream(int mode, InputStream in,
            MessageProp msgProp, int keyUsage, boolean requestConf,
            EncryptionKey key) throws GSSException {
        WrapToken wrapToken = null;
        Krb5Context alg = selectAlgorithmForProp(msgProp, key);
        // Uses the same choice as fromBytes, but with the stream-reading counterparts of each
        // class.
        switch (alg.getSignAlgorithm()) {
        case 6:
            wrapToken = new InputStreamWrapToken(mode, in, msgProp,
                    keyUsage, requestConf, key, alg);
            break;
        case 7:
            wrapToken = new StreamWrapToken(mode, in, msgProp, keyUsage,
                    requestConf, key, alg);
            break;
        case 8:
        case 9:
            wrapToken = new InputStreamWrapToken(mode, in, msgProp,
                    keyUsage, requestConf, key, alg);
            break;
        default:
            I18NException.throwGSSException(
                    GSSException.BAD_QOP,
                    0,
                    errorMessages[19],
                    new Integer[] { new Integer(alg.getSignAlgorithm()) });
        }
        return wrapToken;
    }

    /**
     * Selects the seal and sign algorithms for a QOP. QOP 0 picks both from
     * the encryption type of the key, which must then be given; QOP 9 picks
     * only the seal algorithm that way.
     */
    static Krb5Context selectAlgorithm(int qop, EncryptionKey key)
            throws GSSException {
        Krb5Context alg = null;
        int alg1 = 0;
        
        // QOP 0 means the default: the key's encryption type decides, for example etype 16 gives
        // Krb5Context(5, 8), an RC4-HMAC type gives (4, 7) and any other gives (2, 6).
        if ( qop == 0) {
            if (key == null)
                I18NException.throwGSSException(GSSException.FAILURE, 0,
                        errorMessages[6]);
            int e = key.getEType();
            if(e == 16) {
            	alg = new Krb5Context(5, 8);
            } 
            else if(EncryptedData.isRc4HMacEncType(e)) {
            	alg = new Krb5Context(4, 7);
            } 
            else {
            	alg = new Krb5Context(2, 6);
            }
            debug3.out(6,
                    errorMessages[4] + alg
                            + errorMessages[7]
                            + e);
        } else {
        	// For a nonzero QOP the QOP itself becomes the second constructor argument and only
        	// the first is chosen, so QOP 7 gives Krb5Context(4, 7).
        	if (qop == 8)
        		alg1 = 5;
        	else if (qop == 6)
        		alg1 = 2;
        	else if (qop == 7)
        		alg1 = 4;
        	else if ( qop == 9 ) {
                // QOP 9 reads the key's encryption type just as QOP 0 does, so an RC4-HMAC key
                // gives Krb5Context(4, 9).
                int e = key.getEType();
             if(e == 16)
                alg1 = 5;
             else if(EncryptedData.isRc4HMacEncType(e)) {
                alg1 = 4;
            } else {
                alg1 = 2;
            }
        	} else {
        		// QOP values other than 0, 6, 7, 8 and 9 raise BAD_QOP with the QOP as the message
        		// argument.
        		I18NException.throwGSSException(GSSException.BAD_QOP, 0,
                        errorMessages[8], new Integer[] {new Integer(qop)});
        	}
            alg = new Krb5Context(alg1, qop);
            debug3.out(6,
                    errorMessages[5] + alg);
        }
        return alg;
    }

    /**
     * Selects an algorithm based on the QOP specifier and an encryption key.
     */
    private static Krb5Context selectAlgorithmForProp(MessageProp msgProp,
            EncryptionKey key) throws GSSException {
        // Checked here because selectAlgorithm cannot read a QOP from a null MessageProp.
        if (msgProp == null)
            I18NException.throwGSSException(GSSException.BAD_QOP, 0,
                    errorMessages[9]);
        return selectAlgorithm(msgProp.getQOP(), key);
    }

    /**
     * Returns the 8 header bytes of the token: the token id, the sign
     * algorithm, the seal algorithm (or none without privacy) and the filler.
     */
    protected byte[] getHeader() throws GSSException {
        // Two id bytes, two sign bytes, two seal bytes and two filler bytes make 8; the length
        // check only fails if a constant array changes size.
        byte[] temp = new byte[tokenId.length + 2 + 2
                + filler.length];
        if (temp.length != 8)
            I18NException.throwGSSException(GSSException.FAILURE, 0,
                    errorMessages[20],
                    new Integer[] { new Integer(temp.length),
                            new Integer(8) });
        int offset = 0;
        System.arraycopy(tokenId, 0, temp, 0, tokenId.length);
        offset += tokenId.length;
        // Both algorithm byte arrays are copied at their own length, so each must be 2 bytes to
        // keep the filler at offsets 6 and 7.
        byte[] sgnAlg = algorithm.getSignAlgorithmBytes();
        System.arraycopy(sgnAlg, 0, temp, offset, sgnAlg.length);
        offset += sgnAlg.length;
        // Privacy is read from the current MessageProp each time, so the header follows any change
        // to it after construction.
        byte[] sealAlg = (messageProp.getPrivacy() ? algorithm.getSealAlgorithmBytes()
                : noSealAlgorithm);
        System.arraycopy(sealAlg, 0, temp, offset, sealAlg.length);
        offset += sealAlg.length;
        System.arraycopy(filler, 0, temp, offset, filler.length);
        return temp;
    }

    /** Writes the header to an output stream. */
    protected void writeHeader(ByteArrayOutputStream out)
            throws GSSException {
        if (out == null)
            I18NException
                    .throwIllegalArgumentException(errorMessages[18]);
        byte[] buf = getHeader();
        // Writes all 8 header bytes at the stream's current end, before any body the caller
        // appends.
        out.write(buf, 0, buf.length);
    }

    /**
     * Parses the bytes of a token into its header fields, sequence number,
     * checksum and data.
     */
    protected ParsedToken2 parseToken(byte bytes[]) throws Exception {
        if (bytes == null)
            I18NException.throwGSSException(GSSException.DEFECTIVE_TOKEN, 0,
                    errorMessages[16]);
        // The raw header is kept whole so callers can reuse it later, apart from the fields parsed
        // out of it below.
        byte[] header = new byte[8];
        System.arraycopy(bytes, 0, header, 0, 8);
        int offset = 0;
        byte[] tempTokenId = new byte[tokenId.length];
        System.arraycopy(bytes, offset, tempTokenId, 0, tokenId.length);
        debug3.out(10, errorMessages[15]);
        debug3.out(10, tempTokenId);
        // Any first two bytes other than 0x02 0x01 make the token DEFECTIVE_TOKEN, with both byte
        // values in the message.
        if (!Arrays.equals(tempTokenId, tokenId))
            I18NException.throwGSSException(
                    GSSException.DEFECTIVE_TOKEN,
                    0,
                    errorMessages[17],
                    new String[] { Byte.toString(tempTokenId[0])
                            + Byte.toString(tempTokenId[1]) });
        offset += tokenId.length;
        byte[] signAlgorithmsStr = new byte[2];
        System.arraycopy(bytes, offset, signAlgorithmsStr, 0, 2);
        int signAlgorithm = Krb5Context.parseSignAlgorithm(signAlgorithmsStr);
        debug3.out(10,
                errorMessages[10] + signAlgorithm);
        offset += 2;
        byte[] sealAlgorithmsStr = new byte[2];
        System.arraycopy(bytes, offset, sealAlgorithmsStr, 0, 2);
        int sealAlgorithm = Krb5Context.parseSealAlgorithm(sealAlgorithmsStr);
        debug3.out(10, errorMessages[11]
                + sealAlgorithm);
        offset += 2;
        // Offset is now 8: the filler is skipped, and the 8-byte sequence number starts there.
        offset += filler.length;
        byte[] sequenceNumber = new byte[8];
        System.arraycopy(bytes, offset, sequenceNumber, 0, 8);
        debug3.out(10, errorMessages[14]);
        debug3.out(10, sequenceNumber);
        offset += 8;
        // Checksum length comes from the parsed algorithms: seal 8 gives 20 bytes, seal 9 with
        // sign 5 gives 20, and every other case gives 8.
        int checksumSize = 8;
        if (sealAlgorithm == 8)
            checksumSize = 20;
        	else if (sealAlgorithm == 9) {
			if (signAlgorithm == 5)
				checksumSize = 20;
			else
				checksumSize = 8;
		}
        byte[] checksum = new byte[checksumSize];
        System.arraycopy(bytes, offset, checksum, 0, checksumSize);
        debug3.out(10, errorMessages[13]);
        debug3.out(10, checksum);
        offset += checksumSize;
        // The rest is data: after 8 header, 8 sequence and 8 checksum bytes, a 40-byte token
        // leaves 16 data bytes; with a 20-byte checksum the data starts at offset 36.
        byte[] data = new byte[bytes.length - offset];
        System.arraycopy(bytes, offset, data, 0, data.length);
        debug3.out(10, errorMessages[12]);
        debug3.out(10, data);
        // Algorithms are passed as parsed numbers, while the header, sequence number, checksum and
        // data are the copies made above.
        ParsedToken2 parsedToken = new ParsedToken2(signAlgorithm,
                sealAlgorithm, header, sequenceNumber, checksum, data);
        return parsedToken;
    }

    /** Returns the checksum bytes of this token. */
    abstract byte[] getChecksum() throws GSSException;

    /**
     * Returns the value passed to the constructor, or zero for a token built with no arguments.
     */
    int getSequenceNumber() {
        return sequenceNumber;
    }

    /** Reverses the XOR masking of the message strings. */
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            // The mask repeats every five characters, so running this routine on its own output
            // returns the input string.
            switch (i % 5) {
            case 0:
                mask = 56;
                break;
            case 1:
                mask = 72;
                break;
            case 2:
                mask = 66;
                break;
            case 3:
                mask = 24;
                break;
            default:
                mask = 25;
                break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        // Interned so equal results share one String instance.
        return new String(chars).intern();
    }

    /**
     * Each message is fixed when the class loads and is found by its position, which the call
     * sites above give as literal indices.
     */
    private static final String errorMessages[] = new String[] {
            /* 0 */decode(""), /* 1 */decode(""), /* 2 */decode(""),
            /* 3 */decode(""), /* 4 */decode(""), /* 5 */decode(""),
            /* 6 */decode(""), /* 7 */decode(""), /* 8 */decode(""),
            /* 9 */decode(""), /* 10 */decode(""), /* 11 */decode(""),
            /* 12 */decode(""), /* 13 */decode(""), /* 14 */decode(""),
            /* 15 */decode(""), /* 16 */decode(""), /* 17 */decode(""),
            /* 18 */decode(""), /* 19 */decode(""), /* 20 */decode(""),
            /* 21 */decode("") };
}
