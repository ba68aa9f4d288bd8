/*
 * Obtains an initial ticket from a Kerberos V5 KDC for a client principal and stores it in a
 * credentials cache. The constructor does all the work. It parses the command-line options and
 * gets the client's secret, either as a password (prompted for when none was given) or as keys
 * read from a keytab. It builds an AS-REQ for a ticket-granting service principal in the chosen
 * realm and sends it through sendAndGetReply. When the KDC answers with a preauthentication error,
 * the request is rebuilt and sent again. The returned credential is saved to a cache file, the
 * file's permissions are narrowed, and the cache path is published as a system property.
 */
package com.ibm.security.krb5.internal.tools;

import com.ibm.security.jgss.i18n.PropertyResource;
import com.ibm.security.krb5.Credentials;
import com.ibm.security.krb5.EncryptedData;
import com.ibm.security.krb5.EncryptionKey;
import com.ibm.security.krb5.HostAddresses;
import com.ibm.security.krb5.KDCOptions;
import com.ibm.security.krb5.Krb5Debug;
import com.ibm.security.krb5.KrbAsRep;
import com.ibm.security.krb5.KrbAsReq;
import com.ibm.security.krb5.KrbException;
import com.ibm.security.krb5.PrincipalName;
import com.ibm.security.krb5.internal.Config;
import com.ibm.security.krb5.internal.KRBError;
import com.ibm.security.krb5.internal.RealmException;
import com.ibm.security.krb5.internal.ccache.Credential;
import com.ibm.security.krb5.internal.ccache.CredentialsCache;
import com.ibm.security.krb5.internal.ktab.KeyTab;
import com.ibm.security.util.Password;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

/**
 * <p>
 * This class is used to cause a user to log on as a client
 * principal to a Kerberos Version 5 KDC.
 *
 * @see Credentials
 */

public class Kinit {
    /**
     * Parsed options, read throughout the constructor and set to null once it finishes, so the
     * object keeps no reference to them afterwards.
     */
    private KinitOptions settings;

    /**
     * Main method for command line Kinit.
     */
    public static void main (String[] args) {
        // Any failure, including a KrbException from the constructor, ends up as a single line on
        // standard error rather than as a stack trace from main.
        try {
            new Kinit(args);
        } catch (Exception e) {
            System.err.println(e.toString());
            System.out.flush();
        }
    }

