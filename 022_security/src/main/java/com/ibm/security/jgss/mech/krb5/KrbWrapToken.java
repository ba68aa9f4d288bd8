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

/**
 * Implements the WRAP token.
 */
/* package */
class KrbWrapToken extends Krb5Token3 {

    static final int HASH_LENGTH = 16;
    private static final int BLOCK_LENGTH = 16;

    private Debug debug = new Debug();

    private byte[] tokenBytes; // raw token in a byte array
    private int offset;
    private int length;
    private byte[] payload;
    private boolean privacy = false;

    /**
     * Client constructor. Create WRAP token for given application data.
     * @param tokenBytes token to be wrapped.
     * @param offset offset in buffer where token begins.
     * @param length length of the data.
     * @param msgProp see {@link Krb5MechToken} for documentation.
     * @param seqNum see {@link Krb5MechToken} for documentation.
     * @param initiate see {@link Krb5MechToken} for documentation.
     * @param key see {@link Krb5MechToken} for documentation.
     */
    /* package */
    KrbWrapToken(
        int type,
        byte[] tokenBytes, int offset, int length,
        MessageProp msgProp, int seqNum, boolean initiate,
        EncryptionKey key, byte[] tokenHeader) throws GSSException {
        super(type, tokenHeader, msgProp, seqNum, initiate, key);
        if (tokenBytes == null)
            I18NException.throwGSSException(GSSException.FAILURE, 0, strings[14]);

        try {
            this.tokenBytes = tokenBytes;
            this.offset    = offset;
            this.length    = length;
            privacy = msgProp.getPrivacy();
            // copy the data so that it starts at offset 0 and fills the whole buffer
            if (offset != 0 || tokenBytes.length - offset != length) {
                if (tokenBytes.length - offset < length)
                    I18NException.throwGSSException(
                        GSSException.FAILURE,
                        0,
                        strings[15],
                        new Integer[] {
                            new Integer(tokenBytes.length),
                            new Integer(offset),
                            new Integer(length)});
                this.tokenBytes = new byte[length];
                System.arraycopy(tokenBytes, offset, this.tokenBytes, 0, length);
                this.offset = 0;
            }
            if (type == 3) {
                payload = new byte[this.length];
                System.arraycopy(this.tokenBytes, this.offset, payload, 0, this.length);
            }

            if (tokenHeader != null) {
                this.tokenHeader = tokenHeader;
                // extract confidentiality setting (privacy flag)
                if ((this.tokenHeader[0] & confFlag[0]) ==
                    confFlag[0])
                    msgProp.setPrivacy(true);
                else
                    msgProp.setPrivacy(false);
            }
            privacy = msgProp.getPrivacy();
        } catch (GSSException ge) {
            throw ge;
        }
    }

    /**
     * Constructor for a token read from the given header bytes.
     * @param type see {@link Krb5MechToken} for documentation.
     * @param tokenBytes see {@link Krb5MechToken} for documentation.
     * @param msgProp see {@link Krb5MechToken} for documentation.
     * @param seqNum see {@link Krb5MechToken} for documentation.
     * @param initiate see {@link Krb5MechToken} for documentation.
     * @param key see {@link Krb5MechToken} for documentation.
     */
    protected KrbWrapToken(
        int type, byte[] tokenBytes, MessageProp msgProp, int seqNum,
        boolean initiate, EncryptionKey key) throws GSSException {
        super(type, tokenBytes, msgProp, seqNum, initiate, key);
        if (tokenBytes != null) {
            try {
                this.tokenHeader = tokenBytes;
                // extract confidentiality setting (privacy flag)
                if ((this.tokenHeader[0] & confFlag[0]) ==
                    confFlag[0])
                    msgProp.setPrivacy(true);
                else
                    msgProp.setPrivacy(false);
            } catch (GSSException ge) {
                throw ge;
            }
        }
        privacy = msgProp.getPrivacy();
    }


    /**
     * Returns the application payload.
     */
    @Override
    byte[] getPayload() throws GSSException {
        try {
            if (messageType == 3)
                return payload;
            else
                I18NException.throwGSSException(
                    GSSException.FAILURE,
                    0,
                    strings[16],
                    new Integer[] { new Integer(messageType)});
        } catch (GSSException ge) {
            throw ge;
        }
        return null;
    }

