package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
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
 * This is the PBEWithMD2AndTripleDES Password Based Encryption (PBE) Cipher implementation
 *
 * @see javax.crypto.Cipher
 * @see CipherSpi
 * @see DESedeCipher
 */

public final class PBEWithMD2AndTripleDESCipher extends CipherSpi {
    protected DESedeCipher cipher;

    protected byte[] salt;
    protected int iterationCount = 10;

    private static Debug debug;
    private static String debugSource;

    /**
     * Constructor Pulls in the DESede Cipher implementation
     *
     * @exception NoSuchAlgorithmException If the algorithm mode is incorrect.
     * @exception NoSuchPaddingException The cryptographic mechanism requested
     * is not available
     * This should never occur
     */

    public PBEWithMD2AndTripleDESCipher()
            throws NoSuchAlgorithmException, NoSuchPaddingException {
        if (debug != null) {
            debug.entry(16384L, debugSource, strings[33]);
        }

        //Verify caller
        IBMJCECCA.initialize();
        if (!IBMJCECCA.isClassVerified(this.getClass())) {
            if (debug != null) {
                debug.text(16384L, debugSource,
                        strings[33],
                        strings[34]
                );
            }
            throw new SecurityException(strings[34]);
        }

        cipher = new DESedeCipher();
        cipher.engineSetMode(strings[31]);
        cipher.engineSetPadding(strings[4]);

        if (debug != null) {
            debug.exit(16384L, debugSource, strings[33]);
        }
    }

    /**
     * Sets the algorithm mode for the provider
     * Only the single mode used with the underlying cipher is accepted
     *
     * @param mode The requested algorithm mode
     * @exception NoSuchAlgorithmException If the algorithm mode is incorrect.
     * This should never occur
     */

    protected void engineSetMode(String mode) throws NoSuchAlgorithmException {
        if (debug != null) {
            debug.entry(16384L, debugSource,
                    strings[30],
                    mode
            );
        }
        if (mode != null &&
                !mode.equalsIgnoreCase(strings[31])) {
            if (debug != null) {
                debug.text(16384L, debugSource,
                        strings[30],
                        strings[32] + mode
                );
            }
            throw new NoSuchAlgorithmException(strings[32] + mode);
        }
        if (debug != null) {
            debug.exit(16384L, debugSource,
                    strings[30]
            );
        }
    }

    /**
     * Sets the padding mechanism for this cipher
     * Only the single padding mechanism used with the underlying cipher is accepted
     *
     * @param padding The requested padding mechanism
     * @exception NoSuchPaddingException If the algorithm mode is incorrect.
     * This should never occur
     */

    protected void engineSetPadding(String padding)
            throws NoSuchPaddingException {
        if (debug != null) {
            debug.entry(16384L, debugSource,
                    strings[5],
                    padding
            );
        }
        if (padding != null &&
                !padding.equalsIgnoreCase(strings[4])) {
            if (debug != null) {
                debug.text(16384L, debugSource,
                        strings[5],
                        strings[3] + padding
                );
            }
            throw new NoSuchPaddingException(strings[3] + padding);
        }
        if (debug != null) {
            debug.exit(16384L, debugSource,
                    strings[5]
            );
        }
    }



    /**
     * Returns the block size used by this cipher.
     * (As this implementation just calls the DES Cipher methods)
     *
     * @return The block size in bytes, 0 if this is a stream cipher.
     */

    protected int engineGetBlockSize() {
        if (debug != null) {
            debug.entry(16384L, debugSource,
                    strings[11]
            );
        }
        int result = cipher.engineGetBlockSize();
        if (debug != null) {
            debug.exit(16384L, debugSource,
                    strings[11],
                    result
            );
        }
        return result;
    }

    /**
     * Returns the size of the output required for a particular input size.
     * (As this implementation just calls the DES Cipher methods)
     *
     * @return The required output size in bytes.
     *
     * @param inputLen the input length in bytes
     */

    protected int engineGetOutputSize(int inputLen) {
        if (debug != null) {
            debug.entry(16384L, debugSource,
                    strings[10],
                    new Integer(inputLen)
            );
        }

        int result = cipher.engineGetOutputSize(inputLen);
        if (debug != null) {
            debug.exit(16384L, debugSource,
                    strings[10],
                    result
            );
        }
        return result;
    }

