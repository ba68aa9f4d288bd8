/*
 * Keeps a Kerberos V credential cache file in memory and writes it back to disk. Factory methods
 * resolve a path, either given or a default built from a cache name, home or temp directory and
 * user name. They store it in the shared static CredentialsCache.path and the per-instance
 * cachePath, then either load an existing file or create a new one holding just the client
 * principal. load fills version, header, principal, realm and a Vector of credentials;
 * addCredential, the lookups and getTgt work on that Vector, and save rewrites the whole file from
 * it.
 */
package com.ibm.security.krb5.internal.ccache;

import com.ibm.security.jgss.i18n.I18NException;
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
import java.util.Vector;

/**
 * This class implements the Kerberos V credential cache, which is stored
 * as a file on the disk.
 */
public class FileCredentialsCache extends CredentialsCache implements CCacheReadable { 

    /**
     * File format version read from or written to the cache; after a successful load it is one of
     * 0x0501 to 0x0504, and save writes with it.
     */
    public int version;

    /**
     * Holds a value only for version 0x0504 files and is null for every other accepted version.
     */
    public CCacheHeader header; 
    /**
     * Cache owner; when it is set before load, the principal stored in the file must match it.
     */
    public PrincipalName principal;
	public Realm realm;
	
    /**
     * Credentials in file order, with replacements from addCredential appended at the end; destroy
     * sets it to null.
     */
    private Vector credentials;
    private String cachePath; // the file this cache was opened or created from

    /**
     * Message texts for debug output and errors, read through string(int) by index and filled once
     * by the static block.
     */
    private static final String[] STRINGS;

    static {
        // Encoded message texts, XOR-decoded once when the class is loaded
        String[] encoded = {
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", ""
        };
        STRINGS = new String[encoded.length];
        for (int n = 0; n < encoded.length; n++) {
            char[] chars = encoded[n].toCharArray();
            for (int k = 0; k < chars.length; k++) {
                int mask;
                // The mask cycles through five values by character position, so positions 0 and 5
                // use the same mask.
                switch (k % 5) {
                    case 0:
                        mask = 103;
                        break;
                    case 1:
                        mask = 13;
                        break;
                    case 2:
                        mask = 60;
                        break;
                    case 3:
                        mask = 61;
                        break;
                    default:
                        mask = 112;
                        break;
                }
                chars[k] = (char) (chars[k] ^ mask);
            }
            // Interning makes identical texts share one String instance.
            STRINGS[n] = new String(chars).intern();
        }
    }

    private static String string(int index) {
        return STRINGS[index];
    }

	/**
	 * Instances come only from the static factories, which set the path and fill the fields.
	 */
	private FileCredentialsCache() {
	}

    /**
     * Get the <code>CredentialsCache</code>.
     *
     * @param client The client's <code>PrincipalName</code>, may be
     *               <code>null</code>.
     * @param path The path of credentials cache. If null, a default path
     *             will be used.
     */
    public static FileCredentialsCache getCache(PrincipalName client, String path) {
        // Returns null when the resolved path is null or names no existing file, and also when
        // loading throws; such exceptions are printed to standard output, not passed on.
        try {
            FileCredentialsCache cache = new FileCredentialsCache();
            if (path == null) {
                CredentialsCache.path = getDefaultPath();
                if (Krb5Debug.on(3))
                    new Krb5Debug(string(33) + 
                      Thread.currentThread().getName() + 
                      string(32)).out(3, 
                      string(34) + CredentialsCache.path);
            } else {
                // A given path is canonicalized and becomes null if neither the file nor its
                // parent directory exists.
                CredentialsCache.path = canonicalizePath(path);
            }
            if (CredentialsCache.path == null || !cache.fileExists(CredentialsCache.path)) return null;
            // The static path is shared by every cache, so each instance keeps its own copy for
            // save and destroy.
            cache.cachePath = CredentialsCache.path;
            // A preset client makes load reject a file owned by a different principal.
            if (client != null) {
                cache.principal = client;
                cache.realm = client.getRealm();
            }
            cache.load(CredentialsCache.path);
            return cache;
        } catch (IOException e) {
            System.out.println(e);
        } catch (KrbException e) {
            System.out.println(e);
        }
        return null;
    }

    /**
     * Get the default cache.
     */
    public static FileCredentialsCache getDefaultCache() {
        return getCache(null, null);
    }

