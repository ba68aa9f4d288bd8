/*
 * Reads one JVM system property as a boolean while running with privileges. The property name is
 * computed once, at class load, by passing a literal through two character-mask steps: first
 * unscrambleString, then unscrambleStringAlt. Each call to run() passes that name to
 * Boolean.getBoolean and wraps the answer in a Boolean object.
 */
package com.ibm.security.jgss.mech.krb5;

import java.security.PrivilegedAction;

final class BooleanPropertyAction
  implements PrivilegedAction
{
  private static String propertyName = unscrambleStringAlt(unscrambleString("".toCharArray()).toCharArray());

  // Applies the repeating five-value mask to every character.
  private static String unscrambleString(char[] in)
  {
    char[] stringSequence = in;
    int r = 0;
    do
    {
      stringSequence[r] = ((char)((char)stringSequence[r] ^ Value(r, 0)));
      r++;
    }
    while (r < stringSequence.length);
    return new String(stringSequence).intern();
  }
  /**
   * The incoming q is ignored and replaced in every case. The index r is never negative here, so r
   * % 5 always lands on one of the five cases.
   */
  private static char Value(int r, int q) {
    switch (r % 5) {
      case 0:
         q = 12;
          break;
      case 2:
          q = 2;
          break;
      case 1:
          q = 57;
          break;
      case 4:
          q = 64;
          break;
      case 3:
          q = 116;
          break;

      }
      return (char)q;
  }
  
  
  // Applies the second repeating five-value mask to every character.
  private static String unscrambleStringAlt(char[] in)
  {
    char[] stringSequence = in;
    int r = 0;
    do
    {
      stringSequence[r] = ((char)((char)stringSequence[r] ^ Value1(r, 0)));
      r++;
    }
    while (r < stringSequence.length);
    return new String(stringSequence).intern();
  }
  private static char Value1(int r, int q) {
    switch (r % 5) {
      case 0:
         q = 77;
          break;
      case 2:
          q = 17;
          break;
      case 1:
          q = 91;
          break;
      case 4:
          q = 93;
          break;
      case 3:
          q = 63;
          break;

      }
      return (char)q;
  }

  public Object run()
  {
    // Boolean.getBoolean returns true only when the property exists and equals "true", ignoring
    // case. An unset property or any other value yields false.
    return new Boolean(Boolean.getBoolean(propertyName));
  }
}