    /**
     * Returns the initialisation vector in use by this cipher.
     * (As this implementation just calls the DES Cipher methods)
     *
     * @return The initialisation vector or null if one is not being used.
     */

    protected byte[] engineGetIV() {
        if (debug != null) {
            debug.entry(16384L, debugSource,
                    strings[7]
            );
        }
        byte[] result = cipher.engineGetIV();
        if (debug != null) {
            debug.exit(16384L, debugSource,
                    strings[7],
                    result
            );
        }
        return result;
    }

    /**
     * Returns the parameters used with this cipher.
     *
     * @return The parameters used with this cipher, or null if no salt
     * has been set.
     */
    protected AlgorithmParameters engineGetParameters() {
        if (debug != null) {
            debug.entry(16384L, this.debugSource,
                    strings[21]
            );
        }
        AlgorithmParameters pbeParameters = null;
        PBEParameterSpec pbeSpec;
        String provider;

        if (salt == null) return null;

        pbeSpec = new PBEParameterSpec(salt, iterationCount);
        provider = strings[17];

        if (Security.getProvider(strings[17]) == null) {
            provider = strings[19];
        }

        try {
            pbeParameters = AlgorithmParameters.getInstance(strings[22], provider);
        } catch (NoSuchAlgorithmException e) {
            if (debug != null) {
                debug.exception(16384L, this.debugSource,
                        strings[21],
                        e
                );
            }
            throw new RuntimeException(strings[18]);
        } catch (NoSuchProviderException e) {
            //This shouldn't occur unless the internals are corrupt
            if (debug != null) {
                debug.exception(16384L, this.debugSource,
                        strings[21],
                        e
                );
            }
            throw new RuntimeException(strings[18]);
        }

        try {
            pbeParameters.init(pbeSpec);
        } catch (InvalidParameterSpecException e) {
            //This shouldn't occur unless the internals are corrupt
            if (debug != null) {
                debug.exception(16384L, this.debugSource,
                        strings[21],
                        e
                );
            }
            throw new RuntimeException(strings[20]);
        }
        if (debug != null) {
            debug.exit(16384L, this.debugSource,
                    strings[21],
                    pbeParameters
            );
        }
        return pbeParameters;
    }

    /**
     * Initialises this cipher with a key and a source of randomness.
     *
     * @param opmode the operation mode of this cipher (this is one of the
     * following:
     * <code>ENCRYPT_MODE</code>, <code>DECRYPT_MODE</code>,
     * <code>WRAP_MODE</code> or <code>UNWRAP_MODE</code>)
     *
     * @param key encryption key
     *
     * @param random the source of randomness
     *
     * @exception InvalidKeyException if the given key is inappropriate for
     * inializing this cipher
     */

    protected void engineInit(int opmode,
                              Key key,
                              java.security.SecureRandom random)
            throws InvalidKeyException {
        if (debug != null) {
            Object[] passedData = {new Integer(opmode),
                    key,
                    random
            };
            debug.entry(16384L, debugSource,
                    strings[8],
                    passedData
            );
        }
        if ((opmode == Cipher.DECRYPT_MODE) ||
                (opmode == Cipher.UNWRAP_MODE)) {
            if (debug != null) {
                debug.text(16384L, this.debugSource,
                        strings[8],
                        strings[9]
                );
            }
            throw new InvalidKeyException(strings[9]);
        }
        try {
            engineInit(opmode, key, (AlgorithmParameterSpec) null, random);
        } catch (InvalidAlgorithmParameterException e) {
            //This shouldn't occur - we superimpose the call - what could have failed?
            if (debug != null) {
                debug.exception(16384L, this.debugSource,
                        strings[8],
                        e
                );
            }
            throw new RuntimeException(e.getMessage());
        }
        if (debug != null) {
            debug.exit(16384L, this.debugSource,
                    strings[8]
            );
        }
    }

