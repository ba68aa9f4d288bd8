package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.Debug;
import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptedData;
import com.ibm.security.krb5.EncryptionKey;
import com.ibm.security.krb5.KrbException;
import com.ibm.security.krb5.internal.crypto.AES128EType;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.util.Arrays;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

/**
 * The WrapToken object for Kerberos AES128 encryption as defined in RFC 4121,
 * manages the creation and parsing of wrapTokens.
 *
 * The token starts with a 16 byte header: the encoded header followed by the
 * encoded sequence number. Bytes 4 and 5 of the header hold the extra count (EC),
 * which is set to the checksum length when no encryption is done.
 *
 * If the confidentiality flag is set, the payload followed by the token header
 * is encrypted and written after the header; there is no separate checksum.
 * Otherwise the payload is written after the header, followed by the checksum
 * of the header and payload.
 */
class AES128WrapToken extends WrapTokenV2
{
    static final int BLOCK_SIZE = 16;
    private static final int chunkSize = 16;
    private com.ibm.security.jgss.Debug debug = new com.ibm.security.jgss.Debug();
    private byte[] data;
    private int offset;
    private int len;
    private byte[] decoded;
    private boolean privacy = false;

    AES128WrapToken(int mode, byte[] data, int offset, int len, MessageProp msgProp,
            int seqNr, boolean initiator, EncryptionKey key, byte[] flags)
    throws GSSException {
        super(mode, flags, msgProp, seqNr, initiator, key);

        if (data == null)
            I18NException.throwGSSException(GSSException.FAILURE, 0, "NoData");

        if (data.length - offset < len) {
            I18NException.throwGSSException(GSSException.FAILURE, 0, "BufferTooSmallOffset",
                    new Integer[] {new Integer(data.length),
                            new Integer(offset), new Integer(len) });
        }

        this.data = data;
        this.offset = offset;
        this.len = len;

        // Taken from msgProp first. If flags are given below, the confidential bit overrides it.
        this.privacy = msgProp.getPrivacy();

        // decoded only needed for tokens created by decode() (mode 3)
        if (mode == DECODED_MODE) {
            decoded = new byte[len];
            System.arraycopy(data, offset, decoded, 0, len);
        }

        if(flags != null) {
            FLAGS = flags;
            // Tests the confidential bit in the first flag byte. The caller's MessageProp is
            // changed to match, so the flag also decides the privacy that a decoded token reports.
            if((FLAGS[0] & FLAG_WRAP_CONFIDENTIAL[0]) == FLAG_WRAP_CONFIDENTIAL[0]) {
                msgProp.setPrivacy(true);
            }
            else {
                msgProp.setPrivacy(false);
            }
        }

        // Read again because the flags may have changed msgProp.
        privacy = msgProp.getPrivacy();


    }

    // --------------------------------------------------
    // constructor without message data
    protected AES128WrapToken(int mode, byte [] flags, MessageProp msgProp,
            int seqNr, boolean initiator, EncryptionKey key)
    throws GSSException
    {

        super(mode, flags, msgProp, seqNr, initiator, key);

        if(flags != null) {
            FLAGS = flags;
            // Same flag handling as the constructor that takes data; msgProp is changed here as
            // well.
            if((FLAGS[0] & FLAG_WRAP_CONFIDENTIAL[0]) == FLAG_WRAP_CONFIDENTIAL[0]) {
                msgProp.setPrivacy(true);
            }
            else {
                msgProp.setPrivacy(false);
            }
        }

        privacy = msgProp.getPrivacy();
    }


    // --------------------------------------------------
    // AESWrapToken methods (package private)

    /* return the decoded data */

    @Override
    byte[] getDecoded() throws GSSException
    {
        if (mode == DECODED_MODE) {
            return decoded;
        }
        I18NException.throwGSSException(GSSException.FAILURE,
                0, "BadTokenMode", new Integer[] {new Integer(mode)});
        return null;
    }

    /**
     * Creates the WrapToken: the token header followed by either the encrypted
     * payload or the payload and its checksum.
     */

