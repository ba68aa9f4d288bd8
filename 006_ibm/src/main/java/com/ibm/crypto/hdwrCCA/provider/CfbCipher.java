/*
 * Implements cipher feedback (CFB) mode on top of another SymmetricCipher. initCipher wraps an
 * underlying block cipher and sizes the keystream and shift-register buffers, and an init overload
 * loads either a random or a caller-supplied IV into the register. encrypt and decrypt then work
 * in units of feedbackSize bytes: for each unit the wrapped cipher encrypts the register into
 * keystream, the first keystream bytes are XORed with the data, and the ciphertext is shifted into
 * the register. State therefore carries across successive calls until reset restores the IV, and
 * calls must come in the order initCipher, init, then encrypt or decrypt. Trace text and exception
 * messages come from a static table filled when the class loads.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.IvParameterSpec;

/**
 * Instances hold per-stream state (register, IV, keystream buffer), while the static fields are
 * shared by every instance.
 */
class CfbCipher extends SymmetricCipher implements FeedbackCipher {

    /**
     * Set once by the static initializer and returned unchanged by getFeedback for every instance.
     */
    private static String feedbackName;
  
    /**
     * Null until one of the init overloads runs, and reset reads it, so init must come before
     * reset.
     */
    private byte iv[] = null;

    /**
     * Scratch buffer of blockSize bytes that receives the wrapped cipher's output for each unit;
     * only its first feedbackSize bytes, or fewer for a tail, are used.
     */
    private byte[] keystream;
    private SymmetricCipher cipher;
    /**
     * Holds the feedback input (initially the IV, then recent ciphertext) that the wrapped cipher
     * encrypts for each unit.
     */
    private byte[] shiftRegister = null;
    /**
     * Stays -1 until initCipher reads a positive block size from the wrapped cipher.
     */
    private int blockSize = -1;

    /**
     * Feedback unit in bytes, not bits. It must be at least 1 because encrypt and decrypt divide
     * by it, and initCipher lowers it to blockSize when it is larger.
     */
    private int feedbackSize = 8; // default value

    private static Debug debug;
    private static String debugClassName;
  
    private static String strings[];
  
    // Decodes the masked string constants and sets up tracing.
    static {
        // The table has 13 slots, which the trace calls and exception messages below index as
        // strings[0] through strings[12].
        String[] decoded = new String[13];
        String[] target = decoded;
        int index = 0;
        String encoded = "";
        int state = 12;
        // The state order is fixed: the first pass (state 12) sets feedbackName, the next thirteen
        // passes fill slots 0 through 12 in turn, and an inner loop then sets up tracing.
        decoding: while (true) {
            // Each pass restores the current text first, and the state that follows decides where
            // the result goes.
            String value = unmask(toChars(encoded));
            switch (state) {
                case 0:
                    target[index] = value;
                    target = decoded;
                    index = 2;
                    encoded = "";
                    state = 1;
                    continue;
                case 1:
                    target[index] = value;
                    target = decoded;
                    index = 3;
                    encoded = "";
                    state = 2;
                    continue;
                case 2:
                    target[index] = value;
                    target = decoded;
                    index = 4;
                    encoded = "";
                    state = 3;
                    continue;
                case 3:
                    target[index] = value;
                    target = decoded;
                    index = 5;
                    encoded = "";
                    state = 4;
                    continue;
                case 4:
                    target[index] = value;
                    target = decoded;
                    index = 6;
                    encoded = "";
                    state = 5;
                    continue;
                case 5:
                    target[index] = value;
                    target = decoded;
                    index = 7;
                    encoded = "";
                    state = 6;
                    continue;
                case 6:
                    target[index] = value;
                    target = decoded;
                    index = 8;
                    encoded = "";
                    state = 7;
                    continue;
                case 7:
                    target[index] = value;
                    target = decoded;
                    index = 9;
                    encoded = "";
                    state = 8;
                    continue;
                case 8:
                    target[index] = value;
                    target = decoded;
                    index = 10;
                    encoded = "";
                    state = 9;
                    continue;
                case 9:
                    target[index] = value;
                    target = decoded;
                    index = 11;
                    encoded = "";
                    state = 10;
                    continue;
                case 10:
                    target[index] = value;
                    target = decoded;
                    index = 12;
                    encoded = "";
                    state = 11;
                    continue;
                case 11:
                    {
                        target[index] = value;
                        // strings is assigned only after all thirteen slots are filled.
                        strings = decoded;
                        String debugEncoded = "";
                        int debugState = -1;
                        while (true) {
                            // The inner loop runs twice: the default branch creates the Debug
                            // instance, then state 0 stores the class name and leaves both loops.
                            String debugValue = unmask(toChars(debugEncoded));
                            switch (debugState) {
                                case 0:
                                    debugClassName = debugValue;
                                    break decoding;
                                default:
                                    debug = Debug.getInstance(debugValue);
                                    debugEncoded = "";
                                    debugState = 0;
                                    continue;
                            }
                        }
                    }
                case 12:
                    feedbackName = value;
                    encoded = "";
                    state = -1;
                    continue;
                // Reached right after the state-12 pass sets state to -1; it stores into slot 0
                // and hands off to state 0, which fills slot 1.
                default:
                    target[index] = value;
                    target = decoded;
                    index = 1;
                    encoded = "";
                    state = 0;
                    continue;
            }
        }
    }



