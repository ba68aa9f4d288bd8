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
import java.security.SecureRandom;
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

/**
 * This class implements password based encryption 
 */
public final class PBEWithMD5AndDESCipher extends CipherSpi {

  protected DESCipher cipher = null;
  // salt comes from the PBEParameterSpec, or is generated at random
  // when no parameters are supplied.
  protected byte[] salt;
  protected int iterationCount = 10;

  // scrambled string constants, decoded when the class is loaded
  private final static String [] strings = {
      charsToString(stringToChars("")),
      charsToString(stringToChars("")),
      charsToString(stringToChars("")),
      charsToString(stringToChars("")),
      charsToString(stringToChars("")),
      charsToString(stringToChars("")),
      charsToString(stringToChars("")),
      charsToString(stringToChars("")),
      charsToString(stringToChars("")),
      charsToString(stringToChars("")),
      charsToString(stringToChars("")),
      charsToString(stringToChars("")),
      charsToString(stringToChars("")),
      charsToString(stringToChars("")),
      charsToString(stringToChars("")),
      charsToString(stringToChars("")),
      charsToString(stringToChars("")),
      charsToString(stringToChars("")),
      charsToString(stringToChars("")),
      charsToString(stringToChars("")),
      charsToString(stringToChars("")),
      charsToString(stringToChars("")),
      charsToString(stringToChars("")),
      charsToString(stringToChars("")),
      charsToString(stringToChars("")),
      charsToString(stringToChars("")),
      charsToString(stringToChars("")),
      charsToString(stringToChars("")),
      charsToString(stringToChars("")),
      charsToString(stringToChars("")),
      charsToString(stringToChars("")),
      charsToString(stringToChars("")),
      charsToString(stringToChars("")),
      charsToString(stringToChars("")),
      charsToString(stringToChars("")),
      charsToString(stringToChars("")),
      charsToString(stringToChars("")),
      charsToString(stringToChars(""))
  };
	         
  /**
   * Register debug channel and get debug level.
   */
  private static Debug debug =
      Debug.getInstance(charsToString(stringToChars("")));
  private static String debugClassName =
        charsToString(stringToChars(""));

  /**
   * Creates a PBEWithMD5AndDESCipher object.
   */
  public PBEWithMD5AndDESCipher() throws
                             NoSuchAlgorithmException,
                             NoSuchPaddingException {
    if (debug != null) {
      debug.entry(16384L, debugClassName, strings[26] );
    }
    IBMJCECCA.initialize();
    if (!IBMJCECCA.isClassVerified(getClass())) {
      if (debug != null) {
        debug.text(16384L, debugClassName,  strings[26] , strings[24]);
      }
      throw new SecurityException(strings[24]);
    }
    cipher = new DESCipher(strings[25], strings[11]);
    if (debug != null) {
      debug.exit(16384L, debugClassName, strings[26]);
    }
  }


  /**
   * Sets the mode of this Cipher.
   *
   * @param mode the cipher mode.
   */
  protected void engineSetMode(String mode)
    throws NoSuchAlgorithmException {
    if (debug != null) {
      debug.entry(16384L, debugClassName, strings[31], mode);
    }
    if (mode == null
            || mode.equalsIgnoreCase(strings[25]))
    {
    }
    else {
      if (debug != null) {
        debug.text(16384L, debugClassName,
                 strings[31],strings[32]
                 + mode);
      }
      throw new NoSuchAlgorithmException(strings[32]
               + mode);
    }
    if (debug!=null) {
        debug.exit(16384L, debugClassName, strings[31]);
    }
  }

  /**
   * Sets the padding mechanism of this Cipher.
   *
   * @param padding the padding mechanism.
   */
  protected void engineSetPadding(String padding)
    throws NoSuchPaddingException
  {
    if (debug != null) {
      debug.entry(16384L, debugClassName, strings[12], padding);
    }
    if (padding == null
            || padding.equalsIgnoreCase(strings[11]))
    {
    } else {
      if (debug != null) {
        debug.text(16384L, debugClassName,  strings[12], strings[13]
                 + padding);
      }
      throw new NoSuchPaddingException(strings[13]
               + padding);
    }
    if (debug != null) {
      debug.exit(16384L, debugClassName, strings[12]);
    }
  }