    /**
     * Creates a new cache file for the client at the given path.
     */
    static FileCredentialsCache fromFile(PrincipalName client, String path) {
        // Any existing file at the path is overwritten, since create opens it with
        // FileOutputStream; a bad path or any failure gives null.
        try {
            FileCredentialsCache cache = new FileCredentialsCache();
            CredentialsCache.path = canonicalizePath(path);
            if (CredentialsCache.path == null) return null;
            cache.cachePath = CredentialsCache.path;
            cache.create(client, CredentialsCache.path);
            return cache;
        } catch (IOException e) {
            return null;
        } catch (KrbException e) {
            return null;
        }
    }

    /**
     * Creates a new cache file for the client at the default path.
     */
    static FileCredentialsCache fromDefault(PrincipalName client) {
        try {
            FileCredentialsCache cache = new FileCredentialsCache();
            // Unlike fromFile, this does not check the default path for null before creating the
            // file.
            CredentialsCache.path = getDefaultPath();
            cache.cachePath = CredentialsCache.path;
            cache.create(client, CredentialsCache.path);
            return cache;
        } catch (IOException e) { } 
          catch (KrbException e) { }
        return null;
    }

    boolean fileExists(String path) {
        File file = new File(path);
        if (file.exists()) return true;
            else return false; 
    }

    /*
     * Writes a new cache file holding only the client principal, using the
     * configured file format version, and loads it again.
     */
    synchronized void create(PrincipalName client, String path) 
      throws IOException, KrbException { 
        principal = client;
        realm = client.getRealm();

        // -1 stands for no usable configured version and selects the default below.
        int cfg_version = -1;
        try {
            String s = Config.getInstance().getDefault(string(23), 
              string(27));
            if (s != null) {
                cfg_version = Integer.parseInt(s);
                // Only versions 1 through 4 are accepted; a configured 7, for example, is logged
                // and replaced by the default.
                if (cfg_version < 1 || cfg_version > 4) {
                    if (Krb5Debug.on(3))
                        new Krb5Debug(string(26) +
                          Thread.currentThread().getName() + 
                          string(20)).out(3, 
                          string(25) + cfg_version);
                    cfg_version = -1;
                }
            }
        } catch (Exception e) {
            // A non-numeric setting or a configuration failure also falls back to the default.
            cfg_version = -1;
        }

        if (cfg_version == -1) {
            if (Krb5Debug.on(3)) 
                new Krb5Debug(string(30) +
                  Thread.currentThread().getName() + 
                  string(24)).out(3, 
                  string(28));
            // With no usable setting the file is written in format version 3.
            version = 0x0503;
        } else {
            if (Krb5Debug.on(3))
                new Krb5Debug(string(22) +
                  Thread.currentThread().getName() + 
                  string(29)).out(3, 
                  string(21) + cfg_version);
            // A configured 4 gives 0x0504, the only version for which load reads a header.
            version = 0x0500 + cfg_version;
        }

        // The new file holds only the header and principal, so the load that follows yields an
        // empty credential list.
        CCacheOutputStream fos = new CCacheOutputStream(
          new FileOutputStream(path), version);
        fos.writeHeader(principal);
        fos.close();

        // Reloading sets version, header, realm and the credentials Vector from what was just
        // written.
        load(path);
    }

    /*
     * Load the contents of the credential cache into memory.
     */
    synchronized void load(String path) throws IOException, KrbException {
        CCacheInputStream fis = new CCacheInputStream(
                                new FileInputStream(path));
        // The version comes first because it decides whether a header follows in the stream.
        version = fis.readVersion(); 
        if (Krb5Debug.on(3))
            new Krb5Debug(string(11) +
              Thread.currentThread().getName() + 
              string(7)).out(3, 
              string(6) + Integer.toHexString(version));  
        try {
            // Versions 0x0501 to 0x0504 pass; any other value raises an IOException carrying the
            // version in hex.
            switch (version) {
                case 0x0503:
                case 0x0501:
                case 0x0504: 
                case 0x0502:
                    break;
                default:
                    I18NException.throwIOException(string(8), 
                      new String[] {
                      string(9) + 
                      Integer.toHexString(version) 
                      });
            }
            // only format version 4 files carry a header
            if (version == 0x0504)
                header = fis.readHeader();
            else
                header = null;

            PrincipalName p = fis.readPrincipal();
            // With no preset principal the file's owner is adopted; otherwise a mismatch raises an
            // IOException.
            if (principal == null) {
                principal = p;
            } else {
                if (!principal.match(p))
                    I18NException.throwIOException(string(10));
            }
            realm = principal.getRealm();
            // A fresh Vector replaces any earlier list, so loading twice does not duplicate
            // credentials.
            credentials = new Vector();
            // Credentials are read one after another until the stream reports no bytes left.
            while (fis.available() > 0) {
                credentials.addElement(fis.readCredential());
            }
            fis.close();
        } catch (IOException e) {
            throw e;
        }
    }

