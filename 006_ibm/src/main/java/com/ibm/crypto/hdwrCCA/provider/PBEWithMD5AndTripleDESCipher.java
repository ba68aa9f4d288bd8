package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.Security;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;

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
 * Cipher class for PBEWithMD5AndTripleDES algorithm
 */
public final class PBEWithMD5AndTripleDESCipher extends CipherSpi {
    
    /**
     * The salt.
     */
    protected byte[] salt;

    /**
     * The iteration count.
     */
    protected int iterationCount = 10;

    /**
     * The real encryption operation.
     */
    protected DESedeCipher cipher;

    private static Debug debug;
    private static String debugClassName;
    private final static String[] strings = new String[38];


/**
 * Creates a PBEWithMD5AndTripleDES Encryption/Decryption cipher.
 * The underlying DESede cipher is set to the single mode and padding
 * that this cipher supports.
 *
 * @exception NoSuchAlgorithmException if the underlying cipher rejects the mode.
 * @exception NoSuchPaddingException if the underlying cipher rejects the padding.
 */
public PBEWithMD5AndTripleDESCipher() throws NoSuchAlgorithmException, NoSuchPaddingException {
    if (debug != null) debug.entry(16384L, debugClassName, strings[11]);
    IBMJCECCA.initialize();
    if (IBMJCECCA.isClassVerified(this.getClass()) == false) {
        if (debug != null) debug.text(16384L, debugClassName, strings[11], strings[12]);
        throw new SecurityException(strings[12]);
    }
    cipher = new DESedeCipher();
    cipher.engineSetMode(strings[10]);
    cipher.engineSetPadding(strings[1]);
     if (debug != null) debug.exit(16384L, debugClassName, strings[11]);
}
/**
 * Sets the mode of this cipher.
 * <p>
 * 
 * @param mode the cipher mode. May be null or the supported mode
 * @exception NoSuchAlgorithmException if mode is not the supported mode
 */
protected void engineSetMode(String mode) throws NoSuchAlgorithmException {
    if (debug != null) debug.entry(16384L, debugClassName, strings[36], mode);

    if(mode != null && !mode.equalsIgnoreCase(strings[10])) {
        if (debug != null) debug.text(16384L, debugClassName, strings[36], strings[37]+mode);
        throw new NoSuchAlgorithmException(strings[37]+mode);
    }

    if (debug != null) debug.exit(16384L, debugClassName, strings[36]);
}
/**
 * Sets the padding mechanism. This cipher only supports
 * a single padding scheme.
 *
 * @param padding The padding mechanism
 * @exception NoSuchPaddingException if padding is not the supported one
 */
protected void engineSetPadding(String padding) throws NoSuchPaddingException {
    if (debug != null) debug.entry(16384L, debugClassName, strings[2], padding);

    if(padding != null && !padding.equalsIgnoreCase(strings[1])) {
        if (debug != null) debug.text(16384L, debugClassName, strings[2], strings[0]+padding);
        throw new NoSuchPaddingException(strings[0]+padding);
    }

   if (debug != null) debug.exit(16384L, debugClassName, strings[2]);
}
/**
 * Returns the block size of the underlying cipher algorithm.
 *
 * @return the block size of the underlying cipher algorithm.
 */
protected int engineGetBlockSize()
{
    if (debug != null) debug.entry(16384L, debugClassName, strings[17]);
    int val = cipher.engineGetBlockSize();
    if (debug != null) debug.exit(16384L, debugClassName, strings[17], val);
    return val;
}
/**
 * Calculates the size of an output buffer needed to hold the result
 * of a following update or doFinal operation, given the input
 * length "inputLen".
 *
 * @param inputLen the input length (in bytes).
 * @return the size (in bytes) of an output buffer needed to store
 * updated and finalized results, given the input length "inputLen"
 * (in bytes).
 */
protected int engineGetOutputSize(int inputLen)
{
    if (debug != null) debug.entry(16384L, debugClassName, strings[16], new Integer(inputLen));
    int val = cipher.engineGetOutputSize(inputLen);
    if (debug != null) debug.exit(16384L, debugClassName, strings[16], val);
    return val;
}
/**
 * Returns the initialization vector (IV) for the underlying
 * cipher algorithm. IVs are only used by algorithms in CBC mode.
 *
 * @return the initialization vector. Null is returned if there
 * is no IV.
 */
protected byte[] engineGetIV() {
    if (debug != null) debug.entry(16384L, debugClassName, strings[13]);
    byte [] val = cipher.engineGetIV();
    if (debug != null) debug.exit(16384L, debugClassName, strings[13], val);
    return val;
}
/**
 * Returns the parameters used with this cipher.
 *
 * @returns the parameters used with this cipher, may be null.
 */
protected AlgorithmParameters engineGetParameters()
{
    if (debug != null) debug.entry(16384L, PBEWithMD5AndTripleDESCipher.debugClassName, strings[22]);

    // If salt is null, no params have been specified for this cipher.
    if (salt == null)
        return null;

    // Construct the PBEParameterSpec corresponding to this Cipher's params.
    PBEParameterSpec pbePSpec = new PBEParameterSpec(salt, iterationCount);  
    AlgorithmParameters params = null;

    // Instantiate the AlgorithmParameters class from the preferred
    // provider, or from the fallback one if it is not installed.
    String algName = strings[18];
    if (Security.getProvider(strings[18]) == null) 
        algName = strings[20];
    try {
        params = AlgorithmParameters.getInstance(strings[23], algName);
    } catch (NoSuchAlgorithmException e) {
        if (debug != null) debug.exception(16384L, PBEWithMD5AndTripleDESCipher.debugClassName, strings[22], e);
        throw new RuntimeException(strings[19]);
    } catch (NoSuchProviderException e) {
        if (debug != null) debug.exception(16384L, PBEWithMD5AndTripleDESCipher.debugClassName, strings[22], e);
        throw new RuntimeException(strings[19]);
    }
    try {
        params.init(pbePSpec);
    } catch (InvalidParameterSpecException e) {
        if (debug != null) debug.exception(16384L, PBEWithMD5AndTripleDESCipher.debugClassName, strings[22], e);
        throw new RuntimeException(strings[21]); 
    }
    if (debug != null) debug.exit(16384L, PBEWithMD5AndTripleDESCipher.debugClassName, strings[22], params);
    return params;
}
/**
 * Initializes this cipher with a key and a source
 * of randomness.
 * <p> The cipher is initialized for one of the following four operations:
 * encryption, decryption, key wrapping or key unwrapping, depending on 
 * the value of mode.
 * <p>If this cipher (including its underlying feedback or padding scheme)
 * requires any random bytes, it will get them from <code>random</code>.
 *
 * @param opmode the mode of this cipher. 
 * @param key the key.
 * @param random the source of randomness.
 *
 * @exception InvalidKeyException if the mode is decryption or key unwrapping,
 * which need parameters.
 */
protected void engineInit(int opmode, Key key, SecureRandom random) throws InvalidKeyException {
    if (debug != null) {
        Object [] params = new Object [] {new Integer(opmode), key, random};
        debug.entry(16384L, PBEWithMD5AndTripleDESCipher.debugClassName, strings[14], params);
    }
    if (opmode == Cipher.DECRYPT_MODE || opmode == Cipher.UNWRAP_MODE) {
        // AlgorithmParameterSpec must be specified for these modes
        if (debug != null) debug.text(16384L, PBEWithMD5AndTripleDESCipher.debugClassName, strings[14], strings[15]);
        throw new InvalidKeyException(strings[15]);
    }
    else
        try {
            engineInit(opmode, key, (AlgorithmParameterSpec) null, random);
        } catch (InvalidAlgorithmParameterException e) {
            if (debug != null) debug.exception(16384L, PBEWithMD5AndTripleDESCipher.debugClassName, strings[14], e);
            throw new RuntimeException(e.getMessage()); }
    if (debug != null) debug.exit(16384L, PBEWithMD5AndTripleDESCipher.debugClassName, strings[14]);
    return;
}
/**
 * Initializes this cipher with a key and a set of algorithm
 * parameters. It derives other parameters from the key using MD5 hashing.
 *
 * @param opmode the operation mode of this cipher.
 * @param key the secret key.
 * @param params the algorithm parameters.
 * @param random the source of randomness.
 *
 * @exception InvalidKeyException on inappropriate key format
 * @exception InvalidAlgorithmParameterException on inappropriate parameters
 */
protected void engineInit(int opmode, 
                            Key key, 
                            AlgorithmParameterSpec params, 
                            SecureRandom random)
throws InvalidKeyException, InvalidAlgorithmParameterException {
    if (debug != null) {
        Object [] parms = new Object [] {new Integer(opmode), key, params, random};
        debug.entry(16384L, PBEWithMD5AndTripleDESCipher.debugClassName, strings[14], parms);
    }
    // Decryption needs the parameters used for encryption
    if (opmode == Cipher.DECRYPT_MODE && params == null) {
        if (debug != null) debug.text(16384L, PBEWithMD5AndTripleDESCipher.debugClassName, strings[14], strings[15]);
        throw new InvalidAlgorithmParameterException(strings[15]);
    }
    try {
        // Verify key algorithm
        if (key == null || !key.getAlgorithm().toUpperCase().startsWith(strings[23])) {
            if (debug != null) debug.text(16384L, PBEWithMD5AndTripleDESCipher.debugClassName, strings[14], strings[34]); 
            throw new InvalidKeyException(strings[34]);
        }
        byte[] passwdBytes = key.getEncoded();
        // Retrieve the salt and iteration count
        if (params == null)
        {
            salt = new byte[8];
            random.nextBytes(salt);
    	}
        else if (params instanceof PBEParameterSpec)
        {
            salt = ((PBEParameterSpec)params).getSalt();
            if (salt.length != 8)
            {
                if (debug != null) debug.text(16384L, PBEWithMD5AndTripleDESCipher.debugClassName, strings[14], strings[33]); 
                throw new InvalidAlgorithmParameterException(strings[33]);
            }
            iterationCount = ((PBEParameterSpec)params).getIterationCount();
        }
        else {
            if (debug != null) debug.text(16384L, PBEWithMD5AndTripleDESCipher.debugClassName, strings[14], strings[32]);
            throw new InvalidAlgorithmParameterException(strings[32]);
        }

        // Get an MD5 message digest object from the preferred provider if installed, else from the fallback one
        MessageDigest md5;
        if (Security.getProvider(strings[18]) == null)
            md5 = MessageDigest.getInstance(strings[35],strings[20]);
        else
        	md5 = MessageDigest.getInstance(strings[35],strings[18]);

        // Check whether the first 4 bytes of salt equal the second 4 bytes
        int i = 0;
        while (i < 4 && salt[i] == salt[i+4])
            i++;
        // Rearrange the first 4 bytes of salt so that the halves differ
        if (i == 4)
            for (i = 0; i < 2; i++) {
                byte tmp = salt[i];
                salt[i] = salt[3-i];
                salt[2] = tmp;
            }
        /*
         * The password, salt, and iteration count are used
         * as input to an MD5 digest operation. 
         * This is performed twice, once using the first
         * 4 bytes of salt, once using the second 4 bytes of salt
         */  
        byte[] digest = null;
        byte[] key3des = null;
        IvParameterSpec ivSpec = null;

        // Do MD5 hashing. The first half of the salt yields key material, the second the rest of the key and the IV.
        for (i = 0; i < 2; i++) {
            int j;
            digest = new byte[salt.length/2];
            System.arraycopy(salt,i*(salt.length/2),digest,0,digest.length);
            // Update digest with given salt the number of times specified
            // by iterationCount.
            for (j =0; j < iterationCount; j++) {
                md5.update(digest);
                md5.update(passwdBytes);
                digest = md5.digest();
            }
            if (i == 0) {
                // Create the key3des bytes
                key3des = new byte[24];
                System.arraycopy(digest,0,key3des,0,digest.length);
            }
            else {
                // Copy 8 bytes to concatenate with 16 bytes already there
                System.arraycopy(digest,0,key3des,digest.length,digest.length/2);
                // Create the ivBytes object
                ivSpec = new IvParameterSpec(digest,digest.length/2,digest.length/2); 
            }
        } 

        // clear out the copy of the password as
        // we no longer need it for MD5 hashing.
        java.util.Arrays.fill(passwdBytes, (byte)0);

        // Build the DESede key from the key material of the MD5 hashing.
        DESedeKey des3Key = new DESedeKey(key3des);
  
        // Now initialize the 3DES cipher
        cipher.engineInit(opmode, des3Key, ivSpec, random);

    } catch (NoSuchAlgorithmException e) {
        if (debug != null) debug.exception(16384L, PBEWithMD5AndTripleDESCipher.debugClassName, strings[14], e);
        throw new RuntimeException(e.getMessage()); }
    catch (NoSuchProviderException e) {
        if (debug != null) debug.exception(16384L, PBEWithMD5AndTripleDESCipher.debugClassName, strings[14], e);
        throw new RuntimeException(e.getMessage()); }

    if (debug != null) debug.exit(16384L, PBEWithMD5AndTripleDESCipher.debugClassName, strings[14]);
    return;
}
/**
 * Initializes this cipher with a key and a set of algorithm
 * parameters. It derives other parameters from the key using MD5 hashing.
 *
 * @param opmode the operation mode of this cipher.
 * @param key the secret key.
 * @param params the algorithm parameters.
 * @param random the source of randomness.
 *
 * @exception InvalidKeyException on inappropriate key format
 * @exception InvalidAlgorithmParameterException on inappropriate parameters
 */
protected void engineInit(int opmode, 
                            Key key, 
                            AlgorithmParameters params, 
                            SecureRandom random)
throws InvalidKeyException, InvalidAlgorithmParameterException {
    if (debug != null) {
        Object [] parms = new Object [] {new Integer(opmode), key, params, random};
        debug.entry(16384L, PBEWithMD5AndTripleDESCipher.debugClassName, strings[14], parms);
    }
    AlgorithmParameterSpec paramSpec = null;
    // Convert parameters into a PBEParameterSpec object
    if (params != null) {
        try {
            paramSpec = params.getParameterSpec(PBEParameterSpec.class);
        } catch (InvalidParameterSpecException e) {
            if (debug != null) debug.exception(16384L, PBEWithMD5AndTripleDESCipher.debugClassName, strings[14], e);
            throw new InvalidAlgorithmParameterException(strings[26]); }
    }
    // Finish initializing cipher
    engineInit(opmode, key, paramSpec, random);
    if (debug != null) debug.exit(16384L, PBEWithMD5AndTripleDESCipher.debugClassName, strings[14]);
}
/**
 * Continues a multiple-part encryption or decryption operation
 * (depending on how this cipher was initialized), processing another data 
 * part.
 * <p>The first <code>inputLen</code> bytes in the <code>input</code>
 * buffer, starting at <code>inputOffset</code> inclusive, are processed,
 * and the result is stored in a new buffer.
 *
 * @param input the input buffer.
 * @param inputOffset the offset in <code>input</code> where the input
 * starts.
 * @param inputLen the input length.
 *
 * @return the new buffer with the result.
 */
protected byte[] engineUpdate(byte[] input, int inputOffset, int inputLen)
{
    if (debug != null) {
        Object [] params = new Object [] {input, new Integer(inputOffset), new Integer(inputLen)};
        debug.entry(16384L, debugClassName, strings[25], params);
    }
    byte [] val = cipher.engineUpdate(input, inputOffset, inputLen);
    if (debug != null) debug.exit(16384L, debugClassName, strings[25], val);
    return val;
}
/**
 * Continues a multiple-part encryption or decryption operation
 * (depending on how this cipher was initialized), processing another data
 * part.
 *
 * <p>The first <code>inputLen</code> bytes in the <code>input</code>
 * buffer, starting at <code>inputOffset</code> inclusive, are processed,
 * and the result is stored in the <code>output</code> buffer.
 *
 * @param input the input buffer.
 * @param inputOffset the offset in <code>input</code> where the input
 * starts.
 * @param inputLen the input length.
 * @param output the buffer for the result.
 * @param outputOffset the offset in <code>output</code> where the result
 * is stored.
 *
 * @return the number of bytes stored in <code>output</code>.
 *
 * @exception ShortBufferException if the given output buffer is too small 
 * to hold the result.
 */
protected int engineUpdate(byte[] input, int inputOffset,
                    int inputLen, byte[] output, int outputOffset)
        throws ShortBufferException
{
    if (debug != null) { 
        Object [] params = new Object [] {input, new Integer(inputOffset), 
                                new Integer(inputLen), output, new Integer(outputOffset)};
        debug.entry(16384L, debugClassName, strings[25], params);
    }
    int val = cipher.engineUpdate(input, inputOffset, inputLen, output, outputOffset);
    if (debug != null) debug.exit(16384L, debugClassName, strings[25], val);
    return val;
}
/**
 * Encrypts or decrypts data in a single-part operation, 
 * or finishes a multiple-part operation. 
 * The data is encrypted or decrypted, depending on how this cipher was 
 * initialized.
 *
 * <p>The first <code>inputLen</code> bytes in the <code>input</code>
 * buffer, starting at <code>inputOffset</code>, and any input bytes that
 * may have been buffered during a previous <code>update</code> operation,
 * are processed, with padding (if requested) being applied.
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
 * @param input the input buffer.
 * @param inputOffset the offset in <code>input</code> where the input
 * starts.
 * @param inputLen the input length.
 *
 * @return the new buffer with the result.
 *
 * @exception IllegalBlockSizeException if this cipher is a block cipher,
 * no padding has been requested (only in encryption mode), and the total
 * input length of the data processed by this cipher is not a multiple of
 * block size.
 * @exception BadPaddingException if this cipher is in decryption mode,
 * and (un)padding has been requested, but the decrypted data is not
 * bounded by the appropriate padding bytes.
 */
protected byte[] engineDoFinal(byte[] input, int inputOffset, int inputLen)
throws IllegalBlockSizeException, BadPaddingException
{
    if (debug != null) {
        Object [] params = new Object [] {input, new Integer(inputOffset), new Integer(inputLen)};
        debug.entry(16384L, debugClassName, strings[24], params);
    }
    byte [] val = cipher.engineDoFinal(input, inputOffset, inputLen);
    if (debug != null) debug.exit(16384L, debugClassName, strings[24], val);
    return val;
}
/**
 * Encrypts or decrypts data in a single-part operation, 
 * or finishes a multiple-part operation. 
 * The data is encrypted or decrypted, depending on how this cipher was 
 * initialized.
 *
 * <p>The first <code>inputLen</code> bytes in the <code>input</code>
 * buffer, starting at <code>inputOffset</code>, and any input bytes that
 * may have been buffered during a previous <code>update</code> operation,
 * are processed, with padding (if requested) being applied.
 * The result is stored in the <code>output</code> buffer, starting at
 * <code>outputOffset</code> inclusive.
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
 * @param input the input buffer.
 * @param inputOffset the offset in <code>input</code> where the input
 * starts.
 * @param inputLen the input length.
 * @param output the buffer for the result.
 * @param outputOffset the offset in <code>output</code> where the result
 * is stored.
 *
 * @return the number of bytes stored in <code>output</code>.
 *
 * @exception IllegalBlockSizeException if this cipher is a block cipher,
 * no padding has been requested (only in encryption mode), and the total
 * input length of the data processed by this cipher is not a multiple of
 * block size.
 * @exception ShortBufferException if the given output buffer is too small 
 * to hold the result.
 * @exception BadPaddingException if this cipher is in decryption mode,
 * and (un)padding has been requested, but the decrypted data is not
 * bounded by the appropriate padding bytes.
 */
protected int engineDoFinal(byte[] input, int inputOffset,
                    int inputLen, byte[] output, int outputOffset)
        throws ShortBufferException, IllegalBlockSizeException, 
        BadPaddingException
{
    if (debug != null) {
        Object [] params = new Object [] {input, new Integer(inputOffset), 
                                new Integer(inputLen), output, new Integer(outputOffset)};
        debug.entry(16384L, debugClassName, strings[24], params);
    }
    int val = cipher.engineDoFinal(input, inputOffset, inputLen, output, outputOffset);
    if (debug != null) debug.exit(16384L, debugClassName, strings[24], val);
    return val;
}
/**
 * Returns the key size of the given key object.
 *
 * @param key the key object.
 *
 * @return the key size of the given key object.
 */
protected int engineGetKeySize(Key key) {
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
 * cipher, no padding has been requested, and the length of the
 * encoding of the key to be wrapped is not a
 * multiple of the block size.
 *
 * @exception InvalidKeyException if it is impossible or unsafe to
 * wrap the key with this cipher (e.g., a hardware protected key is
 * being passed to a software only cipher).
 */
protected byte[] engineWrap(Key key)
    throws IllegalBlockSizeException, InvalidKeyException {
    if (debug!=null) debug.entry(16384L, debugClassName, strings[7], key);

    byte[] encodedKey = null;
    byte[] wrappedKey = null;
    InvalidKeyException ike = null;

    if (null == key) {
	ike = new InvalidKeyException(strings[9]);
        if (debug!=null) debug.exception(16384L, debugClassName, strings[7], ike);
        throw ike;
    }

    if(key instanceof java.security.PublicKey) {
	ike = new InvalidKeyException(strings[5]);
        if (debug!=null) debug.exception(16384L, debugClassName, strings[7], ike);
        throw ike;
    }

    if(key instanceof java.security.PrivateKey) {
        ike = new InvalidKeyException(strings[8]);
        if (debug!=null) debug.exception(16384L, debugClassName, strings[7], ike);
        throw ike;
    }

    // key must support encoded format
    try {
	String keyFormat = key.getFormat();
	if(!strings[3].equalsIgnoreCase(keyFormat)) {
	    String keyError = strings[6]+keyFormat+"";
	    ike = new InvalidKeyException(keyError);
            if (debug!=null) {
                debug.text(16384L, debugClassName, strings[7], keyError);
                debug.exception(16384L, debugClassName, strings[7], ike);
                debug.exit(16384L, debugClassName, strings[7]);
            }
	    throw ike;
	}

	encodedKey = key.getEncoded();
	if(encodedKey == null || encodedKey.length == 0) {
            if (debug!=null) debug.text(16384L, debugClassName, strings[7], strings[4]);
	    throw new InvalidKeyException(strings[4]);
	}

	wrappedKey = engineDoFinal(encodedKey,0,encodedKey.length);
    } catch(BadPaddingException bpe) {
	// Not expected here: padding errors only occur when decrypting
        if (debug!=null) debug.exception(16384L, debugClassName, strings[7], bpe);
    }

    if (debug!=null) debug.exit(16384L, debugClassName, strings[7], wrappedKey);
    return(wrappedKey);
}

/**
 * Unwrap a previously wrapped key.
 *
 * @param testEncoded the bytes of the wrapped key.
 *
 * @param wrappedKeyAlgorithm the algorithm associated with the wrapped
 * key.
 *
 * @param wrappedKeyType the type of the wrapped key.
 * This is one of <code>Cipher.SECRET_KEY</code>,
 * <code>Cipher.PRIVATE_KEY</code>, or <code>Cipher.PUBLIC_KEY</code>.
 *
 * @return the unwrapped key.
 *
 * @exception InvalidKeyException if <code>wrappedKey</code> does not
 * represent a wrapped key of the indicated
 * <code>wrappedKeyAlgorithm</code> or <code>wrappedKeyType</code>, or
 * if it is impossible or unsafe to unwrap the key with this cipher
 * (e.g., a hardware protected key is being unwrapped into a software
 * only cipher).
 *
 * @exception NoSuchAlgorithmException if no installed providers can
 * create keys of type <code>wrappedKeyType</code> for the
 * <code>wrappedKeyAlgorithm</code>.
 */
protected Key engineUnwrap(byte[] testEncoded,
			   String wrappedKeyAlgorithm,
			   int wrappedKeyType)
    throws InvalidKeyException, NoSuchAlgorithmException {

    SecretKey              secretKey     = null;
    InvalidKeyException    ike           = null;
    NoSuchAlgorithmException nsape       = null;
    byte[]                 localEncodedKey = null;

    if (debug!=null) {
        Object [] params = new Object [] {testEncoded, wrappedKeyAlgorithm, new Integer(wrappedKeyType)};
        debug.entry(16384L, debugClassName, strings[30], params);
    }

    // Algorithm must be supplied and non-zero length
    if (null == wrappedKeyAlgorithm || "".equals(wrappedKeyAlgorithm)) {
	nsape = new NoSuchAlgorithmException(strings[28]);
        if (debug!=null) debug.exception(16384L, debugClassName, strings[30], nsape);
	throw nsape;
    }

    // Test encoded must be supplied and non-zero length
    if (null == testEncoded || 0 == testEncoded.length) {
	ike = new InvalidKeyException(strings[31]);
        if (debug!=null) debug.exception(16384L, debugClassName, strings[30], ike);
	throw ike;
    }

    // Decrypt the test bytes
    try {
	localEncodedKey = engineDoFinal(testEncoded, 0, testEncoded.length);
    } catch(BadPaddingException bpe) {
        // Report a decryption failure as InvalidKeyException
    	if (debug!=null) debug.exception(16384L, debugClassName, strings[30], bpe);
        throw new InvalidKeyException();
    } catch(IllegalBlockSizeException ible) {
        // Report a decryption failure as InvalidKeyException
	if (debug!=null) debug.exception(16384L, debugClassName, strings[30], ible);
        throw new InvalidKeyException();
    }


    switch(wrappedKeyType) {
    case Cipher.PUBLIC_KEY:
	IllegalArgumentException upke = new IllegalArgumentException(strings[29]);
        if (debug!=null) debug.exception(16384L, debugClassName, strings[30], upke);
	throw upke;
    case Cipher.PRIVATE_KEY:
	IllegalArgumentException upke2 = new IllegalArgumentException(strings[27]);
        if (debug!=null) debug.exception(16384L, debugClassName, strings[30], upke2);
	throw upke2;
    case Cipher.SECRET_KEY:
	secretKey = ConstructKeys.createSecretKey(localEncodedKey, wrappedKeyAlgorithm);
    }

    if (debug!=null) debug.exit(16384L, debugClassName, strings[30], secretKey);
    return(secretKey);
}

static {
 String toXOR = "";	
 int process = 0;
 decode:
 while (true) {
    String result = fromXorChars(toXorChars(toXOR));
   switch(process) {
     case 0 : strings[0] = result; toXOR = ""; process = 1; break;
     case 1 : strings[1] = result; toXOR = ""; process = 2; break;
     case 2 : strings[2] = result; toXOR = ""; process = 3; break;
     case 3 : strings[3] = result; toXOR = ""; process = 4; break;
     case 4 : strings[4] = result; toXOR = ""; process = 5; break;
     case 5 : strings[5] = result; toXOR = ""; process = 6; break;
     case 6 : strings[6] = result; toXOR = ""; process = 7; break;
     case 7 : strings[7] = result; toXOR = ""; process = 8; break;
     case 8 : strings[8] = result; toXOR = ""; process = 9; break;
     case 9 : strings[9] = result; toXOR = ""; process = 10; break;
     case 10 : strings[10] = result; toXOR = ""; process = 11; break;
     case 11 : strings[11] = result; toXOR = ""; process = 12; break;
     case 12 : strings[12] = result; toXOR = ""; process = 13; break;
     case 13 : strings[13] = result; toXOR = ""; process = 14; break;
     case 14 : strings[14] = result; toXOR = ""; process = 15; break;
     case 15 : strings[15] = result; toXOR = ""; process = 16; break;
     case 16 : strings[16] = result; toXOR = ""; process = 17; break;
     case 17 : strings[17] = result; toXOR = ""; process = 18; break;
     case 18 : strings[18] = result; toXOR = ""; process = 19; break;
     case 19 : strings[19] = result; toXOR = ""; process = 20; break;
     case 20 : strings[20] = result; toXOR = ""; process = 21; break;
     case 21 : strings[21] = result; toXOR = ""; process = 22; break;
     case 22 : strings[22] = result; toXOR = ""; process = 23; break;
     case 23 : strings[23] = result; toXOR = ""; process = 24; break;
     case 24 : strings[24] = result; toXOR = ""; process = 25; break;
     case 25 : strings[25] = result; toXOR = ""; process = 26; break;
     case 26 : strings[26] = result; toXOR = ""; process = 27; break;
     case 27 : strings[27] = result; toXOR = ""; process = 28; break;
     case 28 : strings[28] = result; toXOR = ""; process = 29; break;
     case 29 : strings[29] = result; toXOR = ""; process = 30; break;
     case 30 : strings[30] = result; toXOR = ""; process = 31; break;
     case 31 : strings[31] = result; toXOR = ""; process = 32; break;
     case 32 : strings[32] = result; toXOR = ""; process = 33; break;
     case 33 : strings[33] = result; toXOR = ""; process = 34; break;
     case 34 : strings[34] = result; toXOR = ""; process = 35; break;
     case 35 : strings[35] = result; toXOR = ""; process = 36; break;
     case 36 : strings[36] = result; toXOR = ""; process = 37; break;
     case 37 : strings[37] = result; toXOR = ""; process = 38; break;
     case 38 : debug = Debug.getInstance(result); toXOR = ""; process = 39; break;
     default : debugClassName = result; break decode;
    }
  }
}

// First pass of the string decoding: only single-character strings are changed
private static char[] toXorChars(String s) {
	char[] c = s.toCharArray();
	if(c.length < 2) {
		if(c.length != 0)
			c[0] = (char) (c[0]^47);
	}
	return c;
}

// Second pass of the string decoding: every character is XORed with a 5-byte key
private static String fromXorChars(char[] s) {
	for(int _i = 0; _i < s.length; _i++) {   
		switch(_i % 5) {
			case 0:
				s[_i] = (char) (s[_i]^'\13');
				break;
			case 1:
				s[_i] = (char) (s[_i]^'A');
				break;
			case 2:
				s[_i] = (char) (s[_i]^'4');
				break;
			case 3:
				s[_i] = (char) (s[_i]^'g');
				break;
			case 4:
				s[_i] = (char) (s[_i]^'/');
				break;
		}
	}
	return new String(s).intern();
}

}
