/*
 * Provides a file-backed credentials cache. Static factories pick a path, either from a given name
 * through resolvePath or from getDefaultPath, and store it both in the shared static
 * defaultCachePath and in the instance's cachePath. They then either read an existing file with
 * CacheReader and the inherited load, or write a fresh file holding only the principal and re-read
 * it. Once a cache is open, its credentials live in the inherited Vector: addCredential drops
 * duplicates by server, the lookups scan the array from getCredentials, and save rewrites the
 * whole file. Factories turn IOException and KrbException into a null result.
 */
package com.ibm.security.krb5.internal.ccache;

import com.ibm.security.krb5.Asn1Exception;
import com.ibm.security.krb5.Krb5Debug;
import com.ibm.security.krb5.KrbException;
import com.ibm.security.krb5.PrincipalName;
import com.ibm.security.krb5.internal.LoginOptions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.AccessController;

/**
 * File-based credentials cache.
 * 
 * @see com.ibm.security.krb5.internal.ccache.CredentialsCache
 */
public class FileCredentialsCache extends CredentialsCache implements CredentialsCacheSupplier {

    /**
     * Decoded text, filled by the static initializer, that is used for debug messages, the default
     * file prefix and the prefix tests in getTgt and reset.
     */
    private static final String[] STRINGS;
    /**
     * save and reset use this path rather than the static defaultCachePath, which every later open
     * or create call overwrites.
     */
    private String cachePath;   // the file this cache was opened or created from

