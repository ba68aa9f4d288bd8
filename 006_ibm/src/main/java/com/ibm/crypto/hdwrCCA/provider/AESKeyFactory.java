package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.security.InvalidKeyException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactorySpi;

/**
 * This class implements a key factory for AES symmetric keys.
 */
public final class AESKeyFactory extends SecretKeyFactorySpi
{

	private static Debug debug;
	private static String className;
	// Encoded string table, decoded once when the class is loaded.
	private static final String[] strings;

	static
	{
		String[] decoded = new String[16];
		for (int i = 0; i < decoded.length; i++)
		{
			decoded[i] = decode(toChars(""));
		}
		strings = decoded;
		debug = Debug.getInstance(decode(toChars("")));
		className = decode(toChars(""));
	}

	/**
	* Creates an <code>AESKeyFactory</code> object.
	*/
	public AESKeyFactory()
	{
		super();
		if (debug!=null)
		{
			debug.entry(16384L, className, strings[14]);
		}
		if( IBMJCECCA.isClassVerified(getClass()) == false)	{
			String reason = strings[15];
			throw new SecurityException(reason);
		}
		if (debug!=null)
		{
			debug.exit(16384L, className, strings[14]);
		}
	}
	
	/**
	* Generates a <code>AESKey</code> object from the
	* <code>KeySpec</code>.
	*
	* @param keySpec the <code>KeySpec</code>.
	*
	* @return the <code>AESKey</code>.
	*
	* @exception InvalidKeySpecException if the key spec is null or
	* of an unsupported type, or if the key material is rejected.
	*/
	protected javax.crypto.SecretKey engineGenerateSecret(KeySpec keySpec)
		throws InvalidKeySpecException
	{
		if (debug!=null)
		{
			debug.entry(16384L, className, strings[5],
					keySpec);
		}
		AESKey key = null;
		
		try
		{
			// Parameters must not be null, must be supported type.

			if (keySpec == null
					|| !((keySpec instanceof AESKeySpec)
							|| (keySpec instanceof javax.crypto.spec.SecretKeySpec)
							|| (keySpec instanceof KeyLabelKeySpec)))
			{
				if (debug!=null)
				{
					debug.text(16384L, className, strings[5],
							strings[11]);
					debug.exit(16384L, className, strings[14]);
				}
				throw new InvalidKeySpecException(strings[11]);
			}
			if (keySpec instanceof javax.crypto.spec.SecretKeySpec)
			{  // the encoded bytes are taken as a key of the default type
				byte[] encoded = ((javax.crypto.spec.SecretKeySpec)
				keySpec).getEncoded();
				keySpec = new AESKeySpec( encoded);
				key = new AESKey(((AESKeySpec)keySpec).getKey());
			}
			else if (keySpec instanceof KeyLabelKeySpec)
			{
				byte[] labelBytes = ((KeyLabelKeySpec) keySpec).getLabelBytes();
				key = new AESKey(strings[9],labelBytes);	
			}
			else
			{
				if (keySpec instanceof AESKeySpec)
					key = new AESKey(((AESKeySpec) keySpec).getType(),((AESKeySpec) keySpec).getKey());
				else
					key = new AESKey(((AESKeySpec) keySpec).getKey());
			}
		}
		catch (InvalidKeyException e)
		{
			if (debug!=null){
				debug.exception(16384L, className, strings[5], e);
			}
			throw new InvalidKeySpecException(strings[7] + e.getMessage());
		}
		if (debug!=null){
			debug.exit(16384L, className, strings[5], key);
		}
		return key;
	}

