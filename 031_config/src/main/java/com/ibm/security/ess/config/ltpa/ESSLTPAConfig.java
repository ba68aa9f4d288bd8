/*
 * Keeps LTPA key settings for this server ("self") and its partner in one Properties map, and maps
 * them to and from the WebSphere property names. The constructor fills defaults through setValue,
 * where "unset" or an empty value deletes the key, so a new object holds only self expiration
 * "120", self version "2" and both FIPS flags "false". importWASKeys copies WebSphere keys into
 * both sides, exportWASKeys maps them back and adds creation date, host and realm, and
 * exportESSKeys returns a copy of the whole map. validateESSKeys checks that every property is
 * present and that each self/partner pair agrees.
 */
package com.ibm.security.ess.config.ltpa;

import com.ibm.security.ess.config.VMMHelper;
import com.ibm.security.ess.config.cmd.resources.ESSConfigMessageHelper;
import com.ibm.security.ess.wsfed.ESSLogger;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;

public class ESSLTPAConfig {

	// The following String is for collecting the source version info.
	private static final String ESSTPAConfig_java_sourceCodeID = "$Id: @(#)48"
			+ "  1.1 ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess"
			+ "/config/ltpa/ESSLTPAConfig.java, ess.server.config, ESSX.ESSBASE "
			+ "07/06/27 11:51:24 @(#) $";

	/***************************************************************
	 * Instance Attributes
	 ***************************************************************/
	private static ESSLogger logger_ = ESSLogger
			.getLogger(ESSLTPAConfig.class);

	/***************************************************************
	 *  LTPA property names for this server (self) and its partner
	 ***************************************************************/
	public final static String ESS_PROP_LTPA_SELF_AREKEYSSET = "ltpa.self.arekeysset";

	public final static String ESS_PROP_LTPA_SELF_EXPIRATION = "ltpa.self.expiration";

	public final static String ESS_PROP_LTPA_SELF_PASSWORD = "ltpa.self.password";

	public final static String ESS_PROP_LTPA_SELF_PUBLICKEY = "ltpa.self.publickey";

	public final static String ESS_PROP_LTPA_SELF_PRIVATEKEY = "ltpa.self.privatekey";

	public final static String ESS_PROP_LTPA_SELF_SHAREDKEY = "ltpa.self.sharedkey";

	public final static String ESS_PROP_LTPA_SELF_USEFIPS = "ltpa.self.usefips";

	public final static String ESS_PROP_LTPA_SELF_VERSION = "ltpa.self.version";

	public final static String ESS_PROP_LTPA_PARTNER_AREKEYSSET = "ltpa.partner.arekeysset";

	public final static String ESS_PROP_LTPA_PARTNER_PASSWORD = "ltpa.partner.password";

	public final static String ESS_PROP_LTPA_PARTNER_PUBLICKEY = "ltpa.partner.publickey";

	public final static String ESS_PROP_LTPA_PARTNER_SHAREDKEY = "ltpa.partner.sharedkey";

	public final static String ESS_PROP_LTPA_PARTNER_USEFIPS = "ltpa.partner.usefips";

	/***************************************************************
	 *  These are the ESS name-space versions of the key strings
	 ***************************************************************/
	public final static String ESS_SHARED_KEY_PROPERTY = ESSLTPAConfig.ESS_PROP_LTPA_SELF_SHAREDKEY;

	/**
	 * The public-key alias points at the partner slot, while the shared, private, version,
	 * password and expiration aliases point at self slots.
	 */
	public final static String ESS_PUBLIC_KEY_PROPERTY = ESSLTPAConfig.ESS_PROP_LTPA_PARTNER_PUBLICKEY;

	public final static String ESS_PRIVATE_KEY_PROPERTY = ESSLTPAConfig.ESS_PROP_LTPA_SELF_PRIVATEKEY;

	public final static String ESS_LTPA_VERSION_PROPERTY = ESSLTPAConfig.ESS_PROP_LTPA_SELF_VERSION;

	public final static String ESS_CREATION_DATE_PROPERTY = "com.ibm.websphere.CreationDate";

	public final static String ESS_CREATION_HOST_PROPERTY = "com.ibm.websphere.CreationHost";

	public final static String ESS_LTPA_PASSWORD = ESSLTPAConfig.ESS_PROP_LTPA_SELF_PASSWORD;

	public final static String ESS_LTPA_EXPIRATION_TIME = ESSLTPAConfig.ESS_PROP_LTPA_SELF_EXPIRATION;

