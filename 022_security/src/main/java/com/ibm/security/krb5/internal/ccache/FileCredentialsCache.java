/*
 * Keeps Kerberos credentials in memory and reads and writes them to a cache file. The static
 * factories first resolve a path, either the default one or the one given, and record it in the
 * shared static defaultCacheName. open then loads an existing file, while loadFromFile and
 * loadDefault call create, which writes a new file holding only the principal and reads it back.
 * load must run before addCredentials, getCredentials or the lookups, because it creates the
 * credentials vector they use. save rewrites the whole file at cachePath from that vector.
 */
package com.ibm.security.krb5.internal.ccache;

import com.ibm.security.jgss.i18n.I18NException;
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
import java.util.Vector;

/**
 * This class represents the Kerberos credentials cache. A credential cache 
 * contains one client principal and many service principals with tickets.
 *
 */
public class FileCredentialsCache extends CredentialsCache implements CCacheReader {
    // credential cache file format versions
    private static final int KRB5_FCC_FVNO_1 = 0x0501;
    /**
     * These are the four versions load accepts. create always writes version 3, and only a version
     * 4 file carries the header that load stores in config.
     */
    private static final int KRB5_FCC_FVNO_2 = 0x0502;
    private static final int KRB5_FCC_FVNO_3 = 0x0503;
    private static final int KRB5_FCC_FVNO_4 = 0x0504;

    /**
     * If this is set before load, load checks the file's principal against it and rejects a
     * mismatch. If it is null, load takes the principal from the file.
     */
    public PrincipalName principal;
    /**
     * Holds the header read from version 4 files only; for the other versions it is null.
     */
    public CCacheHeader config;
    public int fileVersion;

    /**
     * Each load replaces this vector. It is null before the first load and after reset, and every
     * method that reads it depends on that earlier load.
     */
    private Vector<Credential> credentials;
    private String cachePath; // the file this cache was opened or created from
    /**
     * Message, debug and path fragments, looked up by index and filled once by the static block
     * below.
     */
    private static final String[] strings;

