/*
 * Encrypts and decrypts byte messages with AES-128 under a 16-byte base key, and turns passwords
 * into such keys. For each call it derives a separate encryption key and integrity key from the
 * base key and the usage number. Encrypt puts a random 16-byte confounder in front of the data,
 * encrypts it with AES in CTS mode and appends a 12-byte truncated HMAC-SHA1 of the plaintext;
 * decrypt undoes these steps and checks that tag. Key derivation folds a constant into one AES
 * block and encrypts it under the key with AES-CBC. Decrypt leaves its result in an instance field
 * that decryptedData returns afterwards, and stringToKey rewrites a static charset on every call.
 */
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

public final class AES128EType extends EType {

    /**
     * Key-usage numbers for the usage argument. Each is written big-endian into the first four
     * bytes of the derivation constant, so one base key gives a different derived key for each
     * usage.
     */
    static public final int KD_AS_REQ_PA_ENC_TS = 1;
    static public final int KD_KDC_REP_TICKET = 2;
    static public final int KD_AS_REP_ENCPART = 3;
    static public final int KD_TGS_REQ_AD_SESSKEY = 4;
    static public final int KD_TGS_REQ_AD_SUBKEY = 5;
    static public final int KD_TGS_REQ_AUTH_CKSUM = 6;
    static public final int KD_TGS_REQ_AUTH = 7;
    static public final int KD_TGS_REP_ENCPART_SESSKEY = 8;
    static public final int KD_TGS_REP_ENCPART_SUBKEY = 9;
    static public final int KD_AP_REQ_AUTH_CKSUM = 10;
    static public final int KD_AP_REQ_AUTH = 11;
    static public final int KD_AP_REP_ENCPART = 12;
    static public final int KD_KRB_PRIV_ENCPART = 13;
    static public final int KD_KRB_CRED_ENCPART = 14;
    static public final int KD_KRB_SAFE_CKSUM = 15;
    static public final int KD_APP_DATA_ENCRYPT = 16;
    static public final int KD_APP_DATA_CKSUM = 17;
    static public final int KD_KRB_ERROR_CKSUM = 18;
    static public final int KD_AD_KDCISSUED_CKSUM = 19;
    static public final int KD_AD_MTE = 20;
    static public final int KD_AD_ITE = 21;

    static public final int KD_GSS_AES_WRAP = 22;
    static public final int KD_GSS_AES_MIC = 23;
    static public final int KD_GSS_AES_SEQ = 24;

    /**
     * Fifth byte of the derivation constant, placed after the usage number: encrypt and decrypt
     * use KD_ENCRYPTION to get the encryption key and KD_INTEGRITY to get the HMAC key.
     */
    static public final byte KD_CHECKSUM = (byte)0x99;
    static public final byte KD_ENCRYPTION = (byte)0xAA;
    static public final byte KD_INTEGRITY = (byte)0x55;

    static public final int  BLOCK_SIZE = 16; // AES has fixed block size of 128 bits/16 bytes
    /**
     * Length of the integrity tag, which is the first 12 bytes of the 20-byte HMAC-SHA1 output.
     */
    static public final int  SHA1_DIGEST_SIZE = 12;
    static public final int  AES_CHECKSUM_SIZE = SHA1_DIGEST_SIZE;

    // Default and max iteration count
    static public final int DEFAULT_ITERATION_COUNT = 4096;
    static public final int MAX_ITERATION_COUNT = 1000000;

    /**
     * Base and derived keys are both 16 bytes, and because NFOLD_SIZE matches, a folded constant
     * fills exactly one AES block.
     */
    static public final int KEY_SIZE = 16;
    static public final int NFOLD_SIZE = KEY_SIZE;

    /**
     * stringToKey derives its final key from this constant; at 8 bytes it is shorter than a block,
     * so deriveKey n-folds it.
     */
    private static final byte[] KERBEROS = { (byte)0x6B, (byte)0x65,
                                             (byte)0x72, (byte)0x62,
                                             (byte)0x65, (byte)0x72,
                                             (byte)0x6F, (byte)0x73 }; // 'kerberos'

