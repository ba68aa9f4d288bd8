package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.Debug;
import com.ibm.security.jgss.GSSManagerImpl;
import com.ibm.security.jgss.TokenHeader;
import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;

import java.io.InputStream;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.Oid;

/**
    This class is the super class of all Kerberos token implementations.  
   */
abstract class Token {
    /** 
        Token ID for plain text (without integrity or confidentiality services).
    */
    static final byte[] PLAIN_TEXT = {(byte) 0xFF, (byte)0xFF}; //-1
    /** 
        Flag that the sender is the initiator; set to zero.
    */
    static final byte INITIATOR = 0;    
    /** 
        Flag that the sender is the acceptor is set to all ones. (-1)
    */
    static final byte ACCEPTOR = -1;    
    /**
        Position of the token id.
    */    
    static final int TOKEN_ID_POS = 0;
    /**
        Position of the token flags.
    */
    static final int TOKEN_FLAG_POS = 2;
    /**
        Position of the token extra count.
    */
    static final int TOKEN_EC_POS = 4;
    /**
        Postition of the token RRC.
    */
    static final int TOKEN_RRC_POS = 6;    
    /**
        When acceptor is the sender it flags it.
    */
    protected static byte[] FLAG_SENDER_IS_ACCEPTOR = {0x01};

    /**
        When confidentiality is used flag it. 
    */
    protected static byte[] FLAG_WRAP_CONFIDENTIAL = {0x02};

    /**
        When the AcceptorSubkey flag is used.
    */
    protected static byte[] FLAG_ACCEPTOR_SUBKEY = {0x04};

    /**
        Mode it was used to encode the token and to decode it.
    */
    static final int ENCODE_MODE = 1;
    static final int DECODE_MODE = 2;
    static final int DECODED_MODE = 3;   
    // The same modes under the names the v1 tokens use.
    static final int TOKEN_NO_CHECKSUM = ENCODE_MODE;
    static final int TOKEN_ENCODED = DECODE_MODE;
    static final int TOKEN_DECODED = DECODED_MODE;
    
    /** 
        The size of a token header in bytes. Consists of 
        Token id plus Flags plus Filler.
        type krb5TokenHdr =
            SEQUENCE {
                TAG_TBD,
                mech OID,
                UINT16 token_id,
                krb5FlagField flags,
                UINT32 filler
            }
    */
    static final int HEADER_SIZE = 8;
    /** 
        The size of the sequence number field (in bytes).
        type krb5Sequf =
            OCTET STRING {
                TAG_TBD,
                octet[4] seq_number,
		octet[4] dir_flag
	    }
    */    
    static final int SEQ_NR_SIZE = 8;
    /** 
        The size of the checksum field (in bytes).
    */
    static final int CKSUM_SIZE = 8;

    /** 
        The size of a token header in bytes. Consists of 
        Token id plus Flags plus Acceptor subkey Extra Count plus Acceptor subkey RRC plus sequence_number plus filler.
        type krb5TokenHdr =
            SEQUENCE {
                TAG_TBD,
                mech OID,
                UINT16 token_id,
                krb5AcceptorSubkeyFlagField flags,
                UINT16 ac_ec,
                UINT16 ac_rrc
		UINT64 sequence_number
            }
    */
    static final int V2_HEADER_SIZE = 16;


    protected static Debug debug = new Debug();
    protected EncryptionKey key = null;
    
    protected static final int KD_USAGE_RC4_MIC_CKSUM = 15;
    protected static final int KD_USAGE_RC4_MIC_SEQ_NUM = 0;
    protected static final int KD_USAGE_RC4_WRAP_CKSUM = 13;
    protected static final int KD_USAGE_RC4_WRAP_SEQ_NUM = 0;
    protected static final int KD_USAGE_RC4_WRAP_ENC_DATA = 0;


    // Key usage values
    protected static final int KG_USAGE_ACCEPTOR_SEAL = 22;
    protected static final int KG_USAGE_ACCEPTOR_SIGN = 23;
    protected static final int KG_USAGE_INITIATOR_SEAL = 24;
    protected static final int KG_USAGE_INITIATOR_SIGN = 25;


    /** Encode the token.
        @return byte[] token encoded.
    */
    abstract byte[] encode() throws GSSException;