    static {
        // Each pass of the outer loop converts one string and stores it at the next index, from 0
        // up to 23. The state switch links the passes together, and the last pass assigns the
        // finished array to strings.
        String[] decoded = new String[24];
        String[] out = decoded;
        int index = 0;
        String encoded = "";
        int nextState = -1;
        l1: while (true) {
            int state = nextState;
            char[] chars = encoded.toCharArray();
            int len = chars.length;
            int k = 0;
            int end = len;
            char[] buf = chars;
            int flag;
            if (len <= 1) {
                flag = 0;
            } else {
                flag = 1;
            }
            while (true) {
                if (flag == 0) {
                    char[] buf2 = buf;
                    int pos = k;
                    while (true) {
                        char ch = buf2[pos];
                        int mask;
                        // Each character is XORed with one of five mask values, chosen by its
                        // position modulo 5.
                        switch (k % 5) {
                            case 0:
                                mask = 25;
                                break;
                            case 1:
                                mask = 104;
                                break;
                            case 2:
                                mask = 84;
                                break;
                            case 3:
                                mask = 103;
                                break;
                            default:
                                mask = 34;
                                break;
                        }
                        buf2[pos] = (char) (ch ^ mask);
                        k++;
                        if ((end = end) != 0) {
                            break;
                        }
                        buf2 = buf;
                        pos = end;
                    }
                    flag = 1;
                    continue;
                }
                if ((end = end) <= k) {
                    String str = new String(buf).intern();
                    int pos = end;
                    switch (state) {
                        case 0:
                            out[index] = str;
                            out = decoded;
                            index = 2;
                            encoded = "";
                            nextState = 1;
                            continue l1;
                        case 1:
                            out[index] = str;
                            out = decoded;
                            index = 3;
                            encoded = "";
                            nextState = 2;
                            continue l1;
                        case 2:
                            out[index] = str;
                            out = decoded;
                            index = 4;
                            encoded = "";
                            nextState = 3;
                            continue l1;
                        case 3:
                            out[index] = str;
                            out = decoded;
                            index = 5;
                            encoded = "";
                            nextState = 4;
                            continue l1;
                        case 4:
                            out[index] = str;
                            out = decoded;
                            index = 6;
                            encoded = "";
                            nextState = 5;
                            continue l1;
                        case 5:
                            out[index] = str;
                            out = decoded;
                            index = 7;
                            encoded = "";
                            nextState = 6;
                            continue l1;
                        case 6:
                            out[index] = str;
                            out = decoded;
                            index = 8;
                            encoded = "";
                            nextState = 7;
                            continue l1;
                        case 7:
                            out[index] = str;
                            out = decoded;
                            index = 9;
                            encoded = "";
                            nextState = 8;
                            continue l1;
                        case 8:
                            out[index] = str;
                            out = decoded;
                            index = 10;
                            encoded = "";
                            nextState = 9;
                            continue l1;
                        case 9:
                            out[index] = str;
                            out = decoded;
                            index = 11;
                            encoded = "";
                            nextState = 10;
                            continue l1;
                        case 10:
                            out[index] = str;
                            out = decoded;
                            index = 12;
                            encoded = "";
                            nextState = 11;
                            continue l1;
                        case 11:
                            out[index] = str;
                            out = decoded;
                            index = 13;
                            encoded = "";
                            nextState = 12;
                            continue l1;
                        case 12:
                            out[index] = str;
                            out = decoded;
                            index = 14;
                            encoded = "";
                            nextState = 13;
                            continue l1;
                        case 13:
                            out[index] = str;
                            out = decoded;
                            index = 15;
                            encoded = "";
                            nextState = 14;
                            continue l1;
                        case 14:
                            out[index] = str;
                            out = decoded;
                            index = 16;
                            encoded = "";
                            nextState = 15;
                            continue l1;
                        case 15:
                            out[index] = str;
                            out = decoded;
                            index = 17;
                            encoded = "";
                            nextState = 16;
                            continue l1;
                        case 16:
                            out[index] = str;
                            out = decoded;
                            index = 18;
                            encoded = "";
                            nextState = 17;
                            continue l1;
                        case 17:
                            out[index] = str;
                            out = decoded;
                            index = 19;
                            encoded = "";
                            nextState = 18;
                            continue l1;
                        case 18:
                            out[index] = str;
                            out = decoded;
                            index = 20;
                            encoded = "";
                            nextState = 19;
                            continue l1;
                        case 19:
                            out[index] = str;
                            out = decoded;
                            index = 21;
                            encoded = "";
                            nextState = 20;
                            continue l1;
                        case 20:
                            out[index] = str;
                            out = decoded;
                            index = 22;
                            encoded = "";
                            nextState = 21;
                            continue l1;
                        case 21:
                            out[index] = str;
                            out = decoded;
                            index = 23;
                            encoded = "";
                            nextState = 22;
                            continue l1;
                        case 22:
                            out[index] = str;
                            strings = decoded;
                            break l1;
                        default:
                            out[index] = str;
                            out = decoded;
                            index = 1;
                            encoded = "";
                            nextState = 0;
                            continue l1;
                    }
                }
                flag = 0;
            }
        }
    }

    /**
     * Returns null in three cases: the path does not resolve, the file does not exist, or reading
     * fails. In the last case the exception is printed first. Every call, including one that
     * fails, overwrites the shared defaultCacheName.
     */
    public static FileCredentialsCache open(PrincipalName client, String cache) {
	FileCredentialsCache c = new FileCredentialsCache();
	
	try {
	    if (cache == null) {
		defaultCacheName = getDefaultPath();
		if (Krb5Debug.on(3)) {
		    new Krb5Debug(strings[20] + Thread.currentThread().getName() + strings[21])
		     .out(3, strings[22] + defaultCacheName);
                }
            } else { 
		defaultCacheName = resolvePath(cache);
            }
	    if (defaultCacheName == null) {
		return null; 
            }
	    // open only reads caches that already exist; the two load factories are the ones that
	    // create a file.
	    if (!new File(defaultCacheName).exists()) {
		return null;
	    }
	    // If a client is given, load checks that the file's principal matches it. Otherwise load
	    // adopts the principal stored in the file.
	    if (client != null) {
		c.principal = client;
	    }
	    // cachePath is the path that save writes back to, so it has to name the file that was just
	    // loaded.
	    c.cachePath = defaultCacheName;
	    c.load(defaultCacheName);
	    
	} catch (IOException exc) {
	    System.out.println(exc);
	    return null;
	} catch (KrbException exc) {
	    System.out.println(exc);
	    return null;
	}
	
	return c;
    }

