/*
 * Converts between RSA key specifications and this provider's RSA key objects, including keys held
 * in cryptographic hardware. Public keys are built directly from modulus and exponent or from
 * X.509 bytes. Private software key material is first parsed by a separately named KeyFactory,
 * then handed with a matching public key to KeyPairUtils to produce a hardware key. Keys addressed
 * by label are fetched through KeyPairUtils.importKeyPair. Every method reads the static strings
 * table, filled once at class load, for trace labels and exception messages, and traces only when
 * the static debug instance is non-null.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyFactorySpi;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.security.spec.X509EncodedKeySpec;

public final  class RSAKeyFactory
	extends KeyFactorySpi
{
/**
 * Stays null unless Debug.getInstance returns an instance; every tracing call below is guarded by
 * a null check, so a null debug turns all tracing off.
 */
static private Debug debug = null;
static private String className;

/**
 * Holds the trace method labels and exception message texts; its size must cover the highest index
 * used below, 28.
 */
static	private final String[] strings = new String[29];
/**
 * Runs once at class load, before any engine method can read strings or className.
 */
static
{
	strings[0] = decode(prepare(""));
	strings[1] = decode(prepare(""));
	strings[2] = decode(prepare(""));
	strings[3] = decode(prepare(""));
	strings[4] = decode(prepare(""));
	strings[5] = decode(prepare(""));
	strings[6] = decode(prepare(""));
	strings[7] = decode(prepare(""));
	strings[8] = decode(prepare(""));
	strings[9] = decode(prepare(""));
	strings[10] = decode(prepare(""));
	strings[11] = decode(prepare(""));
	strings[12] = decode(prepare(""));
	strings[13] = decode(prepare(""));
	strings[14] = decode(prepare(""));
	strings[15] = decode(prepare(""));
	strings[16] = decode(prepare(""));
	strings[17] = decode(prepare(""));
	strings[18] = decode(prepare(""));
	strings[19] = decode(prepare(""));
	strings[20] = decode(prepare(""));
	strings[21] = decode(prepare(""));
	strings[22] = decode(prepare(""));
	strings[23] = decode(prepare(""));
	strings[24] = decode(prepare(""));
	strings[25] = decode(prepare(""));
	strings[26] = decode(prepare(""));
	strings[27] = decode(prepare(""));
	strings[28] = decode(prepare(""));

	debug = Debug.getInstance(decode(prepare("")));
	className = decode(prepare(""));
}


