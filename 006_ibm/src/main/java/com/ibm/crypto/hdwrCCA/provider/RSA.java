/*
 * RSA cipher engine for the JCE that hands each RSA operation to native verbs on an HIKM object
 * and never computes RSA in Java itself. The update calls only collect bytes in inputBuffer.
 * doFinal passes the whole collected input to processBlock, which picks one verb from paddingMode
 * and wrapMode. engineInit has to run first: it creates inputBuffer, sets wrapMode and copies the
 * key's token bytes into fields that processBlock and the wrap and unwrap helpers read.
 * engineSetPadding should come before engineInit, because init checks paddingMode against the
 * key's usage. engineWrap and engineUnwrap move symmetric keys, either as hardware material
 * through wrapKeyMaterial and unwrapKeyMaterial or as raw bytes through an RSA Cipher from another
 * provider.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;
import com.ibm.misc.HexDumpEncoder;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Security;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherSpi;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.SecretKeySpec;

/**
 * Extends CipherSpi, so the javax.crypto.Cipher front end calls these engine methods. One instance
 * keeps its buffers, return codes and key tokens in fields between calls, and later calls read
 * what earlier calls left there.
 */
public final class RSA extends CipherSpi {

  /**
   * Snapshot of the buffered input, taken in engineDoFinal just before processBlock and set back
   * to null after a successful finish.
   */
  private byte[] inputData = null;
  /**
   * Created only by engineInit and again after each successful doFinal, so update or doFinal
   * before any init finds it null.
   */
  private ByteArrayOutputStream inputBuffer;
  private Cipher cipher = null;
  /**
   * True only for DECRYPT_MODE and UNWRAP_MODE, which are the private-key directions. ENCRYPT_MODE
   * and WRAP_MODE leave it false, so it does not mean "wrapping" despite its name.
   */
  private boolean wrapMode = false;
  /**
   * Filled from the public key in engineInit and not read anywhere else in this class.
   */
  private BigInteger modulus = BigInteger.ZERO;
  /**
   * Token bytes taken from the key in engineInit. processBlock uses it when externalKeyToken is
   * empty, wrapKeyMaterial and encryptWithPublicKey always use it, and unwrapKeyMaterial uses it
   * unless it is null or empty.
   */
  private byte[] token = null;
  /**
   * Set only for private keys, from getExternalKeyToken. processBlock prefers it over token
   * whenever it is non-empty.
   */
  private byte[] externalKeyToken = null;
  /**
   * Return and reason codes are out-parameters that every native verb fills. A return code other
   * than 0 is treated as failure, with special cases in wrapKeyMaterial and unwrapKeyMaterial.
   * Those helpers and encryptWithPublicKey replace these objects with new ones set to 0 before
   * their calls, while processBlock reuses whatever objects are present.
   */
  private hikmNativeInteger returnCode = new hikmNativeInteger(0);
  private hikmNativeInteger reasonCode = new hikmNativeInteger(0);
  private HIKM hikmInterface = null;
  /**
   * Passed to every verb call and only ever assigned an empty array.
   */
  private byte[] ruleArray = new byte[0];
  /**
   * Shared result buffer of bufferSize bytes, reused by processBlock and encryptWithPublicKey.
   * Every result is copied out into a fresh array of the reported length, so callers never hold
   * this array.
   */
  private byte[] outputBuffer;
  /**
   * 0 or 1, set by engineSetPadding. It selects the padding-type bytes and the verb in
   * processBlock, and engineInit reads it in its key-usage check.
   */
  private int paddingMode = 0;
  private hikmNativeInteger pendingLength;
  private hikmNativeInteger verbLength = new hikmNativeInteger(0);
  private hikmNativeInteger paddingLength = new hikmNativeInteger(0);
  /**
   * Size of the output area in bits, given only to CSNDDSGJ. processBlock sets it to
   * outputBuffer.length * 8, for example 512 bytes gives 4096.
   */
  private hikmNativeInteger outputBits = new hikmNativeInteger(0);
  /**
   * In-and-out length: set to outputBuffer's capacity before a verb call, then read back as the
   * number of result bytes.
   */
  private hikmNativeInteger outputLength = new hikmNativeInteger(0);
  private boolean largeRngSupported = false;
  /**
   * 256 by default and 512 when the large RNG check succeeds. It sizes outputBuffer and the
   * wrapped-key buffer in wrapKeyMaterial.
   */
  private int bufferSize = 256;
  /**
   * Set once in the static initializer. Every logging call in the class first checks this for
   * null, so logging is off whenever it is null.
   */
  private static Debug debugLog;
  private static String sourceName;
  /**
   * Kept for engineWrap's software path, which encrypts raw key bytes with it. engineInit
   * overwrites only the field that matches the key's kind, so the other one keeps any value from
   * an earlier init.
   */
  private PublicKey publicKey = null;
  /**
   * Kept for engineUnwrap's software path, which decrypts with it through another provider's
   * Cipher.
   */
  private PrivateKey privateKey = null;

  //Crypto Assist
  private boolean aesCryptoAssist = false;
  /**
   * The assist flags are set only by the AlgorithmParameterSpec form of engineInit and start
   * false. engineUnwrap reads desCryptoAssist and aesCryptoAssist to choose between the hardware
   * unwrap and the software RSA decrypt.
   */
  private boolean desCryptoAssist = false;
  private boolean cryptoAssist = false;

  //Key Validation
  private boolean keyValidation = true;

  //Key Label support
  private boolean labelled = false;
  /**
   * labelled and keyLabel are set together when the spec's hardware type is 0. engineUnwrap then
   * turns its hardware-unwrapped key into a key block built with keyLabel and gives it the label
   * format.
   */
  private String keyLabel = null;

  /**
   * Fails with SecurityException unless IBMJCECCA reports this class as verified, so no HIKM
   * interface or buffer is created for an unverified class.
   */
  public RSA() {

    if(debugLog != null ){  debugLog.entry(16384L,sourceName,strings[60]); }

    IBMJCECCA.initialize();
    //Permission check
    if (!IBMJCECCA.isClassVerified(getClass()))
    {

      if(debugLog != null) {
        debugLog.text(16384L,sourceName,strings[60],strings[61]);
        debugLog.exit(16384L,sourceName,strings[60]);
      }
      throw new SecurityException(strings[61]);
    }

    // A single HIKM object serves every native call this instance makes.
    hikmInterface = new HIKM();

    //Initialize Large RNG support
    largeRngSupported = CryptoHardwareInfo.getIs4096RNGLSupported();

    // Doubles the output capacity from 256 to 512 bytes when CryptoHardwareInfo reports large RNG
    // support, and only then.
    if(true == largeRngSupported) {
      //Set the buffer size to 512 if large rng support is present
      bufferSize = 512;
    }

    //Initialize the output buffer
    outputBuffer = new byte[bufferSize];

    // The exit trace records the level string and whether large RNG support was found.
    if(debugLog != null) {
      String text = new String(CryptoHardwareInfo.getICSFlevel() + strings[62] + largeRngSupported);
      debugLog.exit(16384L,sourceName,strings[60],text);
    }

  }

  /**
   * Accepts null or a single space and rejects every other mode string with
   * NoSuchAlgorithmException. With null the method falls through both branches and returns
   * normally.
   */
  protected void engineSetMode(String engineMode) throws NoSuchAlgorithmException
  {

    if(debugLog != null) {  debugLog.entry(16384L,sourceName,strings[104],engineMode); }
    // The comparison is exact, so an empty string or a string with two spaces is rejected.
    if((engineMode != null) && (engineMode.equals(" ")))
    {
      if(debugLog != null) {  debugLog.exit(16384L,sourceName,strings[104]); }
      return;
    }
    else if(engineMode != null)
    {
        if(debugLog != null)
        {
          debugLog.text(16384L,sourceName,strings[104],strings[103] + engineMode + strings[101]);
          debugLog.exit(16384L,sourceName,strings[104]);
        }
        throw new NoSuchAlgorithmException(strings[103] + engineMode + strings[101]);
    }
    if(debugLog != null) { debugLog.exit(16384L,sourceName,strings[104]); }
  }


  /**
   * Maps the two accepted padding names, compared without regard to case, to paddingMode 0 or 1.
   * Any other name throws NoSuchPaddingException.
   */
  protected void engineSetPadding(String padding) throws NoSuchPaddingException
  {
    if(debugLog != null) { debugLog.entry(16384L,sourceName,strings[96],padding); }

    if(padding.equalsIgnoreCase(strings[99]))
    {
      if(debugLog != null) { debugLog.exit(16384L,sourceName,strings[102]); }
      paddingMode = 0;
      return;
    }
    else if(padding.equalsIgnoreCase(strings[97]))
    {
      if(debugLog != null)
      {
        debugLog.text(16384L,sourceName,strings[96],strings[100]);
        debugLog.exit(16384L,sourceName,strings[95]);
      }
      // Mode 1 is the padding that engineInit's usage check applies to and that sends private-key
      // operations to CSNDDSGJ in processBlock.
      paddingMode = 1;
      return;
    }
    // An unrecognised name reaches this point only after both name comparisons have been made.
    if(padding == null)
    {
      if(debugLog != null)
      {
        debugLog.text(16384L,sourceName,strings[96],strings[100]);
        debugLog.exit(16384L,sourceName,strings[96]);
      }
      throw new NoSuchPaddingException(strings[100]);
    }
    if(debugLog != null)
    {
      debugLog.text(16384L,sourceName,strings[96],strings[98] + padding + strings[101]);
      debugLog.exit(16384L,sourceName,strings[96]);
    }
    throw new NoSuchPaddingException(strings[98] + padding + strings[101]);
  }


  /**
   * Returns 0, so this engine reports no block size.
   */
  protected int engineGetBlockSize()
  {
    if(debugLog != null){
      debugLog.entry(16384L,sourceName,strings[201]);
      debugLog.exit(16384L,sourceName,strings[201],0);
    }
    return 0;
  }


  /**
   * Always reports 256 bytes, whatever the input length, the key or the current bufferSize.
   */
  protected int engineGetOutputSize(int inputLength)
  {
    if(debugLog != null) {
      debugLog.entry(16384L,sourceName,strings[203]);
      debugLog.exit(16384L,sourceName,strings[203],256);
    }
    return 256;
  }


  /**
   * RSA here uses no IV, so none is reported.
   */
  protected byte[] engineGetIV()
  {
    if(debugLog != null){
      debugLog.entry(16384L,sourceName,strings[202]);
      debugLog.exit(16384L,sourceName,strings[202],null);
    }
    return null;
  }


  /**
   * No parameters are kept, so null is returned.
   */
  protected AlgorithmParameters engineGetParameters()
  {
    if(debugLog != null) {
      debugLog.entry(16384L,sourceName,strings[58]);
      debugLog.exit(16384L,sourceName,strings[58],null);
    }
    return null;
  }


