/*
 * Holds a key label for use as a key spec. The label is limited to 64 chars, upper-cased, and
 * encoded into a byte buffer, where it overwrites the buffer's leading bytes. getLabel returns the
 * upper-cased text, and getLabelBytes returns the encoded buffer.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.io.UnsupportedEncodingException;
import java.security.spec.KeySpec;

public class KeyLabelKeySpec
  implements KeySpec
{
  private String label;
  private byte[] labelBytes;
  private static Debug debug;
  private static String className;
  private static final String[] decodedStrings = new String[7];
  static
  {
    decodedStrings[0] = xorCharsToString(xorStringToChars(""));
    decodedStrings[1] = xorCharsToString(xorStringToChars(""));
    decodedStrings[2] = xorCharsToString(xorStringToChars(""));
    decodedStrings[3] = xorCharsToString(xorStringToChars(""));
    decodedStrings[4] = xorCharsToString(xorStringToChars(""));
    decodedStrings[5] = xorCharsToString(xorStringToChars(""));
    decodedStrings[6] = xorCharsToString(xorStringToChars(""));
    debug = Debug.getInstance(xorCharsToString(xorStringToChars("")));
    className = xorCharsToString(xorStringToChars(""));
  }

  /**
   * label must not be null, because length() is called on it; the 64 limit counts chars, not
   * encoded bytes.
   */
  public KeyLabelKeySpec(String label)
    throws IllegalArgumentException
  {
    if (debug != null) debug.entry(16384L, className, decodedStrings[1], label); if (label.length() > 64)
    {
      if (debug != null) {
        debug.text(16384L, className, decodedStrings[1], decodedStrings[3]);
        debug.exit(16384L, className, decodedStrings[1]);
      }
      throw new IllegalArgumentException(decodedStrings[3]);
    }

    // Upper-casing uses the default locale, so the stored label can differ from the argument in
    // more than case rules alone suggest.
    this.label = label.toUpperCase();
    try {
      // The buffer starts as the encoding of decodedStrings[5] in charset decodedStrings[2]; the
      // label's bytes replace its start, and any later bytes keep the template content.
      this.labelBytes = decodedStrings[5].getBytes(decodedStrings[2]);
      byte[] bytes = this.label.getBytes(decodedStrings[2]);
      System.arraycopy(bytes, 0, this.labelBytes, 0, bytes.length);
    }
    catch (UnsupportedEncodingException e) {
      if (debug != null) {
        debug.text(16384L, className, decodedStrings[1], decodedStrings[4]);
        debug.exit(16384L, className, decodedStrings[1]);
      }
      throw new IllegalArgumentException(decodedStrings[4]);
    }
    if (debug != null) debug.exit(16384L, className, decodedStrings[1]);
  }

  public String getLabel() {
    if (debug != null) { debug.entry(16384L, className, decodedStrings[0]); debug.exit(16384L, className, decodedStrings[0], this.label); }
    return this.label;
  }

  /**
   * Returns the field itself rather than a copy, so a caller's changes to the array show in later
   * calls.
   */
  public byte[] getLabelBytes() {
    if (debug != null) {
      debug.entry(16384L, className, decodedStrings[6]);
      debug.exit(16384L, className, decodedStrings[6], this.labelBytes);
    }

    return this.labelBytes;
  }

  // First step of decoding an obfuscated string constant.
  private static char[] xorStringToChars(String xorBytes)
  {
    char[] chars = xorBytes.toCharArray();
    if (chars.length == 1)
    {
      chars[0] = ((char)(chars[0] ^ 'e')); }
    return chars;
  }

  // Second step: XORs every char with a repeating five-char key.
  private static String xorCharsToString(char[] chars)
  {
    for (int i = 0; i < chars.length; i++)
      switch (i % 5) {
      case 1:
        chars[i] ^= 'Q';

        break;
      case 2:
        chars[i] ^= 'y';

        break;
      case 3:
        chars[i] ^= 127;

        break;
      case 4:
        chars[i] ^= 'e';

        break;
      case 0:
        chars[i] ^= '5';
      }
    // Interning makes equal decoded constants share one String instance.
    return new String(chars).intern();
  }
}