@Override
protected PublicKey engineGeneratePublic(KeySpec keySpec)
	throws InvalidKeySpecException
{

	// Entry and exit are traced with the same label index, so each exit pairs with its entry.
	if(debug!=null)debug.entry(16384L,className, strings[11],keySpec);


	try
		{
    	// Specs are tested in a fixed order: modulus and exponent, then key label, then X.509
    	// bytes; any other type falls through to the exception after the try block.
    	if (keySpec instanceof RSAPublicKeySpec) {
    	    	
    		RSAPublicKeySpec r = (RSAPublicKeySpec) keySpec;
    		RSAPublicKey result = new RSAPublicKey(r.getModulus(), r.getPublicExponent());
    		if (debug!=null)  debug.exit(16384L,className, strings[11],result);
    		return result;
    	}

    	if (keySpec instanceof KeyLabelKeySpec)
    	{
    		KeyPairUtils utils = new KeyPairUtils();
    		// Label imports use attributes built from (0, 4), whereas the software-key paths in
    		// engineGeneratePrivate use (2, 4).
    		RSAKeyHWAttributes attributes = new RSAKeyHWAttributes((byte) 0, (byte) 4);
    		
    		byte[] kl = ((KeyLabelKeySpec) keySpec).getLabelBytes();
    		byte[] encKl = null;
    		try
    		{
    			// The label bytes are read in one charset and re-encoded into another before
    			// reaching the hardware utilities; if either charset name is unsupported, the
    			// exception is dropped and encKl stays null.
    			encKl = new String(kl,strings[14]).getBytes(strings[16]);
    		}
    		catch(UnsupportedEncodingException e){}
      
    		// The utilities are initialised with a zero size and the label, and then the same
    		// label bytes are passed to importKeyPair.
    		utils.initRsa(0, null, attributes, encKl);
    		
    		if(debug!=null)
    		{
    			try
    			{
    				debug.text(16384L,className,strings[11],strings[12]+new String(encKl,strings[16]));
    			}
    			catch(UnsupportedEncodingException e){}
    		}
    		
			// Only the public half of the imported pair is returned; engineGeneratePrivate runs
			// the same import and keeps the private half.
			KeyPair k = utils.importKeyPair(encKl);
			if (debug!=null) debug.exit(16384L,className, strings[11],k.getPublic());
			return k.getPublic();

    	}


     /** Check if passed keySpec is of type X509EncodedKeySpec **/
    	if (keySpec instanceof X509EncodedKeySpec) {
     		// Parsing of the encoded bytes is left to the RSAPublicKey constructor; an
     		// InvalidKeyException from it, or from the label import, is rewrapped below as
     		// InvalidKeySpecException with its message appended.
     		RSAPublicKey result = new RSAPublicKey(((X509EncodedKeySpec) keySpec).getEncoded());
     		if (debug!=null)  debug.exit(16384L,className, strings[11],result);
     		return result;

	    	}
		}
	catch (InvalidKeyException e) {
	        if (debug != null) {
	            debug.exception(16384L,className, strings[11],e);
	            debug.exit(16384L,className, strings[11]);
	        }
	        throw new InvalidKeySpecException(strings[13] + e.getMessage());
	    }

	     if (debug != null) {
	            debug.text(16384L,className, strings[11], strings[15]);
	            debug.exit(16384L,className, strings[11]);
	        }
	     // Reached only for spec types that none of the three branches accepts.
	     throw new InvalidKeySpecException(strings[4]);


}



