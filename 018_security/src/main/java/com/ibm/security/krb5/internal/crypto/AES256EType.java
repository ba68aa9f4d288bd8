package com.ibm.security.krb5.internal.crypto;

import com.ibm.misc.HexDumpEncoder;
import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.Krb5Debug;
import com.ibm.security.krb5.internal.KrbApErrException;
import com.ibm.security.krb5.internal.util.KerberosString;

import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Implements the AES256-CTS-HMAC-SHA1-96 encryption type.
 */
public final class AES256EType extends EType {

    public int eType() { return 18; }

    private byte[] decrypted = null;
    public final byte[] decryptedData(byte cipher[]) { return decrypted; }

    // sizes
    public int confounderSize() { return BLOCK_SIZE; }
    /**
     * CTS handles any length of at least one block without padding. The 16-byte confounder
     * guarantees at least one block.
     */
    public int minimumPadSize() { return 0; }
    public int blockSize() { return BLOCK_SIZE; }

    // checksum methods
    public byte[] calculateChecksum(byte[] data, int size)
        throws KrbCryptoException { return null; }
    /**
     * No standalone checksum is offered by this class. The checksum calls return null and -1.
     */
    public int checksumSize() { return -1; }
    public int checksumType() { return -1; }

    // key methods
    public int keyType() { return 18; }
    public int keySize() { return KEY_SIZE; }

    /**
     * Encrypts data.  This will be an exception since an EType
     * cannot be called without a key usage constant.
     */
    public final byte[]
        encrypt(byte[] data,
                byte[] key,
                byte[] ivec)
        throws KrbCryptoException {
        I18NException.throwUnsupportedOperationException("RequiresUsageConstant");
        // The compiler needs a return after the call, since it does not treat that call as ending
        // the method.
        return null;
    }

    /**
     * Decrypts data.  This will be an exception since an EType
     * cannot be called without a key usage constant.
     */
    public final void
        decrypt(byte[] cipher,
                byte[] key,
                byte[] ivec)
        throws KrbApErrException, KrbCryptoException {
        I18NException.throwUnsupportedOperationException("RequiresUsageConstant");
    }

    /**
     * Encrypts data.  This will be an exception since an EType
     * cannot be called without a key usage constant.
     */
    public final byte[]
        encrypt(byte[] data,
                byte[] key)
        throws KrbCryptoException {
        I18NException.throwUnsupportedOperationException("RequiresUsageConstant");
        return null;
    }

    /**
     * Decrypts data.  This will be an exception since an EType
     * cannot be called without a key usage constant.
     */
    public final void
        decrypt(byte[] cipher,
                byte[] key)
        throws KrbApErrException, KrbCryptoException {
        I18NException.throwUnsupportedOperationException("RequiresUsageConstant");
    }

    /**
     * Decrypts data using the given usage constant and a null initial
     * vector.
     */
    public final void
        decrypt(byte[] cipher,
                byte[] key,
                int usage)
        throws KrbApErrException, KrbCryptoException {

        decrypt(cipher, key, null, usage);
    }

