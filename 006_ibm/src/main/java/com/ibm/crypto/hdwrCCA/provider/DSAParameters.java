/*
 * Holds the three DSA domain parameters p, q and g for the AlgorithmParameters framework. They are
 * filled either from a DSAParameterSpec or from a DER SEQUENCE of three INTEGERs. They are read
 * back as a new DSAParameterSpec, as the same DER layout, or as text. The three fields are the
 * only state shared across calls, so an engineInit overload must succeed before the getters return
 * real values. Tracing goes through a static Debug instance and a string table that the static
 * initializer builds once.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;
import com.ibm.security.util.DerOutputStream;
import com.ibm.security.util.DerValue;

import java.io.IOException;
import java.math.BigInteger;
import java.security.AlgorithmParametersSpi;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.DSAParameterSpec;
import java.security.spec.InvalidParameterSpecException;

// AlgorithmParameters SPI implementation
public class DSAParameters extends AlgorithmParametersSpi
{
    /**
     * The prime p, subprime q and base g stay null until an engineInit overload assigns them.
     */
    protected BigInteger prime;
    protected BigInteger subprime;
    protected BigInteger base;
    /**
     * This is the trace sink set in the static block; each tracing call checks it for null first,
     * so tracing runs only when it is non-null.
     */
    private static Debug debug;
    private static String className;
    /**
     * Fixed-position message table; for example strings[14] labels all three engineInit overloads
     * in traces.
     */
    private static final String[] strings;
    
    public DSAParameters()
    {    
        if (debug != null)
        {
            debug.entry(16384L, className, strings[9]);
            debug.exit(16384L, className, strings[9]);
        }
    }
    
    @Override
    protected void engineInit(AlgorithmParameterSpec algorithmParameterSpec)
		throws InvalidParameterSpecException
	{
	    if (debug != null)
	        debug.entry(16384L, className, strings[14], algorithmParameterSpec);
	        
	    // Any other spec type, including null (instanceof is false for null), is rejected before
	    // any field changes, so the earlier values survive.
	    if (!(algorithmParameterSpec instanceof DSAParameterSpec))
	    {
	        if (debug != null)
	            debug.text(16384L, className, strings[14], strings[5]);
	        
	        throw new InvalidParameterSpecException(strings[5]);
	    }
	    else
	    {
	        // The values are taken from the spec by reference; BigInteger is immutable, so later
	        // changes cannot reach them through the spec.
	        prime = ((DSAParameterSpec)algorithmParameterSpec).getP();
	        subprime = ((DSAParameterSpec)algorithmParameterSpec).getQ();
	        base = ((DSAParameterSpec)algorithmParameterSpec).getG();
	        
	        if (debug != null)
	            debug.exit(16384L, className, strings[14]);
	    }
	    	        
	}
	
	@Override
	protected void engineInit(byte[] b) throws IOException
	{
		DerValue derValue = new DerValue(b);
		
		if (debug != null)
		    debug.entry(16384L, className, strings[14], b);
		    
		// Tag 48 is 0x30, the DER SEQUENCE tag; the expected input is SEQUENCE { INTEGER p,
		// INTEGER q, INTEGER g }.
		if (derValue.getTag() != (byte) 48)
		{
		    if (debug != null)
		        debug.text(16384L, className, strings[14], strings[12]);
		    throw new IOException(strings[12]);
		}
		else
		{
		    // Rewinds the content stream so the three reads start at the first element, in the
		    // same p, q, g order that engineGetEncoded writes.
		    derValue.getData().reset();
		    prime = derValue.getData().getInteger();
		    subprime = derValue.getData().getInteger();
		    base = derValue.getData().getInteger();
		
		    // Leftover bytes reject the input; for example, a fourth INTEGER leaves available()
		    // above 0, and by then p, q and g already hold the parsed values.
		    if (derValue.getData().available() != 0)
		    {
		        if (debug != null)
		            debug.text(16384L, className, strings[14], strings[15] +
		                derValue.getData().available() + strings[11]);
		        throw new IOException(strings[13] + derValue.getData().available() + strings[11]);
		    }
		    
		    if (debug != null)
		        debug.exit(16384L, className, strings[14]);
		}
	}
	
	@Override
	protected void engineInit(byte[] params, String format)
		throws IOException
	{
	    if (debug != null)
	    {
	        Object[] args = new Object[] {params, format};
	        debug.entry(16384L, className, strings[14], args);
	    }
	    
		// The format argument is only traced; every format is parsed as DER.
		engineInit(params);
		
		if (debug != null)
		    debug.exit(16384L, className, strings[14]);
	}
	
	@Override
	protected AlgorithmParameterSpec engineGetParameterSpec(Class paramSpec)
		throws InvalidParameterSpecException
	{
	
        try
        {
            if (debug != null)
	            debug.entry(16384L, className, strings[4], paramSpec);
	            
            // The requested class must be the class named by strings[7] or a subclass of it;
            // otherwise the spec type is refused.
            if (!(Class.forName(strings[7])).isAssignableFrom(paramSpec))
            {
                if (debug != null)
                    debug.text(16384L, className, strings[4], strings[5]);
	            throw new InvalidParameterSpecException(strings[8]);
            }
	
	        // A new spec is built on each call from the current field values.
	        DSAParameterSpec dsaParameterSpec =
		    new DSAParameterSpec(prime, subprime, base);
		    
	        if (debug != null)
            {
	            debug.exit(16384L, className, strings[4],  dsaParameterSpec);
	        }
	        
	        return dsaParameterSpec;
		} 
        catch (ClassNotFoundException e)
        {
		    // A failed class lookup is rethrown as the checked spec exception that this SPI method
		    // declares.
		    if (debug != null)
            {
	            debug.exception(16384L, className, strings[4], e);
            }
		    throw new InvalidParameterSpecException(strings[6] + e.getMessage());
		}    
	}
	
	@Override
	protected byte[] engineGetEncoded() throws IOException
	{
		DerOutputStream out = new DerOutputStream();
		DerOutputStream bytes = new DerOutputStream();

	    if (debug != null)
            debug.entry(16384L, className, strings[10]);
        
		// Writes the INTEGERs in p, q, g order inside a SEQUENCE (tag 48), the exact layout
		// engineInit(byte[]) reads back.
		bytes.putInteger(prime);
		bytes.putInteger(subprime);
		bytes.putInteger(base);
		out.write((byte) 48, bytes);

		byte[] encoded = out.toByteArray();
		if (debug != null)
            debug.exit(16384L, className, strings[10], encoded);
        
		return encoded;
	}
	
	@Override
	protected byte[] engineGetEncoded(String format) throws IOException
	{
	    if (debug != null)
            debug.entry(16384L, className, strings[10], format);
        
        // Delegates to the plain DER encoder, so the format string appears only in the trace.
        byte[] encoded = engineGetEncoded();
        if (debug != null)
            debug.exit(16384L, className, strings[10], encoded);
        
	    return encoded;
	}
	
	@Override
	protected String engineToString()
	{
	    if (debug != null)
        {
            debug.entry(16384L, className, strings[0]);
            debug.exit(16384L, className, strings[0], strings[2] +
                prime.toString() + strings[3] + 
                subprime.toString() + strings[1] +
                base.toString() + "\n");
	    }
	    
	    // Calls toString on each field, so this throws NullPointerException if no engineInit has
	    // succeeded yet.
	    return strings[2] +
	       prime.toString() + strings[3] + 
	       subprime.toString() + strings[1] +
	       base.toString() + "\n";
	}	

