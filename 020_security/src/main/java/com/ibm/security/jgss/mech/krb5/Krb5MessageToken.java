package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.Debug;
import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;

import java.io.ByteArrayOutputStream;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

class Krb5MessageToken extends KrbWrapToken {

    private byte[] token;                  // Token bytes
    private int tokenOffset;               // Offset of token bytes
    private int tokenLength;               // Length of token bytes

    private byte[] micToken;               // Copy of the token kept in mode 3
    private Debug debug = new Debug(); // Debugging

    private static final String[] messages3;

    // Decode the message table; each character is XORed with a rotating key
    static {
	String[] encoded = new String[] {
	    "", "", "", "", "", "", "", "",
	    "", "", "", "", "", "", "", ""
	};
	String[] decoded = new String[encoded.length];
	for (int n = 0; n < encoded.length; n++) {
	    char[] chars = encoded[n].toCharArray();
	    int i = 0;
	    do {
		int mask;
		switch (i % 5) {
		    case 0:
			mask = 36;
			break;
		    case 1:
			mask = 77;
			break;
		    case 2:
			mask = 102;
			break;
		    case 3:
			mask = 28;
			break;
		    default:
			mask = 114;
			break;
		}
		chars[i] = (char) (chars[i] ^ mask);
		i++;
	    } while (i < chars.length);
	    decoded[n] = new String(chars).intern();
	}
	messages3 = decoded;
    }

    protected Krb5MessageToken(int mode, MessageProp msgProp, int seqNum,
                               boolean initiator, EncryptionKey key,
			       Krb5Context ctx) throws GSSException {
	super(mode, msgProp, seqNum, initiator, key, ctx);
    }

    protected Krb5MessageToken(int mode, byte[] token, int offset, int len,
	MessageProp msgProp, int seqNum, boolean initiator,
	EncryptionKey key, Krb5Context ctx) throws GSSException {

	super(mode, msgProp, seqNum, initiator, key, ctx);
	setData(token, offset, len);
    }

    // Constructor used by unwrapToken()
    private Krb5MessageToken(int mode, byte[] token, int offset, int len,
	MessageProp msgProp, int seqNum, boolean initiator,
	EncryptionKey key, byte[] header, byte[] trailer, Krb5Context ctx)
	throws GSSException {

	super(mode, msgProp, seqNum, initiator, key, header, trailer, ctx);
	setData(token, offset, len);
    }

    private void setData(byte[] token, int offset, int len)
	throws GSSException {

	if (token == null) {
	    I18NException.throwGSSException(GSSException.FAILURE, 0,
		messages3[1]);
	}

	// Keep the caller's array when it holds exactly the token data;
	// otherwise make a copy of the requested range.
	if ((offset == 0) && ((token.length - offset) == len)) {
	    this.token = token;
	    this.tokenOffset = offset;
	    this.tokenLength = len;

	} else {
	    this.tokenLength = len;
	    if ((token.length - offset) < len) {
		Integer[] tokenArgs =
		    new Integer[] { new Integer(token.length),
			            new Integer(offset),
			            new Integer(len) };
		I18NException.throwGSSException(GSSException.FAILURE, 0,
		    messages3[0], tokenArgs);
	    }

	    this.token = new byte[len];
	    System.arraycopy(token, offset, this.token, 0, len);
	    this.tokenOffset = 0;
	}

	if (mode == 3) {
	    // Copy the token for later reading
	    this.micToken = new byte[this.tokenLength];
	    System.arraycopy(this.token, this.tokenOffset,
	        this.micToken, 0, this.tokenLength);
	}
    }

    // -------------------- Token encoding/decoding --------------------

