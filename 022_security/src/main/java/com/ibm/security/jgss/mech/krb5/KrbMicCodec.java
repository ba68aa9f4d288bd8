/*
 * Converts a 32-bit sequence number into an 8-byte checksum field and back, using SeqCrypt with
 * the value of an EncryptedData built from the stored key and raw key bytes. computeMic writes the
 * number and a direction marker into an 8-byte block and enciphers it. extractSequenceNumber
 * deciphers a peer's field, checks the marker and reads the number. Both methods cut longer cipher
 * output to 8 bytes and reject shorter output. Failures other than GSSException are reported as
 * FAILURE.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.Debug;
import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;
import com.ibm.security.krb5.internal.crypto.SeqCrypt;

import java.util.Arrays;

import org.ietf.jgss.GSSException;

class KrbMicCodec
{
    /**
     * Chooses the direction marker: written as 0x00 and expected back as 0xFF when true, the
     * reverse when false, so each side accepts only blocks marked by its peer.
     */
    private boolean initiator;

    /**
     * Both key forms go to EncryptedData on every call; the array is kept by reference, so later
     * changes made by the caller show up here.
     */
    private byte[] keyBytes;
    private EncryptionKey key;

    private Debug debug = new Debug();
    private static final int ZERO = 0;

    /**
     * Message texts are filled once at class load from the table below; callers use fixed indexes
     * into it, so reordering entries changes which message each error carries.
     */
    private static final String[] strings;

    static
    {
        String[] encoded = { "", "", "", "", "", "", "", "", "", "", "", "" };
        strings = new String[encoded.length];

        // each character is xored with a mask picked by its position
        for(int n = 0; n < encoded.length; n++)
        {
            char[] chars = encoded[n].toCharArray();
            for(int i = 0; i < chars.length; i++)
            {
                int mask;
                switch(i % 5)
                {
                    case 0:
                        mask = 27;
                        break;
                    case 1:
                        mask = 22;
                        break;
                    case 2:
                        mask = 22;
                        break;
                    case 3:
                        mask = 88;
                        break;
                    default:
                        mask = 67;
                        break;
                }
                chars[i] = (char) (chars[i] ^ mask);
            }
            strings[n] = new String(chars).intern();
        }
    }

    
    /**
     * Rejects a null key or null key bytes before storing anything, so the codec methods can use
     * both without further checks.
     */
    KrbMicCodec(boolean initiator, byte[] keyBytes, EncryptionKey key)
    {

        if(key == null)
                    I18NException.throwIllegalArgumentException(strings[6]);

        if(keyBytes == null)
                    I18NException.throwIllegalArgumentException(strings[5]);

        this.initiator = initiator;
        this.keyBytes = keyBytes;
        this.key = key;

    }

    byte[] computeMic(int seqNumber)
            throws GSSException
    {
        try
        {
            // The number fills bytes 0 to 3 and the marker fills bytes 4 to 7; with a big-endian
            // write, 5 from the initiator becomes 00 00 00 05 00 00 00 00, and from the acceptor
            // 00 00 00 05 FF FF FF FF.
            byte[] sn = new byte[8];

            Krb5MechToken.writeIntBigEndian(seqNumber, sn);
            Arrays.fill(sn, 4, sn.length, (byte) (initiator ? ZERO : ~ZERO));

            debug.out(6, strings[10] + seqNumber + strings[11] + initiator);
            debug.out(6, sn);

            // cipher the sequence number with the key
            EncryptedData e = new EncryptedData(key, keyBytes, 0);

            // The final true asks SeqCrypt for the forward direction; extractSequenceNumber passes
            // false with the same key value.
            byte[] bytes = SeqCrypt.crypt(e.getValue(), sn, true);

            byte[] checksum = null;

            // Output longer than 8 bytes is cut to its first 8, and output shorter than 8 is an
            // error, so a returned checksum is always exactly 8 bytes.
            if(bytes.length > 8)
            {
                checksum = new byte[8];
                System.arraycopy(bytes, 0, checksum, 0, 8);
            }
            else
            {
                if(bytes.length < 8)
                    I18NException.throwGSSException(GSSException.FAILURE, 0, strings[7], new Integer[]{ new Integer(bytes.length), new Integer(8)});
                checksum = bytes;
            }

            debug.out(6, strings[9]);
            debug.out(6, checksum);

            return checksum;
        }
        catch(GSSException ge)
        {
            // GSSExceptions pass through unchanged so their major code survives; any other
            // exception becomes FAILURE carrying its text.
            throw ge;
        }
        catch(Exception e)
        {
            I18NException.throwGSSException(GSSException.FAILURE, 0, strings[8], new String[]{ e.toString()});
        }
        
        // The compiler needs a return here because the helper call is not a throw statement.
        return null;

    }

    int extractSequenceNumber(byte[] checksum)
            throws GSSException
    {
        try
        {
            EncryptedData e = new EncryptedData(key, keyBytes, 0);
            byte[] bytes = SeqCrypt.crypt(e.getValue(), checksum, false);

            byte[] theMic = null;

            if(bytes.length > 8)
            {
                theMic = new byte[8];
                System.arraycopy(bytes, 0, theMic, 0, 8);
            }
            else
            {
                if(bytes.length < 8)
                    I18NException.throwGSSException(GSSException.FAILURE, 0, strings[1], new Integer[]{ new Integer(bytes.length), new Integer(8)});
                theMic = bytes;
            }

            debug.out(6, strings[2]);
            debug.out(6, theMic);

            // The expected marker is the opposite of what this side writes, because the checksum
            // was made by the peer.
            byte prefix = (byte) (initiator ? ~ZERO : ZERO);

            // Compares bytes 4 through 6 with the marker; a mismatch is reported as BAD_MIC rather
            // than FAILURE.
            for(int i = 4; i < 7; i++)
            {
                if(theMic[i] != prefix)
                {
                    I18NException.throwGSSException(GSSException.BAD_MIC, 0, strings[3]);
                }
            }

            // The number comes from the first four bytes of the deciphered block.
            int newSeqNumber = Krb5MechToken.readIntBigEndian(theMic);

            debug.out(10, strings[0] + newSeqNumber);

            return newSeqNumber;
        }
        catch(GSSException ge)
        {
            throw ge;
        }
        catch(Exception e)
        {
            I18NException.throwGSSException(GSSException.FAILURE, 0, strings[4], new String[]{ e.toString()});
        }
        return -1;

    }


}
