/*
 * Computes an HMAC over a MessageDigest taken from one of two providers, using the keyed
 * inner/outer hash construction with a 64-byte block. engineInit turns the key into an inner pad
 * and an outer pad. The update methods feed the inner pad once, before the first data, and then
 * the message into one shared digest. engineDoFinal closes the inner hash and hashes the outer pad
 * followed by that result. The innerPending flag links these steps, and the pads are all zeros
 * until engineInit has run.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Security;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.MacSpi;
import javax.crypto.SecretKey;

/**
 * This class implements the HMAC with MD5 algorithm.
 */
public final class HmacMD5 extends MacSpi implements Cloneable {

   private MessageDigest digest;
   private byte[] innerPad;
   private byte[] outerPad;
   /**
    * True while the inner pad has not yet gone into the digest for the current message;
    * engineReset and engineDoFinal set it back so each message starts with the pad exactly once.
    */
   private boolean innerPending = true;
   private static final int digestLength = 16;
   private static final int blockLength = 64;

   private static Debug debug = null;
   private static String debugName;

   /**
    * Filled once in the static block, and each index is used at a fixed place, for example 5 for
    * constructor tracing and 2 and 3 for the key error messages.
    */
   private static final String strings[];

   static {
      String s[] = new String[13];
      s[0] = decodeString(toXorChars(""));
      s[1] = decodeString(toXorChars(""));
      s[2] = decodeString(toXorChars(""));
      s[3] = decodeString(toXorChars(""));
      s[4] = decodeString(toXorChars(""));
      s[5] = decodeString(toXorChars(""));
      s[6] = decodeString(toXorChars(""));
      s[7] = decodeString(toXorChars(""));
      s[8] = decodeString(toXorChars(""));
      s[9] = decodeString(toXorChars(""));
      s[10] = decodeString(toXorChars(""));
      s[11] = decodeString(toXorChars(""));
      s[12] = decodeString(toXorChars(""));
      strings = s;

      // Tracing is on only when Debug.getInstance returns non-null, and every debug call below
      // checks for that.
      debug = Debug.getInstance(decodeString(toXorChars("")));
      debugName = decodeString(toXorChars(""));
   }

   public HmacMD5() throws NoSuchAlgorithmException {
      if (debug != null) {
         debug.entry(16384L, debugName, strings[5]);
      }

      try {
         // The provider named by strings[7] is used when it is registered, with strings[6] as the
         // fallback; the algorithm name strings[8] is the same either way.
         if (Security.getProvider(strings[7]) == null)
            digest = MessageDigest.getInstance(strings[8], 
                                        strings[6]);
         else
            digest = MessageDigest.getInstance(strings[8],
                                        strings[7]);
      }
      catch(NoSuchAlgorithmException e) {
         // Lookup failures are traced and rethrown as RuntimeException carrying only the message,
         // so callers get the unchecked type.
         if (debug != null) {
            debug.exception(16384L, debugName, strings[5], e);
         }
         throw new RuntimeException(e.getMessage());
      }
      catch(NoSuchProviderException e) {
         if (debug != null) {
            debug.exception(16384L, debugName, strings[5], e);
         }
         throw new RuntimeException(e.getMessage());
      }

	innerPad = new byte[blockLength];
      outerPad = new byte[blockLength];
	IBMJCECCA.initialize();

      if (debug != null) {
         debug.exit(16384L, debugName, strings[5]);
      }
   }


   @Override
   protected int engineGetMacLength() {
      if (debug != null) {
         debug.entry(16384L, debugName, strings[1]);
         debug.exit(16384L, debugName, strings[1], 
                                            digest.getDigestLength());
      }

      // Reports the underlying digest's length, which is the length of every array engineDoFinal
      // returns.
      return digest.getDigestLength();

   }  

   
   @Override
   protected void engineInit(Key key, AlgorithmParameterSpec params)
                    throws InvalidKeyException, InvalidAlgorithmParameterException{
      if (debug != null) {
         debug.entry(16384L, debugName, strings[4], key, params);
      }

      // Only a SecretKey whose encoding is non-null and non-empty is accepted, and the checks run
      // before any state changes.
      if ((key == null) || (!(key instanceof SecretKey))) {

         if (debug != null) {
            debug.text(16384L, debugName, strings[4], strings[2]);
         }
         throw new InvalidKeyException(strings[2]);
      }

      byte[] k = key.getEncoded();
      if ((k == null) || (k.length == 0)) {
         if (debug != null) {
            debug.text(16384L, debugName, strings[4], strings[3]);
         }
         throw new InvalidKeyException(strings[3]);
      }
   
      // Resetting first discards data hashed under the previous key and sets innerPending, so the
      // next update starts with the new inner pad.
      engineReset();
      // A key longer than the block is replaced by its digest, so a 100-byte key becomes a 16-byte
      // MD5 key and is then padded.
      if (k.length > blockLength)
         k = digest.digest(k);
      
      byte[] tempk = null;
      // Shorter keys are zero-extended: a 20-byte key leaves tempk[20..63] zero, so those bytes
      // become 0x36 in innerPad and 0x5c in outerPad.
      if (k.length == blockLength)
         tempk = k;
      else {
         tempk = new byte[blockLength];

         System.arraycopy(k, 0, tempk, 0, k.length);
         for (int i = k.length ; i < blockLength; i++)
            tempk[i] = 0x00;
      }

      for (int i=0; i < blockLength; i++) {
         innerPad[i] = (byte)(tempk[i]^(byte)0x36);
         outerPad[i] = (byte)(tempk[i]^(byte)0x5c);
      }

      // The pads now hold everything they need from the key, so the key bytes are zeroed, whether
      // they came from getEncoded or from the digest.
      for (int i=0; i < k.length; i++) {
         k[i] = 0;
      }
   
      // tempk is a separate array only when padding was needed, so only then does it need its own
      // wipe.
      if (tempk != k) {
         for (int i = 0; i < tempk.length; i++)
            tempk[i] = 0;
      }
      tempk = null;
      k = null;

      if (debug != null) {
         debug.exit(16384L, debugName, strings[4]);
      }
   }


