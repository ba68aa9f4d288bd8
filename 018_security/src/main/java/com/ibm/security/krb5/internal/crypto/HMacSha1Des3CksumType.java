/*
 * Computes and verifies a keyed SHA-1 checksum for 24-byte triple-DES keys. Des3EType.deriveKey
 * turns the caller's key and a usage number into a checksum key. Des3EType.hmacSha1 then runs the
 * data under it, and the digest is returned whole. Verification recomputes the checksum with the
 * same usage and compares it. The overloads without a usage number throw KrbCryptoException naming
 * the supported one.
 */
package com.ibm.security.krb5.internal.crypto;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.Krb5Debug;

import java.security.MessageDigest;

public final class HMacSha1Des3CksumType extends CksumType
{
  public int confounderSize()
  {
    return 0;
  }

  public int cksumType()
  {
    return 12;
  }

  public boolean isSafe()
  {
    return true;
  }

  public int cksumSize()
  {
    return 20;
  }

  public int keyType()
  {
    return 16;
  }

  public int keySize()
  {
    return 24;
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
    // These checks sit outside the try block, so what they throw is not turned into a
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
      debug("calculateKeyedChecksum: usage=" + usage);
      debug(data);
      debug(key);
    }

    try
    {
      // The usage is written by Des3EType.intToBytesMSBF, and byte 4 is then forced to the
      // constant afterwards. Changing the usage changes the derived key and so the checksum.
      byte[] usage1 = new byte[5];
      Des3EType.intToBytesMSBF(usage, usage1);
      // checksum key derivation constant
      usage1[4] = (byte) 0x99;

      byte[] ckey = Des3EType.deriveKey(key, usage1);
      // Unlike the AES variants, the digest is neither truncated nor zeroed; cksumSize reports 20
      // bytes for it.
      byte[] digest = Des3EType.hmacSha1(data, ckey);

      if (Krb5Debug.on(7))
      {
        debug("calculateKeyedChecksum: result:");
        debug(digest);
      }

      return digest;
    }
    catch (Exception exc)
    {
      // Any failure in derivation or hashing is reported as KrbCryptoException with the original
      // text.
      throw new KrbCryptoException(exc.toString(), true);
    }
  }

  public final boolean verifyKeyedChecksum(byte[] data, int size, byte[] key, int messageType, byte[] checksum) throws KrbCryptoException
  {
    // messageType serves as the usage number, so it must match the usage used when the checksum
    // was created.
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

    Krb5Debug debug = new Krb5Debug("HMacSha1Des3CksumType:" + Thread.currentThread().getName() + ": ");
    debug.out(7, msg);
    System.out.flush();
  }

  static void debug (byte[] msg)
  {
    if (!Krb5Debug.on(7))
      return;

    Krb5Debug debug = new Krb5Debug("HMacSha1Des3CksumType:" + Thread.currentThread().getName() + ": ");
    debug.out(7, msg);
  }
}
