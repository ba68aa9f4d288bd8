package com.ibm.security.ess.authn.provider.ltpaprovider.util;

import java.util.Map;

/**
 * To create a new token Factory, this class must be 
 * implemented.
 * 
 * The factory should create Token objects upon request
 * and should be able to validate tokens.
 */
public interface TokenFactory {
	/**
	 * Initializes the factory.
	 * 
	 * @param  properties A Map of properties that can be used
	 *         to initialize the factory.
	 */
	public void initialize(Map properties);
	
	/**
	 * Validates and translates the byte array into a
	 * subclass of Token. 
	 * 
	 * @return Token
	 * 
	 * @throws InvalidTokenException			Thrown if the signature is bad, the renewal 
	 * 											period is bad, or another token issue is detected. 
	 * @throws TokenExpiredException			Thrown if the token is expired.
	 */
	public Token validateTokenBytes(byte[] token) 
		throws 
			InvalidTokenException, 
			TokenExpiredException,
			LTPATokenGenericException;
	
	/**
	 * Creates a new token.
	 *  
	 * @param userData the attributes of the token.
	 *
	 * @param expiration the expiration, in ms, of the token. 
	 *
	 * @return a new LTPA token
	 */
	public Token createToken(Map userData, final long expiration) 
		throws 
		    TokenCreationFailedException, 
		    LTPATokenGenericException;	
}
