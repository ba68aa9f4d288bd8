package com.ibm.security.ess.authn.provider.ltpaprovider.util;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;

public class STSLTPAToken2 implements Token, Serializable {

	private final static LogHelper log = new LogHelper(STSLTPAToken2.class.getName());

	/** * user data */
	private STSUserData userData;

	/** * time token is expiring */
	private long expiration;

	/** * cipher used in this token */
	private String cipher = null;

	/** * digital signature used in this token */
	private byte[] signature;

	/** * token string delimiter */
	public static final String DELIM = "%";

	/** * serialized bytes of this token */
	private byte[] encryptedBytes = null;

	/** * key to decrypt serialized bytes */
	private byte[] sharedKey = null;

	/** * private key of this token */
	private STSLTPAPrivateKey privateKey = null;

	/** * public key of this token */
	private STSLTPAPublicKey publicKey = null;

	/** * user id corresponding to this token */
	@SuppressWarnings("unused")
	private String userId = null; 

	/** * is JCE FIPS compliant or not */
	private boolean useFIPS = false;

	/**
	 * the JCE Provider to use
	 */
	private String defaultJCEProvider = "IBMJCE";

	private short version = 1;

	transient STSLTPADigSignature dsig = null;

	/**
	 * constructor
	 * 
	 * byte[] bytes - serialized form of token byte[] shareKey - key to decrypt
	 * serialized bytes STSLTPAPrivateKey private key - private key STSLTPAPublicKey 
	 * publicKey - public key boolean fips - use fips if true, cipher used to encrypt /
	 * decrypt token
	 * 
	 * @throws LTPATokenGenericException
	 * @throws TokenExpiredException
	 */
	public STSLTPAToken2(byte[] bytes, byte[] shareKey, STSLTPAPrivateKey key,
			STSLTPAPublicKey pubkey, boolean fips, String jcename, String cip) throws InvalidTokenException,
			TokenExpiredException, LTPATokenGenericException {

		final String methodName = "STSLTPAToken2";

		try {

			log.enterMethod(methodName);

			expiration = 0;
			sharedKey = shareKey;
			privateKey = key;
			publicKey = pubkey;
			encryptedBytes = bytes;
			cipher = cip;
			useFIPS = fips;
			defaultJCEProvider = jcename;
			dsig = new STSLTPADigSignature(useFIPS, defaultJCEProvider);
			decrypt();
			log.trace(methodName, getLogInfo().toString());

			if (isValid()) {
			} else {
				String message = "STSLTPAToken2 failed to validate.";
				log.trace(methodName, message);
				throw new InvalidTokenException(log, methodName, message);
			}

		} finally {
			log.exitMethod(methodName);
		}

	}

	/**
	 * constructor for a new token holding the user name or the given user data
	 * 
	 * String userid - user id corresponding to this token long expire - time token
	 * is expiring byte[] shareKey - key to decrypt serialized bytes
	 * STSLTPAPrivateKey private key - private key STSLTPAPublicKey publicKey - public
	 * key boolean fips - use fips if true, cipher used to encrypt / decrypt token
	 * 
	 * @throws LTPATokenGenericException
	 */
	public STSLTPAToken2(String userid, long expire, byte[] shareKey,
			STSLTPAPrivateKey key, STSLTPAPublicKey pubkey, boolean fips,
			String jcename, String cip, Map userData) throws TokenCreationFailedException, LTPATokenGenericException {
		final String methodName = "STSLTPAToken2";
		try {
			log.enterMethod(methodName);
			expiration = expire;
			log.trace(methodName, "General expiration attribute set to: "
					+ GenericUtilities.formatDateForTrace(new Date(expiration)));
			sharedKey = shareKey;
			privateKey = key;
			publicKey = pubkey;
			if (userData != null)
				this.userData = new STSUserData(userData);
			else
				this.userData = new STSUserData(userid);
			userId = userid;
			cipher = cip;

			useFIPS = fips;
			defaultJCEProvider = jcename;
			dsig = new STSLTPADigSignature(useFIPS, defaultJCEProvider);
		} finally {
			log.exitMethod(methodName);
		}
	}

