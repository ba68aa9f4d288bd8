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

class CipherBlockChainingMode extends SymmetricCipher implements FeedbackCipher {

    private static final String feedbackName;

    // the initialization vector
    private byte[] iv = null;
    private byte [] chainBlock;            /* essentially the FeedbackCipher register */
    // buffer for temporary use in multiblock operations
    private byte[] workBlock;
    private int blockSize = -1;
    // the underlying block cipher
    private SymmetricCipher underlyingCipher;


    private static Debug debug;

    private static String debugClassName;

    // Encoded strings, decoded when the class is loaded
    private static final String[] STRINGS;

    static {
        feedbackName = decode(prepare(""));
        String[] strings = new String[19];
        strings[0] = decode(prepare(""));
        strings[1] = decode(prepare(""));
        strings[2] = decode(prepare(""));
        strings[3] = decode(prepare(""));
        strings[4] = decode(prepare(""));
        strings[5] = decode(prepare(""));
        strings[6] = decode(prepare(""));
        strings[7] = decode(prepare(""));
        strings[8] = decode(prepare(""));
        strings[9] = decode(prepare(""));
        strings[10] = decode(prepare(""));
        strings[11] = decode(prepare(""));
        strings[12] = decode(prepare(""));
        strings[13] = decode(prepare(""));
        strings[14] = decode(prepare(""));
        strings[15] = decode(prepare(""));
        strings[16] = decode(prepare(""));
        strings[17] = decode(prepare(""));
        strings[18] = decode(prepare(""));
        STRINGS = strings;
        debug = Debug.getInstance(decode(prepare("")));
        debugClassName = decode(prepare(""));
    }

    @Override
    public String getFeedback() {
        if (debug != null) {
            debug.entry(
                16384L,
                debugClassName,
                STRINGS[12]);

            debug.exit(
                16384L,
                debugClassName,
                STRINGS[12],
                feedbackName);
        }

        return feedbackName;
    }


    void setUnderlyingCipher(SymmetricCipher cipher)
    		throws NoSuchAlgorithmException {
        if (debug != null) {
            debug.entry(16384L, debugClassName, STRINGS[14],cipher);
        }

        if (cipher == null || (blockSize = cipher.getBlockSize()) <= 0) {
            if (debug != null) {
                debug.text(16384L, debugClassName, STRINGS[14], STRINGS[13]);
            }
            throw new NoSuchAlgorithmException(STRINGS[13]);
        }

        underlyingCipher = cipher;
        workBlock = new byte[blockSize];
        chainBlock = new byte[blockSize];

        if (debug != null)
            debug.exit(16384L, debugClassName, STRINGS[14]);
    }

    @Override
    int getBlockSize() {
        if (debug != null) {
            debug.entry(16384L, debugClassName, STRINGS[16]);
            debug.exit(16384L, debugClassName, STRINGS[16], new Integer(blockSize));
        }

        return blockSize;
    }

    @Override
    public byte[] getIV() {
    	if (debug != null) {
			debug.entry(16384L, debugClassName, STRINGS[18]);
			debug.exit(16384L, debugClassName, STRINGS[18], iv);
		}
		return iv;
	}

    /**
     * @param key   The key used to encrypt the data.
     *
     * @exception InvalidKeyException    The key entered was invalid
     */
    @Override
    void setKey(Key key) throws InvalidKeyException {

        if (debug != null) {
            debug.entry(16384L, debugClassName, STRINGS[4],key);
        }
        // Check that the key is valid
        if (! ( key.getFormat().equalsIgnoreCase(STRINGS[2]) || key.getFormat().equalsIgnoreCase(STRINGS[3]))) {
        	// Keys in other formats are passed down to the underlying
        	// cipher for validation.
        	underlyingCipher.setKey(key);
        }
        
        // Create a random Initialization Vector.
        
        SecureRandom rnd = null;
        try {
			rnd = SecureRandom.getInstance(STRINGS[1]);
		} catch (NoSuchAlgorithmException ne) { 
			if (debug != null) {
				debug.exception(16384L, debugClassName, STRINGS[4], ne);
			}
			// Catch any exception due to unknown algorithm and use default SecureRandom
			rnd = new SecureRandom();
		}
        iv = new byte[blockSize];
        rnd.nextBytes(iv);
        System.arraycopy(iv, 0, chainBlock, 0, blockSize);

        if (debug != null) {
            debug.exit(16384L, debugClassName, STRINGS[4]);
        }
    }

