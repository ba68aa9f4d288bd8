/*
 * Builds and reads the fixed header of wrap tokens, and picks the concrete token class from the
 * key's encryption type. The two factory methods switch on key type 17 or 18 and construct one of
 * four subclasses: one pair for byte arrays and one for input streams. Any other type is reported
 * as a bad quality of protection. The shared constructor checks the mode, key and message
 * properties and stores them in protected fields. parseHeader also replaces the flags field with
 * the flags octet it reads. Checksums over data and header go through checksum, which hands the
 * work to computeChecksum and Checksum2.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Arrays;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

/**
 * Base class for wrap tokens whose 16-octet header is made of the
 * token id (04 04), one flags octet, five filler octets (0xFF) and an
 * eight-octet sequence number.
 * <p>
 * Key type 17 (aes128-cts-hmac-sha1-96) and key type 18
 * (aes256-cts-hmac-sha1-96) are handled by separate sub-classes.
 */
abstract class WrapToken2 extends Krb5MechBase {

    /**
     * Two-octet token id, written first by buildHeader and compared byte for byte by parseHeader.
     */
    protected static final byte [] tokenId = { (byte) 0x04, (byte) 0x04 };
    /**
     * Flags for the header. It stays a single zero octet unless the constructor gets non-null
     * flags or parseHeader reads a token. buildHeader copies its whole length, so a longer array
     * makes a longer header.
     */
    protected byte [] flags = { (byte) 0x0 };
    /**
     * Five 0xFF octets placed after the flags; parseHeader skips this many octets without checking
     * their values.
     */
    protected static final byte [] filler = { (byte) 0xFF, (byte) 0xFF,
                                              (byte) 0xFF, (byte) 0xFF,
                                              (byte) 0xFF };
    /**
     * Sequence number given at construction and returned unchanged by getSequenceNumber.
     */
    protected int sequenceNumber = 0;
    /**
     * One of 1, 2 or 3, as checked by the constructor. 3 is stream mode, the only mode in which
     * the data header and trailer can be read.
     */
    protected int mode;
    protected MessageProp messageProp;
    protected EncryptionKey key;
    /**
     * Defaults to true, but the constructor overwrites it with its argument.
     */
    protected boolean confidential = true;
    protected byte [] dataHeader = null; // optional data header for stream mode
    protected byte [] dataTrailer = null; // optional data trailer for stream mode
    /**
     * Texts for error and debug messages, filled once by the static block; the code refers to them
     * only by index.
     */
    private static final String[] messages;

    // Message texts are stored XOR-masked and unmasked when the class is loaded.
    static {
        String[] encoded = { "", "", "", "", "", "", "", "", "",
                             "", "", "", "", "", "", "", "" };
        messages = new String[encoded.length];
        // Entries are unmasked in order, so messages keeps the same indices as the encoded array.
        for (int i = 0; i < encoded.length; i++) {
            messages[i] = decode(encoded[i]);
        }
    }

