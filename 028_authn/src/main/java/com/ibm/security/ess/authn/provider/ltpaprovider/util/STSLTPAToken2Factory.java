/*
 * Builds and reads version 2 LTPA tokens for the token service. initialize must run first. It
 * copies the expiration, key material, FIPS flag, JCE provider name and v2 cipher name from a
 * property map into fields, and sets static IVs on STSLTPACrypto from the shared key.
 * validateTokenBytes and createToken pass those same fields to the STSLTPAToken2 constructors.
 * createToken also writes into the caller's userData map: a default "expire" entry when none is
 * given, and an "RSTR_EXPIRATION" Long after the token is built.
 */
package com.ibm.security.ess.authn.provider.ltpaprovider.util;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import javax.crypto.spec.IvParameterSpec;

/**
 * Factory creating STSLTPAToken type 2 objects.
 * 
 * Responsible for creating new instances of tokens and validating tokens.
 */
public class STSLTPAToken2Factory implements TokenFactory {

	private static LogHelper log = 
		new LogHelper(STSLTPAToken2Factory.class.getName());
	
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
	
	STSLTPACrypto crypto = null;
	
    /*
     * FIPS related attributes
     */
	private boolean useFIPS;
    private String defaultJCEProvider;
    private String cipher = null;
	
	/**
	 * Constructor.
	 */
	public STSLTPAToken2Factory() {
		
	}

	@Override
	public void initialize(Map initializationProperties) {
		final String methodName = "initialize";
		try {
			log.enterMethod(methodName);
			
			// Each value is cast straight to its field type, so an entry of another type throws
			// ClassCastException out of initialize. An absent entry leaves its field null.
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
			
		    // The FIPS flag entry must be present as a String, or a NullPointerException is thrown
		    // here. Any text other than "true", in any case, gives false.
		    useFIPS = Boolean.parseBoolean( ((String) initializationProperties
			.get("ltpa.internal.usefips"))
					 .toString() );		
		    
		    defaultJCEProvider = (String) initializationProperties
		    .get("ltpa.internal.defaultjceprovider");
		    
		    cipher = (String) initializationProperties.get("ltpa.internal.cipher.ltpav2");
		    
		    //Create the IVS for the ciphers
			try {
				// The IVs are the first 8 and first 16 bytes of the shared key, stored in static
				// fields of STSLTPACrypto, so the factory initialized last sets them for every
				// user of that class. A null key or one shorter than 8 bytes fails both blocks,
				// and a key of 8 to 15 bytes fails only the second. The exception is only logged,
				// and that IV keeps its earlier value.
				byte[] newkey = new byte[8];
				for (int x=0;x<8;x++) {
					newkey[x] = _sharedKey[x];
				}
				STSLTPACrypto.ivs8 = new IvParameterSpec(newkey);
			} catch (Exception e) {
				log.methodException(methodName, e);
			}
			
			try {
				byte[] newkey = new byte[16];
				for (int x=0;x<16;x++) {
					newkey[x] = _sharedKey[x];
				}
				STSLTPACrypto.ivs16 = new IvParameterSpec(newkey);
			} catch (Exception e) {
				log.methodException(methodName, e);
			}
			
		} finally {
			log.exitMethod(methodName);
		}
	}
	
	@SuppressWarnings("deprecation")
	public Token validateTokenBytes(byte[] token) 
		throws 
			LTPATokenGenericException,
			InvalidTokenException, TokenExpiredException 
	{
		final String methodName = "validateTokenBytes";
		try {
			log.enterMethod(methodName);
			
			// Parsing and any checks of the bytes happen in the STSLTPAToken2 constructor, and its
			// exceptions pass straight to the caller.
			return new STSLTPAToken2(token, _sharedKey, _privateKey, _publicKey,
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
	
			// "u" must map to a String[] whose first element is the unique ID. A null or empty
			// first element is rejected just below.
			String uniqueID = ( (String[])(userData.get("u")))[0];
			
			if (uniqueID == null || uniqueID.length() == 0) {
				throw new TokenCreationFailedException("UniqueID is null.");
			}
			
			/*
			 * Always expire the token with a date in millis based on the configurable expiration.
			 */
			long now_expiration = expiration;
			// Zero or a negative value means no explicit expiration, so the configured minutes are
			// added to the current time. For example, 30 minutes adds 30 * 60 * 1000 = 1,800,000
			// ms. A null configured value throws NullPointerException on unboxing.
			if( now_expiration <= 0 ) {
				// defaulting to configuration as a backup
				now_expiration = System.currentTimeMillis() + 
					(_expirationTimeMinutes *
							60L *
							1000L);
				log.trace(methodName, "General expiration attribute for the LTPAv2 token defaulting to configuration because the expiration value "+
				"passed to this method was: "+expiration+". Note this may still be overridden by an expire attribute in the UserData.");
			}
			
			log.trace(methodName, "General expiration attribute for this LTPAv2 token is: " +
					now_expiration + " as date:" + GenericUtilities.formatDateForTrace(new Date(now_expiration)));					
			
			// An entry is added only when the caller supplied no "expire" key. It is a one-element
			// ArrayList holding the expiration in milliseconds as a decimal string.
			if( !userData.containsKey("expire") )
			{
				log.trace(methodName, "Explicitly setting LTPAv2 expire parameter to: "+now_expiration+" as date: " + GenericUtilities.formatDateForTrace(new Date(now_expiration)));
				// User did not specify, so set a default
				ArrayList expires = new ArrayList();
				String time = "" + now_expiration;
				expires.add(new String(time));
				userData.put("expire", expires);
			}
			else {
				String expireValueInUserData = "<NOT SET>";
				String expireDateValueInUserData = "INVALID EXPIRATION TIME";
				
				// An existing entry is only read for tracing. If it is not a list whose first item
				// is a numeric string, the exception is ignored and the placeholder texts are
				// logged instead.
				ArrayList expireValuesArray = (ArrayList) userData.get("expire");
				if (expireValuesArray  != null && expireValuesArray.size() > 0) {
					try{
						expireValueInUserData = (String)expireValuesArray.get(0);
						Long L_now_expiration = new Long(expireValueInUserData);
						expireDateValueInUserData = GenericUtilities.formatDateForTrace(new Date(L_now_expiration.longValue()));
					}catch(Exception ex ){
						// just continue
				    }
				}				
				log.trace(methodName, "This LTPAv2 token has a manually defined expire parameter set to: "+
						expireValueInUserData+
						" as date: " + 
						expireDateValueInUserData);
			}			
			
			// This the version 2 (LTPAv2) token that will be created.
			STSLTPAToken2 ltpaToken = new STSLTPAToken2(uniqueID, now_expiration,
					_sharedKey, _privateKey, _publicKey, useFIPS,
					defaultJCEProvider, cipher, userData);
			
			// This is stored after the token is built, so the caller can read back the expiration
			// actually passed to it.
			userData.put(
					"RSTR_EXPIRATION", new Long(now_expiration));
		 
			return ltpaToken;
		}  finally {
			log.exitMethod(methodName);
		}	
	}
}