    /**
     * Initializes the cipher for use with the specified key and parameters.
     *
     * @param key           The encryption/decryption key to be used.
     * @param params        Additional parameters defining the operation
     *
     * @exception InvalidKeyException              An invalid key was used
     * @exception InvalidAlgorithmParameterException    Invalid additional parameters were used
     */
    @Override
    void init(Key key, AlgorithmParameterSpec params)
            throws InvalidKeyException, InvalidAlgorithmParameterException {

        if (debug != null) {
            debug.entry(16384L, debugClassName, STRINGS[4], key, params);
        }
         
        // Check that the key is valid
        if (key == null) {
        	if (debug != null) {
        		debug.text(16384L, debugClassName, STRINGS[4], STRINGS[8]);
            }
        	throw new InvalidKeyException(STRINGS[8]);
        }
        	
        if ( !( key.getFormat().equalsIgnoreCase(STRINGS[2]) || key.getFormat().equalsIgnoreCase(STRINGS[3]))) { 
        	// Keys in other formats are passed down to the underlying
        	// cipher for validation.
        	underlyingCipher.setKey(key);
        }
        
        // Next we check the parameters
        if (params == null || !(params instanceof IvParameterSpec)) {
            if (debug != null) {
		        debug.text(16384L, debugClassName, STRINGS[4], STRINGS[10]);
        	}
        	throw new InvalidAlgorithmParameterException(STRINGS[10]);
        }
        iv = ((IvParameterSpec) params).getIV();
        
        // Now making sure that we are working with a correct IV length
        
        if ( key instanceof DESKey || key instanceof DESedeKey) {
        	if (iv == null || iv.length != 8) {
	         	if (debug != null) {
	        		if (iv == null) {
	        			debug.text(16384L, debugClassName, STRINGS[4], STRINGS[6]);
	        		} else {
	        			debug.text(16384L, debugClassName, STRINGS[4], STRINGS[11] + iv.length);
	        		}
	              }
	        	throw new InvalidAlgorithmParameterException(STRINGS[9]);
        	}
        } else if ( key instanceof AESKey ) {
        	if (iv == null || iv.length != 16) {
	         	if (debug != null) {
	        		if (iv == null) {
	        			debug.text(16384L, debugClassName, STRINGS[4], STRINGS[6]);
	        		} else{
	        			debug.text(16384L, debugClassName, STRINGS[4], STRINGS[11] + iv.length);
	        		}
	              }
	        	throw new InvalidAlgorithmParameterException(STRINGS[7]);
        	}
        } else if (debug != null) {
    		debug.text(16384L, debugClassName, STRINGS[4], STRINGS[5] + key.getAlgorithm());
        }
        
        // The IV appears to be OK so we copy it into the proper place
        System.arraycopy(iv, 0, chainBlock, 0, blockSize);

        if (debug != null)
            debug.exit(16384L, debugClassName, STRINGS[4]);
    }

    @Override
	public void reset() {
    	// Restore the IV into the places used in the encryption/decryption process
    	if (debug != null) {
            debug.entry(16384L, debugClassName, STRINGS[17]);
        }
    	System.arraycopy(iv, 0, chainBlock, 0, blockSize);
    	if (debug != null) {
            debug.exit(16384L, debugClassName, STRINGS[17]);
        }
	}    

    /**
     * Encrypts a multiple of the blocksize in bytes. Note that using this method does
     * not cause the encryption to end.
     *
     * @param in            the input data to be encrypted
     * @param inOffset      the offset in <code>in</code> where the input data starts
     * @param inLen         the number of bytes to be processed
     * @param out           the <code>byte</code> array for the result
     * @param outOffset     the offset in <code>out</code> where the output data starts
     *
     * @exception IllegalBlockSizeException     thrown by the underlying cipher
     */
    @Override
    void encrypt(byte[] in, int inOffset, int inLen, byte[] out, int outOffset) throws IllegalBlockSizeException {
        if (debug != null) {
            Object[] arguments = { in, new Integer(inOffset), new Integer(inLen), out, new Integer(outOffset) };
            debug.entry(16384L, debugClassName, STRINGS[15], arguments);
        }

        int endIn = inOffset + inLen;
        int i;
        while (inOffset < endIn) {
            /* xor plaintext with the chain block */
            for (i = 0; i < blockSize; i++) { workBlock[i] = (byte) (in[i+inOffset] ^ chainBlock[i]); }
            /* encrypt the result to yield ciphertext */
            underlyingCipher.encrypt(workBlock, 0, blockSize, out, outOffset);
            /* The ciphertext is the feedback for the next block */
            System.arraycopy(out, outOffset, chainBlock, 0, blockSize);
            /* Advance pointers */
            inOffset  += blockSize;
            outOffset += blockSize;
        }
        if (debug != null) {
            debug.exit(16384L, debugClassName, STRINGS[15]);
        }
    }

    @Override
    void decrypt(byte[] in, int inOffset, int inLen, byte[] out, int outOffset) throws IllegalBlockSizeException {
        if (debug != null) {
            Object[] arguments = { in, new Integer(inOffset), new Integer(inLen), out, new Integer(outOffset) };
            debug.entry(16384L, debugClassName, STRINGS[0], arguments);
        }

        byte[] tmp = null;
        boolean needHeap;
        // check to see if we need a temporary heap variable
        // It's needed when input in and output out overlap.
        // Check (inOffset - outOffset) because input and output have
        // the same length.
        needHeap =  ( (in == out) &&
                      ( (inOffset >= outOffset) &&
                        (inOffset - outOffset) < blockSize) );
        if (needHeap) {
            tmp = in.clone();
        }
        int endIn = inOffset + inLen;
        int i;
        while (inOffset < endIn) {
            /* decrypt ciphertext to yield intermediate state */
            underlyingCipher.decrypt(in, inOffset, blockSize, workBlock, 0);
            /* xor register with intermediate state to yield plaintext */
            for (i = 0; i < blockSize; i++) { out[i+outOffset] = (byte) (workBlock[i] ^ chainBlock[i]); }
            /* The ciphertext is the feedback for the next block */
            if (tmp == null) {
                System.arraycopy(in, inOffset, chainBlock, 0, blockSize);
            } else {
                System.arraycopy(tmp, inOffset, chainBlock, 0, blockSize);
            }
            /* Advance pointers */
            inOffset  += blockSize;
            outOffset += blockSize;
        }
        if (debug != null) {
            debug.exit(16384L, debugClassName, STRINGS[0]);
        }
    }

    // A single-character string carries an extra mask on its only character.
    private static char[] prepare(String value) {
        char[] chars = value.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x58;
        }
        return chars;
    }

    // Removes the repeating five-value mask and interns the result.
    private static String decode(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 19;
                    break;
                case 1:
                    mask = 70;
                    break;
                case 2:
                    mask = 51;
                    break;
                case 3:
                    mask = 48;
                    break;
                default:
                    mask = 88;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars).intern();
    }
}
