/*
 * Parses kinit command-line arguments into ticket-request options, a client principal, a
 * credentials cache path and an optional keytab, and fills in defaults for whatever the arguments
 * leave out. The argument constructor walks the array once. Flags set tri-state shorts or
 * booleans, options that take a value consume the next element, the first bare word becomes the
 * principal and the second the password. After the loop, findDefaultPrincipal supplies a missing
 * principal from an existing cache file or a looked-up user name, and the default cache path
 * supplies a missing cache name. Flag names and message keys are read from the static string
 * table.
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

/**
 * This class holds the options specified in the command line.
 */

class KinitOptions {

    public boolean proxiable = false;
    /**
     * The three shorts are tri-state: 0 means no flag was given, 1 means the enabling flag was
     * seen and -1 means the disabling flag was seen. When both flags appear, the later one wins.
     */
    public short addresses = 0;
    public short forwardable = 0;
    public short renewable = 0;
    public boolean validateOnly = false;
    public KerberosTime startTime;
    public KerberosTime endTime;
    public String kdcHost;
    public String kdcAddress;

    public String cacheName;

    private PrincipalName principal;
    public String realmOverride;

    /**
     * Stays null unless a second bare argument is present.
     */
    String password;

    public boolean verbose;
    /**
     * Cleared only by its flag, so prompting is the default.
     */
    private boolean prompt = true;
    private boolean useKeytab = false;
    private String keytabFile;

    /**
     * Takes the default cache path and throws a runtime exception when none resolves. It then
     * looks up a principal, which can still be null when no default realm is configured.
     */
    public KinitOptions() throws RuntimeException, RealmException {
	cacheName = FileCredentialsCache.resolveDefaultPath();
	if (cacheName == null) {
	    I18NException.throwRuntimeException(strings[0]);
	}
	principal = findDefaultPrincipal();
    }

    public KinitOptions(String[] args) throws KrbException, RuntimeException,
    	IOException {

	String s = null;

	// Options that take a value advance i themselves, so each element is examined exactly once.
	for (int i = 0; i < args.length; i++) {
	    if (args[i].equals(strings[49])) {
		addresses = 1;
	    }
	    else if (args[i].equals(strings[43])) {
		addresses = -1;
	    }
	    else if (args[i].equals(strings[50])) {
		renewable = 1;
	    }
	    else if (args[i].equals(strings[30])) {
		renewable = -1;
	    }
	    else if (args[i].equals(strings[36])) {
		forwardable = 1;
	    }
	    else if (args[i].equals(strings[45])) {
		forwardable = -1;
	    }
	    else if (args[i].equals(strings[52])) {
		if (i + 1 < args.length && args[i + 1].startsWith("")) {
		    I18NException.throwIllegalArgumentException(strings[46]);
		}
		else if (i == args.length - 1) {
		    I18NException.throwIllegalArgumentException(strings[33],
			    new String[]{strings[41], strings[37]});
		}
		else {
		    // The cache value must start with a five-character prefix, compared
		    // case-insensitively, and only the remainder is stored. For example, a 12-character
		    // value keeps its last seven characters.
		    if (!args[i + 1].substring(0, 5).equalsIgnoreCase(
			    strings[29])) {
			I18NException.throwIllegalArgumentException(strings[48],
				new String[]{strings[38], strings[47]});
		    }
		    cacheName = args[i + 1].substring(5);
		    // Skips the consumed value so it is not read again as a principal or password.
		    i++;
		}
	    }
	    else if (args[i].equals(strings[53])) {
		prompt = false;
	    }
	    else if (args[i].equals(strings[32])) {
		useKeytab = true;
	    }
	    else if (args[i].equals(strings[39])) {
		// A second keytab option is an error, and so is a keytab option with no following value.
		if (keytabFile != null) {
		    I18NException.throwIllegalArgumentException(strings[26],
			    new String[]{strings[35]});
		}
		else if (i + 1 < args.length) {
		    keytabFile = args[++i];
		}
		else {
		    I18NException.throwIllegalArgumentException(strings[34],
			    new String[]{strings[44]});
		}
		// Naming a keytab file implies using a keytab, even without the separate flag.
		useKeytab = true;
	    }
	    else if (args[i].equalsIgnoreCase(strings[42])) {
		printUsage();
		// The usage flag is matched case-insensitively. It ends the JVM with status 0 before any
		// later arguments are handled.
		System.exit(0);
	    }
	    else if (s == null) {
	    	s = args[i];
	    	try {
		    principal = new PrincipalName(s);
		}
		catch (Exception e) {
		    I18NException.throwIllegalArgumentException(strings[27],
			    new String[]{s});
		}
		// A name without a realm gets the configured default realm. Parsing fails when there is
		// none.
		if (principal.getRealm() == null) {
		    String defaultRealm = Config.getInstance().getDefault(
		    	    strings[51], strings[31]);
		    if (defaultRealm != null) {
			principal.setRealm(defaultRealm);
		    }
		    else {
		    	I18NException.throwIllegalArgumentException(
    			    strings[25]);
		    }
		}
	    }
	    else {
		// Only one password is accepted; a third bare argument throws.
		if (password == null) {
		    password = args[i];
		}
		else {
		    I18NException.throwIllegalArgumentException(
		    	    strings[40]);
		}
	    }
	}

	// With a keytab and no principal argument, the principal stays null rather than being derived.
	if (principal == null && !useKeytab) {
	    principal = findDefaultPrincipal();
	}

	// The default cache path is used only when no cache option was given.
	if (cacheName == null) {
	    cacheName = FileCredentialsCache.resolveDefaultPath();
	    if (cacheName == null) {
	    	I18NException.throwRuntimeException(strings[28]);
	    }
	}
    }

