/*
 * Wrap-token subclass that AbstractWrapToken.create picks for encryption type 17; it holds the
 * whole token in memory. In mode 1, encode writes the built header followed by the checksum from
 * seal. In mode 2, parse reads the header and sequence number from the held bytes and returns a
 * new mode-3 instance over the same bytes. On that mode-3 instance, getPayload returns a copy of
 * the bytes and verify recomputes a checksum over bytes the caller passes in and compares it.
 * setData reduces the caller's slice so that the offset is 0 once construction ends.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

class InboundWrapToken extends AbstractWrapToken {
    /**
     * Token bytes, starting at offset 0 once setData has run: either the caller's own array, which
     * the token then shares, or a copy of the requested slice.
     */
    private byte[] data;
    private int offset;
    private int length;
    /**
     * Filled only in mode 3, as a separate copy of length bytes from data.
     */
    private byte[] payload;
    private static final String[] tokenMessages;

    protected InboundWrapToken(int mode, byte[] data, int dataOffset, int dataLength, MessageProp prop, int sequenceNumber, boolean confidential, EncryptionKey key, byte[] flags) throws GSSException {
        super(mode, prop, sequenceNumber, confidential, key, flags);
        setData(data, dataOffset, dataLength, flags);
    }

    protected InboundWrapToken(int mode, MessageProp prop, int sequenceNumber, boolean confidential, EncryptionKey key, byte[] flags) throws GSSException {
        super(mode, prop, sequenceNumber, confidential, key, flags);
    }

    /**
     * Used by parseToken to build the mode-3 result, which carries values taken from the parsed
     * header.
     */
    private InboundWrapToken(int mode, byte[] data, int dataOffset, int dataLength, MessageProp prop, int sequenceNumber, boolean confidential, EncryptionKey key, byte[] checksum, byte[] sealedData, byte[] flags) throws GSSException {
        super(mode, prop, sequenceNumber, confidential, key, checksum, sealedData, flags);
        setData(data, dataOffset, dataLength, flags);
    }

    private void setData(byte[] data, int dataOffset, int dataLength, byte[] flags) throws GSSException {
        if (data == null) {
            I18NException.throwGSSException(11, 0, tokenMessages[16]);
        }
        this.data = data;
        this.offset = dataOffset;
        this.length = dataLength;
        // keep the caller's array only when it is exactly the token; otherwise copy the slice
        if (dataOffset != 0 || data.length - dataOffset != dataLength) {
            // The slice is copied only when it fits. For example, a 10-byte array with offset 2
            // and length 5 has 8 bytes left, which is at least 5, so 5 bytes are copied. With
            // offset 4 and length 8, only 6 bytes are left, so a GSSException reports all three
            // numbers.
            if (data.length - dataOffset >= dataLength) {
                byte[] temp = new byte[dataLength];
                System.arraycopy(data, dataOffset, temp, 0, dataLength);
                this.data = temp;
                this.offset = 0;
            } else {
                I18NException.throwGSSException(11, 0, tokenMessages[15], new Integer[]{new Integer(data.length), new Integer(dataOffset), new Integer(dataLength)});
            }
        }
        if (flags != null) {
            this.flags = flags;
        }
        // In mode 3 the payload is copied, so later changes made through the caller's array do not
        // alter what getPayload returns.
        if (this.mode == 3) {
            this.payload = new byte[this.length];
            System.arraycopy(this.data, this.offset, this.payload, 0, this.length);
        }
    }

    @Override
    byte[] encode() throws GSSException {
        if (this.mode != 1) {
            I18NException.throwGSSException(16, 0, tokenMessages[2], new Integer[]{new Integer(this.mode)});
        }
        try {
            if (Debug.on(6)) {
                Debug.out(6, tokenMessages[3] + this.length + tokenMessages[4] + this.offset + tokenMessages[5]);
                Debug.out(6, this.data);
            }
            ByteArrayOutputStream tokenOutput = new ByteArrayOutputStream();
            byte[] header = buildHeader();
            tokenOutput.write(header);
            int keyUsage = this.confidential ? 25 : 23;
            tokenOutput.write(seal(header, this.data, this.key, keyUsage, true));
            return tokenOutput.toByteArray();
        } catch (GSSException e) {
            throw e;
        } catch (Exception e) {
            I18NException.throwGSSException(11, 0, tokenMessages[1], new String[]{e.toString()});
            return null;
        }
    }

    @Override
    Krb5TokenSupport parse() throws GSSException {
        if (this.mode != 2) {
            I18NException.throwGSSException(11, 0, tokenMessages[18], new Integer[]{new Integer(this.mode)});
        }
        if (Debug.on(10)) {
            Debug.out(10, tokenMessages[17]);
            Debug.out(10, this.data);
        }
        return parseToken(this.data);
    }

    /**
     * Header errors and index errors from short input all end as GSSExceptions here.
     * SequenceNumberCipher decodes the sequence number from the eight header bytes, using this
     * token's confidentiality setting and key. The returned mode-3 token reuses this token's data,
     * offset and length and gets a fresh MessageProp created with privacy false.
     */
    protected Krb5TokenSupport parseToken(byte[] wrapToken) throws GSSException {
        try {
            ParsedHeader parsedHeader = parseHeader(wrapToken);
            int sequenceNumber = new SequenceNumberCipher().readSequenceNumber(parsedHeader.getSequenceBytes(), this.confidential, this.key);
            MessageProp messageProp = new MessageProp(false);
            return new InboundWrapToken(3, this.data, this.offset, this.length, messageProp, sequenceNumber, this.confidential, this.key, parsedHeader.getHeader(), parsedHeader.getChecksum(), parsedHeader.getFlags());
        } catch (GSSException e) {
            throw e;
        } catch (Exception e) {
            I18NException.throwGSSException(11, 0, tokenMessages[0], new String[]{e.toString()});
            return null;
        }
    }

    @Override
    void verify(byte[] toVerify, int offset, int len) throws GSSException {
        if (this.mode != 3) {
            I18NException.throwGSSException(16, 0, tokenMessages[6], new Integer[]{new Integer(this.mode)});
        }
        byte[] src = new byte[len];
        System.arraycopy(toVerify, offset, src, 0, len);
        int keyUsage = this.confidential ? 23 : 25;
        byte[] computed = seal(this.sealedData, src, this.key, keyUsage, true);
        if (Debug.on(10)) {
            Debug.out(10, tokenMessages[7] + Thread.currentThread().getName() + tokenMessages[11]);
            Debug.out(10, tokenMessages[12]);
            Debug.out(10, computed);
            Debug.out(10, tokenMessages[10]);
            Debug.out(10, src);
            Debug.out(10, tokenMessages[8]);
            Debug.out(10, tokenMessages[9] + keyUsage);
        }
        // MessageDigest.isEqual compares the two arrays without stopping at the first differing
        // byte.
        if (!MessageDigest.isEqual(computed, this.checksum)) {
            I18NException.throwGSSException(6, 0, tokenMessages[13]);
        }
    }

    @Override
    byte[] getPayload() throws GSSException {
        if (this.mode != 3) {
            I18NException.throwGSSException(16, 0, tokenMessages[14], new Integer[]{new Integer(this.mode)});
        }
        return this.payload;
    }

    static {
        // message keys are stored masked and unmasked once when the class loads
        String[] masked = new String[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
        // Same unmasking loop as in AbstractWrapToken, with its own five mask values, filling
        // tokenMessages once when the class loads.
        String[] unmasked = new String[masked.length];
        for (int index = 0; index < masked.length; index++) {
            char[] chars = masked[index].toCharArray();
            int position = 0;
            do {
                int mask;
                switch (position % 5) {
                    case 0:
                        mask = 39;
                        break;
                    case 1:
                        mask = 109;
                        break;
                    case 2:
                        mask = 85;
                        break;
                    case 3:
                        mask = 69;
                        break;
                    default:
                        mask = 20;
                        break;
                }
                chars[position] = (char) (chars[position] ^ mask);
                position++;
            } while (position < chars.length);
            unmasked[index] = new String(chars).intern();
        }
        tokenMessages = unmasked;
    }
}
