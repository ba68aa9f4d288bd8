/*
 * Implements a password-based cipher that turns the key's encoded bytes into a password, derives a
 * 24-byte key and an 8-byte IV from it with PKCS12KeyGenerator, and hands all encryption work to a
 * wrapped DESedeCipher. Initialisation must come first: engineInit fills in the salt and iteration
 * count and sets up the delegate. The update, doFinal, wrap and unwrap calls then run through that
 * delegate. engineGetParameters rebuilds the salt and count that were used. Every message and name
 * comes from the static strings table, and tracing runs only when debug is non-null.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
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
import javax.crypto.CipherSpi;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEParameterSpec;

public final class PBEWithSHAAnd3KeyTripleDESCipher
  extends CipherSpi
{
  /**
   * Delegate that does the block-cipher work. Its mode and padding are fixed in the constructor,
   * and engineInit sets its key and IV again on every call.
   */
  protected DESedeCipher cipher;
  /**
   * Null until the first engineInit. While it is null, engineGetParameters returns null.
   */
  protected byte[] salt;
  /**
   * Starts at 10 and is replaced only when a PBEParameterSpec is given. A re-init without
   * parameters keeps whatever count the last spec set.
   */
  protected int iterationCount = 10;
  private static Debug debug;
  private static String debugClassName;
  /**
   * Table of messages and names built by the static initializer, read by index throughout the
   * class.
   */
  private static final String[] strings;
  
  public PBEWithSHAAnd3KeyTripleDESCipher()
    throws NoSuchAlgorithmException, NoSuchPaddingException
  {
    if (debug != null) {
      debug.entry(16384L, debugClassName, strings[22]);
    }
    // The provider is initialised and must accept this class before any delegate is built. If it
    // does not, construction fails with a SecurityException rather than a checked exception.
    IBMJCECCA.initialize();
    if (!IBMJCECCA.isClassVerified(getClass()))
    {
      if (debug != null) {
        debug.text(16384L, debugClassName, strings[22], strings[21]);
      }
      throw new SecurityException(strings[21]);
    }
    cipher = new DESedeCipher();
    
    // The delegate's mode and padding are pinned here to the same table entries that engineSetMode
    // and engineSetPadding accept.
    cipher.engineSetMode(strings[19]);
    
    cipher.engineSetPadding(strings[23]);
    if (debug != null) {
      debug.exit(16384L, debugClassName, strings[22]);
    }
  }
  
  protected void engineSetMode(String mode)
    throws NoSuchAlgorithmException
  {
    if (debug != null) {
      debug.entry(16384L, debugClassName, strings[18], mode);
    }
    // Accepts only null or that one fixed mode, compared case-insensitively. Because the
    // delegate's mode is already set, an accepted value changes nothing.
    if ((mode != null) && (!mode.equalsIgnoreCase(strings[19])))
    {
      if (debug != null) {
        debug.text(16384L, debugClassName, strings[18], strings[20] + mode);
      }
      throw new NoSuchAlgorithmException(strings[20] + mode);
    }
    if (debug != null) {
      debug.exit(16384L, debugClassName, strings[18]);
    }
  }
  
  protected void engineSetPadding(String padding)
    throws NoSuchPaddingException
  {
    if (debug != null) {
      debug.entry(16384L, debugClassName, strings[36], padding);
    }
    // Same rule as engineSetMode: null or the single padding name is accepted and nothing is
    // changed. Any other value throws NoSuchPaddingException.
    if ((padding != null) && (!padding.equalsIgnoreCase(strings[23])))
    {
      if (debug != null) {
        debug.text(16384L, debugClassName, strings[36], strings[37] + padding);
      }
      throw new NoSuchPaddingException(strings[37] + padding);
    }
    if (debug != null) {
      debug.exit(16384L, debugClassName, strings[36]);
    }
  }
  
  protected int engineGetBlockSize()
  {
    if (debug != null) {
      debug.entry(16384L, debugClassName, strings[16]);
    }
    // Block size, output size and IV all come straight from the delegate. The IV is therefore the
    // one derived in the last engineInit.
    int i = cipher.engineGetBlockSize();
    if (debug != null) {
      debug.exit(16384L, debugClassName, strings[16], i);
    }
    return i;
  }
  
  protected int engineGetOutputSize(int inputLen)
  {
    if (debug != null) {
      debug.entry(16384L, debugClassName, strings[15], new Integer(inputLen));
    }
    int i = cipher.engineGetOutputSize(inputLen);
    if (debug != null) {
      debug.exit(16384L, debugClassName, strings[15], i);
    }
    return i;
  }
  
  protected byte[] engineGetIV()
  {
    if (debug != null) {
      debug.entry(16384L, debugClassName, strings[17]);
    }
    byte[] iv = cipher.engineGetIV();
    if (debug != null) {
      debug.exit(16384L, debugClassName, strings[17], iv);
    }
    return iv;
  }
  
  protected AlgorithmParameters engineGetParameters()
  {
    if (debug != null) {
      debug.entry(16384L, debugClassName, strings[31]);
    }
    AlgorithmParameters parameters = null;
    // Before init there is no salt to report, so null is returned. Note that no exit trace is
    // written on this path.
    if (salt == null) {
      return null;
    }
    PBEParameterSpec parameterSpec = new PBEParameterSpec(salt, iterationCount);
    String providerName = strings[32];
    // Uses the provider named in one table entry when it is registered, and otherwise falls back
    // to a second named provider.
    if (Security.getProvider(providerName) == null) {
      providerName = strings[34];
    }
    try
    {
      // A missing algorithm or provider is turned into an unchecked RuntimeException, because this
      // method cannot throw checked exceptions.
      parameters = AlgorithmParameters.getInstance(strings[6], providerName);
    }
    catch (NoSuchAlgorithmException noSuchAlgorithmException)
    {
      if (debug != null) {
        debug.exception(16384L, debugClassName, strings[31], noSuchAlgorithmException);
      }
      throw new RuntimeException(strings[33]);
    }
    catch (NoSuchProviderException noSuchProviderException)
    {
      if (debug != null) {
        debug.exception(16384L, debugClassName, strings[31], noSuchProviderException);
      }
      throw new RuntimeException(strings[33]);
    }
    try
    {
      parameters.init(parameterSpec);
    }
    catch (InvalidParameterSpecException invalidParameterSpecException)
    {
      if (debug != null) {
        debug.exception(16384L, debugClassName, strings[31], invalidParameterSpecException);
      }
      throw new RuntimeException(strings[35]);
    }
    if (debug != null) {
      debug.exit(16384L, debugClassName, strings[31], parameters);
    }
    return parameters;
  }
  
  protected void engineInit(int opmode, Key key, SecureRandom random)
    throws InvalidKeyException
  {
    if (debug != null)
    {
      Object[] args = new Object[] {
        new Integer(opmode), 
        key, random };
      debug.entry(16384L, debugClassName, strings[11], args);
    }
    // Rejects Cipher.DECRYPT_MODE (2) and UNWRAP_MODE (4). Those modes need the salt and count
    // that encrypted the data, and this overload can only supply fresh random ones.
    if ((opmode == 2) || (opmode == 4))
    {
      if (debug != null) {
        debug.text(16384L, debugClassName, strings[11], strings[9]);
      }
      throw new InvalidKeyException(strings[9]);
    }
    try
    {
      // Passing a null spec makes the main overload generate a new random salt. Any parameter
      // error it raises is rethrown unchecked.
      engineInit(opmode, key, (AlgorithmParameterSpec)null, random);
    }
    catch (InvalidAlgorithmParameterException invalidAlgorithmParameterException)
    {
      if (debug != null) {
        debug.exception(16384L, debugClassName, strings[11], invalidAlgorithmParameterException);
      }
      throw new RuntimeException(invalidAlgorithmParameterException.getMessage());
    }
    if (debug != null) {
      debug.exit(16384L, debugClassName, strings[11]);
    }
  }
  
  protected void engineInit(int opmode, Key key, AlgorithmParameterSpec params, SecureRandom random)
    throws InvalidKeyException, InvalidAlgorithmParameterException
  {
    if (debug != null)
    {
      Object[] args = new Object[] {
        new Integer(opmode), 
        key, params, 
        random };
      debug.entry(16384L, debugClassName, strings[5], args);
    }
    // Decryption with no spec is refused because a random salt would derive a key that cannot
    // match the ciphertext. Unwrap mode with a null spec is not stopped here.
    if ((opmode == 2) && (params == null))
    {
      if (debug != null) {
        debug.text(16384L, debugClassName, strings[5], strings[9]);
      }
      throw new InvalidAlgorithmParameterException(strings[9]);
    }
    try
    {
      // The key's algorithm name, upper-cased, must start with the same table entry that
      // engineGetParameters uses as its AlgorithmParameters name. A null key is rejected the same
      // way.
      if ((key == null) || (!key.getAlgorithm().toUpperCase().startsWith(strings[6])))
      {
        if (debug != null) {
          debug.text(16384L, debugClassName, strings[5], strings[8]);
        }
        throw new InvalidKeyException(strings[8]);
      }
      byte[] encoded = key.getEncoded();
      // With no spec, a fresh 20-byte salt is drawn from random and iterationCount keeps its
      // current value. With a spec, both salt and count are taken from it.
      if (params == null)
      {
        salt = new byte[20];
        random.nextBytes(salt);
      }
      else
      {
        // Any spec type other than PBEParameterSpec is rejected before any state changes. The salt
        // already set from an earlier init stays as it was.
        if (!(params instanceof PBEParameterSpec))
        {
          if (debug != null) {
            debug.text(16384L, debugClassName, strings[5], strings[10]);
          }
          throw new InvalidAlgorithmParameterException(strings[10]);
        }
        salt = ((PBEParameterSpec)params).getSalt();
        iterationCount = ((PBEParameterSpec)params).getIterationCount();
      }
      // Purpose byte 1 asks PKCS12KeyGenerator for key material. Purpose 2, used below, asks for
      // IV bytes from the same password, salt and count.
      byte keyPurpose = 1;
      String algorithm = strings[7];
      // password bytes are taken as 7-bit characters
      char[] password = new char[encoded.length];
      // Each byte keeps only its low seven bits. For example, 0xC1 becomes 0x41, which is 'A'.
      for (int i = 0; i < password.length; i++) {
        password[i] = ((char)(encoded[i] & 0x7F));
      }
      // The encoded key copy is zeroed as soon as the password array holds its content.
      Arrays.fill(encoded, (byte)0);
      // Asks for 24 bytes, matching the three 8-byte parts of a DESede key, which the derived
      // bytes then build.
      byte[] keyBytes = PKCS12KeyGenerator.deriveKey(keyPurpose, algorithm, password, salt, iterationCount, 24);
      DESedeKey desedeKey = new DESedeKey(keyBytes);
      
      byte[] ivBytes = PKCS12KeyGenerator.deriveKey((byte) 2, algorithm, password, salt, iterationCount, 8);
      
      // The password is blanked only after both derivations, because the IV derivation still needs
      // it.
      Arrays.fill(password, ' ');
      IvParameterSpec ivSpec = new IvParameterSpec(ivBytes, 0, 8);
      
      // The delegate receives the same opmode and random. From here on, update and doFinal use the
      // derived key and IV.
      cipher.engineInit(opmode, desedeKey, ivSpec, random);
    }
    catch (NoSuchAlgorithmException noSuchAlgorithmException)
    {
      if (debug != null) {
        debug.exception(16384L, debugClassName, strings[5], noSuchAlgorithmException);
      }
      // A failure inside key derivation surfaces to callers as an InvalidKeyException carrying the
      // original exception's text.
      throw new InvalidKeyException(noSuchAlgorithmException.toString());
    }
    if (debug != null) {
      debug.exit(16384L, debugClassName, strings[5]);
    }
  }
  
  protected void engineInit(int opmode, Key key, AlgorithmParameters params, SecureRandom random)
    throws InvalidKeyException, InvalidAlgorithmParameterException
  {
    PBEParameterSpec parameterSpec = null;
    if (debug != null)
    {
      Object[] args = new Object[] {
        new Integer(opmode), 
        key, params, 
        random };
      debug.entry(16384L, debugClassName, strings[11], args);
    }
    // Parameters that cannot yield a PBEParameterSpec become InvalidAlgorithmParameterException.
    // Null parameters pass a null spec on, and decrypt mode then rejects that.
    if (params != null) {
      try
      {
        parameterSpec = params.getParameterSpec(PBEParameterSpec.class);
      }
      catch (InvalidParameterSpecException invalidParameterSpecException)
      {
        if (debug != null) {
          debug.exception(16384L, debugClassName, strings[11], invalidParameterSpecException);
        }
        throw new InvalidAlgorithmParameterException(strings[12]);
      }
    }
    engineInit(opmode, key, parameterSpec, random);
    if (debug != null) {
      debug.exit(16384L, debugClassName, strings[11]);
    }
  }
  
  protected byte[] engineUpdate(byte[] inBuff, int inOffset, int inLen)
  {
    if (debug != null)
    {
      Object[] args = new Object[] {
        inBuff, 
        new Integer(inOffset), new Integer(inLen) };
      debug.entry(16384L, debugClassName, strings[14], args);
    }
    // The update and doFinal overloads forward unchanged to the delegate, which holds all
    // buffering and chaining state between calls.
    byte[] result = cipher.engineUpdate(inBuff, inOffset, inLen);
    if (debug != null) {
      debug.exit(16384L, debugClassName, strings[14], result);
    }
    return result;
  }
  
  protected int engineUpdate(byte[] inBuff, int inOffset, int inLen, byte[] outBuff, int outOffset)
    throws ShortBufferException
  {
    if (debug != null)
    {
      Object[] args = new Object[] {
        inBuff, 
        new Integer(inOffset), new Integer(inLen), outBuff, 
        new Integer(outOffset) };
      debug.entry(16384L, debugClassName, strings[14], args);
    }
    int result = cipher.engineUpdate(inBuff, inOffset, inLen, outBuff, outOffset);
    if (debug != null) {
      debug.exit(16384L, debugClassName, strings[14], result);
    }
    return result;
  }
  
  protected byte[] engineDoFinal(byte[] inBuff, int inOffset, int inLen)
    throws IllegalBlockSizeException, BadPaddingException
  {
    if (debug != null)
    {
      Object[] args = new Object[] {
        inBuff, 
        new Integer(inOffset), new Integer(inLen) };
      debug.entry(16384L, debugClassName, strings[13], args);
    }
    byte[] result = cipher.engineDoFinal(inBuff, inOffset, inLen);
    if (debug != null) {
      debug.exit(16384L, debugClassName, strings[13], result);
    }
    return result;
  }
  
  protected int engineDoFinal(byte[] inBuff, int inOffset, int inLen, byte[] outBuff, int outOffset)
    throws ShortBufferException, IllegalBlockSizeException, BadPaddingException
  {
    if (debug != null)
    {
      Object[] args = new Object[] {
        inBuff, 
        new Integer(inOffset), new Integer(inLen), outBuff, 
        new Integer(outOffset) };
      debug.entry(16384L, debugClassName, strings[13], args);
    }
    int result = cipher.engineDoFinal(inBuff, inOffset, inLen, outBuff, outOffset);
    if (debug != null) {
      debug.exit(16384L, debugClassName, strings[13], result);
    }
    return result;
  }
  
  protected int engineGetKeySize(Key key)
  {
    // Key size is whatever the delegate reports for the given key, without a trace.
    return cipher.engineGetKeySize(key);
  }
  
  protected byte[] engineWrap(Key key)
    throws IllegalBlockSizeException, InvalidKeyException
  {
    if (debug != null) {
      debug.entry(16384L, debugClassName, strings[29], key);
    }
    byte[] wrapped = null;
    InvalidKeyException invalidKeyException;
    // Null keys, public keys and private keys are each refused with their own message, so only
    // other key kinds, such as secret keys, reach encryption.
    if (null == key)
    {
      invalidKeyException = new InvalidKeyException(strings[24]);
      if (debug != null) {
        debug.exception(16384L, debugClassName, strings[29], invalidKeyException);
      }
      throw invalidKeyException;
    }
    if ((key instanceof PublicKey))
    {
      invalidKeyException = new InvalidKeyException(strings[27]);
      if (debug != null) {
        debug.exception(16384L, debugClassName, strings[29], invalidKeyException);
      }
      throw invalidKeyException;
    }
    if ((key instanceof PrivateKey))
    {
      invalidKeyException = new InvalidKeyException(strings[30]);
      if (debug != null) {
        debug.exception(16384L, debugClassName, strings[29], invalidKeyException);
      }
      throw invalidKeyException;
    }
    try
    {
      String format = key.getFormat();
      // The key format must equal one fixed table entry, ignoring case. A null format also fails
      // this check and appears in the message.
      if (!strings[25].equalsIgnoreCase(format))
      {
        String message = strings[28] + format + "";
        InvalidKeyException formatException = new InvalidKeyException(message);
        if (debug != null)
        {
          debug.text(16384L, debugClassName, strings[29], message);
          debug.exception(16384L, debugClassName, strings[29], formatException);
          debug.exit(16384L, debugClassName, strings[29]);
        }
        throw formatException;
      }
      byte[] encoded = key.getEncoded();
      if ((encoded == null) || (encoded.length == 0))
      {
        if (debug != null) {
          debug.text(16384L, debugClassName, strings[29], strings[26]);
        }
        throw new InvalidKeyException(strings[26]);
      }
      // The wrapped bytes are the key's encoding run through this cipher's own engineDoFinal, so
      // the cipher must already be initialised. If a BadPaddingException is caught, wrapped stays
      // null and null is returned.
      wrapped = engineDoFinal(encoded, 0, encoded.length);
    }
    catch (BadPaddingException badPaddingException)
    {
      if (debug != null) {
        debug.exception(16384L, debugClassName, strings[29], badPaddingException);
      }
    }
    if (debug != null) {
      debug.exit(16384L, debugClassName, strings[29], wrapped);
    }
    return wrapped;
  }
  
  protected Key engineUnwrap(byte[] wrappedKey, String wrappedKeyAlgorithm, int wrappedKeyType)
    throws InvalidKeyException, NoSuchAlgorithmException
  {
    SecretKey secretKey = null;
    if (debug != null)
    {
      Object[] args = new Object[] {
        wrappedKey, 
        wrappedKeyAlgorithm, 
        new Integer(wrappedKeyType) };
      debug.entry(16384L, debugClassName, strings[4], args);
    }
    // The algorithm name is checked before the key bytes. A null or empty name throws
    // NoSuchAlgorithmException even when wrappedKey is also bad.
    if ((null == wrappedKeyAlgorithm) || ("".equals(wrappedKeyAlgorithm)))
    {
      NoSuchAlgorithmException noSuchAlgorithmException = new NoSuchAlgorithmException(strings[2]);
      if (debug != null) {
        debug.exception(16384L, debugClassName, strings[4], noSuchAlgorithmException);
      }
      throw noSuchAlgorithmException;
    }
    if ((null == wrappedKey) || (0 == wrappedKey.length))
    {
      InvalidKeyException invalidKeyException = new InvalidKeyException(strings[0]);
      if (debug != null) {
        debug.exception(16384L, debugClassName, strings[4], invalidKeyException);
      }
      throw invalidKeyException;
    }
    byte[] unwrapped = null;
    IllegalArgumentException illegalArgumentException;
    try
    {
      // Decryption runs through this cipher's own engineDoFinal. Padding and block-size failures
      // are both reported as an InvalidKeyException with no message.
      unwrapped = engineDoFinal(wrappedKey, 0, wrappedKey.length);
    }
    catch (BadPaddingException badPaddingException)
    {
      if (debug != null) {
        debug.exception(16384L, debugClassName, strings[4], badPaddingException);
      }
      throw new InvalidKeyException();
    }
    catch (IllegalBlockSizeException illegalBlockSizeException)
    {
      if (debug != null) {
        debug.exception(16384L, debugClassName, strings[4], illegalBlockSizeException);
      }
      throw new InvalidKeyException();
    }
    // Uses the Cipher key-type constants: 2 (PRIVATE_KEY) and 1 (PUBLIC_KEY) are refused after
    // decryption, and 3 (SECRET_KEY) builds a key. Any other value returns null.
    switch (wrappedKeyType)
    {
    case 2: 
      illegalArgumentException = new IllegalArgumentException(strings[1]);
      if (debug != null) {
        debug.exception(16384L, debugClassName, strings[4], illegalArgumentException);
      }
      throw illegalArgumentException;
    case 1: 
      illegalArgumentException = new IllegalArgumentException(strings[3]);
      if (debug != null) {
        debug.exception(16384L, debugClassName, strings[4], illegalArgumentException);
      }
      throw illegalArgumentException;
    case 3: 
      secretKey = ConstructKeys.createSecretKey(unwrapped, wrappedKeyAlgorithm);
    }
    if (debug != null) {
      debug.exit(16384L, debugClassName, strings[4], secretKey);
    }
    return secretKey;
  }
  
  // decodes the masked message table and debug settings
  static
  {
    // Each entry is unmasked once at class load, and the table must be filled before debug is set.
    // The two extra values select the debug instance and the class name that every trace uses.
    String[] decoded = new String[38];
    decoded[0] = decode(prepare(""));
    decoded[1] = decode(prepare(""));
    decoded[2] = decode(prepare(""));
    decoded[3] = decode(prepare(""));
    decoded[4] = decode(prepare(""));
    decoded[5] = decode(prepare(""));
    decoded[6] = decode(prepare(""));
    decoded[7] = decode(prepare(""));
    decoded[8] = decode(prepare(""));
    decoded[9] = decode(prepare(""));
    decoded[10] = decode(prepare(""));
    decoded[11] = decode(prepare(""));
    decoded[12] = decode(prepare(""));
    decoded[13] = decode(prepare(""));
    decoded[14] = decode(prepare(""));
    decoded[15] = decode(prepare(""));
    decoded[16] = decode(prepare(""));
    decoded[17] = decode(prepare(""));
    decoded[18] = decode(prepare(""));
    decoded[19] = decode(prepare(""));
    decoded[20] = decode(prepare(""));
    decoded[21] = decode(prepare(""));
    decoded[22] = decode(prepare(""));
    decoded[23] = decode(prepare(""));
    decoded[24] = decode(prepare(""));
    decoded[25] = decode(prepare(""));
    decoded[26] = decode(prepare(""));
    decoded[27] = decode(prepare(""));
    decoded[28] = decode(prepare(""));
    decoded[29] = decode(prepare(""));
    decoded[30] = decode(prepare(""));
    decoded[31] = decode(prepare(""));
    decoded[32] = decode(prepare(""));
    decoded[33] = decode(prepare(""));
    decoded[34] = decode(prepare(""));
    decoded[35] = decode(prepare(""));
    decoded[36] = decode(prepare(""));
    decoded[37] = decode(prepare(""));
    strings = decoded;
    debug = Debug.getInstance(decode(prepare("")));
    debugClassName = decode(prepare(""));
  }
  
  // unmasks every character with a repeating five-value key
  private static String decode(char[] chars)
  {
    // Changes chars in place, choosing the mask by position modulo 5. For example, the character
    // at index 7 uses the mask for 7 % 5 = 2.
    for (int i = 0; i < chars.length; i++) {
      int mask;
      switch (i % 5)
      {
      case 0: 
        mask = 85;
        break;
      case 1: 
        mask = 1;
        break;
      case 2: 
        mask = 47;
        break;
      case 3: 
        mask = 38;
        break;
      default: 
        mask = 103;
      }
      chars[i] = ((char)(chars[i] ^ mask));
    }
    // Interning lets equal table entries share one String instance.
    return new String(chars).intern();
  }
  
  // single-character values carry an extra mask on their only character
  private static char[] prepare(String value)
  {
    char[] chars = value.toCharArray();
    // Only arrays of length 1 get the extra mask here. Empty arrays pass through untouched, and
    // longer arrays rely on decode alone.
    if (chars.length < 2)
    {
      if (chars.length != 0)
      {
        chars[0] = ((char)(chars[0] ^ 0x67));
      }
    }
    return chars;
  }
}
