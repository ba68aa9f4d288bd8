/*
 * Represents a DSA public key as an X.509 key, with y as the key material, an AlgIdDSA holding p,
 * q and g, and a token byte array. Each constructor first fills y, algid and the DER key bits,
 * either by encoding y or by decoding supplied X.509 bytes. Only then does it initialise a
 * KeyPairUtils with the parameters and call buildKeyToken(this), so the token is built from a
 * fully set-up key. getParams either returns the algorithm identifier itself or converts its
 * AlgorithmParameters. A static initializer sets up the trace and message strings, the Debug
 * instance and the id counter.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;
import com.ibm.security.util.DerInputStream;
import com.ibm.security.util.DerValue;
import com.ibm.security.x509.AlgIdDSA;
import com.ibm.security.x509.X509Key;

import java.io.IOException;
import java.io.Serializable;
import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.Security;
import java.security.interfaces.DSAParams;
import java.security.spec.DSAParameterSpec;
import java.security.spec.InvalidParameterSpecException;

/**
 * A DSA public key.
 */
final class DSAPublicKey extends X509Key
    implements java.security.interfaces.DSAPublicKey, Serializable {

    /**
     * A fixed value keeps serialized forms compatible even if the class layout is recompiled.
     */
    static final long serialVersionUID =  3427401475246011291L;

    private BigInteger		y;     // the actual key material
    /**
     * A static counter shared by every instance; only the byte-array constructor draws an id from
     * it.
     */
    static int number = 0x000;
    private int id;   //key index

    // key token built from this key
    private byte[] token;

    /* debug */
    private static Debug debug;
    private static String className;
    /**
     * By index: 3 is used by the constructors, 0 getY, 4 getToken, 5 getParams, 11 parseKeyBits
     * and 9 toString; 1, 2 and 12 prefix exception messages; 6 and 7 are provider names; 8 and 10
     * are toString prefixes.
     */
    private static final String[] strings;

    /**
     * Constructs a public key from y and the DSA parameters p, q and g.
     */
    public DSAPublicKey(BigInteger y,
			BigInteger p, BigInteger q, BigInteger g)
	throws InvalidKeyException {

	if (debug != null) {
	    Object parameters[] = {y, p, q, g};
	    debug.entry(16384L,
		    className, strings[3],
		    parameters
		    );
	}

	this.y = y;
	// An AlgIdDSA built from p, q and g lets getParams return algid directly.
	algid = new AlgIdDSA(p, q, g);

	/* construct X.509 encoding */

	//Initialize the key utility class
	KeyPairUtils myUtils = new KeyPairUtils();

	try {
	    // 2 is the DER INTEGER tag
	    key = new DerValue((byte) 2,
		    y.toByteArray()).toByteArray();
	    // encode builds the X.509 encoding from algid and key, so both must be set first; an
	    // IOException becomes InvalidKeyException with the strings[1] prefix.
	    encode();
	} catch (IOException e) {
	    if (debug != null) {
		debug.exception(16384L,
			className, strings[3],
		e);
	    }
	    throw new InvalidKeyException(strings[1]
						     + e.getMessage());
	}

	//Generate the public token for the above defined key
	try {
	    DSAParams myParams = getParams();
	    DSAParameterSpec myParameterSpec = new DSAParameterSpec
				(myParams.getP(), myParams.getQ(),
						    myParams.getG());

	    // Passes the bit length of p, so a 2048-bit p gives 2048.
	    myUtils.initDsa(p.bitLength(),
		    null, null, null, myParameterSpec);

	} catch (InvalidParameterException e) {
	    if (debug != null) {
		debug.exception(16384L,
			className, strings[3],
			e);
	    }
	    // The parameter failure is rethrown as a key failure with a fixed message; the cause's
	    // text is dropped.
	    throw new InvalidKeyException(strings[2]);
	}

	// Runs last because buildKeyToken receives this and needs y and the parameters already in
	// place.
	token = myUtils.buildKeyToken(this);

	if (debug != null) {
	    debug.exit(16384L,
		    className, strings[3]
		    );
	}

    }

    /**
     * Make a DSA public key from its DER encoding (X.509).
     */
    public DSAPublicKey(byte[] encoded) throws InvalidKeyException {

	if (debug != null) {
	    debug.entry(16384L,
		    className, strings[3],
		    encoded
		    );
	}

	KeyPairUtils myUtils = new KeyPairUtils();

	// Keys made by the other constructor keep id 0.
	id = number++;
	// Decoding fills algid and key from the encoded bytes, which getParams relies on just below.
	decode(encoded);

	try {
	    myUtils.initDsa(getParams().getP().bitLength(),
		    null, null, null, (DSAParameterSpec)getParams());
	} catch (InvalidParameterException e) {
	    if (debug != null) {
		debug.exception(16384L,
			className, strings[3],
		 e);
	    }
	    throw new InvalidKeyException(strings[2]
						     );
	}
	token = myUtils.buildKeyToken(this);

	if (debug != null) {
	    debug.exit(16384L,
		    className, strings[3]
		    );
	}

    }



    /**
     * Returns Y.
     */
    @Override
    public BigInteger getY() {

	if (debug != null) {
	    debug.entry(16384L,
		    className, strings[0]
		    );
	    debug.exit(16384L,
		    className, strings[0],
		    y
		    );
	}

	return this.y;
    }

    /**
     * Returns the key token.
     */
    public byte[] getToken() {

	if (debug != null) {
	    debug.entry(16384L,
		    className, strings[4]
		    );
	    debug.exit(16384L,
		    className, strings[4],
		    token
		    );
	}

	// Returns the internal token array, not a copy, so callers share it.
	return token;
    }

    /**
     * Returns the DSA key parameters.
     *
     * @return the DSA key parameters, or null if none are available.
     */
    @Override
    public DSAParams getParams() {

	if (debug != null) {
	    debug.entry(16384L,
		    className, strings[5]
		    );
	}

	try {
		// A key built from p, q and g takes this branch; a decoded algid may instead carry
		// AlgorithmParameters that must be converted.
		if (algid instanceof DSAParams) {
			DSAParams parms = (DSAParams)algid;
		    if (debug != null) {
			debug.exit(16384L,
				className, strings[5],
			    parms
			    );
		    }
		return parms;
		} else {
			AlgorithmParameters algParams = algid.getAlgParameters();
			if (algParams == null) {
			    if (debug != null) {
				debug.exit(16384L,
					className, strings[5],
				    null
				    );
			    }
				return null;
			} else {
				DSAParams parms =
				    algParams.getParameterSpec
						(DSAParameterSpec.class);
				if (debug != null) {
				    debug.exit(16384L,
					    className, strings[5],
					    parms
					    );
				}

				return parms;
			}
		}

	} catch (InvalidParameterSpecException e) {
	    if (debug != null) {
		debug.exception(16384L,
			className, strings[5],
			e
			);
		debug.exit(16384L,
			className, strings[5],
			null
			);
	    }
	    // A parameter spec that cannot be converted is reported as null, the same as no
	    // parameters.
	    return null;
	}
    }

    /**
     * Parse the key.
     */
    protected void parseKeyBits() throws InvalidKeyException {

	if (debug != null) {
	    debug.entry(16384L,
		    className, strings[11]
		    );
	}

	try {
	    // key holds a DER INTEGER, and getInteger reads y back from it.
	    DerInputStream in = new DerInputStream(key);
	    y = in.getInteger();
	} catch (IOException e) {
	    if (debug != null) {
		debug.exception(16384L,
			className, strings[11],
		    e);
	    }
	    throw new InvalidKeyException(strings[12]
						     + e.getMessage());
	}

	if (debug != null) {
	    debug.exit(16384L,
		    className, strings[11]
		    );
	}
    }

    /**
     * Returns a printable representation of the key.
     */
    @Override
    public String toString() {

	if (debug != null) {
	    debug.entry(16384L,
		    className, strings[9]
		    );
	    debug.exit(16384L,
		    className, strings[9]
		    );
	}

	// strings[10] prefixes the output only when neither provider named by strings[6] or strings[7]
	// is registered; otherwise strings[8] does. Either way y follows in decimal, then a newline.
	if ((Security.getProvider(strings[6]) == null) &&
	   (Security.getProvider(strings[7]) == null))
		return strings[10] +
		     y.toString() +
		     "\n";
	return strings[8] +
		 y.toString() +
		 "\n";
    }

    static {
	String[] decoded = new String[13];
	decoded[0] = unmask(toMaskedChars(""));
	decoded[1] = unmask(toMaskedChars(""));
	decoded[2] = unmask(toMaskedChars(""));
	decoded[3] = unmask(toMaskedChars(""));
	decoded[4] = unmask(toMaskedChars(""));
	decoded[5] = unmask(toMaskedChars(""));
	decoded[6] = unmask(toMaskedChars(""));
	decoded[7] = unmask(toMaskedChars(""));
	decoded[8] = unmask(toMaskedChars(""));
	decoded[9] = unmask(toMaskedChars(""));
	decoded[10] = unmask(toMaskedChars(""));
	decoded[11] = unmask(toMaskedChars(""));
	decoded[12] = unmask(toMaskedChars(""));
	strings = decoded;
	// Restarts id numbering at 0 when the class is initialised.
	number = 0;

	debug = Debug.getInstance(unmask(toMaskedChars("")));
	className = unmask(toMaskedChars(""));
    }

    // First decoding step: a single-character string gets its only character masked.
    // An empty string keeps looping here.
    private static char[] toMaskedChars(String s) {
	char[] chars = s.toCharArray();
	int length;
	do {
	    length = chars.length;
	    if (length >= 2) {
		return chars;
	    }
	} while (length == 0);
	chars[0] ^= 0x1b;
	return chars;
    }

    // Second decoding step: XOR every character with a repeating five-value key.
    private static String unmask(char[] chars) {
	int i = 0;
	do {
	    int mask;
	    // Example: i = 9 gives 9 % 5 = 4, which falls to the default case and mask 27.
	    switch (i % 5) {
		case 0:
		    mask = 59;
		    break;
		case 1:
		    mask = 77;
		    break;
		case 2:
		    mask = 121;
		    break;
		case 3:
		    mask = 109;
		    break;
		default:
		    mask = 27;
		    break;
	    }
	    chars[i] = (char) (chars[i] ^ mask);
	    i++;
	} while (i < chars.length);
	return new String(chars).intern();
    }

}
