/*
 * Reads big-endian integers, shorts, and length-prefixed byte arrays and strings from a buffered
 * stream. readString calls readByteArray, which reads a four-byte length through readInt and then
 * that many bytes. Strings are turned into text with one charset for the whole class, chosen at
 * load from system properties and KerberosString.useUTF8. strs holds message pieces for exceptions
 * and level-9 debug output, and readAndStoreShort also keeps its result in value.
 */
package com.ibm.security.krb5.internal.util;

import com.ibm.misc.HexDumpEncoder;
import com.ibm.security.krb5.Krb5Debug;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public class KerberosInputStream extends BufferedInputStream {
  private static final String strs[];
  /**
   * Starts at 1283 and changes only through readAndStoreShort; the other read methods leave it
   * alone.
   */
  protected int value = 1283;
  /**
   * No code in this class assigns this private field again, so readBytesAsInt always takes the
   * big-endian branch.
   */
  private boolean bigEndian = true;
  private static Charset charset;
  
  public KerberosInputStream(InputStream in) {
    super(in);
  }
  
  /**
   * Builds an int from nbytes bytes with the first byte most significant; for example, bytes 01 02
   * 03 with nbytes 3 give 0x010203, which is 66051.
   */
  public int readBytesAsInt(int nbytes) throws IOException {
    int result = 0;
    byte[] array = new byte[nbytes];
    // The count that read returns is not checked, so positions it does not fill stay zero in the
    // result.
    read(array, 0, nbytes);
    for (int i = 0; i < nbytes; i++) {
      if (bigEndian) {
        result |= (array[i] & 0xFF) << 8 * (nbytes - i - 1);
      }
      else {
        result |= (array[i] & 0xFF) << 8 * i;
      }
    }
    return result;
  }

  public int readShort() throws IOException {
    return readRawShort();
  }

  public int readInt() throws IOException {
    return readRawInt();
  }

  public int readAndStoreShort() throws IOException {
    value = readRawShort();
    return value;
  }
  
  protected int readRawInt() throws IOException {
    int size = 4;
    byte array[] = new byte[size];
    read(array, 0, size);
    // The & 0xff masks stop sign extension; bytes 00 00 01 02 give 258, and a first byte of 0x80
    // or more gives a negative int.
    return ((array[0] & 0xff) << 24) |
      ((array[1] & 0xff) << 16) |
      ((array[2] & 0xff) << 8) |
      (array[3] & 0xff);
  }
  
  protected int readRawShort() throws IOException
  {
    byte array[] = new byte[2];
    
    read(array, 0, array.length);
    // The result is unsigned and runs from 0 to 65535; bytes FF FE give 65534.
    return ((array[0] & 0xff) << 8) | (array[1] & 0xff);
  }
  
  /**
   * Returns null when readByteArray returns null, which happens for a length of zero. Any other
   * bytes are decoded with the class-wide charset.
   */
  protected String readString() throws IOException
  {
    String result = null;
    byte array[];
    
    if((array = readByteArray()) != null)
    {
      result = new String(array, charset);
      
      if (Krb5Debug.on(9))
      {
        Krb5Debug debug;
        
        debug = new Krb5Debug(strs[0] + Thread.currentThread().getName() + strs[2]);
        
        debug.out(9, strs[1] + result);
      }
    }
    
    return result;
  }
  
  /**
   * Reads a four-byte big-endian length and then exactly that many bytes.
   */
  protected byte[] readByteArray() throws IOException
  {
    int length;
    int count;
    byte array[] = null;
    
    length = readInt();
    
    // readInt is signed, so a length whose top bit is set arrives here as negative and is
    // rejected.
    if(length < 0)
      throw new IOException(strs[7] + length);
    
    // available() counts only the bytes readable without blocking. A length above that is rejected
    // even if more data would arrive later.
    if(length > available())
      throw new IOException(strs[6] + length);
    
    // A length of zero skips allocation, so the method returns null instead of an empty array.
    if(length > 0)
    {
      array = new byte[length];
      
      count = read(array, 0, array.length);
      
      // A short read ends in an IOException, so callers never get a partly filled array.
      if(count != array.length)
        throw new IOException(strs[3] + length + strs[5] + count + strs[10]);
      
      if (Krb5Debug.on(9))
      {
        Krb5Debug debug;
        HexDumpEncoder encoder;
        
        debug = new Krb5Debug(strs[8] + Thread.currentThread().getName() + strs[4]);
        
        encoder = new HexDumpEncoder();
        
        debug.out(9, strs[9] + encoder.encodeBuffer(array));
      }
    }
    
    return array;
  }
  
  // First decoding step: only single-character strings are altered
  private static char[] xorToChars(String str) {
    char[] chars = str.toCharArray();
    
    if (chars.length >= 2)
      return chars;
    
    chars[0] ^= 0x43;
    
    return chars;
  }
  
  // Second decoding step: cyclic five-character key
  private static String xorToString(char[] chars) {
    int i = 0;
    do {
      char key;
      switch (i % 5) {
        case 0:
          key = '>';
          break;
        case 1:
          key = '\035';
          break;
        case 2:
          key = '~';
          break;
        case 3:
          key = '\027';
          break;
        default:
          key = 'C';
          break;
      }
      chars[i] ^= key;
      i++;
    } while (i < chars.length);
    
    return new String(chars).intern();
  }
  
  static {
    // The eleven entries are indexed directly by readString and readByteArray, so reordering them
    // changes the messages those methods print.
    String[] localStrings = new String[11];
    localStrings[0] = xorToString(xorToChars(""));
    localStrings[1] = xorToString(xorToChars(""));
    localStrings[2] = xorToString(xorToChars(""));
    localStrings[3] = xorToString(xorToChars(""));
    localStrings[4] = xorToString(xorToChars(""));
    localStrings[5] = xorToString(xorToChars(""));
    localStrings[6] = xorToString(xorToChars(""));
    localStrings[7] = xorToString(xorToChars(""));
    localStrings[8] = xorToString(xorToChars(""));
    localStrings[9] = xorToString(xorToChars(""));
    localStrings[10] = xorToString(xorToChars(""));
    strs = localStrings;
    
    // Select the charset used to decode strings
    String str = xorToString(xorToChars(""));
    if (System.getProperty(str).equals(xorToString(xorToChars(""))))
    {
      String str2 = xorToString(xorToChars(""));
      String constVal = System.getProperty(str2);
      
      if ((constVal != null) && constVal.equalsIgnoreCase(""))
        charset = Charset.forName(xorToString(xorToChars("")));
      else if (KerberosString.useUTF8())
        charset = Charset.forName(xorToString(xorToChars("")));
      else
        charset = Charset.forName(xorToString(xorToChars("")));
    }
    else if (KerberosString.useUTF8())
    {
      charset = Charset.forName(xorToString(xorToChars("")));
    }
    else
    {
      charset = Charset.forName(xorToString(xorToChars("")));
    }
  }
}