// Static Strings initialization
	static {
		// There are sixteen entries, one for each index of strings, and each passes through
		// xorToChars and then decodeToString.
		String encoded[] = {
			"", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", ""
		};
		String strtab[] = new String[16];
		for (int curString = 0; curString < strtab.length; curString++) {
			strtab[curString] = decodeToString(xorToChars(encoded[curString]));
		}
		strings = strtab;
		// The Debug instance and the class name go through the same two-step transform as the
		// table.
		debug = Debug.getInstance(decodeToString(xorToChars("")));
		className = decodeToString(xorToChars(""));
	}

	// Masks the only character of a one-character string table entry.
	private static char[] xorToChars(String word) {
		// Only a string of length exactly one is changed, by XOR of its char with 0x2c; empty and
		// longer inputs come back unchanged.
		char str[] = word.toCharArray();
		if (str.length >= 2) {
			return str;
		}
		if (str.length != 0) {
			char one[] = str;
			one[0] = (char) (one[0] ^ 0x2c);
		}
		return str;
	}

	// Applies the five-value rolling XOR to every character of a string table entry.
	private static String decodeToString(char arrayOfChar[]) {
		int i = arrayOfChar.length;
		for (int j = 0; j < i; j++) {
			// The XOR key cycles by position: index 0 uses 8, 1 uses 7, 2 uses 67, 3 uses 68, 4
			// uses 44, then index 5 starts again at 8.
			int k = j % 5;
			char one[] = arrayOfChar;
			int i1 = j;
			one[i1] = (char) (one[i1] ^ ((k != 0) ? ((k != 1) ? ((k != 2) ? ((k != 3) ? 44
					: 68)
					: 67)
					: 7)
					: 8));
		}

		// intern() returns the canonical shared instance, so equal table entries share one String.
		return new String(arrayOfChar).intern();
	}
}