    /**
     * Stores the value without any check.
     */
    public void setRealmOverride (String realmOverride) throws RealmException {
	this.realmOverride = realmOverride;
    }

    /**
     * Precedence is the override, then the principal's realm, then null.
     */
    public String getRealm() {
	if (realmOverride != null) {
	    return realmOverride;
	}
	else if (principal != null) {
	    return principal.getRealmString();
	}
	else {
	    return null;
	}
    }

    /**
     * Returns null immediately when no default realm is configured. Otherwise it prefers the
     * principal stored in an existing cache file and falls back to a user name from a privileged
     * lookup.
     */
    PrincipalName findDefaultPrincipal() {
	String defaultRealm = null;

	try {
	    defaultRealm = Config.getInstance().getDefaultRealm();
	} catch (KrbException e) {
	    return null;
	}

	// Cache location from the privileged lookup
	String krb5CCName = (String)AccessController.doPrivileged(
	    new PrivilegedPropertyGetter(this));

	// Drops a five-character prefix, matched case-insensitively, when present; shorter or null
	// values are left alone.
	if (krb5CCName != null && krb5CCName.length() >= 5 &&
	    krb5CCName.substring(0, 5).equalsIgnoreCase(strings[23])) {
	    krb5CCName = krb5CCName.substring(5);
	}
	// A null result means no usable cache location, so the cache read is skipped.
	String fName = canonicalPath (krb5CCName);

	if (fName != null) {
	    try {
		CCacheInputStream in = new CCacheInputStream(new FileInputStream(fName));
		int version = in.readVersion ();
		// 1284 == 0x0504, the version-4 cache format which carries a header
		if (version == 1284) {
		    in.readHeader();
		}
		// The cache's principal is used as-is apart from its realm handling below.
		PrincipalName p = in.readPrincipal();
		String r = p.getRealmString();
		// A principal without a realm takes the default realm. A principal from a different realm
		// instead resets the configured default to the cache's realm, so later lookups agree with
		// the cache; a failed reset is ignored.
		if (r == null) {
		    p.setRealm(defaultRealm);
		} else if (!r.equals(defaultRealm)) {

		    // Replace the configured default realm with the
		    // realm found in the cache.

		    try {
			Config.getInstance().resetDefaultRealm(r);
		    } catch (KrbException ignore) {
		    }
		}
		// An unreadable or malformed cache falls through to the user-name path instead of failing.
		return p;
	    } catch (IOException | RealmException e) {
		// ignore
	    }
	}

	// No readable cache; fall back to the name from the privileged lookup.
	String userName = (String)AccessController.doPrivileged(
	    new PrivilegedPropertyLookup(this));

	// Traces the looked-up user name at debug level 12, tagged with the current thread name.
	if (Krb5Debug.on(12)) {
	    new Krb5Debug(strings[22] +
		Thread.currentThread().getName() + strings[24])
		.out(12, strings[21] + userName);
	}

        if (defaultRealm != null) {
            try {
                // A user name that carries its own realm keeps it; otherwise the default realm is
                // applied. A name that fails to parse yields null.
                PrincipalName p = new PrincipalName(userName);
                if (p.getRealm() == null) {
                    p.setRealm(defaultRealm);
                }
                return p;
            } catch (RealmException ex) {
                return null;
            }
        } else {
            return null;
    	}
    }

