/*
 * Base for Kerberos wrap tokens: it picks the signing algorithm, builds the fixed header on output
 * and reads the header fields on input, while subclasses handle the payload. Both factories get a
 * Krb5Context from the message QOP, or from the key's encryption type when the QOP is 0. Algorithm
 * types 2 and 5 go to one subclass and type 4 to another, for byte-array or stream input.
 * Constructors check the protection level and the required objects before storing them. Subclasses
 * supply processInput and getEncoded, and payload, checksum and algorithm type are handed out only
 * at protection level 3.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.Debug;
import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptedData;
import com.ibm.security.krb5.EncryptionKey;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Arrays;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

abstract class Krb5WrapToken extends Krb5TokenSupport{
    /**
     * Two-byte token identifier that assembleToken writes first and parseToken requires as the
     * first two bytes.
     */
    protected static final byte[] wrapTokenId = {0x01, 0x01};
    /**
     * Four 0xFF bytes placed after the algorithm bytes; parseToken skips them without checking
     * their value.
     */
    protected static final byte[] checksumFiller = {(byte)0xFF, (byte)0xFF,
	(byte)0xFF, (byte)0xFF};

    protected int sequenceNumber;

    protected Krb5Context algorithm;
    protected MessageProp messageProp;
    protected EncryptionKey key;

    /**
     * Defaults to true but is overwritten by the privacy argument in the checking constructor.
     */
    protected boolean confidential=true;

    protected byte[] payload = null;
    protected byte[] checksum = null;

    protected int protectionLevel;


    /**
     * Reads the QOP from msgProp to choose the algorithm, then builds the byte-array subclass for
     * it; types 2 and 5 share one class and type 4 has its own.
     */
    static Krb5WrapToken createFromBytes(int position,
		byte[] buffer, int start, int len,
		MessageProp msgProp, int bytesAvail, boolean privacy, 
		EncryptionKey key) throws GSSException {
	Krb5Context algorithm = getAlgorithm(msgProp, key);
	switch(algorithm.getAlgorithmType()) {
	case 2:
	case 5:
	    return new WrapToken(
			position, buffer, start, len, msgProp, bytesAvail, 
			privacy, key, algorithm);	
		
	case 4:
	    return new ByteArrayRc4WrapToken(
			position, buffer, start, len, msgProp, bytesAvail, 
			privacy, key, algorithm);

	default:
            I18NException.throwGSSException(GSSException.BAD_QOP, 0,
				    messages[16],
				    new Integer[]{new Integer(algorithm.getAlgorithmType())});
	    return null;
	}
    }


    /**
     * Stream counterpart of createFromBytes, with the same algorithm choice and dispatch.
     */
    static Krb5WrapToken createFromStream(int position,
		InputStream str, 
		MessageProp msgProp, int bytesAvail, boolean privacy, 
		EncryptionKey key) throws GSSException {
	Krb5Context algorithm = getAlgorithm(msgProp, key);
	switch(algorithm.getAlgorithmType()) {
	case 2:
	case 5:
	    return new WrapTokenStream(
			position, str, msgProp, bytesAvail, 
			privacy, key, algorithm);	
	case 4:
	    return new WrapTokenStreamRc4(
			position, str, msgProp, bytesAvail, 
			privacy, key, algorithm);	
	default:
            I18NException.throwGSSException(GSSException.BAD_QOP, 0,
		messages[12],
		new Integer[]{new Integer(algorithm.getAlgorithmType())});
	    return null;
	}
    }


    /**
     * @param type type of algorithm to be generated: 2, 4 or 5,
     *             or 0 to choose it from the key's encryption type
     */
    static Krb5Context createAlgorithm(int type, EncryptionKey key) 
	                   throws GSSException {

	Krb5Context algorithm = null;

	// An explicit type sets a fixed checksum type: 5 gives 8, 2 gives 6 and 4 gives 7; any other
	// nonzero type raises BAD_QOP. For example, createAlgorithm(2, null) gives Krb5Context(2, 6)
	// and never reads the key.
	if (type != 0)	{
	  int checksumType = 0;
	  if (type == 5) 
            checksumType = 8;
	  else if (type == 2) {
	    checksumType = 6;
          } else if (type == 4) {
            checksumType = 7;
          } else {
            I18NException.throwGSSException(GSSException.BAD_QOP, 0,
                                    messages[0],
                                    new Integer[]{new Integer(type)});
          }
          algorithm = new Krb5Context(type, checksumType);
          debug.out(6, 
	          messages[1]+algorithm);
          return algorithm;
	}

	// chosen from the key
	if (key == null)  	
  	    I18NException.throwGSSException(GSSException.FAILURE, 0,
				messages[2]);

	int eType = key.getEType();

	// eType 16 maps to (5, 8) and the RC4-HMAC encryption types map to (4, 7). Every other eType
	// falls back to (2, 6), so an unknown key type still gets an algorithm instead of an error.
	if (eType == 16) {
	    algorithm = new Krb5Context(5, 8);
	} else if (EncryptedData.isRc4HMacEncType(eType)) {
	    algorithm = new Krb5Context(4, 7);
	}  else {
	    algorithm = new Krb5Context(2, 6);
	}

	debug.out(6, 
	    messages[3]
	        + algorithm + messages[4]+eType);

	return algorithm;
    }


    /**
     * A null msgProp is rejected before createAlgorithm runs, so its QOP can be read there.
     */
    private static Krb5Context getAlgorithm(MessageProp msgProp, EncryptionKey key) throws GSSException {
	if (msgProp == null) 
  	    I18NException.throwGSSException(GSSException.BAD_QOP, 0,
 messages[17]);

	return createAlgorithm(msgProp.getQOP(), key);
    }


    protected Krb5WrapToken(int protectionLevel, MessageProp msgProp, 
		int sequenceNumber, boolean privacy, EncryptionKey key,
		Krb5Context algorithm) 
		throws GSSException {


	// Only levels 1 to 3 are accepted. Later accessors return data only at level 3.
	switch (protectionLevel) {
	case 1:
	case 2:
	case 3:
	    this.protectionLevel = protectionLevel;
	    break;
	default:
	    I18NException.throwGSSException(GSSException.FAILURE, 0,
   messages[6], new Integer[]{new Integer(protectionLevel)});
	}

	// Checks run in the order level, key, msgProp, algorithm, so the first failing one decides the
	// error reported.
	if (key == null) 
  	    I18NException.throwGSSException(GSSException.FAILURE, 0,
				messages[8]);

	if (msgProp == null) 
  	    I18NException.throwGSSException(GSSException.BAD_QOP, 0,
 messages[5]);

	if (algorithm == null) 
  	    I18NException.throwGSSException(GSSException.BAD_QOP, 0,
 messages[7]);

	this.messageProp = msgProp;
	this.algorithm = algorithm;
	this.sequenceNumber = sequenceNumber;
	this.confidential = privacy;
	this.key = key;
    }

    protected Krb5WrapToken(int protectionLevel, MessageProp msgProp, 
		int sequenceNumber, boolean privacy, EncryptionKey key,
		byte[] payload, byte[] checksum, Krb5Context algorithm) 
		throws GSSException {

	// Delegates so that the same checks apply. The payload and checksum arrays are stored as
	// given, without a copy.
	this(protectionLevel, msgProp, sequenceNumber, privacy, key, algorithm);
	this.payload = payload;
	this.checksum = checksum;
    }




    // Generates the header field
    protected byte[] assembleToken() throws GSSException {
	// The header is the token ID, then the algorithm bytes, then the filler. If toBytes returns
	// two bytes, the header is 8 bytes, which matches the fields parseToken reads.
	byte[] temp = algorithm.toBytes();
	byte[] header = new byte[wrapTokenId.length +
				   temp.length +
				   checksumFiller.length];

        System.arraycopy(wrapTokenId, 0, header, 0, wrapTokenId.length);
        System.arraycopy(temp, 0, header, wrapTokenId.length, temp.length);

	System.arraycopy(checksumFiller, 0, header, 
		wrapTokenId.length + temp.length, checksumFiller.length);
	return header;
    }


    protected void writeTo (ByteArrayOutputStream o) throws GSSException {
	// Rejects a null stream before any header work is done.
	if (o == null) {
	    I18NException.throwIllegalArgumentException(messages[15]);
	}
	byte[] header = assembleToken();
	o.write(header, 0, header.length);
    }


    protected ParsedToken parseToken(byte[] bytes) throws Exception {
	// Keep the first 8 bytes of the token
	byte[] version = new byte[8];
	// Copies the first 8 bytes raw. An input shorter than 8 bytes makes System.arraycopy throw
	// IndexOutOfBoundsException here, before any other check.
	System.arraycopy(bytes, 0, version, 0, 8);

	int position = 0;

	// Check the token ID
	byte[] rfcIDBytes = new byte[wrapTokenId.length];
	System.arraycopy(bytes, position, rfcIDBytes, 0, wrapTokenId.length);
	if (!Arrays.equals(rfcIDBytes, wrapTokenId)) { 
  	     I18NException.throwGSSException(GSSException.DEFECTIVE_TOKEN, 0,
	messages[10]);
	}	
	position += wrapTokenId.length;

	// Get signature alg type
	byte[] signAlgTypeBytes = new byte[2];
	System.arraycopy(bytes, position, signAlgTypeBytes, 0, 2);
	position += 2;
	// The two algorithm bytes are decoded by Krb5Context. The decoded value later chooses the
	// checksum length.
	int signAlgType = Krb5Context.decodeType(signAlgTypeBytes);

	//skip the Filler
	position += checksumFiller.length;

	// Get sequence number
	byte[] sequenceNumberBE = new byte[8];
	// The sequence number is returned as 8 raw bytes, starting at offset 8 (2 ID + 2 algorithm + 4
	// filler). It is not converted to an int here.
	System.arraycopy(bytes, position, sequenceNumberBE, 0,  8);
	position += 8;

	// Checksum length depends on the algorithm
	int checksumLength;
        // A type-5 algorithm has a 20-byte checksum and all others have 8. The checksum ends at
        // offset 36 or 24.
        if (signAlgType == 5) {
            checksumLength = 20;
        } else {
            checksumLength = 8;
        }

        // Only the checksum end is checked against the length. A shorter array fails inside one of
        // the earlier arraycopy calls instead.
        if (position + checksumLength > bytes.length) {   
	 I18NException.throwGSSException(GSSException.FAILURE, 0,
messages[11]);
	}
        byte[] checksum = new byte[checksumLength]; 
        System.arraycopy(bytes, position, checksum, 0, checksumLength);
	position += checksumLength;

	return new ParsedToken(signAlgType, version, sequenceNumberBE, checksum);
    }


    // NB: throws GSSException
    byte[] getPayload() throws GSSException {
	// The payload is given out only at protection level 3; other levels raise UNAVAILABLE. The
	// return after the throw call satisfies the compiler.
	if (protectionLevel == 3) {
	    return payload;
	}
        I18NException.throwGSSException(GSSException.UNAVAILABLE, 0, 
	     messages[13], new Integer[]{new Integer(protectionLevel)});
        return null;
    }


    int getSequenceNumber() {
        return sequenceNumber;
    }


    MessageProp getMessageProp() {
	return messageProp;
    }


    // NB: throws GSSException
    byte[] getChecksum() throws GSSException {
	if (protectionLevel == 3) {
	    return checksum;
	}
        I18NException.throwGSSException(GSSException.UNAVAILABLE, 0, 
	      messages[9], new Integer[]{new Integer(protectionLevel)});
        return null;
    }


    /**
     * Same level-3 rule as getPayload, with -1 as the compiler-required fallback return.
     */
    int getAlgorithmType() throws GSSException {
	if (protectionLevel == 3) {
	    return algorithm.getAlgorithmType();
	}
        I18NException.throwGSSException(GSSException.UNAVAILABLE, 0, 
	      messages[14], new Integer[]{new Integer(protectionLevel)});
	return -1;
    }


    // NB: throws GSSException
    abstract void processInput(byte[] message, int offset, int len)
	throws GSSException;


    // NB: throws GSSException
    abstract byte[] getEncoded() throws GSSException;


    private static Debug debug = new Debug();

    // Strings are kept XOR-masked and unmasked when the class is loaded
    private static String decode(String masked) {
	char[] chars = masked.toCharArray();
	int i = 0;
	do {
	    int mask;
	    switch (i % 5) {
	    case 0:
		mask = 23;
		break;
	    case 1:
		mask = 58;
		break;
	    case 2:
		mask = 37;
		break;
	    case 3:
		mask = 122;
		break;
	    default:
		mask = 71;
		break;
	    }
	    chars[i] = (char) (chars[i] ^ mask);
	    i++;
	} while (i < chars.length);
	return new String(chars).intern();
    }

    /**
     * Entries are used by index from the throw sites and debug calls above, so reordering them
     * changes the text each error carries.
     */
    private static final String[] messages = {
/*  0 */ decode(""),
/*  1 */ decode(""),
/*  2 */ decode(""),
/*  3 */ decode(""),
/*  4 */ decode(""),
/*  5 */ decode(""),
/*  6 */ decode(""),
/*  7 */ decode(""),
/*  8 */ decode(""),
/*  9 */ decode(""),
/* 10 */ decode(""),
/* 11 */ decode(""),
/* 12 */ decode(""),
/* 13 */ decode(""),
/* 14 */ decode(""),
/* 15 */ decode(""),
/* 16 */ decode(""),
/* 17 */ decode(""),
    };
}
