package com.ibm.security.ess.authn.provider.ltpaprovider.util;

import java.util.Enumeration;

/**
 * Interface defining tokens used in the STS.  These tokens may be 
 * validated for correctness.  The attributes may be accessed via getAttributes().
 * These tokens have no dependencies on any other classes, meaning they
 * may not interact with credentials, subjects, etc... etc...
 * 
 * NOTE: Tokens are not thread safe.
 */
public interface Token {
	public boolean isValid() 
		throws
			TokenExpiredException, 
			InvalidTokenException;

	/**
	 * Returns the token in a byte[].
	 * 
	 * @return The token in byte form.
	 * 
	 * @throws TokenExpiredException Thrown if the token is expired.
	 * @throws InvalidTokenException Thrown if the signature is bad, the renewal
	 * 								 period is bad, or another token issue is detected. 
	 */
	public byte[] getBytes()
		throws 
			TokenExpiredException, 
			InvalidTokenException,
			LTPATokenGenericException;
	
	public long getExpiration();
	public short getVersion();
	
	/**
	 * 
	 * @param attributeName
	 * @return the values of the attribute.
	 */
	public String[] getAttributes(String attributeName);

	/**
	 * Adds an attribute value String.
	 * 
	 * @param attributeName The key to add.
	 * @param attributeValue Adds the value to the attribute map.
	 * @return Returns the value(s) previously stored at 
	 * this key OR null if no data exists.
	 */
	public String[] addAttribute(String attributeName, String attributeValue);
	
	public Enumeration getAttributeNames();
}