    public static FileCredentialsCache openDefault() {
        return open(null, null);
    }
    
    /**
     * Creates the file at the resolved path, or overwrites it, so that it holds only principal p,
     * then loads it. Any IOException or KrbException returns null without printing anything.
     */
    static FileCredentialsCache loadFromFile(PrincipalName p, String cache) {
	FileCredentialsCache c = new FileCredentialsCache();
	try {
	    defaultCacheName = resolvePath(cache);
	    if (defaultCacheName == null) {
		return null;
	    }
	    c.cachePath = defaultCacheName;
	    c.create(p, defaultCacheName);
	    
	} catch (IOException exc) {
	    return null;
	} catch (KrbException exc) {
	    return null;
	}
	
	return c;
    }
    
    /**
     * Works like loadFromFile but uses getDefaultPath. There is no null check because
     * getDefaultPath always builds a non-null string.
     */
    static FileCredentialsCache loadDefault(PrincipalName p) {
	FileCredentialsCache c = new FileCredentialsCache();
	try {
	    defaultCacheName = getDefaultPath();
	    c.cachePath = defaultCacheName;
	    c.create(p, defaultCacheName);
	    
	} catch (IOException exc) {
	    return null;
	} catch (KrbException exc) {
	    return null;
	}
	
	return c;
    }

    boolean fileExists(String fname) {
	if (new File(fname).exists()) {
	   return true;
	}
	return false;
    }
    
    /**
     * After the principal is written, the cache is reloaded through load. That way fileVersion,
     * principal and a fresh credentials vector are filled in the same way open fills them.
     */
    synchronized void create(PrincipalName p, String cache) throws IOException, KrbException {
	principal = p;

	fileVersion = KRB5_FCC_FVNO_3;

	CCacheWriter s = new CCacheWriter(new FileOutputStream(cache), fileVersion);
	s.writePrincipal(principal);

	// The writer is closed before load opens the same file for reading.
	s.close();
	
	load(cache);
    }
    
    /**
     * Reads, in this order: the version, the header (version 4 only), the principal, and then the
     * credential records until the stream reports no bytes left.
     */
    synchronized void load(String cache) throws IOException, KrbException {		
	CCacheInputStream s = new CCacheInputStream(new FileInputStream(cache));

	fileVersion = s.readVersion();

	if (Krb5Debug.on(3)) {
	    new Krb5Debug(strings[19] + Thread.currentThread().getName() + strings[15])
	     .out(3, strings[17] + Integer.toHexString(fileVersion));
        }

	// Only versions 0x0501 to 0x0504 are accepted. Any other version raises an IOException that
	// shows the version in hex; for example, 0x0505 appears as "505".
	switch (fileVersion) {
	case KRB5_FCC_FVNO_1:
	case KRB5_FCC_FVNO_2:
	case KRB5_FCC_FVNO_3:
	case KRB5_FCC_FVNO_4:
	    // ok.
	    break;

	default:
	    I18NException.throwIOException(strings[16], 
              new String [] {strings[18] + Integer.toHexString(fileVersion)});
	}

	if (fileVersion == KRB5_FCC_FVNO_4) {
	    config = s.readHeader();
	} else { 
	    config = null;
        }

	// If principal was preset by open or create, it must match the file's principal. Otherwise the
	// file's principal is used.
	PrincipalName p = s.readPrincipal();
	if (principal != null) {
	    if (!principal.match(p)) {
		I18NException.throwIOException(strings[14]);
	    }
	} else { 
	    principal = p;
        }
	
	// A new vector is created here, so reloading drops any credentials that were added but not
	// saved.
	credentials = new Vector<Credential>();
	
	// Null records from readCredential are skipped rather than stored.
	while (s.available() > 0) {
	    Credential c = s.readCredential();
	    if (c != null) {
                credentials.addElement(c);
            }
	}
	
	s.close();
    }