   @Override
   protected void engineUpdate(byte input) {
      if (debug != null) {
         debug.entry(16384L, debugName, strings[0], new Byte(input));
      }

      // The inner pad enters the digest once per message, just before the first input.
      if (innerPending) {
         digest.update(innerPad);
         innerPending = false;
      }

      digest.update(input);

      if (debug != null) {
         debug.exit(16384L, debugName, strings[0]);
      }
   }


   @Override
   protected void engineUpdate(byte[] input, int offset, int len) {
      if (debug != null) {
         Object[] pa = new Object[3];
         pa[0] = input;
         pa[1] = new Integer(offset);
         pa[2] = new Integer(len);
         debug.entry(16384L, debugName, strings[9], pa);
      }

      // Same deferred inner-pad step as the single-byte update, and offset and len go to the
      // digest without checks here.
      if (innerPending) {
         digest.update(innerPad);
         innerPending = false;
      }

      digest.update(input, offset, len);

      if (debug != null) {
         debug.exit(16384L, debugName, strings[9]);
      }

   }

   
   @Override
   protected byte[] engineDoFinal() {
      if (debug != null) {
         debug.entry(16384L, debugName, strings[12]);
      }

      byte[] dig;
      // If no data came since the last reset, the pad is hashed now, giving the MAC of an empty
      // message; otherwise the flag is set back for the next message.
      if (innerPending)
         digest.update(innerPad);
      else
         innerPending = true;

      // digest() returns the inner hash and resets the digest, so the same object then computes
      // H(outerPad || inner); that second digest() resets it again for the next message with the
      // same key.
      dig = digest.digest();
      digest.update(outerPad);
      byte[] result = digest.digest(dig);

      if (debug != null) {
         debug.exit(16384L, debugName, strings[12], result);
      }

      return result;
   }


   @Override
   protected void engineReset() {
      if (debug != null) {
         debug.entry(16384L, debugName, strings[10]);
      }

      digest.reset();
      innerPending = true;

      if (debug != null) {
         debug.exit(16384L, debugName, strings[10]);
      }
   }


   @Override
   public Object clone() {
      if (debug != null) {
         debug.entry(16384L, debugName, strings[11]);
      }

      HmacMD5 copy = null;
      try {
         // The digest and both pads are cloned so the copy and the original can carry on with the
         // same message separately.
         copy = (HmacMD5)super.clone();

         copy.digest = (MessageDigest)digest.clone();
         copy.innerPad = innerPad.clone();
         copy.outerPad = outerPad.clone();
         copy.innerPending = innerPending;

      }
      catch (CloneNotSupportedException e) {
         // If cloning is refused, the exception is traced, copy stays null, and null is returned.
         if (debug != null) {
            debug.exception(16384L, debugName, strings[11], e);
         }
         
         if (debug != null) {
            debug.exit(16384L, debugName, strings[11], copy);
         }
      }
      
      return copy;
   }

   /**
    * A string of two or more characters is returned unchanged, and a single character is XORed
    * with 0x42.
    */
   private static char[] toXorChars(String sx) {
      char[] str = sx.toCharArray();
      if (str.length >= 2) {
         return str;
      }
      // an empty string spins here forever
      while (str.length == 0) {
      }
      str[0] ^= 0x42;
      return str;
   }

   /**
    * Each character is XORed in place with a key character chosen by position modulo 5, and the
    * result is interned.
    */
   private static String decodeString(char[] str) {
      int j = 0;
      do {
         char c0;
         switch (j % 5) {
            case 0 : c0 = '_'; break;
            case 1 : c0 = ']'; break;
            case 2 : c0 = '3'; break;
            case 3 : c0 = 'a'; break;
            default : c0 = 'B'; break;
         }
         str[j] = (char)(str[j] ^ c0);
         j++;
      } while (j < str.length);
      return new String(str).intern();
   }
}
