package com.ibm.security.krb5.internal.ccache;

import com.ibm.security.krb5.KrbException;
import com.ibm.security.krb5.PrincipalName;
import com.ibm.security.krb5.internal.LoginOptions;

import java.io.IOException;
import java.io.InputStream;

/**
 * This class represents the Kerberos credentials cache. A credential cache 
 * contains one client principal and many service principals with tickets.
 *
 */
public abstract class CredentialsCache { 
   
    static CredentialsCache defaultCache;

    static String defaultCacheName;

    private static final String[] strings;

    static {
        String[] decoded = new String[3];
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
                        switch (k % 5) {
                            case 0:
                                mask = 1;
                                break;
                            case 1:
                                mask = 105;
                                break;
                            case 2:
                                mask = 87;
                                break;
                            case 3:
                                mask = 55;
                                break;
                            default:
                                mask = 43;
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
                            strings = decoded;
                            defaultCache = null;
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
     * Opens the credential cache at the default location.
     */
    public static CredentialsCache getDefault() {

        CredentialsCache c = FileCredentialsCache.openDefault();
	 return c;
    
    }

    /**
     * Gets a credentials cache object for a principal.
     */
    public static CredentialsCache forPrincipal(PrincipalName p) { 
	CredentialsCache c = FileCredentialsCache.open(p, null);
	return c;
    }
    
    /**
     * Gets a credentials cache object for a cache name.
     */
    public static CredentialsCache forName(String cache) {
	if (cache.length() >= 5 &&
	    cache.substring(0, 5).equalsIgnoreCase(strings[2])) {
	    return FileCredentialsCache.open(null, cache.substring(5));
	} 
        return FileCredentialsCache.open(null, cache);
    }
    
    /**
     * Gets a credentials cache object for a client and cache name.
     */
    public static CredentialsCache
    forPrincipalAndName(PrincipalName p, String cache) {
	if (cache != null && cache.length() >= 5 &&
	    cache.regionMatches(true, 0, strings[1], 0, 5)) {
	    return FileCredentialsCache.open(p, cache.substring(5));
	} 
	return FileCredentialsCache.open(p, cache);
    }
    
    /**
     * Gets a credential cache object from an opened stream.
     */
    public static CredentialsCache
    fromStream(PrincipalName p, InputStream cache) throws IOException, 
           KrbException {
	return new StreamCredentialsCache(p, cache);
    }
    
    /**
     * Constructs a new credential cache object from a cache name
     * and a principal.
     */
    public static CredentialsCache loadForName(PrincipalName p, String cache) {
	if (cache.length() >= 5 &&
	    cache.regionMatches(true, 0, strings[0], 0, 5)) {
	    return FileCredentialsCache.loadFromFile(p, cache.substring(5));
	} 
	return FileCredentialsCache.loadFromFile(p, cache);
    }
    
    /**
     * Constructs a new credential cache object at the default location
     * for a principal.
     */
    public static CredentialsCache loadDefault2(PrincipalName p) {
	return FileCredentialsCache.loadDefault(p);
    }
    
    /**
     * Gets the default credential cache name.
     */
    public static String getDefaultCacheName() {
	return defaultCacheName;
    }
   
    /**
     * Gets the client principal for this credential cache.
     */
    public abstract PrincipalName getPrincipal();
    
    /**
     * Adds a set of credentials.
     */
    public abstract void addCredentials(Credential aCred);
    

    /**
     * Saves the credentials into the credential cache.
     */
    public abstract void save() throws IOException, KrbException;

    /**
     * Gets the credentials in the cache.
     */
    public abstract Credential[] getCredentials();

    /**
     * Gets the tgt credentials in the cache. Null if no TGT present.
     */
    public abstract Credential getTgt();

    /**
     * Gets the credential which matches serverPrincipal's name.
     * Null if no credential matches.
     */
    public abstract Credential lookupCredentials(PrincipalName serverPrincipal);

    /**
     * Gets the credential which matches serverPrincipal's name.
     * The credential's ticket flags must match the login options.
     * Null if no credential matches
     */
    public abstract Credential
    lookupCredentialsWithOptions(LoginOptions o, 
				 PrincipalName serverPrincipal);    

    public abstract void reset();

}