    /**
     * Used as the IV whenever a caller passes a null IV to encrypt, decrypt or the AES helpers.
     */
    private static final byte[] ZERO_IV = { (byte)0x00, (byte)0x00,
                                            (byte)0x00, (byte)0x00,
                                            (byte)0x00, (byte)0x00,
                                            (byte)0x00, (byte)0x00,
                                            (byte)0x00, (byte)0x00,
                                            (byte)0x00, (byte)0x00,
                                            (byte)0x00, (byte)0x00,
                                            (byte)0x00, (byte)0x00 }; // all zeros

    /**
     * Static, so every caller shares it; each stringToKey call sets it to UTF-8 or US-ASCII before
     * encoding.
     */
    private static Charset charset = Charset.forName("US-ASCII");

    /**
     * Prefix for every debug line written by this class.
     */
    private static String AES = "AES128>>> ";

    /**
     * Plaintext from the last decrypt that passed its checks, with the confounder removed; null
     * until then, and a failed decrypt leaves the earlier value in place.
     */
    private byte[] decrypted = null;

    @Override
    public int eType() {
        return 17;
    }

    @Override
    public final byte[] decryptedData(byte[] cipher) {
        // Returns the field set by decrypt and ignores its argument, so it is only meaningful
        // after a successful decrypt call on this instance.
        return decrypted;
    }

    @Override
    public int confounderSize() {
        // encrypt prepends exactly this many random bytes, and decrypt strips the same count.
        return BLOCK_SIZE;
    }

    @Override
    public int minimumPadSize() {
        return 0;
    }

    @Override
    public int blockSize() {
        return BLOCK_SIZE;
    }

    @Override
    public byte[] calculateChecksum(byte[] conta, int usage) throws KrbCryptoException {
        // No separate checksum is produced here; the integrity tag is built inside encrypt and
        // checked inside decrypt.
        return null;
    }

    @Override
    public int checksumSize() {
        return -1;
    }

    @Override
    public int checksumType() {
        return -1;
    }

    @Override
    public int keyType() {
        return 17;
    }

    @Override
    public int keySize() {
        return KEY_SIZE;
    }

    @Override
    public final byte[] encrypt(byte[] conta, byte[] key, byte[] ivec)
                                                throws KrbCryptoException {
        // Overloads without a usage number cannot derive keys, so they go to I18NException with
        // the key RequiresUsageConstant and do no encryption.
        I18NException.throwUnsupportedOperationException("RequiresUsageConstant");
        return null;
    }

    @Override
    public final void decrypt(byte[] cipher, byte[] key, byte[] ivec)
                         throws KrbApErrException, KrbCryptoException {
        I18NException.throwUnsupportedOperationException("RequiresUsageConstant");
    }

    @Override
    public final byte[] encrypt(byte[] conta, byte[] key)
                                                throws KrbCryptoException {
        I18NException.throwUnsupportedOperationException("RequiresUsageConstant");
        return null;
    }

    @Override
    public final void decrypt(byte[] cipher, byte[] key)
                         throws KrbApErrException, KrbCryptoException {
        I18NException.throwUnsupportedOperationException("RequiresUsageConstant");
    }

    @Override
    public final void decrypt(byte[] cipher, byte[] key, int usage)
                         throws KrbApErrException, KrbCryptoException {
        // A null IV makes the full decrypt use ZERO_IV.
        decrypt(cipher, key, null, usage);
    }

