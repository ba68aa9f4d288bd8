/*
 * Builds and reads version 1 LTPA tokens. initialize copies the expiration minutes, shared key,
 * key pair, FIPS flag, JCE provider name and v1 cipher name from a property map.
 * validateTokenBytes and createToken hand these to the STSLTPAToken constructors. Unlike the
 * version 2 factory, it sets no IVs and adds no "expire" entry; createToken only writes
 * "RSTR_EXPIRATION" back into the caller's map.
 */
package com.ibm.security.ess.authn.provider.ltpaprovider.util;

import java.util.Date;
import java.util.Map;

/**
 * Factory creating STSLTPAToken type 1 objects.
 *
 * Responsible for creating new instances of tokens and validating tokens.
 *
 */
public class STSLTPATokenFactory implements TokenFactory {

	private static LogHelper log = 
		new LogHelper(STSLTPATokenFactory.class.getName());
	
	/*
	 * Configured expiration, in minutes.
	 */
	private Long _expirationTimeMinutes = null;
	
	/*
	 * The LTPA shared key for this factory.
	 */
	private byte[] _sharedKey = null;
	
	/*
	 * The public key for this LTPA factory.
	 */
	private STSLTPAPublicKey _publicKey = null;
	
	/*
	 * The private key for this LTPA factory.
	 */
	private STSLTPAPrivateKey _privateKey = null; 	
	
    /*
     * FIPS related attributes
     */
	private boolean useFIPS;
    private String defaultJCEProvider;
    private String cipher;
	
	/**
	 * Constructor.
	 */
	public STSLTPATokenFactory() {
	}

	/**
	 * Initialize this factory with the initialization properties.
	 */
	public void initialize(Map initializationProperties) {
		final String methodName = "initialize";
		try {
			log.enterMethod(methodName);
			
			_expirationTimeMinutes = (Long) initializationProperties.get(
				"ltpa.internal.expiration"
			);
			
			_sharedKey = (byte[])(initializationProperties.get(
				"ltpa.internal.sharedkey"
			));
			
			_publicKey = (STSLTPAPublicKey) initializationProperties.get(
				"ltpa.internal.publickey"
			);
			
			_privateKey = (STSLTPAPrivateKey) initializationProperties.get(
				"ltpa.internal.privatekey"
			);
			
		    // A missing "ltpa.internal.usefips" entry throws NullPointerException. Only "true", in
		    // any case, enables FIPS.
		    useFIPS = Boolean.parseBoolean( ((String) initializationProperties
					.get("ltpa.internal.usefips"))
							 .toString() );		
			    
		    defaultJCEProvider = (String) initializationProperties
		        .get("ltpa.internal.defaultjceprovider");
		    
		    // The v1 cipher name is read here, while the version 2 factory reads
		    // "ltpa.internal.cipher.ltpav2".
		    cipher = (String) initializationProperties.get("ltpa.internal.cipher.ltpav1");
			
		} finally {
			log.exitMethod(methodName);
		}
	}
	
	public Token validateTokenBytes(byte[] token) 
		throws 
			InvalidTokenException, TokenExpiredException,
			LTPATokenGenericException 
	{
		final String methodName = "validateTokenBytes";
		try {
			log.enterMethod(methodName);

			// Decoding and checks are left to the STSLTPAToken constructor, and its exceptions
			// reach the caller unchanged.
			return new STSLTPAToken(token, _sharedKey, _privateKey, _publicKey,
					useFIPS, defaultJCEProvider, cipher);
			
		} finally {
			log.exitMethod(methodName);
		}
	}

	public Token createToken(Map userData, long expiration) throws TokenCreationFailedException,
		LTPATokenGenericException 
	{
		final String methodName = "createToken";
		try {
			log.enterMethod(methodName);
 
			//Tokens always expire.
			long now_expiration = expiration;
			
			// userData must hold a String[] under "u". Its first element becomes the token's
			// unique ID and must be non-empty.
			String uniqueID = ( (String[])(userData.get("u")))[0];
			
			if (uniqueID == null || uniqueID.length() == 0) {
				throw new TokenCreationFailedException("UniqueID is null.");
			}
			
			// A non-positive argument falls back to now plus the configured minutes. With 60
			// minutes that is now + 3,600,000 ms, and a null configured value throws
			// NullPointerException on unboxing.
			if( now_expiration <= 0 ) {
				// defaulting to configuration as a backup
				now_expiration = System.currentTimeMillis() + 
					(_expirationTimeMinutes *
							60L *
							1000L);
				log.trace(methodName, "Expiration for the LTPA token defaulting to configuration because the expiration value "+
				"passed to this method was: "+expiration);
			}
			
			log.trace(methodName, "Expiration for this LTPA token is: " +
					now_expiration + " as date:" + GenericUtilities.formatDateForTrace(new Date(now_expiration)));			
			
			STSLTPAToken v1token = new STSLTPAToken(
					uniqueID, now_expiration,
					_sharedKey, _privateKey, _publicKey, useFIPS,
					defaultJCEProvider, cipher);
			
			// This is written only after the token is created, so a failed construction leaves
			// userData untouched.
			userData.put(
					"RSTR_EXPIRATION",
					new Long(now_expiration));
		 
			return v1token;
		}  finally {
			log.exitMethod(methodName);
		}	
	}
}