    /** Decode the token.
        @return Token the token decoded.
    */
    abstract Token decode() throws GSSException;

        
    /**
        Perform the ASN1 encoding.
        @param innerToken the inner token.
        @return byte[] the full asn1 encoding including the header.
    */
        
    byte[] asn1Encode(byte[] innerToken) throws GSSException {
        // Wraps the inner token in the generic token header tagged with the Kerberos mech OID.
        TokenHeader header = 
            new TokenHeader(GSSManagerImpl.MECH_TYPE_KRB5, innerToken);
        return header.asn1Encode();
    }
    
    /**
        Perform the asn1 decoding.
        It checks that the mech oid is right and then returns the mech token.
        @param data buffer holding the encoded token.
        @param offset start of the token in the buffer.
        @param len length of the token.
        @return byte[] the mech token.
    */
    static byte[] asn1Decode(byte[] data, int offset, int len) throws GSSException {
        try {
            // Only len bytes from offset are copied, so the header parser sees just this token. A
            // range outside data ends up as TokenEncodingError through the generic catch.
            byte [] token = new byte[len];
            System.arraycopy(data, offset, token, 0, len);
            TokenHeader header = new TokenHeader(token, true); 
            Oid tokenOid = header.getMechanism();
            // A token for another mechanism gives DEFECTIVE_TOKEN, not FAILURE.
            if (!tokenOid.equals(GSSManagerImpl.MECH_TYPE_KRB5))
                I18NException.throwGSSException(
                        GSSException.DEFECTIVE_TOKEN, 
                        0, 
                        "BadMechOid", 
                        new String[]{tokenOid.toString(), 
                            GSSManagerImpl.MECH_TYPE_KRB5.toString()});
            return header.getMechToken();    
        } catch (GSSException exc) {
            // This rethrows so that DEFECTIVE_TOKEN is not turned into FAILURE by the catch below.
            throw exc;
        } catch (Exception exc) {
            I18NException.throwGSSException(
                    GSSException.FAILURE,
                    0,
                    "TokenEncodingError",
                    new String [] {exc.toString()});
            return null;
        }
    }
    
    /**
     * Performs the same checks as the array form, but reads the header and mech token from the
     * stream.
     */
    static byte[] asn1Decode(InputStream is) throws GSSException {
        try {
            TokenHeader header = new TokenHeader(is, true); 
            Oid tokenOid = header.getMechanism();
            if (!tokenOid.equals(GSSManagerImpl.MECH_TYPE_KRB5))
                I18NException.throwGSSException(
                        GSSException.DEFECTIVE_TOKEN, 
                        0, 
                        "BadMechOid", 
                        new String[]{tokenOid.toString(), 
                            GSSManagerImpl.MECH_TYPE_KRB5.toString()});
            return header.getMechToken();    
        } catch (GSSException exc) {
            throw exc;
        } catch (Exception exc) {
            I18NException.throwGSSException(
                    GSSException.FAILURE,
                    0,
                    "TokenEncodingError",
                    new String [] {exc.toString()});
            return null;
        }
    }
    /**
        Get the int as 4 or n bytes.
        @param nr the number to be converted.
        @param size how many byte to use.
        @return the int as array of bytes.
    */
        
    static byte[] intToBytes(int nr, int size) {
        // A size outside 0..4 becomes 4, and a size of 0 returns null rather than an empty array.
        if (size > 4 || size < 0)
            size = 4;

        if(size == 0)
            return null;
            
        
        // Least significant byte first, and higher bytes are dropped. For example,
        // intToBytes(0x12345678, 2) gives {0x78, 0x56}.
        byte[] temp = new byte[size];
        for (int i =0; i<size; i++, nr = nr >>> 8)
            temp[i] = (byte) (nr & 0xff);
        return temp;    
    }
    
    /**
        Get the int as 4 bytes.
        @return int4 bytes of int.
    */

    static byte[] intToBytes(int nr) {
        return intToBytes(nr, 4);
    }    

    /**
        Copy equivalent 4 bytes representation of an int into the buffer
        @param nr, the number to be converted
        @param buffer, where bytes are stored
        @param offset, offset of the buffer where bytes are stored
    */

    static void intToBytes(int nr, byte[] buffer, int offset) {
        // Writes 4 little-endian bytes, so buffer needs at least offset + 4 elements.
        for (int i =0; i<4; i++, nr = nr >>> 8)
            buffer[i+offset] = (byte) (nr & 0xff);
    }

