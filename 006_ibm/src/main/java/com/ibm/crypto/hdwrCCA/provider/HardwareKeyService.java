/*
 * Decides whether a hardware key service will accept a given key. supportsParameter picks a rule
 * from the service's type and algorithm name, then checks the key's algorithm, its class, or its
 * encoding format. The table of strings and the class name are decoded once when the class loads,
 * by toChars and then unmask. After that the table is only read by index, both for these
 * comparisons and as debug text. Each step is traced through IBMJCECCA.getDebug() at level 16384,
 * and only when that returns non-null.
 */
package com.ibm.crypto.hdwrCCA.provider;

import java.security.InvalidParameterException;
import java.security.Key;
import java.security.Provider;
import java.security.interfaces.RSAPrivateKey;
import java.util.Arrays;
import java.util.List;

/**
 * HardwareKeyService is the "Service" class for a given algorithm/key type combination. It decides which keys the
 * service accepts as parameters.
 */
class HardwareKeyService extends Provider.Service {
  /**
   * Decoded in the static block and passed as the class name to every debug call in
   * supportsParameter.
   */
  private static String className;
  /**
   * The code refers to entries only by fixed index, so reordering the table changes which
   * comparison or message each index stands for.
   */
  private static final String[] strings;

  static {
    strings = new String[] {
        unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")),
        unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")),
        unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")),
        unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")),
        unmask(toChars("")), unmask(toChars("")), unmask(toChars("")) };
    className = unmask(toChars(""));
  }

  /**
   * Constructs a HardwareKeyService object for the specified provider.
   *
   * @param provider
   *          the provider offering this service.
   * @param type
   *          the type of the <code>Provider.Service</code> . (e.g Key, MessageDigest, etc)
   * @param algorithm
   *          the name of the algorithm which the <code>Provider.Service</code> object implements(e.g. RSA, DH, etc).
   * @param className
   *          the name of the <code>Provider.Service</code> implementation.
   * @param aliases
   *          the list of alternate names of the algorithm(s).
   */
  HardwareKeyService(Provider provider, String type, String algorithm, String className, String[] aliases) {
    super(provider, type, algorithm, className, toList(aliases), null);
  }

  // convert String array to List
  private static List<String> toList(String[] aliases) {
    // A null alias array stays null instead of becoming an empty list; otherwise Arrays.asList
    // wraps the caller's array without copying it.
    return (aliases == null) ? null : Arrays.asList(aliases);
  }

  @Override
  public boolean supportsParameter(Object parameter) {
    // Checks run in a fixed order: null, then non-Key, then the three type/algorithm rules. The
    // first rule that matches decides the result.
    if (IBMJCECCA.getDebug() != null)
      IBMJCECCA.getDebug().entry(16384L, className, strings[4], parameter);
    // A null parameter is simply unsupported, but a non-Key object is a caller error and throws
    // InvalidParameterException.
    if (parameter == null) {
      if (IBMJCECCA.getDebug() != null)
        IBMJCECCA.getDebug().exit(16384L, className, strings[17], false);
      return false;
    } else if (!(parameter instanceof Key)) {
      if (IBMJCECCA.getDebug() != null)
        IBMJCECCA.getDebug().text(16384L, className, strings[4], strings[11]);
      throw new InvalidParameterException(strings[11]);
    }
    String KeyAlgo = this.getAlgorithm();
    String reqKeyServ = this.getType();
    Key keyParam = (Key) parameter;
    String foundKeyAlgo = keyParam.getAlgorithm();
    // For the second type the key family may sit at either end of the algorithm name, but for the
    // first type only at the start. A name that only ends with it falls through to the later
    // checks.
    if ((reqKeyServ.equals(strings[6]) && KeyAlgo.startsWith(strings[0])) || ((reqKeyServ.equals(strings[13]) && (KeyAlgo.startsWith(strings[0]) || KeyAlgo.endsWith(strings[0]))))) {
      // The key's own algorithm must match the table entry exactly. A prefix or suffix match is
      // not enough here.
      if (!foundKeyAlgo.equals(strings[0])) {
        if (IBMJCECCA.getDebug() != null)
          IBMJCECCA.getDebug().exit(16384L, className, strings[8], false);
        return false;
      } else {
        // Accepts a hardware private key, any standard private or public key of this family, or
        // this package's own public key class.
        boolean result = keyParam instanceof RSAPrivateHWKey || keyParam instanceof RSAPrivateKey || keyParam instanceof RSAPublicKey
               || keyParam instanceof java.security.interfaces.RSAPublicKey;

        if (IBMJCECCA.getDebug() != null)
          IBMJCECCA.getDebug().exit(16384L, className, strings[2], result);
        return result;
      }
    } else if ((reqKeyServ.equals(strings[13]) && (KeyAlgo.startsWith(strings[15]) || KeyAlgo.endsWith(strings[15])))) {
      if (!foundKeyAlgo.equals(strings[15])) {
        if (IBMJCECCA.getDebug() != null)
          IBMJCECCA.getDebug().exit(16384L, className, strings[10], false);
        return false;
      } else {
        // When either hardware feature is reported present, this family is refused whatever key is
        // passed.
        if (IBMJCECCA.getHardwareStatus().getIsCryptoAssistPresent() || IBMJCECCA.getHardwareStatus().getIsPCIXCCPresent()) {
          if (IBMJCECCA.getDebug() != null)
            IBMJCECCA.getDebug().exit(16384L, className, strings[18], false);
          return false;
        } else {
          boolean result = keyParam instanceof DSAPrivateHWKey || keyParam instanceof java.security.interfaces.DSAPublicKey || keyParam instanceof DSAPublicKey;

          if (IBMJCECCA.getDebug() != null)
            IBMJCECCA.getDebug().exit(16384L, className, strings[5], result);
          return result;
        }
      }
    } else if ((reqKeyServ == strings[6]) || (reqKeyServ == strings[12])) {
      // Only the key's format is compared, against three table entries; its class and algorithm
      // are ignored.
      boolean result = strings[7].equals(keyParam.getFormat()) || strings[1].equals(keyParam.getFormat()) || strings[14].equals(keyParam.getFormat());

      if (IBMJCECCA.getDebug() != null)
        IBMJCECCA.getDebug().exit(16384L, className, strings[9], result);
      return result;
    } else {
      if (IBMJCECCA.getDebug() != null)
        IBMJCECCA.getDebug().text(16384L, className, strings[4], strings[3] + reqKeyServ + strings[16] + KeyAlgo);
      // Any type/algorithm pairing not covered above is treated as impossible. It is logged, then
      // raised as an AssertionError rather than answered false.
      throw new AssertionError(strings[3] + reqKeyServ + strings[16] + KeyAlgo);
    }
  }

  // first step of decoding the masked string literals
  private static char[] toChars(String s) {
    char[] chars = s.toCharArray();
    if (chars.length < 2) {
      // Only a one-character string gets this extra XOR on its single char before unmask runs.
      chars[0] ^= 0x5d;
    }
    return chars;
  }

  // second step of decoding the masked string literals
  private static String unmask(char[] chars) {
    // Each char is XORed with a key picked by its index modulo 5. For example, index 7 gives 7 % 5
    // = 2, so key 3, and index 5 wraps back to key 101. Applying the same XOR again restores the
    // input.
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 101;
          break;
        case 1:
          key = 21;
          break;
        case 2:
          key = 3;
          break;
        case 3:
          key = 94;
          break;
        default:
          key = 93;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    // Interning makes the decoded entries shared instances, which the identity checks in
    // supportsParameter depend on.
    return new String(chars).intern();
  }
}
