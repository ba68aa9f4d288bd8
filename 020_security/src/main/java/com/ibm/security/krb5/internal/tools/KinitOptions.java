/*
 * Turns Kerberos ticket-request arguments into option fields, or with no arguments takes every
 * default from the environment. The array constructor walks the arguments once, left to right,
 * comparing each with entries of the static string table. Matches set the tri-state flags, the
 * cache name and the keytab settings, and the first two bare arguments become the client and
 * target principals. Afterwards a missing principal is filled by loadPrincipal, which reads a
 * credentials cache file or falls back to a property value, and a missing cache name is filled
 * from the default. Callers read the results through the public fields and the getters.
 */
package com.ibm.security.krb5.internal.tools;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.jgss.i18n.PropertyResource;
import com.ibm.security.krb5.Krb5Debug;
import com.ibm.security.krb5.KrbException;
import com.ibm.security.krb5.PrincipalName;
import com.ibm.security.krb5.internal.Config;
import com.ibm.security.krb5.internal.KerberosTime;
import com.ibm.security.krb5.internal.RealmException;
import com.ibm.security.krb5.internal.ccache.CCacheInputStream;
import com.ibm.security.krb5.internal.ccache.FileCredentialsCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.AccessController;

class KinitOptions {
    public boolean verbose = false;

    /**
     * The forwardable, proxiable and renewable flags hold 0 when no option named them, 1 when the
     * enabling option matched and -1 when the disabling one did.
     */
    public short forwardable = 0;

    public short proxiable = 0;

    public short renewable = 0;

    public boolean noAddresses = false;

    public KerberosTime startTime;

    public KerberosTime endTime;

    public String kdcHost;

    public String serviceName;

    public String ccacheName;

    private PrincipalName principal;

    public String realm;

    String targetPrincipal;

    public boolean validate;

    /**
     * Stays true unless the argument matching table entry 46 is seen.
     */
    private boolean prompting = true;

    private boolean useKeytab = false;

    /**
     * Can be set only once: a second keytab-file option throws instead of overwriting it.
     */
    private String keytabFile;

    /**
     * Filled once by the static initializer below; every option comparison, message key and usage
     * string in this class is read from it by index.
     */
    private static final String[] strings;

    // Decodes the XOR-masked string table
    static {
        String[] encoded = {
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", ""
        };
        // Each character is XORed with a key picked by its position mod 5, so position 7 uses key
        // 70 (7 % 5 = 2). XOR is its own inverse, so the same loop both masks and unmasks.
        String[] decoded = new String[encoded.length];
        for (int n = 0; n < encoded.length; n++) {
            char[] ac = encoded[n].toCharArray();
            for (int pos = 0; pos < ac.length; pos++) {
                int key;
                switch (pos % 5) {
                case 0:
                    key = 39;
                    break;
                case 1:
                    key = 3;
                    break;
                case 2:
                    key = 70;
                    break;
                case 3:
                    key = 7;
                    break;
                default:
                    key = 106;
                    break;
                }
                ac[pos] = (char) (ac[pos] ^ key);
            }
            decoded[n] = new String(ac).intern();
        }
        strings = decoded;
    }

    /**
     * Fails with a runtime exception when no default cache name exists; principal may still end up
     * null if loadPrincipal finds nothing.
     */
    public KinitOptions() throws RuntimeException, RealmException {
        ccacheName = FileCredentialsCache.getDefaultCacheName2();
        if(ccacheName == null)
            I18NException.throwRuntimeException(strings[53]);
        principal = loadPrincipal();
    }

