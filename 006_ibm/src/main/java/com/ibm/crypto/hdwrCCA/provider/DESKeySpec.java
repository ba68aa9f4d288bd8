/*
 * Checks and holds DES key material with its type: a "RAW" clear key is cut to its first 8 bytes,
 * any other type's bytes are copied whole, and getKey returns a copy each time.
 */
package com.ibm.crypto.hdwrCCA.provider;

import java.security.InvalidKeyException;
import java.security.spec.KeySpec;

/**
 * The key material of a DES key with its type: a clear key ("RAW", 8 bytes)
 * or a hardware key token or label, kept whole.
 */
public class DESKeySpec implements KeySpec
{
  public static final int DES_KEY_LEN = 8;

  private static final String CLEAR = "RAW";

  private String type;

  private byte[] key;

  /**
   * Takes the bytes as a clear key: 7 bytes are refused, while 12 bytes keep only bytes 0 to 7.
   */
  public DESKeySpec(byte[] keyArray) throws InvalidKeyException {
    this(keyArray, CLEAR);
  }

  public DESKeySpec(byte[] keyArray, String key_type) throws InvalidKeyException {
    if (keyArray == null || keyArray.length == 0)
      throw new InvalidKeyException("key is null or empty");
    if (key_type == null)
      throw new InvalidKeyException("key type is null");
    type = key_type;
    // Only a clear key is length-checked; a token or label of any non-empty length is accepted.
    if (CLEAR.equals(type)) {
      if (keyArray.length < DES_KEY_LEN)
        throw new InvalidKeyException("a DES key needs " + DES_KEY_LEN + " bytes");
      key = new byte[DES_KEY_LEN];
      System.arraycopy(keyArray, 0, key, 0, DES_KEY_LEN);
    }
    else
      key = keyArray.clone();
  }

  public byte[] getKey() {
    return key.clone();
  }

  public String getType() {
    return type;
  }

  public static boolean isParityAdjusted(byte[] keyArray, int offset)
    throws InvalidKeyException {
    return javax.crypto.spec.DESKeySpec.isParityAdjusted(keyArray, offset);
  }
}