    /**
     * Wrap the token into a byte array and return it.
     */
    @Override
    byte[] wrap() throws GSSException {
        if (messageType != 1)
            I18NException.throwGSSException(
                GSSException.FAILURE,
                0,
                strings[3],
                new Integer[] { new Integer(messageType)});
        try {
            if (debug.on(6)) {
                debug.out(6, strings[0] + length + strings[1] + offset + strings[8]);
                debug.out(6, tokenBytes);
            }

            // Start building the token
            ByteArrayOutputStream bos = new ByteArrayOutputStream();

            // Build token header, then encode the sequence number
            byte[] header = buildHeader();
            byte[] encSeqNum = new SeqNumberCipher().
                encodeSequence(keyUsage, initiator, key);
            debug.out(10, strings[10]);
            debug.out(10, encSeqNum);
            byte[] netHeader = new byte[BLOCK_LENGTH];
            System.arraycopy(header, 0, netHeader, 0, header.length);
            int offset = header.length;
            System.arraycopy(encSeqNum, 0, netHeader, offset, encSeqNum.length);

            int keyUsage;
            byte[] c = null; // Encryption output
            byte[] checksum = null;

            if (initiator) {
                keyUsage = 24;
            } else {
                keyUsage = 22;
            }

            // Calculate MIC using checksum plaintext data + ret_bytes/header
            if (!privacy) {
                // Not encrypting - calculate the checksum now and store its length in the header
                if (debug.on(6)) {
                    debug.out(6, strings[11]);
                }
                checksum = checksumOf(netHeader,   // header
                               tokenBytes, // data
                               this.offset,
                               this.length,
                               keyUsage,
                               key);

                netHeader[4] = (byte)(checksum.length >>> 8);
                netHeader[5] = (byte)checksum.length;
            } else {
                // Encrypt the data together with the header
                if (debug.on(6)) {
                    debug.out(6, strings[4]);
                }
                // for encrypting, we append the header to the data and encrypt both together.
                byte[] endBytes = new byte[this.length + netHeader.length];
                System.arraycopy(tokenBytes, this.offset, endBytes, 0, this.length);

                int at = this.length;
                System.arraycopy(netHeader, 0, endBytes, at, netHeader.length);
                c = new EncryptedData(key, endBytes, null, keyUsage).getBytes();
            }

            bos.write(netHeader);
            if (c == null) {
                // This is a raw token, append the original token bytes and the checksum
                bos.write(tokenBytes);
                bos.write(checksum);
            } else {
                // encrypted, write the encryption output
                bos.write(c);
            }

            if (debug.on(6)) {
                debug.out(6, strings[6]);
                debug.out(6, netHeader);
                debug.out(6, strings[13]);
                debug.out(6, checksum);
                debug.out(6, strings[5]);
                debug.out(6, (c == null) ? tokenBytes : c);
                debug.out(6, strings[7]);
                debug.out(6, strings[12] + keyUsage);
            }

            byte[] token = bos.toByteArray();

            return token;
        // convert any non-GSSException to a GSSException.
        } catch (GSSException ke) {
            throw ke;
        } catch (KrbException ke) {
            I18NException.throwGSSException(
                GSSException.FAILURE,
                ke.returnCode(),
                strings[9],
                new String[] { ke.toString()} );
        } catch (Exception e) {
            I18NException.throwGSSException(GSSException.FAILURE, 0, strings[2], new String[] { e.toString()} );
        }
        return null;
    }

    /**
     * Extracts the message from the token and checks the integrity
     * of the application data.
     */
    @Override
    Krb5MechToken unwrap() throws GSSException {
        if (messageType != 2) {
            I18NException.throwGSSException(
                GSSException.FAILURE,
                0,
                strings[18],
                new Integer[] { new Integer(messageType)});
        }

        if (debug.on(10)) {
            debug.out(10, strings[17]);
            debug.out(10, tokenBytes);
        }
        return unwrapToken(tokenBytes);
    }

