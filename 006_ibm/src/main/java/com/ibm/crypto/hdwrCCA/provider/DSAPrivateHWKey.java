/*
 * Represents a DSA private key by a hardware key token rather than a private value x, stored in
 * PKCS#8 PrivateKeyInfo form through the inherited algid and key fields. The first constructor
 * takes a token, p, q, g and attributes. It imports type 2 tokens through KeyPairUtils and copies
 * other tokens, then wraps the caller's token bytes as DER key bits and encodes the whole key. The
 * second constructor parses an existing encoding, and parseKeyBits recovers the token from key.
 * getToken and getType expose the stored state, getX always throws, and deletePKDSEntry removes a
 * type 0 token of at most 64 bytes through KeyPairUtils.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;
import com.ibm.misc.HexDumpEncoder;
import com.ibm.security.util.DerOutputStream;
import com.ibm.security.util.DerValue;

import java.security.Security;

/**
 	DSA PrivateKey implementation holding a hardware key token.
*/																			
public final class DSAPrivateHWKey extends com.ibm.security.pkcs8.PrivateKeyInfo
	implements java.io.Serializable
{	
    /**
     * The token the other methods use: the result of importExternalToken for type 2, otherwise a
     * copy of the caller's bytes.
     */
    private byte[] keyToken;
    /**
     * A copy of the caller's token, set only for type 2; it stays null otherwise and when the key
     * is built from an encoding.
     */
    private byte[] externalKeyToken = null;
    /**
     * Only the first constructor assigns this; getType, and through it deletePKDSEntry, read the
     * key type from it.
     */
    private DSAKeyHWAttributes attribs = null;
	/**
	 * A fixed value, so serialized forms stay matched to this class across recompiles.
	 */
	static final long serialVersionUID = -8860382468882882467L;
	
	private static Debug debug;
	private static String className;
	private final static String[] strings;
	

	public DSAPrivateHWKey(byte[] pkclKeyToken, java.math.BigInteger p,
	                                            java.math.BigInteger q,
	                                            java.math.BigInteger g, 
	                                            DSAKeyHWAttributes atts
	                                            ) 
	          throws java.security.InvalidKeyException
	{
		// Type 2 marks a token that is imported through KeyPairUtils before use; any other type is
		// copied as given.
		if (atts.getKeyType() == 2)
		{
			KeyPairUtils tmpKeysUtil = new KeyPairUtils();
            // The external form is copied before the array is passed to importExternalToken.
            externalKeyToken = pkclKeyToken.clone();
			keyToken = tmpKeysUtil.importExternalToken(pkclKeyToken);
		}
		else
			keyToken = pkclKeyToken.clone();
		attribs = new DSAKeyHWAttributes(atts.getKeyType(),atts.getKeyUsage());
		// Stores p, q and g in the inherited algorithm identifier, which getParams later returns
		// directly when it implements DSAParams.
		algid = new com.ibm.security.x509.AlgIdDSA(p, q, g);
		try {
			DerValue val[] = new DerValue[1];
			// Tag 4 is OCTET STRING; wrapping the caller's token bytes in a SEQUENCE gives key =
			// SEQUENCE { OCTET STRING token }.
			val[0] = new DerValue((byte)4, pkclKeyToken);
			DerOutputStream out = new DerOutputStream();
            out.putSequence(val);
			key = out.toByteArray();
			// encode() is called only after both algid and key are assigned.
			encode();
		}
		catch (java.io.IOException ex) {
            if (debug != null)
                debug.exception(16384L, className, strings[0], ex);
			// An IOException while the DER is built becomes an InvalidKeyException with the cause
			// message appended.
			throw new java.security.InvalidKeyException(strings[1] + ex.getMessage());
		}
        if (debug != null)
            debug.exit(16384L, className, strings[0]);
	}	
	
	public DSAPrivateHWKey(byte[] encoded) throws java.security.InvalidKeyException
	{       
	    if (debug != null)
		    debug.entry(16384L, className, strings[0]);
		try {
			// Parsing of the encoding is inherited; its IOException becomes an InvalidKeyException
			// with the same message.
			decode (encoded);
		}
		catch (java.io.IOException e) {
		    if (debug != null)
			    debug.exception(16384L, className, strings[0], e);
			throw new java.security.InvalidKeyException(e.getMessage());
		} 
		if (debug != null)
		    debug.exit(16384L, className, strings[0]);
	}


	/** return the DSA parameters. */
	public java.security.interfaces.DSAParams getParams() {
	    if (debug != null)
            debug.entry(16384L, className, strings[18]);

	    try {
			// An algid that already implements DSAParams is returned as it is, with no conversion.
			if (algid instanceof java.security.interfaces.DSAParams)
			{
                java.security.interfaces.DSAParams out = (java.security.interfaces.DSAParams)algid;
                if (debug != null)
                    debug.exit(16384L, className, strings[19],out);
				return out;
            }
			
			// Otherwise the parameters are read through AlgorithmParameters, and null means no
			// parameters are present.
			java.security.AlgorithmParameters parms = algid.getAlgParameters();

			if (parms == null) {
                if (debug != null)
                    debug.exit(16384L, className, strings[18], null);
				return null;
            }
			java.security.spec.DSAParameterSpec out = parms.getParameterSpec(java.security.spec.DSAParameterSpec.class);
            if (debug != null)
                debug.exit(16384L, className, strings[18], out);
			return out;
		} catch (java.security.spec.InvalidParameterSpecException ex) {
		    // Parameters that cannot yield a DSAParameterSpec are reported as null rather than as
		    // an exception.
		    if (debug != null)
			    debug.exception(16384L, className, strings[18], ex);
		    if (debug != null)
			    debug.exit(16384L, className, strings[18], null);
			return null;
		}
	}

	
	public java.math.BigInteger getX() throws UnsupportedOperationException	                                                                            
	{
	    if (debug != null) {
            debug.entry(16384L, className, strings[14]);
            debug.text(16384L, className, strings[14], strings[15]);
        }
        
	    // This class holds no x value, so the call throws every time.
	    throw new UnsupportedOperationException(strings[16]);
	}
	
	public byte[] getToken()
	{
	    if (debug != null) {
            debug.entry(16384L, className, strings[7]);
            debug.exit(16384L, className, strings[7],keyToken);
        }
        
		// Returns the internal array itself, so a caller that changes it changes this key's token.
		return keyToken;
	}

	public byte getType()
	{
	    if (debug != null) {
            debug.entry(16384L, className, strings[17]);
            debug.exit(16384L, className, strings[17],attribs.getKeyType());
        }
		return attribs.getKeyType();
	}

	/**
	 * Parse the key bits.
	 */
	protected void parseKeyBits() throws java.io.IOException
	{
		try {
            if (debug != null)
                debug.entry(16384L, className, strings[11]);
            
			DerValue val = new DerValue(key);
			// The key bits must hold one OCTET STRING inside the outer value, and its content
			// becomes keyToken.
			keyToken = val.getData().getOctetString();	
			// Any bytes after the octet string reject the input.
			if (val.getData().available() != 0) 
            {
                if (debug != null)
                    debug.text(16384L, className, strings[11], strings[12]);
				throw new java.io.IOException(strings[12]);
            }
		} catch (Exception e) {
		    // Every failure, including the one thrown just above, is rethrown as a new IOException
		    // that carries only the message.
		    if (debug != null)
                debug.exception(16384L, className, strings[13], e);
			throw new java.io.IOException(e.getMessage());
		}
	    if (debug != null)
            debug.exit(16384L, className, strings[11]);
	}

	public void deletePKDSEntry() throws java.security.InvalidKeyException
	{
	    if (debug != null)
            debug.entry(16384L, className, strings[8]);
            
	    // Only type 0 keys can be deleted; any other type gets InvalidKeyException before the
	    // token is read.
	    if (getType() != 0)  
	    {
		    java.security.InvalidKeyException outEx = new java.security.InvalidKeyException(strings[9]);
		    if (debug != null)
                debug.exception(16384L, className, strings[8], outEx);
            
		    throw outEx;
	    }
	    
	    byte[] skt = getToken();
	    
	    // Tokens over 64 bytes are refused with an unchecked exception; for example, a 64-byte
	    // token passes and a 65-byte token throws.
	    if (skt.length > 64)
	    {
		    RuntimeException outEx = new RuntimeException(strings[10]);
		    if (debug != null)
                debug.exception(16384L, className, strings[8], outEx);
            
		    throw outEx;
	    }
	        
	    // Hands the token to the static KeyPairUtils deletion routine; this object's fields are
	    // left unchanged.
	    KeyPairUtils.icsfDeletePKDSEntry(skt);
	    
	    if (debug != null)
            debug.exit(16384L, className, strings[8]);
	}

	/**
	 * Returns a string of information about the key.
	 */
	@Override
	public String toString()
	{
	    if (debug != null) {
            debug.entry(16384L, className, strings[4]);
            debug.exit(16384L, className, strings[4]);
        }
        
		HexDumpEncoder hXdmp = new HexDumpEncoder();
		// The text holds a hex dump of keyToken and nothing else about the key, behind a prefix
		// chosen below.
		String dumpOfToken = hXdmp.encodeBuffer(keyToken);

		// The prefix depends on whether either of two named providers is registered with Security
		// at call time.
		if ((Security.getProvider(strings[6]) != null) || (Security.getProvider(strings[2]) != null))
			return (strings[3] + dumpOfToken + "\n");
		else
			return (strings[5] + dumpOfToken + "\n");
	}

// Static Strings initialization
	static {
		String encoded[] = {
			"", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", ""
		};
		// There are twenty slots, matching the encoded entries, each passed through the same two
		// transforms below.
		String strtab[] = new String[20];
		for (int curString = 0; curString < strtab.length; curString++) {
			strtab[curString] = decodeToString(xorToChars(encoded[curString]));
		}
		strings = strtab;
		debug = Debug.getInstance(decodeToString(xorToChars("")));
		className = decodeToString(xorToChars(""));
	}

	// Masks the only character of a one-character string table entry.
	private static char[] xorToChars(String word) {
		char str[] = word.toCharArray();
		if (str.length >= 2) {
			return str;
		}
		if (str.length != 0) {
			char one[] = str;
			// Only a one-character string changes, by XOR of its char with 'p'; others are
			// returned untouched.
			one[0] = (char) (one[0] ^ 'p');
		}
		return str;
	}

	// Applies the five-value rolling XOR to every character of a string table entry.
	private static String decodeToString(char arrayOfChar[]) {
		int i = arrayOfChar.length;
		for (int j = 0; j < i; j++) {
			// The XOR key by position mod 5 is 100 for 0, 57 for 1, 79 for 2, 34 for 3 and 112 for
			// 4.
			int k = j % 5;
			char one[] = arrayOfChar;
			int i1 = j;
			one[i1] = (char) (one[i1] ^ ((k != 0) ? ((k != 1) ? ((k != 2) ? ((k != 3) ? 112
					: 34)
					: 79)
					: 57)
					: 100));
		}

		// intern() makes equal decoded entries share one canonical String.
		return new String(arrayOfChar).intern();
	}
}
