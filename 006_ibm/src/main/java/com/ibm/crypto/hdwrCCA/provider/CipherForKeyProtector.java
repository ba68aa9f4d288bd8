package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.security.Provider;

import javax.crypto.Cipher;
import javax.crypto.CipherSpi;

/**
 * <p> Cipher used by the key protector.
 **/
final class CipherForKeyProtector extends Cipher {
  private static Debug debug_;
  private static String className_;
  private static final String methodName;

  static {
    // Decode the method name, then the debug component and class name
    methodName = xorToString(toXorChars(""));
    debug_ = Debug.getInstance(xorToString(toXorChars("")));
    className_ = xorToString(toXorChars(""));
  }

  /**
  Constructor.
  @param engine The encryption/decryption object to use.
  @param provider The provider of the engine.
  @param name The transformation name.
  **/
  protected CipherForKeyProtector(CipherSpi engine, Provider provider,
          String name) {
    super(engine, provider, name);

    if(debug_ != null) {
      Object[] params = {engine, provider, name};
      debug_.entry(16384L, className_, methodName, params);
      debug_.exit(16384L, className_, methodName);
    }
  }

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
    chars[0] ^= 0x35;
    return chars;
  }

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
      w = true;
      int key;
      switch (posn%5) {
        case 0:
          key = 0x4B;
          break;
        case 1:
          key = 0x17;
          break;
        case 2:
          key = 0x35;
          break;
        case 3:
          key = 0x78;
          break;
        default:
          key = 0x35;
          break;
      }
      chars[posn] ^= key;
      posn++;
    }
  }
}