  /**
   * Returns the block size for this cipher.
   *
   * @return The block size for this cipher.
   */
  protected int engineGetBlockSize() {
    if (debug != null) {
      debug.entry(16384L, debugClassName, strings[27]);
    }
    int blockSize = cipher.engineGetBlockSize();
    if (debug != null) {
      debug.exit(16384L, debugClassName, strings[27], blockSize);
    }
    return blockSize;
  }

  /**
   * Returns the output size for the specified input size.
   *
   * @param inputLen the input size.
   */
  protected int engineGetOutputSize(int inputLen)
  {
    if (debug != null) {
      debug.entry(16384L, debugClassName, strings[23], new Integer(inputLen));
    }
    int outputSize = cipher.engineGetOutputSize(inputLen);
    if (debug != null) {
      debug.exit(16384L, debugClassName, strings[23], outputSize);
    }
    return outputSize;
  }

  /**
   * Returns the initialization vector.
   */
  protected byte[] engineGetIV()
  {
    if (debug != null) {
      debug.entry(16384L, debugClassName, strings[14]);
    }
    byte[] iv = cipher.engineGetIV();
    if (debug != null) {
      debug.exit(16384L, debugClassName, strings[14], iv);
    }
    return iv;
  }

  /**
   * Returns the parameters for this Cipher.
   */
  protected AlgorithmParameters engineGetParameters()
  {
    if (debug != null) {
      debug.entry(16384L, debugClassName, strings[29]);
    }
    AlgorithmParameters algorithmParameters = null;
    PBEParameterSpec pbeParameterSpec = null;

    if( salt ==  null )  return( null);

    pbeParameterSpec = new PBEParameterSpec( salt, iterationCount);
    
    String providerName = strings [4];

    if (Security.getProvider(strings[4])
        == null)
    {
        providerName = strings[7];
    }

    try {
        algorithmParameters = AlgorithmParameters.getInstance ( strings[1], 
                                          providerName);
    }
    catch(NoSuchAlgorithmException e) {
        if (debug != null) {
            debug.exception(16384L, debugClassName, strings[29], e);
        }
        throw new RuntimeException(strings[30]);
    }
    catch(NoSuchProviderException e) {
        if (debug != null) {
            debug.exception(16384L, debugClassName, strings[29], e);
        }
        throw new RuntimeException(strings[30]);
    }
    try {
        algorithmParameters.init (pbeParameterSpec);
    }
    catch(InvalidParameterSpecException e) {
        if (debug != null) {
            debug.exception(16384L, debugClassName, strings[29], e);
        }
        throw new RuntimeException(strings[28]);
    }
    if (debug != null) {
      debug.exit(16384L, debugClassName, strings[29], algorithmParameters);
    }
    return algorithmParameters;
  }

  /**
   * Initializes this cipher with a key and a source of randomness.
   *
   * @param opmode    the operation mode of this cipher (one of the
   * ENCRYPT_MODE, or DECRYPT_MODE).
   * @param key    the encryption key.
   * @param random the source of randomness.

   */
  protected void engineInit(int opmode,
  			 Key key,
			 SecureRandom random)
    throws InvalidKeyException {
    if (debug != null) {
      Object[] args = { new Integer(opmode), key,
                                 random };
      debug.entry(16384L, debugClassName, strings[3], args);
    }

  // Decryption and unwrapping need the salt, so it cannot be generated here.
  if (opmode == Cipher.DECRYPT_MODE
     || opmode == Cipher.UNWRAP_MODE)
  {
        if (debug != null) {
          debug.text(16384L, debugClassName, strings[3],
                                        strings[6]);
        }
        throw new InvalidKeyException(strings[6]);
  }

    try {
      engineInit(opmode, key, ( AlgorithmParameterSpec)null, random);
    } catch (InvalidAlgorithmParameterException e) {
      if (debug != null) {
        debug.exception(16384L, debugClassName,
                                strings[3], e);
      }
      throw new RuntimeException(e.getMessage());
    }
    if (debug != null) {
      debug.exit(16384L, debugClassName, strings[3]);
    }
  }

