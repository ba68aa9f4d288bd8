/*
 * Builds and checks krb5 wrap tokens in three modes. In mode 1, encodeToken builds a token from
 * the held data: a header, a MIC carrying the sequence number, an 8-byte integrity check and the
 * payload, which is encrypted when privacy is requested. In mode 2, createNew hands the token
 * bytes to unwrapBytes, which recovers the sequence number, decrypts when the subkey hint asks for
 * it, checks the integrity value and returns a new mode-3 token. A mode-3 token only carries
 * recovered application data, which getChecksum returns. Both directions derive the cipher key in
 * deriveKey and compute the 8-byte check in computeHmac.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.Debug;
import com.ibm.security.jgss.GSSUtil;
import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;

import javax.crypto.Mac;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

/**
 * This class represents the GSS-API wrap token used by the krb5
 * mechanism.
 */

class WrapToken2 extends WrapToken {

   /**
    * Placed after the application data in the integrity-check input when wrapping; unwrapBytes
    * drops the last decrypted byte to remove it.
    */
   private static final byte FLAG_BYTE         = 0x01;
   private static final int TOKEN_VERSION     = 0x01;
    /**
     * Length of the prefix placed before the application data; unwrapBytes skips this many leading
     * bytes of the decrypted data.
     */
    private static final int CONFOUNDER_SIZE   = 8;
   /**
    * XORed into every byte of the session key in deriveKey before the ChecksumKey step.
    */
   private static final byte KEY_XOR_MASK     = (byte)0xF0;
   /**
    * Set in the static block and placed first in every integrity-check input, on both wrap and
    * unwrap, so the two sides hash the same bytes.
    */
   private static final byte HEADER_ID[];

    /**
     * After the byte-array constructor, dataOffset is always 0 and dataLength equals data.length,
     * because that constructor keeps a whole array or copies the slice into one.
     */
    private byte [] data;
   private int dataOffset;
   private int dataLength;
   /**
    * Set only in mode 3, as a separate copy of the data; getChecksum returns it.
    */
   private byte [] payload;

   private Debug debug4 = new Debug();

   private static final String[] MESSAGES;

   static {
       String[] encoded = {
           "", "", "", "", "", "", "", "", "", "",
           "", "", "", "", "", "", "", "", "", ""
       };
       MESSAGES = decode(encoded);
       HEADER_ID = com.ibm.security.krb5.internal.crypto.w.d(13);
   }

   // Reverses the XOR masking applied to the message strings
   private static String[] decode(String[] encoded) {
       // Character j of each string is XORed with mask[j % 5]; the results are interned.
       final int[] mask = {7, 103, 83, 114, 100};
       String[] result = new String[encoded.length];
       for (int i = 0; i < encoded.length; i++) {
           char[] chars = encoded[i].toCharArray();
           for (int j = 0; j < chars.length; j++) {
               chars[j] = (char) (chars[j] ^ mask[j % 5]);
           }
           result[i] = new String(chars).intern();
       }
       return result;
   }

    /**
     * Rejects null input. A slice that runs past the end of the array raises FAILURE with the
     * array length, offset and length. Example: a 10-byte array with offset 2 and length 8 is
     * copied into a new 8-byte array. Offset 2 with length 9 fails, because only 8 bytes remain.
     */
    protected WrapToken2(
           int mode,
           byte [] input,
           int offset,
           int length,
           MessageProp prop,
           int sequenceNumber,
           boolean confidential,
            EncryptionKey key,
            Krb5Context context)
       throws GSSException {

        super(mode, prop, sequenceNumber, confidential, key, context);

       // If no app data passed in raise exception right away
       if (input == null) {
           I18NException.throwGSSException(GSSException.FAILURE, 0,
            MESSAGES[14]);
       }

       // Only a slice that covers the whole array, from offset 0 to the end, is kept without
       // copying, so the caller's array is shared.
       if (offset == 0 /* start */ && input.length - offset == length) {

           // Well-formed application data.
           this.data = input;
           dataOffset = offset;
           dataLength = length;

       } else {

           if (input.length - offset < length) {
               I18NException.throwGSSException(GSSException.FAILURE, 0,
                    MESSAGES[15],
                    new Integer [] {
                       new Integer (input.length),
                       new Integer (offset),
                       new Integer (length)});
           }

           // normalize input data
           byte [] newData = new byte [length];
           System.arraycopy(input, offset, newData, 0, length);
           data = newData;
           dataOffset = 0;
           dataLength = length;
       }

       // Mode-3 tokens come from unwrapBytes; payload gets its own copy, so the array from
       // getChecksum is not the data array.
       if (mode == 3) {
           payload = new byte[dataLength];
           System.arraycopy(data, dataOffset, payload, 0, dataLength);
        }
   }

