/*
 * Wraps another SymmetricCipher and splits each encrypt or decrypt request into calls of one block
 * each, passing every block to that delegate. setCipher must run first: it caches the delegate's
 * block size and stores the delegate, and the init, encrypt and decrypt methods all call through
 * the delegate field. Trace output goes through a shared Debug instance. Its entry, exit and text
 * calls take labels from a static string table that is built once when the class loads.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.RC2ParameterSpec;
import javax.crypto.spec.RC5ParameterSpec;

/**
 * <p>A blockwise cipher.</p>
 *
 */
class BlockwiseCipher extends SymmetricCipher {
    /** The delegate. */
    private SymmetricCipher delegate = null;

    /** The block size. */
    private int blockSize = -1;

    /**
     * Null when tracing is off; every method checks it before tracing, so no trace arrays or boxed
     * integers are built in that case.
     */
    static private Debug debug;
    static private String debugSource;
    static private final String[] strings;
    static {
       // Each table entry goes through the same unmask-then-decode pass; methods pick entries by
       // index to use as trace labels and exception messages.
       String[] tempStrs = new String[8];
       for (int i = 0; i < tempStrs.length; i++) {
          tempStrs[i] = decode(unmaskShort(""));
       }
       strings = tempStrs;
       debug = Debug.getInstance(decode(unmaskShort("")));
       debugSource = decode(unmaskShort(""));
    }

    /**
     * Rejects a null cipher, or one whose getBlockSize is zero or negative, with
     * NoSuchAlgorithmException. On rejection blockSize may still hold the value just read, while
     * delegate stays unchanged. The encrypt and decrypt loops step by the cached size.
     */
    void setCipher (SymmetricCipher cipher) throws
        NoSuchAlgorithmException {

      if (debug != null) {
         debug.entry(16384L, debugSource, strings[4], cipher);
      }

       if (cipher == null || (blockSize = cipher.getBlockSize ())<= 0) {

          if (debug != null) {
             debug.text(16384L, debugSource, strings[4], strings[3]);
          }
          
            throw new NoSuchAlgorithmException (strings[3]);
        }

        delegate = cipher;
        if (debug != null) {
           debug.exit(16384L, debugSource, strings[4]);
        }
        
    }

    /**
     * <p>Return the block size, in bytes; if no delegate is specified,
     * returns -1.</p>
     */
    @Override
    int getBlockSize ()
    {
       if (debug != null) {
          debug.entry(16384L, debugSource, strings[5]);
       }
      
        // Without a delegate the answer is -1; otherwise the delegate is asked again rather than
        // reading the cached blockSize field.
        if (delegate == null) {
           if (debug != null) {
              debug.exit(16384L, debugSource, strings[5], -1);
           }
            return -1;
        }

        
        if (debug != null) {
           debug.exit(16384L, debugSource, strings[5], delegate.getBlockSize());
        }
        return delegate.getBlockSize ();
    }

    /**
     * Forwards the key unchanged, so setCipher must have supplied a delegate first.
     */
    @Override
    void init (Key key)
               throws InvalidKeyException
    {
       if (debug != null) {
          debug.entry(16384L, debugSource, strings[0], key);
       }
        delegate.init (key);
        if (debug != null) {
           debug.exit(16384L, debugSource, strings[0]);
        }
    }

    @Override
    void init (Key key, AlgorithmParameterSpec spec)
               throws InvalidKeyException, InvalidAlgorithmParameterException
    {
       if (debug != null) {
          debug.entry(16384L, debugSource, strings[0], key, spec);
       }
        // RC5 and RC2 specs reach the delegate along with the key. With an IvParameterSpec only
        // the key is forwarded, so the IV is never kept. Any other spec, or null, ends in
        // InvalidParameterException.
        if (spec != null && spec instanceof RC5ParameterSpec) {
            delegate.init (key, spec);
        }
        else if (spec != null && spec instanceof RC2ParameterSpec) {
            delegate.init (key, spec);
        }
        else if (spec != null && spec instanceof IvParameterSpec) {
            delegate.init (key);
        } else {
           if (debug != null) {
              debug.text(16384L, debugSource, strings[0], strings[6]);
           }
           
          throw new InvalidParameterException (strings[6]);
        }
        if (debug != null) {
           debug.exit(16384L, debugSource, strings[0]);
        }
      
    }