  public CfbCipher() {
    
      
    // Every trace call in the class is skipped while debug is null.
    if (debug != null) {
	debug.entry(16384L, 
		    debugClassName,
		    strings[4]);

        debug.exit(16384L,
		   debugClassName,
		   strings[4]);
    }

  }


  /**
   * Takes the feedback unit in bytes and does no range check here; the only adjustment is the
   * clamp in initCipher.
   */
  public CfbCipher(int feedbackSize) {
     
      
      if (debug != null) {
	  debug.entry(16384L, 
		      debugClassName,
		      strings[4],
		      new Integer(feedbackSize));
      }

      this.feedbackSize = feedbackSize;

      if (debug != null) {
	  debug.exit(16384L,
		     debugClassName,
		     strings[4]);
      }

  }



  @Override
  public String getFeedback()
  {
      
      
      if (debug != null) {
	  debug.entry(16384L, 
		      debugClassName,
		      strings[7]);

	  debug.exit(16384L,
		     debugClassName,
		     strings[7],
		     feedbackName);
      }

      return feedbackName;

  }


  /**
   * Must run before either init overload, because it records the wrapped cipher and allocates
   * keystream and shiftRegister at its block size. A null cipher and a non-positive block size
   * both raise NoSuchAlgorithmException with the same message. Example: an 8-byte block cipher
   * with feedbackSize 16 leaves feedbackSize at 8.
   */
  void initCipher(SymmetricCipher cipher)
       throws NoSuchAlgorithmException 
  {
    
      
      if (debug != null) {
	  debug.entry(16384L, 
		      debugClassName,
		      strings[10],
		      cipher);
      }

      if (cipher == null) {
	  if (debug != null) {
	      debug.text(16384L, 
			 debugClassName,
			 strings[10],
			 strings[11]);
	  }

	  throw new NoSuchAlgorithmException(strings[11]);
      }
 
      blockSize = cipher.getBlockSize();
      if (blockSize <= 0) {
	  if (debug != null) {
	      debug.text(16384L, 
			 debugClassName,
			 strings[10],
			 strings[11]);
	  }
          
	  throw new NoSuchAlgorithmException(strings[11]);
      }
      else {
	  this.cipher = cipher;
	  keystream = new byte[blockSize];
	  shiftRegister = new byte[blockSize];
	  // The clamp keeps shift = blockSize - feedbackSize non-negative in encrypt and decrypt.
	  if (feedbackSize > blockSize)
	      feedbackSize = blockSize;
      }

      if (debug != null) {
	  debug.exit(16384L,
		     debugClassName,
		     strings[10]);
      }

  }


  /**
   * Returns the stored array itself, so a caller that modifies it changes what reset restores.
   */
  @Override
  public byte[] getIV() {
      
      
      if (debug != null) {
	  debug.entry(16384L, 
		      debugClassName,
		      strings[0]);

	  debug.exit(16384L,
		     debugClassName,
		     strings[0],
		     iv);
      }

      return iv;
  }




  /**
   * Returns -1 before initCipher has run.
   */
  @Override
  public int getBlockSize() {
      

      if (debug != null) {
	  debug.entry(16384L, 
		      debugClassName,
		      strings[12]);

	  debug.exit(16384L,
		     debugClassName,
		     strings[0],
		     blockSize);
      }

      return blockSize;
  }


