/*
 * Prepares symmetric keys and runs encryption and decryption by passing buffers, keyword rule
 * arrays and key bytes to native methods on one HIKM instance, then checking the return and reason
 * code pair each call leaves behind. importKey checks the key, records whether it is a label or a
 * token, copies the caller's initial vector into iv, and returns the bytes that encrypt and
 * decrypt later take as their key argument. On its first run, encrypt or decrypt picks one of
 * three call families (KM_FUNC, SY_FUNC or EN_FUNC) from the cipher type, the mode, the key form
 * and CryptoHardwareInfo flags, and stores that choice in hardwareFunc for every later call. A
 * label or token call that gets one of five listed code pairs from a KM or SY call switches to
 * EN_FUNC and reruns the work in that same call. The chaining vectors, output buffer, code holders
 * and flags are instance fields, so each call on an instance depends on the calls before it.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;
import com.ibm.misc.HexDumpEncoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.Key;
import java.util.Arrays;

final class JCEHdwrUtils {
  /**
   * Selects the chaining keyword: the first CBC or CFB call after importKey, or after a fallback
   * switch to EN_FUNC, sends the initial keyword (strings[70], or strings[21] on the EN path for
   * strings[13]) and clears this flag; each later call sends the continuation keyword (strings[83]
   * or strings[31]).
   */
  boolean isInitial = true;
  /**
   * Out parameters handed to every native call and read right after it. They are shared by all
   * calls on this instance; the EN paths set both to 0 before their call, while the KM and SY
   * paths pass in whatever the previous call left.
   */
  private hikmNativeInteger returnCode = new hikmNativeInteger(0);
  /**
   * Always reported together with returnCode in error text and in JCECCARuntimeException, and the
   * switch to EN_FUNC is keyed on specific pairs of the two values.
   */
  private hikmNativeInteger reasonCode = new hikmNativeInteger(0);
  /**
   * Created once in the constructor; every native call in this class goes through this one
   * instance.
   */
  private HIKM hikm = null;
  /**
   * Zero-length exit data buffer; it is passed with exitDataLength to each CSNB call and
   * hex-dumped in the trace around those calls.
   */
  private byte[] exitData = new byte[0];
  private hikmNativeInteger exitDataLength = new hikmNativeInteger(0);
  /**
   * 64-byte buffer that CSNBCKMJ fills in importKey; after a successful call its bytes are copied
   * out, the array is zeroed and the field is set to null.
   */
  private byte[] keyIdentifier = new byte[64];
  /**
   * Each encrypt and decrypt copies key into the front of this 64-byte array, so a key longer than
   * 64 bytes ends in an IndexOutOfBoundsException from System.arraycopy; bytes past key.length are
   * not cleared between calls. CSNBENCJ and CSNBDECJ read the key from here.
   */
  private byte[] keyIdCopy = new byte[64];
  /**
   * Chaining vector: importKey sets it to a private copy of covar, or to an empty array when covar
   * is null. The KM, SY and EN paths for strings[36] pass this same array as chainVector, and the
   * EN paths for strings[13] pass it directly as iv.
   */
  private byte[] iv;
  /**
   * 32-byte buffer passed as ov to every encrypt and decrypt native call, with 32 as ov_length; it
   * is allocated once and reused by each call.
   */
  private byte[] ov = new byte[32];

  /**
   * Result buffer allocated fresh in each path, sized as the text length plus spare room (16 or 24
   * bytes when encrypting, 24 or 8 when decrypting); only textLength bytes of it reach toBuf, then
   * the field is set to null.
   */
  private byte[] output;
  /**
   * Holds fEnd - fStart for the current call; it is both the text length given to the native call
   * and the byte count copied into toBuf.
   */
  private hikmNativeInteger textLength;

  /**
   * Clear key bytes, read from getEncoded only when the key format matches strings[85]; after a
   * successful CSNBCKMJ call they are zeroed and the reference dropped.
   */
  byte[] rawKey;
  /**
   * Set by importKey for a token-format key and read by encrypt and decrypt: a token or label key
   * never gets KM_FUNC, may get SY_FUNC for strings[13] in ECB without assist flags, and is the
   * only kind that can fall back to EN_FUNC. importKey only ever sets these two flags to true.
   */
  boolean isToken = false;
  /**
   * Set by importKey for a label-format key; besides the rules shared with isToken, it adds the
   * strings[23] keyword to the KM and SY rule arrays.
   */
  boolean isLabel = false;

  /**
   * Every use of debug is guarded by a null check, so all tracing, hex dumps included, is skipped
   * whenever Debug.getInstance in the static block yields null.
   */
  private static Debug debug;
  private static String className;

  /**
   * Mode codes taken by encrypt and decrypt as cipherMode; only ECB_MODE, CBC_MODE and CFB_MODE
   * pass their argument checks, and any other value raises a RuntimeException carrying strings[0].
   */
  protected static final int ECB_MODE = 0;
  protected static final int CBC_MODE = 1;
  protected static final int CFB_MODE = 2;
  protected static final int OFB_MODE = 3; // not supported
  protected static final int PCBC_MODE = 4; // not supported
  /**
   * Call family codes: NONE_FUNC means none chosen yet, KM_FUNC uses KMAESE/KMDESE and
   * KMAESD/KMDESD, SY_FUNC uses CSNBSYEJ and CSNBSYDJ, and EN_FUNC uses CSNBENCJ and CSNBDECJ for
   * strings[13] or CSNBSAEJ and CSNBSADJ for strings[36].
   */
  protected static final int NONE_FUNC = 0;
  protected static final int KM_FUNC = 1;
  protected static final int SY_FUNC = 2;
  protected static final int EN_FUNC = 3;

  /**
   * Shared by encrypt and decrypt, so whichever runs first on an instance fixes the family for
   * both; after that only a fallback code pair changes it, and only to EN_FUNC.
   */
  private int hardwareFunc = NONE_FUNC;

  /**
   * Only allocates the HIKM instance and traces entry and exit; key, chaining and mode state come
   * later from importKey and the first encrypt or decrypt.
   */
  public JCEHdwrUtils() {
    if (debug != null) {
      debug.entry(16384L,
          className, strings[142]);
    }

    hikm = new HIKM();

    if (debug != null) {
      debug.exit(16384L,
          className, strings[142]);
    }
  }

  /**
   * Returns what encrypt and decrypt later take as key: the label bytes for a label-format key,
   * the token bytes for a token-format key, the clear bytes when the clear-key test passes, and
   * otherwise the 64-byte identifier CSNBCKMJ builds from the clear bytes. Throws
   * InvalidKeyException for a null key, an unaccepted algorithm or missing encoded bytes, and
   * JCECCARuntimeException when CSNBCKMJ reports a nonzero return code.
   */
  protected byte[] importKey(Key key, byte[] covar)
      throws InvalidParameterException, InvalidKeyException {

    if (debug != null) {
      debug.entry(16384L,
          className, strings[91],
          key, covar);
    }

    // CSNBCKMJ gets a single keyword, strings[52] encoded with the strings[61] charset, so the
    // count passed beside it stays at 1.
    hikmNativeInteger ruleArrayCount = new hikmNativeInteger(1);
    String ruleStr = null;
    byte[] ruleArray = null;
    ruleStr = new String(strings[52]);

    // A charset the runtime does not know becomes an unchecked RuntimeException with strings[72],
    // so callers see only the two declared exceptions or runtime ones.
    try {
      ruleArray = ruleStr.getBytes(strings[61]);
    } catch (java.io.UnsupportedEncodingException e) {
      if (debug != null) {
        debug.exception(16384L,
            className, strings[91], e);
      }

      throw new RuntimeException(strings[72]);
    }

    // Reset before any key check, so the first CBC or CFB call after this import sends the initial
    // chaining keyword instead of the continuation keyword.
    isInitial = true;
    if(key == null) {
        if (debug != null) {
            debug.text(16384L,
                className, strings[91], strings[86]);
        }
        throw new InvalidKeyException(strings[86]);
    }

    // Algorithm names are compared ignoring case against four table entries (strings[13],
    // strings[98], strings[36], strings[107]); any other name is rejected before the key format is
    // looked at.
    if(((!key.getAlgorithm().equalsIgnoreCase(strings[13])) && (!key.getAlgorithm().equalsIgnoreCase(strings[98])) &&
            (!key.getAlgorithm().equalsIgnoreCase(strings[36]))) &&
        (!key.getAlgorithm().equalsIgnoreCase(strings[107]))) {
        if (debug != null) {
            debug.text(16384L,
                className, strings[91], strings[101]);
        }
        throw new InvalidKeyException(strings[94]);
    }

    // Only the format matching strings[85] reads getEncoded; a null result is rejected at once,
    // because the clear-key code below works from rawKey and its length.
    if((key.getFormat().equalsIgnoreCase(strings[85]))) {
      rawKey = key.getEncoded();

      if(rawKey == null){
        if (debug != null) {
          debug.text(16384L,
              className, strings[91], strings[104]);
        }
        throw new InvalidKeyException(strings[104]);
      }
    }

    // covar is copied into a new array, so later changes the caller makes to its own array do not
    // reach iv; a null covar becomes an empty array, which the native calls then get with a
    // chaining length of 0.
    if (covar != null) {
      iv = new byte[covar.length];
      System.arraycopy(covar, 0, iv, 0, covar.length);
    } else {
      iv = new byte[0];
    }

    // Label format: the key is cast by algorithm name, strings[13] to DESKey, strings[98] to
    // DESedeKey and every other accepted name to AESKey, and its label is returned without any
    // native call; isLabel stays set for the encrypt and decrypt calls that follow.
    if((key.getFormat().equalsIgnoreCase(strings[97]))) {
      isLabel = true;
      try {
        byte[] label = null;
        if((key.getAlgorithm().equalsIgnoreCase(strings[13]))) {
          DESKey dkey = (DESKey)key;
          label = dkey.getLabel();
        } else if((key.getAlgorithm().equalsIgnoreCase(strings[98]))) {
          DESedeKey dkey = (DESedeKey)key;
          label = dkey.getLabel();
        } else {
          AESKey akey = (AESKey)key;
          label = akey.getLabel();
        }
        // The trace writes the label as text decoded with the strings[106] charset; that decoding
        // is what can raise the UnsupportedEncodingException caught below.
        if (debug != null) {
          debug.text(16384L,
              className, strings[91], strings[89] +
                  new String(label,strings[106])+"");
          debug.exit(16384L,
              className, strings[91]);
        }

        return label;
      } catch (UnsupportedEncodingException e) {}
    } else if((key.getFormat().equalsIgnoreCase(strings[93]))) {
      isToken = true;
      byte[] ekey = null;

      if((key.getAlgorithm().equalsIgnoreCase(strings[13]))) {
        DESKey dkey = (DESKey)key;
        ekey = dkey.getToken();
      } else if((key.getAlgorithm().equalsIgnoreCase(strings[98]))) {
        DESedeKey dkey = (DESedeKey)key;
        ekey = dkey.getToken();
      } else {
        AESKey akey = (AESKey)key;
        ekey = akey.getToken();
      }

      if (debug != null) {
        debug.text(16384L,
            className, strings[91], strings[110]);
        try {
          HexDumpEncoder encoder = new HexDumpEncoder();
          ByteArrayOutputStream aos = new ByteArrayOutputStream();
          encoder.encodeBuffer(new ByteArrayInputStream(ekey, 0, ekey.length), aos);
          System.out.println(aos.toString(strings[61]));
        } catch (IOException er) {
        }
        debug.exit(16384L,
            className, strings[91]);
      }

      return ekey;
    }

    // From here the key is handled as the clear bytes in rawKey, and keyLength carries their count
    // to CSNBCKMJ.
    hikmNativeInteger keyLength = new hikmNativeInteger(rawKey.length);

    // Clear keys that need no key token are returned as they are
    if ((CryptoHardwareInfo.getIsCryptoAssistPresent() &&
        CryptoHardwareInfo.getIsDESCryptoAssistPresent() &&
        (rawKey.length == 8)) ||
        (CryptoHardwareInfo.getIsCryptoAssistPresent() &&
        CryptoHardwareInfo.getIs3DESCryptoAssistPresent() &&
        (rawKey.length >= 8)) ||
        (key.getAlgorithm().equalsIgnoreCase(strings[36])))
    {
      if (debug != null) {
        debug.text(16384L,
            className, strings[91], strings[103]);
      }

      // Worked cases: with crypto assist and DES assist set, an 8-byte key returns here; a 16 or
      // 24-byte key returns only when crypto assist and 3DES assist are set, since the first test
      // needs exactly 8 bytes; a key whose algorithm matches strings[36] returns here whatever the
      // flags say. The array returned is rawKey itself and is not zeroed on this path.
      return rawKey;
    }

    // The trace shows the key only as its byte count, while the codes, exit data, rule array and
    // identifier buffer are hex-dumped; the same dump is repeated after the call to show what it
    // changed.
    if (null != debug) {
        HexDumpEncoder encoder = new HexDumpEncoder();
        String printExitData = "\n" + encoder.encodeBuffer(exitData);
        String printRuleArray = "" + encoder.encodeBuffer(ruleArray);
        String printMultiKey = "\n[" + rawKey.length + " bytes]";
        String printKeyId = "\n" + encoder.encodeBuffer(keyIdentifier);
        String debugString = strings[88]
             + returnCode.getValue() + strings[45]
             + reasonCode.getValue() + strings[100]
             + exitDataLength.getValue() + strings[92]
             + printExitData + strings[109]
             + ruleArrayCount.getValue() + strings[102]
             + printRuleArray + strings[96] + keyLength.getValue()
             + strings[87] + printMultiKey + strings[105] + printKeyId + "\n";
        debug.text(16384L,
             className, strings[91], debugString);
    }

    // CSNBCKMJ gets the rule array, the clear key with its length and the keyIdentifier buffer; an
    // IllegalArgumentException from it becomes a RuntimeException with the cause text appended
    // after strings[99].
    try {
      hikm.CSNBCKMJ(returnCode, reasonCode, exitDataLength, exitData,
          ruleArrayCount, ruleArray, keyLength, rawKey, keyIdentifier);
    } catch (IllegalArgumentException e) {
      if (debug != null) {
        debug.exception(16384L,
            className, strings[91], e);
      }

      throw new RuntimeException(strings[99] + e);
    }

    if (null != debug) {
        HexDumpEncoder encoder = new HexDumpEncoder();
        String printExitData = "\n" + encoder.encodeBuffer(exitData);
        String printRuleArray = "" + encoder.encodeBuffer(ruleArray);
        String printMultiKey = "\n[" + rawKey.length + " bytes]";
        String printKeyId = "\n" + encoder.encodeBuffer(keyIdentifier);
        String debugString = strings[90]
             + returnCode.getValue() + strings[45]
             + reasonCode.getValue() + strings[100]
             + exitDataLength.getValue() + strings[92]
             + printExitData + strings[109]
             + ruleArrayCount.getValue() + strings[102]
             + printRuleArray + strings[96] + keyLength.getValue()
             + strings[87] + printMultiKey + strings[105] + printKeyId + "\n";
        debug.text(16384L,
             className, strings[91], debugString);
    }

    // Any nonzero return code fails the import, and the exception stores both codes as well as
    // printing them in its message.
    if (returnCode.getValue() != 0) {
      if (debug != null) {
        debug.text(16384L, className, strings[91],
            strings[108] + returnCode.getValue()
            + strings[2] + reasonCode.getValue());
      }

      throw new JCECCARuntimeException(1, strings[95],
          strings[108] + returnCode.getValue()
          + strings[2] + reasonCode.getValue(),
          returnCode.getValue(), reasonCode.getValue());

    }

    // The identifier is copied out before the buffers are wiped, so the caller gets the real bytes
    // while rawKey and keyIdentifier are zeroed; doing these steps the other way round would
    // return 64 zero bytes.
    byte[] retKeyId = new byte[keyIdentifier.length];

    System.arraycopy(keyIdentifier, 0, retKeyId,0, keyIdentifier.length);

    // Zeroing the contents before dropping the references keeps the clear key and the identifier
    // from staying readable in these arrays after the import returns.
    Arrays.fill(rawKey, (byte) 0x00);
    Arrays.fill(keyIdentifier, (byte) 0x00);

    rawKey = null;
    keyIdentifier = null;

    if (debug != null) {
      debug.exit(16384L,
          className, strings[91],
          retKeyId);
    }

    return retKeyId;
  }

  /**
   * Encrypts fromBuf from index 0 up to fEnd into toBuf at tStart, using the key bytes from
   * importKey. After checking its arguments it picks the call family once, runs the KM or SY call,
   * runs the EN call for the cipher type when EN_FUNC was chosen or a fallback pair just switched
   * to it, and finally copies textLength bytes of output into toBuf. All failures are unchecked:
   * RuntimeException for bad arguments or native argument errors, JCECCARuntimeException for
   * nonzero return codes.
   */
  protected void encrypt(byte[] fromBuf, int fStart, int fEnd, byte[] toBuf,
      int tStart, byte[] key, String cipherType, int cipherMode)
      throws InvalidParameterException {

    String name = null;

    if (debug != null) {
      Object[] args = {fromBuf, new Integer(fStart), new Integer(fEnd),
                       toBuf,
                       new Integer(tStart), key, cipherType,
                       new Integer(cipherMode)};
      debug.entry(16384L,
          className, strings[119], args);
    }

    // fStart must be 0: every native call receives fromBuf from its first byte with only the
    // length fEnd - fStart, so a nonzero start would encrypt the wrong bytes.
    if (0 != fStart) {
      RuntimeException re = new RuntimeException(strings[40]);

      if (debug != null) {
        debug.text(16384L,
            className, strings[126], strings[40]);
        debug.exception(16384L,
            className, strings[126], re);
        debug.exit(16384L,
            className, strings[126]);
      }

      throw re;
    }

    // cipherType must be non-null and equal, case-sensitively, to strings[36] or strings[13]; the
    // EN branches later compare ignoring case, but only these two exact values get that far.
    if (cipherType == null) {
      RuntimeException re = new RuntimeException(strings[62]);

      if (debug != null) {
        debug.text(16384L,
            className, strings[126], strings[62]);
        debug.exception(16384L,
            className, strings[126], re);
        debug.exit(16384L,
            className, strings[126]);
      }

      throw re;
    }

    if (!(cipherType.equals(strings[36])) &&
        !(cipherType.equals(strings[13])))
    {
      RuntimeException re = new RuntimeException(strings[73]);

      if (debug != null) {
        debug.text(16384L,
            className, strings[126], strings[73]);
        debug.exception(16384L,
            className, strings[126], re);
        debug.exit(16384L,
            className, strings[126]);
      }

      throw re;
    }

    // Worked example: OFB_MODE (3) and PCBC_MODE (4) both fail this test and raise a
    // RuntimeException carrying strings[0], as does any other value outside 0 to 2.
    if (!(cipherMode == ECB_MODE) &&
        !(cipherMode == CBC_MODE) &&
        !(cipherMode == CFB_MODE)) {
      RuntimeException re = new RuntimeException(strings[0]);

      if (debug != null) {
        debug.text(16384L,
            className, strings[126], strings[0]);
        debug.exception(16384L,
            className, strings[126], re);
        debug.exit(16384L,
            className, strings[126]);
      }

      throw re;
    }

    // The tests overlap, so their order decides the family. Example: type strings[36], CBC, a
    // 24-byte clear key and only the AES128 flag set: the KM test fails its 24-byte clause, the SY
    // test passes through its AES128 clause, giving SY_FUNC. A strings[13] token in CBC with no
    // assist flags matches nothing and gets EN_FUNC.
    if (hardwareFunc == NONE_FUNC) { // No Crypto Assist Facilty has been determined
      if (((cipherType.equals(strings[13])) &&
          (CryptoHardwareInfo.getIsCryptoAssistPresent()) &&
          (cipherMode == CBC_MODE)) &&
          !isToken && !isLabel) {
        // KM_FUNC for strings[13] needs only the crypto assist flag and CBC, with no check of key
        // length or of the DES and 3DES assist flags.
        hardwareFunc = KM_FUNC;
      } else if  (((cipherType.equals(strings[36])) &&
          (CryptoHardwareInfo.getIsCryptoAssistPresent()) &&
          (cipherMode == CBC_MODE) &&
          ((CryptoHardwareInfo.getIsAES128CryptoAssistPresent()) &&
          (key.length == 16)) && !isToken
          && !isLabel) ||
          ((cipherType.equals(strings[36])) &&
              (CryptoHardwareInfo.getIsCryptoAssistPresent()) &&
              (cipherMode == CBC_MODE) &&
              ((CryptoHardwareInfo.getIsAES192CryptoAssistPresent()) &&
              (key.length == 24)) && !isToken
              && !isLabel) ||
              ((cipherType.equals(strings[36])) &&
                  (CryptoHardwareInfo.getIsCryptoAssistPresent()) &&
                  (cipherMode == CBC_MODE) &&
                  ((CryptoHardwareInfo.getIsAES256CryptoAssistPresent()) &&
                  (key.length == 32)) && !isToken
                  && !isLabel)) {

        // For strings[36] the KM test ties each AES assist flag to one key length: 16 bytes to
        // AES128, 24 to AES192 and 32 to AES256; a mismatch drops to the SY test.
        hardwareFunc = KM_FUNC;

      } else if (((cipherType.equals(strings[36])) &&
          (CryptoHardwareInfo.getIsCryptoAssistPresent()) &&
          (CryptoHardwareInfo.getIsAES128CryptoAssistPresent())) ||
          ((cipherType.equals(strings[36])) &&
              (CryptoHardwareInfo.getIsCryptoAssistPresent()) &&
              (CryptoHardwareInfo.getIsAES192CryptoAssistPresent())) ||
              ((cipherType.equals(strings[36])) &&
                  (CryptoHardwareInfo.getIsCryptoAssistPresent()) &&
                  (CryptoHardwareInfo.getIsAES256CryptoAssistPresent())) ||
          ((cipherType.equals(strings[13])) &&
              (CryptoHardwareInfo.getIsCryptoAssistPresent()) &&
              (CryptoHardwareInfo.getIsDESCryptoAssistPresent())) ||
          ((cipherType.equals(strings[13])) &&
              (CryptoHardwareInfo.getIsCryptoAssistPresent()) &&
              (CryptoHardwareInfo.getIs3DESCryptoAssistPresent())) ||
              ((cipherType.equals(strings[13])) &&
                      (cipherMode == ECB_MODE) && (isToken || isLabel))) {

        // SY_FUNC takes the remaining assisted cases in any mode, label and token keys included,
        // plus a strings[13] label or token in ECB even with no assist flags at all.
        hardwareFunc = SY_FUNC;
      } else {
        // EN_FUNC when nothing above matches, for example a label or token of type strings[36]
        // when no AES assist flag is set.
        hardwareFunc = EN_FUNC;
      }
    }

    // KM and SY share this block, which builds the rule array, chaining vector, lengths and block
    // size; only the native call made differs.
    if ((hardwareFunc == SY_FUNC) || (hardwareFunc == KM_FUNC)) {
      if (debug != null) {
        debug.text(16384L,
            className, strings[126], strings[114]);
      }

      byte[] chainVector = null;
      int cvLengthPl = 0;
      String ruleStr = "";
      String ruleStr2 = null;
      hikmNativeInteger cv_length = new hikmNativeInteger(0);
      System.arraycopy(key, 0, keyIdCopy,0, key.length);

      // Because fStart is 0, length equals fEnd; output gets 16 spare bytes beyond it, and
      // output_length below passes the whole buffer size.
      int length = fEnd - fStart;
      textLength = new hikmNativeInteger(length);
      output = new byte[length+16];

      // Set the mode and chaining vector
      int ruleCount = 0;

      // Keyword trace: type strings[36], CBC, label key, first call gives strings[37] +
      // strings[10] + strings[70] + strings[23] with ruleCount 4, and a later call sends
      // strings[83] instead of strings[70]. Type strings[13], ECB, clear key gives strings[52] +
      // strings[50] with ruleCount 2.
      if(cipherType.equals(strings[36])) {
        ruleStr += strings[37];
        ruleCount++;
      }

      if(cipherType.equals(strings[13])) {
        ruleStr += strings[52];
        ruleCount++;
      }

      if (cipherMode == ECB_MODE) {
        ruleStr += strings[50];
        ruleCount++;
      } else if (cipherMode == CFB_MODE) {
        ruleStr += strings[60];
        ruleCount++;
        // Choosing the chaining keyword clears isInitial, so within a stream only the first CBC or
        // CFB call sends strings[70].
        if (isInitial) {
          ruleStr += strings[70];
          ruleCount++;
          isInitial = false;
        } else {
          ruleStr += strings[83];
          ruleCount++;
        }
      } else if (cipherMode == CBC_MODE) {
        ruleStr += strings[10];
        ruleCount++;
        if (isInitial) {
            ruleStr += strings[70];
            ruleCount++;
            isInitial = false;
          } else {
            ruleStr += strings[83];
            ruleCount++;
          }
      }

      if(isLabel) {
        ruleStr += strings[23];
        ruleCount++;
      }

      // ruleCount counts the keywords appended above and is passed beside their concatenated
      // bytes.
      hikmNativeInteger ruleArrarCount = new hikmNativeInteger(ruleCount);

      byte[] ruleArray = null;
      ruleStr2 = new String(ruleStr);

      // The keywords are encoded with the strings[61] charset, the same one importKey uses; an
      // unknown charset becomes a RuntimeException with strings[72].
      try {
        ruleArray = ruleStr2.getBytes(strings[61]);
      } catch (java.io.UnsupportedEncodingException e) {
        RuntimeException re =
            new RuntimeException(strings[72]);

        if (debug != null) {
          debug.text(16384L,
              className, strings[126],
              strings[72]);
          debug.exception(16384L,
              className, strings[126], re);
          debug.exit(16384L,
              className, strings[126]);
        }

        throw re;
      }

      // chainVector is the iv array itself, not a copy, so any change the native call makes to it
      // carries into the next call on this instance.
      if (iv == null) {
        chainVector = new byte[0];
        iv = new byte[0];
      } else {
        chainVector = iv;
      }

      cvLengthPl = chainVector.length;
      cv_length = new hikmNativeInteger(cvLengthPl);

      // ov keeps its 32-byte allocation, so ov_length is 32 here.
      hikmNativeInteger ov_length;
      if (ov == null) {
        ov_length = new hikmNativeInteger(0);
        ov = new byte[0];
      } else {
        ov_length = new hikmNativeInteger(ov.length);
      }

      hikmNativeInteger output_length;
      if (ov == null) {
        output_length = new hikmNativeInteger(0);
        output = new byte[0];
      } else {
        output_length = new hikmNativeInteger(output.length);
      }

      // The SY calls get length 0 and an empty array for both key-identifier parameters; the key
      // bytes are passed with their own length instead.
      hikmNativeInteger keyIdentifierLength = new hikmNativeInteger(0);
      byte[] keyIdentifier2 = new byte[0];
      hikmNativeInteger blocksize;

      // Block size in bytes: 8 for type strings[13] and 16 otherwise, which after validation means
      // strings[36].
      if(cipherType.equals(strings[13])) {
        blocksize = new hikmNativeInteger(8);
      } else {
        blocksize = new hikmNativeInteger(16);
      }

      try {

        if (debug != null) {
          debug.text(16384L,
              className, strings[126], strings[33]);
        }

        // KM_FUNC: KMAESE for strings[36] and KMDESE otherwise; name records which family member
        // ran, for the error messages further down.
        if (hardwareFunc == KM_FUNC) {
          if (debug != null) {
            if(cipherType.equals(strings[36])) {
              debug.text(16384L,
                  className, strings[126], strings[124]);
            } else {
              debug.text(16384L,
                  className, strings[126], strings[130]);
            }
          }

          if(cipherType.equals(strings[36])) {
            name = strings[136];
          } else {
            name = strings[140];
          }

          // The trace before and after the call shows the key only as its length, beside the
          // codes, rule array and both chaining buffers with their lengths.
          if (null != debug) {
              HexDumpEncoder encoder = new HexDumpEncoder();
              String printRuleArray = "\n" + encoder.encodeBuffer(ruleArray);
              String printKey = "\n[" + key.length + " bytes]";
              String printCV = "\n" + encoder.encodeBuffer(chainVector);
              String printOV = "\n" + encoder.encodeBuffer(ov);
              String printInbuf = "\n" + encoder.encodeBuffer(fromBuf);
              String printOutbuf = "\n" + encoder.encodeBuffer(output);

              String debugString = strings[8]
                   + name + strings[20] +
                   strings[30] + returnCode.getValue()
                   + strings[45] + reasonCode.getValue() +
                   strings [46] + ruleArrarCount.getValue() +
                   strings [57] + printRuleArray + strings [66] +
                   key.length + strings [78] + printKey +
                   strings [5] + cv_length.getValue() + strings [17] +
                   printCV + strings [27] +
                   ov_length.getValue() + strings [42] + printOV + strings [54] +
                   textLength.getValue() + strings [64] +
                   strings [75] + output_length.getValue() + strings [3] + "\n";

              debug.text(16384L,
                  className, strings[126], debugString);
          }

          // Both KM calls take the rule array, the key bytes and length, the chaining vector, ov,
          // the text and the output buffer, and leave their status in returnCode and reasonCode.
          if(cipherType.equals(strings[36])) {
            hikm.KMAESE(returnCode, reasonCode, ruleArrarCount,
                ruleArray, new hikmNativeInteger(key.length),
                key, cv_length, chainVector,
                ov_length, ov, textLength, fromBuf,
                output_length, output);
          } else {
            hikm.KMDESE(returnCode, reasonCode, ruleArrarCount,
                ruleArray, new hikmNativeInteger(key.length),
                key, cv_length, chainVector,
                ov_length, ov, textLength, fromBuf,
                output_length, output);
          }

          if (null != debug) {
              HexDumpEncoder encoder = new HexDumpEncoder();
              String printRuleArray = "\n" + encoder.encodeBuffer(ruleArray);
              String printKey = "\n[" + key.length + " bytes]";
              String printCV = "\n" + encoder.encodeBuffer(chainVector);
              String printOV = "\n" + encoder.encodeBuffer(ov);
              String printInbuf = "\n" + encoder.encodeBuffer(fromBuf);
              String printOutbuf = "\n" + encoder.encodeBuffer(output);

              String debugString = strings[8]
                   + name + strings[15] +
                   strings[30] + returnCode.getValue()
                   + strings[45] + reasonCode.getValue() +
                   strings [46] + ruleArrarCount.getValue() +
                   strings [57] + printRuleArray + strings [66] +
                   key.length + strings [78] + printKey +
                   strings [5] + cv_length.getValue() + strings [17] +
                   printCV + strings [27] +
                   ov_length.getValue() + strings [42] + printOV + strings [54] +
                   textLength.getValue() + strings [64] +
                   strings [75] + output_length.getValue() + strings [3] + "\n";

              debug.text(16384L,
                  className, strings[126], debugString);
          }

        } else { // (hardwareFunc == SY_FUNC)
          // SY_FUNC: CSNBSYEJ takes the key bytes with empty key identifiers, the block size, both
          // chaining buffers, the text and the output buffer.
          if (debug != null) {
            debug.text(16384L,
                className, strings[126], strings[120]);
          }

          name = strings[122];

          if (null != debug) {
              HexDumpEncoder encoder = new HexDumpEncoder();
              String printExitData = "\n" + encoder.encodeBuffer(exitData);
              String printRuleArray = "\n" + encoder.encodeBuffer(ruleArray);
              String printKey = "\n[" + key.length + " bytes]";
              String printKeyId = "\n" + encoder.encodeBuffer(keyIdentifier2);
              String printCV = "\n" + encoder.encodeBuffer(chainVector);
              String printOV = "\n" + encoder.encodeBuffer(ov);
              String printInbuf = "\n" + encoder.encodeBuffer(fromBuf);
              String printOutbuf = "\n" + encoder.encodeBuffer(output);

              String debugString = strings[127]
                   + returnCode.getValue() + strings[45] +
                   reasonCode.getValue() + strings [63] +
                   exitDataLength.getValue() + strings [74]
                   + printExitData +
                   strings [46] + ruleArrarCount.getValue() +
                   strings [57] + printRuleArray + strings [66] +
                   key.length + strings [78] + printKey +
                   strings [1] + keyIdentifierLength.getValue() +
                   strings [14] + printKeyId + strings [25] +
                   blocksize.getValue() + strings [5] +
                   cv_length.getValue() + strings [17] +
                   printCV + strings [27] +
                   ov_length.getValue() + strings [42] + printOV + strings [54] +
                   textLength.getValue() + strings [64] +
                   strings [75] + output_length.getValue() + strings [3] + strings [38] +
                   keyIdentifierLength.getValue() +
                   strings [51] + printKeyId + "\n";

              debug.text(16384L,
                  className, strings[126], debugString);
              // This second trace line sets the text length beside the real sizes of fromBuf and
              // output, which shows whether the buffers are large enough.
              String anotherDebugString = strings[132]
                   + textLength.getValue() + "\n" + strings[138] + fromBuf.length +
                   "\n" + strings[141] + output_length.getValue()
                   + "\n" + strings[11] + output.length + "\n";

              debug.text(16384L,
                  className, strings[126], anotherDebugString);
          }

          hikm.CSNBSYEJ(returnCode, reasonCode, exitDataLength,
              exitData, ruleArrarCount, ruleArray,
              new hikmNativeInteger(key.length),
              key, new hikmNativeInteger(0), keyIdentifier2,
              blocksize,
              cv_length, chainVector, ov_length, ov,
              textLength, fromBuf, output_length, output,
              new hikmNativeInteger(0), keyIdentifier2);

          if (null != debug) {
              HexDumpEncoder encoder = new HexDumpEncoder();
              String printExitData = "\n" + encoder.encodeBuffer(exitData);
              String printRuleArray = "\n" + encoder.encodeBuffer(ruleArray);
              String printKey = "\n[" + key.length + " bytes]";
              String printKeyId = "\n" + encoder.encodeBuffer(keyIdentifier2);
              String printCV = "\n" + encoder.encodeBuffer(chainVector);
              String printOV = "\n" + encoder.encodeBuffer(ov);
              String printInbuf = "\n" + encoder.encodeBuffer(fromBuf);
              String printOutbuf = "\n" + encoder.encodeBuffer(output);

              String debugString = strings[117]
                   + returnCode.getValue() + strings[45] +
                   reasonCode.getValue() + strings [63] +
                   exitDataLength.getValue() + strings [74]
                   + printExitData +
                   strings [46] + ruleArrarCount.getValue() +
                   strings [57] + printRuleArray + strings [66] +
                   key.length + strings [78] + printKey +
                   strings [1] + keyIdentifierLength.getValue() +
                   strings [14] + printKeyId + strings [25] +
                   blocksize.getValue() + strings [5] +
                   cv_length.getValue() + strings [17] +
                   printCV + strings [27] +
                   ov_length.getValue() + strings [42] + printOV + strings [54] +
                   textLength.getValue() + strings [64] +
                   strings [75] + output_length.getValue() + strings [3] + strings [38] +
                   keyIdentifierLength.getValue() +
                   strings [51] + printKeyId + "\n";

              debug.text(16384L,
                  className, strings[126], debugString);
          }
        }
      } catch (IllegalArgumentException e) {
        // An IllegalArgumentException from the native call becomes a RuntimeException with
        // strings[34], the call name and the cause; the return codes are looked at only after this
        // block.
        RuntimeException re = new RuntimeException(strings[34]
            + name + " " + e);

        if (debug != null) {
          debug.text(16384L,
              className, strings[126], strings[34]
              + name + " " + e);
          debug.exception(16384L,
              className, strings[126], e);
          debug.exception(16384L,
              className, strings[126], re);
          debug.exit(16384L,
              className, strings[126]);
        }

        throw re;
      } catch (Exception e) {
        // The broader catch wraps every other exception from this block too, unchecked ones
        // included, so callers see a RuntimeException with strings[131] and the call name.
        RuntimeException re = new RuntimeException(strings[131]
            + name + " " + e);

        if (debug != null) {
          debug.text(16384L,
              className, strings[126], strings[131]
              + name + " " + e);
          debug.exception(16384L,
              className, strings[126], e);
          debug.exception(16384L,
              className, strings[126], re);
          debug.exit(16384L,
              className, strings[126]);
        }

        throw re;
      }

      // For a label or token these return codes switch over to EN_FUNC
      if (((returnCode.getValue() == 8) && (reasonCode.getValue() == 10128) &&
          (isLabel || isToken)) || ((returnCode.getValue() == 8) && (reasonCode.getValue() == 10012) &&
              (isLabel || isToken)) || ((returnCode.getValue() == 8) && (reasonCode.getValue() == 2079) &&
              (isLabel || isToken)) || ((returnCode.getValue() == 12) && (reasonCode.getValue() == 8) &&
              (isLabel || isToken)) || ((returnCode.getValue() == 8) && (reasonCode.getValue() == 3067) &&
              (isLabel || isToken))) {
        if (debug != null) {
            debug.text(16384L,
                className, strings[126], strings[137]);
        }

        // Switching here, before the EN branches below, lets this same call redo the work with the
        // EN family, and resetting isInitial makes that retry send the initial chaining keyword.
        // Example: a token key returning 8 with reason 10012 falls through to EN; a clear key with
        // the same pair is not covered and throws below.
        hardwareFunc = EN_FUNC;
        isInitial = true;

      } else if (returnCode.getValue() != 0) {
        // Every other nonzero return code, and each listed pair for a clear key, ends the call
        // with both codes in the exception and its message.
        JCECCARuntimeException he =
            new JCECCARuntimeException(1, name,
                strings[34]
                + name + " " + strings[81]
                + returnCode.getValue() +
                strings[2] + reasonCode.getValue(),
                returnCode.getValue(), reasonCode.getValue());

        if (debug != null) {
          debug.text(16384L,
              className, strings[126], strings[34]
              + name + " " +
              strings[81] + returnCode.getValue()
              + strings[2] + reasonCode.getValue());
          debug.exception(16384L,
              className, strings[126], he);
          debug.exit(16384L,
              className, strings[126]);
        }

        throw he;
      }
    }

    // The EN branches are separate if statements rather than an else, so they run both when
    // EN_FUNC was chosen up front and right after a fallback switch in this call.
    if ((hardwareFunc == EN_FUNC) && (cipherType.equalsIgnoreCase( strings[13]))) {
      if (debug != null) {
          debug.text(16384L,
              className, strings[126], strings[113]);
      }

      // Both codes are set to 0 first, so the fallback pair a KM or SY call left earlier in this
      // same call is not the value in them when CSNBENCJ begins.
      returnCode.setValue(0);
      reasonCode.setValue(0);
      String ruleStr = "";
      String ruleStr2 = null;
      hikmNativeInteger compareSizePl = new hikmNativeInteger(0);

      //** Set the keyIdentifier to the specified key in the call
      System.arraycopy(key, 0, keyIdCopy,0, key.length);

      int length = fEnd - fStart;
      textLength = new hikmNativeInteger(length);

      // Length again equals fEnd; the EN output for strings[13] gets 24 spare bytes, but only
      // textLength bytes are copied to toBuf at the end.
      output = new byte[length + 24];

      // Set the mode and chaining vector
      String ruleStringTemp = null;
      // One fixed rule string per mode: for CBC, strings[21] on the first call of a stream and
      // strings[31] afterwards; ECB and CFB both always use strings[47], so CFB gets no separate
      // keyword on this path.
      if (cipherMode == CBC_MODE) {
        if (isInitial) {
          ruleStringTemp = new String(strings[21]);
          isInitial = false;
        } else {
          ruleStringTemp = new String(strings[31]);
        }
      } else {
        ruleStringTemp = new String(strings[47]);
      }

      byte[] ruleArray = null;
      hikmNativeInteger ruleCount = null;
      // The keyword count sent is always 2 here, whichever rule string was chosen.
      ruleCount = new hikmNativeInteger(2);

      try {
        ruleArray = ruleStringTemp.getBytes(strings[61]);
      } catch (java.io.UnsupportedEncodingException e) {
        RuntimeException re = new RuntimeException(strings[72]);

        if (debug != null) {
          debug.text(16384L,
              className, strings[126],
              strings[72]);
          debug.exception(16384L,
              className, strings[126], e);
          debug.exception(16384L,
              className, strings[126], re);
          debug.exit(16384L,
              className, strings[126]);
        }

        throw re;
      }

      if (null != debug) {
          HexDumpEncoder encoder = new HexDumpEncoder();
          String printExitData = "\n" + encoder.encodeBuffer(exitData);
          String printKeyId = "\n" + encoder.encodeBuffer(keyIdCopy);
          String printInbuf = "\n" + encoder.encodeBuffer(fromBuf);
          String printCV = "\n" + encoder.encodeBuffer(iv);
          String printRuleArray = "\n" + encoder.encodeBuffer(ruleArray);
          String printOV = "\n" + encoder.encodeBuffer(ov);
          String printOutbuf = "\n" + encoder.encodeBuffer(output);

          String debugString = strings[129]
               + returnCode.getValue() + strings[45] +
               reasonCode.getValue() + strings[67] +
               exitDataLength.getValue() + strings[79]
               + printExitData +
               strings[6] + printKeyId + strings[18] +
               textLength.getValue() + strings[64] +
               strings[28] + printCV +
               strings[43] + ruleCount.getValue() + strings[55] +
               printRuleArray + strings[135] + compareSizePl.getValue() +
               strings[76] + printOV + strings[3] + "\n";

          debug.text(16384L,
              className, strings[126], debugString);
      }

      // CSNBENCJ reads the key from keyIdCopy and the chaining vector straight from iv, and gets
      // compareSizePl 0 and ov; an IllegalArgumentException becomes a RuntimeException with
      // strings[112].
      try {
        hikm.CSNBENCJ(returnCode, reasonCode, exitDataLength,
            exitData, keyIdCopy, textLength, fromBuf,
            iv, ruleCount, ruleArray, compareSizePl,
            ov, output);
      } catch (IllegalArgumentException e) {
        RuntimeException fe = new RuntimeException(strings[112]
            + e);

        if (debug != null) {
          debug.text(16384L,
              className, strings[126],
              strings[112] + e);
          debug.exception(16384L,
              className, strings[126], e);
          debug.exception(16384L,
              className, strings[126], fe);
          debug.exit(16384L,
              className, strings[126]);
        }

        throw fe;
      }

      if (null != debug) {
          HexDumpEncoder encoder = new HexDumpEncoder();
          String printExitData = "\n" + encoder.encodeBuffer(exitData);
          String printKeyId = "\n" + encoder.encodeBuffer(keyIdCopy);
          String printInbuf = "\n" + encoder.encodeBuffer(fromBuf);
          String printCV = "\n" + encoder.encodeBuffer(iv);
          String printRuleArray = "\n" + encoder.encodeBuffer(ruleArray);
          String printOV = "\n" + encoder.encodeBuffer(ov);
          String printOutbuf = "\n" + encoder.encodeBuffer(output);

          String debugString = strings[116]
               + returnCode.getValue() + strings[45] +
               reasonCode.getValue() + strings[67] +
               exitDataLength.getValue() + strings[79]
               + printExitData +
               strings[6] + printKeyId + strings[18] +
               textLength.getValue() + strings[64] +
               strings[28] + printCV +
               strings[43] + ruleCount.getValue() + strings[55] +
               printRuleArray + strings[135] + compareSizePl.getValue() +
               strings[76] + printOV + strings[3] + "\n";

          debug.text(16384L,
              className, strings[126], debugString);
      }

      // A nonzero return code here always throws, with strings[121] and both codes stored in the
      // exception.
      if (returnCode.getValue() != 0) {
        JCECCARuntimeException fe =
            new JCECCARuntimeException(1, strings[121],
                strings[123] + returnCode.getValue() + strings[2] + reasonCode.getValue(),
                returnCode.getValue(), reasonCode.getValue());

        if (debug != null) {
          debug.text(16384L,
              className, strings[126],
              strings[123] + returnCode.getValue() + strings[2] + reasonCode.getValue());
          debug.exception(16384L,
              className, strings[126], fe);
          debug.exit(16384L,
              className, strings[126]);
        }

        throw fe;
      }
    }

    // The EN path for strings[36] needs getIsHCR7751OrLaterPresent; without it the call fails with
    // a RuntimeException carrying strings[39] before any keyword is built.
    if ((hardwareFunc == EN_FUNC) && (cipherType.equalsIgnoreCase( strings[36]))) {
      if(!CryptoHardwareInfo.getIsHCR7751OrLaterPresent()) {
        String eMsg = new String(strings[39]);
        RuntimeException re = new RuntimeException(eMsg);

        if (debug != null) {
          debug.text(16384L,
              className, strings[126], eMsg);
          debug.exception(16384L,
              className, strings[126], re);
          debug.exit(16384L,
              className, strings[126]);
        }

        throw re;
      }

      if (debug != null) {
          debug.text(16384L,
              className, strings[126], strings[128]);
      }

      try {
          // Codes are cleared for the same reason as on the EN path for strings[13]: a fallback
          // pair from the earlier KM or SY call must not be the starting value here.
          returnCode.setValue(0);
          reasonCode.setValue(0);

          String ruleStr = "";
          String ruleStr2 = null;
          byte[] keyIdentifier2 = new byte[0];
          hikmNativeInteger cv_length;
          byte[] chainVector = null;
          int cvLengthPl = 0;

          //** Set the keyIdentifier to the specified key in the call
          System.arraycopy(key, 0, keyIdCopy,0, key.length);

          int length = fEnd - fStart;
          textLength = new hikmNativeInteger(length);
          // As on the other EN path, output gets 24 spare bytes beyond the text length.
          output = new byte[length + 24];

          // Set the mode and chaining vector
          int ruleCount = 0;

          // Keyword trace: ECB gives strings[37] + strings[50] + strings[23], ruleCount 3; CBC on
          // the first call gives strings[37] + strings[10] + strings[70] + strings[23], ruleCount
          // 4; CFB adds no mode keyword and gives strings[37] + strings[23], ruleCount 2.
          // strings[23] is appended whatever isLabel holds.
          ruleStr += strings[37];
          ruleCount++;

          if (cipherMode == ECB_MODE) {
            ruleStr += strings[50];
            ruleCount++;
          } else if (cipherMode == CBC_MODE) {
            ruleStr += strings[10];
            ruleCount++;
            if (isInitial) {
                ruleStr += strings[70];
                ruleCount++;
                isInitial = false;
              } else {
                ruleStr += strings[83];
                ruleCount++;
              }
          }

          ruleStr += strings[23];
          ruleCount++;

          hikmNativeInteger ruleArrarCount = new hikmNativeInteger(ruleCount);

          byte[] ruleArray2 = null;
          ruleStr2 = new String(ruleStr);

          try {
            ruleArray2 = ruleStr2.getBytes(strings[61]);
          } catch (java.io.UnsupportedEncodingException e) {
            RuntimeException re = new RuntimeException(strings[72]);

            if (debug != null) {
              debug.text(16384L,
                  className, strings[126],
                  strings[72]);
              debug.exception(16384L,
                  className, strings[126], e);
              debug.exception(16384L,
                  className, strings[126], re);
              debug.exit(16384L,
                  className, strings[126]);
            }

            throw re;
          }

          // chainVector again aliases iv, so the CBC chaining state lives in that one array for
          // this path too.
          if (iv == null) {
            chainVector = new byte[0];
            iv = new byte[0];
          } else {
            chainVector = iv;
          }

          cvLengthPl = chainVector.length;
          cv_length = new hikmNativeInteger(cvLengthPl);

          hikmNativeInteger ov_length;
          if (ov == null) {
            ov_length = new hikmNativeInteger(0);
            ov = new byte[0];
          } else {
            ov_length = new hikmNativeInteger(ov.length);
          }

          hikmNativeInteger output_length;
          if (ov == null) {
            output_length = new hikmNativeInteger(0);
            output = new byte[0];
          } else {
            output_length = new hikmNativeInteger(output.length);
          }

          hikmNativeInteger keyIdentifierLength = new hikmNativeInteger(0);
          // Block size is fixed at 16 on this path, since it only runs for strings[36].
          hikmNativeInteger blocksize = new hikmNativeInteger(16);

          if (null != debug) {
              HexDumpEncoder encoder = new HexDumpEncoder();
              String printExitData = "\n" + encoder.encodeBuffer(exitData);
              String printRuleArray = "\n" + encoder.encodeBuffer(ruleArray2);
              String printKey = "\n[" + key.length + " bytes]";
              String printKeyId = "\n" + encoder.encodeBuffer(keyIdentifier2);
              String printCV = "\n" + encoder.encodeBuffer(chainVector);
              String printOV = "\n" + encoder.encodeBuffer(ov);
              String printInbuf = "\n" + encoder.encodeBuffer(fromBuf);
              String printOutbuf = "\n" + encoder.encodeBuffer(output);

              String debugString = strings[134]
                   + returnCode.getValue() + strings[45] +
                   reasonCode.getValue() + strings [63] +
                   exitDataLength.getValue() + strings [74]
                   + printExitData +
                   strings [46] + ruleArrarCount.getValue() +
                   strings [57] + printRuleArray + strings [66] +
                   key.length + strings [78] + printKey +
                   strings [1] + keyIdentifierLength.getValue() +
                   strings [14] + printKeyId + strings [25] +
                   blocksize.getValue() + strings [5] +
                   cv_length.getValue() + strings [17] +
                   printCV + strings [27] +
                   ov_length.getValue() + strings [42] + printOV + strings [54] +
                   textLength.getValue() + strings [64] +
                   strings [75] + output_length.getValue() + strings [3] + strings [38] +
                   keyIdentifierLength.getValue() +
                   strings [51] + printKeyId + "\n";

              debug.text(16384L,
                  className, strings[126], debugString);
              String anotherDebugString = strings[139]
                   + textLength.getValue() + "\n" + strings[138] + fromBuf.length +
                   "\n" + strings[141] + output_length.getValue()
                   + "\n" + strings[11] + output.length + "\n";

              debug.text(16384L,
                  className, strings[126], anotherDebugString);
          }

          // CSNBSAEJ takes the same parameter layout as CSNBSYEJ: key bytes with their length,
          // empty key identifiers, the block size, both chaining buffers, the text and the output
          // buffer.
          hikm.CSNBSAEJ(returnCode, reasonCode, exitDataLength,
              exitData, ruleArrarCount, ruleArray2,
              new hikmNativeInteger(key.length),
              key, new hikmNativeInteger(0), keyIdentifier2,
              blocksize,
              cv_length, chainVector, ov_length, ov,
              textLength, fromBuf, output_length, output,
              new hikmNativeInteger(0), keyIdentifier2);

          if (null != debug) {
              HexDumpEncoder encoder = new HexDumpEncoder();
              String printExitData = "\n" + encoder.encodeBuffer(exitData);
              String printRuleArray = "\n" + encoder.encodeBuffer(ruleArray2);
              String printKey = "\n[" + key.length + " bytes]";
              String printKeyId = "\n" + encoder.encodeBuffer(keyIdentifier2);
              String printCV = "\n" + encoder.encodeBuffer(chainVector);
              String printOV = "\n" + encoder.encodeBuffer(ov);
              String printInbuf = "\n" + encoder.encodeBuffer(fromBuf);
              String printOutbuf = "\n" + encoder.encodeBuffer(output);

              String debugString = strings[111]
                   + returnCode.getValue() + strings[45] +
                   reasonCode.getValue() + strings [63] +
                   exitDataLength.getValue() + strings [74]
                   + printExitData +
                   strings [46] + ruleArrarCount.getValue() +
                   strings [57] + printRuleArray + strings [66] +
                   key.length + strings [78] + printKey +
                   strings [1] + keyIdentifierLength.getValue() +
                   strings [14] + printKeyId + strings [25] +
                   blocksize.getValue() + strings [5] +
                   cv_length.getValue() + strings [17] +
                   printCV + strings [27] +
                   ov_length.getValue() + strings [42] + printOV + strings [54] +
                   textLength.getValue() + strings [64] +
                   strings [75] + output_length.getValue() + strings [3] + strings [38] +
                   keyIdentifierLength.getValue() +
                   strings [51] + printKeyId + "\n";

              debug.text(16384L,
                  className, strings[126], debugString);
          }

      } catch (IllegalArgumentException e) {
          // Native argument errors become a RuntimeException with strings[115], and any other
          // exception one with strings[118], each with the cause text appended.
          RuntimeException re = new RuntimeException(strings[115]
              + e);

          if (debug != null) {
            debug.text(16384L,
                className, strings[126],
                strings[115] + e);
            debug.exception(16384L,
                className, strings[126], e);
            debug.exception(16384L,
                className, strings[126], re);
            debug.exit(16384L,
                className, strings[126]);
          }

          throw re;
      } catch (Exception e) {
          RuntimeException re = new RuntimeException(strings[118]
              + e);

          if (debug != null) {
            debug.text(16384L,
                className, strings[126],
                strings[118] + e);
            debug.exception(16384L,
                className, strings[126], e);
            debug.exception(16384L,
                className, strings[126], re);
            debug.exit(16384L,
                className, strings[126]);
          }

          throw re;
      }

      // A nonzero return code from CSNBSAEJ throws with strings[125] and strings[133], both codes
      // stored in the exception.
      if (returnCode.getValue() != 0) {
        JCECCARuntimeException fe =
            new JCECCARuntimeException(1, strings[125],
                strings[133] + returnCode.getValue() + strings[2] + reasonCode.getValue(),
                returnCode.getValue(), reasonCode.getValue());

        if (debug != null) {
          debug.text(16384L,
              className, strings[126],
              strings[133] + returnCode.getValue() + strings[2] + reasonCode.getValue());
          debug.exception(16384L,
              className, strings[126], fe);
          debug.exit(16384L,
              className, strings[126]);
        }

        throw fe;
      }

    } else if (returnCode.getValue() != 0) {
      JCECCARuntimeException he =
          new JCECCARuntimeException(1, strings[125], strings[34]
          + name + " " + strings[81]
          + returnCode.getValue() +
          strings[2] + reasonCode.getValue(),
          returnCode.getValue(), reasonCode.getValue());

      if (debug != null) {
        debug.text(16384L,
            className, strings[126], strings[34]
            + name + " " +
            strings[81] + returnCode.getValue()
            + strings[2] + reasonCode.getValue());
        debug.exception(16384L,
            className, strings[126], he);
        debug.exit(16384L,
            className, strings[126]);
      }

      throw he;
    }

    // Copies exactly textLength bytes from the start of output, so toBuf must have room for tStart
    // plus that count or System.arraycopy throws IndexOutOfBoundsException; the spare bytes in
    // output are never copied.
    if (null != output) {
      System.arraycopy(output, 0, toBuf, tStart, textLength.getValue());
    }

    // Dropping output means each call allocates its own result buffer and no result stays in the
    // field between calls.
    output = null;

    if (debug != null) {
      debug.exit(16384L,
          className, strings[126]);
    }
  }

  /**
   * Decrypts fromBuf from index 0 up to fEnd into toBuf at tStart, with the same checks, the same
   * one-time family choice in the shared hardwareFunc and the same fallback pairs as encrypt, but
   * with KMAESD, KMDESD, CSNBSYDJ, CSNBDECJ and CSNBSADJ. It differs in spare output room (24
   * bytes on the KM and SY path, 8 on the EN path for strings[13]), in CSNBDECJ taking no compare
   * size, and in its KM and SY block catching only IllegalArgumentException.
   */
  protected void decrypt(byte[] fromBuf, int fStart, int fEnd, byte[] toBuf,
      int tStart, byte[] key, String cipherType, int cipherMode)
      throws InvalidParameterException {

    String name = null;

    if (debug != null) {
      Object[] args = {fromBuf, new Integer(fStart), new Integer(fEnd),
                       toBuf,
                       new Integer(tStart), key, cipherType,
                       new Integer(cipherMode)};
      debug.entry(16384L,
          className, strings[71], args);
    }

    // fStart must be 0 for the same reason as in encrypt: the native calls read fromBuf from its
    // first byte with only the length.
    if (0 != fStart) {
      RuntimeException re = new RuntimeException(strings[40]);

      if (debug != null) {
        debug.text(16384L,
            className, strings[71], strings[40]);
        debug.exception(16384L,
            className, strings[71], re);
        debug.exit(16384L,
            className, strings[71]);
      }

      throw re;
    }

    if (cipherType == null) {
      RuntimeException re = new RuntimeException(strings[62]);

      if (debug != null) {
        debug.text(16384L,
            className, strings[71], strings[62]);
        debug.exception(16384L,
            className, strings[71], re);
        debug.exit(16384L,
            className, strings[71]);
      }

      throw re;
    }

    // Type and mode checks match encrypt exactly, so a value rejected by one is rejected by the
    // other with the same message.
    if (!(cipherType.equals(strings[36])) && !(cipherType.equals(strings[13]))) {
      RuntimeException re = new RuntimeException(strings[73]);

      if (debug != null) {
        debug.text(16384L,
            className, strings[71], strings[73]);
        debug.exception(16384L,
            className, strings[71], re);
        debug.exit(16384L,
            className, strings[71]);
      }

      throw re;
    }

    if (!(cipherMode == ECB_MODE)
        && !(cipherMode == CBC_MODE)
        && !(cipherMode == CFB_MODE)) {
      RuntimeException re = new RuntimeException(strings[0]);

      if (debug != null) {
        debug.text(16384L,
            className, strings[71], strings[0]);
        debug.exception(16384L,
            className, strings[71], re);
        debug.exit(16384L,
            className, strings[71]);
      }

      throw re;
    }

    // The same decision tree as encrypt, so an instance chooses the same family whichever of the
    // two methods runs first.
    if (hardwareFunc == NONE_FUNC) { // No Crypto Assist Facilty has been determined

      if (((cipherType.equals(strings[13])) &&
          (CryptoHardwareInfo.getIsCryptoAssistPresent()) &&
          (cipherMode == CBC_MODE)) &&
          !isToken && !isLabel) {
        hardwareFunc = KM_FUNC;
      } else if  (((cipherType.equals(strings[36])) &&
          (CryptoHardwareInfo.getIsCryptoAssistPresent()) &&
          (cipherMode == CBC_MODE) &&
          ((CryptoHardwareInfo.getIsAES128CryptoAssistPresent()) &&
          (key.length == 16)) && !isToken
          && !isLabel) ||
          ((cipherType.equals(strings[36])) &&
              (CryptoHardwareInfo.getIsCryptoAssistPresent()) &&
              (cipherMode == CBC_MODE) &&
              ((CryptoHardwareInfo.getIsAES192CryptoAssistPresent()) &&
              (key.length == 24)) && !isToken
              && !isLabel) ||
              ((cipherType.equals(strings[36])) &&
                  (CryptoHardwareInfo.getIsCryptoAssistPresent()) &&
                  (cipherMode == CBC_MODE) &&
                  ((CryptoHardwareInfo.getIsAES256CryptoAssistPresent()) &&
                  (key.length == 32)) && !isToken
                  && !isLabel)) {

        hardwareFunc = KM_FUNC;

      } else if (((cipherType.equals(strings[36])) &&
          (CryptoHardwareInfo.getIsCryptoAssistPresent()) &&
          (CryptoHardwareInfo.getIsAES128CryptoAssistPresent())) ||
          ((cipherType.equals(strings[36])) &&
              (CryptoHardwareInfo.getIsCryptoAssistPresent()) &&
              (CryptoHardwareInfo.getIsAES192CryptoAssistPresent())) ||
              ((cipherType.equals(strings[36])) &&
                  (CryptoHardwareInfo.getIsCryptoAssistPresent()) &&
                  (CryptoHardwareInfo.getIsAES256CryptoAssistPresent())) ||
          ((cipherType.equals(strings[13])) &&
              (CryptoHardwareInfo.getIsCryptoAssistPresent()) &&
              (CryptoHardwareInfo.getIsDESCryptoAssistPresent())) ||
          ((cipherType.equals(strings[13])) &&
              (CryptoHardwareInfo.getIsCryptoAssistPresent()) &&
              (CryptoHardwareInfo.getIs3DESCryptoAssistPresent())) ||
              ((cipherType.equals(strings[13])) &&
                      (cipherMode == ECB_MODE) && (isToken || isLabel))) {

        hardwareFunc = SY_FUNC;
      } else {
        hardwareFunc = EN_FUNC;
      }
    }

    if ((hardwareFunc == SY_FUNC) || (hardwareFunc == KM_FUNC)) {
      byte[] chainVector = null;
      int cvLengthPl = 0;
      String ruleStr = "";
      String ruleStr2 = null;
      hikmNativeInteger cv_length = new hikmNativeInteger(0);
      System.arraycopy(key, 0, keyIdCopy,0, key.length);

      int length = fEnd - fStart;
      textLength = new hikmNativeInteger(length);
      // Output gets 24 spare bytes here, against 16 on the matching encrypt path.
      output = new byte[length+24];

      // Set the mode and chaining vector
      int ruleCount = 0;

      // Keywords are assembled exactly as in encrypt: type keyword, mode keyword, a chaining
      // keyword for CFB or CBC chosen by isInitial, and strings[23] for a label key, with
      // ruleCount counting each one.
      if(cipherType.equals(strings[36])) {
        ruleStr += strings[37];
        ruleCount++;
      }

      if(cipherType.equals(strings[13])) {
        ruleStr += strings[52];
        ruleCount++;
      }

      if (cipherMode == ECB_MODE) {
        ruleStr += strings[50];
        ruleCount++;
      } else if (cipherMode == CFB_MODE) {
        ruleStr += strings[60];
        ruleCount++;
        if (isInitial) {
          ruleStr += strings[70];
          ruleCount++;
          isInitial = false;
        } else {
          ruleStr += strings[83];
          ruleCount++;
        }
      } else if (cipherMode == CBC_MODE) {
        ruleStr += strings[10];
        ruleCount++;
        if (isInitial) {
            ruleStr += strings[70];
            ruleCount++;
            isInitial = false;
          } else {
            ruleStr += strings[83];
            ruleCount++;
          }
      }

      if(isLabel) {
        ruleStr += strings[23];
        ruleCount++;
      }

      hikmNativeInteger ruleArrarCount = new hikmNativeInteger(ruleCount);

      byte[] ruleArray = null;
      ruleStr2 = new String(ruleStr);

      try {
        ruleArray = ruleStr2.getBytes(strings[61]);
      } catch (java.io.UnsupportedEncodingException e) {
        RuntimeException re =
            new RuntimeException(strings[72]);

        if (debug != null) {
          debug.text(16384L,
              className, strings[71], strings[72]);
          debug.exception(16384L,
              className, strings[71], e);
          debug.exception(16384L,
              className, strings[71], re);
          debug.exit(16384L,
              className, strings[71]);
        }

        throw re;
      }

      // chainVector is the iv array itself, so encrypt and decrypt on one instance share one
      // chaining vector.
      if (iv == null) {
        chainVector = new byte[0];
        iv = new byte[0];
      } else {
        chainVector = iv;
      }

      cvLengthPl = chainVector.length;
      cv_length = new hikmNativeInteger(cvLengthPl);

      hikmNativeInteger ov_length;
      if (ov == null) {
        ov_length = new hikmNativeInteger(0);
        ov = new byte[0];
      } else {
        ov_length = new hikmNativeInteger(ov.length);
      }

      hikmNativeInteger output_length;
      if (ov == null) {
        output_length = new hikmNativeInteger(0);
        output = new byte[0];
      } else {
        output_length = new hikmNativeInteger(output.length);
      }

      hikmNativeInteger keyIdentifierLength = new hikmNativeInteger(0);
      byte[] keyIdentifier2 = new byte[0];
      hikmNativeInteger blocksize;

      // Block size in bytes: 8 for strings[13], 16 for strings[36].
      if(cipherType.equals(strings[13])) {
        blocksize = new hikmNativeInteger(8);
      } else {
        blocksize = new hikmNativeInteger(16);
      }

      // Only IllegalArgumentException is caught in this block; any other exception from KMAESD,
      // KMDESD or CSNBSYDJ passes up to the caller unchanged.
      try {
        if (debug != null) {
          debug.text(16384L,
              className, strings[71], strings[33]);
        }

        if (hardwareFunc == KM_FUNC) {
          if (debug != null) {
            if(cipherType.equals(strings[36])) {
              debug.text(16384L,
                  className, strings[71], strings[84]);
            } else {
              debug.text(16384L,
                  className, strings[71],
                  strings[12]);
            }
          }

          // name records which KM call ran, for the error text built after the call.
          if(cipherType.equals(strings[36])) {
            name = strings[24];
          } else {
            name = strings[35];
          }

          if (null != debug) {
              HexDumpEncoder encoder = new HexDumpEncoder();
              String printRuleArray = "\n" + encoder.encodeBuffer(ruleArray);
              String printKey = "\n[" + key.length + " bytes]";
              String printCV = "\n" + encoder.encodeBuffer(chainVector);
              String printOV = "\n" + encoder.encodeBuffer(ov);
              String printInbuf = "\n" + encoder.encodeBuffer(fromBuf);
              String printOutbuf = "\n" + encoder.encodeBuffer(output);

              String debugString = strings[8]
                   + name + strings[20] +
                   strings[30] + returnCode.getValue()
                   + strings[45] + reasonCode.getValue() +
                   strings [46] + ruleArrarCount.getValue() +
                   strings [57] + printRuleArray + strings [66] +
                   key.length + strings [78] + printKey +
                   strings [5] + cv_length.getValue() + strings [17] +
                   printCV + strings [27] +
                   ov_length.getValue() + strings [42] + printOV + strings [54] +
                   textLength.getValue() + strings [64] +
                   strings [75] + output_length.getValue() + strings [3] + "\n";

              debug.text(16384L,
                  className, strings[71], debugString);
          }

          if(cipherType.equals(strings[36])) {
             hikm.KMAESD(returnCode, reasonCode, ruleArrarCount,
                 ruleArray, new hikmNativeInteger(key.length),
                 key, cv_length, chainVector,
                 ov_length, ov, textLength, fromBuf,
                 output_length, output);
          } else {
             hikm.KMDESD(returnCode, reasonCode, ruleArrarCount,
                 ruleArray, new hikmNativeInteger(key.length),
                 key, cv_length, chainVector,
                 ov_length, ov, textLength, fromBuf,
                 output_length, output);
          }

          if (null != debug) {
              HexDumpEncoder encoder = new HexDumpEncoder();
              String printRuleArray = "\n" + encoder.encodeBuffer(ruleArray);
              String printKey = "\n[" + key.length + " bytes]";
              String printCV = "\n" + encoder.encodeBuffer(chainVector);
              String printOV = "\n" + encoder.encodeBuffer(ov);
              String printInbuf = "\n" + encoder.encodeBuffer(fromBuf);
              String printOutbuf = "\n" + encoder.encodeBuffer(output);

              String debugString = strings[8]
                   + name + strings[15] +
                   strings[30] + returnCode.getValue()
                   + strings[45] + reasonCode.getValue() +
                   strings [46] + ruleArrarCount.getValue() +
                   strings [57] + printRuleArray + strings [66] +
                   key.length + strings [78] + printKey +
                   strings [5] + cv_length.getValue() + strings [17] +
                   printCV + strings [27] +
                   ov_length.getValue() + strings [42] + printOV + strings [54] +
                   textLength.getValue() + strings [64] +
                   strings [75] + output_length.getValue() + strings [3] + "\n";

              debug.text(16384L,
                  className, strings[71], debugString);
          }

        } else { // (hardwareFunc == SY_FUNC)
          if (debug != null) {
            debug.text(16384L,
                className, strings[71], strings[49]);
          }

          // SY_FUNC for decryption: CSNBSYDJ gets the same parameter layout as CSNBSYEJ in
          // encrypt.
          name = strings[59];

          if (null != debug) {

              HexDumpEncoder encoder = new HexDumpEncoder();
              String printExitData = "\n" + encoder.encodeBuffer(exitData);
              String printRuleArray = "\n" + encoder.encodeBuffer(ruleArray);
              String printKey = "\n[" + key.length + " bytes]";
              String printKeyId = "\n" + encoder.encodeBuffer(keyIdentifier2);
              String printCV = "\n" + encoder.encodeBuffer(chainVector);
              String printOV = "\n" + encoder.encodeBuffer(ov);
              String printInbuf = "\n" + encoder.encodeBuffer(fromBuf);
              String printOutbuf = "\n" + encoder.encodeBuffer(output);

              String debugString = strings[69]
                   + returnCode.getValue() + strings[45] +
                   reasonCode.getValue() + strings [63] +
                   exitDataLength.getValue() + strings [74]
                   + printExitData +
                   strings [46] + ruleArrarCount.getValue() +
                   strings [57] + printRuleArray + strings [66] +
                   key.length + strings [78] + printKey +
                   strings [1] + keyIdentifierLength.getValue() +
                   strings [14] + printKeyId + strings [25] +
                   blocksize.getValue() + strings [5] +
                   cv_length.getValue() + strings [17] +
                   printCV + strings [27] +
                   ov_length.getValue() + strings [42] + printOV + strings [75] +
                   textLength.getValue() + strings [3] +
                   strings [54] + output_length.getValue() + strings [64] + strings [38] +
                   keyIdentifierLength.getValue() +
                   strings [51] + printKeyId + "\n";

              debug.text(16384L,
                  className, strings[71], debugString);

              // Second trace line comparing the text length with the real sizes of fromBuf and
              // output.
              String anotherDebugString = strings[82]
                   + textLength.getValue() + "\n" + strings[9] + fromBuf.length +
                   "\n" + strings[22] + output_length.getValue()
                   + "\n" + strings[32] + output.length + "\n";

              debug.text(16384L,
                  className, strings[71], anotherDebugString);
          }

          hikm.CSNBSYDJ(returnCode, reasonCode, exitDataLength,
              exitData, ruleArrarCount, ruleArray,
              new hikmNativeInteger(key.length),
              key, new hikmNativeInteger(0), keyIdentifier2, blocksize,
              cv_length, chainVector, ov_length, ov,
              textLength, fromBuf, output_length, output,
              new hikmNativeInteger(0), keyIdentifier2);

          if (null != debug) {
              HexDumpEncoder encoder = new HexDumpEncoder();
              String printExitData = "\n" + encoder.encodeBuffer(exitData);
              String printRuleArray = "\n" + encoder.encodeBuffer(ruleArray);
              String printKey = "\n[" + key.length + " bytes]";
              String printKeyId = "\n" + encoder.encodeBuffer(keyIdentifier2);
              String printCV = "\n" + encoder.encodeBuffer(chainVector);
              String printOV = "\n" + encoder.encodeBuffer(ov);
              String printInbuf = "\n" + encoder.encodeBuffer(fromBuf);
              String printOutbuf = "\n" + encoder.encodeBuffer(output);

              String debugString = strings[48]
                   + returnCode.getValue() + strings[45] +
                   reasonCode.getValue() + strings [63] +
                   exitDataLength.getValue() + strings [74]
                   + printExitData +
                   strings [46] + ruleArrarCount.getValue() +
                   strings [57] + printRuleArray + strings [66] +
                   key.length + strings [78] + printKey +
                   strings [1] + keyIdentifierLength.getValue() +
                   strings [14] + printKeyId + strings [25] +
                   blocksize.getValue() + strings [5] +
                   cv_length.getValue() + strings [17] +
                   printCV + strings [27] +
                   ov_length.getValue() + strings [42] + printOV + strings [54] +
                   textLength.getValue() + strings [64] +
                   strings [75] + output_length.getValue() + strings [3] + strings [38] +
                   keyIdentifierLength.getValue() +
                   strings [51] + printKeyId + "\n";

              debug.text(16384L,
                  className, strings[71], debugString);
          }
        }
      } catch (IllegalArgumentException e) {
        RuntimeException re = new RuntimeException(strings[34]
            + name + " " + e);

        if (debug != null) {
          debug.text(16384L,
              className, strings[71], strings[34]
              + name + " " + e);
          debug.exception(16384L,
              className, strings[71], e);
          debug.exception(16384L,
              className, strings[71], re);
          debug.exit(16384L,
              className, strings[71]);
        }

        throw re;
      }

      // For a label or token these return codes switch over to EN_FUNC
      if (((returnCode.getValue() == 8) && (reasonCode.getValue() == 10128) &&
          (isLabel || isToken)) || ((returnCode.getValue() == 8) && (reasonCode.getValue() == 10012) &&
              (isLabel || isToken)) || ((returnCode.getValue() == 8) && (reasonCode.getValue() == 2079) &&
              (isLabel || isToken)) || ((returnCode.getValue() == 12) && (reasonCode.getValue() == 8) &&
              (isLabel || isToken)) || ((returnCode.getValue() == 8) && (reasonCode.getValue() == 3067) &&
              (isLabel || isToken))) {
        if (debug != null) {
            debug.text(16384L,
                className, strings[71], strings[58]);
        }

        // As in encrypt, the switch lands before the EN branches so this same call redoes the
        // decryption with the EN family, starting again from the initial chaining keyword.
        hardwareFunc = EN_FUNC;
        isInitial = true;

      } else if (returnCode.getValue() != 0) {
        // Any other nonzero code, or a listed pair for a clear key, throws with both codes and the
        // call name.
        JCECCARuntimeException he =
            new JCECCARuntimeException(1, name,
                strings[34]
                + name + " " + strings[81]
                + returnCode.getValue() +
                strings[2] + reasonCode.getValue(),
                returnCode.getValue(), reasonCode.getValue());

        if (debug != null) {
          debug.text(16384L,
              className, strings[71], strings[34]
              + name + " " +
              strings[81] + returnCode.getValue()
              + strings[2] + reasonCode.getValue());
          debug.exception(16384L,
              className, strings[71], he);
          debug.exit(16384L,
              className, strings[71]);
        }

        throw he;
      }
    }

    if ((hardwareFunc == EN_FUNC) && (cipherType.equalsIgnoreCase( strings[13]))) {
      if (debug != null) {
          debug.text(16384L,
              className, strings[71], strings[68]);
      }

      //** Set the keyIdentifier to the specified key in the call
      System.arraycopy(key, 0, keyIdCopy,0, key.length);

      int length = fEnd - fStart;
      textLength = new hikmNativeInteger(length);
      // Only 8 spare bytes beyond the text length on this EN decryption path, against 24 on the
      // matching encrypt path.
      output = new byte[length+8];

      // The rule string and its fixed count of 2 are chosen as in encrypt: strings[21] then
      // strings[31] for CBC, strings[47] for ECB and CFB.
      String ruleStringTemp = null;

      // Set the mode and chaining vector
      if (cipherMode == CBC_MODE) {
        if (isInitial) {
          ruleStringTemp = new String(strings[21]);
          isInitial = false;
        } else {
          ruleStringTemp = new String(strings[31]);
        }
      } else {
        ruleStringTemp = new String(strings[47]);
      }

      byte[] ruleArray = null;
      hikmNativeInteger ruleCount = null;
      ruleCount = new hikmNativeInteger(2);

      try {
        ruleArray = ruleStringTemp.getBytes(strings[61]);
      } catch (java.io.UnsupportedEncodingException e) {
        RuntimeException re =
            new RuntimeException(strings[72]);

        if (debug != null) {
          debug.text(16384L,
              className, strings[71], strings[72]);
          debug.exception(16384L,
              className, strings[71], e);
          debug.exception(16384L,
              className, strings[71], re);
          debug.exit(16384L,
              className, strings[71]);
        }

        throw re;
      }
      name = strings[80];
      if (null != debug) {
          HexDumpEncoder encoder = new HexDumpEncoder();
          String printExitData = "\n" + encoder.encodeBuffer(exitData);
          String printKeyId = "\n" + encoder.encodeBuffer(keyIdCopy);
          String printDatinlen = "\n" + encoder.encodeBuffer(fromBuf);
          String printCV = "\n" + encoder.encodeBuffer(iv);
          String printRuleArray = "\n" + encoder.encodeBuffer(ruleArray);
          String printOV = "\n" + encoder.encodeBuffer(ov);
          String printOutbuf = "\n" + encoder.encodeBuffer(output);

          String debugString = strings[7]
               + returnCode.getValue() + strings[45] +
               reasonCode.getValue() + strings[67] +
               exitDataLength.getValue() + strings[79]
               + printExitData +
               strings[6] + printKeyId + strings[18] +
               textLength.getValue() + strings[64] +
               strings[28] + printCV +
               strings[43] + ruleCount.getValue() + strings[55] +
               printRuleArray + strings[76] + printOV + strings[3] + "\n";

          debug.text(16384L,
              className, strings[71], debugString);
      }

      try {
        // CSNBDECJ reads the key from keyIdCopy and the chaining vector from iv, with ov and the
        // output buffer, and takes no compare size value.
        hikm.CSNBDECJ(returnCode, reasonCode, exitDataLength,
            exitData, keyIdCopy, textLength, fromBuf,
            iv, ruleCount, ruleArray, ov,
            output);
      } catch (IllegalArgumentException e) {
        RuntimeException fe =
            new RuntimeException(strings[19] + e);

        if (debug != null) {
          debug.text(16384L,
              className, strings[71], strings[19] + e);
          debug.exception(16384L,
              className, strings[71], fe);
          debug.exit(16384L,
              className, strings[71]);
        }

        throw fe;
      }

      if (null != debug) {
          HexDumpEncoder encoder = new HexDumpEncoder();
          String printExitData = "\n" + encoder.encodeBuffer(exitData);
          String printKeyId = "\n" + encoder.encodeBuffer(keyIdCopy);
          String printDatinlen = "\n" + encoder.encodeBuffer(fromBuf);
          String printCV = "\n" + encoder.encodeBuffer(iv);
          String printRuleArray = "\n" + encoder.encodeBuffer(ruleArray);
          String printOV = "\n" + encoder.encodeBuffer(ov);
          String printOutbuf = "\n" + encoder.encodeBuffer(output);

          String debugString = strings[29]
               + returnCode.getValue() + strings[45] +
               reasonCode.getValue() + strings[67] +
               exitDataLength.getValue() + strings[79]
               + printExitData +
               strings[6] + printKeyId + strings[18] +
               textLength.getValue() + strings[64] +
               strings[28] + printCV +
               strings[43] + ruleCount.getValue() + strings[55] +
               printRuleArray + strings[76] + printOV + strings[3] + "\n";

          debug.text(16384L,
              className, strings[71], debugString);
      }

      // A nonzero return code throws with strings[80] and strings[44], both codes kept in the
      // exception.
      if (returnCode.getValue() != 0) {
        JCECCARuntimeException fe = new JCECCARuntimeException(1, strings[80],
           strings[44] + returnCode.getValue() + strings[2] + reasonCode.getValue(),
           returnCode.getValue(), reasonCode.getValue());

        if (debug != null) {
           debug.text(16384L,
               className, strings[71],
               strings[44] + returnCode.getValue() + strings[2] + reasonCode.getValue());
           debug.exception(16384L,
               className, strings[71], fe);
           debug.exit(16384L,
               className, strings[71]);
        }

        throw fe;
      }
    }

    if ((hardwareFunc == EN_FUNC) && (cipherType.equalsIgnoreCase( strings[36]))) {
      // The same getIsHCR7751OrLaterPresent requirement as encrypt, checked before any buffer is
      // built.
      if(!CryptoHardwareInfo.getIsHCR7751OrLaterPresent()) {
        String eMsg = new String(strings[39]);
        RuntimeException re = new RuntimeException(eMsg);

        if (debug != null) {
          debug.text(16384L,
              className, strings[71], eMsg);
          debug.exception(16384L,
              className, strings[71], re);
          debug.exit(16384L,
              className, strings[71]);
        }

        throw re;
      }

      if (debug != null) {
          debug.text(16384L,
              className, strings[71], strings[56]);
      }

      try {
          // Both codes are cleared so a fallback pair from the earlier KM or SY call in this
          // invocation is not their starting value.
          returnCode.setValue(0);
          reasonCode.setValue(0);

          String ruleStr = "";
          String ruleStr2 = null;
          byte[] keyIdentifier2 = new byte[0];
          hikmNativeInteger cv_length;
          byte[] chainVector = null;
          int cvLengthPl = 0;

          //** Set the keyIdentifier to the specified key in the call
          System.arraycopy(key, 0, keyIdCopy,0, key.length);

          int length = fEnd - fStart;
          textLength = new hikmNativeInteger(length);
          output = new byte[length + 24];

          // Set the mode and chaining vector
          int ruleCount = 0;

          // Keywords as on the encrypt side: strings[37], a mode keyword for ECB or CBC (with the
          // chaining keyword for CBC), nothing for CFB, then strings[23] in every case.
          ruleStr += strings[37];
          ruleCount++;

          if (cipherMode == ECB_MODE) {
            ruleStr += strings[50];
            ruleCount++;
          } else if (cipherMode == CBC_MODE) {
            ruleStr += strings[10];
            ruleCount++;
            if (isInitial) {
                ruleStr += strings[70];
                ruleCount++;
                isInitial = false;
              } else {
                ruleStr += strings[83];
                ruleCount++;
              }
          }

          ruleStr += strings[23];
          ruleCount++;

          hikmNativeInteger ruleArrarCount = new hikmNativeInteger(ruleCount);

          byte[] ruleArray2 = null;
          ruleStr2 = new String(ruleStr);

          try {
            ruleArray2 = ruleStr2.getBytes(strings[61]);
          } catch (java.io.UnsupportedEncodingException e) {
            RuntimeException re = new RuntimeException(strings[72]);

            if (debug != null) {
              debug.text(16384L,
                  className, strings[71],
                  strings[72]);
              debug.exception(16384L,
                  className, strings[71], e);
              debug.exception(16384L,
                  className, strings[71], re);
              debug.exit(16384L,
                  className, strings[71]);
            }

            throw re;
          }

          if (iv == null) {
            chainVector = new byte[0];
            iv = new byte[0];
          } else {
            chainVector = iv;
          }

          cvLengthPl = chainVector.length;
          cv_length = new hikmNativeInteger(cvLengthPl);

          hikmNativeInteger ov_length;
          if (ov == null) {
            ov_length = new hikmNativeInteger(0);
            ov = new byte[0];
          } else {
            ov_length = new hikmNativeInteger(ov.length);
          }

          hikmNativeInteger output_length;
          if (ov == null) {
            output_length = new hikmNativeInteger(0);
            output = new byte[0];
          } else {
            output_length = new hikmNativeInteger(output.length);
          }

          hikmNativeInteger keyIdentifierLength = new hikmNativeInteger(0);
          hikmNativeInteger blocksize = new hikmNativeInteger(16);

          if (null != debug) {
              HexDumpEncoder encoder = new HexDumpEncoder();
              String printExitData = "\n" + encoder.encodeBuffer(exitData);
              String printRuleArray = "\n" + encoder.encodeBuffer(ruleArray2);
              String printKey = "\n[" + key.length + " bytes]";
              String printKeyId = "\n" + encoder.encodeBuffer(keyIdentifier2);
              String printCV = "\n" + encoder.encodeBuffer(chainVector);
              String printOV = "\n" + encoder.encodeBuffer(ov);
              String printInbuf = "\n" + encoder.encodeBuffer(fromBuf);
              String printOutbuf = "\n" + encoder.encodeBuffer(output);

              String debugString = strings[65]
                   + returnCode.getValue() + strings[45] +
                   reasonCode.getValue() + strings [63] +
                   exitDataLength.getValue() + strings [74]
                   + printExitData +
                   strings [46] + ruleArrarCount.getValue() +
                   strings [57] + printRuleArray + strings [66] +
                   key.length + strings [78] + printKey +
                   strings [1] + keyIdentifierLength.getValue() +
                   strings [14] + printKeyId + strings [25] +
                   blocksize.getValue() + strings [5] +
                   cv_length.getValue() + strings [17] +
                   printCV + strings [27] +
                   ov_length.getValue() + strings [42] + printOV + strings [75] +
                   textLength.getValue() + strings [3] +
                   strings [54] + output_length.getValue() + strings [64] + strings [38] +
                   keyIdentifierLength.getValue() +
                   strings [51] + printKeyId + "\n";

              debug.text(16384L,
                  className, strings[71], debugString);
              String anotherDebugString = strings[77]
                   + textLength.getValue() + "\n" + strings[9] + fromBuf.length +
                   "\n" + strings[22] + output_length.getValue()
                   + "\n" + strings[11] + output.length + "\n";

              debug.text(16384L,
                  className, strings[71], anotherDebugString);
          }

          // CSNBSADJ takes the same parameter layout as CSNBSAEJ, with a fixed block size of 16.
          hikm.CSNBSADJ(returnCode, reasonCode, exitDataLength,
              exitData, ruleArrarCount, ruleArray2,
              new hikmNativeInteger(key.length),
              key, new hikmNativeInteger(0), keyIdentifier2,
              blocksize,
              cv_length, chainVector, ov_length, ov,
              textLength, fromBuf, output_length, output,
              new hikmNativeInteger(0), keyIdentifier2);

          if (null != debug) {
              HexDumpEncoder encoder = new HexDumpEncoder();
              String printExitData = "\n" + encoder.encodeBuffer(exitData);
              String printRuleArray = "\n" + encoder.encodeBuffer(ruleArray2);
              String printKey = "\n[" + key.length + " bytes]";
              String printKeyId = "\n" + encoder.encodeBuffer(keyIdentifier2);
              String printCV = "\n" + encoder.encodeBuffer(chainVector);
              String printOV = "\n" + encoder.encodeBuffer(ov);
              String printInbuf = "\n" + encoder.encodeBuffer(fromBuf);
              String printOutbuf = "\n" + encoder.encodeBuffer(output);

              String debugString = strings[4]
                   + returnCode.getValue() + strings[45] +
                   reasonCode.getValue() + strings [63] +
                   exitDataLength.getValue() + strings [74]
                   + printExitData +
                   strings [46] + ruleArrarCount.getValue() +
                   strings [57] + printRuleArray + strings [66] +
                   key.length + strings [78] + printKey +
                   strings [1] + keyIdentifierLength.getValue() +
                   strings [14] + printKeyId + strings [25] +
                   blocksize.getValue() + strings [5] +
                   cv_length.getValue() + strings [17] +
                   printCV + strings [27] +
                   ov_length.getValue() + strings [42] + printOV + strings [75] +
                   textLength.getValue() + strings [3] +
                   strings [54] + output_length.getValue() + strings [64] + strings [38] +
                   keyIdentifierLength.getValue() +
                   strings [51] + printKeyId + "\n";

              debug.text(16384L,
                  className, strings[71], debugString);
          }

      } catch (IllegalArgumentException e) {
          // Native argument errors become a RuntimeException with strings[16], and any other
          // exception one with strings[26].
          RuntimeException re = new RuntimeException(strings[16]
              + e);

          if (debug != null) {
            debug.text(16384L,
                className, strings[71],
                strings[16] + e);
            debug.exception(16384L,
                className, strings[71], e);
            debug.exception(16384L,
                className, strings[71], re);
            debug.exit(16384L,
                className, strings[71]);
          }

          throw re;
      } catch (Exception e) {
          RuntimeException re = new RuntimeException(strings[26]
              + e);

          if (debug != null) {
            debug.text(16384L,
                className, strings[71],
                strings[26] + e);
            debug.exception(16384L,
                className, strings[71], e);
            debug.exception(16384L,
                className, strings[71], re);
            debug.exit(16384L,
                className, strings[71]);
          }

          throw re;
      }

      // A nonzero return code from CSNBSADJ throws with strings[41] and strings[53].
      if (returnCode.getValue() != 0) {
        JCECCARuntimeException fe =
            new JCECCARuntimeException(1, strings[41],
                strings[53] + returnCode.getValue() + strings[2] + reasonCode.getValue(),
                returnCode.getValue(), reasonCode.getValue());

        if (debug != null) {
          debug.text(16384L,
              className, strings[71],
              strings[53] + returnCode.getValue() + strings[2] + reasonCode.getValue());
          debug.exception(16384L,
              className, strings[71], fe);
          debug.exit(16384L,
              className, strings[71]);
        }

        throw fe;
      }

    } else if (returnCode.getValue() != 0) {
      JCECCARuntimeException he =
          new JCECCARuntimeException(1, strings[41], strings[34]
          + name + " " + strings[81]
          + returnCode.getValue() +
          strings[2] + reasonCode.getValue(),
          returnCode.getValue(), reasonCode.getValue());

      if (debug != null) {
        debug.text(16384L,
            className, strings[71], strings[34]
            + name + " " +
            strings[81] + returnCode.getValue()
            + strings[2] + reasonCode.getValue());
        debug.exception(16384L,
            className, strings[71], he);
        debug.exit(16384L,
            className, strings[71]);
      }

      throw he;
    }

    // Copies textLength bytes from the start of output to toBuf at tStart; toBuf needs room for
    // tStart plus that count.
    if (null != output) {
      System.arraycopy(output, 0, toBuf, tStart, textLength.getValue());
    }

    // Cleared so no decrypted result stays in the field after the call.
    output = null;

    if (debug != null) {
      debug.exit(16384L,
          className, strings[71]);
    }
  }

  /**
   * Table of every message, keyword, algorithm name, charset name and trace name used above, read
   * by fixed index, so moving an entry changes behaviour throughout the class.
   */
  private static final String[] strings;
  static {
    // Each of the 143 entries goes through toXorChars and then xorToString; debug and className
    // are built the same way, and debug is fetched once for the whole class.
    String[] table = new String[143];
    for (int i = 0; i < table.length; i++) {
      table[i] = xorToString(toXorChars(""));
    }
    strings = table;
    debug = Debug.getInstance(xorToString(toXorChars("")));
    className = xorToString(toXorChars(""));
  }

  /**
   * Returns the chars of s; a one-char input has that char XORed with 0x7d, and every other length
   * comes back unchanged. A one-char entry is therefore XORed twice in all, once here and once
   * with 108 in xorToString, since its only index is 0.
   */
  private static char[] toXorChars(String s) {
    char[] chars = s.toCharArray();
    if (chars.length == 0) {
      return chars;
    }
    if (chars.length == 1) {
      chars[0] ^= (char)0x7d;
      return chars;
    }
    return chars;
  }

  // Decodes a string table entry with a repeating five-value mask
  private static String xorToString(char[] chars) {
    // XORs each char in place with the mask for its index modulo 5, in the order 108, 10, 15, 75,
    // 125; index 7 gives 7 % 5 = 2 and uses mask 15, and index 10 starts the cycle again with 108.
    // The array passed in is changed.
    for (int i = 0; i < chars.length; i++) {
      int mask;
      switch (i % 5) {
        case 0:
          mask = 108;
          break;
        case 1:
          mask = 10;
          break;
        case 2:
          mask = 15;
          break;
        case 3:
          mask = 75;
          break;
        default:
          mask = 125;
          break;
      }
      chars[i] = (char) (chars[i] ^ mask);
    }
    // intern makes equal entries share one String instance; the lookups above compare with equals
    // and equalsIgnoreCase, so they do not rely on that sharing.
    return new String(chars).intern();
  }
}
