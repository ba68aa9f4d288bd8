/*
 * Acquires Kerberos credentials for the GSS-API layer and wraps them with a usage, a client name
 * and lifetimes for the initiator and acceptor roles. The constructors run either init or
 * validateAndSet directly. getCredentials picks a source from the caller type, the usage and the
 * subject-creds-only setting: the JAAS Subject, the Kerberos cache, a TGT lookup or service
 * credentials. validateAndSet then turns the ticket end time into lifetimes measured from
 * startTime, and the lifetime getters later subtract elapsed seconds from those values. dispose
 * clears the shared state, after which the getters refuse to report. Two privileged-action helpers
 * scan a Subject's private credential set for tickets or keys.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.Debug;
import com.ibm.security.jgss.GSSCaller;
import com.ibm.security.jgss.GSSManagerImpl;
import com.ibm.security.jgss.GSSUtil;
import com.ibm.security.jgss.HttpCaller;
import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.jgss.i18n.PropertyResource;
import com.ibm.security.jgss.spi.GSSCredentialSpi;
import com.ibm.security.jgss.spi.GSSNameSpi;
import com.ibm.security.krb5.Credentials;
import com.ibm.security.krb5.EncryptedData;
import com.ibm.security.krb5.EncryptionKey;
import com.ibm.security.krb5.KrbException;
import com.ibm.security.krb5.PrincipalName;
import com.ibm.security.krb5.internal.RealmException;

import java.io.IOException;
import java.security.AccessControlContext;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.security.Provider;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import javax.security.auth.Subject;
import javax.security.auth.kerberos.KerberosKey;
import javax.security.auth.kerberos.KerberosPrincipal;
import javax.security.auth.kerberos.KerberosTicket;
import javax.security.auth.login.LoginException;

import org.ietf.jgss.GSSCredential;
import org.ietf.jgss.GSSException;
import org.ietf.jgss.Oid;

/**
 * Holds one acquired Credentials object. The usage field decides which lifetime field is
 * meaningful and which getters report a nonzero value.
 */
class Krb5Credential implements GSSCredentialSpi {
    // Kerberos credentials
    private Credentials krbCred = null; // current creds

    // Caller supplied name
    private GSSNameSpi name = null;

    // Usage
    private int usage = GSSCredential.INITIATE_ONLY;

    /**
     * Taken from the isTGS constructor argument. Every other constructor leaves it false.
     */
    private boolean isTGSCred = false;
    /**
     * Acceptor lifetime in seconds, counted from startTime. Integer.MAX_VALUE marks an indefinite
     * lifetime, which is what a requested value of zero produces.
     */
    private long acceptLifetime = 0;
    /**
     * Initiator lifetime in seconds, counted from startTime. When set, it is capped at the
     * remaining Kerberos ticket lifetime.
     */
    private long initLifetime = 0;
    /**
     * Seconds since the epoch, so all lifetime arithmetic in this class is done in whole seconds.
     */
    private long startTime = 0; // time creds obtained or constructed

    /**
     * Assigned only when init receives a non-null service name; otherwise it stays null.
     */
    private GSSNameSpi servName = null;

    /**
     * Once true, getInitLifetime and getAcceptLifetime reject the credential as CredNotUsable.
     */
    private boolean disposedOf = false;

    private Debug debug = new Debug((String) null);

    /**
     * Steers getCredentials and the lookups in getServerCreds and getClientCredsFromTGT.
     * getCredentials may overwrite CALLER_UNKNOWN with CALLER_ACCEPT.
     */
    private GSSCaller caller = GSSCaller.CALLER_UNKNOWN;

    public Provider getProvider() {
        return Krb5MechFactory.provider();
    }

    /**
     * Drops the name and the Kerberos credentials. The lifetime fields are left in place, but the
     * getters refuse to report them once disposedOf is set.
     */
    public void dispose() throws GSSException {
        disposedOf = true;
        name = null;
        krbCred = null;
    }

    public GSSNameSpi getName() throws GSSException {
        return name;
    }

    /**
     * Returns the remaining initiator lifetime in seconds. It is zero for an acceptor-only
     * credential and Integer.MAX_VALUE when indefinite. Otherwise it is startTime plus
     * initLifetime minus the current time, floored at zero. For example, startTime 1000,
     * initLifetime 3600 and a current time of 2000 give 2600.
     */
    public int getInitLifetime() throws GSSException {
        if (disposedOf)
            I18NException.throwGSSException(GSSException.UNAVAILABLE, 0,
                    "CredNotUsable");
        if (!isInitiatorCredential()) {
            debug.out(5, "Not initiator cred");
            return 0;
        }
        // The indefinite marker is returned before the subtraction, which would otherwise turn it
        // into a shrinking finite value.
        if (initLifetime == Integer.MAX_VALUE)
            return Integer.MAX_VALUE;
        long remainder = (startTime + initLifetime) - System.currentTimeMillis() / 1000L;
        if (remainder < 0)
            remainder = 0;
        return (int) (remainder);
    }

    /**
     * Same computation as getInitLifetime, but against acceptLifetime. A requested acceptor
     * lifetime of zero is stored as Integer.MAX_VALUE and is returned here unchanged.
     */
    public int getAcceptLifetime() throws GSSException {
        if (disposedOf)
            I18NException.throwGSSException(GSSException.UNAVAILABLE, 0,
                    "CredNotUsable");
        if (!isAcceptorCredential()) {
            debug.out(5, "Not acceptor cred");
            return 0;
        }
        if (acceptLifetime == Integer.MAX_VALUE)
            return Integer.MAX_VALUE;
        long remainder = (startTime + acceptLifetime) - System.currentTimeMillis() / 1000L;
        if (remainder < 0)
            remainder = 0;
        return (int) (remainder);
    }

