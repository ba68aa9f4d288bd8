/*
 * Defines a wrap token whose payload is read from an InputStream rather than held in an array. The
 * constructor passes header parameters and the key to Krb5WrapToken4, then requires a non-null
 * stream. unwrap() accepts only token type 2, reads the stream to its end and passes those bytes
 * to the inherited decryptToken. Error messages come from a three-entry table filled by the static
 * initializer.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;

import java.io.IOException;
import java.io.InputStream;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

class StreamToken extends Krb5WrapToken4
{
	/**
	 * The token payload, consumed in full by unwrap. A later unwrap gets an empty array, because
	 * readAllBytes leaves the stream at its end.
	 */
	private InputStream stream;
	private static final String[] strings;

	// Decodes the message strings.
	static 
	{
		// Same decoding scheme as the other message tables: each pass XORs the characters by
		// position modulo 5 and fills slots 0, 1 and 2 in order, then publishes the table.
		String[] table = new String[3];
		String[] slot = table;
		int idx = 0;
		String enc = "";
		int next = -1;

		label_continue:
		while (true)
		{
			int prev = next;
			char[] chars = enc.toCharArray(); 
			int len = chars.length;
			int pos = 0;
			int limit = len;
			char[] buf = chars;

			for (boolean innerBreak = len <= 1; ;)
			{
				if (innerBreak)
				{
					char[] cur = buf;
					int k = pos;
					char ch;

					for (;;)
					{
						ch = cur[k];
						char c = ch;
						for (boolean outerBreak = (pos % 5) != 0; ;)
						{
							if (outerBreak)
							{
								for (boolean innerBreak_ = (pos % 5) != 1; ;)
								{
									if (innerBreak_)
									{
										for (boolean innerBreak__ = (pos % 5) != 2; ;)
										{
											if (innerBreak__)
											{
												for (boolean innerBreak___ = (pos % 5) == 3; ;)
												{
													if (innerBreak___)
													{
														c ^= 83;
														break;
													}
													else
													{
														c ^= 47;
														break;
													}
												}
												break;
											}
											else
											{
												c ^= 6;
												break;
											}
										}
										break;
									}
									else
									{
										c ^= 63;
										break;
									}
								}
								break;
							}
							else
							{
								c ^= 63;
								break;
							}
						}
						cur[k] = ((char) c);

						++pos;
						limit = limit;
						if (limit != 0)
						{
							break;
						}
						cur = buf;
						k = limit;
					}
					innerBreak = true;
					continue;
				}

				limit = limit;
				if (limit <= pos)
				{
					break;
				}
				innerBreak = false;
			}

			String text = new String(buf).intern();
			int k = limit;
			switch (prev)
			{
			 case 0:
			  slot[idx] = text;
			  slot = table;
			  idx = 2;
			  enc = "";
			  next = 1;
			  break;
		
			 case 1:
			  slot[idx] = text;
			  strings = table;
			  break label_continue;
			  
			 default:
			  slot[idx] = text;
			  slot = table;
			  idx = 1;
			  enc = "";
			  next = 0;  
			}
		}
	}
	
	protected StreamToken(int v, byte[] s, 
			InputStream stream, 
			MessageProp messageProp,
			int i, boolean b, EncryptionKey key)
			throws GSSException
	{
		// The superclass is built first, so its own checks run before the null-stream check below.
		super(v, s, messageProp, i, b, key);
	    if (stream != null)
	    {
	        this.stream = stream;
	    }
	    else
	        I18NException.throwGSSException(
	        		GSSException.FAILURE,
	        		0,
	        		strings[2]);
	}

	@Override
	Krb5Token unwrap()
			throws GSSException
	{
	    // Other token types are rejected, and the message reports the actual type.
	    if (this.tokenType != 2)
	        I18NException.throwGSSException(
	            GSSException.FAILURE,
	            0,
	            strings[0],
	            new Integer[] {
	                  new Integer(this.tokenType)
	                });
	    byte[] data = null;
	    try
	    {
	        // Blocks until the stream ends. An IOException is turned into FAILURE, so data stays
	        // null only if throwGSSException returns.
	        data = this.stream.readAllBytes();
	    }
	    catch (IOException e)
	    {
	        I18NException.throwGSSException(
	                GSSException.FAILURE,
	                0,
	                strings[1]);
	    }
	    return decryptToken(data);

	}
}