    /**
     * Decrypts data using the given usage constant.
     *
     * @param cipher the encrypted data
     * @param key the key to use
     * @param ivec the initial vector to use (null means use a vector of 0's)
     * @param usage the usage constant
     */
    public final void
        decrypt(byte[] cipher,
                byte[] key,
                byte[] ivec,
                int usage)
        throws KrbApErrException, KrbCryptoException {

        if (Krb5Debug.on(7)) {
            Krb5Debug debug = new Krb5Debug("AES256EType:" + Thread.currentThread().getName() + ": ");
            debug.out(7, AES + "decrypt: usage=" + usage);
        }

        // Runs before the try, so bad arguments escape as IllegalArgumentException and are not
        // wrapped in KrbCryptoException.
        checkInputs(cipher, key, ivec, usage);	// will throw exceptions
        // Rejects input shorter than the 12-byte HMAC so the length below can never go negative.
        if (cipher.length < AES_CHECKSUM_SIZE)
            I18NException.throwIllegalArgumentException("CipherTooShort");
        if (ivec == null)
            ivec = ZERO_IV;

        //
        // define key, data and clear them in finally block
        //
        byte[] enc_key = null;
        byte[] hashKey = null;

        try {
            //
            // Derive the key to be used for encryption from the usage
            // (4 bytes, MSBF) followed by the encryption constant.
            //
            byte[] usageKey = new byte[5];
            // The derivation constant is the usage in 4 bytes MSBF plus one byte. For usage 3 with
            // KD_ENCRYPTION it is 00 00 00 03 AA.
            intToBytesMSBF(usage, usageKey);
            usageKey[4] = KD_ENCRYPTION;
            enc_key = deriveKey(key, usageKey);

            //
            // Remove the checksum from the end of 'cipher' and decrypt it.
            //
            byte[] firstEnc = new byte[cipher.length-AES_CHECKSUM_SIZE];
            System.arraycopy(cipher, 0, firstEnc, 0, firstEnc.length);
            byte[] latestPlain = aesEncryptCTS(firstEnc, ivec, enc_key, Cipher.DECRYPT_MODE);

            //
            // The last AES_CHECKSUM_SIZE bytes are the checksum itself.
            // Derive the key used for integrity.
            // Calculate the HMAC for the decrypted data.
            // Verify that it matches the stored HMAC.
            //
            byte[] hash = new byte[AES_CHECKSUM_SIZE];
            System.arraycopy(cipher, firstEnc.length, hash, 0, hash.length);
            // Reuses the same buffer with only the last byte changed, so the integrity key differs
            // from the encryption key only by this constant.
            usageKey[4] = KD_INTEGRITY;
            hashKey = deriveKey(key, usageKey);
            // The HMAC covers the whole decrypted plaintext, confounder included, because encrypt
            // hashed confounder plus data. The confounder must therefore be stripped only after
            // this check.
            byte[] newHash = hmacSha1(latestPlain, hashKey);
            if (!MessageDigest.isEqual(newHash, hash)) {
                if (Krb5Debug.on(7)) {
                    Krb5Debug debug = new Krb5Debug("AES256EType:" + Thread.currentThread().getName() + ": ");
                    debug.out(7, AES + "decrypt: integrity check failed");
                    debug.out(7, AES + "expected hash:\n" + new HexDumpEncoder().encodeBuffer(hash));
                }
                // On a mismatch, decrypted keeps its earlier value. Only a fully verified result
                // is ever stored.
                throw new KrbApErrException(31);
            }

            //
            // Everything is OK so remove the confounder.
            //
            if (latestPlain.length < confounderSize())
                throw new KrbApErrException(31,"BadLenNoConfounder", null);

            byte[] latest = new byte[latestPlain.length-confounderSize()];
            System.arraycopy(latestPlain,confounderSize(), latest,0, latest.length);

            //
            // Now have the decrypted, checked data.
            //
            decrypted = latest;

            if (Krb5Debug.on(7)) {
                Krb5Debug debug = new Krb5Debug("AES256EType:" + Thread.currentThread().getName() + ": ");
                debug.out(7, AES + "decrypt result:\n");
                debug.out(7, decrypted);
            }

        } catch (KrbCryptoException | KrbApErrException exc) {
            throw exc;
        } catch (Exception exc) {
            throw new KrbCryptoException(exc.toString(),true);
        } finally {
            // The derived keys are zeroed even when derivation, decryption or the check fails. The
            // null checks cover a failure before a key was assigned.
            if (enc_key != null)
                Arrays.fill(enc_key, (byte)0);
            if (hashKey != null)
                Arrays.fill(hashKey, (byte)0);
        }
    }

    /**
     * Encrypts data using a null initial vector.
     *
     * @param data the data to encrypt
     * @param key the key to encrypt it with
     * @param usage the usage constant to use
     */
    public final byte[]
        encrypt(byte[] data,
                byte[] key,
                int usage)
        throws KrbCryptoException {

        return encrypt(data, key, null, usage);
    }

