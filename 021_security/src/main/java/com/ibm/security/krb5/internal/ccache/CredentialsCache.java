package com.ibm.security.krb5.internal.ccache;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.Krb5Debug;
import com.ibm.security.krb5.KrbException;
import com.ibm.security.krb5.PrincipalName;
import com.ibm.security.krb5.internal.LoginOptions;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/**
 * CredentialsCache stores credentials(tickets, session keys, etc) for later use
 * by Kerberos-aware applications.
 * <p>
 * Each CredentialsCache is associated with a single principal
 * and a number of credentials.
 */

public abstract class CredentialsCache {
    public int version = 0x0503; /* default version */
    public PrincipalName principal; /* client's principal */
    public AuthorizationData authData; /* authorization data */
    Vector<Credential> credentials = new Vector<Credential>();
    static CredentialsCache instance; /* the singleton instance */
    static String defaultCachePath;   /* path of default cache */

    private static final String[] STRINGS;

    static {
        // strings are kept XOR-encoded and decoded once at class load
        String[] encoded = {"", "", "", "", "", "", "", "", ""};
        STRINGS = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            STRINGS[i] = decode(encoded[i]);
        }
    }

    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 102;
                    break;
                case 1:
                    key = 67;
                    break;
                case 2:
                    key = 76;
                    break;
                case 3:
                    key = 66;
                    break;
                default:
                    key = 106;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

	/**
	 * Returns an instance of a Credential cache for a given Principal using the default cache.
	 * @return the credential cache for principal, or null
	 */
	public static CredentialsCache getCacheForPrincipal(PrincipalName principal) {
		return FileCredentialsCache.openCache(principal, null);
	}

    /**
     * Returns an instance of a Credential cache given the name of the cache.
     * 
     * @return the Credential Cache for named cred_cache.
     */
	public static CredentialsCache getCacheByName(String name) {
		String prefix = STRINGS[8];
		if ( (name.length() >=5) && (name.substring(0,5).equalsIgnoreCase(prefix)) ){
			return FileCredentialsCache.openCache(null, name.substring(5));
		} else {
			return FileCredentialsCache.openCache(null, name);
		}
	}
	/**
	 * returns the credential cache for specified principal in specified cache_name
	 */
	public static CredentialsCache getCacheForPrincipalAndName( PrincipalName principal,  String name){

		String prefix = STRINGS[0];
		if ( (null == name) || (name.length() <5) ||
			 (false == name.regionMatches(true, 0, prefix, 0, 5)) ){
			return FileCredentialsCache.openCache(principal, name);	
		} else {
			return FileCredentialsCache.openCache(principal, name.substring(5));
		}
	}
    /**
     * Returns an instance of the default credential cache.
     * 
     * @return the default credential cache.
     */
    public static CredentialsCache getDefaultCache() {
        return FileCredentialsCache.openDefaultCache();
    }
    
    /**
     * Returns an instance of a credential cache for a principal and reads it in from stream.
     * 
     * @param principal the principal name.
     * @param stream the stream to read from.
     * @return the credential cache.
     */
    public static CredentialsCache readCache(PrincipalName principal, InputStream stream) throws IOException, KrbException {
        return new StreamCredentialsCache(principal, stream);
    }
    
    /**
     * Creates a cache by Principal and cache_name
     * 
     * @param principal the principal name.
     * @param name the cache name.
     * @return the new cache.
     */
	public static CredentialsCache createCacheByName(PrincipalName principal, String name) {
		String prefix = STRINGS[7];
		if ( (name.length() >= 5) && (name.regionMatches(true, 0, prefix, 0, 5)) ) {
			return FileCredentialsCache.createCache(principal, name.substring(5));
		} else
			return FileCredentialsCache.createCache(principal, name);
	}

    /**
     * Creates the default cache for a principal
     * 
     * @param princ the principal name.
     * @return the new cache.
     */
    public static CredentialsCache createDefaultCache(PrincipalName princ) {
        return FileCredentialsCache.newDefaultCache(princ);
    }

    /**
     * Returns the name of default cache file.
     * 
     * @return the path of default credential cache file.
     */
    public static String getDefaultCachePath() {
        return defaultCachePath;
    }
    
    /**
     * Returns the principal associated with CredentialCache
     * 
     * @return principal.
     * @see PrincipalName
     */
    public abstract PrincipalName getPrincipal();
    
    /**
     * Adds given credential to this cache
     * 
     * @param cred the credential to add
     * @see Credential
     */
    public abstract void addCredential(Credential cred);

    /**
     * Returns all the credentials in this cache.
     * 
     * @return array of credentials.
     * @see Credential
     */
    public abstract Credential[] getCredentials();
    /**
     * Returns the TGT in this cache.
     * 
     * @return credential for the ticket-granting service
     * @see Credential
     */
    public abstract Credential getTgt();

    /**
     * Returns the user credential for principal
     * 
     * @return credential for cred_name
     * @see Credential
     */
    public abstract Credential getCredential(PrincipalName creds);

    /**
     * Returns the matching user credential for principal and login options
     * 
     * @return matching credential for cred_name and login options
     * @see Credential
     */
    public abstract Credential getCredentialFor(LoginOptions loginOptions, PrincipalName creds);
    
    
    /**
     * Saves Credential cache to stable storage.
     * 
     */
    public abstract void save() throws IOException, KrbException;
   
    /**
     * Clears and invalidates credential cache.
     * 
     */
    public abstract void reset();
    
    /**
     * Loads Credential cache from store.
     * 
     */
    synchronized void load(CacheReader reader) throws IOException, KrbException {
        // read the "magic" number
        version = reader.readVersion();
        if (Krb5Debug.on(3)) {
            Krb5Debug d = new Krb5Debug(STRINGS[5] + Thread.currentThread().getName() + STRINGS[4]);
            d.out(3, STRINGS[1] + Integer.toHexString(version));
        }

        switch (version) {
            case 0x0501:
            case 0x0502:
            case 0x0503:
            case 0x0504:
                break;
            default:
                I18NException.throwIOException(STRINGS[3], new String[]{
                    STRINGS[6] + Integer.toHexString(version)
                });
        }
        
        // read auth data
        if (version == 0x0504)
            authData = reader.readAuthData();
        else
            authData = null;
        
        // read principal
        PrincipalName princ = reader.readPrincipal();

        if (principal != null) {
            // principal already initialized
            if (!principal.match(princ))
                I18NException.throwIOException(STRINGS[2]);
        } else {
            principal = princ;
        }

        credentials = new Vector<Credential>();
        while (reader.available() > 0) {
            Credential cred = reader.readCredential();
            if (cred != null)
                credentials.addElement(cred);
        }
    }
}