    /**
     * Two credentials count as the same entry when their server name components and realms are
     * equal, ignoring case. On a match, the new credential replaces the saved one only if it does
     * not expire earlier. For example, a saved end time of 1000 ms is replaced by a new one of
     * 1000 or more, but a new one of 999 is dropped.
     */
    @Override
    public void addCredentials(Credential c) {
	// An empty cache takes the credential without any comparison.
	if (credentials.isEmpty()) {
            credentials.addElement(c);
	} else {
            boolean alreadyInCache = false;
	    for (int i = 0; i < credentials.size(); i++) {
	        Credential savedCred = (Credential)credentials.elementAt(i);
	        if (namesEqual(c.server.getNameStrings(),
		     savedCred.server.getNameStrings()) &&
            c.server.getRealmString().equalsIgnoreCase(savedCred.server.getRealmString())) {
	            alreadyInCache = true;
	            // replace the cached entry when the new one does not expire earlier
	            if (c.endTime.getTime() >= savedCred.endTime.getTime()) {
	                if (Krb5Debug.on(3)) {
	                    new Krb5Debug(strings[7] + Thread.currentThread().getName() + strings[8])
	                     .out(3, strings[6]);
	                }
	                // The replacement is moved to the end of the vector. getTgt scans from the
	                // end, so it finds this entry before older ones.
	                credentials.removeElementAt(i);
	                credentials.addElement(c);
	            }
	        }
	    }

	    // A credential whose server has no entry yet is appended.
	    if (!alreadyInCache) {
	        if (Krb5Debug.on(3)) {
	            new Krb5Debug(strings[4] + Thread.currentThread().getName() + strings[9])
	             .out(3, strings[5]);
	        } 					
	        credentials.addElement(c);
	    }
	}
    }

    @Override
    public PrincipalName getPrincipal() {
	return principal;
    }
    
    /**
     * Writes the principal and then every credential in vector order, using the version recorded
     * by load. If the cache is empty, getCredentials returns null and only the principal is
     * written.
     */
    @Override
    public synchronized void save() throws IOException, Asn1Exception {
	CCacheWriter s = new CCacheWriter(new FileOutputStream(cachePath), fileVersion);

	s.writePrincipal(principal);

	Credential[] creds = null;
	if ((creds = this.getCredentials()) != null) {
	     for(int i = 0; i < creds.length; i++) {
		 s.writeCredential(creds[i]);
	     } 
        }
	s.close();
    }
    
    /**
     * Compares the names component by component, ignoring case. Arrays of different length never
     * match: {"a","b"} equals {"A","B"}, but {"a"} does not equal {"a","b"}.
     */
    boolean namesEqual(String[] names1, String[] names2) {
	if (names1.length != names2.length) {
	    return false;
	}
	for (int i = 0; i < names1.length; i++) {
	    if (!names1[i].equalsIgnoreCase(names2[i])) {
                return false;
            }
	}
	return true;
    }
    
    /**
     * Gets the credentials in the cache.
     */
    @Override
    public Credential[] getCredentials() {
	// Returns null instead of an empty array; every lookup method in this class checks for that
	// null.
	if (credentials.isEmpty()) {
	    return ((Credential[])null);
	} 
	
	// Returns a new array holding the same Credential objects, so a later addCredentials does not
	// change an array that has already been returned.
	Credential[] creds = new Credential[credentials.size()];
	for (int i = 0; i < credentials.size(); i++) {
	   creds[i] = (Credential)credentials.elementAt(i);   
	}
	return creds;
    }
    