	/**
	 * Encrypt the LTPA token values, setting the value of the encrypt private data
	 * field
	 * 
	 * @exception IOException
	 * @exception LTPATokenGenericException
	 */
	protected void encrypt() throws IOException, LTPATokenGenericException {
		final String methodName = "encrypt";
		try {
			log.enterMethod(methodName);

			String signStr = GenericUtilities.base64Encode(signature);
			byte[] userDataBytes = toBytes(userData.toString());
			StringBuffer tokenData = new StringBuffer(DELIM);

			tokenData.append(expiration).append(DELIM).append(signStr);

			log.trace(methodName, "tokenData before encrypt: " + tokenData.toString());
			byte[] tokenDataBytes = tokenData.toString().getBytes();

			byte[] dataBytes = new byte[userDataBytes.length + tokenDataBytes.length];
			for (int i = 0; i < userDataBytes.length; i++)
				dataBytes[i] = userDataBytes[i];
			for (int i = userDataBytes.length; i < dataBytes.length; i++)
				dataBytes[i] = tokenDataBytes[i - userDataBytes.length];
			dataBytes = STSLTPACrypto.encrypt(dataBytes, sharedKey, cipher, true, useFIPS, defaultJCEProvider);

			encryptedBytes = dataBytes;
		} finally {
			log.exitMethod(methodName);
		}
	}

	/**
	 * Decrypt the encrypted private data field. This is called from the constructor
	 * of the token object. Set up the token fields from the decrypted values.
	 */
	protected void decrypt() throws InvalidTokenException {
		final String methodName = "decrypt";
		try {
			log.enterMethod(methodName);
			STSLTPACrypto decrypt = new STSLTPACrypto();			
			try {
			byte[] encryptdbytes = encryptedBytes.clone();
			byte[] decryptbytes = decrypt.decrypt(
					encryptdbytes, sharedKey, cipher, true, useFIPS, defaultJCEProvider);

			Hashtable hTable = STSLTPATokenizer.parseUserData(STSLTPATokenizer.parseToken(
					toStrings(decryptbytes))[0]);

			userData = new STSUserData(hTable);
			String tokenStr = new String(decryptbytes);
			log.trace(methodName, "tokenString after decrypt: " + tokenStr);
			String[] tokens = STSLTPATokenizer.parseToken(tokenStr);

			// take the expiration time from the token userData area,
			// else from the expiration field
			String[] timeStr = userData.getAttributes("expire");
			if (timeStr != null && timeStr[0] != null) {
				log.trace(methodName, "Getting expiration from userdata area.");
				expiration = Long.parseLong(timeStr[0]);
				log.trace(methodName, "Expiration set to: "
						+ new Date(expiration));
			} else {
				log.trace(methodName, "Getting expiration from expiration field.");
				expiration = Long.parseLong(tokens[1]);
				log.trace(methodName, "Expiration set to: "
						+ GenericUtilities.formatDateForTrace(new Date(expiration)));
			}

			setSignature(GenericUtilities.base64Decode(tokens[2]));
		} catch (Throwable t) {
			log.methodException(methodName, t);
			throw new InvalidTokenException(log, methodName, t.getMessage(), t);
		}			
		} finally {
			log.exitMethod(methodName);
		}
	}

	/**
	 * Signs the token to prevent tampering with the contents.
	 * 
	 * @exception LTPATokenGenericException
	 */
	protected void sign() throws LTPATokenGenericException,
			NoSuchAlgorithmException {

		// userData is the original data we boiled down to bytes.
		byte[] userdata = null;
		userdata = toBytes(this.getUserData().toString());

		setSignature(dsig.sign(userdata, privateKey, true));
	}

	/**
	 * Verifies this Token. Checks the caller's validation rules and, if it finds
	 * that the token is valid, checks the signature.
	 * 
	 * @exception InvalidTokenException - if signature invalid
	 * 
	 * @exception TokenExpiredException - if Token is expired
	 */
	public boolean isValid() throws InvalidTokenException,
			TokenExpiredException {
		final String methodName = "isValid";
		boolean notExpired = false;
		boolean signatureIsOK = false;

		try {
			log.enterMethod(methodName);
			Date today = new Date();
			Date expires = new Date(expiration);

			notExpired = today.before(expires);
			if (!notExpired) {
				StringBuffer msg = getLogInfo();
				msg.insert(0, "token expired ");
				log.trace(methodName, msg.toString());
				throw new TokenExpiredException(expires, today,
						"Token expiration Date: "
								+ GenericUtilities.formatDateForTrace(expires) + ", current Date: "
								+ GenericUtilities.formatDateForTrace(today));
			}

			try {
				signatureIsOK = verify();
			} catch (Exception e) {
				throw new InvalidTokenException(log, methodName, e.getMessage(), e);
			}

			if (signatureIsOK) {
				// do nothing
			} else {
				StringBuffer msg = getLogInfo();
				msg.insert(0, "invalid signature ");
				log.trace(methodName, msg.toString());
			}
		} finally {
			log.exitMethod(methodName);
		}

		return notExpired && signatureIsOK;
	}

	private boolean verify() throws LTPATokenGenericException,
			NoSuchAlgorithmException {
		boolean verifyResult = false;
		String userDataString = getUserData().toString();

		byte[] digitalSig = getSignature();

		byte[] bytes = toBytes(userDataString);

		verifyResult = dsig.verify(bytes, digitalSig, publicKey, true);
		return (verifyResult);
	}

