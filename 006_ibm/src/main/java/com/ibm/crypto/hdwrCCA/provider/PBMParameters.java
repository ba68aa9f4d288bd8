/*
 * Holds one set of parameters made of a salt, a one-way-function algorithm identifier, an
 * iteration count and a MAC algorithm identifier, and serves them through the JCA
 * AlgorithmParametersSpi contract. The fields are filled either from a PBMParameterSpec or by
 * parsing a DER SEQUENCE, and both paths end in checkParams, so a successful init always leaves a
 * checked set. The state can then be read back as a spec, re-encoded as DER in the field order the
 * parser expects, or rendered as text. Tracing goes through a shared static Debug instance only
 * when it is non-null.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;
import com.ibm.misc.HexDumpEncoder;
import com.ibm.security.util.DerOutputStream;
import com.ibm.security.util.DerValue;
import com.ibm.security.x509.AlgorithmId;

import java.io.IOException;
import java.math.BigInteger;
import java.security.AlgorithmParametersSpi;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;

public final class PBMParameters extends AlgorithmParametersSpi {

	/**
	 * Shared by all instances and set once in the last static block; it may be null, so every
	 * trace call is guarded.
	 */
	private static Debug debug;
	private static String debugName;

	/**
	 * These four fields are unset until an engineInit succeeds, and the getters and encoders
	 * assume they are set.
	 */
	private byte[] salt;
	private AlgorithmId owf;
	private int iterationCount;
	private AlgorithmId mac;

	/**
	 * Holds 29 entries built in the static block; messages and trace labels are picked by index.
	 */
	private static final String[] strings;
	
    @Override
    protected void engineInit(AlgorithmParameterSpec paramSpec) 
    		throws InvalidParameterSpecException {
        if (debug != null) debug.entry(16384L,
			    debugName, strings[22], paramSpec);

    	// Any other spec type, including null, is rejected before a cast is tried.
    	if (!(paramSpec instanceof PBMParameterSpec)) {
        	if (debug != null) debug.text(16384L,
    			debugName, strings[22] , strings[18]); 

    		throw new InvalidParameterSpecException(strings[18]);
    	}

    	// The salt array is cloned so later changes to the caller's array cannot alter this
    	// object's stored salt.
    	salt = ((PBMParameterSpec)paramSpec).getSalt().clone();
    	owf = ((PBMParameterSpec)paramSpec).getOwf();
    	iterationCount = ((PBMParameterSpec)paramSpec).getIterationCount();
    	mac = ((PBMParameterSpec)paramSpec).getMac();

    	// Validation runs after all four fields are assigned, so a rejected spec still leaves its
    	// values in the fields.
    	checkParams();

    	if (debug != null) debug.exit(
    			16384L, debugName, strings[22]); 
	}

	/**
	 * Checks the fields in a fixed order and throws at the first failure: salt non-null and
	 * non-empty, owf present and named as one fixed algorithm (ignoring case), count at least 1,
	 * then mac present and named as another fixed algorithm. For example, a count of 0 fails at
	 * the third check even if mac is null.
	 */
	private void checkParams() throws InvalidParameterSpecException {
		if (debug != null) debug.entry(8192L,
				debugName, strings[7]); 

		if (salt == null || salt.length == 0) {
			if (debug != null) debug.text(8192L,
					debugName, strings[7], strings[5]); 

			throw new InvalidParameterSpecException(strings[5]); 

		}

		if (owf == null) {
			if (debug != null) debug.text(8192L,
					debugName, strings[7], strings[2]); 

			throw new InvalidParameterSpecException(strings[2]); 

		}

		String name = owf.getName();
		// The name comparison ignores case, so identifiers that differ only in letter case are
		// accepted.
		if (!name.equalsIgnoreCase(strings[9])) {
			if (debug != null) debug.text(8192L,
					debugName, strings[7], 
					(strings[6]+name+strings[3])); 

			throw new InvalidParameterSpecException
				(strings[6]+name+strings[3]); 

		}

		// Zero and negative counts are refused; any positive int passes.
		if (iterationCount < 1) {
			if (debug != null) debug.text(8192L,
					debugName, strings[7], 
					(strings[0]+iterationCount+"")); 

			throw new InvalidParameterSpecException
				(strings[0]+iterationCount+""); 

		}

		if (mac == null) {
			if (debug != null) debug.text(8192L,
					debugName, strings[7], strings[4]); 

			throw new InvalidParameterSpecException(strings[4]); 

		}

		name = mac.getName();
		if (!name.equalsIgnoreCase(strings[1])) {
			if (debug != null) debug.text(8192L,
					debugName, strings[7], 
					(strings[8]+name+strings[3])); 

			throw new InvalidParameterSpecException
				(strings[8]+name+strings[3]); 

		}

		if (debug != null) debug.exit(
				8192L, debugName, strings[7]); 
	}

    /**
     * Expects a DER SEQUENCE of exactly four elements in this order: OCTET STRING salt,
     * AlgorithmIdentifier owf, INTEGER count and AlgorithmIdentifier mac. This is the order
     * engineGetEncoded writes.
     */
    @Override
    protected void engineInit(byte params[])
    	throws IOException {
    	if (debug != null) debug.entry(16384L,
			    debugName, strings[22], params);

    	try {
	    	DerValue encoded = new DerValue (params);

	        if (encoded.getTag() != DerValue.tag_Sequence) {
	        	if (debug != null) debug.text(16384L,
	    			debugName, strings[22] , strings[21]); 

	            throw new IOException(strings[21]); 

	        }

            // Rewinds the content stream so the field reads below start at the first element of
            // the sequence.
            encoded.getData().reset();

	        // Each check for remaining bytes before a read turns a truncated sequence into an
	        // IOException rather than a failure inside the reader.
	        if (encoded.getData().available() == 0) {
	        	if (debug != null) debug.text(16384L,
	    			debugName, strings[22] , strings[25]); 

	            throw new IOException(strings[25]); 

	        }
	        salt = encoded.getData().getOctetString();

	        if (encoded.getData().available() == 0) {
	        	if (debug != null) debug.text(16384L,
	    			debugName, strings[22] , strings[28]); 

	            throw new IOException(strings[25]); 

	        }
	        owf = AlgorithmId.parse(encoded.getData().getDerValue());

	        if (encoded.getData().available() == 0) {
	        	if (debug != null) debug.text(16384L,
	    			debugName, strings[22] , strings[23]); 

	            throw new IOException(strings[25]); 

	        }

	        // The DER INTEGER is read as a BigInteger and narrowed to int; the range check happens
	        // later in checkParams.
	        iterationCount = encoded.getData().getInteger().intValue();

	        if (encoded.getData().available() == 0) {
	        	if (debug != null) debug.text(16384L,
	    			debugName, strings[22] , strings[26]); 

	            throw new IOException(strings[25]); 

	        }
	        mac = AlgorithmId.parse(encoded.getData().getDerValue());

	        // Bytes left after the fourth element mean extra data, which is rejected.
	        if (encoded.getData().available() != 0) {
	        	if (debug != null) debug.text(16384L,
	    			debugName, strings[22] , strings[20]); 

	            throw new IOException(strings[20]); 

	        }
		} catch (NumberFormatException nfe) {
        	if (debug != null) debug.exception(16384L,
			    debugName, strings[22], nfe);

			throw new IOException(strings[27]);
		}

		// checkParams throws InvalidParameterSpecException, but this overload may only throw
		// IOException, so the error is wrapped with its text appended.
		try {
			checkParams();
		} catch (InvalidParameterSpecException ipse) {
        	if (debug != null) debug.exception(16384L,
			    debugName, strings[22], ipse);

			throw new IOException(strings[24]+ipse);
		}

    	if (debug != null) debug.exit(
    			16384L, debugName, strings[22]); 
   	}

    @Override
    protected void engineInit(byte params[], String decodingMethod) 
    		throws IOException {
		// The decoding method name is ignored; the input is always parsed as DER.
		engineInit(params);
	}

    /**
     * Returns a (transparent) specification of this parameter
     * block. <code>paramSpec</code> identifies the
     * specification class in which the parameters should be
     * returned.
     *
     * @param paramSpec the
     * specification class in which
     * the parameters should be returned.
     *
     * @exception InvalidParameterSpecException if the requested
     * parameter specification is inappropriate for this parameter
     * block.
     */
    @Override
    protected AlgorithmParameterSpec engineGetParameterSpec
    		(Class paramSpec)
    		throws InvalidParameterSpecException {
    	if (debug != null) debug.entry(16384L,
			    debugName, strings[17], paramSpec);

		AlgorithmParameterSpec retval;

		try {
			// The requested class passes if it is the class named by this entry or one of its
			// supertypes, as isAssignableFrom tests.
			if (!  Class.forName(strings[19]).isAssignableFrom
					(paramSpec)) {
			    if (debug != null) debug.text(16384L,
				    debugName, strings[17] , strings[18]); 

				throw new InvalidParameterSpecException
						(strings[18]); 

			}
		} catch (ClassNotFoundException cnfe) {
        	if (debug != null) debug.exception(16384L,
			    debugName, strings[17], cnfe);

			throw new InvalidParameterSpecException(strings[16]+
				cnfe.getMessage());
		}

		// A new spec is built from the current fields on each call.
		retval = new PBMParameterSpec
				(salt, owf, iterationCount, mac);

    	if (debug != null) debug.exit(16384L,
    		debugName, strings[17], retval); 

		return retval;
    }

    @Override
    protected byte[] engineGetEncoded() throws IOException {
    	// The four fields are written into tmpOut first and then placed inside a SEQUENCE in out,
    	// so the outer length covers exactly the encoded fields.
    	DerOutputStream out = new DerOutputStream();
    	DerOutputStream tmpOut = new DerOutputStream();
    	byte[] retval;

    	if (debug != null) debug.entry(16384L,
    			debugName, strings[15]);

		// The write order must match the read order in engineInit(byte[]), or output from this
		// method would not parse back.
		tmpOut.putOctetString(salt);
		owf.encode(tmpOut);
		tmpOut.putInteger(BigInteger.valueOf(iterationCount));
		mac.encode(tmpOut);

    	// Wrap the encoded fields in a DER SEQUENCE
    	out.write(DerValue.tag_Sequence, tmpOut);
    	retval = out.toByteArray();

		// Internal debugging
    	if (debug != null) debug.exit(16384L, 
    			debugName, strings[15], retval);  

    	return retval;
    }

    @Override
    protected byte[] engineGetEncoded(String encodingMethod) 
    	throws IOException {
		// The encoding method name is ignored; DER is always produced.
		return engineGetEncoded();
	}

   /**
    * Returns a formatted string describing the parameters.
    */
    @Override
    protected String engineToString() {

		if (debug != null) debug.entry(16384L,
			debugName, strings[13]);

		String retval;
		HexDumpEncoder hde;

		retval = (strings[11]);

		hde = new HexDumpEncoder();

		// The salt is shown as a hex dump and the two identifiers through their own toString.
		retval += hde.encodeBuffer(salt);
		retval += "";

		retval += strings[14];

		retval += owf.toString();
		retval += "";

		retval += (strings[12]+iterationCount+"\n");

		retval += (strings[10]);

		retval += mac.toString();
		retval += "";

		// Internal debugging
		if (debug != null) debug.exit(16384L,
			debugName, strings[13], retval);

    	return retval;
    }

    // Single-character strings get their first char masked here.
    private static char[] toXorChars(String s) {
    	// Strings of two or more characters come back as a plain char array; an empty string gives
    	// an empty array.
    	char[] retval = s.toCharArray();
    	if (retval.length >= 2) return retval;
    	if (retval.length > 0) retval[0] ^= 42;
    	return retval;
    }
    
    // Unmasks every char with a five-value key chosen by position.
    private static String fromXorChars(char[] xorChars) {
    	// Works on the passed array in place and walks it from the last index down to 0. The mask
    	// cycles with period 5 by index, for example index 7 gives 7 % 5 = 2 and mask 0x13. The
    	// result is interned.
    	char[] retval = xorChars;
    	int i = retval.length;
    	while (i > 0) {
    		--i;

    		final int mask;
    		switch (i % 5) {
    		case 0: 
    			mask = 106; break;
    		case 1: 
    			mask = 0x30; break;
    		case 2: 
    			mask = 0x13; break;
    		case 3: 
    			mask = 0x25; break;
    		default: 
    			mask = 42; break;
    		}
    		retval[i] ^= mask;
    	}
    	return new String(retval).intern();
    }


    static {
    	// Entries are filled strictly in index order 0 to 28. Methods refer to them by fixed
    	// index, so the order and the count of 29 must stay unchanged.
    	String[] temp = new String[29];
    	int i = 0;

    	temp[i] = fromXorChars(toXorChars(""));
    	i++; temp[i] = fromXorChars(toXorChars(""));
    	i++; temp[i] = fromXorChars(toXorChars(""));
    	i++; temp[i] = fromXorChars(toXorChars(""));
    	i++; temp[i] = fromXorChars(toXorChars(""));
    	i++; temp[i] = fromXorChars(toXorChars(""));
    	i++; temp[i] = fromXorChars(toXorChars(""));
    	i++; temp[i] = fromXorChars(toXorChars(""));
    	i++; temp[i] = fromXorChars(toXorChars(""));
    	i++; temp[i] = fromXorChars(toXorChars(""));
    	i++; temp[i] = fromXorChars(toXorChars(""));
    	i++; temp[i] = fromXorChars(toXorChars(""));
    	i++; temp[i] = fromXorChars(toXorChars(""));
    	i++; temp[i] = fromXorChars(toXorChars(""));
    	i++; temp[i] = fromXorChars(toXorChars(""));
    	i++; temp[i] = fromXorChars(toXorChars(""));
    	i++; temp[i] = fromXorChars(toXorChars(""));
    	i++; temp[i] = fromXorChars(toXorChars(""));
    	i++; temp[i] = fromXorChars(toXorChars(""));
    	i++; temp[i] = fromXorChars(toXorChars(""));
    	i++; temp[i] = fromXorChars(toXorChars(""));
    	i++; temp[i] = fromXorChars(toXorChars(""));
    	i++; temp[i] = fromXorChars(toXorChars(""));
    	i++; temp[i] = fromXorChars(toXorChars(""));
    	i++; temp[i] = fromXorChars(toXorChars(""));
    	i++; temp[i] = fromXorChars(toXorChars(""));
    	i++; temp[i] = fromXorChars(toXorChars(""));
    	i++; temp[i] = fromXorChars(toXorChars(""));
    	i++; temp[i] = fromXorChars(toXorChars(""));
    	strings = temp;
	}	

	static {
		// Debug.getInstance may return null, which turns off all tracing in this class.
		debug = Debug.getInstance(fromXorChars(
			toXorChars("")));
		debugName = fromXorChars(
				toXorChars(""));
	}

}
