/*
 * Builds and parses the wrap tokens of the Kerberos GSS mechanism. The factories `createWrapToken`
 * and `readWrapToken` map the QOP of a `MessageProp`, or the encryption type of the key when the
 * QOP is 0, to an `AlgorithmInfo`. They then pick the subclass that matches that algorithm. The
 * subclasses get validated shared state from the constructors here: token type, properties,
 * sequence number, key and algorithm. They also inherit the byte layout: `assemble` writes header,
 * algorithm bytes and trailer, and `parseToken` reads them back along with the checksum that
 * follows.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.Debug;
import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptedData;
import com.ibm.security.krb5.EncryptionKey;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Arrays;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

abstract class GssWrapToken extends Krb5Token {
  /**
   * Prefix of every assembled token; `parseToken` rejects input whose first bytes differ from it.
   */
  protected static final byte[] header = { 1, 1 };
  
  /**
   * Written after the algorithm bytes by `assemble`; `parseToken` skips its length without
   * checking the contents.
   */
  protected static final byte[] trailer = { -1, -1, -1, -1 };

  protected int seqNumber;
  
  protected AlgorithmInfo params;
  
  protected MessageProp messageProp;
  
  protected EncryptionKey encryptionKey;
  
  protected boolean confidential;
  
  /**
   * Only exposed through `getBody` and `getSignature`, which both require token type 3; subclasses
   * fill them through the second constructor.
   */
  protected byte[] body;
  
  protected byte[] signature;
  
  protected int tokenType;
  
  private static Debug debug2 = new Debug();
  
  /**
   * Indexed directly by the error and debug paths below, so the order of the entries must be kept.
   */
  private static final String[] messages2 = {
    decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
    decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
    decode(""), decode(""), decode(""), decode(""), decode(""), decode("")
  };
  
  // Message texts are stored XOR-masked with a repeating five-value key.
  private static String decode(String masked) {
    char[] chars = masked.toCharArray();
    for (int index = 0; index < chars.length; index++) {
      int mask;
      // The mask cycles through five values by position, so index 7 (7 % 5 = 2) uses 10, and index
      // 12 uses 10 as well.
      switch (index % 5) {
        case 0:
          mask = 42;
          break;
        case 1:
          mask = 21;
          break;
        case 2:
          mask = 10;
          break;
        case 3:
          mask = 56;
          break;
        default:
          mask = 89;
          break;
      }
      chars[index] = (char) (chars[index] ^ mask);
    }
    // Interning makes equal decoded texts share one instance.
    return new String(chars).intern();
  }
  
  /**
   * Algorithms 2 and 5 share `Krb5WrapToken` and 4 uses `Rc4WrapToken`; the data, offset and
   * length go to the subclass unchanged.
   */
  static GssWrapToken createWrapToken(int tokenType, byte[] data, int offset, int length, MessageProp prop, int seqNumber, boolean confidential, EncryptionKey key) throws GSSException {
    AlgorithmInfo algorithmInfo = selectAlgorithmFromProp(prop, key);
    GssWrapToken gssWrapToken = null;
    try {
      switch (algorithmInfo.getAlgorithm()) {
        case 2:
        case 5:
          gssWrapToken = new Krb5WrapToken(tokenType, data, offset, length, prop, seqNumber, confidential, key, algorithmInfo);
          return gssWrapToken;
        case 4:
          gssWrapToken = new Rc4WrapToken(tokenType, data, offset, length, prop, seqNumber, confidential, key, algorithmInfo);
          return gssWrapToken;
      } 
      // Reached only when `selectAlgorithm` produced an algorithm other than 2, 4 or 5.
      I18NException.throwGSSException(14, 0, messages2[15], new Integer[] { new Integer(algorithmInfo.getAlgorithm()) });
    } catch (GSSException e) {
      throw e;
    } 
    return gssWrapToken;
  }
  
  /**
   * Mirrors `createWrapToken`, but builds the stream-reading subclasses from `in`, using the same
   * algorithm mapping.
   */
  static GssWrapToken readWrapToken(int tokenType, InputStream in, MessageProp prop, int seqNumber, boolean confidential, EncryptionKey key) throws GSSException {
    AlgorithmInfo algorithmInfo = selectAlgorithmFromProp(prop, key);
    GssWrapToken gssWrapToken = null;
    try {
      switch (algorithmInfo.getAlgorithm()) {
        case 2:
        case 5:
          gssWrapToken = new Krb5WrapStreamToken(tokenType, in, prop, seqNumber, confidential, key, algorithmInfo);
          return gssWrapToken;
        case 4:
          gssWrapToken = new Rc4StreamWrapToken(tokenType, in, prop, seqNumber, confidential, key, algorithmInfo);
          return gssWrapToken;
      } 
      I18NException.throwGSSException(14, 0, messages2[17], new Integer[] { new Integer(algorithmInfo.getAlgorithm()) });
    } catch (GSSException e) {
      throw e;
    } 
    return gssWrapToken;
  }
  
  /**
   * QOP 0 picks the algorithm from the key's eType; any other QOP must itself be 2, 4 or 5 and
   * becomes the algorithm, paired with variant 6, 7 or 8.
   */
  static AlgorithmInfo selectAlgorithm(int qop, EncryptionKey key) throws GSSException {
    AlgorithmInfo algorithmInfo = null;
    try {
      if (qop == 0) {
        // A null key only matters on this branch; a nonzero QOP never reads the key.
        if (key == null)
          I18NException.throwGSSException(11, 0, messages2[11]); 
        int eType = key.getEType();
        // For example, eType 16 yields algorithm 5 with variant 8, an RC4-HMAC type yields (4, 7),
        // and every other type falls back to (2, 6).
        if (eType == 16) {
          algorithmInfo = new AlgorithmInfo(5, 8);
        } else if (EncryptedData.isRc4HMacEncType(eType)) {
          algorithmInfo = new AlgorithmInfo(4, 7);
        } else {
          algorithmInfo = new AlgorithmInfo(2, 6);
        } 
        debug2.out(6, messages2[9] + algorithmInfo + messages2[13] + eType);
      } else {
        int variant;
        if (qop == 5) {
          variant = 8;
        } else if (qop == 2) {
          variant = 6;
        } else if (qop == 4) {
          variant = 7;
        } else {
          I18NException.throwGSSException(14, 0, messages2[10], new Integer[] { new Integer(qop) });
          // The assignment after the throwing call keeps `variant` definitely assigned for the
          // compiler.
          variant = 0;
        } 
        algorithmInfo = new AlgorithmInfo(qop, variant);
        debug2.out(6, messages2[12] + algorithmInfo);
      } 
    } catch (GSSException e) {
      throw e;
    } 
    return algorithmInfo;
  }
  
  /**
   * Rejects a null `MessageProp` before its QOP is read, then delegates to `selectAlgorithm`.
   */
  private static AlgorithmInfo selectAlgorithmFromProp(MessageProp prop, EncryptionKey key) throws GSSException {
    try {
      if (prop == null)
        I18NException.throwGSSException(14, 0, messages2[4]); 
    } catch (GSSException e) {
      throw e;
    } 
    int qop = prop.getQOP();
    return selectAlgorithm(qop, key);
  }
  
  protected GssWrapToken(int tokenType, MessageProp prop, int seqNumber, boolean confidential, EncryptionKey key, AlgorithmInfo algorithmInfo) throws GSSException {
    // These defaults are overwritten at the end once validation passes, so the `confidential`
    // argument always wins.
    this.confidential = true;
    this.body = null;
    this.signature = null;
    // Only token types 1, 2 and 3 are accepted; the getters further require 3.
    if (tokenType == 1 || tokenType == 2 || tokenType == 3) {
      this.tokenType = tokenType;
    } else {
      I18NException.throwGSSException(11, 0, messages2[8], new Integer[] { new Integer(tokenType) });
    } 
    try {
      if (key == null)
        I18NException.throwGSSException(11, 0, messages2[5]); 
    } catch (GSSException e) {
      throw e;
    } 
    try {
      if (prop == null)
        I18NException.throwGSSException(14, 0, messages2[6]); 
    } catch (GSSException e) {
      throw e;
    } 
    try {
      if (algorithmInfo == null)
        I18NException.throwGSSException(14, 0, messages2[7]); 
    } catch (GSSException e) {
      throw e;
    } 
    // Fields are assigned only after all four checks, so a failed check leaves nothing partly set.
    this.messageProp = prop;
    this.params = algorithmInfo;
    this.seqNumber = seqNumber;
    this.confidential = confidential;
    this.encryptionKey = key;
  }
  
  protected GssWrapToken(int tokenType, MessageProp prop, int seqNumber, boolean confidential, EncryptionKey key, byte[] body, byte[] signature, AlgorithmInfo algorithmInfo) throws GSSException {
    // Runs the same validation first; `body` and `signature` are stored as given, without copying.
    this(tokenType, prop, seqNumber, confidential, key, algorithmInfo);
    this.body = body;
    this.signature = signature;
  }
  
  // Header, encoded algorithm bytes, then the fixed trailer.
  protected byte[] assemble() throws GSSException {
    byte[] algorithmBytes = this.params.getAlgorithmBytes();
    // The length is fixed by the parts: 2 header bytes plus the algorithm bytes plus 4 trailer
    // bytes.
    byte[] token = new byte[header.length + algorithmBytes.length + trailer.length];
    System.arraycopy(header, 0, token, 0, header.length);
    System.arraycopy(algorithmBytes, 0, token, header.length, algorithmBytes.length);
    System.arraycopy(trailer, 0, token, header.length + algorithmBytes.length, trailer.length);
    return token;
  }
  
  protected void writeTo(ByteArrayOutputStream out) throws GSSException {
    if (out == null)
      I18NException.throwIllegalArgumentException(messages2[14]); 
    // `assemble` may be overridden by subclasses, so the written bytes follow the subclass layout.
    byte[] bytes = assemble();
    out.write(bytes, 0, bytes.length);
  }
  
  protected Krb5TokenParts parseToken(byte[] token) throws Exception {
    byte[] tokenStart = new byte[8];
    // The first 8 bytes are kept whole as `tokenStart` for the returned parts, separate from the
    // field-by-field reads below.
    System.arraycopy(token, 0, tokenStart, 0, 8);
    int offset = 0;
    byte[] tokenHeader = new byte[header.length];
    try {
      System.arraycopy(token, offset, tokenHeader, 0, header.length);
      if (!Arrays.equals(tokenHeader, header))
        I18NException.throwGSSException(10, 0, messages2[2]); 
    } catch (Exception e) {
      throw e;
    } 
    offset += header.length;
    byte[] algorithmBytes = new byte[2];
    System.arraycopy(token, offset, algorithmBytes, 0, 2);
    offset += 2;
    int algorithm = AlgorithmInfo.parseAlgorithm(algorithmBytes);
    // The trailer position is skipped by offset only, so its bytes are never compared.
    offset += trailer.length;
    byte[] middleBytes = new byte[8];
    System.arraycopy(token, offset, middleBytes, 0, 8);
    offset += 8;
    // With the offset at 16 after the 8 middle bytes, algorithm 5 needs a token of at least 36
    // bytes and the others need at least 24.
    int checksumLength = (algorithm == 5) ? 20 : 8;
    try {
      if (offset + checksumLength > token.length)
        I18NException.throwGSSException(11, 0, messages2[3]); 
    } catch (Exception e) {
      throw e;
    } 
    byte[] checksum = new byte[checksumLength];
    System.arraycopy(token, offset, checksum, 0, checksumLength);
    // Bytes after the checksum are ignored here and are left to the subclasses.
    offset += checksumLength;
    return new Krb5TokenParts(algorithm, tokenStart, middleBytes, checksum);
  }
  
  /**
   * Asking for the body of a token that is not type 3 fails with code 16; the trailing `return
   * null` only satisfies the compiler.
   */
  byte[] getBody() throws GSSException {
    if (this.tokenType == 3)
      return this.body; 
    I18NException.throwGSSException(16, 0, messages2[16], new Integer[] { new Integer(this.tokenType) });
    return null;
  }
  
  int getSeqNumber() {
    return this.seqNumber;
  }
  
  MessageProp getMessageProp() {
    return this.messageProp;
  }
  
  byte[] getSignature() throws GSSException {
    if (this.tokenType == 3)
      return this.signature; 
    I18NException.throwGSSException(16, 0, messages2[1], new Integer[] { new Integer(this.tokenType) });
    return null;
  }
  
  /**
   * Returns the algorithm number from `params`, not the encoded bytes; the -1 is never returned on
   * the error path because the helper throws.
   */
  int getAlgorithm() throws GSSException {
    if (this.tokenType == 3)
      return this.params.getAlgorithm(); 
    I18NException.throwGSSException(16, 0, messages2[0], new Integer[] { new Integer(this.tokenType) });
    return -1;
  }
  
  /**
   * Subclasses apply this to the message bytes given to the factory.
   */
  abstract void processData(byte[] data, int offset, int length) throws GSSException;
  
  abstract byte[] computeChecksum() throws GSSException;
}
