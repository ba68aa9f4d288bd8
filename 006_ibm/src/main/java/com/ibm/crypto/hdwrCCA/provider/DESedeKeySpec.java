package com.ibm.crypto.hdwrCCA.provider;

import java.security.InvalidKeyException;
import java.security.spec.KeySpec;

public class DESedeKeySpec implements KeySpec
{

  /***********************************************************
   *
   * Message and key type strings used by this class, stored
   * in encoded form and decoded once when the class is loaded.
   *
   **********************************************************/
  private static final String[] encodedStrings;
  static {
    String[] workstring = new String[7];
    String workchars = "";      // string contains encoded characters
    int xorKey = -1;            // selects the slot for the next decoded string
    int index = 0;              // slot the next decoded string is stored in
    decoding:
    while(true) {
      char[] sourceChars = workchars.toCharArray();  // get array of chars
      int index1 = 0;               // define index used to decrypt data
      // undo the position dependent xor on every character
      do {
        int mask;
        switch(index1 % 5) {
          case 0:
            mask = 11;
            break;
          case 1:
            mask = 110;
            break;
          case 2:
            mask = 114;
            break;
          case 3:
            mask = 2;
            break;
          default:
            mask = 124;
            break;
          }
        sourceChars[index1] = (char) (sourceChars[index1] ^ mask);
        index1++;
      } while(index1 < sourceChars.length);
      String interned = new String(sourceChars).intern();
      switch(xorKey) {
        case 0:
          workstring[index] = interned;
          index = 2;
          workchars = "";
          xorKey = 1;
          break;
        case 1:
          workstring[index] = interned;
          index = 3;
          workchars = "";
          xorKey = 2;
          break;
        case 2:
          workstring[index] = interned;
          index = 4;
          workchars = "";
          xorKey = 3;
          break;
        case 3:
          workstring[index] = interned;
          index = 5;
          workchars = "";
          xorKey = 4;
          break;
        case 4:
          workstring[index] = interned;
          index = 6;
          workchars = "";
          xorKey = 5;
          break;
        case 5:
          workstring[index] = interned;
          break decoding;
        default:
          workstring[index] = interned;
          index = 1;
          workchars = "";
          xorKey = 0;
          break;
        }
      }
    encodedStrings = workstring;
    }

  public static final int DES_EDE_KEY_LEN = 0x18;

  /*************************************************************
   *
   * type defines type of key for this spec.
   *
   ************************************************************/
  private String type;

  /*************************************************************
   *
   * This member data holds a copy of the key bytes.
   *
   ************************************************************/
  private byte[] key;

  /**
   * Creates a DESedeKeySpec of the default type using the first
   * 24 bytes in the <code>keyArray</code> byte array.
   *
   * <p> The bytes of the key array are copied.
   *
   * @param keyArray The byte array which includes key
   *
   * @exception InvalidKeyException This is thrown if the length
   * of <code>keyArray</code> is less than DES_EDE_KEY_LEN, or
   * <code>keyArray</code> is null or empty.
   */
  public DESedeKeySpec(byte[] keyArray) throws InvalidKeyException {
    this(keyArray, 0, encodedStrings[0]);    
  }

  /**
   * Creates a DESedeKeySpec using the <code>keyArray</code> byte
   * array as key of the given type.
   *
   * <p> For the default type only the first 24 bytes of the array
   * are used; for the other types the whole array is used.
   *
   * <p> The bytes of the key array are copied.
   *
   * @param keyArray The byte array which includes key
   * @param key_type The key type.
   *
   * @exception InvalidKeyException This is thrown if 
   * <code>keyArray</code> is not a valid key based on
   * DES_EDE_KEY_LEN and type, or the type is not supported.
   *
   */
  public DESedeKeySpec(byte[] keyArray, String key_type) throws 
    InvalidKeyException {
    this(keyArray, 0, key_type);    
  }

