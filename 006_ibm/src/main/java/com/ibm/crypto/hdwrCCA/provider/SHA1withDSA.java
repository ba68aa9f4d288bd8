/*
 * Signs and verifies by hashing all input with the MessageDigest held in sha1 and handing the
 * finished digest, with a key token, to Crypto. The constructor picks the digest provider.
 * engineInitSign or engineInitVerify stores a token, records the mode and resets the digest.
 * engineUpdate feeds bytes into that shared digest, and engineSign or engineVerify reads the token
 * stored by the last init call. All text constants and the tracer are set once by the static block
 * before any instance exists.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Security;
import java.security.SignatureException;
import java.security.SignatureSpi;

public class SHA1withDSA extends SignatureSpi {

    /**
     * Filled once by the static block; they serve as provider names, the digest algorithm name,
     * trace labels and parts of exception messages.
     */
    private static final String STR0, STR1, STR2, STR3, STR4, STR5, STR6, STR7, STR8;
    private static final String STR9, STR10, STR11, STR12, STR13, STR14, STR15, STR16;
    private static final String STR17, STR18, STR19, STR20;
    /**
     * Module label passed to every trace call; it is not final but is assigned only in the static
     * block.
     */
    private static String MODULE;

    /**
     * Mode values double as indexes into MODE_STR, so they must stay 0, 1 and 2 to match its three
     * entries.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_SIGN = 1;
    private static final int MODE_VERIFY = 2;
    private static final String MODE_STR[];

    /**
     * Tracing is on only when Debug.getInstance returns an object, which is why every trace call
     * checks for null first.
     */
    private static Debug debug = null;

    /**
     * Set only by the init methods; toString reads it, while engineSign and engineVerify do not
     * check it.
     */
    private int         mode = MODE_NONE;
    /**
     * One digest per instance: every init resets it, and digest() in sign or verify also resets
     * it, so each result covers only bytes fed since the last init or result.
     */
    private MessageDigest   sha1;
    /**
     * Replaced by each successful init for its own operation and never cleared, so an init for the
     * other operation leaves this value in place.
     */
    private byte[]      signingToken;
    private byte[]      verifyToken;

    public SHA1withDSA() throws NoSuchAlgorithmException, NoSuchProviderException {
	if (debug != null) debug.entry(16384L, MODULE, STR16);
	// STR13 is used if installed, otherwise STR15 if installed, otherwise STR14 without a check;
	// getInstance throws NoSuchProviderException if that last provider is absent.
	if (Security.getProvider( STR13 ) == null) {
	  if (Security.getProvider( STR15 ) == null) {
	    sha1 = MessageDigest.getInstance(STR17, STR14);
	  } else {
	    sha1 = MessageDigest.getInstance(STR17, STR15);	    
	  }
	} else {
	  sha1 = MessageDigest.getInstance(STR17, STR13);
	}
	if (debug != null) debug.exit(16384L, MODULE, STR16);
    }

    protected Object engineGetParameter(String key)
        throws UnsupportedOperationException {

	if (debug != null) {
	    debug.entry(16384L, MODULE, STR1, key);
	    debug.text(16384L, MODULE, STR1, STR0);
	}

	// Named parameters are not supported, so this always throws after tracing.
	throw new UnsupportedOperationException();
    }

    protected void engineInitSign(PrivateKey signingKey)
    			      throws InvalidKeyException  {

	if (debug != null) debug.entry(16384L, MODULE, STR19, signingKey);

	// Only the hardware private key type is accepted; any other key, including null, is rejected
	// with its string form in the message.
	if (!(signingKey instanceof DSAPrivateHWKey)) {
	  if (debug != null) debug.text(16384L, MODULE, STR19, 
		STR7 + signingKey + STR18); 
	  
	  throw new InvalidKeyException(STR20 + signingKey);
	}

	mode = MODE_SIGN;
	signingToken = ((DSAPrivateHWKey)signingKey).getToken();

	// Discards bytes fed before this init, so the signature covers only data supplied afterwards.
	sha1.reset();

	if (debug != null) debug.exit(16384L, MODULE, STR19);
    }

    protected void engineInitVerify(PublicKey verifyKey)
		    throws InvalidKeyException {

	if (debug != null) debug.entry(16384L, MODULE, STR8, verifyKey);

	// This package's DSAPublicKey is used directly, while any other
	// java.security.interfaces.DSAPublicKey is rebuilt from its encoded form to obtain a token.
	if (verifyKey instanceof DSAPublicKey) {
	    mode = MODE_VERIFY;
	    verifyToken = ((DSAPublicKey)verifyKey).getToken();
	    sha1.reset();
	}
	else if (verifyKey instanceof java.security.interfaces.DSAPublicKey) {
	    DSAPublicKey convertedKey = new DSAPublicKey( verifyKey.getEncoded() );
	    mode = MODE_VERIFY;
	    verifyToken = convertedKey.getToken();
	    sha1.reset();
	}
	else {
	    if (debug != null) debug.text(16384L, MODULE, STR8, STR7 + verifyKey +STR5);
	    if (debug != null) debug.exit(16384L, MODULE, STR8);
	    throw new InvalidKeyException(STR6 + verifyKey);
	}

	if (debug != null) debug.exit(16384L, MODULE, STR8);
    }

    protected void engineSetParameter(String key,
                                      Object param)
        throws UnsupportedOperationException {

	if (debug != null) {
	    debug.entry(16384L, MODULE, STR2, key, param);
	    debug.text(16384L, MODULE, STR2, STR3);
	}

	// Setting parameters is likewise unsupported and always throws.
	throw new UnsupportedOperationException();
    }

    protected byte[] engineSign() throws SignatureException {

        if (debug != null) debug.entry(16384L, MODULE, STR12);

        // Also resets sha1, so a second engineSign with no new updates hashes an empty input.
        byte[] digest = sha1.digest();

        // A new Crypto is made for each call, and the whole digest is passed, from offset 0
        // through its full length.
        byte[] signature = new Crypto().signData( signingToken,
						  digest, 
						  0, 
						  digest.length, 
						  true, 
						  new String() );

        if (debug != null) debug.exit(16384L, MODULE, STR12, signature);

	return signature;
    }

    protected void engineUpdate(byte b) 
			throws SignatureException {

	if (debug != null) debug.entry(16384L, MODULE, STR11, new Byte( b ));

	sha1.update( b );

	if (debug != null) debug.exit(16384L, MODULE, STR11);
    }

    protected void engineUpdate(byte[] b, 
				int off,
                               	int len) 
			       throws SignatureException {

	if (debug != null) {
	    Object parm[] = { b, new Integer( off ), new Integer( len ) };

	    debug.entry( 16384L, MODULE, STR11, parm );
	}

	sha1.update( b, off, len );

	if (debug != null) debug.exit(16384L, MODULE, STR11);
    }

    protected boolean engineVerify(byte[] signature)
			   throws SignatureException {

	if (debug != null) debug.entry(16384L, MODULE, STR4, signature);
	// As in engineSign, this resets the digest for the next message.
	byte[] digest = sha1.digest();

	// The whole signature is passed, from offset 0 through its length; a null signature throws
	// NullPointerException while these arguments are evaluated.
	boolean verified = new Crypto().verifyData( verifyToken,
						    digest, 
						    0, 
						    digest.length, 
						    signature, 
						    0, 
						    signature.length, 
						    true,
						    true,
						    new String() );

	if (debug != null) debug.exit(16384L, MODULE, STR4, new Boolean(verified));

	return verified;
    }

    public String toString() {
	if (debug != null) debug.entry(16384L, MODULE, STR9);

	StringBuffer sb = new StringBuffer(128);

	sb.append( STR10 );

	// The result is STR10, the mode label and ')', with a newline added only when an init has run.
	sb.append( MODE_STR[mode] );

	sb.append( ')' );

	// This early return skips both the trailing newline and the exit trace.
	if ( mode == MODE_NONE )
	    return sb.toString();

	sb.append( "\n" );

	if (debug != null) debug.exit(16384L, MODULE, STR9, sb.toString());

	return sb.toString();
    }

    //////////////////////////////////////////////////////////////
    // static initialization

    static {
	// Each constant comes from xorChars followed by decode; the block runs once at class load, so
	// the constructor and every method see final values.
	STR0 = decode(xorChars(""));
	STR1 = decode(xorChars(""));
	STR2 = decode(xorChars(""));
	STR3 = decode(xorChars(""));
	STR4 = decode(xorChars(""));
	STR5 = decode(xorChars(""));
	STR6 = decode(xorChars(""));
	STR7 = decode(xorChars(""));
	STR8 = decode(xorChars(""));
	STR9 = decode(xorChars(""));
	STR10 = decode(xorChars(""));
	STR11 = decode(xorChars(""));
	STR12 = decode(xorChars(""));
	STR13 = decode(xorChars(""));
	STR14 = decode(xorChars(""));
	STR15 = decode(xorChars(""));
	STR16 = decode(xorChars(""));
	STR17 = decode(xorChars(""));
	STR18 = decode(xorChars(""));
	STR19 = decode(xorChars(""));
	STR20 = decode(xorChars(""));

	// The labels are in mode order: none, sign, verify.
	MODE_STR = new String[] { decode(xorChars("")),
				  decode(xorChars("")),
				  decode(xorChars("")) };

	debug = Debug.getInstance( decode(xorChars("")) );
	MODULE = decode(xorChars(""));
    }

    // a single-character string gets an extra XOR on its first character
    private static final char[] xorChars( String src ) {
	char[] chars = src.toCharArray();

	// A one-character input is XORed with 24 here and then with 64 by decode at position 0, a net
	// XOR of 88.
	if ( chars.length < 2 )
	    chars[0] ^= 24;

	return chars;
    }

    // XORs every character with a key cycling over five values
    private static final String decode( char[] src ) {
	// The loop body runs before the length test, so src must hold at least one character.
	int i = 0;

	do {
	    char c = src[i];

	    // The key depends on position modulo 5; for example, index 7 gives 7 % 5 = 2 and is XORed
	    // with 76.
	    switch ( i % 5 ) {
		case 0:
		    c ^= 64;
		    break;
		case 1:
		    c ^= 72;
		    break;
		case 2:
		    c ^= 76;
		    break;
		case 3:
		    c ^= 9;
		    break;
		default:
		    c ^= 24;
		    break;
	    }

	    src[i] = c;
	    i++;
	} while ( i < src.length );

	// intern returns the pooled instance, so equal strings built here and elsewhere are the same
	// object.
	return new String(src).intern();
    }

}