    /**
     * INITIATE_AND_ACCEPT counts as both initiator and acceptor, so both lifetime getters report
     * for it.
     */
    public boolean isInitiatorCredential() throws GSSException {
        return ((usage == GSSCredential.INITIATE_ONLY) || (usage == GSSCredential.INITIATE_AND_ACCEPT));
    }

    public boolean isAcceptorCredential() throws GSSException {
        return ((usage == GSSCredential.ACCEPT_ONLY) || (usage == GSSCredential.INITIATE_AND_ACCEPT));
    }

    public Oid getMechanism() {
        return Krb5MechFactory.getMech();
    }

    /**
     * The caller is recorded before init so getCredentials can take the HttpCaller path and pass
     * the caller on to the service and TGT lookups.
     */
    public Krb5Credential(GSSCaller caller,
        GSSNameSpi name,
        int initLifetime,
        int acceptLifetime,
        int usage) throws GSSException {
        this.caller = caller;
        init(name,
            null,
            initLifetime,
            acceptLifetime,
            usage);
    }

    /**
     * Leaves caller as CALLER_UNKNOWN. The lookups later present it as CALLER_ACCEPT or
     * CALLER_INITIATE.
     */
    public Krb5Credential(GSSNameSpi name,
        int initLifetime,
        int acceptLifetime,
        int usage) throws GSSException {
        init(name,
            null,
            initLifetime,
            acceptLifetime,
            usage);
    }

    /**
     * Sets isTGSCred and otherwise acquires exactly as the constructor that takes a service name.
     */
    public Krb5Credential(GSSNameSpi name,
        GSSNameSpi servName,
        int initLifetime,
        int acceptLifetime,
        int usage,
        boolean isTGS) throws GSSException {
        isTGSCred = isTGS;
        init(name,
            servName,
            initLifetime,
            acceptLifetime,
            usage);
    }

    public Krb5Credential(GSSNameSpi name,
        GSSNameSpi servName,
        int initLifetime,
        int acceptLifetime,
        int usage) throws GSSException {
        init(name,
            servName,
            initLifetime,
            acceptLifetime,
            usage);
    }

    /**
     * Acquires the credentials and derives the GSS name from the ticket's client principal, then
     * checks lifetimes against the ticket. GSSExceptions pass through unchanged. Any other
     * exception is reported as FAILURE with key CredInitError, carrying the exception text.
     */
    private void init(GSSNameSpi name,
        GSSNameSpi servName,
        int initLifetime,
        int acceptLifetime,
        int usage) throws GSSException {
        try {
            if (servName != null) {
                this.servName = servName;
            }

            krbCred = getCredentials(name, usage);
            // The name comes from the returned ticket, not from the request. A null request
            // (default principal) therefore ends up naming the principal actually found.
            this.name = new Krb5Name(krbCred.getClient());
            debug.out(5, "Got creds for " + this.name);

            // validate and set the lifetimes for initiator/acceptor
            startTime = System.currentTimeMillis() / 1000L;
            // Runs after startTime is fixed, because the expiry check compares the ticket end time
            // with startTime.
            validateAndSet(
                usage,
                initLifetime,
                acceptLifetime,
                startTime,
                krbCred);

            // set this after validating lifetime the first time around
            this.usage = usage;

            // Runs after usage is assigned, because debugTimes chooses which lifetimes to print
            // from the usage field.
            debugTimes();
        } catch (GSSException exc) {
            throw exc;
        } catch (Exception exc) {
            I18NException.throwGSSException(
                GSSException.FAILURE,
                0,
                "CredInitError",
                new String[] { exc.toString()});
        }
    }

    /**
     * A null name requests the default principal or default service. Lifetimes of zero mean: take
     * the longest allowed.
     */
    Krb5Credential(int usage) throws GSSException {
        this(null, 0, 0, usage);
    }

    /**
     * A request of zero adopts the remaining Kerberos lifetime, and a negative request is rejected
     * as BadLifetime. A positive request is capped, so asking for 7200 with 3600 seconds left
     * stores 3600.
     */
    private void setInitLifetime(long kerberosLifetime, long initLifetime)
        throws GSSException {
        debug.out(5, "Requested initLifetime: " +
                        initLifetime + " secs");
        if (initLifetime == 0)
            this.initLifetime = kerberosLifetime;
        else if (initLifetime <= 0)
            I18NException.throwGSSException(
                GSSException.FAILURE,
                0,
                "BadLifetime");
        else
            this.initLifetime = Math.min(kerberosLifetime, initLifetime);
    }

    /**
     * Unlike setInitLifetime, the Kerberos lifetime is not consulted here. Zero becomes
     * Integer.MAX_VALUE (indefinite), a negative value is rejected, and a positive value is stored
     * exactly as requested.
     */
    private void setAcceptLifetime(long kerberosLifetime, long acceptLifetime)
        throws GSSException {
        debug.out(5, "Requested acceptLifetime: " +
                        acceptLifetime + " secs");
        if (acceptLifetime == 0)
            this.acceptLifetime = Integer.MAX_VALUE;
        else if (acceptLifetime <= 0)
            I18NException.throwGSSException(
                GSSException.FAILURE,
                0,
                "BadLifetime");
        else
            this.acceptLifetime = acceptLifetime;
    }

