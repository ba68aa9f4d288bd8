/*
 * Decodes a DES wrap token from a stream. The parent holds the token settings, and this class adds
 * only the stream and a decode that strips the ASN.1 header first.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;

import java.io.InputStream;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

class StreamDesWrapToken extends DesWrapToken {
	private InputStream is;

	protected StreamDesWrapToken(int mode,
	      InputStream is,
	      MessageProp msgProp,
	      int seqNr,
	      boolean initiator,
	      EncryptionKey key,
	      QOP qop)
	      throws GSSException {
		super(mode, msgProp, seqNr, initiator, key, qop);

		if (is != null) {
			this.is = is;
		} else
			I18NException.throwGSSException(GSSException.FAILURE, 0, "NullStream"); 		
	}

	Token decode() throws GSSException {
		// Rejects any token not created in DECODE_MODE and puts its mode into the error message.
		if(mode != DECODE_MODE)
			I18NException.throwGSSException(GSSException.FAILURE, 0,
			  "BadTokenMode", new Integer[] {new Integer(mode)});
		
		// Reads the header from the stream, checks the mechanism OID, and keeps the inner token.
		byte[] innerToken = asn1Decode(is);
		return decode(innerToken);
	}
}