    @Override
    public final void decrypt(byte[] cipher, byte[] key, byte[] xiv,
                         int usage) throws KrbApErrException, KrbCryptoException {
        if (Krb5Debug.on(7)) {
            Krb5Debug dbg = new Krb5Debug("AES128EType:" + Thread.currentThread().getName() + ": ");
            dbg.out(7, AES + "decrypt: usage=" + usage);
        }
        // check inputs
        checkInputs(cipher, key, xiv, usage);
        // The last 12 bytes are split off as the tag, so shorter input leaves nothing to work
        // with.
        if (cipher.length < SHA1_DIGEST_SIZE)
            I18NException.throwIllegalArgumentException("CipherTooShort");

        byte[] iv = (xiv == null) ? ZERO_IV : xiv;

        byte[] encKey = null;
        byte[] hashKey = null;

        try {
            // Derive the keys:
            //         Ke = DK(KEY, T || KE)
            //         Ki = DK(KEY, T || KI)
            //     where T is the usage, represented as a 32-bit big-endian integer.
            byte [] usageBytes = new byte[5];
            // Fills bytes 0 to 3 with the usage, big-endian; byte 4 is set just before each
            // deriveKey call. Usage 3 gives 00 00 00 03 AA for the encryption key.
            intToBytesMSBF(usage, usageBytes);

            // integrity section = all bytes except last 12 (ie removing hmac)
            int len =  cipher.length - SHA1_DIGEST_SIZE;
            // Everything except the trailing tag is confounder plus ciphertext; a 38-byte input
            // gives 26 bytes here.
            byte [] withoutHash = new byte[len];
            System.arraycopy(cipher, 0, withoutHash, 0, len);

            usageBytes[4] = KD_ENCRYPTION;
            // The encryption key is derived first because the tag is computed over plaintext, so
            // decryption has to happen before verification.
            encKey = deriveKey(key, usageBytes);

            // decrypt the confounder + ciphertext using encKey
            byte[] plain = aesEncryptCTS(withoutHash, iv, encKey, Cipher.DECRYPT_MODE);

            // integrity - we removed last 12 byte hash
            // and calculate here, then compare in constant time
            byte[] hash = new byte[SHA1_DIGEST_SIZE];
            // The received tag is the trailing 12 bytes of the input.
            System.arraycopy(cipher, len, hash, 0, SHA1_DIGEST_SIZE);

            usageBytes[4] = KD_INTEGRITY;
            hashKey = deriveKey(key, usageBytes);

            // The HMAC covers the decrypted confounder plus data, just as encrypt computed it, so
            // any change to the ciphertext or tag makes the values differ.
            byte[] computedHash = hmacSha1(plain, hashKey);
            boolean isValid = MessageDigest.isEqual(computedHash, hash);

            if (!isValid) {
                // throw error
                if (Krb5Debug.on(7)) {
                    Krb5Debug dbg = new Krb5Debug("AES128EType:" + Thread.currentThread().getName() + ": ");
                    dbg.out(7, AES + "decrypt: integrity check failed");
                    String asHex = new HexDumpEncoder().encodeBuffer(hash);
                    dbg.out(7, AES + "expected hash:\n" + asHex);
                }
                // Thrown before the decrypted field is assigned, so decryptedData keeps its
                // earlier value.
                throw new KrbApErrException(31);
            }

            // remove confounder
            if (plain.length < BLOCK_SIZE)
                throw new KrbApErrException(31,
                            "BadLenNoConfounder", null);
            // Drops the 16-byte confounder; 26 decrypted bytes leave 10 bytes of data.
            byte[] rplain = new byte[plain.length - BLOCK_SIZE];
            System.arraycopy(plain, BLOCK_SIZE, rplain, 0, rplain.length);
            decrypted = rplain;

            if (Krb5Debug.on(7)) {
                Krb5Debug dbg = new Krb5Debug("AES128EType:" + Thread.currentThread().getName() + ": ");
                String asHex = new HexDumpEncoder().encodeBuffer(decrypted);
                dbg.out(7, AES + "decrypt result:\n" + asHex);
            }
        } catch (KrbCryptoException | KrbApErrException exc) {
            // A KrbCryptoException or KrbApErrException is rethrown as is; every other exception
            // is wrapped once in a new KrbCryptoException.
            throw exc;
        } catch (Exception exc) {
            throw new KrbCryptoException(exc.toString(), true);
       } finally {
            // Runs on success and on every exception, so derived key bytes do not outlive the
            // call; a null means derivation never reached that key.
            if (encKey != null)
                Arrays.fill(encKey, (byte)0);
            if (hashKey != null)
                Arrays.fill(hashKey, (byte)0);
        }
    }

    @Override
    public final byte[] encrypt(byte[] data, byte[] key, int usage)
                                                throws KrbCryptoException {
        // A null IV makes the full encrypt use ZERO_IV.
        return encrypt(data, key, null, usage);
    }