  /**
   * Clears the input and token state left by any previous key, fixes wrapMode from opmode, then
   * accepts only a public key for ENCRYPT_MODE or WRAP_MODE and only a private key for
   * DECRYPT_MODE or UNWRAP_MODE. The key's algorithm must equal strings[60] exactly. The accepted
   * key is then converted to the package's own key class to get its token bytes.
   */
  protected void engineInit(int opmode, java.security.Key k,
    java.security.SecureRandom source) throws java.security.InvalidKeyException
  {

    //Reset the input buffer
    inputData = null;
    // Replacing the stream here discards bytes collected under a previous key or mode.
    inputBuffer = new ByteArrayOutputStream();
    cipher = null;

    //Initialize the cipher parameter
    externalKeyToken = null;
    token = null;

    if(debugLog != null) {
      Object[] params = new Object[] {new Integer(opmode),k,source};
      debugLog.entry(16384L,sourceName,strings[67],params);
    }

    // For example, WRAP_MODE gives wrapMode false, so a public key is needed, and UNWRAP_MODE
    // gives true, so a private key is needed.
    if(opmode != Cipher.DECRYPT_MODE && opmode != Cipher.UNWRAP_MODE)
      wrapMode = false;
    else
      wrapMode = true;

    // A null key is rejected before getAlgorithm is called on it.
    if(k == null)
    {
      if(debugLog != null)
      {
        debugLog.text(16384L,sourceName,strings[67],strings[114]);
        debugLog.exit(16384L,sourceName,strings[67]);
      }
      throw new InvalidKeyException(strings[114]);
    }
    String algorithm = k.getAlgorithm();

    // A case-sensitive equals, so an algorithm name that differs only in case is rejected.
    if(!algorithm.equals(strings[60])) {
      if(debugLog != null) {
        debugLog.text(16384L,sourceName,strings[67],strings[111] + algorithm + "");
        debugLog.exit(16384L,sourceName,strings[67]);
      }
      throw new InvalidKeyException(strings[111] + algorithm + "");
    }
    // A public key is refused in the private-key directions, DECRYPT_MODE and UNWRAP_MODE.
    if(k instanceof PublicKey)
    {
      if(wrapMode) {

        if(debugLog != null) {
          debugLog.text(16384L,sourceName,strings[67],strings[106]);
          debugLog.exit(16384L,sourceName,strings[67]);
        }
        throw new InvalidKeyException(strings[106]);
      }

      // The unqualified RSAPublicKey is this package's class, since only the RSAPrivateKey
      // interface is imported. Its token is read directly, and any failure becomes an
      // InvalidKeyException.
      if(k instanceof RSAPublicKey) {
        publicKey = (PublicKey) k;
        try {
          modulus = ((RSAPublicKey) k).getModulus();
          token = ((RSAPublicKey) k).getToken();
        }
        catch(Exception e) {
          if(debugLog != null) {
            debugLog.exception(16384L,sourceName,strings[67],e);
            debugLog.text(16384L,sourceName,strings[67],strings[112]);
            debugLog.exit(16384L,sourceName,strings[67]);
          }
          throw new InvalidKeyException(strings[112]);
        }
      }
      else if(k instanceof java.security.interfaces.RSAPublicKey) {

        // Any other RSA public key is rebuilt from its encoding into the package class to get a
        // token. This branch has no catch, so exceptions from the rebuild reach the caller
        // unchanged.
        publicKey = (PublicKey) k;
        RSAPublicKey tmp = new RSAPublicKey(k.getEncoded());
        modulus = tmp.getModulus();
        token = tmp.getToken();
      }
      else {
        if(debugLog != null) {
          debugLog.text(16384L,sourceName,strings[67],strings[112]);
          debugLog.exit(16384L,sourceName,strings[67]);
        }
        throw new InvalidKeyException(strings[109]);
      }
    }
    else
    {
      // Keys that are neither public nor private are refused, as are private keys used for
      // ENCRYPT_MODE or WRAP_MODE.
      if(!(k instanceof PrivateKey)) {
        if(debugLog != null) {
          debugLog.text(16384L,sourceName,strings[67],strings[108]);
          debugLog.exit(16384L,sourceName,strings[67]);
        }
        throw new InvalidKeyException(strings[108]);
      }
      if(!wrapMode) {
        if(debugLog != null){
          debugLog.text(16384L,sourceName,strings[67],strings[107]);
          debugLog.exit(16384L,sourceName,strings[67]);
        }
        throw new InvalidKeyException(strings[107]);
      }
      // The hardware key class is tested first, so such a key supplies its tokens directly instead
      // of being rebuilt from its encoding.
      if(k instanceof RSAPrivateHWKey) {

        privateKey = (PrivateKey)k;

        try {
          RSAPrivateHWKey tmp =  (RSAPrivateHWKey) k;
          token = tmp.getToken();
          externalKeyToken = tmp.getExternalKeyToken();
        }
        catch(Exception e)
        {
          if(debugLog != null)
          {
            debugLog.exception(16384L,sourceName,strings[67],e);
            debugLog.text(16384L,sourceName,strings[67],strings[112]);
            debugLog.exit(16384L,sourceName,strings[67]);
          }
          throw new InvalidKeyException(strings[112]);
        }
      }
      else if(k instanceof RSAPrivateKey)
      {

        // A software RSA private key is rebuilt from its encoding into RSAPrivateHWKey. The
        // exception message from that rebuild becomes the InvalidKeyException message.
        privateKey = (PrivateKey)k;

        if(debugLog != null) {
          debugLog.text(16384L,sourceName,strings[67],strings[113]);
        }
        try {
          RSAPrivateHWKey tmp = new RSAPrivateHWKey(k.getEncoded());
          token = tmp.getToken();
          externalKeyToken = tmp.getExternalKeyToken();
        }
        catch(Exception e)
        {
          if(debugLog != null)
          {
            debugLog.exception(16384L,sourceName,strings[67],e);
            debugLog.text(16384L,sourceName,strings[67],e.getMessage());
            debugLog.exit(16384L,sourceName,strings[67]);
          }
          throw new InvalidKeyException(e.getMessage());
        }
      }
      else {
        if(debugLog != null) {
          debugLog.text(16384L,sourceName,strings[67],strings[110]);
          debugLog.exit(16384L,sourceName,strings[67]);
        }
        throw new InvalidKeyException(strings[110]);
      }
    }

    // Applies only to hardware private keys. With paddingMode 1, a key whose getUsage is not 3 is
    // refused, for example usage 2. The token fields were already assigned above, so they keep
    // this key's values even when this throws.
    if(k instanceof RSAPrivateHWKey && ((RSAPrivateHWKey) k).getUsage() != 3 && paddingMode == 1)
    {
      if(debugLog != null) {
        debugLog.text(16384L,sourceName,strings[67],strings[105]);
        debugLog.exit(16384L,sourceName,strings[67]);
      }
      throw new InvalidParameterException(strings[105]);
    }

    if(debugLog != null) { debugLog.exit(16384L,sourceName,strings[67]); }
  }

  /**
   * The hardware type in a CCAAlgorithmParameterSpec sets the assist and label fields before the
   * normal init runs. Any other spec, or null, leaves those fields as an earlier init left them.
   */
  protected void engineInit(int opmode, java.security.Key k,
    AlgorithmParameterSpec params, java.security.SecureRandom source)
    throws java.security.InvalidKeyException, InvalidAlgorithmParameterException
  {

    // The flags are changed before the key is checked, so they stay changed even if the delegated
    // init later rejects the key.
    if(params instanceof CCAAlgorithmParameterSpec)
    {
      byte hwType = ((CCAAlgorithmParameterSpec) params).getHwType();
      // Type 1 turns all assist flags on and clears any label.
      if(hwType == 1)
      {
        aesCryptoAssist = true;
        desCryptoAssist = true;
        cryptoAssist = true;
        labelled = false;
        keyLabel = null;
        if(debugLog != null){
          debugLog.text(16384L,sourceName,strings[67],strings[63]);
        }

      }
      else if(hwType == 0)
      {
        // Type 0 also turns assist on, but marks unwrapped keys to be labelled with the spec's
        // label.
        aesCryptoAssist = true;
        desCryptoAssist = true;
        cryptoAssist = true;
        labelled = true;
        // The label may be null or empty. It is used as it is when engineUnwrap builds the key
        // block.
        keyLabel = ((CCAAlgorithmParameterSpec) params).getLabel();
        if(debugLog != null)
        {
          String label = strings[66];
          if(null != keyLabel && !"".equals(keyLabel))
            label = strings[65] + keyLabel;
          debugLog.text(16384L,sourceName,strings[67],strings[68] + label);
        }
      }
      else
      {
        // Any other hardware type turns assist off, so engineUnwrap uses the software RSA path for
        // DES, DESede and AES.
        aesCryptoAssist = false;
        desCryptoAssist = false;
        cryptoAssist = false;
        labelled = false;
        keyLabel = null;
        if(debugLog != null)
        {
          debugLog.text(16384L,sourceName,strings[67],strings[64]);
        }
      }
    }
    // Key handling is the same as in the three-argument form.
    engineInit(opmode, k, source);
  }

  /**
   * The AlgorithmParameters argument is ignored, so this form behaves exactly like init without
   * parameters.
   */
  protected void engineInit(int opmode, java.security.Key k, AlgorithmParameters params,
    java.security.SecureRandom source) throws java.security.InvalidKeyException, InvalidAlgorithmParameterException
  {
    engineInit(opmode, k, source);
  }

  protected byte[] engineUpdate(byte[] input, int inputOffset, int inputLength)
  {
    if(debugLog != null) {
      Object[] params = new Object[] {input,new Integer(inputOffset),new Integer(inputLength)};
      debugLog.entry(16384L,sourceName,strings[89],params);
    }

    //Make sure input is not NULL
    if(null != input)
      inputBuffer.write(input,inputOffset,inputLength);

    // Nothing is produced until doFinal, because RSA needs the whole input at once. The method
    // returns an empty array, and null input is skipped without error.
    if(debugLog != null) { debugLog.exit(16384L,sourceName,strings[89],new byte[0]); }
    return new byte[0];
  }

  /**
   * Buffers like the other update form and reports 0 bytes written. The output array is left
   * untouched.
   */
  protected int engineUpdate(byte[] input, int inputOffset, int inputLength, byte[] output, int outputOffset) throws ShortBufferException
  {
    if(debugLog != null)
    {
      Object[] params = new Object[] {input,new Integer(inputOffset),new Integer(inputLength),
      output,new Integer(outputOffset)};
      debugLog.entry(16384L,sourceName,strings[89],params);
    }

    //Make sure input is not NULL
    if(null != input)
      inputBuffer.write(input,inputOffset,inputLength);

    if(debugLog != null) { debugLog.exit(16384L,sourceName,strings[89],0); }
    // Zero output bytes here matches the single result that doFinal delivers.
    return 0;
  }


  /**
   * Appends the last input and sends everything collected since init or the last successful
   * doFinal to processBlock as one verb call.
   */
  protected byte[] engineDoFinal(byte[] input, int inputOffset, int inputLength)
      throws IllegalBlockSizeException, BadPaddingException
  {
    if(debugLog != null)
    {
      Object[] params = new Object[] {input,new Integer(inputOffset),new Integer(inputLength)};
      debugLog.entry(16384L,sourceName,strings[94],params);
    }

    //Make sure input is not NULL
    if(null != input)
      inputBuffer.write(input,inputOffset,inputLength);

    //Aggregate the input data
    inputData = inputBuffer.toByteArray();
    // The length passed is the full collected size, so input split across several updates is
    // processed as one block. With no input, the length is 0.
    byte[] output = processBlock(inputData, inputData.length);

    // A null result is reported to the caller as BadPaddingException.
    if(output == null)
    {
      if(debugLog != null)
      {
        debugLog.text(16384L,sourceName,strings[94],strings[91]);
        debugLog.exit(16384L,sourceName,strings[94]);
      }
      throw new BadPaddingException(strings[91]);
    }

    //Reset buffer after finalization
    inputData = null;
    // This reset is reached only on success. If processBlock throws, the collected bytes stay in
    // inputBuffer and the next doFinal sends them again.
    inputBuffer = new ByteArrayOutputStream();
    if(debugLog != null) { debugLog.exit(16384L,sourceName,strings[94],output); }
    return output;
  }

