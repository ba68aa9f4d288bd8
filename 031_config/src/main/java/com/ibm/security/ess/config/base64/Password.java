/*
 * Turns a password into an "{obf1}"-prefixed string and back. Encoding prepends 36 random
 * lowercase letters, AES-encrypts the result with the key in KEY_1 (decoded from base64 on each
 * call) and base64-encodes the ciphertext without line breaks. Decoding reverses those steps and
 * cuts the letters off by length. starOutPasswords masks password entries for display, and main
 * prints the encoded form of its single argument.
 */
package com.ibm.security.ess.config.base64;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class Password {

	public static final String Password_java_sourceCodeID = "$Id: @(#)52    1.1  ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/base64/Password.java, ess.server.config, ESSX.ESSBASE  7/26/07  05:01:47 $";

	// Base64-encoded 128-bit AES key.
	private static final String KEY_1 = "LORBeXwwbqeWPs+PYMl65Q==";

	private static final int PREFIX_PADDING_BYTE_SIZE = 36;

	private static final String PREFIX_VERSION_1 = "{obf1}";

	/**
	 * Null values and values without the marker are returned as given, so callers can pass stored
	 * values of either form. Decryption uses the same "AES" transformation and key as encoding.
	 * The decrypted bytes become text with the platform default charset, matching the getBytes
	 * call on the encoding side.
	 */
	public static String getUnObfuscatedPassword(String _obfuscatedPassword)
			throws IllegalStateException, IllegalBlockSizeException,
			BadPaddingException, InvalidKeyException, IOException,
			NoSuchAlgorithmException, NoSuchPaddingException {
		String unobfuscated = _obfuscatedPassword;
		byte[] raw = null;
		if (unobfuscated == null
				|| !unobfuscated.startsWith(PREFIX_VERSION_1)) {
			return unobfuscated;
		}
		raw = BASE64Utility.decode(unobfuscated.substring(PREFIX_VERSION_1
				.length()));
		Cipher cipher = Cipher.getInstance("AES");
		SecretKeySpec sks = new SecretKeySpec(BASE64Utility.decode(KEY_1), "AES");
		cipher.init(Cipher.DECRYPT_MODE, sks);
		byte[] dec = cipher.doFinal(raw);

		String prefixAndPassword = new String(dec);
		unobfuscated = prefixAndPassword
				.substring(PREFIX_PADDING_BYTE_SIZE);

		return unobfuscated;
	}

	public static String getObfuscatedPassword(String _unobfuscatedPassword)
			throws NoSuchAlgorithmException, NoSuchPaddingException,
			IOException, InvalidKeyException, IllegalStateException,
			IllegalBlockSizeException, BadPaddingException {
		String obf = null;

		if (_unobfuscatedPassword == null) {
			return null;
		}
		if (_unobfuscatedPassword.length() < 1) {
			return "";
		}

		String toEnc = getPrefixPadding() + _unobfuscatedPassword;

		Cipher c = Cipher.getInstance("AES");
		SecretKeySpec sks = new SecretKeySpec(BASE64Utility.decode(KEY_1), "AES");
		c.init(Cipher.ENCRYPT_MODE, sks);
		byte[] enc = c.doFinal(toEnc.getBytes());

		// Encoding without line breaks keeps the result free of CRLF pairs.
		obf = PREFIX_VERSION_1 + BASE64Utility.encode(enc, false);

		return obf;

	}

	private static String getPrefixPadding() {

		StringBuffer sb = new StringBuffer(PREFIX_PADDING_BYTE_SIZE   );
		Random r = new Random();
		
		// alpha is 26, so each character is 'a' plus 0..25; nextInt returning 3 gives 'd'.
		int alpha = 'z' - 'a' + 1;
		int startPos = 'a';
        for ( int j = 0; j < PREFIX_PADDING_BYTE_SIZE; j++) {
          sb.append( (char) (startPos + r.nextInt(alpha)));
        }		

        return sb.toString();
	}	

	// Recurses into nested maps. Test is for "assword" so that it works for
	// Password and password.
	public static Map starOutPasswords(Map props) {
		// Works on a shallow copy, so the caller's map is left unchanged. Nested maps are replaced
		// in the copy by masked copies of their own.
		HashMap hashMap = new HashMap(props);

		for (Object key : hashMap.keySet()) {
			if (key == null) {
				continue;
			}
			
			Object value =  hashMap.get(key);

			if (value instanceof String) {
				// Only String values are masked, and their keys are cast to String, so such keys
				// must be Strings. Other non-Map values stay as they are, even under a password
				// key.
				if (((String) key).indexOf("assword") != -1) {
					// Replacing the value of an existing key is not a structural change, so doing
					// it while iterating the key set is allowed.
					hashMap.put(key, "********");
				}
			} else if (value instanceof Map) {
					hashMap.put(key, starOutPasswords((Map) hashMap.get(key)));
			}
		}

		return hashMap;
	}

	public static void main(String[] args) throws InvalidKeyException,
			IllegalStateException, IllegalBlockSizeException,
			BadPaddingException, NoSuchAlgorithmException,
			NoSuchPaddingException, IOException {
		// Exactly one argument is required; otherwise the usage text is printed and the process
		// exits with status 1.
		if (args == null || args.length < 1 || args.length > 1) {
			System.out.println("Usage:");
			System.out
					.println("java -classpath itfim-common.jar "
							+ Password.class.getName()
							+ " <clear password>");

			System.out
					.println("Example:");
			System.out
					.println("java -classpath itfim-common.jar "
							+ Password.class.getName()
							+ " \"testpassword\"\n");

			System.exit(1);

		}
		System.out.println(getObfuscatedPassword(args[0]));
		System.exit(0);
	}

}
