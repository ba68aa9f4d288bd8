/*
 * Turns a KDC's reply to an authentication-service request into client credentials. The
 * constructor first decodes the bytes as an ASRep; if that fails it reparses them as a KRBError
 * and throws a KrbException built from it. On success it decrypts the reply's encrypted part with
 * the client key, decodes it as an EncASRepPart, checks it against the original request with
 * verifyReply and stores the resulting Credentials. getCreds and setCredentials only read what a
 * completed constructor stored. The static helpers at the end build the debug text fragments.
 */
package com.ibm.security.krb5;

import com.ibm.misc.HexDumpEncoder;
import com.ibm.security.krb5.internal.ASRep;
import com.ibm.security.krb5.internal.ASReq;
import com.ibm.security.krb5.internal.EncASRepPart;
import com.ibm.security.krb5.internal.KRBError;
import com.ibm.security.krb5.internal.ccache.CredentialsCache;
import com.ibm.security.util.DerValue;

import java.io.IOException;
import java.nio.charset.Charset;

public class KrbAsRep extends KrbRep {
  /**
   * The decoded reply with its decrypted part attached; setCredentials builds its cache from this.
   */
  private ASRep asRep;
  
  private Credentials creds;
  
  private boolean pending = false;
  
  /**
   * Debug text fragments used by the constructor's log calls; each passes through toMaskedChars,
   * unmask, toScrambledChars and unscramble in that order.
   */
  private static String[] messages = new String[] {
      unscramble(toScrambledChars(unmask(toMaskedChars(""))))
      , unscramble(toScrambledChars(unmask(toMaskedChars("")))), 
      unscramble(toScrambledChars(unmask(toMaskedChars("")))),  
      unscramble(toScrambledChars(unmask(toMaskedChars("")))),  
      unscramble(toScrambledChars(unmask(toMaskedChars("")))), 
      unscramble(toScrambledChars(unmask(toMaskedChars(""))))};
  
  private static final Charset CHARSET;
  
  static {
    // Resolved once at class load; Charset.forName throws on an unsupported name, which would fail
    // class initialization.
    CHARSET = Charset.forName(unscramble(toScrambledChars(unmask(toMaskedChars("")))));
  }
  
