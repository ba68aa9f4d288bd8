/*
 * Decodes an AES256 MIC token from a stream: the parent receives all settings, the stream is held,
 * and decode strips the Kerberos ASN.1 header before the byte-array decode.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;

import java.io.InputStream;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

class StreamAES256MICToken extends AES256MICToken {
	private InputStream is;

	protected StreamAES256MICToken(int mode, InputStream is, MessageProp msgProp, int seqNr, boolean initiator, EncryptionKey key, byte[] flags)
	throws GSSException {
		super(mode, msgProp, seqNr, initiator, key, flags);

		if (is != null) {
			this.is = is;
		} else
			I18NException.throwGSSException(GSSException.FAILURE, 0, "NullStream");
	}

	Token decode() throws GSSException {
		// Mode must be DECODE_MODE; an encoding token has no stream input to read.
		if(mode != DECODE_MODE)
			I18NException.throwGSSException(GSSException.FAILURE, 0,
					"BadTokenMode", new Integer[] {new Integer(mode)});

		// Fails as a defective token when the header names another mechanism.
		byte[] innerToken = asn1Decode(is);

		return decode(innerToken);
	}
}
