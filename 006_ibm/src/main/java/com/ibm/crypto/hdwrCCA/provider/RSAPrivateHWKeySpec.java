/*
 * Holds a private copy of an RSA hardware key token together with an RSAKeyHWAttributes object
 * built from the type and format bytes passed in. Both constructors replace out-of-range bytes
 * with fixed defaults before building the attributes. getToken hands out a fresh copy of the
 * token, while getAttributes returns the stored object itself. When the static Debug instance is
 * non-null, entry and exit tracing uses names taken from a string table filled in the static
 * initializer.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.security.spec.KeySpec;

public class RSAPrivateHWKeySpec implements KeySpec
{
  private static Debug debug;

  private static String className;

  /**
   * Always a copy of the caller's array, so later changes to that array do not reach this spec.
   */
  private byte[] token = null;
  private RSAKeyHWAttributes attributes = null;

  private static final String[] strings;

  // Decodes the obfuscated string constants used for tracing.
  static
  {
    String[] temp = new String[3];
    temp[0] = fromXorChars(toXorChars(""));
    temp[1] = fromXorChars(toXorChars(""));
    temp[2] = fromXorChars(toXorChars(""));
    strings = temp;
    debug = Debug.getInstance(fromXorChars(toXorChars("")));
    className = fromXorChars(toXorChars(""));
  }

  public RSAPrivateHWKeySpec(byte[] token, byte format) {
    if (debug != null) {
      debug.entry(16384L, className, strings[0], token, new Byte(format));
    }

    // Cloning requires a non-null token, so a null argument fails here before any attributes are
    // set.
    this.token = (token.clone());

    // Formats 0, 1 and 2 are passed through and anything else becomes 2, while the second argument
    // is always 4; for example, format 7 yields attributes (2, 4).
    if ((format == 0) || (format == 1) || (format == 2)) {
      this.attributes = new RSAKeyHWAttributes(format, (byte)4);
    }
    else {
      this.attributes = new RSAKeyHWAttributes((byte)2, (byte)4);
    }

    if (debug != null) {
      debug.exit(8192L, className, strings[0]);
    }
  }

  public RSAPrivateHWKeySpec(byte[] token, byte type, byte format)
  {
    if (debug != null) {
      Object[] temp = { token, new Byte(type), new Byte(format) };
      debug.entry(16384L, className, strings[0], temp);
    }
    byte local_type = type;
    byte local_format = format;

    this.token = (token.clone());

    // A type outside 0 to 2 becomes 2, and a format other than 3 or 4 becomes 4; for example,
    // (type 5, format 3) yields attributes (2, 3).
    if ((type != 0) && (type != 1) && (type != 2))
      local_type = 2;
    if ((format != 3) && (format != 4)) {
      local_format = 4;
    }

    this.attributes = new RSAKeyHWAttributes(local_type, local_format);
    if (debug != null)
      debug.exit(8192L, className, strings[0]);
  }

  public byte[] getToken()
  {
    if (debug != null) {
      debug.exit(8192L, className, strings[2]);
      debug.exit(8192L, className, strings[2], this.token.clone());
    }

    // A fresh clone on every call, so callers cannot alter the stored token.
    return this.token.clone();
  }

  public RSAKeyHWAttributes getAttributes()
  {
    if (debug != null) {
      debug.exit(8192L, className, strings[1]);
      debug.exit(8192L, className, strings[1], this.attributes);
    }

    // The stored instance itself, not a copy.
    return this.attributes;
  }

  /**
   * Only input shorter than two characters has its first character XORed, using the same value as
   * position 4 in fromXorChars; longer input is returned unchanged.
   */
  private static char[] toXorChars(String paramString) { char[] arrayOfChar = paramString.toCharArray();
    if (arrayOfChar.length < 2) {
      arrayOfChar[0] = ((char)(arrayOfChar[0] ^ 0x1B));
    }

    return arrayOfChar; }

  /**
   * Each character is XORed in place with one of five constants chosen by index mod 5, so the
   * pattern repeats every five positions; the passed array is modified and the result is interned.
   */
  private static String fromXorChars(char[] paramArrayOfChar) {
    for (int i = 0; i < paramArrayOfChar.length; i++) {
      switch (i % 5) {
      case 0:
        paramArrayOfChar[i] = ((char)(paramArrayOfChar[i] ^ 0x7F));
        break;
      case 1:
        paramArrayOfChar[i] = ((char)(paramArrayOfChar[i] ^ 0x6D));
        break;
      case 2:
        paramArrayOfChar[i] = ((char)(paramArrayOfChar[i] ^ 0x68));
        break;
      case 3:
        paramArrayOfChar[i] = ((char)(paramArrayOfChar[i] ^ 0x71));
        break;
      case 4:
        paramArrayOfChar[i] = ((char)(paramArrayOfChar[i] ^ 0x1B));
      }
    }

    return new String(paramArrayOfChar).intern();
  }
}
