/*
 * Builds and reads the 8-byte sequence-number field, choosing the cipher by the key's encryption
 * type. Type 16 goes through the triple DES helper, and types 17 and 18 pass the block through
 * unchanged. Other types use a JCE Cipher with a DES key and an IV taken from the first 8 bytes of
 * a caller buffer. The number sits little-endian in bytes 0 to 3 and the direction marker in bytes
 * 4 to 7. encryptSequence and decryptSequence are inverses, and encodeSequence and parseSequence
 * handle the unenciphered block. Every result must be exactly 8 bytes.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.misc.HexDumpEncoder;
import com.ibm.security.jgss.Debug;
import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;
import com.ibm.security.krb5.internal.crypto.Des3EType;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;

import org.ietf.jgss.GSSException;

class SeqNumberCipher
{
    private Debug debug = new Debug();
    private HexDumpEncoder hexEncoder = new HexDumpEncoder();
    private static final String[] strings;

    static
    {
        String[] encoded = { "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "" };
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
                        mask = 111;
                        break;
                    case 1:
                        mask = 36;
                        break;
                    case 2:
                        mask = 86;
                        break;
                    case 3:
                        mask = 108;
                        break;
                    default:
                        mask = 44;
                        break;
                }
                chars[i] = (char) (chars[i] ^ mask);
            }
            strings[n] = new String(chars).intern();
        }
    }
    

    SeqNumberCipher(){}


    /**
     * dataToCipher supplies the IV and must hold at least 8 bytes on the triple DES and default
     * paths. Any exception, a GSSException included, is reported as FAILURE carrying its text.
     */
    byte[] encryptSequence(int seqNumber, boolean initiator, byte[] dataToCipher, EncryptionKey key)
            throws GSSException
    {
        try
        {
            byte[] sn = new byte[8];

            // Bytes 4 to 7 mark the direction: 0 for the initiator, -1 (0xFF) otherwise. With a
            // little-endian write, 5 from the acceptor gives 05 00 00 00 FF FF FF FF.
            Krb5MechToken.writeIntLittleEndian(seqNumber, sn, 0);
            for(int i = 4; i < sn.length; i++)
                sn[i] = (byte) (initiator ? 0 : -1);

            debug.out(6, strings[13] + seqNumber);
            debug.out(6, sn);

            byte[] encSeq = null;

            // Type 16 passes ENCRYPT_MODE to the shared triple DES helper, which decryptSequence
            // calls with DECRYPT_MODE.
            if(key.getEType() == 16)
            {
                encSeq = des3Encrypt(sn, key.getBytes(), dataToCipher, Cipher.ENCRYPT_MODE);
            }
            else if(key.getEType() == 17 || key.getEType() == 18)
            {
                encSeq = sn; //aes sequence is used as is
            }
            else
            {
                // Default path: a Cipher for the transformation held in strings[15], keyed with a
                // DES key built from the raw key bytes, with the first 8 bytes of dataToCipher as
                // IV.
                Cipher cipher = Cipher.getInstance(strings[15]);
                IvParameterSpec initVector = new IvParameterSpec(dataToCipher, 0, 8);

                cipher.init(Cipher.ENCRYPT_MODE, Krb5MechToken.makeDesKey(key.getBytes()), initVector, new SecureRandom());

                encSeq = cipher.doFinal(sn);
            }

            // The token field is fixed at 8 bytes, so a cipher that pads or expands the block is
            // rejected.
            if(encSeq.length != 8)
            {
                I18NException.throwGSSException(GSSException.FAILURE, 0, strings[12], new Integer[]{ new Integer(encSeq.length), new Integer(8)});
            }

            debug.out(6, strings[16] + this.hexEncoder.encode(encSeq));

            return encSeq;
        }
        catch(Exception e)
        {
            I18NException.throwGSSException(GSSException.FAILURE, 0, strings[14], new String[]{ e.toString()});
        }
        return null;
    }

    /**
     * Writes only the number into bytes 0 to 3 and leaves bytes 4 to 7 zero, with no direction
     * marker and no encryption. Both branches return the same array, and the AES branch only adds
     * a debug dump.
     */
    byte[] encodeSequence(int seqNumber, boolean initiator, EncryptionKey key)
            throws GSSException
    {
        byte[] sn = new byte[8];

        Krb5MechToken.writeIntLittleEndian(seqNumber, sn, 0);

        if(key.getEType() != 17 && key.getEType() != 18)
        {
            return sn;
        }
        else
        {
            debug.out(6, strings[0] + this.hexEncoder.encode(sn));
            return sn;
        }

    }

    /**
     * For types 17 and 18 it reads the number from a plain block, working on a copy of the input.
     * The initiator flag is not consulted, so no direction bytes are checked here.
     */
    int parseSequence(byte[] bytes, boolean initiator, EncryptionKey key)
            throws GSSException
    {
        try
        {
            byte[] encSeq = new byte[bytes.length];
            System.arraycopy(bytes, 0, encSeq, 0, bytes.length);

            byte[] sn = null;

            if(key.getEType() == 17 || key.getEType() == 18)
            {
                sn = encSeq; //aes sequence is used as is
            }


            // A block of any length other than 8 is rejected.
            if(sn.length != 8)
            {
                I18NException.throwGSSException(GSSException.FAILURE, 0, strings[10], new Integer[]{ new Integer(sn.length), new Integer(8)});
            }

            debug.out(10, strings[9] + this.hexEncoder.encode(sn));

            int newSeq = Krb5MechToken.readIntLittleEndian(sn);

            debug.out(10, strings[8] + newSeq);

            return newSeq;
        }
        catch(Exception e)
        {
            I18NException.throwGSSException(GSSException.FAILURE, 0, strings[11], new String[]{ e.toString()});
        }

        return -1;

    }

    /**
     * Mirrors encryptSequence, with the same type dispatch in decrypt mode and bytes supplying the
     * IV. It then checks the direction marker and reads the number little-endian.
     */
    int decryptSequence(byte[] dataToDecipher, boolean initiator, byte[] bytes, EncryptionKey key)
            throws GSSException
    {
        try
        {
            // Works on a copy of the input, and on AES types that copy is used directly as the
            // block.
            byte[] encSeq = new byte[dataToDecipher.length];
            System.arraycopy(dataToDecipher, 0, encSeq, 0, dataToDecipher.length);

            byte[] sn = null;

            if(key.getEType() == 16)
            {
                sn = des3Encrypt(encSeq, key.getBytes(), bytes, Cipher.DECRYPT_MODE);
            }
            else if(key.getEType() == 17 || key.getEType() == 18)
            {
                sn = encSeq; //aes sequence is used as is
            }
            else
            {
                Cipher cipher = Cipher.getInstance(strings[2]);
                IvParameterSpec initVector = new IvParameterSpec(bytes, 0, 8);

                cipher.init(Cipher.DECRYPT_MODE, Krb5MechToken.makeDesKey(key.getBytes()), initVector, new SecureRandom());

                sn = cipher.doFinal(encSeq);
            }

            
            if(sn.length != 8)
            {
                I18NException.throwGSSException(GSSException.FAILURE, 0, strings[5], new Integer[]{ new Integer(sn.length), new Integer(8)});
            }

            debug.out(10, strings[6] + this.hexEncoder.encode(sn));

            // The expected marker is the opposite of this side's own: an initiator expects -1
            // bytes from the acceptor, and an acceptor expects 0 bytes.
            byte prefix = (byte) (initiator ? (byte) -1 : 0);

            // Checks bytes 4 through 6; a mismatch raises BAD_MIC inside the try block.
            for(int i = 4; i < 7; i++)
            {
                if(sn[i] != prefix)
                    I18NException.throwGSSException(GSSException.BAD_MIC, 0, strings[1]);
            }

            int newSeq = Krb5MechToken.readIntLittleEndian(sn);

            debug.out(10, strings[4] + newSeq);

            return newSeq;
        }
        catch(Exception e)
        {
            I18NException.throwGSSException(GSSException.FAILURE, 0, strings[3], new String[]{ e.toString()});
        }

        return -1;
            
    }
    
    /**
     * Serves both directions, because cipherMode selects encryption or decryption in
     * Des3EType.des3encrypt. The IV must be at least 8 bytes, and only its first 8 are used,
     * copied into a fresh array.
     */
    private byte[] des3Encrypt(byte[] dataToCipher, byte[] keyBytes, byte[] iv, int cipherMode)
            throws Exception
    {
        try
        {
            byte[] des3iv = iv;

            if(des3iv.length < 8)
                I18NException.throwGSSException(GSSException.FAILURE, 0, strings[7], new Integer[]{ new Integer(des3iv.length), new Integer(8)});

            des3iv = new byte[8];

            System.arraycopy(iv, 0, des3iv, 0, 8);

            byte[] dataToEncrypt = dataToCipher;
            byte[] encData = Des3EType.des3encrypt(dataToEncrypt, des3iv, keyBytes, cipherMode);

            return encData;
        }
        catch(Exception e)
        {
            // Rethrown unchanged; the calling methods wrap it into FAILURE with their own message.
            throw e;
        }
    }
}
