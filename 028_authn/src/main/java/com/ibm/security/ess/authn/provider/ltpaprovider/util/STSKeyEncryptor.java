package com.ibm.security.ess.authn.provider.ltpaprovider.util;

import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.crypto.spec.DESedeKeySpec;

/**
 * Title: STSKeyEncryptor Description: This Class is responsible for creating an
 * Symmetric Key for encryption and dencryption of LTPA Token.
 * 
 * the log messages are localized
 */

public class STSKeyEncryptor {

	private static LogHelper log = new LogHelper(STSKeyEncryptor.class.getName());
	private static final String MESSAGE_DIGEST_ALGORITHM = STSLTPAConstants.DEFAULT_MESSAGE_DIGEST_ALGORITHM;
	private static final String ENCRYPT_ALGORITHM = STSLTPAConstants.DEFAULT_ENCRYPTION_ALGORITHM;

	byte[] password;
	byte[] desKey;

	STSLTPACrypto des = null;
	boolean useFIPS;
	String defaultJCEProvider;

	/**
	 * Constructor. This class is responsible for encrypting and decrypting the
	 * LTPA Token.
	 * 
	 * @param password.
	 *            The STS Password.
	 * @param useFIPS.
	 *            Whether we are running on FIPS.
	 * @param defaultJCEProvider.
	 *            JCE provider.
	 * @throws LTPATokenGenericException.
	 *             The key could not be created.
	 */
	public STSKeyEncryptor(byte[] password, boolean useFIPS, String defaultJCEProvider) throws LTPATokenGenericException {
		final String methodName = "STSKeyEncryptor";
		log.enterMethod(methodName);
		try {
			this.password = password;
			this.useFIPS = useFIPS;
			this.defaultJCEProvider = defaultJCEProvider;
			MessageDigest md = null;
			if (useFIPS) {
				try {
					md = MessageDigest.getInstance(MESSAGE_DIGEST_ALGORITHM, defaultJCEProvider);
					desKey = new byte[24];
					byte[] newpassword = md.digest(password);
					System.arraycopy(newpassword, 0, desKey, 0, newpassword.length);
					DESedeKeySpec spec = new DESedeKeySpec(desKey);
					desKey = spec.getKey();
				} catch (NoSuchAlgorithmException e) {
					throw new LTPATokenGenericException(log, methodName, "no_such_algorithm",
							new Object[] { MESSAGE_DIGEST_ALGORITHM }, e);
				} catch (NoSuchProviderException e) {
					throw new LTPATokenGenericException(log, methodName, "no_such_provider",
							new Object[] { defaultJCEProvider }, e);
				} catch (InvalidKeyException e) {
					throw new LTPATokenGenericException(log, methodName, "private_key_is_not_valid", null, e);
				}
			} else {
				try {
					md = MessageDigest.getInstance(MESSAGE_DIGEST_ALGORITHM);
					desKey = new byte[24];
					byte[] newPassword = md.digest(password);
					// the digest fills the first bytes of the 24 byte key,
					// the trailing 4 bytes are zeroed
					System.arraycopy(newPassword, 0, desKey, 0, newPassword.length);
					desKey[20] = 0;
					desKey[21] = 0;
					desKey[22] = 0;
					desKey[23] = 0;
				} catch (NoSuchAlgorithmException e) {
					throw new LTPATokenGenericException(log, methodName, "no_such_algorithm",
							new Object[] { MESSAGE_DIGEST_ALGORITHM }, e);
				}
			}
		} finally {
			log.exitMethod(methodName);
		}
	}

	/**
	 * 
	 * @param bindata
	 *            The raw LTPA token.
	 * @throws LTPATokenGenericException
	 * @throws InvalidTokenException
	 * @return byte[] The decrypted binary data.
	 */
	public byte[] decrypt(byte[] bindata) throws LTPATokenGenericException, InvalidTokenException {
		final String methodName = "decrypt";
		log.enterMethod(methodName);
		try {
			return STSLTPACrypto.decrypt(bindata, desKey, useFIPS, defaultJCEProvider);
		} finally {
			log.exitMethod(methodName);
		}
	}

	/**
	 * 
	 * @param bindata
	 *            The binary data to be encrypted.
	 * @throws LTPATokenGenericException
	 * @return byte[] The encrypted binary data.
	 */
	byte[] encrypt(byte[] bindata) throws LTPATokenGenericException {
		final String methodName = "encrypt";
		log.enterMethod(methodName);
		try {
			return STSLTPACrypto.encrypt(bindata, desKey, useFIPS, defaultJCEProvider);
		} finally {
			log.exitMethod(methodName);
		}
	}
}
