/*
 * Handles a received wrap token whose body comes from an InputStream rather than a byte array. The
 * constructor keeps the stream and sets no buffer, so the token's buffer stays null and its length
 * stays zero. Only getCounterpart uses the stream: it reads the body once through readBody and
 * passes the bytes to the inherited unwrapBytes, which builds the type 3 result from those bytes
 * alone.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;

import java.io.InputStream;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

/*
 * A Wrap token whose body is read from an input stream.
 */

class Krb5WrapStreamToken extends Krb5WrapToken
{

	private InputStream stream;

	private static final String[] messages4;
	static
	{
		final String[] s = new String[2];
		s[0] = unmask("");
		s[1] = unmask("");
		messages4 = s;
	}

	// Messages are stored masked; each character is XORed with a repeating five-value key
	private static String unmask(String masked)
	{
		char[] chars = masked.toCharArray();
		for (int i = 0; i < chars.length; i++)
		{
			int mask;
			switch (i % 5)
			{
				case 0:
					mask = 92;
					break;
				case 1:
					mask = 122;
					break;
				case 2:
					mask = 71;
					break;
				case 3:
					mask = 39;
					break;
				default:
					mask = 28;
					break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		return new String(chars).intern();
	}

	protected Krb5WrapStreamToken(int tokenType, InputStream stream, MessageProp msgProp, int seqNumber,
								  boolean confidentiality, EncryptionKey encryptionKey, AlgorithmInfo algorithmInfo) throws GSSException
	{
		super(tokenType, msgProp, seqNumber, confidentiality, encryptionKey, algorithmInfo);

		// A null stream is reported as a FAILURE GSSException with messages4[1], so a token built
		// here always has a stream to read.
		if (stream != null)
		{
			this.stream = stream;
		}
		else
		{
			I18NException.throwGSSException(GSSException.FAILURE, 0,
										   messages4[1]);
		}
	}

	@Override
	Krb5Token getCounterpart()
			throws GSSException
	{
		// Only type 2 tokens can be unwrapped. The stream is read here rather than in the
		// constructor, so calling this twice reads the stream again.
		if (tokenType != 2)
		{
			I18NException.throwGSSException(GSSException.FAILURE, 0,
										   messages4[0], new Integer[] {
										   new Integer(tokenType)});
		}

		byte[] objBody = readBody(stream);
		
		return unwrapBytes(objBody);
	}
}
