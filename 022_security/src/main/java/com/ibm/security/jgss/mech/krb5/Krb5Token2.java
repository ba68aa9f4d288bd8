/*
 * Holds the shared header, sequence number, key and checksum state of wrap tokens, and picks a
 * concrete token class by the key's encryption type. The static create methods choose a byte-array
 * or stream-based subclass for etype 17 or 18, and those subclasses feed data through update and
 * finish. Outgoing tokens get their 16-byte header from buildHeader or writeHeader, and their
 * checksums from computeChecksum over that header and the data. Incoming tokens are split by
 * parseToken into header, sequence bytes and a checksum whose length also follows the etype. The
 * stored checksums can be read only in state 3.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Arrays;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

/**
 * Base for tokens that start with a 16-byte header and carry a checksum
 * whose length depends on the encryption type of the key.
 */
abstract class Krb5Token2
  extends Krb5MechToken
{
  /**
   * Token looks like:<br>
   * byte[2] &lt;tokenID&gt;<br>
   * byte[1] &lt;Flags&gt;<br>
   * byte[5] &lt;Filler&gt;<br>
   * byte[8] &lt;SeqNumber&gt;<br>
   * byte[depends on etype] checksum
   */
  protected static final byte[] tokenId = new byte[] {
    (byte) 0x04, (byte) 0x04
  };

  /**
   * Single flag byte written at header offset 2. A constructor replaces it only when given
   * non-null flags, and parseToken overwrites it with the byte read from a token.
   */
  protected byte[] flags = new byte[] { (byte) 0x00 };
  /**
   * Five bytes that fill header offsets 3 to 7; parseToken skips them without checking their
   * values.
   */
  protected static final byte[] filler = new byte[] {
    (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF
  };

  /**
   * Stored as given; buildHeader writes it as four bytes at header offset 8.
   */
  protected int sequenceNumber;

  protected MessageProp messageProp;

  protected EncryptionKey key3;

  /**
   * Each constructor overwrites this default with its argument; callers pass it on to Checksum2
   * through checksum.
   */
  protected boolean confidential = true;

  /**
   * Set by the eight-argument constructor and returned by getChecksum only in state 3.
   */
  protected byte[] checksum = null;

  protected byte[] secondChecksum = null;

  /**
   * One of 1, 2 or 3, as the constructor enforces; 3 is the only state in which the checksum
   * getters return values.
   */
  protected int state;

  private static final String[] messages6;

  static
  {
    // Masked message texts, indexed by the constants passed with each error or log call; the
    // static block unmasks each one into messages6 when the class loads.
    String[] encoded = new String[] {
      "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""
    };
    messages6 = new String[encoded.length];
    for (int i = 0; i < encoded.length; i++) {
      messages6[i] = decode(encoded[i]);
    }
  }

  /**
   * Reverses the character masking applied to the message strings.
   */
  private static String decode(String masked)
  {
    // Each character is XORed with a mask chosen by its position modulo 5, so the five masks
    // repeat in a cycle and applying the same cycle twice restores the input; the result is
    // interned.
    char[] chars = masked.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int mask;
      switch (i % 5)
      {
      case 0:
        mask = 88;
        break;
      case 1:
        mask = 38;
        break;
      case 2:
        mask = 15;
        break;
      case 3:
        mask = 16;
        break;
      default:
        mask = 87;
        break;
      }
      chars[i] = (char) (chars[i] ^ mask);
    }
    return new String(chars).intern();
  }

  /**
   * Builds a byte-array token: etype 17 yields Krb5WrapToken and 18 yields Krb5WrapToken2. Any
   * other etype reaches throwGSSException with code 14 and the etype as argument, and a
   * GSSException from a constructor propagates unchanged.
   */
  static Krb5Token2 create(int state, byte[] data, int offset, int length, MessageProp prop, int seqNumber, boolean confidential, EncryptionKey key, byte[] flags)
    throws GSSException
  {
    int eType = key.getEType();
    try
    {
      switch (eType)
      {
      case 17:
        return new Krb5WrapToken(state, data, offset, length, prop, seqNumber, confidential, key, flags);
      case 18:
        return new Krb5WrapToken2(state, data, offset, length, prop, seqNumber, confidential, key, flags);
      }
    } catch (GSSException e) {
      throw e;
    }
    I18NException.throwGSSException(14, 0, messages6[14], new Integer[] { new Integer(eType) });

    return null;
  }

  /**
   * Stream counterpart of the method above: etype 17 yields Krb5StreamWrapToken and 18 yields
   * InputStreamWrapToken, while other etypes take the same error path with a different message.
   */
  static Krb5Token2 create(int state, InputStream in, MessageProp prop, int seqNumber, boolean confidential, EncryptionKey key, byte[] flags)
    throws GSSException
  {
    int eType = key.getEType();
    try
    {
      switch (eType)
      {
      case 17:
        return new Krb5StreamWrapToken(state, in, prop, seqNumber, confidential, key, flags);
      case 18:
        return new InputStreamWrapToken(state, in, prop, seqNumber, confidential, key, flags);
      }
    } catch (GSSException e) {
      throw e;
    }
    I18NException.throwGSSException(14, 0, messages6[16], new Integer[] { new Integer(eType) });

    return null;
  }

  protected Krb5Token2(int state, MessageProp prop, int seqNumber, boolean confidential, EncryptionKey key, byte[] flags)
    throws GSSException
  {
    // The state check runs before the key and MessageProp checks, so a bad state is reported
    // first.
    if ((state == 1) || (state == 2) || (state == 3))
    {
      this.state = state;
    }
    else
    {
      I18NException.throwGSSException(11, 0, messages6[1], new Integer[] { new Integer(state) });
    }

    try
    {
      if (key == null) {
        I18NException.throwGSSException(11, 0, messages6[2]);
      }
    } catch (GSSException e) {
      throw e;
    }

    try
    {
      if (prop == null)
        I18NException.throwGSSException(14, 0, messages6[3]);
    } catch (GSSException e) {
      throw e;
    }

    this.messageProp = prop;
    this.sequenceNumber = seqNumber;
    this.confidential = confidential;
    this.key3 = key;

    // A null flags argument keeps the default zero flag byte.
    if (flags != null)
      this.flags = flags;
  }

  protected Krb5Token2(int state, MessageProp prop, int seqNumber, boolean confidential, EncryptionKey key, byte[] checksum, byte[] secondChecksum, byte[] flags)
    throws GSSException
  {
    // Runs all the validation of the six-argument constructor before the two checksums are stored.
    this(state, prop, seqNumber, confidential, key, flags);
    this.checksum = checksum;
    this.secondChecksum = secondChecksum;
  }

  protected byte[] buildHeader()
    throws GSSException
  {
    // Tracing i: token id at offsets 0-1, flag byte at 2, filler at 3-7, then four sequence bytes
    // at 8-11, so i ends at 12 and bytes 12-15 keep their zero value.
    byte[] header = new byte[16];
    int i = 0;
    System.arraycopy(tokenId, 0, header, i, tokenId.length);
    i += tokenId.length;
    System.arraycopy(this.flags, 0, header, i, this.flags.length);
    i += this.flags.length;
    System.arraycopy(filler, 0, header, i, filler.length);
    i += filler.length;

    byte[] seqBytes = new byte[4];
    writeIntBigEndian(this.sequenceNumber, seqBytes);

    System.arraycopy(seqBytes, 0, header, i, seqBytes.length);
    i += seqBytes.length;

    return header;
  }

  protected void writeHeader(ByteArrayOutputStream out)
    throws GSSException
  {
    // A null stream goes to throwIllegalArgumentException before any header is built.
    if (out == null) {
      I18NException.throwIllegalArgumentException(messages6[15]);
    }

    byte[] header = buildHeader();

    out.write(header, 0, header.length);
  }

  protected TokenParts parseToken(byte[] token)
    throws Exception
  {
    int i = 0;
    byte[] header = new byte[16];
    // The first 16 bytes are copied as the header, so a token shorter than 16 bytes makes
    // arraycopy throw ArrayIndexOutOfBoundsException.
    System.arraycopy(token, i, header, 0, 16);

    byte[] id = new byte[tokenId.length];
    try
    {
      System.arraycopy(token, i, id, 0, tokenId.length);
      // A token id that differs from tokenId goes to throwGSSException with code 10.
      if (!Arrays.equals(id, tokenId)) {
        I18NException.throwGSSException(10, 0, messages6[12]);
      }
    }
    catch (Exception e) {
      throw e;
    }

    i += tokenId.length;

    byte[] flagBytes = new byte[1];
    System.arraycopy(token, i, flagBytes, 0, 1);
    i++;
    this.flags = flagBytes;
    // Skips the filler without reading it, leaving i at 8.
    i += filler.length;

    byte[] seqBytes = new byte[8];
    // The eight sequence bytes at offsets 8-15 are returned raw, with no conversion to an int.
    System.arraycopy(token, i, seqBytes, 0, 8);
    i += 8;

    int j = 0;

    // Checksum length follows the key's etype: 12 bytes for 17 and 18, and 8 for any other.
    int k = this.key3.getEType();
    if (k == 17) {
      j = 12;
    }
    else if (k == 18) {
      j = 12;
    }
    else {
      j = 8;
    }
    try {
      // With i at 16 and j at 12, a token needs at least 28 bytes; a shorter one goes to
      // throwGSSException with code 11.
      if (i + j > token.length) {
        I18NException.throwGSSException(11, 0, messages6[13]);
      }
    }
    catch (Exception e) {
      throw e;
    }

    byte[] checksumBytes = new byte[j];
    System.arraycopy(token, i, checksumBytes, 0, j);
    i += j;

    // Any bytes after the checksum are left out of the returned parts.
    return new TokenParts(k, header, seqBytes, checksumBytes, this.flags);
  }

  byte[] getChecksum()
    throws GSSException
  {
    // Outside state 3 the call goes to throwGSSException with code 16 and the current state.
    if (this.state == 3) {
      return this.checksum;
    }

    I18NException.throwGSSException(16, 0, messages6[4], new Integer[] { new Integer(this.state) });

    return null;
  }

  int getSequenceNumber()
  {
    return this.sequenceNumber;
  }

  MessageProp getMessageProp()
  {
    return this.messageProp;
  }

  byte[] getSecondChecksum()
    throws GSSException
  {
    // Same state 3 rule as getChecksum, with its own message.
    if (this.state == 3) {
      return this.secondChecksum;
    }

    I18NException.throwGSSException(16, 0, messages6[0], new Integer[] { new Integer(this.state) });

    return null;
  }

  abstract void update(byte[] data, int offset, int length)
    throws GSSException;

  abstract byte[] finish()
    throws GSSException;

  protected byte[] checksum(byte[] header, byte[] data, EncryptionKey key, int keyUsage, boolean confidential)
    throws GSSException
  {
    // Delegates directly to computeChecksum and returns its result unchanged.
    byte[] result = computeChecksum(header, data, key, keyUsage, confidential);

    return result;
  }

  protected byte[] computeChecksum(byte[] header, byte[] data, EncryptionKey key, int keyUsage, boolean confidential)
    throws GSSException
  {
    // Checksum2 computes the value from the header, data, key, confidentiality flag and key usage.
    // When debug level 10 is on, the thread name, both inputs, the result and the key usage are
    // logged after the computation.
    byte[] result = new Checksum2(header, data, key, confidential, keyUsage).compute();
    if (DebugLogger.on(10)) {
      DebugLogger.out(10, messages6[5] + Thread.currentThread().getName() + messages6[6]);
      DebugLogger.out(10, messages6[7]);
      DebugLogger.out(10, header);
      DebugLogger.out(10, messages6[8]);
      DebugLogger.out(10, data);
      DebugLogger.out(10, messages6[11]);
      DebugLogger.out(10, result);
      DebugLogger.out(10, messages6[9] + keyUsage);
    }

    return result;
  }
}
