/*
 * Builds and checks 8-byte integrity codes that carry a sequence number and a direction marker.
 * computeMic places the sequence number in an 8-byte block and fills bytes 4 to 7 with 0x00 when
 * this side is the initiator or 0xff when it is not. It then runs the block through KeyedCipher
 * with a ChecksumKey derived from the stored key material and keeps exactly eight bytes. verifyMic
 * runs a received code back through KeyedCipher on the same key with the opposite flag. It checks
 * the direction bytes against the value the peer would have written and returns the sequence
 * number read from the result.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.Debug;
import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;

import java.util.Arrays;

import org.ietf.jgss.GSSException;

/**
 * Supports the creation and verification of 8-byte message integrity codes
 * (MICs) that carry a sequence number.
 */

class MacToken {
    /**
     * Filled once by the static initializer and then read only by index, so each message is
     * decoded a single time per class load.
     */
    private static final String[] strings;

    // Decodes the message strings.
    static {
        String[] encoded = { "", "", "", "", "", "", "", "", "", "", "", "" };

        strings = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            char[] chars = encoded[i].toCharArray();
            for (int j = 0; j < chars.length; j++) {
                int mask;
                // The mask repeats every five characters; for example, character 7 uses mask 16
                // because 7 % 5 is 2.
                switch (j % 5) {
                    case 0:
                        mask = 105;
                        break;
                    case 1:
                        mask = 7;
                        break;
                    case 2:
                        mask = 16;
                        break;
                    case 3:
                        mask = 6;
                        break;
                    default:
                        mask = 81;
                        break;
                }
                chars[j] = (char) (chars[j] ^ mask);
            }
            strings[i] = new String(chars).intern();
        }
    }

    private boolean initiator;
    private byte[] keyBytes;
    private EncryptionKey encryptionKey;
    private Debug debug = new Debug();
    private static final int defaultFlags = 0;

    /**
     * Constructs a MacToken.
     * 
     * @param initiator Whether this side is the initiator of the security context.
     * @param keyBytes The key bytes.
     * @param encryptionKey The encryption key.
     */
    MacToken(boolean initiator, byte[] keyBytes, EncryptionKey encryptionKey) {
        // Both arguments are checked before any field is set, so a failed construction leaves no
        // partly built token; when both are null, the encryptionKey message is the one reported.
        if (encryptionKey == null) {
            I18NException
                    .throwIllegalArgumentException(strings[11]);
        }

        if (keyBytes == null) {
            I18NException.throwIllegalArgumentException(strings[10]);
        }

        this.initiator = initiator;
        this.keyBytes = keyBytes;
        this.encryptionKey = encryptionKey;
    }

    /**
     * Computes the message integrity code (MIC).
     * 
     * @param seqNumber A sequence number.
     * @return The MIC.
     * @exception GSSException If the MIC cannot be computed.
     */
    byte[] computeMic(int seqNumber) throws GSSException {
        byte[] hash = null;
        byte[] mic = null;

        try {

            hash = new byte[8];
            Krb5Token.writeIntBE(seqNumber, hash);
            // The fill byte marks which side produced the code, so a code made by one side does
            // not pass the other side's direction check.
            Arrays.fill(hash, 4, hash.length,
                    (byte) (initiator ? 0 : 0xff));

            debug.out(6, strings[7] + seqNumber
                    + strings[5] + initiator);
            debug.out(6, hash);

            // A fresh ChecksumKey is built on every call from the same key, key bytes and zero
            // flags, so computeMic and verifyMic derive matching keys.
            ChecksumKey checksumKey = new ChecksumKey(
                    encryptionKey, keyBytes, defaultFlags);

            mic = com.ibm.security.krb5.internal.crypto.KeyedCipher.process(
                    checksumKey.getKey(),
                    hash, true);

            // Truncate to 8 bytes.
            if (mic.length > 8) {
                byte[] tempDigest = new byte[8];

                System.arraycopy(mic, 0, tempDigest, 0, tempDigest.length);

                mic = tempDigest;
            } else {
                // Output shorter than eight bytes cannot hold the block and is rejected with its
                // actual length and the expected 8.
                if (mic.length < 8) {
                    I18NException.throwGSSException(
                            GSSException.FAILURE,
                            0,
                            strings[9],
                            new Integer[] {
                                    new Integer(
                                            mic.length),
                                    new Integer(8) });
                }
            }

            debug.out(6, strings[6]);

            debug.out(6, mic);
        } catch (GSSException e) {
            // GSSExceptions raised inside the try are rethrown unchanged, so their major code is
            // not replaced by the generic FAILURE below.
            throw e;
        } catch (Exception e) {
            I18NException.throwGSSException(GSSException.FAILURE,
                    0, strings[8],
                    new String[] { e.toString() });
            return null;
        }

        return mic;
    }

    /**
     * Verifies the message integrity code (MIC).
     * 
     * @param mic A MIC to verify.
     * @return The sequence number read from the MIC.
     * @exception GSSException If the MIC cannot be processed or its direction
     *                bytes do not match.
     */
    int verifyMic(byte[] mic) throws GSSException {
        // Stays -1 unless the whole check succeeds.
        int seqNumber = -1;

        try {
            ChecksumKey checksumKey = new ChecksumKey(
                    encryptionKey, keyBytes, defaultFlags);

            // The false flag pairs with the true flag used in computeMic for the same derived key.
            byte[] digest = com.ibm.security.krb5.internal.crypto.KeyedCipher.process(
                    checksumKey.getKey(),
                    mic,
                    false);

            // Applies the same rule as computeMic: longer output is cut to eight bytes and shorter
            // output fails.
            if (digest.length > 8) {
                byte[] tempDigest = new byte[8];

                System.arraycopy(digest, 0, tempDigest, 0,
                        tempDigest.length);
                digest = tempDigest;
            } else {
                if (digest.length < 8) {
                    I18NException.throwGSSException(
                            GSSException.FAILURE,
                            0,
                            strings[3],
                            new Integer[] {
                                    new Integer(
                                            digest.length),
                                    new Integer(8) });
                }
            }

            debug.out(6, strings[4]);

            debug.out(6, digest);

            int lowerLimit = 4;
            int upperLimit = 7;

            // The peer fills these bytes according to its own direction.
            int tokenValue = (initiator ? -1 : 0);

            for (int i = lowerLimit; i < upperLimit; i++) {
                // A mismatch is reported as BAD_MIC rather than FAILURE, and the GSSException
                // catch passes it through unchanged.
                if (digest[i] != tokenValue) {
                    I18NException.throwGSSException(
                            GSSException.BAD_MIC,
                            0,
                            strings[1]);
                }
            }

            // The sequence number is read only after the direction check passes, so callers never
            // receive a number from a rejected code.
            seqNumber = Krb5Token.readIntBE(digest);

            debug.out(10, strings[0] + seqNumber);
        } catch (GSSException e) {
            throw e;
        } catch (Exception e) {
            I18NException.throwGSSException(GSSException.FAILURE,
                    0, strings[2],
                    new String[] { e.toString() });
            return -1;
        }

        return seqNumber;
    }
}