    /**
     * Computes the remaining ticket lifetime in seconds and hands it to the setter or setters
     * matching usage. A null cred is rejected with NO_CRED. Any usage other than the three
     * GSSCredential constants is rejected as UnknownCredUsage.
     */
    private void validateAndSet(int usage,
        long initLifetime,
        long acceptLifetime,
        long starttime,
        Credentials cred) throws GSSException {
        if (cred == null)
            I18NException.throwGSSException(
                GSSException.NO_CRED,
                0,
                "NullCred");
        long krbLifetime = -1;
        if (cred.getEndTime() != null) {
            // check if Kerberos ticket has expired
            long krbEndtime = cred.getEndTime().getTime() / 1000;
            if (debug.on(5))
                debug.out(5, "Kerberos ticket end time: (" +
                            krbEndtime + " secs) " +
                            new Date(krbEndtime * 1000));

            // This check uses the start time captured by the caller. The remaining lifetime below
            // uses a fresh clock reading instead.
            if (krbEndtime <= starttime)
                I18NException.throwGSSException(
                    GSSException.CREDENTIALS_EXPIRED,
                    0,
                    "KrbCredExpired");

            // For example, an end time of 5000 and a current time of 1400 leave 3600 seconds. That
            // becomes initLifetime when the request was zero.
            krbLifetime = krbEndtime - System.currentTimeMillis() / 1000L;
            debug.out(
                5,
                "Remaining lifetime of kerberos ticket: " +
                krbLifetime +
                " secs");
        } else {
            // no end time: fall back to a default lifetime of one day
            krbLifetime = 86400L;
            debug.out(
                5,
                "Kerberos ticket endtime is null, using default max ticket lifetime: " +
                krbLifetime +
                " secs");
        }
        // Rejects a ticket whose remaining lifetime came out zero or negative. This can happen
        // when the fresh clock reading above has reached the end time even though startTime had
        // not.
        if (krbLifetime <= 0)
            I18NException.throwGSSException(
                GSSException.CREDENTIALS_EXPIRED,
                0,
                "KrbCredExpired");

        // For INITIATE_AND_ACCEPT both setters receive the same remaining Kerberos lifetime.
        if (usage == GSSCredential.INITIATE_ONLY)
            setInitLifetime(krbLifetime, initLifetime);
        else if (usage == GSSCredential.ACCEPT_ONLY)
            setAcceptLifetime(krbLifetime, acceptLifetime);
        else if (usage == GSSCredential.INITIATE_AND_ACCEPT) {
            setInitLifetime(krbLifetime, initLifetime);
            setAcceptLifetime(krbLifetime, acceptLifetime);
        } else
            I18NException.throwGSSException(
                GSSException.FAILURE,
                0,
                "UnknownCredUsage",
                new Integer[] { new Integer(usage)
            });
    }

    /**
     * Package-private accessor for the underlying Kerberos credentials. It returns null after
     * dispose.
     */
    Credentials krbCreds() {
        return krbCred;
    }