	/**
	 * Convert a byte array into a String.
	 * 
	 * @param bytes
	 *            array of bytes to be converted
	 * @return UTF8 string
	 */
	private static String toStrings(byte[] bytes) {
		final String methodName = "toStrings";
		try {
			log.enterMethod(methodName);
			String s = null;
			try {
				s = new String(bytes, "UTF8");
			} catch (UnsupportedEncodingException ex) {
				log.methodException(methodName, ex);
			}
			return s;
		} finally {
			log.exitMethod(methodName);
		}
	}

	/**
	 * Convert a String to a byte array
	 * 
	 * @param s
	 *            String to be converted
	 * @return byte array
	 */
	private static byte[] toBytes(String s) {
		final String methodName = "toBytes";
		try {
			log.enterMethod(methodName);
			byte[] b = null;
			try {
				b = s.getBytes("UTF8");
			} catch (UnsupportedEncodingException ex) {
				log.methodException(methodName, ex);
			}
			return b;
		} finally {
			log.exitMethod(methodName);
		}
	}

	/**
	 * Builds a byte array representation of the token to allow it to be
	 * reconstructed by the same or another token object.
	 * 
	 * @return byte array
	 * @exception InvalidTokenException
	 *                - if the Token fails verify
	 * @exception TokenExpiredException
	 *                - if the Token expired
	 */
	public byte[] getBytes() throws InvalidTokenException,
			TokenExpiredException, LTPATokenGenericException {
		final String methodName = "getBytes";
		try {
			log.enterMethod(methodName);

			try {
				sign();
				encrypt();
			} catch (NoSuchAlgorithmException e) {
				log.methodException(methodName, e);
				throw new InvalidTokenException(log, methodName, e.getMessage(), e);

			} catch (IOException e) {
				log.methodException(methodName, e);
				throw new InvalidTokenException(log, methodName, e.getMessage(), e);
			}

			if (!isValid())
				log.trace(methodName, "Expired or invalid LTPA token constructed.");

			log.trace(methodName, getLogInfo().toString());
			return encryptedBytes;
		} finally {
			log.exitMethod(methodName);
		}
	}

	/**
	 * Returns the expiration time of this Token.
	 * 
	 * @return Token's expiration time in milliseconds
	 */
	public long getExpiration() {
		return expiration;
	}

	byte[] getSignature() {
		return signature;
	}

	STSUserData getUserData() {
		return userData;
	}

	/**
	 * Add an attribute to the User Data area of the token.
	 * 
	 * @param name
	 *            - name of the attribute to add
	 * @param value
	 *            - value of the attribute to add
	 * @return String[] containing the attributes that were previously stored
	 */
	public String[] addAttribute(String name, String value) {
		return userData.addAttribute(name, value);
	}

	/**
	 * Get the values associated with an attribute.
	 * 
	 * @param name
	 *            - name of the attribute
	 * @return String[] containing the attributes locate
	 */
	public String[] getAttributes(String name) {
		return userData.getAttributes(name);
	}

	/**
	 * Returns an enumeration of attribute names of the user data area of this
	 * Token.
	 * 
	 * @return java.util.Enumeration
	 */
	public Enumeration getAttributeNames() {
		return userData.getAttributeNames();
	}

	void setSignature(byte[] sig) {
		signature = sig;
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		try {
			dsig = new STSLTPADigSignature(useFIPS, defaultJCEProvider);
		} catch (Exception e) {
			throw new IOException(e.toString());
		}
	}
	
	public String toString() {
		if (encryptedBytes == null)
			return super.toString();
		return new String (encryptedBytes);
	}

	@Override
	public short getVersion() {
		return version;
	}

	private StringBuffer getLogInfo() {
		StringBuffer logInfo = new StringBuffer();

		Enumeration names = getAttributeNames();
		while (names.hasMoreElements()) {
			String name = (String) names.nextElement();
			String[] s = getAttributes(name);
			logInfo.append(name);
			logInfo.append(": ");
			if (s != null) {
				for (int i = 0; i < s.length; i++) {
					logInfo.append(s[i]);
					if (i < (s.length - 1))
						logInfo.append(" | ");
				}
			}
		}
		logInfo.append("Expiration time: ");
		synchronized (dateFormat) {
			logInfo.append(dateFormat.format(new Date(expiration)));
		}
		return logInfo;
	}

	/**
	 * *logging helper formatter
	 */
	private static SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yy.MM.dd kk:mm:ss:SSS z");

	public synchronized void addUserData( Map userDataMap ) {
			userData.putAll( userDataMap );
	}
}
