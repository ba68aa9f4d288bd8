package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.security.AlgorithmParameterGenerator;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGeneratorSpi;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.DSAParameterSpec;
import java.security.spec.InvalidParameterSpecException;

public class DSAKeyPairGenerator extends KeyPairGeneratorSpi
{
  /**
   * Instance of DSAParameterSpec
   */
  private DSAParameterSpec paramSpec;

  /**
   * Instance of DSAKeyHWAttributes
   */
  private DSAKeyHWAttributes attributes = null;

  /**
   * random bytes to be used as the label for the key
   */
  private byte[] label;

  /**
   * key size in bits
   **/
  private int keySize = 512;

  /**
   * Instance of SecureRandom
   */
  java.security.SecureRandom random = null;		

  /**
   * Creates a KeyPairGeneratorSpi for DSA.
   */ 
  public DSAKeyPairGenerator()
  {
    if(debug != null) debug.entry(16384L, className, strings[11]);
    if(debug != null) debug.exit(16384L, className, strings[11]);
  }



  /**
   * Standard initialization method of KeyPairGeneratorSpi.
   *
   * @exception InvalidParameterException If the parameters specified are 
   * invalid or unacceptable.
   * @exception InvalidAlgorithmParameterException If the AlgorithmParameterSpec
   * argument is unacceptable for the DSA algorithm.
   */
  @Override
  public void initialize(AlgorithmParameterSpec pset, java.security.SecureRandom rand) throws 
    InvalidAlgorithmParameterException,
    InvalidParameterException
  {
    if(debug != null) debug.entry(16384L, className, strings[1], new Object[] {pset, rand});

    if (pset instanceof DSAHWKeyParameterSpec)
      {
	paramSpec = ((DSAHWKeyParameterSpec) pset).getDSAParamSpec();
	attributes = ((DSAHWKeyParameterSpec) pset).getAttributes();

	label = ((DSAHWKeyParameterSpec) pset).getLabel();
	// Make sure the key size is between 512 and 1024
	keySize = ((DSAHWKeyParameterSpec) pset).getKeySize();
	if ((keySize < 512) || (keySize > 1024) || ((keySize % 64) != 0)) {
	  if(debug != null) debug.text(16384L, className, strings[1], strings[3]);
	  throw new InvalidParameterException(strings[0]);
	}
      } else if (pset instanceof DSAParameterSpec) {
	paramSpec = (DSAParameterSpec) pset;
	attributes = new DSAKeyHWAttributes((byte) 0x0, (byte) 3);
      } else {
	if(debug != null) debug.text(16384L, className, strings[1], strings[2]);
	throw new InvalidAlgorithmParameterException(strings[4]);
      }

    random = rand;
  }

  
  /**
   * Secondary initialization method of KeyPairGeneratorSpi.
   *
   * @param keysize the new key size in bits. An exception is thrown if the
   * new key size is less than 512 or greater than 1024, or if it is not
   * a multiple of 64.
   */
  @Override
  public void initialize(int keysize, java.security.SecureRandom random) 
    throws InvalidParameterException
  {
    if(debug != null) debug.entry(16384L, className, strings[1], new Object[] {keysize, random});

   // Make sure the new key size is between 512 and 1024
    if ((keysize < 512) || (keysize > 1024) || ((keysize % 64) != 0)) {
      if(debug != null) debug.text(16384L, className, strings[1], strings[0]);
      throw new InvalidParameterException(strings[0]);
    }
    this.keySize = keysize;
    this.random = random;
    this.paramSpec = null;
    this.attributes = new DSAKeyHWAttributes((byte) 0x0, (byte) 3);
    this.label = null;
  }

