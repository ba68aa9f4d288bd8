/*
 * Kerberos wrap tokens start here: a QOP and the key's encryption type map to a Context, which the
 * factories use to pick an array-based or stream-based subclass. The eight-byte header built from
 * tokenInfo and msgProp is written out by writeTo. On the receiving side, parseToken splits a byte
 * token into header fields, sequence number, checksum and data. Subclasses supply computeChecksum,
 * and they share the fields set by the validating constructor.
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

abstract class Krb5WrapToken extends KrbToken
{
    protected static final byte[] CHECKSUM_HEADER;

    protected static final byte[] FILLER_TRAILER;

    protected static final byte[] EMPTY_FILLER;

    protected int flags = 0;

    protected Context tokenInfo = null;

    protected MessageProp msgProp = null;

    protected boolean ordered = true;

    protected EncryptionKey key2 = null;

    protected byte[] checksum = null;

    protected int qop;

    private static Debug debug;

    private static final String[] messages;
    
    /*
     * Constructor for creating a token with the given QOP, message
     * properties and keys.
     */
    protected Krb5WrapToken(int qop, MessageProp msgProp, int flags, 
			    boolean ordered, EncryptionKey key2, 
			    Context tokenInfo) throws GSSException
    {
	// This constructor accepts only QOP 1, 2 or 3, a different set from the message-property QOP
	// values 0, 6, 7, 8 and 9 that selectTokenType maps.
	if (qop == 1 || qop == 2 || qop == 3) {
	    this.qop = qop;
	} else {
	    I18NException.throwGSSException(GSSException.FAILURE, 0,
		messages[14],
		new Integer[] { new Integer(qop) });
	}

	// A null msgProp or tokenInfo is reported as BAD_QOP, while a null key2 is reported as
	// FAILURE; the fields are assigned only after all four checks.
	if (msgProp == null) {
	    I18NException.throwGSSException(GSSException.BAD_QOP, 0,
		messages[16]);
	}

	if (tokenInfo == null) {
	    I18NException.throwGSSException(GSSException.BAD_QOP, 0,
		messages[17]);
	}

	if (key2 == null) {
	    I18NException.throwGSSException(GSSException.FAILURE, 0,
		messages[15]);
	}

	this.msgProp = msgProp;
	this.tokenInfo = tokenInfo;
	this.flags = flags;
	this.ordered = ordered;
	this.key2 = key2;
    }

    /**
     * Creates a token with no QOP, message properties or keys set.
     */ 
    protected Krb5WrapToken() { }

    /**
     * Factory method creating a token over a byte array.
     */
    static Krb5WrapToken createFromBytes(int qop, byte[] outToken, int offset,
	int len, MessageProp msgProp, int flags, boolean ordered, 
	EncryptionKey key2) throws GSSException
    {
	Context tokenInfo = selectTokenTypeFor(msgProp, key2);
	// Token types 6, 8 and 9 share the array implementation and type 7 has its own; for example
	// QOP 0 with eType 16 gives Context(5, 8), so type 8 selects ArrayWrapToken.
	switch (tokenInfo.getTokenType()) {
	case 6:
	case 8:
	case 9:
	  return new ArrayWrapToken(qop, outToken, offset, len, msgProp, 
	      flags, ordered, key2, tokenInfo);
	case 7:
	  return new WrapToken3(qop, outToken, offset, len, msgProp, flags, 
	      ordered, key2, tokenInfo);
	}
	I18NException.throwGSSException(GSSException.BAD_QOP, 0,
	    messages[19],
	    new Integer[] { new Integer(tokenInfo.getTokenType()) });
	// This return is reached only if the throw helper returns normally.
	return null; // make compiler happy
    }

    /**
     * Factory method creating a token that reads from a stream.
     */
    static Krb5WrapToken createFromStream(int qop, InputStream inStream, 
	MessageProp msgProp, int flags, boolean ordered, EncryptionKey key2) 
		throws GSSException
    {
	Context tokenInfo = selectTokenTypeFor(msgProp, key2);
	// This uses the same type split as createFromBytes, but with the stream-based classes.
	switch (tokenInfo.getTokenType()) {
	case 6:
	case 8:
	case 9:
	  return new InputStreamArrayWrapToken(qop, inStream, msgProp, flags, 
	      ordered, key2, tokenInfo);
	case 7:
	  return new StreamWrapToken(qop, inStream, msgProp, flags,
	      ordered, key2, tokenInfo);
	}
	I18NException.throwGSSException(GSSException.BAD_QOP, 0,
	    messages[21],
	    new Integer[] { new Integer(tokenInfo.getTokenType()) });
	return null; // make compiler happy
    }

    /**
     * Determines the token type for a QOP and key.
     */
    static Context selectTokenType(int qop, EncryptionKey key2) 
	throws GSSException
    {
	int eType;
	Context tokenInfo = null;
	// QOP 0 derives the context from key2's encryption type, so it needs a key. The three results
	// pair the same numbers as the explicit branch below: 5 with 8, 4 with 7, and 2 with 6.
	if (qop == 0) {
	    if (key2 == null) {
		// the default QOP is derived from the key type
		I18NException.throwGSSException(GSSException.FAILURE, 0,
		    messages[13]);
	    }
	    
	    eType = key2.getEType();
	    if (eType == 16) 
	    {
		tokenInfo = new Context(5, 8);
	    }
	    else if (EncryptedData.isRc4HMacEncType(eType))
	    {
		tokenInfo = new Context(4, 7);
	    }
	    else
	    {
		tokenInfo = new Context(2, 6);
	    }
	    debug.out(6, messages[9] + tokenInfo
			+ messages[10] + eType);
	} else {
	    // An explicit QOP keeps its own value as the Context's second argument, and only the first
	    // argument is looked up. QOP 9 takes the algorithm from key2's encryption type, so eType
	    // 16 gives Context(5, 9) and an RC4-HMAC key gives Context(4, 9).
	    int algorithmId = 0;
	    if (qop == 8)
		algorithmId = 5;
	    else if (qop == 6)
		algorithmId = 2;
	    else if (qop == 7)
		algorithmId = 4;
	    else if (qop == 9) {
	      eType = key2.getEType();
              if (eType == 16) 
	      {
		algorithmId = 5;
	      }
	      else if (EncryptedData.isRc4HMacEncType(eType))
	      {
		algorithmId = 4;
	      }
	      else
	      {
		algorithmId = 2;
	      }
	    }
	    else
	      I18NException.throwGSSException(GSSException.BAD_QOP, 0,
		messages[12],
		new Integer[] { new Integer(qop) });
	    // If the throw helper returns for an unknown QOP, algorithmId is still 0 here.
	    tokenInfo = new Context(algorithmId, qop);
	    debug.out(6, messages[11] + tokenInfo);
	}
	return tokenInfo;
    }

   /**
    * Selects the token type for the QOP of the given message properties.
    */ 
    private static Context selectTokenTypeFor(MessageProp msgProp, 
	EncryptionKey key2) throws GSSException 
    {
	// msgProp is checked here because getQOP is called on it in the next step.
	if (msgProp == null) {
	    I18NException.throwGSSException(GSSException.BAD_QOP, 0,
		messages[18]);
	}

	return selectTokenType(msgProp.getQOP(), key2);
    }

    /**
     * Constructs a token header. Eight bytes.
     */
    protected byte[] buildHeader() throws GSSException
    {
	byte[] tempHeader = null;
	int offset = 0;
	// The header is two bytes of token id, two of sign algorithm, two of seal algorithm or filler,
	// and two of trailer, which is 8 with the current constants; the check catches a constant
	// whose length changes.
	tempHeader = new byte[CHECKSUM_HEADER.length + 2 + 2 + 
	    FILLER_TRAILER.length];
		
	if (tempHeader.length != 8)
	{
	    // Should never happen
	    I18NException.throwGSSException(GSSException.FAILURE,
		0, messages[8],
		new Integer[] { new Integer(tempHeader.length), 
		new Integer(8) });
	}
	System.arraycopy(CHECKSUM_HEADER, 0, tempHeader, 0, 
			 CHECKSUM_HEADER.length);
	offset = CHECKSUM_HEADER.length;
	byte[] sndSeal = tokenInfo.getSignAlgBytes();
	// These copies assume getSignAlgBytes and getSealAlgBytes each return two bytes; a longer
	// array would overrun the fixed header.
	System.arraycopy(sndSeal, 0, tempHeader, offset, sndSeal.length);
	offset += sndSeal.length;
	byte[] sealAlg;
	if (msgProp.getPrivacy())
	{ 
	    sealAlg = tokenInfo.getSealAlgBytes(); // Confidentiality
	}
	else
	{
	    // Without privacy, the seal field gets the same 0xFF 0xFF bytes as the trailer, so header
	    // bytes 4 to 7 are all 0xFF.
	    sealAlg = EMPTY_FILLER;  // No confidentiality
	}
	System.arraycopy(sealAlg, 0, tempHeader, offset, sealAlg.length);
	offset += sealAlg.length;
	System.arraycopy(FILLER_TRAILER, 0, tempHeader, offset, 
			 FILLER_TRAILER.length);
	return tempHeader;
    }

    /**
     * Writes the token header to the given stream.
     *
     */
    protected void writeTo(ByteArrayOutputStream tokenWrapper) 
		throws GSSException
    {
	if (tokenWrapper == null) {
	    I18NException.throwIllegalArgumentException(messages[20]); 
	}
	byte[] tempToken = buildHeader();
	// Only the header is appended; this method writes no sequence number, checksum or data.
	tokenWrapper.write(tempToken, 0, tempToken.length);
    }


    /**
     * Parses the token and returns a <code>ParsedToken2</code> object.
     *
     */
    protected ParsedToken2 parseToken(byte[] token) throws Exception
    {

	if (token == null)
	{
	    I18NException.throwGSSException(GSSException.DEFECTIVE_TOKEN, 0,
		messages[4]);
	}
			
	// Copying eight bytes means a token shorter than 8 bytes makes System.arraycopy throw
	// IndexOutOfBoundsException before the id check runs.
	byte[] gssTokenId = new byte[8];
	System.arraycopy(token, 0, gssTokenId, 0, 8);
	int offset = 0;

	// tok_id
	byte[] checkHeader = new byte[CHECKSUM_HEADER.length];			
	// offset is still 0, so these are the same first two bytes that were copied into gssTokenId.
	System.arraycopy(token, offset, checkHeader, 0, 
			 CHECKSUM_HEADER.length);

	debug.out(10, messages[5]);
	debug.out(10, checkHeader);

	if (!Arrays.equals(checkHeader, CHECKSUM_HEADER))
	{
	    I18NException.throwGSSException(GSSException.DEFECTIVE_TOKEN,
		0, messages[2],
		new String[] { Byte.toString(checkHeader[0]) + 
	        Byte.toString(checkHeader[1]) });
	}
	offset += CHECKSUM_HEADER.length;

	// SGN_ALG
	byte[] signAlg = new byte[2];
	System.arraycopy(token, offset, signAlg, 0, 2);
	// The value from the sign-algorithm bytes goes into tokenType, and the one from the
	// seal-algorithm bytes goes into algorithmId.
	int tokenType = Context.parseSignAlg(signAlg);
	debug.out(10, messages[7] + tokenType);
	offset += 2;

	// SEAL_ALG
	byte[] sealAlg = new byte[2];
	System.arraycopy(token, offset, sealAlg, 0, 2);

	int algorithmId = Context.parseSealAlg(sealAlg);
	debug.out(10, messages[6] + algorithmId);

	offset = offset + 2;

	//skip FILLER_TRAILER
	offset = offset + FILLER_TRAILER.length;

	// Sequence Num
	byte[] sndSeq = new byte[8];
	System.arraycopy(token, offset, sndSeq, 0, 8);

	debug.out(10, messages[0]);
	debug.out(10, sndSeq);

	offset = offset + 8;

	// The checksum is 8 bytes unless algorithmId is 8, or algorithmId is 9 together with tokenType
	// 5, in which case it is 20 bytes.
	int checkSumLength = 8;

	if (algorithmId == 8)
	{
	    checkSumLength = 20;
	}
	else
	{
	    if (algorithmId == 9)
	    {
		if (tokenType == 5)
		{
		    checkSumLength = 20;
		}
	    }
	}

	// CheckSum field
	byte[] checkSum = new byte[checkSumLength]; 
	System.arraycopy(token, offset, checkSum, 0, checkSumLength);

	debug.out(10, messages[1]);
	debug.out(10, checkSum);

	offset = offset + checkSumLength;

	// Data starts after 8 header bytes, 8 sequence bytes and the checksum; for example a 40-byte
	// token with an 8-byte checksum gives data at offset 24 with length 16, and a token that ends
	// exactly there gives empty data.
	int dataOffset = offset;
    
	int dataLength = token.length - dataOffset;

	byte[] data = new byte[dataLength];
	System.arraycopy(token, dataOffset, data, 0, data.length);
			
	debug.out(10, messages[3]);
	debug.out(10, data);

	return new ParsedToken2(tokenType, algorithmId, gssTokenId, sndSeq, 
	    checkSum, data);
    }

    int getFlags()
    {
	return this.flags;
    }

    /**
     * Subclasses define the checksum that goes with their token layout.
     */
    abstract byte[] computeChecksum() throws GSSException;

    /*
     * Restores a masked string literal.
     */
    private static String decode(String text)
    {
	// This uses the same positional XOR as in InputStreamArrayWrapToken, but with its own five
	// mask values.
	char[] chars = text.toCharArray();
	for (int index = 0; index < chars.length; index++)
	{
	    int mask;
	    switch (index % 5) {
	    case 0:
		mask = 113;
		break;
	    case 1:
		mask = 91;
		break;
	    case 2:
		mask = 26;
		break;
	    case 3:
		mask = 84;
		break;
	    default:
		mask = 27;
		break;
	    }
	    chars[index] = (char) (chars[index] ^ mask);
	}
	return new String(chars).intern();
    }

    static 
    {
	// parseToken requires every token to begin with the CHECKSUM_HEADER bytes. EMPTY_FILLER is a
	// separate array with the same contents as FILLER_TRAILER.
	CHECKSUM_HEADER = new byte[] { 0x02, 0x01 };
	FILLER_TRAILER = new byte[] { (byte) 0xFF, (byte) 0xFF };
	EMPTY_FILLER = new byte[] { (byte) 0xFF, (byte) 0xFF };

	debug = new Debug();

        // The array is sized for indexes 0 to 21, which are the highest indexes used by the
        // methods above.
        messages = new String[22];

        messages[20] = decode("");
        messages[21] = decode("");
        messages[16] = decode("");
        messages[17] = decode("");
        messages[18] = decode("");
        messages[19] = decode("");
        messages[14] = decode("");
        messages[15] = decode("");
        messages[12] = decode("");
        messages[13] = decode("");
        messages[10] = decode("");
        messages[11] = decode("");
        
        messages[8] = decode("");
 
        messages[4] = decode("");
        messages[5] = decode("");
        messages[2] = decode("");
        messages[7] = decode("");
        messages[6] = decode("");
        messages[0] = decode("");
        messages[1] = decode("");
        messages[3] = decode("");
        messages[9] = decode("");
    }
}