    /**
     * An HttpCaller asking to initiate first tries a ticket from the current Subject or from a
     * fresh JAAS login. If that yields nothing, control falls through to the general rules keyed
     * on GSSManagerImpl.useSubjectCredsOnly and usage. throwException stays true throughout, so
     * !throwException means "do not throw".
     */
    private Credentials getCredentials(GSSNameSpi name, int usage)
            throws GSSException {
        Credentials creds = null;
        boolean throwException = true;
        // Accept-only requests from an HttpCaller skip this block and go straight to the general
        // rules.
        if (caller instanceof HttpCaller &&
            (usage == GSSCredential.INITIATE_ONLY ||
            usage == GSSCredential.INITIATE_AND_ACCEPT)) {
            String serverPrincipal = null;
            String clientPrincipal = null;

            debug.out(5, " Caller is an HttpCaller object, " +
                    "principal=" + name);

            AccessControlContext acc = AccessController.getContext();
            Subject accSubj = Subject.getSubject(acc);

            // Both principal filters are passed as null here.
            KerberosTicket ticket = (KerberosTicket)CredentialUtil.find(accSubj,
                serverPrincipal, clientPrincipal, KerberosTicket.class);
            // A login is attempted only when the Subject held no ticket and GSSUtil reports that
            // subject-creds-only mode is off. A failed login becomes NO_CRED with the
            // LoginException as its cause.
            if (ticket == null && !GSSUtil.useSubjectCredsOnly()) {
                try {
                    Subject subject = GSSUtil.login(caller,
                        GSSUtil.GSS_KRB5_MECH_OID);
                    ticket = (KerberosTicket)CredentialUtil.find(subject,
                        serverPrincipal, clientPrincipal, KerberosTicket.class);
                } catch (LoginException e) {
                    debug.out(5, " usage: initiate/both, "+
                            "useSubjectCredsOnly=false, caller=" +
                            "CALLER_HTTP_NEGOTIATE: failed jaas login.");
                    GSSException ge = new GSSException(GSSException.NO_CRED);
                    ge.initCause(e);
                    throw ge;
                }
            }

            // Conversion failures are only logged, and a null ticket converts to null. In either
            // case creds stays null and the general lookups below run instead.
            try {
                creds = convertTicket(ticket);
            } catch (KrbException e) {
                debug.out(5, " caller=CALLER_HTTP_NEGOTIATE: "+
                        "failed to convert a KerberosTicket to Credentials.");
            } catch (IOException e) {
                debug.out(5, " caller=CALLER_HTTP_NEGOTIATE: "+
                        "failed to convert a KerberosTicket to Credentials.");
            }

            if (creds != null) {
                debug.out(5,
                    " caller=CALLER_HTTP_NEGOTIATE: found client credential.");
                return creds;
            }
        }

        // Subject-only mode, where the Subject is the first source. With useAllCreds on, the first
        // lookup is told not to throw so the cache can be tried next. With it off, the first
        // lookup throws by itself when nothing is found.
        if (GSSManagerImpl.useSubjectCredsOnly()) {
            if (usage == GSSCredential.INITIATE_ONLY) {
                debug.out(
                    5,
                    " usage: initiate only, use subject, useAllCred : "
                        + GSSManagerImpl.useAllCreds());
                // The second argument is true only when useAllCreds is off.
                creds = getClientCredsFromSubject(name, !GSSManagerImpl.useAllCreds());
                if (creds == null && GSSManagerImpl.useAllCreds()) {
                    debug.out(
                        5,
                        " found no credential from subject, check for cache");
                    creds = getClientCreds(name, throwException);
                }
            } else if (usage == GSSCredential.ACCEPT_ONLY) {
                debug.out(5, " usage: accept only, use subject");
                creds = getServerCreds(name, throwException);
            } else if (usage == GSSCredential.INITIATE_AND_ACCEPT) {
                debug.out(
                    5,
                    " usage: initiator/acceptor, use subject, useAllCred : "
                        + GSSManagerImpl.useAllCreds());
                // if caller is CALLER_UNKNOWN, set it to CALLER_ACCEPT
                caller = (caller == GSSCaller.CALLER_UNKNOWN) ? GSSCaller.CALLER_ACCEPT : caller;
                // Because caller was just rewritten, the TGT lookup sees CALLER_ACCEPT instead of
                // its own CALLER_INITIATE default whenever the caller was unknown.
                creds = getClientCredsFromTGT(name);
                // getClientCredsFromTGT does not throw when it finds no ticket. With useAllCreds
                // off, a null result here is returned as is.
                if (creds == null && GSSManagerImpl.useAllCreds()) {
                    debug.out(
                        5,
                        " found no credential from subject, check for cache");
                    creds = getClientCreds(name, throwException);
                }
            } else
                I18NException.throwGSSException(
                    GSSException.FAILURE,
                    0,
                    "UnknownCredUsage",
                    new Integer[] { new Integer(usage)
                });

        } else {
            // Cache-first mode reverses the order of the subject-only branch. The same rule
            // applies: the first lookup throws only when useAllCreds is off.
            if (usage == GSSCredential.INITIATE_ONLY) {
                debug.out(
                    5,
                    " usage: initiate only, use no subject, useAllCred : "
                        + GSSManagerImpl.useAllCreds());
                creds =
                    getClientCreds(
                        name,
                        !GSSManagerImpl.useAllCreds());
                if (creds == null && GSSManagerImpl.useAllCreds()) {
                    debug.out(
                        5,
                        " found no credential from cache, check for subject");
                    creds =
                        getClientCredsFromSubject(name, throwException);
                }
            } else if (usage == GSSCredential.ACCEPT_ONLY) {
                debug.out(
                    5,
                    " usage: accept only");
                // In this mode an accept-only lookup always throws on failure.
                creds = getServerCreds(name, true);
            } else if (usage == GSSCredential.INITIATE_AND_ACCEPT) {
                debug.out(
                    5,
                    " usage: initiate and subject");
                // The service credentials are used only for their client principal name. The
                // credential returned is the client-side one found under that name.
                Credentials serverCreds = getServerCreds(name, true);
                // do cache lookup as the client
                Krb5Name serverName = new Krb5Name(serverCreds.getClient());
                try {
                    // This cache lookup does not throw for a missing entry. Any exception it still
                    // raises leads to the default-principal cache entry instead.
                    creds = getClientCreds(serverName, !throwException);
                } catch (Exception exc) {
                    // fall back to the client default creds
                    creds = getClientCreds(null, !throwException);
                }
                // The Subject lookup runs only when the cache lookups above found nothing, and
                // its result becomes the returned creds. It throws when the Subject holds no
                // matching ticket either.
                if (creds == null)
                    creds = getClientCredsFromSubject(name, throwException);
            } else
                I18NException.throwGSSException(
                    GSSException.FAILURE,
                    0,
                    "UnknownCredUsage",
                    new Integer[] { new Integer(usage)
                });
        }

        // Null can be returned only from the subject-only initiate-and-accept path with
        // useAllCreds off. Every other path ends in a lookup that throws on an empty result.
        return creds;
    }

    /**
     * Gets credentials from Kerberos cache.
     * If name is null, default principal from the cache/login
     * is looked for.
     */
    private Credentials getClientCreds(GSSNameSpi name, boolean throwExp)
            throws GSSException {
        Credentials creds = null;
        String nameStr = null;
        try {
            if (name == null) {
                /*
                 * Get default client credentials
                 */
                debug.out(5, "acquiring default creds");
                creds = Credentials.acquireDefaultCreds();
            } else {
                nameStr = name.toString();
                debug.out(5, "acquiring creds for " + nameStr);
                // With a name, the cache is queried by the name's string form. The result is kept
                // only when its client principal prints identically.
                creds = Credentials.acquireCreds(nameStr, null);

                // A null result is left as is and handled by the throwExp check below.
                if (creds == null)
                    ;
                else if (!creds.getClient().toString().equals(nameStr)) {
                    // cached creds belonging to another name are not used
                    debug.out(
                        5,
                        "Cached creds belongs to " + creds.getClient().toString());
                    creds = null;
                }
            }

        } catch (Exception exc) {
            // With throwExp false, any acquisition exception is swallowed and the method returns
            // null.
            if (throwExp)
                I18NException.throwGSSException(
                    GSSException.FAILURE,
                    0,
                    "NoKrbCred",
                    new String[] { exc.toString()});
        }
        // With throwExp true, an empty result is reported as NO_CRED, naming the principal or
        // "default principal".
        if (creds == null && throwExp) {
            I18NException.throwGSSException(
                GSSException.NO_CRED,
                0,
                "NoPrincipalCred",
                new String[] { (nameStr == null) ? "default principal " : nameStr });
        }
        if (creds != null)
            debug.out(5, "Got client creds");
        return creds;
    }

