/*
 * Wraps an input stream in a wrap token, so that unwrapping reads the whole token from the stream
 * with readToken and then passes the bytes to the array-based unwrapToken. The constructor hands
 * every setting except the stream to the superclass and keeps the stream for that later read.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;

import java.io.InputStream;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

/**
 * This class should be only created as the result of calling
 * <code> createFromStream </code> factory method of
 * <code> Krb5WrapToken</code> class.
 */

class InputStreamArrayWrapToken extends ArrayWrapToken 
{
    private InputStream stream;

    private static final String[] messages;

    protected InputStreamArrayWrapToken(int qop, InputStream inStream, 
	MessageProp msgProp, int flags, boolean ordered, EncryptionKey key2, 
	Context tokenInfo) throws GSSException 
    {
	super(qop, msgProp, flags, ordered, key2, tokenInfo);
	// A null stream is reported as a FAILURE GSSException, and the stream field is then left
	// unset.
	if (inStream != null)
	    this.stream = inStream;
	else
	    I18NException.throwGSSException(GSSException.FAILURE, 0,
		messages[1]);
    }

    @Override
    KrbToken unwrap() throws GSSException {

	// The QOP check comes before readToken, so a rejected QOP is reported, with the QOP as the
	// message argument, before any bytes are taken from the stream.
	if (qop != 2) {
	    I18NException.throwGSSException(GSSException.FAILURE, 0,
		messages[0],
		new Integer[] { new Integer(qop) });
	} 

	byte[] tokenArray = readToken(stream);
	return unwrapToken(tokenArray);
    }

    /*
     * Restores a masked string literal.
     */
    private static String decode(String text)
    {
	char[] chars = text.toCharArray();
	for (int index = 0; index < chars.length; index++)
	{
	    int mask;
	    // Each character is XORed with one of five values picked by its position modulo 5, so
	    // index 7 uses the case 2 value; applying the same XOR again gives back the input, and the
	    // result is interned.
	    switch (index % 5) {
	    case 0:
		mask = 82;
		break;
	    case 1:
		mask = 91;
		break;
	    case 2:
		mask = 1;
		break;
	    case 3:
		mask = 29;
		break;
	    default:
		mask = 61;
		break;
	    }
	    chars[index] = (char) (chars[index] ^ mask);
	}
	return new String(chars).intern();
    }

    static 
    {
        messages = new String[2];
        messages[1] = decode("");
        messages[0] = decode("");
    }
}
