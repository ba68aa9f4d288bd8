/*
 * Reads a wrap token from an InputStream instead of a byte array. The constructor stores no token
 * bytes and requires a non-null stream. getCounterpart, valid only for type 2, reads a token from
 * the stream and hands it to the inherited parseToken.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;

import java.io.InputStream;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

/**
 * Encapsulates a Kerberos wrap token from a stream.
 * 
 */
class KrbWrapTokenStream extends KrbWrapToken2 {

	/**
	 * The source of the token bytes; it is not read until getCounterpart.
	 */
	private InputStream inputStream;

	protected KrbWrapTokenStream(
			int tokenType, 
			InputStream is, 
			MessageProp inputMsgProp, 
			int seqNumber,
			boolean confidential,
			EncryptionKey key2, 
			byte[] AS_REP_enc) throws GSSException {

		// Uses the superclass constructor that sets no token bytes, so parseToken later works on
		// whatever is read from the stream.
		super(tokenType, inputMsgProp, seqNumber, confidential, key2, AS_REP_enc);

		if (is != null) {
			this.inputStream = is;
		} 
		else {
			I18NException.throwGSSException(11, 0, MESSAGES[0]);
		}
	}

	@Override
	Krb5Token getCounterpart() throws GSSException {
		if (tokenType != 2)
			I18NException.throwGSSException(11, 0, MESSAGES[1], new Integer[] { new Integer(this.tokenType) });

		// Reads a token with readMechToken and parses it exactly as an array-built token would be
		// parsed.
		return parseToken(readMechToken(this.inputStream));
	}

	/**
	 * Messages for the two errors thrown in this class, built once by the static initializer.
	 */
	private static final String[] MESSAGES; 
	
	static {
		String[] strings = new String[] { "", "" };
		for (int n = 0; n < strings.length; n++) {
			char[] chars = strings[n].toCharArray();
			int i = 0;
			// each character is XORed with a mask chosen by its position
			do {
				int mask;
				switch (i % 5) {
				case 0:
					mask = 55;
					break;
				case 1:
					mask = 32;
					break;
				case 2:
					mask = 1;
					break;
				case 3:
					mask = 69;
					break;
				default:
					mask = 86;
					break;
				}
				chars[i] = (char) (chars[i] ^ mask);
				i++;
			} while (i < chars.length);
			strings[n] = new String(chars).intern();
		}
		MESSAGES = strings;
	}
}