@Override
protected PrivateKey engineGeneratePrivate(KeySpec keySpec)
		throws InvalidKeySpecException
		{
     // The outer test separates the plain RSA private specs, handled in the else branch further
     // down, from the hardware, label and PKCS#8 specs handled here.
     if (debug!=null)  debug.entry(16384L,className, strings[28],keySpec);
     // Checks passed KeySpec for HW RSA Keys or RSA CRT Private Keys
     if (!((keySpec instanceof RSAPrivateCrtKeySpec)||(keySpec instanceof RSAPrivateKeySpec)))
     {
    	 if (keySpec instanceof RSAPrivateHWKeySpec)
    	 {

    		 if(debug!=null)debug.text(16384L,className, strings[28],strings[19]);

    		 try
    		 {
    			 	// A hardware spec already carries a token and attributes, so the key is built
    			 	// directly without any software parsing.
    			 	return new RSAPrivateHWKey(((RSAPrivateHWKeySpec)keySpec).getToken(),
    					 	((RSAPrivateHWKeySpec)keySpec).getAttributes());
    		 }
    		 catch(InvalidKeyException ike)
    		 {
    			 if (debug != null)  debug.exception(16384L,className, strings[28],ike);
    			 throw new InvalidKeySpecException(strings[22]+ike.getMessage());
    		 }
    	 }
    	 else
    	 {

        	if (keySpec instanceof KeyLabelKeySpec)
        	{
        		// Mirrors the label path in engineGeneratePublic, but returns the private half of
        		// the imported pair.
        		if(debug!=null)debug.text(16384L,className, strings[28],strings[27]);

        		KeyPairUtils utils = new KeyPairUtils();
        		RSAKeyHWAttributes attributes = new RSAKeyHWAttributes((byte) 0, (byte) 4);
        		
        		byte[] kl = ((KeyLabelKeySpec) keySpec).getLabelBytes();
        		byte[] encKl = null;
        		try
        		{
        			encKl = new String(kl,strings[14]).getBytes(strings[16]);
        		}
        		catch(UnsupportedEncodingException e){}
          
        		utils.initRsa(0, null, attributes, encKl);
        		
        		if(debug!=null)
        		{
            		try
        			
            		{
        				debug.text(16384L,className,strings[11],strings[12]+new String(encKl,strings[16]));
        			}
     			catch(UnsupportedEncodingException e){}
        		}
        		 KeyPair k = utils.importKeyPair(encKl);
        			 		         		
         			 		   
        		if (debug!=null) debug.exit(16384L,className, strings[28],k.getPrivate());
        			return k.getPrivate();

        	}
    		 // PKCS#8 input is parsed by a software KeyFactory obtained by algorithm and provider
    		 // names from the strings table, then converted into a hardware key.
    		 if (keySpec instanceof PKCS8EncodedKeySpec)
    		 {
    			// Convert PKCS8 Key Spec to HardwarePrivateKey Spec

    			 try
    			 {
    				 KeyFactory keyFactory = KeyFactory.getInstance(strings[21],strings[18]);

    				 PrivateKey key = keyFactory.generatePrivate(((PKCS8EncodedKeySpec) keySpec));

    				 BigInteger modulus = ((RSAPrivateKey)key).getModulus();
    				 // The parsed key is read only through RSAPrivateKey, so no public exponent is
    				 // taken from it; 65537 is assumed for the matching public key.
    				 BigInteger publicExponent = BigInteger.valueOf(65537);
    				 PublicKey pub = keyFactory.generatePublic(new RSAPublicKeySpec(modulus,publicExponent));

    				 KeyPairUtils utils = new KeyPairUtils();
    				 RSAKeyHWAttributes attributes = new RSAKeyHWAttributes((byte) 2, (byte) 4);
    				 // The key size handed to initRsa is the modulus bit length, for example 2048
    				 // for a 2048-bit modulus.
    				 utils.initRsa(((RSAPrivateKey)key).getModulus().bitLength(),null,attributes,null);

    				 return (RSAPrivateHWKey)utils.generatePrivateHWKey(pub, key);
    			 }
    			 catch(NoSuchAlgorithmException	nsae)
    			 {
    				 if (debug != null)
    				 {
    					 debug.text(16384L,className, strings[28], strings[23]);
    					 debug.exit(16384L,className, strings[28]);
    				 }

    				 // A missing algorithm or provider is reported as InvalidKeySpecException, so
    				 // callers see only the exception type the engine method declares.
    				 throw new InvalidKeySpecException(strings[20]);
    			 }
    			 catch(NoSuchProviderException	nspe)
    			 {
    				 if (debug != null)
    				 {
    					 debug.text(16384L,className, strings[28],strings[17]);
    					 debug.exit(16384L,className, strings[28]);
    				 }
    				 throw new InvalidKeySpecException(strings[25]);
    			 }


    		 }
    		 if (debug != null)
    		 {
    			 debug.text(16384L,className, strings[28],strings[7]);
    			 debug.exit(16384L,className, strings[28]);
    		 }

 			 // Reached for any spec that is not an RSA private, hardware, label or PKCS#8 spec.
 			 throw new InvalidKeySpecException(strings[2]);

	    	 }
     }
	    	 else
	    	 {
 		     try {
		    	 /** Get RSA Key factory, convert Private KeySpec to Public KeySpec **/
 		    	 PublicKey pk = null;
 		    	 PrivateKey sk = null;
 		    	 BigInteger modulus = null;

		    	 // CRT specs carry their own public exponent, so the derived public key matches
		    	 // the supplied key exactly.
		    	 if(keySpec instanceof RSAPrivateCrtKeySpec){

		    		 if(debug!=null)debug.text(16384L,className, strings[28],strings[24]);
		    		
		    		 modulus = ((RSAPrivateCrtKeySpec) keySpec).getModulus();
			    	 KeyFactory keyFactory = KeyFactory.getInstance(strings[21],strings[18]);
		    	 	 pk = keyFactory.generatePublic(new RSAPublicKeySpec(((RSAPrivateCrtKeySpec) keySpec).getModulus(),	((RSAPrivateCrtKeySpec) keySpec).getPublicExponent()));
		    	 	 sk = keyFactory.generatePrivate(keySpec);
			     }
		     	else
		     	{
		     		if(debug!=null)debug.text(16384L, className, strings[28],strings[26]);
		     		
		     		modulus = ((RSAPrivateKeySpec) keySpec).getModulus();
			    	 // A plain RSAPrivateKeySpec has no public exponent, so 65537 is assumed; a
			    	 // key made with another exponent would get a public half that does not match
			    	 // it.
			    	 BigInteger publicExponent = BigInteger.valueOf(65537);
			     	 KeyFactory keyFactory = KeyFactory.getInstance(strings[21],strings[18]);
			     	 pk = keyFactory.generatePublic(new RSAPublicKeySpec(((RSAPrivateKeySpec) keySpec).getModulus(),publicExponent));
			     	 sk = keyFactory.generatePrivate(keySpec);
			    }

			     KeyPairUtils utils = new KeyPairUtils();

				byte[] modArray = modulus.toByteArray();
				int bitLength;
				if (modArray[0] > 127)
					bitLength = modArray.length * 8;
				else
				    bitLength = modulus.bitLength();

			    // The CRT and plain paths both end here: KeyPairUtils is set up with the key size
			    // and (2, 4) attributes, then combines the public key and the software private key
			    // into a hardware private key.
			    utils.initRsa(bitLength,null,new RSAKeyHWAttributes((byte) 2, (byte) 4),null);

				return (RSAPrivateHWKey)utils.generatePrivateHWKey(pk, sk);

			    } catch (NoSuchAlgorithmException nsae ) {
			    if (debug != null) {
		            debug.exception(16384L, className, strings[28], nsae);
		        }

			    // Both lookup failures are rewrapped with their original message appended.
			    throw new InvalidKeySpecException(strings[22]+nsae.getMessage());
		     }
 		     	catch(NoSuchProviderException	nspe) {
 		if (debug != null) {
		            debug.exception(16384L, className, strings[28], nspe);
		        }
			    throw new InvalidKeySpecException(strings[22]+nspe.getMessage());
 		    }
	    	 }
  	}


