/*
 * Exception that carries a caller-supplied error code and one fixed message, which the static
 * block builds once at class load and every instance shares.
 */
package com.ibm.security.krb5;

public class Asn1Exception
  extends KrbException
{
  private static final long serialVersionUID = -1976048972908891791L;
  private static final String message;
  static
  {
    // The message is stored XOR-encoded with a five-value key
    char[] chars = "".toCharArray();
    for (int i = 0; i < chars.length; i++) {
      chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 15 : i % 5 == 1 ? 47 : i % 5 == 2 ? 56 : i % 5 == 3 ? 96 : 124));
    }
    message = new String(chars).intern();
  }
  
  public Asn1Exception(int errorCode)
  {
    super(message, errorCode);
  }
}