	/**
	 * Unlike the other aliases, the FIPS alias names the partner property.
	 */
	public final static String ESS_USE_FIPS = ESSLTPAConfig.ESS_PROP_LTPA_PARTNER_USEFIPS;
	
	/**
	 * setValue compares against this sentinel ignoring case, so "UNSET" in any casing removes the
	 * key and can never be stored through setValue.
	 */
	public final static String ESS_PROP_VALUE_UNSET = "unset";

	/***************************************************************
	 *  These are the WAS name-space versions of the key strings
	 ***************************************************************/
	public final static String WAS_SHARED_KEY_PROPERTY = "com.ibm.websphere.ltpa.3DESKey";

	public final static String WAS_PUBLIC_KEY_PROPERTY = "com.ibm.websphere.ltpa.PublicKey";

	public final static String WAS_PRIVATE_KEY_PROPERTY = "com.ibm.websphere.ltpa.PrivateKey";

	public final static String WAS_LTPA_VERSION_PROPERTY = "com.ibm.websphere.ltpa.version";

	/**
	 * Same string as ESS_CREATION_DATE_PROPERTY, so both namespaces share one creation-date key.
	 */
	public final static String WAS_CREATION_DATE_PROPERTY = "com.ibm.websphere.CreationDate";

	public final static String WAS_CREATION_HOST_PROPERTY = "com.ibm.websphere.CreationHost";

	public final static String WAS_LDAP_REALM_PROPERTY = "com.ibm.websphere.ltpa.Realm";
	
	public final static String WAS_LTPA_PASSWORD = "security.ltpa.password";
	
	public final static String WAS_LTPA_EXPIRATION_TIME = "security.ltpa.expirydate";

	/*
	 * Container for properties
	 */
	private Properties daProps_ = null;

	/***************************************************************
	 * Initialize any instance attributes as required
	 ***************************************************************/
	private void initialize() {
		// daProps_ must exist before the setValue calls below, because setValue writes to it
		// without a null check.
		logger_.entry("initialize");

		//set up
		daProps_ = new Properties();

		// Setting a value to "unset" removes it from the properties.
		setValue(ESSLTPAConfig.ESS_PROP_LTPA_SELF_AREKEYSSET, ESSLTPAConfig.ESS_PROP_VALUE_UNSET);

		// This will be used as the LTPA expiration time.
		setValue(ESSLTPAConfig.ESS_PROP_LTPA_SELF_EXPIRATION, "120");

		// No default password is produced.
		setValue(ESSLTPAConfig.ESS_PROP_LTPA_SELF_PASSWORD, ESSLTPAConfig.ESS_PROP_VALUE_UNSET);
		// Private, shared and partner key defaults are all removals, so keys from an earlier
		// import would be cleared if initialize ran again.
		setValue(ESSLTPAConfig.ESS_PROP_LTPA_SELF_PRIVATEKEY, ESSLTPAConfig.ESS_PROP_VALUE_UNSET);

		setValue(ESSLTPAConfig.ESS_PROP_LTPA_SELF_SHAREDKEY, ESSLTPAConfig.ESS_PROP_VALUE_UNSET);

		// Stored as the string "false", the same text Boolean.toString produces, so string
		// comparison in match works against values set elsewhere.
		setValue(ESSLTPAConfig.ESS_PROP_LTPA_SELF_USEFIPS, Boolean.FALSE.toString());

		// The version of this ESS LTPA server representation
		setValue(ESSLTPAConfig.ESS_PROP_LTPA_SELF_VERSION, "2");

		setValue(ESSLTPAConfig.ESS_PROP_LTPA_PARTNER_AREKEYSSET, ESSLTPAConfig.ESS_PROP_VALUE_UNSET);

		// No default password is produced.
		setValue(ESSLTPAConfig.ESS_PROP_LTPA_PARTNER_PASSWORD, ESSLTPAConfig.ESS_PROP_VALUE_UNSET);

		setValue(ESSLTPAConfig.ESS_PROP_LTPA_PARTNER_PUBLICKEY, ESSLTPAConfig.ESS_PROP_VALUE_UNSET);

		setValue(ESSLTPAConfig.ESS_PROP_LTPA_PARTNER_SHAREDKEY, ESSLTPAConfig.ESS_PROP_VALUE_UNSET);

		setValue(ESSLTPAConfig.ESS_PROP_LTPA_PARTNER_USEFIPS, Boolean.FALSE.toString());

		logger_.exit("initialize");
	}

	/***************************************************************
	 * Constructor
	 ***************************************************************/
	public ESSLTPAConfig() {
		//Initialize myself
		initialize();
	}

