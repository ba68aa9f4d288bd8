/*
 * Builds and parses the 16-byte header of wrap tokens tagged 0x05 0x04 and computes checksums over
 * a header plus message bytes. The two getInstance factories choose an AES-128 or AES-256 subclass
 * from the key's encryption type, for byte-array or stream input. Subclasses call encodeHeader
 * when producing a token and decodeHeader when reading one; decodeHeader undoes the payload
 * rotation and returns a DecodedWrapHeaderV2. FLAGS is per-instance state: the constructor sets it
 * and decodeHeader overwrites it with the received byte. EXTRA_COUNT and RR_COUNT are static
 * arrays, so any write to them is seen by every instance.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Arrays;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

abstract class WrapTokenV2 extends Token {
    /**
     * Written first by encodeHeader and compared byte for byte by decodeHeader.
     */
    protected static final byte [] TOK_ID =  {0x05, 0x04};
    protected static final byte [] FILLER = {(byte)0xFF};
    /**
     * Only element 0 is used; it becomes header byte 2.
     */
    protected byte [] FLAGS = {(byte)0x00};
    protected static byte[] EXTRA_COUNT = { 0x00, 0x00 };
    protected static byte[] RR_COUNT = { 0x00, 0x00 };
    /**
     * Equals TOK_ID read as a big-endian int: 0x05 * 256 + 0x04 = 1284.
     */
    public static final int WRAP_ID_v2=1284;

    protected int seqNr = 0;
    protected MessageProp msgProp = null;
    protected boolean initiator = true;
    protected byte[] decoded = null;
    protected int mode;

    protected WrapTokenV2(int mode,  
			  byte[] flags,
			  MessageProp msgProp, 
			  int seqNr, 
			  boolean initiator, 
			  EncryptionKey key)
	    throws GSSException {

	// Any mode other than these three is reported as FAILURE with the mode value as the message
	// argument.
	if(mode == ENCODE_MODE
	   || mode ==  DECODE_MODE
	   || mode == DECODED_MODE) {
	    this.mode = mode;
	}
	else {
	    I18NException.throwGSSException
		(GSSException.FAILURE, 0,
		 "BadTokenMode", new Integer[] {
		     new Integer(mode)});
	}
	
	// A null msgProp is reported as BAD_QOP, while a null key below is reported as FAILURE.
	if(msgProp == null)
	    I18NException.throwGSSException
		(GSSException.BAD_QOP,
		 0,
		 "NullMsgProp");

	if(key == null)
            I18NException.throwGSSException
		(GSSException.FAILURE, 
		 0,
		 "NullKey");

	this.msgProp = msgProp;
	// A null flags argument keeps the default single 0x00 byte.
	if (flags != null) {
	    this.FLAGS = flags;
	}
        this.seqNr = seqNr;
	this.initiator = initiator;
	this.key = key;
    }

    /* 
     * Needed by subclasses only
     */
    protected WrapTokenV2() {}

    /** 
     * Returns the appropriate WrapToken classes depending on 
     * the key type
     * @param mode 
     * @param flags
     * @param data
     * @param offset
     * @param len
     * @param msgProp
     * @param seqNr 
     * @param initiator
     * @param key
     * @return WrapTokenV2
     * @throws GSSException
     */
    static WrapTokenV2 getInstance(int mode, byte []flags, byte [] data, int offset, int len, 
				   MessageProp msgProp, int seqNr, 
				   boolean initiator, EncryptionKey key)
	throws GSSException {

	// The key must be non-null here, because getEType is called before any constructor null check.
	// Etype 17 maps to AES-128 and 18 to AES-256; any other value is reported as BAD_QOP.
	int keyType = key.getEType();

	switch (keyType) {
	case 17:
	    return new AES128WrapToken(mode, data, offset, len, msgProp, seqNr, 
				       initiator, key, flags);
	case 18:
	    return new AES256WrapToken(mode, data, offset, len, msgProp, seqNr, 
				       initiator, key, flags);
	}
	
	I18NException.throwGSSException
	    (GSSException.BAD_QOP, 0,
	     "ConfidentialityAlgNoSupp",
	     new Integer[] {new Integer(keyType)});
	    
	return null;

    }


    /** 
     * Returns the appropriate WrapToken classes depending on 
     * the key type
     * @param mode 
     * @param flags
     * @param is
     * @param msgProp
     * @param seqNr
     * @param initiator 
     * @param key
     * @return WrapTokenV2
     * @throws GSSException
     */
    static WrapTokenV2 getInstance(int mode, byte []flags, InputStream is, 
				   MessageProp msgProp, int seqNr, 
				   boolean initiator, EncryptionKey key)
	throws GSSException {

	// Same etype mapping as the byte-array factory, but builds the stream-reading subclasses.
	int keyType = key.getEType();

	switch (keyType) {
	case 17:
	    return new StreamAES128WrapToken
		(mode, flags, is, msgProp, seqNr, initiator, key);
	case 18:
	    return new StreamAES256WrapToken
		(mode, flags, is, msgProp, seqNr, initiator, key);
	}
	
	I18NException.throwGSSException
	    (GSSException.BAD_QOP, 0,
	     "ConfidentialityAlgNoSupp",
	     new Integer[] {new Integer(keyType)});
	    
	return null;
    }


    /**
     * Encodes the token header
     * @return encoded data
     * @throws GSSException
     */
    protected byte [] encodeHeader() 
	throws GSSException {

	// 2 + 1 + 1 + 2 + 2 = 8 bytes. For example, flags 0x02 gives 05 04 02 FF 00 00 00 00, with the
	// extra count and rotation count both written as zero.
	byte [] ret = new byte[TOK_ID.length 
			       + 1
			       + FILLER.length
			       + EXTRA_COUNT.length 
			       + RR_COUNT.length];

	// Token id
	System.arraycopy(TOK_ID, 0, ret, 0, TOK_ID.length);
	int offset = TOK_ID.length;
	// Copies only the first byte, even if a longer flags array was passed in.
	System.arraycopy(FLAGS, 0, ret, offset, 1);
	offset+=1;
	System.arraycopy(FILLER, 0, ret, offset, FILLER.length);
	offset+=FILLER.length;
	System.arraycopy(EXTRA_COUNT, 0, ret, offset, EXTRA_COUNT.length);
	offset += EXTRA_COUNT.length;
	System.arraycopy(RR_COUNT, 0, ret, offset, RR_COUNT.length);
	offset += RR_COUNT.length;
	return ret;
    }

    /**
     * Encodes the header into the buffer
     * @param os		The resultant header
     * @throws GSSException	Thrown when the os is null
     */
    protected void encodeHeader(ByteArrayOutputStream os) 
	throws GSSException {
	// A null stream raises IllegalArgumentException instead of a GSSException.
	if(os == null) {
	    I18NException.throwIllegalArgumentException("NullStream");
	}
	byte [] hdr = encodeHeader();
	os.write(hdr, 0, hdr.length);
    }
 
    /**
     * Helper function which decoded the wrap token's header
     * into an internal object.
     * @param innerToken
     * @return DecodedWrapHeaderV2
     */
    protected DecodedWrapHeaderV2 decodeHeader
	(byte[] innerToken)
	throws Exception {

	if (innerToken == null) {
	    I18NException.
		throwGSSException
		(GSSException.DEFECTIVE_TOKEN, 
		 0, 
		 "NullToken");

	}
	// The first 16 bytes are the header
	byte []  header = new byte [16];
	// Bytes 0–7 are the fixed fields and 8–15 the sequence number, which together form the
	// checksummed header. An input shorter than 16 bytes makes System.arraycopy throw
	// IndexOutOfBoundsException.
	System.arraycopy(innerToken, 0, header, 0, 16);

	int index = 0;
	boolean conf = false;
	// Token id
	byte [] tokenId = new byte[TOK_ID.length];
	System.arraycopy(innerToken, index, 
			 tokenId, 0, TOK_ID.length);

	if(debug.on(10)) {
	    debug.out(10, "Token id");
	    debug.out(10, tokenId);
	}

	// On a mismatch, the error message shows both tag bytes as concatenated signed decimals, for
	// example "54".
	if (!Arrays.equals(tokenId, TOK_ID))
	    I18NException.throwGSSException
		(GSSException.DEFECTIVE_TOKEN,
		 0, "BadTokenTag",
		 new String[] {Byte.toString(tokenId[0]) + 
			       Byte.toString(tokenId[1])}); 
	index += TOK_ID.length;
	// Flags
	byte [] tempFlags = new byte[1];
	System.arraycopy(innerToken, index, 
			 tempFlags, 0, tempFlags.length);

	FLAGS = tempFlags;
	int acFlag = initiator? FLAG_SENDER_IS_ACCEPTOR[0]  : 0x0;
	int flag = tempFlags[0] & FLAG_SENDER_IS_ACCEPTOR[0];

	// conf is true only when the confidential bit is set in the received flags.
	int confFlag = tempFlags[0] & FLAG_WRAP_CONFIDENTIAL[0];
	
	if (confFlag==FLAG_WRAP_CONFIDENTIAL[0])
	    conf = true;

	if (debug.on(10)) {
	    debug.out(10, 
		      "DecodedWrapHeaderV2.decodeHeader: 1 flags:"+FLAGS);
	}
        
	index += tempFlags.length;
        
	// Skip the filler
        
	index += FILLER.length;

	// Extra Count
	byte [] ecBytes  = new byte[EXTRA_COUNT.length];
	System.arraycopy(innerToken, index, ecBytes, 0, ecBytes.length);
	// The two count bytes go into the low half of a zeroed four-byte array, so an extra count of
	// 0x00 0x10 converts to 16 and is never negative.
	byte [] tmp = new byte[4];
	System.arraycopy(ecBytes, 0, tmp, 2, 2);
	int ec = bytesToIntMSBF(tmp);
	index += ecBytes.length;

	// Right Rotation Count (2 bytes)
	byte [] rrcBytes = new byte[RR_COUNT.length];
	System.arraycopy(innerToken, index, rrcBytes, 0, rrcBytes.length);
	index += rrcBytes.length;

	// The sequence number occupies bytes 8 to 15, which leaves index at 16 after this step.
	byte [] seqNrBytes = new byte[8];
	System.arraycopy(innerToken, index, seqNrBytes, 0, 8);
	debug.out(10, "Sequence number");
	debug.out(10, seqNrBytes);
	index += 8;
	// Now we're ready to rotate.
	innerToken = rotateLeft(innerToken, index, rrcBytes);
	int keyType = key.getEType();

	// Whatever follows the header after rotation is returned as the payload, which may be empty.
	int bufferLen = innerToken.length - index;
	byte[] buffer = new byte[bufferLen];
	System.arraycopy(innerToken, index, buffer, 0, bufferLen);	
	debug.out(10, "Remainder: data");
	debug.out(10, buffer);
	return new DecodedWrapHeaderV2
	    (keyType, header, seqNrBytes, buffer, conf, FLAGS, ec);
    }

    /**
     * Returns the Sequence number
     * @return the seqNr
     */
    int getSeqNr() {
	return seqNr;
    }

    // Rotate the data after the header "RRC" bytes left
    private byte[] rotateLeft(byte[] input, 
			      int index, 
			      byte[] RRC) throws Exception {

	if(input == null)
	    return null;
	byte [] newBytes = new byte[input.length];
	// RRC is read as an unsigned big-endian 16-bit count.
	int rrCount = ((RRC[0] & 0xFF)<<8) + (RRC[1] & 0xFF);

	int dataLen = input.length - index;
	if (dataLen <= 0)
	    return input;

	// Reducing modulo the payload length lets a count of 0 or a whole multiple return the input
	// unchanged. For example, 13 over 10 bytes becomes 3.
	rrCount = rrCount % dataLen;
	if (rrCount <= 0)
	    return input;
	// Copy the header unchanged
	System.arraycopy(input, 0, newBytes, 0, index);
	// With 10 payload bytes and a count of 3, bytes d..j move to the front and a b c move to the
	// end, giving d e f g h i j a b c.
	System.arraycopy(input, 
			 index + rrCount, 
			 newBytes, 
			 index, 
			 dataLen - rrCount);
	System.arraycopy(input, index, newBytes, index + dataLen - rrCount, rrCount);
	return newBytes;
    }

    /*
     * Subclasses need to implement
     */
    abstract byte[] getDecoded() throws GSSException;

    protected byte[] getChecksum(byte[] tokenHeader, 
                                 byte[] data, 
                                 int offset, 
                                 int len,
                                 int keyUsage,
                                 EncryptionKey key) throws GSSException{

        // Byte 2 is the flags byte. For non-confidential tokens, the extra count and rotation
        // count (bytes 4–7) are zeroed before checksumming. This changes the caller's header array
        // in place.
        int conf_flag =tokenHeader[2] & FLAG_WRAP_CONFIDENTIAL[0];
        if (conf_flag==0){
            tokenHeader[4]=(byte)0x00;
            tokenHeader[5]=(byte)0x00;
            tokenHeader[6]=(byte)0x00;
            tokenHeader[7]=(byte)0x00;
        }

        return calculateChecksum(tokenHeader, data, offset, len, 
				 keyUsage, key);
    }

    protected byte[] calculateChecksum(byte[] header, byte[] data, 
                                     int start, int len,
				     int keyUsage,
                                     EncryptionKey key)
	throws GSSException {

        // The checksum covers the header plus only data[start, start + len), which is copied out
        // so that the rest of the buffer is excluded.
        CksumV2 cksum = new CksumV2(header, Arrays.copyOfRange(data, start, start + len), key, keyUsage);
        byte [] checksum = cksum.encode();

        // The trace output prints the whole data array, not just the checksummed range.
        if (debug.on(10)) {
            debug.out(10, ">>>WrapTokenV2:" 
		      + Thread.currentThread().getName() 
		      + ": ");
	    debug.out(10, "header:");
	    debug.out(10, header);
	    debug.out(10, "data:");
	    debug.out(10, data);
	    debug.out(10, "checksum:");
	    debug.out(10, checksum);
	    debug.out(10, "key usage:" + keyUsage);
	    debug.out(10, "key type:" + key.getEType());

        }

        return checksum;
    }
}