  /**
   * Initializes this cipher with a key, a set of algorithm parameters
   * and a source of randomness.
   *
   * @param opmode the operation mode of this cipher (one of the
   * ENCRYPT_MODE, or DECRYPT_MODE).
   * @param key the encryption key.
   * @param params parameters for the algorithm.
   * @param random the source of randomness.
   */
  protected void engineInit(int opmode,
  			 Key key,
			 AlgorithmParameterSpec params,
                                            SecureRandom random)
    throws InvalidKeyException, InvalidAlgorithmParameterException {
    if (debug != null) {
      Object[] o = { new Integer(opmode), key, params, random };
      debug.entry( 16384L, debugClassName, strings[3], o);
    }
  // Decryption and unwrapping need the salt from the parameters.
  if ((opmode == Cipher.DECRYPT_MODE
         || opmode == Cipher.UNWRAP_MODE )
         && (params == null))
      {
        if (debug != null) {
          debug.text(16384L, debugClassName, strings[3], strings[6]);
        }
        throw new InvalidAlgorithmParameterException(strings[6]);
      }


    try {
      if( (key == null)
          || !key.getAlgorithm().toUpperCase().startsWith(strings[1]))
      {
        if (debug != null) {
          debug.text(16384L, debugClassName, strings[3],
                                        strings[0]);
        }
        throw new InvalidKeyException(strings[0]);
      }
      
      if( params == null)
      {
          /* No parameters supplied, so generate 8 random octets for the salt */
          salt = new byte[8];
          random.nextBytes(salt);
      }
      else {
        if (!(params instanceof PBEParameterSpec)) {
          if (debug != null) {
            debug.text(16384L, debugClassName, strings[3],
                                          strings[5]);
          }
          throw new InvalidAlgorithmParameterException(strings[5]);
        }
        salt = ((PBEParameterSpec)params).getSalt();
        if (salt.length != 8) {
          if (debug != null) {
            debug.text(16384L, debugClassName, strings[3],
                                          strings[8]);
          }
          throw new InvalidAlgorithmParameterException(strings[8]);
        }
        iterationCount = ((PBEParameterSpec)params).getIterationCount();
      }

      byte encodedKey[] = key.getEncoded();
      byte salted[] = new byte[ encodedKey.length + salt.length];
      System.arraycopy(encodedKey, 0, salted, 0, encodedKey.length );
      java.util.Arrays.fill( encodedKey, (byte) 0x00);
      System.arraycopy(salt, 0, salted, encodedKey.length , salt.length );

      MessageDigest md5 = null;

      if (Security.getProvider(strings[4])
        == null)
      {
        md5 = MessageDigest.getInstance(strings[2], strings[7]);
      }
      else {
        md5 = MessageDigest.getInstance(strings[2], strings[4]);
      }

      byte digest[] = salted;	      
      for( int i = 0; i < iterationCount; i++){
          md5.update(digest);
          digest = md5.digest();
      }
      java.util.Arrays.fill( salted, (byte) 0x00);

      Key desKey = new DESKey( digest );
      // bytes 8 to 15 of the digest are used for the IV
      IvParameterSpec ivSpec = new IvParameterSpec( digest, 8, 8); 
      cipher.engineInit( opmode, desKey, ivSpec, random);
      
    } catch(NoSuchAlgorithmException e) {
        if (debug != null) {
            debug.exception(16384L, debugClassName, strings[3], e);
        }
        throw new RuntimeException(e.getMessage());
    }
    catch (NoSuchProviderException e2) {
        if (debug != null) {
            debug.exception(16384L, debugClassName, strings[3], e2);
        }
        throw new RuntimeException(e2.getMessage());
    }

    if (debug != null) {
       debug.exit( 16384L, debugClassName, strings[3]);
    }
  }

