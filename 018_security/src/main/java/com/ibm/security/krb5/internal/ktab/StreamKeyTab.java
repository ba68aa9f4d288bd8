package com.ibm.security.krb5.internal.ktab;

import com.ibm.security.krb5.EncryptionKey;
import com.ibm.security.krb5.Krb5Debug;
import com.ibm.security.krb5.KrbException;
import com.ibm.security.krb5.PrincipalName;
import com.ibm.security.krb5.internal.KerberosTime;
import com.ibm.security.krb5.internal.RealmException;
import com.ibm.security.krb5.internal.crypto.Des;
import com.ibm.security.krb5.internal.crypto.KrbCryptoException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

/**
 * This class represents an entire KeyTab file.
 *
 */
public class StreamKeyTab {
  private KeyTabInputStream kis = null;
  private KeyTabOutputStream kos = null;
  private int kt_vno = 1282; // default
  private Vector entries = new Vector();

  /**
   * Set up ktab from an input keytab.
   * @param inputKeytab
   * @throws java.io.IOException
   */
  public StreamKeyTab(InputStream inputKeytab)
    throws IOException, KrbException {
    if (inputKeytab == null) {
      throw new IllegalArgumentException("Null input keytab");
    }
    kis = new KeyTabInputStream(inputKeytab);
    load(kis);
  }

  /**
   * Set up ktab, input ketyab and output keytab.
   * @param inputKeytab
   * @param outputKeytab
   * @throws java.io.IOException
   */
  public StreamKeyTab(InputStream inputKeytab, OutputStream outputKeytab)
    throws IOException, KrbException {
    this(inputKeytab);
    if (outputKeytab == null) {
      throw new IllegalArgumentException("Null output keytab");
    }
    kos = new KeyTabOutputStream(outputKeytab, kt_vno);
  }

  /**
   * Initialize a keytab only with output keytab.
   * @param outputKeytab
   * @throws java.io.IOException
   */
  public StreamKeyTab(OutputStream outputKeytab)
    throws IOException, KrbException {
    if (outputKeytab == null) {
      throw new IllegalArgumentException("Null output keytab");
    }
    kos = new KeyTabOutputStream(outputKeytab);
  }

  /**
   * Load KeyTab file, populate entries
   * @throws java.io.IOException
   */
  private void load(KeyTabInputStream kis) throws IOException, RealmException {
    kt_vno = kis.readVersion();
    int entryLength = 0;
    while (kis.available() > 0) {
      // length of the next entry
      entryLength = kis.readEntryLength();
      if (Krb5Debug.on(8)) {
         Krb5Debug debug = new Krb5Debug("StreamKeyTab:"
                            + Thread.currentThread().getName() + ": ");
        debug.out(8,
          ">>> KeyTab: load() entry length: "
          + entryLength);
      }

      KeyTabEntry entry = kis.readEntry(entryLength, kt_vno);
      if (entry != null) {
        entries.addElement(entry);
      }
    }
  }

  /**
   * Read a particular key entry from keytab.
   * @param service PrinicipalName
   * @return KeyTabEntry
   */
  public KeyTabEntry getEntry(PrincipalName service) {
    if (entries == null) {
      return null;
    }

    int lastIndex = entries.size() - 1;

    if (service == null && entries.size() == 1) {
      return (KeyTabEntry) entries.elementAt(lastIndex);
    }

    if (service == null && entries.size() > 1) {
      return null;
    }

    KeyTabEntry entry = null;
    // The last entry shall have the latest version.
    for (int i = lastIndex; i >= 0; i--) {
      entry = (KeyTabEntry) entries.elementAt(i);
      if (entry.service.match(service)) {
        return entry;
      }
    }
    return null;
  }

  /**
   * Retrieve key from keytab.
   * @param service
   * @param enctype
   * @return EncryptionKey
   */
  public EncryptionKey getKey(PrincipalName service, int enctype) {
    if (entries == null) {
      return null;
    }

    if (service == null) {
      throw new IllegalArgumentException("Null principal name");
    }

    KeyTabEntry entry = null;
    for (int i = entries.size() - 1; i >= 0; i--) {
      entry = (KeyTabEntry) entries.elementAt(i);
      if (!entry.service.match(service)) {
        continue;
      }
      // Match encryption type
      if (entry.getKeyType() == enctype) {
        return entry.getKey();
      }
    }
    return null;
  }

