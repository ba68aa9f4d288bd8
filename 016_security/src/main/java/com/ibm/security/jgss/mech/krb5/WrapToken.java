/*
 * Wraps, parses and checks Kerberos wrap tokens, with the inherited protectionLevel deciding which
 * operations are allowed. At level 1, encode builds a token from the stored data: a header, then
 * an encrypted sequence number, then a checksum. At level 2, parse unpacks an incoming token,
 * checks its seal algorithm and decrypts its sequence number. It then returns a new level-3
 * WrapToken holding the token bytes, checksum and header. At level 3, processInput checks a
 * checksum over the supplied data, and getEncoded returns the stored token copy. Each method
 * raises a GSSException when called at the wrong level.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.Debug;
import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;

import java.io.ByteArrayOutputStream;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

class WrapToken extends Krb5WrapToken {

   /**
    * Token bytes being encoded or parsed. After initialize this is either the caller's own array,
    * when the slice covers all of it, or a private copy starting at index 0.
    */
   private byte[] tokenBytes;
   /**
    * Start of the token within tokenBytes; initialize resets it to 0 whenever it copies the slice.
    */
   private int offset;
   private int length;
   /**
    * Second copy of the token bytes, filled only at protection level 3 and returned as is by
    * getEncoded.
    */
   private byte[] payload2;
   private Debug debug = new Debug();
   /**
    * Message texts passed by index to I18NException, filled once by the static block below.
    */
   private static final String[] strings2;

   // Builds the message table by XOR-decoding each entry in turn
   static {
      String[] table = new String[16];
      String[] target = table;
      int slot = 0;
      String encoded = "";
      // step chooses which case of the switch below runs once the current entry is done. Each case
      // stores the entry at slot and sets up the next one; only case 14 leaves the loop.
      int step = -1;

      decode:
      while(true) {
         int current = step;
         char[] chars = encoded.toCharArray();
         int length = chars.length;
         int pos = 0;
         int end = length;
         char[] buffer = chars;
         int state;
         if(length <= 1) {
            state = 0;
         } else {
            state = 1;
         }

         while(true) {
            if(state == 0) {
               char[] work = buffer;
               int at = pos;
               while(true) {
                  char c = work[at];
                  int mask;
                  // The mask repeats every five positions, so the char at position 7 gets the same
                  // mask as the one at position 2.
                  switch(pos % 5) {
                  case 0:
                     mask = 49;
                     break;
                  case 1:
                     mask = 70;
                     break;
                  case 2:
                     mask = 39;
                     break;
                  case 3:
                     mask = 102;
                     break;
                  default:
                     mask = 9;
                     break;
                  }

                  work[at] = (char)(c ^ mask);
                  ++pos;
                  if(end != 0) {
                     break;
                  }

                  work = buffer;
                  at = end;
               }

               state = 1;
               continue;
            }

            // When every char has been processed, the entry is interned and stored in the table.
            if(end <= pos) {
               String value = (new String(buffer)).intern();
               switch(current) {
               case 0:
                  target[slot] = value;
                  target = table;
                  slot = 2;
                  encoded = "";
                  step = 1;
                  continue decode;
               case 1:
                  target[slot] = value;
                  target = table;
                  slot = 3;
                  encoded = "";
                  step = 2;
                  continue decode;
               case 2:
                  target[slot] = value;
                  target = table;
                  slot = 4;
                  encoded = "";
                  step = 3;
                  continue decode;
               case 3:
                  target[slot] = value;
                  target = table;
                  slot = 5;
                  encoded = "";
                  step = 4;
                  continue decode;
               case 4:
                  target[slot] = value;
                  target = table;
                  slot = 6;
                  encoded = "";
                  step = 5;
                  continue decode;
               case 5:
                  target[slot] = value;
                  target = table;
                  slot = 7;
                  encoded = "";
                  step = 6;
                  continue decode;
               case 6:
                  target[slot] = value;
                  target = table;
                  slot = 8;
                  encoded = "";
                  step = 7;
                  continue decode;
               case 7:
                  target[slot] = value;
                  target = table;
                  slot = 9;
                  encoded = "";
                  step = 8;
                  continue decode;
               case 8:
                  target[slot] = value;
                  target = table;
                  slot = 10;
                  encoded = "";
                  step = 9;
                  continue decode;
               case 9:
                  target[slot] = value;
                  target = table;
                  slot = 11;
                  encoded = "";
                  step = 10;
                  continue decode;
               case 10:
                  target[slot] = value;
                  target = table;
                  slot = 12;
                  encoded = "";
                  step = 11;
                  continue decode;
               case 11:
                  target[slot] = value;
                  target = table;
                  slot = 13;
                  encoded = "";
                  step = 12;
                  continue decode;
               case 12:
                  target[slot] = value;
                  target = table;
                  slot = 14;
                  encoded = "";
                  step = 13;
                  continue decode;
               case 13:
                  target[slot] = value;
                  target = table;
                  slot = 15;
                  encoded = "";
                  step = 14;
                  continue decode;
               case 14:
                  target[slot] = value;
                  // The table is assigned to the final field here, once all sixteen slots are
                  // filled.
                  strings2 = table;
                  break decode;
               default:
                  target[slot] = value;
                  target = table;
                  slot = 1;
                  encoded = "";
                  step = 0;
                  continue decode;
               }
            }

            state = 0;
         }
      }
   }

   /**
    * Builds a token around a slice of an existing byte array, as described for initialize.
    */
   protected WrapToken(int level, byte[] buffer, int start, int count, MessageProp prop, int sequenceNumber, boolean confidential, EncryptionKey key, Krb5Context context) throws GSSException {
      super(level, prop, sequenceNumber, confidential, key, context);
      this.initialize(buffer, start, count);
   }

   /**
    * Leaves tokenBytes null; parseToken2 then falls back to the token it was given.
    */
   protected WrapToken(int level, MessageProp prop, int sequenceNumber, boolean confidential, EncryptionKey key, Krb5Context context) throws GSSException {
      super(level, prop, sequenceNumber, confidential, key, context);
   }

   /**
    * Used only by parseToken2 to build the level-3 result, passing on the checksum and header
    * taken from the parsed token.
    */
   private WrapToken(int level, byte[] buffer, int start, int count, MessageProp prop, int sequenceNumber, boolean confidential, EncryptionKey key, byte[] checksumBytes, byte[] headerBytes, Krb5Context context) throws GSSException {
      super(level, prop, sequenceNumber, confidential, key, checksumBytes, headerBytes, context);
      this.initialize(buffer, start, count);
   }

   /**
    * Rejects a null buffer and stores the slice. A slice that is not the whole array is copied so
    * that the token owns its bytes.
    */
   private void initialize(byte[] buffer, int start, int count) throws GSSException {
      try {
         if(buffer == null) {
            I18NException.throwGSSException(11, 0, strings2[12]);
         }
      } catch (GSSException e) {
         throw e;
      }

      this.tokenBytes = buffer;
      this.offset = start;
      this.length = count;
      // Example: a 10-byte buffer with start 2 and count 8 is copied into an 8-byte array with
      // offset 0. Count 9 fails, because only 8 bytes remain after index 2. Start 0 with count 10
      // keeps the caller's array.
      if(start != 0 || buffer.length - start != count) {
         try {
            if(buffer.length - start < count) {
               I18NException.throwGSSException(11, 0, strings2[13], new Integer[]{new Integer(buffer.length), new Integer(start), new Integer(count)});
            }
         } catch (GSSException e) {
            throw e;
         }

         byte[] copy = new byte[count];
         System.arraycopy(buffer, start, copy, 0, count);
         this.tokenBytes = copy;
         this.offset = 0;
      }

      // At level 3 the bytes are duplicated again into payload2. Callers of getEncoded therefore
      // get an array separate from tokenBytes.
      if(this.protectionLevel == 3) {
         this.payload2 = new byte[this.length];
         System.arraycopy(this.tokenBytes, this.offset, this.payload2, 0, this.length);
      }
   }

   @Override
   byte[] encode() throws GSSException {
      try {
         // Encoding is allowed only at level 1; any other level raises error code 16.
         if(this.protectionLevel != 1) {
            I18NException.throwGSSException(16, 0, strings2[7], new Integer[]{new Integer(this.protectionLevel)});
         }
      } catch (GSSException e) {
         throw e;
      }

      try {
         if(this.debug.on(6)) {
            this.debug.out(6, strings2[8] + this.length + strings2[5] + this.offset + strings2[6]);
            this.debug.out(6, this.tokenBytes);
         }

         ByteArrayOutputStream out = new ByteArrayOutputStream();
         byte[] header = this.assembleToken();
         out.write(header);
         int generatorValue = SeqNumberGenerator.next();
         // The checksum covers the assembled header and the data, so it must exist before the
         // sequence number is encrypted with it on the next line.
         byte[] tokenChecksum = (new TokenCipher(header, this.tokenBytes, this.key, generatorValue, true)).computeChecksum();
         // The body order is header, then encrypted sequence number, then checksum; parseToken
         // reads these parts back.
         out.write((new SequenceNumberCipher()).encrypt(this.sequenceNumber, this.confidential, tokenChecksum, this.key));
         out.write(tokenChecksum);
         byte[] body = out.toByteArray();
         // frameToken wraps the assembled body into the final token returned to the caller.
         byte[] token = this.frameToken(body);
         return token;
      } catch (GSSException e) {
         throw e;
      } catch (Exception e) {
         I18NException.throwGSSException(11, 0, strings2[4], new String[]{e.toString()});
         return null;
      }
   }

   @Override
   Krb5TokenSupport parse() throws GSSException {
      try {
         // Parsing is allowed only at level 2.
         if(this.protectionLevel != 2) {
            I18NException.throwGSSException(11, 0, strings2[1], new Integer[]{new Integer(this.protectionLevel)});
         }
      } catch (GSSException e) {
         throw e;
      }

      if(this.debug.on(10)) {
         this.debug.out(10, strings2[3] + this.length + strings2[0] + this.offset + strings2[2]);
         this.debug.out(10, this.tokenBytes);
      }

      // Takes the token bytes out of the stored slice; the shared work is done in parseToken2.
      byte[] token = this.extractToken(this.tokenBytes, this.offset, this.length);
      Krb5TokenSupport result = this.parseToken2(token);
      return result;
   }

   /**
    * Shared by both parse paths. It checks the seal algorithm, decrypts the sequence number using
    * the token's checksum, and wraps the result in a level-3 WrapToken.
    */
   protected Krb5TokenSupport parseToken2(byte[] token) throws GSSException {
      try {
         ParsedToken parsed = this.parseToken(token);
         int algorithm = parsed.getSealAlgorithm();

         try {
            // Only seal algorithms 2 and 5 are accepted; any other value raises error code 14.
            if(algorithm != 2 && algorithm != 5) {
               I18NException.throwGSSException(14, 0, strings2[15], new Integer[]{new Integer(algorithm)});
            }
         } catch (GSSException e) {
            throw e;
         }

         SequenceNumberCipher cipher = new SequenceNumberCipher();
         int sequence = cipher.decrypt(parsed.getEncryptedSequenceNumber(), this.confidential, parsed.getChecksum(), this.key);
         // The result's MessageProp starts with privacy not set.
         MessageProp prop = new MessageProp(false);
         // If no byte array was stored, as in the stream subclass, the parsed token itself becomes
         // the data: this.offset with the token's full length.
         WrapToken result = new WrapToken(3, this.tokenBytes != null ? this.tokenBytes : token, this.offset, this.tokenBytes != null ? this.length : token.length, prop, sequence, this.confidential, this.key, parsed.getChecksum(), parsed.getHeader(), this.createAlgorithm(algorithm, this.key));
         return result;
      } catch (GSSException e) {
         throw e;
      } catch (Exception e) {
         I18NException.throwGSSException(11, 0, strings2[14], new String[]{e.toString()});
         return null;
      }
   }

   @Override
   void processInput(byte[] buffer, int start, int count) throws GSSException {
      try {
         // Verification is allowed only at level 3, the state parseToken2 produces.
         if(this.protectionLevel != 3) {
            I18NException.throwGSSException(16, 0, strings2[10], new Integer[]{new Integer(this.protectionLevel)});
         }
      } catch (GSSException e) {
         throw e;
      }

      // Only the given slice of the caller's buffer is checksummed.
      byte[] data = new byte[count];
      System.arraycopy(buffer, start, data, 0, count);
      int generatorValue = SeqNumberGenerator.next();
      // The recomputed checksum combines the inherited checksum field with the data. It is then
      // compared with the inherited payload field.
      TokenCipher cipher = new TokenCipher(this.checksum, data, this.key, generatorValue, true);
      TokenCipher computed = cipher.compute();

      try {
         // A mismatch raises error code 6.
         if(!computed.verify(this.payload)) {
            I18NException.throwGSSException(6, 0, strings2[9]);
         }

      } catch (GSSException e) {
         throw e;
      }
   }

   @Override
   byte[] getEncoded() throws GSSException {
      byte[] result;
      try {
         // The copy exists only at level 3; any other level raises error code 16.
         if(this.protectionLevel != 3) {
            I18NException.throwGSSException(16, 0, strings2[11], new Integer[]{new Integer(this.protectionLevel)});
            return null;
         }

         result = this.payload2;
      } catch (GSSException e) {
         throw e;
      }

      return result;
   }
}
