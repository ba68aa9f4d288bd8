/*
 * Assembles a Kerberos AS request in the constructor and keeps it in asReq for encode and
 * getAsReq. The constructor rejects some option bits, drops times their bits don't allow, adds
 * encrypted pre-authentication when a key is given, and fills defaults before building the body.
 */
package com.ibm.security.krb5;

import com.ibm.security.krb5.internal.ASReq;
import com.ibm.security.krb5.internal.Config;
import com.ibm.security.krb5.internal.KDCReqBody;
import com.ibm.security.krb5.internal.KerberosTime;
import com.ibm.security.krb5.internal.PAData;
import com.ibm.security.krb5.internal.PAEncTSEnc;
import com.ibm.security.krb5.internal.RealmException;
import com.ibm.security.krb5.internal.crypto.EncryptionTypes;

import java.io.IOException;

public class KrbAsReq
{
  private ASReq asReq;
  /**
   * The constructor reads entries by fixed index, so their order must not change.
   */
  private static final String[] texts;
  static
  {
    // The texts are stored XOR-encoded with a five-value key
    String[] encoded = { "", "", "", "", "", "", "", "", "", "", "", "" };
    String[] decoded = new String[12];
    for (int n = 0; n < encoded.length; n++)
    {
      char[] chars = encoded[n].toCharArray();
      for (int i = 0; i < chars.length; i++) {
        chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 102 : i % 5 == 1 ? 55 : i % 5 == 2 ? 70 : i % 5 == 3 ? 73 : 23));
      }
      decoded[n] = new String(chars).intern();
    }
    texts = decoded;
  }
  
  public KrbAsReq(EncryptionKey key, KDCOptions kdc_options, PrincipalName client_name, PrincipalName server_name, KerberosTime from, KerberosTime till, KerberosTime rtime, int[] eTypes, HostAddresses addresses)
    throws KrbException, IOException
  {
    Krb5Debug debug = new Krb5Debug(texts[10] + Thread.currentThread().getName() + texts[8]);
    KDCOptions options = kdc_options;
    if (options == null) {
      options = new KDCOptions();
    }
    // If any of bits 2, 4, 28, 30 or 31 is set, the constructor logs which ones and fails with
    // code 101.
    if ((options.get(2)) || (options.get(4)) || (options.get(28)) || (options.get(30)) || (options.get(31)))
    {
      debug.out(4, texts[2] + (options.get(2) ? texts[1] : "") + (options.get(4) ? texts[6] : "") + (options.get(28) ? texts[5] : "") + (options.get(30) ? texts[3] : "") + (options.get(31) ? texts[0] : ""));
      throw new KrbException(101);
    }
    // A start time is kept only when bit 6 is set, and a renew time only when bit 8 is set;
    // otherwise each is dropped silently.
    if ((!options.get(6)) && (from != null)) {
      from = null;
    }
    if ((!options.get(8)) && (rtime != null)) {
      rtime = null;
    }
    PAData[] paData = null;
    // With a key, an encoded PAEncTSEnc is encrypted under it and becomes the single PAData entry
    // of type 2; without a key, no pre-authentication data is sent.
    if (key != null)
    {
      debug.out(4, texts[7]);
      byte[] tsBytes = new PAEncTSEnc().asn1Encode();
      EncryptedData encPA = new EncryptedData(key, tsBytes, 1);
      paData = new PAData[1];
      paData[0] = new PAData(2, encPA.asn1Encode());
    }
    // client_name must be non-null and carry a realm; a missing realm raises error 601.
    if (client_name.getRealm() == null) {
      throw new RealmException(601, texts[11]);
    }
    debug.out(4, texts[9]);
    // Local addresses are looked up only when the caller passed none and the configuration enables
    // addresses.
    if ((addresses == null) && (Config.getInstance().useAddresses())) {
      addresses = HostAddresses.getLocalAddresses();
    }
    // The default server principal is texts[4] followed by the client's realm, with name type 2.
    if (server_name == null)
    {
      String server = texts[4] + client_name.getRealmAsString();
      server_name = new PrincipalName(server, 2);
    }
    if (till == null) {
      till = new KerberosTime(0L);
    }
    KDCReqBody kdc_req_body = new KDCReqBody(options, client_name, client_name.getRealm(), server_name, from, till, rtime, EncryptionTypes.value(), eTypes, addresses, null, null);
    asReq = new ASReq(paData, kdc_req_body);
  }
  
  byte[] encode()
    throws IOException, Asn1Exception
  {
    return asReq.asn1Encode();
  }
  
  ASReq getAsReq()
  {
    return asReq;
  }
}