  KrbAsRep(byte[] asRepBytes, EncryptionKey key, KrbAsReq asReq, String password) throws KrbException, Asn1Exception, IOException {
    // A null key is rejected with code 400 before any bytes are parsed.
    if (key == null)
      throw new KrbException(400); 
    DerValue der = new DerValue(asRepBytes);
    ASReq asReqMessg = asReq.getASReq();
    ASRep rep = null;
    // An Asn1Exception here means the bytes are not an AS reply, so the same DerValue is read
    // again as a KRBError.
    try {
      rep = new ASRep(der);
    } catch (Asn1Exception e1) {
      rep = null;
      KRBError err = new KRBError(der);
      String errStr = ""; 
      // In Kerberos these codes mean pre-authentication failed or is required; the whole KRBError
      // travels with the exception so the caller can inspect it and retry.
      if (err.getErrorCode() == 25 || 
        err.getErrorCode() == 24)
        throw new KrbException(err.errorCode, err);  
      if (err.eText == null || err.eText.length() <= 0)
      {
        errStr = ""; 
        } else if (err.eText.charAt(err.eText.length() - 1) == '\000') {
        errStr = err.eText.substring(0, err.eText.length() - 1);
      } else {
        errStr = err.eText;
      } 
      if (errStr.equals(""))
        throw new KrbException(err.errorCode); 
      throw new KrbException(err.errorCode, errStr, true);
    } 
    EncASRepPart encPart = null;
    int etype = key.getEType();
    byte[] enc_part = null;
    Krb5Debug krb5Debug = new Krb5Debug(messages[0] + Thread.currentThread().getName() + messages[3]);
    // DES and both AES types decrypt with usage number 3 and then pass the result through reset;
    // any other type uses usage number 8 with no reset.
    if (EncryptedData.isDesEncType(etype)) {
      enc_part = rep.encPart.decrypt(key, 3);
      enc_part = rep.encPart.reset(enc_part, true);
    } else if (EncryptedData.isAES128EncType(key.getEType())) {
      enc_part = rep.encPart.decrypt(key, 3);
      enc_part = rep.encPart.reset(enc_part, true);
    } else if (EncryptedData.isAES256EncType(key.getEType())) {
      enc_part = rep.encPart.decrypt(key, 3);
      enc_part = rep.encPart.reset(enc_part, true);
    } else {
      enc_part = rep.encPart.decrypt(key, 8);
    } 
    // The hex dump is built only when debug level 4 is on.
    if (Krb5Debug.on(4)) {
      HexDumpEncoder hd = new HexDumpEncoder();
      krb5Debug.out(4, messages[1] + hd.encodeBuffer(enc_part));
    } 
    der = new DerValue(enc_part);
    encPart = new EncASRepPart(der);
    // The server principal takes the ticket's realm before verification and before Credentials
    // copies it.
    rep.ticket.getServer().setRealm(rep.ticket.getRealm());
    rep.encKDCRepPart = encPart;
    // If this check throws, the constructor ends without setting creds or asRep.
    verifyReply(asReqMessg, rep);
    this.creds = new Credentials(rep.ticket, asReqMessg.getRequestBody().getClient(), rep.ticket.getServer(), encPart.key, encPart.flags, encPart.authtime, encPart.starttime, encPart.endtime, encPart.renewTill, encPart.caddr);
    if (Krb5Debug.on(4)) {
      krb5Debug.out(4, messages[4] + asReqMessg.getRequestBody().getClient().getNameString());
      krb5Debug.out(4, messages[2] + EncryptedData.encTypeToString(encPart.key.getEType()));
    } 
    // Assigned last, so asRep is set only after every check has passed.
    this.asRep = rep;
  }
  
  public Credentials getCreds() {
    return this.creds;
  }
  
  public CredentialsCache setCredentials() {
    // Each call builds a new cache from the stored reply.
    return new CredentialsCache(this.asRep);
  }
  
  // Only a one-character string has its character flipped; an empty one never leaves the loop.
  private static char[] toScrambledChars(String value) {
    char[] chars = value.toCharArray();
    int length;
    do {
      length = chars.length;
      if (length >= 2)
        return chars;
    } while (length == 0);
    chars[0] ^= 0x20;
    return chars;
  }
  
  // XORs every character with a five-entry repeating key.
  private static String unscramble(char[] chars) {
    int i = 0;
    do {
      int key;
      switch (i % 5) {
        case 0:
          key = 86;
          break;
        case 1:
          key = 18;
          break;
        case 2:
          key = 22;
          break;
        case 3:
          key = 46;
          break;
        default:
          key = 32;
          break;
      } 
      chars[i] = (char)(chars[i] ^ key);
      i++;
    } while (i < chars.length);
    // Interning makes equal results share one String instance.
    return (new String(chars)).intern();
  }
  
  // Only a one-character string has its character flipped; an empty one never leaves the loop.
  private static char[] toMaskedChars(String value) {
    char[] chars = value.toCharArray();
    int length;
    do {
      length = chars.length;
      if (length >= 2)
        return chars;
    } while (length == 0);
    chars[0] ^= 4;
    return chars;
  }
  
  // XORs every character with a five-entry repeating key.
  private static String unmask(char[] chars) {
    int i = 0;
    do {
      int key;
      switch (i % 5) {
        case 0:
          key = 93;
          break;
        case 1:
          key = 90;
          break;
        case 2:
          key = 88;
          break;
        case 3:
          key = 108;
          break;
        default:
          key = 4;
          break;
      } 
      chars[i] = (char)(chars[i] ^ key);
      i++;
    } while (i < chars.length);
    return (new String(chars)).intern();
  }
}
