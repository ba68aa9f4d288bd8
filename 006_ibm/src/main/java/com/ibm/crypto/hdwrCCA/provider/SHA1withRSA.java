/*
 * Configures the inherited HardwareRSASignature with an algorithm name, a hash name and a key
 * format, all three built at class load by the two XOR routines below. Signing and verifying come
 * from the parent, and the constructor adds only an exit trace.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

public final class SHA1withRSA extends HardwareRSASignature {

  private static Debug debug = null;
  private static String MODULE;
  private static final String ALGORITHM;
  private static final String HASH_NAME;
  private static final String KEY_FORMAT;

  public SHA1withRSA() throws NoSuchAlgorithmException, NoSuchProviderException {
	// The static block has already run at class initialization, so these three values are set
	// before this super call.
	super(ALGORITHM, HASH_NAME, KEY_FORMAT);
  
    	if ( debug != null ) debug.exit( 16384L, MODULE, ALGORITHM );
  }

    static {
	HASH_NAME = decodeString(xorCharArray(""));
	KEY_FORMAT = decodeString(xorCharArray(""));
	ALGORITHM = decodeString(xorCharArray(""));

	debug = Debug.getInstance( decodeString(xorCharArray("")) );
	MODULE = decodeString(xorCharArray(""));
    }

    // a single-character string gets an extra XOR on its first character
    private static final char[] xorCharArray( String src ) {
	char[] chars = src.toCharArray();

	// For one character the net XOR is 79 then 14, which is 65.
	if ( chars.length < 2 )
	    chars[0] ^= 79;

	return chars;
    }

    // XORs every character with a key cycling over five values
    private static final String decodeString( char[] src ) {
	int i = 0;

	do {
	    char c = src[i];

	    // Position modulo 5 selects the key; index 8 gives 3 and uses 70.
	    switch ( i % 5 ) {
		case 0:
		    c ^= 14;
		    break;
		case 1:
		    c ^= 100;
		    break;
		case 2:
		    c ^= 6;
		    break;
		case 3:
		    c ^= 70;
		    break;
		default:
		    c ^= 79;
		    break;
	    }

	    src[i] = c;
	    i++;
	} while ( i < src.length );

	return new String(src).intern();
    }
}