  /**
   * Same processing as the array-returning doFinal, followed by a copy into the caller's buffer at
   * outputOffset.
   */
  protected int engineDoFinal(byte[] input, int inputOffset, int inputLength, byte[] output, int outputOffset)
    throws IllegalBlockSizeException, ShortBufferException, BadPaddingException
  {

    if(debugLog != null)
    {
      Object[] params = new Object[] {input,new Integer(inputOffset),new Integer(inputLength),output,new Integer(outputOffset)};
      debugLog.entry(16384L,sourceName,strings[94],params);
    }

    //Make sure input is not NULL
    if(null != input)
      inputBuffer.write(input,inputOffset,inputLength);
    // The stream's bytes are copied out, so the later reset does not affect the array given to
    // processBlock.
    inputData = inputBuffer.toByteArray();
    byte[] tmpOutput = processBlock(inputData, inputData.length);

    if(tmpOutput == null)
    {
      if(debugLog != null)
      {
        debugLog.text(16384L,sourceName,strings[94],strings[91]);
        debugLog.exit(16384L,sourceName,strings[94]);
      }
      throw new BadPaddingException(strings[91]);
    }
    // Room is output.length - outputOffset. For example, a 300-byte array with offset 100 leaves
    // 200 bytes, so a 256-byte result throws. The throw comes before the reset, so the input stays
    // buffered and a retry with a larger array reprocesses it.
    if(tmpOutput.length > output.length - outputOffset)
    {
      if(debugLog != null)
      {
        debugLog.text(16384L,sourceName,strings[94],strings[93] + (output.length - outputOffset) + strings[90] + tmpOutput.length + strings[92]);
        debugLog.exit(16384L,sourceName,strings[94]);
      }
      throw new ShortBufferException(strings[93] + (output.length - outputOffset) + strings[90] + tmpOutput.length + strings[92]);
    }

    // Copy the output to the output buffer.
    System.arraycopy(tmpOutput, 0, output, outputOffset, tmpOutput.length);

    //Reset buffer after finalization
    inputData = null;
    // Buffers are cleared only after the copy succeeds.
    inputBuffer = new ByteArrayOutputStream();
    if(debugLog != null) { debugLog.exit(16384L,sourceName,strings[94],tmpOutput.length); }
    return tmpOutput.length;
  }

