/*
 * Decodes an AES128 MIC token read from a stream: the constructor passes the token settings to the
 * parent and keeps the stream, and decode removes the header before handing the bytes to the
 * parent.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;

import java.io.InputStream;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

class StreamAES128MICToken extends AES128MICToken {
  private InputStream is;

  protected StreamAES128MICToken(int mode, InputStream is, MessageProp msgProp, int seqNr, boolean initiator, EncryptionKey key, byte[] flags)
      throws GSSException {
    super(mode, msgProp, seqNr, initiator, key, flags);

    if (is != null) {
      this.is = is;
    } else
      I18NException.throwGSSException(GSSException.FAILURE, 0, "NullStream");
  }
 
  Token decode() throws GSSException {
    if(mode != DECODE_MODE)
      I18NException.throwGSSException(GSSException.FAILURE, 0,
          "BadTokenMode", new Integer[] {new Integer(mode)});

    // asn1Decode reads the header from the stream and rejects any mechanism OID other than
    // Kerberos as a defective token. It returns the mech token bytes that follow the header.
    byte[] innerToken = asn1Decode(is);

    return decode(innerToken);
  }
}