    /**
        Get the bytes as int.
        @param num byte[] with maximum of 4 elements.
        @return int the int conversion.
    */
        
    static int bytesToInt(byte[] num) {
        // Reads num[0..3] as little endian, so num needs at least 4 elements and anything past
        // index 3 is ignored. For example, {0x78, 0x56, 0x34, 0x12} gives 0x12345678.
        int ret = 0;
        for (int n=4; --n >= 0; ) {
            ret <<= 8;
            ret |= num[n] & 0xFF;
        }
        return ret;    
    }

    /**
        Get the bytes as an int.
        @param num byte[] containing the int.
        @param len up to 4 bytes.
        @return int the int representation.
    */        
            
    static int bytesToInt(byte[] num, int len) {
        // A len over 4 reads only 4 bytes, and a negative len returns 0. For example, {0x78, 0x56}
        // with len 2 gives 0x5678.
        int n = len;
        if (n > 4)
            n = 4;
        else
            if (n<0)
                return 0;
                                    
        int ret = 0;
        for (; --n >= 0; ) {
            ret <<= 8;
            ret |= num[n] & 0xFF;
        }
        
        return ret;
    }

    static SecretKey getDESSecretKey(byte [] key) throws GSSException {
        try {
            // DESKeySpec uses the first 8 bytes and rejects shorter keys. Any such error becomes
            // KeyCreationError.
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            DESKeySpec     keySpec = new DESKeySpec(key);
            return keyFactory.generateSecret(keySpec);
            
        } catch (Exception exc) {
            I18NException.throwGSSException(
                GSSException.FAILURE,
                0,
                "KeyCreationError",
                new String [] {exc.toString()});
        }
        return null;    
    }

     static SecretKey getAESSecretKey(byte [] key) throws GSSException {
        try {
            // Any provider or key-spec error is reported as KeyCreationError.
            return new javax.crypto.spec.SecretKeySpec(key, "AES");
            
        } catch (Exception exc) {
            I18NException.throwGSSException(
                GSSException.FAILURE,
                0,
                "KeyCreationError",
                new String [] {exc.toString()});
        }
        return null;    
    }


   
    /* For example, we have an integer 0x12345678 to process.
      In the Big endian system, the first byte is the most left hand side 0x12.
      When we process the Big endian integer using a char by char method, we 
      process this integer from the left hand side. In the little endian system,
      this integer is represented as 0x78563412. Its first byte is 0x78.
     */  
    /**  
        Most significant byte first (MSBF), Big endian.
    */
    static void intToBytesMSBF(int number, byte[] buffer) {
        if(buffer == null) {
            I18NException.throwIllegalArgumentException("NullBuffer"); } 
        else if (buffer.length < 4) {
      Integer lenInt = new Integer(4);
            I18NException.throwIllegalArgumentException(
      "BufferTooSmall", new Integer[] {lenInt});
        }
            
        
        // Big endian, only buffer[0..3] is written, and the rest of a longer buffer is left
        // unchanged. For example, 0x12345678 gives {0x12, 0x34, 0x56, 0x78}.
        buffer[0] = (byte) ( (number >>> 24) & 0xFF);
        buffer[1] = (byte) ( (number >>> 16) & 0xFF);
        buffer[2] = (byte) ( (number >>> 8) & 0xFF);
        buffer[3] = (byte) ( (number >>> 0) & 0xFF);
    }

    /**  
        Most significant byte first (MSBF), Big endian.
    */
    static int bytesToIntMSBF(byte[] buffer) {
        if(buffer == null) {
            I18NException.throwIllegalArgumentException("NullBuffer"); } 
        else if (buffer.length < 4) {
      Integer lenInt = new Integer(4);
            I18NException.throwIllegalArgumentException(
      "BufferTooSmall", new Integer[] {lenInt});
        }
        // Masking with 0xFF stops sign extension. Without it, a byte such as 0x80 would set all
        // the higher bits of the result.
        int number = (buffer[0] & 0xFF) << 24;
        number |= (buffer[1] & 0xFF) << 16;
        number |= (buffer[2] & 0xFF) << 8;
        number |= (buffer[3] & 0xFF) << 0;
        return number;
    }
    
    
}
