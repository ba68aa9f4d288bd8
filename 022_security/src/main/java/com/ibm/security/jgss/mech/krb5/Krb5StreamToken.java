/*
 * Builds a Kerberos mechanism token whose wrapped bytes come from an InputStream rather than from
 * a byte array. The constructor only stores a non-null stream. createNew is allowed only in mode
 * 2. It reads the token from that stream and passes the bytes to the inherited unwrapBytes, which
 * returns a new mode 3 token.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;

import java.io.InputStream;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

class Krb5StreamToken extends Krb5Token {

	/**
	 * Set once by the constructor and read only by createNew; it is never null once construction
	 * succeeds.
	 */
	private InputStream inputStream;

	protected Krb5StreamToken(
		int mode,
		InputStream inputStream,
		MessageProp msgProp,
		int seqNum,
		boolean privacy,
		EncryptionKey key,
		Krb5Context context)
		throws GSSException {
		super(mode, msgProp, seqNum, privacy, key, context);

		if (inputStream != null) {
			this.inputStream = inputStream;
		} else {
			I18NException.throwGSSException(GSSException.FAILURE, 0, ms5[1]);
		}

	}

	@Override
	GSSMechToken createNew() throws GSSException {

		// Any mode other than 2 fails with message 0, which receives the mode as its argument.
		if (mode != 2) {
			I18NException.throwGSSException(
				GSSException.FAILURE,
				0,
				ms5[0],
				new Integer[] { new Integer(mode)});
		}
		byte[] wrappedToken =
			extractMechTokenFromStream(this.inputStream);

		return unwrapBytes(wrappedToken);
	}

	/**
	 * Declare storage for I18NException message strings.
	 */
	private static final String ms5[];

	static {
		String[] encoded = { "", "" };
		ms5 = new String[2];
		for (int i = 0; i < encoded.length; i++) {
			ms5[i] = decode(encoded[i]);
		}
	}

	// Message strings are stored XOR-encoded with a five-value key.
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		int[] key = { 34, 110, 115, 77, 1 };
		for (int i = 0; i < chars.length; i++) {
			chars[i] = (char) (chars[i] ^ key[i % 5]);
		}
		return new String(chars).intern();
	}

}