  /**
   * Picks the key token, builds the padding-type bytes for the current paddingMode, sets the
   * output lengths to the buffer's capacity and calls one of three verbs. Mode 0 uses CSNDPKEJ
   * when wrapMode is false and CSNDPKDJ when it is true. Mode 1 uses CSNDPKEJ when false and
   * CSNDDSGJ when true. Any nonzero return code becomes a JCECCARuntimeException that carries both
   * codes.
   */
  private byte[] processBlock(byte[] input, int inputLength) throws RuntimeException {

    hikmNativeInteger ruleArrayCount = new hikmNativeInteger(1);
    hikmNativeInteger dataLength = new hikmNativeInteger(inputLength);
    hikmNativeInteger overlapLength = new hikmNativeInteger(0);
    int index = -1;
    byte[] overlapStore = new byte[0];
    HexDumpEncoder hde = null;
    hikmNativeInteger tokenLength;
    byte[] tokenBuffer;

    // A non-empty external token, which is set only for private keys, takes precedence over token.
    // Each is cloned, so the verb never receives the array held in the field.
    if((externalKeyToken != null) && (externalKeyToken.length > 0))
    {
      tokenLength = new hikmNativeInteger(externalKeyToken.length);
      tokenBuffer = externalKeyToken.clone();
    }
    else // cryptographic token
    {
      // This branch reads token without a null check, so it relies on engineInit having set it.
      tokenLength = new hikmNativeInteger(token.length);
      tokenBuffer = token.clone();
    }

    if(debugLog != null) {
      debugLog.entry(16384L,sourceName,strings[172],input,new Integer(inputLength));
      hde = new HexDumpEncoder();
    }

    // Reset to 0 and then set to the full capacity in bits further down, before any verb call.
    outputBits.setValue(0);

    String str;
    // Mode 0 uses the strings[140] padding name and mode 1 uses strings[146]. Both are turned into
    // bytes with the strings[20] charset.
    if(paddingMode == 0)
    {
      str = new String(strings[140]);
    }
    else
    {
      // engineSetPadding sets only 0 or 1, so this throw guards against any other stored value
      // before a native call is made.
      if(paddingMode != 1)
      {
        if(debugLog != null)
        {
          debugLog.text(8192L,sourceName,strings[172],strings[150] + paddingMode + "");
          debugLog.exit(16384L,sourceName,strings[155]);
        }
        throw new RuntimeException(strings[150] + paddingMode + "");
      }
      str = new String(strings[146]);
    }

    byte[] paddingType;
    try{
      // A charset the JVM does not support turns into RuntimeException instead of reaching the
      // verb.
      paddingType = str.getBytes(strings[20]);
    }
    catch(UnsupportedEncodingException e) {
      if(debugLog != null){
        debugLog.exception(16384L,sourceName,strings[172],e);
        debugLog.text(16384L,sourceName,strings[172],strings[9]);
        debugLog.exit(16384L,sourceName,strings[174]);
      }
      throw new RuntimeException(strings[9]);
    }

    //Initialize the output buffers
    outputLength.setValue(outputBuffer.length);
    // outputLength was just set to the capacity in bytes. Here the same capacity is given in bits.
    outputBits.setValue(outputBuffer.length * 8);

    // Mode 0 with wrapMode false is the public-key direction, handled by CSNDPKEJ with zero
    // overlap bytes and an empty overlap store.
    if(paddingMode == 0)
    {
      //Encrypt the data passed in for NOPAD
      if(!wrapMode)
      {
        // The trace shows every argument before the verb runs and again after it returns, so the
        // two dumps can be compared.
        if(debugLog != null)
        {
          String strZut = hde.encodeBuffer(ruleArray);
          String strFormat = hde.encodeBuffer(paddingType);
          hde.encodeBuffer(input);
          String strA = hde.encodeBuffer(overlapStore);
          String strVar = hde.encodeBuffer(tokenBuffer);
          hde.encodeBuffer(outputBuffer);
          String strBuff = strings[24] + returnCode.getValue() + strings[14] + reasonCode.getValue()
                           + strings[5] + verbLength.getValue() + strings[28] + strZut + strings[18]
                           + ruleArrayCount.getValue() + strings[8] + strFormat + strings[169] + dataLength.getValue()
                           + strings[177] + strings[1] + overlapLength.getValue() + strings[22] + strA + strings[12]
                           + tokenLength.getValue() + strings[3] + strVar + strings[23] + outputLength.getValue()
                           + strings[13] + "\n";
          debugLog.text(16384L,sourceName,strings[172],strBuff);
        }
        // An IllegalArgumentException from the native layer is rethrown as a RuntimeException
        // whose message includes the original exception.
        try {
          hikmInterface.CSNDPKEJ(returnCode,reasonCode,verbLength,ruleArray,ruleArrayCount,paddingType,dataLength,input,overlapLength,overlapStore,tokenLength,tokenBuffer,outputLength,outputBuffer);
        }
        catch(IllegalArgumentException e) {
          if(debugLog != null) {
            debugLog.exception(16384L,sourceName,strings[172],e);
            debugLog.text(16384L,sourceName,strings[172],strings[27] + e);
            debugLog.exit(16384L,sourceName,strings[163]);
          }
          throw new RuntimeException(strings[27] + e);
        }

        if(debugLog != null) {

          debugLog.text(8192L,sourceName,strings[172],strings[4] + returnCode.getValue() + strings[26] + reasonCode.getValue());
          String strZut = hde.encodeBuffer(ruleArray);
          String strFormat = hde.encodeBuffer(paddingType);
          hde.encodeBuffer(input);
          String strA = hde.encodeBuffer(overlapStore);
          String strVar = hde.encodeBuffer(tokenBuffer);
          hde.encodeBuffer(outputBuffer);
          String strBuff = strings[17] + returnCode.getValue() + strings[14] + reasonCode.getValue()
                           + strings[5] + verbLength.getValue() + strings[28] + strZut + strings[18]
                           + ruleArrayCount.getValue() + strings[8] + strFormat + strings[169] + dataLength.getValue()
                           + strings[177] + strings[1] + overlapLength.getValue() + strings[22] + strA + strings[12]
                           + tokenLength.getValue() + strings[3] + strVar + strings[23] + outputLength.getValue()
                           + strings[13] + "\n";
          debugLog.text(16384L,sourceName,strings[172],strBuff);

        }

        // Only return code 0 counts as success. The reason code is logged and kept in the
        // exception.
        if(returnCode.getValue() != 0) {
          if(debugLog != null) {
            debugLog.text(8192L,sourceName,strings[172],strings[25] + returnCode.getValue() + strings[15] + reasonCode.getValue());
            debugLog.exit(16384L,sourceName,strings[145]);
          }
          throw new JCECCARuntimeException(1,strings[149],strings[25] + returnCode.getValue()
                                           + strings[15] + reasonCode.getValue(),returnCode.getValue(),reasonCode.getValue());
        }

        // Only the outputLength bytes the verb reported are copied, so the unused tail of the
        // shared buffer is not returned.
        byte[] tmpBuff = new byte[outputLength.getValue()];
        System.arraycopy(outputBuffer,0,tmpBuff,0,outputLength.getValue());
        if(debugLog != null)
        {
          debugLog.exit(8192L,sourceName,strings[154],tmpBuff);
        }

        return tmpBuff;
      }

      //Decrypt the data passed in for NOPAD
      if(debugLog != null)
      {
        String strZut = hde.encodeBuffer(ruleArray);
        String strFormat = hde.encodeBuffer(paddingType);
        hde.encodeBuffer(input);
        String strA = hde.encodeBuffer(overlapStore);
        hde.encodeBuffer(outputBuffer);
        String strBuff = strings[153] + returnCode.getValue() + strings[14] + reasonCode.getValue()
                         + strings[5] + verbLength.getValue() + strings[28] + strZut + strings[18]
                         + ruleArrayCount.getValue() + strings[8] + strFormat + strings[169]
                         + dataLength.getValue() + strings[177] + strings[1]
                         + overlapLength.getValue() + strings[22] + strA + strings[12]
                         + tokenLength.getValue() + strings[3] + strings[23]
                         + outputLength.getValue() + strings[13] + "\n";
        debugLog.text(16384L,sourceName,strings[172],strBuff);
      }

      // Mode 0 with wrapMode true is the private-key direction through CSNDPKDJ, which takes the
      // same argument layout as CSNDPKEJ.
      try {
        hikmInterface.CSNDPKDJ(returnCode,reasonCode,verbLength,
                               ruleArray,ruleArrayCount,
                               paddingType,dataLength,input,overlapLength,
                               overlapStore,tokenLength,tokenBuffer,
                               outputLength,outputBuffer);
      }
      catch(IllegalArgumentException e) {
        if(debugLog != null) {
          debugLog.exception(16384L,sourceName,strings[172],e);
          debugLog.text(16384L,sourceName,strings[172],strings[159] + e);
          debugLog.exit(16384L,sourceName,strings[164]);
        }
        throw new RuntimeException(strings[159] + e);
      }
      if(debugLog != null) {
        debugLog.text(8192L,sourceName,strings[172],strings[170] + returnCode.getValue()
        + strings[26] + reasonCode.getValue());
        String strZut = hde.encodeBuffer(ruleArray);
        String strFormat = hde.encodeBuffer(paddingType);
        hde.encodeBuffer(input);
        String strA = hde.encodeBuffer(overlapStore);
        hde.encodeBuffer(outputBuffer);
        String strBuff = strings[176] + returnCode.getValue() + strings[14] + reasonCode.getValue() +
        strings[5] + verbLength.getValue() + strings[28] + strZut + strings[18] + ruleArrayCount.getValue() +
        strings[8] + strFormat + strings[169] + dataLength.getValue() + strings[177] +
        strings[1] + overlapLength.getValue() + strings[22] + strA +
        strings[12] + tokenLength.getValue() + strings[3] + strings[23] + outputLength.getValue() +
        strings[13] + "\n";
        debugLog.text(16384L,sourceName,strings[172],strBuff);
      }
      // Every nonzero return code fails, with no special cases.
      if(returnCode.getValue() != 0) {
        if(debugLog != null) {
          debugLog.text(8192L,sourceName,strings[172],strings[165] + returnCode.getValue() + strings[15]
          + reasonCode.getValue());
          debugLog.exit(16384L,sourceName,strings[171]);
        }
        throw new JCECCARuntimeException(1,strings[178],strings[165] + returnCode.getValue()
        + strings[15] + reasonCode.getValue(),returnCode.getValue(),reasonCode.getValue());
      }

      // The result is trimmed to the reported length in the same way as the public-key direction.
      byte[] tmpBuff = new byte[outputLength.getValue()];
      System.arraycopy(outputBuffer,0,tmpBuff,0,outputLength.getValue());

      if(debugLog!= null){ debugLog.exit(8192L,sourceName,strings[144],tmpBuff); }
      return tmpBuff;
    }
    // Mode 1 covers both directions. Public-key work uses CSNDPKEJ and private-key work uses
    // CSNDDSGJ.
    if(paddingMode == 1) {
      // encryption of the data passed in.
      if(!wrapMode) {

        // The argument order and dumps are the same as in the mode 0 public-key path. Only the
        // padding-type bytes differ.
        if(debugLog != null) {
          String strZut = hde.encodeBuffer(ruleArray);
          String strFormat = hde.encodeBuffer(paddingType);
          hde.encodeBuffer(input);
          String strA = hde.encodeBuffer(overlapStore);
          String strVar = hde.encodeBuffer(tokenBuffer);
          hde.encodeBuffer(outputBuffer);
          String strBuff = strings[24] + returnCode.getValue() + strings[14] + reasonCode.getValue() +
          strings[5] + verbLength.getValue() + strings[28] + strZut + strings[18] + ruleArrayCount.getValue() +
          strings[8] + strFormat + strings[169] + dataLength.getValue() + strings[177] +
          strings[1] + overlapLength.getValue() + strings[22] + strA +
          strings[12] + tokenLength.getValue() + strings[3] + strVar + strings[23] + outputLength.getValue() +
          strings[13] + "\n";
          debugLog.text(16384L,sourceName,strings[172],strBuff);
        }

        // Same verb as mode 0. The mode only changes paddingType.
        try {
          hikmInterface.CSNDPKEJ(returnCode,reasonCode,verbLength,ruleArray,
          ruleArrayCount,paddingType,dataLength,
          input,overlapLength,overlapStore,tokenLength,tokenBuffer,
          outputLength,outputBuffer);
        }
        catch(IllegalArgumentException e) {
          if(debugLog != null) {
            debugLog.exception(16384L,sourceName,strings[172],e);
            debugLog.text(16384L,sourceName,strings[172],strings[27] + e);
            debugLog.exit(16384L,sourceName,strings[166]);
          }
          throw new RuntimeException(strings[27] + e);
        }

        if(debugLog != null) {
          debugLog.text(8192L,sourceName,strings[172],strings[4] + returnCode.getValue() +
          strings[26] + reasonCode.getValue());
          String strZut = hde.encodeBuffer(ruleArray);
          String strFormat = hde.encodeBuffer(paddingType);
          hde.encodeBuffer(input);
          String strA = hde.encodeBuffer(overlapStore);
          String strVar = hde.encodeBuffer(tokenBuffer);
          hde.encodeBuffer(outputBuffer);
          String strBuff = strings[17] + returnCode.getValue() + strings[14] + reasonCode.getValue() +
          strings[5] + verbLength.getValue() + strings[28] + strZut + strings[18] + ruleArrayCount.getValue() +
          strings[8] + strFormat + strings[169] + dataLength.getValue() + strings[177] +
          strings[1] + overlapLength.getValue() + strings[22] + strA +
          strings[12] + tokenLength.getValue() + strings[3] + strVar + strings[23] + outputLength.getValue() +
          strings[13] + "\n";
          debugLog.text(16384L,sourceName,strings[172],strBuff);
        }

        // Return code 8 with reason 11008 is checked before the general test, so it gets its own
        // message, strings[179], instead of the generic one.
        if(returnCode.getValue() == 8 && reasonCode.getValue() == 11008)
        {
          if(debugLog != null) { debugLog.exit(16384L,sourceName,strings[173]); }
          throw new JCECCARuntimeException(1,strings[149],strings[179],
          returnCode.getValue(),reasonCode.getValue());
        }

        // Every other nonzero return code fails with the message built from both codes.
        if(returnCode.getValue() != 0) {
          if(debugLog != null) { debugLog.exit(16384L,sourceName,strings[147]); }
          throw new JCECCARuntimeException(1,strings[149],strings[25] + returnCode.getValue() +
          strings[15] + reasonCode.getValue(),returnCode.getValue(),reasonCode.getValue());
        }

        // The trimmed copy is what doFinal hands back to the caller.
        byte[] tempBuff = new byte[outputLength.getValue()];
        System.arraycopy(outputBuffer,0,tempBuff,0,outputLength.getValue());

        if(debugLog != null)
        {
          debugLog.exit(8192L,sourceName,strings[151],tempBuff);
        }
        return tempBuff;
      }

      // decryption of the data passed in.
      if(debugLog != null) {
        String strZut = hde.encodeBuffer(ruleArray);
        String strFormat = hde.encodeBuffer(paddingType);
        hde.encodeBuffer(input);
        hde.encodeBuffer(overlapStore);
        hde.encodeBuffer(outputBuffer);
        String strBuff = strings[156] + returnCode.getValue() + strings[14] + reasonCode.getValue() +
            strings[5] + verbLength.getValue() + strings[28] + strZut + strings[18] + ruleArrayCount.getValue() +
            strings[8] + strFormat + strings[160] + tokenLength.getValue() + strings[3] +
            strings[169] + dataLength.getValue() + strings[177] + strings[23] + outputLength.getValue() +
            strings[167] + outputBits.getValue() + strings[13] + "\n";
        debugLog.text(16384L,sourceName,strings[172],strBuff);
      }

      // CSNDDSGJ takes the token before the data, has no overlap arguments and also fills
      // outputBits.
      try {
        hikmInterface.CSNDDSGJ(returnCode,reasonCode,verbLength,ruleArray,ruleArrayCount,
        paddingType,tokenLength,tokenBuffer,dataLength,input,outputLength,
        outputBits,outputBuffer);
      }
      catch(IllegalArgumentException e) {
        if(debugLog != null) {
          debugLog.exception(16384L,sourceName,strings[172],e);
          debugLog.text(16384L,sourceName,strings[172],strings[175] + e);
          debugLog.exit(16384L,sourceName,strings[180]);
        }
        throw new RuntimeException(strings[175] + e);
      }

      if(debugLog != null) {
        String strZut = hde.encodeBuffer(ruleArray);
        String strFormat = hde.encodeBuffer(paddingType);
        hde.encodeBuffer(input);
        hde.encodeBuffer(overlapStore);
        hde.encodeBuffer(outputBuffer);
        String strBuff = strings[148] + returnCode.getValue() +
        strings[14] + reasonCode.getValue() + strings[5] + verbLength.getValue() +
        strings[28] + strZut + strings[18] + ruleArrayCount.getValue() + strings[8] + strFormat +
        strings[160] + tokenLength.getValue() + strings[3] + strings[169] +
        dataLength.getValue() + strings[177] + strings[23] + outputLength.getValue() +
        strings[167] + outputBits.getValue() + strings[13] + "\n";
        debugLog.text(16384L,sourceName,strings[172],strBuff);
      }

      if(debugLog != null) { debugLog.text(8192L,sourceName,strings[172],strings[152] + returnCode.getValue() + strings[26] + reasonCode.getValue()); }
      // Checked after the trace so the codes are logged before the exception is thrown.
      if(returnCode.getValue() != 0) {
        if(debugLog != null) {
          debugLog.exit(16384L,sourceName,strings[158]);
        }
        throw new JCECCARuntimeException(1,strings[162],
        strings[168] + returnCode.getValue() + strings[15] + reasonCode.getValue(),returnCode.getValue(),reasonCode.getValue());
      }

      // find first non-zero character in output buffer and thats where decrypted text starts
      for (int i = 0; i < outputLength.getValue() && (index == -1); i++) {
        // Scans from the start for the first nonzero byte. For example, outputLength 4 with bytes
        // 0,0,5,7 gives index 2 and returns 5,7. Any zero bytes at the very start of the result
        // are not kept.
        if(outputBuffer[i] != 0) {
          index = i;
        }
      }

      // If every byte is zero, index becomes outputLength and an empty array is returned instead
      // of a negative-size copy.
      if(index == -1) // all zeros: no data
        index = outputLength.getValue();
      // The result length is outputLength - index, which is 2 in the example above.
      byte[] tmpBuff = new byte[outputLength.getValue() - index];
      System.arraycopy(outputBuffer,index,tmpBuff,0,outputLength.getValue() - index);

      if(debugLog != null)
      {
        debugLog.exit(8192L,sourceName,strings[157],tmpBuff);
      }

      return tmpBuff;
    }
    if(debugLog != null)
    {
      debugLog.text(8192L,sourceName,strings[172],strings[150] + paddingMode + "");
      debugLog.exit(16384L,sourceName,strings[161]);
    }
    throw new RuntimeException(strings[150] + paddingMode + "");
  }

  /**
   * The key argument is ignored. The limit comes from Cipher.getMaxAllowedKeyLength for
   * strings[60], and Integer.MAX_VALUE there means unrestricted.
   */
  protected int engineGetKeySize(Key k)
  {

    // 1024 is returned only when the lookup throws NoSuchAlgorithmException.
    int maxKeyLen = 1024;

    if(debugLog != null) { debugLog.entry(16384L,sourceName,strings[59],k); }

    try{
      maxKeyLen = Cipher.getMaxAllowedKeyLength(strings[60]);
    }
    catch (NoSuchAlgorithmException e) {
      if(debugLog != null) {
        debugLog.exception(16384L,sourceName,strings[59],e);
      }
    }

    if(debugLog != null) { debugLog.exit(16384L,sourceName,strings[59],maxKeyLen); }
    return maxKeyLen;
  }