    @Override
    public final byte[] encrypt(byte[] data, byte[] key, byte[] xiv, int usage)
                                                throws KrbCryptoException {
        if (Krb5Debug.on(7)) {
            Krb5Debug dbg = new Krb5Debug("AES128EType:" + Thread.currentThread().getName() + ": ");
            dbg.out(7, AES + "encrypt: usage=" + usage);
        }

        // check inputs
        checkInputs(data, key, xiv, usage);

        byte[] iv = (xiv == null) ? ZERO_IV : xiv;

        byte[] encKey = null;
        byte[] hashKey = null;

        try{
            // Derive the keys:
            //         Ke = DK(KEY, T || KE)
            //         Ki = DK(KEY, T || KI)
            //     where T is the usage, represented as a 32-bit big-endian integer.
            byte [] usageBytes = new byte[5];
            // Same constant layout as decrypt: usage big-endian, then the suffix byte. Both keys
            // are derived before any data is touched.
            intToBytesMSBF(usage, usageBytes);
            usageBytes[4] = KD_ENCRYPTION;
            encKey = deriveKey(key, usageBytes);

            usageBytes[4] = KD_INTEGRITY;
            hashKey = deriveKey(key, usageBytes);

            // generate random confounder
            byte[] confounder = Confounder.bytes(BLOCK_SIZE);

            // concatenate confounder + plaintext
            byte[] plain = new byte[confounder.length + data.length];
            // The plaintext is the confounder followed by the caller's data, so even empty data
            // yields one full 16-byte block for CTS.
            System.arraycopy(confounder,  0, plain, 0,                   confounder.length);
            System.arraycopy(data,        0, plain, confounder.length,   data.length);

            // encrypt using encKey
            byte[] tempCipher = aesEncryptCTS(plain, iv, encKey, Cipher.ENCRYPT_MODE);

            // integrity
            byte[] hash = hmacSha1(plain, hashKey);

            // Output is the CTS ciphertext, the same length as the plaintext, followed by the
            // 12-byte tag: 10 data bytes give 16 + 10 + 12 = 38 bytes.
            byte[] cipher = new byte[tempCipher.length + hash.length];
            System.arraycopy(tempCipher, 0, cipher, 0, tempCipher.length);
            System.arraycopy(hash, 0, cipher, tempCipher.length, hash.length);

            if (Krb5Debug.on(7)) {
                Krb5Debug dbg = new Krb5Debug("AES128EType:" + Thread.currentThread().getName() + ": ");
                String asHex = new HexDumpEncoder().encodeBuffer(cipher);
                dbg.out(7, AES + "encrypt result:\n" + asHex);
            }
            // Key arrays are zeroed by the finally block after this return value is computed.
            return cipher;
       } catch (KrbCryptoException exc) {
            throw exc;
        } catch (Exception exc) {
            throw new KrbCryptoException(exc.toString(), true);
        } finally {
            if (encKey != null)
                Arrays.fill(encKey, (byte)0);
            if (hashKey != null)
                Arrays.fill(hashKey, (byte)0);
        }
    }

    /**
     * Validates arguments shared by encrypt and decrypt: data and key must be non-null and the key
     * must be 16 bytes. A null IV is allowed, but a non-null IV must be exactly one 16-byte block.
     * The usage number is not checked.
     */
    private void checkInputs(byte[] data, byte[] key, byte[] iv, int usage) {
        if (data == null)
            I18NException.throwIllegalArgumentException("NoData");
        if (key == null)
            I18NException.throwIllegalArgumentException("NullKey");
        if (key.length != KEY_SIZE)
            I18NException.throwIllegalArgumentException("BadKeySize",
                    new Integer[] { new Integer(KEY_SIZE),
                             new Integer(key.length) });
        if (iv != null && iv.length != BLOCK_SIZE)
            I18NException.throwIllegalArgumentException("BadIVSize",
                    new Integer[] { new Integer(BLOCK_SIZE),
                             new Integer(iv.length) });
    }


    /*
     * ##################################################
     * # collection of static util methods appear below #
     * ##################################################
     */

    public static final byte[] aesEncrypt(byte[] data, byte[] iv, byte[] key, int mode)
                                                                    throws KrbCryptoException {
        try {
            // CBC with no padding needs input whose length is a multiple of 16; deriveKey always
            // passes one 16-byte block.
            Cipher aes = Cipher.getInstance("AES/CBC/NoPadding");
            SecretKey skey = new SecretKeySpec(key, "AES");

            // use AES zero iv if no value supplied
            if (iv == null) iv = ZERO_IV;
            IvParameterSpec ivps = new IvParameterSpec(iv);

            // mode chooses encryption or decryption. Any provider or length failure is rethrown as
            // a KrbCryptoException that carries the original message.
            aes.init(mode, skey, ivps, new SecureRandom());
            byte[] result = aes.doFinal(data);

            if (Krb5Debug.on(7)) {
                Krb5Debug dbg = new Krb5Debug("AES128EType:" + Thread.currentThread().getName() + ": ");
                String asHex = new HexDumpEncoder().encodeBuffer(result);
                dbg.out(7, AES + "AESencrypt result:\n" + asHex);
            }
            return result;
        } catch (Exception exc) {
            throw new KrbCryptoException(exc.toString(), true);
        }
    }