    /**
     * Encrypts data using the given usage.
     *
     * @param data the data to encrypt
     * @param key the key to encrypt it with
     * @param ivec the initial vector to use (null means use 0's)
     * @param usage the usage constant to use
     */
    public final byte[]
        encrypt(byte[] data,
                byte[] key,
                byte[] ivec,
                int usage)
        throws KrbCryptoException {

        if (Krb5Debug.on(7)) {
            Krb5Debug debug = new Krb5Debug("AES256EType:" + Thread.currentThread().getName() + ": ");
            debug.out(7, AES + "encrypt: usage=" + usage);
        }

        //
        // define encrypted data, keys and temp values for finally block
        //
        byte[] enc_key = null;
        byte[] hashKey = null;

        //
        // check input params
        //
        checkInputs(data, key, ivec, usage);
        if (ivec == null)
            ivec = ZERO_IV;

        try {
         
            //
            // Derive keys to be used - need a separate integrity key.
            //
            byte[] usageKey = new byte[5];
            intToBytesMSBF(usage, usageKey);
            usageKey[4] = KD_ENCRYPTION;
            enc_key = deriveKey(key, usageKey);
            usageKey[4] = KD_INTEGRITY;
            hashKey = deriveKey(key, usageKey);


            //
            // Insert a confounder at the beginning and encrypt the data
            // and confounder as a whole.
            //
            byte[] basic_plain = Confounder.bytes(confounderSize());
            // The layout is confounder then data. CTS keeps the length, so 10 bytes of data give
            // 26 bytes of plaintext and ciphertext, and 38 bytes once the HMAC is appended.
            byte[] plain = new byte[basic_plain.length + data.length];
            System.arraycopy(basic_plain, 0 , plain, 0, basic_plain.length);
            System.arraycopy(data, 0, plain, basic_plain.length, data.length);

            if (Krb5Debug.on(7)) {
                Krb5Debug debug = new Krb5Debug("AES256EType:" + Thread.currentThread().getName() + ": ");
                debug.out(7, AES + " confounder length=" + basic_plain.length);
                debug.out(7, AES + " data length=" + data.length);
                debug.out(7, AES + " plain length=" + plain.length);
            }

            byte[] tempCipher = aesEncryptCTS(plain, ivec, enc_key, Cipher.ENCRYPT_MODE);

            if (Krb5Debug.on(7)) {
                Krb5Debug debug = new Krb5Debug("AES256EType:" + Thread.currentThread().getName() + ": ");
                debug.out(7, AES + " tempCipher length=" + tempCipher.length);
            }

            //
            // Perform an HMAC-SHA1 using the plaintext input and
            // place hash at the end of the ciphertext.
            //
            byte[] checksum = hmacSha1(plain, hashKey);
            byte[] cipher = new byte[tempCipher.length + checksum.length];
            System.arraycopy(tempCipher, 0 , cipher, 0, tempCipher.length);
            System.arraycopy(checksum, 0 , cipher, tempCipher.length, checksum.length);

            if (Krb5Debug.on(7)) {
                Krb5Debug debug = new Krb5Debug("AES256EType:" + Thread.currentThread().getName() + ": ");
                debug.out(7, AES + "encrypt result:\n");
                debug.out(7, cipher);
            }

            return cipher;
        } catch (KrbCryptoException exc) {
            throw exc;
        } catch (Exception exc) {
            throw new KrbCryptoException(exc.toString(),true);
        } finally {
            // Derived keys are cleared on every exit path, including exceptions.
            if (enc_key != null)
                Arrays.fill(enc_key, (byte)0);
            if (hashKey != null)
                Arrays.fill(hashKey, (byte)0);
        }
    }

    /**
     * Checks the given inputs and get a positive result, else throws
     * the appropriate exception
     *
     * @param data the data to be used in the operation
     * @param key the stored key to be used in the operation
     * @param ivec the initial vector to be used (null ok)
     * @param usage the usage constant to be used
     */
     private void checkInputs(byte[] data, byte[] key, byte[] ivec, int usage) {
         if (data == null)
             I18NException.throwIllegalArgumentException("NoData");
         if (key == null)
             I18NException.throwIllegalArgumentException("NullKey");
         // Only 32-byte keys are accepted, matching what deriveKey requires.
         if (key.length != KEY_SIZE)
             I18NException.throwIllegalArgumentException
                 ("BadKeySize", new Integer[] {new Integer(KEY_SIZE),
                                               new Integer(key.length)});
         // A null IV is allowed and means ZERO_IV. Any other IV must be exactly one 16-byte block.
         if (ivec != null && (ivec.length != BLOCK_SIZE))
             I18NException.throwIllegalArgumentException
                 ("BadIVSize", new Integer[] {new Integer(BLOCK_SIZE),
                                               new Integer(ivec.length)});
     }