    /**
     * Initialises this cipher with an key, a set of algorithm parameters,
     * a source of randomness and cipher operation mode
     *
     * @param opmode the operation mode of this cipher (this is one of the
     * following:
     * <code>ENCRYPT_MODE</code>, <code>DECRYPT_MODE</code>,
     * <code>WRAP_MODE</code> or <code>UNWRAP_MODE</code>)
     *
     * @param key encryption key
     *
     * @param params the algorithm parameters
     *
     * @param random the source of randomness
     *
     * @exception InvalidKeyException if the given key is inappropriate for
     * initialising this cipher
     *
     * @exception InvalidAlgorithmParameterException if the given algorithm
     * parameters are inappropriate for this cipher
     */

    protected void engineInit(int opmode,
                              Key key,
                              AlgorithmParameterSpec params,
                              java.security.SecureRandom random)
            throws InvalidKeyException, InvalidAlgorithmParameterException {
        if (debug != null) {
            Object[] passedData = {new Integer(opmode),
                    key,
                    params,
                    random
            };
            debug.entry(16384L, debugSource,
                    strings[1],
                    passedData
            );
        }

        if (opmode == Cipher.DECRYPT_MODE &&
                params == null) {
            if (debug != null) {
                debug.text(16384L, debugSource,
                        strings[1],
                        strings[9]
                );
            }
            throw new InvalidAlgorithmParameterException(strings[9]);
        }

        try {
            if (key == null ||
                    !key.getAlgorithm().toUpperCase().startsWith(strings[22])) {
                if (debug != null) {
                    debug.text(16384L, debugSource,
                            strings[1],
                            strings[36]
                    );
                }
                throw new InvalidKeyException(strings[36]);
            }

            byte[] passwordBytes = key.getEncoded();
            MessageDigest hash1 = null;
            IvParameterSpec cipherParams = null;

            if (params == null) {
                salt = new byte[8];
                random.nextBytes(salt);
            } else {
                if (!(params instanceof PBEParameterSpec)) {
                    if (debug != null) {
                        debug.text(16384L, this.debugSource,
                                strings[1],
                                strings[38]
                        );
                    }
                    throw new InvalidAlgorithmParameterException(strings[38]);
                }
                salt = ((PBEParameterSpec) params).getSalt();
                if (salt.length != 8) {
                    if (debug != null) {
                        debug.text(16384L, this.debugSource,
                                strings[1],
                                strings[35]
                        );
                    }
                    throw new InvalidAlgorithmParameterException(strings[35]);
                }
                iterationCount = ((PBEParameterSpec) params).getIterationCount();
            }
            String swProvider = strings[17];

            //Digest used to derive the key and IV
            if (Security.getProvider(strings[17]) == null) {
                swProvider = strings[19];
            }

            hash1 = MessageDigest.getInstance(strings[37], swProvider);

            int n = 0;

            for (n = 0; n < 4; n++) {
                if (salt[n] != salt[n + 4]) break;
            }
            if (n == 4) {
                for (int i = 0; i < 2; i++) {
                    byte tmp = salt[i];
                    salt[i] = salt[3 - i];
                    salt[2] = tmp;
                }
            }

            byte[] newKeyBytes = null;
            byte[] C = null;

            for (int i = 0; i < 2; i++) {
                C = new byte[salt.length / 2];
                System.arraycopy(salt, (i * (salt.length / 2)), C, 0, C.length);
                for (n = 0; n < iterationCount; n++) {
                    hash1.update(C);
                    hash1.update(passwordBytes);
                    C = hash1.digest();
                }

                if (i == 0) {
                    //The first digest starts the key, the second completes it and gives the IV
                    newKeyBytes = new byte[24];
                    System.arraycopy(C, 0, newKeyBytes, 0, C.length);
                } else {
                    System.arraycopy(C, 0, newKeyBytes, C.length, C.length / 2);
                    cipherParams = new IvParameterSpec(C, C.length / 2, C.length / 2);
                }
            }
            //clear password bytes
            Arrays.fill(passwordBytes, (byte) 0);

            key = new DESedeKey(newKeyBytes);
            //initialise the cipher

            cipher.engineInit(opmode, key, (AlgorithmParameterSpec) cipherParams, random);
        } catch (NoSuchAlgorithmException e) {
            //This shouldn't occur - we superimpose the call - what could have failed?
            if (debug != null) {
                debug.exception(16384L, this.debugSource,
                        strings[1],
                        e
                );
            }
            throw new RuntimeException(e.getMessage());
        } catch (NoSuchProviderException e) {
            //This shouldn't occur unless the internals are corrupt
            if (debug != null) {
                debug.exception(16384L, this.debugSource,
                        strings[1],
                        e
                );
            }
            throw new RuntimeException(e.getMessage());
        }
        if (debug != null) {
            debug.exit(16384L, this.debugSource,
                    strings[1]
            );
        }
    }

