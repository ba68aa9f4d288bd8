/*
 * Decodes a type 0x02 Kerberos token and, when the decoded token is in state 3, keeps the code,
 * text and data of its KRB-ERROR. The constructor does all the work, and the accessors only read
 * fields. For any other state these keep their defaults of -1 and null. Any failure during
 * decoding is rethrown through I18NException with the original exception's text.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.internal.KRBError;

public class Krb5TokenErrorUtil {

	static final int TOKEN_TYPE = 0x02;
	private Krb5Token decoder = null;
	private KRBError krbError = null;
	public int errorCode = -1;
	public String eText = null;
	public byte[] eData = null; 
	private boolean errorToken = false;
	final private static String messageKey = decode("");

	// Reverses the XOR masking applied to the string constant
	private static String decode(String str) {
		char[] chars = str.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int mask;
			switch (i % 5) {
				case 0:
					mask = 17;
					break;
				case 1:
					mask = 102;
					break;
				case 2:
					mask = 31;
					break;
				case 3:
					mask = 57;
					break;
				default:
					mask = 21;
					break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		return new String(chars).intern();
	}
	
	public Krb5TokenErrorUtil(byte[] aToken, int offset, int len) throws Exception {
		try {
			decoder = new Krb5Token(TOKEN_TYPE, aToken, offset, len);
			// The state and the error are read from a copy of the decoded token.
			Krb5Token pToken = (Krb5Token) decoder.copy();
			int tokenState = pToken.getState();
			try 
			{
				if (tokenState == 3)
				{
					krbError = pToken.getKrbError();
					errorToken = true;
					errorCode = krbError.errorCode;
					eText = krbError.eText;
					eData = krbError.eData;
					return;
				}
			}
			catch (Exception e)
			{
				// This rethrow reaches the outer catch, so it is also wrapped by I18NException.
				throw e;
			}
			errorToken = false;
		} catch (Exception e) { I18NException.throwException(messageKey, new String[]{ e.toString() }); }
	}
	
	public final boolean isErrorToken()
	{
		return errorToken;
	}
	
	public final int getErrorCode()
	{
		return errorCode;
	}
	
	public final String getErrorString()
	{
		return eText;
	}
	
	public final byte[] getEData()
	{
		// The array held in the field is returned as is, so a caller's changes also change it
		// here.
		return eData;
	}
}
