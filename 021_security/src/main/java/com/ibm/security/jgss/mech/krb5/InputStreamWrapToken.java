/*
 * Wraps tokens whose input arrives as an InputStream rather than a byte array. Construction hands
 * the token settings to ByteArrayWrapToken without data and keeps the stream. Later, unwrap reads
 * the mechanism token from that stream and decodes it with the inherited readMechToken and
 * decodeToken, and it only proceeds when the token was built in mode 2.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;

import java.io.InputStream;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

class InputStreamWrapToken extends ByteArrayWrapToken {

   /**
    * Source of the token bytes; the constructor only stores it and unwrap is the sole reader shown
    * here.
    */
   private InputStream stream;

   /**
    * Message texts built by the static block; entry 0 reports a null stream and entry 1 reports a
    * wrong mode.
    */
   private static final String[] messages;

   protected InputStreamWrapToken(int mode, InputStream data, MessageProp prop,
      int seqNumber, boolean enableSequenceNumberChecking, EncryptionKey key,
      AlgorithmInfo params) throws GSSException {
      // The superclass constructor validates mode, prop, params and key before the stream itself
      // is checked here.
      super(mode, prop, seqNumber, enableSequenceNumberChecking, key, params);
      if (data != null) {
         stream = data;
      } else {
         int err = 11;
         I18NException.throwGSSException(err, 0, messages[0]);
      }
   }

   @Override
   Krb5Token unwrap() throws GSSException {
      // Only mode 2 may unwrap from a stream
      if (mode != 2) {
         int err = 11;
         I18NException.throwGSSException(err, 0, messages[1],
            new Integer[] { new Integer(mode) });
      }
      byte[] mechToken = readMechToken(stream);
      return decodeToken(mechToken);
   }

   // Decodes the message table
   static {
      String[] encoded = { "", "" };
      messages = new String[encoded.length];
      for (int n = 0; n < encoded.length; n++) {
         char[] data = encoded[n].toCharArray();
         // Each character is XORed with one of five constants chosen by its index modulo 5, so
         // index 7 uses the case 2 constant; the result is then interned.
         for (int i = 0; i < data.length; i++) {
            switch (i % 5) {
               case 0:
                  data[i] = (char) (data[i] ^ (char) 95);
                  break;
               case 1:
                  data[i] = (char) (data[i] ^ (char) 86);
                  break;
               case 2:
                  data[i] = (char) (data[i] ^ (char) 8);
                  break;
               case 3:
                  data[i] = (char) (data[i] ^ (char) 75);
                  break;
               default:
                  data[i] = (char) (data[i] ^ (char) 42);
                  break;
            }
         }
         messages[n] = (new String(data)).intern();
      }
   }
}
