/*
 * Implements a Kerberos encryption type built on an 8-byte-block cipher with 24-byte keys and a
 * 20-byte HMAC, where each message key is derived from a base key and a key usage number. encrypt
 * derives an encryption key and an integrity key, then prepends an 8-byte random confounder and
 * zero-pads to the block size. It encrypts that plaintext with des3encrypt and appends hmacSha1 of
 * the same plaintext. decrypt reverses these steps, checks the HMAC and stores the plaintext in an
 * instance field that decryptedData returns afterwards. deriveKey encrypts an 8-byte constant
 * repeatedly under the base key to gather 21 bytes, which makeKey spreads over 24; stringToKey
 * uses the same path for passwords.
 */
package com.ibm.security.krb5.internal.crypto;

import com.ibm.misc.HexDumpEncoder;
import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.Krb5Debug;
import com.ibm.security.krb5.internal.KrbApErrException;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 
 * This class implements the enctype DES3-CBC-SHA1-KD
 * 
 */
public final class Des3EType extends p {
	
	/**
	 * Key usage numbers. Each is written big-endian into the first four bytes of the 5-byte
	 * derivation constant built by encrypt and decrypt.
	 */
	private static final int KD_USAGE_MIN = 1;
    public static final int KD_AS_REQ_PA_ENC_TS = 1;
    public static final int KD_KDC_REP_TICKET = 2;
    public static final int KD_AS_REP_ENCPART = 3;
    public static final int KD_TGS_REQ_AD_SESSKEY = 4;
    public static final int KD_TGS_REQ_AD_SUBKEY = 5;
    public static final int KD_TGS_REQ_AUTH_CKSUM = 6;
    public static final int KD_TGS_REQ_AUTH = 7;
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
    public static final int KD_GSS_DES_WRAP = 22;
    public static final int KD_GSS_DES_MIC = 23;
    public static final int KD_GSS_DES_SEQ = 24;
    private static final int KD_USAGE_MAX = 24;
    /**
     * Fifth byte of the derivation constant, which picks the kind of key: -86 (0xAA) for the
     * encryption key and 85 (0x55) for the integrity key.
     */
    public static final byte KD_CHECKSUM = -103;
    public static final byte KD_ENCRYPTION = -86;
    public static final byte KD_INTEGRITY = 85;
    /**
     * 24 bytes hold three 8-byte keys; NFOLD_SIZE is the 3 × 7 = 21 raw bytes that makeKey spreads
     * over those 24.
     */
    public static final int KEY_SIZE = 24;
    public static final int NFOLD_SIZE = 21;
    public static final int BLOCK_SIZE = 8;
    public static final int SHA1_DIGEST_SIZE = 20;
    /**
     * Constant passed to deriveKey by stringToKey as the last step of turning a password into a
     * key.
     */
    private static final byte[] KERBEROS = new byte[]{};
    /**
     * Eight zero bytes, one cipher block, used as the IV whenever a caller passes null.
     */
    private static final byte[] ZERO_IV = new byte[]{(byte) 0, 0, 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0};
    /**
     * Plaintext from the last successful decrypt on this instance, with the confounder removed and
     * any padding kept. A failed decrypt throws and leaves the earlier value in place.
     */
    private byte[] decrypted = null;
    /**
     * Message texts and algorithm names looked up by index throughout the class, built once when
     * the class loads.
     */
    private static String[] strings = {decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars(""))};
    /**
     * Shared by the static methods to hex-dump buffers into debug output.
     */
    private static HexDumpEncoder encoder = new HexDumpEncoder();
    /**
     * Prefix placed in front of every debug line this class writes.
     */
    private static String DES3;
    static {{DES3 = decodeString(decodeChars(""));}}

    @Override
    public int eType() {
        return 16;
    }

    @Override
    public final byte[] decryptedData(byte[] arr) {
        // The argument is ignored; the result is whatever the last successful decrypt on this
        // instance stored, or null before any.
        return this.decrypted;
    }

    @Override
    public int confounderSize() {
        return 8;
    }

    @Override
    public int minimumPadSize() {
        return 0;
    }

    @Override
    public int blockSize() {
        return 8;
    }

    @Override
    public byte[] calculateChecksum(byte[] input, int ks_usage) throws KrbCryptoException {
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
        return 16;
    }

    @Override
    public int keySize() {
        return 24;
    }

    @Override
    public final byte[] encrypt(byte[] in_data, byte[] in_key, byte[] iv) throws KrbCryptoException {
        // The overloads without a key usage number refuse to run, since both derived keys depend
        // on that number.
        I18NException.throwUnsupportedOperationException(strings[16]);
        return null;
    }

    @Override
    public final void decrypt(byte[] in_data, byte[] in_key, byte[] ivec) throws KrbApErrException, KrbCryptoException {
        I18NException.throwUnsupportedOperationException(strings[16]);
    }

    @Override
    public final byte[] encrypt(byte[] in_data, byte[] in_key) throws KrbCryptoException {
        I18NException.throwUnsupportedOperationException(strings[16]);
        return null;
    }

    @Override
    public final void decrypt(byte[] in_data, byte[] in_key) throws KrbApErrException, KrbCryptoException {
        I18NException.throwUnsupportedOperationException(strings[16]);
    }

    @Override
    public final void decrypt(byte[] in_data, byte[] in_key, int ks_usage) throws KrbApErrException, KrbCryptoException {
        // A null IV is replaced with ZERO_IV inside the four-argument overload.
        decrypt(in_data, in_key, null, ks_usage);
    }

    @Override
    public final void decrypt(byte[] in_data, byte[] in_key, byte[] ivec, int ks_usage) throws KrbApErrException, KrbCryptoException {
        if (Krb5Debug.on(7)) {
            new Krb5Debug(strings[3] + Thread.currentThread().getName() + strings[1]).out(7, DES3 + strings[4] + ks_usage);
        }
        // Argument checks sit outside the try, so their exceptions reach the caller unwrapped.
        checkInputs(in_data, in_key, ivec, ks_usage);
        // Input is the ciphertext followed by a 20-byte HMAC, so anything shorter cannot hold even
        // the HMAC.
        if (in_data.length < 20) {
            I18NException.throwIllegalArgumentException(strings[7]);
        }
        if (ivec == null) {
            ivec = ZERO_IV;
        }
        // Both start as null so the finally block zeroes only the keys that were derived before
        // any failure.
        byte[] ki = null;
        byte[] ke = null;
        try {
            byte[] usage = new byte[5];
            // Fills bytes 0–3 only; byte 4 is set to the key kind before each derivation. For
            // usage 11 the constant is 00 00 00 0B AA for encryption and 00 00 00 0B 55 for
            // integrity.
            intToBytesMSBF(ks_usage, usage);
            byte[] edata = new byte[(in_data.length - 20)];
            System.arraycopy(in_data, 0, edata, 0, edata.length);
            usage[4] = KD_ENCRYPTION;
            ke = deriveKey(in_key, usage);
            // Opmode 2 is Cipher.DECRYPT_MODE. The HMAC is checked against the recovered
            // plaintext, so decryption has to run first.
            byte[] encryptedText = des3encrypt(edata, ivec, ke, 2);
            byte[] hash = new byte[20];
            System.arraycopy(in_data, edata.length, hash, 0, hash.length);
            usage[4] = KD_INTEGRITY;
            ki = deriveKey(in_key, usage);
            byte[] verify = hmacSha1(encryptedText, ki);
            // Compares the full 20 bytes; any mismatch goes to the else branch and fails with code
            // 31.
            if (MessageDigest.isEqual(verify, hash)) {
                // The first 8 bytes are the confounder added by encrypt. For a 40-byte input the
                // ciphertext part is 20 bytes, and removing the confounder from the recovered text
                // leaves the data plus any zero padding.
                if (encryptedText.length < 8) {
                    throw new KrbApErrException(31, strings[6], null);
                }
                byte[] decryptedText = new byte[(encryptedText.length - 8)];
                System.arraycopy(encryptedText, 8, decryptedText, 0, decryptedText.length);
                this.decrypted = decryptedText;
                if (Krb5Debug.on(7)) {
                    Krb5Debug dbg = new Krb5Debug(strings[3] + Thread.currentThread().getName() + strings[1]);
                    dbg.out(7, DES3 + strings[9] + this.decrypted.length);
                }
            } else {
                if (Krb5Debug.on(7)) {
                    Krb5Debug dbg2 = new Krb5Debug(strings[3] + Thread.currentThread().getName() + strings[1]);
                    dbg2.out(7, DES3 + strings[5]);
                    dbg2.out(7, DES3 + strings[8] + new HexDumpEncoder().encodeBuffer(hash));
                }
                throw new KrbApErrException(31);
            }
        } catch (KrbCryptoException | KrbApErrException ce) {
            throw ce;
        } catch (Exception e) {
            throw new KrbCryptoException(e.toString(), true);
        } finally {
            // Runs on success and on every failure, so the derived keys never outlive the call.
            if (ke != null) {
                Arrays.fill(ke, (byte) 0);
            }
            if (ki != null) {
                Arrays.fill(ki, (byte) 0);
            }
        }
    }

    @Override
    public final byte[] encrypt(byte[] in_data, byte[] in_key, int ks_usage) throws KrbCryptoException {
        // A null IV is replaced with ZERO_IV inside the four-argument overload.
        return encrypt(in_data, in_key, null, ks_usage);
    }

    @Override
    public final byte[] encrypt(byte[] in_data, byte[] in_key, byte[] ivec, int ks_usage) throws KrbCryptoException {
        if (Krb5Debug.on(7)) {
            new Krb5Debug(strings[3] + Thread.currentThread().getName() + strings[1]).out(7, DES3 + strings[0] + ks_usage);
        }
        checkInputs(in_data, in_key, ivec, ks_usage);
        if (ivec == null) {
            ivec = ZERO_IV;
        }
        byte[] ki = null;
        byte[] ke = null;
        try {
            byte[] usage = new byte[5];
            intToBytesMSBF(ks_usage, usage);
            // Same constant layout as decrypt: usage bytes first, then 0xAA for the encryption key
            // and 0x55 for the integrity key.
            usage[4] = KD_ENCRYPTION;
            ke = deriveKey(in_key, usage);
            usage[4] = KD_INTEGRITY;
            ki = deriveKey(in_key, usage);
            int paddingSize = 0;
            // Pads the data to a whole number of 8-byte blocks. For 13 bytes, 13 % 8 = 5, so 3
            // zero bytes are added and the plaintext is 8 + 13 + 3 = 24 bytes. Data that is
            // already a multiple of 8 gets no padding.
            int i = in_data.length % 8;
            if (i != 0) {
                paddingSize = 8 - i;
            }
            // Eight random confounder bytes; their length matches confounderSize and the 8 bytes
            // that decrypt strips.
            byte[] confounder = l.a(8);
            byte[] plainText = new byte[(confounder.length + in_data.length + paddingSize)];
            System.arraycopy(confounder, 0, plainText, 0, confounder.length);
            System.arraycopy(in_data, 0, plainText, confounder.length, in_data.length);
            if (paddingSize != 0) {
                Arrays.fill(plainText, confounder.length + in_data.length, plainText.length, (byte) 0);
            }
            // Opmode 1 is Cipher.ENCRYPT_MODE.
            byte[] encryptedText = des3encrypt(plainText, ivec, ke, 1);
            // The HMAC covers the padded plaintext with its confounder, not the ciphertext;
            // decrypt verifies it the same way.
            byte[] checkSum = hmacSha1(plainText, ki);
            // The layout is the ciphertext followed by the 20-byte HMAC, which is the split that
            // decrypt expects.
            byte[] output = new byte[(encryptedText.length + checkSum.length)];
            System.arraycopy(encryptedText, 0, output, 0, encryptedText.length);
            System.arraycopy(checkSum, 0, output, encryptedText.length, checkSum.length);
            if (Krb5Debug.on(7)) {
                Krb5Debug dbg = new Krb5Debug(strings[3] + Thread.currentThread().getName() + strings[1]);
                String str = encoder.encodeBuffer(output);
                dbg.out(7, DES3 + strings[2] + str);
            }
            return output;
        } catch (KrbCryptoException ce) {
            throw ce;
        } catch (Exception e) {
            throw new KrbCryptoException(e.toString(), true);
        } finally {
            if (ke != null) {
                Arrays.fill(ke, (byte) 0);
            }
            if (ki != null) {
                Arrays.fill(ki, (byte) 0);
            }
        }
    }

    /**
     * The key must be exactly 24 bytes, and an IV may be null or exactly one 8-byte block. The
     * usage number is not range-checked here.
     */
    private void checkInputs(byte[] data, byte[] key, byte[] ivec, int ks_usage) {
        if (data == null) {
            I18NException.throwIllegalArgumentException(strings[12]);
        }
        if (key == null) {
            I18NException.throwIllegalArgumentException(strings[14]);
        }
        if (key.length != 24) {
            I18NException.throwIllegalArgumentException(strings[13], new Integer[]{new Integer(24), new Integer(key.length)});
        }
        if (ivec != null && ivec.length != 8) {
            I18NException.throwIllegalArgumentException(strings[15], new Integer[]{new Integer(8), new Integer(ivec.length)});
        }
    }

    /**
     * opmode is a Cipher mode constant (1 encrypts, 2 decrypts). Each call builds a new Cipher, so
     * no cipher state is shared between calls or threads.
     */
    public static final byte[] des3encrypt(byte[] input, byte[] ivec, byte[] key, int opmode) throws KrbCryptoException {
        try {
            Cipher cipher = Cipher.getInstance(strings[23]);
            SecretKeySpec skeySpec = new SecretKeySpec(key, strings[22]);
            if (ivec == null) {
                ivec = ZERO_IV;
            }
            // The random source is passed to init, but the IV is always given, either the caller's
            // or ZERO_IV.
            cipher.init(opmode, skeySpec, new IvParameterSpec(ivec), new SecureRandom());
            byte[] output = cipher.doFinal(input);
            if (Krb5Debug.on(7)) {
                Krb5Debug dbg = new Krb5Debug(strings[3] + Thread.currentThread().getName() + strings[1]);
                dbg.out(7, DES3 + strings[24] + output.length);
            }
            return output;
        } catch (Exception e) {
            throw new KrbCryptoException(e.toString(), true);
        }
    }

    /**
     * Calculates HMAC using SHA1 hash algorithm
     */
    static final byte[] hmacSha1(byte[] input, byte[] ki) throws KrbCryptoException {
        byte[] hash = null;
        try {
            Mac mac = Mac.getInstance(strings[25]);
            mac.init(new SecretKeySpec(ki, strings[27]));
            mac.update(input);
            hash = mac.doFinal();
        } catch (Exception e) {
            throw new KrbCryptoException(e.toString(), true);
        }
        // Any MAC length other than 20 is rejected, and the exception reports the actual and
        // expected lengths; 20 is the length decrypt splits off and encrypt appends.
        if (hash.length == 20) {
            if (Krb5Debug.on(7)) {
                Krb5Debug dbg = new Krb5Debug(strings[3] + Thread.currentThread().getName() + strings[1]);
                String str = encoder.encodeBuffer(hash);
                dbg.out(7, DES3 + strings[28] + str);
            }
            return hash;
        }
        throw new KrbCryptoException(strings[26], new Integer[]{new Integer(hash.length), new Integer(20)});
    }

    /**
     * Gets int value into Big Endian arrangement.
     * @param intValue value of int
     * @param arr byte[] to put values
     */
    static final void intToBytesMSBF(int intValue, byte[] arr) {
        // Unsigned shifts take the bytes from most to least significant, so 0x01020304 gives 01 02
        // 03 04. Only indexes 0–3 are written, which leaves index 4 of the 5-byte usage array free
        // for the caller.
        arr[0] = (byte) (intValue >>> 24);
        arr[1] = (byte) (intValue >>> 16);
        arr[2] = (byte) (intValue >>> 8);
        arr[3] = (byte) intValue;
    }

    /**
     * Same byte order as the two-argument form, but returns a new 4-byte array. deriveKey(int)
     * uses it, and since four bytes is not eight, that constant goes through the non-8-byte branch
     * of deriveKey.
     */
    private static final byte[] intToBytesMSBF(int intValue) {
        byte[] result = new byte[4];
        result[0] = (byte) (intValue >>> 24);
        result[1] = (byte) (intValue >>> 16);
        result[2] = (byte) (intValue >>> 8);
        result[3] = (byte) intValue;
        return result;
    }

    public static final byte[] stringToKey(String pwd) throws KrbCryptoException {
        if (pwd == null) {
            I18NException.throwIllegalArgumentException(strings[29]);
        }
        // The password is turned into 21 bytes, spread to a 24-byte key by makeKey, and then
        // passed through deriveKey with the KERBEROS constant. makeKey throws if the 21-byte
        // length is not met.
        byte[] string2Key = deriveKey(makeKey(new z(pwd).a(21)), KERBEROS);
        
        return string2Key;
    }

    public static final byte[] stringToKey(String pwd, String salt) throws KrbCryptoException {
        // The salt is appended to the password string; a null salt gives the same result as the
        // one-argument form.
        if (salt != null) {
        	return stringToKey(pwd + salt);
        }
        return stringToKey(pwd);
    }

    public static final byte[] deriveKey(byte[] baseKey, String constant) throws KrbCryptoException {
        if (constant == null) {
            I18NException.throwIllegalArgumentException(strings[18]);
        }
        byte[] bytes = null;
        try {
            // Encodes with the charset named in the table; if that fails, it falls back to the
            // platform default encoding, so the derived key can then depend on the platform.
            bytes = constant.getBytes(strings[17]);
        } catch (Exception e) {
            bytes = constant.getBytes();
        }
        return deriveKey(baseKey, bytes);
    }

    public static final byte[] deriveKey(byte[] baseKey, int constant) throws KrbCryptoException {
        return deriveKey(baseKey, intToBytesMSBF(constant));
    }

    public static final byte[] deriveKey(byte[] baseKey, byte[] constant) throws KrbCryptoException {
        if (baseKey == null) {
            I18NException.throwIllegalArgumentException(strings[14]);
        }
        if (constant == null) {
            I18NException.throwIllegalArgumentException(strings[18]);
        }
        if (baseKey.length != 24) {
            I18NException.throwIllegalArgumentException(strings[13], new Integer[]{new Integer(24), new Integer(baseKey.length)});
        }
        if (Krb5Debug.on(7)) {
            Krb5Debug dbg = new Krb5Debug(strings[3] + Thread.currentThread().getName() + strings[1]);
            dbg.out(7, DES3 + strings[20] + baseKey.length);
            String str2 = encoder.encodeBuffer(constant);
            dbg.out(7, DES3 + strings[19] + str2);
        }
        byte[] derivedRandom = null;
        byte[] target = new byte[21];
        byte[] plainText = null;
        // An 8-byte constant is copied, so zeroing plainText later leaves the caller's array
        // untouched; any other length is first reduced to 8 bytes.
        if (constant.length == 8) {
            plainText = new byte[8];
            System.arraycopy(constant, 0, plainText, 0, plainText.length);
        } else {
            plainText = new z(constant).a(8);
        }
        int offset = 0;
        // Output is chained: each 8-byte result is both kept and fed back in as the next input.
        // Offsets 0 and 8 take 8 bytes each, and at offset 16 only 21 − 16 = 5 bytes remain, so 5
        // are copied and the loop ends with 21 bytes.
        while (offset < target.length) {
            // A null IV becomes ZERO_IV inside des3encrypt, so the same base key and constant
            // always give the same key.
            derivedRandom = des3encrypt(plainText, null, baseKey, 1);
            if (target.length - offset <= 8) {
                System.arraycopy(derivedRandom, 0, target, offset, target.length - offset);
                break;
            }
            System.arraycopy(derivedRandom, 0, target, offset, 8);
            System.arraycopy(derivedRandom, 0, plainText, 0, 8);
            offset += 8;
        }
        // Clears the working buffers; the returned key comes from makeKey as a new 24-byte array.
        Arrays.fill(plainText, (byte) 0);
        Arrays.fill(derivedRandom, (byte) 0);
        byte[] derivedKey = makeKey(target);
        if (Krb5Debug.on(7)) {
            Krb5Debug dbg2 = new Krb5Debug(strings[3] + Thread.currentThread().getName() + strings[1]);
            dbg2.out(7, DES3 + strings[21] + derivedKey.length);
        }
        return derivedKey;
    }

    private static final byte[] makeKey(byte[] inputKey) {
        if (inputKey == null) {
            I18NException.throwIllegalArgumentException(strings[11]);
        }
        if (inputKey.length != 21) {
            I18NException.throwIllegalArgumentException(strings[10], new Integer[]{new Integer(inputKey.length), new Integer(21)});
        }
        byte[] output = new byte[24];
        int offset = 0;
        // Input bytes 0, 7 and 14 start the three groups, which land at output offsets 0, 8 and
        // 16.
        while (offset < 3) {
            System.arraycopy(inputKey, offset * 7, output, offset * 8, 7);
            // Builds the eighth byte of each group from the low bit of each of the seven copied
            // bytes: bit 0 of byte k goes to bit k+1, and bit 0 stays zero. Low bits 1,0,0,0,0,0,1
            // give (1<<1)|(1<<7) = 0x82.
            output[((offset * 8) + 7)] = (byte) (((((((((((0 | ((((output[offset * 8] & 255) >>> 0) & 1) << 1)) | ((((output[(offset * 8) + 1] & 255) >>> 0) & 1) << 2)) | ((((output[(offset * 8) + 2] & 255) >>> 0) & 1) << 3)) | ((((output[(offset * 8) + 3] & 255) >>> 0) & 1) << 4)) | ((((output[(offset * 8) + 4] & 255) >>> 0) & 1) << 5)) | ((((output[(offset * 8) + 5] & 255) >>> 0) & 1) << 6)) | ((((output[(offset * 8) + 6] & 255) >>> 0) & 1) << 7))))));
            n.a(output, offset * 8);
            offset++;
        }
        return output;
    }

    /**
	 * First decoding step: strings of one char get that char XORed with 82,
	 * longer strings pass unchanged.
	 */
	private static char[] decodeChars(String toDecodeCharArr)
	{
		char[] arrOfChars = toDecodeCharArr.toCharArray();
		int arrLength = arrOfChars.length;
		if (arrLength >= 2)
			return arrOfChars;
		// the length never changes, so an empty array stays in this loop
		while (arrLength == 0)
		{
		}
		arrOfChars[0] = ((char) (arrOfChars[0] ^ 82));
		return arrOfChars;
	}

	/**
	 * Second decoding step: XORs every char with a five-value rolling key.
	 */
	private static String decodeString(char[] toRunXorOn)
	{
		int idxOfChar = 0;
		int totalNumOfChars = toRunXorOn.length;
		do
		{
			int holdsSpecial = 0;
			// The key cycles with the index, for example index 7 gives 7 % 5 = 2 and so 90. The
			// array is changed in place before the string is built and interned.
			switch (idxOfChar % 5)
			{
			case 0:
				holdsSpecial = 23;
				break;
			case 1:
				holdsSpecial = 118;
				break;
			case 2:
				holdsSpecial = 90;
				break;
			case 3:
				holdsSpecial = 3;
				break;
			default:
				holdsSpecial = 82;
				break;
			}
			char currChar = toRunXorOn[idxOfChar];
			toRunXorOn[idxOfChar] = ((char) (holdsSpecial ^ currChar));
			idxOfChar++;
		}
		while (idxOfChar < totalNumOfChars);
		String retStr = new String(toRunXorOn);
		return (retStr).intern();
	}
}
