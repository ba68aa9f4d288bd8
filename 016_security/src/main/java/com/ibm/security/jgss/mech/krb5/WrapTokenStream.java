/*
 * Parses wrap tokens read from an InputStream instead of a byte array. The constructor keeps the
 * stream and leaves the inherited token bytes null. At level 2, parse reads one token from the
 * stream and hands it to the inherited parseToken2. Because no byte array was stored, parseToken2
 * builds the level-3 result from the bytes just read.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;

import java.io.InputStream;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

class WrapTokenStream extends WrapToken {

   /**
    * Source of the token, required to be non-null by the constructor and read once per call to
    * parse.
    */
   private InputStream stream;
   private static final String[] strings3;

   // Builds the message table by XOR-decoding each entry in turn
   static {
      // Same decoding loop as in WrapToken, with its own five-position mask cycle, filling two
      // entries.
      String[] table = new String[2];
      String[] target = table;
      int slot = 0;
      String encoded = "";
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
                  switch(pos % 5) {
                  case 0:
                     mask = 71;
                     break;
                  case 1:
                     mask = 118;
                     break;
                  case 2:
                     mask = 72;
                     break;
                  case 3:
                     mask = 26;
                     break;
                  default:
                     mask = 51;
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

            if(end <= pos) {
               String value = (new String(buffer)).intern();
               switch(current) {
               case 0:
                  target[slot] = value;
                  strings3 = table;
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
    * Uses the superclass constructor without data, so tokenBytes stays null until parsing supplies
    * the token.
    */
   protected WrapTokenStream(int level, InputStream stream, MessageProp prop, int sequenceNumber, boolean confidential, EncryptionKey key, Krb5Context context) throws GSSException {
      super(level, prop, sequenceNumber, confidential, key, context);
      if(stream != null) {
         this.stream = stream;
      } else {
         // A null stream is rejected with error code 11.
         I18NException.throwGSSException(11, 0, strings3[0]);
      }
   }

   @Override
   Krb5TokenSupport parse() throws GSSException {
      try {
         // As in WrapToken, parsing is allowed only at level 2.
         if(this.protectionLevel != 2) {
            I18NException.throwGSSException(11, 0, strings3[1], new Integer[]{new Integer(this.protectionLevel)});
         }
      } catch (GSSException e) {
         throw e;
      }

      // readToken takes the next token off the stream. The stored offset is still 0, so
      // parseToken2 treats the whole token as the data.
      byte[] token = this.readToken(this.stream);
      Krb5TokenSupport result = this.parseToken2(token);
      return result;
   }
}