/**
 * Each target spec class is loaded by a name from the strings table and checked with
 * isAssignableFrom against the requested class, so the request must be that class or a subclass of
 * it.
 */
@Override
protected KeySpec engineGetKeySpec(Key key, Class keySpec)
	throws InvalidKeySpecException
{

	try
		{

	    if (debug!=null)
			{
	    	// The key and the requested class are traced together as one array argument.
	    	Object[] req = new Object[2];
	    	req[0]=key;
	    	req[1]=keySpec;
	    	debug.entry(16384L,className, strings[6],req);
			}

		if (key instanceof java.security.interfaces.RSAPublicKey)
		{
			Class rsaPublicKeySpecClass = Class.forName(strings[9]);
			Class x509EncodedKeySpecClass  = Class.forName(strings[5]);

	     	// Public keys can come back as a modulus and exponent spec or as their X.509 encoding;
	     	// any other requested class is rejected.
	     	if (rsaPublicKeySpecClass.isAssignableFrom(keySpec))
	     	{

		        java.security.interfaces.RSAPublicKey rsaKeyPub =
		     (java.security.interfaces.RSAPublicKey)key;
	      	RSAPublicKeySpec rsaPublicKeySpec = new RSAPublicKeySpec(
	        	rsaKeyPub.getModulus(),
	        	rsaKeyPub.getPublicExponent());

	    	if (debug != null)  debug.exit(16384L,className, strings[6],rsaPublicKeySpec);

		    return rsaPublicKeySpec;

	      	}
	     	else if (x509EncodedKeySpecClass.isAssignableFrom(keySpec))
	     	{

	         	// Uses the key's own getEncoded bytes as they are, without building a new
	         	// encoding.
	         	X509EncodedKeySpec x509EncodedKeySpec =
	     	new X509EncodedKeySpec(key.getEncoded());

	    		if (debug != null)  debug.exit(16384L,className, strings[6],x509EncodedKeySpec);

		    return x509EncodedKeySpec;
	     	}
	     	else
	     	{
	    		if (debug != null) debug.text(16384L,className,strings[6],strings[4]);
	    	    throw new InvalidKeySpecException(strings[4]);
	         }


		}
		else
		{
			// Only hardware private keys can be exported, and only as a spec holding token, type
			// and usage; software private keys reach the final else and are rejected.
			if (key instanceof  RSAPrivateHWKey)
			{

				Class rsaPrivateHWKeySpecClass = Class.forName(strings[8]);
				if(rsaPrivateHWKeySpecClass.isAssignableFrom(keySpec))
				{

					RSAPrivateHWKey rsaHWKey = (RSAPrivateHWKey)key;

					RSAPrivateHWKeySpec rsaPrivateHWKeySpec = new RSAPrivateHWKeySpec(rsaHWKey.getToken(),rsaHWKey.getType(),rsaHWKey.getUsage());

					if (debug != null)  debug.exit(16384L,className, strings[6],rsaPrivateHWKeySpec);

					return rsaPrivateHWKeySpec;
				}
				else
				{
					if (debug != null) debug.text(16384L,className,strings[6],strings[4]);
	    	    	throw new InvalidKeySpecException(strings[4]);
				}

			}
		    	else
		    	{
	    			if (debug != null) debug.text(16384L,className,strings[6],strings[7]);
	        			throw new InvalidKeySpecException(strings[2]);
	     		}
	     	}

	 	}
      	catch (ClassNotFoundException e)
    	{
	    	if (debug != null) {
	           debug.exception(16384L,className, strings[6],e);
	        }
	     // A failed class lookup is reported as an invalid key spec, with the lookup message
	     // appended.
	     throw new InvalidKeySpecException(strings[10] + e.getMessage());
	   }

	}

