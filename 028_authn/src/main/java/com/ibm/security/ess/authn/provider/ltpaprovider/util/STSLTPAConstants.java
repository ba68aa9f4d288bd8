/*
 * Holds the shared string constants of the LTPA provider: keys for factory settings, principal
 * attribute names, the message bundle, algorithm and cipher defaults, and WS-Security namespace
 * and token type names. The digest and key helpers read the digest and encryption defaults from
 * here. The String fields are compile-time constants, so the compiler inlines them into the
 * classes that use them. Reading them therefore never initializes this class; only touching the
 * bundle field does.
 */
package com.ibm.security.ess.authn.provider.ltpaprovider.util;

import java.util.ListResourceBundle;

/**
 * Title: STSLTPAConstants
 * Description: This class defines the constants that will be used in WS-Trust Service
 * Custom properties used internally mostly
 */

public class STSLTPAConstants {
	
	/***************************************** CALLBACK_PROPERTIES **************************/
	public static final String FACTORY_EXPIRATION = "ltpa.internal.expiration";
	/**
	 * Key names only; no value is supplied here. The FIPS and JCE provider settings decide which
	 * MessageDigest.getInstance overload the key and signature helpers call.
	 */
	public static final String FACTORY_USE_FIPS = "ltpa.internal.usefips";
	public static final String FACTORY_JCE_PROVIDER = "ltpa.internal.defaultjceprovider";
	public static final String FACTORY_SHARED_KEY = "ltpa.internal.sharedkey";	//LTPA Password
	public static final String FACTORY_PUBLIC_KEY = "ltpa.internal.publickey";	//RSA public key
	public static final String FACTORY_PRIVATE_KEY = "ltpa.internal.privatekey";//RSA private key
	public static final String FACTORY_CIPHER = "ltpa.internal.cipher";
	public static final String FACTORY_PASSWORD = "ltpa.internal.password";
	public static final String FACTORY_CIPHER_LTPAV1 = "ltpa.internal.cipher.ltpav1";
	public static final String FACTORY_CIPHER_LTPAV2 = "ltpa.internal.cipher.ltpav2";
		
	
	public static final String LTPA_NAMESPACE = "urn:ibm:names:ITFIM:ltpa";
		
	public static final String USERID_KEY = "u";
	public static final String PRINCIPAL_NAME = "name";
	public static final String PRINCIPAL_REALM = "realm";
	public static final String PRINCIPAL_VERSION = "version";
	public static final String PRINCIPAL_EXPIRATION = "expiration";
	
	public static final String STS_LTPA_MOD_MSG_BUNDLE = "com.syrerio.am.fim.i18n.msgs.LTPASTSModuleMessages";
	
	/**
	 * Loaded once, in the static initializer, on the first use of this field. If the bundle is
	 * missing, getBundle throws MissingResourceException. If the bundle is properties-based rather
	 * than list-based, the cast fails. Either way the class fails to initialize.
	 */
	public static final ListResourceBundle STSLTPAMODMSGBUNDLE = (ListResourceBundle) ListResourceBundle.getBundle(STS_LTPA_MOD_MSG_BUNDLE);
	
	public static final String WSTOKEN_EXPIRATION = "expire";
	
	/***************************************** CALLBACK_PROPERTIES **************************/

	/***************************************** DEFAULTS **************************/
	public static final String DEFAULT_SETISSUER = "ESSLTPATOKEN";
	/**
	 * Same name as the default of the provider field in the signature helper, although its
	 * constructor always overwrites that field.
	 */
	public static final String DEFAULT_JCE_PROVIDER = "IBMJCE";
	/**
	 * The non-FIPS key path copies this digest into a 24-byte DESede key and then zeroes bytes 20
	 * to 23. That path therefore works only with a digest of at most 24 bytes; anything longer
	 * overflows the arraycopy.
	 */
	public static final String DEFAULT_MESSAGE_DIGEST_ALGORITHM = "SHA";
	public static final String DEFAULT_ENCRYPTION_ALGORITHM = "DESede";
	/**
	 * The version 1 cipher uses ECB, so it takes no IV. The version 2 cipher below uses CBC.
	 */
	public static final String DEFAULT_CIPHER_LTPAV1 = "DESede/ECB/PKCS5Padding";   //FOR LTPA V1
	public static final String DEFAULT_CIPHER_LTPAV2 = "AES/CBC/PKCS5Padding";
	public static final String DEFAULT_CRYPTO_ALGORITHM = "RSA";
		
	/***************************************** DEFAULTS **************************/

	/******************************** NAMESPACES ********************************/
    public static final String NSURI_SCHEMA_XMLNS = "http://www.w3.org/2000/xmlns/";
    public static final String WSSE_VALUE_TYPE = "ValueType";
    public static final String NSURI_SCHEMA_WSS = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd";    
    public static final String WST_PREFIX = "wst";
	public static final String WSST_NS = "http://www.ibm.com/websphere/appserver/tokentype/5.0.2";
	public static final String WSST_PREFIX = "wsst";
	public static final String WSST2_NS = "http://www.ibm.com/websphere/appserver/tokentype";
	public static final String WSST2_PREFIX = "wsst2";    
    public static final String WSSE_BINARY_SECURITY_TOKEN = "BinarySecurityToken";
    public static final String QUALIFIED_WSSE_REQUESTED_SEC_TOKEN = "RequestedSecurityToken";    
	public static final String WSST_LTPA_TOKEN = "LTPA";
	public static final String WSST2_LTPA_TOKENV2 = "LTPAv2";
    public static final String WSSE_PREFIX = "wsse";
    public static final String WST_STATUS = "Status";
	public static final String WST_CODE = "Code";
 	public static final String WSU_PREFIX = "wsu";
 	public static final String WSU_NS = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd";

    public static final String WSSE_ENCODING_TYPE = "EncodingType";
    public static final String WSSE_BASE64_BINARY = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-soap-message-security-1.0#Base64Binary";

    /**
     * Each qualified name joins a prefix, a colon and a local name. For example, WSST_PREFIX + ":"
     * + WSST_LTPA_TOKEN gives "wsst:LTPA". Changing a prefix or local name means changing these
     * too.
     */
    public static final String QUALIFIED_WSST_LTPA_TOKEN_1 = "wsst:LTPA";
    public static final String QUALIFIED_WSST2_LTPA_TOKEN_2 = "wsst2:LTPAv2";
    public static final String QUALIFIED_WSSE_BINARY_SEC_TOKEN = "wsse:BinarySecurityToken";    
        
    public static final String RSTR_EXPIRATION = "RSTR_EXPIRATION";

	/******************************** NAMESPACES ********************************/
}