  /**
   * Initializes this cipher with a key, a set of algorithm parameters
   * and a source of randomness.
   *
   * @param opmode the operation mode of this cipher (one of the
   * ENCRYPT_MODE, or DECRYPT_MODE).
   * @param key the encryption key.
   * @param params parameters for the algorithm.
   * @param random the source of randomness.

   */
  protected void engineInit(int opmode,
                                         Key key,
			 AlgorithmParameters params,
                                         SecureRandom random)
    throws InvalidKeyException, InvalidAlgorithmParameterException {
    if (debug != null) {
      Object[] args = { new Integer(opmode), key, params,
                                   random };
      debug.entry(16384L, debugClassName, strings[3], args);
    }
    PBEParameterSpec pbeParameterSpec = null;
    if (params != null) {
      try {
        pbeParameterSpec = params.getParameterSpec(PBEParameterSpec.class);
      } catch (InvalidParameterSpecException e) {
        if (debug != null)
          debug.text(16384L, debugClassName,
                                       strings[3], strings[22]);
        throw new InvalidAlgorithmParameterException(strings[22]);
      }
    }
    engineInit(opmode, key, pbeParameterSpec, random);
    if (debug != null)
       debug.exit(16384L, debugClassName, strings[3]);
  }

  /**
   * Continues a multiple-part encryption or decryption operation,
   * based on the operation mode of this cipher.
   *
   * @param input the input buffer.
   * @param inputOffset the offset in input where the input
                      starts.
   * @param inputLen the input length.
   * @return the new buffer with the result.

   * @see #engineDoFinal
   */
  protected byte[] engineUpdate(byte[] input, int inputOffset, int inputLen) {
    if (debug != null) {
      Object[] args = { input, new Integer(inputOffset),
                                   new Integer(inputLen) };
      debug.entry(16384L, debugClassName, strings[10], args); }
    byte[] output = cipher.engineUpdate(input, inputOffset, inputLen);
    if (debug != null)
      debug.exit(16384L, debugClassName, strings[10], output);
    return output;
  }

  /**
   * Continues a multiple-part encryption or decryption operation,
   * based on the operation mode of this cipher.
   *
   * @param input the input buffer.
   * @param inputOffset the offset in input where the input
                       starts.
   * @param inputLen the input length.
   * @param output the output buffer.
   * @param outputOffset the offset in output where the result
                       is stored.

   * @return the length of the new data.
   * @see #engineDoFinal
   */
  protected int engineUpdate(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset)
    throws ShortBufferException {
    if (debug != null) {
      Object[] args = { input, new Integer(inputOffset), new Integer(inputLen),
                                   output, new Integer(outputOffset) };
      debug.entry(16384L, debugClassName, strings[10], args);
    }
    int outputLen = cipher.engineUpdate(input, inputOffset, inputLen, output, outputOffset);
    if (debug != null) {
      debug.exit(16384L, debugClassName, strings[10], outputLen);
    }
    return outputLen;
  }

  /**
   * Encrypts or decrypts data in a single-part operation, or finishes a multiple-part,
   * based on the operation mode of this cipher.
   *
   * @param input the input buffer.
   * @param inputOffset the offset in input where the input
                      starts.
   * @param inputLen the input length.

   * @return the new buffer with the result.
   * @see #engineDoFinal
   */
  protected byte[] engineDoFinal(byte[] input, int inputOffset, int inputLen) throws IllegalBlockSizeException,
    BadPaddingException {
    if (debug != null) {
      Object[] args = { input, new Integer(inputOffset), new Integer(inputLen) };
      debug.entry(16384L, debugClassName, strings[9], args);
    }
    byte[] output = cipher.engineDoFinal(input, inputOffset, inputLen);
    if (debug != null)
      debug.exit(16384L, debugClassName, strings[9], output);
    return output;
  }