    /**
     * AES encryption using the JCE.
     *
     * @return result, never null
     */
    public static final byte[]
        aesEncrypt(byte[] data,
                   byte[] iv,
                   byte[] key,
                   int mode)
        throws KrbCryptoException {

        try {
            Cipher aes = Cipher.getInstance("AES/CBC/NoPadding");
            SecretKey skey = new SecretKeySpec(key, "AES");

            // A null IV becomes 16 zero bytes. deriveKey always passes null here.
            if (iv == null)
                iv = ZERO_IV;
            IvParameterSpec ivps = new IvParameterSpec(iv);
            aes.init(mode, skey, ivps, new SecureRandom());
            byte[] result = aes.doFinal(data);

            if (Krb5Debug.on(7)) {
                Krb5Debug debug = new Krb5Debug("AES256EType:" + Thread.currentThread().getName() + ": ");
                debug.out(7, AES + "AES256encrypt result:\n");
                debug.out(7, result);
            }
            return result;
        } catch (Exception exc) {
            throw new KrbCryptoException(exc.toString(),true);
        }
    }

    /**
     * AES-CTS encryption using the JCE.
     *
     * @return result, never null
     */
    public static final byte[]
        aesEncryptCTS(byte[] data,
                      byte[] iv,
                      byte[] key,
                      int mode)
        throws KrbCryptoException {

        try {
            Cipher aes = Cipher.getInstance("AES/CTS/NoPadding");
            SecretKey skey = new SecretKeySpec(key, "AES");
            if (iv == null)
                iv = ZERO_IV;
            IvParameterSpec ivps = new IvParameterSpec(iv);
            // The same key, IV and data give the same output. Nothing here adds randomness to the
            // ciphertext; the confounder is what varies it.
            aes.init(mode, skey, ivps, new SecureRandom());
            byte[] result = aes.doFinal(data);
            
            if (Krb5Debug.on(7)) {
                Krb5Debug debug = new Krb5Debug("AES256EType:" + Thread.currentThread().getName() + ": ");
                debug.out(7, AES + "AES256encrypt result:\n");
                debug.out(7, result);
            }
            return result;
        } catch (Exception exc) {
            throw new KrbCryptoException(exc.toString(),true);
        }
    }

    /**
     * HMAC-SHA1-96 generation (12 bytes)
     *
     * @param data the data from which to generate the HMAC
     * @param key the key to use
     * @return hmac result (12 bytes) never null
     */
    static final byte[] hmacSha1(byte[] data, byte[] key)
        throws KrbCryptoException {

        byte[] digest = null;
        try {
            Mac sha1 = Mac.getInstance("HmacSHA1");
            SecretKey skey = new SecretKeySpec(key, "SHA1");
            sha1.init(skey);
            sha1.update(data);
            digest = sha1.doFinal();
        } catch (Exception exc) {
            throw new KrbCryptoException(exc.toString(),true);
        }
 
        // Keeps the first 12 of the 20 HmacSHA1 bytes. The full digest is zeroed once the prefix
        // is copied.
        byte[] returnTrunc = new byte[AES_CHECKSUM_SIZE];
        System.arraycopy(digest, 0, returnTrunc, 0, returnTrunc.length);
        Arrays.fill(digest, (byte)0);
        if (returnTrunc.length != AES_CHECKSUM_SIZE)
            throw new KrbCryptoException("EncSizeMismatch", new Integer[] {
                                         new Integer(returnTrunc.length),
                                         new Integer(AES_CHECKSUM_SIZE)
                                         });
        return returnTrunc;
    }


    // ------------------------------------
    //      Key methods
    // ------------------------------------