    @Override
    void encrypt (byte[] source, int sourceOffset, int sourceLength,
                  byte[] destination, int destinationOffset)
                  throws IllegalBlockSizeException
    {
        // End index of the input; the loop below stops once the offset reaches or passes it.
        int limit = sourceOffset + sourceLength;

        if (debug != null) {
           // The five arguments are boxed into one array only for the trace entry record.
           Object[] temp = new Object[5];
           temp[0] = source;
           temp[1] = new Integer(sourceOffset);
           temp[2] = new Integer(sourceLength);
           temp[3] = destination;
           temp[4] = new Integer(destinationOffset);
           debug.entry(16384L, debugSource, strings[1], temp);
        }
        
        // Each pass hands exactly one block to the delegate and then advances both offsets by
        // blockSize. With blockSize 8, sourceOffset 0 and sourceLength 24, the delegate sees
        // source offsets 0, 8 and 16, and destination offsets destinationOffset plus 0, 8 and 16.
        while (sourceOffset < limit) {
            delegate.encrypt (source,
                              sourceOffset,
                              blockSize,
                              destination,
                              destinationOffset);
            sourceOffset += blockSize;
            destinationOffset += blockSize;
        }
        if (debug != null) {
           debug.exit(16384L, debugSource, strings[1]);
        } 
    }

    @Override
    void decrypt (byte[] source, int sourceOffset, int sourceLength,
                  byte[] destination, int destinationOffset)
                  throws IllegalBlockSizeException
    {
        int limit = sourceOffset + sourceLength;

        if (debug != null) {
           Object[] temp = new Object[5];
           temp[0] = source;
           temp[1] = new Integer(sourceOffset);
           temp[2] = new Integer(sourceLength);
           temp[3] = destination;
           temp[4] = new Integer(destinationOffset);
           debug.entry(16384L, debugSource, strings[7], temp);
        }
        
        // Same stepping as the encrypt loop, one block per delegate call, but calling the
        // delegate's decrypt.
        while (sourceOffset < limit) {
            delegate.decrypt (source,
                              sourceOffset,
                              blockSize,
                              destination,
                              destinationOffset);
            sourceOffset += blockSize;
            destinationOffset += blockSize;
        }
        
        if (debug != null) {
           debug.exit(16384L, debugSource, strings[7]);
        }
    }

    /**
     * No IV is held here, because init keeps none from an IvParameterSpec.
     */
    @Override
    byte[] getIV () {
        if (debug != null) {
           debug.entry(16384L, debugSource, strings[2]);
           debug.exit(16384L, debugSource, strings[2], null);
        }
        return null;
    }

    // One-character strings carry an extra mask on their only character.
    private static char[] unmaskShort (String s) {
       char[] cArray = s.toCharArray();
       if (cArray.length == 1) {
          // This XOR runs before decode, so decode's position-0 value is applied on top of it.
          cArray[0] ^= 0x54;
       }
       return cArray;
    }

    // Removes the repeating five-value mask from every character.
    private static String decode (char[] cArray) {
       for (int k = 0; k < cArray.length;k++){
          // The key cycles with k % 5; position 7, for example, falls in case 2 and is XORed with
          // 71.
          switch (k % 5){
          case 0: { cArray[k] ^= 100; break;}
          case 1: { cArray[k] ^= 6; break;}
          case 2: { cArray[k] ^= 71; break;}
          case 3: { cArray[k] ^= 23; break;}
           default: { cArray[k] ^= 84; break;}
          }
       }
       // Interning returns the pooled instance, so equal decoded values share one String object.
       return new String(cArray).intern();
    }


}
