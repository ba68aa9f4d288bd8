/*
 * Builds and checks Kerberos wrap tokens in three modes held in mode. Mode 1 turns caller data
 * into an outgoing token, mode 2 holds received bytes and decodes them, and mode 3 holds the
 * recovered payload. toBytes lays out header, confounder, data and a pad byte, then MACs that
 * layout, computes an encrypted sequence number and optionally encrypts the body. decodeToken
 * reverses those steps, checks the MAC and returns a new mode-3 token. Both directions share
 * deriveKey and computeMac, and the static block fills messages8 and header before any constructor
 * runs.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.Debug;
import com.ibm.security.jgss.GSSUtil;
import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;
import com.ibm.security.krb5.internal.crypto.Confounder;
import com.ibm.security.krb5.internal.crypto.CryptoUtil;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;

import javax.crypto.Mac;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

class KrbWrapToken3 extends com.ibm.security.jgss.mech.krb5.WrapToken {
    /**
     * Data window for the token; after construction offset is always 0 and buffer2.length always
     * equals length, which toBytes relies on when it sizes its buffer from buffer2.length.
     */
    private byte buffer2[];
    private byte payload[];
    private int offset;
    private int length;
    private static final byte defaultFlag = 1;
    private static final int version = 1;
    private static final int confounderLength = 8;
    private static final byte paddingByte = -16;
    /**
     * Set in the static block from CryptoUtil.intToBytes(13); it is put in front of the MAC input
     * in both directions but never written to the wire token.
     */
    private static final byte header[];
    private Debug debug4;
    private static final String messages8[];

    /**
     * Takes the mode as i and the data window abyte0[j..j+k); mode, message properties and the
     * remaining settings go to the superclass, and a null array fails with major code 11.
     */
    protected KrbWrapToken3(int i, byte abyte0[], int j, int k, MessageProp messageprop, int l, boolean flag, EncryptionKey encryptionkey, AlgorithmInfo algorithminfo) throws GSSException {
        super(i, messageprop, l, flag, encryptionkey, algorithminfo);
        debug4 = new Debug();
        if (abyte0 == null) {
            I18NException.throwGSSException(11, 0, messages8[0]);
        }
        try {
            // A whole array starting at 0 is kept as is, shared with the caller; any other window
            // is bounds-checked and copied, e.g. length 10, j=2, k=5 passes (8 >= 5) and copies 5
            // bytes.
            if (j == 0 && abyte0.length - j == k) {
                buffer2 = abyte0;
                offset = j;
                length = k;
            }
            else {
                if (abyte0.length - j < k) {
                    I18NException.throwGSSException(11, 0, messages8[1], new Integer[] {
                        new Integer(abyte0.length), new Integer(j), new Integer(k)
                    });
                }
                byte abyte1[] = new byte[k];
                System.arraycopy(abyte0, j, abyte1, 0, k);
                buffer2 = abyte1;
                offset = 0;
                length = k;
            }
            // Mode 3 takes a second private copy, which getChecksum hands out.
            if (i == 3) {
                payload = new byte[length];
                System.arraycopy(buffer2, offset, payload, 0, length);
            }
        }
        catch (GSSException gssexception) {
            throw gssexception;
        }
    }

    /**
     * Holds no data, so buffer2 and payload stay null; the stream subclass uses this form.
     */
    protected KrbWrapToken3(int i, MessageProp messageprop, int j, boolean flag, EncryptionKey encryptionkey, AlgorithmInfo algorithminfo) throws GSSException {
        super(i, messageprop, j, flag, encryptionkey, algorithminfo);
        debug4 = new Debug();
    }

    @Override
    byte[] getChecksum() throws GSSException {
        // Only a mode-3 token has a payload; any other mode fails with major code 11.
        if (mode == 3) {
            return payload;
        }
        I18NException.throwGSSException(11, 0, messages8[2], new Integer[] {
            new Integer(mode)
        });
        return null;
    }

    @Override
    byte[] toBytes() throws GSSException {
        try {
            // Only mode 1 may serialize.
            if (mode != 1) {
                I18NException.throwGSSException(11, 0, messages8[10], new Integer[] {
                    new Integer(mode)
                });
                return null;
            }
        }
        catch (GSSException gssexception) {
            throw gssexception;
        }
        try {
            if (debug4.on(6)) {
                debug4.out(6, (new StringBuffer()).append(messages8[15]).append(length).append(messages8[14]).append(offset).append(messages8[12]).toString());
                debug4.out(6, buffer2);
            }
            ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
            byte abyte0[] = encodeHeader();
            // Layout: header, encoded header, 8 confounder bytes, data, 1 pad byte; e.g. 5 data
            // bytes need header.length + encoded length + 14 bytes.
            byte abyte1[] = new byte[header.length + abyte0.length + 8 + buffer2.length + 1];
            System.arraycopy(header, 0, abyte1, 0, header.length);
            System.arraycopy(abyte0, 0, abyte1, header.length, abyte0.length);
            System.arraycopy(Confounder.bytes(8), 0, abyte1, header.length + abyte0.length, 8);
            System.arraycopy(buffer2, offset, abyte1, header.length + abyte0.length + 8, length);
            // The pad byte after the data is 1; decodeToken drops this last byte.
            abyte1[header.length + abyte0.length + 8 + length] = 1;
            // The MAC covers the whole plaintext layout, including the header constant that never
            // goes on the wire.
            byte abyte2[] = computeMac(encryptionKey, abyte1);
            MacToken mactoken = new MacToken(enableFlag, abyte2, encryptionKey);
            byte abyte3[] = mactoken.computeMic(sequenceNumber);
            byte abyte4[] = null;
            // i is nonzero unless GSSUtil.is2478Behavior() is true; then the body key comes from
            // the 4-byte big-endian sequence number, otherwise from the encrypted sequence bytes
            // abyte3.
            int i = !GSSUtil.is2478Behavior() ? 1 : 0;
            if (i != 0) {
                abyte4 = new byte[4];
                Krb5Token.writeIntBE(sequenceNumber, abyte4);
                abyte4 = decryptPayload(encryptionKey, abyte4, abyte1, prop.getPrivacy());
            } else {
                abyte4 = decryptPayload(encryptionKey, abyte3, abyte1, prop.getPrivacy());
            }
            // decryptPayload always drops the first 12 bytes, so this length holds only if the
            // header and encoded header total 12 bytes and CryptoUtil.crypt keeps the length.
            int j = 8 + buffer2.length + 1;
            try {
                if (abyte4.length != j) {
                    I18NException.throwGSSException(11, 0, messages8[11], new Integer[] {
                        new Integer(abyte4.length), new Integer(j)
                    });
                }
            }
            catch (GSSException gssexception2) {
                throw gssexception2;
            }
            // Wire order: encoded header, encrypted sequence, MAC, body; wrapHeader then frames
            // the result.
            bytearrayoutputstream.write(abyte0);
            bytearrayoutputstream.write(abyte3);
            bytearrayoutputstream.write(abyte2);
            bytearrayoutputstream.write(abyte4);
            byte abyte5[] = bytearrayoutputstream.toByteArray();
            return wrapHeader(abyte5);
        }
        catch (GSSException gssexception3) {
            throw gssexception3;
        }
        catch (Exception exception) {
            I18NException.throwGSSException(11, 0, messages8[13], new String[] {
                exception.toString()
            });
        }
        return null;
    }

    @Override
    Krb5Token getCounterpart() throws GSSException {
        try {
            if (mode != 2) {
                I18NException.throwGSSException(11, 0, messages8[3], new Integer[] {
                    new Integer(mode)
                });
            }
        }
        catch (GSSException gssexception) {
            throw gssexception;
        }
        if (debug4.on(10)) {
            debug4.out(10, (new StringBuffer()).append(messages8[6]).append(length).append(messages8[4]).append(offset).append(messages8[5]).toString());
            debug4.out(10, buffer2);
        }
        return decodeToken(extractMechToken(buffer2, offset, length));
    }

    /**
     * Verifying the encrypted sequence gives the sequence number i, which keys the body when
     * is2478Behavior() is false and goes into the returned token.
     */
    protected Krb5Token decodeToken(byte abyte0[]) throws GSSException {
        try {
            KrbParsedToken parsedtoken = parseToken(abyte0);
            MacToken mactoken = new MacToken(enableFlag, parsedtoken.getMac(), encryptionKey);
            int i = mactoken.verifyMic(parsedtoken.getEncryptedSequence());
            boolean flag = true;
            byte abyte1[] = null;
            byte abyte2[] = null;
            int k = parsedtoken.getSealAlgorithm();
            // Seal algorithm 7 means the body is encrypted and 9 means it is plain; any other
            // value fails with major code 14.
            if (k == 7) {
                flag = true;
                boolean flag1 = !GSSUtil.is2478Behavior() ? true: false;
                if (flag1) {
                    abyte1 = new byte[4];
                    Krb5Token.writeIntBE(i, abyte1);
                    abyte2 = decryptChecksum(encryptionKey, abyte1, parsedtoken.getData());
                } else {
                    abyte2 = decryptChecksum(encryptionKey, parsedtoken.getEncryptedSequence(), parsedtoken.getData());
                }
            }
            else if (k == 9) {
                abyte2 = parsedtoken.getData();
                flag = false;
            } else {
                I18NException.throwGSSException(14, 0, messages8[17], new Integer[] {
                    new Integer(k)
                });
            }
            // Drops the 8 confounder bytes and the final pad byte, e.g. 20 body bytes give 11
            // payload bytes from index 8 to 18; a plain body under 9 bytes gives a negative size,
            // which the generic catch turns into major code 11.
            byte abyte3[] = new byte[(abyte2.length - 8) - 1];
            System.arraycopy(abyte2, 8, abyte3, 0, abyte3.length);
            byte abyte4[] = parsedtoken.getHeader();
            // Rebuilds the same layout toBytes MACs, with the decoded body in place of the data.
            byte abyte5[] = new byte[header.length + abyte4.length + abyte2.length];
            System.arraycopy(header, 0, abyte5, 0, header.length);
            System.arraycopy(abyte4, 0, abyte5, header.length, abyte4.length);
            System.arraycopy(abyte2, 0, abyte5, header.length + abyte4.length, abyte2.length);
            byte abyte6[] = computeMac(encryptionKey, abyte5);
            try {
                // A MAC mismatch fails with major code 6.
                if (!MessageDigest.isEqual(abyte6, parsedtoken.getMac())) {
                    I18NException.throwGSSException(6, 0, messages8[19]);
                }
            }
            catch (GSSException gssexception2) {
                throw gssexception2;
            }
            // Privacy in the returned properties follows the seal algorithm: true for 7, false for
            // 9.
            MessageProp messageprop = new MessageProp(false);
            messageprop.setPrivacy(flag);
            return new KrbWrapToken3(3, abyte3, 0, abyte3.length, messageprop, i, enableFlag, encryptionKey, selectParams(k, encryptionKey));
        }
        catch (GSSException gssexception3) {
            throw gssexception3;
        }
        catch (Exception exception) {
            I18NException.throwGSSException(11, 0, messages8[18], new String[] {
                exception.toString()
            });
        }
        return null;
    }

    /**
     * Skips the first 12 bytes of the layout; without privacy it returns that copy, otherwise it
     * runs CryptoUtil.crypt with true, where decryptChecksum passes false.
     */
    private byte[] decryptPayload(EncryptionKey encryptionkey, byte abyte0[], byte abyte1[], boolean flag) throws Exception {
        byte abyte2[] = new byte[abyte1.length - 12];
        try {
            System.arraycopy(abyte1, 12, abyte2, 0, abyte2.length);
            if (!flag) {
                return abyte2;
            }
        }
        catch (Exception exception) {
            throw exception;
        }
        return CryptoUtil.crypt(deriveKey(encryptionkey, abyte0), abyte2, 0, abyte2.length, true);
    }

    private byte[] decryptChecksum(EncryptionKey encryptionkey, byte abyte0[], byte abyte1[]) throws Exception {
        // The result must still hold the 8-byte confounder and the pad byte, so anything under 9
        // bytes fails with major code 11.
        byte abyte2[] = CryptoUtil.crypt(deriveKey(encryptionkey, abyte0), abyte1, 0, abyte1.length, false);
        int i = 8 + 1;
        try {
            if (abyte2.length < i) {
                I18NException.throwGSSException(11, 0, messages8[16], new Integer[] {
                    new Integer(abyte2.length), new Integer(i)
                });
            }
        }
        catch (Exception exception) {
            throw exception;
        }
        return abyte2;
    }

    /**
     * Builds the per-message key: each key byte is XORed with 0xf0 (0xfffffff0 masked to 0xff),
     * e.g. 0x12 becomes 0xe2, and ChecksumKey computes the key from that and abyte0.
     */
    private byte[] deriveKey(EncryptionKey encryptionkey, byte abyte0[]) throws Exception {
        byte abyte1[] = encryptionkey.getBytes();
        byte abyte2[] = new byte[abyte1.length];
        try {
            for (int i = 0; i < abyte1.length; i++) {
                abyte2[i] = (byte)((abyte1[i] ^ 0xfffffff0) & 0xff);
            }
        }
        catch (Exception exception) {
            throw exception;
        }
        EncryptionKey encryptionkey1 = new EncryptionKey(abyte2, encryptionkey.getKeyType(), encryptionkey.getKeyVersionNumber());
        ChecksumKey checksumkey = new ChecksumKey(encryptionkey1, abyte0, 0);
        return checksumkey.compute();
    }

    private byte[] computeMac(EncryptionKey encryptionkey, byte abyte0[]) throws Exception {
        // Hashes the data, then passes the digest to CryptoUtil.hmac under a key that an inner
        // CryptoUtil.hmac builds from the key bytes and CryptoUtil.signatureKeyData.
        byte abyte1[] = MessageDigest.getInstance(messages8[7]).digest(abyte0);
        Mac mac = Mac.getInstance(messages8[8]);
        byte abyte2[] = CryptoUtil.hmac(mac, CryptoUtil.hmac(mac, encryptionkey.getBytes(), CryptoUtil.signatureKeyData), abyte1);
        // Longer results are cut to their first 8 bytes, e.g. 20 bytes give bytes 0 to 7; shorter
        // ones fail with major code 11.
        if (abyte2.length > 8) {
            byte abyte3[] = new byte[8];
            System.arraycopy(abyte2, 0, abyte3, 0, 8);
            abyte2 = abyte3;
        } else {
            try {
                if (abyte2.length != 8) {
                    I18NException.throwGSSException(11, 0, messages8[9], new Integer[] {
                        new Integer(abyte2.length), new Integer(8)
                    });
                }
            }
            catch (Exception exception) {
                throw exception;
            }
        }
        return abyte2;
    }

    static {
        // decode the string table
        String as[] = new String[20];
        // i is the slot written next and j picks the case; each case stores one string and raises
        // both by one, and case 18 fills slot 19 and leaves the loop.
        int i = 0;
        String s = "";
        int j = -1;
        decode:
        do {
            char ac[] = s.toCharArray();
            int k = ac.length;
            int l = 0;
            do {
                char c = ac[l];
                char c1;
                // Each character is XORed with one of five key characters, chosen by its position
                // mod 5.
                switch (l % 5) {
                default:
                    c1 = 'w';
                    break;

                case 0:
                    c1 = 'f';
                    break;

                case 1:
                    c1 = 'g';
                    break;

                case 2:
                    c1 = '5';
                    break;

                case 3:
                    c1 = '\f';
                    break;
                }
                ac[l] = (char)(c ^ c1);
                l++;
            } while (l < k);
            String s1 = (new String(ac)).intern();
            switch (j) {
            default:
                as[i] = s1;
                i = 1;
                s = "";
                j = 0;
                break;

            case 0:
                as[i] = s1;
                i = 2;
                s = "";
                j = 1;
                break;

            case 1:
                as[i] = s1;
                i = 3;
                s = "";
                j = 2;
                break;

            case 2:
                as[i] = s1;
                i = 4;
                s = "";
                j = 3;
                break;

            case 3:
                as[i] = s1;
                i = 5;
                s = "";
                j = 4;
                break;

            case 4:
                as[i] = s1;
                i = 6;
                s = "";
                j = 5;
                break;

            case 5:
                as[i] = s1;
                i = 7;
                s = "";
                j = 6;
                break;

            case 6:
                as[i] = s1;
                i = 8;
                s = "";
                j = 7;
                break;

            case 7:
                as[i] = s1;
                i = 9;
                s = "";
                j = 8;
                break;

            case 8:
                as[i] = s1;
                i = 10;
                s = "";
                j = 9;
                break;

            case 9:
                as[i] = s1;
                i = 11;
                s = "";
                j = 10;
                break;

            case 10:
                as[i] = s1;
                i = 12;
                s = "";
                j = 11;
                break;

            case 11:
                as[i] = s1;
                i = 13;
                s = "";
                j = 12;
                break;

            case 12:
                as[i] = s1;
                i = 14;
                s = "";
                j = 13;
                break;

            case 13:
                as[i] = s1;
                i = 15;
                s = "";
                j = 14;
                break;

            case 14:
                as[i] = s1;
                i = 16;
                s = "";
                j = 15;
                break;

            case 15:
                as[i] = s1;
                i = 17;
                s = "";
                j = 16;
                break;

            case 16:
                as[i] = s1;
                i = 18;
                s = "";
                j = 17;
                break;

            case 17:
                as[i] = s1;
                i = 19;
                s = "";
                j = 18;
                break;

            case 18:
                as[i] = s1;
                break decode;
            }
        } while (true);
        messages8 = as;
        // Set in the same block as messages8, so both are ready before any instance exists.
        header = CryptoUtil.intToBytes(13);
    }
}
