package com.ibm.crypto.hdwrCCA.provider;

import java.security.InvalidKeyException;
import java.security.spec.KeySpec;

/**
 * This class specifies an AES key and parameters for the key.
 */
public class AESKeySpec implements KeySpec
{

/**
 * AES key
 */
private byte[] keyBytes;

/**
 * type of key
 */
private String type;

// Encoded string table, decoded once when the class is loaded.
private static final String[] strings;

static
{
	String[] decoded = new String[8];
	for (int i = 0; i < decoded.length; i++)
	{
		decoded[i] = decode("");
	}
	strings = decoded;
}

/**
 * Creates a <code>AESKeySpec</code> object with the specified AES
 * key. The type of the key is the default type.
 *
 * @param key the key bytes
 *
 * @exception NullPointerException if <code>key</code> is null.
 * @exception InvalidKeyException if <code>key</code> is empty or
 * is not 128, 192 or 256 bits in length
 */
public AESKeySpec(byte[] key) throws InvalidKeyException
{
    this(key, 0, key.length, strings[1]);
}

/**
 * Creates a <code>AESKeySpec</code> object with the specified AES
 * key and key type.
 *
 * @param key the key bytes
 * @param type of the key
 *
 * @exception NullPointerException if <code>key</code> is null.
 * @exception InvalidKeyException if <code>key</code> is empty, the type
 * is not supported, or a key of the default type is not 128, 192 or 256
 * bits in length
 */				 
public AESKeySpec(byte[] key, String type) throws InvalidKeyException
{
	this(key, 0, key.length, type);
}				 

/**
 * Creates a <code>AESKeySpec</code> object with the specified AES
 * key. The type of the key is the default type.
 *
 * @param key the bytes making up the key.
 * @param offset the offset within the key where the actual key data begins.
 * @param len the number of bytes in the key.
 *
 * @exception InvalidKeyException if <code>key</code> is null or empty,
 * if <code>len</code> plus <code>offset</code> is greater than the length
 * of the key array, or if the key is not 128, 192 or 256 bits in length
 */
public AESKeySpec(byte[] key, int offset, int len) throws InvalidKeyException
{
    this(key, offset, len, strings[1]);
}

/**
 * Creates a <code>AESKeySpec</code> object with the specified AES
 * key and key type.
 *
 * @param key the bytes making up the key.
 * @param offset the offset within the key where the actual key data begins.
 * @param len the number of bytes in the key.
 * @param type of the key.
 *
 * @exception InvalidKeyException if <code>key</code> is null or empty,
 * if <code>len</code> plus <code>offset</code> is greater than the length
 * of the key array, if the type is not supported, or if a key of the
 * default type is not 128, 192 or 256 bits in length
 */		
				 
public AESKeySpec(byte[] key, int offset, int len, String type)
			throws InvalidKeyException
{
	if (key == null)
	{
	  String reason = strings[4];
	  throw new InvalidKeyException(reason);
	}
	if (key.length == 0)
    {
      String reason = strings[7];
	  throw new InvalidKeyException(reason);
	}
	if (key.length - offset < len)
	{
      String reason = strings[3];
	  throw new InvalidKeyException(reason);
	}
	if (strings[1].equals(type) ||
	    strings[6].equals(type) ||
		strings[2].equals(type))
			this.type = type;
	else
	{
		String reason = strings[5];
		throw new InvalidKeyException(reason);
	}
	if ((strings[1].equals(type))
	    && (len != 16)&&(len != 24)&&(len != 32) )
	{
      String reason = strings[0];
	  throw new InvalidKeyException(reason);
	}
	this.keyBytes = new byte[len];
	System.arraycopy(key, offset, this.keyBytes, 0, len);
}

/**
 * Returns the AES key.  Returns a new array
 * each time this method is called.
 *
 * @return the AES key.
 */
public byte[] getKey()
{
    return this.keyBytes.clone();
}
     

/**
 * Returns the type of the key.
 *
 * @return the type of the key.
 */
public String getType()
{
	return this.type;
}

// Each character is XORed with a repeating five-value pattern.
private static String decode(String s)
{
	char[] chars = s.toCharArray();
	for (int i = 0; i < chars.length; i++)
	{
		int k;
		switch (i % 5)
		{
			case 0:
				k = 76;
				break;
			case 1:
				k = 71;
				break;
			case 2:
				k = 49;
				break;
			case 3:
				k = 94;
				break;
			default:
				k = 59;
				break;
		}
		chars[i] = (char) (chars[i] ^ k);
	}
	return new String(chars).intern();
}
	
}
