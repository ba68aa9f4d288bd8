/*
 * Builds and opens Kerberos GSS wrap tokens whose 16-byte header block carries an encrypted
 * sequence number. The payload is either sealed together with a copy of that block or followed by
 * a keyed checksum. An instance's tokenType decides the one operation it allows: type 1 objects
 * hold outgoing data for wrap, type 2 objects hold a received token for unwrap, and unwrapToken
 * returns a new type 3 object whose only use is getPayload. Both constructors pass their arguments
 * to GssToken, then let the first byte of an embedded header, when given, override the privacy
 * flag in the caller's MessageProp.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.Debug;
import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptedData;
import com.ibm.security.krb5.EncryptionKey;
import com.ibm.security.krb5.KrbException;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.util.Arrays;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

class Krb5WrapToken3
    extends GssToken {

    static final int DATA_BLOCK_SIZE = 16;
    // wrap token header size
    private static final int HEADER_SIZE = 16;
    private Debug debug = new Debug();
    /**
     * Bytes to wrap or the received token to unwrap; after the first constructor it holds exactly
     * dataLength bytes starting at offset 0.
     */
    private byte[] tokenData;
    private int offset, dataLength;
    private byte[] payload;
    /**
     * True when the payload is encrypted rather than only checksummed; recomputed at the end of
     * each constructor and reset from the parsed token in unwrapToken.
     */
    private boolean privacy = false;
    private static final String[] messages;


    static {
        // Each message string is put into its final form by XOR-ing every character with a key
        // chosen by its position modulo 5, then interned; the messages are later looked up by
        // index only.
        String[] encoded = new String[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
        // decode the message strings
        for (int i = 0; i < encoded.length; i++) {
            char[] charArray = encoded[i].toCharArray();
            for (int j = 0; j < charArray.length; j++) {
                charArray[j] ^= switch (j % 5) {
                case 0 -> 118;
                case 1 -> 48;
                case 2 -> 36;
                case 3 -> 52;
                default -> 94;
                };
            }
            encoded[i] = (new String(charArray)).intern();
        }
        messages = encoded;
    }

    Krb5WrapToken3(int msgType, byte[] data, int offset, int dataLength,
        MessageProp msgProp, int bytesSent, boolean i_am_initiator, EncryptionKey key, byte[] emb_header)
        throws GSSException {
        super(msgType, emb_header, msgProp, bytesSent, i_am_initiator, key);
        // A null buffer fails at once with FAILURE, before any field is set.
        if (data == null) {
            I18NException.throwGSSException(GSSException.FAILURE, 0, messages[0]);
        }
        this.tokenData = data;
        this.offset = offset;
        this.dataLength = dataLength;
        this.privacy = msgProp.getPrivacy();
        // Normalizes the buffer so tokenData holds exactly the payload at offset 0, which wrap
        // relies on when it writes the whole array; for example, data of 20 bytes with offset 4
        // and dataLength 10 is copied into a fresh 10-byte array. A buffer with fewer than
        // dataLength bytes after offset raises FAILURE.
        if (offset != 0 || (data.length - offset) != dataLength) {
            if ((data.length - offset) < dataLength) {
                I18NException.throwGSSException(GSSException.FAILURE, 0, messages[1], new Integer[]{
                    new Integer(data.length), new Integer(offset),
                    new Integer(dataLength)});
            }
            // a new array of dataLength
            byte[] temp = new byte[dataLength];
            System.arraycopy(tokenData, offset, temp, 0, dataLength);
            tokenData = temp;
            this.offset = 0;
        }
        // Type 3 tokens keep a separate copy of the payload for getPayload.
        if (msgType == 3) {
            payload = new byte[dataLength];
            System.arraycopy(tokenData, this.offset, payload, 0, dataLength);
        }

        // The embedded header's first byte, masked with the first wrap token ID, decides privacy
        // and is written back into the caller's MessageProp, replacing the value it held.
        if (emb_header != null) {
            embHeader = emb_header;
            if ((embHeader[0] & WrapTokenIDs[0]) == WrapTokenIDs[0]) {
                msgProp.setPrivacy(true);
            } else {
                msgProp.setPrivacy(false);
            }
        }
        this.privacy = msgProp.getPrivacy();
    } // end of constructor

    /**
     * Used when no data buffer is supplied; tokenData stays unset and only the privacy handling of
     * the other constructor is repeated.
     */
    protected Krb5WrapToken3(int msgType, byte[] emb_header, MessageProp msgProp,
        int bytesSent, boolean i_am_initiator, EncryptionKey key)
        throws GSSException {
        super(msgType, emb_header, msgProp, bytesSent, i_am_initiator, key);
        if (emb_header != null) {
            embHeader = emb_header;
            if ((embHeader[0] & WrapTokenIDs[0]) == WrapTokenIDs[0]) {
                msgProp.setPrivacy(true);
            } else {
                msgProp.setPrivacy(false);
            }
        }
        this.privacy = msgProp.getPrivacy();
    } // end of constructor

    @Override
    byte[] getPayload()
        throws GSSException {
        if (tokenType == 3) {
            return payload;
        } else {
            I18NException.throwGSSException(GSSException.FAILURE, 0, messages[16], new Integer[]{new Integer(tokenType)});
            return null;
        }
    }

    @Override
    byte[] wrap()
        throws GSSException {
        // Only type 1 tokens may be wrapped; any other type fails with FAILURE.
        if (tokenType != 1) {
            I18NException.throwGSSException(GSSException.FAILURE, 0, messages[13], new Integer[]{new Integer(tokenType)});
        }
        try {
            if (debug.on(6)) {
                debug.out(6, messages[8] + dataLength + messages[11] + offset + messages[5]);
                debug.out(6, tokenData);
            }
            ByteArrayOutputStream bs = new ByteArrayOutputStream();
            byte[] header = buildHeader();

            // SequenceNumber 
            SeqNumberCipher sn = new SeqNumberCipher();
            byte[] generatedBytes = sn.encrypt(seqNumber, initiator, key);
            debug.out(10, messages[2]);
            debug.out(10, generatedBytes);
            // zero padding of header
            byte[] tempData = new byte[HEADER_SIZE]; //zero
            // The header goes into a zeroed 16-byte block with the encrypted sequence number
            // placed directly after it, so header plus sequence number must fit in 16 bytes or the
            // copy throws.
            System.arraycopy(header, 0, tempData, 0, header.length);
            int len = header.length;
            System.arraycopy(generatedBytes, 0, tempData, len, generatedBytes.length); // encrypted sequence number
            // The initiator seals with key usage 24 and the acceptor with 22; unwrapToken swaps
            // them so the receiver uses the sender's usage.
            int keyUsage = initiator ? 24 : 22;
            byte[] checksum = null;

            byte[] tmpData = null;
            if (privacy) {
                if (debug.on(6)) {
                    debug.out(6, messages[12]);
                }
                // Confidential case: the plaintext is the data followed by the 16-byte header
                // block, so the header is sealed with the data and can be checked after
                // decryption.
                tmpData = new byte[dataLength + tempData.length]; // tempData length = HEADER_SIZE
                System.arraycopy(tokenData, offset, tmpData, 0, dataLength);
                System.arraycopy(tempData, 0, tmpData, dataLength, tempData.length);
                EncryptedData encrypted = new EncryptedData(key, tmpData, null, keyUsage);
                tmpData = encrypted.getBytes();
            } else {
                if (debug.on(6)) {
                    debug.out(6, messages[3]);
                }
                // Integrity case: the checksum covers the header block and the data, and its
                // length is then stored big-endian in bytes 4 and 5 of the block; a 12-byte
                // checksum gives 0x00 and 0x0C.
                checksum = computeChecksum(tempData, tokenData, offset,
                    dataLength, keyUsage, key);
                tempData[4] = (byte) (checksum.length >>> 8);
                tempData[5] = (byte) checksum.length;
            }

            bs.write(tempData);

            // The output is header block, data and checksum when integrity-only, or header block
            // and ciphertext when confidential.
            if (tmpData == null) {
                bs.write(tokenData);
                bs.write(checksum);
            } else {
                bs.write(tmpData);
            }

            if (debug.on(6)) {
                debug.out(6, messages[14]);
                debug.out(6, tempData);
                debug.out(6, messages[4]);
                debug.out(6, checksum);
                debug.out(6, messages[10]);
                debug.out(6, tmpData == null ? tokenData : tmpData);
                debug.out(6, messages[7]);
                debug.out(6, messages[6] + keyUsage);
            }

            return bs.toByteArray();
        } catch (GSSException ge) {
            throw ge;
        } catch (KrbException ke) {
            I18NException.throwGSSException(GSSException.FAILURE, ke.returnCode(), messages[9], new String[]{ke.toString()});
        } catch (Exception ke) {
            I18NException.throwGSSException(GSSException.FAILURE, 0, messages[15], new String[]{ke.toString()});
        }
        return null;
    } //end of wrap

    @Override
    Krb5Token unwrap()
        throws GSSException {
        // Only type 2 tokens, which hold a received token, may be unwrapped.
        if (tokenType != 2) {
            I18NException.throwGSSException(GSSException.FAILURE, 0, messages[33], new Integer[]{new Integer(tokenType)});
        }
        if (debug.on(10)) {
            debug.out(10, messages[34]);
            debug.out(10, tokenData);
        }

        return unwrapToken(tokenData);
    } //end of unwrap

    /**
     * Parses the token, then decrypts it or checks its checksum, decrypts the sequence number, and
     * returns a type 3 token carrying the recovered data.
     */
    protected Krb5Token unwrapToken(byte[] input_token) throws GSSException {
        try {
            Krb5WrapTokenReader tr = parseToken(input_token);

            debug.out(10, messages[28]);
            byte[] creds = null;

            byte[] checksum = tr.getEmbeddedHeader();
            byte[] origData = tr.getData();

            // Opposite of wrap's choice, so the receiver's usage matches the one the sender sealed
            // with.
            int keyUsage = initiator ? 22 : 24;
            privacy = tr.isPrivacy();

            byte[] fieldData = null;
            if (privacy) {
                // confidential case
                com.ibm.security.krb5.internal.crypto.EncryptedBlock edata = new com.ibm.security.krb5.internal.crypto.EncryptedBlock();
                // The decrypted output is the data followed by the 16-byte header copy that wrap
                // appended, and everything before that copy is the payload. A decrypted result
                // shorter than 16 bytes gives a negative array size, which the generic handler
                // reports as FAILURE.
                edata.decrypt(origData, key.getBytes(), null, keyUsage);
                byte[] edataInput = edata.decryptedData(null);
                fieldData = new byte[edataInput.length - HEADER_SIZE];
                System.arraycopy(edataInput, 0, fieldData, 0, fieldData.length);
                // the header copy sealed with the data must match the token header but for bytes 4 to 7
                if (!Arrays.equals(edataInput, fieldData.length, fieldData.length + 4, tr.getTokenHeader(), 0, 4)
                        || !Arrays.equals(edataInput, fieldData.length + 8, edataInput.length, tr.getTokenHeader(), 8, 16)) {
                    I18NException.throwGSSException(GSSException.BAD_MIC, 0, messages[27]);
                }
            } else {
                if (debug.on(10)) {
                    debug.out(10, messages[29]);
                }
                // The last 12 bytes are taken as the received checksum and the rest as data, so a
                // 50-byte data region yields 38 data bytes and 12 checksum bytes. Fewer than 12
                // bytes ends in FAILURE through the generic handler.
                int tempDataLength = origData.length - 12;
                int mic_index = 0;
                fieldData = new byte[tempDataLength];
                System.arraycopy(origData, 0, fieldData, 0, tempDataLength);

                byte[] edata = new byte[12]; // received checksum
                System.arraycopy(origData, tempDataLength, edata, mic_index, edata.length);

                // The checksum is recomputed over the received token header and the data, using
                // the sender's key usage.
                byte[] checksum2 =
                    computeChecksum(tr.getTokenHeader(),
                        fieldData, 0, fieldData.length, keyUsage, key);

                if (debug.on(10)) {
                    debug.out(10, messages[19] + Thread.currentThread().getName() + messages[30]);
                    debug.out(10, messages[25]);
                    debug.out(10, tr.getTokenHeader());
                    debug.out(10, messages[23]);
                    debug.out(10, fieldData);
                    debug.out(10, messages[18]);
                    debug.out(10, checksum2);
                    debug.out(10, messages[31] + offset + messages[32] + dataLength);
                    debug.out(10, messages[26]);
                    debug.out(10, messages[21] + keyUsage);
                } // end of debug
                // The checksum length declared in the header must equal the recomputed length
                // before any bytes are compared.
                if (tr.getChecksumLength() != checksum2.length) {
                    I18NException.throwGSSException(GSSException.BAD_MIC, 0, messages[22]);
                }
                // MessageDigest.isEqual compares in time that does not depend on where the bytes
                // first differ.
                if (!MessageDigest.isEqual(checksum2, edata)) {
                    if (debug.on(10)) {
                        debug.out(10, messages[20]);
                        debug.out(10, edata);
                        debug.out(10, checksum2);
                    }
                    I18NException.throwGSSException(GSSException.BAD_MIC, 0, messages[27]);
                }

            }// end of non-confidential case

            if (debug.on()) {
                debug.out(10, messages[17]);
            }

            SeqNumberCipher sn = new SeqNumberCipher();
            // The sequence number is decrypted only after the data has been verified, and it
            // becomes the new token's bytesSent.
            int seqNumberServer = sn.decrypt(tr.getEncryptedSeqNumber(), initiator, key);
            MessageProp msgStat = new MessageProp(privacy);

            // The reader's embedded header, held in checksum, is passed on, so the new token's
            // privacy flag follows that header's first byte rather than msgStat.
            Krb5WrapToken3 tk = new Krb5WrapToken3(
                3, fieldData, 0,
                fieldData.length, msgStat, seqNumberServer, initiator, key, checksum);

            return tk;
        } catch (GSSException ge) {
            throw ge;
        } catch (Exception e) {
            I18NException.throwGSSException(GSSException.FAILURE, 0, messages[24], new String[]{e.toString()});
        }
        return null;
    }// end of unwrap token

}