    /**
     * Gets service credentials through Krb5Util.
     * If name is null, the default service is looked for.
     */
    private Credentials getServerCreds(GSSNameSpi name, boolean throwExp)
            throws GSSException {
        Credentials creds = null;
        String nameStr = null;
        String msg = null;
        try {
            if (name != null)
                nameStr = name.toString();
            msg = (null == nameStr) ? "default service" : nameStr;
            debug.out(
                5,
                "Obtaining creds from Krb5Util.ServiceCreds for " + msg);
            // The caller's context is captured before entering the privileged block, so the
            // service lookup runs against that context rather than the privileged frame's.
            final AccessControlContext acc = AccessController.getContext();
            ServiceCreds cred = null;
            try {
                final String princ = nameStr;
                cred = AccessController.doPrivileged(new PrivilegedExceptionAction<ServiceCreds>() {
                    public ServiceCreds run() throws Exception {
                        // An unknown caller is presented to Krb5Util as CALLER_ACCEPT.
                        return Krb5Util.getServiceCreds(
                            (caller == GSSCaller.CALLER_UNKNOWN) ? GSSCaller.CALLER_ACCEPT : caller,
                            princ, acc);
                    }
                });
            } catch (PrivilegedActionException pae) {
                // These NO_CRED errors are not one of the two exception types caught below, so
                // throwExp does not suppress them. Only IllegalArgumentException and
                // RealmException depend on throwExp.
                I18NException.throwGSSException(
                    GSSException.NO_CRED,
                    0,
                    "NoSubjectPrincipalCred",
                    new String[] { msg });
            }
            if (cred == null) {
                I18NException.throwGSSException(
                    GSSException.NO_CRED,
                    0,
                    "NoSubjectPrincipalCred",
                    new String[] { msg });
            }
            // With no name or an empty name, the Credentials are built under the name reported by
            // the service credentials.
            if (nameStr == null || nameStr.equals("")) {
                nameStr = cred.getName();
            }
            creds = new Credentials(nameStr, cred);
        } catch (IllegalArgumentException exc) {
            if (throwExp)
                I18NException.throwGSSException(
                    GSSException.FAILURE,
                    0,
                    "Error",
                    new String[] { exc.getMessage()});
        } catch (RealmException exc) {
            if (throwExp)
                I18NException.throwGSSException(
                    GSSException.FAILURE,
                    0,
                    "Error",
                    new String[] { exc.getMessage()});
        }

        // An empty result here is reported as FAILURE, whereas getClientCreds uses NO_CRED.
        if (creds == null && throwExp) {
            I18NException.throwGSSException(
                GSSException.FAILURE,
                0,
                "NoPrincipalCred",
                new String[] { msg });
        }
        return creds;
    }

    /**
     * Stores credentials in the current Subject as a KerberosTicket plus one KerberosKey per
     * service key. It acts only in subject-only mode. With no Subject or a read-only one, nothing
     * is stored and only a debug line is written.
     */
    private void storeCredsInSubject(Credentials creds) throws GSSException {
        if (GSSManagerImpl.useSubjectCredsOnly()) {

            EncryptionKey sessionKey = creds.getSessionKey();
            final AccessControlContext context = AccessController.getContext();

            Subject subject =
                (Subject)java.security.AccessController.doPrivileged(new PrivilegedAction() {
                    public Object run() {
                        return Subject.getSubject(context);
                    }
                });

            // The else branch covers a null Subject as well as a read-only one.
            if (subject != null && !subject.isReadOnly()) {
                KerberosTicket kerbTicket =
                    new KerberosTicket(
                        creds.getEncoded(),
                        new KerberosPrincipal(creds.getClient().toString()),
                        new KerberosPrincipal(creds.getServer().toString()),
                        sessionKey.getBytes(),
                        sessionKey.getEType(),
                        creds.getFlags(),
                        creds.getAuthTime(),
                        creds.getStartTime(),
                        creds.getEndTime(),
                        creds.getRenewTill(),
                        creds.getClientAddresses());

                // Extract the service keys. The "Principal name" argument to
                // each KerberosKey is the client's Kerberos principal name, which is
                // the same thing we set in the KerberosTicket above.
                EncryptionKey[] skeys = creds.getServiceKeys();
                KerberosKey[] kkeys = null;
                if (skeys != null) {
                    kkeys = new KerberosKey[skeys.length];
                    for (int i = 0; i< skeys.length; i++) {
                        // A missing key version number is recorded as 0.
                        Integer kvno = skeys[i].getKeyVersionNumber();
                        kkeys[i] = new KerberosKey(
                                new KerberosPrincipal(creds.getClient().toString()),
                                skeys[i].getBytes(),
                                skeys[i].getEType(),
                                kvno != null ? kvno.intValue() : 0);
                    }
                }

                // Add the ticket and keys to the Subject, holding the lock
                // on its private credential set while adding.
                final KerberosTicket kt = kerbTicket;
                final Subject subjectF = subject;
                java.security.AccessController.doPrivileged(
                        new PrivilegedAction<Object>() {
                            public Object run() {
                                Set<Object> pc = subjectF.getPrivateCredentials();
                                synchronized(pc) {
                                    subjectF.getPrivateCredentials().add(kt);
                                }
                                return null;
                            }
                        });

                if (kkeys != null) {
                    if (debug.on(4))
                        debug.out(4, "Attempting to add " +
                            kkeys.length + " Kerberos key(s) to Subject");

                    int added = 0;
                    // Keys are added under the same lock on the private credential set that the
                    // ticket insertion and SubjectCredFinder use.
                    Set<Object> cs = subjectF.getPrivateCredentials();
                    synchronized (cs) {
                        for (int i = 0; i < kkeys.length; i++) {
                            // A Set rejects an element equal to one already present. Such
                            // duplicates are logged and not counted, so added ends as the number
                            // of keys newly stored.
                            if (!cs.add(kkeys[i])) {
                                if (debug.on(4))
                                    debug.out(4, "key of type " +
                                        EncryptedData.encTypeToString(
                                            kkeys[i].getKeyType()) +
                                        " already exists in Subject");
                            } else {
                                added++;
                                if (debug.on(4))
                                    debug.out(4, "added key of type " +
                                        EncryptedData.encTypeToString(
                                            kkeys[i].getKeyType()));
                            }
                        }
                        if (debug.on(4))
                            debug.out(4, "Successfully added " +
                                    added + " keys to Subject.");
                    }
                }
                debug.out(
                    4,
                    "Kerberos Service ticket stored in subject");
            } else {
                debug.out(
                    4,
                    "Subject is readOnly;Kerberos Service ticket not stored");
            }
        }
    }

