/*
 * Produces and checks an eight-byte sequence-number token for a Kerberos GSS context using an
 * RC4-HMAC key. The constructor fixes the local role and the two key inputs.
 * computeSequenceChecksum packs a sequence number with a role filler and enciphers it;
 * verifySequenceNumber reverses that step, checks the filler and returns the number. Both methods
 * build a new Rc4HMacKey from the same stored key state on each call and turn any non-GSS failure
 * into a GSSException.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.Debug;
import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;
import com.ibm.security.krb5.internal.crypto.Rc4HMac;

import java.util.Arrays;

import org.ietf.jgss.GSSException;

class SequenceChecksum {
    /**
     * Local role flag; it picks the filler byte written on compute and the opposite filler
     * expected on verify.
     */
    private boolean initiator;
    private byte[] keyBytes;
    private EncryptionKey encryptionKey;
    private static final int NONE = 0;
    private Debug debug = new Debug();
    /**
     * Message texts for exceptions and debug output, filled once by the static block below and
     * used by index.
     */
    private static final String[] encodedStrings;

    // The message strings are stored XOR-obfuscated and decoded once at class load.
    static {
        String[] strings = {
            "", "", "", "", "", "", "", "", "", "", "", ""
        };
        for (int i = 0; i < strings.length; i++) {
            char[] chars = strings[i].toCharArray();
            int index = 0;
            do {
                int mask;
                // The mask repeats every five characters, so position 7 uses the mask chosen for 7
                // % 5 = 2, which is 33.
                switch (index % 5) {
                    case 0:
                        mask = 120;
                        break;
                    case 1:
                        mask = 95;
                        break;
                    case 2:
                        mask = 33;
                        break;
                    case 3:
                        mask = 73;
                        break;
                    default:
                        mask = 57;
                        break;
                }
                chars[index] = (char) (chars[index] ^ mask);
                index++;
            } while (index < chars.length);
            // Interning lets equal decoded texts share one String instance.
            strings[i] = new String(chars).intern();
        }
        encodedStrings = strings;
    }

    SequenceChecksum(boolean isInitiator, byte[] keyBytes, EncryptionKey encryptionKey) {
        // Both key inputs are checked before any field is set, the encryption key first, so a
        // rejected call leaves no partly built object.
        if (encryptionKey == null) {
            I18NException.throwIllegalArgumentException(encodedStrings[1]);
        }
        if (keyBytes == null) {
            I18NException.throwIllegalArgumentException(encodedStrings[0]);
        }
        this.initiator = isInitiator;
        this.keyBytes = keyBytes;
        this.encryptionKey = encryptionKey;
    }

    byte[] computeSequenceChecksum(int seqNumber) throws GSSException {
        byte[] sequenceNumber = new byte[8];
        try {
            Krb5Util.writeIntBE(seqNumber, sequenceNumber);
            // Bytes 4 to 7 carry a role filler, 0x00 for the initiator and 0xFF for the acceptor;
            // for example, sequence 5 from the acceptor ends in FF FF FF FF after the four bytes
            // written above.
            Arrays.fill(sequenceNumber, 4, sequenceNumber.length, (byte) (this.initiator ? 0 : -1));
            this.debug.out(6, encodedStrings[3] + seqNumber + encodedStrings[6] + this.initiator);
            this.debug.out(6, sequenceNumber);
            // A new Rc4HMacKey with argument 0 is derived on every call from the stored key and
            // key bytes; the true flag here pairs with false in verifySequenceNumber.
            byte[] chksum = Rc4HMac.rc4Encipher(new Rc4HMacKey(this.encryptionKey, this.keyBytes, 0).getKey(), sequenceNumber, 0, sequenceNumber.length, true);
            // Output longer than eight bytes is cut to its first eight; shorter output fails,
            // reporting the actual and expected lengths.
            if (chksum.length > 8) {
                byte[] tmpChksum = new byte[8];
                System.arraycopy(chksum, 0, tmpChksum, 0, 8);
                chksum = tmpChksum;
            } else if (chksum.length < 8) {
                I18NException.throwGSSException(11, 0, encodedStrings[2], new Integer[]{new Integer(chksum.length), new Integer(8)});
            }
            this.debug.out(6, encodedStrings[4]);
            this.debug.out(6, chksum);
            return chksum;
        } catch (GSSException ge) {
            throw ge;
        } catch (Exception e) {
            I18NException.throwGSSException(11, 0, encodedStrings[5], new String[]{e.toString()});
            return null;
        }
    }

    int verifySequenceNumber(byte[] chksum) throws GSSException {
        try {
            byte[] tmpChksum = Rc4HMac.rc4Encipher(new Rc4HMacKey(this.encryptionKey, this.keyBytes, 0).getKey(), chksum, 0, chksum.length, false);
            if (tmpChksum.length > 8) {
                byte[] temp = new byte[8];
                System.arraycopy(tmpChksum, 0, temp, 0, 8);
                tmpChksum = temp;
            } else if (tmpChksum.length < 8) {
                I18NException.throwGSSException(11, 0, encodedStrings[10], new Integer[]{new Integer(tmpChksum.length), new Integer(8)});
            }
            this.debug.out(6, encodedStrings[11]);
            this.debug.out(6, tmpChksum);
            // The expected filler is the reverse of what this side writes, so an initiator accepts
            // only tokens carrying the 0xFF filler of an acceptor, and the reverse. The comparison
            // works because the byte -1 widens to int -1.
            int expectedValue = this.initiator ? -1 : 0;
            for (int i = 4; i < 7; i++) {
                if (tmpChksum[i] != expectedValue) {
                    I18NException.throwGSSException(6, 0, encodedStrings[9]);
                }
            }
            // The number is read from the first four bytes only after the filler check has passed.
            int seqNumber = Krb5Util.readIntBE(tmpChksum);
            this.debug.out(10, encodedStrings[7] + seqNumber);
            return seqNumber;
        } catch (GSSException ge) {
            throw ge;
        } catch (Exception e) {
            I18NException.throwGSSException(11, 0, encodedStrings[8], new String[]{e.toString()});
            return -1;
        }
    }
}
