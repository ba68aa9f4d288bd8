/*
 * Exception that passes a caller's numeric return code to KrbException with one fixed message
 * text, built once at class load by XORing each character with a repeating five-value key.
 */
package com.ibm.security.krb5;

public class Asn1Exception extends KrbException
{
  private static final String text;

  public Asn1Exception(int returnCode)
  {
    super(text, returnCode);
  }

  static
  {
    char[] arrayOfChar = "".toCharArray();
    int i = arrayOfChar.length;
    // A text of at most one character has its first character decoded before the length check.
    boolean checked = i > 1;
    for (int l = 0; !checked || l < i; l++)
    {
      int key;
      // The key repeats every five positions: index 7 gives 7 % 5 = 2, so key 24.
      switch (l % 5)
      {
      case 0:
        key = 42;
        break;
      case 1:
        key = 59;
        break;
      case 2:
        key = 24;
        break;
      case 3:
        key = 53;
        break;
      default:
        key = 26;
        break;
      }
      arrayOfChar[l] = ((char)(arrayOfChar[l] ^ key));
      checked = true;
    }
    text = new String(arrayOfChar).intern();
  }

  private static final long serialVersionUID = -1976048972908891791L;
}
