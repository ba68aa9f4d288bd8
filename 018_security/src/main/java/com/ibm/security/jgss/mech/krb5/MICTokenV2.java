/*
 * Builds and parses the RFC 4121 MIC token for AES128 and AES256 keys. The static factories pick a
 * concrete subclass from the key's encryption type, working either over a byte range or over an
 * input stream. The constructors check the mode, key and message properties before storing them.
 * Outgoing tokens take their 16-byte header from encodeHeader and their checksum from
 * calculateChecksum. Incoming tokens are split by decodeHeader into header, sequence bytes,
 * checksum and flags. FLAGS is shared state: constructor flags replace the default, and
 * decodeHeader overwrites it with the received flags byte.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Arrays;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

/**
 * Used to generate and wrap the MIC Token, according to RFC 4121.
 */
abstract class MICTokenV2 extends Token {

	// token id
	protected final static byte[] TOK_ID = { (byte)0x04, (byte)0x04 };
			
	// flags, one bit each
	protected byte FLAGS[] = { 0x00 }; 
	
	// fillers
	protected final static byte[] FILLER = { (byte)0xff, (byte)0xff,  
			(byte)0xff, (byte)0xff,  (byte)0xff };

	// current sequence number
	protected int seqNr;

	// caller-provided (modifiable) properties
	protected MessageProp msgProp;

	protected EncryptionKey key;
	protected boolean initiator = true;
	
	// fields used only when mode is TOKEN_DECODED
	protected byte[] cksum = null;
	protected byte[] header = null;

	// fields used in either mode
	protected int mode;

	/**
	 * Selects the concrete token by encryption type: 17 gives AES128MICToken and 18 gives
	 * AES256MICToken, and any other type is reported as BAD_QOP with the type number.
	 */
	static MICTokenV2 getInstance(int mode, byte[] data, int offset, int len,
			MessageProp msgProp, int seqNr, boolean initiator, EncryptionKey key, byte[] flags)
	throws GSSException {
		int keyType = key.getEType();
		switch (keyType) {
		case 17: // AES128
			return new AES128MICToken(mode, data, offset, len, msgProp,
					seqNr, initiator, key, flags);
		case 18: // AES256
			return new AES256MICToken(mode, data, offset, len, msgProp,
				seqNr, initiator, key, flags);
		default:
			I18NException.throwGSSException(GSSException.BAD_QOP,
					0, "BadQOP",
					new Integer[] { new Integer(keyType) });
		}
		return null;
	}
	
	
	
	/**
	 * Stream variant of the factory, mapping types 17 and 18 to the stream-based AES token classes
	 * in the same way.
	 */
	static MICTokenV2 getInstance(int mode, InputStream is,
			MessageProp msgProp, int seqNr, boolean initiator, EncryptionKey key, byte[] flags)
			throws GSSException {
		int keyType = key.getEType();
		switch (keyType) {
		case 17: // AES128
			return new StreamAES128MICToken(mode, is, msgProp, 
					seqNr, initiator, key, flags);
		case 18: // AES256
			return new StreamAES256MICToken(mode, is, msgProp, 
				seqNr, initiator, key, flags);
		default:
			I18NException.throwGSSException(GSSException.BAD_QOP,
					0, "BadQOP",
					new Integer[] { new Integer(keyType) });
		}
		return null;
	}
	
	
	
	protected MICTokenV2(int mode, MessageProp msgProp, int seqNr, boolean initiator, 
			EncryptionKey key, byte[] flags)
			throws GSSException {
		// Only the three token modes are accepted, and mode is assigned only after this check
		// passes.
		if (mode != TOKEN_NO_CHECKSUM && mode != TOKEN_ENCODED &&
			mode != TOKEN_DECODED) {
			I18NException.throwGSSException(GSSException.FAILURE, 0,
				"BadTokenMode", new Integer[] { new Integer(mode) });
		} else {
			this.mode = mode;
		}
		if (key == null) {
			I18NException.throwGSSException(GSSException.FAILURE, 0, "NullKey");
		}
		if (msgProp == null) {
			I18NException.throwGSSException(GSSException.BAD_QOP, 0, "NullMsgProp");
		}
		this.msgProp = msgProp;
		this.seqNr = seqNr;
		this.initiator = initiator;
		this.key = key;
		
		// A null flags array keeps the default single zero flag byte; a non-null one is used as
		// given, and its length shifts every later header field.
		if (flags != null)
			this.FLAGS  = flags;
	}

	protected MICTokenV2(int mode, MessageProp msgProp,
			int seqNr, boolean initiator, EncryptionKey key, byte[] cksum, byte[] header, byte[] flags) throws GSSException {
		// Decoded tokens also carry the received checksum and header, so verification can
		// recompute the checksum over the same header bytes.
		this(mode, msgProp, seqNr, initiator, key, flags);
		this.cksum = cksum;
		this.header = header;
	}

	// Returns the encoded MIC token header
	protected byte[] encodeHeader() throws GSSException {
		int offset = 0;
		byte[] seqBuf = null;
		// Layout with a one-byte flag array: 2-byte token ID, 1 flags byte, 5 filler bytes, then
		// the 4-byte sequence number at bytes 8 to 11; bytes 12 to 15 stay zero because only 32
		// bits are packed.
		byte[] buf = new byte[16];

		System.arraycopy(TOK_ID, 0, buf, 0, TOK_ID.length);
		offset += TOK_ID.length;

		System.arraycopy(FLAGS, 0, buf, offset, FLAGS.length);
		offset += FLAGS.length;

		
		System.arraycopy(FILLER, 0, buf, offset, FILLER.length);
		offset += FILLER.length;
				
		seqBuf = new byte[4];
		// pack the sequence number (32-bit, big-endian)
		intToBytesMSBF(seqNr, seqBuf);
		
		System.arraycopy(seqBuf, 0, buf, offset, seqBuf.length);
		offset += seqBuf.length;
		
		
		return buf;
	}

