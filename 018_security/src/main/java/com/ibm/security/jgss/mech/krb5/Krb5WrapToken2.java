/*
 * Builds and checks Kerberos GSS wrap tokens that carry a 16-byte header, in one of two modes
 * chosen by a privacy flag. In integrity mode the data travels in clear, followed by a checksum;
 * in privacy mode the data and a copy of the header are encrypted together. A type-1 instance
 * holds outgoing data, and wrap() emits the header followed by the body. A type-2 instance holds a
 * received token; unwrap() parses it, verifies or decrypts it, and returns a type-3 instance whose
 * getData() yields the recovered plaintext. Key usage 24 or 22 is picked from the initiator flag,
 * so each side seals with one value and checks with the other.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.Debug;
import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptedData;
import com.ibm.security.krb5.EncryptionKey;
import com.ibm.security.krb5.KrbException;
import com.ibm.security.krb5.internal.crypto.Decryptor;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.util.Arrays;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

class Krb5WrapToken2 extends Krb5Token2 {
    /**
     * unwrapToken strips this many trailing bytes from decrypted text; wrap appends exactly the
     * 16-byte header there, so the two sizes match.
     */
    static final int CONFOUNDER_LENGTH = 16;
    /**
     * Sizes the header array in wrap, which holds buildHeader's prefix followed by the sequence
     * bytes.
     */
    private static final int CHECKSUM_LENGTH = 16;

    private Debug debug;
    private byte[] tokenBytes;
    /**
     * After the data-taking constructor this is always 0, and tokenBytes holds exactly tokenLength
     * bytes, because any other slice is copied first.
     */
    private int offset;
    private int tokenLength;
    /**
     * Set only for type-3 tokens; getData returns it directly.
     */
    private byte[] payload;
    /**
     * Final value comes from the header's sealed flag when a header is given, otherwise from the
     * caller's MessageProp.
     */
    private boolean privacy;

    private static final String[] messages;

    /**
     * Type 1 carries data to wrap, type 2 a received token, type 3 unwrapped plaintext; a non-null
     * header decides privacy and also rewrites the caller's MessageProp.
     */
    Krb5WrapToken2(int tokenType, byte[] data, int dataOffset, int dataLength,
            MessageProp prop, int seqNumber, boolean initiator, EncryptionKey key, byte[] header) throws GSSException {
        super(tokenType, header, prop, seqNumber, initiator, key);
        this.debug = new Debug();
        this.privacy = false;
        // A null array fails with major code 11 (GSSException.FAILURE) before any length is read.
        if (data == null) {
            String message = messages[34]+"";
            I18NException.throwGSSException(11, 0, message);
        }
        // A slice that is not the whole array is copied out; for example, a 20-byte array with
        // offset 4 and length 10 yields a new 10-byte array holding bytes 4 to 13.
        if (dataOffset != 0 || data.length - dataOffset != dataLength) {
            if (data.length - dataOffset < dataLength) {
                String message = messages[33]+"";
                Integer[] args = new Integer[]{new Integer(data.length),
                        new Integer(dataOffset),
                        new Integer(dataLength)};
                I18NException.throwGSSException(11, 0, message, args);
            }

            byte[] copy = new byte[dataLength];
            System.arraycopy(data, dataOffset, copy, 0, dataLength);
            data = copy;
            dataOffset = 0;
        }

        this.tokenBytes = data;
        this.offset = dataOffset;
        this.tokenLength = dataLength;
        this.privacy = prop.getPrivacy();
        // Type-3 tokens keep their own copy, so getData does not share the stored token array.
        if (tokenType == 3) {
            this.payload = new byte[this.tokenLength];
            System.arraycopy(this.tokenBytes, this.offset, this.payload, 0, this.tokenLength);
        }

        // The header's sealed bit overrides whatever privacy the caller asked for, and the change
        // is visible through the caller's prop.
        if (header != null) {
            this.tokenHeader = header;
            if ((this.tokenHeader[0] & sealedFlag[0]) == sealedFlag[0]) {
                prop.setPrivacy(true);
            } else {
                prop.setPrivacy(false);
            }
        }

        this.privacy = prop.getPrivacy();
    }

    /**
     * Sets up header, privacy and base state only; the token array, offset and length stay unset.
     */
    protected Krb5WrapToken2(int tokenType, byte[] header, MessageProp prop, int seqNumber, boolean initiator, EncryptionKey key) throws GSSException {
        super(tokenType, header, prop, seqNumber, initiator, key);
        this.debug = new Debug();
        this.privacy = false;
        if (header != null) {
            this.tokenHeader = header;
            if ((this.tokenHeader[0] & sealedFlag[0]) == sealedFlag[0]) {
                prop.setPrivacy(true);
            } else {
                prop.setPrivacy(false);
            }
        }

        this.privacy = prop.getPrivacy();
    }

    @Override
    byte[] getData() throws GSSException {
        if (this.tokenType == 3) {
            return this.payload;
        } else {
            String message = messages[0]+"";
            I18NException.throwGSSException(11, 0, message, new Integer[]{new Integer(this.tokenType)});
            return null;
        }
    }

    @Override
    byte[] wrap() throws GSSException {
        if (this.tokenType != 1) {
            String message = messages[27]+"";
            I18NException.throwGSSException(11, 0, message, new Integer[]{new Integer(this.tokenType)});
        }

        try {
            if (this.debug.on(6)) {
                this.debug.out(6, messages[19]+"" + this.tokenLength + messages[28]+"" + this.offset + messages[21]+"");
                this.debug.out(6, this.tokenBytes);
            }

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] headerPrefix = this.buildHeader();
            int headerLength = headerPrefix.length;
            Des3Checksum des3Checksum = new Des3Checksum();
            // The sequence bytes fill the header after the prefix, so the prefix and these bytes
            // must together fit in 16 bytes.
            byte[] sequenceBytes = des3Checksum.readSequenceNumber(this.sequenceNumber, this.initiator, this.key);
            this.debug.out(10, messages[29]+"");
            this.debug.out(10, sequenceBytes);
            byte[] header = new byte[CHECKSUM_LENGTH];
            System.arraycopy(headerPrefix, 0, header, 0, headerPrefix.length);
            System.arraycopy(sequenceBytes, 0, header, headerLength, sequenceBytes.length);
            // Seal key usage: 24 when sent by the initiator, 22 when sent by the acceptor
            int keyUsage = this.initiator ? 24 : 22;
            byte[] encrypted = null;
            byte[] checksum = null;
            if (!this.privacy) {
                if (this.debug.on(6)) {
                    this.debug.out(6, messages[18]+"");
                }

                checksum = computeChecksum(header, this.tokenBytes, this.offset, this.tokenLength, keyUsage, this.key);
                // The checksum length goes big-endian into header bytes 4 and 5, for example 12
                // gives 0 and 12; the privacy path leaves those bytes as built.
                header[4] = (byte) (checksum.length >>> 8);
                header[5] = (byte) checksum.length;
            } else {
                if (this.debug.on(6)) {
                    this.debug.out(6, messages[25]+"");
                }

                // The plaintext is the data followed by the full header, which unwrapToken later
                // compares against the received header.
                byte[] plaintext = new byte[this.tokenLength + header.length];
                System.arraycopy(this.tokenBytes, this.offset, plaintext, 0, this.tokenLength);
                System.arraycopy(header, 0, plaintext, this.tokenLength, header.length);
                EncryptedData encryptedData = new EncryptedData(this.key, plaintext, null, keyUsage);
                encrypted = encryptedData.getBytes();
            }

            out.write(header);
            if (encrypted == null) {
                // The whole array is written; this matches the slice because the constructor
                // leaves offset 0 and the array exactly tokenLength long.
                out.write(this.tokenBytes);
                out.write(checksum);
            } else {
                out.write(encrypted);
            }

            if (this.debug.on(6)) {
                this.debug.out(6, messages[24]+"");
                this.debug.out(6, header);
                this.debug.out(6, messages[26]+"");
                this.debug.out(6, checksum);
                this.debug.out(6, messages[20]+"");
                this.debug.out(6, encrypted == null ? this.tokenBytes : encrypted);
                this.debug.out(6, messages[22]+"");
                this.debug.out(6, messages[30]+"" + keyUsage);
            }

            return out.toByteArray();
        } catch (GSSException e) {
            throw e;
        } catch (KrbException e) {
            String message = messages[17]+"";
            String[] args = new String[]{e.toString()};
            I18NException.throwGSSException(11, e.returnCode(), message, args);
        } catch (Exception e) {
            String message = messages[23]+"";
            String[] args = new String[]{e.toString()};
            I18NException.throwGSSException(11, 0, message, args);
        }

        return null;
    }

    @Override
    Krb5Token unwrap() throws GSSException {
        if (this.tokenType != 2) {
            String message = messages[32]+"";
            I18NException.throwGSSException(11, 0, message, new Integer[]{new Integer(this.tokenType)});
        }

        if (this.debug.on(10)) {
            this.debug.out(10, messages[31]+"");
            this.debug.out(10, this.tokenBytes);
        }

        return this.unwrapToken(this.tokenBytes);
    }

    protected Krb5Token unwrapToken(byte[] tokenData) throws GSSException {
        try {
            ParsedToken3 parsed = this.parseToken(tokenData);
            this.debug.out(10, messages[15]+"");
            byte[] data = null;
            byte[] header = parsed.getHeader();
            byte[] body = parsed.getCiphertext();
            // Key usage of the peer's seal: 22 from the acceptor, 24 from the initiator
            int keyUsage = this.initiator ? 22 : 24;
            // Privacy follows the parsed token rather than the value set at construction.
            this.privacy = parsed.isPrivacy();
            if (!this.privacy) {
                if (this.debug.on(10)) {
                    this.debug.out(10, messages[7]+"");
                }

                // An unsealed body ends with a 12-byte checksum
                int checksumLength = 12;
                // The body is split as data followed by a 12-byte checksum; a body shorter than 12
                // bytes makes the array size negative and ends in the generic failure handler.
                data = new byte[body.length - checksumLength];
                System.arraycopy(body, 0, data, 0, data.length);
                byte[] receivedChecksum = new byte[checksumLength];
                System.arraycopy(body, data.length, receivedChecksum, 0, checksumLength);
                // The checksum is recomputed over the parsed header and the data, with the same
                // routine and key usage the peer used in wrap.
                byte[] expectedChecksum = computeChecksum(parsed.getKey(), data, 0, data.length, keyUsage, this.key);
                if (this.debug.on(10)) {
                    this.debug.out(10, messages[14]+"" + Thread.currentThread().getName() + messages[8]+"");
                    this.debug.out(10, messages[9]+"");
                    this.debug.out(10, parsed.getKey());
                    this.debug.out(10, messages[2]+"");
                    this.debug.out(10, data);
                    this.debug.out(10, messages[3]+"");
                    this.debug.out(10, expectedChecksum);
                    this.debug.out(10, messages[6]+"" + this.offset + messages[16]+"" + this.tokenLength);
                    this.debug.out(10, messages[10]+"");
                    this.debug.out(10, messages[4]+"" + keyUsage);
                }

                // The length field from the header must equal the recomputed checksum length
                // before the bytes are compared; a mismatch fails with major code 6 (BAD_MIC).
                if (parsed.getLength() != expectedChecksum.length) {
                    I18NException.throwGSSException(6, 0, messages[12]+"");
                }

                if (!MessageDigest.isEqual(expectedChecksum, receivedChecksum)) {
                    if (this.debug.on(10)) {
                        this.debug.out(10, messages[1]+"");
                        this.debug.out(10, receivedChecksum);
                        this.debug.out(10, expectedChecksum);
                    }

                    I18NException.throwGSSException(6, 0, messages[5]+"");
                }
            } else {
                Decryptor decryptor = new Decryptor();
                // Decrypts with the raw session key bytes and the peer's key usage.
                decryptor.decrypt(body, this.key.getBytes(), null, keyUsage);
                byte[] decrypted = decryptor.decryptedData(null);
                // The trailing 16 bytes are the header copy that wrap appended after the data; the
                // rest is the plaintext.
                data = new byte[decrypted.length - CONFOUNDER_LENGTH];
                System.arraycopy(decrypted, 0, data, 0, data.length);
                // the header copy sealed with the data must match the token header but for bytes 4 to 7
                if (!Arrays.equals(decrypted, data.length, data.length + 4, parsed.getKey(), 0, 4)
                        || !Arrays.equals(decrypted, data.length + 8, decrypted.length, parsed.getKey(), 8, 16)) {
                    I18NException.throwGSSException(6, 0, messages[5]+"");
                }
            }

            if (this.debug.on()) {
                this.debug.out(10, messages[11]+"");
            }

            Des3Checksum des3Checksum = new Des3Checksum();
            // The sequence number for the result comes from the parsed algorithm id, the initiator
            // flag and the key.
            int seqNumber = des3Checksum.makeSeedChecksum(parsed.getAlgId(), this.initiator, this.key);
            MessageProp prop = new MessageProp(this.privacy);
            // Passing the received header makes the new token's privacy follow the header's sealed
            // bit, as in the constructor.
            return new Krb5WrapToken2(3, data, 0, data.length,
                    prop, seqNumber, this.initiator, this.key, header);


        } catch (GSSException e) {
            throw e;
        } catch (Exception e) {
            String message = messages[13]+"";
            String[] args = new String[]{e.toString()};
            I18NException.throwGSSException(11, 0, message, args);
            return null;
        }
    }

    // Messages are kept XOR-masked and unmasked once when the class loads
    static {
        String[] encoded = new String[]{
                "", "", "", "", "",
                "", "", "", "", "",
                "", "", "", "", "",
                "", "", "", "", "",
                "", "", "", "", "",
                "", "", "", "", "",
                "", "", "", "", ""};
        // Sized to 35, matching the highest message index used, 34.
        String[] decoded = new String[35];
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            for (int pos = 0; pos < chars.length; pos++) {
                int mask;
                // The mask cycles by character position in steps of five, so position 7 uses the
                // case for 2 and position 10 starts again at case 0.
                switch (pos % 5) {
                    case 0:
                        mask = 32;
                        break;
                    case 1:
                        mask = 21;
                        break;
                    case 2:
                        mask = 84;
                        break;
                    case 3:
                        mask = 62;
                        break;
                    default:
                        mask = 79;
                        break;
                }
                chars[pos] = (char) (chars[pos] ^ mask);
            }
            // Interning lets repeated messages share one string instance.
            decoded[index] = new String(chars).intern();
        }
        messages = decoded;
    }
}