    /**
     * Initialises this cipher with an key, a set of algorithm parameters,
     * a source of randomness and cipher operation mode
     *
     * @param opmode the operation mode of this cipher (this is one of the
     * following:
     * <code>ENCRYPT_MODE</code>, <code>DECRYPT_MODE</code>,
     * <code>WRAP_MODE</code> or <code>UNWRAP_MODE</code>)
     *
     * @param key encryption key
     *
     * @param params the algorithm parameters
     *
     * @param random the source of randomness
     *
     * @exception InvalidKeyException if the given key is inappropriate for
     * inializing this cipher
     *
     * @exception InvalidAlgorithmParameterException if the given algorithm parameters
     * are inappropriate fo this cipher
     */

    protected void engineInit(int opmode,
                              Key key,
                              AlgorithmParameters params,
                              java.security.SecureRandom random)
            throws InvalidKeyException, InvalidAlgorithmParameterException {
        if (debug != null) {
            Object[] passedData = {new Integer(opmode),
                    key,
                    params,
                    random
            };
            debug.entry(16384L, debugSource,
                    strings[1],
                    passedData
            );
        }

        PBEParameterSpec specData = null;

        if (params != null) {
            try {
                specData =
                        params.getParameterSpec(
                                PBEParameterSpec.class
                        );
            } catch (InvalidParameterSpecException e) {
                if (debug != null) {
                    debug.exception(16384L, this.debugSource,
                            strings[1],
                            e
                    );
                }
                throw new InvalidAlgorithmParameterException(strings[0]);
            }
        }

        engineInit(opmode, key, specData, random);
        if (debug != null) {
            debug.exit(16384L, this.debugSource,
                    strings[1]
            );
        }
    }


    /**
     * Enciphers a block of data
     * (As this implementation just calls the DES Cipher methods)
     *
     * @return The enciphered or deciphered data block.
     *
     * @param input the input data
     *
     * @param inputOffset the offset in bytes of <code>input</code> where the
     * input starts,
     *
     * @param inputLen the input length in bytes, starting from <code>offset</code>.
     */

    protected byte[] engineUpdate(byte[] input, int inputOffset, int inputLen) {
        if (debug != null) {
            Object[] passedData = {input,
                    new Integer(inputOffset),
                    new Integer(inputLen)
            };
            debug.entry(16384L, debugSource,
                    strings[6],
                    passedData
            );
        }
        byte[] result = cipher.engineUpdate(input, inputOffset, inputLen);
        if (debug != null) {
            debug.exit(16384L, debugSource,
                    strings[6],
                    result
            );
        }
        return result;
    }

    /**
     * Encipher a block of data, placing the result in the output buffer
     * (As this implementation just calls the DES Cipher methods)
     *
     * @return The enciphered or deciphered data block.
     *
     * @param input the input data
     *
     * @param inputOffset the starting offset in bytes of <code>input</code>,
     *
     * @param inputLen the input length in bytes, from the <code>offset</code>
     *
     * @param output the buffer for the result
     *
     * @param outputOffset the offset in <code>output</code> where the result is stored
     *
     * @exception ShortBufferException if the given output buffer is too small
     * to hold the result
     */

    protected int engineUpdate(byte[] input,
                               int inputOffset,
                               int inputLen,
                               byte[] output,
                               int outputOffset)
            throws ShortBufferException {
        if (debug != null) {
            Object[] passedData = {input,
                    new Integer(inputOffset),
                    new Integer(inputLen),
                    output,
                    new Integer(outputOffset)
            };
            debug.entry(16384L, debugSource,
                    strings[6],
                    passedData
            );
        }
        int result = cipher.engineUpdate(input, inputOffset, inputLen, output, outputOffset);
        if (debug != null) {
            debug.exit(16384L, debugSource,
                    strings[6],
                    result
            );
        }
        return result;
    }

