package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;

import java.io.InputStream;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

class StreamWrapToken extends WrapToken {

	// InputStream for raw data
	private InputStream input;

	// Encoded message strings, decoded at class load
	private static final String[] messages5 = {
			decode(""), // 0
			decode("")  // 1
	};

	private static String decode(String s) {
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int k;
			switch (i % 5) {
			case 0:
				k = 34;
				break;
			case 1:
				k = 25;
				break;
			case 2:
				k = 124;
				break;
			case 3:
				k = 68;
				break;
			default:
				k = 76;
				break;
			}
			chars[i] = (char) (chars[i] ^ k);
		}
		return new String(chars).intern();
	}

	/*
	* Constructor for creating a token whose data is read from a stream.
	* @param mode the token mode
	* @param input the stream where the token is read
	* @param props the message properties passed in by the message callers
	* @param sequence the sequence number of this WrapToken
	* @param conf confidentiality required flag
	* @param key the encryption key for generating the Mac for the token.
	* @exception GSSException if some exception occurs.
	*/
	protected StreamWrapToken(int mode, InputStream input,
						MessageProp props, int sequence,
						boolean conf, EncryptionKey key, Krb5Context con)
		throws GSSException {
		super(mode, props, sequence, conf, key, con);

		if (input != null)
			this.input = input;
		else
			I18NException.throwGSSException(
				GSSException.FAILURE, 0,
				messages5[1]);
	}

	@Override
	Krb5MechBase copy() throws GSSException {
		byte[] wToken = null;

		try {
			if (mode != 2)
				I18NException.throwGSSException(
					GSSException.FAILURE, 0,
					messages5[0], new Integer[] { new Integer(mode) });
		} catch (GSSException ge) { throw ge; }

		wToken = readToken(input);
		return unwrapToken(wToken);
	}
}
