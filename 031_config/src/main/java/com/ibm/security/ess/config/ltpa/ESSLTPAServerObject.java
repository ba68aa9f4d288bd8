/*
 * Loads key material once from an ESSLTPAConfig into one process-wide instance and writes key sets
 * out as Properties. getLTPAServer stores the config statically and, on the first call only, runs
 * initLTPAServer. That method reads the self and partner key strings, builds the instance, and
 * then reads the FIPS flag that sets the static provider name. The constructor base64-decodes the
 * keys only when all three are present, and exportKeys tests those same three fields. genKeys
 * makes fresh keys from a password and returns them without storing them.
 */
package com.ibm.security.ess.config.ltpa;

import com.ibm.security.ess.config.cmd.resources.ESSConfigMessageHelper;
import com.ibm.security.ess.wsfed.ESSLogger;

import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.Properties;

public final class ESSLTPAServerObject {
	private static final String sourceCodeIdentifier = ": @(#)55 1.2 ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/ltpa/ESSLTPAServerObject.java, ess.server.config, ESSX.ESSBASE 07/07/25 14:35:21 @(#) $";

    protected static ESSLogger logger_ = ESSLogger.getLogger (ESSLTPAServerObject.class);
    
    /**
     * Written as the version property by both genKeys and exportKeys.
     */
    private static String  CURRENT_LTPA_VERSION = "1.0";
    /**
     * Property names; genKeys and exportKeys write the shared, private and public key, version,
     * creation date and creation host entries under them.
     */
    public  static final String WAS_SHARED_KEY_PROPERTY     = "com.ibm.websphere.ltpa.3DESKey";
    public  static final String WAS_PUBLIC_KEY_PROPERTY     = "com.ibm.websphere.ltpa.PublicKey";
    public  static final String WAS_PRIVATE_KEY_PROPERTY    = "com.ibm.websphere.ltpa.PrivateKey";
    public  static final String WAS_LTPA_VERSION_PROPERTY   = "com.ibm.websphere.ltpa.version";
    public  static final String WAS_CREATION_DATE_PROPERTY  = "com.ibm.websphere.CreationDate";
    public  static final String WAS_CREATION_HOST_PROPERTY  = "com.ibm.websphere.CreationHost";
    public  static final String WAS_LDAP_REALM_PROPERTY     = "com.ibm.websphere.ltpa.Realm";
    public  static final String WAS_LTPA_PASSWORD           = "security.ltpa.password";
    public  static final String WAS_LTPA_EXPIRATION_TIME    = "security.ltpa.expirydate";
    public  static final String IBMJCE                      = "com.ibm.crypto.provider.IBMJCE";
    public  static final String IBMJCE_NAME                 = "IBMJCE";
    public  static final String IBMJCEFIPS                  = "com.ibm.crypto.fips.provider.IBMJCEFIPS";
    public  static final String IBMJCEFIPS_NAME             = "IBMJCEFIPS";
    
    /**
     * Single instance set by initLTPAServer; once it is non-null, getLTPAServer returns it and
     * ignores any later config.
     */
    protected static ESSLTPAServerObject ltpaServer  = null;
    
    // Current LTPA Default JCE provider
    static String _defaultJCEProvider = IBMJCE_NAME;
    
    // Flag to indicate whether we are running in FIPS mode
    static boolean _useFIPS = false;
    /**
     * Config handed to getLTPAServer; getConfig reads it while initLTPAServer runs, so it must be
     * assigned before initialization starts.
     */
    private static ESSLTPAConfig ltpaConfig_;
    
    protected static ESSLTPAPublicKey ltpaPubKey;
    protected static ESSLTPAPrivateKey ltpaPrivKey;
    protected static byte [] sharedKey;
    
    // Keys in their original (encrypted) form
    private byte [] publicKey;
    /**
     * Still-encrypted private and shared keys and the partner public key, held as base64-decoded
     * bytes; all three stay null unless the config supplied all three strings.
     */
    private byte [] encryptedPrivateKey;
    private byte [] encryptedSharedKey;

    
    
    /**
     * Initializes only while ltpaServer is null; each such call first replaces ltpaConfig_, and if
     * initialization throws before the instance is built, a later call tries again.
     */
    public static ESSLTPAServerObject getLTPAServer (ESSLTPAConfig config) throws ESSLTPAConfigException {
        if (ltpaServer == null) {
            ltpaConfig_ = config;
            initLTPAServer (ltpaConfig_);
        }
        
        return ltpaServer;
    }
    
    
    