    public static final byte[] aesEncryptCTS(byte[] data, byte[] iv, byte[] key, int mode)
                                                                    throws KrbCryptoException {
        try {
            // Ciphertext stealing lets any input of at least one block keep its exact length,
            // which is why encrypt and decrypt add no padding.
            Cipher aes = Cipher.getInstance("AES/CTS/NoPadding");
            SecretKey skey = new SecretKeySpec(key, "AES");

            // use AES zero iv if no value supplied
            if (iv == null) iv = ZERO_IV;
            IvParameterSpec ivps = new IvParameterSpec(iv);

            aes.init(mode, skey, ivps, new SecureRandom());
            byte[] result = aes.doFinal(data);

            if (Krb5Debug.on(7)) {
                Krb5Debug dbg = new Krb5Debug("AES128EType:" + Thread.currentThread().getName() + ": ");
                String asHex = new HexDumpEncoder().encodeBuffer(result);
                dbg.out(7, AES + "AESencrypt result:\n" + asHex);
            }
            return result;
       } catch (Exception exc) {
            throw new KrbCryptoException(exc.toString(), true);
        }
    }

    static final byte[] hmacSha1(byte[] data, byte[] key) throws KrbCryptoException {
        byte[] digest = null;
        try {
            // Computes HMAC-SHA1 of data under key and returns only the leading 12 bytes of the
            // 20-byte result.
            Mac sha1 = Mac.getInstance("HmacSHA1");

            SecretKey skey = new SecretKeySpec(key, "SHA1");
            sha1.init(skey);

            sha1.update(data);
            digest = sha1.doFinal();
        } catch(Exception exc) {
            throw new KrbCryptoException(exc.toString(), true);
        }

        byte[] returnTrunc = new byte[AES128EType.SHA1_DIGEST_SIZE];
        System.arraycopy(digest, 0, returnTrunc, 0, AES128EType.SHA1_DIGEST_SIZE);
        // Wipes the full digest once the truncated copy is made.
        Arrays.fill(digest, (byte) 0);

        if (returnTrunc.length != AES128EType.SHA1_DIGEST_SIZE)
            throw new KrbCryptoException("EncSizeMismatch",
                    new Integer[] { new Integer(returnTrunc.length),
                                                new Integer(SHA1_DIGEST_SIZE) });

        return returnTrunc;
    }

    // write int using 4 bytes in Most Significant Byte First
    static final void intToBytesMSBF(int number, byte[] output) {
        // Writes only output[0..3], so a longer array, like the 5-byte usage buffer, keeps its
        // remaining bytes. 0x01020304 becomes 01 02 03 04.
        output[0] = (byte) (number >>> 24);
        output[1] = (byte) (number >>> 16);
        output[2] = (byte) (number >>> 8);
        output[3] = (byte) number;
    }

    /**
     * Same encoding into a fresh 4-byte array, used by the int form of deriveKey.
     */
    private static final byte[] intToBytesMSBF(int number) {
        byte[] output = new byte[4];
        output[0] = (byte) (number >>> 24);
        output[1] = (byte) (number >>> 16);
        output[2] = (byte) (number >>> 8);
        output[3] = (byte) number;
        return output;
    }

