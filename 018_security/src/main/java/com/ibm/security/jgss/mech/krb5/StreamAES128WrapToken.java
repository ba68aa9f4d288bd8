/*
 * Decodes an AES128 wrap token whose bytes arrive on a stream without an ASN.1 header. The
 * constructor passes the settings to the parent and keeps the stream. Decode reads the bytes the
 * stream reports as available and hands them to the parent's byte-array decode.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;

import java.io.IOException;
import java.io.InputStream;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

class StreamAES128WrapToken extends AES128WrapToken {
  private InputStream is;

  
  protected StreamAES128WrapToken(int mode, byte[] flags, InputStream is, MessageProp msgProp, int seqNr, boolean initiator, EncryptionKey key) throws GSSException {
    super(mode, flags, msgProp, seqNr, initiator, key);

    if (is != null) {
      this.is = is;
    } else
      I18NException.throwGSSException(GSSException.FAILURE, 0, "NullStream");
  }

  Token decode() throws GSSException {
    // Only a token built for decoding reads the stream; any other mode fails, and the mode value
    // goes into the message.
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
        // The buffer size comes from available(), so the whole token must already be readable; if
        // available() reports 0, the array passed on is empty.
        int totalBytes = is.available();
        innerToken = new byte[totalBytes];
        // readNBytes blocks until totalBytes arrive or the stream ends. A shorter count becomes a
        // StreamReadError failure.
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
