/*
 * Reads big-endian integers, length-prefixed byte arrays and strings from a buffered stream.
 * readString calls readByteArray, which reads a four-byte length through readLength. Every
 * fixed-size read throws EOFException when the stream ends early. The static initializer fills the
 * message table and picks the string charset once, using system properties and
 * KerberosString.useUTF8. readVersion keeps the last version read in a field that subclasses can
 * see.
 */
package com.ibm.security.krb5.internal.util;

import com.ibm.misc.HexDumpEncoder;
import com.ibm.security.krb5.Krb5Debug;

import java.io.BufferedInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public class KrbDataInputStream extends BufferedInputStream {
  public KrbDataInputStream(InputStream in) {
    super(in);
  }

  /**
   * Stays at 1283 until readVersion replaces it.
   */
  protected int version = 1283;

  /**
   * Assembles size bytes with the most significant first. For size 2 with bytes 01 02 the result
   * is 0x0102 = 258. With size 4 and a first byte of 0x80 or more, the result is negative.
   */
  public int readNumber(int size) throws IOException {
    byte[] bytes = new byte[size];
    // readNBytes blocks until it has size bytes or reaches end of stream, so a short count means
    // the stream ended.
    if (readNBytes(bytes, 0, size) != size) {
      throw new EOFException();
    }
    int i = 0;
    for (int j = 0; j < size; j++) {
      i |= (bytes[j] & 0xFF) << (size - j - 1) * 8;
    }
    return i;
  }

  public int readUnsignedShort() throws IOException {
    // readShort masks both bytes, so the result is always between 0 and 65535.
    return readShort();
  }

  public int readLength() throws IOException {
    return readInt();
  }

  public int readVersion() throws IOException {
    // Stored so that later reads in subclasses can check it.
    this.version = readShort();
    return this.version;
  }

  protected int readInt() throws IOException {
    byte[] bytes = new byte[4];
    if (readNBytes(bytes, 0, 4) != 4) {
      throw new EOFException();
    }
    // Example: bytes 00 00 01 00 give 256. A first byte of 0x80 or more gives a negative int.
    return bytes[3] & 0xFF | (bytes[2] & 0xFF) << 8 |

    (bytes[1] & 0xFF) << 16 | (bytes[0] & 0xFF) << 24;
  }

  protected int readShort() throws IOException {
    byte[] bytes = new byte[2];
    if (readNBytes(bytes, 0, 2) != 2) {
      throw new EOFException();
    }
    return bytes[1] & 0xFF | (bytes[0] & 0xFF) << 8;
  }

  protected String readString() throws IOException {
    // Gets null back when the length prefix is 0, and then returns null instead of an empty
    // string.
    byte[] bytes = readByteArray();
    if (bytes != null) {
      String str = new String(bytes, charset);
      // At debug level 9, logs the decoded text tagged with the current thread's name.
      if (Krb5Debug.on(9)) {
        new Krb5Debug(strings[1] + Thread.currentThread().getName() + strings[2]).out(9,
          strings[0] + str);
      }
      return str;
    }
    return null;
  }

  protected byte[] readByteArray() throws IOException {
    // A length of 0 yields null, not an empty array, and no bytes are consumed after the prefix.
    int length = readLength();
    try {
      // readInt gives a negative length for a first byte of 0x80 or more. Such a length is
      // rejected here, before any array is allocated.
      if (length < 0) {
        throw new IOException(strings[6] + length);
      }
    } catch (IOException e) {
      throw e;
    }
    try {
      // available() counts only the bytes readable without blocking, so the whole value must
      // already be buffered or ready in the underlying stream.
      if (length > available()) {
        throw new IOException(strings[8] + length);
      }
    } catch (IOException e) {
      throw e;
    }
    if (length > 0) {
      byte[] bytes = new byte[length];
      // One read call is made. A short count raises an IOException that reports both the expected
      // and the actual counts. The read is not retried.
      int count = read(bytes, 0, length);
      try {
        if (count != length) {
          throw new IOException(strings[9] + length + strings[10] + count + strings[3]);
        }
      } catch (IOException e) {
        throw e;
      }
      if (Krb5Debug.on(9)) {
        new Krb5Debug(strings[5] + Thread.currentThread().getName() + strings[7]).out(9,
          strings[4] + new HexDumpEncoder().encodeBuffer(bytes));
      }
      return bytes;
    }
    return null;
  }

  /**
   * Must be created before the static block fills it. Textual order of static initializers
   * guarantees this.
   */
  private static final String[] strings = new String[11];
  /**
   * Set once in the static block and shared by every instance.
   */
  private static Charset charset;

  // First decoding step: only single-character literals are altered.
  private static char[] xorChars(String value) {
    char[] cArray = value.toCharArray();
    if (cArray.length < 2) {
      // An empty input returns at once, so index 0 is never read.
      if (cArray.length == 0) {
        return cArray;
      }
      cArray[0] = (char) (0x56 ^ cArray[0]);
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
        cArray[i] = (char) (cArray[i] ^ 0x3e);
        break;
      case 1:
        cArray[i] = (char) (cArray[i] ^ 0x1a);
        break;
      case 2:
        cArray[i] = (char) (cArray[i] ^ 0x3b);
        break;
      case 3:
        cArray[i] = (char) (cArray[i] ^ 0x48);
        break;
      default:
        cArray[i] = (char) (cArray[i] ^ 0x56);
        break;
      }
    }

    return new String(cArray).intern();
  }

  static {
    strings[0] = "";
    strings[1] = "";
    strings[2] = "";
    strings[3] = "";
    strings[4] = "";
    strings[5] = "";
    strings[6] = "";
    strings[7] = "";
    strings[8] = "";
    strings[9] = "";
    strings[10] = "";
    // Each entry goes through xorChars first and then xorString.
    strings[0] = xorString(xorChars(strings[0]));
    strings[1] = xorString(xorChars(strings[1]));
    strings[2] = xorString(xorChars(strings[2]));
    strings[3] = xorString(xorChars(strings[3]));
    strings[4] = xorString(xorChars(strings[4]));
    strings[5] = xorString(xorChars(strings[5]));
    strings[6] = xorString(xorChars(strings[6]));
    strings[7] = xorString(xorChars(strings[7]));
    strings[8] = xorString(xorChars(strings[8]));
    strings[9] = xorString(xorChars(strings[9]));
    strings[10] = xorString(xorChars(strings[10]));
    // Pick the string charset from the platform, an override property and the vendor
    if (System.getProperty(xorString(xorChars(""))).equals(xorString(xorChars("")))) {
      String override = System.getProperty(xorString(xorChars("")));
      // The override is read only on this branch and is compared ignoring case.
      if (override != null && override.equalsIgnoreCase("")) {
        charset = Charset.forName(xorString(xorChars("")));
      } else if (KerberosString.useUTF8()) {
        charset = Charset.forName(xorString(xorChars("")));
      } else {
        charset = Charset.forName(xorString(xorChars("")));
      }
    } else if (KerberosString.useUTF8()) {
      charset = Charset.forName(xorString(xorChars("")));
    } else {
      charset = Charset.forName(xorString(xorChars("")));
    }
  }
}