    /**
     * Applies a per-character XOR whose mask repeats every five positions, so the character at
     * index 7 uses the mask for 7 % 5 = 2, which is 46. XOR is its own inverse, so running the
     * same masks over the output restores the input, and the length never changes.
     */
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 5) {
            case 0:
                mask = 117;
                break;
            case 1:
                mask = 122;
                break;
            case 2:
                mask = 46;
                break;
            case 3:
                mask = 53;
                break;
            default:
                mask = 87;
                break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        // Interning returns the canonical String instance, so equal texts share one object.
        return new String(chars).intern();
    }

    /**
     * Picks the array-based token class from the key's encryption type. The key must be non-null,
     * because getEType is called on it before any check. Type 17 gives KerberosWrapToken and type
     * 18 gives Krb5WrapToken, with all arguments passed through unchanged.
     */
    static WrapToken2 createToken(int mode,
                                  byte [] data,
                                  int dataOffset,
                                  int dataLength,
                                  MessageProp messageProp,
                                  int sequenceNumber,
                                  boolean confidential,
                                  EncryptionKey key,
                                  byte [] flags)
         throws GSSException {
        int eType = key.getEType();
        switch (eType) {
        case 17: // aes128-cts-hmac-sha1-96
            return new KerberosWrapToken(mode,
                                         data,
                                         dataOffset,
                                         dataLength,
                                         messageProp,
                                         sequenceNumber,
                                         confidential,
                                         key,
                                         flags);
        case 18: // aes256-cts-hmac-sha1-96
            return new Krb5WrapToken(mode,
                                     data,
                                     dataOffset,
                                     dataLength,
                                     messageProp,
                                     sequenceNumber,
                                     confidential,
                                     key,
                                     flags);
        default:
            // Any other encryption type is reported as BAD_QOP with the type number as the message
            // argument; the null return is reached only if that call returns.
            I18NException.throwGSSException(GSSException.BAD_QOP, 0,
                                            messages[8],
                                            new Integer[] { new Integer(eType) });
            return null;
        }
    }

    /**
     * Same dispatch as createToken, but for tokens read from an InputStream: type 17 gives
     * StreamWrapToken2 and type 18 gives Krb5StreamWrapToken.
     */
    static WrapToken2 createStreamToken(int mode,
                                        InputStream data,
                                        MessageProp messageProp,
                                        int sequenceNumber,
                                        boolean confidential,
                                        EncryptionKey key,
                                        byte [] flags)
         throws GSSException {
        int eType = key.getEType();
        switch (eType) {
        case 17: // aes128-cts-hmac-sha1-96
            return new StreamWrapToken2(mode,
                                        data,
                                        messageProp,
                                        sequenceNumber,
                                        confidential,
                                        key,
                                        flags);
        case 18: // aes256-cts-hmac-sha1-96
            return new Krb5StreamWrapToken(mode,
                                           data,
                                           messageProp,
                                           sequenceNumber,
                                           confidential,
                                           key,
                                           flags);
        default:
            I18NException.throwGSSException(GSSException.BAD_QOP, 0,
                                            messages[4],
                                            new Integer[] { new Integer(eType) });
            return null;
        }
    }

    /**
     * Validates before storing. A mode outside 1 to 3 is a FAILURE carrying the mode, a null key
     * is a FAILURE, and null message properties are BAD_QOP.
     */
    protected WrapToken2(int mode,
                         MessageProp messageProp,
                         int sequenceNumber,
                         boolean confidential,
                         EncryptionKey key,
                         byte [] flags)
         throws GSSException {

        // Confirm we have a valid mode.
        if (mode != 1 &&
            mode != 2 &&
            mode != 3) {
            I18NException.throwGSSException(GSSException.FAILURE, 0,
                                            messages[3],
                                            new Integer[] { new Integer(mode) });
        } else {
            this.mode = mode;
        }

        if (key == null) {
            I18NException.throwGSSException(GSSException.FAILURE, 0,
                                            messages[1]);
        }

        // Make sure message properties were given.
        if (messageProp == null) {
            I18NException.throwGSSException(GSSException.BAD_QOP, 0,
                                            messages[2]);
        }
        this.messageProp = messageProp;
        this.sequenceNumber = sequenceNumber;
        this.confidential = confidential;
        this.key = key;
        // A null flags argument keeps the default single zero octet rather than storing null, so
        // buildHeader has an array to copy.
        if (flags != null) {
            this.flags = flags;
        }
    }

    /**
     * Adds the optional stream-mode data header and trailer after the shared checks; both may be
     * null and are stored as given.
     */
    protected WrapToken2(int mode,
                         MessageProp messageProp,
                         int sequenceNumber,
                         boolean confidential,
                         EncryptionKey key,
                         byte [] dataHeader,
                         byte [] dataTrailer,
                         byte [] flags)
         throws GSSException {
        this(mode, messageProp, sequenceNumber, confidential, key, flags);
        this.dataHeader = dataHeader;
        this.dataTrailer = dataTrailer;
    }

    /**
     * Builds a binary array of the header of this token.
     */
    protected byte [] buildHeader() throws GSSException {
        // Create the GSS-API token header.
        byte [] header = new byte[tokenId.length + flags.length + filler.length];
        // Copies the token id, flags and filler back to back. With the default one-octet flags the
        // header is 2 + 1 + 5 = 8 octets, and no sequence number is appended here.
        System.arraycopy(tokenId, 0, header, 0, tokenId.length);
        System.arraycopy(flags, 0, header, tokenId.length, flags.length);
        System.arraycopy(filler, 0, header,
                         tokenId.length + flags.length,
                         filler.length);
        return header;
    }

    protected void writeHeader(ByteArrayOutputStream out)
         throws GSSException {
        // A null stream is rejected before the header is built.
        if (out == null) I18NException.throwIllegalArgumentException(messages[5]);
        byte[] header = buildHeader();
        out.write(header, 0, header.length);
    }

    /**
     * Reads a received token in a fixed layout: id at offsets 0-1, flags at 2, filler at 3-7,
     * sequence number at 8-15 and the checksum from 16. The input must hold at least 16 octets, or
     * the first arraycopy throws IndexOutOfBoundsException.
     */
    protected DecryptedToken parseHeader(byte [] inToken)
         throws Exception {

        // Keep a copy of the 16-octet token header.
        byte [] token = new byte[16];
        System.arraycopy(inToken, 0, token, 0, 16);
        int offset = 0;

        // Make sure the token id is correct (04 04).
        byte [] tokId = new byte[tokenId.length];
        System.arraycopy(inToken, offset, tokId, 0, tokenId.length);
        if (Arrays.equals(tokId, tokenId) == false) {
            I18NException.throwGSSException(GSSException.DEFECTIVE_TOKEN, 0,
                                            messages[6]);
        }
        offset += tokId.length;

        byte[] aFlags = new byte[1];
        System.arraycopy(inToken, offset, aFlags, 0, 1);
        offset++;
        // The parsed flags replace this token's flags field, so a later buildHeader on the same
        // object uses the received octet.
        flags = aFlags; // save the flags off

        // Skip over the filler.
        offset += filler.length;

        // Get the eight bytes of the sequence number.
        byte [] seq = new byte[8];
        System.arraycopy(inToken, offset, seq, 0, 8);
        offset += seq.length;

        // The checksum length follows the key type: 12 octets for types 17 and 18, and 8 for any
        // other. A type-17 token therefore needs at least 16 + 12 = 28 octets to pass the length
        // check below.
        int eType = key.getEType();
        int checksumLen = 8;
        switch (eType) {
        case 17:
        case 18:
            // HMAC-SHA1-96 checksums are 12 octets long.
            checksumLen = 12;
            break;
        default:
        }

        // Make sure we do not run off the end of the string.
        if ((offset + checksumLen) > inToken.length) {
            I18NException.throwGSSException(GSSException.FAILURE, 0,
                                            messages[7]);
        }

        byte [] checksum = new byte[checksumLen];
        System.arraycopy(inToken, offset, checksum, 0, checksumLen);
        offset += checksum.length;

        // The result carries the type, a copy of the first 16 octets, the sequence octets, the
        // checksum and the flags; octets after the checksum are not read here.
        return new DecryptedToken(eType, token, seq, checksum, flags);
    }


    /**
     * Only stream mode (3) exposes the data header, which may still be null; other modes report
     * UNAVAILABLE with the mode number.
     */
    byte [] getDataHeader() throws GSSException {
        if (mode == 3) { // stream mode
            return dataHeader;
        } else {
            I18NException.throwGSSException(GSSException.UNAVAILABLE, 0,
                                            messages[9],
                                            new Integer[] { new Integer(mode) });
            return null;
        }
    }

    int getSequenceNumber() {
        return sequenceNumber;
    }

    MessageProp getMessageProp() {
        return messageProp;
    }

    /**
     * Same rule as getDataHeader: the trailer is returned only in mode 3, otherwise UNAVAILABLE is
     * reported with the mode.
     */
    byte [] getDataTrailer() throws GSSException {
        if (mode == 3) { // stream mode
            return dataTrailer;
        } else {
            I18NException.throwGSSException(GSSException.UNAVAILABLE, 0,
                                            messages[0],
                                            new Integer[] { new Integer(mode) });
            return null;
        }
    }

    abstract void update(byte [] buffer, int bufStart, int bufSize) throws GSSException;

    abstract byte [] finish() throws GSSException;

    /**
     * Passes every argument unchanged to computeChecksum. Both methods are protected, so a
     * subclass may override either one.
     */
    protected byte [] checksum(byte [] data,
                               byte [] token,
                               EncryptionKey key,
                               int usage,
                               boolean confidential // 'true' for "sealed" token
                               )
         throws GSSException {
        return computeChecksum(data, token, key, usage, confidential);
    }

    /**
     * Builds a Checksum2 from the data, the token header, the key, the confidentiality flag and
     * the key usage, and returns its getChecksum result.
     */
    protected byte [] computeChecksum(byte [] data,
                                      byte [] token,
                                      EncryptionKey key,
                                      int usage,
                                      boolean confidential // 'true' for "sealed" token
                                      ) throws GSSException {
        // Compute the checksum over the data and the token header
        // with the given key and key usage.
        Checksum2 chksum = new Checksum2(data,
                                         token,
                                         key,
                                         confidential,
                                         usage);
        byte [] checksum = chksum.getChecksum();

        // At debug level 10 it logs the calling thread's name, the data, the header, the checksum
        // and the usage number. The checksum is returned whether or not logging is on.
        if (debug.on(10)) {
            debug.out(10, messages[16] + Thread.currentThread().getName() + messages[11]);
            debug.out(10, messages[12]);
            debug.out(10, data);
            debug.out(10, messages[15]);
            debug.out(10, token);
            debug.out(10, messages[10]);
            debug.out(10, checksum);
            debug.out(10, messages[13] + usage);
        }

        return checksum;
    }

}
