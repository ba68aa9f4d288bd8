/*
 * Decodes an RC4-HMAC wrap token from a stream. Unlike the AES wrap tokens, its bytes are read
 * inside an ASN.1 header, which decode strips before passing the inner token to the parent.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;

import java.io.InputStream;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

class StreamRc4HMacWrapToken extends Rc4HMacWrapToken {
  private InputStream is;

  
  protected StreamRc4HMacWrapToken(int mode,
    InputStream is,
    MessageProp msgProp,
    int seqNr,
    boolean initiator,
    EncryptionKey key,
    QOP qop)
    throws GSSException {
      super(mode, msgProp, seqNr, initiator, key, qop);
     
      // The stream is kept only when it is non-null; otherwise construction fails with NullStream.
      if (is != null) {
        this.is = is;
      } else
        I18NException.throwGSSException(GSSException.FAILURE, 0, "NullStream");
  }

  Token decode() throws GSSException {
    if(mode != DECODE_MODE)
      I18NException.throwGSSException(GSSException.FAILURE, 0,
          "BadTokenMode", new Integer[] {new Integer(mode)});
   
    // Any failure while parsing the header, other than a GSSException, is reported as a
    // TokenEncodingError failure.
    byte[] innerToken = asn1Decode(is);
    return decode(innerToken);
  }
}
