/*
 * Represents an RSA public key as an X509Key that keeps the modulus and public exponent as
 * BigIntegers. The first constructor goes from numbers to bytes: it DER-encodes a sequence of two
 * INTEGERs into the key bits and calls encode. The second goes from bytes to numbers: it calls
 * decode on an encoded key, and parseKeyBits reads the same two-INTEGER sequence back into the
 * fields. Both constructors then size a KeyPairUtils by the modulus bit length and ask it for a
 * hardware key token built from this object. That is why the modulus must be present before
 * initRsa and buildKeyToken run. Trace calls fire only when the static Debug instance is non-null.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;
import com.ibm.security.util.DerInputStream;
import com.ibm.security.util.DerOutputStream;
import com.ibm.security.util.DerValue;
import com.ibm.security.x509.AlgIdRSA;
import com.ibm.security.x509.X509Key;

import java.io.IOException;
import java.io.Serializable;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.Security;

final class RSAPublicKey extends X509Key
  implements java.security.interfaces.RSAPublicKey, Serializable
{
  static final long serialVersionUID = 5424059953276639461L;
  /**
   * Set directly by the numeric constructor or filled from the key bits by parseKeyBits.
   */
  private BigInteger modulus;
  private BigInteger publicExponent;
  /**
   * Built by KeyPairUtils as the last step of construction; getToken returns this array itself,
   * not a copy.
   */
  private byte[] token;
  private static Debug debug;

  private static String className;

  private static final String[] strings;

  // Decodes the obfuscated string constants used for tracing and messages.
  static
  {
    String[] temp = new String[16];
    for (int i = 0; i < temp.length; i++) {
      temp[i] = fromXorChars(toXorChars(""));
    }
    strings = temp;
    debug = Debug.getInstance(fromXorChars(toXorChars("")));
    className = fromXorChars(toXorChars(""));
  }

  public RSAPublicKey(BigInteger modulus, BigInteger publicExponent)
    throws InvalidKeyException, InternalError
  {
    if (debug != null) debug.entry(16384L, className, strings[3], modulus, publicExponent);
    KeyPairUtils keyPairUtils = new KeyPairUtils();
    this.algid = new AlgIdRSA();
    this.modulus = modulus;
    this.publicExponent = publicExponent;
    try
    {
      DerValue[] values = new DerValue[2];

      // Tag 2 is DER INTEGER; toByteArray gives big-endian two's complement and adds a leading
      // zero byte when the top bit is set, so 255 encodes as 0x00 0xFF and stays positive.
      values[0] = new DerValue((byte)2, modulus.toByteArray());

      values[1] = new DerValue((byte)2, publicExponent.toByteArray());

      DerOutputStream out = new DerOutputStream();

      // The two-INTEGER sequence becomes the key bits; encode then combines them with the RSA
      // algorithm id set above.
      out.putSequence(values);

      this.key = out.toByteArray();
      encode(); } catch (IOException e) {
      if (debug != null) debug.exception(16384L, className, strings[3], e);
      // Encoding failures are reported as InvalidKeyException with a fixed message prefix and the
      // cause's message.
      throw new InvalidKeyException(strings[4] + e.getMessage());
    }
    try
    {
      // Only the modulus size is supplied; a 2048-bit modulus passes 2048. A rejected size is
      // raised as InternalError rather than as a key error.
      keyPairUtils.initRsa(modulus.bitLength(), null, null, null);
    }
    catch (InvalidParameterException e)
    {
      if (debug != null) debug.exception(16384L, className, strings[3], e);
      throw new InternalError(strings[5]);
    }

    // buildKeyToken receives this object, so modulus and exponent must already be set.
    this.token = keyPairUtils.buildKeyToken(this);

    if (debug != null) debug.exit(16384L, className, strings[3]);
  }

  public RSAPublicKey(byte[] encoded)
    throws InvalidKeyException, InternalError
  {
    if (debug != null) debug.entry(16384L, className, strings[3], encoded);
    KeyPairUtils keyPairUtils = new KeyPairUtils();

    // Must run before initRsa, which needs the modulus size.
    decode(encoded);
    try
    {
      keyPairUtils.initRsa(getModulus().bitLength(), null, null, null);
    }
    catch (InvalidParameterException e)
    {
      if (debug != null) debug.exception(16384L, className, strings[3], e);
      throw new InternalError(strings[2]);
    }

    this.token = keyPairUtils.buildKeyToken(this);

    if (debug != null) debug.exit(16384L, className, strings[3]);
  }

  @Override
  public BigInteger getModulus()
  {
    BigInteger modulus = this.modulus;
    if (debug != null) {
      debug.entry(16384L, className, strings[1]);
      debug.exit(16384L, className, strings[1], modulus);
    }
    return modulus;
  }

  @Override
  public BigInteger getPublicExponent()
  {
    if (debug != null) {
      debug.entry(16384L, className, strings[15]);
      debug.exit(16384L, className, strings[15], this.publicExponent);
    }

    return this.publicExponent;
  }

  public byte[] getToken()
  {
    if (debug != null) {
      debug.entry(16384L, className, strings[0]);
      debug.exit(16384L, className, strings[0], this.token);
    }
    return this.token;
  }

  @Override
  public String toString()
  {
    if (debug != null) debug.entry(16384L, className, strings[10]);
    String str = null;

    // If either of two providers is registered, one label is used, otherwise another; the label is
    // followed by the modulus and exponent in decimal, each ending in a newline.
    if ((Security.getProvider(strings[12]) != null) || (Security.getProvider(strings[8]) != null))
    {
      str = new String(strings[12]);
    }
    else str = new String(strings[11]);

    if (debug != null) debug.exit(16384L, className, strings[10]);

    str = str + strings[6] + strings[9] + this.modulus.toString() + "\n" + strings[7] + this.publicExponent.toString() + "\n";

    return str;
  }

  protected void parseKeyBits() throws InvalidKeyException {
    if (debug != null) debug.entry(16384L, className, strings[14]);
    try
    {
      DerInputStream in = new DerInputStream(this.key);

      // The first two entries are read as modulus and exponent; any parsing or indexing failure is
      // wrapped in InvalidKeyException.
      DerValue[] values = in.getSequence(2);

      this.modulus = values[0].getInteger();

      this.publicExponent = values[1].getInteger();
    }
    catch (Exception e)
    {
      if (debug != null) debug.exception(16384L, className, strings[14], e);
      throw new InvalidKeyException(strings[13] + e.getMessage());
    }

    if (debug != null) debug.exit(16384L, className, strings[14]);
  }

  /**
   * Input shorter than two characters has its first character XORed, using the same value as
   * position 4 below.
   */
  private static char[] toXorChars(String paramString) { char[] arrayOfChar = paramString.toCharArray();
    if (arrayOfChar.length < 2) {
      arrayOfChar[0] = ((char)(arrayOfChar[0] ^ 0x30));
    }

    return arrayOfChar; }

  /**
   * Same five-position cycling XOR as in the key spec class, with different constants; it modifies
   * the array in place and interns the result.
   */
  private static String fromXorChars(char[] paramArrayOfChar) {
    for (int i = 0; i < paramArrayOfChar.length; i++) {
      switch (i % 5) {
      case 0:
        paramArrayOfChar[i] = ((char)(paramArrayOfChar[i] ^ 0x18));
        break;
      case 1:
        paramArrayOfChar[i] = ((char)(paramArrayOfChar[i] ^ 0x74));
        break;
      case 2:
        paramArrayOfChar[i] = ((char)(paramArrayOfChar[i] ^ 0x21));
        break;
      case 3:
        paramArrayOfChar[i] = ((char)(paramArrayOfChar[i] ^ 0x51));
        break;
      case 4:
        paramArrayOfChar[i] = ((char)(paramArrayOfChar[i] ^ 0x30));
      }
    }

    return new String(paramArrayOfChar).intern();
  }
}
