/*
 * Computes and verifies a 12-byte keyed checksum for 32-byte keys. The caller's key and a usage
 * number give a checksum key through AES256EType.deriveKey. AES256EType.hmacSha1 runs the data
 * under that key, and the first 12 digest bytes are returned. The verify overload that takes a
 * usage recomputes the checksum and compares it. The other overloads throw KrbCryptoException
 * naming the supported one.
 */
package com.ibm.security.krb5.internal.crypto;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.Krb5Debug;

import java.security.MessageDigest;
import java.util.Arrays;

public final class HMacSha196AES256CksumType extends CksumType
{
  public int confounderSize()
  {
    return 0;
  }

  public int cksumType()
  {
    return 16;
  }

  public boolean isSafe()
  {
    return true;
  }

  public int cksumSize()
  {
    return 96/8;
  }

  public int keyType()
  {
    return 18;
  }

  public int keySize()
  {
    return 32;
  }

  public final byte[] calculateChecksum(byte[] data, int size) throws KrbCryptoException
  {
    throw new KrbCryptoException("MethodNoSuppAlt", new String[] {"calculateChecksum(byte[],int)", "calculateKeyedChecksum(byte[],int,byte[],int"});
  }

  public final byte[] calculateKeyedChecksum(byte[] data, int size, byte[] key) throws KrbCryptoException
  {
    throw new KrbCryptoException("MethodNoSuppAlt", new String[] {"calculateChecksum(byte[],int,byte[])", "calculateKeyedChecksum(byte[],int,byte[],int"});
  }

  // usage: key usage number used to derive the checksum key
  public final byte[] calculateKeyedChecksum(byte[] data, int size, byte[] key, int usage) throws KrbCryptoException
  {
    // Validation happens before the try block, so anything it throws reaches the caller unwrapped.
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
      debug("calculateKeyedChecksum: usage=" + usage);
      debug(data);
      debug(key);
    }

    try
    {
      // The first bytes come from AES256EType.intToBytesMSBF applied to the usage. Byte 4 is
      // assigned afterwards, so it ends up as the constant regardless of that call, and each usage
      // gives its own derived key.
      byte[] usage1 = new byte[5];
      AES256EType.intToBytesMSBF(usage, usage1);
      // checksum key derivation constant
      usage1[4] = (byte) 0x99;

      byte[] ckey = AES256EType.deriveKey(key, usage1);
      byte[] digest = AES256EType.hmacSha1(data, ckey);

      // The result is truncated to 96/8 = 12 bytes, the size cksumSize reports. The full digest is
      // then overwritten with zeros so the discarded bytes do not linger.
      byte[] returnTrunc = new byte[96/8];
      System.arraycopy(digest, 0, returnTrunc, 0, 96/8);
      Arrays.fill(digest, (byte) 0);

      if (Krb5Debug.on(7))
      {
        debug("calculateKeyedChecksum: result:");
        debug(returnTrunc);
      }

      return returnTrunc;
    }
    catch (Exception exc)
    {
      // Failures during derivation or hashing surface as KrbCryptoException holding the original
      // exception's text.
      throw new KrbCryptoException(exc.toString(), true);
    }
  }

  public final boolean verifyKeyedChecksum(byte[] data, int size, byte[] key, int messageType, byte[] checksum) throws KrbCryptoException
  {
    // The messageType argument acts as the usage number here, so verification succeeds only with
    // the usage used to create the checksum.
    byte[] cksum = calculateKeyedChecksum(data, size, key, messageType);
    return MessageDigest.isEqual(cksum, checksum);
  }

  public final boolean verifyKeyedChecksum(byte[] data, int size, byte[] key, byte[] checksum) throws KrbCryptoException
  {
    throw new KrbCryptoException("MethodNoSuppAlt", new String[] {"verifyKeyedChecksum(byte[],int,byte[],byte[])", "verifyKeyedChecksum(byte[],int,byte[],int,byte[])"});
  }

  static void debug (String msg)
  {
    if (!Krb5Debug.on(7))
      return;

    Krb5Debug debug = new Krb5Debug("HMacSha196AES256CksumType:" + Thread.currentThread().getName() + ": ");
    debug.out(7, msg);
    System.out.flush();
  }

  static void debug (byte[] msg)
  {
    if (!Krb5Debug.on(7))
      return;

    Krb5Debug debug = new Krb5Debug("HMacSha196AES256CksumType:" + Thread.currentThread().getName() + ": ");
    debug.out(7, msg);
  }
}