    /**
     * Using the StringToKey function described in the spec,
     * generate a key from a given passphrase and salt.
     * It is assumed the passphrase is in US-ASCII or UTF-8.
     *
     * <ul>
     *   <li> tkey = random2key(PBKDF2(passphrase, salt, iter_count, keysize))
     *   <li> key = DK(tkey, KERBEROS)
     * </ul>
     *
     * @param passphrase the password as a String
     * @param salt the salt as a string
     * @param iter_count the iteration count
     * @return key an encryption key
     */
    public static final byte[] stringToKey(String passphrase,
                                           String salt,
                                           int iter_count)
        throws KrbCryptoException {

        if (passphrase == null)
            I18NException.throwIllegalArgumentException("NullPhrase");

        // A requested count at or above MAX_ITERATION_COUNT falls back to DEFAULT_ITERATION_COUNT.
        // For example, 4096 is used as given, while 2,000,000 becomes 4096.
        int iter = DEFAULT_ITERATION_COUNT;
        if (iter_count < MAX_ITERATION_COUNT)
            iter = iter_count;

        Mac sha1 = null;
        try {
            sha1 = Mac.getInstance("HmacSHA1");
        } catch (Exception exc) {
            throw new KrbCryptoException(exc.toString(), true);
        }

        // The passphrase and salt bytes, and so the resulting key, depend on
        // KerberosString.useUTF8(). The chosen charset is stored in a static field shared by all
        // callers.
        if (KerberosString.useUTF8())
            charset = Charset.forName("UTF-8");
        else
            charset = Charset.forName("US-ASCII");
        charset.newEncoder().onMalformedInput(CodingErrorAction.REPLACE).onUnmappableCharacter(CodingErrorAction.REPLACE);

        byte[] saltbytes = null;
        if (salt != null) {
            saltbytes = salt.getBytes(charset);
        }
        byte[] passwd = passphrase.getBytes(charset);
        
        // Asks for KEY_SIZE*8 = 256 bits, so PBKDF2 returns 32 bytes, which the KEY_SIZE check in
        // deriveKey requires.
        byte[] tempKey = PBKDF2(sha1, passwd, saltbytes, iter, (KEY_SIZE*8));
        // KERBEROS is 8 bytes long, not one block, so deriveKey n-folds it before use.
        tempKey = deriveKey(tempKey, KERBEROS);
        return tempKey;
    }

    /**
     * Using the StringToKey function, generate a key from a given passphrase
     * using no salt and the default iteration count.
     */
    public static final byte[] stringToKey(String passphrase)
        throws KrbCryptoException {

        return stringToKey(passphrase, null, DEFAULT_ITERATION_COUNT);
    }

    /**
     * Using the StringToKey function, generate a key from a given passphrase
     * and salt using the default iteration count.
     */
    public static final byte[] stringToKey(String passphrase,
                                           String salt)
        throws KrbCryptoException {

        return stringToKey(passphrase, salt, DEFAULT_ITERATION_COUNT);
    }

    /**
     * Derive a key using the DK() function described in the spec.
     *
     * @param key the key to be used in the key derivation
     * @param usage_string the string to be used in the key derivation
     * @return dk the derived key
     */
    public static final byte[] deriveKey(byte[] key,
                                         String usage_string)
        throws KrbCryptoException {

        if (usage_string == null)
            I18NException.throwIllegalArgumentException("NullUsageConstant");

        //
        // Encode the usage string as UTF-8 if enabled, otherwise as
        // ISO-8859-1, falling back to the platform default encoding.
        //
        byte[] usage_bytes = null;
        try {
            if (KerberosString.useUTF8())
                usage_bytes = usage_string.getBytes("UTF-8");
            else
                usage_bytes = usage_string.getBytes("8859_1");
        } catch (Exception exc) {
            // Falls back to the platform default encoding if the named charset lookup throws, so
            // the derived key can then vary by platform.
            usage_bytes = usage_string.getBytes();
        }

        return deriveKey(key, usage_bytes);
    }

    /**
     * Derive a key using the DK() function described in the spec.
     *
     * @param key the key to be used in the key derivation
     * @param usage an integer value to be used in the key derivation
     * @return dk the derived key
     */
    public static final byte[] deriveKey(byte[] key,
                                         int usage)
        throws KrbCryptoException {

        return deriveKey(key, intToBytesMSBF(usage));
    }

