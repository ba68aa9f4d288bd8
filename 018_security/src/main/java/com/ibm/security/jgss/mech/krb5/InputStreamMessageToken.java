package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;

import java.io.IOException;
import java.io.InputStream;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

/**
 * This class wraps a token and supports input streams.
 */
class InputStreamMessageToken extends Krb5WrapToken3 {

	/**	the input stream */
	private InputStream stream;

	/**	the messages */
	private static final String[] messages = new String[] { 
		/** 0 */ decode(""), 
		/** 1 */ decode(""), 
		/** 2 */ decode(""), 
	};

	/**
	 * Decodes a stored message by XOR-ing each character with a rotating key.
	 * @param encoded	the encoded message
	 * @return the decoded, interned message
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 102;
					break;
				case 1:
					key = 57;
					break;
				case 2:
					key = 121;
					break;
				case 3:
					key = 90;
					break;
				default:
					key = 16;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	/**
	 * Constructor.
	 * @param key	the key
	 * @param token	the serialized token
	 * @param stream	the input stream
	 * @param msgProp	the message properties
	 * @param state	the state
	 * @param mic	the mic
	 * @param subkey	the session sub-key
	 * @exception GSSException	indicates an error occurred
	 */
	protected InputStreamMessageToken(int key, byte[] token, InputStream stream,
			MessageProp msgProp, int state, boolean mic, EncryptionKey subkey) throws GSSException {
		super(key, token, msgProp, state, mic, subkey);
		if (stream != null)
			this.stream = stream;
		else
			I18NException.throwGSSException(GSSException.FAILURE, 0, messages[2]);
	}

	/**
	 * Unwraps the token.
	 * @return the unwrapped KrbToken
	 * @exception GSSException	indicates an error occurred
	 */
	@Override
	KrbToken unwrap() throws GSSException {
		if (state != 2)
			I18NException.throwGSSException(GSSException.FAILURE, 0, messages[1], new Integer[] { new Integer(state) });
		byte[] streamBytes = null;
		try {
			streamBytes = stream.readAllBytes();
		} catch (IOException e) { I18NException.throwGSSException(GSSException.FAILURE, 0, messages[0]); }
		return unwrapBytes(streamBytes);
	}
}