    @Override
    public Credential lookupCredentialsWithOptions(LoginOptions options, PrincipalName serverPrincipal) {

        // With no options, the flags check is skipped and the first credential whose server name
        // matches is returned.
        if (options == null) {
            return lookupCredentials(serverPrincipal);
        }

	Credential[] creds = getCredentials(); 
	if (creds == null) {
	    return null;
	}

	for (int i = 0; i < creds.length; i++) {
	    // Returns the first credential, in vector order, whose server matches and whose flags
	    // match options. A server match with flags that do not match is passed over.
	    if (serverPrincipal.match(creds[i].server)) {
		if (creds[i].flags.match(options)) {
		    return creds[i];
                }
	    }
	}
	return null;
    }
    
    @Override
    public Credential lookupCredentials(PrincipalName serverPrincipal) {
	Credential[] creds = getCredentials(); 
	if (creds == null) {
	    return null;
	}
	for (int i = 0; i < creds.length; i++) {
	    // Returns the first credential, in vector order, whose server matches.
	    if (serverPrincipal.match(creds[i].server)) {
                return creds[i];
            }
	}
	return null;
    }

    @Override
    public Credential getTgt() {
	Credential[] creds = getCredentials();
	if (creds == null) {
	    return null;
	}
	// Scans backwards, so the credential appended most recently wins when several qualify.
	for (int i = creds.length - 1; i >= 0; i--) {

	    // A credential counts as the TGT when its server name starts with a fixed prefix and the
	    // second component of that name equals its realm.
	    if (creds[i].server.toString().startsWith(strings[23])
		&& creds[i].server.getNameStrings()[1].equals(creds[i].server.getRealm().toString())) {
		return creds[i];
	    }
	}	
	return null;
    }
    
    @Override
    public void reset() { 
	credentials = null;
	principal = null;
    
	String cacheName = (String) AccessController.doPrivileged(new CacheResetAction(this));
	if (cacheName != null && cacheName.startsWith(strings[13])) {
	    File f = new File(cachePath);
	    if (f.exists()) {
		f.delete();
		if (Krb5Debug.on(3)) { 
		    new Krb5Debug(strings[10] + Thread.currentThread().getName() + strings[12])
               	     .out(3, strings[11] + cachePath);
                }
	    }
	}
    }
    
    /**
     * Uses the name from CcnameEnvAction if resolvePath accepts it. Otherwise the path is built
     * from the home directory, or from UserDirAction when home is null, followed by a separator
     * and a fixed base name. If the user name is known, it is appended directly after the base
     * name with no separator.
     */
    public static String getDefaultPath() {
	String defaultCacheName = strings[3];       
	String ccname = (String) AccessController.doPrivileged(new CcnameEnvAction());  
	if (ccname != null) {
	    ccname = resolvePath(ccname);
	}
	if (ccname != null) {          
	    defaultCacheName = ccname;        
	} else {        
	    String username = (String) AccessController.doPrivileged(new UserNameAction());
	    String homedir = (String) AccessController.doPrivileged(new UserHomeAction());

	    if (homedir == null) {
                homedir = (String) AccessController.doPrivileged(new UserDirAction());
            }
            
	    // For example, home /h and user u give /h, the separator, the base name and then u, all
	    // joined with nothing in between.
	    if (username != null) {
                defaultCacheName = homedir + File.separator + 
                                   defaultCacheName + "" + username;
            } else {
                defaultCacheName = homedir + File.separator + defaultCacheName;
            }
	}       

	if (Krb5Debug.on(3)) {
	    new Krb5Debug(strings[2] + Thread.currentThread().getName() + strings[1])
	     .out(3, strings[0] + defaultCacheName);
        }
      
        return defaultCacheName;
    }

    /**
     * Returns the canonical form of p. The result is kept when the file already exists or its
     * parent is an existing directory, so a cache can be created in a directory that already
     * exists. For null input, a failed canonicalization, or a parent that does not exist, the
     * result is null.
     */
    static String resolvePath(String p) {

        if (p == null) {
            return null;
        }

	String results = null;
	try {
	    File f = new File(p);
            results = f.getCanonicalPath();
	    File f2 = new File(results);
	    if (!f2.exists() && !(new File(f2.getParent()).isDirectory())) {
		results = null;
            }
	    
	} catch (IOException exc) {
            results = null;
	}

	return results;
    }

}
