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
import java.security.PrivilegedAction;

/**
 * This class represents the Kerberos credential cache file.
 * We read the file and
 * 1) create Credential objects out of all the entries in the file
 * 2) keep the Credential objects in memory for the rest of the
 * Krb5 implementation
 */
public class FileCredentialsCache extends CredentialsCache
                                  implements CCacheReader   {
	private static final String[] strings;
	private String cachePath;	// the file this cache was opened or created from

	static {
		String[] encoded = { "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "" };
		String[] decoded = new String[encoded.length];
		for (int idx = 0; idx < encoded.length; idx++) {
			decoded[idx] = decode(encoded[idx]);
		}
		strings = decoded;
	}

	// undoes the XOR masking of the string constants
	private static String decode(String encoded) {
		char[] carr = encoded.toCharArray();
		int idx = 0;
		do {
			int mask;
			switch (idx % 5) {
				case 0:
					mask = 46;
					break;
				case 1:
					mask = 28;
					break;
				case 2:
					mask = 24;
					break;
				case 3:
					mask = 97;
					break;
				default:
					mask = 125;
					break;
			}
			carr[idx] = (char) (carr[idx] ^ mask);
			idx++;
		} while (idx < carr.length);
		return new String(carr).intern();
	}
	
	public static FileCredentialsCache open(PrincipalName client, String path) {
		FileCredentialsCache instance = null;
		try {
			instance = new FileCredentialsCache();
			// use the default cache file when no path is given
			if (path == null)  {
				defaultCachePath = resolveDefaultPath();
				if (Krb5Debug.on(3)) {
					Krb5Debug krb5 = new Krb5Debug(strings[1] + Thread.currentThread().getName() + strings[2]);
					krb5.out(3, strings[0] + defaultCachePath);		    
				}
			} else {
				defaultCachePath = canonicalPath(path);
			}
					
			if (defaultCachePath == null || !new File(defaultCachePath).exists()) return null;
			instance.cachePath = defaultCachePath;
			
			if (client != null)
				instance.principal = client;

			// read the credentials from the cache file.
			CCacheInputStream instream = new CCacheInputStream(new java.io.FileInputStream(defaultCachePath));
			instance.load(instream);
			instream.close();
			return instance;
			
		} catch (java.io.IOException e){
			System.out.println(e);
		} catch (KrbException e){
			System.out.println(e);
		}
		
		return null;
	}
	
	public static FileCredentialsCache openDefault() {
		return FileCredentialsCache.open(null, null);
	}


	static FileCredentialsCache create(PrincipalName client, String fileName) {
		try {
			FileCredentialsCache instance = 
				new FileCredentialsCache();
			defaultCachePath = canonicalPath(fileName);
			if (defaultCachePath == null) return null;
			instance.cachePath = defaultCachePath;
			// writes the cache header and reads it back
			instance.initialize(client, defaultCachePath);
			return instance;
			} catch (IOException e) {
			return null;
			} catch (KrbException e) {			
				return null;
			}						
	} 
	
	/**
	 * Creates a default Credentials Cache.
	 * 
	 * @return The newly created Credentials Cache, or null on failure.
	 */
	static FileCredentialsCache createDefault(PrincipalName client) {
		try {
			FileCredentialsCache instance = new FileCredentialsCache();
			defaultCachePath = resolveDefaultPath();
			instance.cachePath = defaultCachePath;
			// writes the cache header and reads it back
			instance.initialize(client, defaultCachePath);
			return instance;
		} catch (IOException e) {
			return null;
		} catch (KrbException e) {			
			return null;
		}							
	}


	boolean fileExists(String name) {
		File file = new File(name);
		
		if (file.exists()) return true;
		return false;
	}
	
	synchronized void initialize(PrincipalName principal, String fileName)
		throws IOException, KrbException {
		this.principal = principal;
		version = 0x0503;
		CacheOutputStream fos = 
			new CacheOutputStream(
					new FileOutputStream(fileName), version);
		fos.writePrincipal(principal);

		fos.close();
		CCacheInputStream instream = new CCacheInputStream(new FileInputStream(fileName));
		load(instream);
		instream.close();
	}

	
	@Override
	public void addCredential(Credential c) {

		if (credentials.isEmpty()) {
			credentials.addElement(c);
		} else {
			Credential cred1 = null;
			boolean found = false;
			for (int j = 0; j < credentials.size(); j++) {
				cred1 = credentials.elementAt(j);

				String name0[] = c.server.getNameStrings();
				String name1[] = cred1.server.getNameStrings();
				if (namesEqual(name0, name1)) {
					String realm0 = c.server.getRealmString();
					String realm1 = cred1.server.getRealmString();
					if(realm0.equalsIgnoreCase(realm1)) {
						found = true;
						if (c.endTime.getTime() 
								>= cred1.endTime.getTime()) {
							if (Krb5Debug.on(3)) {
								Krb5Debug krb5 = new Krb5Debug(strings[3] + Thread.currentThread().getName() + strings[6]);
								krb5.out(3, strings[8]);			    
							}
							credentials.removeElementAt(j);
							credentials.addElement(c);
						}
					}
				}
			}
			if (!found) {
				if (Krb5Debug.on(3)) {
					Krb5Debug krb5 = new Krb5Debug(strings[4] + Thread.currentThread().getName() + strings[5]);
					krb5.out(3, strings[7]);		    
				}
				credentials.addElement(c);
			        
			}
		}
	}

	/**
	 * may be used by caller to determine the client identity.
	 * 
	 * @return the principal of this cache
	 */
	@Override
	public PrincipalName getPrincipal() {
		return principal;
	}
	
	// synchronized with load() to ensure that writing goes on 
	// only after loading is finished
	/**
	 * save the credentials cache to the cache file.
	 * 
	 */
	@Override
	public synchronized void save() throws IOException, Asn1Exception {

		CacheOutputStream fos = 
			new CacheOutputStream(
					new FileOutputStream(cachePath), version);

		fos.writePrincipal(principal);

		// getCredentials() returns null when the list is empty.
		Credential creds[] = getCredentials();
		if (creds != null) {
			try {
				for (int k = 0; k < creds.length; k++) {
					fos.writeCredential(creds[k]);
    		
				}
			} catch (IOException e) {
				throw e;
			}
		}
		fos.close();

	} 	
	
	boolean namesEqual(String anames[], String bnames[]) {
		if (anames.length != bnames.length) return false;
    
		for (int i = 0; i < anames.length; i++) {
			if (!anames[i].equalsIgnoreCase(bnames[i])) {
				return false;
			}
		}
		return true;
	}
	
	@Override
	public Credential[] getCredentials() {
			if (credentials.isEmpty()) {
				return null;
			}
	
			Credential creds[] = new Credential[credentials.size()];
	
			for (int k = 0; k < creds.length; k++) {
				creds[k] = credentials.elementAt(k);
			}
	
			return creds;
	}
	
	
	/*  
	 *  find the entry whose server matches the sname and matches the LoginOptions,
	 *  it will return the first such found.
	 */
	@Override
	public Credential findCredential(LoginOptions opt, PrincipalName sname) {
		if (opt == null)
			return getCredential(sname);
				
		Credential[] creds = getCredentials();
    		if (creds == null) return null;
    		for (int k = 0; k < creds.length; k++) {
    			if (sname.match(creds[k].server)) {
    				if (creds[k].flags.match(opt)) {
    					return creds[k];
    				}
    			}
    		}	
    		return null;
		}

	
	@Override
	public Credential getCredential(PrincipalName sname) {
		Credential[] creds = getCredentials();
    		if (creds == null) return null;
    		for (int k = 0; k < creds.length; k++) {
    			if (sname.match(creds[k].server)) {
    			    return creds[k];
    			}
    		}	
    		return null;
	}
	
	@Override
	public Credential getTgt() {
		    Credential[] creds = getCredentials();
    		if (creds == null) return null;
    		for (int k = creds.length - 1; k >= 0; k--) {
    			if (creds[k].server.toString().startsWith(strings[17])) {
    				// the second component of the service name must be the realm
    				if (creds[k].server.getNameStrings()[1].equals(creds[k].server.getRealm().toString())) {
    					return creds[k];
    				}
    			}
    		}	
    		return null;
	}
	

	/**
	 * clear this cache and delete the cache file when the privileged
	 * lookup permits it.
	 */
	@Override
	public void destroy() {	   
		this.credentials = null;	
		this.principal = null;
		PrivilegedAction action = new DeleteCacheAction(this);
		String path = (String) AccessController.doPrivileged(action);
		if((path != null) && (path.startsWith(strings[16]))) {
			File file = new File(cachePath);
			if (file.exists()) {
				file.delete();
				if (Krb5Debug.on(3)) {
					Krb5Debug krb5 = new Krb5Debug(strings[14] + Thread.currentThread().getName() + strings[15]);
					krb5.out(3, strings[13] + cachePath);		    
				}
			}
		}
	}
	
	
	
	public static String resolveDefaultPath() {
		String DEFCACHE = strings[9];
		// try to read the user defined ticket cache file
		String defaultCachePath = null;
	    PrivilegedAction action = new CachePropertyAction();
	    defaultCachePath = (String) AccessController.doPrivileged(action);
		if (defaultCachePath != null) {
			defaultCachePath = canonicalPath(defaultCachePath);
		}
		// if null, build the path from the home directory and the user name
		if (defaultCachePath == null) {
	        PrivilegedAction action2 = new UserNameAction();
	        String username = (String) AccessController.doPrivileged(action2);
	        PrivilegedAction action3 = new UserHomeAction();
	        String rootname = (String) AccessController.doPrivileged(action3);
            
            if (rootname == null) {
    		    PrivilegedAction actionFallback = new FallbackHomeAction();
    		    rootname = (String) AccessController.doPrivileged(actionFallback);
            }

			if (username != null) {
				defaultCachePath = rootname + File.separator + DEFCACHE + "" + username;
			} else {
				defaultCachePath = rootname + File.separator + DEFCACHE;
			}
		}
		if (Krb5Debug.on(3)) {
			Krb5Debug krb5 = new Krb5Debug(strings[10] + Thread.currentThread().getName() + strings[11]);
			krb5.out(3, strings[12] + defaultCachePath);	    
		}
		
		return defaultCachePath;
	}
	
	/*
	 * return canonical fileName of the fileName path name. 
	 * In case of error return null
	 */
	static String canonicalPath(String fileName)  {
		try {
		    if (fileName == null) return null;
		    fileName = (new File(fileName)).getCanonicalPath();
		    if ((new File(fileName)).exists() || (new File((new File(fileName)).getParent())).isDirectory()) {
		    	return fileName;
		    } 
		} catch (IOException e) {	    
		}
		return null;
    }

    
}