    /**
     * Returns krb creds given a principal name from the specified subject
     * From a given subject, we dig out the KerberosTickets and the
     * KerberosKeys, if any.
     */
    private Credentials getClientCredsFromSubject(
        GSSNameSpi name,
        boolean throwExp)
        throws GSSException {
        Credentials creds = null;
        String principal = null;

        String realm = null;
        String server = null;
        if (name != null) {
            if (name instanceof Krb5Name) {
                principal = name.toString();
                realm = ((Krb5Name) name).getRealmString();
                server = "krbtgt/" + realm + "@" + realm;
            } else {
                // With throwExp false, a non-Krb5Name is not rejected. principal stays null, so
                // the search falls back to the first ticket in the Subject.
                if (throwExp)
                    I18NException.throwGSSException(
                        GSSException.FAILURE,
                        0,
                        "NotKrb5Name");
            }
        }

        debug.out(
            5,
            "Obtaining Subject creds for "
                + ((name == null) ? "default principal" : principal));

        KerberosTicket kticket = null;
        try {
            AccessControlContext context = AccessController.getContext();
            kticket = (KerberosTicket) AccessController.doPrivileged(
                new SubjectCredFinder(context, principal, server));
        } catch (PrivilegedActionException pae) {
            // SubjectCredFinder.run declares only GSSException, which is why the wrapped exception
            // can be cast back. With throwExp false, the failure just leaves kticket null.
            if (throwExp)
                throw (GSSException) pae.getException();
        }

        if (kticket != null) {
            try {
                // Conversion errors become NO_CRED only when throwExp is true. KrbException and
                // other exceptions are reported under different message keys.
                creds = convertTicket(kticket);
            } catch (KrbException exc) {
                if (throwExp)
                    I18NException.throwGSSException(
                        GSSException.NO_CRED,
                        0,
                        "KrbSubjectCredError",
                        new String[] { exc.toString()});
            } catch (Exception exc) {
                if (throwExp)
                    I18NException.throwGSSException(
                        GSSException.NO_CRED,
                        0,
                        "SubjectCredError",
                        new String[] { exc.toString()});
            }
        }

        if (null == creds && throwExp) {
            I18NException.throwGSSException(
                GSSException.NO_CRED,
                0,
                "NoSubjectPrincipalCred",
                new String[] {
                    (principal == null)
                        ? "default principal "
                        : principal.toString()
                });
        }

        if (null != creds)
            debug.out(5, "Got client creds from Subject");

        return creds;
    }

    /**
     * Copies each field of the JAAS ticket into a Credentials object. A null ticket yields null
     * rather than an exception.
     */
    private Credentials convertTicket(KerberosTicket kticket)
            throws KrbException, IOException {
        Credentials creds = null;
        if (kticket != null) {
            creds = new Credentials(
                    kticket.getEncoded(),
                    kticket.getClient().getName(),
                    kticket.getServer().getName(),
                    kticket.getSessionKey().getEncoded(),
                    kticket.getSessionKeyType(),
                    kticket.getFlags(),
                    kticket.getAuthTime(),
                    kticket.getStartTime(),
                    kticket.getEndTime(),
                    kticket.getRenewTill(),
                    kticket.getClientAddresses());
        }
        return creds;
    }

    /**
     * Wraps already-obtained credentials as initiator-only. validateAndSet runs before krbCred is
     * assigned, so null or expired credentials are rejected before name is derived. Both requested
     * lifetimes are zero, so initLifetime becomes the ticket's remaining lifetime.
     */
    Krb5Credential(Credentials creds) throws GSSException {
        usage = GSSCredential.INITIATE_ONLY; // cannot be ACCEPT_ONLY
        startTime = System.currentTimeMillis() / 1000L;
        validateAndSet(usage, 0, 0, startTime, creds); // sets lifetimes
        krbCred = creds;
        name = new Krb5Name(krbCred.getClient());
        debugTimes();
    }