   /**
    * Returns a specification (key material) of the given key
    * in this key factory.
    *
    * @param key the key.
    * @param keySpec the requested type of key specification.
    *
    * @return The specification (key material) of the given key
	* in the requested format.
    *
    * @exception InvalidKeySpecException if the requested key
    * specification is inappropriate for the given key, or the
    * given key cannot be dealt with (e.g., the given key has an
    * algorithm or format not supported by this key factory).
    */
    protected KeySpec engineGetKeySpec(SecretKey key, Class keySpec)
    	throws InvalidKeySpecException
    {
        if (debug!=null)
        {
            debug.entry(16384L, className, strings[5],
                          keySpec);
        }

        // key must be an instance of javax.crypto.SecretKey with a
        // supported algorithm and format
		try
		{
	    	String kalg = "";
	    	if ((key == null)
	    	|| !(key instanceof SecretKey)
	    	|| !key.getAlgorithm().equalsIgnoreCase(strings[0]))
	    	    throw new InvalidKeySpecException(strings[1]);

	    	kalg = key.getFormat();
		
    	    // the requested spec class must be assignable to this class
    	    Class _keySpec = Class.forName(strings[13]);

    	    if (keySpec == null ||
    	    	!_keySpec.isAssignableFrom(keySpec))
    	    {
	            if (debug!=null)
    	        {
    	        	debug.text(16384L, className, strings[6],
    	        	           strings[11]);
                }
                throw new InvalidKeySpecException(strings[11]);
		    }
		    if (!(strings[3].equalsIgnoreCase(kalg) ||
		          strings[8].equalsIgnoreCase(kalg) ||
		          strings[9].equalsIgnoreCase(kalg)))
		    {
	    	    if (debug!=null)
    	        {
    	        	debug.text(16384L, className, strings[6],
    	        	           strings[10]);
                }
	            throw new InvalidKeySpecException(strings[10]);
		    }
    		if (debug!=null)
    		{	
    			debug.exit(16384L, className, strings[6]);
    		}		
    		return new AESKeySpec(key.getEncoded(), kalg);
    	}
    	catch (InvalidKeyException e)
    	{
			throw new InvalidKeySpecException(strings[7]);
		}
		catch (java.lang.ClassNotFoundException ce)
		{
    	    throw new InvalidKeySpecException(strings[12] + ce.getMessage());
		}
	}
    
   /**
    * Translates a key object, whose provider may be unknown to the provider
    * of this SecretKeyFactorySpi service, into a corresponding key object 
    * of this service.
	*
    * @param key the key (unknown key object).
    *
    * @return the translated key.
    *
    * @exception InvalidKeyException if there's an error during the
    * translation (the given key may have an invalid encoding, may be 
    * of an inappropriate length, etc.).
    */
	protected SecretKey engineTranslateKey(SecretKey key)
	        throws InvalidKeyException
	{
		if (debug!=null){
			 debug.entry(16384L, className, strings[5], key);
		}
		AESKeySpec keySpec;
		try
		{
		// check input parameter type
		    if ((key == null) ||
				 !key.getAlgorithm().equalsIgnoreCase(strings[0]) ||
				 !key.getFormat().equalsIgnoreCase(strings[3]) )
				throw new InvalidKeyException(strings[1]);
				
		    if (key instanceof AESKey)
		      return key;
		      
			keySpec = (AESKeySpec)engineGetKeySpec(key, AESKeySpec.class);
			if (debug != null)
			{
				debug.exit(16384L, className, strings[2], keySpec);
			}
			return engineGenerateSecret(keySpec);
		}
		catch (InvalidKeySpecException e)
		{
			throw new InvalidKeyException(strings[4]);
		}
	}

	// First decoding step: a single-character string is additionally masked.
	private static char[] toChars(String s)
	{
		char[] chars = s.toCharArray();
		if (chars.length == 1)
		{
			chars[0] ^= 0x5d;
		}
		return chars;
	}

	// Second decoding step: each character is XORed with a repeating five-value pattern.
	private static String decode(char[] chars)
	{
		for (int i = 0; i < chars.length; i++)
		{
			int k;
			switch (i % 5)
			{
				case 0:
					k = 4;
					break;
				case 1:
					k = 41;
					break;
				case 2:
					k = 45;
					break;
				case 3:
					k = 105;
					break;
				default:
					k = 93;
					break;
			}
			chars[i] = (char) (chars[i] ^ k);
		}
		return new String(chars).intern();
	}
			
}
