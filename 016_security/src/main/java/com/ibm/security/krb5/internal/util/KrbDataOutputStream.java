/*
 * Writes big-endian integers and length-prefixed strings to a buffered stream, in the layout
 * KrbDataInputStream reads. writeInt, writeShort and writeByte are public entry points to
 * writeInt32, writeInt16 and a masked single-byte write. Strings are encoded with a charset picked
 * once in the static block from system properties and VendorCheck.check.
 */
package com.ibm.security.krb5.internal.util;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

public class KrbDataOutputStream extends BufferedOutputStream {
  public KrbDataOutputStream(OutputStream paramOutputStream) {
    super(paramOutputStream);
  }

  /**
   * The second argument goes into flags, not into the buffer size, so the buffer keeps
   * BufferedOutputStream's default size.
   */
  public KrbDataOutputStream(OutputStream paramOutputStream, int paramInt) {
    super(paramOutputStream);
    this.flags = paramInt;
  }

  public void writeInt(int paramInt) throws IOException {
    writeInt32(paramInt);
  }

  public void writeShort(int paramInt) throws IOException {
    writeInt16(paramInt);
  }

  public void writeByte(int paramInt) throws IOException {
    // Only the low 8 bits are written, so 257 writes 01.
    write(paramInt & 0xFF);
  }

  /**
   * Stays at 1283 unless the two-argument constructor sets it.
   */
  protected int flags = 1283;

  /**
   * Example: 258 becomes 00 00 01 02. Negative values write their two's-complement bytes, so -1
   * becomes FF FF FF FF.
   */
  protected void writeInt32(int paramInt) throws IOException {
    byte[] arrayOfByte = new byte[4];
    arrayOfByte[0] = ((byte) (paramInt >>> 24 & 0xFF));
    arrayOfByte[1] = ((byte) (paramInt >>> 16 & 0xFF));
    arrayOfByte[2] = ((byte) (paramInt >>> 8 & 0xFF));
    arrayOfByte[3] = ((byte) (paramInt & 0xFF));
    write(arrayOfByte, 0, 4);
  }

  /**
   * Keeps only the low 16 bits, so 65537 writes 00 01, the same as 1.
   */
  protected void writeInt16(int paramInt) throws IOException {
    byte[] arrayOfByte = new byte[2];
    arrayOfByte[0] = ((byte) (((paramInt & 0xFF00) >>> 8) & 0xFF));
    arrayOfByte[1] = ((byte) (paramInt & 0xFF));
    write(arrayOfByte, 0, 2);
  }

  protected void writeString(String paramString) throws IOException {
    // Null is written as length 0 with no bytes. An empty string produces the same bytes, and
    // KrbDataInputStream reads both back as null.
    if (paramString == null) {
      writeInt(0);
      return;
    }
    byte[] arrayOfByte = paramString.getBytes(charset);
    try {
      // The prefix counts encoded bytes, not characters, so multi-byte characters make it larger
      // than the string length.
      writeInt(arrayOfByte.length);

      if (arrayOfByte.length > 0)
        write(arrayOfByte);
    } catch (IOException localIOException1) {
      throw localIOException1;
    }
  }

  private static Charset charset;

  // First decoding step: only single-character literals are altered.
  private static char[] xorChars(String value) {
    char[] cArray = value.toCharArray();
    // Only an array of length 1 has its character XORed. Empty and longer arrays come back
    // unchanged.
    if (cArray.length < 2) {
      if (cArray.length == 0) {
        return cArray;
      }
      cArray[0] = (char) (0xB ^ cArray[0]);
    }
    return cArray;
  }

  // Second decoding step: rotating five-value XOR key.
  private static String xorString(char[] cArray) {
    // The value is chosen by index modulo 5, so index 5 reuses the first one. The array is changed
    // in place and then interned.
    for (int i = 0; i < cArray.length; i++) {
      switch (i % 5) {
      case 0:
        cArray[i] = (char) (cArray[i] ^ 0x35);
        break;
      case 1:
        cArray[i] = (char) (cArray[i] ^ 0x43);
        break;
      case 2:
        cArray[i] = (char) (cArray[i] ^ 0x8);
        break;
      case 3:
        cArray[i] = (char) (cArray[i] ^ 0x16);
        break;
      default:
        cArray[i] = (char) (cArray[i] ^ 0xB);
        break;
      }
    }

    return new String(cArray).intern();
  }

  static {
    // Pick the string charset from the platform, an override property and the vendor
    if (System.getProperty(xorString(xorChars(""))).equals(xorString(xorChars("")))) {
      String override = System.getProperty(xorString(xorChars("")));
      // The override is read only on this branch and is compared ignoring case.
      if (override != null && override.equalsIgnoreCase("")) {
        charset = Charset.forName(xorString(xorChars("")));
      } else if (VendorCheck.check()) {
        charset = Charset.forName(xorString(xorChars("")));
      } else {
        charset = Charset.forName(xorString(xorChars("")));
      }
    } else if (VendorCheck.check()) {
      charset = Charset.forName(xorString(xorChars("")));
    } else {
      charset = Charset.forName(xorString(xorChars("")));
    }
  }
}