    @Override
    public String toString() {
        String str = null;
        try {
            PropertyResource gpr = PropertyResource.getGeneralInstance();
            String unknown = gpr.getString("Unknown");

            String mech = getMechanism().toString();

            String owner = null;
            if (name != null)
                owner = name.toString();
            else
                owner = unknown;

            String use = usageToString(usage);

            SimpleDateFormat df = new SimpleDateFormat();
            String stime = null;
            if (startTime > 0)
                stime = df.format(new Date(startTime * 1000));
            else
                stime = unknown;

            String indefinite = gpr.getString("Indefinite");

            int time = -1;

            String iltime = null;
            String altime = null;

            // A lifetime of zero or less is shown as ExpiredOrUnknown. A role the credential lacks
            // is shown as Unknown.
            if (isInitiatorCredential()) {
                time = getInitLifetime();
                if (time == Integer.MAX_VALUE)
                    iltime = indefinite;
                else if (time > 0)
                    iltime = gpr.getFormattedString(
                        "Seconds",
                        new Integer[] { new Integer(time)});
                else
                    iltime = gpr.getString("ExpiredOrUnknown");
            }
            if (iltime == null)
                iltime = unknown;

            if (isAcceptorCredential()) {
                time = getAcceptLifetime();
                if (time == Integer.MAX_VALUE)
                    altime = indefinite;
                else if (time > 0)
                    altime = gpr.getFormattedString(
                        "Seconds",
                        new Integer[] { new Integer(time)});
                else
                    altime = gpr.getString("ExpiredOrUnknown");
            }
            if (altime == null)
                altime = unknown;

            String client = null;
            String server = null;
            if (krbCred != null) {
                PrincipalName temp = null;
                temp = krbCred.getClient();
                if (temp != null)
                    client = temp.toString();
                temp = krbCred.getServer();
                if (temp != null)
                    server = temp.toString();
            }
            if (client == null)
                client = unknown;
            if (server == null)
                server = unknown;

            str = gpr.getFormattedString("Krb5Credential",
                new String[] { mech, owner, use, stime, iltime, altime, client,
                    server });
        } catch (Exception exc) {
            debug.out(
                5,
                "Exception in Krb5Credential.toString: " + exc.toString());
            str = " Krb5Credential";
        }
        return str;
    }

    /**
     * This class is used as a parameter to AccessController.doPrivileged
     * It is used to find a KerberosTicket in the subject.
     * Based on the parameters to the class, we look for either
     * a default KerberosTicket or one specific to a domain.
     */
    private class SubjectCredFinder implements PrivilegedExceptionAction {
        private String client;
        private String server;
        private AccessControlContext context;

        public SubjectCredFinder(
            AccessControlContext context,
            String client,
            String server) {
            this.context = context;
            this.client = client;
            this.server = server;
        }

        /**
         * Iterates the Subject's private credentials while holding the set's lock. With a null
         * client, the first KerberosTicket in iteration order is returned. Otherwise the server
         * and client names must both match exactly. No match returns null; a missing Subject is
         * reported as NO_CRED with key SCFNoSubject.
         */
        public Object run() throws GSSException {
            debug.out(
                5,
                "SubjectCredFinder: client="
                    + client
                    + ", server="
                    + server);

            Subject subject = Subject.getSubject(context);
            if (subject == null)
                I18NException.throwGSSException(
                    GSSException.NO_CRED,
                    0,
                    "SCFNoSubject");

            Set<Object> pcs = subject.getPrivateCredentials();
            synchronized(pcs) {
                Iterator<Object> itr = pcs.iterator();
                while (itr.hasNext()) {
                    Object entry = itr.next();
                    if (!(entry instanceof KerberosTicket)) {
                        continue; // pick only KerberosTicket
                    }
                    KerberosTicket kticket = (KerberosTicket) entry;
                    String kts = kticket.getServer().getName();
                    String ktc = kticket.getClient().getName();
                    if (client == null) {
                        debug.out(
                            5,
                            "SubjectCredFinder (default) KerberosTicket: client="
                                + ktc
                                + ", server="
                                + kts);
                        return kticket;
                    } else if (kts.equals(server) && ktc.equals(client)) {
                        debug.out(
                            5,
                            "SubjectCredFinder KerberosTicket: client="
                                + ktc
                                + ", server="
                                + kts);
                        return kticket;
                    }
                }

                return null;
            }
        }
    }

    /**
     * Privileged action that collects KerberosKeys from the Subject of a given access control
     * context, keeping those whose owner matches principal.
     */
    private class SubjectKeyFinder implements PrivilegedExceptionAction {
        private String principal;
        private AccessControlContext context;

        public SubjectKeyFinder(
            AccessControlContext context,
            String principal) {
            this.context = context;
            this.principal = principal;
        }