    /**
     * Password to key: PBKDF2 with HmacSHA1 produces 16 bytes from the encoded password and salt,
     * and deriveKey then runs them through the fixed constant.
     */
    public static final byte[] stringToKey(String str, String salt, int iters) throws KrbCryptoException {
        if (str == null) I18NException.throwIllegalArgumentException("NullPhrase");

        int iterations = DEFAULT_ITERATION_COUNT;
        // Counts below the maximum are used as given, and any larger count falls back to the
        // default: 100 gives 100, while 2000000 gives 4096. A count of 1 or less runs only the
        // first HMAC round in PBKDF2.
        if (iters < MAX_ITERATION_COUNT) iterations = iters;

        // The choice depends on KerberosString.useUTF8 and applies to both the password and the
        // salt.
        if (KerberosString.useUTF8())
            charset = Charset.forName("UTF-8");
        else
            charset = Charset.forName("US-ASCII");

        charset.newEncoder().
        onMalformedInput(CodingErrorAction.REPLACE).
        onUnmappableCharacter(CodingErrorAction.REPLACE);

        byte[] saltbytes = null;

        if (salt != null)
            saltbytes = salt.getBytes(charset);

        byte[] passwd = str.getBytes(charset);

        Mac sha1;
        try {
            sha1 = Mac.getInstance("HmacSHA1");
        } catch (Exception exc) {
            throw new KrbCryptoException(exc.toString(), true);
        }

        // 128 bits asks PBKDF2 for a 16-byte key, matching KEY_SIZE, so deriveKey accepts it.
        byte[] tempKey = PBKDF2(sha1, passwd, saltbytes, iterations, 128);

        tempKey = deriveKey(tempKey, KERBEROS);
        return tempKey;
    }

    public static final byte[] stringToKey(String str) throws KrbCryptoException {
        // Uses no salt and the default iteration count.
        return stringToKey(str, null, DEFAULT_ITERATION_COUNT);
    }

    public static final byte[] stringToKey(String str, String salt)  throws KrbCryptoException {
        // Uses the default iteration count.
        return stringToKey(str, salt, DEFAULT_ITERATION_COUNT);
    }

    /**
     * Encodes the constant as UTF-8 or ISO-8859-1, matching the KerberosString setting, before
     * deriving.
     */
    public static final byte[] deriveKey(byte[] key, String constant) throws KrbCryptoException {
        if (constant == null)
            I18NException.throwIllegalArgumentException("NullUsageConstant");
        byte[] constantBytes = null;
        try {
            if (KerberosString.useUTF8())
                constantBytes = constant.getBytes("UTF-8");
            else
                constantBytes = constant.getBytes("8859_1");
        } catch (Exception exc) {
            // If the named encoding throws, the platform default charset is used instead.
            constantBytes = constant.getBytes();
        }
        return deriveKey(key, constantBytes);
    }

    public static final byte[] deriveKey(byte[] key, int constant) throws KrbCryptoException {
        // The int becomes 4 big-endian bytes, which is short of a block, so it is n-folded.
        return deriveKey(key, intToBytesMSBF(constant));
    }

    /**
     * Derives a 16-byte key: the constant is brought to one AES block and encrypted under key with
     * AES-CBC and a zero IV. The key must be exactly 16 bytes.
     */
    public static final byte[] deriveKey(byte[] key, byte[] constant)
                                                    throws KrbCryptoException  {
        if (key == null)
            I18NException.throwIllegalArgumentException("NullKey");
        if (constant == null)
            I18NException.throwIllegalArgumentException("NullUsageConstant");
        if (key.length != KEY_SIZE)
            I18NException.throwIllegalArgumentException("BadKeySize",
                    new Integer[] { new Integer(KEY_SIZE),
                             new Integer(key.length) });
        if (Krb5Debug.on(7)) {
            Krb5Debug dbg = new Krb5Debug("AES128EType:" + Thread.currentThread().getName() + ": ");
            dbg.out(7, AES + "deriveKey key length: " + key.length);
            String asHex = new HexDumpEncoder().encodeBuffer(constant);
            dbg.out(7, AES + "deriveKey constant:\n" + asHex);
        }

        byte[] temp = null;
        byte[] temp2 = null;
        byte[] raw = new byte[AES128EType.KEY_SIZE];

        // A constant that is already one block is copied as it is, so the zeroing below does not
        // touch the caller's array.
        if (constant.length == AES128EType.BLOCK_SIZE) {
            // clone the constant argument passed in as input
            temp = new byte[AES128EType.BLOCK_SIZE];
            System.arraycopy(constant, 0, temp, 0, AES128EType.BLOCK_SIZE);
        } else {
            // expand the constant
            NFolder folder = new NFolder(constant);
            // Shorter or longer constants, such as the 5-byte usage buffer or the 8-byte constant,
            // are n-folded to 16 bytes.
            temp = folder.fold(AES128EType.NFOLD_SIZE);
        }

        // Need to generate 16 bytes of output to create a 16 byte key
        for (int i = 0; i < AES128EType.KEY_SIZE; i += AES128EType.BLOCK_SIZE) {
            // With KEY_SIZE and BLOCK_SIZE both 16, the loop runs once: at i = 0 it encrypts temp,
            // then 16 - 0 <= 16, so it copies 16 bytes to raw and breaks. The feedback copy below
            // is reached only for keys longer than a block.
            temp2 = aesEncrypt(temp, null, key, Cipher.ENCRYPT_MODE);
            if (AES128EType.KEY_SIZE - i <= AES128EType.BLOCK_SIZE) {
                System.arraycopy(temp2, 0, raw, i, AES128EType.KEY_SIZE - i);
                break;
            } else
                System.arraycopy(temp2, 0, raw, i, AES128EType.BLOCK_SIZE);
            System.arraycopy(temp2, 0, temp, 0, AES128EType.BLOCK_SIZE);
        }

        // Zeroes the working blocks; raw holds the result until it is copied out.
        Arrays.fill(temp, (byte) 0);
        Arrays.fill(temp2, (byte) 0);

        byte[] result = new byte[AES128EType.KEY_SIZE];
        System.arraycopy(raw, 0, result, 0, AES128EType.KEY_SIZE);

        if (Krb5Debug.on(7)) {
            Krb5Debug dbg = new Krb5Debug("AES128EType:" + Thread.currentThread().getName() + ": ");
            dbg.out(7, AES + "deriveKey result length: " + result.length);
        }
        return result;
    }

