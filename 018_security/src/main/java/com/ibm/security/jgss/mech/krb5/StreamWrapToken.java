/*
 * Wrap token whose incoming bytes come from an InputStream rather than a byte array. The
 * constructor rejects a null stream with FAILURE. parseToken passes the bytes returned by
 * readToken to the inherited unwrapToken, which checks and unseals them.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;

import java.io.InputStream;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

class StreamWrapToken extends WrapToken3
{

	/**
	 * Source of the token bytes. It is set once in the constructor and read only by parseToken.
	 */
	private InputStream stream;

	private static final String[] messages;

	static
	{
		String[] encoded = new String[] { "", "" };
		messages = new String[encoded.length];
		for (int i = 0; i < encoded.length; i++)
			messages[i] = decode(encoded[i]);
	}

	// Message texts are stored XOR-scrambled with a repeating five-value key.
	private static String decode(String s)
	{
		char[] chars = s.toCharArray();
		int i = 0;
		do
		{
			int mask;
			switch (i % 5)
			{
			case 0:
				mask = 106;
				break;
			case 1:
				mask = 102;
				break;
			case 2:
				mask = 59;
				break;
			case 3:
				mask = 94;
				break;
			default:
				mask = 62;
				break;
			}
			chars[i] = (char) (chars[i] ^ mask);
			i++;
		}
		while (i < chars.length);
		return new String(chars).intern();
	}

	protected StreamWrapToken(int qop, InputStream str, MessageProp msgProp,
			int seqNumber, boolean _communicationEndpoint, EncryptionKey key,
			Context context) throws GSSException
	{
		super(qop, msgProp, seqNumber, _communicationEndpoint, key, context);

		if (str != null)
			this.stream = str;
		else
			I18NException.throwGSSException(GSSException.FAILURE,
					0,
					messages[0]);

	}

	@Override
	KrbToken parseToken() throws GSSException
	{

		// Only a token created for parsing (qop 2) may be read; any other qop fails with FAILURE
		// and reports the qop as an argument.
		if (qop != 2)
			I18NException.throwGSSException(GSSException.FAILURE,
					0,
					messages[1],
					new Integer []{ new Integer(qop)});

		return unwrapToken(readToken(stream));
	}
}
