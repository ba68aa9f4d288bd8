/*
 * A Krb5WrapToken3 subclass whose token body is read from an InputStream instead of being held as
 * a byte array. The constructor passes the header values to the superclass and then requires a
 * non-null stream. unwrap() checks the inherited data field, reads the whole stream into memory
 * and hands the bytes to unwrapBytes.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;

import java.io.IOException;
import java.io.InputStream;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

class KrbStreamToken extends Krb5WrapToken3
{
  /**
   * Read to its end by unwrap(), so a second unwrap() on the same stream has no bytes left to
   * read.
   */
  private InputStream input;
  
  private static final String messages[] = initMsg();
  
  private static String[] initMsg()
  {
    return new String[] { decode(""), decode(""), decode("") };
  }
  
  // Strings are stored XOR-masked with a repeating five-character key.
  private static String decode(String encoded)
  {
    char[] chars = encoded.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int mask;
      switch (i % 5) {
        case 0:
          mask = 76;
          break;
        case 1:
          mask = 17;
          break;
        case 2:
          mask = 124;
          break;
        case 3:
          mask = 81;
          break;
        default:
          mask = 14;
          break;
      }
      chars[i] = (char) (chars[i] ^ mask);
    }
    return new String(chars).intern();
  }
  
  /**
   * A null tokenInput is rejected with a GSSException, but only after the superclass constructor
   * has already run.
   */
  protected KrbStreamToken(int mechID, byte[] token, InputStream tokenInput, MessageProp mprop, int sequenceNum, boolean secState, EncryptionKey key)
    throws GSSException
  {
    super(mechID, token, mprop, sequenceNum, secState, key);
    if (tokenInput != null) {
      this.input = tokenInput;
    } else {
      I18NException.throwGSSException(11, 0, messages[2]);
    }
  }
  
  @Override
  Krb5MechToken unwrap()
    throws GSSException
  {
    // Only the value 2 is accepted; any other value raises a GSSException that carries the value
    // found.
    if (this.data != 2) {
      I18NException.throwGSSException(11, 0, messages[0], new Integer[] { new Integer(this.data) });
    }
    byte[] wholeToken = null;
    try
    {
      // Blocks until the stream ends and buffers the entire token; an IOException is turned into a
      // GSSException.
      wholeToken = this.input.readAllBytes();
    }
    catch (IOException ioe)
    {
      I18NException.throwGSSException(11, 0, messages[1]);
    }
    Krb5MechToken krbmt = unwrapBytes(wholeToken);
    
    return krbmt;
  }
}