    /**
     * Initializes an LTPAServer.
     */
    private static void initLTPAServer (ESSLTPAConfig ltpaConfig) throws ESSLTPAConfigException {
    	logger_.entry ("initLTPAServer(ltpaConfig)", ltpaConfig);

    	try {
    		// Any of these four values may be null; only the password is checked here, and the
    		// constructor handles missing keys.
    		String password         = ltpaConfig.getValue ("ltpa.self.password");
    		String selfPrivateKey   = ltpaConfig.getValue ("ltpa.self.privatekey");
    		String partnerPublicKey = ltpaConfig.getValue ("ltpa.partner.publickey");
    		String selfSharedKey    = ltpaConfig.getValue ("ltpa.self.sharedkey");
    		byte[] passwordBytes    = null;

    		if (password != null) {
    			// The password is turned into UTF-8 bytes; an UnsupportedEncodingException from
    			// getBytes ends in the general catch below.
    			passwordBytes = password.getBytes ("UTF8");        
    		}

    		ltpaServer = new ESSLTPAServerObject (passwordBytes, partnerPublicKey, selfPrivateKey, selfSharedKey);
    		// Read through getConfig after the instance exists. A missing value makes
    		// equalsIgnoreCase throw NullPointerException, which the general catch turns into
    		// ESSLTPAConfigException even though ltpaServer is already set. Any value other than
    		// true, ignoring case, keeps the IBMJCE_NAME default.
    		String useFIPS = getConfig ().getValue ("ltpa.partner.usefips");
    		if (useFIPS.equalsIgnoreCase("true")) {
    			_useFIPS = true;
    			_defaultJCEProvider = IBMJCEFIPS_NAME;
    		}
    	}
    	catch (ESSLTPAConfigException ce) {
    		// Config errors are logged and rethrown unchanged, so callers see the original
    		// exception.
    		String message = ESSConfigMessageHelper.getMessage ("CTGES2067");
    		logger_.error ("initLTPAServer(ltpaConfig)", message);
    		throw ce;
    	}
    	catch (Exception e) {
    		// Every other exception is wrapped in a new ESSLTPAConfigException that carries only
    		// its message; the cause is not chained.
    		String message = ESSConfigMessageHelper.getMessage ("CTGES2067");
    		logger_.error ("initLTPAServer(ltpaConfig)", message);
    		throw new ESSLTPAConfigException (e.getMessage ());
    	}

    	logger_.exit ("initLTPAServer(ltpaConfig)");
    }

    /**
     * Returns the static config set by getLTPAServer, so it reads the same object that
     * initLTPAServer received.
     */
    private static ESSLTPAConfig getConfig() {
		return ltpaConfig_;
	}

	
    /**
     * Constructs from the base64 encoded key values.
     * The keys are only decoded if sharedKey, privateKey and publicKey are all non-null.
     */
    private ESSLTPAServerObject(byte[]password, String partnerPublicKey, 
    		String selfPrivateKey, String selfSharedKey) throws 
    		ESSLTPAConfigException {
    	
    	logger_.entry ("LTPAServerObject<init>");
    	
    	// If any of the three strings is null, nothing is decoded and all key fields stay null, so
    	// exportKeys then writes only version, date and host.
    	if (partnerPublicKey != null && selfPrivateKey != null && selfSharedKey != null) {
    		try {
    			
    			encryptedSharedKey = ESSBase64Coder.base64Decode (selfSharedKey.getBytes ("UTF8"));
    			encryptedPrivateKey = ESSBase64Coder.base64Decode (selfPrivateKey.getBytes ("UTF8"));
    			publicKey = ESSBase64Coder.base64Decode (partnerPublicKey.getBytes ("UTF8"));
    		}
    		catch (UnsupportedEncodingException uee) {
    			logger_.error ("LTPAServerObject<init>", "security.ltpa.init.error", uee);
    			throw new ESSLTPAConfigException (uee.getMessage ());
    		}
    		catch (Exception e) {
    			logger_.error ("LTPAServerObject<init>", "security.ltpa.init.error", e);
    			throw new ESSLTPAConfigException (e.getMessage ());
    		}
    	}
    	
    	logger_.exit ("LTPAServerObject<init>");
    }
        
		
		
    /**
     * Both values are static and set only by initLTPAServer; until a config turns FIPS on, they
     * return false and IBMJCE_NAME.
     */
    public static boolean useFIPS() {
      return _useFIPS;
    }
    
    public static String defaultJCEProvider () {
        return _defaultJCEProvider;
    }
    
    
    