	// Encode the MIC header to the supplied stream
	protected void encodeHeader(ByteArrayOutputStream os) throws GSSException {
	// A null stream is rejected before any header bytes are built.
	if (os == null) {
		I18NException.throwIllegalArgumentException("NullStream");
	}
	byte[] hdr = encodeHeader();
	os.write(hdr, 0, hdr.length);
	}

	// Decodes the MIC token header
	protected DecodedMICHeaderV2 decodeHeader(byte[] innerToken) throws Exception {
		// The first 16 bytes are kept unchanged as the header handed to the decoded result.
		byte[] hdr = new byte[16];
		System.arraycopy(innerToken, 0, hdr, 0, 16);
		int offset = 0;

		byte[] tokenId = new byte[TOK_ID.length];
	    System.arraycopy(innerToken, offset, tokenId, 0, TOK_ID.length);
	    if (!Arrays.equals(tokenId, TOK_ID)) {
	    	I18NException.throwGSSException(GSSException.DEFECTIVE_TOKEN, 0,
	        	"NotMICToken");
	    }
		offset += TOK_ID.length;
		
		byte[] tempFlags = new byte[1];
		System.arraycopy(innerToken, offset, tempFlags, 0, 1);
		offset += 1;
		// The received flags byte replaces this token's FLAGS, so a later encodeHeader on the same
		// object writes the received flags.
		FLAGS = tempFlags;
		
		offset += FILLER.length; // skip the filler
		
		// The sequence field is the 8 bytes at offsets 8 to 15, after ID, flags and filler.
		byte[] seqNrBytes = new byte[8];
		System.arraycopy(innerToken, offset, seqNrBytes, 0, 8);
		offset += 8;
		
		// Types 17 and 18 use a 12-byte checksum and any other type uses 8 bytes; for a 28-byte
		// inner token of type 18, the check 16 + 12 <= 28 passes and the checksum is bytes 16 to
		// 27.
		int cksumSize = 0;
		int keyType = key.getEType();
		if (keyType == 17) {
			cksumSize = 12;
		} else if (keyType == 18) {
			cksumSize = 12;
		} else {
			cksumSize = 8;
		}
		if (offset+ cksumSize > innerToken.length) {
			I18NException.throwGSSException(GSSException.FAILURE, 0,
	            	"TokenTooShortCksum");
		}
		
		// retrieve checksum
		byte[] cksum = new byte[cksumSize];
		System.arraycopy(innerToken, offset, cksum, 0,  cksumSize);
		offset += cksumSize;

		return new DecodedMICHeaderV2(keyType, hdr, seqNrBytes, cksum, FLAGS);
	}

	byte[] getCksum() throws GSSException {
		// The received checksum, like the header below, exists only on decoded tokens; other modes
		// report UNAVAILABLE.
		if (mode == TOKEN_DECODED) {
			return cksum;
		} else {
			I18NException.throwGSSException(GSSException.UNAVAILABLE, 0,
				"BadTokenMode", new Integer[] { new Integer(mode) });
			return null; // never reached
		}
	}

	int getSeqNr() {
		return seqNr;
	}

	MessageProp getMsgProp() {
		return msgProp;
	}

	byte[] getHeader() throws GSSException {
		if (mode == TOKEN_DECODED) {
			return header;
		} else {
			I18NException.throwGSSException(GSSException.UNAVAILABLE, 0,
				"BadTokenMode", new Integer[] { new Integer(mode) });
			return null; // never reached
		}
	}

	/**
	 * Verifies the checksum over the supplied message.
	 */
	abstract void verifyChecksum(byte[] msg, int offset, int len)
	throws GSSException;

	/**
	 * Returns the decoded message.
	 */
	abstract byte[] getDecoded() throws GSSException;
	
	/**
	 * Forwards unchanged to calculateChecksum.
	 */
	protected byte[] getChecksum(byte[] tokeHeader, byte[] data,
			EncryptionKey key, int keyUsage, boolean padding) throws GSSException {
		
		return calculateChecksum(tokeHeader, data, key, keyUsage, padding);
	}
	
	protected byte[] calculateChecksum(byte[] header, byte[] data,
			EncryptionKey key, int keyUsage, boolean padding) throws GSSException {
		
		CksumV2 cksum;
	
			// CksumV2 combines header, data, key, padding choice and key usage, and encode yields
			// the checksum bytes.
			cksum = new CksumV2(header, data, key, padding, keyUsage);
		
		byte[] checksum = cksum.encode();
		
	   // At debug level 10 the checksum inputs, result and key usage are dumped for tracing.
	   if(debug.on(10))
	    {
	    	// dump the checksum inputs and result
	    	debug.out(10, ">>>MICTokenV2:" + Thread.currentThread().getName()+": " );
	        debug.out(10, "header:");
	        debug.out(10, header);
	        debug.out(10, "data:");    
	        debug.out(10, data);
	        debug.out(10, "checksum:" );    
	        debug.out(10, checksum );
	  	
	        debug.out(10, "key usage:"+keyUsage );    
	    }
    
	   return checksum;
	}
	
	

}