  /**
   * Reports the feedback unit in bits; with the default of 8 bytes this is 64.
   */
  public int getStreamUnitSize() {
      
      
      if (debug != null) {
	  debug.entry(16384L, 
		      debugClassName,
		      strings[0]);

	  debug.exit(16384L,
		     debugClassName,
		     strings[0],
		     new Integer(feedbackSize * 8));
      }

      return feedbackSize * 8;
  }




  /**
   * Keys the wrapped cipher and uses a fresh random IV of blockSize bytes. It needs initCipher
   * first, since cipher, blockSize and shiftRegister come from it.
   */
  @Override
  void init(Key myKey)
       throws InvalidKeyException
  {
    
      
      if (debug != null) {
	  debug.entry(16384L, 
		      debugClassName,
		      strings[5],
		      myKey);
      }

      cipher.init(myKey);
      
      SecureRandom sr = null;
      // If the named SecureRandom algorithm is unavailable, the failure is only traced and the
      // default SecureRandom is used instead.
      try {
	  sr = SecureRandom.getInstance(strings[6]);
      } catch (NoSuchAlgorithmException e) {
	  if (debug != null) {
	      debug.exception(16384L, 
			      debugClassName,
			      strings[5],
			      e);
	  }
	  
	  sr = new SecureRandom();
      }
      
      byte[] initialiser = new byte[blockSize];
      sr.nextBytes(initialiser);
      // The register gets a copy, so later updates to it leave iv, and therefore reset, unchanged.
      System.arraycopy(initialiser, 0, shiftRegister, 0, blockSize);
      iv = initialiser;

      if (debug != null) {
	  debug.exit(16384L,
		     debugClassName,
		     strings[5]);
      }

  }
  


  /**
   * Only an IvParameterSpec whose IV is exactly blockSize bytes is accepted. cipher.init has
   * already been called by the time either check throws.
   */
  @Override
  void init(Key myKey, AlgorithmParameterSpec ap)
       throws InvalidKeyException, InvalidAlgorithmParameterException
  {
    
   
      if (debug != null) {
	  debug.entry(16384L, 
		      debugClassName,
		      strings[5],
		      myKey,
		      ap);
      }

      cipher.init(myKey);
 
      if ((ap == null) || (!(ap instanceof IvParameterSpec))) {
	  if (debug != null) {
	      debug.text(16384L, 
			 debugClassName,
			 strings[5],
			 strings[9]);
	  }
	  throw new InvalidAlgorithmParameterException(strings[9]);
      }
      
      iv = ((IvParameterSpec)ap).getIV();
      // A null or wrong-length IV is rejected; for example, a 16-byte block cipher rejects an
      // 8-byte IV.
      if ((iv == null) || (iv.length != blockSize)) {
	  if (debug != null) {
	      debug.text(16384L, 
			 debugClassName,
			 strings[5],
			 strings[8]);
	  }
	  throw new InvalidAlgorithmParameterException(strings[8]);
      }
      
      // Copied rather than aliased, so feedback updates never alter iv.
      System.arraycopy(iv, 0, shiftRegister, 0, shiftRegister.length);

      if (debug != null) {
	  debug.exit(16384L,
		     debugClassName,
		     strings[5]);
      }

  }




  /**
   * Restarts the stream by reloading the register from iv, so the next encrypt or decrypt produces
   * the same keystream as just after init.
   */
  @Override
  public void reset() {
    
      
      if (debug != null) {
	  debug.entry(16384L, 
		      debugClassName,
		      strings[1]);
      }

      System.arraycopy(iv, 0, shiftRegister, 0, shiftRegister.length);

      if (debug != null) {
	  debug.exit(16384L,
		     debugClassName,
		     strings[1]);
      }
  }