    /**
     * Creates new material without touching this object's fields. The key pair comes from
     * ESSLTPADigSignature and the 3DES key from ESSLTPACrypto. The private key and the 3DES key
     * are encrypted by an ESSKeyEncryptor built from password, while the public key stays
     * unencrypted. All three are base64-encoded and put into the returned Properties.
     */
    public Properties genKeys (byte [] password) throws Exception {
        logger_.entry ("getKeys(pw)");
        String encodingOfStringConversions = "UTF8";
        ESSKeyEncryptor keyEncryptor = new ESSKeyEncryptor (password);

        byte [] privKeyBytes = null;
        byte [] pubKeyBytes = null;
        ESSLTPAKeyPair keyPair = ESSLTPADigSignature.generateLTPAKeyPair ();
        pubKeyBytes = keyPair.getPublic ().getEncoded ();
        privKeyBytes = keyPair.getPrivate ().getEncoded ();
        byte [] encPrivKey = keyEncryptor.encrypt (privKeyBytes.clone ());
        byte [] rawSecKey = ESSLTPACrypto.generate3DESKey ();
        byte [] encSecKey = keyEncryptor.encrypt (rawSecKey.clone ());
        byte [] b64encSecKey = ESSBase64Coder.base64Encode (encSecKey);
        byte [] b64encPrivKey = ESSBase64Coder.base64Encode (encPrivKey);
        byte [] b64encPubKey = ESSBase64Coder.base64Encode (pubKeyBytes);
        Properties props = new Properties ();
        try
        {
            props.put (ESSLTPAServerObject.WAS_SHARED_KEY_PROPERTY, new String (b64encSecKey, encodingOfStringConversions));
            props.put (ESSLTPAServerObject.WAS_PRIVATE_KEY_PROPERTY, new String (b64encPrivKey, encodingOfStringConversions));
            props.put (ESSLTPAServerObject.WAS_PUBLIC_KEY_PROPERTY, new String (b64encPubKey, encodingOfStringConversions));
            props.put (ESSLTPAServerObject.WAS_LTPA_VERSION_PROPERTY, CURRENT_LTPA_VERSION);
            props.put (ESSLTPAServerObject.WAS_CREATION_DATE_PROPERTY, new Date ().toString ());
            // If the host lookup fails, it is only logged: the Properties are still returned, with
            // every other entry already put but without the creation host.
            String hostName = InetAddress.getLocalHost ().getHostName ();
            props.put (ESSLTPAServerObject.WAS_CREATION_HOST_PROPERTY, hostName);
        }
        catch (UnsupportedEncodingException e)
        {
            String message = ESSConfigMessageHelper.getMessage ("CTGES2068");
            logger_.error ("getKeys(pw)", message, e);
            // An encoding failure is rethrown as a plain Exception with only the message, so no
            // partial Properties are returned.
            throw new Exception (e.getMessage ());
        }
        catch (UnknownHostException e)
        {
            String message = ESSConfigMessageHelper.getMessage ("CTGES2069");
            logger_.error ("getKeys(pw)", message, e);
        }
        logger_.exit ("getKeys(pw)");
        return props;
    }
    
    
    
    /**
     * Export keys from the ESSLTPAServer
     * @return Properties filled in with current set of keys from server
     * throws Exception if cannot encode raw data to UTF8; the creation host is left out if the hostname cannot be obtained
     */
    public Properties exportKeys() throws Exception {
        logger_.entry ("exportKeys");
        String encodingOfStringConversions = "UTF8";

        byte [] b64encSecKey = null;
        byte [] b64encPrivKey = null;
        byte [] b64encPubKey = null;

        // the keys are only set when all of them were read from the configuration
        boolean importUsed = (encryptedSharedKey != null &&
                             encryptedPrivateKey != null &&
                             publicKey != null);
        
        // Base64-encodes the held bytes again, so the key entries carry the still-encrypted keys
        // as they came from the config; nothing is decrypted here.
        if (importUsed) {
            logger_.debug ("exportKeys", "Exporting old-style keys.");
            b64encSecKey = ESSBase64Coder.base64Encode (encryptedSharedKey);
            b64encPrivKey = ESSBase64Coder.base64Encode (encryptedPrivateKey);
            b64encPubKey = ESSBase64Coder.base64Encode (publicKey);
        }
        Properties props = new Properties ();
        try
        {
            if (importUsed) {
                props.put (ESSLTPAServerObject.WAS_SHARED_KEY_PROPERTY, new String (b64encSecKey, encodingOfStringConversions));
                props.put (ESSLTPAServerObject.WAS_PRIVATE_KEY_PROPERTY, new String (b64encPrivKey, encodingOfStringConversions));
                props.put (ESSLTPAServerObject.WAS_PUBLIC_KEY_PROPERTY, new String (b64encPubKey, encodingOfStringConversions));
            }
            // The creation date is the time of this export, not the time the keys were made.
            props.put (ESSLTPAServerObject.WAS_LTPA_VERSION_PROPERTY, CURRENT_LTPA_VERSION);
            props.put (ESSLTPAServerObject.WAS_CREATION_DATE_PROPERTY, new Date ().toString ());
            String hostName = InetAddress.getLocalHost ().getHostName ();
            props.put (ESSLTPAServerObject.WAS_CREATION_HOST_PROPERTY, hostName);
        }
        catch (UnsupportedEncodingException e)
        {
            String message = ESSConfigMessageHelper.getMessage ("CTGES2070");
            logger_.error ("exportKeys", message, e);
            throw new Exception (e.getMessage ());
        }
        catch (UnknownHostException e)
        {
            // As in genKeys, a failed host lookup only drops the creation host entry and the rest
            // is still returned.
            String message = ESSConfigMessageHelper.getMessage ("CTGES2069");
            logger_.error ("exportKeys", message, e);
        }
        logger_.exit ("exportKeys");
        return props;
    }
}