    @Override
    byte[] encode() throws GSSException
    {
        if (mode != ENCODE_MODE) {
            I18NException.throwGSSException(GSSException.FAILURE,
                    0, "BadTokenMode", new Integer[] {new Integer(mode)});
        }

        try {
            ByteArrayOutputStream os = new ByteArrayOutputStream();

            /* Create the wrap token header */
            byte [] enHeader = encodeHeader();
            byte[] seq = new SequenceNumberCipher().buildSequenceBytes(seqNr, initiator, key);
            debug.out(10, "Encoded sequence number:");
            debug.out(10, seq);

            // enHeader and seq together must fit in these 16 bytes, because seq is copied in
            // straight after the header.
            byte[] tokenHeader = new byte[16];
            System.arraycopy(enHeader, 0, tokenHeader, 0, enHeader.length);
            int offSet = enHeader.length;
            System.arraycopy(seq, 0, tokenHeader, offSet, seq.length);

            /* Use different key_usage value for server and client */
            int key_usage = initiator ? 24 : 22;

            // RFC 4121 seal key usages are 24 when the initiator sends and 22 when the acceptor
            // sends. The same usage serves both the checksum and the encryption.
            byte[] encrypted = null;
            byte[] checksum = null;

            if(!privacy) /*If just a checksum is needed*/
            {
                if(debug.on(6))
                    debug.out(6, "No encryption needed.");
                checksum = getChecksum(tokenHeader, data, offset, len, key_usage, key);
                // EC holds the checksum length
                tokenHeader[4] = (byte)(checksum.length >>> 8);
                tokenHeader[5] = (byte)(checksum.length);
            }
            else /* If encryption is needed.*/
            {
                if(debug.on(6))
                    debug.out(6, "Encryption needed.");
                // The plaintext is the payload followed by the 16 byte header, so 100 payload
                // bytes give 116 bytes to encrypt.
                byte[] buffer = new byte[len+tokenHeader.length];

                /* Payload followed by the token header */
                System.arraycopy(data, offset, buffer,0,len);
                System.arraycopy(tokenHeader, 0, buffer, len, tokenHeader.length);
                EncryptedData enc = new EncryptedData(key, buffer, null, key_usage);
                encrypted = enc. getBytes();
            }

            os.write(tokenHeader);

            // encrypted is null exactly when privacy is false, which means checksum was set above.
            if(encrypted == null)
            {
                os.write(data, offset, len);
                os.write(checksum);
            }
            else
            {
                os.write(encrypted);
            }

            if(debug.on(6))
            {
                debug.out(6, "encode: tokenHeader:");
                debug.out(6, tokenHeader);
                debug.out(6, "encode: checksum:");
                debug.out(6, checksum);
                debug.out(6, "encode: data/encrypted:");
                debug.out(6, encrypted == null? data: encrypted);
                debug.out(6, "encode: key_usage:" + key_usage);
            }

            return(os.toByteArray());

        }
        catch (final GSSException exc)
        {
            throw exc;
        }
        catch (final KrbException exc)
        {
            // Kerberos errors pass their return code on as the minor status.
            I18NException.throwGSSException(GSSException.FAILURE, exc.returnCode(),
                    "TokenEncodingKrbError", new String[] {exc.toString()});
        }
        catch (final Exception exc)
        {
            I18NException.throwGSSException(GSSException.FAILURE,
                    0, "TokenEncodingError", new String[] {exc.toString()});
        }
        // Only reached if throwGSSException returns.
        return null;
    }

    /**
     * Returns an WrapToken instance
     */

    @Override
    Token decode() throws GSSException {

        if (mode != DECODE_MODE) {
            I18NException.throwGSSException(GSSException.FAILURE,
                    0, "BadTokenMode", new Integer[] {new Integer(mode)});
        }

        return decode(data);
    }

    /**
     * parses the token to extract sequence number, payload and checksum.
     */

