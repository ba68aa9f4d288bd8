/*
 * Keeps Kerberos credentials in a file-backed cache. Static factories resolve a file name, either
 * given or a default built from privileged lookups, and then either read an existing file or
 * create one with a header and read it back. File access goes through CCacheInputStream and
 * CCacheOutputStream using the shared cacheFileName and fileVersion, while credentials sit in an
 * in-memory list searched by server name and realm. addCredential changes only memory, so load
 * must run afterwards to write the whole set back to the file. reset clears the in-memory state
 * and, depending on a privileged property lookup, deletes the file.
 */
package com.ibm.security.krb5.internal.ccache;

import com.ibm.security.krb5.Asn1Exception;
import com.ibm.security.krb5.Krb5Debug;
import com.ibm.security.krb5.KrbException;
import com.ibm.security.krb5.PrincipalName;
import com.ibm.security.krb5.Realm;
import com.ibm.security.krb5.internal.Config;
import com.ibm.security.krb5.internal.LoginOptions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.AccessController;

public class FileCredentialsCache
    extends CredentialsCache implements CCacheReader {

    // Debug texts and configuration keys, kept XOR-encoded and decoded once at class load.
    private static final String[] STRINGS;

    static {
        String[] encoded = {
            "", "", "", "", "",
            "", "", "", "", "",
            "", "", "", "", "",
            "", "", "", "", "",
            "", "", "", "", "",
            "", "", "", ""
        };
        // The decoded table has the same length as the encoded one, index for index, so every
        // later STRINGS[n] refers to the n-th entry above.
        STRINGS = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            STRINGS[i] = decode(encoded[i]);
        }
    }

    /**
     * Each character is XORed with a key picked by its position modulo 5 from the cycle 8, 100, 3,
     * 62, 109. For example, position 7 gives 7 % 5 = 2 and key 3. The result is interned, so equal
     * decoded texts share one instance.
     */
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 8;
                    break;
                case 1:
                    key = 100;
                    break;
                case 2:
                    key = 3;
                    break;
                case 3:
                    key = 62;
                    break;
                default:
                    key = 109;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * Returns the canonical path only if that path exists or its parent is an existing directory.
     * For example, "/home/u/./cc" becomes "/home/u/cc" when /home/u is a directory. A null input,
     * an IOException or a missing parent directory all yield null, which callers treat as "no
     * usable name".
     */
    static String canonicalize(String inputName) {
        String outputName = null;
        if (inputName != null) {
            try {
                outputName = new File(inputName).getCanonicalPath();
                if (new File(outputName).exists() ||
                    new File(new File(outputName).getParent()).isDirectory()) {
                    return outputName;
                } else {
                    // Directory does not exist.
                    outputName = null;
                }
            } catch (IOException e1) {
                // Keep outputName as null.
            }
        }
        return outputName;
    }

    /**
     * The constructor is private, so instances come only from the factory methods, which set
     * cacheFileName before any read or write.
     */
    private FileCredentialsCache() {}

    /**
     * An explicit name is canonicalized, and a null name falls back to the default name. Null is
     * returned when no name resolves, when the file is absent, or when reading fails with an
     * IOException or KrbException. A non-null principal and its realm are set before the file is
     * parsed by readFrom.
     */
    public static FileCredentialsCache open(PrincipalName principal, String cname) {
         FileCredentialsCache fcache = null;
         try {
            fcache = new FileCredentialsCache();
            if (cname != null) {
                fcache.cacheFileName = canonicalize(cname);
            } else {
                fcache.cacheFileName = getDefaultCacheName2();
                if (Krb5Debug.on(3)) {
                    Krb5Debug dbg = new Krb5Debug(STRINGS[23] + Thread.currentThread().getName() + STRINGS[24]);
                    dbg.out(3, STRINGS[22] + fcache.cacheFileName);
                }
            }

            // Opening never creates a file; a missing file returns null rather than an empty
            // cache.
            if (fcache.cacheFileName == null || !new File(fcache.cacheFileName).exists()) {
                return null;
            }

            if (principal != null) {
                fcache.clientPrincipal = principal;
                fcache.realm = principal.getRealm();
            }
            CCacheInputStream cis = new CCacheInputStream(new FileInputStream(fcache.cacheFileName));
            fcache.readFrom(cis);
            cis.close();
         } catch (IOException e) {
             System.out.println(e);
             return null;
         } catch (KrbException e) {
             System.out.println(e);
             return null;
         }
         return fcache;
    }

    public static FileCredentialsCache openDefault() {
        return open(null, null);
    }

    /**
      Create a new cache file for the principal under the given file name.
     */
    static FileCredentialsCache openFile(PrincipalName principal, String cname) {
        FileCredentialsCache fcache = null;
        try {
            fcache = new FileCredentialsCache();
            // Unlike open, a canonicalized name is enough here even if the file does not exist
            // yet, because createCache writes it.
            fcache.cacheFileName = canonicalize(cname);
            if (fcache.cacheFileName == null) {
                return null;
            }
            fcache.createCache(principal, fcache.cacheFileName);
        } catch (IOException e) {
            return null;
        } catch (KrbException e) {
            return null;
        }
        return fcache;
    }

    static FileCredentialsCache openDefaultFor(PrincipalName principal) {
        FileCredentialsCache fcache = null;
        try {
            fcache = new FileCredentialsCache();
            fcache.cacheFileName = getDefaultCacheName2();
            // The default name is used without canonicalizing it again, and createCache overwrites
            // whatever file is there.
            fcache.createCache(principal, fcache.cacheFileName);
        } catch (IOException e) {
              return null;
        } catch (KrbException e) {
            return null;
        }
        return fcache;
    }

    boolean fileExists(String filename) {
        if (new File(filename).exists())
            return true;
        else
            return false;
    }

    /**
     * The principal must not be null, because its realm is read first. The format version comes
     * from configuration and must parse to 1 through 4. Anything else, including a parse failure
     * caught by the broad catch, resets it to -1 and so selects the default.
     */
    synchronized void createCache(PrincipalName principal, String filename)
            throws IOException, KrbException {
        this.clientPrincipal = principal;
        this.realm = principal.getRealm();

        int ver =-1;
        String tmp = null;
        try {
            tmp = Config.getInstance().getDefault(STRINGS[10], STRINGS[2]);
            if (tmp != null) {
                ver = Integer.parseInt(tmp);
                if (ver < 1 || ver > 4) {
                    if (Krb5Debug.on(3)) {
                        Krb5Debug dbg = new Krb5Debug(STRINGS[7] + Thread.currentThread().getName() + STRINGS[3]);
                        dbg.out(3, STRINGS[0] + ver);
                    }
                    ver = -1;
                }
            }
        } catch (Exception e) {
            ver = -1;
        }

        if (ver == -1) {
            if (Krb5Debug.on(3)) {
                Krb5Debug dbg = new Krb5Debug(STRINGS[8] + Thread.currentThread().getName() + STRINGS[4]);
                dbg.out(3, STRINGS[9]);
            }
            fileVersion = 1283; /* default format version 0x0503 */
        } else {
            if (Krb5Debug.on(3)) {
                Krb5Debug dbg = new Krb5Debug(STRINGS[1] + Thread.currentThread().getName() + STRINGS[6]);
                dbg.out(3, STRINGS[5] + ver);
            }
            // Maps configured versions onto the 0x05xx range, for example ver 4 gives 1280 + 4 =
            // 1284 (0x0504).
            fileVersion = ver + 1280;
        }
        CCacheOutputStream cos = new CCacheOutputStream(
                                 new FileOutputStream(filename), fileVersion);
        cos.writeHeader(clientPrincipal);
        cos.close();

        // Reading the file just written loads the in-memory state through the same readFrom path
        // used by open, so both factories leave the object in the same shape.
        CCacheInputStream cis = new CCacheInputStream(
                                new FileInputStream(filename));
        this.readFrom(cis);
        cis.close();
    }

    /**
     * Compares component by component, ignoring case. Arrays of different length never match, and
     * two empty arrays are equal.
     */
    boolean namesEqual(String []a, String []b) {
        if (a.length != b.length)
            return false;
        for (int i = 0; i < a.length; i++)
            if (!a[i].equalsIgnoreCase(b[i]))
                return false;
        return true;
    }

    /**
     * A credential whose server name components and realm match an existing entry, ignoring case,
     * replaces that entry only when its end time is the same or later. The replacement is appended
     * at the end of the list rather than kept in place. A matching credential that expires earlier
     * is dropped. A credential with no match is appended.
     */
    @Override
    public void addCredential(Credential cred) {
        if (credentials.isEmpty())
            credentials.addElement(cred);
        else {
            boolean found = false;
            Credential ccred = null;
            for (int i = 0; i < credentials.size(); i++) {
                ccred = (Credential)credentials.elementAt(i);
                if (namesEqual(cred.serverName.getNameStrings(), ccred.serverName.getNameStrings()))
                {
                    if (cred.serverName.getRealmString().equalsIgnoreCase(ccred.serverName.getRealmString()))
                        {
                        found = true;
                        if (cred.endTime.getTime() >= ccred.endTime.getTime()) {
                            if (Krb5Debug.on(3)) {
                                Krb5Debug dbg = new Krb5Debug(STRINGS[14] + Thread.currentThread().getName() + STRINGS[15]);
                                dbg.out(3, STRINGS[17]);
                            }
                            credentials.removeElementAt(i);
                            credentials.addElement(cred);
                        }
                    }
                }
            }
            if (!found) {
                if (Krb5Debug.on(3)) {
                    Krb5Debug dbg = new Krb5Debug(STRINGS[12] + Thread.currentThread().getName() + STRINGS[16]);
                    dbg.out(3, STRINGS[13]);
                }
                credentials.addElement(cred);
            }
        }
    }

    @Override
    public PrincipalName getPrincipal() {
        return clientPrincipal;
    }

    @Override
    public synchronized void load() throws IOException, Asn1Exception {
        CCacheOutputStream cos = new CCacheOutputStream(
                                 new FileOutputStream(cacheFileName), fileVersion);
        cos.writeHeader(clientPrincipal);
        try {
            Credential[] creds = getCredentials();
            if (creds != null) {
                for (int i = 0; i < creds.length; i++) {
                    cos.writeCredential(creds[i]);
                }
            }
        } catch (IOException e) {
            throw e;
        }
        cos.close();
    }

    @Override
    public Credential[] getCredentials() {
        if (credentials.isEmpty())
            return null;
        Credential[] creds = new Credential[credentials.size()];
        for (int i = 0; i < credentials.size(); i++) {
            creds[i] = (Credential)credentials.elementAt(i);
        }
        return creds;
    }

    @Override
    public Credential findCredentialWithOptions
    (LoginOptions options, PrincipalName target, Realm realm) {
        if (options == null) {
            return findCredential(target, realm);
        }
        Credential creds[] = getCredentials();
        if (creds == null) {
            return null;
        }
        for(int i = 0; i < creds.length; i++) {
            if (target.match(creds[i].serverName)) {
                if (realm.toString().equals(
                                            creds[i].serverRealm.toString())) {
                    if (creds[i].flags.match(options)) {
                        return creds[i];
                    }
                }
            }
        }
        return null;
    }

    @Override
    public Credential findCredential(PrincipalName target, Realm realm) {
        Credential creds[] = getCredentials();
        if (creds == null)
            return null;
        for(int i = 0; i < creds.length; i++) {
            if (target.match(creds[i].serverName)) {
                if (realm.toString().equals(
                                            creds[i].serverRealm.toString()))
                    return creds[i];
            }
        }
        return null;
    }

    @Override
    public Credential getCurrentCredential() {
        Credential creds[] = getCredentials();
        if (creds == null)
            return null;
        // Scans from the end, so among several qualifying entries the most recently added one
        // wins.
        for(int i = creds.length - 1; i >= 0; i--) {
            if (creds[i].serverName.toString().
                startsWith(STRINGS[11])) {
                // The second name component is compared with the credential's own realm, so only
                // entries whose name names their own realm qualify.
                if (creds[i].serverName.getNameStrings()[1].
                    equals(creds[i].serverRealm.toString()))
                    return creds[i];
            }
        }
        return null;
    }

    @Override
    public void reset() {
        // cacheFileName is deliberately left set, because the deletion below still needs it after
        // the other fields are cleared.
        credentials = null;
        clientPrincipal = null;
        realm = null;

            String osname = (String)
                AccessController.doPrivileged(new ResetPropertyAction(this));
            // The file is deleted only when the privileged lookup returns a value with the
            // expected prefix. In every other case reset only clears memory and the file stays on
            // disk.
            if (osname != null && osname.startsWith(STRINGS[19])) {
                File ccFile = new File(cacheFileName);
                if (ccFile.exists()) {
                    ccFile.delete();
                    if (Krb5Debug.on(3)) {
                        Krb5Debug dbg = new Krb5Debug(STRINGS[21] + Thread.currentThread().getName() + STRINGS[18]);
                        dbg.out(3, STRINGS[20] + cacheFileName);
                    }
                }
            }
    }

    /* Determine the default cache file name: a configured name if it can be
       canonicalized, otherwise a name built from a directory and a file name. */
    public static String getDefaultCacheName2() {
        // A configured name is tried first; if canonicalize rejects it, for example because its
        // parent directory is missing, the name is built from a directory and a file name instead.
        String name = null;
        String fileName = STRINGS[26];

        // get the name and canonicalize it if set
        name = (String)
            AccessController.doPrivileged(
                new CacheNameAction());
        if (name != null)
            name = canonicalize(name);

        if (name == null) {
            String endName = (String)
                AccessController.doPrivileged(
                                              new CacheNameSuffixAction());
            String fullPath = null;
            String userID = null;

            // get the directory name
            fullPath = (String)
                AccessController.doPrivileged(
                                              new CacheDirectoryAction());

            // if no directory name is set, use the fallback directory
            if (fullPath == null) {
                // The fallback directory is used only when no directory is configured.
                fullPath = (String)
                    AccessController.doPrivileged(
                                                  new FallbackDirectoryAction());
            }

            // build the file name

            if (endName != null) {
                userID = endName;
                // With a suffix, for example directory "/tmp" and suffix "1000", the result is
                // "/tmp" plus the separator, the fixed file name and then "1000". This built name
                // is not canonicalized.
                name =  fullPath + File.separator
                     + fileName + "" + userID;
            } else
                name = fullPath + File.separator + fileName;
        }

        // The debug object and its message are built only when level 3 is on, so normal calls skip
        // the string concatenation.
        if (Krb5Debug.on(3)) {
            Krb5Debug dbg = new Krb5Debug(STRINGS[25] + Thread.currentThread().getName() + STRINGS[27]);
            dbg.out(3, STRINGS[28] + name);
        }

        return name;
    }
}