  /**
   * Encrypts or decrypts data in a single-part operation, or finishes a multiple-part,
   * based on the operation mode of this cipher.
   *
   * @param input the input buffer.
   * @param inputOffset the offset in input where the input
                       starts.
   * @param inputLen the input length.
   * @param output the output buffer.
   * @param outputOffset the offset in output where the result
                       is stored.

   * @return the length of the new data.
   * @see #engineDoFinal
   */
  protected int engineDoFinal(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset)
    throws ShortBufferException, IllegalBlockSizeException, BadPaddingException {
    if (debug != null) {
      Object[] o = { input, new Integer(inputOffset), new Integer(inputLen), output, new Integer(outputOffset) };
      debug.entry(16384L, debugClassName, strings[9], o);
    }
    int outputLen = cipher.engineDoFinal(input, inputOffset, inputLen, output, outputOffset);
        
    if (debug != null) {
      debug.exit(16384L, debugClassName, strings[9], outputLen);
    }
    return outputLen;
  }

  protected int engineGetKeySize(Key key) {
    return cipher. engineGetKeySize( key );
  }
  /**
   * Implements the wrapping of a key under a password
   *
   * @param key key to wrap
   * @return wrapped key in a byte array
   */
  protected byte[] engineWrap (Key key) throws IllegalBlockSizeException,
    InvalidKeyException
    {
    if (debug != null) {
      debug.entry( 16384L, debugClassName, strings[21], key);
    }

    byte[] wrappedKey = null;

    if (null == key)
    {
      InvalidKeyException ike = new InvalidKeyException (strings[16]);
      if (debug != null)
      {
        debug.exception(16384L, debugClassName, 
        strings[21], ike);
      }
      throw ike;
    }
    
    if (key instanceof PublicKey)
    {
      InvalidKeyException ike = new InvalidKeyException (strings[19]);
      if (debug != null)
      {
        debug.exception(16384L, debugClassName,
          strings[21], ike);
      }
      throw ike;
    }

    if (key instanceof PrivateKey)
    {
      InvalidKeyException ike = new InvalidKeyException (strings[15]);
      if (debug != null)
      {
        debug.exception(16384L, debugClassName,
          strings[21], ike);
      }
      throw ike;
    }

    String wrappedKeyFormat = key.getFormat();
    
    if (!strings[17].equalsIgnoreCase (wrappedKeyFormat))
    {
      String warningMsg = strings[20] + wrappedKeyFormat + "";
      InvalidKeyException ike = new InvalidKeyException (warningMsg);
      if (debug != null)
      {
        debug.text(16384L, debugClassName, 
          strings[21], warningMsg);
        debug.exception(16384L, debugClassName, 
           strings[21],
           ike);
        debug.exit( 16384L, debugClassName,  strings[21]);
       }
       throw ike;
    }

    byte encodedKey[] = key.getEncoded();
    // an empty encoding is rejected as well as a missing one
    if( encodedKey == null || encodedKey.length == 0){
       if (debug != null) {
          debug.text(16384L, debugClassName, strings[21],
               strings[18]);
       }

       if (debug != null)
       {
         debug.text(16384L, debugClassName,
           strings [21], strings [18]);
       }
       throw new InvalidKeyException(strings [18]);
    }
    try {
      wrappedKey = engineDoFinal( encodedKey, 0, encodedKey.length );
    }
    catch( BadPaddingException e){
       if (debug != null) {
              debug.exception(16384L, debugClassName, strings[21], e);
        }
    }
    if (debug != null)
      debug.exit(16384L, debugClassName, strings[21], wrappedKey);
    return wrappedKey;
  }
   