    /**
     * Adds a Credential to the cache. If a Credential for the same server
     * exists, only the newer one is kept.
     */
    @Override
    public void addCredential(CCacheCredential credential) { 
        CCacheCredential old = null;
        boolean found_older = false;
        // An empty list takes the credential without any comparison.
        if (credentials.isEmpty()) {
            credentials.addElement(credential);
        } else {
            // Two credentials match when their server name components and server realms agree
            // ignoring case. A matching old entry whose time is earlier or equal is removed and
            // the new one appended at the end; if the old entry is newer, the argument is not
            // added. Example: old time 100 and new 200 replaces it, while new 50 keeps the old
            // one.
            for (int i = 0; i < credentials.size(); i++) {
                old = (CCacheCredential) credentials.elementAt(i);
            	if (sameNames(credential.server.getNameStrings(), 
 					    old.server.getNameStrings()) &&
                   credential.server.getRealmString().equalsIgnoreCase(
                     old.server.getRealmString())) {
                    found_older = true;
                    if (credential.time.getTime() >= old.time.getTime()) {
                        if (Krb5Debug.on(3)) 
							new Krb5Debug(string(0) + 
                              Thread.currentThread().getName() +
                              string(3)).out(3, 
                              string(5));
                        credentials.removeElementAt(i);
                        credentials.addElement(credential);
                    }
                }
            }

            // No credential for the same server was present, so the new one is simply appended.
            if (!found_older) {
                if (Krb5Debug.on(3))
                    new Krb5Debug(string(2) + 
                      Thread.currentThread().getName() + 
                      string(4)).out(3, 
                      string(1));
                credentials.addElement(credential);
            }
        }
    }
	
	@Override
	public PrincipalName getPrincipal() {
		return principal;
	}

    /**
     * Truncates and rewrites cachePath with the stored version, principal and every credential in
     * list order; with no credentials only the header and principal are written. Changes made by
     * addCredential reach the disk only through this call.
     */
    @Override
    public synchronized void save() throws IOException, Asn1Exception {
        CCacheOutputStream fos = 
				new CCacheOutputStream(
						new FileOutputStream(cachePath), 
						version);
        fos.writeHeader(principal);


        CCacheCredential[] creds = null;
        if ((creds = getCredentials()) != null) {
            try {
                for (int i = 0; i < creds.length; i++) {
                    fos.writeCredential(creds[i]);
                } 
            } catch (IOException e) {
                throw e;
            }
        }
        fos.close();
    }
	
    /*
     * Compares two arrays of name components, ignoring case.
     */
    boolean sameNames(String[] oneNames, String[] twoNames) {
    	// Arrays of different length never match, for example two components against three.
    	if(oneNames.length != twoNames.length)
    		return false;
    	for (int i = 0; i < oneNames.length; i++)
        	if (!oneNames[i].equalsIgnoreCase(
        			twoNames[i]))
            		return false;
    	return true;
    }
    
    @Override
    public CCacheCredential[] getCredentials() {
        // Returns null rather than an empty array when there are no credentials, and every caller
        // here checks for that.
        if (credentials.isEmpty()) return null;
        // The returned array is a separate copy of the references, so later changes to the Vector
        // do not alter it.
        CCacheCredential[] creds = new CCacheCredential[credentials.size()];
        for (int i = 0; i < credentials.size(); i++) {
            creds[i] =  (CCacheCredential)credentials.elementAt(i);
        }
        return creds;
    }

    /**
     * This method finds the <code>CCacheCredential</code> base on the
     * <code>LoginOptions</code> ,<code>PrincipalName</code> and  
     * <code>Realm</code>.
     *
     * @param options The <code>LoginOptions</code> of the request to
     *                negotiate for a <code>CCacheCredential</code>.
     * @param server The server principal.
     * @param realm The server realm.
     * @return <code>CCacheCredential</code> The Credential.
     */
    @Override
    public CCacheCredential findCredentialWithOptions(LoginOptions options, 
	   PrincipalName server, Realm realm) {
	   // Null options fall back to matching on server and realm only.
	   if (options == null) return findCredential(server, realm);
    	CCacheCredential[] creds = getCredentials();
        if (creds == null) return null;
        for (int i = 0; i < creds.length; i++) {
            // The server is compared with PrincipalName.match and the realm by exact string; the
            // first match in list order is returned.
            if (server.match(creds[i].server) && 
               realm.toString().equals(creds[i].serverRealm.toString()) && 
               ((creds[i]).flags.match(options)) ) {
				return(creds[i]);
            }
        }
        return null;
    }
	