    /**
     * Used where the token bytes come from elsewhere, as in the stream subclass; data, the offsets
     * and payload are left unset.
     */
    protected WrapToken2(
            int mode,
            MessageProp prop,
            int sequenceNumber,
            boolean confidential,
            EncryptionKey key,
            Krb5Context context)
        throws GSSException {
        super(mode, prop, sequenceNumber, confidential, key, context);
    }

    @Override
    byte [] getChecksum() throws GSSException {
        // Only mode-3 tokens have recovered data; other modes raise FAILURE with the mode.
        if (mode == 3)
           return payload;
       else {
           I18NException.throwGSSException(GSSException.FAILURE, 0,
            MESSAGES[13],
            new Integer [] { new Integer(mode)});
       return null;
       }
   }

    @Override
    byte [] encodeToken() throws GSSException {
        // Only mode-1 tokens can be encoded; other modes raise FAILURE with the mode.
        if (mode == 1) {
            try {
                if (debug4.on(6)) {
                    debug4.out(6,
                        MESSAGES[9] +
                        dataLength + MESSAGES[4] + dataOffset
                        + MESSAGES[7]);
                    debug4.out(6, data);
                }

                // Token header
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] tokenHeader = this.getHeader();

                // Composing the data
                byte[] dataToIntegrityCheck
                    = new byte[HEADER_ID.length
                               + tokenHeader.length
                               + CONFOUNDER_SIZE
                               + data.length
                               + 1];

                // The integrity-check input is laid out as HEADER_ID, token header, 8 confounder
                // bytes, the data, then the flag byte. With 20 data bytes its length is
                // HEADER_ID.length + header length + 8 + 20 + 1.
                System.arraycopy(HEADER_ID, 0, dataToIntegrityCheck,
                    0, HEADER_ID.length);

                int destPos = HEADER_ID.length;
                System.arraycopy(tokenHeader, 0, dataToIntegrityCheck,
                        destPos, tokenHeader.length);
                destPos += tokenHeader.length;

                // Creating confounder
                byte[] confounder =
                       com.ibm.security.krb5.internal.crypto.k.a(
                            CONFOUNDER_SIZE);
                // The CONFOUNDER_SIZE bytes from k.a go directly after the header; unwrapBytes
                // strips exactly this many.
                System.arraycopy(confounder, 0, dataToIntegrityCheck,
                    destPos, CONFOUNDER_SIZE);
                destPos += CONFOUNDER_SIZE;
                System.arraycopy(data, dataOffset, dataToIntegrityCheck,
                       destPos, dataLength);
                // destPos + dataLength is the last index, because data.length equals dataLength
                // after the byte-array constructor.
                dataToIntegrityCheck[destPos + dataLength] = FLAG_BYTE;

                // Computing the integrity check
                byte[] integrityCheck =
                       computeHmac(key4, dataToIntegrityCheck);

                // Create a MIC token from the sequence number
                // and integrity check.
                byte[] encKrbMicToken =
                    new KrbMicCodec(confidential, integrityCheck, key4).
                                computeMic(sequenceNumber);

                byte[] encAppData = null;
                // The key-derivation input depends on a global setting: by default it is the
                // 4-byte big-endian sequence number, and with 2478 behavior it is the encoded MIC
                // token. unwrapBytes makes the same choice, so both peers need the same setting.
                // Example: sequence number 258 gives the bytes 00 00 01 02.
                boolean defaultBehavior = !GSSUtil.is2478Behavior();
                if (defaultBehavior){
                    byte[] seqNumber = new byte[4];
                    Krb5MechToken.writeIntBigEndian(sequenceNumber, seqNumber);
                    // encryptPayload skips the first 12 bytes of its input and encrypts the rest
                    // only when the MessageProp asks for privacy.
                    encAppData = this.encryptPayload(
                                key4, seqNumber, dataToIntegrityCheck,
                                messageProp.getPrivacy());
                } else {
                    encAppData = this.encryptPayload(
                                key4, encKrbMicToken, dataToIntegrityCheck,
                                messageProp.getPrivacy());
                }

                // Sanity test: Make sure that the encrypted data is the
                // length we expect
                int expectedSize = CONFOUNDER_SIZE + data.length + 1;
                // The check expects 8 + data.length + 1 bytes, for example 29 for 20 data bytes.
                // It passes only when HEADER_ID and the token header together fill the 12 bytes
                // that encryptPayload skips, and the w.a step keeps the input length.
                if (encAppData.length != expectedSize) {
                    I18NException.throwGSSException(GSSException.FAILURE, 0,
                        MESSAGES[8],
                        new Integer [] {
                            new Integer(encAppData.length),
                            new Integer(expectedSize)});
                }

                // Creating the complete token
                bos.write(tokenHeader);
                // Token body order after the header: the MIC, the 8-byte integrity check, then the
                // payload.
                bos.write(encKrbMicToken);
                bos.write(integrityCheck);
                bos.write(encAppData);
                return wrapWithHeader(bos.toByteArray());
            } catch (GSSException e) {
                // GSSExceptions pass through unchanged; any other exception becomes a FAILURE
                // GSSException carrying its text.
                throw e;
            } catch (Exception e) {
                I18NException.throwGSSException(GSSException.FAILURE,
                   0, MESSAGES[5], new String []{e.toString()});
            }
        } else {
           I18NException.throwGSSException(GSSException.FAILURE,
               0, MESSAGES[6], new Integer[]{new Integer(mode)});
        }
        return null;
   }

    /**
    * extract a krb5 wrap token from a gss wrap token and return it.
    */
    @Override
    Krb5MechToken createNew() throws GSSException {
        // Only mode 2 may unwrap; other modes raise FAILURE with the mode.
        if (mode != 2) {
           I18NException.throwGSSException(GSSException.FAILURE, 0,
                   MESSAGES[18],
                   new Integer [] { new Integer(mode)});
        }

        if (debug4.on(10)) {
            debug4.out(10, MESSAGES[17]
                    + dataLength + MESSAGES[16] + dataOffset
                    + MESSAGES[19]);
            debug4.out(10, data);
        }

        // The mechanism token is taken from the held slice, then checked and decoded by
        // unwrapBytes.
        byte [] token
            = extractMechToken(data, dataOffset, dataLength);
        return unwrapBytes(token);
    }

    /**
     * Parses the token, recovers the sequence number from its MIC and gets the plaintext, then
     * checks it against the sent 8-byte check. It returns a mode-3 WrapToken2 holding the
     * application data. Each failure other than a GSSException becomes FAILURE.
     */
    protected Krb5MechToken unwrapBytes(byte [] tokenBytes)
            throws GSSException {

        try {
            ParsedToken2 token2 = parseToken(tokenBytes);

            // Parsing and retrieving the byte arrays
            KrbMicCodec krbMicCodec = new KrbMicCodec(confidential,
                                            token2.getIntegrityCheck(), key4);
            // KrbMicCodec is built from the sent integrity check and key4, so the sequence number
            // is read before the integrity check is verified.
            int seqNo = krbMicCodec.extractSequenceNumber(token2.getMicToken());

            boolean privacy = true;
            byte []appData = null;
            byte[] decryptedData = null;
            int subkeyHint = token2.getSubkeyHint();

            // Hint 0x7 marks an encrypted payload and 0x9 a plain one; any other value raises
            // BAD_QOP with the hint.
            if (subkeyHint == 0x7) {
                privacy = true;

                // By default the sequence number is the input for the
                // key derivation; with 2478 behavior the MIC token is used.
                boolean defaultBehavior = !GSSUtil.is2478Behavior();
                if (defaultBehavior) {
                    byte[] seqNumber = new byte[4];
                    Krb5MechToken.writeIntBigEndian(seqNo, seqNumber);
                    decryptedData = decryptPayload(
                                key4, seqNumber, token2.getEncryptedData());
                } else {
                    decryptedData = decryptPayload(
                                    key4, token2.getMicToken(),
                                    token2.getEncryptedData());
                }
            } else
            if (subkeyHint == 0x9) {
                decryptedData = token2.getEncryptedData();
                privacy = false;
            } else {
                I18NException.throwGSSException(GSSException.BAD_QOP,
                    0, MESSAGES[11], 
                    new Integer[]{new Integer(subkeyHint)});
            }

            // Removes the confounder and the trailing flag byte. Example: 29 decrypted bytes give
            // l = 20, copied from index 8.
            int l = decryptedData.length-CONFOUNDER_SIZE-1;
            appData = new byte[l];
            System.arraycopy(decryptedData, CONFOUNDER_SIZE,
                                   appData, 0, l);

            // Combining the headers to form the array input to the
            // HMAC computation

            byte[] tokenHeader =  token2.getTokenHeader();

            // Rebuilds the encodeToken layout. The decrypted data still holds the confounder and
            // the flag byte, so this array matches what the sender hashed.
            byte[] dataToIntegrityCheck
                = new byte[HEADER_ID.length
                           + tokenHeader.length
                           + decryptedData.length];

            System.arraycopy(HEADER_ID, 0, dataToIntegrityCheck, 0,
                                        HEADER_ID.length);
            int destPos = HEADER_ID.length;
            System.arraycopy(tokenHeader, 0, dataToIntegrityCheck,
                                        destPos, tokenHeader.length);
            destPos += tokenHeader.length;
            System.arraycopy(decryptedData, 0, dataToIntegrityCheck,
                                          destPos, decryptedData.length);

            byte[] computedMac = computeHmac(key4, dataToIntegrityCheck);

            // MessageDigest.isEqual compares the two values; any mismatch raises BAD_MIC.
            if (!MessageDigest.isEqual(computedMac, token2.getIntegrityCheck()))
                I18NException.throwGSSException(
                        GSSException.BAD_MIC,
                        0,
                        MESSAGES[10]);

            // The privacy flag returned to the caller reflects the subkey hint and not the local
            // settings.
            MessageProp msgProp = new MessageProp(false);
            msgProp.setPrivacy(privacy);

            // The new token is mode 3, so its constructor copies appData into payload for
            // getChecksum; its context comes from selectAlgorithm for the hint and key.
            return new WrapToken2(
                    3,
                    appData,
                    0,
                    appData.length,
                    msgProp,
                    seqNo,
                    confidential,
                    key4,
                    selectAlgorithm(subkeyHint, key4));
        } catch (GSSException e) {
            throw e;
        } catch (Exception e) {
            I18NException.throwGSSException(GSSException.FAILURE,
                0, MESSAGES[12], new String[]{e.toString()});
        }
        return null;
    }

   private byte[] encryptPayload(EncryptionKey key,
                                 byte[] iv,
                                 byte[] plainData,
                                 boolean privacy)
    throws Exception {

    // The first 12 bytes of plainData are never returned. Without privacy the rest is returned
    // unencrypted and no key is derived.
    int destPos = 12;

    byte[] payload = new byte[plainData.length - destPos];

    try {
        System.arraycopy(plainData, destPos, payload, 0, payload.length);
        if (!privacy)
            return payload;
    } catch (Exception e) {
        throw e;
    }

    // Uses the same derivation as decryptPayload, so both sides need the same key4 and iv bytes.
    byte[] newKey = deriveKey(key, iv);
    byte[] result =
        com.ibm.security.krb5.internal.crypto.w.a(newKey, payload, 0,
                                                     payload.length, true);
    return result;
    }

    private byte[] decryptPayload(EncryptionKey key,
                                byte[] iv,
                                byte[] dataToIntegrityCheck)
    throws Exception {

    byte[]result = null;
   byte[] newKey = null;
    // The whole input is passed to w.a; no bytes are skipped here, unlike encryptPayload.
    newKey = deriveKey(key, iv);
    result = com.ibm.security.krb5.internal.crypto.w.a(
                newKey, dataToIntegrityCheck, 0,
                dataToIntegrityCheck.length, false);

    // Room for at least the confounder and the filler byte
    int minLength = CONFOUNDER_SIZE + 1;
    // At least 9 bytes (confounder plus flag byte) must come back, which keeps the appData length
    // in unwrapBytes from going negative on this path; a shorter result raises FAILURE with both
    // lengths.
    if (result.length < minLength) {
        I18NException.throwGSSException(GSSException.FAILURE, 0,
                MESSAGES[3],
                new Integer [] { new Integer(result.length),
                new Integer(minLength)});
    }
    return result;
    }

    private byte []deriveKey(EncryptionKey key,
                             byte[] iv)
            throws Exception {

        // Every key byte is XORed with 0xF0; for example 0x3A becomes 0xCA. Key type and version
        // number are kept.
        byte []bytes = key.getBytes();
        byte []newKeyBytes = new byte[bytes.length];
        try {
            for (int i = 0; i<bytes.length; i++) {
                newKeyBytes[i] = (byte)(bytes[i] ^ KEY_XOR_MASK);
            }
        } catch (Exception e) {throw e;}

        EncryptionKey newKey =
                new EncryptionKey(newKeyBytes,
                        key.getKeyType(),
                        key.getKeyVersionNumber());

        // The masked key and iv go to ChecksumKey with 0 as the third argument; its bytes are the
        // derived key.
        ChecksumKey checksumKey =
                new ChecksumKey(newKey, iv, 0);

        byte[] derivedKey = checksumKey.getBytes();
        return derivedKey;
    }

    /**
    * Computes the integrity check over the given data: the data is
    * digested, a MAC keyed with the given key is applied to the digest,
    * and the result is truncated to 8 bytes.
    */
    private byte[] computeHmac(EncryptionKey key, byte[] plaintext)
            throws Exception {
        MessageDigest digest = MessageDigest.getInstance(MESSAGES[1]);
        byte[] hash = digest.digest(plaintext);

        // Calculate the MAC of the digest, using the kerberos key
        Mac hmac = Mac.getInstance(MESSAGES[2]);
        byte []hashMac = com.ibm.security.krb5.internal.crypto.w.a(hmac,
                com.ibm.security.krb5.internal.crypto.w.a(hmac, key.getBytes(),
                        com.ibm.security.krb5.internal.crypto.w.h),
                hash);

        // Truncate the value to create the final value to be used for
        // the integrity check
        byte []integrityCheck = hashMac;
        // A longer MAC is cut to its first 8 bytes; for example a 16-byte MAC keeps bytes 0 to 7.
        // Exactly 8 bytes are used as they are, and a shorter MAC raises FAILURE with its length
        // and 8.
        if (hashMac.length > 8) {
            integrityCheck = new byte[8];
            System.arraycopy(
                    hashMac,
                    0,
                    integrityCheck,
                    0,
                    8);
        } else if (hashMac.length != 8) {
            I18NException.throwGSSException(GSSException.FAILURE,0,
                MESSAGES[0],
                new Integer[]{
                    new Integer(hashMac.length),
                    new Integer(8)
                });
         }
        return integrityCheck;
    }
}
