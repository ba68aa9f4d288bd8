/*
 * Decodes a wrap token whose bytes come from an InputStream rather than a byte array. The
 * constructor keeps the stream and rejects null, and decode reads the whole token from it and
 * passes the bytes to the inherited decodeToken, which returns a new token of type 3.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;

import java.io.InputStream;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

class WrapTokenStream extends WrapToken2
{

	private InputStream stream;

	private static final String[] messages;

	static
	{
		// the messages are stored XOR-encoded and decoded once on class load
		String[] encoded = new String[] { "", "" };
		messages = new String[encoded.length];
		for (int i = 0; i < encoded.length; i++)
		{
			char[] chars = encoded[i].toCharArray();
			for (int j = 0; j < chars.length; j++)
			{
				int mask;
				switch (j % 5)
				{
					case 0:
						mask = 23;
						break;
					case 1:
						mask = 58;
						break;
					case 2:
						mask = 22;
						break;
					case 3:
						mask = 86;
						break;
					default:
						mask = 122;
						break;
				}
				chars[j] = (char) (chars[j] ^ mask);
			}
			messages[i] = new String(chars).intern();
		}
	}

	/*
	 * this Class decodes a token read from a stream.
	 */

	protected WrapTokenStream(
		int tok_id,
		InputStream stream,
		MessageProp pProp,
		int seqNumber,
		boolean acceptor,
		EncryptionKey key,
		byte[] senderAddr)
		throws GSSException
	{

		// This super constructor takes no byte array, so the inherited data field stays null and
		// decodeToken falls back to the bytes read from the stream, with offset 0 and their full
		// length.
		super(tok_id, pProp, seqNumber, acceptor, key, senderAddr);

		if (stream != null)
			this.stream = stream;
		else
			I18NException.throwGSSException(
				GSSException.FAILURE,
				0,
				messages[0]);
	}

	@Override
	KrbToken decode() throws GSSException
	{

		if (tokenType != 2) 
			I18NException.throwGSSException(
				GSSException.FAILURE,
				0,
				messages[1],
				new Integer[] { new Integer(tokenType)});

		return decodeToken(readToken(this.stream));

	}

}