	/***************************************************************
	 * Set a specific property name and value
	 * @param aKey 
	 * @param aValue
	 ***************************************************************/
	public void setValue(String aKey, String aValue) {

		// A null or empty key is silently ignored, so nothing is stored or removed.
		if ((aKey != null) && (aKey.length() > 0)) {

			if ((aValue != null) && (aValue.length() != 0)) {
				// Removing rather than storing the sentinel means getValue returns null for unset
				// keys, which validateValue then reports as missing.
				if (aValue.equalsIgnoreCase(ESS_PROP_VALUE_UNSET)) { 
					// The unset designator. This value should be set to unset.
					daProps_.remove(aKey);
				} else { 
					// This is just a normal value set.
					daProps_.setProperty(aKey, aValue);
				}
			} else { // a null or empty value was specified
				// Null or empty values also delete the key, since Properties cannot hold a null
				// value.
				daProps_.remove(aKey);
			}
		}
	}

	/***************************************************************
	 * Get a specific property value 
	 * @param aKey
	 * @return
	 ***************************************************************/
	public String getValue(String aKey) {
		return daProps_.getProperty(aKey);
	}

	/***************************************************************
	 * Import WebSphere LTPA keys into both the self and partner values.
	 * @param wasKeys Properties taken from WAS address space
	 * @param aPassword password overriding the one in wasKeys, if not null
	 ***************************************************************/
	public void importWASKeys(Properties wasKeys, String aPassword) {

		logger_.entry("setWASKeys(wasKeys)");
		
		// wasKeys must not be null; each lookup returns null for keys it lacks.
		String lPassword = wasKeys.getProperty(ESSLTPAConfig.WAS_LTPA_PASSWORD);
		String lPrivateKey = wasKeys
				.getProperty(ESSLTPAConfig.WAS_PRIVATE_KEY_PROPERTY);
		String lPublicKey = wasKeys
				.getProperty(ESSLTPAConfig.WAS_PUBLIC_KEY_PROPERTY);
		String lSharedKey = wasKeys
				.getProperty(ESSLTPAConfig.WAS_SHARED_KEY_PROPERTY);

		// Any non-null aPassword wins, even an empty one, which then clears both passwords through
		// setValue.
		if (aPassword != null){
			lPassword = aPassword; // override with supplied password;
		}

		boolean areKeysSet = false;

		// All three keys must be non-null for "true"; an empty string still counts as present
		// here, though setValue then removes it.
		if ((lPublicKey != null) && (null != lPrivateKey)
				&& (null != lSharedKey)) {
			areKeysSet = true;
		}

		// Stored as "true" or "false", so the flag is present after any import and passes
		// validateValue.
		setValue(ESSLTPAConfig.ESS_PROP_LTPA_SELF_AREKEYSSET, Boolean
				.toString(areKeysSet));
		setValue(ESSLTPAConfig.ESS_PROP_LTPA_SELF_PASSWORD, lPassword);
		setValue(ESSLTPAConfig.ESS_PROP_LTPA_SELF_PUBLICKEY, lPublicKey);
		setValue(ESSLTPAConfig.ESS_PROP_LTPA_SELF_PRIVATEKEY, lPrivateKey);
		setValue(ESSLTPAConfig.ESS_PROP_LTPA_SELF_SHAREDKEY, lSharedKey);

		// The partner side gets the same values as self, so the four pair checks in
		// validateESSKeys match right after an import; no partner private key is kept.
		setValue(ESSLTPAConfig.ESS_PROP_LTPA_PARTNER_AREKEYSSET, Boolean
				.toString(areKeysSet));
		setValue(ESSLTPAConfig.ESS_PROP_LTPA_PARTNER_PASSWORD, lPassword);
		setValue(ESSLTPAConfig.ESS_PROP_LTPA_PARTNER_PUBLICKEY, lPublicKey);
		setValue(ESSLTPAConfig.ESS_PROP_LTPA_PARTNER_SHAREDKEY, lSharedKey);

		logger_.exit("setWASKeys(wasKeys)");
	}

