/*
 * Builds and reads the fixed 16-byte header of a Kerberos wrap token and computes its checksum, as
 * the shared base for the concrete wrap-token classes. The two static create methods pick a
 * subclass from the key's encryption type, one for byte arrays and one for streams, and reject
 * other types. Each instance carries a mode: 1 for a token being encoded, 2 for raw bytes to be
 * parsed, and 3 for a parsed token whose checksum, sealed data and payload may then be read. The
 * getters check that mode before returning anything. buildHeader and parseHeader share the layout
 * of token id, flags, filler and sequence bytes, and seal hands the header and payload to
 * ChecksumCalculator.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Arrays;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

abstract class AbstractWrapToken extends Krb5TokenSupport {
    /**
     * Two-byte identifier written at the start of every built header; parseHeader requires it at
     * the start of every token it reads.
     */
    protected static final byte[] tokenId = new byte[]{(byte) 0x04, (byte) 0x04};
    /**
     * One zero flag byte by default; a non-null flags argument to a constructor, setData or
     * parseHeader replaces it. buildHeader copies its whole length, so flags longer than five
     * bytes would not fit in the 16-byte header (2 + 5 + 5 + 4 = 16).
     */
    protected byte[] flags = new byte[]{(byte) 0x00};
    /**
     * Five 0xFF bytes placed between the flags and the sequence number; parseHeader skips over
     * them without checking their values.
     */
    protected static final byte[] filler = new byte[]{(byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF};
    protected int sequenceNumber;
    protected MessageProp messageProp;
    protected EncryptionKey key;
    protected boolean confidential = true;
    /**
     * Set, together with sealedData, only through the eight-argument constructor; getChecksum and
     * getSealedData hand them out in mode 3.
     */
    protected byte[] checksum = null;
    protected byte[] sealedData = null;
    /**
     * 1 for a token to encode, 2 for received bytes to parse, 3 for a parsed token; the
     * constructor rejects any other value.
     */
    protected int mode;
    private static final String[] messages;

    /**
     * Picks the in-memory subclass from the key's encryption type: 17 gives InboundWrapToken, 18
     * gives ByteArrayWrapToken, and any other type leads to a GSSException carrying that type.
     */
    static AbstractWrapToken create(int mode, byte[] data, int dataOffset, int dataLength, MessageProp prop, int sequenceNumber, boolean confidential, EncryptionKey key, byte[] flags) throws GSSException {
        int eType = key.getEType();
        switch (eType) {
            case 17:
                return new InboundWrapToken(mode, data, dataOffset, dataLength, prop, sequenceNumber, confidential, key, flags);
            case 18:
                return new ByteArrayWrapToken(mode, data, dataOffset, dataLength, prop, sequenceNumber, confidential, key, flags);
            default:
                I18NException.throwGSSException(14, 0, messages[0], new Integer[]{new Integer(eType)});
                // The null return follows the throwing helper so that the method compiles; null
                // comes back only if that helper returns instead of throwing.
                return null;
        }
    }

    /**
     * Stream counterpart of the factory above: the same type rule, but the subclasses it returns
     * read from the stream.
     */
    static AbstractWrapToken create(int mode, InputStream inStream, MessageProp prop, int sequenceNumber, boolean confidential, EncryptionKey key, byte[] flags) throws GSSException {
        int eType = key.getEType();
        switch (eType) {
            case 17:
                return new InboundStreamWrapToken(mode, inStream, prop, sequenceNumber, confidential, key, flags);
            case 18:
                return new StreamWrapToken(mode, inStream, prop, sequenceNumber, confidential, key, flags);
            default:
                I18NException.throwGSSException(14, 0, messages[2], new Integer[]{new Integer(eType)});
                return null;
        }
    }

    /**
     * Checks the mode, the key and the prop before storing anything. A null flags array leaves the
     * default single zero byte in place.
     */
    protected AbstractWrapToken(int mode, MessageProp prop, int sequenceNumber, boolean confidential, EncryptionKey key, byte[] flags) throws GSSException {
        if (mode == 1 || mode == 2 || mode == 3) {
            this.mode = mode;
        } else {
            I18NException.throwGSSException(11, 0, messages[5], new Integer[]{new Integer(mode)});
        }
        if (key == null) {
            I18NException.throwGSSException(11, 0, messages[3]);
        }
        if (prop == null) {
            I18NException.throwGSSException(14, 0, messages[4]);
        }
        this.messageProp = prop;
        this.sequenceNumber = sequenceNumber;
        this.confidential = confidential;
        this.key = key;
        if (flags != null) {
            this.flags = flags;
        }
    }

    protected AbstractWrapToken(int mode, MessageProp prop, int sequenceNumber, boolean confidential, EncryptionKey key, byte[] checksum, byte[] sealedData, byte[] flags) throws GSSException {
        this(mode, prop, sequenceNumber, confidential, key, flags);
        this.checksum = checksum;
        this.sealedData = sealedData;
    }

    /**
     * Places the token id at bytes 0–1 and the flags from byte 2, followed by the five filler
     * bytes and four sequence-number bytes from writeIntBE. With the default one-byte flags, these
     * fill bytes 0–11, so the sequence number lands in bytes 8–11 and bytes 12–15 stay zero.
     */
    protected byte[] buildHeader() throws GSSException {
        byte[] header = new byte[16];
        System.arraycopy(tokenId, 0, header, 0, tokenId.length);
        int start = 0 + tokenId.length;
        System.arraycopy(this.flags, 0, header, start, this.flags.length);
        start += this.flags.length;
        System.arraycopy(filler, 0, header, start, filler.length);
        start += filler.length;
        byte[] seq = new byte[4];
        writeIntBE(this.sequenceNumber, seq);
        System.arraycopy(seq, 0, header, start, seq.length);
        start += seq.length;
        return header;
    }

    /**
     * Appends only the built header. A null stream goes to the exception helper before any header
     * is built.
     */
    protected void writeTo(ByteArrayOutputStream os) throws GSSException {
        if (os == null) {
            I18NException.throwIllegalArgumentException(messages[8]);
        }
        byte[] header = buildHeader();
        os.write(header, 0, header.length);
    }

    /**
     * Reads fields at fixed offsets whatever length the flags had when the token was built: flags
     * from byte 2, eight sequence bytes from 8 to 15 (the four written by buildHeader plus the
     * four zero bytes after them), and the checksum from byte 16. A token shorter than 16 bytes
     * fails in the first copy with IndexOutOfBoundsException, not a GSSException.
     */
    protected ParsedHeader parseHeader(byte[] token) throws Exception {
        byte[] header = new byte[16];
        System.arraycopy(token, 0, header, 0, 16);
        int current = 0;
        byte[] byteID = new byte[tokenId.length];
        System.arraycopy(token, 0, byteID, 0, tokenId.length);
        if (!Arrays.equals(byteID, tokenId)) {
            I18NException.throwGSSException(10, 0, messages[6]);
        }
        current = 0 + tokenId.length;
        byte[] flags = new byte[1];
        System.arraycopy(token, current, flags, 0, flags.length);
        current += flags.length;
        // Side effect: the received flag byte replaces this instance's flags.
        this.flags = flags;
        current += filler.length;
        byte[] seqenceNumber = new byte[8];
        System.arraycopy(token, current, seqenceNumber, 0, 8);
        current += 8;
        // 12 bytes for types 17 and 18, 8 for any other type. With type 17 a token needs at least
        // 28 bytes, so a 20-byte token fails the check below because 16 + 12 > 20.
        int checksumSize = 0;
        int etype = this.key.getEType();
        if (etype == 17) {
            checksumSize = 12;
        } else if (etype == 18) {
            checksumSize = 12;
        } else {
            checksumSize = 8;
        }
        if (current + checksumSize > token.length) {
            I18NException.throwGSSException(11, 0, messages[7]);
        }
        byte[] checksum = new byte[checksumSize];
        System.arraycopy(token, current, checksum, 0, checksum.length);
        current += checksum.length;
        return new ParsedHeader(etype, header, seqenceNumber, checksum, flags);
    }

    /**
     * Only a mode-3 token returns its checksum; any other mode raises a GSSException that reports
     * the mode.
     */
    byte[] getChecksum() throws GSSException {
        if (this.mode != 3) {
            I18NException.throwGSSException(16, 0, messages[16], new Integer[]{new Integer(this.mode)});
        }
        return this.checksum;
    }

    int getSequenceNumber() {
        return this.sequenceNumber;
    }

    MessageProp getMessageProp() {
        return this.messageProp;
    }

    byte[] getSealedData() throws GSSException {
        if (this.mode != 3) {
            I18NException.throwGSSException(16, 0, messages[1], new Integer[]{new Integer(this.mode)});
        }
        return this.sealedData;
    }

    abstract void verify(byte[] token, int offset, int length) throws GSSException;

    abstract byte[] getPayload() throws GSSException;

    /**
     * Delegates to sealWithKey with the same key, so a subclass that overrides seal can supply a
     * different key.
     */
    protected byte[] seal(byte[] header, byte[] payload, EncryptionKey encryptionKey, int keyUsage, boolean initiator) throws GSSException {
        return sealWithKey(header, payload, encryptionKey, keyUsage, initiator);
    }

    /**
     * Returns only the checksum that ChecksumCalculator derives from the header and payload under
     * the given key usage and initiator flag; this method neither encrypts nor copies the payload.
     * Debug level 10 dumps the header, payload, checksum and key usage.
     */
    protected byte[] sealWithKey(byte[] header, byte[] payload, EncryptionKey sgnKey, int keyUsage, boolean initiator) throws GSSException {
        byte[] chksum = new ChecksumCalculator(header, payload, sgnKey, initiator, keyUsage).calculate();
        if (Debug.on(10)) {
            Debug.out(10, messages[14] + Thread.currentThread().getName() + messages[15]);
            Debug.out(10, messages[9]);
            Debug.out(10, header);
            Debug.out(10, messages[10]);
            Debug.out(10, payload);
            Debug.out(10, messages[11]);
            Debug.out(10, chksum);
            Debug.out(10, messages[12] + keyUsage);
            Debug.out(10, messages[13]);
        }
        return chksum;
    }

    static {
        // message keys are stored masked and unmasked once when the class loads
        String[] masked = new String[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
        // Each masked key is turned back into text by XOR with one of five mask values, chosen by
        // character position modulo 5, and the result is interned.
        String[] unmasked = new String[masked.length];
        for (int index = 0; index < masked.length; index++) {
            char[] chars = masked[index].toCharArray();
            int position = 0;
            do {
                int mask;
                switch (position % 5) {
                    case 0:
                        mask = 34;
                        break;
                    case 1:
                        mask = 32;
                        break;
                    case 2:
                        mask = 77;
                        break;
                    case 3:
                        mask = 107;
                        break;
                    default:
                        mask = 61;
                        break;
                }
                chars[position] = (char) (chars[position] ^ mask);
                position++;
            } while (position < chars.length);
            unmasked[index] = new String(chars).intern();
        }
        messages = unmasked;
    }
}
