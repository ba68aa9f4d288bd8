/*
 * Builds, parses and checks Kerberos wrap tokens whose role is set by tokenType. Type 1 serialises
 * to a header followed by a checksum. Type 2 is parsed into a new type-3 token by getCounterpart.
 * Type 3 verifies unwrapped data against its signature and returns its payload. The array
 * constructors pass through initFields, which may copy the caller's bytes. Header, sequence number
 * and checksum work is delegated to inherited helpers that share the key2, confidential and
 * contextData state.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

/**
 * Encapsulates a Kerberos wrap token
 */
class KrbWrapToken2 
  extends Krb5WrapToken2 {

  /**
   * Either the caller's array itself or a private copy of just the token region, in which case
   * offset is reset to 0.
   */
  private byte[] token;
  private int offset;
  private int length;

  private byte[] payload;

  /**
   * Builds a token from bytes already in hand; initFields checks them and may copy them.
   */
  protected KrbWrapToken2(int tokenType, byte[] tokenBytes, int tokenOffset, int tokenLength, MessageProp msgProp, int seqNumber, boolean isConfidential, EncryptionKey key, byte[] contextData) throws GSSException
  {
    super(tokenType, msgProp, seqNumber, isConfidential, key, contextData);
    initFields(tokenBytes, tokenOffset, tokenLength, contextData);
  }

  /**
   * Leaves token, offset and length at null, 0 and 0, so parseToken falls back to the bytes it is
   * given.
   */
  protected KrbWrapToken2(int tokenType, MessageProp msgProp, int seqNumber, boolean isConfidential, EncryptionKey key, byte[] contextData) throws GSSException
  {
    super(tokenType, msgProp, seqNumber, isConfidential, key, contextData);
  }

  /**
   * Used by parseToken to build the type-3 token from the header, checksum and context data it
   * extracted.
   */
  private KrbWrapToken2(int tokenType, byte[] tokenBytes, int tokenOffset, int tokenLength, MessageProp msgProp, int seqNumber, boolean isConfidential, EncryptionKey key, byte[] header, byte[] checksum, byte[] contextData) throws GSSException
  {
    super(tokenType, msgProp, seqNumber, isConfidential, key, header, checksum, contextData);

    initFields(tokenBytes, tokenOffset, tokenLength, contextData);
  }

  private void initFields(byte[] tokenBytes, int tokenOffset, int tokenLength, byte[] contextData) throws GSSException
  {
    if (tokenBytes == null) {
      I18NException.throwGSSException(11, 0, MESSAGES[0]);
    }

    this.token = tokenBytes;
    this.offset = tokenOffset;
    this.length = tokenLength;

    // keep a private copy unless the whole array is exactly the token
    if ((tokenOffset != 0) || (tokenBytes.length - tokenOffset != tokenLength)) {
      // With a 10-byte array, offset 2 and length 9, only 8 bytes remain, so this throws before
      // the copy could read past the end.
      if (tokenBytes.length - tokenOffset < tokenLength) {
        I18NException.throwGSSException(11, 0, MESSAGES[1], new Integer[] { new Integer(tokenBytes.length), new Integer(tokenOffset), new Integer(tokenLength) });
      }
      byte[] copy = new byte[tokenLength];
      System.arraycopy(tokenBytes, tokenOffset, copy, 0, tokenLength);
      this.token = copy;
      this.offset = 0;
    }

    // A null argument keeps the context data the superclass constructor already stored.
    if (contextData != null) {
      this.contextData = contextData;
    }

    // For type 3 the payload is a separate copy of the token region, and encodeToken hands it out.
    if (this.tokenType == 3) {
      this.payload = new byte[this.length];
      System.arraycopy(this.token, this.offset, this.payload, 0, this.length);
    }
  }

  @Override
  byte[] toBytes()
    throws GSSException
  {
    if (this.tokenType != 1) {
      I18NException.throwGSSException(16, 0, MESSAGES[17], new Integer[] { new Integer(this.tokenType) });
    }

    try {
      if (debug.on(6)) {
        debug.out(6, MESSAGES[18] + this.length + MESSAGES[19] + this.offset + MESSAGES[16]);

        debug.out(6, this.token);
      }

      // The output is the header followed by the checksum computed over the header and the token
      // bytes with key2.
      ByteArrayOutputStream sst = new ByteArrayOutputStream();
      byte[] header = buildHeader();
      sst.write(header);
      // The usage number passed to checksum is 25 when confidential and 23 otherwise.
      int i = this.confidential ? 25 : 23;
      sst.write(checksum(header, this.token, this.key2, i, true));
      return sst.toByteArray();
    }
    catch (GSSException gssE) {
      throw gssE;
    }
    catch (Exception e) {
      I18NException.throwGSSException(11, 0, MESSAGES[15], new String[] { e.toString() });
    }

    return null;
  }

  @Override
  Krb5Token getCounterpart()
    throws GSSException
  {
    if (this.tokenType != 2) {
      I18NException.throwGSSException(11, 0, MESSAGES[3], new Integer[] { new Integer(this.tokenType) });
    }

    if (debug.on(10)) {
      debug.out(10, MESSAGES[2]);

      debug.out(10, this.token);
    }

    // Parses this token's own bytes into a new type-3 token.
    return parseToken(this.token);
  }

  protected Krb5Token parseToken(byte[] tokenBytes)
    throws GSSException
  {
    try
    {
      KrbDecodedToken krbToken = parseHeader(tokenBytes);

      // The sequence number is recovered from the encrypted header field using the confidentiality
      // flag and key2.
      int seqNum = new SeqNumberCipher().decodeSeqNumber(krbToken.getEncryptedSeqNumber(), this.confidential, this.key2);

      MessageProp mProp = new MessageProp(false);

      // A token built from an array reuses its bytes, offset and length. A token built without
      // bytes has a null token and offset 0, so the given array is used whole.
      return new KrbWrapToken2(3, this.token != null ? this.token : tokenBytes, this.offset, this.token != null ? this.length : tokenBytes.length, mProp, seqNum, this.confidential, this.key2, krbToken.getHeader(), krbToken.getChecksum(), krbToken.getContextData());
    }
    catch (GSSException gssE)
    {
      throw gssE;
    } catch (Exception e) {
      I18NException.throwGSSException(11, 0, MESSAGES[14], new String[] { e.toString() });
    }

    return null;
  }

  @Override
  void unwrapData(byte[] data, int dataOffset, int dataLength)
    throws GSSException
  {
    if (this.tokenType != 3) {
      I18NException.throwGSSException(16, 0, MESSAGES[10], new Integer[] { new Integer(this.tokenType) });
    }

    // Only the given region is copied, so the checksum covers exactly dataLength bytes.
    byte[] dataBytes = new byte[dataLength];
    System.arraycopy(data, dataOffset, dataBytes, 0, dataLength);
    // The usage numbers are the reverse of those in toBytes: 23 when confidential and 25
    // otherwise.
    int i = this.confidential ? 23 : 25;

    byte[] checksum = checksum(this.sealedData, dataBytes, this.key2, i, true);

    if (debug.on(10)) {
      debug.out(10, MESSAGES[12] + Thread.currentThread().getName() + MESSAGES[5]);

      debug.out(10, MESSAGES[6]);

      debug.out(10, checksum);

      debug.out(10, MESSAGES[13]);

      debug.out(10, dataBytes);

      debug.out(10, MESSAGES[9]);

      debug.out(10, MESSAGES[7] + i);
    }

    // The checksum recomputed over sealedData and the data must match the received signature byte
    // for byte, or the unwrap fails.
    if (!MessageDigest.isEqual(checksum, this.signature)) {
      if (debug.on(10)) {
        debug.out(10, MESSAGES[11]);

        debug.out(10, this.signature);

        debug.out(10, checksum);
      }

      I18NException.throwGSSException(6, 0, MESSAGES[8]);
    }
  }

  @Override
  byte[] encodeToken()
    throws GSSException
  {
    if (this.tokenType == 3) {
      // Returns the payload array itself, not a copy, so callers share it with this token.
      return this.payload;
    }

    I18NException.throwGSSException(16, 0, MESSAGES[4], new Integer[] { new Integer(this.tokenType) });

    return null;
  }
/**
 * Messages are indexed by position in the calls above and filled once by the static initializer.
 */
private static final String[] MESSAGES;

  static {
    String[] strings = new String[] {
      "", "", "", "", "", "", "", "", "", "",
      "", "", "", "", "", "", "", "", "", ""
    };
    for (int n = 0; n < strings.length; n++) {
      char[] chars = strings[n].toCharArray();
      int i = 0;
      // each character is XORed with a mask chosen by its position
      do {
        int mask;
        switch (i % 5) {
          case 0:
            mask = 28;
            break;
          case 1:
            mask = 121;
            break;
          case 2:
            mask = 57;
            break;
          case 3:
            mask = 67;
            break;
          default:
            mask = 11;
            break;
        }
        chars[i] = (char) (chars[i] ^ mask);
        i++;
      } while (i < chars.length);
      strings[n] = new String(chars).intern();
    }
    MESSAGES = strings;
  }
}