  /**
   * Splits length into length / feedbackSize full units plus a tail of length % feedbackSize
   * bytes, calling the wrapped cipher's encrypt once per unit. Example: with blockSize 16,
   * feedbackSize 8 and length 20, shift is 8, nbrBlocks is 2 and remain is 4, so two 8-byte units
   * and one 4-byte tail are processed.
   */
  @Override
  void encrypt(byte[] in, int inOfs, int length,
               byte[] out, int outOfs)
      throws IllegalBlockSizeException 
  {
      
      int shift = blockSize - feedbackSize;
      int endIn = inOfs + length;
      int nbrBlocks = length / feedbackSize;
      int remain = length % feedbackSize;

      if (debug != null) {
	  Object[] params = new Object[5];
	  params[0] = in;
	  params[1] = new Integer(inOfs);
	  params[2] = new Integer(length);
	  params[3] = out;
	  params[4] = new Integer(outOfs);

	  debug.entry(16384L, 
		      debugClassName,
		      strings[2],
		      params);
      }

      // With full-block feedback the whole ciphertext unit replaces the register, so no sliding is
      // needed.
      if (shift == 0) {
          
	  // feedbackSize == blockSize
	  while (nbrBlocks > 0) {
	      cipher.encrypt(shiftRegister, 0,
			     blockSize, keystream, 0);
	      for (int j = 0; j < feedbackSize; j++)
		  out[j+outOfs] = (byte) (keystream[j] ^ in[j+inOfs]);
	      // Ciphertext is read back from out, so each unit's output must be written before the
	      // register is updated.
	      System.arraycopy(out, outOfs, shiftRegister, 0, feedbackSize);
	      inOfs += feedbackSize;
	      outOfs += feedbackSize;
	      nbrBlocks--;
	  }   // end of loop

	  // A short tail uses only the first remain keystream bytes and replaces only the first remain
	  // register bytes; decrypt updates the register the same way, which keeps both sides in step
	  // across calls.
	  if (remain > 0) {
	      // process partial last bytes
	      cipher.encrypt(shiftRegister, 0,
			     blockSize, keystream, 0);
	      for (int j = 0; j < remain; j++)
		  out[j+outOfs] = (byte) (keystream[j] ^ in[j+inOfs]);
	      System.arraycopy(out, outOfs, shiftRegister, 0, remain);
	  }

        
      }
      else {
	  // feedbackSize < blockSize

  	  while (nbrBlocks > 0) {
	      cipher.encrypt(shiftRegister, 0,
  		             blockSize, keystream, 0);
  	      for (int j = 0; j < feedbackSize; j++)
	          out[j+outOfs] = (byte) (keystream[j] ^ in[j+inOfs]);
	      // The oldest feedbackSize bytes are dropped by sliding the rest to the front, and the
	      // new ciphertext goes in at offset shift. Example: with blockSize 16 and feedbackSize 8,
	      // bytes 8 to 15 move to 0 to 7, and the ciphertext fills 8 to 15.
	      System.arraycopy(shiftRegister, feedbackSize, shiftRegister,
			       0, shift);
	      System.arraycopy(out, outOfs, shiftRegister, shift,
			       feedbackSize);
	      inOfs += feedbackSize;
	      outOfs += feedbackSize;
	      nbrBlocks--;
   	  }   // end of loop

	  if (remain > 0) {
	      // process partial last bytes
	      cipher.encrypt(shiftRegister, 0,
			     blockSize, keystream, 0);
	      for (int j = 0; j < remain; j++)
		  out[j+outOfs] = (byte) (keystream[j] ^ in[j+inOfs]);
	      // The register still slides by a full feedbackSize, but only remain ciphertext bytes are
	      // written at shift; the bytes after them keep their earlier values.
	      System.arraycopy(shiftRegister, feedbackSize, shiftRegister,
			       0, shift);
	      System.arraycopy(out, outOfs, shiftRegister, shift,
			       remain);
	  }
      }

      if (debug != null) {
	  debug.exit(16384L,
		     debugClassName,
		     strings[2]);
      }

  }