    /**
     * Derive a key using the DK() function described in the spec.
     *
     * @param key the key to be used in the key derivation
     * @param constant the value to be used in the key derivation
     * @return dk the derived key
     */
    public static final byte[] deriveKey(byte[] key,
                                         byte[] constant)
        throws KrbCryptoException {

        if (key == null)
            I18NException.throwIllegalArgumentException("NullKey");
        if (constant == null)
            I18NException.throwIllegalArgumentException("NullUsageConstant");
        if (key.length != KEY_SIZE)
            I18NException.throwIllegalArgumentException("BadKeySize", 
                                                          new Integer[] {
                                                          new Integer(KEY_SIZE),
                                                          new Integer(key.length)});

        byte[] raw = null;
        if (Krb5Debug.on(7)) {
            Krb5Debug debug = new Krb5Debug("AES256EType:" + Thread.currentThread().getName() + ": ");
            debug.out(7, AES + "deriveKey constant:\n");
            debug.out(7, constant);
        }
         
        byte[] temp = null;  
        byte[] temp2 = null;
        raw = new byte[KEY_SIZE];

        //
        // Use the constant directly if it is one block long, otherwise
        // n-fold it to the block size.
        //
        if (constant.length == BLOCK_SIZE) {
            temp = new byte[BLOCK_SIZE];
            System.arraycopy(constant,0,temp,0,BLOCK_SIZE);
        } else {
            NFolder folder = new NFolder(constant);
            temp = folder.fold(BLOCK_SIZE);
        }

        // Builds the derived key block by block from the folded constant. Each block is the AES
        // encryption of the previous block's output. With KEY_SIZE 32 and BLOCK_SIZE 16 the loop
        // runs twice: bytes 0-15 are E(folded) and bytes 16-31 are E(E(folded)), and the second
        // pass breaks out.
        for (int mid = 0; mid < KEY_SIZE; mid+=BLOCK_SIZE) {
            temp2 = aesEncrypt(temp, null, key, Cipher.ENCRYPT_MODE);

            // Taken when the remaining length fits in one block. Only KEY_SIZE - mid bytes are
            // copied, so a key size that is not a multiple of the block size would take a prefix
            // of the last block.
            if (KEY_SIZE - mid <= BLOCK_SIZE) {
                 System.arraycopy(temp2, 0, raw, mid, KEY_SIZE- mid);
                 break;
            } else {
                System.arraycopy(temp2, 0, raw, mid, BLOCK_SIZE);
                // Feeds this output back as the next input. The derivation then depends on block
                // order.
                System.arraycopy(temp2, 0, temp, 0, BLOCK_SIZE);
            }
        }

        Arrays.fill(temp, (byte)0);
        Arrays.fill(temp2, (byte)0);

        // truncate to the right size
        byte[] result = new byte[KEY_SIZE];
        System.arraycopy(raw, 0, result, 0, KEY_SIZE);

        if (Krb5Debug.on(7)) {
            Krb5Debug debug = new Krb5Debug("AES256EType:" + Thread.currentThread().getName() + ": ");
            debug.out(7, AES + "deriveKey result length=" + result.length);
        }

        return result;
    }

    // the 4-byte MSBF encoding of an int
    private static byte[] intToBytesMSBF(int value) {
        byte[] result = new byte[4];
        result[0] = (byte)(value >>> 24);
        result[1] = (byte)(value >>> 16);
        result[2] = (byte)(value >>> 8);
        result[3] = (byte)value;
        return result;
    }
    /**
     * Writes only output[0..3]. The array must have at least 4 bytes. For example, 258 becomes 00
     * 00 01 02.
     */
    static final void intToBytesMSBF(int value, byte[] output) {
        output[0] = (byte)(value >>> 24);
        output[1] = (byte)(value >>> 16);
        output[2] = (byte)(value >>> 8);
        output[3] = (byte)value;
    }

    private static Charset charset = Charset.forName("US-ASCII");
    private static final byte[] KERBEROS =
        {0x6b, 0x65, 0x72, 0x62, 0x65, 0x72, 0x6f, 0x73};    

    // initial vector of 0's - just to avoid new's later
    private static final byte[] ZERO_IV = 
        {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};


    // key usage numbers
    public static final int KD_AS_REQ_PA_ENC_TS = 1;
    public static final int KD_KDC_REP_TICKET = 2;
    public static final int KD_AS_REP_ENCPART = 3;
    public static final int KD_TGS_REQ_AD_SESSKEY = 4;
    public static final int KD_TGS_REQ_AD_SUBKEY = 5;
    public static final int KD_TGS_REQ_AUTH_CKSUM = 6;
    public static final int KD_TGS_REQ_AUTH  = 7;
    public static final int KD_TGS_REP_ENCPART_SESSKEY = 8;
    public static final int KD_TGS_REP_ENCPART_SUBKEY = 9;
    public static final int KD_AP_REQ_AUTH_CKSUM = 10;
    public static final int KD_AP_REQ_AUTH = 11;
    public static final int KD_AP_REP_ENCPART = 12;
    public static final int KD_KRB_PRIV_ENCPART = 13;
    public static final int KD_KRB_CRED_ENCPART = 14;
    public static final int KD_KRB_SAFE_CKSUM = 15;
    public static final int KD_APP_DATA_ENCRYPT = 16;
    public static final int KD_APP_DATA_CKSUM = 17;
    public static final int KD_KRB_ERROR_CKSUM = 18;
    public static final int KD_AD_KDCISSUED_CKSUM = 19;
    public static final int KD_AD_MTE = 20;
    public static final int KD_AD_ITE = 21;
    public static final int KD_GSS_AES_WRAP = 22;
    public static final int KD_GSS_AES_MIC = 23;
    public static final int KD_GSS_AES_SEQ = 24;