    /**
     * Enciphers/deciphers the data in <code>input</code> or the data of specified
     * <code>input</code> buffer if it is null and
     * returns the result in a new buffer.
     * (As this implementation just calls the DES Cipher methods)
     *
     * @return The enciphered or deciphered data block.
     *
     * @param input The input data.
     *
     * @param inputOffset The offset in bytes of <code>input</code> where the
     * input starts,
     *
     * @param inputLen The input length in bytes, starting from <code>offset</code>.
     *
     * @exception IllegalBlockSizeException If no padding has been specified and the
     * input data is not a multiple of the block length.
     *
     * @exception BadPaddingException If this cipher is in decryption mode, and
     * (un)padding has been specified and the input data does not end
     * with the padding as specified by the padding mode.
     */

    protected byte[] engineDoFinal(byte[] input,
                                   int inputOffset,
                                   int inputLen)
            throws IllegalBlockSizeException, BadPaddingException {
        if (debug != null) {
            Object[] passedData = {input,
                    new Integer(inputOffset),
                    new Integer(inputLen)
            };
            debug.entry(16384L, debugSource,
                    strings[2],
                    passedData
            );
        }
        byte[] result = cipher.engineDoFinal(input, inputOffset, inputLen);
        if (debug != null) {
            debug.exit(16384L, debugSource,
                    strings[2],
                    result
            );
        }
        return result;
    }

    /**
     * Returns the key size as reported by the DESede cipher
     */
    protected int engineGetKeySize(Key key) {
        return cipher.engineGetKeySize(key);
    }

    /**
     * Enciphers/deciphers the data in <code>input</code> or the data of specified
     * <code>input</code> buffer if it is null.
     * (As this implementation just calls the DES Cipher methods)
     *
     * @return The enciphered or deciphered data block.
     *
     * @param input The input data.
     *
     * @param inputOffset The offset in bytes of <code>input</code> where the
     * input starts,
     *
     * @param inputLen The input length in bytes, starting from <code>offset</code>.
     *
     * @param output The buffer for the result.
     *
     * @param outputOffset The offset in <code>output</code> where the result is stored
     *
     * @exception ShortBufferException If the given output buffer is too small
     * to hold the result.
     *
     * @exception IllegalBlockSizeException If no padding has been specified and the
     * input data is not a multiple of the block length.
     *
     * @exception BadPaddingException If this cipher is in decryption mode, and
     * (un)padding has been specified and the input data does not end
     * with the padding as specified by the padding mode.
     */

    protected int engineDoFinal(byte[] input,
                                int inputOffset,
                                int inputLen,
                                byte[] output,
                                int outputOffset)
            throws ShortBufferException, IllegalBlockSizeException, BadPaddingException {
        if (debug != null) {
            Object[] passedData = {input,
                    new Integer(inputOffset),
                    new Integer(inputLen),
                    output,
                    new Integer(outputOffset)
            };
            debug.entry(16384L, debugSource,
                    strings[2],
                    passedData
            );
        }
        int result = cipher.engineDoFinal(input,
                inputOffset,
                inputLen,
                output,
                outputOffset);
        if (debug != null) {
            debug.exit(16384L, debugSource,
                    strings[2],
                    result
            );
        }
        return result;
    }

    /**
     * Wrap a key.
     * Only secret keys can be wrapped by this method.
     *
     * @param key The key to be wrapped.
     *
     * @return The wrapped key, or null if enciphering failed on the padding.
     *
     * @exception IllegalBlockSizeException if the encoded key cannot be
     * enciphered by this cipher.
     *
     * @exception InvalidKeyException if the key is null, a public or private key,
     * not in the supported encoding format or has no encoding.
     */