  /**
   * Wraps a symmetric key under the public key from engineInit. DESKey, DESedeKey and AESKey in
   * token format (strings[37]) or label format (strings[49]) give their token or label to
   * wrapKeyMaterial. Their raw format (strings[32]), and every other Key, is encrypted in software
   * by another provider's RSA Cipher.
   */
  protected byte[] engineWrap(Key k) throws IllegalBlockSizeException, InvalidKeyException
  {

    byte[] keyMaterialBuffer=null;
    String keyMaterialAlg="";

    if (debugLog != null) {
      debugLog.entry(16384L, sourceName, strings[81], k);
    }

    // The key class fixes keyMaterialAlg. wrapKeyMaterial later uses that value to choose material
    // type 1 for DES and DESede and type 2 otherwise.
    if (k instanceof DESKey) {
      // DES secret key
      String format = ((DESKey) k).getFormat();
      keyMaterialAlg = new String(strings[44]);
      // Token format gives the hardware token bytes. They go to wrapKeyMaterial without being
      // re-encoded.
      if (strings[37].equals(format)) {
        keyMaterialBuffer = ((DESKey) k).getToken();
        if (debugLog != null) {
          debugLog.text(16384L, sourceName, strings[81], strings[69]);
        }
      }
      else if(strings[49].equals(format)) {
        // Label format gives the label bytes, which wrapKeyMaterial passes to the verb in place of
        // a token.
        keyMaterialBuffer = ((DESKey) k).getLabel();
        if(debugLog != null)
          debugLog.text(16384L,sourceName,strings[81],strings[77]);
      }
      else if(strings[32].equals(format))
      {
        // Raw format does not use the hardware verbs. The key's encoding is encrypted with
        // publicKey in software.
        if(debugLog != null)
        {
          debugLog.text(16384L,sourceName,strings[81],strings[87]);
        }
        try{
          // The provider named strings[43] is used when it is registered, otherwise strings[36].
          // The same choice is made in each software branch.
          String providerName = null;
          if((Security.getProvider(strings[43])) != null)
            providerName = strings[43];
          else
            providerName = strings[36];
          // The strings[57] transformation is created and initialised for ENCRYPT_MODE with the
          // public key from engineInit.
          Cipher tempCipher = Cipher.getInstance(strings[57],providerName);
          tempCipher.init(Cipher.ENCRYPT_MODE,publicKey);
          byte[] rawKey = k.getEncoded();
          // A null or empty encoding is refused. Because this throw is inside the try, it becomes
          // the cause of the outer InvalidKeyException.
          if(null == rawKey || 0 == rawKey.length)
            throw new InvalidKeyException(strings[83]);
          tempCipher.update(rawKey);
          return tempCipher.doFinal();
        }
        catch(Exception e){
          // Every failure in this path, including a missing provider or transformation, reaches
          // the caller as InvalidKeyException with the original as its cause.
          throw new InvalidKeyException(strings[76], e);
        }
      }

    }
    else if (k instanceof DESedeKey) {
      // DES EDE secret key
      String format = ((DESedeKey) k).getFormat();
      keyMaterialAlg = new String(strings[55]);
      if (strings[37].equals(format)) {
        keyMaterialBuffer = ((DESedeKey) k).getToken();
        if (debugLog != null) {
          debugLog.text(16384L, sourceName, strings[81], strings[82]);
        }
      }
      else if(strings[49].equals(format)) {
        keyMaterialBuffer = ((DESedeKey) k).getLabel();
        if(debugLog != null)
          debugLog.text(16384L,sourceName,strings[81],strings[75]);
      }
      else if(strings[32].equals(format))
      {
        if(debugLog != null)
        {
          debugLog.text(16384L,sourceName,strings[81],strings[71]);
        }
        try{
          String providerName = null;
          if((Security.getProvider(strings[43])) != null)
            providerName = strings[43];
          else
            providerName = strings[36];
          Cipher tempCipher = Cipher.getInstance(strings[57],providerName);
          tempCipher.init(Cipher.ENCRYPT_MODE,publicKey);
          byte[] rawKey = k.getEncoded();
          if(null == rawKey || 0 == rawKey.length)
            throw new InvalidKeyException(strings[85]);
          tempCipher.update(rawKey);
          return tempCipher.doFinal();
        }
        catch(Exception e){
          throw new InvalidKeyException(strings[78], e);
        }
      }

    }
    else if (k instanceof AESKey) {
      // AES secret key
      String format = ((AESKey) k).getFormat();
      keyMaterialAlg = new String(strings[41]);
      if (strings[37].equals(format)) {
        keyMaterialBuffer = ((AESKey) k).getToken();
        if (debugLog != null) {
          debugLog.text(16384L, sourceName, strings[81], strings[72]);
        }
      }
      else if(strings[49].equals(format)) {
        keyMaterialBuffer = ((AESKey) k).getLabel();
        if(debugLog != null)
          debugLog.text(16384L,sourceName,strings[81],strings[86]);
      }
      else if(strings[32].equals(format))
      {
        if(debugLog != null)
        {
          debugLog.text(16384L,sourceName,strings[81],strings[79]);
        }
        try{
          String providerName = null;
          if((Security.getProvider(strings[43])) != null)
            providerName = strings[43];
          else
            providerName = strings[36];
          Cipher tempCipher = Cipher.getInstance(strings[57],providerName);
          tempCipher.init(Cipher.ENCRYPT_MODE,publicKey);
          byte[] rawKey = k.getEncoded();
          if(null == rawKey || 0 == rawKey.length)
            throw new InvalidKeyException(strings[73]);
          tempCipher.update(rawKey);
          return tempCipher.doFinal();
        }
        catch(Exception e){
          throw new InvalidKeyException(strings[88], e);
        }
      }
    }
    else if (k instanceof Key)
    {
      // Any Key reaches this branch, since the parameter type is Key. So every non-null key of
      // another class goes through the software RSA path, and only a null key falls past it.
      if (debugLog != null)
      {
        debugLog.text(16384L, sourceName, strings[81], strings[80]);
      }
      try
      {
        String providerName = null;
        if((Security.getProvider(strings[43])) != null)
           providerName = strings[43];
        else
           providerName = strings[36];
        Cipher tempCipher = Cipher.getInstance(strings[57],providerName);
        tempCipher.init(Cipher.ENCRYPT_MODE,publicKey);
        byte[] rawKey = k.getEncoded();
        if (null == rawKey || 0 == rawKey.length)
          throw new InvalidKeyException(strings[74]);
        tempCipher.update(rawKey);
        return tempCipher.doFinal();
      }
      catch(Exception e)
      {
        throw new InvalidKeyException(strings[70], e);
      }
    }
    // Reached when a DES, DESede or AES key has a format other than the three handled, or when k
    // is null. In both cases no material was chosen.
    if (null == keyMaterialBuffer)
    {
      if (debugLog != null)
      {
        debugLog.text(16384L, sourceName, strings[81], strings[84]);
        debugLog.exit(16384L, sourceName, strings[81]);
      }
      throw new InvalidKeyException(strings[84]);
    }

    // Only token or label material reaches the hardware wrap. The raw and other-key paths have
    // already returned.
    byte[] wrappedKey = wrapKeyMaterial(keyMaterialBuffer,keyMaterialAlg);

    if(debugLog != null)
    {
      debugLog.exit(16384L, sourceName, strings[81], wrappedKey);
    }
    return wrappedKey;
  }


