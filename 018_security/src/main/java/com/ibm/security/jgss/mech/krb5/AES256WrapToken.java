/*
 * Builds and checks version-2 wrap tokens protected with an AES256 key, each token made for one
 * mode: ENCODE_MODE wraps the caller's bytes through encode(), DECODE_MODE parses a received token
 * through decode(), and DECODED_MODE holds the recovered plaintext for getDecoded(). Without
 * privacy the plaintext is sent in the clear, followed by a checksum whose length is written into
 * the EC field of the 16-byte header. With privacy the plaintext plus a copy of that header is
 * encrypted. decode() verifies the checksum or the sealed header copy, reads the sequence number
 * and returns a new DECODED_MODE token that carries the plaintext and the received flags.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.Debug;
import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptedData;
import com.ibm.security.krb5.EncryptionKey;
import com.ibm.security.krb5.KrbException;
import com.ibm.security.krb5.internal.crypto.AES256EType;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.util.Arrays;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

class  AES256WrapToken extends WrapTokenV2 {

    private Debug debug = new Debug() ;

    /**
     * Holds the caller's array itself, not a copy: the plaintext to wrap in ENCODE_MODE or the
     * received token in DECODE_MODE.
     */
    private byte[] data ;
    private int offset ;
    private int len ;
    /**
     * Set only in DECODED_MODE, as a private copy of the len bytes starting at offset.
     */
    private byte[] decoded ;
    /**
     * Copied from msgProp at construction; decode() overwrites it with the confidentiality bit of
     * the received header.
     */
    private boolean privacy = false ;

    AES256WrapToken(int mode, byte[] data, int offset, int len,
                    MessageProp msgProp, int seqNr, boolean initiator,
                    EncryptionKey key, byte[] flags)
        throws GSSException
    {
        super(mode, flags, msgProp, seqNr, initiator, key) ;
        if (data == null)
            I18NException.throwGSSException(GSSException.FAILURE, 0,
                "NoData") ;
        // Rejects a slice that runs past the array, e.g. length 10, offset 4, len 7 gives 6 < 7.
        if (data.length - offset < len)
            I18NException.throwGSSException(GSSException.FAILURE, 0,
                "BufferTooSmallOffset", new Integer[] { new Integer(data.length),
                                (new Integer(offset)), (new Integer(len)) }) ;

        // initialize data only
        // the payload will be encrypted or checksumed during encode
        this.data = data ;
        this.offset = offset ;
        this.len = len ;
        if (mode == DECODED_MODE) {
            decoded = new byte[len] ;
            System.arraycopy(data, offset, decoded, 0, len) ;
        }

        //is this for decoding
        if (flags != null) {
            // Flags come from a received header. They replace FLAGS, and the confidential bit
            // decides msgProp's privacy, so the caller's MessageProp reports whether the peer
            // encrypted.
            FLAGS = flags ;
            if ((FLAGS[0] & FLAG_WRAP_CONFIDENTIAL[0]) ==
					       FLAG_WRAP_CONFIDENTIAL[0]) {
                msgProp.setPrivacy(true) ;
            } else {
                msgProp.setPrivacy(false) ;
            }
        }

        privacy = msgProp.getPrivacy() ;
    }

    /**
     * Builds a token without a payload, for callers that pass the token bytes straight to
     * decode(byte[]).
     */
    protected AES256WrapToken(int mode, byte[] flags, MessageProp msgProp,
		int seqNr, boolean initiator, EncryptionKey key)
        throws GSSException
    {

        super(mode, flags, msgProp, seqNr, initiator, key) ;

        //is this for decoding
        if (flags != null) {
            FLAGS = flags ;
            if ((FLAGS[0] & FLAG_WRAP_CONFIDENTIAL[0]) ==
                                       FLAG_WRAP_CONFIDENTIAL[0]) {
                msgProp.setPrivacy(true) ;
            } else {
                msgProp.setPrivacy(false) ;
            }
        }

        privacy = msgProp.getPrivacy() ;
    }      

    // only valid for a decoded token (mode 3)
    byte[] getDecoded() throws GSSException {
        if (mode == DECODED_MODE)
            return decoded ;

        I18NException.throwGSSException(GSSException.FAILURE, 0,
                    "BadTokenMode", new Integer[] {new Integer(mode)}) ;
        // Reached only if the throw helper returns; the method must still end with a return.
        return null ;
    }

    // only valid for a token to be sent (mode 1)
    byte[] encode() throws GSSException {
        if (mode != ENCODE_MODE)
            I18NException.throwGSSException(GSSException.FAILURE, 0,
                "BadTokenMode", new Integer[] {new Integer(mode)}) ;

        try {
            ByteArrayOutputStream os = new ByteArrayOutputStream() ;
            byte enHeader[] = encodeHeader();
            // The sequence bytes depend on seqNr, the initiator side and the key; they follow the
            // encoded header inside the 16-byte token header.
            byte seq[] = (new SequenceNumberCipher()).buildSequenceBytes(seqNr,
                        initiator, key) ;

            debug.out(10, "Encoded sequence number:") ;
            debug.out(10, seq) ;

            // Token header  16 bytes
            byte[] tokenHeader = new byte[16] ; 

            // Copy header and sequence and (calculated in the next step) EC into the token header.
            System.arraycopy(enHeader, 0, tokenHeader, 0, enHeader.length) ;

            int offSet = enHeader.length ;
            System.arraycopy(seq, 0, tokenHeader, offSet, seq.length) ;
            // A sender that is the initiator seals with usage 24 and an acceptor with 22. decode()
            // uses the opposite choice, so each side checks with the usage its peer sealed with.
            int key_usage = initiator? 24 : 22 ;
            byte[] encrypted = null ;
            byte[] checksum = null ;
            if (!privacy) {
                if (debug.on(6)) debug.out(6, "No encryption needed.") ;
                // If there is no confidentiality, then the checksum-length is placed in the EC field.
                checksum = getChecksum(tokenHeader, data, offset, len, key_usage, key) ;
                // EC holds the checksum length big-endian in bytes 4 and 5, e.g. a 12-byte
                // checksum gives 0x00, 0x0C.
                tokenHeader[4] = (byte) (checksum.length >>> 8) ;
                tokenHeader[5] = (byte) (checksum.length) ;

            } else {
                if (debug.on(6)) debug.out(6, "Encryption needed.") ;
                // The token header is appended to the plaintext before encryption.
                byte[] buffer = new byte[len+tokenHeader.length] ;
                // Plaintext first and header last, so the receiver finds the header copy in the
                // final 16 decrypted bytes.
                System.arraycopy(data, offset, buffer, 0, len) ;
                System.arraycopy(tokenHeader, 0, buffer, len, tokenHeader.length) ;

                EncryptedData enc = new EncryptedData(key, buffer, null, key_usage) ;
                encrypted = enc.getBytes() ;
            }

            // Output is header, plaintext and checksum, or header and ciphertext. The header is
            // written after the EC update above, so the sent EC matches the checksum.
            os.write(tokenHeader) ;
            if (encrypted == null) {
                os.write(data, offset, len) ;
                os.write(checksum) ;
            } else {
                os.write(encrypted) ;
            }

            if (debug.on(6)) {
                debug.out(6, "encode: tokenHeader:") ;
                debug.out(6, tokenHeader) ;
                debug.out(6, "encode: checksum:") ;
                debug.out(6, checksum) ;
                debug.out(6, "encode: data/encrypted:") ;
                debug.out(6, (encrypted == null? data : encrypted)) ;
                debug.out(6, "encode: key_usage:"+key_usage) ;
            }
            return os.toByteArray() ;
        } catch (GSSException exc) {
            throw exc ;
        } catch (KrbException exc) {
            I18NException.throwGSSException(GSSException.FAILURE,
                exc.returnCode(), "TokenEncodingKrbError",
                new String[] { exc.toString() }) ;
        } catch (Exception exc) { // probably IOException
            I18NException.throwGSSException(GSSException.FAILURE, 0,
                "TokenEncodingError", new String[] { exc.toString() }) ;
        }

        return null ;
    }

    Token decode() throws GSSException {
        if (mode != DECODE_MODE)
            I18NException.throwGSSException(GSSException.FAILURE, 0,
                "BadTokenMode", new Integer[] {new Integer(mode)}) ;

        // Parses the whole stored array; offset and len are not applied here.
        return decode(data) ;
    }

    /**
     * decodeHeader splits the token into the 16-byte header, its fields and the payload. The
     * header is then needed as checksum input or for the comparison with the sealed copy.
     */
    protected Token decode(byte[] innerToken) throws GSSException {
        try {
            DecodedWrapHeaderV2 wrapHeader = decodeHeader(innerToken) ;

            if (debug.on(10))
                debug.out(10, "Decoded header") ;
 
            byte[] realPlainText = null ;
            byte[] flags = wrapHeader.flags() ;
            byte[] data = wrapHeader.payload() ;

            // The mirror of encode(): usage 22 if this side initiated, since the acceptor sealed
            // with 22.
            int key_usage = initiator? 22 : 24 ;
            privacy = wrapHeader.confidentiality() ;

            if (!privacy) {
                if (debug.on(10)) debug.out(10, "No encryption was performed by peer.") ;
                // payload is the plaintext followed by a 12-byte checksum
                if (data.length < 12)
                    throw new GSSException(GSSException.DEFECTIVE_TOKEN) ;
                // For a 40-byte payload the plaintext is bytes 0 to 27 and the received checksum
                // bytes 28 to 39.
                int data_length = data.length-12; 
                realPlainText = new byte[data_length] ;
                System.arraycopy(data, 0, realPlainText, 0, data_length) ;

                byte[] checksum1 = new byte[12];
                System.arraycopy(data, data_length, checksum1, 0, 12) ;
                // Recomputed over the received header and the plaintext, just as encode() computed
                // it over its token header and data.
                byte[] checksum2 = getChecksum(wrapHeader.header(), realPlainText,
                                       0, realPlainText.length, key_usage, key) ;
                if (debug.on(10)) {
                    debug.out(10, ">>>AES256WrapToken:" +Thread.currentThread().getName()+": ") ;
                    debug.out(10, "decode: header:") ;
                    debug.out(10, wrapHeader.header()) ;
                    debug.out(10, "decode: data:") ;
                    debug.out(10, realPlainText) ;
                    debug.out(10, "decode: calculated checksum:") ;
                    debug.out(10, checksum2) ;
                    debug.out(10, "decode: offset:"+offset+ " len:"+len) ;
                    debug.out(10, "decode: key_usage:"+key_usage) ;
                }

                // The EC field must match the length of the checksum computed here. Otherwise the
                // token is rejected before the checksums are compared.
                if (wrapHeader.getEC() != checksum2.length)
                    I18NException.throwGSSException(GSSException.BAD_MIC, 0,
                                "CksumError") ;

                // MessageDigest.isEqual compares the full contents of both arrays.
                if (!MessageDigest.isEqual(checksum2, checksum1)) {
                    if (debug.on(10)) {
                        debug.out(10, " compare checksum1, checksum2:") ;
                        debug.out(10, checksum1) ;
                        debug.out(10, checksum2) ;
                    }
                    I18NException.throwGSSException(GSSException.BAD_MIC, 0,
                    		"CksumError") ;
                	}
            } else {
                if (debug.on(10)) debug.out(10, "Encryption was performed by peer.") ;
                // encrypted data; the trailing 16 bytes are the token header copy
                AES256EType AES = new AES256EType() ;
                AES.decrypt(data, key.getBytes(), null, key_usage) ;
                byte[] tmpData = AES.decryptedData(null) ;
                if (tmpData == null || tmpData.length < 16)
                    throw new GSSException(GSSException.DEFECTIVE_TOKEN) ;
                // For 48 decrypted bytes the plaintext is bytes 0 to 31 and the header copy bytes
                // 32 to 47. The copy's bytes 0 to 3 and 8 to 15 are compared with the received
                // header.
                realPlainText = new byte[tmpData.length-16] ;
                System.arraycopy(tmpData, 0, realPlainText, 0, realPlainText.length) ;
                // the header copy sealed with the data must match the token header but for EC and RRC (bytes 4 to 7)
                if (!Arrays.equals(tmpData, realPlainText.length, realPlainText.length + 4, wrapHeader.header(), 0, 4)
                        || !Arrays.equals(tmpData, realPlainText.length + 8, tmpData.length, wrapHeader.header(), 8, 16))
                    I18NException.throwGSSException(GSSException.BAD_MIC, 0,
                                "CksumError") ;
            }

            if (debug.on())
                debug.out(10, "decoding sequence number") ;
            SequenceNumberCipher sn = new SequenceNumberCipher() ;
            // Reads the sequence number back from the header bytes with the same key and initiator
            // setting that encode() used.
            int sequenceNr = sn.readSequenceNumber(wrapHeader.sequenceNumber(),
                               initiator, key) ;

            MessageProp mp = new MessageProp(privacy) ;
            // The received flags are passed on, so the new token's constructor sets mp's privacy
            // from the confidential bit.
            return new AES256WrapToken(DECODED_MODE, realPlainText, 0,
                realPlainText.length, mp, sequenceNr, initiator,
                key, flags) ;
        } catch (GSSException exc) {
            throw exc ;
        } catch (Exception exc) { // probably IOException
            // Any non-GSS error, such as a failed decryption, is reported as a generic decoding
            // failure.
            I18NException.throwGSSException(GSSException.FAILURE, 0,
                "TokenDecodingError", new String[] { exc.toString() }) ;
        }

        return null ;
    }

}