   /*** 
  * Unwrap a key that has been wrapped using the 'wrap' method.
  *
  * @param wrappedKey     The bytes of the key to be unwrapped.
  * @param algorithm      The algorithm of the wrapped key.
  * @param wrappedKeyType The type of key, either PUBLIC_KEY,
  * PRIVATE_KEY or SECRET_KEY.
  *
  * @return The unwrapped key as a SecretKey type.
   */  
  protected Key engineUnwrap(byte[] wrappedKey,
                           String algorithm,
                           int    wrappedKeyType)
    throws InvalidKeyException,
           NoSuchAlgorithmException
  {
    if (debug != null) {
        Object[] o = { wrappedKey, algorithm, new Integer(wrappedKeyType)};
        debug.entry( 16384L, debugClassName,  strings [37], o);
    }
    SecretKey securekey = null;

    // Check that the algorithm string is valid
    if ((null == algorithm) || ("".equals (algorithm)))
    {
      NoSuchAlgorithmException nsae =
        new NoSuchAlgorithmException (strings [35]);
     
     if (debug != null)
     {
       debug.exception(16384L, debugClassName, 
           strings [37], nsae);
     }
     throw nsae;
    }

    // 1. Check if the wrapped key is a valid type
    if ((null == wrappedKey) || (0 == wrappedKey.length))
    {
      InvalidKeyException ike =
        new InvalidKeyException (strings [33]);
     
      if (debug != null)
      {
        debug.exception(16384L, debugClassName, 
          strings [37], ike);
      }
      throw ike;
    }

    // 2. Use doFinal to decrypt the data
    byte[] encodedKey = null;

    try
    {
      encodedKey = engineDoFinal (wrappedKey, 0, wrappedKey.length);
    }
    catch (BadPaddingException bpe) {
      if (debug != null) {
        debug.exception(16384L, debugClassName,
                              strings [37], bpe);
      }
      // if padding fails throw InvalidKeyException
      throw new InvalidKeyException();
    }
    catch (IllegalBlockSizeException ibsa) {
      if (debug != null) {
        debug.exception(16384L, debugClassName,
                              strings [37], ibsa);
      }
      throw new InvalidKeyException();
    }

    switch (wrappedKeyType)
    {
      // only secret keys can be unwrapped
      case Cipher.SECRET_KEY:
      {
       // call ConstructKeys method to construct Secret Key
        securekey = ConstructKeys.createSecretKey (encodedKey, algorithm);
         break;
      }

      case Cipher.PUBLIC_KEY:
      {
        IllegalArgumentException iae = new 
          IllegalArgumentException( strings[36]); 
        if (debug != null) {
          debug.exception( 16384L, debugClassName, 
            strings[ 37], iae);
        }
        throw iae;
      }
  
      case Cipher.PRIVATE_KEY:
      {
        IllegalArgumentException iae2 = new
          IllegalArgumentException( strings[34]);
        if (debug != null) {
          debug.exception( 16384L, debugClassName,
            strings[37], iae2);
        }
        throw iae2;
      }
    }
    if (debug != null) {
      debug.exit( 16384L, debugClassName, strings[37], securekey);
    }
      
    return (securekey);
  }


   // Single-character constants have their first character flipped with 0x62.
   private static  char []  stringToChars( String  string ){
		char []  chars =  string.toCharArray () ;

		if (chars.length >= 2)
			return chars;
		if (chars.length == 0)
			return chars;
		chars [0]  = (char) (chars [0] ^ 98) ;
		return chars;
	}

    // Undoes the XOR scrambling of a string constant, cycling through five key values.
    private static String charsToString (  char  chars[] ){
	  for (int index = 0; index < chars.length; index++) {
			int mask;
			switch( index % 5 ){
					case 0: mask = 76; break;
					case 1:   mask =  120; break;
					case 2:  mask  = 100; break;
					case 3: mask = 116; break;
					default:  mask = 98; break;
				}
			chars [index]   = (char) ( chars[index]  ^   mask);
   	}
	  return new String( chars ).intern();
  }
}