  /**
   * Mirrors encrypt and still calls the wrapped cipher's encrypt, because CFB XORs the same
   * keystream on both sides. The feedback here is the ciphertext taken from in rather than from
   * out.
   */
  @Override
  void decrypt(byte[] in, int inOfs, int length,
               byte[] out, int outOfs)
      throws IllegalBlockSizeException 
  {
      

      int shift = blockSize - feedbackSize;
      int endIn = inOfs + length;
      int nbrBlocks = length / feedbackSize;
      int remain = length % feedbackSize;

      if (debug != null) {
	  Object[] params = new Object[5];
	  params[0] = in;
	  params[1] = new Integer(inOfs);
	  params[2] = new Integer(length);
	  params[3] = out;
	  params[4] = new Integer(outOfs);

	  debug.entry(16384L, 
		      debugClassName,
		      strings[3],
		      params);
      }

      if (shift == 0) {
          
	  // feedbackSize == blockSize
	  while (nbrBlocks > 0) {
	      cipher.encrypt(shiftRegister, 0,
			     blockSize, keystream, 0);
	      // Ciphertext is saved into the register before out is written, so it is captured even
	      // when out overlaps in.
	      System.arraycopy(in, inOfs, shiftRegister, 0, feedbackSize);
	      for (int j = 0; j < feedbackSize; j++)
		  out[j+outOfs] = (byte) (in[j+inOfs] ^ keystream[j]);
	      outOfs += feedbackSize;
	      inOfs += feedbackSize;
	      nbrBlocks--;
	  }   // end of loop

	  if (remain > 0) {
	      // process partial last bytes
	      cipher.encrypt(shiftRegister, 0,
			     blockSize, keystream, 0);
	      System.arraycopy(in, inOfs, shiftRegister, 0, remain);
	      for (int j = 0; j < remain; j++)
		  out[j+outOfs] = (byte) (in[j+inOfs] ^ keystream[j]);
	  }

      }
      else {
	  // feedbackSize < blockSize
	  
  
   	  while (nbrBlocks > 0) {
	      cipher.encrypt(shiftRegister, 0,
	      blockSize, keystream, 0);
   	      // Uses the same register update as encrypt, sliding left by feedbackSize and appending
   	      // the ciphertext unit at offset shift, and does it before the XOR writes out.
   	      System.arraycopy(shiftRegister, feedbackSize, shiftRegister,
   			       0, shift);
   	      System.arraycopy(in, inOfs, shiftRegister, shift,
			       feedbackSize);
   	      for (int j = 0; j < feedbackSize; j++)
	          out[j+outOfs] = (byte) (in[j+inOfs] ^ keystream[j]);
   	      outOfs += feedbackSize;
   	      inOfs += feedbackSize;
   	      nbrBlocks--;
   	  }   // end of loop

   	  if (remain > 0) {
   	      // process partial last bytes
   	      cipher.encrypt(shiftRegister, 0,
			     blockSize, keystream, 0);
   	      // The tail update matches encrypt's: a full feedbackSize slide with only remain
   	      // ciphertext bytes written at shift.
   	      System.arraycopy(shiftRegister, feedbackSize, shiftRegister,
   			       0, shift);
   	      System.arraycopy(in, inOfs, shiftRegister, shift,
			       remain);
   	      for (int j = 0; j < remain; j++)
		  out[j+outOfs] = (byte) (in[j+inOfs] ^ keystream[j]);
   	  }
      }

      if (debug != null) {
	  debug.exit(16384L,
		     debugClassName, strings[3]);
      }

  }


    // First step of restoring a masked string constant.
    private static char[] toChars(String text) {
        // Arrays of two or more chars come back untouched. A single-char array has its one char
        // XORed with 0x4a in place, and the same array is returned.
        char[] chars = text.toCharArray();
        char[] view = chars;
        int length;
        char[] result;
        do {
            length = view.length;
            result = chars;
            if (length >= 2) {
                return result;
            }
            chars = result;
            view = result;
        } while (length == 0);
        result = chars;
        view[0] ^= 0x4a;
        return result;
    }

    // Second step of restoring a masked string constant: XOR with a rotating key.
    private static String unmask(char[] chars) {
        // Steps pos from 0 up to the array length, XORing the char at each pos with a key chosen
        // by pos % 5 from 89, 62, 40, 14 and 74, then returns the interned string. Example: the
        // char at index 7 uses 7 % 5 = 2, so key 40.
        int length = chars.length;
        int pos = 0;
        int limit = length;
        char[] buffer = chars;
        int done;
        // For a one-char array done starts at 0, so that char is transformed before the end check
        // is first made.
        if (length <= 1) {
            done = 0;
        } else {
            done = 1;
        }
        while (true) {
            if (done != 0) {
                // The loop ends once pos reaches the array length; each pass through the inner
                // loop handles exactly one char before returning here.
                if ((limit = limit) <= pos) {
                    return new String(buffer).intern();
                }
                done = 0;
                continue;
            }
            char[] current = buffer;
            int at = pos;
            while (true) {
                char ch = current[at];
                int key;
                switch (pos % 5) {
                    case 0:
                        key = 89;
                        break;
                    case 1:
                        key = 62;
                        break;
                    case 2:
                        key = 40;
                        break;
                    case 3:
                        key = 14;
                        break;
                    default:
                        key = 74;
                        break;
                }
                // The array is changed in place, so the caller's char array ends up holding the
                // restored text.
                current[at] = (char) (ch ^ key);
                pos++;
                if ((limit = limit) != 0) {
                    done = 1;
                    break;
                }
                current = buffer;
                at = limit;
            }
        }
    }
};