    // key derivation constants
    public static final byte KD_CHECKSUM = (byte)0x99;
    public static final byte KD_ENCRYPTION = (byte)0xAA;
    public static final byte KD_INTEGRITY = (byte)0x55;

    // other constants
    public static final int BLOCK_SIZE = 16;            // AES block size
    /**
     * This is the truncated length, not the full 20-byte SHA-1 digest, and equals
     * AES_CHECKSUM_SIZE.
     */
    public static final int SHA1_DIGEST_SIZE = 12;      // size of truncated SHA1 digest
    public static final int AES_CHECKSUM_SIZE = 12;
    public static final int DEFAULT_ITERATION_COUNT = 4096;
    public static final int MAX_ITERATION_COUNT = 1000000;
    public static final int KEY_SIZE = 32;
    public static final int NFOLD_SIZE = 32;
    private static String AES = "AES256>>> ";


    /**
     * PBKDF2 from PKCS#5 v2.0: each block of the derived key is the
     * exclusive-or of iterCount iterates of the PRF, the first applied to
     * the salt followed by the 4-byte MSBF block index.
     *
     * @param prf the pseudorandom function, keyed with the password
     * @param password the pass phrase, an octet string
     * @param salt the salt, an octet string
     * @param iterCount iteration count
     * @param keyLengthInBit intended key size in bits
     * @return the derived key
     */
    private static byte[] PBKDF2(Mac prf, byte[] password, byte[] salt, int iterCount, int keyLengthInBit)
    {
        int keyLength = keyLengthInBit / 8;
        byte[] key = new byte[keyLength];
        
        try{        
            int hlen = prf.getMacLength();
            // Number of PRF blocks, rounded up. For HmacSHA1 hlen is 20, so a 32-byte key needs
            // (32 + 19) / 20 = 2 blocks.
            int intL = (keyLength + hlen - 1) / hlen; /* ceiling */
            // Bytes taken from the last block: 32 - (2 - 1) * 20 = 12.
            int intR = keyLength - (intL - 1) * hlen; /* residue */
            byte[] ui = new byte[hlen];
            byte[] ti = new byte[hlen];
            SecretKey macKey = new SecretKeySpec(password,prf.getAlgorithm());
            
            // Initialized once. Each doFinal resets the Mac to this same password key, so every
            // update/doFinal pair below is a fresh HMAC with the password key.
            prf.init(macKey);
            
            byte[] ibytes = new byte[4];
            for (int i = 1; i <= intL; i++) {
                prf.update(salt);
                
                // Block index i in 4 bytes MSBF, starting at 1. The first block appends 00 00 00
                // 01 to the salt.
                ibytes[3] = (byte) i;
                ibytes[2] = (byte) ((i >> 8) & 0xff);
                ibytes[1] = (byte) ((i >> 16) & 0xff);
                ibytes[0] = (byte) ((i >> 24) & 0xff);
                
                prf.update(ibytes);
                prf.doFinal(ui, 0);
                
                System.arraycopy(ui, 0, ti, 0, ui.length);
                
                // With iterCount 1 or less this loop does nothing and the block is just the first
                // PRF output.
                for (int j = 2; j <= iterCount; j++) {
                    prf.update(ui);
                    prf.doFinal(ui, 0);
                    
                    for (int k = 0; k < ui.length; k++) {
                        ti[k] ^= ui[k];
                    }
                }
                
                // Only the last block is truncated to intR bytes. Earlier blocks are copied whole.
                if (i == intL) {
                    System.arraycopy(ti, 0, key, (i - 1) * hlen, intR);
                }else{
                    System.arraycopy(ti, 0, key, (i - 1) * hlen, hlen);
                }
            }
        } catch (GeneralSecurityException gse) {
            throw new RuntimeException("Error deriving PBKDF2 keys");
        }
        
        return key;
    }

}
