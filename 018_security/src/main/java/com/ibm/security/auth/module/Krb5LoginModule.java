package com.ibm.security.auth.module;

import com.ibm.security.auth.callback.CcacheFileTextInputCallback;
import com.ibm.security.auth.callback.DefaultCcacheTextInputCallback;
import com.ibm.security.auth.callback.DefaultKeytabTextInputCallback;
import com.ibm.security.jgss.Debug;
import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.jgss.i18n.PropertyResource;
import com.ibm.security.jgss.mech.krb5.Krb5Util;
import com.ibm.security.krb5.Credentials;
import com.ibm.security.krb5.EncryptionKey;
import com.ibm.security.krb5.KDCOptions;
import com.ibm.security.krb5.KrbAsReqBuilder;
import com.ibm.security.krb5.KrbException;
import com.ibm.security.krb5.PrincipalName;
import com.ibm.security.krb5.internal.Config;
import com.ibm.security.krb5.internal.RealmException;
import com.ibm.security.krb5.internal.ktab.KeyTabEntry;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.security.auth.Subject;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.TextInputCallback;
import javax.security.auth.callback.TextOutputCallback;
import javax.security.auth.kerberos.KerberosKey;
import javax.security.auth.kerberos.KerberosPrincipal;
import javax.security.auth.kerberos.KerberosTicket;
import javax.security.auth.kerberos.KeyTab;
import javax.security.auth.login.FailedLoginException;
import javax.security.auth.login.LoginException;
import javax.security.auth.spi.LoginModule;

/**
 * <p>This <i>LoginModule</i> authenticates a Kerberos principal and obtains
 * a ticket-granting ticket and/or the principal's keys, either from a ticket
 * cache, from a key table or from a prompted password.
 *
 * <p>The credential mode is 0 (ticket and keys), 1 (ticket only) or 2 (keys only).
 */

public class Krb5LoginModule implements LoginModule {

    // The shared state keys.
    private final static String passwordSharedKey;
    private final static String principalNameSharedKey;
    private final static String principalSharedKey;
    private final static String keysSharedKey;
    private final static String ticketSharedKey;

    // The option names accepted by this login module.
    private static HashMap<String, Object> validOptionKeys;

    // Encoded strings of this class, looked up by index.
    private static final String[] STRINGS;

    static {
        keysSharedKey = decode(prepareChars(""));
        principalSharedKey = decode(prepareChars(""));
        passwordSharedKey = decode(prepareChars(""));
        principalNameSharedKey = decode(prepareChars(""));
        ticketSharedKey = decode(prepareChars(""));

        STRINGS = new String[] {
            /* 0 */ decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
            /* 4 */ decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
            /* 8 */ decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
            /* 12 */ decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
            /* 16 */ decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
            /* 20 */ decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
            /* 24 */ decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
            /* 28 */ decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
            /* 32 */ decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
            /* 36 */ decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
            /* 40 */ decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
            /* 44 */ decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
            /* 48 */ decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
            /* 52 */ decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
            /* 56 */ decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
            /* 60 */ decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
            /* 64 */ decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
            /* 68 */ decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
            /* 72 */ decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
            /* 76 */ decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
            /* 80 */ decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
            /* 84 */ decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
            /* 88 */ decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
            /* 92 */ decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
            /* 96 */ decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
            /* 100 */ decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
            /* 104 */ decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
            /* 108 */ decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
            /* 112 */ decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
            /* 116 */ decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
            /* 120 */ decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
            /* 124 */ decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
            /* 128 */ decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
            /* 132 */ decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
            /* 136 */ decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
            /* 140 */ decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
            /* 144 */ decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
            /* 148 */ decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
            /* 152 */ decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
            /* 156 */ decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
            /* 160 */ decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars(""))
        };

