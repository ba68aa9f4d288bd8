package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherSpi;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEParameterSpec;

/**
 * Password-based cipher using SHA and two-key triple DES. The key and
 * the IV are derived from the password, salt and iteration count in the
 * PKCS #12 manner, so the IV cannot be set.
 */
public final class PBEWithSHAAnd2KeyTripleDESCipher
extends CipherSpi
{
    protected DESedeCipher cipher;
    protected byte[] salt;
    protected int iterationCount = 10;

    /**
     * Create a PBEWithSHAAnd2KeyTripleDESCipher.
     *
     * @exception NoSuchAlgorithmException if algorithm init fails 
     * @exception NoSuchPaddingException if padding init fails
     */
    public PBEWithSHAAnd2KeyTripleDESCipher() 
					throws NoSuchAlgorithmException,
					NoSuchPaddingException
    {
        if (debug != null) {
            debug.entry(16384L, 
			debugClassName,
                        strings[11]);
        }

        IBMJCECCA.initialize();

        /*
         * Only callers accepted by the provider may instantiate
         * this CCA cipher.
         */
        Class caller = getClass();
        if (!IBMJCECCA.isClassVerified(caller)) {
            if (debug != null) {
                debug.text(16384L,
			   debugClassName,
                           strings[11],
                           strings[13]);
            }
            throw new SecurityException(strings[13]);
        }
        cipher = new DESedeCipher();
        cipher.engineSetMode(strings[9]);
        cipher.engineSetPadding(strings[12]);

        if (debug != null) {
            debug.exit(16384L, 
	               debugClassName,
                       strings[11]);
        }
    }

    /**
     * Set the mode for this cipher.
     *
     * @param mode the mode <code>String</code>
     *
     * @exception NoSuchAlgorithmException if setting this mode fails 
     */
    @Override
    protected void engineSetMode(String mode) throws NoSuchAlgorithmException
    {
        if (debug != null) {
            debug.entry(16384L, 
			debugClassName,
                        strings[8], 
			mode);
        }

        if ((mode != null) && (!mode.equalsIgnoreCase(strings[9]))) {

            if (debug != null) {
                debug.text(16384L,
			   debugClassName,
			   strings[8],
			   strings[10] + mode);
            }

            throw new NoSuchAlgorithmException(strings[10] + mode);            
        }

        if (debug != null) {
            debug.exit(16384L, 
			debugClassName,
                        strings[8]);
        }
    }

    /**
     * Set the padding scheme for this cipher.
     *
     * @param padding the padding mechanism
     *
     * @exception NoSuchPaddingException if padding mechanism is not supported
     */
    @Override
    protected void engineSetPadding(String padding) 
					throws NoSuchPaddingException
    {
        if (debug != null) {
            debug.entry(16384L, 
			debugClassName,
                        strings[22], 
			padding);
        }

        if ((padding != null) && (!padding.equalsIgnoreCase(strings[12]))) {
            if (debug != null) {
                debug.text(16384L,
			   debugClassName,
                           strings[22],
			   strings[21] + padding);
            }

            throw new NoSuchPaddingException(strings[21] + padding);
        }
        if (debug != null) {
            debug.exit(16384L, 
		       debugClassName, 
		       strings[22]);
        }
    }

    /**
     * Returns the block size (in bytes).
     *
     * @return size of the input (in bytes) the algorithm block size in bytes, 
     * if the algorithm is a block cipher. Otherwise, return 0.
     */
    @Override
    protected int engineGetBlockSize()
    {
        if (debug != null) {
            debug.entry(16384L, 
	                debugClassName, 
	                strings[36]);
        }

        int blockSize = cipher.engineGetBlockSize();
        if (debug != null) {
            debug.exit(16384L, 
	               debugClassName, 
	               strings[36],
                       blockSize);
        }
        return blockSize;
    }

    /**
     * Returns the length in bytes that an output buffer would need to
     * be given to accommodate the output of the upcoming update or
     * doFinal operation.
     *
     * @param inputLen the input length in bytes
     *
     * @return the required output buffer size in bytes 
     */
    @Override
    protected int engineGetOutputSize(int inputLen)
    {
        if (debug != null) {
            debug.entry(16384L, 
		        debugClassName, 
		        strings[35], 
		        new Integer(inputLen));
        }

        int outputLen = cipher.engineGetOutputSize(inputLen);
        if (debug != null) {
            debug.exit(16384L, 
		       debugClassName, 
		       strings[35],
		       outputLen);
        }
        return outputLen;
    }

    /**
     * Returns the initialization vector (IV) in a new buffer.
     * This is useful in the case where a random IV was created,
     * or in the context of password-based encryption or
     * decryption, where the IV is derived from a user-specified password.
     * 
     * @return the initialization vector in a new buffer, or null if the 
     *  underlying algorithm does not use an IV, or if the IV has not yet 
     *  been set
     */
    @Override
    protected byte[] engineGetIV()
    {
        if (debug != null) {
            debug.entry(16384L,
		        debugClassName, 
		        strings[19]);
        }

        byte[] iv = cipher.engineGetIV();
        if (debug != null) {
            debug.exit(16384L, 
		       debugClassName, 
		       strings[19],
                       iv);
        }
        return iv;
    }

    /**
     * Returns the parameters as an AlgorithmParameters object.
     * 
     * @return the parameters used with this cipher
     */
    @Override
    protected AlgorithmParameters engineGetParameters()
    {
        if (debug != null) {
            debug.entry(16384L, 
                        PBEWithSHAAnd2KeyTripleDESCipher.debugClassName, 
	                strings[34]);
        }

	AlgorithmParameters params = null;

	if (salt == null)
	    return null;

	PBEParameterSpec pbeSpec =
 	    new PBEParameterSpec(salt, iterationCount);

	String providerName = strings[30];
	if (Security.getProvider(strings[30]) == null) {
	    providerName = strings[32]; }

	try {
            params = AlgorithmParameters.getInstance(
                        strings[18], 
                        providerName);
        } catch (NoSuchAlgorithmException e) {

            if (debug != null) {
                debug.exception(16384L, 
			        PBEWithSHAAnd2KeyTripleDESCipher.debugClassName, 
	                        strings[34],
                                e);
            }
	    throw new RuntimeException(strings[31]);

        } catch (NoSuchProviderException e) {
            if (debug != null) {
                debug.exception(16384L, 
			        PBEWithSHAAnd2KeyTripleDESCipher.debugClassName, 
	                        strings[34],
                                e);
            }
	    throw new RuntimeException(strings[31]);
        }

	try {
	    params.init(pbeSpec);
        } catch (InvalidParameterSpecException ipse) {
            if (debug != null) {
                debug.exception(16384L, 
			        PBEWithSHAAnd2KeyTripleDESCipher.debugClassName, 
	                        strings[34],
                                ipse);
            }
	    throw new RuntimeException(strings[33]);
        } 

        if (debug != null) {
            debug.exit(16384L, 
                       PBEWithSHAAnd2KeyTripleDESCipher.debugClassName, 
	               strings[34],
                       params);
        }

	return params;
    }

    /**
     * Initializes this cipher with a specified <code>Key</code> and 
     * <code>SecureRandom</code> source of randomness (for salt data).
     * Decryption and unwrapping need parameters and are refused here.
     *
     * @param opmode the mode in which to use the cipher
     * @param key key for the cipher
     * @param random source of randomness
     *
     * @exception  InvalidKeyException if key initialization fails 
     */
    @Override
    protected void engineInit(int opmode, Key key, SecureRandom random) 
						throws InvalidKeyException
    {
        if (debug != null) {
            Object parms[] = { new Integer(opmode), key, random };
            debug.entry(16384L, 
                        PBEWithSHAAnd2KeyTripleDESCipher.debugClassName, 
	                strings[0],
                        parms);
        }

	if (opmode == Cipher.DECRYPT_MODE || opmode == Cipher.UNWRAP_MODE) {
	    if (debug != null) {
		debug.text(16384L,
			   PBEWithSHAAnd2KeyTripleDESCipher.debugClassName,
			   strings[0],
			   strings[15]);
	    }

	    throw new InvalidKeyException(strings[15]);         
	}

	try { 
            engineInit(opmode, key, (AlgorithmParameterSpec) null, random);
        } catch (InvalidAlgorithmParameterException iae) {
            if (debug != null) {
                debug.exception(16384L, 
			        PBEWithSHAAnd2KeyTripleDESCipher.debugClassName, 
	                        strings[0],
                                iae);
            }
	    throw new RuntimeException(iae.getMessage());            
	}

        if (debug != null) {
            debug.exit(16384L, 
			PBEWithSHAAnd2KeyTripleDESCipher.debugClassName,
                        strings[0]);
        }
    }

    /**
     * Initializes this cipher with a specified <code>Key</code>,
     * set of algorithm parameters, and <code>SecureRandom</code> source
     * of randomness (for salt data).
     *
     * @param opmode the mode in which to use the cipher
     * @param key key for the cipher
     * @param params the algorithm parameters (see the PKCS#12 standard 
     *             for more details about parameters)
     * @param randsrc source of randomness
     *
     * @exception  InvalidKeyException could not be interpreted 
     *          as a PBE key
     * @exception  InvalidAlgorithmParameterException if parameter is not 
     *             a <code>PBEParameterSpec</code> object
     */
    @Override
    protected void engineInit(int opmode,
                              Key key,
                              AlgorithmParameterSpec params,
                              SecureRandom randsrc) 
				throws InvalidKeyException, 
					InvalidAlgorithmParameterException
    {
        if (debug != null) {
            Object parms[] = { new Integer(opmode), key, params, randsrc };
            debug.entry(16384L, 
                        PBEWithSHAAnd2KeyTripleDESCipher.debugClassName, 
	                strings[0],
                        parms);
        }

	if (opmode == Cipher.DECRYPT_MODE
	    && params == null) {
	    if (debug != null) {
		debug.text(16384L,
			   PBEWithSHAAnd2KeyTripleDESCipher.debugClassName,
			   strings[0],
			   strings[15]);
	    }

	    throw new InvalidAlgorithmParameterException(strings[15]);
	}

	try {
            if ((key == null) || 
                  (!(key.getAlgorithm().toUpperCase().startsWith(strings[18]))))
            {
                if (debug != null) {
		    debug.text(16384L,
			       PBEWithSHAAnd2KeyTripleDESCipher.debugClassName,
			       strings[0],
			       strings[17]);
		}
		throw new InvalidKeyException(strings[17]);
            }

            // Get the password
            byte passwd[] = key.getEncoded();

            // Check to see if params was null.
            if (params == null) {
	        // If so, generate the default salt value.
                 salt = new byte[20];
                 randsrc.nextBytes(salt);
            } else {
                // Otherwise, get the params.
                if (!(params instanceof PBEParameterSpec)) {
                    if (debug != null) {
		        debug.text(16384L,
			           PBEWithSHAAnd2KeyTripleDESCipher.debugClassName,
			           strings[0],
			           strings[14]);
		    }
                    throw new InvalidAlgorithmParameterException(strings[14]);
                }
                salt = ((PBEParameterSpec)params).getSalt();
                iterationCount = ((PBEParameterSpec)params).getIterationCount();
            }

	    int key_id = 1;   /* key material */
	    String algo = strings[16];
	    
	    char[] charPasswd = new char[passwd.length];
	    for (int count = 0; count < charPasswd.length; count++)
	    	charPasswd[count] = (char) (passwd[count] & 0x7f);

	    Arrays.fill(passwd, (byte) 0);

	    byte[] tripleDESKey = PKCS12KeyGenerator.deriveKey(
					(byte) key_id, algo,
					charPasswd,
					salt,
					iterationCount,
					16);

	    // Construct new 24-byte 2KeyTripleDES key
	    byte[] tripleDESKey24 = new byte[24];
	    System.arraycopy(tripleDESKey, 0, tripleDESKey24, 0, 16);
	    System.arraycopy(tripleDESKey, 0, tripleDESKey24, 16, 8);

	    key = new DESedeKey(tripleDESKey24);
	    
	    key_id = 2; /* IV material */
	    byte[] iv = PKCS12KeyGenerator.deriveKey(
					(byte) key_id, algo, 
					charPasswd,
					salt,
					iterationCount,
					8);
	    Arrays.fill(charPasswd, ' ');

	    params = new IvParameterSpec(iv, 0, 8);

            cipher.engineInit(opmode, key, params, randsrc);

	} catch (NoSuchAlgorithmException ae) {
            if (debug != null) {
                debug.exception(16384L, 
			        PBEWithSHAAnd2KeyTripleDESCipher.debugClassName, 
	                        strings[0],
                                ae);
            }
	    throw new InvalidKeyException(ae.toString());
        } 

        if (debug != null) {
            debug.exit(16384L, 
			PBEWithSHAAnd2KeyTripleDESCipher.debugClassName,
                        strings[0]);
        }
    }

    /**
     * Initializes this cipher with a specified <code>Key</code>,
     * set of algorithm parameters, and <code>SecureRandom</code> source
     * of randomness (for salt data).
     *
     * @param opmode the mode in which to use the cipher
     * @param key key for the cipher
     * @param params the algorithm parameters (see the PKCS#12 standard 
     *             for more details about parameters)
     * @param randsrc source of randomness
     *
     * @exception  InvalidKeyException not interpretable as a PBE key
     * @exception  InvalidAlgorithmParameterException if parameter is not a 
     *          <code>PBEParameterSpec</code> object
     */
    @Override
    protected void engineInit(int opmode,
                              Key key,
                              AlgorithmParameters params,
                              SecureRandom randsrc) 
				throws  InvalidKeyException,
					InvalidAlgorithmParameterException
    {
        PBEParameterSpec pbeSpec = null;

        if (debug != null) {
            Object parms[] = { new Integer(opmode), key, params, randsrc };
            debug.entry(16384L, 
                        PBEWithSHAAnd2KeyTripleDESCipher.debugClassName, 
	                strings[0],
                        parms);
        }

	if (params != null) {
	    try {
	        pbeSpec =
		    	params.getParameterSpec(PBEParameterSpec.class);
	    } catch (InvalidParameterSpecException ie) {
                if (debug != null) {
		    debug.text(16384L,
			       PBEWithSHAAnd2KeyTripleDESCipher.debugClassName,
			       strings[0],
			       strings[1]);
		}
		throw new InvalidAlgorithmParameterException(strings[1]);
	    }
	}

        engineInit(opmode, key, (AlgorithmParameterSpec)pbeSpec, randsrc);

        if (debug != null) {
            debug.exit(16384L, 
			PBEWithSHAAnd2KeyTripleDESCipher.debugClassName,
                        strings[0]);
        }
    }

    /**
     * Continues a multiple-part encryption or decryption operation
     * (depending on how this cipher was initialized).
     */
    @Override
    protected byte[] engineUpdate(byte[] input, 
		                  int inputOffset,
                                  int inputLen)
    {
        if (debug != null) {
            Object parms[] = {   input, 
                                 new Integer(inputOffset), 
                                 new Integer(inputLen) };
            debug.entry(16384L, 
                        debugClassName, 
	                strings[20],
                        parms);
        }

        byte[] outputBytes = cipher.engineUpdate(input, inputOffset, inputLen);
        if (debug != null) {
            debug.exit(16384L,
		       debugClassName,
		       strings[20],
		       outputBytes);
        }
        return outputBytes;
    }

    /**
     * Continues a multipart encryption or decryption operation
     * (depending on how this cipher was initialized),
     * processing another data part.
     *
     * <p>All <code>inputLen</code> bytes of the <code>input</code> byte array,
     * starting at <code>inputOffset</code>, are processed, and the result is
     * stored in the <code>output</code> byte array starting at
     * <code>outputOffset</code>.
     */
    @Override
    protected int engineUpdate(byte[] input,
                               int inputOffset,
                               int inputLen,
                               byte[] output,
                               int outputOffset) throws ShortBufferException
    {
        if (debug != null) {
            Object parms[] = { input, 
                               new Integer(inputOffset), 
                               new Integer(inputLen),
                               output,
                               new Integer(outputOffset) };
            debug.entry(16384L, 
                        debugClassName, 
	                strings[20],
                        parms);
        }

        int outputLen  = cipher.engineUpdate(input, 
		                             inputOffset, 
				             inputLen, 
				             output, 
				             outputOffset);
        if (debug != null) {
            debug.exit(16384L,
		       debugClassName,
		       strings[20],
		       outputLen);
        }
        return outputLen;
    }

    /**
     * Encrypts or decrypts data in a single-part operation,
     * or finishes a multiple-part operation.
     * The data is encrypted or decrypted, depending on how this cipher was
     * initialized.
     *
     * <p>The first <code>inputLen</code> bytes in the <code>input</code>
     * buffer, starting at <code>inputOffset</code> inclusive, and any input
     * bytes that may have been buffered during a previous <code>update</code>
     * operation, are processed, with padding (if requested) being applied.
     * The result is stored in a new buffer.
     *
     * <p>Upon finishing, this method resets this cipher object to the state
     * it was in when previously initialized via a call to <code>init</code>.
     * That is, the object is reset and available to encrypt or decrypt
     * (depending on the operation mode that was specified in the call to
     * <code>init</code>) more data.
     *
     * <p>Note: if any exception is thrown, this cipher object may need to
     * be reset before it can be used again.
     *
     * @param input the input buffer
     * @param inputOffset the offset in <code>input</code> where the input
     * starts
     * @param inputLen the input length
     * 
     * @return the new buffer with the result
     *
     * @exception IllegalBlockSizeException if this cipher is a block cipher,
     * no padding has been requested (only in encryption mode), and the total 
     * input length of the data processed by this cipher is not a multiple of 
     * block size.
     * @exception BadPaddingException if this cipher is in decryption mode, 
     * and (un)padding has been requested, but the decrypted data is not
     * bounded by the appropriate padding bytes.
     */
    @Override
    protected byte[] engineDoFinal(byte[] input, int inputOffset, int inputLen)
	throws IllegalBlockSizeException, BadPaddingException
    {
        if (debug != null) {
            Object parms[] = { input, 
                               new Integer(inputOffset), 
                               new Integer(inputLen)
			       };
            debug.entry(16384L, 
                        debugClassName, 
	                strings[7],
                        parms);
        }

        byte[] ret = cipher.engineDoFinal(input, inputOffset, inputLen);
        if (debug != null) {
            debug.exit(16384L,
		       debugClassName,
	    	       strings[7],
		       ret);
        }
	return ret;
    }

    /**
     * Encrypts or decrypts data in a single-part operation,
     * or finishes a multiple-part operation.
     * The data is encrypted or decrypted, depending on how this cipher was
     * initialized.
     *
     * <p>The first <code>inputLen</code> bytes in the <code>input</code>
     * buffer, starting at <code>inputOffset</code> inclusive, and any input
     * bytes that may have been buffered during a previous <code>update</code>
     * operation, are processed, with padding (if requested) being applied.
     * The result is stored in the <code>output</code> buffer, starting at
     * <code>outputOffset</code> inclusive. 
     *
     * <p>If the <code>output</code> buffer is too small to hold the result,
     * a <code>ShortBufferException</code> is thrown.
     * 
     * <p>Upon finishing, this method resets this cipher object to the state
     * it was in when previously initialized via a call to <code>init</code>.
     * That is, the object is reset and available to encrypt or decrypt
     * (depending on the operation mode that was specified in the call to
     * <code>init</code>) more data.
     *
     * <p>Note: if any exception is thrown, this cipher object may need to
     * be reset before it can be used again.
     *
     * @param input the input buffer
     * @param inputOffset the offset in <code>input</code> where the input
     * starts
     * @param inputLen the input length
     *
     * @return the number of bytes stored in <code>output</code>
     *
     * @exception IllegalBlockSizeException if this cipher is a block cipher,
     * no padding has been requested (only in encryption mode), and the total 
     * input length of the data processed by this cipher is not a multiple of 
     * block size.
     * @exception ShortBufferException if the given output buffer is too small 
     * to hold the result
     * @exception BadPaddingException if this cipher is in decryption mode, 
     * and (un)padding has been requested, but the decrypted data is not
     * bounded by the appropriate padding bytes.
     */
    @Override
    protected int engineDoFinal(byte[] input, 
		                int inputOffset,
                                int inputLen,
                                byte[] output,
                                int outputOffset)
                      throws ShortBufferException, 
				IllegalBlockSizeException, BadPaddingException
    {
        if (debug != null) {
            Object parms[] = { input, 
                               new Integer(inputOffset), 
                               new Integer(inputLen),
                               output,
                               new Integer(outputOffset) };
            debug.entry(16384L, 
                        debugClassName, 
	                strings[7],
                        parms);
        }

        int ret =  cipher.engineDoFinal(input, inputOffset, inputLen, 
		                        output, outputOffset);
        if (debug != null) {
            debug.exit(16384L,
		       debugClassName,
		       strings[7],
		       ret);
        }
	return ret;
    }

    /**
     * Returns the key size of the given key object.
     *
     * @param key the key object
     *
     * @return the key size of the given key object (in bits)
     */
    @Override
    protected int engineGetKeySize(Key key)
    {
        return cipher.engineGetKeySize(key);
    }

    /**
     * Wrap a key.
     *
     * @param key the key to be wrapped.
     *
     * @return the wrapped key.
     *
     * @exception IllegalBlockSizeException if this cipher is a block
     * cipher, no padding has been requested (only in encryption mode),
     * and the total input length of the data processed by this cipher
     * is not a multiple of block size.
     *
     * @exception InvalidKeyException if it is impossible or unsafe to
     * wrap the key with this cipher (e.g., a hardware protected key is
     * being passed to a software only cipher).
     */
    @Override
    protected byte[] engineWrap(Key key) 
					throws IllegalBlockSizeException, 
						InvalidKeyException
    {
	if (debug != null) {
	    debug.entry(16384L, 
			PBEWithSHAAnd2KeyTripleDESCipher.debugClassName,
		 	strings[24], 
	    		key);
	}

	if (null == key) {
	    InvalidKeyException ike = new InvalidKeyException(strings[26]);
	    if (debug != null) {
		debug.exception(16384L, 
			PBEWithSHAAnd2KeyTripleDESCipher.debugClassName,
		 	strings[24], 
	    		ike);
	    }
	    throw ike;
	}

	/* Public keys are not wrapped. */
	if (key instanceof PublicKey) {
	    InvalidKeyException ike = new InvalidKeyException(strings[29]);
	    if (debug != null) {
		debug.exception(16384L, 
			PBEWithSHAAnd2KeyTripleDESCipher.debugClassName,
		 	strings[24], 
	    		ike);
	    }
	    throw ike;
	}

	/* Private keys are not wrapped either. */
	if (key instanceof PrivateKey) {
	    InvalidKeyException ike = new InvalidKeyException(strings[25]);
	    if (debug != null) {
		debug.exception(16384L, 
			PBEWithSHAAnd2KeyTripleDESCipher.debugClassName,
		 	strings[24], 
	    		ike);
	    }
	    throw ike;
	}

	byte[] wrappedKey=null;  // bytes of the wrapped key
	try {
	    String type = key.getFormat();
            if (!strings[27].equalsIgnoreCase(type)) {
		String emsg = strings[23]
		    + type
		    + "";
		InvalidKeyException ike = new InvalidKeyException(emsg);
		if (debug != null) {
		    debug.text(16384L,
			       PBEWithSHAAnd2KeyTripleDESCipher.debugClassName,
			       strings[24], 
			       emsg);
                    debug.exception(16384L, 
			PBEWithSHAAnd2KeyTripleDESCipher.debugClassName,
		 	strings[24], 
	    		ike);
		    debug.exit(16384L, 
		       PBEWithSHAAnd2KeyTripleDESCipher.debugClassName,
		       strings[24]);
		}
		throw ike;
	    }
	    byte[] encodedKey=key.getEncoded();
	    if (null == encodedKey || 0 == encodedKey.length) {
		if (debug != null) {
		    debug.text(16384L,
			       PBEWithSHAAnd2KeyTripleDESCipher.debugClassName,
			       strings[24],
			       strings[28]);
		}
		throw new InvalidKeyException(strings[28]);
	    }
	    wrappedKey=engineDoFinal(encodedKey, 0, encodedKey.length);
	} catch (javax.crypto.BadPaddingException bpe) {
	    if (debug != null) {
                debug.exception(16384L, 
			PBEWithSHAAnd2KeyTripleDESCipher.debugClassName,
		 	strings[24], 
	    		bpe);
	    }
	}
	if (debug != null) {
	    debug.exit(16384L, 
		       PBEWithSHAAnd2KeyTripleDESCipher.debugClassName,
		       strings[24],
		       wrappedKey);
	}
    	return wrappedKey;
    }

    /**
     * Unwrap a previously wrapped key.
     *
     * @param wrappedKey the key to be unwrapped.
     *
     * @param wrappedKeyAlgorithm the algorithm associated with the wrapped
     * key.
     *
     * @param wrappedKeyType the type of the wrapped key. This is one of
     * <code>SECRET_KEY</code>, <code>PRIVATE_KEY</code>, or 
     * <code>PUBLIC_KEY</code>.
     *
     * @return the unwrapped key.
     *
     * @exception InvalidKeyException if <code>wrappedKey</code> does not
     * represent a wrapped key of type <code>wrappedKeyType</code> for
     * the <code>wrappedKeyAlgorithm</code>.
     */
    @Override
    protected Key engineUnwrap(byte[] wrappedKey,
			       String wrappedKeyAlgorithm,
			       int wrappedKeyType)
			       throws InvalidKeyException,
			       NoSuchAlgorithmException
    {
        SecretKey newKey = null;

        if (debug != null) {
            Object parms[] = { wrappedKey,
                               wrappedKeyAlgorithm,
                               new Integer(wrappedKeyType)
                             };
            debug.entry(16384L, 
                        PBEWithSHAAnd2KeyTripleDESCipher.debugClassName, 
                        strings[3],
                        parms);
        }

        if (null == wrappedKeyAlgorithm 
	    || "".equals(wrappedKeyAlgorithm)) {
	    NoSuchAlgorithmException e = 
		new NoSuchAlgorithmException(strings[6]);
            if (debug != null) {
                debug.exception(16384L, 
                        PBEWithSHAAnd2KeyTripleDESCipher.debugClassName, 
                        strings[3],
			e);
            }            
            throw e;
        }
        if (null == wrappedKey || 0 == wrappedKey.length) {
	    InvalidKeyException e = new InvalidKeyException(strings[4]);
            if (debug != null) {
                debug.exception(16384L, 
                        PBEWithSHAAnd2KeyTripleDESCipher.debugClassName, 
                        strings[3],
			e);
            }            
            throw e;
	}

        byte[] unwrappedKey=null;
        try {
	    unwrappedKey=engineDoFinal(wrappedKey, 0, wrappedKey.length);
	} catch (javax.crypto.BadPaddingException bpe) {
            if (debug != null) {
                debug.exception(16384L, 
                        PBEWithSHAAnd2KeyTripleDESCipher.debugClassName, 
                        strings[3],
			bpe);
            }            
            throw new InvalidKeyException();
	} catch (javax.crypto.IllegalBlockSizeException ibse) {
            if (debug != null) {
                debug.exception(16384L, 
                        PBEWithSHAAnd2KeyTripleDESCipher.debugClassName, 
                        strings[3],
			ibse);
            }            
            throw new InvalidKeyException();
	}
	switch (wrappedKeyType) {
	case Cipher.SECRET_KEY:
	    newKey = 
		ConstructKeys.createSecretKey(unwrappedKey, 
					      wrappedKeyAlgorithm);
	    break;
	case Cipher.PUBLIC_KEY:
	    {
		IllegalArgumentException e =
		    new IllegalArgumentException(strings[2]);
		if (debug != null) {
		    debug.exception(16384L, 
				    PBEWithSHAAnd2KeyTripleDESCipher.debugClassName, 
				    strings[3],
				    e);
		}            
		throw e;
	    }
	case Cipher.PRIVATE_KEY:
	    {
		IllegalArgumentException e =
		  new IllegalArgumentException(strings[5]);
		if (debug != null) {
		    debug.exception(16384L, 
				    PBEWithSHAAnd2KeyTripleDESCipher.debugClassName, 
				    strings[3],
				    e);
		}            
		throw e;
	    }
	default:
	    // Bogus wrapped key type is tolerated
	}
	
        if (debug != null) {
            debug.exit(16384L, 
                       PBEWithSHAAnd2KeyTripleDESCipher.debugClassName, 
                       strings[3],
                       newKey);
        }
        
        return newKey;
    }

    /**
     * Turns a masked string into its characters; a string of fewer than
     * two characters has its only character flipped with an extra mask.
     */
    private static char[] maskChars( String unmaskedStr ) {
	char unmaskedChar[] = unmaskedStr.toCharArray();
	if (unmaskedChar.length < 2) {
	     unmaskedChar[0] ^= 13;
	}
 	return unmaskedChar;
    }

    /**
     * Removes the repeating five-value XOR mask from the characters and
     * returns them as an interned String.
     */
    private static String unmaskString( char maskedChar[]) {
        for ( int i=0; i < maskedChar.length; i++) {
                switch(i % 5) {
                    case 0:
                        maskedChar[i] ^= 126;
                        break;
                    case 1:
                        maskedChar[i] ^= 6;
                        break;
                    case 2:
                        maskedChar[i] ^= 60;
                        break;
                    case 3:
                        maskedChar[i] ^= 100;
                        break;
                    default:
                        maskedChar[i] ^=  13;
                 }
                }

        return new String(maskedChar).intern();

    }


    /*
     * Tracing support; debug is null when tracing is off.
     */
    private static Debug debug = null;
    private static String debugClassName = null;
   /*
    * Masked constant strings used for messages, lookups and trace calls.
    */	
    private static final String strings[] =  {
	/* 0*/ unmaskString(maskChars("")),
	/* 1*/ unmaskString(maskChars("")),
	/* 2*/ unmaskString(maskChars("")), 
	/* 3*/ unmaskString(maskChars("")),
	/* 4*/ unmaskString(maskChars("")),
	/* 5*/ unmaskString(maskChars("")),
	/* 6*/ unmaskString(maskChars("")),
	/* 7*/ unmaskString(maskChars("")),
	/* 8*/ unmaskString(maskChars("")),
	/* 9*/ unmaskString(maskChars("")),
	/* 10*/ unmaskString(maskChars("")),
	/* 11*/ unmaskString(maskChars("")),
	/* 12*/ unmaskString(maskChars("")),
	/* 13*/ unmaskString(maskChars("")),
	/* 14*/ unmaskString(maskChars("")),
	/* 15*/ unmaskString(maskChars("")),
	/* 16*/ unmaskString(maskChars("")),
	/* 17*/ unmaskString(maskChars("")),
	/* 18*/ unmaskString(maskChars("")),
	/* 19*/ unmaskString(maskChars("")),
	/* 20*/ unmaskString(maskChars("")),
	/* 21*/ unmaskString(maskChars("")),
	/* 22*/ unmaskString(maskChars("")),
	/* 23*/ unmaskString(maskChars("")), 
	/* 24*/ unmaskString(maskChars("")), 
	/* 25*/ unmaskString(maskChars("")), 
	/* 26*/ unmaskString(maskChars("")), 
	/* 27*/ unmaskString(maskChars("")),
	/* 28*/ unmaskString(maskChars("")),
	/* 29*/ unmaskString(maskChars("")),
	/* 30*/ unmaskString(maskChars("")),
	/* 31*/ unmaskString(maskChars("")),
	/* 32*/ unmaskString(maskChars("")),
	/* 33*/ unmaskString(maskChars("")),
	/* 34*/ unmaskString(maskChars("")),
	/* 35*/ unmaskString(maskChars("")),
	/* 36*/ unmaskString(maskChars(""))
    };

	
    static {
	debug 
	    = Debug.getInstance(unmaskString(maskChars("")));
	debugClassName = unmaskString(maskChars(""));
    }
}
