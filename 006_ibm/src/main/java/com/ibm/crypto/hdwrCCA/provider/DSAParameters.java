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
    protected BigInteger prime;
    protected BigInteger subprime;
    protected BigInteger base;
    private static Debug debug;
    private static String className;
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
	        
	    if (!(algorithmParameterSpec instanceof DSAParameterSpec))
	    {
	        if (debug != null)
	            debug.text(16384L, className, strings[14], strings[5]);
	        
	        throw new InvalidParameterSpecException(strings[5]);
	    }
	    else
	    {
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
		DerValue localDerValue = new DerValue(b);
		
		if (debug != null)
		    debug.entry(16384L, className, strings[14], b);
		    
		if (localDerValue.getTag() != (byte) 48)
		{
		    if (debug != null)
		        debug.text(16384L, className, strings[14], strings[12]);
		    throw new IOException(strings[12]);
		}
		else
		{
		    localDerValue.getData().reset();
		    prime = localDerValue.getData().getInteger();
		    subprime = localDerValue.getData().getInteger();
		    base = localDerValue.getData().getInteger();
		
		    if (localDerValue.getData().available() != 0)
		    {
		        if (debug != null)
		            debug.text(16384L, className, strings[14], strings[15] +
		                localDerValue.getData().available() + strings[11]);
		        throw new IOException(strings[13] + localDerValue.getData().available() + strings[11]);
		    }
		    
		    if (debug != null)
		        debug.exit(16384L, className, strings[14]);
		}
	}
	
	@Override
	protected void engineInit(byte[] paramArrayOfByte, String paramString)
		throws IOException
	{
	    if (debug != null)
	    {
	        Object[] args = new Object[] {paramArrayOfByte, paramString};
	        debug.entry(16384L, className, strings[14], args);
	    }
	    
		engineInit(paramArrayOfByte);
		
		if (debug != null)
		    debug.exit(16384L, className, strings[14]);
	}
	
	@Override
	protected AlgorithmParameterSpec engineGetParameterSpec(Class paramClass)
		throws InvalidParameterSpecException
	{
	
        try
        {
            if (debug != null)
	            debug.entry(16384L, className, strings[4], paramClass);
	            
            if (!(Class.forName(strings[7])).isAssignableFrom(paramClass))
            {
                if (debug != null)
                    debug.text(16384L, className, strings[4], strings[5]);
	            throw new InvalidParameterSpecException(strings[8]);
            }
	
	        DSAParameterSpec localDSAParameterSpec =
		    new DSAParameterSpec(prime, subprime, base);
		    
	        if (debug != null)
            {
	            debug.exit(16384L, className, strings[4],  localDSAParameterSpec);
	        }
	        
	        return localDSAParameterSpec;
		} 
        catch (ClassNotFoundException localClassNotFoundException)
        {
		    if (debug != null)
            {
	            debug.exception(16384L, className, strings[4], localClassNotFoundException);
            }
		    throw new InvalidParameterSpecException(strings[6] + localClassNotFoundException.getMessage());
		}    
	}
	
	@Override
	protected byte[] engineGetEncoded() throws IOException
	{
		DerOutputStream localDerOutputStream1 = new DerOutputStream();
		DerOutputStream localDerOutputStream2 = new DerOutputStream();

	    if (debug != null)
            debug.entry(16384L, className, strings[10]);
        
		localDerOutputStream2.putInteger(prime);
		localDerOutputStream2.putInteger(subprime);
		localDerOutputStream2.putInteger(base);
		localDerOutputStream1.write((byte) 48, localDerOutputStream2);

		byte[] arrayOfByte = localDerOutputStream1.toByteArray();
		if (debug != null)
            debug.exit(16384L, className, strings[10], arrayOfByte);
        
		return arrayOfByte;
	}
	
	@Override
	protected byte[] engineGetEncoded(String s) throws IOException
	{
	    if (debug != null)
            debug.entry(16384L, className, strings[10], s);
        
        byte[] arrayOfByte = engineGetEncoded();
        if (debug != null)
            debug.exit(16384L, className, strings[10], arrayOfByte);
        
	    return arrayOfByte;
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
	    
	    return strings[2] +
	       prime.toString() + strings[3] + 
	       subprime.toString() + strings[1] +
	       base.toString() + "\n";
	}	

// Static Strings initialization
	static {
		String encoded[] = {
			"", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", ""
		};
		String strtab[] = new String[16];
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
			one[0] = (char) (one[0] ^ 0x2c);
		}
		return str;
	}

	// Applies the five-value rolling XOR to every character of a string table entry.
	private static String decodeToString(char arrayOfChar[]) {
		int i = arrayOfChar.length;
		for (int j = 0; j < i; j++) {
			int k = j % 5;
			char one[] = arrayOfChar;
			int i1 = j;
			one[i1] = (char) (one[i1] ^ ((k != 0) ? ((k != 1) ? ((k != 2) ? ((k != 3) ? 44
					: 68)
					: 67)
					: 7)
					: 8));
		}

		return new String(arrayOfChar).intern();
	}
}