    protected Token decode(byte[] innerToken) throws GSSException {

        try {
            DecodedWrapHeaderV2 wrapHeader=  decodeHeader(innerToken);
            debug.out(10, "Decoded header");

            byte[] realPlainText = null;
            byte[] flags = wrapHeader.flags();
            // This local data shadows the field and holds the payload from the received header.
            byte[] data = wrapHeader.payload();

            //	Different key usage number for server and client
            int key_usage = initiator ? 22 : 24;

            // Privacy comes from the received header, not from this token's MessageProp. The key
            // usage is the reverse of encode, because the peer sealed with its own usage: 22 from
            // an acceptor and 24 from an initiator.
            privacy = wrapHeader.confidentiality();
            if(!privacy) {
                if(debug.on(10))
                    debug.out(10,
                            "No encryption was performed by peer.");
                // the payload ends with a 12 byte checksum
                int data_length = data.length - 12;

                // A payload shorter than 12 bytes gives a negative length here, and the resulting
                // exception is reported as TokenDecodingError. A 40 byte payload gives 28 data
                // bytes, and the checksum sits at bytes 28 to 39.
                realPlainText = new byte[data_length];
                System.arraycopy(data, 0, realPlainText, 0, data_length);
                byte[] checksum = new byte[12];
                System.arraycopy(data, data_length,
                        checksum, 0, 12);

                // checksum the header and data
                byte[] checksum2 = getChecksum(
                        wrapHeader.header(),
                        realPlainText,
                        0,
                        realPlainText.length,
                        key_usage,
                        key);
                if (debug.on(10)) {
                    debug.out(10, ">>>AES128WrapToken:"
                            + Thread.currentThread().getName()
                            + ": ");
                    debug.out(10, "decode: header:");
                    debug.out(10, wrapHeader.header());
                    debug.out(10, "decode: data:");
                    debug.out(10, realPlainText);
                    debug.out(10, "decode: calculated checksum:");
                    debug.out(10, checksum2);
                    debug.out(
                            10,
                            "decode: offset:" + offset + " len:" + len);
                    debug.out(10, "decode: key_usage:" + key_usage);
                }

                // EC must equal the checksum length that encode wrote. A mismatch is reported as
                // BAD_MIC even if the checksums match.
                if(wrapHeader.getEC()!=checksum2.length)
                {
                    I18NException.throwGSSException(GSSException.BAD_MIC, 0,
                            "CksumError");
                }

                if (!MessageDigest.isEqual(checksum2, checksum)) {

                    if (debug.on(10)) {
                        debug.out(
                                10,
                                " compare checksum1, checksum2:");
                        debug.out(10, checksum);
                        debug.out(10, checksum2);
                    }
                    I18NException.throwGSSException(GSSException.BAD_MIC, 0,
                            "CksumError");
                }

            }
            else {

                AES128EType aes = new AES128EType();
                // Decrypts with the full key bytes. The plaintext ends with the 16 byte header
                // that encode appended.
                aes.decrypt(data, key.getBytes(), null, key_usage);
                byte[] tmpData = aes.decryptedData(null);
                // drop the 16 byte token header appended to the payload
                realPlainText = new byte[tmpData.length - 16];
                // For 116 decrypted bytes the payload is the first 100. Fewer than 16 bytes fails
                // as TokenDecodingError.
                System.arraycopy(tmpData, 0, realPlainText, 0, realPlainText.length);
                // the header copy sealed with the data must match the token header but for EC and RRC (bytes 4 to 7)
                if (!Arrays.equals(tmpData, realPlainText.length, realPlainText.length + 4, wrapHeader.header(), 0, 4)
                        || !Arrays.equals(tmpData, realPlainText.length + 8, tmpData.length, wrapHeader.header(), 8, 16)) {
                    I18NException.throwGSSException(GSSException.BAD_MIC, 0,
                            "CksumError");
                }
            }

            if(debug.on())
                debug.out(10, "decoding sequence number");
            SequenceNumberCipher sn = new SequenceNumberCipher();
            // The sequence number is only decoded after the payload checks have passed.
            int sequenceNr  = sn.readSequenceNumber(wrapHeader.sequenceNumber(), initiator, key);

            // The new token also receives the header flags, and its constructor sets privacy again
            // from the confidential bit.
            MessageProp mp = new MessageProp(privacy);

            /**
             * Create a new Token instance, with any fetched data (for
             * messageTokens) and return it
             */

            return new AES128WrapToken(DECODED_MODE, realPlainText, 0, realPlainText.length, mp, sequenceNr, initiator, key, flags);


        } catch (final GSSException exc) {
            // GSS errors keep their major code. Any other exception becomes FAILURE.
            throw exc;
        } catch (final Exception exc) {
            I18NException.throwGSSException(
                    GSSException.FAILURE,
                    0,
                    "TokenDecodingError",
                    new String[] { exc.toString()});
            return null;
        }
    }
}