    protected byte[] engineWrap(Key key)
            throws IllegalBlockSizeException, InvalidKeyException {
        if (debug != null) {
            debug.entry(16384L, this.debugSource,
                    strings[29],
                    key
            );
        }
        byte[] result = null;
        if (null == key) {
            InvalidKeyException newE = new InvalidKeyException(strings[24]);
            if (debug != null) {
                debug.exception(16384L, this.debugSource,
                        strings[29],
                        newE
                );
            }
            throw newE;
        }
        if (key instanceof PublicKey) {
            InvalidKeyException newE = new InvalidKeyException(strings[27]);
            if (debug != null) {
                debug.exception(16384L, this.debugSource,
                        strings[29],
                        newE
                );
            }
            throw newE;
        }
        if (key instanceof PrivateKey) {
            InvalidKeyException newE = new InvalidKeyException(strings[23]);
            if (debug != null) {
                debug.exception(16384L, this.debugSource,
                        strings[29],
                        newE
                );
            }
            throw newE;
        }
        try {
            String format = key.getFormat();
            if (!strings[25].equalsIgnoreCase(format)) {
                final String msg = strings[28] + format + "";
                final InvalidKeyException newE = new InvalidKeyException(msg);
                if (debug != null) {
                    debug.text(16384L, this.debugSource,
                            strings[29],
                            msg
                    );
                    debug.exception(16384L, this.debugSource,
                            strings[29],
                            newE
                    );
                    debug.exit(16384L, this.debugSource,
                            strings[29]
                    );
                }
                throw newE;
            }
            byte[] toWrapKey = key.getEncoded();
            if (toWrapKey == null || toWrapKey.length == 0) {
                if (debug != null) {
                    debug.text(16384L, this.debugSource,
                            strings[29],
                            strings[26]
                    );
                }
                throw new InvalidKeyException(strings[26]);
            }
            result = this.engineDoFinal(toWrapKey, 0, toWrapKey.length);
        } catch (BadPaddingException e) {
            if (debug != null) {
                debug.exception(16384L, this.debugSource,
                        strings[29],
                        e
                );
            }
        }

        if (debug != null) {
            debug.exit(16384L, this.debugSource,
                    strings[29],
                    result
            );
        }
        return result;
    }

    /**
     * Unwrap a previously wrapped key.
     *
     * @param wrappedKey The wrapped key to unwrap
     *
     * @param wrappedKeyAlgorithm The algorithm the wrapped key is for
     *
     * @param wrappedKeyType The type of the wrapped key.  This is one of
     * <code>Cipher.SECRET_KEY</code>,
     * <code>Cipher.PRIVATE_KEY</code>, or
     * <code>Cipher.PUBLIC_KEY</code>.
     *
     * @return The unwrapped key.
     *
     * @exception IllegalStateException If this cipher is in a wrong state (e.g.,
     * is not initialized).
     *
     * @exception NoSuchAlgorithmException If no installed providers can create keys of type
     * <code>wrappedKeyType</code> for the <code>wrappedKeyAlgorithm</code>.
     *
     * @exception InvalidKeyException If <code>wrappedKey</code> does not
     * represent a wrapped key of the given type for the given
     * algorithm.
     */
    protected Key engineUnwrap(byte[] wrappedKey, String wrappedKeyAlgorithm,
                               int wrappedKeyType)
            throws InvalidKeyException, NoSuchAlgorithmException {

        SecretKey newKey = null;
        if (debug != null) {
            Object[] param = {wrappedKey,
                    wrappedKeyAlgorithm,
                    new Integer(wrappedKeyType)
            };
            debug.entry(16384L, this.debugSource,
                    strings[12],
                    param
            );
        }

        if (null == wrappedKeyAlgorithm ||
                "".equals(wrappedKeyAlgorithm)) {
            NoSuchAlgorithmException newE = new NoSuchAlgorithmException(strings[15]);
            if (debug != null) {
                debug.exception(16384L, this.debugSource,
                        strings[12],
                        newE
                );
            }
            throw newE;
        }
        if (null == wrappedKey ||
                0 == wrappedKey.length) {
            InvalidKeyException newE = new InvalidKeyException(strings[13]);
            if (debug != null) {
                debug.exception(16384L, this.debugSource,
                        strings[12],
                        newE
                );
            }
            throw newE;
        }

        byte[] decryptedKey = null;
        try {
            decryptedKey = this.engineDoFinal(wrappedKey, 0, wrappedKey.length);
        } catch (BadPaddingException e) {
            if (debug != null) {
                debug.exception(16384L, this.debugSource,
                        strings[12],
                        e
                );
            }
            throw new InvalidKeyException();
        } catch (IllegalBlockSizeException e) {
            if (debug != null) {
                debug.exception(16384L, this.debugSource,
                        strings[12],
                        e
                );
            }
            throw new InvalidKeyException();
        }

        switch (wrappedKeyType) {
            case Cipher.PUBLIC_KEY: {
                IllegalArgumentException newE = new IllegalArgumentException(strings[16]);
                if (debug != null) {
                    debug.exception(16384L, this.debugSource,
                            strings[12],
                            newE
                    );
                }
                throw newE;
            }
            case Cipher.PRIVATE_KEY: {
                IllegalArgumentException newE = new IllegalArgumentException(strings[14]);
                if (debug != null) {
                    debug.exception(16384L, this.debugSource,
                            strings[12],
                            newE
                    );
                }
                throw newE;
            }
            case Cipher.SECRET_KEY: {
                //Form the key form the decrypted byte block
                newKey = ConstructKeys.createSecretKey(decryptedKey, wrappedKeyAlgorithm);
                break;
            }
        }
        if (debug != null) {
            debug.exit(16384L, this.debugSource,
                    strings[12],
                    newKey
            );
        }
        return newKey;
    }