	/***************************************************************
	 * Export keys in the WebSphere property names.
	 * @return wasKeys that may be used by WebSphere
	 ***************************************************************/
	public Properties exportWASKeys() {

		logger_.entry("exportWASKeys");

		String lPassword = getValue(ESSLTPAConfig.ESS_PROP_LTPA_SELF_PASSWORD);
		String lPrivateKey = getValue(ESSLTPAConfig.ESS_PROP_LTPA_SELF_PRIVATEKEY);
		// The public key is read from the partner slot, while the other keys come from self slots.
		String lPublicKey = getValue(ESSLTPAConfig.ESS_PROP_LTPA_PARTNER_PUBLICKEY);
		String lSharedKey = getValue(ESSLTPAConfig.ESS_PROP_LTPA_SELF_SHAREDKEY);
		String lVersion = getValue(ESSLTPAConfig.ESS_PROP_LTPA_SELF_VERSION);
		// Creation date is the current time in Date.toString form, not a stored value.
		String lCreationDate = (new Date()).toString();
		String lCreationHost = "";
		
		try {
			// On failure the host stays "" and an error is logged, so export still succeeds.
			lCreationHost = InetAddress.getLocalHost().getHostName();
		} catch (UnknownHostException uhe) {
			// Problem getting the hostname.
			String lMessage = ESSConfigMessageHelper.getMessage("CTGES2054");
			logger_.error("exportWASKeys", lMessage, uhe);
		}

		// Prepare a properties file with data from ESSLTPAConfig.
		Properties lWASKeys = new Properties();
		// Missing values become "" because Properties.setProperty rejects null values.
		lWASKeys.setProperty(ESSLTPAConfig.WAS_SHARED_KEY_PROPERTY,
				lSharedKey == null ? "" : lSharedKey);
		lWASKeys.setProperty(ESSLTPAConfig.WAS_PUBLIC_KEY_PROPERTY,
				lPublicKey == null ? "" : lPublicKey);
		lWASKeys.setProperty(ESSLTPAConfig.WAS_PRIVATE_KEY_PROPERTY,
				lPrivateKey == null ? "" : lPrivateKey);

		lWASKeys.setProperty(ESSLTPAConfig.WAS_LTPA_VERSION_PROPERTY,
				lVersion == null ? "" : lVersion);
		lWASKeys.setProperty(ESSLTPAConfig.WAS_CREATION_DATE_PROPERTY,
				lCreationDate == null ? "" : lCreationDate);
		lWASKeys.setProperty(ESSLTPAConfig.WAS_CREATION_HOST_PROPERTY,
				lCreationHost == null ? "" : lCreationHost);

		lWASKeys.setProperty(ESSLTPAConfig.WAS_LTPA_PASSWORD, lPassword == null ? "" : lPassword);
		
		// The realm is fetched from VMMHelper at each export rather than taken from this object's
		// state.
		lWASKeys.setProperty(ESSLTPAConfig.WAS_LDAP_REALM_PROPERTY,	VMMHelper.getRealm());

		logger_.exit("exportWASKeys");
		return lWASKeys;
	}

	/***************************************************************
	 * Export a copy of the ESS keys.
	 * @return essKeys that may be used by ESS
	 ***************************************************************/
	public Properties exportESSKeys() {

		logger_.entry("exportESSKeys");

		// Prepare a properties file with data from ESSLTPAConfig.
		Properties lESSKeys = new Properties();
		// The returned map is a separate object, so callers may change it without affecting this
		// configuration.
		lESSKeys.putAll(daProps_);

		logger_.exit("exportESSKeys");
		return lESSKeys;
	}