  /**
   * Calls CSNDSYXJ to wrap token or label material under token, the RSA key token. Some reason
   * codes are accepted or retried: with return code 8, reason 3052 or 10068 while
   * getIsHCR7770OrLaterPresent is true, the raw material is re-encrypted with encryptWithPublicKey
   * and that result is returned. The result is trimmed to the length the verb reports.
   */
  private byte[] wrapKeyMaterial(byte[] sourceKeyMaterial, String keyMaterialAlg)
  {
    HexDumpEncoder hde = null;

    if(debugLog != null) {
      debugLog.entry(16384L, sourceName, strings[128]);
      hde = new HexDumpEncoder();
    }

    // 1 when all AES crypto assist functions are present
    int aesAssistAvailable = 0;

    // Set only for AES, and only when all three AES assist checks succeed. It changes the message
    // for return code 12 with reason 0.
    if (strings[41].equalsIgnoreCase(keyMaterialAlg)
        && (true == CryptoHardwareInfo.getIsAES128CryptoAssistPresent())
        && (true == CryptoHardwareInfo.getIsAES192CryptoAssistPresent())
        && (true == CryptoHardwareInfo.getIsAES256CryptoAssistPresent()))
    {
      aesAssistAvailable = 1;
    }

    // New objects replace the shared code and length fields, so values left by processBlock are
    // not passed in.
    returnCode = new hikmNativeInteger(0);
    reasonCode = new hikmNativeInteger(0);
    verbLength = new hikmNativeInteger(0);
    ruleArray = new byte[0];

    hikmNativeInteger keyMaterialType;
    byte[] paddingType;

    try {
      String str;
      // Any algorithm other than DES or DESede, which means AES here, uses padding strings[138]
      // and material type 2. DES and DESede use strings[140] and type 1.
      if(!strings[44].equals(keyMaterialAlg) && !strings[55].equals(keyMaterialAlg)) {
        str = new String(strings[138]);
        keyMaterialType = new hikmNativeInteger(2);
      } else {
        str = new String(strings[140]);
        keyMaterialType = new hikmNativeInteger(1);
      }
      paddingType = str.getBytes(strings[20]);
    } catch(UnsupportedEncodingException e) {
      if(debugLog != null){
        debugLog.exception(16384L,sourceName,strings[128],e);
        debugLog.text(16384L,sourceName,strings[128],strings[9]);
        debugLog.exit(16384L,sourceName,strings[128]);
      }
      throw new RuntimeException(strings[9]);
    }

    // The material length is always passed as 64, whatever the actual size of sourceKeyMaterial.
    hikmNativeInteger keyMaterialLength = new hikmNativeInteger(64);

    // Both arrays are cloned before the verb, so the key object's bytes and the field token are
    // not passed directly.
    byte[] keyMaterialBytes = sourceKeyMaterial.clone();

    // The key identifier is always token, never externalKeyToken, so this relies on engineInit
    // having set token.
    byte[] keyIdentifierBytes = token.clone();
    hikmNativeInteger keyIdentifierLength= new hikmNativeInteger(keyIdentifierBytes.length);

    // Capacity is bufferSize, 256 or 512. The verb writes the real wrapped length back into
    // wrappedKeyBufferLength.
    hikmNativeInteger wrappedKeyBufferLength = new hikmNativeInteger(bufferSize);
    byte[] wrappedKeyBuffer = new byte[bufferSize];

    //Initialize the output buffer to zeros
    for(int index=0; index < wrappedKeyBuffer.length; index++)
      wrappedKeyBuffer[index] = 0x00;

    boolean isNot64Bit = false;
    boolean is64Bit = false;

    // The two flags are always opposite, set from CryptoHardwareInfo.getIs64Bit.
    if(CryptoHardwareInfo.getIs64Bit())
      is64Bit = true;
    else
      isNot64Bit = true;

    if(debugLog != null) {
      String debugStr = strings[131] + CryptoHardwareInfo.getIs64Bit()
      + strings[120] + CryptoHardwareInfo.getIsHCR7770OrLaterPresent() + "\n";
      debugLog.text(16384L, sourceName, strings[128], debugStr);
    }

    // Because isNot64Bit is false only when is64Bit is true, this throws exactly when the system
    // is 64-bit and getIsHCR7770OrLaterPresent is false. A non-64-bit system never throws here.
    if((isNot64Bit == false) && (is64Bit == false || CryptoHardwareInfo.getIsHCR7770OrLaterPresent() == false))
    {
      if(debugLog != null)
      {
        debugLog.text(16384L,sourceName,strings[128],strings[194]);
      }
      throw new IllegalArgumentException(strings[188]);
    }

    if(debugLog != null) {
       String wk = hde.encodeBuffer(ruleArray);
       String wa = hde.encodeBuffer(paddingType);
       hde.encodeBuffer(keyMaterialBytes);
       hde.encodeBuffer(keyIdentifierBytes);
       String wc = hde.encodeBuffer(wrappedKeyBuffer);
       if (wc == null) wc = "";

       String dbgInfo = strings[198] + returnCode.getValue() +
          strings[14] + reasonCode.getValue() + strings[5] + verbLength.getValue() +
          strings[192] + wk + strings[18] + keyMaterialType.getValue() + strings[187] +
          wa + strings[181] + keyMaterialLength.getValue() + strings[195] +
          strings[189] + keyIdentifierLength.getValue() + strings[184] + strings[197] +
          wrappedKeyBufferLength.getValue() + strings[191] + wc + "\n";

       debugLog.text(16384L, sourceName, strings[128], dbgInfo);
    }

    // An IllegalArgumentException from the native call is rethrown as RuntimeException with the
    // original in its message.
    try {
      hikmInterface.CSNDSYXJ(returnCode,reasonCode,verbLength,ruleArray,
                             keyMaterialType,paddingType,keyMaterialLength,
                             keyMaterialBytes,keyIdentifierLength,
                             keyIdentifierBytes,wrappedKeyBufferLength,
                             wrappedKeyBuffer);
    }
    catch(IllegalArgumentException e) {
      if(debugLog != null) {
        debugLog.exception(16384L,sourceName,strings[128],e);
        debugLog.text(16384L,sourceName,strings[128],strings[186] + e);
        debugLog.exit(16384L,sourceName,strings[128]);

      }
      throw new RuntimeException(strings[186] + e);
    }

    if(debugLog != null) {
       String wk = hde.encodeBuffer(ruleArray);
       String wa = hde.encodeBuffer(paddingType);
       hde.encodeBuffer(keyMaterialBytes);
       hde.encodeBuffer(keyIdentifierBytes);
       String wc = hde.encodeBuffer(wrappedKeyBuffer);
       if (wc == null) wc = "";

       String dbgInfo = strings[200] + returnCode.getValue() +
          strings[14] + reasonCode.getValue() + strings[5] + verbLength.getValue() +
          strings[192] + wk + strings[18] + keyMaterialType.getValue() + strings[187] +
          wa + strings[181] + keyMaterialLength.getValue() + strings[195] +
          strings[189] + keyIdentifierLength.getValue() + strings[184] + strings[197] +
          wrappedKeyBufferLength.getValue() + strings[191] + wc + "\n";

       debugLog.text(16384L, sourceName, strings[128], dbgInfo);
    }

    // Return codes 0, 8 and 12 are handled separately. Every other code throws
    // JCECCARuntimeException.
    switch(returnCode.getValue()) {
      case 0: {
          if(debugLog != null)
          {
             debugLog.text(16384L,sourceName,strings[128],strings[183]);
          }
          break;
      }

      case 8: {
          // Code 8 with reason 2093 is accepted as is when getIsHCR7770OrLaterPresent is false.
          // Given the platform check above, that can only happen on a non-64-bit system.
          if(reasonCode.getValue() == 2093 && !CryptoHardwareInfo.getIsHCR7770OrLaterPresent()) {
            if(debugLog != null) {
              debugLog.text(16384L,sourceName,strings[128],strings[196]);
            }
            break;
          }

          // For code 8, only reasons 3052 and 10068 with getIsHCR7770OrLaterPresent true avoid an
          // exception. Any other reason, or the check being false, throws.
          if((reasonCode.getValue() != 3052 && reasonCode.getValue() != 10068)
              || !CryptoHardwareInfo.getIsHCR7770OrLaterPresent()) {
            if(debugLog != null) {
              debugLog.text(16384L,sourceName,strings[128],strings[194]);
            }
            throw new JCECCARuntimeException(1,strings[185],strings[199] + returnCode.getValue() +
              strings[15] + reasonCode.getValue(),returnCode.getValue(),reasonCode.getValue());
          }

          if(debugLog != null) {
            debugLog.text(16384L,sourceName,strings[128],strings[190]);
          }
          // The fallback encrypts the raw source material, not the clone, and its length replaces
          // the verb's reported length so the trimming below uses it.
          wrappedKeyBuffer = encryptWithPublicKey(sourceKeyMaterial);
          wrappedKeyBufferLength.setValue(wrappedKeyBuffer.length);
          break;
      }

      case 12: {
          // Code 12 always throws. With reason 0, AES material and incomplete AES assist, the
          // message gets the extra strings[182] text.
          if(reasonCode.getValue() == 0 && strings[41].equalsIgnoreCase(keyMaterialAlg) && 0 == aesAssistAvailable) {
            String message = strings[193] + returnCode.getValue() + strings[124] + reasonCode.getValue() + "" + strings[182];
            JCECCARuntimeException e = new JCECCARuntimeException(1,strings[185],message,returnCode.getValue(),reasonCode.getValue());
            if(debugLog != null) {
              debugLog.exception(16384L,sourceName,strings[128],e);
              debugLog.exit(16384L,sourceName,strings[128]);
            }
            throw e;
          }
          JCECCARuntimeException e = new JCECCARuntimeException(1,strings[185],
            strings[199] + returnCode.getValue() + strings[15] + reasonCode.getValue(),returnCode.getValue(),reasonCode.getValue());
          if(debugLog != null) {
            debugLog.exception(16384L,sourceName,strings[128],e);
            debugLog.exit(16384L,sourceName,strings[128]);
          }
          throw e;
      }

      // Unlisted return codes throw with a message holding both codes.
      default: {
         String message = strings[193] + returnCode.getValue() + strings[124] + reasonCode.getValue() + "";
         if(debugLog != null) {
            debugLog.text(16384L,sourceName,strings[128],message);
         }

         throw new JCECCARuntimeException(1,strings[185],message,returnCode.getValue(),reasonCode.getValue());
      }
    }  // End switch statement

    // Clipping the output buffer
    byte[] outputBufferClipped = new byte[wrappedKeyBufferLength.getValue()];

    // Only wrappedKeyBufferLength bytes are returned, for example 256 bytes out of a 512-byte
    // buffer.
    System.arraycopy(wrappedKeyBuffer,0,outputBufferClipped,0,wrappedKeyBufferLength.getValue());

    if(debugLog != null){

          debugLog.exit(16384L,sourceName,strings[128],outputBufferClipped);
    }

    //Return the wrapped key
    return outputBufferClipped;
  }


  /**
   * Used only as wrapKeyMaterial's fallback. It encrypts input with CSNDPKEJ using token and the
   * strings[16] format bytes, then returns a copy trimmed to the reported output length.
   */
  private byte[] encryptWithPublicKey(byte[] input)  {

    // A rule array count of 2 is passed alongside the empty rule array.
    hikmNativeInteger ruleArrayCount = new hikmNativeInteger(2);
    byte[] dataBuffer = null;
    byte[] dropBuffer = null;
    byte[] tokenBuffer = null;
    byte[] encodedXlateInfo = null;
    HexDumpEncoder hde = null;

    //Initialize the return code, reason code, verb len == 0 and rule array
    returnCode= new hikmNativeInteger(0);
    reasonCode= new hikmNativeInteger(0);
    verbLength= new hikmNativeInteger(0);
    ruleArray = new byte[0];

    try {
      // The format name becomes bytes in the strings[20] charset, and an unsupported charset is
      // turned into RuntimeException.
      String str = new String(strings[16]);
      encodedXlateInfo=str.getBytes(strings[20]);
    }
    catch(UnsupportedEncodingException e) {
      if(debugLog != null) {
        debugLog.exception(16384L,sourceName,strings[6],e);
        debugLog.text(16384L,sourceName,strings[6],strings[9]);
        debugLog.exit(16384L,sourceName,strings[29]);
      }

      throw new RuntimeException(strings[9]);
    }

    hikmNativeInteger dataLength = new hikmNativeInteger(input.length);

    // The input and token are cloned, so the verb gets copies rather than the caller's array or
    // the field.
    dataBuffer = input.clone();

    tokenBuffer = token.clone();

    hikmNativeInteger tokenLength = new hikmNativeInteger(tokenBuffer.length);

    // Zero drop bytes and an empty drop buffer are passed, as processBlock does with its overlap
    // arguments.
    hikmNativeInteger dropAmount = new hikmNativeInteger(0);

    dropBuffer = new byte[0];

    // The shared outputBuffer is reused, so its capacity (bufferSize) limits the encrypted result.
    outputLength.setValue(outputBuffer.length);

    //Initialize output bits to 0
    outputBits.setValue(0);

    outputBits.setValue(outputBuffer.length * 8);

    if(debugLog != null){
      debugLog.entry(16384L,sourceName,strings[6]);

      hde=new HexDumpEncoder();
    }

    if(debugLog != null){

      String wk = hde.encodeBuffer(ruleArray);
      String wa = hde.encodeBuffer(encodedXlateInfo);
      hde.encodeBuffer(dataBuffer);
      hde.encodeBuffer(dropBuffer);
      hde.encodeBuffer(tokenBuffer);
      hde.encodeBuffer(outputBuffer);
      String dbgInfo = strings[24]+returnCode.getValue() +strings[14]+
                       reasonCode.getValue()+strings[5]+verbLength.getValue()+
                       strings[28]+wk+strings[18]+ruleArrayCount.getValue()+
                       strings[8]+wa+strings[19]+dataLength.getValue()+
                       strings[10]+strings[1]+dropAmount.getValue()+
                       strings[22]+strings[12]+tokenLength.getValue()+strings[3]+
                       strings[23]+outputLength.getValue()+strings[13]+"\n";

      debugLog.text(16384L,sourceName,strings[6],dbgInfo);

    }

    // An IllegalArgumentException from the native layer becomes a RuntimeException carrying its
    // text.
    try {
      hikmInterface.CSNDPKEJ(returnCode,reasonCode,verbLength,ruleArray,ruleArrayCount,
                             encodedXlateInfo,dataLength,dataBuffer,dropAmount,
                             dropBuffer,tokenLength,tokenBuffer,outputLength,outputBuffer);

    }
    catch(IllegalArgumentException e) {
      if(debugLog != null) {
        debugLog.exception(16384L,sourceName,strings[6],e);
        debugLog.text(16384L,sourceName,strings[6],strings[27] + e);
        debugLog.exit(16384L,sourceName,strings[2]);

      }
      throw new RuntimeException(strings[27] + e);
    }

    if(debugLog != null){

      debugLog.text(8192L,sourceName,strings[6],strings[4]+returnCode.getValue()+strings[26]+reasonCode.getValue());
      String wk = hde.encodeBuffer(ruleArray);
      String wa = hde.encodeBuffer(encodedXlateInfo);
      hde.encodeBuffer(dataBuffer);
      hde.encodeBuffer(dropBuffer);
      hde.encodeBuffer(tokenBuffer);
      String wc = hde.encodeBuffer(outputBuffer);
      if (wc == null) wc = "";
      String dbgInfo = strings[17]+returnCode.getValue() +
                       strings[14]+reasonCode.getValue()+
                       strings[5]+verbLength.getValue()+
                       strings[28]+wk+strings[18]+ruleArrayCount.getValue()+
                       strings[8]+wa+strings[19]+dataLength.getValue()+
                       strings[10]+strings[1]+dropAmount.getValue()+
                       strings[22]+strings[12]+tokenLength.getValue()+
                       strings[3]+strings[23]+ outputLength.getValue()+
                       strings[13]+wc+"\n";

      debugLog.text(16384L,sourceName,strings[6],dbgInfo);

    }


    // Any nonzero return code fails, and both codes go into the JCECCARuntimeException.
    if(returnCode.getValue() != 0) {
      if(debugLog != null){
        debugLog.text(8192L,sourceName,strings[6],strings[25]+returnCode.getValue()+strings[7]+reasonCode.getValue());
        debugLog.exit(16384L,sourceName,strings[0]);
      }
      throw new JCECCARuntimeException(1,strings[21],strings[25]+returnCode.getValue()+strings[15]+reasonCode.getValue(),returnCode.getValue(),reasonCode.getValue());

    }

    //Clipping the output buffer
    byte[] outputBufferClipped = new byte[outputLength.getValue()];

    // The copy keeps only outputLength bytes, so the shared buffer is not handed back to
    // wrapKeyMaterial.
    System.arraycopy(outputBuffer,0,outputBufferClipped,0,outputLength.getValue());

    if(debugLog != null){
      debugLog.exit(16384L,sourceName,strings[11],outputBufferClipped);

    }

    return outputBufferClipped;
  }