    //-------------------------------------------------------------
    //   XOR Encoded Strings
    //-------------------------------------------------------------
    private static final String[] strings;
    private static String fromXorChars(char[] input) {
        for (int i = 0; i < input.length; i++) {
            input[i] ^= (short) switch(i%5) {
                case 0: yield 'v';
                case 1: yield '\030';
                case 2: yield '9';
                case 3: yield 'L';
                default:yield '\032';
            };
        }
        return (new String(input)).intern();
    }
    private static char[] xorToChars(String input) {
        char[] cs = input.toCharArray();
        if (cs.length >= 2) {
            return cs;
        }
        // an empty input never gets past this loop
        while (cs.length == 0) {
        }
        cs[0] ^= '\032';
        return cs;
    }
    static {
        strings = new String[39];
        strings[0] = fromXorChars(xorToChars(""));
        strings[1] = fromXorChars(xorToChars(""));
        strings[2] = fromXorChars(xorToChars(""));
        strings[3] = fromXorChars(xorToChars(""));
        strings[4] = fromXorChars(xorToChars(""));
        strings[5] = fromXorChars(xorToChars(""));
        strings[6] = fromXorChars(xorToChars(""));
        strings[7] = fromXorChars(xorToChars(""));
        strings[8] = fromXorChars(xorToChars(""));
        strings[9] = fromXorChars(xorToChars(""));
        strings[10] = fromXorChars(xorToChars(""));
        strings[11] = fromXorChars(xorToChars(""));
        strings[12] = fromXorChars(xorToChars(""));
        strings[13] = fromXorChars(xorToChars(""));
        strings[14] = fromXorChars(xorToChars(""));
        strings[15] = fromXorChars(xorToChars(""));
        strings[16] = fromXorChars(xorToChars(""));
        strings[17] = fromXorChars(xorToChars(""));
        strings[18] = fromXorChars(xorToChars(""));
        strings[19] = fromXorChars(xorToChars(""));
        strings[20] = fromXorChars(xorToChars(""));
        strings[21] = fromXorChars(xorToChars(""));
        strings[22] = fromXorChars(xorToChars(""));
        strings[23] = fromXorChars(xorToChars(""));
        strings[24] = fromXorChars(xorToChars(""));
        strings[25] = fromXorChars(xorToChars(""));
        strings[26] = fromXorChars(xorToChars(""));
        strings[27] = fromXorChars(xorToChars(""));
        strings[28] = fromXorChars(xorToChars(""));
        strings[29] = fromXorChars(xorToChars(""));
        strings[30] = fromXorChars(xorToChars(""));
        strings[31] = fromXorChars(xorToChars(""));
        strings[32] = fromXorChars(xorToChars(""));
        strings[33] = fromXorChars(xorToChars(""));
        strings[34] = fromXorChars(xorToChars(""));
        strings[35] = fromXorChars(xorToChars(""));
        strings[36] = fromXorChars(xorToChars(""));
        strings[37] = fromXorChars(xorToChars(""));
        strings[38] = fromXorChars(xorToChars(""));
        debug = Debug.getInstance(fromXorChars(xorToChars("")));
        debugSource = fromXorChars(xorToChars(""));
    };

}