    public KinitOptions(String args[]) throws KrbException, RuntimeException, IOException {
        String principalStr = null;
        int i = 0;
        // i moves forward once per pass, plus once more when an option consumes the following
        // argument as its value.
        do
        {
            if(i >= args.length)
                break;
            if(args[i].equals(strings[42]))
                forwardable = 1;
            else
            if(args[i].equals(strings[24]))
                forwardable = -1;
            else
            if(args[i].equals(strings[29]))
                renewable = 1;
            else
            if(args[i].equals(strings[28]))
                renewable = -1;
            else
            if(args[i].equals(strings[34]))
                proxiable = 1;
            else
            if(args[i].equals(strings[33]))
                proxiable = -1;
            else
            if(args[i].equals(strings[32]))
            {
                if(i + 1 < args.length && args[i + 1].startsWith(""))
                    I18NException.throwIllegalArgumentException(strings[40]);
                else
                if(i == args.length - 1)
                    I18NException.throwIllegalArgumentException(strings[43], new String[] {
                        strings[25], strings[47]
                            });
                else
                {
                    // The value's first five characters must match table entry 39, ignoring case,
                    // and only the rest is kept, so a value of length 5 + n leaves a cache name of
                    // n characters.
                    if(!args[i + 1].substring(0, 5).equalsIgnoreCase(strings[39]))
                        I18NException.throwIllegalArgumentException(strings[48], new String[] {
                            strings[52], strings[45]
                                });
                    ccacheName = args[i + 1].substring(5);
                    // Skips the value just consumed so it is not parsed again as an option or
                    // principal.
                    i++;
                }
            } else
            if(args[i].equals(strings[46]))
                prompting = false;
            else
            if(args[i].equals(strings[49]))
                useKeytab = true;
            else
            if(args[i].equals(strings[36]))
            {
                if(keytabFile != null)
                    I18NException.throwIllegalArgumentException(strings[51], new String[] {
                        strings[50]
                            });
                else
                if(i + 1 < args.length)
                    keytabFile = args[++i];
                else
                    I18NException.throwIllegalArgumentException(strings[41], new String[] {
                        strings[35]
                            });
                // Runs after the keytab value is stored, so naming a keytab file also turns on
                // keytab use.
                useKeytab = true;
            } else
            if(args[i].equalsIgnoreCase(strings[30]))
            {
                // Help output ends the whole JVM with status 0, so nothing after this constructor
                // runs.
                printUsage();
                System.exit(0);
            } else
            if(principalStr == null)
            {
                principalStr = args[i];
                try
                {
                    principal = new PrincipalName(principalStr);
                }
                catch(Exception e)
                {
                    I18NException.throwIllegalArgumentException(strings[44], new String[] {
                        principalStr
                            });
                }
                // A principal without a realm takes the configured default, and having no default
                // is an error.
                if(principal.getRealm() == null)
                {
                    String defaultRealm = Config.getInstance().getDefault(strings[38], strings[26]);
                    if(defaultRealm != null)
                        principal.setRealm(defaultRealm);
                    else
                        I18NException.throwIllegalArgumentException(strings[31]);
                }
            } else
            if(targetPrincipal == null)
                targetPrincipal = args[i];
            else
                I18NException.throwIllegalArgumentException(strings[37]);
            i++;
        } while(true);

        // When keytab use is on and no principal was given, principal stays null rather than being
        // taken from a cache.
        if(principal == null && !useKeytab)
            principal = loadPrincipal();
        // An explicit cache option has already set ccacheName, so the default is only a fallback.
        if(ccacheName == null)
        {
            ccacheName = FileCredentialsCache.getDefaultCacheName2();
            if(ccacheName == null)
                I18NException.throwRuntimeException(strings[27]);
        }
    }

    public void setRealm(String r) throws RealmException {
        realm = r;
    }

    /**
     * A realm set through setRealm takes precedence over the principal's own realm.
     */
    public String getRealm() {
        if(realm != null){
            return realm;
        }
        if(principal == null) {
            return null;
        }else {
            return principal.getRealmString();
        }
    }

