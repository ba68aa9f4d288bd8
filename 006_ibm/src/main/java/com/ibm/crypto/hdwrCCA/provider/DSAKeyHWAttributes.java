package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.security.InvalidParameterException;

/**
 * DSA Key Hardware attributes
 **/
public final class DSAKeyHWAttributes
    implements KeyHWAttributes
{
    /**
     * @serial
     * @see getKeyType()
     **/
    byte keyType = (byte) 0x0;

    /**
     * @serial
     * @see getKeyUsage()
     **/
    byte keyUsage = (byte) 0x0;

    /**
     * Unique identifier for serialization
     **/
    static final long serialVersionUID = 8846210499809506552L;

  /**
   * Create a new DSA Key Hardware Attributes object
   *
   * @param keyType the type of DSA key.
   * @param keyUsage the use for which a DSA key is intended.
   **/
    public DSAKeyHWAttributes(byte keyType, byte keyUsage)
	throws InvalidParameterException
    {
	if(debug != null) debug.entry(16384L, className, strings[3],
				      new Byte(keyType),
				      new Byte(keyUsage));
	// Check to make sure the key type is correct
	if (keyType != (byte) 0) {
	    if(debug != null) debug.text(16384L, className, strings[3],
					 strings[4]);
	    throw new InvalidParameterException(strings[4]);
	}
	// Check to make sure the key usage is correct
	if (keyUsage != (byte) 3) {
	    if(debug != null) debug.text(16384L, className, strings[3],
					 strings[2]);
	    throw new InvalidParameterException(strings[2]);
	}
	// Set the key type and key usage values
	this.keyType = keyType;
	this.keyUsage = keyUsage;
	if(debug != null) debug.exit(16384L, className, strings[3]);
    }

    /**
     * Get the Key Type
     * @return byte value of the key type
     *@see KeyHWAttributes
     **/
    public byte getKeyType()
    {
	if(debug != null) debug.entry(16384L, className, strings[1]);
	if(debug != null) debug.exit(16384L, className, strings[1], keyType);
	return keyType;
    }

    /**
     * Get the Key Usage
     * @return byte value of the key usage
     * @see KeyHWAttributes
     **/
    public byte getKeyUsage()
    {
	if(debug != null) debug.entry(16384L, className, strings[0]);
	if(debug != null) debug.exit(16384L, className, strings[0], keyUsage);
	return keyUsage;
    }

    // Define debug variable
    private static Debug debug;
    // Define class name for debug
    private static String className;

    // xor Methods
    private static char[] xorToChars (String s) {
        char[] c = s.toCharArray();
        if (c.length >= 2) {
            return c;
        }
        c[0] ^= (char) 62;
        return c;
    }
    private static String xorToString (char[] c) {
        for (int x = 0; x < c.length; x++) {
            int key;
            switch (x % 5) {
            case 0: key = 62; break;
            case 1: key = 99; break;
            case 2: key = 97; break;
            case 3: key = 98; break;
            default: key = 62; break;
            }
            c[x] ^= (char) key;
        }
        return (new String(c)).intern();
    }
    private static final String[] strings;
    static {
        strings = new String[5];
        className = xorToString(xorToChars(""));
        debug = Debug.getInstance(xorToString(xorToChars("")));
        strings[0] = (xorToString(xorToChars("")));
        strings[1] = (xorToString(xorToChars("")));
        strings[2] = (xorToString(xorToChars("")));
        strings[3] = (xorToString(xorToChars("")));
        strings[4] = (xorToString(xorToChars("")));
    }
}
