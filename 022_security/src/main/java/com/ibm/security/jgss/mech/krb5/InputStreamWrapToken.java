/*
 * Wrap token that takes its data from an input stream instead of a byte array. The constructor
 * requires a non-null stream. createNew works only in state 2: it reads a mech token from the
 * stream and passes it to decodeToken, which builds the state 3 token.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;

import java.io.InputStream;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

/**
 * Wrap token whose data is read from an input stream.
 */
class InputStreamWrapToken extends Krb5WrapToken2 {
	private InputStream input;
	private static final String[] messages;

	static {
		// Message texts are stored XOR-encoded
		String[] encoded = {"", ""};
		int[] key = {96, 19, 14, 47, 62};
		messages = new String[encoded.length];
		for (int i = 0; i < encoded.length; i++) {
			char[] chars = encoded[i].toCharArray();
			for (int j = 0; j < chars.length; j++) {
				chars[j] = (char) (chars[j] ^ key[j % 5]);
			}
			messages[i] = new String(chars).intern();
		}
	}
	
	protected InputStreamWrapToken(
	int state,
	InputStream input,
	MessageProp prop,
	int seqNumber,
	boolean confidential,
	EncryptionKey xKey1,
	byte[] flags)
	throws GSSException
	{
		// This superclass constructor skips initBuffer, so the inherited buffer stays null.
		super(state, prop, seqNumber, confidential, xKey1, flags);
		if (input != null) {
			this.input = input;
		} else {
			I18NException.throwGSSException(
			GSSException.FAILURE,
			0,
			messages[0]);			
		}
	}

	@Override
	Krb5MechToken createNew()
	        throws GSSException {
		if (state != 2)
		    I18NException.throwGSSException(
			    GSSException.FAILURE,
			    0,
			    messages[1],
			    new Integer[] {new Integer(state)});

		// Because the inherited buffer is null, decodeToken gives the new token the extracted
		// bytes and their full length.
		return decodeToken(extractMechTokenFromStream(input));
	}
}