    private static byte[] PBKDF2(Mac prf, byte[] password, byte[] salt,
                                    int iterCount, int keyLengthInBit) {
        // PBKDF2 computes each output block as the XOR of U1 = PRF(password, salt || INT(i)) and
        // Uj = PRF(password, Uj-1) for j up to iterCount.
        int keyLength = keyLengthInBit/8;
        byte[] key = new byte[keyLength];
        try {
            int hlen = prf.getMacLength();
            // HmacSHA1 has hlen 20, so a 16-byte key needs intL = (16 + 19) / 20 = 1 block with
            // residue intR = 16 - 0 = 16 bytes.
            int intL = (keyLength + hlen - 1)/hlen; // ceiling
            int intR = keyLength - (intL - 1)*hlen; // residue
            byte[] ui = new byte[hlen];
            byte[] ti = new byte[hlen];
            // The password bytes are the MAC key, set once; each doFinal resets the MAC and keeps
            // that key for the next update.
            SecretKey macKey = new SecretKeySpec(password, prf.getAlgorithm());
            prf.init(macKey);
            byte[] ibytes = new byte[4];
            for (int i = 1; i <= intL; i++) {
                prf.update(salt);
                // The block index i is appended to the salt as a 4-byte big-endian integer,
                // starting at 1.
                ibytes[3] = (byte)i;
                ibytes[2] = (byte)((i >> 8) & 0xff);
                ibytes[1] = (byte)((i >> 16) & 0xff);
                ibytes[0] = (byte)((i >> 24) & 0xff);
                prf.update(ibytes);
                // ui is U1, and ti starts as a copy of it.
                prf.doFinal(ui, 0);
                System.arraycopy(ui, 0, ti, 0, ui.length);

                // Each later round feeds the previous U back into the MAC and XORs the new U into
                // ti.
                for (int j = 2; j <= iterCount; j++) {
                    prf.update(ui);
                    prf.doFinal(ui, 0);
                    // XOR the intermediate Ui's together.
                    for (int k = 0; k < ui.length; k++) {
                        ti[k] ^= ui[k];
                    }
                }
                // The last block copies only intR bytes, so the key ends exactly at keyLength.
                if (i == intL) {
                    System.arraycopy(ti, 0, key, (i-1)*hlen, intR);
                } else {
                    System.arraycopy(ti, 0, key, (i-1)*hlen, hlen);
                }
            }
        } catch (GeneralSecurityException gse) {
            // Provider errors from getMacLength, init or doFinal become an unchecked exception
            // without the original cause.
            throw new RuntimeException("Error deriving PBKDF2 keys");
        }
        return key;
    }


}
