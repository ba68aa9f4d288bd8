/*
 * Computes and verifies a keyed MD5-based checksum that mixes a message type into its input. One
 * HmacMD5 Mac, created in the constructor, is used twice per computation. It is first keyed with
 * the caller's key over Rc4HMac.SIGNATURE_KEY to give Ksign, then keyed with Ksign over an MD5
 * digest of the message-type bytes followed by the data. Verification recomputes the checksum and
 * compares it. The overloads without a message type throw KrbCryptoException naming the supported
 * overload.
 */
package com.ibm.security.krb5.internal.crypto;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.Krb5Debug;

import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class HMacMd5CksumType extends CksumType
{
  /**
   * Every call on this instance shares this Mac, and each checksum re-initialises it with a new
   * key twice, so one instance should serve one call at a time.
   */
  private Mac hmacMd5;

  public HMacMd5CksumType() throws KrbCryptoException
  {
    try
    {
      hmacMd5 = Mac.getInstance("HmacMD5");
    }
    catch (Exception exc)
    {
      // If no provider offers HmacMD5, the object cannot be built; the text of the cause goes into
      // the exception arguments.
      throw new KrbCryptoException("HMacMD5LoadError", new String[] {exc.toString()});
    }
  }

  public int confounderSize()
  {
    return 8;
  }

  public int cksumType()
  {
    return -138;
  }

  public boolean isSafe()
  {
    return true;
  }

  public int cksumSize()
  {
    // Follows the Mac's output length, which is 16 bytes for HmacMD5.
    return hmacMd5.getMacLength();
  }

  public int keyType()
  {
    return 23;
  }

  public int keySize()
  {
    return 0;
  }

  public byte[] calculateChecksum(byte[] data, int size) throws KrbCryptoException
  {
    throw new KrbCryptoException("MethodNoSuppAlt", new String[] {"calculateChecksum(byte[],int)", "calculateKeyedChecksum(byte[],int,byte[],int"});
  }

  public byte[] calculateKeyedChecksum(byte[] data, int size, byte[] key) throws KrbCryptoException
  {
    throw new KrbCryptoException("MethodNoSuppAlt", new String[] {"calculateChecksum(byte[],int,byte[])", "calculateKeyedChecksum(byte[],int,byte[],int"});
  }

  public byte[] calculateKeyedChecksum(byte[] data, int size, byte[] key, int messageType) throws KrbCryptoException
  {
    // These checks run before the try block, so whatever they throw is not wrapped in
    // KrbCryptoException.
    if (data == null)
      I18NException.throwIllegalArgumentException("NullData");
    if (data.length < size)
    {
      Integer dataLength = new Integer(data.length);
      Integer required = new Integer(size);
      I18NException.throwIllegalArgumentException("BufferTooShort", new Integer[] {dataLength, required});
    }
    if (key == null)
      I18NException.throwIllegalArgumentException("NullKey");

    if (Krb5Debug.on(7))
    {
      debug("calculateKeyedChecksum: data size=" + size + ", data, key:");
      debug(data);
      debug(key);
    }

    try
    {
      byte[] mtype = Rc4HMac.messageTypeToBytes(messageType);
      if (Krb5Debug.on(7))
      {
        debug("calculateKeyedChecksum: messageType=" + messageType);
        debug(mtype);
      }

      // calculate Ksign
      SecretKey skey = new SecretKeySpec(key, "RC4");
      hmacMd5.init(skey);
      byte[] ksign = hmacMd5.doFinal(Rc4HMac.SIGNATURE_KEY);

      // Only the first size bytes of data are hashed. For example, a 4-byte mtype and size 10 give
      // a 14-byte buffer, and any data past index 9 is ignored.
      byte[] together = new byte[mtype.length + size];
      System.arraycopy(mtype, 0, together, 0, mtype.length);
      System.arraycopy(data, 0, together, mtype.length, size);
      if (Krb5Debug.on(7))
      {
        debug("calculateKeyedChecksum: mtype and data (together):");
        debug(together);
      }

      // MD5 of message type and data, then HMAC-MD5 of that digest keyed with Ksign
      MessageDigest md5 = MessageDigest.getInstance("MD5");
      byte[] temp = md5.digest(together);
      if (Krb5Debug.on(7))
      {
        debug("calculateKeyedChecksum: MD5 digest of together:");
        debug(temp);
      }

      skey = new SecretKeySpec(ksign, "RC4");
      hmacMd5.init(skey);
      byte[] cksum = hmacMd5.doFinal(temp);
      if (Krb5Debug.on(7))
      {
        debug("calculateKeyedChecksum: result:");
        debug(cksum);
      }

      return cksum;
    }
    catch (Exception exc)
    {
      // Any failure inside the try, such as a missing MD5 digest or a rejected key, becomes a
      // KrbCryptoException carrying the original exception's text.
      throw new KrbCryptoException(exc.toString(), true);
    }
  }

  public boolean verifyKeyedChecksum(byte[] data, int size, byte[] key, int messageType, byte[] checksum) throws KrbCryptoException
  {
    // The messageType must equal the one used when the checksum was made, because it is hashed
    // into the result.
    byte[] cksum = calculateKeyedChecksum(data, size, key, messageType);
    // A null or wrong-length checksum returns false instead of throwing.
    return MessageDigest.isEqual(cksum, checksum);
  }

  public boolean verifyKeyedChecksum(byte[] data, int size, byte[] key, byte[] checksum) throws KrbCryptoException
  {
    throw new KrbCryptoException("MethodNoSuppAlt", new String[] {"verifyKeyedChecksum(byte[],int,byte[],byte[])", "verifyKeyedChecksum(byte[],int,byte[],int,byte[])"});
  }

  static void debug (String msg)
  {
    if (!Krb5Debug.on(7))
      return;

    // A new Krb5Debug is made for each message so that the prefix carries the current thread's
    // name; the on(7) check above skips this work when level 7 is off.
    Krb5Debug debug = new Krb5Debug("HMacMd5CksumType:" + Thread.currentThread().getName() + ": ");
    debug.out(7, msg);
    System.out.flush();
  }

  static void debug (byte[] msg)
  {
    if (!Krb5Debug.on(7))
      return;

    Krb5Debug debug = new Krb5Debug("HMacMd5CksumType:" + Thread.currentThread().getName() + ": ");
    debug.out(7, msg);
  }
}
