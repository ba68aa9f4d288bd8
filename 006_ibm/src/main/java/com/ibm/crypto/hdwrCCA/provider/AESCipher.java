/*
 * Provides a JCE CipherSpi over 16-byte blocks whose block work is done by a JCEHdwrUtils helper,
 * using a key handle imported when the cipher is initialised. engineSetMode picks ECB, CBC or CFB
 * and wraps an UnsupportedModeCipher in a matching mode object, and engineSetPadding picks
 * PkcsPadding or no padding. One of the engineInit overloads must run before any update or final
 * call, since it sets the direction, the IV and the key handle. engineUpdate sends whole blocks to
 * the helper and keeps leftover bytes in keyBuffer; engineDoFinal pads or unpads, flushes what is
 * left and resets the buffered state. Key wrapping and unwrapping reuse engineDoFinal on the key's
 * encoded bytes.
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
import java.security.Security;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherSpi;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.IvParameterSpec;

/**
 * No method synchronizes, and every update, final and init call changes the buffer, direction and
 * key-handle fields, so an instance carries one operation at a time.
 */
public final class AESCipher
  extends CipherSpi
{
  /**
   * Despite its name, this holds input bytes that have not yet filled a whole block between
   * engineUpdate calls. Each constructor gives it 32 bytes, and every leftover must fit: at most
   * 15 bytes when encrypting, and at most 31 when decrypting with padding, because then a final
   * block is also held back.
   */
  private byte[] keyBuffer = null;
  /**
   * Both constructors set this to 16. The branches that test for a value other than 16, and the
   * lastBlockRemainder bookkeeping inside them, only take effect if it is changed.
   */
  private int blockSize = 0;
  /**
   * Number of valid bytes at the front of keyBuffer. Every engineInit zeroes it, and so does the
   * end of engineDoFinal.
   */
  private int bufferedCount = 0;
  /**
   * Bytes left until the next 16-byte boundary of the data handled so far; 16 means the data sits
   * on a boundary. engineInit and engineDoFinal reset it to 16, and engineDoFinal recomputes it
   * when there is no padding in order to reject totals that are not whole blocks.
   */
  private int lastBlockRemainder = 16;
  /**
   * null when the padding name strings[51] was chosen. Every pad and unpad branch below depends on
   * whether this is null.
   */
  private Padding padding = null;
  /**
   * Mode object that engineSetMode builds around baseCipher. For any mode other than ECB it is
   * cast to FeedbackCipher to read or reset the IV.
   */
  private SymmetricCipher cipher = null;
  /**
   * Holds 0, 1 or 2 as set by engineSetMode. It is also passed to the helper's encrypt and decrypt
   * calls.
   */
  protected int modeId;
  /**
   * True after an init with opmode 2 or 4 (Cipher.DECRYPT_MODE or Cipher.UNWRAP_MODE); false for
   * any other opmode.
   */
  private boolean decrypting = false;
  /**
   * The methods compare modeId with the literals 0, 1 and 2 rather than these names, so the values
   * must stay in step with those comparisons.
   */
  protected static final int MODE_CBC = 1;
  protected static final int MODE_ECB = 0;
  protected static final int MODE_CFB = 2;
  /**
   * Set during each engineInit when key.getFormat() equals strings[16], ignoring case. While this
   * or keyFormatB is set, baseCipher.init(key) is skipped.
   */
  private boolean keyFormatA = false;
  /**
   * Set when key.getFormat() equals strings[13], ignoring case. A key of this kind is accepted
   * only in ECB or CBC mode.
   */
  private boolean keyFormatB = false;
  /**
   * The value hdwrUtils.importKey returned at the last engineInit. It is handed to every encrypt
   * and decrypt call on the helper.
   */
  private byte[] keyHandle = null;
  /**
   * Every engineInit creates a new helper, so nothing held inside the previous helper carries over
   * to the new operation.
   */
  private JCEHdwrUtils hdwrUtils;
  private static final int DEFAULT_BLOCK_SIZE = 16;
  /**
   * Created by createKeyHandle and passed to each mode object that engineSetMode builds. It gets
   * the key only when neither key-format flag is set.
   */
  protected UnsupportedModeCipher baseCipher;
  /**
   * When this is null, tracing is off: every debug call in the class is guarded by a null check.
   */
  private static Debug debug;
  private static String debugClassName;
  /**
   * Table of texts filled by the static initializer and read by index everywhere. It holds
   * exception messages, trace method names, mode and padding names, and the algorithm and provider
   * names passed to library lookups.
   */
  private static final String[] strings;
  
  /**
   * Sets up the default mode strings[0], which engineSetMode matches as ECB, and the default
   * padding strings[2], which engineSetPadding maps to PkcsPadding. A NoSuchAlgorithmException or
   * NoSuchPaddingException from those defaults is only traced, not rethrown.
   */
  public AESCipher()
  {
    if (debug != null) {
      debug.entry(16384L, debugClassName, strings[1]);
    }
    // The verification check runs after IBMJCECCA.initialize(). If it fails, a SecurityException
    // stops construction before any field is set.
    IBMJCECCA.initialize();
    if (!IBMJCECCA.isClassVerified(getClass())){
      SecurityException securityException = new SecurityException(strings[3]);
      if (debug != null)
      {
        debug.text(16384L, debugClassName, strings[1], strings[3]);
        
        debug.exception(16384L, debugClassName, strings[1], securityException);
        debug.exit(16384L, debugClassName, strings[1]);
      }
      throw securityException;
    }
    try
    {
      // createKeyHandle has to run before engineSetMode, because engineSetMode hands baseCipher to
      // the new mode object. In the other order the mode object would receive a null base cipher.
      createKeyHandle();
      this.blockSize = 16;
      
      this.keyBuffer = new byte[32];
      engineSetMode(strings[0]);
      engineSetPadding(strings[2]);
    }
    catch (NoSuchAlgorithmException noSuchAlgorithmException)
    {
      if (debug != null) {
        debug.exception(16384L, debugClassName, strings[1], noSuchAlgorithmException);
      }
    }
    catch (NoSuchPaddingException noSuchPaddingException)
    {
      if (debug != null) {
        debug.exception(16384L, debugClassName, strings[1], noSuchPaddingException);
      }
    }
    if (debug != null) {
      debug.exit(16384L, debugClassName, strings[1]);
    }
  }
  
  /**
   * Same setup, with the mode and padding chosen by the caller. Unlike the no-argument
   * constructor, an unknown mode or padding name reaches the caller as an exception.
   */
  public AESCipher(String mode, String paddingScheme)
    throws NoSuchAlgorithmException, NoSuchPaddingException
  {
    if (debug != null) {
      debug.entry(16384L, debugClassName, strings[1], mode, paddingScheme);
    }
    IBMJCECCA.initialize();
    if (!IBMJCECCA.isClassVerified(getClass())) {
      SecurityException securityException = new SecurityException(strings[3]);
      if (debug != null)
      {
        
        debug.text(16384L, debugClassName, strings[1], strings[3]);
        
        debug.exception(16384L, debugClassName, strings[1], securityException);
        debug.exit(16384L, debugClassName, strings[1]);
      }
      throw securityException;
    }
    // The same order applies here: baseCipher must exist before engineSetMode wires it into the
    // mode object.
    createKeyHandle();
    this.blockSize = 16;
    this.keyBuffer = new byte[32];
    engineSetMode(mode);
    engineSetPadding(paddingScheme);
    if (debug != null) {
      debug.exit(16384L, debugClassName, strings[1]);
    }
  }
  
  /**
   * Despite its name, this only replaces baseCipher with a fresh UnsupportedModeCipher. The key
   * handle used for encryption comes from importKey inside engineInit.
   */
  protected void createKeyHandle()
  {
    if (debug != null) {
      debug.entry(16384L, debugClassName, strings[48]);
    }
    this.baseCipher = new UnsupportedModeCipher();
    if (debug != null) {
      debug.exit(16384L, debugClassName, strings[48]);
    }
  }
  
  /**
   * Upper-cases the name and compares it with three table entries: strings[33] selects modeId 1,
   * strings[0] selects modeId 0 and strings[34] selects modeId 2. Every call builds a new mode
   * object, so any IV held by the old one is dropped. A null or unknown name throws
   * NoSuchAlgorithmException and leaves modeId and cipher as they were.
   */
  @Override
  protected void engineSetMode(String mode)
    throws NoSuchAlgorithmException
  {
    if (debug != null) {
      debug.entry(16384L, debugClassName, strings[35], mode);
    }
    if (mode == null)
    {
      NoSuchAlgorithmException exception = new NoSuchAlgorithmException(strings[39]);
      if (debug != null)
      {
        
        debug.text(16384L, debugClassName, strings[35], strings[39]);
        
        debug.exception(16384L, debugClassName, strings[35], exception);
        debug.exit(16384L, debugClassName, strings[35]);
      }
      throw exception;
    }
    String upperMode = mode.toUpperCase();
    if (upperMode.equals(strings[33]))
    {
      this.modeId = 1;
      CipherBlockChaining cbcCipher = new CipherBlockChaining();
      cbcCipher.setCipher(this.baseCipher);
      this.cipher = cbcCipher;
      if (debug != null) {
        debug.exit(16384L, debugClassName, strings[36]);
      }
    }
    else if (upperMode.equals(strings[0]))
    {
      this.modeId = 0;
      BlockwiseCipher ecbCipher = new BlockwiseCipher();
      ecbCipher.setCipher(this.baseCipher);
      this.cipher = ecbCipher;
      if (debug != null) {
        debug.exit(16384L, debugClassName, strings[40]);
      }
    }
    else if (upperMode.equals(strings[34]))
    {
      this.modeId = 2;
      // CfbCipher gets the base cipher through initCipher, whereas the other two mode objects use
      // setCipher.
      CfbCipher cfbCipher = new CfbCipher();
      cfbCipher.initCipher(this.baseCipher);
      this.cipher = cfbCipher;
      if (debug != null) {
        debug.exit(16384L, debugClassName, strings[38]);
      }
    }
    else
    {
      NoSuchAlgorithmException exception = new NoSuchAlgorithmException(strings[37]);
      if (debug != null)
      {
        
        debug.text(16384L, debugClassName, strings[35], strings[37]);
        
        debug.exception(16384L, debugClassName, strings[35], exception);
        debug.exit(16384L, debugClassName, strings[35]);
      }
      throw exception;
    }
  }
  
  /**
   * Names are matched ignoring case. strings[2] installs a PkcsPadding built for 16-byte blocks,
   * and strings[51] clears the padding. Null or any other name throws NoSuchPaddingException and
   * keeps the previous padding.
   */
  @Override
  protected void engineSetPadding(String paddingScheme)
    throws NoSuchPaddingException
  {
    if (debug != null) {
      debug.entry(16384L, debugClassName, strings[50], paddingScheme);
    }
    if (paddingScheme == null)
    {
      NoSuchPaddingException exception = new NoSuchPaddingException(strings[53]);
      if (debug != null)
      {
        
        debug.text(16384L, debugClassName, strings[50], strings[53]);
        
        debug.exception(16384L, debugClassName, strings[50], exception);
        debug.exit(16384L, debugClassName, strings[50]);
      }
      throw exception;
    }
    if (paddingScheme.equalsIgnoreCase(strings[2]))
    {
      this.padding = new PkcsPadding(16);
      if (debug != null) {
        debug.exit(16384L, debugClassName, strings[55]);
      }
    }
    else if (paddingScheme.equalsIgnoreCase(strings[51]))
    {
      this.padding = null;
    }
    else
    {
      NoSuchPaddingException exception = new NoSuchPaddingException(strings[54] + paddingScheme + strings[49]);
      if (debug != null)
      {
        
        debug.text(16384L, debugClassName, strings[50], strings[54] + paddingScheme + strings[49]);
        
        debug.exception(16384L, debugClassName, strings[50], exception);
        debug.exit(16384L, debugClassName, strings[50]);
      }
      throw exception;
    }
    if (debug != null) {
      debug.exit(16384L, debugClassName, strings[52], this.padding);
    }
  }
  
  /**
   * Always 16, whatever the mode or the blockSize field holds.
   */
  @Override
  protected int engineGetBlockSize()
  {
    if (debug != null)
    {
      debug.entry(16384L, debugClassName, strings[64]);
      debug.exit(16384L, debugClassName, strings[64], 16);
    }
    return 16;
  }
  
  /**
   * Adds the bytes already buffered to inputLen. Without padding, or when decrypting, that total
   * is returned as it is; encrypting with padding adds padLength for the total. For example, 5
   * buffered bytes and an inputLen of 20 give 25, plus whatever padLength(25) reports. The array
   * forms of engineUpdate and engineDoFinal size their scratch buffers with this value.
   */
  @Override
  protected int engineGetOutputSize(int inputLen)
  {
    if (debug != null) {
      debug.entry(16384L, debugClassName, strings[69], new Integer(inputLen));
    }
    inputLen = this.bufferedCount + inputLen;
    if (this.padding == null)
    {
      if (debug != null) {
        debug.exit(16384L, debugClassName, strings[71], inputLen);
      }
      return inputLen;
    }
    if (this.decrypting)
    {
      if (debug != null) {
        debug.exit(16384L, debugClassName, strings[73], inputLen);
      }
      return inputLen;
    }
    // Reached only when blockSize is not 16. Within the partly filled block, lastBlockRemainder
    // bytes still fit; a larger total is rounded up past the following 16-byte boundaries.
    if (this.blockSize != 16)
    {
      if (inputLen < this.lastBlockRemainder)
      {
        if (debug != null) {
          debug.exit(16384L, debugClassName, strings[70], this.lastBlockRemainder);
        }
        return this.lastBlockRemainder;
      }
      if (debug != null) {
        debug.exit(16384L, debugClassName, strings[72], inputLen + 16 - (inputLen - this.lastBlockRemainder) % 16);
      }
      
      return inputLen + 16 - (inputLen - this.lastBlockRemainder) % 16;
    }
    if (debug != null) {
      debug.exit(16384L, debugClassName, strings[68], inputLen + this.padding.padLength(inputLen));
    }
    
    return inputLen + this.padding.padLength(inputLen);
  }
  
  /**
   * ECB has no IV, so null is returned. Other modes read the IV from the mode object, which relies
   * on that object being a FeedbackCipher.
   */
  @Override
  protected byte[] engineGetIV()
  {
    if (debug != null) {
      debug.entry(16384L, debugClassName, strings[75]);
    }
    if (this.modeId == 0)
    {
      if (debug != null) {
        debug.exit(16384L, debugClassName, strings[76], null);
      }
      return null;
    }
    if (debug != null) {
      debug.exit(16384L, debugClassName, strings[74], ((FeedbackCipher)this.cipher).getIV());
    }
    return ((FeedbackCipher)this.cipher).getIV();
  }
  
  /**
   * Checks the key, its format flags and the mode, sets the direction and clears buffered state.
   * It then initialises the mode object and imports the key, together with the mode object's IV,
   * into a new JCEHdwrUtils. Because this overload supplies no IV, decrypting or unwrapping
   * (opmode 2 or 4) is allowed only in ECB. Encrypting in another mode draws a random 16-byte IV
   * from random, or calls cipher.init(key) with no IV when random is null.
   */
  @Override
  protected void engineInit(int opmode, Key key, java.security.SecureRandom random)
    throws InvalidKeyException
  {
    if (debug != null)
    {
      Object[] args = { new Integer(opmode), key, random };
      
      debug.entry(16384L, debugClassName, strings[15], args);
    }
    if (key == null)
    {
      InvalidKeyException exception = new InvalidKeyException(strings[12]);
      if (debug != null)
      {
        
        debug.text(16384L, debugClassName, strings[19], strings[12]);
        
        debug.exception(16384L, debugClassName, strings[19], exception);
        debug.exit(16384L, debugClassName, strings[19]);
      }
      throw exception;
    }
    // Only the format string decides the flags; a key whose format matches neither entry clears
    // both flags, and baseCipher is then given the key directly.
    if (key.getFormat().equalsIgnoreCase(strings[16]))
    {
      this.keyFormatB = false;
      this.keyFormatA = true;
    }
    else if (key.getFormat().equalsIgnoreCase(strings[13]))
    {
      this.keyFormatB = true;
      this.keyFormatA = false;
    }
    else
    {
      this.keyFormatB = false;
      this.keyFormatA = false;
    }
    // A keyFormatA key is refused only when modeId is outside 0, 1 and 2. A keyFormatB key is
    // refused in any mode except ECB and CBC, so CFB with such a key throws InvalidKeyException.
    if ((this.modeId != 1) && (this.modeId != 0) && (this.modeId != 2) && (this.keyFormatA))
    {
      InvalidKeyException exception = new InvalidKeyException(strings[10]);
      if (debug != null)
      {
        
        debug.text(16384L, debugClassName, strings[19], strings[10]);
        
        debug.exception(16384L, debugClassName, strings[19], exception);
        debug.exit(16384L, debugClassName, strings[19]);
      }
      throw exception;
    }
    if ((this.modeId != 1) && (this.modeId != 0) && (this.keyFormatB))
    {
      InvalidKeyException exception = new InvalidKeyException(strings[17]);
      if (debug != null)
      {
        
        debug.text(16384L, debugClassName, strings[19], strings[17]);
        
        debug.exception(16384L, debugClassName, strings[19], exception);
        debug.exit(16384L, debugClassName, strings[19]);
      }
      throw exception;
    }
    // In a mode other than ECB, decryption needs the IV used for encryption, and this overload has
    // no way to receive it.
    if ((opmode == 2) || (opmode == 4))
    {
      if (this.modeId != 0)
      {
        InvalidKeyException exception = new InvalidKeyException(strings[14]);
        if (debug != null)
        {
          
          debug.text(16384L, debugClassName, strings[19], strings[14]);
          
          debug.exception(16384L, debugClassName, strings[19], exception);
          debug.exit(16384L, debugClassName, strings[19]);
        }
        throw exception;
      }
      this.decrypting = true;
    }
    else
    {
      this.decrypting = false;
    }
    // Resetting here throws away any bytes left over from an unfinished earlier operation.
    this.bufferedCount = 0;
    this.lastBlockRemainder = 16;
    // This overload may declare only InvalidKeyException, so an InvalidAlgorithmParameterException
    // from the mode object's init is rethrown wrapped in one.
    if ((this.modeId != 0) && (random != null))
    {
      byte[] iv = new byte[16];
      random.nextBytes(iv);
      IvParameterSpec ivSpec = new IvParameterSpec(iv);
      try
      {
        this.cipher.init(key, ivSpec);
        if ((!this.keyFormatA) && (!this.keyFormatB)) {
          this.baseCipher.init(key);
        }
      }
      catch (InvalidAlgorithmParameterException parameterException)
      {
        InvalidKeyException exception = new InvalidKeyException(parameterException);
        if (debug != null) {
          debug.exception(16384L, debugClassName, strings[19], exception);
        }
        throw exception;
      }
      this.keyHandle = null;
      this.hdwrUtils = null;
      this.hdwrUtils = new JCEHdwrUtils();
      // The key is imported after cipher.init, so that cipher.getIV() already returns the IV
      // chosen just above.
      this.keyHandle = this.hdwrUtils.importKey(key, this.cipher.getIV());
      if (debug != null) {
        debug.exit(16384L, debugClassName, strings[18]);
      }
      return;
    }
    // Reached in ECB, or when no random source is given. The mode object gets only the key, and
    // importKey receives whatever IV the mode object then reports.
    this.cipher.init(key);
    if ((!this.keyFormatA) && (!this.keyFormatB)) {
      this.baseCipher.init(key);
    }
    this.keyHandle = null;
    this.hdwrUtils = null;
    this.hdwrUtils = new JCEHdwrUtils();
    this.keyHandle = this.hdwrUtils.importKey(key, this.cipher.getIV());
    if (debug != null) {
      debug.exit(16384L, debugClassName, strings[11]);
    }
  }
  
  /**
   * Runs the same checks as the SecureRandom overload, but decrypting outside ECB requires params
   * that carry the IV, or InvalidAlgorithmParameterException is thrown. ECB ignores params and
   * random. In other modes the IV comes from params when given, and params must then be an
   * IvParameterSpec. Otherwise a random IV is drawn from random, or, when random is null, the mode
   * object is initialised with no IV.
   */
  @Override
  protected void engineInit(int opmode, Key key, AlgorithmParameterSpec params, java.security.SecureRandom random)
    throws InvalidKeyException, InvalidAlgorithmParameterException
  {
    if (debug != null)
    {
      Object[] args = { new Integer(opmode), key, params, random };
      
      debug.entry(16384L, debugClassName, strings[63], args);
    }
    if (key == null)
    {
      InvalidKeyException exception = new InvalidKeyException(strings[12]);
      if (debug != null)
      {
        
        debug.text(16384L, debugClassName, strings[19], strings[12]);
        
        debug.exception(16384L, debugClassName, strings[19], exception);
        debug.exit(16384L, debugClassName, strings[19]);
      }
      throw exception;
    }
    if (key.getFormat().equalsIgnoreCase(strings[16]))
    {
      this.keyFormatA = true;
      this.keyFormatB = false;
    }
    else if (key.getFormat().equalsIgnoreCase(strings[13]))
    {
      this.keyFormatA = false;
      this.keyFormatB = true;
    }
    else
    {
      this.keyFormatA = false;
      this.keyFormatB = false;
    }
    if ((this.modeId != 1) && (this.modeId != 0) && (this.modeId != 2) && (this.keyFormatA))
    {
      InvalidKeyException exception = new InvalidKeyException(strings[10]);
      if (debug != null)
      {
        
        debug.text(16384L, debugClassName, strings[19], strings[10]);
        
        debug.exception(16384L, debugClassName, strings[19], exception);
        debug.exit(16384L, debugClassName, strings[19]);
      }
      throw exception;
    }
    if ((this.modeId != 1) && (this.modeId != 0) && (this.keyFormatB))
    {
      InvalidKeyException exception = new InvalidKeyException(strings[17]);
      if (debug != null)
      {
        
        debug.text(16384L, debugClassName, strings[19], strings[17]);
        
        debug.exception(16384L, debugClassName, strings[19], exception);
        debug.exit(16384L, debugClassName, strings[19]);
      }
      throw exception;
    }
    // The zero-filled array is used only in the random branch, where nextBytes overwrites all 16
    // bytes.
    byte[] iv = new byte[16];
    if ((opmode == 2) || (opmode == 4))
    {
      if ((this.modeId != 0) && (params == null))
      {
        InvalidAlgorithmParameterException exception = new InvalidAlgorithmParameterException(strings[14]);
        if (debug != null)
        {
          
          debug.text(16384L, debugClassName, strings[19], strings[14]);
          
          debug.exception(16384L, debugClassName, strings[19], exception);
          debug.exit(16384L, debugClassName, strings[19]);
        }
        throw exception;
      }
      this.decrypting = true;
    }
    else
    {
      this.decrypting = false;
    }
    this.bufferedCount = 0;
    this.lastBlockRemainder = 16;
    // ECB takes no IV, so params and random are not looked at. Any params given, even of another
    // type, are passed over without error.
    if (this.modeId == 0)
    {
      this.cipher.init(key);
      if ((!this.keyFormatA) && (!this.keyFormatB)) {
        this.baseCipher.init(key);
      }
      this.keyHandle = null;
      this.hdwrUtils = null;
      this.hdwrUtils = new JCEHdwrUtils();
      this.keyHandle = this.hdwrUtils.importKey(key, this.cipher.getIV());
      if (debug != null) {
        debug.exit(16384L, debugClassName, strings[11]);
      }
      return;
    }
    // A params object of the wrong type is rejected before any cipher state is touched; buffered
    // state has already been cleared above.
    if (params != null)
    {
      if (!(params instanceof IvParameterSpec))
      {
        InvalidAlgorithmParameterException exception = new InvalidAlgorithmParameterException(strings[62]);
        if (debug != null)
        {
          
          debug.text(16384L, debugClassName, strings[19], strings[62]);
          
          debug.exception(16384L, debugClassName, strings[19], exception);
          debug.exit(16384L, debugClassName, strings[19]);
        }
        throw exception;
      }
      ((IvParameterSpec)params).getIV();
      this.cipher.init(key, (IvParameterSpec)params);
      if ((!this.keyFormatA) && (!this.keyFormatB)) {
        this.baseCipher.init(key);
      }
    }
    else if (random == null)
    {
      this.cipher.init(key);
      if ((!this.keyFormatA) && (!this.keyFormatB)) {
        this.baseCipher.init(key);
      }
    }
    else
    {
      random.nextBytes(iv);
      IvParameterSpec ivSpec = new IvParameterSpec(iv);
      this.cipher.init(key, ivSpec);
      if ((!this.keyFormatA) && (!this.keyFormatB)) {
        this.baseCipher.init(key);
      }
    }
    // As in the other overload, the key is imported only after the mode object holds its IV, so
    // the helper receives the same IV.
    this.keyHandle = null;
    this.hdwrUtils = null;
    this.hdwrUtils = new JCEHdwrUtils();
    this.keyHandle = this.hdwrUtils.importKey(key, this.cipher.getIV());
    if (debug != null) {
      debug.exit(16384L, debugClassName, strings[18]);
    }
  }
  
  /**
   * Turns params into an IvParameterSpec and hands off to the AlgorithmParameterSpec overload,
   * which runs the key and mode checks again. If the conversion fails,
   * InvalidAlgorithmParameterException is thrown; null params are passed on as a null spec.
   */
  @Override
  protected void engineInit(int opmode, Key key, AlgorithmParameters params, java.security.SecureRandom random)
    throws InvalidKeyException, InvalidAlgorithmParameterException
  {
    IvParameterSpec ivSpec = null;
    if (debug != null)
    {
      Object[] args = { new Integer(opmode), key, params, random };
      
      debug.entry(16384L, debugClassName, strings[19], args);
    }
    if (key == null)
    {
      InvalidKeyException exception = new InvalidKeyException(strings[12]);
      if (debug != null)
      {
        
        debug.text(16384L, debugClassName, strings[19], strings[12]);
        
        debug.exception(16384L, debugClassName, strings[19], exception);
        debug.exit(16384L, debugClassName, strings[19]);
      }
      throw exception;
    }
    if (key.getFormat().equalsIgnoreCase(strings[16]))
    {
      this.keyFormatA = true;
      this.keyFormatB = false;
    }
    else if (key.getFormat().equalsIgnoreCase(strings[13]))
    {
      this.keyFormatA = false;
      this.keyFormatB = true;
    }
    else
    {
      this.keyFormatA = false;
      this.keyFormatB = false;
    }
    if ((this.modeId != 1) && (this.modeId != 0) && (this.modeId != 2) && (this.keyFormatA))
    {
      InvalidKeyException exception = new InvalidKeyException(strings[10]);
      if (debug != null)
      {
        
        debug.text(16384L, debugClassName, strings[19], strings[10]);
        
        debug.exception(16384L, debugClassName, strings[19], exception);
        debug.exit(16384L, debugClassName, strings[19]);
      }
      throw exception;
    }
    if ((this.modeId != 1) && (this.modeId != 0) && (this.keyFormatB))
    {
      InvalidKeyException exception = new InvalidKeyException(strings[17]);
      if (debug != null)
      {
        
        debug.text(16384L, debugClassName, strings[19], strings[17]);
        
        debug.exception(16384L, debugClassName, strings[19], exception);
        debug.exit(16384L, debugClassName, strings[19]);
      }
      throw exception;
    }
    if (params != null) {
      try
      {
        ivSpec = params.getParameterSpec(IvParameterSpec.class);
      }
      catch (InvalidParameterSpecException specException)
      {
        InvalidAlgorithmParameterException exception = new InvalidAlgorithmParameterException(strings[62]);
        if (debug != null)
        {
          
          debug.text(16384L, debugClassName, strings[19], strings[62]);
          
          debug.exception(16384L, debugClassName, strings[19], exception);
          debug.exit(16384L, debugClassName, strings[19]);
        }
        throw exception;
      }
    }
    engineInit(opmode, key, ivSpec, random);
    if (debug != null) {
      debug.exit(16384L, debugClassName, strings[19]);
    }
  }
  
  /**
   * Sizes a scratch array with engineGetOutputSize, runs the five-argument engineUpdate into it,
   * and trims the array to the bytes written. A ShortBufferException is only traced, in which case
   * null is returned.
   */
  @Override
  protected byte[] engineUpdate(byte[] input, int inputOffset, int inputLen)
  {
    byte[] result = null;
    if (debug != null)
    {
      Object[] args = { input, new Integer(inputOffset), new Integer(inputLen) };
      
      debug.entry(16384L, debugClassName, strings[66], args);
    }
    try
    {
      byte[] buffer = new byte[engineGetOutputSize(inputLen)];
      int written = engineUpdate(input, inputOffset, inputLen, buffer, 0);
      if (written < buffer.length)
      {
        result = new byte[written];
        System.arraycopy(buffer, 0, result, 0, written);
      }
      else
      {
        result = buffer;
      }
    }
    catch (ShortBufferException shortBufferException)
    {
      if (debug != null) {
        debug.exception(16384L, debugClassName, strings[66], shortBufferException);
      }
    }
    if (debug != null) {
      debug.exit(16384L, debugClassName, strings[66], result);
    }
    return result;
  }
  
  /**
   * Processes as many whole 16-byte blocks as the buffered bytes plus the input allow, taking
   * buffered bytes first, and keeps the rest in keyBuffer. It returns the number of bytes written.
   * For example, encrypting with 5 bytes buffered and an inputLen of 30: 35 is rounded down to 32,
   * so the 5 buffered bytes and 27 input bytes are encrypted, and the last 3 input bytes become
   * the new buffer.
   */
  @Override
  protected int engineUpdate(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset)
    throws ShortBufferException
  {
    if (debug != null)
    {
      Object[] args = { input, new Integer(inputOffset), new Integer(inputLen), output, new Integer(outputOffset) };
      
      debug.entry(16384L, debugClassName, strings[66], args);
    }
    int len = this.bufferedCount + inputLen;
    // when unpadding, the last block is held back for doFinal
    if ((this.padding != null) && (this.decrypting)) {
      len -= 16;
    }
    // When unpadding with fewer than 16 bytes in hand, the subtraction above goes negative, and
    // clamping it means no block is processed.
    if (len < 0) {
      len = 0;
    }
    // Rounds down to a whole number of blocks; with 16, a len of 35 becomes 32.
    len -= len % this.blockSize;
    // The space check comes before any state changes, so a caller can retry with a larger array
    // without losing buffered bytes.
    if ((output == null) || (output.length - outputOffset < len))
    {
      ShortBufferException exception = new ShortBufferException(strings[67] + len + strings[65]);
      if (debug != null)
      {
        
        debug.text(16384L, debugClassName, strings[66], strings[67] + len + strings[65]);
        
        debug.exception(16384L, debugClassName, strings[66], exception);
        debug.exit(16384L, debugClassName, strings[66]);
      }
      throw exception;
    }
    if (len > 0)
    {
      byte[] blocks = new byte[len];
      int fromInput = len - this.bufferedCount;
      int fromBuffer = this.bufferedCount;
      // When len is smaller than the buffered count, only buffer bytes are used. For example,
      // decrypting with padding, 31 buffered bytes and an inputLen of 2: len is 33 - 16 = 17,
      // rounded down to 16. fromInput would be -15, so 16 buffer bytes are processed, the other 15
      // are moved to the front below, and the 2 input bytes are appended, leaving 17 buffered.
      if (fromInput < 0)
      {
        fromInput = 0;
        fromBuffer = len;
      }
      if (this.bufferedCount != 0) {
        System.arraycopy(this.keyBuffer, 0, blocks, 0, fromBuffer);
      }
      if (fromInput > 0) {
        System.arraycopy(input, inputOffset, blocks, fromBuffer, fromInput);
      }
      // The helper receives the assembled blocks, the key handle from engineInit, the algorithm
      // name strings[6] and modeId, and writes len bytes at outputOffset.
      if (this.decrypting) {
        this.hdwrUtils.decrypt(blocks, 0, len, output, outputOffset, this.keyHandle, strings[6], this.modeId);
      } else {
        this.hdwrUtils.encrypt(blocks, 0, len, output, outputOffset, this.keyHandle, strings[6], this.modeId);
      }
      // Only when blockSize is not 16: this moves the distance to the next boundary on by the len
      // bytes just processed.
      if ((this.blockSize != 16) && (len < this.lastBlockRemainder))
      {
        this.lastBlockRemainder -= len;
      }
      else if (this.blockSize != 16)
      {
        this.lastBlockRemainder = (16 - (len - this.lastBlockRemainder) % 16);
      }
      // The offsets move on past the bytes consumed, so that the steps below copy only the
      // unconsumed input and the unshifted buffer tail.
      inputLen -= fromInput;
      inputOffset += fromInput;
      outputOffset += len;
      this.bufferedCount -= fromBuffer;
      if (this.bufferedCount > 0) {
        System.arraycopy(this.keyBuffer, fromBuffer, this.keyBuffer, 0, this.bufferedCount);
      }
    }
    // What remains of the input is appended behind the leftover buffer bytes. The buffer holds 32
    // bytes, so the leftover total must stay within that.
    if (inputLen > 0) {
      System.arraycopy(input, inputOffset, this.keyBuffer, this.bufferedCount, inputLen);
    }
    this.bufferedCount += inputLen;
    if (debug != null) {
      debug.exit(16384L, debugClassName, strings[66], len < 0 ? 0 : len);
    }
    return len < 0 ? 0 : len;
  }
  
  /**
   * Same pattern as the array form of engineUpdate. When nothing is written the result is an empty
   * array, and after a traced ShortBufferException it is null. engineWrap and engineUnwrap depend
   * on this form.
   */
  @Override
  protected byte[] engineDoFinal(byte[] input, int inputOffset, int inputLen)
    throws IllegalBlockSizeException, BadPaddingException
  {
    byte[] result = null;
    if (debug != null)
    {
      Object[] args = { input, new Integer(inputOffset), new Integer(inputLen) };
      
      debug.entry(16384L, debugClassName, strings[26], args);
    }
    try
    {
      byte[] buffer = new byte[engineGetOutputSize(inputLen)];
      int written = engineDoFinal(input, inputOffset, inputLen, buffer, 0);
      if (written < buffer.length)
      {
        result = new byte[written];
        if (written != 0) {
          System.arraycopy(buffer, 0, result, 0, written);
        }
      }
      else
      {
        result = buffer;
      }
    }
    catch (ShortBufferException shortBufferException)
    {
      if (debug != null) {
        debug.exception(16384L, debugClassName, strings[26], shortBufferException);
      }
    }
    if (debug != null) {
      debug.exit(16384L, debugClassName, strings[26], result);
    }
    return result;
  }
  
  /**
   * Finishes the operation on the buffered bytes plus the input. Encrypting with padding pads that
   * total and ciphers it straight into output. Decrypting with padding ciphers into a scratch
   * array, unpads it and copies the result. Without padding, the total is ciphered directly into
   * output. Afterwards the buffer, lastBlockRemainder and feedback state are reset, while the key
   * handle stays in place for the next operation.
   */
  @Override
  protected int engineDoFinal(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset)
    throws IllegalBlockSizeException, ShortBufferException, BadPaddingException
  {
    int totalLen = this.bufferedCount + inputLen;
    int outputLen = totalLen;
    int padLen = 0;
    if (debug != null)
    {
      Object[] args = { input, new Integer(inputOffset), new Integer(inputLen), output, new Integer(outputOffset), new Integer(totalLen), new Integer(this.blockSize) };
      
      debug.entry(16384L, debugClassName, strings[26], args);
    }
    if (this.padding != null)
    {
      padLen = this.padding.padLength(totalLen);
    }
    else
    {
      // lastBlockRemainder starts at 16. A total of 32 gives 16 - (16 % 16) = 16 and passes the
      // check below. A total of 20 gives 16 - 4 = 12, and a total of 5 gives 16 - (-11) = 27
      // because Java's % keeps the sign; both fail unless decrypting or in CFB. A total of 0 gives
      // 16 - 0 = 16 and passes.
      this.lastBlockRemainder = (16 - (totalLen - this.lastBlockRemainder) % 16);
      if (debug != null) {
        debug.text(16384L, debugClassName, strings[26], strings[21] + this.lastBlockRemainder);
      }
    }
    if (debug != null) {
      debug.text(16384L, debugClassName, strings[26], strings[24] + this.lastBlockRemainder + " " + padLen + " " + this.decrypting);
    }
    // Only encryption without padding outside CFB is rejected here. A decryption whose total is
    // not a whole number of blocks is rejected later, by cipherBlocks.
    if ((this.lastBlockRemainder > 0) && (this.lastBlockRemainder != 16) && (this.padding == null) && (!this.decrypting) && (this.modeId != 2))
    {
      IllegalBlockSizeException exception = new IllegalBlockSizeException(strings[22]);
      if (debug != null)
      {
        
        debug.text(16384L, debugClassName, strings[26], strings[22]);
        
        debug.exception(16384L, debugClassName, strings[26], exception);
        debug.exit(16384L, debugClassName, strings[26]);
      }
      throw exception;
    }
    // When encrypting with padding, output must also hold the padLen pad bytes that padding adds.
    if ((!this.decrypting) && (this.padding != null)) {
      outputLen += padLen;
    }
    // A null output becomes an empty array, so the space check below throws ShortBufferException
    // whenever any output is expected.
    if (output == null) {
      output = new byte[0];
    }
    // The check is skipped when unpadding, because the final length is known only after unpad; it
    // is repeated there. Both checks come before the reset at the end, so the buffered bytes are
    // still there for a retry.
    if ((output.length - outputOffset < outputLen) && ((!this.decrypting) || (this.padding == null)))
    {
      ShortBufferException exception = new ShortBufferException(strings[25] + (output.length - outputOffset) + strings[20] + outputLen + strings[23]);
      
      if (debug != null)
      {
        
        debug.text(16384L, debugClassName, strings[26], strings[25] + (output.length - outputOffset) + strings[20] + outputLen + strings[23]);
        
        debug.exception(16384L, debugClassName, strings[26], exception);
        debug.exit(16384L, debugClassName, strings[26]);
      }
      throw exception;
    }
    byte[] decrypted = null;
    int written;
    // Buffered bytes and input are joined in one array of the padded length. padWithLen is given
    // the data length totalLen and padLen to fill the tail before the whole array is ciphered.
    if ((this.padding != null) && (!this.decrypting))
    {
      byte[] padded = new byte[outputLen];
      if (this.bufferedCount != 0) {
        System.arraycopy(this.keyBuffer, 0, padded, 0, this.bufferedCount);
      }
      if (inputLen != 0) {
        System.arraycopy(input, inputOffset, padded, this.bufferedCount, inputLen);
      }
      this.padding.padWithLen(padded, totalLen, padLen);
      
      written = cipherBlocks(padded, 0, output, outputOffset, outputLen);
    }
    else
    {
      byte[] target = output;
      int targetOffset = outputOffset;
      // padded input is decrypted into a scratch buffer before unpadding
      if (this.padding != null)
      {
        decrypted = new byte[totalLen];
        target = decrypted;
        targetOffset = 0;
      }
      // The input is ciphered where it lies only when nothing is buffered and inputOffset is 0.
      // Every other case first copies everything into one joined array. With nothing buffered and
      // a null input, cipherBlocks returns 0.
      if ((this.bufferedCount == 0) && (inputOffset == 0))
      {
        written = cipherBlocks(input, inputOffset, target, targetOffset, inputLen);
      }
      else
      {
        byte[] joined = new byte[totalLen];
        System.arraycopy(this.keyBuffer, 0, joined, 0, this.bufferedCount);
        if (inputLen != 0) {
          System.arraycopy(input, inputOffset, joined, this.bufferedCount, inputLen);
        }
        written = cipherBlocks(joined, 0, target, targetOffset, totalLen);
      }
    }
    if ((this.decrypting) && (this.padding != null))
    {
      // unpad works on the scratch plaintext and returns the unpadded length; a negative result
      // means the padding is invalid and becomes BadPaddingException.
      int unpadded = this.padding.unpad(decrypted, 0, written);
      if (unpadded < 0)
      {
        
        BadPaddingException exception = new BadPaddingException(strings[27]);
        if (debug != null)
        {
          
          debug.text(16384L, debugClassName, strings[26], strings[27]);
          
          debug.exception(16384L, debugClassName, strings[26], exception);
          debug.exit(16384L, debugClassName, strings[26]);
        }
        throw exception;
      }
      written = unpadded;
      if (output.length - outputOffset < written)
      {
        ShortBufferException exception = new ShortBufferException(strings[25] + (output.length - outputOffset) + strings[20] + outputLen + strings[23]);
        
        if (debug != null)
        {
          
          debug.text(16384L, debugClassName, strings[26], strings[25] + (output.length - outputOffset) + strings[20] + outputLen + strings[23]);
          
          debug.exception(16384L, debugClassName, strings[26], exception);
          debug.exit(16384L, debugClassName, strings[26]);
        }
        throw exception;
      }
      // Only the unpadded prefix of the scratch array is copied into the caller's output.
      for (int index = 0; index < written; index++) {
        output[(outputOffset + index)] = decrypted[index];
      }
    }
    // Clearing these two fields lets the instance start a new operation without another
    // engineInit.
    this.bufferedCount = 0;
    this.lastBlockRemainder = 16;
    // Only feedback modes have IV state to reset; ECB's mode object is not cast to FeedbackCipher.
    if (this.modeId != 0) {
      ((FeedbackCipher)this.cipher).reset();
    }
    if (debug != null) {
      debug.exit(16384L, debugClassName, strings[26], written);
    }
    // hdwrUtils is null only if no engineInit has run; otherwise the helper's isInitial flag is
    // set back to true.
    if (this.hdwrUtils != null) {
      this.hdwrUtils.isInitial = true;
    }
    return written;
  }
  
  /**
   * Makes one encrypt or decrypt call on the helper over exactly len bytes and returns len. A null
   * input or a zero length does nothing and returns 0. Outside CFB, len must be a multiple of the
   * block size, or IllegalBlockSizeException is thrown with a message that depends on whether
   * padding is set.
   */
  private int cipherBlocks(byte[] input, int inputOffset, byte[] output, int outputOffset, int len)
    throws IllegalBlockSizeException
  {
    if (debug != null)
    {
      Object[] args = { input, new Integer(inputOffset), output, new Integer(outputOffset), new Integer(len) };
      
      debug.entry(8192L, debugClassName, strings[5], args);
    }
    IllegalBlockSizeException exception;
    if ((input == null) || (len == 0))
    {
      if (debug != null) {
        debug.exit(8192L, debugClassName, strings[5], 0);
      }
      return 0;
    }
    if ((this.modeId != 2) && (len % this.blockSize != 0))
    {
      if (this.padding != null)
      {
        exception = new IllegalBlockSizeException(strings[8] + this.blockSize + strings[4]);
        if (debug != null)
        {
          
          debug.text(16384L, debugClassName, strings[5], strings[8] + this.blockSize + strings[4]);
          
          debug.exception(16384L, debugClassName, strings[5], exception);
          debug.exit(16384L, debugClassName, strings[5]);
        }
        throw exception;
      }
      exception = new IllegalBlockSizeException(strings[7] + this.blockSize + strings[4]);
      if (debug != null)
      {
        
        debug.text(16384L, debugClassName, strings[5], strings[7] + this.blockSize + strings[4]);
        
        debug.exception(16384L, debugClassName, strings[5], exception);
        debug.exit(16384L, debugClassName, strings[5]);
      }
      throw exception;
    }
    if (this.decrypting) {
      this.hdwrUtils.decrypt(input, inputOffset, len, output, outputOffset, this.keyHandle, strings[6], this.modeId);
    } else {
      this.hdwrUtils.encrypt(input, inputOffset, len, output, outputOffset, this.keyHandle, strings[6], this.modeId);
    }
    if (debug != null) {
      debug.exit(8192L, debugClassName, strings[5], len);
    }
    return len;
  }
  
  /**
   * Wraps the current IV in an AlgorithmParameters object for the algorithm strings[6]. It returns
   * null in ECB or when the mode object has no IV yet. This method declares no checked exceptions,
   * so lookup and init failures surface as RuntimeException.
   */
  @Override
  protected AlgorithmParameters engineGetParameters()
  {
    if (debug != null) {
      debug.entry(16384L, debugClassName, strings[31]);
    }
    if (this.modeId == 0)
    {
      if (debug != null) {
        debug.exit(16384L, debugClassName, strings[31], null);
      }
      return null;
    }
    byte[] iv = engineGetIV();
    if (iv == null) {
      return null;
    }
    IvParameterSpec ivSpec = new IvParameterSpec(iv);
    
    String providerName;
    // The provider strings[28] is used when it is installed; otherwise the lookup falls back to
    // strings[30].
    if (Security.getProvider(strings[28]) == null) {
      providerName = strings[30];
    } else {
      providerName = strings[28];
    }
    AlgorithmParameters parameters;
    try
    {
      parameters = AlgorithmParameters.getInstance(strings[6], providerName);
    }
    catch (NoSuchAlgorithmException noSuchAlgorithmException)
    {
      RuntimeException runtimeException = new RuntimeException(providerName + strings[32]);
      if (debug != null)
      {
        
        debug.text(16384L, debugClassName, strings[31], providerName + strings[32]);
        
        debug.exception(16384L, debugClassName, strings[31], noSuchAlgorithmException);
        debug.exception(16384L, debugClassName, strings[31], runtimeException);
        debug.exit(16384L, debugClassName, strings[31]);
      }
      throw runtimeException;
    }
    catch (NoSuchProviderException noSuchProviderException)
    {
      RuntimeException runtimeException = new RuntimeException(providerName + strings[32]);
      if (debug != null)
      {
        
        debug.text(16384L, debugClassName, strings[31], providerName + strings[32]);
        
        debug.exception(16384L, debugClassName, strings[31], noSuchProviderException);
        debug.exception(16384L, debugClassName, strings[31], runtimeException);
        debug.exit(16384L, debugClassName, strings[31]);
      }
      throw runtimeException;
    }
    try
    {
      parameters.init(ivSpec);
    }
    catch (InvalidParameterSpecException invalidParameterSpecException)
    {
      RuntimeException runtimeException = new RuntimeException(strings[29]);
      if (debug != null)
      {
        
        debug.text(16384L, debugClassName, strings[31], strings[29]);
        
        debug.exception(16384L, debugClassName, strings[31], invalidParameterSpecException);
        debug.exception(16384L, debugClassName, strings[31], runtimeException);
        debug.exit(16384L, debugClassName, strings[31]);
      }
      throw runtimeException;
    }
    if (debug != null) {
      debug.exit(16384L, debugClassName, strings[31], parameters);
    }
    return parameters;
  }
  
  /**
   * Returns the largest key length the installed JCE policy allows for strings[6], as reported by
   * Cipher.getMaxAllowedKeyLength. If that lookup throws NoSuchAlgorithmException, the result
   * stays at 128.
   */
  @Override
  protected int engineGetKeySize(Key key)
  {
    int keySize = 128;
    if (debug != null) {
      debug.entry(16384L, debugClassName, strings[9], key);
    }
    try
    {
      keySize = Cipher.getMaxAllowedKeyLength(strings[6]);
    }
    catch (NoSuchAlgorithmException noSuchAlgorithmException)
    {
      if (debug != null) {
        debug.exception(16384L, debugClassName, strings[9], noSuchAlgorithmException);
      }
    }
    if (debug != null) {
      debug.exit(16384L, debugClassName, strings[9], keySize);
    }
    return keySize;
  }
  
  /**
   * Ciphers the encoded bytes of a secret key through engineDoFinal, so the work runs in whichever
   * direction the last engineInit chose and ends the current operation the way doFinal does. Null,
   * public and private keys, keys whose format is not strings[45], and keys with no encoding are
   * refused with InvalidKeyException. A BadPaddingException is only traced, in which case null is
   * returned.
   */
  @Override
  protected byte[] engineWrap(Key key)
    throws IllegalBlockSizeException, InvalidKeyException
  {
    byte[] wrapped = null;
    if (debug != null) {
      debug.entry(16384L, debugClassName, strings[42], key);
    }
    if (null == key)
    {
      InvalidKeyException exception = new InvalidKeyException(strings[44]);
      if (debug != null) {
        debug.exception(16384L, debugClassName, strings[42], exception);
      }
      throw exception;
    }
    if ((key instanceof PublicKey))
    {
      InvalidKeyException exception = new InvalidKeyException(strings[47]);
      if (debug != null) {
        debug.exception(16384L, debugClassName, strings[42], exception);
      }
      throw exception;
    }
    if ((key instanceof PrivateKey))
    {
      InvalidKeyException exception = new InvalidKeyException(strings[43]);
      if (debug != null) {
        debug.exception(16384L, debugClassName, strings[42], exception);
      }
      throw exception;
    }
    try
    {
      String format = key.getFormat();
      
      if (!strings[45].equalsIgnoreCase(format))
      {
        String message = strings[41] + format + "";
        
        InvalidKeyException exception = new InvalidKeyException(message);
        if (debug != null)
        {
          
          debug.text(16384L, debugClassName, strings[42], message);
          
          debug.exception(16384L, debugClassName, strings[42], exception);
          debug.exit(16384L, debugClassName, strings[42]);
        }
        throw exception;
      }
      byte[] encoded = key.getEncoded();
      if ((encoded == null) || (encoded.length == 0))
      {
        
        InvalidKeyException exception = new InvalidKeyException(strings[46]);
        if (debug != null)
        {
          
          debug.text(16384L, debugClassName, strings[42], strings[46]);
          
          debug.exception(16384L, debugClassName, strings[42], exception);
          debug.exit(16384L, debugClassName, strings[42]);
        }
        throw exception;
      }
      // With padding set, engineDoFinal pads the encoding, so the wrapped length is the encoded
      // length plus padLen.
      wrapped = engineDoFinal(encoded, 0, encoded.length);
    }
    catch (BadPaddingException badPaddingException)
    {
      
      if (debug != null) {
        debug.exception(16384L, debugClassName, strings[42], badPaddingException);
      }
    }
    if (debug != null) {
      debug.exit(16384L, debugClassName, strings[42], wrapped);
    }
    return wrapped;
  }
  
  /**
   * Checks the arguments, runs wrappedKey through engineDoFinal, and builds a secret key of
   * wrappedKeyAlgorithm from the result with ConstructKeys. Only wrappedKeyType 3
   * (Cipher.SECRET_KEY) is accepted. Types 1 and 2 (public and private key), and any other value,
   * throw InvalidKeyException.
   */
  @Override
  protected Key engineUnwrap(byte[] wrappedKey, String wrappedKeyAlgorithm, int wrappedKeyType)
    throws InvalidKeyException, NoSuchAlgorithmException
  {
    if (debug != null)
    {
      Object[] args = { wrappedKey, wrappedKeyAlgorithm, new Integer(wrappedKeyType) };
      
      debug.entry(16384L, debugClassName, strings[57], args);
    }
    // The algorithm name is checked first, so a missing name is reported as
    // NoSuchAlgorithmException even when the wrapped bytes are also missing.
    if ((null == wrappedKeyAlgorithm) || ("".equals(wrappedKeyAlgorithm)))
    {
      NoSuchAlgorithmException exception = new NoSuchAlgorithmException(strings[61]);
      if (debug != null) {
        debug.exception(16384L, debugClassName, strings[57], exception);
      }
      throw exception;
    }
    if ((null == wrappedKey) || (0 == wrappedKey.length))
    {
      InvalidKeyException exception = new InvalidKeyException(strings[58]);
      if (debug != null) {
        debug.exception(16384L, debugClassName, strings[57], exception);
      }
      throw exception;
    }
    if (wrappedKeyType == 1)
    {
      InvalidKeyException exception = new InvalidKeyException(strings[60]);
      if (debug != null) {
        debug.exception(16384L, debugClassName, strings[57], exception);
      }
      throw exception;
    }
    if (wrappedKeyType == 2)
    {
      InvalidKeyException exception = new InvalidKeyException(strings[56]);
      if (debug != null) {
        debug.exception(16384L, debugClassName, strings[57], exception);
      }
      throw exception;
    }
    if (wrappedKeyType != 3)
    {
      InvalidKeyException exception = new InvalidKeyException(strings[59]);
      if (debug != null) {
        debug.exception(16384L, debugClassName, strings[57], exception);
      }
      throw exception;
    }
    byte[] encoded;
    try
    {
      // Padding and block-size failures from engineDoFinal are rethrown below as
      // InvalidKeyException, because this method may declare only that and
      // NoSuchAlgorithmException.
      encoded = engineDoFinal(wrappedKey, 0, wrappedKey.length);
    }
    catch (BadPaddingException badPaddingException)
    {
      
      InvalidKeyException exception = new InvalidKeyException(badPaddingException);
      if (debug != null)
      {
        
        debug.exception(16384L, debugClassName, strings[57], badPaddingException);
        debug.exception(16384L, debugClassName, strings[57], exception);
        debug.exit(16384L, debugClassName, strings[57]);
      }
      throw exception;
    }
    catch (IllegalBlockSizeException illegalBlockSizeException)
    {
      InvalidKeyException exception = new InvalidKeyException(illegalBlockSizeException);
      if (debug != null)
      {
        
        debug.exception(16384L, debugClassName, strings[57], illegalBlockSizeException);
        debug.exception(16384L, debugClassName, strings[57], exception);
        debug.exit(16384L, debugClassName, strings[57]);
      }
      throw exception;
    }
    SecretKey secretKey = ConstructKeys.createSecretKey(encoded, wrappedKeyAlgorithm);
    if (debug != null) {
      debug.exit(16384L, debugClassName, strings[57], secretKey);
    }
    return secretKey;
  }
  
  // first stage of the string decoding: strings shorter than two characters get their first character masked
  private static char[] xorChars(String value)
  {
    char[] chars = value.toCharArray();
    // Returns the string's characters; a one-character string has that character XORed with 0x4D,
    // and longer strings come back unchanged for decodeString.
    while (chars.length < 2)
    {
      if (chars.length != 0)
      {
        chars[0] ^= 0x4D;
        return chars;
      }
    }
    return chars;
  }
  
  // second stage of the string decoding: each character is masked with a five-byte cycling key
  private static String decodeString(char[] chars)
  {
    // Position i takes its mask from i % 5, so positions 0 and 5 share 0x22, positions 1 and 6
    // share 0x9, and so on. The XOR is applied in place on the array that xorChars returned.
    int i = 0;
    do
    {
      int mask;
      switch (i % 5)
      {
      case 0: 
        mask = 0x22;
        break;
      case 1: 
        mask = 0x9;
        break;
      case 2: 
        mask = 0x1F;
        break;
      case 3: 
        mask = 0xF;
        break;
      default: 
        mask = 0x4D;
      }
      chars[i] = ((char)(chars[i] ^ mask));
      i++;
    } while (i < chars.length);
    // Interning lets equal decoded texts share a single String instance.
    return new String(chars).intern();
  }
  
  /**
   * Fills the 77-entry strings table before any instance exists, then obtains the Debug instance
   * and the class name used in every trace call. When Debug.getInstance returns null, every trace
   * call is skipped.
   */
  static
  {
    String[] decoded = new String[77];
    decoded[0] = decodeString(xorChars(""));
    decoded[1] = decodeString(xorChars(""));
    decoded[2] = decodeString(xorChars(""));
    decoded[3] = decodeString(xorChars(""));
    decoded[4] = decodeString(xorChars(""));
    decoded[5] = decodeString(xorChars(""));
    decoded[6] = decodeString(xorChars(""));
    decoded[7] = decodeString(xorChars(""));
    decoded[8] = decodeString(xorChars(""));
    decoded[9] = decodeString(xorChars(""));
    decoded[10] = decodeString(xorChars(""));
    decoded[11] = decodeString(xorChars(""));
    decoded[12] = decodeString(xorChars(""));
    decoded[13] = decodeString(xorChars(""));
    decoded[14] = decodeString(xorChars(""));
    decoded[15] = decodeString(xorChars(""));
    decoded[16] = decodeString(xorChars(""));
    decoded[17] = decodeString(xorChars(""));
    decoded[18] = decodeString(xorChars(""));
    decoded[19] = decodeString(xorChars(""));
    decoded[20] = decodeString(xorChars(""));
    decoded[21] = decodeString(xorChars(""));
    decoded[22] = decodeString(xorChars(""));
    decoded[23] = decodeString(xorChars(""));
    decoded[24] = decodeString(xorChars(""));
    decoded[25] = decodeString(xorChars(""));
    decoded[26] = decodeString(xorChars(""));
    decoded[27] = decodeString(xorChars(""));
    decoded[28] = decodeString(xorChars(""));
    decoded[29] = decodeString(xorChars(""));
    decoded[30] = decodeString(xorChars(""));
    decoded[31] = decodeString(xorChars(""));
    decoded[32] = decodeString(xorChars(""));
    decoded[33] = decodeString(xorChars(""));
    decoded[34] = decodeString(xorChars(""));
    decoded[35] = decodeString(xorChars(""));
    decoded[36] = decodeString(xorChars(""));
    decoded[37] = decodeString(xorChars(""));
    decoded[38] = decodeString(xorChars(""));
    decoded[39] = decodeString(xorChars(""));
    decoded[40] = decodeString(xorChars(""));
    decoded[41] = decodeString(xorChars(""));
    decoded[42] = decodeString(xorChars(""));
    decoded[43] = decodeString(xorChars(""));
    decoded[44] = decodeString(xorChars(""));
    decoded[45] = decodeString(xorChars(""));
    decoded[46] = decodeString(xorChars(""));
    decoded[47] = decodeString(xorChars(""));
    decoded[48] = decodeString(xorChars(""));
    decoded[49] = decodeString(xorChars(""));
    decoded[50] = decodeString(xorChars(""));
    decoded[51] = decodeString(xorChars(""));
    decoded[52] = decodeString(xorChars(""));
    decoded[53] = decodeString(xorChars(""));
    decoded[54] = decodeString(xorChars(""));
    decoded[55] = decodeString(xorChars(""));
    decoded[56] = decodeString(xorChars(""));
    decoded[57] = decodeString(xorChars(""));
    decoded[58] = decodeString(xorChars(""));
    decoded[59] = decodeString(xorChars(""));
    decoded[60] = decodeString(xorChars(""));
    decoded[61] = decodeString(xorChars(""));
    decoded[62] = decodeString(xorChars(""));
    decoded[63] = decodeString(xorChars(""));
    decoded[64] = decodeString(xorChars(""));
    decoded[65] = decodeString(xorChars(""));
    decoded[66] = decodeString(xorChars(""));
    decoded[67] = decodeString(xorChars(""));
    decoded[68] = decodeString(xorChars(""));
    decoded[69] = decodeString(xorChars(""));
    decoded[70] = decodeString(xorChars(""));
    decoded[71] = decodeString(xorChars(""));
    decoded[72] = decodeString(xorChars(""));
    decoded[73] = decodeString(xorChars(""));
    decoded[74] = decodeString(xorChars(""));
    decoded[75] = decodeString(xorChars(""));
    decoded[76] = decodeString(xorChars(""));
    strings = decoded;
    debug = Debug.getInstance(decodeString(xorChars("")));
    debugClassName = decodeString(xorChars(""));
  }
}
