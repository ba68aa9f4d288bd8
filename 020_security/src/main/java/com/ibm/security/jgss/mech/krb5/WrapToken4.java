/*
 * Builds and checks Kerberos GSS wrap tokens, which either carry data in the clear with a checksum
 * or seal it by encryption. Each instance serves one role, chosen by msgType: 1 wraps outgoing
 * data, 2 unwraps a received token, and 3 holds the recovered data. wrap builds a 16-byte block
 * from the header and sequence number, then adds either the data and its checksum or the encrypted
 * data. unwrap parses the header, verifies the checksum or decrypts and checks the sealed header
 * copy, then returns a new msgType 3 token whose getPayload yields the data. When an encoded token
 * is given, its first byte sets the privacy flag, which is written back into the caller's
 * MessageProp and cached in the privacy field.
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

class WrapToken4
extends Krb5Token3 {

    private Debug debug = new Debug();
    /**
     * After construction this holds exactly the token bytes, either the caller's whole array or a
     * private copy starting at offset 0, so writing the whole array equals writing the given
     * range.
     */
    private byte[] token;
    private int tokenOffset;
    private int tokenLength;
    /**
     * Filled only when msgType is 3; it is a separate copy, so getPayload's result does not share
     * storage with token.
     */
    private byte[] payload;
    private boolean privacy;

    /**
     * Text used for errors and debug output, looked up by index; entries 0 to 35 are all
     * referenced below.
     */
    private static final String[] messages;

    static {
        String[] array = new String[36];
        array[0] = decode("");
        array[1] = decode("");
        array[2] = decode("");
        array[3] = decode("");
        array[4] = decode("");
        array[5] = decode("");
        array[6] = decode("");
        array[7] = decode("");
        array[8] = decode("");
        array[9] = decode("");
        array[10] = decode("");
        array[11] = decode("");
        array[12] = decode("");
        array[13] = decode("");
        array[14] = decode("");
        array[15] = decode("");
        array[16] = decode("");
        array[17] = decode("");
        array[18] = decode("");
        array[19] = decode("");
        array[20] = decode("");
        array[21] = decode("");
        array[22] = decode("");
        array[23] = decode("");
        array[24] = decode("");
        array[25] = decode("");
        array[26] = decode("");
        array[27] = decode("");
        array[28] = decode("");
        array[29] = decode("");
        array[30] = decode("");
        array[31] = decode("");
        array[32] = decode("");
        array[33] = decode("");
        array[34] = decode("");
        array[35] = decode("");
        messages = array;
    }

    // Messages are stored XOR-encoded with a repeating five-value key.
    private static String decode(String text) {
        // Each character is XORed with a value picked by its position modulo 5, so applying the
        // method twice restores the input; the result is interned so equal texts share one
        // instance.
        char[] chars = text.toCharArray();
        for (int j = 0; j < chars.length; j++) {
            int key;
            switch (j % 5) {
                case 0:
                    key = 15;
                    break;
                case 1:
                    key = 109;
                    break;
                case 2:
                    key = 39;
                    break;
                case 3:
                    key = 27;
                    break;
                default:
                    key = 106;
                    break;
            }
            chars[j] = (char) (chars[j] ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * A null token throws. A range that runs past the array end throws with the array length,
     * offset and length. Example: a 20-byte array with offset 4 and length 10 passes the check,
     * since 16 >= 10, and 10 bytes are copied to a new array at offset 0. With offset 0 and a
     * length equal to the array length, the caller's array is kept without copying.
     */
    WrapToken4(int msgType, byte[] token, int offset, int length, MessageProp msgProp,
            int snToReturn, boolean useAESEnctypeInKerberosCrypto, EncryptionKey encryptionKey, byte[] encodedToken)
            throws GSSException {
        super(msgType, encodedToken, msgProp, snToReturn, useAESEnctypeInKerberosCrypto, encryptionKey);

        this.privacy = false;
        if (token == null) I18NException.throwGSSException(11, 0, messages[15]);
        this.token = token;
        this.tokenOffset = offset;
        this.tokenLength = length;
        // Keep a private copy unless the whole array is exactly the token
        if ((offset != 0) || (token.length - offset != length)) {
            if (token.length - offset < length) {
                I18NException.throwGSSException(11, 0, messages[16], new Integer[] { new Integer(token.length), new Integer(offset), new Integer(length) });
            }

            byte[] newToken = new byte[length];
            System.arraycopy(token, offset, newToken, 0, length);
            this.token = newToken;
            this.tokenOffset = 0;
        }
        // A payload token keeps its own copy of the data so that getPayload can hand it out
        // directly.
        if (msgType == 3) {
            this.payload = new byte[this.tokenLength];
            System.arraycopy(this.token, this.tokenOffset, this.payload, 0, this.tokenLength);
        }

        // A given encoded token decides privacy and overrides what the caller's MessageProp held.
        // Without one, the caller's setting is kept as it is.
        if (encodedToken != null) {
            this.encodedToken = encodedToken;
            // The privacy flag is carried in the first byte of the encoded token
            if ((this.encodedToken[0] & privacyFlags[0]) == privacyFlags[0]) {
                msgProp.setPrivacy(true);
            }
            else {
                msgProp.setPrivacy(false);
            }
        }

        this.privacy = msgProp.getPrivacy();
    }

    /**
     * Takes no data range, so token, offset and length stay unset; privacy is resolved the same
     * way as in the other constructor.
     */
    protected WrapToken4(int msgType, byte[] encodedToken, MessageProp msgProp, int snToReturn, boolean useAESEnctypeInKerberosCrypto, EncryptionKey encryptionKey)
        throws GSSException
    {
        super(msgType, encodedToken, msgProp, snToReturn, useAESEnctypeInKerberosCrypto, encryptionKey);

        this.privacy = false;
        if (encodedToken != null)
        {
            this.encodedToken = encodedToken;
            if ((this.encodedToken[0] & privacyFlags[0]) == privacyFlags[0]) {
                msgProp.setPrivacy(true);
            }
            else {
                msgProp.setPrivacy(false);
            }
        }

        this.privacy = msgProp.getPrivacy();
    }

    @Override
    byte[] getPayload()
        throws GSSException
    {
        // Only a payload token, msgType 3, has data to return; any other type raises an error that
        // reports the type.
        if (this.msgType == 3) {
            return this.payload;
        }
        I18NException.throwGSSException(11, 0, messages[0], new Integer[] { new Integer(this.msgType) });

        return null;
    }

    @Override
    byte[] wrap()
        throws GSSException
    {
        // Only a token created for sending, msgType 1, may be wrapped.
        if (this.msgType != 1) {
            I18NException.throwGSSException(11, 0, messages[13], new Integer[] { new Integer(this.msgType) });
        }

        try
        {
            if (this.debug.on(6)) {
                this.debug.out(6, messages[9] + this.tokenLength + messages[3] + this.tokenOffset + messages[4]);
                this.debug.out(6, this.token);
            }

            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] tokenHeader = assembleToken();
            byte[] snOctets = new SequenceNumberCodec().intToBytes(this.sequence);
            this.debug.out(10, messages[12]);
            this.debug.out(10, snOctets);

            // The block is the assembled header followed by the sequence number octets; any bytes
            // they leave unused stay zero.
            byte[] plainBlock = new byte[16];
            System.arraycopy(tokenHeader, 0, plainBlock, 0, tokenHeader.length);
            int i = tokenHeader.length;
            System.arraycopy(snOctets, 0, plainBlock, i, snOctets.length);

            int KRB5_KEYUSAGE_APP_DATA_SIGN = this.useAESEnctypeInKerberosCrypto ? 24 : 22;

            byte[] sigAndEncryptedData = null;
            byte[] sign = null;

            if (!this.privacy) {
                if (this.debug.on(6)) this.debug.out(6, messages[2]);
                // The checksum is computed before bytes 4 and 5 are overwritten, so it covers the
                // block as assembleToken left it. A 12-byte checksum then stores 0x00 and 0x0C.
                sign = computeChecksum(plainBlock, this.token, this.tokenOffset, this.tokenLength, KRB5_KEYUSAGE_APP_DATA_SIGN, this.encryptionKey);

                // Store the checksum length in the header
                plainBlock[4] = ((byte)(sign.length >>> 8));
                plainBlock[5] = ((byte)sign.length);
            }
            else {
                if (this.debug.on(6)) { this.debug.out(6, messages[7]);
                }
                // The data comes first and the 16-byte block is appended, and both are encrypted
                // together. Example: 10 bytes of data give 26 bytes of plaintext, and unwrap later
                // strips the last 16 bytes.
                byte[] plain = new byte[this.tokenLength + plainBlock.length];
                System.arraycopy(this.token, this.tokenOffset, plain, 0, this.tokenLength);
                System.arraycopy(plainBlock, 0, plain, this.tokenLength, plainBlock.length);

                EncryptedData encryptedData = new EncryptedData(this.encryptionKey, plain, null, KRB5_KEYUSAGE_APP_DATA_SIGN);

                sigAndEncryptedData = encryptedData.getBytes();
            }

            // Output layout: the clear block, then either the data followed by the checksum, or
            // the ciphertext alone.
            bos.write(plainBlock);
            if (sigAndEncryptedData == null) {
                bos.write(this.token);
                bos.write(sign);
            }
            else {
                bos.write(sigAndEncryptedData);
            }

            if (this.debug.on(6)) {
                this.debug.out(6, messages[14]);
                this.debug.out(6, plainBlock);
                this.debug.out(6, messages[10]);
                this.debug.out(6, sign);
                this.debug.out(6, messages[11]);
                this.debug.out(6, sigAndEncryptedData == null ? this.token : sigAndEncryptedData);
                this.debug.out(6, messages[6]);
                this.debug.out(6, messages[1] + KRB5_KEYUSAGE_APP_DATA_SIGN);
            }
            return bos.toByteArray();
        }
        catch (GSSException gsse) {
            // A GSSException is rethrown as it is so that the generic catch below does not wrap
            // it. A KrbException keeps its return code in the new error.
            throw gsse;
        }
        catch (KrbException ke)
        {
            I18NException.throwGSSException(11, ke.returnCode(), messages[8], new String[] { ke.toString() });
        }
        catch (Exception ue)
        {
            I18NException.throwGSSException(11, 0, messages[5], new String[] { ue.toString() });
        }

        return null;
    }

    @Override
    Krb5Token unwrap()
        throws GSSException
    {
        // Only a received token, msgType 2, may be unwrapped.
        if (this.msgType != 2) {
            I18NException.throwGSSException(11, 0, messages[35], new Integer[] { new Integer(this.msgType) });
        }

        if (this.debug.on(10)) {
            this.debug.out(10, messages[34]);
            this.debug.out(10, this.token);
        }

        return unwrapToken(this.token);
    }

    protected Krb5Token unwrapToken(byte[] data) throws GSSException
    {
        try {
            TokenParts parts = parseHeader(data);
            if (this.debug.on(10)) {
                this.debug.out(10, messages[22]);
            }
            byte[] sigAndEncryptedData = null;

            byte[] fromPeerCksum = parts.getEncodedToken();
            byte[] plain = parts.getBody();

            int KRB5_KEYUSAGE_APP_DATA_SIGN = this.useAESEnctypeInKerberosCrypto ? 22 : 24;

            // For a received token, privacy comes from the parsed header, not from the
            // constructor's MessageProp.
            this.privacy = parts.isPrivacy();
            if (!this.privacy) {
                if (this.debug.on(10)) this.debug.out(10, messages[23]);
                // The last 12 bytes carry the peer's checksum
                int len = plain.length - 12;
                // Example: a 30-byte body gives 18 bytes of data and a 12-byte checksum. A body
                // shorter than 12 bytes makes a negative size, which the generic catch turns into
                // a GSSException.
                sigAndEncryptedData = new byte[len];
                System.arraycopy(plain, 0, sigAndEncryptedData, 0, len);
                byte[] plainBlock = new byte[12];
                System.arraycopy(plain, len, plainBlock, 0, 12);

                // The checksum is recomputed over the received header and data with the local key,
                // so that it can be compared with the checksum the peer sent.
                byte[] toPeerCksum = computeChecksum(parts.getHeader(), sigAndEncryptedData, 0, sigAndEncryptedData.length, KRB5_KEYUSAGE_APP_DATA_SIGN, this.encryptionKey);

                if (this.debug.on(10)) {
                    this.debug.out(10, messages[18] + Thread.currentThread().getName() + messages[20]);

                    this.debug.out(10, messages[30]);
                    this.debug.out(10, parts.getHeader());
                    this.debug.out(10, messages[31]);
                    this.debug.out(10, sigAndEncryptedData);
                    this.debug.out(10, messages[27]);
                    this.debug.out(10, toPeerCksum);
                    this.debug.out(10, messages[19] + this.tokenOffset + messages[25] + this.tokenLength);

                    this.debug.out(10, messages[24]);
                    this.debug.out(10, messages[28] + KRB5_KEYUSAGE_APP_DATA_SIGN);
                }

                // The checksum length recorded in the header must match the computed length before
                // the contents are compared; a mismatch is reported with major code 6.
                if (parts.getChecksumLength() != toPeerCksum.length) {
                    I18NException.throwGSSException(6, 0, messages[32]);
                }

                // The comparison covers both arrays in full, so arrays of different lengths count
                // as unequal.
                if (!MessageDigest.isEqual(toPeerCksum, plainBlock)) {
                    if (this.debug.on(10)) {
                        this.debug.out(10, messages[26]);
                        this.debug.out(10, plainBlock);
                        this.debug.out(10, toPeerCksum);
                    }
                    I18NException.throwGSSException(6, 0, messages[21]);
                }

            }
            else
            {
                if (this.debug.on(10)) this.debug.out(10, messages[29]);
                com.ibm.security.krb5.internal.crypto.p des3 = new com.ibm.security.krb5.internal.crypto.p();
                // Decryption uses the raw key bytes; the decrypted result is the data followed by
                // the 16-byte block that wrap appended.
                des3.decrypt(plain, this.encryptionKey.getBytes(), null, KRB5_KEYUSAGE_APP_DATA_SIGN);

                sigAndEncryptedData = des3.decryptedData(null);

                // Drop the trailing 16-byte block appended before encryption
                byte[] temp = new byte[sigAndEncryptedData.length - 16];
                // Example: 26 decrypted bytes give 10 bytes of data. The check below then compares
                // decrypted bytes 10 to 13 with header bytes 0 to 3, and bytes 18 to 25 with
                // header bytes 8 to 15. Fewer than 16 decrypted bytes cause a negative size, which
                // the generic catch reports.
                System.arraycopy(sigAndEncryptedData, 0, temp, 0, temp.length);
                // the header copy sealed with the data must match the token header but for bytes 4 to 7
                if (!Arrays.equals(sigAndEncryptedData, temp.length, temp.length + 4, parts.getHeader(), 0, 4)
                        || !Arrays.equals(sigAndEncryptedData, temp.length + 8, sigAndEncryptedData.length, parts.getHeader(), 8, 16)) {
                    I18NException.throwGSSException(6, 0, messages[21]);
                }
                sigAndEncryptedData = temp;
            }

            if (this.debug.on()) this.debug.out(10, messages[17]);
            // The sequence number from the header becomes an int and is passed to the payload
            // token.
            int snToReturn = new SequenceNumberCodec().bytesToInt(parts.getSequenceNumber());
            MessageProp fillInProp = new MessageProp(this.privacy);
            // The data array covers its full length from offset 0, so the constructor keeps it
            // without copying and then takes its own payload copy. Passing the peer's encoded
            // token makes its flag byte set privacy on fillInProp again.
            return new WrapToken4(3, sigAndEncryptedData, 0, sigAndEncryptedData.length, fillInProp, snToReturn, this.useAESEnctypeInKerberosCrypto, this.encryptionKey, fromPeerCksum);

        }
        catch (GSSException gsse)
        {
            throw gsse;
        }
        catch (Exception ue)
        {
            // Any other failure during parsing, decryption or checksum work is reported as a
            // GSSException with major code 11 that includes the cause text.
            I18NException.throwGSSException(11, 0, messages[33], new String[] { ue.toString() });
        }

        return null;
    }
}
