/*
 * Decodes an AES256 wrap token from a stream that carries raw token bytes with no ASN.1 header.
 * Decode takes every byte the stream reports as available and passes them to the parent's
 * byte-array decode.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;

import java.io.IOException;
import java.io.InputStream;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

class StreamAES256WrapToken extends AES256WrapToken {
	private InputStream is;


	protected StreamAES256WrapToken(int mode, byte[] flags, InputStream is, MessageProp msgProp, int seqNr, boolean initiator, EncryptionKey key) throws GSSException {
		super(mode, flags, msgProp, seqNr, initiator, key);

		if (is != null) {
			this.is = is;
		} else
			I18NException.throwGSSException(GSSException.FAILURE, 0, "NullStream");
	}

	Token decode() throws GSSException {
		if(mode != DECODE_MODE)
			I18NException.throwGSSException(
					GSSException.FAILURE,
					0,
					"BadTokenMode",
					new Integer[] {new Integer(mode)});

		// The token is read raw from the stream, without an ASN.1 header
		byte[] innerToken = null;
		try
		{
			// The size comes from available(), so the stream must already hold the complete token
			// when decode is called.
			int totalBytes = is.available();
			innerToken = new byte[totalBytes];
			// A short read means the stream ended early. It is turned into an IOException, which
			// the catch reports as a StreamReadError failure.
			if (is.readNBytes(innerToken, 0, totalBytes) < totalBytes)
				throw new IOException();
		}
		catch(IOException e)
		{
			I18NException.throwGSSException(
					GSSException.FAILURE,
					0,
					"StreamReadError");
		}

		return decode(innerToken);
	}
}