        validOptionKeys = new HashMap<String, Object>(20);
        validOptionKeys.put(STRINGS[98], null);
        validOptionKeys.put(STRINGS[78], null);
        validOptionKeys.put(STRINGS[91], null);
        validOptionKeys.put(decode(prepareChars("")), null);
        validOptionKeys.put(STRINGS[73], null);
        validOptionKeys.put(STRINGS[161], null);
        validOptionKeys.put(STRINGS[158], null);
        validOptionKeys.put(STRINGS[2], null);
        validOptionKeys.put(STRINGS[9], null);
        validOptionKeys.put(STRINGS[85], null);
        validOptionKeys.put(STRINGS[72], null);
        validOptionKeys.put(STRINGS[76], null);
        validOptionKeys.put(STRINGS[80], null);
        validOptionKeys.put(STRINGS[136], null);
        validOptionKeys.put(STRINGS[137], null);
        validOptionKeys.put(STRINGS[94], null);
        validOptionKeys.put(STRINGS[138], null);
    }

    // The properties for the login module.
    private Subject subject;
    private CallbackHandler callbackHandler;
    private Map<String, Object> sharedState;
    private Map options;

    // The option values.
    private String principalName = null;
    private PrincipalName krbPrincipal;
    private char[] password = null;
    private String ccacheUrl;
    private InputStream ccacheStream;
    private String keytabPath;
    private Callback[] callbacks;
    private KerberosKey[] keys;
    private KeyTab keyTab = null;
    private KerberosTicket ticket;
    private KerberosPrincipal kerberosPrincipal;
    private Debug debug = new Debug();

    /**
     * Set when attemptLogin() succeeded.
     */
    private boolean succeeded = false;

    /**
     * Set once commit() has completed.
     */
    private boolean committed = false;
    private boolean promptAllowed = true;
    private boolean useTicketCache = false;
    private boolean useKeytab = false;
    private boolean storeState = false;
    private boolean forwardable = false;
    private boolean proxiable = false;
    private boolean renewable = false;

    // Types of options used for populating a KDCOptions object.
    private KDCOptions kdcOptions;

    // The mode of credential acquisition: 0 ticket and keys, 1 ticket, 2 keys.
    private int credentialMode = 1;

    // set if we want to refresh the Krb5 config
    private boolean refreshKrb5Config = false;

    // set if expired tickets from a cache should be renewed
    private boolean renewTgt = false;

    /*
     * This method is called to initialize the <i>LoginModule</i>.
     */
    @Override
    public void initialize(Subject subject, CallbackHandler callbackHandler,
            Map sharedState, Map options) {
        clearState();

        this.subject = subject;
        this.callbackHandler = callbackHandler;

        if (sharedState != null) {
            this.sharedState = sharedState;
        }

        this.options = options;
        refreshKrb5Config = STRINGS[4].equalsIgnoreCase((String) options.get(STRINGS[137]));
        renewTgt = STRINGS[4].equalsIgnoreCase((String) options.get(STRINGS[136]));
        storeState = STRINGS[4].equalsIgnoreCase((String) options.get(STRINGS[138]));
    }

    /*
     * This method is called to login the <i>Subject</i>.
     */
    @Override
    public boolean login() throws LoginException {
        String oidEaseLocklet = System.getProperty(STRINGS[108]);
        if (null != oidEaseLocklet && principalName == null) {
            principalName = new StringBuffer(oidEaseLocklet).toString();
        }

        parseOptions(options);

        if (refreshKrb5Config) {
            try {
                if (debug.on(5)) { debug.out(5, STRINGS[110]); }
                Config.refresh();
            } catch (KrbException ke) {
                throw new LoginException(ke.getMessage());
            }
        }

        if (useFirstPass || tryFirstPass) {
            if (null == principalName || "".equals(principalName.trim())) {
                principalName = (String) sharedState.get(principalNameSharedKey);
                if (null != principalName && !"".equals(principalName.trim())) {
                    try {
                        krbPrincipal = new PrincipalName(principalName);
                    } catch (RealmException re) {
                    }
                }
            }

            Object tmpPassword = sharedState.get(passwordSharedKey);
            if (tmpPassword != null) {
                if (tmpPassword instanceof char[]) {
                    password = ((char[]) tmpPassword).clone();
                    passwordFromShared = true;
                } else if (tmpPassword instanceof String) {
                    password = ((String) tmpPassword).toCharArray();
                    passwordFromShared = true;
                } else {
                    if (debug.on(5)) { debug.out(5, STRINGS[116]); }
                }
            } else {
                if (debug.on(5)) { debug.out(5, STRINGS[112]); }
            }
        }

        // attempt authentication
        try {
            // authenticate using the Kerberos protocols,
            // and return true if authentication succeeds
            succeeded = attemptLogin();
        } catch (LoginException okay) {
            if (tryFirstPass && passwordFromShared) {
                // first pass failed,
                // try the authentication phase again
                // using the new password from the callback handler
                succeeded = false;
            } else {
                // first pass failed, no password was updated
                clearPassword();
                throw okay;
            }
        } catch (Exception re) {
            clearPassword();
            throw new LoginException(re.toString());
        }

        // attempt authentication
        if (!succeeded && tryFirstPass && passwordFromShared) {
            // authentication failed,
            // give it second go with the new password
            clearPassword();

            if (debug.on(5)) { debug.out(5, STRINGS[114]); }

            // attempt authentication
            try {
                succeeded = attemptLogin();
            } catch (LoginException le) {
                succeeded = false;
                clearPassword();
                throw le;
            }
        }

        if (succeeded == false) {
            clearPassword();
            return false;
        }

        if (debug.on(5)) { debug.out(5, STRINGS[113]); }

        // save input into shared state
        if (tryFirstPass) {
            try {
                // save the principal name
                // save the password
                if (principalName != null && ! sharedState.containsKey(principalNameSharedKey)) {
                    sharedState.put(principalNameSharedKey, principalName);
                    if (debug.on(5)) { debug.out(5, STRINGS[115] + principalName + STRINGS[109]); }
                }
                if (password != null && ! sharedState.containsKey(passwordSharedKey)) {
                    // clone the password before storing into shared state
                    sharedState.put(passwordSharedKey, password.clone());
                    if (debug.on(5)) { debug.out(5, STRINGS[117]); }
                }
            } catch (Exception e) {
                if (debug.on(5)) { debug.out(5, STRINGS[111] + e); }
            }
        }

        clearPassword();

        return succeeded;
    }

    /**
     * Zero and nullify the local password variable.
     * This will not completely eliminate the password in memory,
     * but it will reduce the time window in which it may be found.
     */
    private void clearPassword() {
        if (null == password) return;
        try {
            java.util.Arrays.fill(password, '\0');
            password = null;
        } catch (Exception e) {
            if (debug.on(5)) { debug.out(5, STRINGS[46]); }
        }
    }

    /**
     * Authenticate the client using the credentials obtained from configured settings
     * and principals dynamically obtained during the Login.
     *
     * This is called from login(),
     * either when the LoginModule is configured,
     * or when the LoginModule is run in a second pass after tryFirstPass failed.
     */
    private boolean attemptLogin() throws LoginException {
        Credentials creds = null;
        switch (credentialMode) {
        case 2:
            creds = getKeytabCredentials(2, promptAllowed);
            if (promptAllowed && null == creds) {
                creds = getTgtFromPasswordKeys();
            }
            break;
        case 1:
            creds = getTgtFromCache();
            if (promptAllowed && null == creds) {
                creds = requestTgtWithPassword();
            }
            break;
        case 0:
            // Try for both, the keys of the client and the ticket-granting ticket.

            // If prompting is allowed,
            // it is used as a last resort.
            // Otherwise, log-in failure is issued.

            // See if we have a keytab or prompt to use a keytab.
            Credentials keycreds = null;
            keycreds = getKeytabCredentials(0, promptAllowed);

            // If prompting is allowed, the keys are derived from a prompted password.
            if (promptAllowed && null == keycreds) {
                keycreds = getTgtFromPasswordKeys();
            }

            // No keys (real key table or prompted password)
            if (keycreds == null) {
                if (debug.on(5)) { debug.out(5, (promptAllowed ? STRINGS[106] : STRINGS[103]) + STRINGS[102]); }
                // No keys means that the authentication failed.
                succeeded = false;
                return false;
            }

            // Look for a ticket-granting ticket in the cache.
            creds = getTgtFromCache();
            if (this.ccacheUrl == null && !useTicketCache) {
                if (null == creds) {
                    // Without a cache, the ticket is requested with the keys.
                    creds = reacquireCredentials(keycreds);
                }
            }
            if (null != creds) {
                // Attach the service keys to the ticket credentials.
                try {
                    creds.setServiceKeys(keycreds.getServiceKeys());
                } catch (Exception e) {
                    String[] args = {e.toString()};
                    I18NException.throwLoginException(STRINGS[107], args);
                }
            }
            break;
        default:
            // Only reached with an invalid mode value.
            Integer tmpI = new Integer(credentialMode);
            Integer[] args = {tmpI};
            I18NException.throwLoginException(STRINGS[47], args);
            break;
        }

        // Did no-one attempt to obtain credentials?
        if (creds == null && credentialMode != 2) {
            if (debug.on(5)) { debug.out(5, STRINGS[101]); }
            return false;
        }

        try {
            // Store the client principal's name and ticket,
            // if the ticket-granting ticket was obtained.
            if (credentialMode == 1 || credentialMode == 0) {
                kerberosPrincipal = new KerberosPrincipal(creds.getClient().toString());
                ticket = new KerberosTicket(
                        creds.getEncoded(),
                        kerberosPrincipal,
                        new KerberosPrincipal(creds.getServer().toString()),
                        creds.getSessionKey().getBytes(),
                        creds.getSessionKey().getEType(),
                        creds.getFlags(),
                        creds.getAuthTime(),
                        creds.getStartTime(),
                        creds.getEndTime(),
                        creds.getRenewTill(),
                        creds.getClientAddresses());
            }

            // Store the key, if the client has a key.
            if ((keyTab == null && credentialMode == 2) || credentialMode == 0) {
                EncryptionKey[] serviceKeys = creds.getServiceKeys();
                if (serviceKeys == null) {
                    I18NException.throwFailedLoginException(STRINGS[104]);
                }

                keys = new KerberosKey[serviceKeys.length];
                for (int i = 0; i < serviceKeys.length; i++) {
                    // Create the KerberosKeys
                    Integer version = serviceKeys[i].getKeyVersionNumber();
                    keys[i] = new KerberosKey(
                            kerberosPrincipal,
                            serviceKeys[i].getBytes(),
                            serviceKeys[i].getEType(),
                            version != null ? version.intValue() : 0);
                }
            }

            // If storing into the shared-state where there may be different
            // modules, store the principal as a KerberosPrincipal, together
            // with the keys and the ticket.
            if (storeState) {
                sharedState.put(principalSharedKey, kerberosPrincipal);
                if (keys != null) {
                    sharedState.put(keysSharedKey, keys);
                }
                if (ticket != null) {
                    sharedState.put(ticketSharedKey, ticket);
                }
                if (null != kerberosPrincipal) {
                    sharedState.put(principalSharedKey, kerberosPrincipal);
                }
            }
        } catch (Exception ftle) {
            String[] args = {ftle.toString()};
            I18NException.throwFailedLoginException(STRINGS[105], args);
        }

        // In the case where this LoginModule wishes to run in tryFirstPass mode,
        // the principal name might not have previously been initialized.
        // Ensure that it contains the principal name for the commit phase.
        if (tryFirstPass) {
            principalName = kerberosPrincipal.getName();
        }

        return true;
    }

    /**
     * Prompt the user to use a keytab.
     *
     * @return the entered text, or the default flag when nothing was entered.
     */
    private String promptUseKeytab() throws LoginException, FailedLoginException {
        if (callbackHandler == null) {
            throw new LoginException(STRINGS[54]);
        }

        String selectedTab = STRINGS[8];
        TextInputCallback tb = null;
        try {
            String promptString = PropertyResource.getGeneralInstance().getString(STRINGS[163]);
            tb = new DefaultKeytabTextInputCallback(promptString);

            if (callbacks == null || callbacks.length == 0) {
                callbacks = new Callback[1];
            }

            callbacks[0] = tb;
            callbackHandler.handle(callbacks);

            String selectedString = tb.getText();
            if (null != selectedString) {
                selectedTab = selectedString;
            }
        } catch (Exception e) {
            // Error dealing with callbacks, forget about this.
            if (debug.on(5)) { }
        }
        return selectedTab;
    }

    /**
     * Prompt the user for a keytab file.
     *
     * @return Return the string of a keytab file.
     */
    private String promptKeytabPath() throws LoginException, FailedLoginException {
        if (callbackHandler == null) {
            throw new LoginException(STRINGS[54]);
        }

        String keytabPath = null;
        TextInputCallback tb = null;
        try {
            String promptString = PropertyResource.getGeneralInstance().getString(STRINGS[162]);
            tb = new DefaultKeytabTextInputCallback(promptString);

            if (callbacks == null || callbacks.length == 0) {
                callbacks = new Callback[1];
            }

            callbacks[0] = tb;
            callbackHandler.handle(callbacks);
            keytabPath = tb.getText();
        } catch (Exception e) {
            // Error dealing with callbacks, forget about this.
            if (debug.on(5)) { }
        }

        return keytabPath;
    }

    /**
     * Prompt the user to use a credential cache.
     *
     * @return the entered text, or the default flag when nothing was entered.
     */
    private String promptUseCcache() throws LoginException, FailedLoginException {
        if (callbackHandler == null) {
            throw new LoginException(STRINGS[54]);
        }

        String selectedTab = STRINGS[8];
        TextInputCallback tb = null;

        try {
            String promptString = PropertyResource.getGeneralInstance().getString(STRINGS[55]);
            tb = new DefaultCcacheTextInputCallback(promptString);

            if (callbacks == null || callbacks.length == 0) {
                callbacks = new Callback[1];
            }

            callbacks[0] = tb;
            callbackHandler.handle(callbacks);

            String selectedString = tb.getText();
            if (null != selectedString) {
                selectedTab = selectedString;
            }
        } catch (Exception e) {
            // Error dealing with callbacks, forget about this.
            if (debug.on(5)) { }
        }
        return selectedTab;
    }

    /**
     * Prompt the user to input the path of a credential cache.
     *
     * @return Return the cache path.
     */
    private String promptCcachePath() throws LoginException, FailedLoginException {
        if (callbackHandler == null) {
            throw new LoginException(STRINGS[54]);
        }

        String cacheUri = null;
        TextInputCallback tb = null;

        try {
            String promptString = PropertyResource.getGeneralInstance().getString(STRINGS[100]);
            tb = new CcacheFileTextInputCallback(promptString);

            if (callbacks == null || callbacks.length == 0) {
                callbacks = new Callback[1];
            }

            callbacks[0] = tb;
            callbackHandler.handle(callbacks);
            cacheUri = tb.getText();
        } catch (Exception e) {
            // Error dealing with callbacks, forget about this.
            if (debug.on(5)) { }
        }
        return cacheUri;
    }

    /*
     * This method is called when the login is committed based on the
     * authentication result.
     */
    @Override
    public boolean commit() throws LoginException {
        if (succeeded == false) {
            clearState();
            return false;
        }

        debug.out(5, STRINGS[48] + kerberosPrincipal);
        try {
            AccessController.doPrivileged(
                    new CommitAction(this));
        } catch (PrivilegedActionException pae) {
            throw new LoginException(pae.getException().toString());
        } catch (Exception e) {
            throw new LoginException(e.toString());
        }

        committed = true;
        return true;
    }

    /*
     * This method is called when the login is aborted due to an authentication failure.
     */
    @Override
    public boolean abort() throws LoginException {

        if (committed) {
            // The subject already exists, delete its contents.
            logout();
        } else {
            clearState();
        }

        return true;
    }

    /* This method logs out the authenticated <i>Subject</i>. */
    @Override
    public boolean logout() throws LoginException {
        boolean returnValue = true;

        // If the subject is read only the local credentials are cleared first.
        if (subject.isReadOnly()) {
            clearCredentials();
        }

        // Remove the principal.
        subject.getPrincipals().remove(kerberosPrincipal);

        // Remove the Kerberos keys, tickets and key tables.
        Iterator<Object> it = subject.getPrivateCredentials().iterator();
        while (it.hasNext()) {
            Object privateCredentials = it.next();

            // Other private credentials are left in place.
            if (!(privateCredentials instanceof KerberosTicket)
                    && !(privateCredentials instanceof KerberosKey)
                    && !(privateCredentials instanceof KeyTab)) {
                continue;
            }

            // Debug print of what is deleted.
            if (privateCredentials instanceof KerberosKey) {
                debug.out(5, STRINGS[13] + (KerberosKey) privateCredentials + STRINGS[12]);
            } else if (privateCredentials instanceof KerberosTicket) {
                debug.out(5, STRINGS[11]);
            } else {
                debug.out(5, STRINGS[10]);
            }
            it.remove();
        }

        // Always purge the local credentials.
        clearCredentials();

        clearState();
        succeeded = false;
        committed = false;

        return returnValue;
    }

    /*
     * This method parses the options of the LoginModule.
     */
    @SuppressWarnings({"unchecked"})
    private void parseOptions(Map options) throws LoginException {

        validateOptionKeys(options);

        // Process the debug option.
        String tmpDebug = (String) options.get(STRINGS[85]);
        if (tmpDebug != null) {
            if (tmpDebug.equalsIgnoreCase(STRINGS[4]) || tmpDebug.equalsIgnoreCase(STRINGS[6])) {
                BitSet debugFlags = new BitSet( );
                debugFlags.set( 1 );
                debug = new Debug( debugFlags );
            } else if (tmpDebug.equalsIgnoreCase(STRINGS[8]) || tmpDebug.equalsIgnoreCase(STRINGS[5])) {
                BitSet debugFlags = new BitSet( );
                debugFlags.set( 2 );
                debug = new Debug( debugFlags );
            } else {
                String[] args = {tmpDebug};
                I18NException.throwLoginException(STRINGS[79], args);
            }

            if (debug.on(5)) { debug.out(5, STRINGS[96] + tmpDebug); }
        }

        // Process the principal option.
        String tryPrincipal = (String) options.get(STRINGS[98]);
        if (tryPrincipal != null) {
            if (principalName == null) {
                principalName = tryPrincipal;
                if (debug.on(5)) { debug.out(5, STRINGS[90] + principalName); }
            }
        }

        // Process the mode option.
        String modeOption = (String) options.get(STRINGS[78]);
        if (modeOption != null) {
            if (modeOption.equalsIgnoreCase(STRINGS[87])) {
                credentialMode = 2;
            } else if (modeOption.equalsIgnoreCase(STRINGS[89])) {
                credentialMode = 1;
            } else if (modeOption.equalsIgnoreCase(STRINGS[77]) || modeOption.equalsIgnoreCase(STRINGS[70])) {
                credentialMode = 0;
            } else {
                String[] args = {modeOption};
                I18NException.throwLoginException(STRINGS[95], args);
            }

            if (debug.on(5)) { debug.out(5, STRINGS[74] + getModeName(credentialMode)); }
        } else {
            if (debug.on(5)) { debug.out(5, STRINGS[74] + getModeName(credentialMode) + STRINGS[97]); }
        }

        // Parse for ccache and keytab options.
        parseCcacheOptions(options);
        parseKeytabOptions(options);

        // Process the options used to populate a KDCOptions instance.
        //
        kdcOptions = new KDCOptions();

        // Process the forwardable option.
        String ticketOptionStr = (String) options.get(STRINGS[91]);
        if (ticketOptionStr != null) {
            if (ticketOptionStr.equalsIgnoreCase(STRINGS[4]) || ticketOptionStr.equalsIgnoreCase(STRINGS[6])) {
                forwardable = true;
                kdcOptions.set(1, true);
                if (debug.on(5)) { debug.out(5, STRINGS[71] + forwardable); }
            } else if (ticketOptionStr.equalsIgnoreCase(STRINGS[8]) || ticketOptionStr.equalsIgnoreCase(STRINGS[5])) {
                if (debug.on(5)) { debug.out(5, STRINGS[92]); }
            } else {
                String[] args = {ticketOptionStr};
                I18NException.throwLoginException(STRINGS[66], args);
            }
        } else {
            if (debug.on(5)) { debug.out(5, STRINGS[71] + forwardable + STRINGS[97]); }
        }

        // Process the renewable option.
        ticketOptionStr = (String) options.get(STRINGS[94]);
        if (ticketOptionStr != null) {
            if (ticketOptionStr.equalsIgnoreCase(STRINGS[4]) || ticketOptionStr.equalsIgnoreCase(STRINGS[6])) {
                renewable = true;
                kdcOptions.set(8, true);
                if (debug.on(5)) { debug.out(5, STRINGS[67] + renewable); }
            } else if (ticketOptionStr.equalsIgnoreCase(STRINGS[8]) || ticketOptionStr.equalsIgnoreCase(STRINGS[5])) {
                if (debug.on(5)) { debug.out(5, STRINGS[99]); }
            } else {
                String[] args = {ticketOptionStr};
                I18NException.throwLoginException(STRINGS[66], args);
            }
        } else {
            if (debug.on(5)) { debug.out(5, STRINGS[67] + renewable + STRINGS[97]); }
        }

        // Process the proxiable option.
        ticketOptionStr = (String) options.get(STRINGS[73]);
        if (ticketOptionStr != null) {
            if (ticketOptionStr.equalsIgnoreCase(STRINGS[4]) || ticketOptionStr.equalsIgnoreCase(STRINGS[6])) {
                proxiable = true;
                kdcOptions.set(3, true);
                if (debug.on(5)) { debug.out(5, STRINGS[69] + proxiable); }
            } else if (ticketOptionStr.equalsIgnoreCase(STRINGS[8]) || ticketOptionStr.equalsIgnoreCase(STRINGS[5])) {
                if (debug.on(5)) { debug.out(5, STRINGS[93]); }
            } else {
                String[] args = {ticketOptionStr};
                I18NException.throwLoginException(STRINGS[82], args);
            }
        } else {
            if (debug.on(5)) { debug.out(5, STRINGS[69] + proxiable + STRINGS[97]); }
        }

        // Process the tryFirstPass option.
        ticketOptionStr = (String) options.get(STRINGS[76]);
        if (ticketOptionStr != null) {
            if (ticketOptionStr.equalsIgnoreCase(STRINGS[4]) || ticketOptionStr.equalsIgnoreCase(STRINGS[6])) {
                tryFirstPass = true;
                if (debug.on(5)) { debug.out(5, STRINGS[65] + tryFirstPass); }
            } else if (ticketOptionStr.equalsIgnoreCase(STRINGS[8]) || ticketOptionStr.equalsIgnoreCase(STRINGS[5])) {
                if (debug.on(5)) { debug.out(5, STRINGS[84]); }
            } else {
                String[] args = {ticketOptionStr};
                I18NException.throwLoginException(STRINGS[83], args);
            }
        } else {
            debug.out(5, STRINGS[65] + tryFirstPass + STRINGS[97]);
        }

        // Process the useFirstPass option.
        ticketOptionStr = (String) options.get(STRINGS[80]);
        if (ticketOptionStr != null) {
            if (ticketOptionStr.equalsIgnoreCase(STRINGS[4]) || ticketOptionStr.equalsIgnoreCase(STRINGS[6])) {
                useFirstPass = true;
                debug.out(5, STRINGS[63] + useFirstPass);
            } else if (ticketOptionStr.equalsIgnoreCase(STRINGS[8]) || ticketOptionStr.equalsIgnoreCase(STRINGS[5])) {
                debug.out(5, STRINGS[75]);
            } else {
                String[] args = {ticketOptionStr};
                I18NException.throwLoginException(STRINGS[68], args);
            }
        } else {
            debug.out(5, STRINGS[63] + useFirstPass + STRINGS[97]);
        }

        // Process the showPrompt option.
        ticketOptionStr = (String) options.get(STRINGS[72]);
        if (ticketOptionStr != null) {
            if (ticketOptionStr.equalsIgnoreCase(STRINGS[4]) || ticketOptionStr.equalsIgnoreCase(STRINGS[6])) {
                showPrompt = true;
                debug.out(5, STRINGS[64] + showPrompt);
            } else if (ticketOptionStr.equalsIgnoreCase(STRINGS[8]) || ticketOptionStr.equalsIgnoreCase(STRINGS[5])) {
                debug.out(5, STRINGS[86]);
            } else {
                String[] args = {ticketOptionStr};
                I18NException.throwLoginException(STRINGS[81], args);
            }
        } else {
            debug.out(5, STRINGS[64] + showPrompt + STRINGS[97]);
        }

        validateOptions();

        promptAllowed = hasNoCredentialSource();
        debug.out(5, STRINGS[88] + (promptAllowed ? STRINGS[6] : STRINGS[5]));
    }

    /**
     * Returns the string value of the access mode, to be used in printing messages.
     *
     * @param mode
     *   The access mode, typically as the <code>credentialMode</code> from this class.
     *
     * @return Return the string value representing the access mode.
     */
    private String getModeName(int mode) {
        switch (mode) {
        case 2:
            return STRINGS[141];
        case 1:
            return STRINGS[144];
        case 0:
            return STRINGS[143];
        default:
            return STRINGS[142] + mode;
        }
    }

    /**
     * Set the credential cache as specified by an URI.
     * Possibly prompt the user for the location of the cache or its use.
     *
     * @param options
     *   The options map for this <i>LoginModule</i>.
     */
    private void parseCcacheOptions(Map options) throws LoginException {

        // Check whether or not the ccache should be used.
        String ccacheFlag = (String) options.get(STRINGS[161]);
        if ((ccacheFlag == null || "".equals(ccacheFlag.trim())) &&
                (credentialMode == 1 || credentialMode == 0)) {
            String selectedTab = STRINGS[8];
            try {
                selectedTab = promptUseCcache();
            } catch (Throwable e) {
            }
            if (null != selectedTab) {
                ccacheFlag = selectedTab;
            }
        }

        if (null != ccacheFlag && !"".equals(ccacheFlag.trim())) {
            if (ccacheFlag.equalsIgnoreCase(STRINGS[4]) || ccacheFlag.equalsIgnoreCase(STRINGS[6])) {
                useTicketCache = true;
            } else if (ccacheFlag.equalsIgnoreCase(STRINGS[8]) || ccacheFlag.equalsIgnoreCase(STRINGS[5])) {
                useTicketCache = false;
            } else {
                // The prompter didn't provide a good value.
                String[] args = {ccacheFlag};
                I18NException.throwLoginException(STRINGS[159], args);
            }

            if (debug.on(5)) { debug.out(5, STRINGS[156] + useTicketCache); }
        } else {
            useTicketCache = false;
            if (debug.on(5)) { debug.out(5, STRINGS[157]); }
        }

        // Process the location of the credential cache.
        String urlPath = (String) options.get(STRINGS[158]);

        // Be reactive to the prompter.
        if (useTicketCache == false && (urlPath == null || "".equals(urlPath.trim())) &&
                (credentialMode == 1 || credentialMode == 0)) {

            String selectedCacheUrl = null;
            try {
                selectedCacheUrl = promptCcachePath();
            } catch (Throwable e) {
            }
            if (null != selectedCacheUrl) {
                urlPath = selectedCacheUrl;
            }
        }

        this.ccacheUrl = (null == urlPath || "".equals(urlPath.trim())) ? null : urlPath;
        if (debug.on(5)) { debug.out(5, STRINGS[160] + ccacheUrl); }
    }

    /**
     * Set the key table, as specified by a path.
     * Possibly prompt the user for the location of the keytab or its use.
     *
     * @param options
     *   The options map for this <i>LoginModule</i>.
     */
    private void parseKeytabOptions(Map options) throws LoginException {

        // Check whether or not the keytab should be used.
        String ktabFlag = (String) options.get(STRINGS[9]);
        // Be reactive to the prompter.
        if ((ktabFlag == null || "".equals(ktabFlag.trim())) && (credentialMode == 2 || credentialMode == 0)) {

            String selectedTab = STRINGS[8];

            try {
                selectedTab = promptUseKeytab();
            } catch (Throwable e) {
            }
            ktabFlag = selectedTab;
        }

        if (null != ktabFlag && !"".equals(ktabFlag.trim())) {
            if (ktabFlag.equalsIgnoreCase(STRINGS[4]) || ktabFlag.equalsIgnoreCase(STRINGS[6])) {
                useKeytab = true;
            } else if (ktabFlag.equalsIgnoreCase(STRINGS[8]) || ktabFlag.equalsIgnoreCase(STRINGS[5])) {
                useKeytab = false;
            } else {
                // The prompter didn't provide a good value.
                String[] args = {ktabFlag};
                I18NException.throwLoginException(STRINGS[3], args);
            }

            if (debug.on(5)) { debug.out(5, STRINGS[1] + useKeytab); }
        } else {
            useKeytab = false;
            if (debug.on(5)) { debug.out(5, STRINGS[0]); }
        }

        // Process the location of the key table.
        String urlPath = (String) options.get(STRINGS[2]);
        if (null != urlPath) {
            urlPath = com.ibm.security.krb5.internal.ktab.KeyTab.normalize(urlPath);
        }

        // Be reactive to the prompter.
        if (useKeytab == false && (urlPath == null || "".equals(urlPath.trim())) && (credentialMode == 2 || credentialMode == 0)) {
            try {
                urlPath = promptKeytabPath();
            } catch (Throwable e) {
            }
        }

        this.keytabPath = (null == urlPath || "".equals(urlPath.trim())) ? null : urlPath;
        if (debug.on(5)) { debug.out(5, STRINGS[7] + keytabPath); }
    }

    /**
     * Validate the supported options for this <i>LoginModule</i>.
     */
    private void validateOptionKeys(Map opts) throws LoginException {
        Set keys = opts.keySet();
        if (null == keys) {
            return;
        }

        String optionKey = null;
        Iterator it = keys.iterator();
        while (it.hasNext()) {
            try {
                optionKey = (String) it.next();
            } catch (Exception e) {
                String[] args = {e.toString()};
                I18NException.throwLoginException(STRINGS[139], args);
            }
            if (!validOptionKeys.containsKey(optionKey)) {
                String[] args = {optionKey};
                I18NException.throwLoginException(STRINGS[140], args);
            }
        }
    }

    /**
     * Clears all internal attributes related to this <i>LoginModule</i>.
     */
    private void clearState() {
        clearPassword();

        // Clear local (and copies of) private credentials.
        if (null != keys) {
            try {
                for (int i = 0; i < keys.length; i++) {
                    keys[i].destroy();
                    keys[i] = null;
                }
            } catch (Exception e) {
            }
            keys = null;
            if (sharedState != null && sharedState.containsKey(keysSharedKey)) {
                sharedState.remove(keysSharedKey);
            }
        }

        if (null != ticket) {
            try {
                ticket.destroy();
            } catch (Exception e) {
            }
            ticket = null;
            if (sharedState != null && sharedState.containsKey(ticketSharedKey)) {
                sharedState.remove(ticketSharedKey);
            }
        }

        if (sharedState != null && sharedState.containsKey(principalSharedKey)) {
            sharedState.remove(principalSharedKey);
        }

        if (null != callbacks) {
            java.util.Arrays.fill(callbacks, null);
            callbacks = null;
        }

        credentialMode = 1;
        kerberosPrincipal = null;
        principalName = null;
        kdcOptions = null;

        ccacheUrl = null;
        keytabPath = null;

        useKeytab = false;
        useTicketCache = false;
        promptAllowed = true;
        ccacheStream = null;
    }

    /**
     * Determines if no credential source is configured for the current mode.
     */
    private boolean hasNoCredentialSource() throws LoginException {
        switch (credentialMode) {
        case 0:
            return (null == keytabPath && !useKeytab);
        case 2:
            return (null == keytabPath && !useKeytab);
        case 1:
            return (null == ccacheUrl && !useTicketCache);
        default:
            Integer[] args = {new Integer(credentialMode)};
            I18NException.throwLoginException(STRINGS[47], args);
        }
        return false;
    }

    /**
     * Check if the options provided by the user are enough for expected behavior.
     */
    private void validateOptions() throws LoginException {

        if (credentialMode != 0 && (ccacheUrl != null || useTicketCache) && (keytabPath != null || useKeytab)) {
            I18NException.throwLoginException(STRINGS[147]);
        }

        if (credentialMode == 1) {
            if (keytabPath != null || useKeytab) {
                I18NException.throwLoginException(STRINGS[150]);
            }
        } else if (credentialMode == 2) {
            if (ccacheUrl != null || useTicketCache) {
                I18NException.throwLoginException(STRINGS[145]);
            }
        }

        if (ccacheUrl != null && useTicketCache) {
            I18NException.throwLoginException(STRINGS[151]);
        }

        if (ccacheUrl == null && renewTgt && !useTicketCache) {
            I18NException.throwLoginException(STRINGS[148]);
        }

        if (keytabPath != null && useKeytab) {
            I18NException.throwLoginException(STRINGS[154]);
        }

        // Ticket flags cannot be combined with a cache or the key-only mode.
        if (forwardable || proxiable || renewable) {
            if (ccacheUrl != null || useTicketCache) {
                I18NException.throwLoginException(STRINGS[146]);
            }
            if (credentialMode == 2) {
                String[] args = {getModeDescription(credentialMode)};
                I18NException.throwLoginException(STRINGS[155], args);
            }
        }

        // useFirstPass cannot be combined with a cache or a keytab.
        if (useFirstPass && (ccacheUrl != null || keytabPath != null || useTicketCache || useKeytab)) {
            I18NException.throwLoginException(STRINGS[153]);
        }

        // Open an input stream to a credential cache.
        if (ccacheUrl != null) {
            try {
                ccacheStream = (new URL(ccacheUrl)).openStream();
            } catch (MalformedURLException mfue) {
                String[] args = {ccacheUrl, mfue.toString()};
                I18NException.throwLoginException(STRINGS[152], args);
            } catch (IOException ioe) {
                String[] args = {ccacheUrl, ioe.toString()};
                I18NException.throwLoginException(STRINGS[149], args);
            }
        }
    }

    /**
     * Gets a TGT from the KDC using a password obtained through a callback
     * handler.
     *
     * @return the Ticket-Granting Ticket.
     */
    private Credentials requestTgtWithPassword() throws LoginException, FailedLoginException {
        promptForPrincipal();

        Credentials tgtCred = null;
        try {
            debug.out(5, STRINGS[51] + krbPrincipal);

            // Get the realm.
            String clientRealm = krbPrincipal.getRealmString();
            if (null == clientRealm) {
                throw new LoginException(STRINGS[62] + krbPrincipal);
            }

            // Target service principal in the client's realm.
            PrincipalName krbtgt = new PrincipalName(STRINGS[49] + clientRealm);

            // Validate the password.
            if (null == password || password.equals("")) {
                I18NException.throwFailedLoginException(STRINGS[61]);
            }
            new StringBuffer().append(password);

            // Create credentials against the Kerberos Authentication service.
            debug.out(5, STRINGS[60] + krbPrincipal);
            KrbAsReqBuilder builder = new KrbAsReqBuilder(krbPrincipal, password);
            builder.setOptions(kdcOptions);
            builder.setTarget(krbtgt);
            tgtCred = builder.action().getCreds();
            builder.destroy();

        } catch (KrbException ke) {
            if (debug.on(5)) { ke.printStackTrace(); }
            I18NException.throwFailedLoginException(STRINGS[30], new String[] {ke.toString()});
        } catch (Exception ke) {
            if (debug.on(5)) { ke.printStackTrace(); }
            I18NException.throwFailedLoginException(STRINGS[30], new String[] {ke.toString()});
        }

        debug.out(5, STRINGS[53]);
        return tgtCred;
    }

    /**
     * Requests a new TGT for the client of credentials previously
     * generated from a keytab or a password.
     */
    private Credentials reacquireCredentials(Credentials keys)
            throws LoginException, FailedLoginException {
        try {
            PrincipalName clientPrinc = keys.getClient();
            String clientRealm = clientPrinc.getRealmString();
            if (null == clientRealm) {
                String[] args = {clientPrinc.toString()};
                I18NException.throwFailedLoginException(STRINGS[52], args);
            }

            // Target service principal in the client's realm.
            PrincipalName krbtgt = new PrincipalName(STRINGS[49] + clientRealm);
            krbtgt.setRealm(clientRealm);

            debug.out(5, STRINGS[51] + clientPrinc);

            // Ensure that there are keys.
            EncryptionKey[] serviceKeys = keys.getServiceKeys();
            if (null == serviceKeys || serviceKeys.length == 0) {
                I18NException.throwFailedLoginException(STRINGS[50]);
            }

            // Collect the distinct encryption types of the service keys.
            int[] destEType = null;
            {
                Vector<Integer> tmpVect = new Vector<Integer>(serviceKeys.length);
                for (int i = 0; i < serviceKeys.length; i++) {
                    Integer tmpInteger = new Integer(serviceKeys[i].getEType());
                    // Do not add duplicate encryption types.
                    if (tmpVect.indexOf(tmpInteger) == -1) {
                        tmpVect.add(tmpInteger);
                    }
                }
                Integer[] tmpKeys = tmpVect.toArray(new Integer[0]);
                destEType = new int[tmpKeys.length];
                for (int i = 0; i < destEType.length; i++) {
                    destEType[i] = tmpKeys[i].intValue();
                }
            }

            // Request the TGT with the password if there is one, else with the key table.
            Credentials tgt = null;
            KrbException failedLoginException = null;
            KrbAsReqBuilder builder;
            if (null != password) {
                builder = new KrbAsReqBuilder(krbPrincipal, password);
            }
            else {
                builder = new KrbAsReqBuilder(krbPrincipal, keyTab);
            }
            builder.setOptions(kdcOptions);
            builder.setTarget(krbtgt);
            tgt = builder.action().getCreds();
            builder.destroy();

            if (null == tgt) {
                if (null != failedLoginException) {
                    throw failedLoginException;
                }
                I18NException.throwFailedLoginException(STRINGS[30]);
            }

            debug.out(5, STRINGS[53]);
            return tgt;

        } catch (FailedLoginException fle) {
            throw fle;
        } catch (KrbException ke) {
            I18NException.throwFailedLoginException(STRINGS[30],
                    new String[]{ke.toString()});
        } catch (Exception e) {
            I18NException.throwFailedLoginException(STRINGS[30],
                    new String[]{e.toString()});
        }

        return null;
    }

    /**
     * Get the credentials for the current user from
     * an existing credentials cache, pending successful use.
     *
     * At this point, if an error occurs it may be considered
     * non-fatal.
     */
    private Credentials getTgtFromCache() throws FailedLoginException, LoginException {

        debug.out(5, STRINGS[40] + principalName);
        promptForPrincipal();

        // Acquire the actual credentials.
        try {
            // Attempt to acquire the ticket-granting ticket from the cache.
            PrincipalName clientPrinc = null;
            if (principalName != null && !"".equals(principalName.trim())) {
                clientPrinc = new PrincipalName(principalName);
            }

            Credentials tgtCreds = null;
            if (useTicketCache || ccacheUrl != null) {
                if (useTicketCache) {
                    String prefix = STRINGS[31];
                    String prop = System.getProperty(STRINGS[42]);
                    if (prop == null) {
                        prop = System.getenv(STRINGS[42]);
                    }
                    String fName = null;

                    // Strip the prefix from the cache name when present.
                    if (prop != null && prop.length() >= 5 && prop.substring(0, 5).equalsIgnoreCase(STRINGS[31])) {
                        fName = prop.substring(prefix.length());
                        debug.out(5, STRINGS[37] + fName + STRINGS[29]);
                    }
                    tgtCreds = Credentials.acquireTGTFromCache(clientPrinc, fName);
                } else if (ccacheUrl != null) {
                    try {
                        tgtCreds = Credentials.acquireTGTFromCache(clientPrinc, ccacheStream);
                    } catch (IOException ioe) {
                        // Failed to read the cache from the stream.
                        debug.out(5, STRINGS[38] + ccacheStream.toString());
                    } catch (Exception ex) {
                        // Failed to read the cache from the stream.
                        debug.out(5, STRINGS[38] + ccacheStream.toString());
                    }
                }

                // In the event that a ticket-granting ticket may not be acquired
                // from a credential cache, try to get it from the native cache.
                if (null == tgtCreds) {
                    debug.out(5, STRINGS[41]);
                    tgtCreds = Credentials.getDefaultNativeCreds();

                    // If a client principal is provided and the cache contains something
                    // different, then discard the results.
                    if (null != tgtCreds) {
                        PrincipalName principalClient = tgtCreds.getClient();
                        if (null != clientPrinc && !principalClient.equals(clientPrinc)) {
                            tgtCreds = null;
                            debug.out(5, STRINGS[39] + principalClient + STRINGS[36] + clientPrinc + STRINGS[34]);
                        }
                    }
                }
            }

            // An expired ticket is renewed when configured, otherwise discarded.
            if (null != tgtCreds && !isNotExpired(tgtCreds)) {
                if (renewTgt) {
                    tgtCreds = renewCredentials(tgtCreds);
                } else {
                    tgtCreds = null;
                    if (debug.on(5)) { debug.out(5, STRINGS[32]); }
                }
            }

            if (debug.on(5)) {
                if (null != tgtCreds) {
                    debug.out(5, STRINGS[33]);
                } else if (null != principalName) {
                    debug.out(5, STRINGS[28] + principalName);
                } else {
                    debug.out(5, STRINGS[35]);
                }
            }

            // Return the obtained ticket-granting ticket, or null if it could not be acquired.
            return tgtCreds;

        } catch (KrbException ke) {
            String[] args = {ke.toString()};
            I18NException.throwFailedLoginException(STRINGS[30], args);
        } catch (Exception e) {
            String[] args = {e.toString()};
            I18NException.throwFailedLoginException(STRINGS[30], args);
        }
        return null;
    }

    /**
     * Get the credentials from a keytab file.
     *
     * At this point, if an error occurs it may be considered
     * fatal, since, unlike using a credential cache, there
     * is no other option for acquisition.
     *
     * @param mode the mode of access, be it key or both.
     * @param needCredentials
     *    True when prompting is allowed; no key table is read then.
     */
    private Credentials getKeytabCredentials(int mode, boolean needCredentials) throws LoginException {

        if (needCredentials) {
            return null;
        }

        // Without a principal name, take it from the first entry of the key table.
        if (null == principalName || "".equals(principalName.trim())) {
            debug.out(5, STRINGS[135] + (principalName == null ? STRINGS[120] : STRINGS[121]) + STRINGS[126] + STRINGS[127] + principalName);

            try {
                com.ibm.security.krb5.internal.ktab.KeyTab loginKeyTab = null;
                // Acquire the key table.
                if (null != keytabPath && !"".equals(keytabPath)) {
                    loginKeyTab = com.ibm.security.krb5.internal.ktab.KeyTab.getInstance(new File(keytabPath));
                } else if (useKeytab) {
                    loginKeyTab = com.ibm.security.krb5.internal.ktab.KeyTab.getInstance();
                }

                debug.out(5, STRINGS[129] + loginKeyTab);

                if (null != loginKeyTab) {
                    KeyTabEntry entry = loginKeyTab.getEntry(null);
                    if (null == entry) {
                        principalName = null;
                    }
                    PrincipalName ktabPrincipal = entry.getService();
                    if (null == ktabPrincipal) {
                        principalName = null;
                    } else {
                        principalName = ktabPrincipal.getName();
                    }
                }

                debug.out(5, STRINGS[131] + principalName);

            } catch (Exception e) {
                debug.out(5, e.getClass().getName() + STRINGS[128] + e.getMessage());
                principalName = null;
            }

            if (null == principalName) {
                // Logging in is not possible without a principal name.
                I18NException.throwFailedLoginException(STRINGS[133]);
            }
        }

        debug.out(5, STRINGS[119] + principalName);

        try {
            krbPrincipal = new PrincipalName(principalName, 1);
        } catch (RealmException re) {
            I18NException.throwLoginException(STRINGS[22]);
        }

        // Create the KerberosPrincipal object.
        if (null == kerberosPrincipal) {
            kerberosPrincipal = new KerberosPrincipal(principalName, KerberosPrincipal.KRB_NT_PRINCIPAL);
        }

        Credentials clientCreds = null;
        try {

            // Acquire the key table.
            if (null != keytabPath && !"".equals(keytabPath)) {
                keyTab = KeyTab.getInstance(new File(keytabPath));
            } else if (useKeytab) {
                keyTab = KeyTab.getInstance();
            }

            // Load the key table and check for the key.
            if (null != keyTab) {

                if (mode == 2) {
                    // Use Kerberos encryption keys.
                    KerberosKey[] loginKeys = keyTab.getKeys(kerberosPrincipal);
                    if (loginKeys == null || loginKeys.length == 0) {
                        debug.out(5, STRINGS[123] + principalName);
                        String[] args = {principalName};
                        I18NException.throwFailedLoginException(STRINGS[134], args);
                    }
                } else {

                    // Use the Kerberos encryption keys to create Credentials.
                    EncryptionKey[] serviceKeys = Krb5Util.keysFromJavaxKeyTab(keyTab, krbPrincipal);

                    if (null == serviceKeys || serviceKeys.length == 0) {
                        // A key was not found in the keytab.
                        // Set it to null and report the error if it is in debug mode.
                        keyTab = null;
                        if (debug.on(5)) {
                            System.out.println(STRINGS[132] + krbPrincipal + STRINGS[125] + (null == keytabPath ? STRINGS[124] : keytabPath));
                        }
                    }

                    clientCreds = new Credentials(
                            krbPrincipal,
                            serviceKeys);
                }
            }

            if (debug.on(5)) {
                if (null != clientCreds) {
                    debug.out(5, STRINGS[122]);
                } else if (null != principalName) {
                    debug.out(5, STRINGS[123] + principalName);
                } else {
                    debug.out(5, STRINGS[130]);
                }
            }

            // Return the key of the keytab for the principal, if one was generated.
            return clientCreds;

        } catch (Exception e) {
            e.printStackTrace();
            I18NException.throwFailedLoginException(STRINGS[30], new String[] {e.toString()});
        }

        return null;
    }

    /**
     * Get the encryption keys of the user,
     * derived from the prompted password.
     */
    private Credentials getTgtFromPasswordKeys() throws LoginException {

        promptForPrincipal();

        debug.out(5, STRINGS[26] + krbPrincipal);

        Credentials clientCreds = null;
        try {
            // Derive one key per configured encryption type, or a single default key.
            int[] destEType = Config.getInstance().defaultEtype(STRINGS[27]);

            if (null != destEType && 0 != destEType.length) {
                // Extract several keys.
                EncryptionKey[] passwdKeys = new EncryptionKey[destEType.length];
                for (int i = 0; i < passwdKeys.length; i++) {
                    passwdKeys[i] = new EncryptionKey(
                            String.valueOf(password),
                            krbPrincipal.getSalt(),
                            destEType[i]);
                }

                clientCreds = new Credentials(
                        krbPrincipal,
                        passwdKeys);

            } else {

                // The key is derived from the password and the principal's salt.
                EncryptionKey passwdKey = new EncryptionKey(
                        String.valueOf(password),
                        krbPrincipal.getSalt());

                clientCreds = new Credentials(
                        krbPrincipal,
                        passwdKey);

            }
        } catch (Exception e) {
            String[] args = {e.toString()};
            I18NException.throwLoginException(STRINGS[25], args);
        }

        return clientCreds;
    }

    /**
     * Renew the credential taken from a cache.
     */
    private Credentials renewCredentials(Credentials tgtCreds) {
        // Renew the credential.
        Credentials creds = null;
        try {
            // Check the renewability of the ticket before attempting to renew it.
            if (!tgtCreds.isRenewable()) {
                I18NException.throwFailedLoginException(STRINGS[44]);
            }
            if (System.currentTimeMillis() > tgtCreds.getRenewTill().getTime()) {
                // The ticket cannot be renewed after its renewal limit.
                I18NException.throwFailedLoginException(STRINGS[44]);
            }

            creds = tgtCreds.renew();
            if (debug.on(5)) { debug.out(5, STRINGS[43]); }

        } catch (Exception ke) {
            creds = null;
            if (debug.on(5)) { debug.out(5, STRINGS[45] + ke.getMessage()); }
        }
        return creds;
    }

    /**
     * Determine if the credentials are not expired.
     *
     * @return <code>true</code> if the credentials have not yet expired.
     */
    private boolean isNotExpired(Credentials tgtCreds) {
        Date date = tgtCreds.getEndTime();
        if (date != null) {
            if (System.currentTimeMillis() > date.getTime()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Get Kerberos principal name and password.
     *
     * Store principal name in the constructed <code>krbPrincipal</code> variable.
     *
     * This helper function may be invoked several times by, for instance,
     * first examining a ccache and then determining the ccache is not valid,
     * prompting the user (in this case) and then seeing if the inputted
     * password matches what is required.
     */
    private void promptForPrincipal() throws LoginException {

        boolean getName = (null == principalName);
        boolean getPaswd = (null == password);

        if (promptAllowed == false) {
            debug.out(5, STRINGS[18]);
            return;
        }

        // A callback handler is required when the name or the password is missing.
        if (getName || getPaswd) {
            if (callbackHandler == null) {
                throw new LoginException(STRINGS[23] + (principalName == null ? STRINGS[19] : " ") + STRINGS[20]);
            }
        }

        NameCallback nameCallback = null;
        PasswordCallback passwdCallback = null;

        Callback[] callbacks = new Callback [1];

        if (showPrompt) {
            try {
                callbacks[0] = new TextOutputCallback(TextOutputCallback.INFORMATION, STRINGS[17]);
                callbackHandler.handle(callbacks);
            } catch (Exception ioe) {
                debug.out(5, STRINGS[21] + ioe);
            }
        }

        try {
            if (getName) {
                // Uses the name callback.
                String promptString = PropertyResource.getGeneralInstance().getString(STRINGS[16]);
                nameCallback = new NameCallback(promptString);

                callbacks[0] = nameCallback;
                callbackHandler.handle(callbacks);
                principalName = nameCallback.getName();
            }

            if (null != principalName) {
                // Name type 1 in ticket mode, 3 otherwise.
                int tmp = 3;
                if (credentialMode == 1) {
                    tmp = 1;
                }
                krbPrincipal = new PrincipalName(principalName, tmp);
                kerberosPrincipal = new KerberosPrincipal(principalName, tmp);
            } else {
                I18NException.throwLoginException(STRINGS[24]);
            }

            if (krbPrincipal == null) {
                I18NException.throwLoginException(STRINGS[22]);
            }

            if (null == password && this.ccacheUrl == null && !useTicketCache) {

                String partialKey = null;
                String fullKey = krbPrincipal.toString();
                if (fullKey.length() > 40) {
                    partialKey = STRINGS[15];
                } else {
                    partialKey = STRINGS[14];
                }
                String promptString = PropertyResource.getGeneralInstance().getFormattedString(partialKey, new String[]{fullKey.toString()});
                // Use the standard password callback.
                passwdCallback = new PasswordCallback(promptString, false);

                callbacks[0] = passwdCallback;
                callbackHandler.handle(callbacks);
                char[] tmpPassword = (null != passwdCallback ? passwdCallback.getPassword() : null);

                // Copy the entered password.
                if (null != tmpPassword && tmpPassword.length > 0) {
                    password = new char[tmpPassword.length];
                    System.arraycopy(tmpPassword, 0, password, 0, tmpPassword.length);
                }
            }
        } catch (LoginException le) {
            if (debug.on(5)) { }
            throw le;
        } catch (Exception e) {
            // Since a callback-specific exception could not be thrown,
            //   handle the exception in a generic way.
            if (debug.on(5)) { }
            throw new LoginException(e.toString());
        } finally {
            // Erase local password data.
            if (null != passwdCallback) {
                passwdCallback.clearPassword();
            }
        }
    }

    /**
     * Returns the localized description of the access mode.
     *
     * @param mode
     *   The access mode, typically as the <code>credentialMode</code> from this class.
     *
     * @return Return the string value representing the acquisition mode.
     */
    private String getModeDescription(int mode) {
        PropertyResource rb = PropertyResource.getGeneralInstance();
        switch (mode) {
        case 2:
            return rb.getString(STRINGS[56]);
        case 1:
            return rb.getString(STRINGS[57]);
        case 0:
            return rb.getString(STRINGS[59]);
        default:
            return rb.getFormattedString(STRINGS[58], new Integer[]{new Integer(mode)});
        }
    }

    /**
     * The Kerberos credentials are cleared.
     * This includes the keys and the ticket,
     * and the reference to the client principal.
     *
     * @throws javax.security.auth.login.LoginException
     */
    private void clearCredentials() throws LoginException {
        try {
            // Delete the contents of the ticket first, before dereferencing the object.
            if (null != ticket) {
                ticket.destroy();
            }
            // Delete all keys.
            if (null != keys) {
                for (int i = 0; i < keys.length; i++) {
                    keys[i].destroy();
                }
            }
        } catch (Exception e) {
            throw new LoginException(STRINGS[118]);
        }
        ticket = null;
        keys = null;
        kerberosPrincipal = null;
    }

    //------------------------------------------------------------------------

    // Accessors used by the commit action.

    static KerberosPrincipal getKerberosPrincipal(Krb5LoginModule lm) {
        return lm.kerberosPrincipal;
    }

    static Subject getSubject(Krb5LoginModule lm) {
        return lm.subject;
    }

    static Debug getDebug(Krb5LoginModule lm) {
        return lm.debug;
    }

    static KerberosTicket getTicket(Krb5LoginModule lm) {
        return lm.ticket;
    }

    static KeyTab getKeyTab(Krb5LoginModule lm) {
        return lm.keyTab;
    }

    static KerberosKey[] getKeys(Krb5LoginModule lm) {
        return lm.keys;
    }

    // String decoding.

    private static char[] prepareChars(String s) {
        char[] chars = s.toCharArray();
        int length;
        do {
            length = chars.length;
            if (length >= 2) {
                return chars;
            }
        } while (length == 0);
        chars[0] ^= 0x1a;
        return chars;
    }

    private static String decode(char[] chars) {
        int index = 0;
        do {
            int key;
            switch (index % 5) {
            case 0:
                key = 103;
                break;
            case 1:
                key = 68;
                break;
            case 2:
                key = 64;
                break;
            case 3:
                key = 25;
                break;
            default:
                key = 26;
                break;
            }
            chars[index] = (char) (chars[index] ^ key);
            index++;
        } while (index < chars.length);
        return new String(chars).intern();
    }

    // Private

    /**
     * Retry with a prompted password when the shared password fails,
     * and save the name and password into the shared state.
     */
    boolean tryFirstPass;
    /**
     * Take the name and password from the shared state.
     */
    boolean useFirstPass;
    /**
     * Show an informational message before prompting.
     */
    boolean showPrompt;
    /**
     * The password from the shared state if it has been used.
     */
    boolean passwordFromShared;

}
