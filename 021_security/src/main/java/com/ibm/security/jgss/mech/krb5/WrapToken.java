/*
 * Shared base for wrap tokens: it validates and stores the per-token settings, picks a sign and
 * seal algorithm pair from the message QOP or the key's encryption type, and builds or parses the
 * fixed token layout. The create and createFromStream factories run paramsFromProp, which calls
 * selectParams, and then choose a subclass by the resulting algorithm id, one family for byte
 * arrays and one for streams. Subclasses call encodeHeader or writeHeader when producing a token
 * and parseToken when reading one. Both paths rely on params and prop, which only the validating
 * constructor fills in; the no-argument constructor leaves them null.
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

abstract class WrapToken extends Krb5Token {

   /**
    * Two-byte identifier that encodeHeader writes first and that parseToken requires byte for
    * byte.
    */
   protected static final byte[] TOKEN_ID = { 0x02, 0x01 };
   /**
    * Two padding bytes that close the 8-byte header; parseToken skips over them without checking
    * their value.
    */
   protected static final byte[] FILLER = { (byte) 0xFF, (byte) 0xFF };
   /**
    * Written into the seal slot of the header, in place of the seal algorithm bytes, when the
    * message is not private.
    */
   protected static final byte[] EMPTY_CHECKSUM = { (byte) 0xFF,
      (byte) 0xFF };

   protected int sequenceNumber;
   /**
    * After the validating constructor this holds 1, 2 or 3; the no-argument constructor leaves it
    * at 0.
    */
   protected int mode;
   protected AlgorithmInfo params;
   protected MessageProp prop;
   protected byte[] buffer;

   /**
    * Copied from the enableSequenceNumberChecking argument; it stays true when the no-argument
    * constructor is used.
    */
   protected boolean enableFlag;

   protected EncryptionKey encryptionKey;

   private static Debug debug = new Debug();

   /**
    * Message and debug texts built by the static block; the code refers to indexes 0 through 21,
    * which matches its 22 entries.
    */
   private static final String[] messages;

   // Initialization code
   protected WrapToken(int mode, MessageProp prop, int seqNumber,
      boolean enableSequenceNumberChecking, EncryptionKey key,
      AlgorithmInfo params) throws GSSException {
      sequenceNumber = 0;
      this.params = null;
      this.prop = null;
      enableFlag = true;
      encryptionKey = null;
      buffer = null;
      // The checks run in the order mode, prop, params, key, and no argument is stored until all
      // of them pass. Because of this order, a bad mode is reported before a missing prop or key.
      if (mode == 1 || mode == 2 || mode == 3) {
         this.mode = mode;
      } else {
         int err = 11;
         I18NException.throwGSSException(err, 0, messages[2],
            new Integer[] { new Integer(mode) });
      }
      if (prop == null) {
         int err = 14;
         I18NException.throwGSSException(err, 0, messages[1]);
      }
      if (params == null) {
         int err = 14;
         I18NException.throwGSSException(err, 0, messages[0]);
      }
      if (key == null) {
         int err = 11;
         I18NException.throwGSSException(err, 0, messages[3]);
      }
      this.prop = prop;
      this.params = params;
      sequenceNumber = seqNumber;
      enableFlag = enableSequenceNumberChecking;
      encryptionKey = key;
   }

   /**
    * Performs no validation and leaves prop, params and key null, so a subclass must set them
    * before encodeHeader or anything else that reads them is called.
    */
   protected WrapToken() {
      sequenceNumber = 0;
      params = null;
      prop = null;
      enableFlag = true;
      encryptionKey = null;
      buffer = null;
   }

   // Factory method
   // Generates the desired WrapToken implementations
   static WrapToken create(int mode, byte[] data, int pos, int len,
      MessageProp prop, int seqNumber, boolean enableSequenceNumberChecking,
      EncryptionKey key) throws GSSException {
      // The QOP in prop decides the algorithm pair. Ids 6, 8 and 9 share the byte-array
      // implementation, id 7 gets its own class, and any other id is rejected with its value in
      // the message.
      AlgorithmInfo params = paramsFromProp(prop, key);
      switch (params.getId()) {
         case 6:
         case 8:
         case 9: {
            return new ByteArrayWrapToken(mode, data, pos, len, prop,
               seqNumber, enableSequenceNumberChecking, key, params);
         }
         case 7: {
            return new KrbWrapToken3(mode, data, pos, len, prop, seqNumber,
               enableSequenceNumberChecking, key, params);
         }
         default: {
            int err = 14;
            I18NException.throwGSSException(err, 0, messages[18],
               new Integer[] { new Integer(params.getId()) });
         }
      }
      // Java requires a return after the switch, because the throwing helper is an ordinary method
      // call.
      return null;
   }

   // Factory method
   // Generates the desired WrapToken implementations
   static WrapToken createFromStream(int mode, InputStream data,
      MessageProp prop, int seqNumber, boolean enableSequenceNumberChecking,
      EncryptionKey key) throws GSSException {
      // Dispatches the same way as create, but the chosen classes keep the stream and read the
      // token from it instead of taking an array range.
      AlgorithmInfo params = paramsFromProp(prop, key);
      switch (params.getId()) {
         case 6:
         case 8:
         case 9: {
            return new InputStreamWrapToken(mode, data, prop, seqNumber,
               enableSequenceNumberChecking, key, params);
         }
         case 7: {
            return new KrbWrapTokenStream2(mode, data, prop, seqNumber,
               enableSequenceNumberChecking, key, params);
         }
         default: {
            int err = 14;
            I18NException.throwGSSException(err, 0, messages[20],
               new Integer[] { new Integer(params.getId()) });
         }
      }
      return null;
   }

   // Determine the algorithm parameters for the given QOP and key.
   // A QOP of 0 picks the parameters from the key's encryption type.
   static AlgorithmInfo selectParams(int signAlgId, EncryptionKey key)
      throws GSSException {
      AlgorithmInfo params;
      int sealAlgId = 0;
      // A QOP of 0 derives both ids from the key's encryption type. Etype 16 gives seal 5 and sign
      // 8, an RC4-HMAC etype gives 4 and 7, and any other etype gives 2 and 6.
      if (signAlgId == 0) {
         if (key == null) {
            int err = 11;
            I18NException.throwGSSException(err, 0, messages[4]);
         }
         int keyType = key.getEType();
         if (keyType == 16) {
            params = new AlgorithmInfo(5, 8);
         } else if (EncryptedData.isRc4HMacEncType(keyType)) {
            params = new AlgorithmInfo(4, 7);
         } else {
            params = new AlgorithmInfo(2, 6);
         }
         debug.out(6, messages[8] + params + messages[5] +
            keyType);
      } else {
         // A non-zero QOP is used as the sign id and paired with a seal id. For example, QOP 9
         // with an etype 16 key yields AlgorithmInfo(5, 9), while an unlisted QOP such as 3 is
         // rejected.
         if (signAlgId == 8) {
            sealAlgId = 5;
         } else if (signAlgId == 6) {
            sealAlgId = 2;
         } else if (signAlgId == 7) {
            sealAlgId = 4;
         } else if (signAlgId == 9) {
            int keyType = key.getEType();
            if (keyType == 16) {
               sealAlgId = 5;
            } else if (EncryptedData.isRc4HMacEncType(keyType)) {
               sealAlgId = 4;
            } else {
               sealAlgId = 2;
            }
         } else {
            int err = 14;
            I18NException.throwGSSException(err, 0, messages[6],
               new Integer[] { new Integer(signAlgId) });
         }
         params = new AlgorithmInfo(sealAlgId, signAlgId);
         debug.out(6, messages[7] + params);
      }
      return params;
   }

   private static AlgorithmInfo paramsFromProp(MessageProp prop,
      EncryptionKey key) throws GSSException {
      AlgorithmInfo params;
      if (prop == null) {
         int err = 14;
         I18NException.throwGSSException(err, 0, messages[17]);
      }
      // The QOP is passed through unchanged, so the key's encryption type only matters when the
      // QOP is 0 or 9.
      int qop = prop.getQOP();
      params = selectParams(qop, key);
      return params;
   }

   // Write the header used for both seal and signature
   protected byte[] encodeHeader() throws GSSException {
      // The header is always 8 bytes long
      byte[] header = new byte[TOKEN_ID.length + 1 + 1 + 1 + 1 + FILLER.length];
      // The size is 2 + 1 + 1 + 1 + 1 + 2 = 8, so this check can only fail if TOKEN_ID or FILLER
      // change length.
      if (header.length != 8) {
         int err = 11;
         I18NException.throwGSSException(err, 0, messages[21], new Integer[] {
            new Integer(header.length), new Integer(8) });
      }
      int pos = 0;
      System.arraycopy(TOKEN_ID, 0, header, pos, TOKEN_ID.length);
      pos += TOKEN_ID.length;
      // The sign bytes start at offset 2 and the seal bytes follow them, with each offset advanced
      // by the length of the array AlgorithmInfo returns.
      byte[] signArray = params.getSignBytes();
      System.arraycopy(signArray, 0, header, pos, signArray.length);
      pos += signArray.length;
      byte[] sealArray;
      // With privacy the header names the seal algorithm; without it, the slot holds the two 0xFF
      // bytes of EMPTY_CHECKSUM.
      if (prop.getPrivacy()) {
         sealArray = params.getSealBytes();
      } else {
         sealArray = EMPTY_CHECKSUM;
      }
      System.arraycopy(sealArray, 0, header, pos, sealArray.length);
      pos += sealArray.length;
      System.arraycopy(FILLER, 0, header, pos, FILLER.length);
      return header;
   }

   protected void writeHeader(ByteArrayOutputStream os) throws GSSException {
      // A null stream is rejected before encodeHeader runs, so no header is built for it.
      if (os == null) {
         I18NException.throwIllegalArgumentException(messages[19]);
      }
      byte[] header = encodeHeader();
      os.write(header, 0, header.length);
   }

   // Parse a token into its fields - for GSSContext.unwrap()
   //
   // The token consists of:
   // 1. token identifier - 2 bytes (Wrap == [0x02 0x01])
   // 2. sign alg - 2 bytes
   // 3. seal alg - 2 bytes
   // 4. filler - 2 bytes, skipped
   // 5. sequence number - 8 bytes
   // 6. checksum - 8 or 20 bytes
   // 7. data - remaining bytes
   //
   protected KrbParsedToken parseToken(byte[] buf) throws Exception {
      // A null buffer fails with a message, while a buffer too short for the 16 fixed bytes fails
      // with a plain defective-token exception.
      if (buf == null) {
         int err = 10;
         I18NException.throwGSSException(err, 0, messages[16]);
      }
      // Header and sequence number together take 16 bytes
      if (buf.length < 16) {
         throw new GSSException(GSSException.DEFECTIVE_TOKEN);
      }
      // Keep a copy of the 8 byte header
      int skipSize = 8;
      // The first 8 bytes are kept whole, filler included, and are handed to KrbParsedToken
      // separately from the decoded fields.
      byte[] header = new byte[skipSize];
      System.arraycopy(buf, 0, header, 0, skipSize);
      // Pull out the 2 byte token identifier
      int pos = 0;
      byte[] tokenId = new byte[TOKEN_ID.length];
      int tokIdSize = TOKEN_ID.length;
      System.arraycopy(buf, pos, tokenId, 0, tokIdSize);
      debug.out(10, messages[10]);
      debug.out(10, tokenId);
      // Any identifier other than 0x02 0x01 is rejected, and the message shows both bytes as
      // signed decimal strings joined together.
      if (!Arrays.equals(tokenId, TOKEN_ID)) {
         int err = 10;
         I18NException.throwGSSException(err, 0, messages[13], new String[] {
            Byte.toString(tokenId[0]) + Byte.toString(tokenId[1]) });
      }
      pos += tokIdSize;
      // Pull out the 2 byte sign algorithm
      byte[] signAlgArray = new byte[2];
      int signAlgSize = 2;
      System.arraycopy(buf, pos, signAlgArray, 0, signAlgSize);
      // AlgorithmInfo decodes each algorithm from its two-byte slot; the values are not compared
      // with this token's own params.
      int sgnAlg = AlgorithmInfo.readSignAlg(signAlgArray);
      debug.out(10, messages[14] + sgnAlg);
      pos += signAlgSize;
      // Pull out the 2 byte seal algorithm
      byte[] sealAlgArray = new byte[2];
      int sealAlgSize = 2;
      System.arraycopy(buf, pos, sealAlgArray, 0, sealAlgSize);
      int sealAlg = AlgorithmInfo.readSealAlg(sealAlgArray);
      debug.out(10, messages[11] + sealAlg);
      pos += sealAlgSize;
      // Skip past the 2 filler bytes
      pos += FILLER.length;
      // Pull out the 8 byte sequence number
      int seqSize = 8;
      byte[] seqArray = new byte[seqSize];
      System.arraycopy(buf, pos, seqArray, 0, seqSize);
      debug.out(10, messages[12]);
      debug.out(10, seqArray);
      pos += seqSize;
      // Pull out the checksum
      int sumSize;
      // The checksum is 20 bytes when the seal value is 8, or when it is 9 and the sign value is
      // 5; otherwise it is 8 bytes.
      if (sealAlg == 8) {
         sumSize = 20;
      } else {
         if (sealAlg == 9) {
            if (sgnAlg == 5) {
               sumSize = 20;
            } else {
               sumSize = 8;
            }
         } else {
            sumSize = 8;
         }
      }
      // Example: a 40-byte token with an 8-byte checksum reaches here at pos 16 and passes, pos
      // moves to 24, and 16 data bytes remain. A 20-byte token has only 4 bytes left here, so it
      // fails.
      if (buf.length - pos < sumSize) {
         throw new GSSException(GSSException.DEFECTIVE_TOKEN);
      }
      byte[] checkSum = new byte[sumSize];
      System.arraycopy(buf, pos, checkSum, 0, sumSize);
      debug.out(10, messages[9]);
      debug.out(10, checkSum);
      pos += sumSize;
      // Pull out remaining bytes as data
      byte[] theRest = new byte[buf.length - pos];
      System.arraycopy(buf, pos, theRest, 0, buf.length - pos);
      debug.out(10, messages[15]);
      debug.out(10, theRest);
      return new KrbParsedToken(sgnAlg, sealAlg, header, seqArray, checkSum,
         theRest);
   }

   /**
    * Returns the value given at construction, or 0 after the no-argument constructor; parseToken
    * never updates it.
    */
   int getSequenceNumber() {
      return sequenceNumber;
   }

   /**
    * Returns the checksum embedded in the <code>WrapToken</code>.
    *
    * @return A <code>byte</code> array containing the checksum embedded in the
    * <code>WrapToken</code>.
    * @exception GSSException
    */
   abstract byte[] getChecksum() throws GSSException;

   // Decodes the message table
   static {
      String[] encoded = { "", "", "", "", "", "", "", "", "", "", "", "",
         "", "", "", "", "", "", "", "", "", "" };
      messages = new String[encoded.length];
      for (int n = 0; n < encoded.length; n++) {
         char[] data = encoded[n].toCharArray();
         // Each character is XORed with one of five constants chosen by its index modulo 5, and
         // the decoded string is interned.
         for (int i = 0; i < data.length; i++) {
            switch (i % 5) {
               case 0:
                  data[i] = (char) (data[i] ^ (char) 122);
                  break;
               case 1:
                  data[i] = (char) (data[i] ^ (char) 6);
                  break;
               case 2:
                  data[i] = (char) (data[i] ^ (char) 56);
                  break;
               case 3:
                  data[i] = (char) (data[i] ^ (char) 21);
                  break;
               default:
                  data[i] = (char) (data[i] ^ (char) 64);
                  break;
            }
         }
         messages[n] = (new String(data)).intern();
      }
   }
}