    /*
     * Creates a Kinit object. Performs authentication exchange
     * with the KDC. If successful, get a TGT and cache it in the
     * credentials cache. The user can specify some
     * options or let default values be taken.
     */
    public Kinit(String[] args) throws IOException, RealmException, KrbException {
        // Loaded before the arguments are parsed, so a configuration problem surfaces first,
        // rewrapped as a KrbException.
        Config config;

        try {
            config = Config.getInstance();
        } catch (Exception e) {
            throw new KrbException(e.toString(), true);
        }

        // parse args
        if (args == null || args.length == 0) {
            settings = new KinitOptions();
        } else {
            settings = new KinitOptions(args);
        }

        String principal = null;
        PrincipalName pname = settings.getPrincipal();
        if (pname != null)
            principal = pname.toString();

        // Taken straight from the parsed options; settings.password stays as given, so the later
        // check on it can tell whether the user was prompted.
        String password = settings.password;

        EncryptionKey[] serviceKeys = null;
        boolean useKeytab = settings.getUseKeytab();
        int[] encTypes = null;

        // The debug prefix includes the current thread's name, so output from concurrent runs can
        // be told apart.
        Krb5Debug debug = new Krb5Debug(strings[9] +
                Thread.currentThread().getName() + strings[25]);

        // Password mode needs an explicit principal; keytab mode requires one too, checked
        // separately below.
        if (useKeytab == false) {
            if (principal == null) {
                throw new KrbException(strings[14], null);
            }
            if (password == null) {
                PropertyResource rb = PropertyResource.getGeneralInstance();
                System.out.println(rb.getFormattedString(strings[15],
                        new String[] { principal }));
                System.out.flush();
                char[] pwd = Password.readPassword(System.in);
                // A null from the password reader becomes an empty password, so the request is
                // still built and the KDC decides the outcome.
                if (pwd != null)
                    password = new String(pwd);
                else
                    password = "";
            }
        } else {
            // get service key from keytab
            debug.out(12, strings[17]);
            if (principal == null) {
                throw new KrbException(strings[24], null);
            }

            String tabName = null;
            File file = null;
            String kio = settings.getKeytabFile();
            // An explicit keytab path is passed on as a File; otherwise the file argument stays
            // null and the default keytab name is used only for messages.
            if (kio != null) {
                debug.out(12, strings[5] + kio);
                tabName = kio;
                file = new File (kio);
            } else {
                KeyTab.getInstance();
                tabName = KeyTab.tabName();
            }

            // retrieve service key from the keytab file
            Credentials c = null;
            try {
                c = Credentials.getServiceCreds(principal, file);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (c == null) {
                if (principal != null)
                    throw new KrbException(strings[11], new String[] { principal,
                        tabName });
                else
                    throw new KrbException(strings[23], new String[] { tabName });
            }
            if (principal == null) {
                pname = c.getClient();
                if (pname != null)
                    principal = pname.toString();
            }
            serviceKeys = c.getServiceKeys();
            // An empty key set is rejected here, because the AS-REQ below is built from
            // serviceKeys[0].
            if (serviceKeys == null || serviceKeys.length == 0) {
                if (principal != null) {
                    throw new KrbException(strings[4], new String[] { principal });
                } else {
                    throw new KrbException(strings[8], null);
                }
            } else {
                debug.out(12, strings[13] + serviceKeys.length);
            }

            // get a list of keytypes to fill in support encryption types
            // the order is the same as in the keytab
            Vector<Integer> etypesL = null;
            etypesL = new Vector<Integer>(serviceKeys.length);

            Integer etype;
            // Collects each distinct encryption type in keytab order; for example, keys with types
            // A, B, A give the list A, B.
            for (int i = 0; i < serviceKeys.length; i++) {
                etype = new Integer(serviceKeys[i].getEType());
                if (etypesL.indexOf(etype) == -1)
                    etypesL.add(etype);
            }
            Integer[] entypes = etypesL.toArray(new Integer[0]);

            encTypes = new int[entypes.length];
            for (int i = 0; i < encTypes.length; i++)
                encTypes[i] = entypes[i].intValue();
            debug.out(12, strings[12] + encTypes.length);
        }

        KDCOptions options = new KDCOptions();
        // Each flag is set, cleared, or left at its default according to the tri-state value in
        // the options (see setOption).
        setOption(1, settings.addresses, options);
        setOption(3, settings.renewable, options);
        setOption(8, settings.forwardable, options);

        String realm = settings.getRealm();
        // Falls back to the configured default realm when the options name none.
        if (realm == null) realm = config.getDefaultRealm();

        debug.out(12, strings[20] + realm);

        // Start make AS-REQ.
        PrincipalName tgService =
            new PrincipalName(strings[2] + realm);
        tgService.setRealm(realm);

        debug.out(12, strings[16]);

        HostAddresses addresses = null;
        // Local host addresses go into the request only when getPrompt() is true; otherwise the
        // address field is null.
        if (settings.getPrompt()) addresses = HostAddresses.getLocalAddresses();

        KrbAsReq as_req = null;
        // KrbException passes through unchanged, while any other failure while building the
        // request is wrapped as a KrbException.
        try {
            if (useKeytab) {
                as_req = new KrbAsReq(serviceKeys[0],
                            options,
                            pname,
                            tgService,
                            null,
                            null, // till
                            null, // rtime
                            encTypes,
                            addresses,
                            null,
                            false,
                            null);
            } else {
                as_req = new KrbAsReq(
                            new StringBuffer(password),
                            options,
                            pname,
                            tgService,
                            null,
                            null, // till
                            null, // rtime
                            null, // etypes
                            addresses,
                            null,
                            false,
                            null);
            }
        } catch (KrbException e) {
             throw e;
        } catch (Exception e) {
            throw new KrbException(e.toString(), true);
        }

        // send AS-REQ and get AS-REP
        KrbAsRep as_rep = null;
        if (useKeytab) {
            debug.out(12, strings[21]);
            KrbException ke = null;
            // Tries the keys in keytab order. A reply ends the loop. On error 24 or 25
            // (preauthentication failed or required), the request is rebuilt with the encryption
            // type, salt and string-to-key parameters from the KDC's error. It is then sent with
            // the matching key if one exists; if none matches, the rebuilt request is reused with
            // the next key. Other errors are remembered in ke and the loop moves on.
            for (int i = 0; i < serviceKeys.length; i++) {
                debug.out(12, strings[3] +
                        EncryptedData.encTypeToString(serviceKeys[i].getEType()));
                try {
                    as_rep = sendAndGetReply(as_req, useKeytab, realm, null, serviceKeys[i]);
                    break;
                } catch (KrbException e) {
                    if (e.returnCode() == 24 ||
                        e.returnCode() == 25) {
                        debug.out(12, strings[6]);
                        KRBError err = e.getError();
                        int clientKeyType = err.getEType();
                        String clientSalt = err.getSalt();
                        byte[] s2kparms = err.getParams();

                        // create new AS-REQ with the correct etype
                        as_req = new KrbAsReq(serviceKeys,
                                        true,
                                        clientKeyType,
                                        clientSalt,
                                        s2kparms,
                                        options,
                                        pname, //cname,
                                        tgService, // sname,
                                        null,
                                        null, // till
                                        null, // rtime
                                        null, // etypes
                                        addresses,
                                        null);
                        EncryptionKey clientKey =
                                EncryptionKey.findKey(clientKeyType, serviceKeys);

                        if (clientKey != null) {
                            as_rep = sendAndGetReply(as_req, useKeytab, realm, null, clientKey);
                            break;
                        } else {
                            continue; // try to other keys
                        }
                    } else {
                        ke = e;
                    }
                }
            }
            // Only the last remembered error is thrown, and only when no key produced a reply.
            if (as_rep == null && ke != null) {
                ke.printStackTrace();
                throw ke;
            }
        } else {
            // The password path gets a single retry. The exception from the retried send is not
            // caught by the Exception clause below, because Java catch clauses do not cover one
            // another's bodies, so it propagates unwrapped.
            try {
                as_rep = sendAndGetReply(as_req, false, realm, password, null);
            } catch (KrbException e) {
                if (e.returnCode() == 24 ||
                    e.returnCode() == 25) {
                    debug.out(12, strings[22]);
                    KRBError err = e.getError();
                    int clientKeyType = err.getEType();
                    String clientSalt = err.getSalt();
                    byte[] s2kparms = err.getParams();

                    // create new AS-REQ with the correct etype
                    as_req = new KrbAsReq(
                                password,
                                true,
                                clientKeyType,
                                clientSalt,
                                s2kparms,
                                options,
                                pname, // cname,
                                tgService, // sname,
                                null, // from 
                                null, // till 
                                null, // rtime 
                                null, // etypes 
                                addresses,
                                null);
                    as_rep = sendAndGetReply(as_req, false, realm, password, null);
                } else {
                    e.printStackTrace();
                    throw e;
                }
            } catch (Exception e) {
                e.printStackTrace();
                throw new KrbException(e.toString(), true);
            }
        }

        debug.out(12, strings[18]);
        // Converts the AS-REP into a cache entry; the client in the reply determines which cache
        // entry is written.
        Credential ccEntry = as_rep.setCredentials();

        File cache = new File(settings.cacheName);
        // Reuses an existing cache for the canonical path of the configured cache name; only if
        // none is found is a new one created at that name.
        CredentialsCache cc = CredentialsCache.getCacheForPath(pname,
                        cache.getCanonicalPath());
        if (cc == null)
            cc = CredentialsCache.createCache(pname, settings.cacheName);

        // store the ticket in cache
        try {
            cc.addCredential(ccEntry);
            cc.save();
            // Permissions are narrowed after save(), so the file must already exist at this point.
            if (cache != null) {
                debug.out(12, strings[7]);
                tightenFilePermissions(cache);
            }
        } catch (Exception e) {
            throw e;
        }

        // Confirmation messages are printed only when the password came from the prompt, not from
        // the options.
        if (settings.password == null) {
            PropertyResource rb = PropertyResource.getGeneralInstance();
            System.out.println(rb.getString(strings[0]));
            System.out.println(rb.getFormattedString(strings[10],
                                new String[] { settings.cacheName }));
        }

        debug.out(12, strings[19]);
        // Publishes the cache name as a system property for later lookups in the same JVM.
        System.setProperty(strings[1], settings.cacheName);
        settings = null;
    }

    /**
     * Performs authentication with KDC using a KrbAsReq object.
     * @param as_req AS-REQ object
     * @returns AS-REP object from the KDC
     * @throws IOException, RealmException, KrbException
     */
    private static KrbAsRep sendAndGetReply(KrbAsReq as_req,
                                        boolean useKeytab,
                                        String hostname,
                                        String passwd,
                                        EncryptionKey key)
        throws IOException, RealmException, KrbException {

        KrbAsRep as_rep = null;
        Krb5Debug debug = new Krb5Debug(strings[26] +
                Thread.currentThread().getName() + strings[27]);

        debug.out(12, strings[28] + hostname);
        // The string returned by the first send is kept, because the error-52 resend takes it as
        // an argument.
        String reply = as_req.send(hostname);
        debug.out(12, strings[30]);

        try {
            if (useKeytab)
                as_rep = as_req.getReply(key, null);
            else as_rep = as_req.getReply(new StringBuffer(passwd));
        } catch (KrbException e) {
            if (e.returnCode() == 52) {
                // error 52: send the request again and read the new reply
                debug.out(12, strings[29]);
                as_req.send(hostname, reply, true);
                if (useKeytab)
                    as_rep = as_req.getReply(key, null);
                else as_rep = as_req.getReply(new StringBuffer(passwd));
            } else throw e;
        }

        return as_rep;
    }

    /**
     * Sets the options for ticket flags.
     * @param option modifies a KDCOption
     * @param val sets it if 1, clears it if -1, otherwise leaves it unchanged
     */
    private static void setOption(int option, int val, KDCOptions options) {
        switch (val) {
            case 1: options.set(option, true); // overwrites previous
                    break;
            case -1: options.set(option, false);
                    break;
        }
    }

    /**
     * Permissions are set in two steps: read, write and execute are first cleared for everyone
     * (ownerOnly false), then read and write are granted to the owner alone (ownerOnly true).
     * Reversing the order would remove the owner's access. Any runtime failure is rethrown as a
     * KrbException.
     */
    private static void tightenFilePermissions(File cache)
        throws KrbException {
        try {
            cache.setReadable(false, false);
            cache.setWritable(false, false);
            cache.setExecutable(false, false);
            cache.setReadable(true, true);
            cache.setWritable(true, true);
        } catch (Exception e) {
            throw new KrbException(e.toString(), true);
        }
    }

    /**
     * Built once during class initialisation; every message, debug prefix and resource key in this
     * class is read from this array by index.
     */
    private static final String[] strings = init();
    /*
     * The strings are stored XOR-obfuscated and decoded when the class loads.
     */
    private static String[] init() {
        // Thirty-one entries, matching the highest index used, which is 30; each is run through
        // decode when the class loads.
        final String[] encoded = {
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            ""
        };
        final String[] decoded = new String[encoded.length];
        for (int n = 0; n < encoded.length; n++)
            decoded[n] = decode(encoded[n]);
        return decoded;
    }

    /**
     * XORs each character with one of five fixed values chosen by its position modulo 5, so
     * positions 0, 5 and 10 use the first value and position 7 uses the third. The result is
     * interned.
     */
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
            case 0:
                key = 119;
                break;
            case 1:
                key = 3;
                break;
            case 2:
                key = 109;
                break;
            case 3:
                key = 97;
                break;
            default:
                key = 25;
                break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
