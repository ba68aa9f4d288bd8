/*
 * Writes big-endian ints, shorts, single bytes, and length-prefixed strings to a buffered stream,
 * in the layout KerberosInputStream reads. writeString encodes text with one class-wide charset,
 * chosen at load from system properties and KerberosString.useUTF8. Its branch structure matches
 * the selection in KerberosInputStream.
 */
package com.ibm.security.krb5.internal.util;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

public class KerberosOutputStream extends BufferedOutputStream {
  private static Charset charset;
  /**
   * Defaults to 1283 unless the two-argument constructor supplies a value.
   */
  protected int version = 1283;
  
  public KerberosOutputStream(OutputStream out) {
    super(out);
  }
  
  public KerberosOutputStream(OutputStream out, int version) {
    super(out);
    this.version = version;
  }
  
  public void writeInt(int i) throws IOException {
    writeRawInt(i);
  }
  
  public void writeShort(int s) throws IOException {
    writeRawShort(s);
  }
  
  public void writeByte(int bt) throws IOException {
    // Only the low eight bits are written; 0x1FF writes the single byte FF.
    write(bt & 0xFF);
  }
  
  protected void writeRawInt(int i) throws IOException {
    byte array[] = new byte[4];
    
    // The most significant byte goes first; 258 is written as 00 00 01 02.
    array[0] = (byte)((i >>> 24) & 0xFF);
    array[1] = (byte)((i >>> 16) & 0xFF);
    array[2] = (byte)((i >>> 8) & 0xFF);
    array[3] = (byte)(i & 0xFF);
    
    write(array, 0, array.length);
  }
  
  protected void writeRawShort(int s) throws IOException {
    byte array[] = new byte[2];
    
    // Only bits 8 to 15 survive, so 0x12345 is written as 23 45.
    array[0] = (byte)(((s & 0xFF00) >>> 8) & 0xFF);
    array[1] = (byte)(s & 0xFF);
    
    write(array, 0, array.length);
  }

  protected void writeString(String str) throws IOException {
    // null is written as a bare zero length. KerberosInputStream.readByteArray reads that back as
    // null, and so does an empty string.
    if (str == null) {
      writeInt(0);
      return;
    }

    // The length prefix counts encoded bytes, not characters, so multi-byte characters make it
    // larger than str.length().
    byte[] array = str.getBytes(charset);
    writeInt(array.length);
    if (array.length > 0)
      write(array);
  }
  
  // First decoding step: only single-character strings are altered
  private static char[] xorToChars(String str) {
    // Returns a string of two or more characters unchanged; a single character is XOR-ed with
    // 0x29.
    char[] chars = str.toCharArray();

    if (chars.length >= 2)
      return chars;
    
    chars[0] ^= 0x29;

    return chars;
  }
  
  // Second decoding step: cyclic five-character key
  private static String xorToString(char[] chars) {
    // Cycles through five keys by i % 5 and interns the result.
    int i = 0;
    do {
      char key;
      switch (i % 5) {
        case 0:
          key = 'G';
          break;
        case 1:
          key = 'Y';
          break;
        case 2:
          key = '-';
          break;
        case 3:
          key = '`';
          break;
        default:
          key = ')';
          break;
      }
      chars[i] ^= key;
      i++;
    } while (i < chars.length);
    
    return new String(chars).intern();
  }
  
  static {
    // Select the charset used to encode strings
    String str = xorToString(xorToChars(""));
    
    // When the first property matches, a second property can force one charset; otherwise
    // KerberosString.useUTF8 decides between two.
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
