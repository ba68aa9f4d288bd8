/*
 * Turns a map of named LTPA parameters into typed settings for two sides, the partner and the self
 * issuer, each with a FIPS flag, a JCE provider, a password, keys and cipher names. The
 * constructor keeps the map and runs parseConfiguration once; each key present overrides a field
 * default, and each absent key leaves the default. Keys are base64 text in which = may be written
 * as \=. Shared and private keys are also decrypted with an encryptor built from that side's
 * password, so within each side the password is read before the keys. Getters then expose the
 * results.
 */
package com.ibm.security.ess.authn.provider.ltpaprovider.util;

import com.ibm.security.ess.config.base64.Password;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class LTPATokenConfiguration {

	LogHelper log = new LogHelper(LTPATokenConfiguration.class.getName());

	/**
	 * Values are read as String, except SELF_EXT_ATTR, which is cast to String[]; the map must be
	 * non-null since every step calls get on it.
	 */
	Map _params = null;

	// Names for the RP parameters
	public static final String PARTNER_SHARED_KEY = "ltpa.partner.sharedkey";
	public static final String PARTNER_PUBLIC_KEY = "ltpa.partner.publickey";
	public static final String PARTNER_USE_FIPS = "ltpa.partner.usefips";
	public static final String PARTNER_CIPHER_LTPAV1 = "ltpa.partner.cipher.ltpav1";
	public static final String PARTNER_CIPHER_LTPAV2 = "ltpa.partner.cipher.ltpav2";
	public static final String PARTNER_PASSWORD = "ltpa.partner.password";

	// Names for the LTPA Issuer parameters
	public static final String SELF_EXPIRATION = "ltpa.self.expiration";
	public static final String SELF_REALM = "ltpa.self.realm";
	public static final String SELF_SHARED_KEY = "ltpa.self.sharedkey";
	public static final String SELF_PRIVATE_KEY = "ltpa.self.privatekey";
	public static final String SELF_PUBLIC_KEY = "ltpa.self.publickey";
	public static final String SELF_USE_FIPS = "ltpa.self.usefips";
	public static final String SELF_VERSION = "ltpa.self.version";
	public static final String SELF_CIPHER_LTPAV1 = "ltpa.self.cipher.ltpav1";
	public static final String SELF_CIPHER_LTPAV2 = "ltpa.self.cipher.ltpav2";
	public static final String SELF_PASSWORD = "ltpa.self.password";
	public static final String SELF_EXT_ATTR = "ltpa.self.extattr";
	public static final String SELF_SETISSUER = "ltpa.self.setissuer";

	// Name for the JCE Provider parameter
	public static final String SELF_DEFAULT_JCE_PROVIDER = "ltpa.self.defaultjceprovider";
	public static final String PARTNER_DEFAULT_JCE_PROVIDER = "ltpa.partner.defaultjceprovider";

	/**
	 * Holds decrypted key bytes, not the base64 text, and stays null unless ltpa.partner.sharedkey
	 * is present.
	 */
	private byte partnerSharedKey[] = null;
	private STSLTPAPublicKey partnerPublicKey = null;
	private Boolean partnerUseFIPS = new Boolean(false);
	private String partnerPassword = null; // Obfuscated password
	private String partnerCipherLtpaV1 = "DESede/ECB/PKCS5Padding"; // Default
																	// for V1
	private String partnerCipherLtpaV2 = "AES/CBC/PKCS5Padding"; // Default for V2
	/**
	 * No parameter assigns this field, so getPartnerPrivateKey returns this default-constructed
	 * instance.
	 */
	private STSLTPAPrivateKey partnerPrivateKey = new STSLTPAPrivateKey();
	/**
	 * The default of 120 is replaced only by a non-empty ltpa.self.expiration value.
	 */
	private Long selfExpiration = new Long(120L);
	private String selfRealm = null;
	private byte[] selfSharedKey = null;
	private STSLTPAPrivateKey selfPrivateKey = null;
	private String selfPassword = null; // Obfuscated password
	private STSLTPAPublicKey selfPublicKey = null;
	private Boolean selfUseFIPS = new Boolean(false);
	private VersionType selfType = VersionType.TWO; // Default is V2
	private String selfCipherLtpaV1 = "DESede/ECB/PKCS5Padding"; // Default for V1
	private String selfCipherLtpaV2 = "AES/CBC/PKCS5Padding"; // Default for V2
	private String selfSetIssuer = "ESSLTPATOKEN";

	private String partnerDefaultJCEProvider = "IBMJCE";
	private String selfDefaultJCEProvider = "IBMJCE";

	/**
	 * Attribute filter state from ltpa.self.extattr: a leading "*" sets the flag and any other
	 * non-empty array fills the list; otherwise the flag stays false and the list stays the
	 * immutable empty list.
	 */
	private boolean _allAttributesSupported = false;
	private List _supportedAttributesList = Collections.EMPTY_LIST;

	/**
	 * @param params
	 * @throws LTPATokenGenericException
	 */
	public LTPATokenConfiguration(Map params) throws LTPATokenGenericException {
		// Parsing happens here, once; any LTPATokenGenericException or unchecked parse error
		// leaves the constructor, so no partly configured instance reaches the caller.
		_params = params;
		parseConfiguration();

	}

	/**
	 * @return partnerSharedKey
	 */
	public byte[] getPartnerSharedKey() {
		// Returns the array itself, not a copy, so changes made by the caller alter this
		// configuration.
		return partnerSharedKey;
	}

	/**
	 * @return partnerPrivateKey
	 */
	public STSLTPAPrivateKey getPartnerPrivateKey() {
		return partnerPrivateKey;
	}

	/**
	 * @return partnerPublicKey
	 */
	public STSLTPAPublicKey getPartnerPublicKey() {
		return partnerPublicKey;
	}

	/**
	 * @return partnerUseFIPS
	 */
	public Boolean isPartnerUseFIPS() {
		return partnerUseFIPS;
	}

	/**
	 * @return partnerDefaultJCEProvider
	 */
	public String getPartnerDefaultJCEProvider() {
		return partnerDefaultJCEProvider;
	}

	/**
	 * @return partnerCipherLtpaV1
	 */
	public String getPartnerCipherLtpaV1() {
		return partnerCipherLtpaV1;
	}

	/**
	 * @return partnerCipherLtpaV2
	 */
	public String getPartnerCipherLtpaV2() {
		return partnerCipherLtpaV2;
	}

	/**
	 * @return selfSetIssuer
	 */
	public String getSelfSetIssuer() {
		return selfSetIssuer;
	}

	/**
	 * @return selfType
	 */
	public VersionType getSelfType() {
		return selfType;
	}

	/**
	 * @return selfSharedKey
	 */
	public byte[] getSelfSharedKey() {
		return selfSharedKey;
	}

	/**
	 * @return selfExpiration
	 */
	public Long getSelfExpiration() {
		return selfExpiration;
	}

	/**
	 * @return selfPrivateKey
	 */
	public STSLTPAPrivateKey getSelfPrivateKey() {
		return selfPrivateKey;
	}

	/**
	 * @return selfPublicKey
	 */
	public STSLTPAPublicKey getSelfPublicKey() {
		return selfPublicKey;
	}

	/**
	 * @return selfUseFIPS
	 */
	public Boolean isSelfUseFIPS() {
		return selfUseFIPS;
	}

	/**
	 * @return selfDefaultJCEProvider
	 */
	public String getSelfDefaultJCEProvider() {
		return selfDefaultJCEProvider;
	}

	/**
	 * @return selfCipherLtpaV1
	 */
	public String getSelfCipherLtpaV1() {
		return selfCipherLtpaV1;
	}

	/**
	 * @return selfCipherLtpaV2
	 */
	public String getSelfCipherLtpaV2() {
		return selfCipherLtpaV2;
	}

	/**
	 * @return selfRealm
	 */
	public String getSelfRealm() {
		return selfRealm;
	}

	/**
	 * Reads the partner settings first, then the self settings, in a fixed order: FIPS and
	 * provider before the password, because the encryptor is built from them, and the password
	 * before the shared and private keys, because those are decrypted with it.
	 */
	void parseConfiguration() throws LTPATokenGenericException {
		String sourceMethod = "parseConfiguration";

		// Paired with exitMethod in the finally block, so the exit is traced even when a step
		// throws.
		log.enterMethod(sourceMethod);
		try {
			String temp = null;
			String partnerUnObfuscatedPassword = null;
			STSKeyEncryptor pwEnc = null;

			// USE FIPS
			if ((temp = (String) _params.get(PARTNER_USE_FIPS)) != null) {
				partnerUseFIPS = Boolean.valueOf(temp);
				log.trace(sourceMethod, "Partner uses FIPS: " + partnerUseFIPS);
			}

			// DEFAULT JCE PROVIDER
			if ((temp = (String) _params.get(PARTNER_DEFAULT_JCE_PROVIDER)) != null) {
				partnerDefaultJCEProvider = temp;
				temp = null;
				log.trace(sourceMethod, "Partner default JCE provider: "
						+ partnerDefaultJCEProvider);
			}

			// PASSWORD
			if ((temp = (String) _params.get(PARTNER_PASSWORD)) != null) {
				temp = null;
				try {
					partnerUnObfuscatedPassword = Password
							.getUnObfuscatedPassword((String) _params
									.get(PARTNER_PASSWORD));
				} catch (Exception e) {
					throw new LTPATokenGenericException(log, sourceMethod,
							LTPATokenMessages.password_is_not_valid, null, e);
				}

				// Build the encryptor
				try {
					// getBytes uses the platform default charset, so the same password can give
					// different key bytes under different default encodings.
					byte[] pwFile = partnerUnObfuscatedPassword.getBytes();

					pwEnc = new STSKeyEncryptor(pwFile, partnerUseFIPS,
							partnerDefaultJCEProvider);
					log
							.trace(sourceMethod,
									"Encryptor built from partner password.");
					// The references to the plain password and its bytes are dropped right after
					// the encryptor is built.
					pwFile = null;
					partnerUnObfuscatedPassword = null;
				} catch (Throwable t) {
					throw new LTPATokenGenericException(log, sourceMethod,
							LTPATokenMessages.password_is_not_valid, null, t);
				}
			}
			// SHARED KEY
			if ((temp = (String) _params.get(PARTNER_SHARED_KEY)) != null) {
				log.trace(sourceMethod, "Partner shared key is configured.");
				temp = null;
				byte[] tempBytes = null;
				try {
					tempBytes = GenericUtilities
							.base64Decode(unBackslashEquals((String) _params
									.get(PARTNER_SHARED_KEY)));
				} catch (IOException e) {
					throw new LTPATokenGenericException(log, sourceMethod,
							LTPATokenMessages.ltpa_token_base64_encode_failure);
				}
				try {
					// decrypt receives a copy of the decoded bytes rather than the array itself.
					partnerSharedKey = pwEnc.decrypt(tempBytes.clone());
					tempBytes = null;
				} catch (Throwable t) {
					throw new LTPATokenGenericException(log, sourceMethod,
							LTPATokenMessages.shared_key_is_not_valid, null, t);
				}
			}
			// PUBLIC KEY
			if ((temp = (String) _params.get(PARTNER_PUBLIC_KEY)) != null) {
				// Public keys are only base64 decoded and wrapped, not decrypted, so they need no
				// password; the full value is traced.
				log.trace(sourceMethod, "Partner public key: " + temp);
				try {
					partnerPublicKey = new STSLTPAPublicKey(GenericUtilities
							.base64Decode(unBackslashEquals((String) _params
									.get(PARTNER_PUBLIC_KEY))));
					temp = null;
				} catch (Throwable t) {
					throw new LTPATokenGenericException(log, sourceMethod,
							LTPATokenMessages.public_key_is_not_valid, null, t);
				}
			}
			// CIPHER V1
			if ((temp = (String) _params.get(PARTNER_CIPHER_LTPAV1)) != null) {
				partnerCipherLtpaV1 = temp;
				temp = null;
				log.trace(sourceMethod, "Partner cipher LTPAv1: "
						+ partnerCipherLtpaV1);
			}
			// CIPHER V2
			if ((temp = (String) _params.get(PARTNER_CIPHER_LTPAV2)) != null) {
				partnerCipherLtpaV2 = temp;
				temp = null;
				log.trace(sourceMethod, "Partner cipher LTPAv2: "
						+ partnerCipherLtpaV2);
			}
			// SETISSUER
			if ((temp = (String) _params.get(SELF_SETISSUER)) != null) {
				// The issuer name is read here, between the partner and self groups; without the
				// entry it stays ESSLTPATOKEN.
				selfSetIssuer = temp;
				temp = null;
				log.trace(sourceMethod, "Self setissuer: " + selfSetIssuer);
			}
			// USE FIPS
			if ((temp = (String) _params.get(SELF_USE_FIPS)) != null) {
				selfUseFIPS = Boolean.valueOf(temp);
				log.trace(sourceMethod, "Self uses FIPS: " + selfUseFIPS);
			}
			// DEFAULT JCE PROVIDER
			if ((temp = (String) _params.get(SELF_DEFAULT_JCE_PROVIDER)) != null) {
				selfDefaultJCEProvider = temp;
				temp = null;
				log.trace(sourceMethod, "Self default JCE provider: "
						+ selfDefaultJCEProvider);
			}

			// PASSWORD
			if ((temp = (String) _params.get(SELF_PASSWORD)) != null) {
				temp = null;
				try {
					partnerUnObfuscatedPassword = Password
							.getUnObfuscatedPassword((String) _params
									.get(SELF_PASSWORD));
				} catch (Exception e) {
					throw new LTPATokenGenericException(log, sourceMethod,
							LTPATokenMessages.password_is_not_valid, null, e);
				}

				// Build the encryptor
				try {
					byte[] pwFile = partnerUnObfuscatedPassword.getBytes();

					pwEnc = new STSKeyEncryptor(pwFile, selfUseFIPS,
							selfDefaultJCEProvider);
					log.trace(sourceMethod, "Encryptor built from self password.");
					pwFile = null;
					partnerUnObfuscatedPassword = null;
				} catch (Throwable t) {
					throw new LTPATokenGenericException(log, sourceMethod,
							LTPATokenMessages.password_is_not_valid, null, t);
				}
			}
			// SHARED KEY
			if ((temp = (String) _params.get(SELF_SHARED_KEY)) != null) {
				log.trace(sourceMethod, "Self shared key is configured.");
				temp = null;
				byte[] tempBytes = null;
				try {
					tempBytes = GenericUtilities
							.base64Decode(unBackslashEquals((String) _params
									.get(SELF_SHARED_KEY)));
				} catch (IOException e) {
					throw new LTPATokenGenericException(log, sourceMethod,
							LTPATokenMessages.ltpa_token_base64_encode_failure);
				}
				try {
					// This takes the same decode and decrypt steps as the partner shared key,
					// using whichever encryptor pwEnc holds at this point.
					selfSharedKey = pwEnc.decrypt(tempBytes.clone());
					tempBytes = null;
				} catch (Throwable t) {
					throw new LTPATokenGenericException(log, sourceMethod,
							LTPATokenMessages.shared_key_is_not_valid, null, t);
				}
			}
			// PRIVATE KEY
			if ((temp = (String) _params.get(SELF_PRIVATE_KEY)) != null) {
				log.trace(sourceMethod, "Self private key is configured.");
				temp = null;
				byte[] tempBytes = null;
				try {
					tempBytes = GenericUtilities
							.base64Decode(unBackslashEquals((String) _params
									.get(SELF_PRIVATE_KEY)));
				} catch (IOException e) {
					// A failure to decode the private key is reported as
					// ltpa_token_base64_decode_failure.
					throw new LTPATokenGenericException(log, sourceMethod,
							LTPATokenMessages.ltpa_token_base64_decode_failure);
				}
				try {
					// The private key is decrypted with pwEnc and then wrapped; a missing
					// password, a bad password or bad key text all surface as
					// private_key_is_not_valid.
					selfPrivateKey = new STSLTPAPrivateKey(pwEnc
							.decrypt(tempBytes.clone()));
				} catch (Throwable t) {
					throw new LTPATokenGenericException(log, sourceMethod,
							LTPATokenMessages.private_key_is_not_valid, null, t);
				}
			}

			// PUBLIC KEY
			if ((temp = (String) _params.get(SELF_PUBLIC_KEY)) != null) {
				log.trace(sourceMethod, "Self public key: " + temp);
				try {
					selfPublicKey = new STSLTPAPublicKey(GenericUtilities
							.base64Decode(unBackslashEquals((String) _params
									.get(SELF_PUBLIC_KEY))));
					temp = null;
				} catch (Throwable t) {
					throw new LTPATokenGenericException(log, sourceMethod,
							LTPATokenMessages.public_key_is_not_valid, null, t);
				}
			}
			// REALM
			if ((temp = (String) _params.get(SELF_REALM)) != null) {
				log.trace(sourceMethod, "Self realm: " + temp);
				// Stored as given, with no trimming or format check.
				selfRealm = temp;
				temp = null;
			}
			// EXPIRATION
			if ((temp = (String) _params.get(SELF_EXPIRATION)) != null) {
				log.trace(sourceMethod, "Self expiration: " + temp);
				// An empty value keeps the default 120; text such as "abc" makes new Long throw
				// NumberFormatException, which nothing here catches.
				if (!temp.equals("")) {
					selfExpiration = new Long(temp);
				}
				temp = null;
			}
			Object tempObject = null;
			// ATTRIBUTE LIST
			if ((tempObject = _params.get(SELF_EXT_ATTR)) != null) {
				// The entry must be a String[]; any other type makes this cast throw
				// ClassCastException.
				String[] attrs = (String[]) _params.get(SELF_EXT_ATTR);
				StringBuffer b = new StringBuffer();
				b.append("Self extended attribute filter: {");
				// Builds a trace such as {mail,cn} from the array, or {} when it is empty.
				if (attrs != null && attrs.length > 0) {
					for (int i = 0; i < attrs.length; i++) {
						b.append(attrs[i]);
						if (i < attrs.length - 1) {
							b.append(',');
						}
					}
				}
				b.append('}');
				log.trace(sourceMethod,b.toString());
				if (attrs == null || (attrs != null && attrs.length == 0)) {
					// Do nothing. this is the same as having no attribute handling
					// defined.
				} else if ("*".equals(attrs[0])) {
					_allAttributesSupported = true;
				} else {
					// Make a list with this set of attributes
					List supportedAttributesList = new ArrayList(attrs.length);
					for (int i = 0; i < attrs.length; i++) {
						supportedAttributesList.add(attrs[i]);
					}
					_supportedAttributesList = supportedAttributesList;
				}
				attrs = null;
			}
			// LTPA TOKEN VERSION
			if ((temp = (String) _params.get(SELF_VERSION)) != null) {
				// Only 1 and 2 are accepted: "3" throws invalid_token_type with "3" as the insert,
				// and non-numeric text such as "two" throws NumberFormatException from
				// Integer.valueOf.
				if (Integer.valueOf(temp).intValue() == 1) {
					selfType = VersionType.ONE;
				} else if (Integer.valueOf(temp).intValue() == 2) {
					selfType = VersionType.TWO;
					temp = null;
				} else {
					throw new LTPATokenGenericException(log, sourceMethod,
							LTPATokenMessages.invalid_token_type, new Object[] { temp },
							null);
				}
				temp = null;
				log.trace(sourceMethod, "Self version: " + selfType);
			}
			// CIPHER LTPAV1
			if ((temp = (String) _params.get(SELF_CIPHER_LTPAV1)) != null) {
				// Cipher strings are stored verbatim; nothing here checks that the named
				// transformation exists.
				selfCipherLtpaV1 = temp;
				temp = null;
				log.trace(sourceMethod, "Self cipher LTPAv1: "
						+ selfCipherLtpaV1);
			}
			// CIPHER LTPAV2
			if ((temp = (String) _params.get(SELF_CIPHER_LTPAV2)) != null) {
				selfCipherLtpaV2 = temp;
				temp = null;
				log.trace(sourceMethod, "Self cipher LTPAv2: "
						+ selfCipherLtpaV2);
			}
		} finally {
			log.exitMethod(sourceMethod);
		}
	}

	/**
	 * Replaces every escaped "\=" with "=".
	 *
	 * @param s
	 * @return the unescaped string
	 */
	static String unBackslashEquals(String s) {
		// The regex matches a backslash followed by =, so the text abc\=\= becomes abc==, which
		// lets base64 padding written with escapes decode; other backslashes are kept.
		return s.replaceAll("\\\\=", "=");
	}
}
