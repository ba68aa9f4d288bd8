/*
 * Builds the byte encoding of a GSS channel binding for the Kerberos mechanism, hashes it to a
 * 16-byte digest, and compares that digest with a checksum received from the peer. The constructor
 * wraps the two addresses in HostAddress objects and copies the application data. encode()
 * serializes these fields and caches the result, and computeDigest() needs that cached encoding to
 * exist. matches() runs both steps on demand. verify() treats a null token as a match, and message
 * strings come from a masked table decoded once when the class loads.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.Debug;
import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.internal.HostAddress;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.util.Arrays;

import org.ietf.jgss.ChannelBinding;
import org.ietf.jgss.GSSException;

class ChannelBindingToken extends ChannelBinding
{
  /**
   * Cached output of encode(); computeDigest() refuses to run while this is null.
   */
  private byte[] encodedBinding = null;
  /**
   * Hash of encodedBinding, or null until computeDigest() succeeds; matches() takes null as the
   * signal to compute it.
   */
  private byte[] digest = null;
  HostAddress initiatorAddress = null;
  HostAddress acceptorAddress = null;
  byte[] applicationData = null;
  
  /**
   * Four zero bytes written in place of a missing type or length, so each such field reads back as
   * the 4-byte integer zero.
   */
  static final byte[] nullAddress = { 0, 0, 0, 0 };
  private static Debug debug = new Debug();
  
  private static final String[] strings = initStr();
  
  private static String[] initStr()
  {
    return new String[] { decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode("") };
  }
  
  // Strings are stored XOR-masked with a repeating five-character key.
  private static String decode(String encoded)
  {
    char[] chars = encoded.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int mask;
      switch (i % 5) {
        case 0:
          mask = 45;
          break;
        case 1:
          mask = 94;
          break;
        case 2:
          mask = 110;
          break;
        case 3:
          mask = 41;
          break;
        default:
          mask = 96;
          break;
      }
      // XOR is its own inverse, so applying the same mask again restores the stored character.
      chars[i] = (char) (chars[i] ^ mask);
    }
    return new String(chars).intern();
  }
  
  /**
   * Passes the caller's values to the superclass and also keeps its own copies; application data
   * is copied element by element, so later changes to the caller's array do not reach this token.
   */
  ChannelBindingToken(ChannelBinding cb)
  {
    super(cb.getInitiatorAddress(), cb.getAcceptorAddress(), cb.getApplicationData());
    
    this.initiatorAddress = new HostAddress(cb.getInitiatorAddress());
    this.acceptorAddress = new HostAddress(cb.getAcceptorAddress());
    byte[] data = cb.getApplicationData();
    if (data != null)
    {
      this.applicationData = new byte[data.length];
      System.arraycopy(data, 0, this.applicationData, 0, data.length);
    }
  }
  
  /**
   * Each address is written as a 4-byte type, a 4-byte length and the address bytes, followed by a
   * 4-byte application-data length and its bytes. For example, a 4-byte IPv4 initiator adds 4 + 4
   * + 4 = 12 bytes, while a null initiator adds 8 zero bytes for type and length.
   */
  byte[] encode()
  {
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    byte[] data; if (this.initiatorAddress != null)
    {
      data = Krb5MechToken.intToBytes4(this.initiatorAddress.addrType);
      stream.write(data, 0, data.length);
      if (this.initiatorAddress.address != null)
      {
        data = Krb5MechToken.intToBytes4(this.initiatorAddress.address.length);
        stream.write(data, 0, data.length);
        stream.write(this.initiatorAddress.address, 0, this.initiatorAddress.address.length);
      }
      else
      {
        // An address with a type but no bytes gets a zero length and nothing after it.
        stream.write(nullAddress, 0, nullAddress.length);
      }
    }
    else
    {
      stream.write(nullAddress, 0, nullAddress.length);
      stream.write(nullAddress, 0, nullAddress.length);
    }
    if (this.acceptorAddress != null)
    {
      data = Krb5MechToken.intToBytes4(this.acceptorAddress.addrType);
      stream.write(data, 0, data.length);
      if (this.acceptorAddress.address != null)
      {
        data = Krb5MechToken.intToBytes4(this.acceptorAddress.address.length);
        stream.write(data, 0, data.length);
        stream.write(this.acceptorAddress.address, 0, this.acceptorAddress.address.length);
      }
      else
      {
        stream.write(nullAddress, 0, nullAddress.length);
      }
    }
    else
    {
      stream.write(nullAddress, 0, nullAddress.length);
      stream.write(nullAddress, 0, nullAddress.length);
    }
    if (this.applicationData != null)
    {
      data = Krb5MechToken.intToBytes4(this.applicationData.length);
      stream.write(data, 0, data.length);
      stream.write(this.applicationData, 0, this.applicationData.length);
    }
    else
    {
      // With no application data, only a zero length is written.
      stream.write(nullAddress, 0, nullAddress.length);
    }
    this.encodedBinding = stream.toByteArray();
    
    debug.out(6, strings[7]);
    debug.out(6, this.encodedBinding);
    
    return this.encodedBinding;
  }
  
  /**
   * Hashes the cached encoding with the algorithm named in the string table, stores the result in
   * digest, and requires it to be 16 bytes. Failures other than GSSException are wrapped in a
   * GSSException.
   */
  byte[] computeDigest()
    throws GSSException
  {
    if (this.encodedBinding == null) {
      I18NException.throwGSSException(16, 0, strings[4]);
    }
    try
    {
      MessageDigest md = MessageDigest.getInstance(strings[3]);
      md.update(this.encodedBinding);
      this.digest = md.digest();
      if (this.digest.length != 16)
      {
        this.digest = null;
        I18NException.throwGSSException(11, 0, strings[1], new Integer[] { new Integer(this.digest.length), new Integer(16) });
      }
      debug.out(6, strings[2]);
      debug.out(6, this.digest);
    }
    catch (GSSException gsse)
    {
      // Rethrown unchanged so the general handler below does not wrap the size check's exception a
      // second time.
      throw gsse;
    }
    catch (Exception e)
    {
      I18NException.throwGSSException(11, 0, strings[5], new String[] { e.toString() });
      return null;
    }
    return this.digest;
  }
  
  /**
   * Builds a new 16-byte all-zero array, the same length that computeDigest() requires of a real
   * digest.
   */
  static byte[] zeroDigest()
  {
    byte[] digest = new byte[16];
    for (int i = 0; i < digest.length; i++) {
      digest[i] = 0;
    }
    debug.out(6, strings[6]);
    
    return digest;
  }
  
  /**
   * Encodes and hashes on first use, then compares byte by byte. A null checksum raises a
   * GSSException instead of counting as a mismatch.
   */
  private boolean matches(byte[] theirChecksum)
    throws GSSException
  {
    if (theirChecksum == null) {
      I18NException.throwGSSException(11, 0, strings[0]);
    }
    if (this.encodedBinding == null) {
      encode();
    }
    if (this.digest == null) {
      computeDigest();
    }
    return Arrays.equals(this.digest, theirChecksum);
  }
  
  /**
   * With no local binding, any checksum is accepted; otherwise the result is whatever matches()
   * decides.
   */
  protected static boolean verify(ChannelBindingToken cb, byte[] theirCS)
    throws GSSException
  {
    boolean valid = true;
    if (cb != null) {
      valid = cb.matches(theirCS);
    }
    return valid;
  }
  
  /**
   * Compares the application data bytes first, then the initiator address, then the acceptor
   * address. Objects that are not a ChannelBinding are handed to the superclass.
   */
  @Override
  public boolean equals(Object other)
  {
    boolean valid = true;
    
    try
    {
      if ((other != null) && ((other instanceof ChannelBinding)))
      {
        ChannelBindingToken me = (ChannelBindingToken)other;
        if (!Arrays.equals(this.applicationData, me.applicationData)) {
          valid = false;
        } else {
          // Reached only when at least one side has an initiator; a null on this side then makes
          // the two unequal.
          if ((this.initiatorAddress != null) || (me.initiatorAddress != null))
          {
            if (this.initiatorAddress == null) {
              valid = false;
            } else if (!this.initiatorAddress.equals(me.initiatorAddress)) {
              valid = false;
            }
          }
          if (valid && ((this.acceptorAddress != null) || (me.acceptorAddress != null)))
          {
            if (this.acceptorAddress == null) {
              valid = false;
            } else if (!this.acceptorAddress.equals(me.acceptorAddress)) {
              valid = false;
            }
          }
        }
      }
      else
      {
        valid = super.equals(other);
      }
    }
    catch (Exception e)
    {
      // any other kind of ChannelBinding, or a failing comparison, counts as unequal
      valid = false;
    }
    return valid;
  }
  
  /**
   * Returns the HostAddress built in the constructor itself, not a copy.
   */
  HostAddress getInitiatorHostAddress()
  {
    return this.initiatorAddress;
  }
}
