/*
 * Supplies a digest to the inherited CCADigest under a name built at class load, passing 48 as the
 * output length. The public constructor starts a new instance. The private one passes an existing
 * instance to the parent's three-argument constructor and traces at level 8192 instead of 16384.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

public final class SHA3 extends CCADigest {

  private static Debug debug = null;
  private static String MODULE;
  private static final int outputLength = 48;
  private static final int blockLength = 128;
  private static final String ALGORITHM;

  public SHA3() {
	super(ALGORITHM, outputLength);
  
    	if ( debug != null ) debug.exit( 16384L, MODULE, ALGORITHM );
  }

  private SHA3(SHA3 sha3) {
	super(ALGORITHM, outputLength, sha3);

    	if ( debug != null ) debug.exit( 8192L, MODULE, ALGORITHM );

  }

    static {
	ALGORITHM = decodeString(xorCharArray(""));

	debug = Debug.getInstance( decodeString(xorCharArray("")) );
	MODULE = decodeString(xorCharArray(""));
    }

    // a single-character string gets an extra XOR on its first character
    private static final char[] xorCharArray( String src ) {
	char[] chars = src.toCharArray();

	// For one character the net XOR is 117 then 56, which is 77.
	if ( chars.length < 2 )
	    chars[0] ^= 117;

	return chars;
    }

    // XORs every character with a key cycling over five values
    private static final String decodeString( char[] src ) {
	int i = 0;

	do {
	    char c = src[i];

	    // Position modulo 5 selects the key; the default case is last, so it needs no break.
	    switch ( i % 5 ) {
		case 0:
		    c ^= 56;
		    break;
		case 1:
		    c ^= 92;
		    break;
		case 2:
		    c ^= 82;
		    break;
		case 3:
		    c ^= 55;
		    break;
		default:
        	        c ^= 117;
	    }

	    src[i] = c;
	    i++;
	} while ( i < src.length );

	return new String(src).intern();
    }

}
