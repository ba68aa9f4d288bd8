/*
 * Loads a keytab file into an in-memory list of entries, lets callers look up, add, replace and
 * delete entries, and writes the whole list back through save(). Loading reads the version, then
 * reads length-prefixed entries until the stream reports nothing available, dropping holes.
 * create() writes a file with no entries straight away. The static name holds the path of the last
 * KeyTab constructed and is shared by all instances; tabName falls back to the JDK's configured
 * default until one exists. Lookups scan from the end of the list, so later entries count as
 * newer.
 */
package com.ibm.security.krb5.internal.ktab;

import com.ibm.security.krb5.EncryptionKey;
import com.ibm.security.krb5.KrbException;
import com.ibm.security.krb5.PrincipalName;
import com.ibm.security.krb5.internal.KerberosTime;
import com.ibm.security.krb5.internal.RealmException;
import com.ibm.security.krb5.internal.crypto.Des;
import com.ibm.security.krb5.internal.crypto.KrbCryptoException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/* A keytab file: its entries are read when it is opened and written back by save(). The default file
   is the one the JDK's Kerberos configuration names. */
public class KeyTab implements KeyTabConstants
{
    /**
     * Static and set by every constructor, so it names the most recently constructed KeyTab,
     * whichever instance or thread made it; tabName reads it.
     */
    private static String name;
    private final String fileName;
    /**
     * In file order after a load and in add order afterwards; lookups walk it backwards, so the
     * last matching entry is taken as the newest.
     */
    private final List<KeyTabEntry> entries = new ArrayList<KeyTabEntry>();

    private KeyTab(String fileName)
    {
        this.fileName = fileName;
        name = fileName;
    }

    private static String defaultName()
    {
        return normalize(sun.security.krb5.internal.ktab.KeyTab.getInstance().tabName());
    }

    /* A keytab name as a file path: without its FILE:, ANY:FILE: or SRVTAB: prefix. */
    public static String normalize(String name)
    {
        if (name == null)
            return null;
        // Prefix checks ignore case, so "file:/etc/krb5.keytab" becomes "/etc/krb5.keytab". At
        // most one prefix is stripped, and a name without a known prefix comes back unchanged.
        if (name.length() >= 5 && name.substring(0, 5).equalsIgnoreCase("FILE:"))
            name = name.substring(5);
        else if (name.length() >= 9 && name.substring(0, 9).equalsIgnoreCase("ANY:FILE:"))
            name = name.substring(9);
        else if (name.length() >= 7 && name.substring(0, 7).equalsIgnoreCase("SRVTAB:"))
            name = name.substring(7);
        return name;
    }

    public static String tabName()
    {
        return name != null ? name : defaultName();
    }

    public static KeyTab getInstance() throws IOException
    {
        return getInstance(new File(defaultName()));
    }

    /**
     * A read or parse failure becomes null, the same result as a missing file, so callers cannot
     * tell the two apart.
     */
    public static KeyTab getInstance(File file)
    {
        try {
            return loadKeyTabFile(file);
        } catch (IOException e) {
            return null;
        }
    }

    /* The keytab of the file, or null where there is no such file. */
    public static KeyTab loadKeyTabFile(File file) throws IOException
    {
        // A missing file gives null rather than an empty KeyTab; use create to start a new file.
        if (!file.exists())
            return null;
        // Constructed before reading, so the static name changes even if reading then fails.
        KeyTab tab = new KeyTab(file.getPath());
        try (KeyTabInputStream in = new KeyTabInputStream(new FileInputStream(file))) {
            int version = in.readVersion();
            // Each entry is a 4-byte signed length followed by that many bytes; readEntry returns
            // null for a hole (negative length), and the hole is dropped.
            while (in.available() > 0) {
                KeyTabEntry entry = in.readEntry(in.readEntryLength(), version);
                if (entry != null)
                    tab.entries.add(entry);
            }
        } catch (KrbException e) {
            // Kerberos errors raised while decoding an entry are wrapped, so this method only
            // declares IOException.
            throw new IOException(e);
        }
        return tab;
    }

    public static KeyTab create() throws IOException, RealmException
    {
        return create(defaultName());
    }

    public static KeyTab create(String fileName) throws IOException, RealmException
    {
        KeyTab tab = new KeyTab(fileName);
        // Saving at once writes just the version header, so an existing file at that path is
        // truncated to an empty keytab.
        tab.save();
        return tab;
    }

    public KeyTabEntry[] getEntries()
    {
        // A new array on each call; changing it does not change the list, though the entry objects
        // are shared.
        return entries.toArray(new KeyTabEntry[entries.size()]);
    }

    /* The newest entry of the service; with no service, the only entry there is. */
    public KeyTabEntry getEntry(PrincipalName service)
    {
        // With no service, a keytab of exactly one entry returns it; zero or several entries give
        // null.
        if (service == null)
            return entries.size() == 1 ? entries.get(0) : null;
        // Walks from the end, so the last-added or last-in-file match is returned.
        for (int i = entries.size() - 1; i >= 0; i--)
            if (entries.get(i).service.match(service))
                return entries.get(i);
        return null;
    }

    public EncryptionKey[] getAllKeys(PrincipalName service)
    {
        List<EncryptionKey> keys = new ArrayList<EncryptionKey>();
        for (int i = entries.size() - 1; i >= 0; i--)
            if (entries.get(i).service.match(service))
                keys.add(entries.get(i).getKey());
        // Null rather than an empty array when nothing matches; the keys come newest first.
        return keys.isEmpty() ? null : keys.toArray(new EncryptionKey[keys.size()]);
    }

    public void addEntry(KeyTabEntry entry)
    {
        entries.add(entry);
    }

    /* Adds a DES key made from the password, one key version above the service's last one, which it replaces. */
    public void addEntry(PrincipalName service, String password) throws KrbCryptoException
    {
        // The principal's getSalt string is appended to the password before deriving the DES key;
        // the new entry is written with key type 1.
        byte[] key = Des.string_to_key_bytes(password + service.getSalt());
        int kvno = 1;
        KeyTabEntry old = getEntry(service);
        if (old != null) {
            // If the newest existing entry has version 4, the new one gets 5 and that old entry is
            // removed; with no existing entry the version is 1. Older entries for the same service
            // stay.
            kvno = old.keyVersion + 1;
            entries.remove(old);
        }
        entries.add(new KeyTabEntry(service, service.getRealm(), new KerberosTime(), kvno, 1, key));
    }

    public void deleteEntry(PrincipalName service)
    {
        // Removes only the newest matching entry; older entries for the service remain until
        // further calls remove them.
        KeyTabEntry entry = getEntry(service);
        if (entry != null)
            entries.remove(entry);
    }

    /**
     * Synchronized on this instance, so two saves of the same KeyTab do not interleave their
     * writes.
     */
    public synchronized void save() throws IOException
    {
        // Writes version 0x0502 whatever version the file was read as, and replaces the whole file
        // with the current list.
        try (KeyTabOutputStream out = new KeyTabOutputStream(new FileOutputStream(fileName), KRB5_KT_VNO)) {
            out.writeVersion();
            for (KeyTabEntry entry : entries)
                out.writeEntry(entry);
        }
    }
}
