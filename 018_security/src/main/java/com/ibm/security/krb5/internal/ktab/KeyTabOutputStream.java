/*
 * Serialises keytab data to a wrapped stream: a 16-bit version, then each entry as a 32-bit
 * length, a component count, and length-prefixed realm and name components. These are followed by
 * the name type, timestamp, key version, key type and the length-prefixed key. The stored version
 * controls two fields, so writeVersion should run before any writeEntry.
 */
package com.ibm.security.krb5.internal.ktab;

import com.ibm.security.krb5.internal.util.KerberosString;
import com.ibm.security.krb5.internal.util.KrbDataOutputStream;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * KeyTab file Output stream.
 *
 */
public class KeyTabOutputStream
    extends KrbDataOutputStream
    implements KeyTabConstants {
  protected int version = 1282;
  /**
   * The charset is static, so every instance shares it, and each writeEntry call resets it from
   * KerberosString.useUTF8().
   */
  private static Charset charset = Charset.forName("US-ASCII");

  public KeyTabOutputStream(OutputStream os) {
    super(os);
  }

  public KeyTabOutputStream(OutputStream os, int version) {
    super(os);
    this.version = version;
  }

  /**
   * The field is updated as well as written, so later entries follow the version that was actually
   * emitted.
   */
  public void writeVersion(int newVersion) throws IOException {
    version = newVersion;
    write16(newVersion);
  }

  public void writeVersion() throws IOException {
    writeVersion(version);
  }

  public void writeEntry(KeyTabEntry entry) throws IOException {
    // start writing the entry
    write32(entry.entryLength());      // entry length
    String[] serviceNames = entry.service.getNameStrings();
    int comp_num = serviceNames.length;
    if (version == 1281) {
      // increment number of com. in KRB_V1
      write16(comp_num + 1);
    }
    else {
      write16(comp_num);
    }
    // realm name
    if (KerberosString.useUTF8()) {
      charset = Charset.forName("UTF-8");
    }
    else {
      charset = Charset.forName("US-ASCII");
    }
    byte[] realm = null;
    realm = entry.service.getRealmString().getBytes(charset);
    write16(realm.length);
    write(realm);
    // components of principal name
    for (int i = 0; i < comp_num; i++) {
      // The prefix is the encoded byte count rather than the character count, so multi-byte UTF-8
      // names get a correct length.
      write16(serviceNames[i].getBytes(charset).length);
      write(serviceNames[i].getBytes(charset));
    }

    if (version != 1281) {
      // write name type.
      write32MSBF(entry.service.getNameType());
    }
    // Milliseconds are divided down to whole seconds and cast to a 32-bit int.
    write32( (int) (entry.timestamp.getTime() / 1000)); // timestamp
    write8(entry.keyVersion); // key version
    write16(entry.keyType);   // key type
    write16(entry.keyblock.length);  //key length
    write(entry.keyblock);
  }
}
