package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Security;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherSpi;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEParameterSpec;

// All proprietary, static, non-final fields need to be documented as to why they
// are thread safe
public final class PBEWithMD2AndDESCipher
extends CipherSpi {


  // The double wrapped DESCipher operaton.  
  protected DESCipher cipher;

  // Salt for password
  protected byte[] salt;

  // satndard iteration count
  protected int iterationCount = 10;

    private static Debug debug;
    private static String debugClassName;

   private static final String[] strings = new String[]{
   xorToString(xorToChars("")),//0
   xorToString(xorToChars("")),//1
   xorToString(xorToChars("")),//2
   xorToString(xorToChars("")),//3
   xorToString(xorToChars("")),//4
   xorToString(xorToChars("")),//5
   xorToString(xorToChars("")),//6
   xorToString(xorToChars("")),//7
   xorToString(xorToChars("")),//8
   xorToString(xorToChars("")),//9
   xorToString(xorToChars("")),//10
   xorToString(xorToChars("")),//11
   xorToString(xorToChars("")),//12
   xorToString(xorToChars("")),//13
   xorToString(xorToChars("")),//14
   xorToString(xorToChars("")),//15
   xorToString(xorToChars("")),//16
   xorToString(xorToChars("")),//17
   xorToString(xorToChars("")),//18
   xorToString(xorToChars("")),//19
   xorToString(xorToChars("")),//20
   xorToString(xorToChars("")),//21
   xorToString(xorToChars("")),//22
   xorToString(xorToChars("")),//23
   xorToString(xorToChars("")),//24
   xorToString(xorToChars("")),//25
   xorToString(xorToChars("")),//26
   xorToString(xorToChars("")),//27
   xorToString(xorToChars("")),//28
   xorToString(xorToChars("")),//29
   xorToString(xorToChars("")),//30
   xorToString(xorToChars("")),//31
   xorToString(xorToChars("")),//32
   xorToString(xorToChars("")),//33
   xorToString(xorToChars("")),//34
   xorToString(xorToChars("")),//35
   xorToString(xorToChars("")),//36
   xorToString(xorToChars("")),//37
    };

    static {
        debug = Debug.getInstance(xorToString(xorToChars("")));
        debugClassName = xorToString(xorToChars(""));
    }

	/**
	 * Creates a Cipher object that implements the 
	 */
	public PBEWithMD2AndDESCipher()
	throws NoSuchAlgorithmException,
	       NoSuchPaddingException
	{
    if (null != debug) { debug.entry(16384L,  debugClassName, strings[31]); } //$NON-NLS-1$
        // Cipher objects are only created for classes the provider accepts.
        IBMJCECCA.initialize();
        if (IBMJCECCA.isClassVerified(this.getClass()) == false)
        {
  	      if (null != debug) { debug.text(16384L, debugClassName, strings[31],strings[30]); } //$NON-NLS-1$
          throw new SecurityException(strings[30]);
        }
		//if we get an exception it should be thrown up to the user
		cipher = new DESCipher(strings[15], strings[27]);
    if (null != debug) { debug.exit(16384L, debugClassName, strings[31]); }
	  } // end of constructor

	/**
	* Sets the mode of operation of this PBEWithMD2AndDES cipher.
	*@param mode  - a string representing the desired mode to 
	*<p>use.
	*
	*@throws NoSuchAlgorithmException if an incorrect mode was 
	* specified.
	*/
	@Override
	protected void engineSetMode( String mode ) 
	throws NoSuchAlgorithmException
	{
    if (null != debug) { debug.entry(16384L, debugClassName, strings[14], mode); }
		if (mode != null && ! mode.equalsIgnoreCase(strings[15]))
      {
        if (null != debug) { debug.text(16384L, debugClassName, strings[14], strings[16] + mode); }
			  throw new NoSuchAlgorithmException(strings[16] + mode);
		  }
    if (null != debug) { debug.exit(16384L, debugClassName, strings[14]); }
  } // end of engineSetMode method

	/**
	* Sets the padding mechanism of this PBEWithMD2AndDES cipher.
	*@param padding  - a string representing the desired padding
	*<p>mechanism to use.
	*
	*@throws NoSuchPaddingException if an incorrect padding mechanism
	* was specified.
	*/
	@Override
	protected void engineSetPadding( String padding ) 
	throws NoSuchPaddingException
	{
    if (null != debug) { debug.entry(16384L, debugClassName, strings[28], padding); }
		if ( padding != null && ! padding.equalsIgnoreCase(strings[27]))
      {
        if (null != debug) { debug.text(16384L, debugClassName, strings[28], strings[29] + padding); }
        throw new NoSuchPaddingException(strings[29] + padding);
		  }
    if (null != debug) { debug.exit(16384L, debugClassName, strings[28]); }
  } // end of engineSetPadding method
	  
  /** 
	* Returns the block size (in bytes). 
	*
  */
	@Override
	protected int engineGetBlockSize() 
  {
    if (null != debug) { debug.entry(16384L, debugClassName, strings[36]); }
    int blockSize = cipher.engineGetBlockSize();
    if (null != debug) { debug.exit(16384L, debugClassName, strings[36], blockSize); }
    return blockSize;
  } // end of engineGetBlockSize method
	  
  /**
	* Returns the length in bytes that an output buffer would 
	*<p>need to be in order to hold the result of the next 
	*<p>update or doFinal operation, given the input length 
  *<p>inputLen (in bytes).
  *
  *@param inputLen - The length in bytes of the available input
  */
	@Override
	protected int engineGetOutputSize(int inputLen) 
  {
    if (null != debug) { debug.entry(16384L, debugClassName, strings[35]); }
    int outputSize = cipher.engineGetOutputSize(inputLen);
    if (null != debug) { debug.exit(16384L, debugClassName, strings[35], outputSize); }
    return outputSize;
  } // end of engineGetOutputSize method
  
  /**
	* Returns the initialization vector (IV)
  */
	@Override
	protected byte[] engineGetIV()
  {
    if (null != debug) { debug.entry(16384L, debugClassName, strings[37]); }
    byte[] iv = cipher.engineGetIV();
    if (null != debug) { debug.exit(16384L, debugClassName, strings[37], iv); }
    return iv;
  } // end of engineGetIV method

  /**
	* Returns the parameters (salt and iteration count) used with this
	* algorithm, or null if no salt has been set yet.
  */
	@Override
	protected AlgorithmParameters engineGetParameters()
  {
    if (null != debug) { debug.entry(16384L, debugClassName, strings[25]); }
		PBEParameterSpec params = null;
		AlgorithmParameters ap = null;
		if (salt == null) 
			return null;
		params = new PBEParameterSpec(salt, this.iterationCount);
		try 
		{
			if (Security.getProvider(strings[ 9 ]) == null)
            		    ap = AlgorithmParameters.getInstance(strings[ 12 ], strings[ 6 ]);
        		else
            		    ap = AlgorithmParameters.getInstance(strings[ 12 ], strings[ 9 ]);
		} 
    catch (NoSuchAlgorithmException ex) 
		{
			if (null != debug) { debug.exception(16384L, debugClassName, strings[25], ex); }
    		throw new RuntimeException(strings[26]);
		} 
    catch (NoSuchProviderException ex) 
		{
			if (null != debug) { debug.exception(16384L, debugClassName, strings[25], ex); }
    		throw new RuntimeException(strings[26]);
		}
		try 
		{
	    	ap.init(params);
		} 
    catch (InvalidParameterSpecException ex) 
		{
			if (null != debug) { debug.exception(16384L, debugClassName, strings[25], ex); }
      throw new RuntimeException(strings[24]);
		}
    if (null != debug) { debug.exit(16384L, debugClassName, strings[25], ap); }
		return ap;
  } // end of engineGetParameters method
  /** 
	* Initializes this cipher with the given key and a source of 
	*<p>randomness.  The type of operation is specified by the 
	*<p>first parameter.  Without parameters a new salt is generated,
	*<p>so Cipher.DECRYPT_MODE and Cipher.UNWRAP_MODE are rejected.
	*
  * @param opmode - the operation mode of this cipher
	*
  * @param key - the encryption key
	*
  * @param random - the source of randomness for this generator
	*
  * throws InvalidKeyException if the given key or mode is inappropriate 
	*for
	* initializing this cipher
	*/
	@Override
	protected void engineInit( int opmode, 
			                       Key key, 
			                       java.security.SecureRandom random )
	throws InvalidKeyException
  {
    if (null != debug) { debug.entry(16384L, debugClassName, strings[8], new Object[] {opmode, key, random}); }
		//see if the caller has passed a bad mode 
		if ((opmode == Cipher.DECRYPT_MODE) ||
        (opmode == Cipher.UNWRAP_MODE)) 
    {
      if (null != debug) { debug.text(16384L, debugClassName, strings[8], strings[11]); }
			throw new InvalidKeyException(strings[11]);
		} 
		try
		{
		  engineInit(opmode, key, (AlgorithmParameterSpec) null, random);
		} 
		catch (InvalidAlgorithmParameterException iape)
		{
  		if (null != debug) { debug.exception(16384L, debugClassName, strings[8], iape); }
			throw new RuntimeException(iape.getMessage());
		} 
    if (null != debug) { debug.exit(16384L, debugClassName, strings[8]); }
  } // end of first engineInit method

	/**
	* Initializes this cipher with the given key, set of 
	*<p>algorithm specific parameters, and a source of randomness.
	*<p> The type of operation is specified by the first parameter.
	*<p>Cipher.DECRYPT_MODE and Cipher.UNWRAP_MODE require parameters.
	*
  *@param opmode - the operation mode of this cipher.
	*
  *@param key - the encryption key
	*
  *@param params - the algorithm specific parameters or null
	*
  *@param random - the source of randomness for this generator
	*
  *@throws InvalidKeyException if the given key is inappropriate 
	* for initializing this cipher.
  *@throws InvalidAlgorithmParameterException if the given 
	* algorithm parameters are inappropriate for this cipher or 
	* null.
	*/
	@Override
	protected void engineInit( int opmode, 
			                       Key key, 
			                       AlgorithmParameterSpec params, 
			                       java.security.SecureRandom random )
  throws InvalidKeyException, InvalidAlgorithmParameterException
  {
    if (null != debug) { debug.entry(16384L, debugClassName, strings[8], new Object[] {opmode, key, params, random}); }

		//decryption needs the salt and iteration count from the parameters
		if (((opmode == Cipher.DECRYPT_MODE) || 
        (opmode == Cipher.UNWRAP_MODE)) &&
        (params == null)) 
    {
      if (null != debug) { debug.text(16384L, debugClassName, strings[8], strings[11]); }
      throw new InvalidAlgorithmParameterException(strings[11]);
		}
    
    try 
    {
			//check if the key is null
			if (key == null || ! (key.getAlgorithm()).toUpperCase().startsWith( strings[12])) 
      {
         if (null != debug) { debug.text(16384L, debugClassName, strings[8], strings[5]); }
				 throw new InvalidKeyException(strings[5]);
			}
      //Get the PBEParameterSpec info.
      if (params == null)
      {
        // generate a fresh salt
        salt=new byte[8];
        random.nextBytes(salt);
			}
      else
      {
			  //check if the parameter is not null and 
        //of wrong type.
			  if (! (params instanceof PBEParameterSpec)) 
        {
          if (null != debug) { debug.text(16384L, debugClassName, strings[8], strings[10]); }
          throw new InvalidAlgorithmParameterException(strings[10]);
        }
        salt = ((PBEParameterSpec)params).getSalt();
        if(salt.length != 8) 
        {
          if (null != debug) { debug.text(16384L, debugClassName, strings[8], strings[13]); }
          throw new InvalidAlgorithmParameterException(strings[13]);
		    }
        this.iterationCount = ((PBEParameterSpec)params).getIterationCount();
	    }
      byte[] keyData = key.getEncoded();
      byte[] passAndSalt = new byte[keyData.length + salt.length];
      System.arraycopy(keyData, 0, passAndSalt, 0, keyData.length);
      //Clear the key data from memory when done with it
      Arrays.fill(keyData, (byte)0);
      System.arraycopy(salt, 0, passAndSalt, keyData.length, 
             salt.length);
      MessageDigest md = null;
      if (Security.getProvider(strings[9]) == null)
      	md = MessageDigest.getInstance(strings[7], strings[6]);
      else
      	md = MessageDigest.getInstance(strings[7], strings[9]);
      	
  		byte[] digest = passAndSalt;
  		   
      for (int j=0; j<iterationCount; j++) 
      {
        md.update(digest);
        digest = md.digest();
      }
      //Clear the password digest data from memory when done with it.
      Arrays.fill(passAndSalt, (byte)0);
      //Construct DES key
      DESKey pKey=new DESKey(digest);
      //Construct DES IV Parameter
      IvParameterSpec ivs=new IvParameterSpec( digest,8,8);
      //initialize the cipher with the key and IV.
      cipher.engineInit(opmode,pKey,ivs,random);		
    } 
    catch (NoSuchAlgorithmException nsae) 
    {
      if (null != debug) { debug.exception(16384L, debugClassName, strings[8], nsae); }
      throw new RuntimeException(nsae.getMessage());
    } 
    catch (NoSuchProviderException nspe) 
    {
      if (null != debug) { debug.exception(16384L, debugClassName, strings[8], nspe); }
      throw new RuntimeException(nspe.getMessage());
    }
    if (null != debug) { debug.exit(16384L, debugClassName, strings[8]); }
  } // end of engineInit method

	/**
	* Initializes this cipher with the given key, set of
	*<p> algorithm specific parameters, and a source of randomness.
	*<p> The type of operation is specified by the first parameter.
  * @param opmode - the operation mode of this cipher.
	*
  * @param key - the encryption key
	*
  * @param params - the algorithm specific parameters or null
	*
  * @param random - the source of randomness for this generator
	*
  * @throws InvalidKeyException if the given key is inappropriate
	* for initializing this cipher.
  * @throws InvalidAlgorithmParameterException if the given
	* algorithm parameters are inappropriate for this cipher.
	*/
  @Override
  protected void engineInit( int opmode, 
					                   Key key, 
					                   AlgorithmParameters params, 
					                   java.security.SecureRandom random )
  throws InvalidKeyException, InvalidAlgorithmParameterException
  {
    if (null != debug) { debug.entry(16384L, debugClassName, strings[8], new Object[] {opmode, key, params, random}); }
    PBEParameterSpec ps = null;
    if (params != null)
    {
      try
      {
        ps = params.getParameterSpec(
                                       PBEParameterSpec.class);
      }
      catch (InvalidParameterSpecException e)
      {
        if (null != debug) { debug.exception(16384L, debugClassName, strings[8], e); }
        throw new InvalidAlgorithmParameterException(strings[32]);
      }
    }
    engineInit(opmode, key, ps, random);
    if (null != debug) { debug.exit(16384L, debugClassName, strings[8]); }
  } // end of fourth engineInit method

  /**
	* Continues a multiple-part encryption or decryption through
	* <p> the underlying DES cipher.
  */
  @Override
  protected byte[] engineUpdate( byte[] input, 
					                       int inputOffset, 
					                       int inputLen )
  {
    if (null != debug) { debug.entry(16384L, debugClassName, strings[34], new Object[] {input, inputOffset, inputLen});  }
    byte[] results = cipher.engineUpdate(input, inputOffset, inputLen);
    if (null != debug) { debug.exit(16384L, debugClassName, strings[34], results); }
    return results;
  } // end of first engineUpdate method       

  /*
  * Continues a multiple-part encryption or decryption through
  * <p>the underlying DES cipher, writing into the given buffer.
  */
  @Override
  protected int engineUpdate( byte[] input, 
					                    int inputOffset, 
					                    int inputLen, 
					                    byte[] output, 
					                    int outputOffset )
  throws ShortBufferException
  {
    if (null != debug) { debug.entry(16384L, debugClassName, strings[34], new Object[] {input, inputOffset, inputLen, output, outputOffset} );  }
    int results = cipher.engineUpdate(input, inputOffset, inputLen, output, outputOffset);    
    if (null != debug) { debug.exit(16384L, debugClassName, strings[34], results); }
    return results;
  } // end of second engineUpdate method

  /*
  * Finishes the encryption or decryption operation.  Any input
  * <p> data is enciphered or deciphered at this call.
  */
  @Override
  protected byte[] engineDoFinal( byte[] input, 
					                        int inputOffset, 
					                        int inputLen )
  throws IllegalBlockSizeException, BadPaddingException
  {
    if (null != debug) { debug.entry(16384L, debugClassName, strings[33], new Object[] {input, inputOffset, inputLen} ); }
    byte[] results = cipher.engineDoFinal(input, inputOffset, inputLen);    
    if (null != debug) { debug.exit(16384L, debugClassName, strings[33], results); }
    return results;
  } // end of first engineDoFinal method
	    
  /**
	* Finishes the encryption or decryption operation.  Any input
  * <p> data is enciphered or deciphered at this call.
  */
  @Override
  protected int engineDoFinal( byte[] input, 
					                     int inputOffset, 
					                     int inputLen, 
					                     byte[] output, 
					                     int outputOffset )
  throws ShortBufferException, IllegalBlockSizeException, BadPaddingException
  {
    if (null != debug) { debug.entry(16384L, debugClassName, strings[33], new Object[] {input, inputOffset, inputLen, output, outputOffset} ); }
    int results = cipher.engineDoFinal(input, inputOffset, inputLen, output, outputOffset);     
    if (null != debug) { debug.exit(16384L, debugClassName, strings[33], results); }
    return results;
  } // end of second engineDoFinal method

  @Override
  protected int engineGetKeySize(Key key)
  {
  	return cipher.engineGetKeySize(key);
  }

    @Override
    protected byte[] engineWrap(Key key) throws IllegalBlockSizeException, InvalidKeyException {
        // Initialization
        byte[] wrapped = null;
        if(debug != null) {
            debug.entry(16384L, debugClassName, strings[23], key);
        }
        try {
            // Check if the key is null
            if(key == null) {
                InvalidKeyException ike = new InvalidKeyException(strings[18]);
                if(debug != null) {
                    debug.exception(16384L, debugClassName, strings[23], ike);
                }
                throw ike;
            }
            // Check if key is a public key
            if(key instanceof PublicKey) {
                InvalidKeyException ike =
                        new InvalidKeyException(strings[21]);
                if(debug != null) {
                    debug.exception(16384L, debugClassName, strings[23], ike);
                }
                throw ike;
            }
            // Check if key is a private key
            if(key instanceof PrivateKey) {
                InvalidKeyException ike =
                        new InvalidKeyException(strings[17]);
                if(debug != null) {
                    debug.exception(16384L, debugClassName, strings[23], ike);
                }
                throw ike;
            }
            // Check the key format
            String format = key.getFormat();
            if(format == null || !format.equalsIgnoreCase(strings[19])) {
                String msg = strings[22] + format + "";
                InvalidKeyException ike = new InvalidKeyException(msg);
                if(debug != null) {
                    debug.text(16384L, debugClassName, strings[23], msg);
                    debug.exception(16384L, debugClassName, strings[23], ike);
                    debug.exit(16384L, debugClassName, strings[23]);
                }
                throw ike;
            }
            // Retrieve the key in encoded form
            byte[] encoded = key.getEncoded();
            if(encoded == null || encoded.length == 0) {
                if(debug != null) {
                    debug.text(16384L, debugClassName, strings[23],
                            strings[20]);
                }
                throw new InvalidKeyException(strings[20]);
            }
            // Wrap do final
            int length = encoded.length;
            wrapped = this.engineDoFinal(encoded, 0, length);
        } catch(BadPaddingException bpe) {
            if(debug != null) {
                debug.exception(16384L, debugClassName, strings[23], bpe);
            }
        }
        if(debug != null) {
            debug.exit(16384L, debugClassName, strings[23], wrapped);
        }

        return wrapped;

    } // end of engineWrap method

    @Override
    protected Key engineUnwrap(byte[] wrappedKey, String wrappedKeyAlgorithm, int wrappedKeyType)
            throws InvalidKeyException, NoSuchAlgorithmException {
        // Initialization
        SecretKey key = null;
        if(debug != null) {
            Object[] passedObject = new Object[] {
                wrappedKey, wrappedKeyAlgorithm, new Integer(wrappedKeyType)
                };
            debug.entry(16384L, debugClassName, strings[4], passedObject);
        }
        // wrappedKeyAlgorithm is required to have a valid value
        if(null == wrappedKeyAlgorithm || "".equals(wrappedKeyAlgorithm)) {
            NoSuchAlgorithmException nsae =
                    new NoSuchAlgorithmException(strings[2]);
            if(debug != null) {
                debug.exception(16384L, debugClassName, strings[4], nsae);
            }
            throw nsae;
        }
        // wrappedKey can not be null
        if(null == wrappedKey || 0 == wrappedKey.length) {
            InvalidKeyException ike = new InvalidKeyException(strings[0]);
            if(debug != null) {
                debug.exception(16384L, debugClassName, strings[4], ike);
            }
            throw ike;
        }
        try {
            // Run the key through the cipher
            byte[] unwrappedKeyValue = this.engineDoFinal(wrappedKey, 0,
                    wrappedKey.length);
            // Based on the key type, do the appropriate stuff...
            switch(wrappedKeyType) {
                case Cipher.SECRET_KEY: {
                    key = ConstructKeys.createSecretKey(unwrappedKeyValue,
                            wrappedKeyAlgorithm);
                    break;
                }

                case Cipher.PRIVATE_KEY: {
                    IllegalArgumentException iae =
                            new IllegalArgumentException(strings[1]);
                    if(debug != null) {
                        debug.exception(16384L, debugClassName, strings[4], iae);
                    }
                    throw iae;
                }

                case Cipher.PUBLIC_KEY: {
                    IllegalArgumentException iae =
                            new IllegalArgumentException(strings[3]);
                    if(debug != null) {
                        debug.exception(16384L, debugClassName, strings[4], iae);
                    }
                    throw iae;
                }
            } // end of switch statement on 'wrappedKeyType'

        } catch(BadPaddingException bpe) {
            if(debug != null) {
                debug.exception(16384L, debugClassName, strings[4], bpe);
            }
            throw new InvalidKeyException();
        } catch(IllegalBlockSizeException ibse) {
            if(debug != null) {
                debug.exception(16384L, debugClassName, strings[4], ibse);
            }
            throw new InvalidKeyException();
        }
        // Return ...
        if(debug != null) {
            debug.exit(16384L, debugClassName, strings[4], key);
        }
        return key;

    } // end of engineUnwrap method
 
	// Strings shorter than two characters get their only character xored;
	// an empty string never leaves the loop.
	private static char[] xorToChars(String encoded) { 
		char[] decoded = encoded.toCharArray(); 
		while ( decoded.length < 2 ) { 
			if ( decoded.length != 0 ) 
			{ decoded[0] ^= 6; 
			break; 
			} 
		} 
		return decoded; 
	} 
	private static String xorToString(char[] encoded) { 
		char[] decoded = encoded; 
		for ( int i = 0; i < decoded.length; i++ ) 
		{ decoded[i] ^= (char)(i%5 == 0 ? 2 : (i%5 == 1 ? 89 : (i%5 == 2 ? 23 : 
			(i%5 == 3 ? 26 : 6)))); 
		} 
		return new String(decoded).intern(); 
	} 

}