  /**
   * Recovers a secret key with the private key from engineInit, and refuses any key type other
   * than Cipher.SECRET_KEY. The algorithm name, compared without regard to case, selects DESede
   * (strings[55] or strings[45]), DES (strings[44]), AES (strings[41]) or strings[47]. When the
   * matching assist flag is on, DES, DESede and AES use the hardware unwrap; otherwise, and always
   * for strings[47], they use a software RSA decrypt through another provider.
   */
  protected Key engineUnwrap(byte[] wrappedKey, String algorithmName, int wrappedKeyType)
      throws InvalidKeyException, NoSuchAlgorithmException
  {
    byte[] keyMaterialBuffer=null;

    if(debugLog != null) {
      Object[] params = new Object[] {wrappedKey,algorithmName,new Integer(wrappedKeyType)};
      debugLog.entry(16384L,sourceName,strings[33],params);
    }

    // Public and private key types are refused before any decryption is tried.
    if (Cipher.SECRET_KEY != wrappedKeyType)
    {
      if(debugLog != null) {
        debugLog.text(16384L,sourceName,strings[33],strings[52]);
        debugLog.exit(16384L,sourceName,strings[33]);
      }
      throw new InvalidKeyException(strings[52]);
    }

    // The two accepted DESede names both lead to the same handling.
    if (strings[55].equalsIgnoreCase(algorithmName)
      || strings[45].equalsIgnoreCase(algorithmName)) {
      // Without DES assist, the wrapped bytes are decrypted in software and returned at once as a
      // raw-format (strings[32]) key.
      if(!desCryptoAssist) {
        try{
          String providerName = null;
          if((Security.getProvider(strings[43])) != null)
             providerName = strings[43];
          else
             providerName = strings[36];
          // The provider is chosen as in engineWrap: strings[43] if registered, otherwise
          // strings[36].
          Cipher tempCipher = Cipher.getInstance(strings[57],providerName);
          tempCipher.init(Cipher.DECRYPT_MODE,privateKey);
          byte[] result = tempCipher.doFinal(wrappedKey);
          if(debugLog != null){
              debugLog.text(16384L,sourceName,strings[33],strings[56]);
          }
          // The decrypted bytes become the key as they are, with no length check.
          return new DESedeKey(strings[32],result);
        }
        catch(Exception e) {
          throw new InvalidKeyException(strings[48], e);
        }
      }
      else {
        if (debugLog != null) {
          debugLog.text(16384L, sourceName, strings[33], strings[35]);
        }
        // The name is replaced by the exact strings[55] text because the key-building step below
        // uses case-sensitive equals. Without this, an input matched only by equalsIgnoreCase, or
        // given as strings[45], would fall through to the AES branch.
        algorithmName = new String(strings[55]);
        keyMaterialBuffer = unwrapKeyMaterial(wrappedKey, algorithmName);
      }
    } else if (strings[44].equalsIgnoreCase(algorithmName)) {
      // Without DES assist, DES keys are also decrypted in software and returned directly.
      if(!desCryptoAssist) {
        try{
          String providerName = null;
          if((Security.getProvider(strings[43])) != null)
            providerName = strings[43];
          else
            providerName = strings[36];

          Cipher tempCipher = Cipher.getInstance(strings[57],providerName);
          tempCipher.init(Cipher.DECRYPT_MODE,privateKey);
          byte[] result = tempCipher.doFinal(wrappedKey);
          if(debugLog != null){
              debugLog.text(16384L,sourceName,strings[33],strings[31]);
          }
          return new DESKey(strings[32],result);
        }
        catch(Exception e) {
          throw new InvalidKeyException(strings[51], e);
        }
      }
      else {
        if(debugLog != null) {
          debugLog.text(16384L,sourceName,strings[33],strings[40]);
        }
        algorithmName = new String(strings[44]);
        keyMaterialBuffer = unwrapKeyMaterial(wrappedKey, algorithmName);
      }
    } else if (strings[41].equalsIgnoreCase(algorithmName)) {
      // Without AES assist, the decrypted bytes become an AESKey at once, with none of the
      // validation or label handling below.
      if(!aesCryptoAssist) {
        try{
          String providerName = null;
          if((Security.getProvider(strings[43])) != null)
             providerName = strings[43];
          else
             providerName = strings[36];

          Cipher tempCipher = Cipher.getInstance(strings[57],providerName);
          tempCipher.init(Cipher.DECRYPT_MODE,privateKey);
          byte[] result = tempCipher.doFinal(wrappedKey);
          if(debugLog != null){
             debugLog.text(16384L,sourceName,strings[33],strings[34]);
          }
          // The raw AESKey constructor used here takes only the key bytes, unlike the token-format
          // constructor below.
          return new AESKey(result);
        }
        catch(Exception e) {
          throw new InvalidKeyException(strings[54], e);
        }
      }
      else {
        if(debugLog != null) {
          debugLog.text(16384L,sourceName,strings[33],strings[42]);
        }
        algorithmName = new String(strings[41]);
        keyMaterialBuffer = unwrapKeyMaterial(wrappedKey, algorithmName);
      }

    } else if (strings[47].equalsIgnoreCase(algorithmName)) {
      // This algorithm never uses the hardware unwrap. It always becomes a SecretKeySpec from the
      // software-decrypted bytes.
      try{
        String providerName = null;
        if((Security.getProvider(strings[43])) != null)
           providerName = strings[43];
        else
           providerName = strings[36];

        Cipher tempCipher = Cipher.getInstance(strings[57],providerName);
        tempCipher.init(Cipher.DECRYPT_MODE,privateKey);
        byte[] result = tempCipher.doFinal(wrappedKey);
        if(debugLog != null){
           debugLog.text(16384L,sourceName,strings[33],strings[39]);
        }
        // Any failure in the software path surfaces as InvalidKeyException with the cause kept.
        return new SecretKeySpec(result, strings[47]);
      }
      catch(Exception e) {
        throw new InvalidKeyException(strings[53], e);
      }
    } else
    {

      // Unknown algorithm names are refused before any decryption is tried.
      if(debugLog != null)
      {
        debugLog.text(16384L, sourceName, strings[33], strings[46]);
        debugLog.exit(16384L,sourceName,strings[33]);
      }
      throw new InvalidKeyException(strings[46]);
    }

    // Only the hardware branches reach this point, and keyMaterialBuffer then holds the 64 bytes
    // from unwrapKeyMaterial.
    Key sk;
    // Compared case-sensitively, which is why the names were normalised above. Any other name is
    // treated as AES.
    if(strings[44].equals(algorithmName))
    {
      sk = new DESKey(strings[37], keyMaterialBuffer);
      // With a label set, the token-format key's encoding is turned into a key block, and a
      // label-format key replaces the token key.
      if(true == labelled)
      {
        try{
           SymmetricKeyUtils dkutil = new SymmetricKeyUtils();
           byte[] encstr = sk.getEncoded();
           // The local named token hides the token field, so the RSA key token stays unchanged.
           byte[] token = dkutil.buildKeyBlock(keyLabel,encstr);
           sk = new DESKey(strings[49],token);
        }
        catch(Exception e)
        {
          if(debugLog != null)
          {
            debugLog.exception(16384L,sourceName,strings[33],e);
            debugLog.exit(16384L,sourceName,strings[33]);
          }
          throw new RuntimeException(strings[38] + e.getMessage());
        }
      }
    }
    else if(strings[55].equals(algorithmName))
    {
      // DESede follows the same token-then-optional-label steps as DES.
      sk = new DESedeKey(strings[37], keyMaterialBuffer);
      if(true == labelled)
      {
        try{
           SymmetricKeyUtils dkutil = new SymmetricKeyUtils();
           byte[] encstr = sk.getEncoded();
           byte[] token = dkutil.buildKeyBlock(keyLabel,encstr);
           sk = new DESedeKey(strings[49],token);
        }
        catch(Exception e)
        {
          if(debugLog != null)
          {
            debugLog.exception(16384L,sourceName,strings[33],e);
            debugLog.exit(16384L,sourceName,strings[33]);
          }
          throw new RuntimeException(strings[30] + e.getMessage());
        }
      }
    }
    else
    {
      // AES keys also take the keyValidation flag, which unwrapKeyMaterial clears on return code 8
      // with reason 2093. The flag is passed to setCanBeStored and then set back to true, so it
      // affects only this one key.
      sk = new AESKey(strings[37], keyMaterialBuffer);

      // Set the key validation
      ((AESKey)sk).setCanBeStored(keyValidation);

      // Reset it to default value of true
      keyValidation = true;

      // Building an AES label key block can fail. The failure becomes a RuntimeException whose
      // message includes the cause's message.
      if(true == labelled)
      {
        try
        {
           SymmetricKeyUtils dkutil = new SymmetricKeyUtils();
           byte[] encstr = sk.getEncoded();
           byte[] label = dkutil.buildKeyBlock(keyLabel,encstr);
           sk = new AESKey(strings[49],label);
        }
        catch(Exception e)
        {
          if(debugLog != null)
          {
            debugLog.exception(16384L,sourceName,strings[33],e);
            debugLog.exit(16384L,sourceName,strings[33]);
          }
          throw new RuntimeException(strings[50] + e.getMessage());
        }
      }
    }


    if(debugLog != null)
       debugLog.exit(16384L,sourceName,strings[33],sk);


    return sk;
  }


