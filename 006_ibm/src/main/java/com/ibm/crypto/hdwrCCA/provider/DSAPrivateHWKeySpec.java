/*
 * Holds what is needed to describe a hardware DSA private key: a label byte array, a DSA parameter
 * spec and a DSAKeyHWAttributes object, all set once in the constructor and read back through
 * getters. Every method wraps its work in entry and exit tracing that runs only when the static
 * Debug instance is non-null, and uses trace names taken from the static strings table. That
 * table, the Debug instance and the class name are all filled in by the static initializer through
 * toMaskedChars and unmask.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.security.spec.DSAParameterSpec;
import java.security.spec.KeySpec;

public class DSAPrivateHWKeySpec implements KeySpec {
    /**
     * Copied on the way in and again on the way out, so neither the caller's array nor a returned
     * array can change the stored label.
     */
    private byte[] label;
    private DSAKeyHWAttributes attributes = null;
    private DSAParameterSpec paramSpec;

    /* debug */
    private static Debug debug;
    private static String className;
    /**
     * Trace names by index: 1 is the constructor, 2 getLabel, 0 getAttributes and 3
     * getDSAParamSpec.
     */
    private static final String[] strings;


    public DSAPrivateHWKeySpec(byte[] label,
	    DSAParameterSpec params,
	    byte attributeVal)  {


	// The argument array is built only when tracing is on, so there is no boxing cost otherwise.
	if (debug != null) {
	    Object parameters[] = {
	 	    label,
		    params,
		    new Byte(attributeVal)
	    };
	    debug.entry(16384L,
		    className, strings[1],
		    parameters);
	}

	// A null label throws NullPointerException here, before any field is set.
	this.label = label.clone();

	if (attributeVal != 0) {
	    attributes = new DSAKeyHWAttributes((byte) 0, (byte) 3);
	} else {
	    attributes = new DSAKeyHWAttributes(attributeVal, (byte) 3);
	}

	// Stored by reference, so getDSAParamSpec hands back this same object.
	this.paramSpec = params;

	if (debug != null) {
	    debug.exit(16384L,
		    className, strings[1]
		    );
	}

    }


    public byte[] getLabel() {
	// The copy is made before tracing so the trace and the caller see the same array.
	byte[] theLabel = label.clone();
	if (debug != null) {
	    debug.entry(16384L,
		    className, strings[2]
		    );
	    debug.exit(16384L,
		    className, strings[2],
		    theLabel
		    );
	}
	return theLabel;
    }

    public DSAKeyHWAttributes getAttributes() {
	if (debug != null) {
	    debug.entry(16384L,
		    className, strings[0]
		    );
	    debug.exit(16384L,
		    className, strings[0],
		    attributes
		    );
	}
	// Returns the shared attributes object itself, not a copy.
	return attributes;
    }


    /**
     * Returns the DSA private key params.
     *
     * @return the DSA key params.
     */
    public DSAParameterSpec getDSAParamSpec() {

	if (debug != null) {
	    debug.entry(16384L,
		    className, strings[3]
		    );
	    debug.exit(16384L,
		    className, strings[3],
		    paramSpec
		    );
	}

	return paramSpec;
    }


    static {
	// strings is final, so it must be assigned here, before any constructor or getter indexes it.
	String[] decoded = new String[4];
	decoded[0] = unmask(toMaskedChars(""));
	decoded[1] = unmask(toMaskedChars(""));
	decoded[2] = unmask(toMaskedChars(""));
	decoded[3] = unmask(toMaskedChars(""));
	strings = decoded;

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
	    // Inputs of two or more characters skip the single-character XOR and go to unmask
	    // unchanged.
	    if (length >= 2) {
		return chars;
	    }
	} while (length == 0);
	chars[0] ^= 1;
	return chars;
    }

    // Second decoding step: XOR every character with a repeating five-value key.
    private static String unmask(char[] chars) {
	int i = 0;
	do {
	    int mask;
	    // The key repeats every five positions; for example, i = 7 gives 7 % 5 = 2 and so mask 60.
	    switch (i % 5) {
		case 0:
		    mask = 33;
		    break;
		case 1:
		    mask = 111;
		    break;
		case 2:
		    mask = 60;
		    break;
		case 3:
		    mask = 55;
		    break;
		default:
		    mask = 1;
		    break;
	    }
	    chars[i] = (char) (chars[i] ^ mask);
	    i++;
	} while (i < chars.length);
	// Interning makes equal decoded strings share one canonical instance.
	return new String(chars).intern();
    }

}