    /**
     * Resolves the path to canonical form and accepts it if the file exists or its parent
     * directory does, so a cache file that has not been created yet still qualifies. It returns
     * null otherwise or on an IOException.
     */
    String canonicalPath (String path) {
	if (path == null) {
	    return null;
	}

	File f;
	String s;
        try {
            f = new File (path);
            s = f.getCanonicalPath ();
            f = new File (s);

	    boolean valid = false;

            // when file does not yet exist, it's still considered valid if
            // its parent dir exists.
            if (f.exists () || new File(f.getParent()).isDirectory()) {
                valid = true;
            }

            if (!valid) {
                s = null;
            }
	}
	catch (IOException e2) {
	    s = null;
	}

	return s;
    }

    /**
     * Builds two messages from the general property resource, each a template filled with nine
     * table strings, and prints them joined as one output.
     */
    void printUsage() {
	PropertyResource pResource =
	    PropertyResource.getGeneralInstance();

	String message1 = pResource.getFormattedString(strings[20],
	    new String[] {
		strings[14],
		strings[6],
		strings[19],
		strings[5],
		strings[10],
		strings[16],
		strings[8],
		strings[11],
		strings[3]
	    });


	String message2 = pResource.getFormattedString(strings[7],
	    new String[] {
		strings[18],
		strings[12],
		strings[17],
		strings[2],
		strings[9],
		strings[1],
		strings[13],
		strings[4],
		strings[15]
	    });

	System.out.println(message1 + message2);
    }

    public boolean getPrompt() {
	return prompt;
    }

    public boolean getUseKeytab() {
	return useKeytab;
    }

    public String getKeytabFile() {
	return keytabFile;
    }

    public PrincipalName getPrincipal() {
	return principal;
    }

    /**
     * Built once at class load. Indices are referenced throughout, so reordering the entries
     * changes which flag or message each use sees.
     */
    private static final String[] strings = new String[] {
        /*  0 */ decode(""),
        /*  1 */ decode(""),
        /*  2 */ decode(""),
        /*  3 */ decode(""),
        /*  4 */ decode(""),
        /*  5 */ decode(""),
        /*  6 */ decode(""),
        /*  7 */ decode(""),
        /*  8 */ decode(""),
        /*  9 */ decode(""),
        /* 10 */ decode(""),
        /* 11 */ decode(""),
        /* 12 */ decode(""),
        /* 13 */ decode(""),
        /* 14 */ decode(""),
        /* 15 */ decode(""),
        /* 16 */ decode(""),
        /* 17 */ decode(""),
        /* 18 */ decode(""),
        /* 19 */ decode(""),
        /* 20 */ decode(""),
        /* 21 */ decode(""),
        /* 22 */ decode(""),
        /* 23 */ decode(""),
        /* 24 */ decode(""),
        /* 25 */ decode(""),
        /* 26 */ decode(""),
        /* 27 */ decode(""),
        /* 28 */ decode(""),
        /* 29 */ decode(""),
        /* 30 */ decode(""),
        /* 31 */ decode(""),
        /* 32 */ decode(""),
        /* 33 */ decode(""),
        /* 34 */ decode(""),
        /* 35 */ decode(""),
        /* 36 */ decode(""),
        /* 37 */ decode(""),
        /* 38 */ decode(""),
        /* 39 */ decode(""),
        /* 40 */ decode(""),
        /* 41 */ decode(""),
        /* 42 */ decode(""),
        /* 43 */ decode(""),
        /* 44 */ decode(""),
        /* 45 */ decode(""),
        /* 46 */ decode(""),
        /* 47 */ decode(""),
        /* 48 */ decode(""),
        /* 49 */ decode(""),
        /* 50 */ decode(""),
        /* 51 */ decode(""),
        /* 52 */ decode(""),
        /* 53 */ decode("")
    };

    // Undoes the XOR masking of the string table.
    private static String decode(String s) {
        // Each character is XORed with a key chosen by its position modulo 5, so the key pattern
        // repeats every five characters. For example, index 7 gives 7 % 5 = 2 and key 85. Applying
        // XOR twice with the same key restores a character, so one routine serves both directions.
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 87;
                    break;
                case 1:
                    key = 5;
                    break;
                case 2:
                    key = 85;
                    break;
                case 3:
                    key = 50;
                    break;
                default:
                    key = 5;
                    break;
            }
            cs[i] = (char) (cs[i] ^ key);
        }
        // Interning makes equal decoded strings share one instance.
        return new String(cs).intern();
    }
}