  /**
   * Retrieve all keys stored for the service from keytab,
   * newest entry first.
   */
  public EncryptionKey[] getAllKeys(PrincipalName service) {
    if (entries == null) {
      return null;
    }

    if (service == null) {
      throw new IllegalArgumentException("Null principal name");
    }

    Vector v = new Vector();
    EncryptionKey key = null;
    KeyTabEntry entry = null;
    for (int i = entries.size() - 1; i >= 0; i--) {
      entry = (KeyTabEntry) entries.elementAt(i);
      if (!entry.service.match(service)) {
        continue;
      }
      key = entry.getKey();
      if (key != null) {
        v.add(key);
      }
    }

    if (v.size() != 0) {
      return (EncryptionKey[])v.toArray(new EncryptionKey[0]);
    }

    return null;
  }

  /**
   * Read a particular service key from keytab.
   * @param service
   * @return key
   */
  public EncryptionKey readServiceKey(PrincipalName service) {
      KeyTabEntry entry = getEntry(service);
    if (entry != null) {
      return entry.getKey();
    } else {
      return null;
    }
  }

  /**
   * Check whether a key is in the keytab.
   */
  public boolean findServiceEntry(PrincipalName service) {
    if (service == null) {
      throw new IllegalArgumentException("Null service name");
    }
    if (entries != null) {
      for (int i = 0; i < entries.size(); i++) {
        KeyTabEntry entry = (KeyTabEntry) entries.elementAt(i);
        if (entry.service.match(service)) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Add key entry into keytab.
   * A DES key is derived from the password; an existing entry
   * for the service is replaced and its key version incremented.
   *
   * @param service
   * @param psswd
   */
  public void addEntry(PrincipalName service, String psswd)
    throws KrbCryptoException {
    int keyType = 1;
    byte[] keyValue =
        Des.string_to_key_bytes(psswd + service.getSalt());
    int result = retrieveEntry(service);
    int kvno = 1;
    if (result != -1) {
      // Get old kvno number
      KeyTabEntry oldEntry = (KeyTabEntry) entries.elementAt(result);
      kvno = oldEntry.keyVersion;
      entries.removeElementAt(result);
      kvno++;
    }
    else {
      kvno = 1;
    }
    KeyTabEntry newEntry = new KeyTabEntry(service,
                                           service.getRealm(),
                                           new KerberosTime(System.currentTimeMillis()),
                                           kvno,
                                           keyType,
                                           keyValue);

    entries.addElement(newEntry);
  }

  /**
   * Retrive an entry from keytab.
   * @param service PrincipalName
   * @returns index of the first matching entry, or -1 if none
   */
  int retrieveEntry(PrincipalName service) {
    if (service == null) {
      throw new IllegalArgumentException("Null service name");
    }

    int found = -1;

    if (entries != null) {
      for (int i = 0; i < entries.size(); i++) {
        if (service.match(((KeyTabEntry) entries.elementAt(i)).
                          getService())) {
          return i;
        }
      }
    }
    return found;
  }

  /**
   * Get all entries from keytab.
   */
  public KeyTabEntry[] getEntries() {
    if (entries != null) {
      KeyTabEntry[] kentries = new KeyTabEntry[entries.size()];
      for (int i = 0; i < kentries.length; i++) {
        kentries[i] = (KeyTabEntry) entries.elementAt(i);
      }
      return kentries;
    }
    return null;
  }

  /**
   * Save to output keytab stream.
   * @throws java.io.IOException
   */
  public synchronized void save() throws IOException {
    if (kos == null) {
      throw new IOException("No output keytab stream to save to");
    }

    kos.writeVersion();

    for (int i = 0; i < entries.size(); i++) {
      kos.writeEntry((KeyTabEntry) entries.elementAt(i));
    }
  }

  /**
   * Delete an entry from the keytab.
   * @param service
   */
  public void deleteEntry(PrincipalName service) {
    int result = retrieveEntry(service);
    if (result != -1) {
      entries.removeElementAt(result);
    }
  }

}