    /**
     * This method finds the <code>CCacheCredential</code> base on the
     * <code>PrincipalName</code> and <code>Realm</code>.
     *
     * @param server The server principal.
     * @param realm The server realm.
     * @return <code>CCacheCredential</code> The Credential.
     */
    @Override
    public CCacheCredential findCredential(PrincipalName server, Realm realm) {
        CCacheCredential[] creds = getCredentials();
        if (creds == null) return null;
        for (int i = 0; i < creds.length; i++) 
            if (server.match(creds[i].server) && 
              realm.toString().equals(creds[i].serverRealm.toString()))
                return creds[i];
        return null;
    }

   /**
     * Get the TGT.
     *
     * @return <code>CCacheCredential</code> The Credential.
     */
   @Override
   public CCacheCredential getTgt() {
        CCacheCredential[] creds = getCredentials();
        if (creds == null) return null;
        // Scans from the end, so the most recently appended qualifying ticket, such as one
        // replaced through addCredential, wins. A ticket qualifies when its server name starts
        // with a fixed prefix and its second name component equals its server realm.
        for (int i = creds.length - 1; i >= 0; i--)
            if (creds[i].server.toString().startsWith(string(31)) && 
                creds[i].server.getNameStrings()[1].equals(creds[i].serverRealm.toString()))
                return creds[i] ;
        return null;
    }

    /**
     * Clears the cache and, for a matching cache type, deletes the cache file.
     */
    @Override
    public void destroy() { 
		// In-memory state is cleared before the type check, so the object is emptied even when the
		// file is kept.
		credentials = null;
		principal = null;
		realm = null;
		String type = (String) AccessController.doPrivileged(
		            new CacheTypeAction(this));
		// The file is deleted only when CacheTypeAction yields a type that starts with a fixed
		// prefix and the file exists.
		if (type != null && type.startsWith(string(16))) {
            File credFile = new File(cachePath);
            if (credFile.exists()) {
                credFile.delete();
                if (Krb5Debug.on(3)) 
                    new Krb5Debug(string(18) +
                      Thread.currentThread().getName() + 
                      string(19)).out(3, 
                      string(17) + cachePath);
            }
		}
    }

    /*
     * Returns the default cache path.
     */
    public static String getDefaultPath() {
        final String NEW_PATH_SEPARATOR = ""; 
        String filename = string(14); 
        String path = null;
        // A configured cache name, when present, is canonicalized and used if the file or its
        // parent directory exists.
        path = (String)AccessController.doPrivileged(
            new CacheNameAction());
        if ((path != null))
            path = canonicalizePath(path);

        // Otherwise the path is built in the home directory, or the temp directory when home is
        // unavailable, from a fixed file name followed by the user name when it is known.
        if (path == null) {
            final String USER_NAME = (String)AccessController.doPrivileged(
                new UserNameAction());
            String dir = (String)AccessController.doPrivileged(
                new HomeDirAction());
            if (dir == null) {
                dir = (String)AccessController.doPrivileged(
                    new TempDirAction());
            }
            if (USER_NAME != null) 
                path = dir + File.separator + filename + 
                  NEW_PATH_SEPARATOR + USER_NAME;
            else 
                path = dir + File.separator + filename;
        }
        if (Krb5Debug.on(3)) 
            new Krb5Debug(string(15) +
              Thread.currentThread().getName() + 
              string(12)).out(3, 
              string(13) + path);
        return path;
    }

    /**
     * Returns the canonical form of path when the file exists or its parent is a directory, so a
     * new cache can be created there; returns null for null input, a missing parent or an
     * IOException during canonicalization.
     */
    static String canonicalizePath(String path) {
        File fd = null;
        try {
            if (path == null) return null;
            path = new File(path).getCanonicalPath();
            fd = new File(path);
            if (fd.exists()) {
                return path;
            } else {
                // A path whose file is absent is still usable if its parent directory exists.
                fd = new File((new File(path)).getParent());
                if (fd.isDirectory()) {
                    return path; 
                } else { 
                    return null;
                }
            }
        } catch (IOException e) {
            return null;
        }
    }

}
