package com.ibm.security.krb5.internal.ccache;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.Krb5Debug;
import com.ibm.security.krb5.KrbException;
import com.ibm.security.krb5.PrincipalName;
import com.ibm.security.krb5.Realm;
import com.ibm.security.krb5.internal.LoginOptions;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/**
 * A cache of Kerberos credentials held in memory, together with the
 * default client principal and realm they belong to.
 */
public abstract class CredentialsCache {

        private static final String[] /*nls*/ encodedStrings = {
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
        };
    /** The version of the cache format read from the stream. */
    public int version = 0x0503;

    /** Header data, read only for version 0x0504 caches. */
    public CacheHeader key;
    /** The default client principal. */
    public PrincipalName principal;
    /** The default realm */
    public Realm realm;
    /** The credentials contained in this cache. */
    public Vector credentials = new Vector();

    /** The default cache. */
    static CredentialsCache defaultCache;
    static String defaultCacheName;

    static {
        defaultCache = null;
    }

    /** Reverses the XOR encoding applied to the string constants. */
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 5) {
                case 0: mask = 67; break;
                case 1: mask = 19; break;
                case 2: mask = 46; break;
                case 3: mask = 2; break;
                default: mask = 125; break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars).intern();
    }

    public static CredentialsCache forPrincipal(PrincipalName principal) {
        return FileCredentialsCache.open(principal, null);
    }

    // A matching five-character prefix is stripped before the name is used.
    public static CredentialsCache fromString(String name) {
        if ((name.length() >= 5) &&
            (name.
             substring(0, 5).
             equalsIgnoreCase(encodedStrings[7])))
            return FileCredentialsCache.open
                (null, name.substring(5));
        else
            return FileCredentialsCache.open
                (null, name);
    }

    public static CredentialsCache forPrincipalAndPath
        (PrincipalName principal, String name) {
        if ((name != null) &&
            (name.length() >= 5) && 
            (name.
             regionMatches(true, 0, encodedStrings[0], 0, 5)))
            return FileCredentialsCache.open
                (principal, name.substring(5));
        else 
            return FileCredentialsCache.open(principal, name);
    }

    public static CredentialsCache getDefault2() {
        return FileCredentialsCache.openDefault();
    }

    /**
     * Creates a credentials cache populated with credentials read from an
     * input stream.
     *
     * @param cname
     *              The default principal name for the cache.
     * @param is
     *              The stream from which credentials are read.
     * @exception IOException If an I/O error occurs reading from the stream.
     * @exception KrbException This exception includes Kerberos protocol
     * related error codes.
     *
     */
    public static CredentialsCache fromStream
        (PrincipalName cname, InputStream is)
        throws IOException, KrbException {
        return new FileCredentialsCache2(cname, is);
    }
    
    public static CredentialsCache forPrincipalWithType
        (PrincipalName cname, String name) {
        if ((name.length() >= 5) && 
            (name.regionMatches(true, 0,encodedStrings[8], 0, 5)))
            return FileCredentialsCache.openFile
                (cname, name.substring(5));
        else
            return FileCredentialsCache.openFile(cname, name);
    }

    public static CredentialsCache forPrincipalDefault
        (PrincipalName cname) {
        return FileCredentialsCache.openDefaultFor(cname);
    }
    
    public static String getDefaultCacheName() {
        return defaultCacheName;
    }

    public abstract PrincipalName getPrincipal();
    public abstract void addCredential(Credential cred);
    public abstract void load() throws IOException, KrbException;
    public abstract Credential[] getCredentials();
    public abstract Credential getCurrentCredential();
    public abstract Credential findCredential
        (PrincipalName server, Realm realm);
    public abstract Credential findCredentialWithOptions
        (LoginOptions loginOptions,
         PrincipalName server, Realm realm);
    public abstract void reset();
    
    /**
     * Reads credentials from an input stream.
     *
     * @param is
     *           The stream from which credentials are read.
     * @exception IOException If an I/O error occurs reading from the stream.
     * @exception KrbException This exception includes Kerberos protocol
     * related error codes.
     */
    synchronized void readFrom(CCacheInputStream is)
        throws IOException, KrbException {

            this.version = is.readVersion();
            if (Krb5Debug.on(3))
                new Krb5Debug(encodedStrings[4] + 
                              Thread.currentThread().getName() +
                              encodedStrings[5]).out
                    (3, encodedStrings[2] +
                     Integer.toHexString(version));

            switch (this.version) {
                case 0x0503: break;
                case 0x0504: break;
                case 0x0501: break;
                case 0x0502: break;
                default: I18NException.throwIOException
                      (encodedStrings[6], new String[]
                        {encodedStrings[3] +
                             Integer.toHexString(this.version)});
            }
            
            if (this.version == 0x0504) this.key = is.readHeader();
            else this.key = null;

            PrincipalName cprinc = is.readPrincipal();
            if (this.principal != null) {
                if (!this.principal.match(cprinc))
                    I18NException.throwIOException
                        (encodedStrings[1]);
            }
            else this.principal = cprinc;
            this.realm = this.principal.getRealm(); 

            while (is.available() > 0) {
                Credential emCred = is.readCredential();
                if (emCred != null) credentials.addElement(emCred);
            }
            
        }
}
