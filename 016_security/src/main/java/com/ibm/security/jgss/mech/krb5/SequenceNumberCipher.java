/*
 * Turns a context sequence number into the eight-byte sequence field of a Kerberos GSS token and
 * back, choosing the operation by the key's encryption type. For etype 16 it goes through
 * des3Encrypt, with the token checksum supplying the IV. For etypes 17 and 18 the eight bytes pass
 * through in clear. Any other etype uses a JCE Cipher with a DES key and the checksum's first
 * eight bytes as IV. The class holds no per-context state, so callers pass role, checksum and key
 * on each call; the encrypt, decrypt and read methods report failures as GSSException.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.misc.HexDumpEncoder;
import com.ibm.security.jgss.Debug;
import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;
import com.ibm.security.krb5.internal.crypto.Des3EType;

import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;

import org.ietf.jgss.GSSException;

class SequenceNumberCipher {
    private Debug debug = new Debug();
    private HexDumpEncoder hexEncoder = new HexDumpEncoder();
    /**
     * Message texts for exceptions and debug output, including the Cipher transformation names
     * used at indices 12 and 8, filled once by the static block.
     */
    private static final String[] encodedStrings;

    // The message strings are stored XOR-obfuscated and decoded once at class load.
    static {
        String[] strings = {
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""
        };
        for (int i = 0; i < strings.length; i++) {
            char[] chars = strings[i].toCharArray();
            int index = 0;
            do {
                int mask;
                // The mask repeats every five characters, so each position takes the mask chosen
                // for its index modulo 5.
                switch (index % 5) {
                    case 0:
                        mask = 9;
                        break;
                    case 1:
                        mask = 103;
                        break;
                    case 2:
                        mask = 90;
                        break;
                    case 3:
                        mask = 100;
                        break;
                    default:
                        mask = 56;
                        break;
                }
                chars[index] = (char) (chars[index] ^ mask);
                index++;
            } while (index < chars.length);
            strings[i] = new String(chars).intern();
        }
        encodedStrings = strings;
    }

    byte[] encryptSequenceNumber(int seqNumber, boolean isInitiator, byte[] chksum, EncryptionKey key) throws GSSException {
        byte[] sequenceNumber = new byte[8];
        try {
            Krb5Util.writeInt(seqNumber, sequenceNumber, 0);
            // Bytes 4 to 7 hold the role filler, 0x00 for the initiator and 0xFF for the acceptor,
            // so the peer's decryptSequenceNumber can check direction.
            Arrays.fill(sequenceNumber, 4, sequenceNumber.length, (byte) (isInitiator ? 0 : -1));
            this.debug.out(6, encodedStrings[13] + seqNumber);
            this.debug.out(6, sequenceNumber);
            byte[] encSeq = null;
            // Etype 16 passes ke 1 to des3Encrypt; decryptSequenceNumber passes 2 for the reverse
            // step.
            if (key.getEType() == 16) {
                encSeq = des3Encrypt(sequenceNumber, key.getBytes(), chksum, 1);
            } else if (key.getEType() == 17 || key.getEType() == 18) {
                // Etypes 17 and 18 send the filled bytes unenciphered.
                encSeq = sequenceNumber;
            } else {
                Cipher encryptCipher = Cipher.getInstance(encodedStrings[12]);
                // Only the first eight checksum bytes serve as IV, so a checksum shorter than
                // eight bytes makes the IvParameterSpec constructor throw, which the catch below
                // reports.
                IvParameterSpec ivspec = new IvParameterSpec(chksum, 0, 8);
                // Opmode 1 is Cipher.ENCRYPT_MODE.
                encryptCipher.init(1, Krb5Util.makeDesKey(key.getBytes()), ivspec, new SecureRandom());
                encSeq = encryptCipher.doFinal(sequenceNumber);
            }
            // The field is exactly eight bytes, so output that padding or the cipher has
            // lengthened is rejected.
            if (encSeq.length != 8) {
                I18NException.throwGSSException(11, 0, encodedStrings[15], new Integer[]{new Integer(encSeq.length), new Integer(8)});
            }
            this.debug.out(6, encodedStrings[14] + this.hexEncoder.encode(encSeq));
            return encSeq;
        } catch (Exception e) {
            I18NException.throwGSSException(11, 0, encodedStrings[16], new String[]{e.toString()});
            return null;
        }
    }

    /**
     * Builds the eight-byte field without role filler or encryption; bytes 4 to 7 stay zero for
     * every role and etype, and the debug line is written only for etypes 17 and 18.
     */
    byte[] buildSequenceBytes(int seqNumber, boolean isInitiator, EncryptionKey key) throws GSSException {
        byte[] sequenceNumber = new byte[8];
        Krb5Util.writeInt(seqNumber, sequenceNumber, 0);
        if (key.getEType() == 17 || key.getEType() == 18) {
            this.debug.out(6, encodedStrings[0] + this.hexEncoder.encode(sequenceNumber));
        }
        return sequenceNumber;
    }

    int decryptSequenceNumber(byte[] seqBytes, boolean isInitiator, byte[] chksum, EncryptionKey key) throws GSSException {
        try {
            // The input is copied first so that the caller's array is not the one handed to the
            // cipher or to des3Encrypt.
            byte[] encSeqNumber = new byte[seqBytes.length];
            System.arraycopy(seqBytes, 0, encSeqNumber, 0, seqBytes.length);
            byte[] sequenceNumber = null;
            if (key.getEType() == 16) {
                sequenceNumber = des3Encrypt(encSeqNumber, key.getBytes(), chksum, 2);
            } else if (key.getEType() == 17 || key.getEType() == 18) {
                sequenceNumber = encSeqNumber;
            } else {
                Cipher decryptCipher = Cipher.getInstance(encodedStrings[8]);
                IvParameterSpec ivspec = new IvParameterSpec(chksum, 0, 8);
                // Opmode 2 is Cipher.DECRYPT_MODE. The IV and key are built as in
                // encryptSequenceNumber, so both sides must use the same checksum.
                decryptCipher.init(2, Krb5Util.makeDesKey(key.getBytes()), ivspec, new SecureRandom());
                sequenceNumber = decryptCipher.doFinal(encSeqNumber);
            }
            if (sequenceNumber.length != 8) {
                I18NException.throwGSSException(11, 0, encodedStrings[11], new Integer[]{new Integer(sequenceNumber.length), new Integer(8)});
            }
            this.debug.out(10, encodedStrings[6] + this.hexEncoder.encode(sequenceNumber));
            // The expected filler is the opposite of this side's own, so an initiator expects the
            // 0xFF bytes written by an acceptor, and bytes 4 through 6 are compared against it.
            int expectedValue = isInitiator ? -1 : 0;
            for (int i = 4; i < 7; i++) {
                if (sequenceNumber[i] != expectedValue) {
                    I18NException.throwGSSException(6, 0, encodedStrings[7]);
                }
            }
            // The number comes from the first four bytes, the same position where writeInt placed
            // it at offset 0 in encryptSequenceNumber.
            int seqNumber = Krb5Util.readInt4(sequenceNumber);
            this.debug.out(10, encodedStrings[9] + seqNumber);
            return seqNumber;
        } catch (Exception e) {
            I18NException.throwGSSException(11, 0, encodedStrings[10], new String[]{e.toString()});
            return -1;
        }
    }

    /**
     * Reads the number from a sequence field that etypes 17 and 18 carry in clear; unlike
     * decryptSequenceNumber, it makes no filler check.
     */
    int readSequenceNumber(byte[] seqBytes, boolean isInitiator, EncryptionKey key) throws GSSException {
        try {
            byte[] encSeqNumber = new byte[seqBytes.length];
            System.arraycopy(seqBytes, 0, encSeqNumber, 0, seqBytes.length);
            byte[] sequenceNumber = null;
            if (key.getEType() == 17 || key.getEType() == 18) {
                sequenceNumber = encSeqNumber;
            }
            if (sequenceNumber.length != 8) {
                I18NException.throwGSSException(11, 0, encodedStrings[5], new Integer[]{new Integer(sequenceNumber.length), new Integer(8)});
            }
            this.debug.out(10, encodedStrings[2] + this.hexEncoder.encode(sequenceNumber));
            int wrappedSeqNumber4 = Krb5Util.readInt4(sequenceNumber);
            this.debug.out(10, encodedStrings[3] + wrappedSeqNumber4);
            return wrappedSeqNumber4;
        } catch (Exception e) {
            I18NException.throwGSSException(11, 0, encodedStrings[4], new String[]{e.toString()});
            return -1;
        }
    }

    /**
     * Rejects a checksum shorter than eight bytes, copies its first eight as the IV, and passes ke
     * through unchanged to Des3EType.des3encrypt.
     */
    private byte[] des3Encrypt(byte[] sequenceBytes, byte[] encKeyBytes, byte[] chksum, int ke) throws Exception {
        if (chksum.length < 8) {
            I18NException.throwGSSException(11, 0, encodedStrings[1], new Integer[]{new Integer(chksum.length), new Integer(8)});
        }
        byte[] ivec = new byte[8];
        System.arraycopy(chksum, 0, ivec, 0, 8);
        return Des3EType.des3encrypt(sequenceBytes, ivec, encKeyBytes, ke);
    }
}
