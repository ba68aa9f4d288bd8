/*
 * Holds the settings a caller passes when asking for a key from the hardware CCA provider: a key
 * size, a key type and an optional label. The class is a value holder: each constructor validates
 * and stores its arguments once, and the getters only read the stored fields. Every constructor
 * and getter reports entry, exit and thrown exceptions to the shared debug tracer when one is
 * present. The static initializer builds the trace and message strings by running each literal
 * through toXorChars and then xorToString.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.security.InvalidParameterException;
import java.security.spec.AlgorithmParameterSpec;

public class CCAAlgorithmParameterSpec
  implements AlgorithmParameterSpec
{

  /**
   * Set once in the static initializer; when it is null, every trace call is skipped and only the
   * plain logic runs.
   */
  private static Debug debug_;

  private static String className_;

  // Key types accepted for hwType
  public static final byte CKDS      = (byte)0;
  public static final byte PROTECTED = (byte)1;
  public static final byte CLEAR     = (byte)2;

  /**
   * Stays 0 when the chosen constructor takes no key size.
   */
  private int keySize_ = 0;
  /**
   * Defaults to PROTECTED, so the constructors that take no type still leave a valid value.
   */
  private byte hwType_ = PROTECTED;

  /**
   * Stays null unless a label-taking constructor stores it; null and empty labels are both
   * accepted.
   */
  private String label_ = null;

  /**
   * Indexed by the constructors and getters for trace text and exception messages, so the slot
   * order must not change.
   */
  private static final String[] strings;

  static {
    // Decode the encoded string table, then the debug component and class name
    String[] tmp = new String[16];
    // Each slot is filled in index order before strings is published; the debug instance and class
    // name are set after it.
    tmp[0]  = xorToString(toXorChars(""));
    tmp[1]  = xorToString(toXorChars(""));
    tmp[2]  = xorToString(toXorChars(""));
    tmp[3]  = xorToString(toXorChars(""));
    tmp[4]  = xorToString(toXorChars(""));
    tmp[5]  = xorToString(toXorChars(""));
    tmp[6]  = xorToString(toXorChars(""));
    tmp[7]  = xorToString(toXorChars(""));
    tmp[8]  = xorToString(toXorChars(""));
    tmp[9]  = xorToString(toXorChars(""));
    tmp[10] = xorToString(toXorChars(""));
    tmp[11] = xorToString(toXorChars(""));
    tmp[12] = xorToString(toXorChars(""));
    tmp[13] = xorToString(toXorChars(""));
    tmp[14] = xorToString(toXorChars(""));
    tmp[15] = xorToString(toXorChars(""));
    strings = tmp;
    debug_ = Debug.getInstance(xorToString(toXorChars("")));
    className_ = xorToString(toXorChars(""));
  }

  public CCAAlgorithmParameterSpec ()
  {
    if(debug_ != null)
    {
        debug_.entry(16384L, className_, strings[9]);
        debug_.exit(16384L, className_, strings[9]);
    }
  }

  /**
   * Leaves hwType_ at PROTECTED and label_ at null.
   */
  public CCAAlgorithmParameterSpec (int keySize)
  {
    if(debug_ != null)
      debug_.entry(16384L, className_, strings[9], new Integer(keySize));

    keySize_ = keySize;

    if(debug_ != null)
      debug_.exit(16384L, className_, strings[9]);
  }

  public CCAAlgorithmParameterSpec (byte hwType)
  {
    String desc;

    if (debug_ != null) {
        // The text chosen here only feeds the trace entry; validation happens below whether or not
        // tracing is on.
        desc = ((CLEAR == hwType) ? strings[15] : ((PROTECTED == hwType) ? strings[12] : ((CKDS == hwType) ? strings[13] : strings[14])));
        debug_.entry(16384L, className_, strings[9], strings[8] + hwType + desc);
    }

    // Accepts only CKDS, PROTECTED and CLEAR. For example, (byte)3 throws before hwType_ is
    // assigned, so the default is never overwritten with an invalid type.
    if ((PROTECTED != hwType) && (CKDS != hwType) && (CLEAR != hwType))
    {
        InvalidParameterException ipe =
            new InvalidParameterException(strings[10]);
      if(debug_ != null)
        debug_.exception(16384L, className_, strings[9], ipe);

      throw ipe;
    }

    hwType_  = hwType;

    if (debug_ != null)
      debug_.exit(16384L, className_, strings[9]);

  }

  /**
   * For an unknown type, the trace text is built from the raw byte, as the type check has not yet
   * run.
   */
  public CCAAlgorithmParameterSpec (int keySize, byte hwType)
  {
    String desc;

    if (debug_ != null) {
        if (CLEAR == hwType)
            desc = strings[5];
        else if (PROTECTED == hwType)
            desc = strings[2];
        else if (CKDS == hwType)
            desc = strings[3];
        else
            desc = strings[7] + hwType;
        Object[] params = { new Integer(keySize), strings[8] + hwType + desc };
        debug_.entry(16384L, className_, strings[9], params);
    }

    // Assigned before the type check; if the check throws, the partly built object is discarded,
    // so the early write has no visible effect.
    keySize_ = keySize;

    if ((PROTECTED != hwType) && (CKDS != hwType) && (CLEAR != hwType))
    {
        InvalidParameterException ipe =
            new InvalidParameterException(strings[10]);
      if(debug_ != null)
        debug_.exception(16384L, className_, strings[9], ipe);

      throw ipe;
    }

    hwType_  = hwType;

    if(debug_ != null)
      debug_.exit(16384L, className_, strings[9]);
  }

  public CCAAlgorithmParameterSpec (int keySize, byte hwType, String label)
  {
    String desc;

    if (debug_ != null) {
        if (CLEAR == hwType)
            desc = strings[5];
        else if (PROTECTED == hwType)
            desc = strings[2];
        else if (CKDS == hwType)
            desc = strings[3];
        else
            desc = strings[7] + hwType;

        Object[] params = { new Integer(keySize), strings[8] +
                hwType + desc, label };
        debug_.entry(16384L, className_, strings[9], params);
    }

    keySize_ = keySize;
    // The label is stored before both checks, so the type check runs first. An object with both a
    // bad type and a long label reports the type error.
    label_   = label;

    if ((PROTECTED != hwType) && (CKDS != hwType) && (CLEAR != hwType))
    {
      InvalidParameterException ipe;
      ipe = new InvalidParameterException(strings[10]);
      if(debug_ != null)
        debug_.exception(16384L, className_, strings[9], ipe);

      throw ipe;
    }

    hwType_  = hwType;

    // Only labels longer than 64 characters are rejected: a 64-character label passes and a
    // 65-character one throws.
    if ((null != label) &&
         !"".equals(label) &&
           label.length() > 64 )
    {
      InvalidParameterException ipe;
      ipe = new InvalidParameterException(strings[6]);
      if(debug_ != null)
        debug_.exception(16384L, className_, strings[9], ipe);

      throw ipe;
    }

    if(debug_ != null)
      debug_.exit(16384L, className_, strings[9]);
  }

  /**
   * Leaves keySize_ at 0; it applies the same type and label rules as the three-argument
   * constructor.
   */
  public CCAAlgorithmParameterSpec (byte hwType, String label)
  {
    String desc;

    if (debug_ != null) {
        if (CLEAR == hwType)
            desc = strings[5];
        else if (PROTECTED == hwType)
            desc = strings[2];
        else if (CKDS == hwType)
            desc = strings[3];
        else
            desc = strings[7] + hwType;
        Object[] params = { strings[8] +
            hwType + desc, label };
        debug_.entry(16384L, className_, strings[9], params);
    }

    label_   = label;

    if ((PROTECTED != hwType) && (CKDS != hwType) && (CLEAR != hwType))
    {
        InvalidParameterException ipe =
            new InvalidParameterException(strings[10]);
      if(debug_ != null)
        debug_.exception(16384L, className_, strings[9], ipe);

      throw ipe;
    }

    hwType_  = hwType;

    if ((null != label) &&
         !"".equals(label) &&
           label.length() > 64 )
    {
      InvalidParameterException ipe;
      ipe = new InvalidParameterException(strings[6]);
      if(debug_ != null)
        debug_.exception(16384L, className_, strings[9], ipe);

      throw ipe;
    }

    if(debug_ != null)
      debug_.exit(16384L, className_, strings[9]);
  }

  public int getKeySize()
  {
    if(debug_ != null)
    {
      debug_.entry(16384L, className_, strings[11]);
      debug_.exit(16384L, className_, strings[11], new Integer(keySize_));
    }
    return keySize_;
  }

  /**
   * desc would stay null for an unknown type, but the constructors only ever store one of the
   * three accepted values.
   */
  public byte getHwType()
  {
    String desc = null;

    if(debug_ != null)
    {
      debug_.entry(16384L, className_, strings[4]);
      if (CLEAR == hwType_)
          desc = strings[5];
      else if (PROTECTED == hwType_)
          desc = strings[2];
      else if (CKDS == hwType_)
          desc = strings[3];
      debug_.exit(16384L, className_, strings[4],
              strings[1] + hwType_ + desc);
    }

    return hwType_;
  }

  public String getLabel()
  {
    if(debug_ != null)
    {
      debug_.entry(16384L, className_, strings[0]);
      // Appending "" turns a null label into the text "null" for the trace, while the method still
      // returns the real null.
      debug_.exit(16384L, className_, strings[0], label_ + "");
    }
    return label_;
  }

  /**
   * Values of two or more characters are returned unchanged. A single character is XORed with 0x14
   * here, before xorToString applies its own key for position 0.
   */
  private static char[] toXorChars (String value) {
    char[] chars = value.toCharArray();
    int count;
    do {
      count = chars.length;
      if (count >= 2) {
        return chars;
      }
    } while (count == 0);
    // single character values get an extra mask
    chars[0] ^= 0x14;
    return chars;
  }

  /**
   * Each character is XORed with a key picked by its position modulo 5. For example, position 7
   * gives 7 % 5 = 2 and key 0x5F. The rebuilt string is interned, so equal results share one
   * instance.
   */
  private static String xorToString (char[] chars) {
    int count = chars.length;
    int posn = 0;
    // a single character is always decoded once before the bounds check
    boolean w = (count > 1);
    while (true) {
      if (w && count <= posn) {
        String str = new String(chars);
        return str.intern();
      }
      // From here on, the bounds check applies. With one character, w starts false, so index 0 is
      // processed once before the loop ends.
      w = true;
      int key;
      switch (posn%5) {
        case 0:
          key = 0x1F;
          break;
        case 1:
          key = 0x25;
          break;
        case 2:
          key = 0x5F;
          break;
        case 3:
          key = 0x40;
          break;
        default:
          key = 0x14;
          break;
      }
      chars[posn] ^= key;
      posn++;
    }
  }

}