    /**
     * Returns null at once when no default realm can be read, because both lookups below need it.
     */
    PrincipalName loadPrincipal() {
        String defaultRealm;
        String s;
        try {
            defaultRealm = Config.getInstance().getDefaultRealm();
        }
        catch(KrbException e) {
            return null;
        }

        // The privileged property value has a five-character prefix removed when it matches table
        // entry 20, ignoring case; values shorter than five characters are left as they are.
        String credsName = (String)AccessController.doPrivileged(new PropertyGetterAction(this));
        if(credsName == null || credsName.length() < 5){
            /* do nothing */
        }
        else {
            if(credsName.substring(0, 5).equalsIgnoreCase(strings[20])) {
                credsName = credsName.substring(5);
            }
        }

        // A null result skips the file branch and goes straight to the property fallback.
        credsName = canonicalizeFile(credsName);
        if(credsName != null)
            try
            {
                CCacheInputStream cis = new CCacheInputStream(new FileInputStream(credsName));
                int fileVersion = cis.readVersion();
                // A header is read before the principal only when the file version is 1284.
                if(fileVersion == 1284)
                    cis.readHeader();
                PrincipalName clientPrincipal = cis.readPrincipal();
                String realm = clientPrincipal.getRealmString();
                // A cached principal with no realm is given the default realm and returned.
                if(realm == null){
                    clientPrincipal.setRealm(defaultRealm);
                    return clientPrincipal;
                }
                // A differing cached realm becomes the new configured default; a failure to reset
                // it is ignored and the principal is still returned.
                if(!realm.equals(defaultRealm))
                    try {
                        Config.getInstance().resetDefaultRealm(realm);
                    }
                    catch(KrbException e) {
                    }
                return clientPrincipal;
            }
            catch(IOException ioe) { }
            catch(RealmException ex){ }

        // The fallback name comes from a second privileged property lookup and is traced at debug
        // level 12.
        s = (String)AccessController.doPrivileged(new PropertyFetchAction(this));
        if(Krb5Debug.on(12))
            new Krb5Debug(strings[21] + Thread.currentThread().getName() + strings[23]).out(12, strings[22] + s);

        // The fallback principal is parsed from s and given the default realm if it has none; a
        // RealmException yields null.
        if(defaultRealm != null) {
            try {
                PrincipalName clientPrincipal = new PrincipalName(s);
                if(clientPrincipal.getRealm() == null) {
                    clientPrincipal.setRealm(defaultRealm);
                }
                return clientPrincipal;
            }
            catch(RealmException re) {
                return null;
            }
        }
        return null;
    }

    /**
     * Returns the canonical path when the file exists or its parent is an existing directory, so a
     * not-yet-created file can still be named. Otherwise, or on IOException, it returns null.
     */
    String canonicalizeFile(String fname) {
        if(fname == null){
            return null;
        }
        else {
            String canonicalFile = null;
            try{
                canonicalFile = (new File(fname)).getCanonicalPath();
                if(!(new File(canonicalFile)).exists() && !(new File(((new File(canonicalFile)).getParent()))).isDirectory()){
                    canonicalFile = null;
                }
            }
            catch(IOException ex){
            }
            return canonicalFile;
        }
    }

    /**
     * Joins two formatted message resources, each filled with nine table entries, and prints them
     * as one block.
     */
    void printUsage() {
        PropertyResource pr = PropertyResource.getGeneralInstance();
        String s = pr.getFormattedString(strings[1], new String[] {
            strings[9], strings[14], strings[10], strings[0], strings[8], strings[19], strings[5], strings[15], strings[11]
                        });
        s = s + pr.getFormattedString(strings[2], new String[] {
            strings[18], strings[12], strings[6], strings[3], strings[17], strings[16], strings[13], strings[4], strings[7]
                        });
        System.out.println(s);
    }

    public boolean getPrompting() {
        return prompting;
    }

    public boolean getUseKeytab() {
        return useKeytab;
    }

    public String getKeytabFile() {
        return keytabFile;
    }

    /**
     * May return null, either when keytab use skipped loading or when loadPrincipal found no
     * usable name.
     */
    public PrincipalName getPrincipal() {
        return principal;
    }
}
