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
  private BigInteger modulus;
  private BigInteger publicExponent;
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

  public RSAPublicKey(BigInteger paramBigInteger1, BigInteger paramBigInteger2)
    throws InvalidKeyException, InternalError
  {
    if (debug != null) debug.entry(16384L, className, strings[3], paramBigInteger1, paramBigInteger2);
    KeyPairUtils localKeyPairUtils = new KeyPairUtils();
    this.algid = new AlgIdRSA();
    this.modulus = paramBigInteger1;
    this.publicExponent = paramBigInteger2;
    try
    {
      DerValue[] arrayOfDerValue = new DerValue[2];

      arrayOfDerValue[0] = new DerValue((byte)2, paramBigInteger1.toByteArray());

      arrayOfDerValue[1] = new DerValue((byte)2, paramBigInteger2.toByteArray());

      DerOutputStream localDerOutputStream = new DerOutputStream();

      localDerOutputStream.putSequence(arrayOfDerValue);

      this.key = localDerOutputStream.toByteArray();
      encode(); } catch (IOException localIOException1) {
      if (debug != null) debug.exception(16384L, className, strings[3], localIOException1);
      throw new InvalidKeyException(strings[4] + localIOException1.getMessage());
    }
    try
    {
      localKeyPairUtils.initRsa(paramBigInteger1.bitLength(), null, null, null);
    }
    catch (InvalidParameterException localInvalidParameterException)
    {
      if (debug != null) debug.exception(16384L, className, strings[3], localInvalidParameterException);
      throw new InternalError(strings[5]);
    }

    this.token = localKeyPairUtils.buildKeyToken(this);

    if (debug != null) debug.exit(16384L, className, strings[3]);
  }

  public RSAPublicKey(byte[] paramArrayOfByte)
    throws InvalidKeyException, InternalError
  {
    if (debug != null) debug.entry(16384L, className, strings[3], paramArrayOfByte);
    KeyPairUtils localKeyPairUtils = new KeyPairUtils();

    decode(paramArrayOfByte);
    try
    {
      localKeyPairUtils.initRsa(getModulus().bitLength(), null, null, null);
    }
    catch (InvalidParameterException localInvalidParameterException)
    {
      if (debug != null) debug.exception(16384L, className, strings[3], localInvalidParameterException);
      throw new InternalError(strings[2]);
    }

    this.token = localKeyPairUtils.buildKeyToken(this);

    if (debug != null) debug.exit(16384L, className, strings[3]);
  }

  @Override
  public BigInteger getModulus()
  {
    BigInteger localObject = this.modulus;
    if (debug != null) {
      debug.entry(16384L, className, strings[1]);
      debug.exit(16384L, className, strings[1], localObject);
    }
    return (BigInteger)localObject;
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
      DerInputStream localDerInputStream = new DerInputStream(this.key);

      DerValue[] arrayOfDerValue = localDerInputStream.getSequence(2);

      this.modulus = arrayOfDerValue[0].getInteger();

      this.publicExponent = arrayOfDerValue[1].getInteger();
    }
    catch (Exception localException)
    {
      if (debug != null) debug.exception(16384L, className, strings[14], localException);
      throw new InvalidKeyException(strings[13] + localException.getMessage());
    }

    if (debug != null) debug.exit(16384L, className, strings[14]);
  }

  private static char[] toXorChars(String paramString) { char[] arrayOfChar = paramString.toCharArray();
    if (arrayOfChar.length < 2) {
      arrayOfChar[0] = ((char)(arrayOfChar[0] ^ 0x30));
    }

    return arrayOfChar; }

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