  /**
   * Generates a DSA key pair using the specified parameters. (If none were 
   * specified, defaults will be used.)
   *
   * @return A KeyPair object.
   *
   * @exception InternalError If an exception occurs during generation.
   */
  @Override
  public KeyPair generateKeyPair() throws InternalError
  {
    KeyPairUtils kpu = new KeyPairUtils();
    if(debug != null) debug.entry(16384L, className, strings[13]);

    // Check whether the parameterSpec is null
    if(paramSpec == null) setDefaultParameters();

    if(attributes == null) attributes = new DSAKeyHWAttributes((byte) 0x0, (byte) 3);

    if(random == null) random = new java.security.SecureRandom();

    try {
      kpu.initDsa(paramSpec.getP().bitLength(),random,attributes,label, paramSpec);
    } catch (InvalidParameterException ipe) {
      if(debug != null) debug.exception(16384L, className, strings[13], ipe);
      throw new InternalError(strings[12]);
    }

    KeyPair kp = kpu.importKeyPair(kpu.generateKeyToken(kpu.buildKeyToken((Key) null)));

    if(debug != null) debug.exit(16384L, className, strings[13], kp);
    return kp;
  }
      
  /**
   * Initializes the DSA parameter set if none were specified during initialization.
   *
   */
  private void setDefaultParameters() throws Error
  {
    if(debug != null) debug.entry(8192L, className, strings[8]);
    switch (keySize) {
    case 512:
      paramSpec = new DSAParameterSpec(DSAParameterGenerator.p512,
				       DSAParameterGenerator.q512,
				       DSAParameterGenerator.g512);
      if(debug != null) debug.exit(8192L, className, strings[10]);
      return;
    case 768:
      paramSpec = new DSAParameterSpec(DSAParameterGenerator.p768,
				       DSAParameterGenerator.q768,
				       DSAParameterGenerator.g768);
      if(debug != null) debug.exit(8192L, className, strings[6]);
      return;
    case 1024:
      paramSpec = new DSAParameterSpec(DSAParameterGenerator.p1024,
				       DSAParameterGenerator.q1024,
				       DSAParameterGenerator.g1024);
      if(debug != null) debug.exit(8192L, className, strings[9]);
      return;
    default:

      AlgorithmParameterGenerator parmGen = null;
      
      try {
	parmGen = AlgorithmParameterGenerator.getInstance(strings[5]);
      } catch(NoSuchAlgorithmException ex) {
	if(debug != null) debug.exception(8192L, className, strings[8], ex);
	throw new Error();
      }
      
      parmGen.init(keySize, random);
      AlgorithmParameters parms = parmGen.generateParameters();
      
      try {
	paramSpec = parms.getParameterSpec(DSAParameterSpec.class);
      } catch(InvalidParameterSpecException ex) {
	if(debug != null) debug.exception(8192L, className, strings[8], ex);
	throw new Error();
      }
      if(debug != null) debug.exit(8192L, className, strings[7]);
    }
    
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
    c[0] ^= (char) 93;
    return c;
  }
  private static String xorToString (char[] c) {
    for (int x = 0; x < c.length; x++) {
      int key;
      switch (x % 5) {
      case 0: key = 6; break;
      case 1: key = 29; break;
      case 2: key = 86; break;
      case 3: key = 19; break;
      default: key = 93; break;
      }
      c[x] ^= (char) key;
    }
    return (new String(c)).intern();
  }
  private static final String[] strings;
  static {
    strings = new String[14];
    className = xorToString(xorToChars(""));
    debug = Debug.getInstance(xorToString(xorToChars("")));
    strings[0] = (xorToString(xorToChars("")));
    strings[1] = (xorToString(xorToChars("")));
    strings[2] = (xorToString(xorToChars("")));
    strings[3] = (xorToString(xorToChars("")));
    strings[4] = (xorToString(xorToChars("")));
    strings[5] = (xorToString(xorToChars("")));
    strings[6] = (xorToString(xorToChars("")));
    strings[7] = (xorToString(xorToChars("")));
    strings[8] = (xorToString(xorToChars("")));
    strings[9] = (xorToString(xorToChars("")));
    strings[10] = (xorToString(xorToChars("")));
    strings[11] = (xorToString(xorToChars("")));
    strings[12] = (xorToString(xorToChars("")));
    strings[13] = (xorToString(xorToChars("")));
  }
}