    protected Krb5MechToken unwrapToken(byte[] tokenBytes) throws GSSException {
        try {
            Krb5TokenParser parser = parseToken(tokenBytes);
            debug.out(10, strings[31]);

            Krb5MechToken m = null;

            byte[] header = parser.getHeader();
            byte[] body   = parser.getBody();

            int keyUsage;
            if (initiator) {
                keyUsage = 22;
            } else {
                keyUsage = 24;
            }

            byte decryptedData[], checksum[];
            privacy = parser.isPrivacy();
            if (!privacy) {
                // Not encrypted - verify the checksum appended to the data
                if (debug.on(10)) {
                    debug.out(10, strings[20]);
                }

                // calc checksum of the data, then compare with the checksum appended
                checksum = new byte[body.length - 12];
                System.arraycopy(body, 0, checksum, 0, checksum.length);
                byte[] givenchecksum = new byte[12];
                System.arraycopy(body, checksum.length, givenchecksum, 0, givenchecksum.length);

                byte[] cksum = checksumOf(parser.getKeyBytes(),
                                          checksum,
                                          0,
                                          checksum.length,
                                          keyUsage,
                                          key);

                if (debug.on(10)) {
                    debug.out(10, strings[26] + Thread.currentThread().getName() + strings[33]);
                    debug.out(10, strings[27]);
                    debug.out(10, parser.getKeyBytes());
                    debug.out(10, strings[29]);
                    debug.out(10, checksum);
                    debug.out(10, strings[23]);
                    debug.out(10, cksum);
                    debug.out(10, strings[32] + this.offset + strings[19] + this.length);
                    debug.out(10, strings[30]);
                    debug.out(10, strings[28] + keyUsage);
                }

                if (parser.getChecksumLength() != cksum.length)
                    I18NException.throwGSSException(
                        GSSException.BAD_MIC,
                        0,
                        strings[24]);
                if (!MessageDigest.isEqual(cksum, givenchecksum)) {
                    if (debug.on(10)) {
                        debug.out(10, strings[25]);
                        debug.out(10, givenchecksum);
                        debug.out(10, cksum);
                    }
                    I18NException.throwGSSException(GSSException.BAD_MIC, 0, strings[22]);
                }
            } else {
                Decryptor wd = new Decryptor();
                wd.decrypt(body,
                           key.getBytes(),
                           null,
                           keyUsage);
                decryptedData = wd.decryptedData(null);
                // strip off the trailing header
                checksum = new byte[decryptedData.length - BLOCK_LENGTH];
                System.arraycopy(decryptedData, 0, checksum, 0, checksum.length);
                // the header copy sealed with the data must match the token header but for bytes 4 to 7
                if (!Arrays.equals(decryptedData, checksum.length, checksum.length + 4, parser.getKeyBytes(), 0, 4)
                        || !Arrays.equals(decryptedData, checksum.length + 8, decryptedData.length, parser.getKeyBytes(), 8, 16)) {
                    I18NException.throwGSSException(GSSException.BAD_MIC, 0, strings[22]);
                }
            }

            if (debug.on()) {
                debug.out(10, strings[21]);
            }

            int seqNo = new SeqNumberCipher().
                parseSequence(parser.getSequenceNumber(), initiator, key);

            MessageProp msgProp = new MessageProp(privacy);
            m = new KrbWrapToken(
                3, checksum, 0, checksum.length,
                msgProp, seqNo, initiator, key, header);

            return m;

        // convert any non-GSSException to a GSSException.
        } catch (GSSException ke) {
            throw ke;
        } catch (Exception e) {
            I18NException.throwGSSException(GSSException.FAILURE, 0, strings[34], new String[] { e.toString()} );
        }
        return null;
    }

    private static final String[] strings;

    static {
        String[] encoded = new String[] {
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "",
        };
        strings = new String[encoded.length];
        for (int n = 0; n < encoded.length; n++) {
            strings[n] = decode(encoded[n]);
        }
    }

    // Reverses the XOR obfuscation of the message strings.
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int n = 0; n < chars.length; n++) {
            int mask;
            switch (n % 5) {
                case 0:
                    mask = 58;
                    break;
                case 1:
                    mask = 40;
                    break;
                case 2:
                    mask = 3;
                    break;
                case 3:
                    mask = 125;
                    break;
                default:
                    mask = 118;
                    break;
            }
            chars[n] = (char) (chars[n] ^ mask);
        }
        return new String(chars).intern();
    }

}