    // Used only in mode 1
    @Override
    byte[] getEncodedToken() throws GSSException {

	if (mode != 1) {
	    Integer[] modeArgs = new Integer[] { new Integer(mode) };
	    I18NException.throwGSSException(GSSException.UNAVAILABLE, 0,
		messages3[6], modeArgs);
	}

	try {
	    // Debug output
	    if (debug.on(6)) {
		debug.out(6,
		    messages3[5] + this.tokenLength +
			messages3[4] + this.tokenOffset + messages3[3]);
		debug.out(6, this.token);
	    }

	    ByteArrayOutputStream baos = new ByteArrayOutputStream();

	    // Write the token header bytes
	    byte[] header = assembleToken();
	    baos.write(header);

	    // Encrypt the token data
	    int confounder = Confounder.generate();
	    EncryptedData2 d =
		new EncryptedData2(header, token, encKey, confounder, true);
	    byte[] encBytes = d.encrypt();

	    // Encrypt the sequence number of the enc data
	    byte[] encryptedSeq = new KrbCryptoHelper()
		.encryptSeqNumber(seqNum, confState, encBytes, encKey);
	    baos.write(encryptedSeq);

	    // Write the enc data
	    baos.write(encBytes);

	    return wrapToken(baos.toByteArray());

	} catch (GSSException ge) {
	    throw ge;

	} catch (Exception e) {	
	    Object[] exceptionArg = new String[] { e.toString() };
	    I18NException.throwGSSException(GSSException.FAILURE, 0,
		messages3[7], exceptionArg);
	}

	// Could never get here
	return null;
    }

    // Used only in mode 2
    @Override
    Krb5MechBase copy() throws GSSException {

	if (mode != 2) {
	    Integer[] modeArgs = new Integer[] { new Integer(mode) };
	    I18NException.throwGSSException(GSSException.FAILURE, 0,
		messages3[10], modeArgs);
	}

	if (debug.on(10)) {
	    debug.out(10,
		messages3[8] + this.tokenLength +
		    messages3[11] + this.tokenOffset + messages3[9]);

	    debug.out(10, this.token);
	}

	// Take the original token and unwrap the KRB5 portion,
	// then pass it to unwrapToken(byte[]) to be processed.
	byte[] krb5Token = readTokenBytes(this.token,
					  this.tokenOffset,
					  this.tokenLength);

	return unwrapToken(krb5Token);
    }

    protected Krb5MechBase unwrapToken(byte[] token) throws GSSException {

	try {
	    // Parse the token header
	    ParsedToken pToken = parseHeader(token);
	    int type = pToken.getTokenType();
	    if ((type != 2) &&
		(type != 5)) {
	        I18NException.throwGSSException(GSSException.BAD_QOP, 0,
		    messages3[12], new Integer[] { new Integer(type) });
	    }

	    int seqNum = new KrbCryptoHelper().decryptSeqNumber(
	        pToken.getSeqNumberBytes(), confState, pToken.getData(), encKey);

	    MessageProp msgProp = new MessageProp(false);

	    // Return a new Krb5MessageToken that can be verified/decrypted
	    Krb5MessageToken krb5MsgToken =
		new Krb5MessageToken(3, this.token != null ? this.token : token, this.tokenOffset,
		    this.token != null ? this.tokenLength : token.length, msgProp, seqNum, confState, encKey,
		    pToken.getData(), pToken.getTrailer(),
		    selectProfile(type, encKey));

	    return krb5MsgToken;

	} catch (GSSException ge) {
	    throw ge;

	} catch (Exception e) {
	    Object[] exceptionArg = new String[] { e.toString() };
	    I18NException.throwGSSException(GSSException.FAILURE, 0,
		messages3[13], exceptionArg);
	}

	// Could never get here
	return null;
    }

    // Used only in mode 3
    @Override
    void process(byte[] src, int off, int len) throws GSSException {

	if (mode != 3) {
	    Integer[] modeArgs = new Integer[] { new Integer(mode) };
	    I18NException.throwGSSException(GSSException.UNAVAILABLE, 0,
		messages3[15], modeArgs);
	}

	byte[] dst = new byte[len];
	System.arraycopy(src, off, dst, 0, len);

	// Decrypt the copied data
	int confounder = Confounder.generate();
	EncryptedData2 d =
	    new EncryptedData2(this.trailerBytes, dst, this.encKey, confounder, true);
	d = d.decrypt();

	// Verify the decrypted data
	if (!d.verify(the_bogus_header)) {
	    I18NException.throwGSSException(GSSException.BAD_MIC, 0,
		messages3[14]);
	}
    }

    // Used only in mode 3
    @Override
    byte[] generate() throws GSSException {

        if (mode == 3)
	    return this.micToken;

	Integer[] modeArgs = new Integer[] { new Integer(mode) };
	I18NException.throwGSSException(GSSException.UNAVAILABLE, 0,
	    messages3[2], modeArgs);

	// Could never get here
	return null;
    }
}