@Override
protected Key engineTranslateKey(Key key)
	throws InvalidKeyException
{

	if (debug != null)
		{
		    debug.entry(16384L,className, strings[0],key);
	    }
	try
		{


	    	// Anything that is not an RSA public key, private keys included, is rejected; the
	    	// InvalidKeySpecException thrown here is caught below and rethrown as
	    	// InvalidKeyException.
	    	if (!(key instanceof java.security.interfaces.RSAPublicKey))
	    	{
			    if (debug != null) {
		    	debug.text(16384L,className, strings[0], strings[1]);
	 	        }
		        	throw new InvalidKeySpecException(strings[2]);
	    	}
	    	else
	    	{

	    		// Keys that are already of this provider's RSAPublicKey class are returned
	    		// unchanged.
	    		if (key instanceof RSAPublicKey)
	    		{

					if (debug != null)
					{
						        debug.exit(16384L,className, strings[0],key);
					}

	    			return key;

	    		}
	    		else
	    		{
					// Other RSA public keys are rebuilt by exporting modulus and exponent through
					// engineGetKeySpec and feeding that spec to engineGeneratePublic.
					PublicKey result = engineGeneratePublic((RSAPublicKeySpec)engineGetKeySpec(key,RSAPublicKeySpec.class));
					if (debug !=null)
					{
						debug.entry(16384L,className, strings[0],result);
					}

					return result;
	    		}
	    	}
		}
		catch(InvalidKeySpecException ikse)
		{
			if (debug != null) {
			    debug.exception(16384L,className, strings[0],ikse);
		    }
				// Converts to the exception type engineTranslateKey declares, keeping the original
				// message.
				throw new InvalidKeyException(strings[3]+ikse.getMessage());
		}

	}

// Applies the extra mask used on single-character strings.
private static char[] prepare(String s)
{
	// toCharArray gives a fresh array, so masking it in place leaves the argument string
	// untouched.
	char[] chars = s.toCharArray();
	// Only strings of exactly one character get this extra XOR; empty and longer strings pass
	// through unchanged.
	if (chars.length == 1)
		chars[0] ^= 0x24;
	return chars;
}

// Unmasks the characters with a repeating 5-value key and interns the result.
private static String decode(char[] chars)
{
	// Each character is XORed with the key value chosen by its index modulo 5, so index 7 gives 7
	// % 5 = 2 and mask 9; because XOR undoes itself, applying the same key twice returns the
	// input.
	for (int i = 0; i < chars.length; i++)
	{
		int mask;
		switch (i % 5)
		{
			case 0:	mask = 101; break;
			case 1:	mask = 58; break;
			case 2:	mask = 9; break;
			case 3:	mask = 29; break;
			default:	mask = 36; break;
		}
		chars[i] = (char) (chars[i] ^ mask);
	}
	// Interning makes equal results share one String instance.
	return new String(chars).intern();
}


}