    static {
        // strings are kept XOR-encoded and decoded once at class load
        String[] encoded = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
        STRINGS = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            STRINGS[i] = decode(encoded[i]);
        }
    }

    /**
     * XORs each character with a key chosen by its index mod 5, so the keys repeat every five
     * characters; for example, index 7 uses the same key as index 2. Running the output through
     * again gives back the input.
     */
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 89;
                    break;
                case 1:
                    key = 36;
                    break;
                case 2:
                    key = 55;
                    break;
                case 3:
                    key = 56;
                    break;
                default:
                    key = 123;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * Returns a cache only when the path resolves, the file exists and load succeeds. An
     * unresolvable name, a missing file or a read error all give null. A null cacheName selects
     * the default path.
     */
    public static FileCredentialsCache openCache(PrincipalName principal, String cacheName) {
        FileCredentialsCache cache = new FileCredentialsCache();
       
		try {
		    if (cacheName == null) {
		        defaultCachePath = getDefaultPath();
		        if (Krb5Debug.on(3)) {
		            Krb5Debug d = new Krb5Debug(STRINGS[15] + Thread.currentThread().getName() + STRINGS[16]);
		            d.out(3, STRINGS[17] + defaultCachePath);
		        }
		    } else {
		        defaultCachePath = resolvePath(cacheName);
		    }
		        
            if (defaultCachePath != null ) {
                File file = new File( defaultCachePath);
                if (file.exists()) {
					CacheReader reader;
					cache.cachePath = defaultCachePath;
					if (principal != null) {
						// A preset principal makes load check the file's principal against it
						// instead of adopting it, so a mismatch throws IOException and the method
						// returns null.
						cache.principal = principal;
					}

					reader = new CacheReader(new FileInputStream(defaultCachePath));
					cache.load(reader);

					reader.close();
					return cache; 
				} 
            }
		} catch (IOException e) {
			// Failures are printed only when debug level 3 is on; otherwise the caller just sees
			// null.
			if (Krb5Debug.on(3))
				System.out.println(e);
		} catch (KrbException e) {
			if (Krb5Debug.on(3))
				System.out.println(e);
		}

		return null;

	}

	public static FileCredentialsCache openDefaultCache() {
		return openCache(null, null);
	}

    /**
     * Overwrites any file at the resolved path with a cache holding only the principal.
     * defaultCachePath is assigned before the null check, so an unresolvable name also sets the
     * shared default path to null.
     */
    static FileCredentialsCache createCache(PrincipalName principal, String cacheName) {
        FileCredentialsCache cache;
        String path;
        
        try {
            cache = new FileCredentialsCache();
            path = resolvePath(cacheName);
            defaultCachePath = path;
            if (defaultCachePath == null)
                return null;
            cache.cachePath = defaultCachePath;
            cache.writeAndLoad(principal, defaultCachePath);
            return cache;
        } catch (IOException e) {
            // do nothing
        } catch (KrbException e) {
            // do nothing
        }
        return null;
    }

    /**
     * Like createCache, but targets getDefaultPath, so whatever file is at the default location is
     * replaced.
     */
    static FileCredentialsCache newDefaultCache(PrincipalName princ) {
        FileCredentialsCache cache;
       
        try {
            cache = new FileCredentialsCache();
            defaultCachePath = getDefaultPath();
            cache.cachePath = defaultCachePath;
            cache.writeAndLoad(princ, defaultCachePath);
            return cache;
        } catch (IOException e) {
            // do nothing
        } catch (KrbException e) {
            // do nothing
        }
        return null;
    }

	boolean fileExists(String path) {
		File file = new File(path);
		if (file.exists()) {
			return true;
		}
		return false;
	}

    /**
     * Writes only a version 0x0503 header and the principal, then reads the file back through
     * load. As a result version, authData (null for 0503), principal and an empty credential list
     * all match what is on disk. Because principal is set first, load also checks that the file's
     * principal matches it.
     */
    synchronized void writeAndLoad(PrincipalName princ, String path) throws IOException, KrbException {
        // create the file
        principal = princ;
        version = 0x0503; // default version
        CacheWriter writer = new CacheWriter(new FileOutputStream(path), version);
        writer.writePrincipal(principal);
        writer.close();
        // re-read file to be in a consistent state
        CacheReader reader = new CacheReader(new FileInputStream(path));
        load(reader);
        reader.close();
    }

    /**
     * Adds credential to list of credentials.
     * If the server of the credential matches a previous one, only the
     * one with the latest end time is kept.
     * 
     * @see Credential
     */
    @Override
    public void addCredential(Credential cred) {
        // The first credential goes in without any duplicate check.
        if (credentials.isEmpty()) {
            credentials.addElement(cred);
        } else {
            Credential tmp = null;
            boolean added = false;
            // check all entries in cache file
            for (int i = 0; i < credentials.size(); i++) {
                tmp = (Credential) credentials.elementAt(i);
                // check for duplicate entry
                if (namesMatch(cred.server.getNameStrings(), tmp.server.getNameStrings()) && cred.server.getRealmString().equalsIgnoreCase(tmp.server.getRealmString())) {
                    added = true;
                    // keep the one with the latest endTime
                    if (cred.endTime.getTime() >= tmp.endTime.getTime()) {
                        if (Krb5Debug.on(3)) {
                            Krb5Debug d = new Krb5Debug(STRINGS[12] + Thread.currentThread().getName() + STRINGS[13]);
                            d.out(3, STRINGS[9]);
                        }
                        credentials.removeElementAt(i);
                        credentials.addElement(cred);
                    }
                }
            }
            // No stored credential had the same server and realm, so this one is appended.
            if (added == false) {
                if (Krb5Debug.on(3)) {
                    Krb5Debug d = new Krb5Debug(STRINGS[8] + Thread.currentThread().getName() + STRINGS[10]);
                    d.out(3, STRINGS[11]);
                }
                credentials.addElement(cred);
            }
        }
    }

    /* get accessors */
    /**
     * Returns the principal associated with CredentialCache.
     * 
     * @return principal.
     * @see PrincipalName
     */
    @Override
    public PrincipalName getPrincipal() {
        return principal;
    }
   
    /**
     * Saves Credential cache to stable storage.
     * 
     */
    @Override
    public synchronized void save() throws IOException, Asn1Exception {
        // The stream truncates the file, then the principal and every credential are written in
        // Vector order using the current version.
        CacheWriter writer = new CacheWriter(new FileOutputStream(cachePath), version);
        writer.writePrincipal(principal);
        Credential[] creds;
        
        // getCredentials returns null for an empty list, so an empty cache is saved as the
        // principal alone.
        if ((creds = getCredentials()) != null) {
            for (int i = 0; i < creds.length; i++) {
                writer.writeCredential(creds[i]);
            }
        }
        writer.close();
    }

    /**
     * Components must match in count and order, ignoring case. For example, ["Host","A.B"] matches
     * ["host","a.b"], but ["host"] never matches ["host","a.b"].
     */
    boolean namesMatch(String[] names1, String[] names2) {
        if (names1.length != names2.length)
            return false;
        for (int i = 0; i < names1.length; i++)
            if (!(names1[i].equalsIgnoreCase(names2[i])))
                return false;
        return true;
    }

    @Override
    public Credential[] getCredentials() {
        if (credentials.isEmpty())
            return null;
        Credential[] creds = new Credential[credentials.size()];
        for (int i = 0; i < credentials.size(); i++) {
            creds[i] = (Credential) credentials.elementAt(i);
        }
        return creds;
    }

    /**
     * Retrieves the credential for the given service name that matches
     * the given login options.
     * 
     * @return credential for server else null.
     * @see Credential
     */
    @Override
    public Credential getCredentialFor(LoginOptions loginOptions, PrincipalName creds) {
        // Without login options, this falls back to matching the server alone.
        if(loginOptions == null){
            return getCredential(creds);
        }
        Credential[] credentials = getCredentials();
        if(credentials==null){
            return null;
        }
        for (int i = 0; i < credentials.length; i++) {
            // Returns the first credential in insertion order whose server and login options both
            // match.
            if (creds.match(credentials[i].server) && credentials[i].loginOptions.match(loginOptions)) {
                return credentials[i];
            }
        }
        return null;
    }
    
    @Override
    public Credential getCredential(PrincipalName creds) {
        Credential[] credentials = getCredentials();
        if(credentials==null){
            return null;
        }
        for (int i = 0; i < credentials.length; i++) {
            // Login options are ignored here, so the first credential for the server is returned
            // whatever options it was stored with.
            if (creds.match(credentials[i].server)) {
                return credentials[i];
            }
        }       
        return null;
    }
    
    @Override
    public Credential getTgt() {
        Credential[] credentials = getCredentials();
        if(credentials==null){
            return null;
        }
        // loop backwards looking for valid tgt;
        // the server's instance must equal its realm
        for (int i = credentials.length - 1; i >= 0; i--) {
            // The backward scan returns the most recently appended candidate, and addCredential
            // moves replaced credentials to the end. A candidate needs the fixed prefix and a
            // second name component equal to its realm: for example, components [X, R] in realm R
            // pass, but [X, R2] in realm R do not.
            if (credentials[i].server.toString().startsWith(STRINGS[14]) && credentials[i].server.getNameStrings()[1].equals(credentials[i].server.getRealm().toString())) {
                return credentials[i];
            }
        }
        return null;
    }

    @Override
    public void reset() {
        // The in-memory state is always cleared. The file at cachePath is deleted only when the
        // name obtained through CacheNameAction starts with the fixed prefix.
        credentials = null;
        principal = null;
        
        String filename = (String) AccessController.doPrivileged(new CacheNameAction(this));
        if (filename != null && filename.startsWith(STRINGS[6])) {
            File file = new File(cachePath);
            if (file.exists()) {
                file.delete();
                if (Krb5Debug.on(3)) {
                    Krb5Debug d = new Krb5Debug(STRINGS[7] + Thread.currentThread().getName() + STRINGS[4]);
                    d.out(3, STRINGS[5] + cachePath);
                }
            }
        }
    }

    /*
     * Determine the credential cache location.
     */
	public static String getDefaultPath() {
		String path;
		String user;
		String dir;

		// File-name prefix used when the path has to be built from a directory and the user name.
		dir = STRINGS[3];

		/*
		 * Use the configured cache name if it resolves, otherwise build the
		 * path from the user's home (or temp) directory and the user name.
		 */
		String envPath = (String) AccessController.doPrivileged(new CacheEnvAction());

		// Resolve the specified path
		if (envPath != null) {
			// A configured name that does not resolve becomes null here, which triggers the
			// home-directory fallback below.
			envPath = resolvePath(envPath);
		}

		if (envPath == null) {
			user = (String) AccessController.doPrivileged(new UserNameAction());
			path = (String) AccessController.doPrivileged(new UserHomeAction());

			// Use TEMP as a backup directory if the user has not properly defined
			// his home directory path.
			if (path == null) {
				path = (String) AccessController.doPrivileged(new TempDirAction());
			}

			// The result is <home or temp><separator><dir><user>, or <home or
			// temp><separator><dir> when no user name is available.
			if (user != null) {
				path += File.separator + dir + user;
			} else {
				path += File.separator + dir;
			}
		} else {
			path = envPath;
		}

		if (Krb5Debug.on(3)) {
			Krb5Debug d = new Krb5Debug(STRINGS[2] + Thread.currentThread().getName() + STRINGS[0]);
			d.out(3, STRINGS[1] + path);
		}
		return path;
	}

    /**
     * Canonicalizes the path and accepts it when the file exists or its parent is an existing
     * directory, so a cache file that is not yet created can still be named. For example, with
     * /tmp present and /tmp/x absent, the result is the canonical /tmp/x; with /nope absent,
     * /nope/x gives null. An IOException during canonicalization also gives null.
     */
    static String resolvePath(String path) {
        if (path == null)
            return null;
        String resolvedPath = null;
        try {
            File resolvedFile = new File(path);
            // If path does not point to an existing cached/plain file,
            // and its parent directory does not exist as well, then the
            // cache name is invalid.
            resolvedPath = resolvedFile.getCanonicalPath();
            File file = new File(resolvedPath);
            if (!file.exists()) {
                File dir = new File(file.getParent());
                if (!dir.isDirectory()) {
                    resolvedPath = null;
                }
            }
        } catch (IOException e) {
            resolvedPath = null;
        }
        return resolvedPath;
    }
}