        public Object run() throws GSSException {
            Subject subject = Subject.getSubject(context);
            if (subject == null)
                I18NException.throwGSSException(
                    GSSException.NO_CRED,
                    0,
                    "SKFNoSubject");

            Vector<KerberosKey> v = new Vector<>();
            Set<Object> pcs = subject.getPrivateCredentials();
            synchronized(pcs) {
                Iterator<Object> itr = pcs.iterator();
                while (itr.hasNext()) {
                    Object entry = itr.next();
                    if (!(entry instanceof KerberosKey)) {
                        continue; // pick only KerberosKey
                    }
                    KerberosKey key = (KerberosKey) entry;
                    // When principal starts out null, the first key with an owner fixes principal,
                    // and later keys are kept only if they belong to that owner. The field keeps
                    // that value for any later run of the same instance.
                    if (principal == null) {
                        principal = key.getPrincipal().getName();
                        if (principal != null)
                            v.add(key);
                        else
                            debug.out(
                                5,
                                "SubjectKeyFinder: disregarding key without owner");
                    } else if (key.getPrincipal().getName().equals(principal))
                        v.add(key);
                }
            }

            // An empty result is returned as null rather than as an empty array.
            if (v.size() > 0) {
                KerberosKey[] keys = v.toArray(new KerberosKey[0]);
                if (debug.on(5)) {
                    String msg = "Retrieved " + keys.length +
                        " keys from Subject. Key types:";
                    for (int i = 0; i < keys.length; i++) {
                        msg += "\n\t[" + (i+1) + "] " + 
                            EncryptedData.encTypeToString(
                                keys[i].getKeyType());
                    }
                    debug.out(5, msg);
                }
                return keys;
            } else {
                debug.out(5, "No keys from Subject");
                return null;
            }
        }
    }

    /**
     * Maps a usage constant to its localized label. An unknown value is rejected as
     * UnknownCredUsage.
     */
    private static String usageToString(int usage) throws GSSException {
        String i18nKey = "InitiateOnly";
        switch (usage) {
            case GSSCredential.INITIATE_AND_ACCEPT :
                i18nKey = "InitiateAndAccept";
                break;
            case GSSCredential.INITIATE_ONLY :
                i18nKey = "InitiateOnly";
                break;
            case GSSCredential.ACCEPT_ONLY :
                i18nKey = "AcceptOnly";
                break;
            default :
                I18NException.throwGSSException(
                    GSSException.FAILURE,
                    0,
                    "UnknownCredUsage",
                    new Integer[] { new Integer(usage)
                });
        }

        PropertyResource gpr = PropertyResource.getGeneralInstance();
        return gpr.getString(i18nKey);
    }

    /**
     * Does nothing unless level-5 debugging is on. It prints the start time and only the lifetimes
     * that match usage.
     */
    private void debugTimes() {
        if (!debug.on(5))
            return;
        debug.out(
            5,
            "Starttime: (" + startTime + " secs) " + (new Date(startTime * 1000)).toString());

        if (usage == GSSCredential.INITIATE_ONLY)
            debug.out(
                5,
                "InitLifetime: " + lifetimeToString(initLifetime));
        else if (usage == GSSCredential.ACCEPT_ONLY)
            debug.out(
                5,
                "AcceptLifetime: " + lifetimeToString(acceptLifetime));
        else if (usage == GSSCredential.INITIATE_AND_ACCEPT) {
            debug.out(
                5,
                "InitLifetime: " + lifetimeToString(initLifetime));

            debug.out(
                5,
                "AcceptLifetime: " + lifetimeToString(acceptLifetime));
        }
    }

    /**
     * Integer.MAX_VALUE prints as "indefinite", matching the marker that the setters and getters
     * use.
     */
    private String lifetimeToString(long lifetime) {
        if (lifetime == Integer.MAX_VALUE)
            return "indefinite";
        else
            return String.valueOf(lifetime) + " secs";
    }


    /**
     * Gets client credentials through Krb5Util.
     * Fetches the TGT which is used as a main ticket
     */
    private Credentials getClientCredsFromTGT(GSSNameSpi name)
            throws GSSException {
        Credentials creds = null;
        String principal = null;

        String realm = null;
        String server = null;
        // Uses the same TGT naming as getClientCredsFromSubject, but a name that is not a Krb5Name
        // is not an error here. Both filters stay null and the default ticket is requested.
        if (name != null && name instanceof Krb5Name) {
            principal = name.toString();
            realm = ((Krb5Name) name).getRealmString();
            server = "krbtgt/" + realm + "@" + realm;
        }

        debug.out(
            5,
            "Obtaining  creds for "
                + ((name == null) ? "default principal" : principal));

        KerberosTicket kticket = null;
        // Captured outside the privileged block so Krb5Util searches with the caller's context.
        final AccessControlContext acc = AccessController.getContext();
        try {

            final String cli = principal;
            final String serv = server;
            // An unknown caller is presented as CALLER_INITIATE here, whereas getServerCreds
            // presents it as CALLER_ACCEPT.
            GSSCaller realCaller = (caller == GSSCaller.CALLER_UNKNOWN)
                ? GSSCaller.CALLER_INITIATE : caller;

            kticket = AccessController.doPrivileged(new PrivilegedExceptionAction<KerberosTicket>() {
                public KerberosTicket run() throws Exception {
                    return Krb5Util.getTicket(
                        realCaller,
                        cli, serv, acc);
                }
            });
        } catch (PrivilegedActionException pae) {
            // Lookup and conversion failures both become FAILURE with key NoKrbCred. A null ticket
            // is not an error: the method returns null and getCredentials decides whether to try
            // the cache.
            I18NException.throwGSSException(
                GSSException.FAILURE,
                0,
                "NoKrbCred",
                new String[] { pae.toString()});
        }

        if (kticket != null) {
            try {
                creds = convertTicket(kticket);
            } catch (Exception exc) {
                I18NException.throwGSSException(
                    GSSException.FAILURE,
                    0,
                    "NoKrbCred",
                    new String[] { exc.toString()});
            }
        }

        if (creds != null)
            debug.out(5, "Got client creds");
        return creds;
    }

}