  /**
   * Creates a DESedeKeySpec of the default type using the first
   * 24 bytes in the <code>keyArray</code> byte array, starting at
   * offset <code>offset</code> inclusive.
   *
   * <p> The bytes of the key array are copied.
   *
   * @param keyArray The byte array which includes key
   * @param offset The offset in <code>keyArray</code> where the key
   * begins.
   *
   * @exception InvalidKeyException This is thrown if the length
   * of <code>keyArray</code> is less than
   * <code>offset</code> + DES_EDE_KEY_LEN or
   * <code>keyArray</code> is null or empty.
   */
  public DESedeKeySpec(byte[] keyArray, int offset) throws 
    InvalidKeyException {
    this(keyArray, offset, encodedStrings[0]);
  }

  /**
   * Creates a DESedeKeySpec of the given type from the
   * <code>keyArray</code> byte array, starting at offset 
   * <code>offset</code> inclusive.
   *
   * <p> For the default type the 24 bytes starting at
   * <code>offset</code> are used; for the other types all bytes
   * from <code>offset</code> to the end of the array are used.
   *
   * <p> The bytes of the key array are copied.
   *
   * @param keyArray The byte array which includes key
   * @param offset The offset in key where the key begins.
   * @param key_type The key type
   *
   * @exception InvalidKeyException This is thrown if the length
   * of <code>keyArray</code> is less than
   * <code>offset</code> + DES_EDE_KEY_LEN for the default type,
   * <code>keyArray</code> is null or empty, or the type is not
   * supported.
   */
  public DESedeKeySpec(byte[] keyArray, int offset, String key_type) 
    throws InvalidKeyException {
    super();

    if (keyArray == null) {
      throw new InvalidKeyException(encodedStrings[5]);
    }

    if (keyArray.length == 0) {
      throw new InvalidKeyException(encodedStrings[1]);
    }

    if (!encodedStrings[0].equals(key_type) &&
        !encodedStrings[3].equals(key_type) &&
        !encodedStrings[6].equals(key_type))
      throw new InvalidKeyException(encodedStrings[2]);

    type = key_type;

    if (encodedStrings[0].equals(type)) {
      if (keyArray.length - offset < DES_EDE_KEY_LEN) {
        throw new InvalidKeyException(encodedStrings[4]);
      }

      key = new byte[DES_EDE_KEY_LEN];
      System.arraycopy(keyArray, offset, key, 0, DES_EDE_KEY_LEN);
    }
    else {
      key = new byte[keyArray.length - offset];
      System.arraycopy(keyArray, offset, key, 0, keyArray.length-offset);
    }
  }


  /**
   * Returns a copy of the key bytes.
   * 
   * @return the DES-EDE key
   */
  public byte[] getKey() {
    return(key.clone());
  }

  /**
   * Returns the type for this key specification.
   *
   * @return The key type.
   */
  public String getType() {
    return(type);
  }

  /**
    * Checks if the given 3DES key, starting at offset
    * <code>offset</code>
    * inclusive, is parity-adjusted.
    *
    * @param keyArray the 3DES key.
    * @param offset the offset to start.
    *
    * @return true if all three DES keys are parity-adjusted, false 
    * otherwise.
    *
    * @exception InvalidKeyException if fewer than DES_EDE_KEY_LEN
    * bytes follow <code>offset</code>.
    */
  public static boolean isParityAdjusted(byte[] keyArray, int offset) 
    throws InvalidKeyException {
    if (keyArray.length - offset < DES_EDE_KEY_LEN) {
      throw new InvalidKeyException(encodedStrings[4]);
    }

    if (DESKeySpec.isParityAdjusted(keyArray,offset) &&
        DESKeySpec.isParityAdjusted(keyArray,offset+8) &&
        DESKeySpec.isParityAdjusted(keyArray,offset+16)) {
      return true;
    }
    else {
      return false;
    }
  }
}