  /**
   * Calls CSNDSYIJ to recover symmetric key material from wrappedKey with the private key's token.
   * It uses material type 1 for DES and DESede and type 2 otherwise, and returns the whole 64-byte
   * output buffer.
   */
  private byte[] unwrapKeyMaterial(byte[] wrappedKey, String algorithmName) {
    HexDumpEncoder hde = null;

    if(debugLog != null) {
      debugLog.entry(16384L,sourceName,strings[130],wrappedKey);
      hde = new HexDumpEncoder();
    }

    // 1 when all AES crypto assist functions are present
    int aesAssistAvailable = 0;

    // As in wrapKeyMaterial, this is 1 only for AES with all three AES assist checks succeeding.
    // It only changes the message for code 12 with reason 0.
    if (strings[41].equalsIgnoreCase(algorithmName)
        && (true == CryptoHardwareInfo.getIsAES128CryptoAssistPresent())
        && (true == CryptoHardwareInfo.getIsAES192CryptoAssistPresent())
        && (true == CryptoHardwareInfo.getIsAES256CryptoAssistPresent())) {
      aesAssistAvailable = 1;
    }
    // New code and length objects replace the shared fields, so values from earlier verbs are not
    // sent.
    returnCode = new hikmNativeInteger(0);
    reasonCode = new hikmNativeInteger(0);
    verbLength = new hikmNativeInteger(0);
    ruleArray = new byte[0];

    hikmNativeInteger keyMaterialType;
    byte[] padding;

    try {
        String str;
        if (!strings[44].equals(algorithmName)
            && !strings[55].equals(algorithmName)) {
          str = new String(strings[138]);
          keyMaterialType =  new hikmNativeInteger(2);
        } else {
          str = new String(strings[140]);
          keyMaterialType = new hikmNativeInteger(1);
        }
        padding = str.getBytes(strings[20]);
    }
    catch (UnsupportedEncodingException e) {
      if (debugLog != null) {
        debugLog.exception(16384L, sourceName, strings[130], e);
        debugLog.text(16384L, sourceName, strings[130], strings[9]);
        debugLog.exit(16384L, sourceName, strings[130]);
      }
      throw new RuntimeException(strings[9]);
    }

    // The wrapped key is cloned, so the verb never receives the caller's array.
    hikmNativeInteger wrappedKeyLength = new hikmNativeInteger(wrappedKey.length);
    byte[] wrappedKeyBytes = wrappedKey.clone();
    hikmNativeInteger keyIdentifierLength;
    byte[] keyIdentifierBytes;
    // token is preferred. When it is null or empty, externalKeyToken is used, which engineInit
    // sets for private keys.
    if (null == token || 0 >= token.length) {
      keyIdentifierLength = new hikmNativeInteger(externalKeyToken.length);
      keyIdentifierBytes = externalKeyToken.clone();
    } else {
      keyIdentifierLength = new hikmNativeInteger(token.length);
      keyIdentifierBytes = token.clone();
    }
    // A fixed 64-byte area is given. The buffer returned at the end is this whole array, not
    // trimmed to the length the verb writes back.
    hikmNativeInteger keyMaterialLength = new hikmNativeInteger(64);
    byte[] keyMaterialBuffer = new byte[64];

    // Initialize the output buffer to zeros
    for (int i = 0; i < keyMaterialBuffer.length; i++) {
      keyMaterialBuffer[i] = 0;
    }

    String debugStr = null;
    boolean is64Bit = false;
    boolean isNot64Bit = false;

    if(CryptoHardwareInfo.getIs64Bit())
        is64Bit = true;
    else
        isNot64Bit = true;

    if(debugLog != null) {
      debugStr = strings[131] + CryptoHardwareInfo.getIs64Bit()
      + strings[120] + CryptoHardwareInfo.getIsHCR7770OrLaterPresent() + "\n";
      debugLog.text(16384L, sourceName, strings[130], debugStr);
    }

    // The same test as in wrapKeyMaterial: it throws only on a 64-bit system where
    // getIsHCR7770OrLaterPresent is false.
    if((isNot64Bit == false) && (is64Bit == false || CryptoHardwareInfo.getIsHCR7770OrLaterPresent() == false))
    {
       if(debugLog != null)
       {
          debugLog.text(16384L,sourceName,strings[128],strings[123]);
       }

       throw new IllegalArgumentException(strings[116]);

    }


    if(debugLog != null) {
      String wk = hde.encodeBuffer(ruleArray);
      String wa = hde.encodeBuffer(padding);
      String wu = hde.encodeBuffer(wrappedKeyBytes);
      if (wu == null) wu = "";
      hde.encodeBuffer(keyIdentifierBytes);
      hde.encodeBuffer(keyMaterialBuffer);

      debugStr = strings[121] + returnCode.getValue()
      + strings[142] + reasonCode.getValue() + strings[134] + verbLength.getValue()
      + strings[143] + wk + strings[135] + keyMaterialType.getValue()
      + strings[125] + wa + strings[117] + wrappedKeyLength.getValue()
      + strings[139] + wu + strings[132] + keyIdentifierLength.getValue()
      + strings[122] + strings[129] + keyMaterialLength.getValue()
      + strings[119] + "\n";

      debugLog.text(16384L, sourceName, strings[130], debugStr);
    }

    // An IllegalArgumentException from the native layer becomes a RuntimeException with its text
    // appended.
    try {
      hikmInterface.CSNDSYIJ(returnCode, reasonCode, verbLength, ruleArray,
      keyMaterialType, padding, wrappedKeyLength, wrappedKeyBytes,
      keyIdentifierLength, keyIdentifierBytes, keyMaterialLength,
      keyMaterialBuffer);
    } catch (IllegalArgumentException e) {
      if (debugLog != null) {
        debugLog.exception(16384L, sourceName, strings[130], e);
        debugLog.text(16384L, sourceName, strings[130], strings[141] + e);
        debugLog.exit(16384L, sourceName, strings[130]);
      }
      throw new RuntimeException(strings[141] + e);
    }

    if(debugLog != null) {
      String wk = hde.encodeBuffer(ruleArray);
      String wa = hde.encodeBuffer(padding);
      String wu = hde.encodeBuffer(wrappedKeyBytes);
      hde.encodeBuffer(keyIdentifierBytes);
      hde.encodeBuffer(keyMaterialBuffer);

      debugStr = strings[133] + returnCode.getValue()
      + strings[142] + reasonCode.getValue() + strings[134] + verbLength.getValue()
      + strings[143] + wk + strings[135] + keyMaterialType.getValue()
      + strings[125] + wa + strings[117] + wrappedKeyLength.getValue()
      + strings[139] + wu + strings[132] + keyIdentifierLength.getValue()
      + strings[122] + strings[129] + keyMaterialLength.getValue()
      + strings[119] + "\n";

      debugLog.text(16384L, sourceName, strings[130], debugStr);
    }

    // Only codes 0 and 8 with reason 2093 let the material through. Everything else throws
    // JCECCARuntimeException.
    switch (returnCode.getValue()) {
      case 0: {
        if (debugLog != null) {
          debugLog.text(16384L, sourceName, strings[130], strings[137]);
        }
        break;
      }
      case 8: {
        // Reason 2093 is accepted, but marks the result so that engineUnwrap makes the AES key not
        // storable.
        if (reasonCode.getValue() == 2093) {
          if (debugLog != null) {
            debugLog.text(16384L, sourceName, strings[130],
            strings[127] + returnCode.getValue() + strings[124] + reasonCode.getValue());
          }
          keyValidation = false;
          break;
        }
        if (debugLog != null)
        {
          debugLog.text(16384L, sourceName, strings[130], strings[123]);
        }
        // Any other reason with return code 8 throws with both codes.
        throw new JCECCARuntimeException(1, strings[115],
        strings[136] + returnCode.getValue() + strings[15] + reasonCode.getValue(),
        returnCode.getValue(), reasonCode.getValue());
      }
      case 12: {
        // Code 12 always throws. AES material with reason 0 and incomplete AES assist gets the
        // extra strings[118] text.
        if (reasonCode.getValue() == 0 && strings[41].equalsIgnoreCase(algorithmName) && 0 == aesAssistAvailable) {
          String message = strings[126] + returnCode.getValue() + strings[124] + reasonCode.getValue() + "" + strings[118];
          JCECCARuntimeException e = new JCECCARuntimeException(1, strings[115], message,
          returnCode.getValue(), reasonCode.getValue());
          if (debugLog != null) {
            debugLog.exception(16384L, sourceName, strings[130], e);
            debugLog.exit(16384L, sourceName, strings[130]);
          }
          throw e;
        }
        JCECCARuntimeException e = new JCECCARuntimeException(1, strings[115],
        strings[136] + returnCode.getValue() + strings[15] + reasonCode.getValue(),
        returnCode.getValue(), reasonCode.getValue());
        if (debugLog != null) {
          debugLog.exception(16384L, sourceName, strings[130], e);
          debugLog.exit(16384L, sourceName, strings[130]);
        }
        throw e;
      }
      default: {
        String message = strings[126] + returnCode.getValue() + strings[124] + reasonCode.getValue() + "";
        if (debugLog != null)
        {
          debugLog.text(16384L, sourceName, strings[128], message);
        }
        throw new JCECCARuntimeException(1, strings[115], message,
        returnCode.getValue(), reasonCode.getValue());
      }
    }
    if (debugLog != null) {
      debugLog.exit(16384L, sourceName, strings[130], keyMaterialBuffer);
    }
    // The returned array is the full 64-byte buffer, including any unused tail bytes.
    return keyMaterialBuffer;
  }

  /**
   * Message, format, provider and trace-name texts, looked up by index throughout the class. It
   * has 204 entries.
   */
  private static final String[] strings;

  static {
    // Each entry is produced at class load by passing a literal through decodeChars and then
    // decodeString.
    String[] decoded = new String[204];
    for (int index = 0; index < decoded.length; index++) {
      decoded[index] = decodeString(decodeChars(""));
    }
    strings = decoded;
    // debugLog and sourceName are set in the same way, once, before any instance exists.
    debugLog = Debug.getInstance(decodeString(decodeChars("")));
    sourceName = decodeString(decodeChars(""));
  }

  /**
   * Returns arrays of two or more characters unchanged. A one-character array has that character
   * XORed with 0x4b.
   */
  private static char[] decodeChars(String encoded) {
    char[] chars = encoded.toCharArray();
    int length;
    do {
      length = chars.length;
      // Arrays of length 2 or more leave at this return.
      if (length >= 2) {
        return chars;
      }
    } while (length == 0);
    // Only a single-character array reaches this point.
    chars[0] ^= 0x4b;
    return chars;
  }

  /**
   * XORs each character in place with a key that repeats every five positions, then returns the
   * interned string, so equal results share one instance.
   */
  private static String decodeString(char[] chars) {
    int length = chars.length;
    int index = 0;
    do {
      int key;
      // Positions 0 to 4 use 115, 38, 50, 102 and 75 in turn. For example, index 7 gives 7 % 5 = 2
      // and key 50.
      switch (index % 5) {
        case 0:
          key = 115;
          break;
        case 1:
          key = 38;
          break;
        case 2:
          key = 50;
          break;
        case 3:
          key = 102;
          break;
        default:
          key = 75;
          break;
      }
      // The array is changed in place, so the caller's array holds the result afterwards.
      chars[index] = (char) (chars[index] ^ key);
      index++;
    } while (index < length);
    // intern() returns the JVM's shared instance for the text.
    return new String(chars).intern();
  }
}