	/***************************************************************
	 * Validate ESS keys. There can be several things wrong. 
	 * @return true if there are no problems, false if there is a problem
	 ***************************************************************/
	public boolean validateESSKeys(Properties aMessage) {

		logger_.entry("validateESSKeys");
		
		boolean lStatus = true;
		
		// Collects the name of each missing property; each one also logs an error message.
		List lMissingValues = new ArrayList();
		
		// A freshly constructed object fails here, since self keys, passwords and both
		// "arekeysset" flags were removed by initialize.
		validateValue(lMissingValues, ESS_PROP_LTPA_SELF_AREKEYSSET);

		validateValue(lMissingValues, ESS_PROP_LTPA_SELF_EXPIRATION);

		validateValue(lMissingValues, ESS_PROP_LTPA_SELF_PASSWORD);

		validateValue(lMissingValues, ESS_PROP_LTPA_SELF_PUBLICKEY);

		validateValue(lMissingValues, ESS_PROP_LTPA_SELF_PRIVATEKEY);

		validateValue(lMissingValues, ESS_PROP_LTPA_SELF_SHAREDKEY);

		validateValue(lMissingValues, ESS_PROP_LTPA_SELF_USEFIPS);

		validateValue(lMissingValues, ESS_PROP_LTPA_SELF_VERSION);

		validateValue(lMissingValues, ESS_PROP_LTPA_PARTNER_AREKEYSSET);

		validateValue(lMissingValues, ESS_PROP_LTPA_PARTNER_PASSWORD);

		validateValue(lMissingValues, ESS_PROP_LTPA_PARTNER_PUBLICKEY);

		validateValue(lMissingValues, ESS_PROP_LTPA_PARTNER_SHAREDKEY);

		validateValue(lMissingValues, ESS_PROP_LTPA_PARTNER_USEFIPS);
		
		if (lMissingValues.size() != 0) {
			lStatus = false;
		}
					
		// Compare pairs of related keys
		// and provide output messages as needed
		//Format: prop name 1, prop name 2
		
		//Don't do ESS_PROP_LTPA_SELF_PRIVATEKEY against anything because we don't have the partner
		
		boolean keyMatch = false;
		
		// Pairs are checked in order and stop at the first mismatch, so later pairs are neither
		// compared nor logged. For example, differing public keys skip the shared, FIPS and
		// password checks.
		keyMatch = match(ESS_PROP_LTPA_SELF_PUBLICKEY,
				ESS_PROP_LTPA_PARTNER_PUBLICKEY);
		
		if(keyMatch) {
			keyMatch = match(ESS_PROP_LTPA_SELF_SHAREDKEY,
					ESS_PROP_LTPA_PARTNER_SHAREDKEY);
		}
		
		if(keyMatch) {
			keyMatch = match(ESS_PROP_LTPA_SELF_USEFIPS,
					ESS_PROP_LTPA_PARTNER_USEFIPS);
		}
		
		if(keyMatch) {
			keyMatch = match(ESS_PROP_LTPA_SELF_PASSWORD,
					ESS_PROP_LTPA_PARTNER_PASSWORD);
		}

		// Status is false if any property is missing or any pair differs; both checks always run.
		if(!keyMatch) {
			lStatus = false;
		}
		
		logger_.exit("validateESSKeys", Boolean.valueOf(lStatus));
		return lStatus;		
	}

	/**
	 * Two absent values count as a match; one absent logs an error; two present values must be
	 * equal, case-sensitive, and a mismatch there returns false without a log entry.
	 */
	private boolean match(String key1, String key2) {
		logger_.entry("match(key1,key2)", new Object[]{key1, key2});
		
		boolean match = false;
		
		String val1 = this.getValue(key1);
		String val2 = this.getValue(key2);
		
		if((val1 == null) && (val2 == null)) {
			match = true;
		} else {
			if((val1 != null) && (val2 != null)) {
				if(val1.equals(val2)) {
					match = true;
				}
			} else {
				//Only one of the values is set
				String lMessage = ESSConfigMessageHelper.getMessage("CTGES2055", new Object[]{key1, key2});
				logger_.error("match(key1,key2)", lMessage);
			}
		}
		logger_.exit("match(key1,key2)", Boolean.valueOf(match));
		return match;
	}

	/**
	 * Values stored directly by setVersion, setExpiration or setUseFips can be empty, which this
	 * check catches along with absent keys.
	 */
	private void validateValue(List aValues, String aKey) {
	
		logger_.entry("validateValue(key)", aKey);
		String lKeyValue = getValue(aKey);
		
		if((lKeyValue == null) || (lKeyValue.length() == 0)) {
			aValues.add(aKey);
			String lMessage = ESSConfigMessageHelper.getMessage("CTGES2056", aKey);
			logger_.error("validateValue(key)", lMessage);
		}
		
		logger_.exit("validateValue(key)");
	}

	public void setVersion(String aVersion) {
		
		logger_.entry("setVersion(version)", aVersion);
		
		// Writes directly rather than through setValue, so "unset" or "" is stored literally
		// instead of removing the key, and a null argument throws.
		daProps_.setProperty(ESSLTPAConfig.ESS_PROP_LTPA_SELF_VERSION, aVersion);
		
		logger_.exit("setVersion(version)");
		
	}

	public void setExpiration(String aExpiration) {
		
		logger_.entry("setExpiration(exp)", aExpiration);
		
		// Also bypasses setValue; the expiration is stored as given, with no check that it is
		// numeric.
		daProps_.setProperty(ESSLTPAConfig.ESS_PROP_LTPA_SELF_EXPIRATION, aExpiration);
		
		logger_.exit("setExpiration(exp)");
		
	}

	public void setUseFips(String aBoolean) {
		
		logger_.entry("setUseFips(bool)", aBoolean);
		
		// Sets both sides so the FIPS pair check in validateESSKeys keeps matching.
		daProps_.setProperty(ESSLTPAConfig.ESS_PROP_LTPA_SELF_USEFIPS, aBoolean);
		daProps_.setProperty(ESSLTPAConfig.ESS_PROP_LTPA_PARTNER_USEFIPS, aBoolean);
		
		logger_.exit("setUseFips(bool)");
		
	}

}
