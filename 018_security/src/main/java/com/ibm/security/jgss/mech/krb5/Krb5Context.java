/*
 * Runs one end of a Kerberos v5 GSS-API security context, then protects messages with the keys
 * that were agreed. On the initiator, initSecContext gets a service ticket from the JAAS Subject
 * or the KDC, makes a random subkey, may forward a ticket-granting ticket and emits an AP-REQ.
 * With mutual authentication, a second call checks the AP-REP. On the acceptor, acceptSecContext
 * runs authenticate, which decrypts the ticket with a keytab key, validates the authenticator and
 * answers with an AP-REP when asked. Both sides share cksumFlags as the option bitmask and
 * localState as the progress marker. Message calls need protReady and use getContextKey plus the
 * two sequence counters.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.misc.HexDumpEncoder;
import com.ibm.security.jgss.AuthorizationDataEntry;
import com.ibm.security.jgss.Debug;
import com.ibm.security.jgss.GSSCaller;
import com.ibm.security.jgss.GSSManagerImpl;
import com.ibm.security.jgss.InquireType;
import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.jgss.i18n.PropertyResource;
import com.ibm.security.jgss.spi.GSSContextSpi;
import com.ibm.security.jgss.spi.GSSCredentialSpi;
import com.ibm.security.jgss.spi.GSSNameSpi;
import com.ibm.security.krb5.Credentials;
import com.ibm.security.krb5.EncryptedData;
import com.ibm.security.krb5.EncryptionKey;
import com.ibm.security.krb5.HostAddresses;
import com.ibm.security.krb5.KDCOptions;
import com.ibm.security.krb5.KrbException;
import com.ibm.security.krb5.PrincipalName;
import com.ibm.security.krb5.internal.APOptions;
import com.ibm.security.krb5.internal.APRep;
import com.ibm.security.krb5.internal.APReq;
import com.ibm.security.krb5.internal.Authenticator;
import com.ibm.security.krb5.internal.AuthorizationData;
import com.ibm.security.krb5.internal.Config;
import com.ibm.security.krb5.internal.EncAPRepPart;
import com.ibm.security.krb5.internal.EncKrbCredPart;
import com.ibm.security.krb5.internal.EncTicketPart;
import com.ibm.security.krb5.internal.HostAddress;
import com.ibm.security.krb5.internal.KRBCred;
import com.ibm.security.krb5.internal.KRBError;
import com.ibm.security.krb5.internal.KerberosTime;
import com.ibm.security.krb5.internal.KrbCredInfo;
import com.ibm.security.krb5.internal.LocalSeqNumber;
import com.ibm.security.krb5.internal.ServiceName;
import com.ibm.security.krb5.internal.TgsCredentials;
import com.ibm.security.krb5.internal.Ticket;
import com.ibm.security.krb5.internal.TicketFlags;
import com.ibm.security.util.BitArray;
import com.ibm.security.util.DerOutputStream;
import com.ibm.security.util.DerValue;
import com.ibm.security.util.ObjectIdentifier;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.AccessControlContext;
import java.security.AccessController;
import java.security.Key;
import java.security.PrivilegedAction;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.security.Provider;
import java.security.SecureRandom;
import java.util.Date;
import java.util.Iterator;
import java.util.Set;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.security.auth.DestroyFailedException;
import javax.security.auth.Subject;
import javax.security.auth.kerberos.DelegationPermission;
import javax.security.auth.kerberos.KerberosKey;
import javax.security.auth.kerberos.KerberosPrincipal;
import javax.security.auth.kerberos.KerberosTicket;
import javax.security.auth.kerberos.ServicePermission;

import org.ietf.jgss.ChannelBinding;
import org.ietf.jgss.GSSContext;
import org.ietf.jgss.GSSCredential;
import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;
import org.ietf.jgss.Oid;

class Krb5Context implements GSSContextSpi {
    /* flags for Context */
    private static final int DELEG_FLAG = 1;
    private static final int MUTUAL_FLAG = 2;
    private static final int REPLAY_FLAG = 4;
    private static final int SEQUENCE_FLAG = 8;
    private static final int CONF_FLAG = 16;
    private static final int INTEG_FLAG = 32;

    /* Bytes tag definitions */
    private static final byte SEQ_TAG = 0x30;
    private static final byte OID_TAG = 0x06;
    private static final byte INT_TAG = 0x02;
    private static final byte OCTSTRING_TAG = 0x04;
    private static final byte IA5STRING_TAG = 0x16;

    /* Context attributes */
    private Krb5Credential myCred = null;
    private Krb5Credential gssDelegCred = null;
    /**
     * The initiator sets targetName in its constructor and takes srcName from myCred on the first
     * initSecContext call. The acceptor derives both names from the received ticket.
     */
    private Krb5Name targetName = null, srcName = null;
    /**
     * Key under which authenticate stores the decrypted ticket in the AuthZInfo cache. It stays
     * null for the plain acceptor and initiator constructors, which skips that storing.
     */
    private GSSContext highLevelContext = null;
    /**
     * Context lifetime in seconds, counted from startTime. The -1 start value is replaced by both
     * credential constructors.
     */
    private int lifetime = -1;
    private long startTime = 0;
    private Krb5ChannelBinding cb = null;
    /**
     * mutualAuthn starts true, so an initiator that never calls requestMutualAuth still asks for
     * an AP-REP. On the acceptor, authenticate overwrites it from the AP options.
     */
    private boolean initiator = true, protReady = false, mutualAuthn = true,
	transferable = false, delegPolicyState = false;
    /**
     * States only move forward. The initiator moves to CLIENT_INITIALIZED after producing the
     * AP-REQ, then to ESTABLISHED after the AP-REP, or at once without mutual authentication. The
     * acceptor jumps straight to ESTABLISHED.
     */
    private final int UNINITIALIZED = 0,
					  CLIENT_INITIALIZED = 1,
					  ESTABLISHED = 2;

    /**
     * cksumFlags holds the *_FLAG bits. The initiator builds it through the request methods; the
     * acceptor replaces it with the mask parsed from the AP-REQ checksum before verifyAPReq reads
     * the replay bit.
     */
    private int localState = 0, cksumFlags = 0;
    /**
     * Cleared by export. After that, every guarded request method and setChannelBinding refuses
     * changes.
     */
    private boolean modifiable = true;
    /**
     * sessionKey comes from the ticket, localSubKey is generated by the initiator, and
     * remoteSubKey is received from the peer. getContextKey chooses among them for message
     * protection.
     */
    private EncryptionKey
	sessionKey = null, localSubKey = null, remoteSubKey = null;
    /**
     * sendSeqNr numbers outgoing tokens from a seed set by init. recvSeqNr is created only from a
     * sequence number carried in the AP-REQ or AP-REP; when none arrived, every receive-side order
     * check is skipped.
     */
    private LocalSeqNumber recvSeqNr, sendSeqNr;
    /**
     * The initiator keeps its AP-REQ token so the AP-REP check can compare times with the
     * authenticator it sent.
     */
    private Krb5MessageToken initCtxToken = null;
    /**
     * Replay cache obtained by acceptor name on the first acceptSecContext call and locked during
     * each lookup in verifyAPReq.
     */
    private AuthenticatorCache authnCache = null;
    /**
     * On the initiator, ccreds is its own Kerberos credential and serviceCreds the ticket for the
     * target. serviceCreds also identifies the Subject ticket that dispose removes.
     */
    private Credentials serviceCreds = null, ccreds = null;
    private static Debug debug = new Debug();

    /**
     * Once true, the getters report false or zero and the operational calls throw NO_CONTEXT.
     */
    private boolean disposedOf = false;
    
    /**
     * Filled during establishment on either side and read back by inquireSecContext.
     */
    private boolean[] tktFlags;
    private String authTime;
    private AuthorizationDataEntry[] authzData;

    /**
     * Initiator constructor
     */
    public Krb5Context(Krb5Name peer, Krb5Credential cred, int lifetime)
	throws GSSException {

	// Without a credential, the initiator builds a default initiate-only one with the requested
	// lifetime. A supplied credential must have a name and be usable for initiating.
	if (cred == null) {
	    cred = new Krb5Credential(null, lifetime, lifetime,
				     GSSCredential.INITIATE_ONLY);
	} else {
	    if (cred.getName() == null) {
		I18NException.throwGSSException(GSSException.DEFECTIVE_CREDENTIAL,
						0,
						"CredHasNoName");
	    }

	    if (cred.isInitiatorCredential() == false) {
		I18NException.throwGSSException(GSSException.NO_CRED,
						0,
						"CredNotInit");
	    }
	}

	// A credential with no remaining initiate lifetime is refused before any context state is set.
	int remainingCredLifetime = cred.getInitLifetime();
	if (remainingCredLifetime <= 0) {
	    I18NException.throwGSSException(GSSException.CREDENTIALS_EXPIRED,
					    0,
					    "CredExpired");
	}
	// Seconds since the epoch. getLifetime and getRemainingLifetime subtract the current time in
	// the same unit.
	startTime = System.currentTimeMillis()/1000;
	// The requested lifetime is bounded by what the credential has left; see the worked example in
	// getLifetime below.
	this.lifetime = getLifetime(lifetime, remainingCredLifetime);

	this.myCred = cred;
	targetName = peer;
	initiator = true;
	localState = UNINITIALIZED;
    }

    /**
     * Acceptor constructor
     */
    public Krb5Context(Krb5Credential cred) throws GSSException {
	// Passing a null GSSContext means authenticate will not store the decrypted ticket in the
	// AuthZInfo cache.
	this(cred, (GSSContext) null);
    }

    /**
     * Acceptor constructor bound to the high-level context
     */
    public Krb5Context(Krb5Credential cred, GSSContext con) throws GSSException {

	// Set first, so it is recorded even if the credential checks below throw.
	highLevelContext = con;

	if (cred == null) {
	    cred = new Krb5Credential(GSSCredential.ACCEPT_ONLY);
	} else {
	    if (cred.getName() == null) {
		I18NException.throwGSSException(GSSException.DEFECTIVE_CREDENTIAL,
						0,
						"CredHasNoName");
	    }

	    if (cred.isAcceptorCredential() == false) {
		I18NException.throwGSSException(GSSException.NO_CRED,
						0,
						"CredNotAccept");
	    }
	}

	int remainingCredLifetime = cred.getAcceptLifetime();
	if (remainingCredLifetime <= 0) {
	    I18NException.throwGSSException(GSSException.CREDENTIALS_EXPIRED,
					    0,
					    "CredExpired");
	}
	startTime = System.currentTimeMillis()/1000;
	// A desired lifetime of 0 makes the context last exactly as long as the acceptor credential
	// has left.
	lifetime = getLifetime(0, remainingCredLifetime);

	myCred = cred;
	initiator = false;
	localState = UNINITIALIZED;
    }


    /**
     * Reads the sequence header of an inter-process token.
     */
    public Krb5Context(byte[] interProcessToken) throws GSSException {
	// Only validates the outer DER header of an exported token: the first byte must be SEQ_TAG,
	// and then the length octets are consumed. No context field is restored here.
	ByteArrayInputStream bis = new ByteArrayInputStream(interProcessToken);
	byte tag = (byte) bis.read(); // tag
	if (tag != SEQ_TAG)
	    I18NException.throwGSSException(GSSException.DEFECTIVE_CREDENTIAL,
					    0,
					    "Defective Token");

	byte bLen = (byte) bis.read();
	// In the long form, getSeqLength reads the following length octets from the same stream,
	// leaving it positioned at the sequence content.
	getSeqLength(bLen, bis); // length to follow
    }

    /**
     * Initiator call to establish context. This method is invoked by
     * GSSContext.
     */

    private byte[] initSecContext(byte[] inputBuf, int offset, int len)
	throws GSSException {

	KerberosTicket kerbTicket = null;

	// Filled lazily because the initiator constructor may have created myCred itself.
	if (srcName == null) {
	    srcName = (Krb5Name) myCred.getName();
	}

	// Disposal and side are checked on every call, so a context used on the wrong side fails with
	// UNAVAILABLE before any Kerberos work.
	if (disposedOf) {
	    I18NException.throwGSSException(GSSException.NO_CONTEXT,
					    0,
					    "ContextNotUsable");
	    return null;
	}
	if (!initiator) {
	    I18NException.throwGSSException(GSSException.UNAVAILABLE,
					    0,
					    "NotInitiator");
	    return null;
	}

	// acquire service creds/tickets and generate AP-REQ messages
	if (localState == UNINITIALIZED) {
	// First step: the input token is unused, and the result is the AP-REQ that opens the exchange.
	debug.out(4, "initSecContext: ignoring input");
	String sname = targetName.toString();
	final PrincipalName sPName = targetName.getKerberosName();
	// Under a JAAS security manager, the caller must hold ServicePermission "initiate" for the
	// target name; without one, no check is made.
	checkServicePermission(sname, "initiate");
	try {
	    // The initiator's own Kerberos credentials, used later for the forwardable test,
	    // delegation and the KDC request.
	    ccreds = myCred.krbCreds();
	    debug.out(4, 
		"Acquiring service creds/ticket for server " + sname);

	    boolean isTGSTicket = true;
            try {
		try {
		    // look for a service ticket in the subject first
		    if(GSSManagerImpl.useSubjectCredsOnly()) {
			// When only Subject credentials may be used, a service ticket for this client and
			// target already held by the Subject is tried first. The lookup runs inside
			// doPrivileged with the caller's access control context.
			kerbTicket = null;
			final AccessControlContext acc = AccessController.getContext();
			try {
			    kerbTicket = AccessController.doPrivileged (
			        new PrivilegedExceptionAction<KerberosTicket>() {
			        public KerberosTicket run() throws Exception {
			            return Krb5Util.getTicket(
			            GSSCaller.CALLER_UNKNOWN,
                                    srcName.getKerberosName().getName(),
			            sPName.getName(),
			            acc);
			        }
			    });
			} catch (PrivilegedActionException e) {
			    // A failed lookup is only logged. serviceCreds stays null and the KDC path below
			    // is taken.
			    if (debug.on(4)) {
                                debug.out(4,
                                    "Attempt to obtain service ticket from the subject failed!");
			    }
			}

                        if (kerbTicket != null) {
			    if (debug.on(4)) {
                    		debug.out(4,
                        	    "Found service ticket in the subject" + kerbTicket);
			    }
                    	    // A ticket found in the Subject is converted to Credentials and
                    	    // reused, so no KDC request is made.
                    	    serviceCreds = Krb5Util.ticketToCreds(kerbTicket);
			}
                    }
                } catch (Exception exc) {
		    if (debug.on(4)) {
                        debug.out(4,
                             "Found no service creds from Subject, exception:"
			     + exc			
			     + " , will try the kerberos Way");
		    }
                    serviceCreds = null;
                }

	        // Otherwise the KDC is asked for a service ticket through ccreds.
	        if (serviceCreds == null) {
                    serviceCreds = ccreds.acquireSvcCreds(sPName, null, null);
	        }

                // The ticket's session key sets the type of the generated subkey and decrypts the
                // AP-REP later.
                sessionKey = serviceCreds.getSessionKey();

		// store ticket in the subject
                if(GSSManagerImpl.useSubjectCredsOnly()) {

                    // The service ticket is then written into the caller's Subject when one exists
                    // and is not read-only, so later lookups like the one above can find it.
                    final AccessControlContext context = AccessController.getContext();
                    Subject subject =
                    (Subject) AccessController.doPrivileged(new PrivilegedAction () {
                        public Object run() {
                            return Subject.getSubject(context);
                        }
                    });

                    if (subject != null && (! subject.isReadOnly())) {

                        kerbTicket = new KerberosTicket(serviceCreds.getEncoded(),
                            new KerberosPrincipal(serviceCreds.getClient().toString()),
                            new KerberosPrincipal(serviceCreds.getServer().toString()),
                            sessionKey.getBytes(),
                            sessionKey.getEType(),
                            serviceCreds.getFlags(),
                            serviceCreds.getAuthTime(),
                            serviceCreds.getStartTime(),
                            serviceCreds.getEndTime(),
                            serviceCreds.getRenewTill(),
                            serviceCreds.getClientAddresses());

			// Any service keys carried by serviceCreds are copied into KerberosKey objects under
			// the client principal. A missing key version number is stored as 0.
			EncryptionKey[] skeys = serviceCreds.getServiceKeys();
			KerberosKey[] kkeys = null;
		    
			if (skeys != null) {
			    kkeys = new KerberosKey[skeys.length];
			    for (int i = 0; i < skeys.length; i++) {
				Integer kvno = skeys[i].getKeyVersionNumber();

				kkeys[i] = new KerberosKey(
				    new KerberosPrincipal(serviceCreds.getClient().toString()),
                            	    skeys[i].getBytes(), 
                            	    skeys[i].getEType(),
                            	    kvno != null ? kvno.intValue() : 0);
			    }
			}

		        final KerberosTicket kt = kerbTicket;
		        final Subject subjectF = subject;

                        // The Subject's private credential set is changed only while holding the
                        // set's lock, matching the locking used when keys are added below.
                        AccessController.doPrivileged (new PrivilegedAction<Object> () {
			    public Object run() {
				Set<Object> pc = subjectF.getPrivateCredentials();
				synchronized (pc) {
			            subjectF.getPrivateCredentials().add(kt);
				}
			        return null;
                            }
                        });

			// Set.add returns false for an equal element already present, so duplicate keys are
			// skipped and only new ones are counted in added.
			if (kkeys != null) {
			    if (debug.on(4)) {
                                debug.out(4,
				    "Attempting to add " + kkeys.length + " Kerberos key(s) to Subject");
			    }
			    int added = 0;

			    // Add the long-term credentials to the Subject
			    Set<Object> credSet = subjectF.getPrivateCredentials();
			    synchronized (credSet) {
				for (int i = 0; i < kkeys.length; i++) {
				    if (! credSet.add(kkeys[i])) { 
					if (debug.on(4)) {
					    debug.out(4, "key of type " +
					    EncryptedData.encTypeToString(kkeys[i].getKeyType()) +
					    " already exists in Subject");
					}
				    } else {
					added++;
					if (debug.on(4)) {
					    debug.out(4, "added key of type " +
					    EncryptedData.encTypeToString(kkeys[i].getKeyType()));
					}
				    }
				}
				if (debug.on(4)) {
                                    debug.out(4,
                                        "Successfully added " + added + " keys to Subject.");
				}
			    }
			}
                        debug.out(4,
                            "Kerberos Service ticket stored in subject");
                    }
		    else {
                        debug.out(4,
                            "Subject is readOnly;Kerberos Service ticket not stored");
		    }
                }

	    }

	    catch (Exception exc) {
		// Any failure while getting or storing the service ticket ends the first step and is
		// reported through I18NException.
		exc.printStackTrace();
		I18NException.throwException("Error",
					     new String[] { exc.toString() });
	    }

	    debug.out(4, "Session key type = "
		    + EncryptedData.encTypeToString(sessionKey.getEType()));

	    // A fresh random subkey with the session key's encryption type. On the initiator it
	    // becomes the context key for message protection.
	    if (localSubKey == null) {
		localSubKey = generateSubKey(sessionKey);
	    }

	    // Get the delegated cred only if DelegFlag was set in the
	    // checksum
	    KRBCred delegCred = null;
	    // Delegation decision. Unforwardable credentials drop both the delegation and policy
	    // requests. If delegation was requested, the policy request survives only if the service
	    // ticket passes checkDelegate. If only the policy was requested, a passing ticket turns
	    // delegation on and a failing one drops the policy. Example: policy on, delegation off,
	    // forwardable, checkDelegate true gives delegation on.
	    if (ccreds.isForwardable() != true) {
		requestCredDeleg(false);
		requestDelegPolicy(false);
	    } else if ((getCredDelegState() == true)) {
		/* getCredDelegState == true && isForwardable == true */
		if (getDelegPolicyState() == true) {
		    if (serviceCreds.checkDelegate() != true) {
			requestDelegPolicy(false);
		    }
		}
	    } else if (getDelegPolicyState() == true) {
		/* getCredDelegState == false && isForwardable == true */
		if (serviceCreds.checkDelegate() == true) {
		    requestCredDeleg(true);
		} else {
		    requestDelegPolicy(false);
		}
	    }
	    // Delegation needs DelegationPermission under a JAAS security manager, plus a forwarded
	    // ticket. getDelgCreds may clear DELEG_FLAG and return null.
	    if (getCredDelegState()) {
		checkDelegationPermission(targetName);
		delegCred = getDelgCreds(targetName, ccreds, serviceCreds);
	    }

	    // AP option bit 2 carries the mutual-authentication request; authenticate reads the same
	    // bit on the acceptor.
	    APOptions apOpts = new APOptions();
	    apOpts.set(2, mutualAuthn);
	    // Re-syncs the MUTUAL_FLAG bit with mutualAuthn, so the default true value also appears in
	    // the checksum flags.
	    requestMutualAuth(mutualAuthn);
	    debug.out(4,
		    "Requesting mutual authentication ? " + mutualAuthn);
	    // Read after getDelgCreds, which may have cleared DELEG_FLAG, so the checksum never claims
	    // a delegation that was not packaged.
	    int flags = cksumFlags;

	    // The AP-REQ carries a value from sendSeqNr.step(). The acceptor builds its recvSeqNr from
	    // the sequence number in the authenticator.
	    sendSeqNr = new LocalSeqNumber();
	    init(sendSeqNr);

	    // Builds the AP-REQ token from the ticket, channel binding, option mask, any forwarded
	    // credential and the subkey.
	    initCtxToken = new Krb5MessageToken(1, apOpts,
					    serviceCreds, sendSeqNr.step(),
					    cb, flags, delegCred, localSubKey);
	    // Ticket flags and auth time are saved here so inquireSecContext can return them on the
	    // initiator too.
	    setTktFlags(serviceCreds.getFlags());
		setAuthTime(new KerberosTime(serviceCreds.getAuthTime()).toString());
	    localState = CLIENT_INITIALIZED;

	    // Without mutual authentication no reply is expected, so the context is usable as soon as
	    // the AP-REQ is produced.
	    if (!mutualAuthn) {
		protReady = true;
		localState = ESTABLISHED;
	    }

	    return initCtxToken.encode();
	}
	catch (GSSException exc2) {
	    throw exc2;
	} catch (KrbException exc) {
	    I18NException.throwGSSException(GSSException.FAILURE,
					    exc.returnCode(),
					    "KrbErrorUninit",
					    new String[] { exc.toString() });
	} catch (Exception exc0) {
	    I18NException.throwGSSException(GSSException.FAILURE,
					    0,
					    "Error",
					    new String[] { exc0.toString() });
	}
	return null;
	}

	// process the acceptor's reply to a mutual authentication request
	if (localState == CLIENT_INITIALIZED && getMutualAuthState()) {
	    try {
		// Second step: the acceptor's reply is parsed, and its kind decides the branch below.
		Krb5MessageToken ctxToken = new Krb5MessageToken(2, inputBuf, offset, len);
		Krb5MessageToken decoded = (Krb5MessageToken) ctxToken.parse();
		debug.out(4, "Successfully decoded context token");
		int type = decoded.getKind();

		// Kind 2 is handled as an AP-REP and kind 3 as a KRB-ERROR. Any other kind raises
		// DEFECTIVE_TOKEN with the kind in the message.
		if (type == 2) {
		    debug.out(4, "Received AP-REP");
		    APRep aprep = decoded.getReply();
		    byte[] temp = null;
		    // The AP-REP part is decrypted with the ticket session key using key usage 12, the
		    // usage authenticate encrypts with. The DES and AES branches also pass the plaintext
		    // through reset.
		    if (EncryptedData.isDesEncType(sessionKey.getEType())) {
			byte[] temp1 = aprep.encPart.decrypt(sessionKey, 12);
			temp = aprep.encPart.reset(temp1, true);
		    } else if (EncryptedData.isAES128EncType(sessionKey.getEType())) {
			byte[] temp1 = aprep.encPart.decrypt(sessionKey, 12);
			temp = aprep.encPart.reset(temp1, true);
		    } else if (EncryptedData.isAES256EncType(sessionKey.getEType())) {
			byte[] temp1 = aprep.encPart.decrypt(sessionKey, 12);
			temp = aprep.encPart.reset(temp1, true);
		    } else {
			temp = aprep.encPart.decrypt(sessionKey, 12);
		    }
		    debug.out(4, "Successfully decrypted AP-REP");

		    // verifyAPRep requires the reply to echo the exact time and microseconds of the sent
		    // authenticator, which ties the reply to this request.
		    EncAPRepPart aprepPart = new EncAPRepPart(temp);
		    if (initCtxToken != null) {
			Authenticator authn = initCtxToken.getAuthenticator();
			verifyAPRep(authn, aprepPart);
			debug.out(4, "Authenticated AP-REP");
			// Without a sequence number in the reply, recvSeqNr stays null and incoming tokens are
			// not order-checked.
			if (aprepPart.getSeqNumber() != null) {
			    recvSeqNr = new LocalSeqNumber(aprepPart.getSeqNumber());
			    debug.out(4, "Recv seq # = " + aprepPart.getSeqNumber());
			} else {
			    debug.out(4, "No seq # in AP-REP");
			}
			// The subkey returned by the acceptor is stored, but the initiator still prefers
			// localSubKey in getContextKey.
			remoteSubKey = aprepPart.getSubKey();
		    } else {
			I18NException.throwGSSException(GSSException.FAILURE,
							0,
							"NoContext");
		    }
		    protReady = true;
		    localState = ESTABLISHED;
		    return null;
		}

		if (type == 3) {
		    KRBError error = decoded.getError();
		    String msg = null;
		    // The error's server name, realm, code and optional text are formatted into the
		    // message, and the Kerberos error code becomes the minor status.
		    PropertyResource epr = PropertyResource.getExceptionInstance();
		    if (error.eText != null) {
			msg = epr.getFormattedString("ReceivedKrbErrorMsg",
			    new Object[] { error.sname, error.realm,
					   new Integer(error.errorCode), error.eText });
		    } else {
			msg = epr.getFormattedString("ReceivedKrbError",
			    new Object[] { error.sname, error.realm,
					   new Integer(error.errorCode) });
		    }
		    debug.out(4, msg);
		    I18NException.throwGSSException(GSSException.FAILURE,
						    error.errorCode,
						    msg, true);
		    return null;
		}

		I18NException.throwGSSException(GSSException.DEFECTIVE_TOKEN,
						0,
						"BadTokenType",
						new Integer[] { new Integer(type) });
		return null;
	    } catch (GSSException exc2) {
		throw exc2;
	    } catch (KrbException exc) {
		I18NException.throwGSSException(GSSException.FAILURE,
						exc.returnCode(),
						"KrbErrorInit",
						new String[] { exc.toString() });
	    } catch (Exception exc0) {
		I18NException.throwGSSException(GSSException.FAILURE,
						0,
						"ErrorInit",
						new String[] { exc0.toString() });
	    }
	    return null;
	}
	// Calls in any other state, such as after establishment, return null and change nothing.
	return null;
    } // initSecContext (from byte[])

    public byte[] initSecContext(InputStream inStream, int mechTokenSize)
	throws GSSException {

	// The first step ignores input, and a missing or empty token also leads there. Otherwise
	// exactly mechTokenSize bytes are read and handed to the second step.
	if ((localState == UNINITIALIZED) || (inStream == null)
	    || (mechTokenSize == 0)) {

	    return initSecContext((byte[]) null, 0, 0);
	}

	try {
	    byte[] buff = stream2Bytes(inStream, mechTokenSize);
	    debug.out(4, "initSecContext: Read "
		    + buff.length + " bytes from stream");
	    debug.out(4, buff);
	    return initSecContext(buff, 0, mechTokenSize);
	} catch (GSSException exc2) {
	    throw exc2;
	} catch (Exception exc) {
	    I18NException.throwGSSException(GSSException.FAILURE,
					    0,
					    "Error",
					    new String[] { exc.toString() });
	}

	return null;
    } // initSecContext (from InputStream)


    /**
     * Acceptor call to establish context
     */
    private byte[] acceptSecContext(byte[] inToken, int offset, int len)
	throws GSSException {

	// Same guards as the initiator side: disposed contexts and initiator contexts are refused.
	if (disposedOf) {
	    I18NException.throwGSSException(GSSException.NO_CONTEXT,
					    0,
					    "ContextNotUsable");
	    return null;
	}
	if (initiator == true) {
	    I18NException.throwGSSException(GSSException.UNAVAILABLE,
					    0,
					    "NotAcceptor");
	    return null;
	}

	try {
	    // First call only: a permission check for "accept", the replay cache for the acceptor's
	    // name, and a random start for sendSeqNr, all needed before authenticate can build an
	    // AP-REP.
	    if (localState == UNINITIALIZED) {

		String acceptor = myCred.getName().toString();
		checkServicePermission(acceptor, "accept");
		authnCache = AuthenticatorCache.getInstance(acceptor);
		sendSeqNr = new LocalSeqNumber();
		init(sendSeqNr);
	    }

	    Krb5MessageToken temp = new Krb5MessageToken(2,
						 inToken, offset, len);
	    Krb5MessageToken decoded = (Krb5MessageToken) temp.parse();
	    byte[] bytes = null;

	    try {
		// authenticate returns the encoded AP-REP when mutual authentication was requested, and
		// null otherwise.
		bytes = authenticate(decoded); // return AP_REP or null
	    } catch (GSSException exc) {
		// mutualAuthn here is whatever authenticate had set from the AP options before failing, or
		// its initial true value if parsing stopped earlier. In both branches the failure leaves
		// this method.
		if (mutualAuthn == false)
		    throw exc;

		try {
		    debug.out(4,
			      "Error authenticating request. Reporting to client\n"
			      + "Major code = "
			      + exc.getMajor()
			      + ", Minor code = "
			      + exc.getMinor()
			      + "\n" + exc);
		    I18NException.throwGSSException(exc.getMajor(),
						    exc.getMinor(),
						    exc.getMessage());
		    return bytes;
		} catch (Exception exception) {
		    I18NException.throwException("Error",
						 new String[] { exc.toString() });
		}
	    }

	    // Reached only when authenticate succeeded. The acceptor becomes usable at once, whether
	    // or not an AP-REP is returned.
	    protReady = true;
	    localState = ESTABLISHED;

	    return bytes;
	} catch (GSSException exc1) {
	    throw exc1;
	} catch (Exception exc) {
	    I18NException.throwGSSException(GSSException.FAILURE,
					    0,
					    "Error",
					    new String[] { exc.toString() });
	    return null;
	}
    } // acceptSecContext (byte[])

    public byte[] acceptSecContext(InputStream inStream, int mechTokenSize)
	throws GSSException {

	try {
	    // Exactly mechTokenSize bytes must be available, or stream2Bytes throws DEFECTIVE_TOKEN.
	    byte[] buff = stream2Bytes(inStream, mechTokenSize);
	    return acceptSecContext(buff, 0, mechTokenSize);
	} catch (GSSException exc) {
	    throw exc;
	} catch (Exception exc0) {
	    I18NException.throwGSSException(GSSException.FAILURE,
					    0,
					    "MethodError",
					    new String[] { "acceptSecContext", exc0.toString() });
	}
	return null;
    } // acceptSecContext

    /**
     * A disposed context never reports as established, whatever localState holds.
     */
    public boolean isEstablished() {
	if (disposedOf == false)
	    return (localState == ESTABLISHED);
	else
	    return false;
    }

    /**
     * dispose() destroys this context
     */
    public void dispose() throws GSSException {
        // Runs before disposedOf is set, because removeServiceCreds does nothing once the context
        // is disposed.
        boolean success = removeServiceCreds();
        if (success) {
            debug.out(4,
                              "succesfully removed service creds from subject");
        }
	// Dropping the keys, credentials and cache makes later calls fail the disposedOf checks
	// instead of using stale state.
	disposedOf = true;
	myCred = null;
	ccreds = null;
	gssDelegCred = null;
	serviceCreds = null;
	cb = null;
	targetName = null;
	initCtxToken = null;
	sessionKey = null;
	localSubKey = null;
	remoteSubKey = null;
	authnCache = null;
    }

    public int getWrapSizeLimit(int qop, boolean confReq, int maxTokenSize)
	throws GSSException {
	// Returns the constant 40 whatever the QOP, confidentiality request or maximum token size.
	return 40;
    }

    /**
     * Wrap and encrypt the given inMsg
     */
    public void wrap(InputStream inStream, OutputStream outStream,
		     MessageProp msgProp) throws GSSException {

	try {
	    // Reads the whole input stream into memory before wrapping, and writes only when an output
	    // stream is given.
	    byte[] buff = stream2Bytes(inStream);
	    byte[] res = wrap(buff, 0, buff.length, msgProp);
	    if (outStream != null) {
		outStream.write(res);
		outStream.flush();
	    }
	} catch (GSSException exc) {
	    throw exc;
	} catch (Exception exc) {
	    I18NException.throwGSSException(GSSException.FAILURE,
					    0,
					    "MethodError",
					    new String[] { "wrap", exc.toString() });
	}
    }

    /**
     * Wrap and encrypt the given inMsg
     */
    public byte[] wrap(byte[] inBuf, int offset, int len, MessageProp msgProp)
	throws GSSException {

	// Fails unless the context is live, protection-ready and unexpired.
	perMessageCallChecks();

	if (msgProp == null) {
	    I18NException.throwGSSException(GSSException.FAILURE,
					    0,
					    "NullMsgProp");
	}

	try {

	    // Both token formats use the key chosen by getContextKey. The encryption type of that key
	    // alone decides which format is produced, so both peers must settle on the same key.
	    EncryptionKey contextKey = getContextKey();

	    // AES128 and AES256 keys use the RFC 4121 token format
	    if ((contextKey.getEType() == 17)
		|| (contextKey.getEType() == 18)) {

		byte[] tempFlags = new byte[1];
		// The flag byte ORs in the sender-is-acceptor bit on the acceptor side and the
		// confidential bit when privacy is requested. The acceptor-subkey bit is always included.
		int int_flags = ((initiator)
			? (byte)0x00 : Token.FLAG_SENDER_IS_ACCEPTOR[0])
		    | ((msgProp.getPrivacy()) ? Token.FLAG_WRAP_CONFIDENTIAL[0]
					      : 0x00)
		    | Token.FLAG_ACCEPTOR_SUBKEY[0];

		tempFlags[0] = (byte)int_flags;

		if (debug.on(9)) {
        	    debug.out(9, 
		    "Krb5Context.wrap: set Flag Fields 0 SentByAcceptor:"
	 	    + !initiator
		    + " 1 privacy:"
	 	    + msgProp.getPrivacy()
	 	    + " 2 AcceptorSubkey: true");
		}

		// Each wrap consumes one value from sendSeqNr, which the receiver compares against its
		// recvSeqNr.
		WrapTokenV2 token = WrapTokenV2.getInstance(1,
			tempFlags,
			inBuf,
			offset,
			len,
			msgProp,
			sendSeqNr.step(),
			initiator,
			contextKey);

		return token.encode();

	    } else {
		// Other key types use the WrapToken format with the same arguments, minus the flag byte.
		WrapToken token = WrapToken.getInstance(1,
			inBuf, offset, len, msgProp, sendSeqNr.step(),
			initiator, contextKey);

		return token.encode();
	    }

	} catch (GSSException ex) {
	    throw ex;
	} catch (Exception ex2) {
	    I18NException.throwGSSException(GSSException.FAILURE,
					    0,
					    "MethodError",
					    new String[] { "wrap", ex2.toString() });
	}
	return null;
    }

    public int wrap(byte[] inBuf, int off, int len, byte[] outBuf,
		    int outOffset, MessageProp msgProp) throws GSSException {

	// Example: a 30-byte token written into a 100-byte outBuf at offset 80 has 20 bytes of room
	// and throws BufferTooSmall. With a null outBuf the token is still built, using up a send
	// sequence number, and 0 is returned.
	byte[] result = wrap(inBuf, off, len, msgProp);

	if (result != null && outBuf != null) {
	    if (outBuf.length - outOffset < result.length) {
		I18NException.throwGSSException(GSSException.FAILURE,
						0,
						"BufferTooSmall",
						new Integer[] { new Integer(result.length) });
	    }
	    System.arraycopy(result, 0, outBuf, outOffset, result.length);
	    return result.length;
	}
	return 0;
    }

    public void wrap(byte[] inBuf, int offset, int len, OutputStream os,
		     MessageProp msgProp) throws GSSException {
	// The wrapped token is written whole and flushed; a write failure is reported as
	// StreamWriteError.
	byte[] result = wrap(inBuf, offset, len, msgProp);

	if (result != null && os != null) {
	    try {
		os.write(result);
		os.flush();
	    } catch (Exception exc) {
		I18NException.throwGSSException(GSSException.FAILURE,
						0,
						"StreamWriteError",
						new String[] { exc.toString() });
	    }
	}
    }

    /**
     * Unwrap the possibly encrypted inMsg
     */
    public void unwrap(InputStream inStream, OutputStream outStream,
		       MessageProp msgProp) throws GSSException {

	// The context and both arguments are checked before anything is read from the stream.
	perMessageCallChecks();

	if (inStream == null) {
	    I18NException.throwGSSException(GSSException.FAILURE,
					    0,
					    "NullStream");
	}
	if (msgProp == null) {
	    I18NException.throwGSSException(GSSException.FAILURE,
					    0,
					    "NullMsgProp");
	}

	try {

	    EncryptionKey contextKey = getContextKey();

	    if ((contextKey.getEType() == 17)
		|| (contextKey.getEType() == 18)) {
		// Mode 2 builds the token from the stream for decoding. The received sequence number is
		// then checked in doSupplementaryStates.
		WrapTokenV2 token = WrapTokenV2.getInstance(2,
			null,
			inStream,
			msgProp,
			0,
			initiator,
			contextKey);

		WrapTokenV2 decoded = (WrapTokenV2) token.decode();

		doSupplementaryStates(msgProp, decoded);

		byte[] buf = decoded.getDecoded();
		// Decoded plaintext is written only when both it and the output stream exist.
		if (buf != null && outStream != null) {
		    outStream.write(buf);
		    outStream.flush();
		}

	    } else {

		WrapToken token = WrapToken.getInstance(2,
			inStream, msgProp, 0, initiator, contextKey);

		WrapToken decoded = (WrapToken) token.decode();

		doSupplementaryStates(msgProp, decoded);

		byte[] buf = decoded.getDecoded();
		if (buf != null && outStream != null) {
		    outStream.write(buf);
		    outStream.flush();
		}
	    }
	} catch (GSSException exc) {
	    throw exc;
	} catch (Exception exc0) {
	    I18NException.throwGSSException(GSSException.FAILURE,
					    0,
					    "MethodError",
					    new String[] { "wrap", exc0.toString() });
	}
    }

    /**
     * Unwrap the possibly encrypted inMsg
     */
    public byte[] unwrap(byte[] inBuf, int offset, int len, MessageProp msgProp)
	throws GSSException {

	perMessageCallChecks();

	if (msgProp == null) {
	    I18NException.throwGSSException(GSSException.FAILURE,
					    0,
					    "NullMsgProp");
	}

	try {

	    // Logs the raw token at debug level 9 before decoding.
	    debug.out(9, "Krb5Context.unwrap: buffer " +
			      "(len="+len+", offset="+offset+"):");
	    debug.out(9, inBuf);

	    EncryptionKey contextKey = getContextKey();

	    if ((contextKey.getEType() == 17)
		|| (contextKey.getEType() == 18)) {
		WrapTokenV2 token = WrapTokenV2.getInstance(2,
			null,
			inBuf,
			offset,
			len,
			msgProp,
			0,
			initiator,
			contextKey);

		WrapTokenV2 decoded = (WrapTokenV2) token.decode();

		doSupplementaryStates(msgProp, decoded);

		// Supplementary states are set on msgProp before the plaintext is returned, so the caller
		// reads both from the same call.
		return decoded.getDecoded();
	    } else {

		WrapToken token = WrapToken.getInstance(2,
			inBuf, offset, len, msgProp, 0, initiator, contextKey);

		WrapToken decoded = (WrapToken) token.decode();

		doSupplementaryStates(msgProp, decoded);

		return decoded.getDecoded();
	    }

	} catch (GSSException ex) {
	    throw ex;
	} catch (Exception ex2) {
	    I18NException.throwGSSException(GSSException.FAILURE,
					    0,
					    "MethodError",
					    new String[] { "unwrap", ex2.toString() });
	}
	return null;
    }

    public int unwrap(byte[] inBuf, int offset, int len, byte[] outBuf,
		      int outOffset, MessageProp msgProp) throws GSSException {

	// Same room check as the wrapping variant: the result must fit between outOffset and the end
	// of outBuf.
	byte[] result = unwrap(inBuf, offset, len, msgProp);

	if (result != null && outBuf != null) {
	    if (outBuf.length - outOffset < result.length) {
		I18NException.throwGSSException(GSSException.FAILURE,
						0,
						"BufferTooSmall",
						new Integer[] { new Integer(result.length) });
	    }
	    System.arraycopy(result, 0, outBuf, outOffset, result.length);
	    return result.length;

	}
	return 0;
    }

    public int unwrap(InputStream inStream, byte[] outBuf, int outOffset,
		      MessageProp msgProp) throws GSSException {

	// Reads one token straight from the stream and copies its plaintext into outBuf, returning the
	// plaintext length.
	EncryptionKey contextKey = getContextKey();
	byte[] buf = null;

	if ((contextKey.getEType() == 17)
	    || (contextKey.getEType() == 18)) {

	    WrapTokenV2 token = WrapTokenV2.getInstance(2,
		    null,
		    inStream,
		    msgProp,
		    0,
		    initiator,
		    contextKey);

	    WrapTokenV2 decoded = (WrapTokenV2) token.decode();

	    doSupplementaryStates(msgProp, decoded);

	    buf = decoded.getDecoded();

	} else {

	    WrapToken token = WrapToken.getInstance(2,
		    inStream, msgProp, 0, initiator, contextKey);

	    WrapToken decoded = (WrapToken) token.decode();

	    doSupplementaryStates(msgProp, decoded);

	    buf = decoded.getDecoded();
	}
	// A null plaintext or null outBuf yields 0 with nothing copied.
	if (buf != null && outBuf != null) {
	    int result = buf.length;
	    if (outBuf.length - outOffset < result) {
		I18NException.throwGSSException(GSSException.FAILURE,
						0,
						"BufferTooSmall",
						new Integer[] { new Integer(result) });
	    }
	    System.arraycopy(buf, 0, outBuf, outOffset, result);

	    return result;

	}
	return 0;
    }


/**
 * getMIC returns the integrity checksum of the <em>message</em> inMsg.
 */
    public byte[] getMIC(byte[] inMsg, int offset, int len, MessageProp msgProp)
	throws GSSException {

	perMessageCallChecks();

	try {

	    // A missing MessageProp is replaced by one without privacy, so callers may pass null here
	    // but not to wrap.
	    if (msgProp == null) {
		msgProp = new MessageProp(false);
	    }

	    EncryptionKey contextKey = getContextKey();

	    if ((contextKey.getEType() == 17)
		|| (contextKey.getEType() == 18)) {

		// Three flag bits: bit 0 is set only when the acceptor sends, and bits 1 and 2 are always
		// set.
		BitArray tempFlags = new BitArray(3);

		tempFlags.set(1, true);
		if (initiator) {
		    tempFlags.set(0, false); // SentByAcceptor
		} else { // acceptor
		    tempFlags.set(0, true);
		}
		tempFlags.set(2, true);

		// Like wrap, each MIC consumes one send sequence number.
		MICTokenV2 token = MICTokenV2.getInstance(1,
			inMsg,
			offset,
			len,
			msgProp,
			sendSeqNr.step(),
			initiator,
			contextKey,
			tempFlags.toByteArray());
		return token.encode();

	    } else {
		// Keys other than types 17 and 18 use the MICToken format.
		MICToken token = MICToken.getInstance(1,
			inMsg, offset, len, msgProp, sendSeqNr.step(),
			initiator, contextKey);

		return token.encode();
	    }

	} catch (GSSException ex) {
	    throw ex;
	} catch (Exception ex2) {
	    I18NException.throwGSSException(GSSException.FAILURE,
					    0,
					    "MethodError",
					    new String[] { "getMIC", ex2.toString() });
	}
	return null;
    }

    public void getMIC(InputStream inStream, OutputStream outStream,
		       MessageProp msgProp) throws GSSException {

	try {
	    byte[] buff = stream2Bytes(inStream);
	    byte[] res = getMIC(buff, 0, buff.length, msgProp);
	    if (res != null && outStream != null) {
		outStream.write(res);
		outStream.flush();
	    }
	} catch (GSSException exc) {
	    throw exc;
	} catch (Exception exc) {
	    I18NException.throwGSSException(GSSException.FAILURE,
					    0,
					    "MethodError",
					    new String[] { "getMIC", exc.toString() });
	}
    }

    /**
     * Verify the integrity checksum of the <em>message</em> inMsg
     */
    public void verifyMIC(byte[] inTok, int tokOffset, int tokLen, byte[] inMsg,
			  int msgOffset, int msgLen, MessageProp msgProp)
	throws GSSException {

	perMessageCallChecks();

	try {

	    EncryptionKey contextKey = getContextKey();

	    if ((contextKey.getEType() == 17)
		|| (contextKey.getEType() == 18)) {

		MICTokenV2 token = MICTokenV2.getInstance(2,
			inTok,
			tokOffset,
			tokLen,
			msgProp,
			0,
			initiator,
			contextKey,
			null);

		MICTokenV2 decoded = (MICTokenV2) token.decode();

		// verifyChecksum fails the call when the message does not match the token, before any
		// sequence bookkeeping.
		decoded.verifyChecksum(inMsg, msgOffset, msgLen);

		// Checked only with sequence detection on and a receive counter present. Example with
		// current 5: incoming 5 advances the counter to 6; incoming 3 marks the message
		// unsequenced; incoming 7 marks a gap and leaves the counter at 5, so the next token is
		// still expected to carry 5.
		if (getSequenceDetState() == true && recvSeqNr != null) {
		    int incomingSeqNr = decoded.getSeqNr();
		    int current = recvSeqNr.current();
		    if (incomingSeqNr == current) {
			recvSeqNr.step();
		    } else if (incomingSeqNr < current) {
			msgProp.setSupplementaryStates(false, false, true, false, 0, null);
		    } else { /* incomingSeqNr > current */
			msgProp.setSupplementaryStates(false, false, false, true, 0, null);
		    }
		}

	    } else {
		MICToken token = MICToken.getInstance(2,
			inTok, tokOffset, tokLen, msgProp, 0,
			initiator, contextKey);

		// Same decode and checksum steps for the MICToken format, followed by the same sequence
		// handling.
		MICToken decoded = (MICToken) token.decode();

		decoded.verifyChecksum(inMsg, msgOffset, msgLen);

		if (getSequenceDetState() == true && recvSeqNr != null) {
		    int incomingSeqNr = decoded.getSeqNr();
		    int current = recvSeqNr.current();
		    if (incomingSeqNr == current) {
			recvSeqNr.step();
		    } else if (incomingSeqNr < current) {
			msgProp.setSupplementaryStates(false, false, true, false, 0, null);
		    } else { /* incomingSeqNr > current */
			msgProp.setSupplementaryStates(false, false, false, true, 0, null);
		    }
		}
	    }
	} catch (GSSException ex) {
	    throw ex;
	} catch (Exception ex2) {
	    I18NException.throwGSSException(GSSException.FAILURE,
					    0,
					    "MethodError",
					    new String[] { "verifyMIC", ex2.toString() });
	}

    }

    public void verifyMIC(InputStream tokStream, InputStream msgStream,
			  MessageProp msgProp) throws GSSException {

	try {

	    // The message stream is read before the token stream, each to its end.
	    byte[] msg = stream2Bytes(msgStream);
	    byte[] tok = stream2Bytes(tokStream);

	    if (msg == null)
		I18NException.throwGSSException(GSSException.FAILURE,
						0,
						"MethodError",
						new String[] { "verifyMIC",
							       ":Message Stream empty" });
	    if (tok == null)
		I18NException.throwGSSException(GSSException.FAILURE,
						0,
						"MethodError",
						new String[] { "verifyMIC",
							       ":Token Stream empty" });

	    // Delegates to the array form with both buffers in full.
	    verifyMIC(tok, 0, tok.length, msg, 0, msg.length, msgProp);
	} catch (GSSException exc) {
	    throw exc;
	} catch (Exception exc0) {
	    I18NException.throwGSSException(GSSException.FAILURE,
					    0,
					    "MethodError",
					    new String[] { "verifyMIC", exc0.toString() });
	}
    }

    /**
     * Exports the internal state of this context as a DER sequence
     */
    public byte[] export() throws GSSException {

	// Serializes flags and context attributes as nested DER values under context-specific tags
	// starting at 0xA0, including key material taken from the credential and the keys in use.
	byte[] contextReturn = null;

	try {
	    // contextFlags, flagsBytes and f build the flag sequence; contextCred, credComp and cred
	    // build the credential sequence.
	    DerOutputStream contextFlags = new DerOutputStream();
	    DerOutputStream flagsBytes = new DerOutputStream();
	    DerOutputStream f = new DerOutputStream();

	    DerOutputStream contextCred = new DerOutputStream();
	    DerOutputStream credComp = new DerOutputStream();
	    DerOutputStream cred = new DerOutputStream();

	    // write out conf
	    f.putBoolean(getConfState());
	    // Each flag goes under its own constructed context-specific tag, conf at 0xA0 through
	    // sequence at 0xA5.
	    flagsBytes.write(DerValue.createTag((byte) 0x80,
						true,
						(byte) 0xA0), f);

	    // write out deleg
	    f.putBoolean(getCredDelegState());
	    flagsBytes.write(DerValue.createTag((byte) 0x80,
						true,
						(byte) 0xA1), f);

	    // write out integ
	    f.putBoolean(getIntegState());
	    flagsBytes.write(DerValue.createTag((byte) 0x80,
						true,
						(byte) 0xA2), f);

	    // write out mutual
	    f.putBoolean(getMutualAuthState());
	    flagsBytes.write(DerValue.createTag((byte) 0x80,
						true,
						(byte) 0xA3), f);

	    // write out replay
	    f.putBoolean(getReplayDetState());
	    flagsBytes.write(DerValue.createTag((byte) 0x80,
						true,
						(byte) 0xA4), f);

	    // write out sequence
	    f.putBoolean(getSequenceDetState());
	    flagsBytes.write(DerValue.createTag((byte) 0x80,
						true,
						(byte) 0xA5), f);

	    // The flag entries are closed into one SEQUENCE, which is later placed under tag 0xA6.
	    contextFlags.write(SEQ_TAG, flagsBytes);

	    // -- contextBytes
	    DerOutputStream context = new DerOutputStream();
	    DerOutputStream contextBytes = new DerOutputStream();
	    DerOutputStream entry = new DerOutputStream();

	    // mechanism OID
	    byte[] OIDDer = getMech().getDER();
	    // The mechanism OID is re-parsed from its DER encoding to get the ObjectIdentifier that
	    // putOID needs.
	    DerValue derVal = new DerValue(OIDDer);
	    ObjectIdentifier mechOID = derVal.getOID();
	    entry.putOID(mechOID);
	    contextBytes.write(DerValue.createTag((byte) 0x80,
						  true,
						  (byte) 0xA0), entry);

	    // src name
	    if (srcName != null) {
		// Names are written as IA5 strings and only when present, so the 0xA1 and 0xA2 entries may
		// be absent.
		String src = srcName.toString();
		entry.putIA5String(src);
		contextBytes.write(DerValue.createTag((byte) 0x80,
						      true,
						      (byte) 0xA1), entry);
	    }

	    // targetName
	    if (targetName != null) {
		String trg = targetName.toString();
		entry.putIA5String(trg);

		contextBytes.write(DerValue.createTag((byte) 0x80,
						      true,
						      (byte) 0xA2), entry);
	    }

	    // state
	    entry.putInteger(localState);
	    // State, lifetime, protReady and initiator go under tags 0xA3, 0xA4, 0xA5 and 0xA7.
	    contextBytes.write(DerValue.createTag((byte) 0x80,
						  true,
						  (byte) 0xA3), entry);

	    // lifetime
	    entry.putInteger(lifetime);
	    contextBytes.write(DerValue.createTag((byte) 0x80,
						  true,
						  (byte) 0xA4), entry);

	    // prot ready
	    entry.putBoolean(protReady);
	    contextBytes.write(DerValue.createTag((byte) 0x80,
						  true,
						  (byte) 0xA5), entry);

	    // flags
	    contextBytes.write(DerValue.createTag((byte) 0x80,
						  true,
						  (byte) 0xA6), contextFlags);

	    // initiator
	    entry.putBoolean(initiator);
	    contextBytes.write(DerValue.createTag((byte) 0x80,
						  true,
						  (byte) 0xA7), entry);

	    // inputCred
	    byte[] tixEncode = null;
	    byte[] keyBytes = null;
	    String exClient = null;
	    String exServer = null;
	    int keyType = -1;

	    // An initiator credential contributes its encoded ticket, leaving keyBytes null and
	    // keyType -1. An acceptor credential contributes its service key bytes and type, leaving
	    // the ticket null. Client and server names are written in both cases.
	    if (myCred.isAcceptorCredential() != true) {
		Credentials exportCred = myCred.krbCreds();
		tixEncode = exportCred.getEncoded();
		exClient = exportCred.getClient().toString();
		exServer = exportCred.getServer().toString();
	    } else {
		Credentials exportCred = myCred.krbCreds();
		exClient = exportCred.getClient().toString();
		exServer = exportCred.getServer().toString();

		keyBytes = exportCred.getServiceKey().getBytes();
		keyType = exportCred.getServiceKey().getEType();

	    }

	    // ticket
	    credComp.putOctetString(tixEncode);
	    // The credential fields go under tags 0xA0 to 0xA4 of one SEQUENCE, which is placed in the
	    // context under 0xA8.
	    cred.write(DerValue.createTag((byte) 0x80, true, (byte) 0xA0),
		       credComp);

	    // client
	    credComp.putIA5String(exClient);
	    cred.write(DerValue.createTag((byte) 0x80, true, (byte) 0xA1),
		       credComp);

	    // server
	    credComp.putIA5String(exServer);
	    cred.write(DerValue.createTag((byte) 0x80, true, (byte) 0xA2),
		       credComp);

	    // keyBytes
	    credComp.putOctetString(keyBytes);
	    cred.write(DerValue.createTag((byte) 0x80, true, (byte) 0xA3),
		       credComp);

	    // keyType
	    credComp.putInteger(keyType);
	    cred.write(DerValue.createTag((byte) 0x80, true, (byte) 0xA4),
		       credComp);

	    contextCred.write(SEQ_TAG, cred);
	    contextBytes.write(DerValue.createTag((byte) 0x80,
						  true,
						  (byte) 0xA8), contextCred);

	    // session key
	    if (sessionKey != null) {
		// The session key bytes are written under 0xA9 and again under 0xAA. The subkeys follow
		// under 0xAB and 0xAC, each using putOctetString(null) when absent.
		entry.putOctetString(sessionKey.getBytes());
	    } else {
		entry.putOctetString(null);
	    }
	    contextBytes.write(DerValue.createTag((byte) 0x80,
						  true,
						  (byte) 0xA9), entry);

	    // cryptoState
	    if (sessionKey != null) {
		entry.putOctetString(sessionKey.getBytes());
	    } else {
		entry.putOctetString(null);
	    }
	    contextBytes.write(DerValue.createTag((byte) 0x80,
						  true,
						  (byte) 0xAA), entry);

	    // local key
	    if (localSubKey != null) {
		entry.putOctetString(localSubKey.getBytes());
	    } else {
		entry.putOctetString(null);
	    }
	    contextBytes.write(DerValue.createTag((byte) 0x80,
						  true,
						  (byte) 0xAB), entry);

	    // Remote key
	    if (remoteSubKey != null) {
		entry.putOctetString(remoteSubKey.getBytes());
	    } else {
		entry.putOctetString(null);
	    }
	    contextBytes.write(DerValue.createTag((byte) 0x80,
						  true,
						  (byte) 0xAC), entry);

	    // Everything is closed into the outer SEQUENCE that the byte-array constructor checks for.
	    context.write(SEQ_TAG, contextBytes);
	    contextReturn = context.toByteArray();

	} catch (Exception exc) {
	    I18NException.throwGSSException(GSSException.FAILURE,
					    0,
					    "MethodError",
					    new String[] { "export", exc.toString() });
	}

	// Reached only when serialization succeeded. From here on, the context refuses option changes.
	modifiable = false;
	return contextReturn;
    } // export


    // requests
    public void requestMutualAuth(boolean state) throws GSSException {
	// Options may change only on a live initiator, before the first initSecContext and before
	// export. Otherwise a disposed context gets NO_CONTEXT and every other case gets UNAVAILABLE.
	if ((disposedOf == false) && (modifiable == true)
	    && initiator == true && localState == UNINITIALIZED) {

	    if (state == true)
		cksumFlags |= MUTUAL_FLAG;
	    else
		cksumFlags &= ~MUTUAL_FLAG;

	    // The field drives the AP option and the second-step logic, while the bit in cksumFlags
	    // goes into the checksum, so both are updated together.
	    mutualAuthn = state;
	} else {
	    if (disposedOf == true) {
		I18NException.throwGSSException(GSSException.NO_CONTEXT,
						0,
						"ContextNotUsable");
	    } else {
		I18NException.throwGSSException(GSSException.UNAVAILABLE,
						0,
						"ContextMethodUnavailable",
						new String[] { "requestMutualAuth" });
	    }
	}
    }

    public void requestReplayDet(boolean state) throws GSSException {
	if ((disposedOf == false) && (modifiable == true)
	    && initiator == true && localState == UNINITIALIZED) {

	    if (state == true)
		cksumFlags |= REPLAY_FLAG;
	    else
		cksumFlags &= ~REPLAY_FLAG;
	} else {
	    if (disposedOf == true) {
		I18NException.throwGSSException(GSSException.NO_CONTEXT,
						0,
						"ContextNotUsable");
	    } else {
		I18NException.throwGSSException(GSSException.UNAVAILABLE,
						0,
						"ContextMethodUnavailable",
						new String[] { "requestReplayDet" });
	    }
	}
    }

    public void requestSequenceDet(boolean state) throws GSSException {
	if ((disposedOf == false) && (modifiable == true)
	    && initiator == true && localState == UNINITIALIZED) {

	    if (state == true)
		cksumFlags |= SEQUENCE_FLAG;
	    else
		cksumFlags &= ~SEQUENCE_FLAG;
	} else {
	    if (disposedOf == true) {
		I18NException.throwGSSException(GSSException.NO_CONTEXT,
						0,
						"ContextNotUsable");
	    } else {
		I18NException.throwGSSException(GSSException.UNAVAILABLE,
						0,
						"ContextMethodUnavailable",
						new String[] { "requestSequenceDet" });
	    }
	}
    }

    public void requestCredDeleg(boolean state) throws GSSException {
	if ((disposedOf == false) && (modifiable == true)
	    && initiator == true && localState == UNINITIALIZED) {

	    if (state == true)
		cksumFlags |= DELEG_FLAG;
	    else
		cksumFlags &= ~DELEG_FLAG;
	} else {
	    if (disposedOf == true) {
		I18NException.throwGSSException(GSSException.NO_CONTEXT,
						0,
						"ContextNotUsable");
	    } else {
		I18NException.throwGSSException(GSSException.UNAVAILABLE,
						0,
						"ContextMethodUnavailable",
						new String[] { "requestCredDeleg" });
	    }
	}
    }

    /**
     * Anonymity is not offered: the call is accepted and ignored, and getAnonymityState answers
     * false.
     */
    public void requestAnonymity(boolean state) throws GSSException {
	// not supported
    }

    public void requestConf(boolean state) throws GSSException {
	if ((disposedOf == false) && (modifiable == true)
	    && initiator == true && localState == UNINITIALIZED) {
	    // Confidentiality implies integrity: turning conf on also sets INTEG_FLAG, while turning
	    // it off leaves integrity alone.
	    if (state == true) {
		cksumFlags |= CONF_FLAG;
		cksumFlags |= INTEG_FLAG;
	    } else {
		cksumFlags &= ~CONF_FLAG;
	    }
	} else {
	    if (disposedOf == true) {
		I18NException.throwGSSException(GSSException.NO_CONTEXT,
						0,
						"ContextNotUsable");
	    } else {
		I18NException.throwGSSException(GSSException.UNAVAILABLE,
						0,
						"ContextMethodUnavailable",
						new String[] { "requestConf" });
	    }
	}
    }

    public void requestInteg(boolean state) throws GSSException {
	if ((disposedOf == false) && (modifiable == true)
	    && initiator == true && localState == UNINITIALIZED) {
	    if (state == true) {
		cksumFlags |= INTEG_FLAG;
	    } else {
		cksumFlags &= ~INTEG_FLAG;
		cksumFlags &= ~CONF_FLAG;
	    }
	} else {
	    if (disposedOf == true) {
		I18NException.throwGSSException(GSSException.NO_CONTEXT,
						0,
						"ContextNotUsable");
	    } else {
		I18NException.throwGSSException(GSSException.UNAVAILABLE,
						0,
						"ContextMethodUnavailable",
						new String[] { "requestInteg" });
	    }
	}
    }

    public void requestLifetime(int lifetime) throws GSSException {
	if ((disposedOf == false) && (modifiable == true)
	    && initiator == true && localState == UNINITIALIZED) {
	    // Replaces the value computed in the constructor directly, without bounding it by the
	    // credential lifetime.
	    this.lifetime = lifetime;
	} else {
	    if (disposedOf == true) {
		I18NException.throwGSSException(GSSException.NO_CONTEXT,
						0,
						"ContextNotUsable");
	    } else {
		I18NException.throwGSSException(GSSException.UNAVAILABLE,
						0,
						"ContextMethodUnavailable",
						new String[] { "requestLifetime" });
	    }
	}
    }

    public void setChannelBinding(ChannelBinding cb) throws GSSException {
	// Unlike the request methods this is allowed on either side, since the acceptor checks the
	// binding in authenticate and verifyAPReq.
	if ((disposedOf == false) && (modifiable == true)
	    && localState == UNINITIALIZED) {

	    if (cb == null) {
		I18NException.throwGSSException(GSSException.FAILURE,
						0,
						"NullCB");
	    }
	    // The binding is converted once here and reused for the AP-REQ checksum or its
	    // verification.
	    this.cb = new Krb5ChannelBinding(cb);

	} else {
	    if (disposedOf == true) {
		I18NException.throwGSSException(GSSException.NO_CONTEXT,
						0,
						"ContextNotUsable");
	    } else {
		I18NException.throwGSSException(GSSException.UNAVAILABLE,
						0,
						"ContextMethodUnavailable",
						new String[] { "setChannelBinding" });
	    }
	}
    }

    /* context states */
    public boolean getCredDelegState() {
	// Each state getter tests one bit of cksumFlags and answers false once the context is
	// disposed.
	if (disposedOf == false) {
	    return (((cksumFlags & DELEG_FLAG) == DELEG_FLAG));
	} else {
	    return false;
	}
    }

    public boolean getMutualAuthState() {
	if (disposedOf == false) {
	    return ((cksumFlags & MUTUAL_FLAG) == MUTUAL_FLAG);
	} else {
	    return false;
	}
    }

    public boolean getReplayDetState() {
	if (disposedOf == false) {
	    return ((cksumFlags & REPLAY_FLAG) == REPLAY_FLAG);
	} else {
	    return false;
	}
    }

    public boolean getSequenceDetState() {
	if (disposedOf == false) {
	    return ((cksumFlags & SEQUENCE_FLAG) == SEQUENCE_FLAG);
	} else {
	    return false;
	}
    }

    public boolean getAnonymityState() {
	return false; // not supported
    }

    public boolean isTransferable() throws GSSException {
	if (disposedOf == false) {
	    return transferable;
	} else {
	    return false;
	}
    }

    public boolean isProtReady() {
	if (disposedOf == false) {
	    return protReady;
	} else {
	    return false;
	}
    }

    public boolean getConfState() {
	if (disposedOf == false) {
	    return ((cksumFlags & CONF_FLAG) == CONF_FLAG);
	} else {
	    return false;
	}
    }

    public boolean getIntegState() {
	if (disposedOf == false) {
	    return ((cksumFlags & INTEG_FLAG) == INTEG_FLAG);
	} else {
	    return false;
	}
    }

    public int getLifetime() {

	if (disposedOf == true) {
	    return 0;
	}

	// INDEFINITE_LIFETIME is passed through unchanged rather than counted down.
	if (lifetime == GSSCredential.INDEFINITE_LIFETIME) {
	    return GSSCredential.INDEFINITE_LIFETIME;
	}
	
	// Example: with startTime 1000, lifetime 600 and a current time of 1500, 100 seconds remain.
	// At 1700 the negative result is clamped to 0.
	long remainder =
	    startTime + lifetime - (System.currentTimeMillis()/1000);

	if (remainder < 0) {
	    remainder = 0L;
	}

	return (int) remainder;
    }



    /* names */
    public GSSNameSpi getSrcName() throws GSSException {
	if (disposedOf == true) {
	    I18NException.throwGSSException(GSSException.NO_CONTEXT,
					    0,
					    "ContextNotUsable");
	}
	return srcName;
    }

    public GSSNameSpi getTargName() throws GSSException {
	if (disposedOf == true) {
	    I18NException.throwGSSException(GSSException.NO_CONTEXT,
					    0,
					    "ContextNotUsable");
	}
	return targetName;
    }

    public Oid getMech() throws GSSException {
	if (disposedOf == true) {
	    I18NException.throwGSSException(GSSException.NO_CONTEXT,
					    0,
					    "ContextNotUsable");
	}
	return Krb5MechFactory.getMech();
    }

    /* additional context attributes */
    public GSSCredentialSpi getDelegCred() throws GSSException {
	// Only an established acceptor can return a delegated credential, and the result is null when
	// the peer delegated nothing.
	if (disposedOf == false && initiator == false && isEstablished()) {
	    return (gssDelegCred);
	}

	if (disposedOf == true) {
	    I18NException.throwGSSException(GSSException.NO_CONTEXT,
					    0,
					    "ContextNotUsable");
	} else {
	    I18NException.throwGSSException(GSSException.UNAVAILABLE,
					    0,
					    "ContextMethodUnavailable",
					    new String[] { "getDelegCred" });
	}
	return null;
    }


/**
 * Tells whether this side initiated the context; only available once
 * context establishment has started.
 */
    public boolean isInitiator() throws GSSException {
	if (disposedOf == true) {
	    I18NException.throwGSSException(GSSException.NO_CONTEXT,
					    0,
					    "ContextNotUsable");
	    return false;
	}

	// For an acceptor this succeeds only after acceptSecContext has finished, because that side
	// moves from UNINITIALIZED straight to ESTABLISHED.
	if (localState == CLIENT_INITIALIZED || localState == ESTABLISHED) {
	    return initiator;
	}

	I18NException.throwGSSException(GSSException.UNAVAILABLE,
					0,
					"ContextMethodUnavailable",
					new String[] { "IsInitiator" });
	return false;
    } // isInitiator

    public Provider getProvider() {
        return (Krb5MechFactory.provider());
    }

    /* sequence number checks for a received wrap token */
    private void doSupplementaryStates(MessageProp msgProp, WrapToken decoded)
	throws GSSException {
	// Same order check as verifyMIC: an equal number advances the counter, a lower one marks the
	// token unsequenced, and a higher one marks a gap and leaves the counter unchanged.
	if (getSequenceDetState() == true && recvSeqNr != null) {
	    int incomingSeqNr = decoded.getSeqNr();
	    int current = recvSeqNr.current();
	    if (incomingSeqNr == current) {
		recvSeqNr.step();
	    } else if (incomingSeqNr < current) {
		msgProp.setSupplementaryStates(false, false, true, false, 0, null);
	    } else { /* incomingSeqNr > current */
		msgProp.setSupplementaryStates(false, false, false, true, 0, null);
	    }
	}
    }

    private void doSupplementaryStates(MessageProp msgProp, WrapTokenV2 decoded)
	throws GSSException {
	// Identical logic for the WrapTokenV2 format.
	if (getSequenceDetState() == true && recvSeqNr != null) {
	    int incomingSeqNr = decoded.getSeqNr();
	    int current = recvSeqNr.current();
	    if (incomingSeqNr == current) {
		recvSeqNr.step();
	    } else if (incomingSeqNr < current) {
		msgProp.setSupplementaryStates(false, false, true, false, 0, null);
	    } else { /* incomingSeqNr > current */
		msgProp.setSupplementaryStates(false, false, false, true, 0, null);
	    }
	}
    }

    /**
     * Reads the stream to its end
     */
    private byte[] stream2Bytes(InputStream in) throws GSSException {
	try {
	    // Reads to end of stream; read errors become FAILURE with this method's name in the
	    // message.
	    return in.readAllBytes();
	} catch (Exception exc) {
	    I18NException.throwGSSException(GSSException.FAILURE,
					    0,
					    "MethodError",
					    new Object[] { "stream2Bytes",
							   exc.toString() });
	}
	return null;
    }

    /*
     * since we know expected length of the input data read and return exactly
     * len bytes
     */
    private byte[] stream2Bytes(InputStream in, int len) throws GSSException {
	// readNBytes keeps reading until len bytes arrive or the stream ends. A short read, such as 10
	// of 12 expected bytes, raises DEFECTIVE_TOKEN with both counts.
	byte[] buffer = new byte[len];
	int readLen = 0;
	try {
	    readLen = in.readNBytes(buffer, 0, len);
	} catch (Exception exc) {
	    I18NException.throwGSSException(GSSException.DEFECTIVE_TOKEN,
					    0,
					    "StreamReadError",
					    new String[] { exc.toString() });
	}
	if (readLen != len) {
	    I18NException.throwGSSException(GSSException.DEFECTIVE_TOKEN,
					    0,
					    "StreamDataLenMismatch",
					    new Integer[] { new Integer(len), new Integer(readLen) });
	}
	return buffer;
    }


    /**
     * Authenticates the AP-REQ and builds the AP-REP if mutual
     * authentication was requested
     */
    private byte[] authenticate(Krb5MessageToken decoded) throws GSSException {

	AuthZInfo authZInfo = null;

	try {
	    // Only an AP-REQ, token kind 1, may start the acceptor side.
	    int type = decoded.getKind();
	    if (type != 1) {
		I18NException.throwGSSException(GSSException.DEFECTIVE_TOKEN,
						0,
						"BadTokenType",
						new Integer[] { new Integer(type) });
	    }
	    APReq apreq = decoded.getRequest();
	    APOptions apopts = apreq.getOptions();
	    Ticket ticket = apreq.getTicket();
	    EncryptedData encAuthn = apreq.getEncryptedAuthenticator();

	    // The acceptor follows the initiator's AP option bit 2 instead of its own setting.
	    mutualAuthn = apopts.get(2);
	    debug.out(4,
		      "Mutual authentication required ? " + mutualAuthn);

	    // A request with AP option bit 1 set is refused as UNAVAILABLE.
	    if (apopts.get(1) == true) {
		I18NException.throwGSSException(GSSException.UNAVAILABLE,
						0,
						"UseSessKeyNoSupp");
	    }

	    EncryptedData encPart = ticket.getEncryptedPart();
	    if (debug.on(4)) {
		debug.out(4,
			"ticket enc type = " + encPart.encTypeToString());
	    }
	    // Looks up keys for the ticket's encryption type in this acceptor's credentials; null
	    // means none of that type.
	    EncryptionKey[] keys = getKeyFromKeyTab(encPart.getEType()); 
								
	    if (keys == null) {
		I18NException.throwGSSException(
			GSSException.NO_CRED,
			0,
			"CryptoKeyNotFound",
			new String[] { encPart.encTypeToString() });
	    }

	    Integer kvno = ticket.encPart.getKeyVersionNumber();

	    // findKey selects, among those keys, the one matching the ticket's key version number. No
	    // match throws NO_CRED, just as an empty lookup does.
	    EncryptionKey key = EncryptionKey.findKey(encPart.getEType(),
						      kvno,
						      keys);
	    if (key == null) {
		I18NException.throwGSSException(
			GSSException.NO_CRED,
			0,
			"CryptoKeyNotFound",
			new String[] { encPart.encTypeToString() });
	    }

	    // The ticket part is decrypted with key usage 2. For DES and AES types the plaintext is
	    // also passed through reset.
	    byte[] temp = null;	
	    boolean desKey =  encPart.isDesEncType();
	    if (desKey) {
		byte[] temp1 = encPart.decrypt(key, 2);
		temp = encPart.reset(temp1, true);
	    } else if (encPart.isAES128EncType()) {
		byte[] temp1 = encPart.decrypt(key, 2);
		temp = encPart.reset(temp1, true);
	    } else if (encPart.isAES256EncType()) {
		byte[] temp1 = encPart.decrypt(key, 2);
		temp = encPart.reset(temp1, true);
	    } else { // other keys
		// Other key types retry with key usage 8 when usage 2 fails, and only the second failure
		// aborts.
		try {
		    temp = encPart.decrypt(key, 2);
		} catch (KrbException exc) {
		    debug.out(4,
			      "Trying Decrypt for KD_TGS_REP");
		    temp = encPart.decrypt(key, 8);

		}
	    }
	    debug.out(4, "Successfully decrypted ticket");

	    // Authorization Data - Save context info in the map.
	    authZInfo = AuthZInfo.getReference();
	    if (authZInfo != null && (highLevelContext != null)) {
		authZInfo.put(highLevelContext, temp);
		debug.out(4, "Put authz info in cache");
		authZInfo.releaseReference();
	    }


	    // The decrypted bytes parse as the ticket's encrypted part, holding the client, times,
	    // flags and session key.
	    EncTicketPart decTicket = new EncTicketPart(temp);

	    // The session key inside the ticket decrypts the authenticator, protects the AP-REP and,
	    // when there are no subkeys, the messages.
	    sessionKey = decTicket.getEncryptionKey();

	    if (sessionKey == null) {
		I18NException.throwGSSException(GSSException.DEFECTIVE_TOKEN,
						0,
						"NoTktSessionKey");
	    }

	    debug.out(4, "Session key type = "
		    + EncryptedData.encTypeToString(sessionKey.getEType()));

	    // Principals without a realm take the realm stated in the ticket, so the name comparisons
	    // below see complete names.
	    PrincipalName tktServer = ticket.getServer();
	    if (tktServer.getRealm() == null) {
		tktServer.setRealm(ticket.getRealm());
	    }

	    PrincipalName tktClient = decTicket.getClient();
	    if (tktClient.getRealm() == null) {
		tktClient.setRealm(decTicket.getClientRealm());
	    }

	    // A source name already set must equal the ticket's client or TokenSrcMismatch is raised;
	    // otherwise the client becomes srcName.
	    if (srcName == null) {
		srcName = new Krb5Name(tktClient);
	    } else {
		Krb5Name temp2 = new Krb5Name(tktClient);
		if (srcName.equals(temp2) != true) {
		    I18NException
			    .throwGSSException(GSSException.DEFECTIVE_TOKEN,
					       0,
					       "TokenSrcMismatch",
					       new String[] { temp2.toString(),
							      srcName.toString() });
		}
	    }
	    // An acceptor without a preset target takes the ticket's server as the target name.
	    if (targetName == null) {
		targetName = new Krb5Name(tktServer);
	    }

	    // desKey is recomputed from the session key's type, which can differ from the ticket's,
	    // and is reused when the AP-REP is built.
	    desKey = EncryptedData.isDesEncType(sessionKey.getEType());
	    if (desKey) {
		// The authenticator is decrypted with the session key using key usage 11.
		byte[] temp1 = encAuthn.decrypt(sessionKey, 11);
		temp = encAuthn.reset(temp1, true);
	    } else if (EncryptedData.isAES128EncType(sessionKey.getEType())) {
		byte[] temp1 = encAuthn.decrypt(sessionKey, 11);
		temp = encAuthn.reset(temp1, true);
	    } else if (EncryptedData.isAES256EncType(sessionKey.getEType())) {
		byte[] temp1 = encAuthn.decrypt(sessionKey, 11);
		temp = encAuthn.reset(temp1, true);
	    } else {
		temp = encAuthn.decrypt(sessionKey, 11);
	    }
	    debug.out(4,
		    "Successfully decrypted authenticator");

	    // The parsed authenticator supplies the time, client, subkey, checksum and sequence number
	    // for the checks below.
	    Authenticator authn = new Authenticator(temp);

	    // Saved now for inquireSecContext. The authorization data is copied entry by entry from
	    // the authenticator, or set to null when absent.
	    setTktFlags(decTicket.getTicketFlags().toBooleanArray());
	    setAuthTime(decTicket.getAuthTime().toString());

	    AuthorizationData ad = authn.getAuthzData();
	    if (ad == null)
		setAuthzData(null);
	    else {
		AuthorizationDataEntry[] authzData = new AuthorizationDataEntry[ad.count()];
		for (int i = 0; i < ad.count(); i++)
		    authzData[i] = new AuthorizationDataEntry(ad.item(i).adType, ad.item(i).adData);
		setAuthzData(authzData);
	    }

	    debug.out(4, "Successfully set AuthorizationData to the context.");

	    // The initiator's subkey, when sent, becomes the acceptor's context key.
	    remoteSubKey = authn.getSubKey();

	    if (remoteSubKey != null) {
		debug.out(4, "Remote subkey type = "
			+ EncryptedData.encTypeToString(remoteSubKey
				.getEType()));
	    }

	    // A missing checksum fails with minor code 50; a checksum of any other type fails as
	    // DEFECTIVE_TOKEN.
	    if (authn.getChecksum() == null) {
		I18NException.throwGSSException(GSSException.FAILURE,
						50,
						"NoChecksumFromAPREQ");
	    } else {
		/* has to be the GSS-API checksum type (0x8003) */
		type = authn.getChecksum().getType();
		if (type != 32771) {
		    I18NException
			    .throwGSSException(GSSException.DEFECTIVE_TOKEN,
					       0,
					       "BadChecksumType",
					       new Integer[] { new Integer(type) });
		}
		// parseChecksum reads the checksum bytes into the token, which then supplies the flag
		// mask, delegated credentials and channel binding hash used below.
		decoded.parseChecksum(authn.getChecksum().getBytes());

		// The acceptor adopts the initiator's option mask. This must happen before verifyAPReq and
		// the delegation check, since both read cksumFlags.
		cksumFlags = decoded.getTokenSeqNumber();

		// The name, time, validity, address and replay checks all throw on failure, so the code
		// below runs only for an accepted request.
		verifyAPReq(authn, decTicket); // throws exception if not

		// acceptor values of the currently used cksumFlags here
		if (getCredDelegState() == true) {
		    // A set DELEG_FLAG without attached credentials is a defective token.
		    KRBCred delegcreds = decoded.getDelegatedCreds(); 
			if (delegcreds == null) {
		    I18NException.throwGSSException(GSSException.DEFECTIVE_TOKEN,
						    0,
						    "MissingDelegCred");
			}
		    debug.out(4, "Received delegated creds");

		    /* Use sessionKey else subKey if session key fails */
		    EncryptionKey sessionKey = getSessionKey();
		    Credentials krbCreds = null;
		    // The forwarded credentials are first decrypted with the session key. On failure the
		    // context key is tried, unless it is null or equal to the session key, in which case
		    // the first error is rethrown.
		    try {
			krbCreds = KRBCredToKrbCreds(delegcreds, sessionKey);
		    } catch (GSSException exp) {
			EncryptionKey contextKey = getContextKey();
			if (contextKey == null || contextKey.equals(sessionKey)) {
			    throw exp;
			} else {
			    krbCreds = KRBCredToKrbCreds(delegcreds, contextKey);
			}
		    }
		    if (krbCreds != null) {
		        // Kept as a GSS credential for getDelegCred, and also stored in the Subject when
		        // that is allowed.
		        gssDelegCred = new Krb5Credential(krbCreds);
			saveDelegatedCreds2subject(krbCreds);
		    }
		} else {
		    debug.out(4,
			    "No delegated creds from peer");
		}

		byte[] remoteCB =
		    decoded.getAuthChecksum();

		debug.out(4,
		          "Received channel binding checksum");

		// The peer's channel binding checksum must match the local binding in cb; a mismatch is
		// BAD_BINDINGS.
		if (Krb5ChannelBinding.verifyChecksum(cb, remoteCB) != true) {
		    I18NException.throwGSSException(GSSException.BAD_BINDINGS,
						    0,
						    "BadCBChecksum");
		}
	    }

	    // The initiator's sequence number starts recvSeqNr, so its first wrap or MIC is expected
	    // to carry this value.
	    if (authn.getSeqNumber() != null) {
		recvSeqNr = new LocalSeqNumber(authn.getSeqNumber().intValue());
	    }

	    // mutualAuthn was set from the AP options at the top, so a reply is built only when the
	    // initiator asked for one.
	    if (mutualAuthn == true) {
		KerberosTime ctime = authn.getTime();
		// The reply echoes the authenticator time, microseconds and subkey, and carries the
		// acceptor's first send sequence number.
		EncAPRepPart decPart = new EncAPRepPart(
					 ctime,
					 authn.getMicroSeconds(),
					 remoteSubKey,
					 new Integer(sendSeqNr.step()));

		// All four branches encrypt the reply with the session key under key usage 12, which the
		// initiator decrypts with.
		if (desKey) {
		    encPart = new EncryptedData(sessionKey, decPart.asn1Encode(),
			      12);
		} else if (EncryptedData.isAES128EncType(sessionKey.getEType())) {
		    encPart = new EncryptedData(sessionKey, decPart.asn1Encode(),
			      12);
		} else if (EncryptedData.isAES256EncType(sessionKey.getEType())) {
		    encPart = new EncryptedData(sessionKey, decPart.asn1Encode(),
			      12);
		} else {
		    encPart = new EncryptedData(sessionKey, decPart.asn1Encode(),
			      12);
		}

		// The encrypted part is wrapped in an AP-REP and encoded as the reply token.
		APRep aprep = new APRep(encPart);

		Krb5MessageToken response = new Krb5MessageToken(1,
							 aprep);
		return response.encode(); // AP-REP

	    } else {
		// Returning null signals that no reply is sent; the initiator has already marked itself
		// established.
		return null;
	    }
	} // try
	catch (GSSException exc) {
		if (debug.on(4)) {
		    exc.printStackTrace();
		}
	    throw exc;
	} catch (KrbException exc) {
		if (debug.on(4)) {
		    exc.printStackTrace();
		}
	    I18NException.throwGSSException(GSSException.FAILURE,
					    exc.returnCode(),
					    "KrbErrorInAuthenticate",
					    new String[] { exc.toString() });
	} catch (Exception exc0) {
		if (debug.on(4)) {
		    exc0.printStackTrace();
		}
	    I18NException.throwGSSException(GSSException.FAILURE,
					    0,
					    "KrbErrorInAuthenticate",
					    new String[] { exc0.toString() });
	}

	return null;

    } // authenticate()

    private EncryptionKey[] getKeyFromKeyTab(int enctype)
	throws GSSException {
	try {
	    // Any lookup failure is wrapped as ServiceKeyError; a null result passes through to the
	    // caller's check.
	    return myCred.krbCreds().getServiceKeys(enctype);
	} catch (Exception exc) {
	    I18NException.throwGSSException(GSSException.FAILURE,
					    0,
					    "ServiceKeyError",
					    new String[] { exc.toString() });
	}
	return null;
    }

    /**
     * get forwarded credentials to delegate to the server
     */
    private KRBCred getDelgCreds(Krb5Name server,
			         Credentials ccred,
			       Credentials serviceCreds
) 
	throws GSSException {

	// Produces a KRB-CRED carrying a forwarded ticket-granting ticket for the target, or null when
	// configuration refuses delegation to this peer.
	KerberosTicket delegTicket = null;
	try {

	    Config cfg = Config.getInstance();
	    // With check_delegate set to 1 in libdefaults, delegation goes only to peers whose service
	    // ticket passes checkDelegate. Otherwise DELEG_FLAG is cleared here, before initSecContext
	    // reads the flags.
	    int cfgCheckDelegate = cfg.getDefaultIntValue("check_delegate",
					    "libdefaults");

	    debug.out(4, "check_delegate=" + cfgCheckDelegate);

	    if (cfgCheckDelegate == 1) {

		boolean okAsDelegate = serviceCreds.checkDelegate();

	    	if (okAsDelegate != true) {
		    cksumFlags &= ~DELEG_FLAG;
		    debug.out(4, "Peer not trusted for delegation");
		    return null;
		    }
	    	}

	    debug.out(4, "Delegating cred");
	    
	    // KDC option bits 1 and 2 are set, and bit 8 when the client's credential is renewable.
	    KDCOptions options = new KDCOptions();
	    options.set(2, true);
	    options.set(1, true);
	    if (ccred.isRenewable() == true) {
		options.set(8, true);
	    }

	    /* Use forwarded ticket */
	    String tgsRealm = ccred.getClient().getRealmString();
	    // The forwarded ticket is for the ticket-granting service of the client's own realm:
	    // krbtgt with that realm as both instance and realm.
	    PrincipalName svr =
	        new ServiceName("krbtgt", tgsRealm, tgsRealm);

	    final Krb5Name servKrb =
	        new Krb5Name(svr);

            PrincipalName peer = server.getKerberosName();
	    HostAddresses peerAddresses = null;

	    // Peer addresses are best effort. If they cannot be built, the request and the KRB-CRED go
	    // out with null addresses.
	    try {
		peerAddresses = new HostAddresses(peer);
	    } catch (Exception exc) {
		//ok
	    }

	    Credentials cred = null;
            try {
		// With Subject-only credentials, a ticket for that service already held in the Subject is
		// tried first. A credential without a ticket counts as none.
		if (GSSManagerImpl.useSubjectCredsOnly()) {
		    cred = new Krb5Credential(myCred.getName(),
					    servKrb,
					    lifetime,
					    lifetime,
					    GSSCredential.ACCEPT_ONLY).krbCreds();

		    if (cred.getTicket() == null) {
			cred = null;
		    }
		}
	    } catch(Exception exc) {
		if (debug.on(4)) {
		    debug.out(4,
		        "Found no delegated creds from Subject, exception:"
		        + exc
		        + " , will try the kerberos Way");
		}
		cred = null;
	    }

	    // Otherwise the KDC is asked for a forwarded ticket using ccred and the options above.
	    if (cred == null) {
            
			TgsCredentials tgsCreds = new TgsCredentials();
			cred = tgsCreds.acquireForwardedCreds(svr, ccred, options, peerAddresses);
	    }

	    if (GSSManagerImpl.useSubjectCredsOnly()) {
                AccessControlContext context = AccessController.getContext();
                Subject subject =
		    (Subject) AccessController.doPrivileged(new PrivilegedAction () {
		            public Object run() {
			return Subject.getSubject(context);
                    }
                });

	        if (subject != null && (! subject.isReadOnly())) {

            	    // The forwarded ticket is stored in a writable Subject, together with the
            	    // service keys of serviceCreds, using the same locking as in initSecContext.
            	    delegTicket = new KerberosTicket(cred.getEncoded(),
                        new KerberosPrincipal(cred.getClient().toString()),
                        new KerberosPrincipal(cred.getServer().toString()),
                        cred.getSessionKey().getBytes(),
                        cred.getSessionKey().getEType(),
                        cred.getFlags(),
                        cred.getAuthTime(),
                        cred.getStartTime(),
                        cred.getEndTime(),
                        cred.getRenewTill(),
                        cred.getClientAddresses()
                        );

		debug.out(4, "delegTicket: " + 
			delegTicket.toString());
		
                    // Add the key
                    EncryptionKey[] skeys = serviceCreds.getServiceKeys();
                    KerberosKey[] kkeys = null;
                
                    if (skeys != null) {
                        kkeys = new KerberosKey[skeys.length];
                        for (int i = 0; i < skeys.length; i++) {
                            Integer kvno = skeys[i].getKeyVersionNumber();

                            kkeys[i] = new KerberosKey(
                                new KerberosPrincipal(serviceCreds.getClient().toString()),
                                skeys[i].getBytes(),
                                skeys[i].getEType(),
                                kvno != null ? kvno.intValue() : 0);
                        }
                    }

                    final KerberosTicket kt = delegTicket;
                    final Subject subjectF = subject;
		
		    AccessController.doPrivileged(new PrivilegedAction<Object>() {
			public Object run() {
			    Set<Object> pc = subjectF.getPrivateCredentials();
			    synchronized (pc) {
			        subjectF.getPrivateCredentials().add(kt);
			    }
		    	    return null;
                        }
                    });

		    if (kkeys != null) {
		        if (debug.on(4)) {
                            debug.out(4,
				"Attempting to add " + kkeys.length + " Kerberos key(s) to Subject");
		        }
		        int added = 0;

		        // Add the long-term credentials to the Subject
		        Set<Object> credSet = subjectF.getPrivateCredentials();
		        synchronized (credSet) {
                	    for (int i = 0; i < kkeys.length; i++) {
                                if (! credSet.add(kkeys[i])) { 
				    if (debug.on(4)) {
					debug.out(4, "key of type " +
					EncryptedData.encTypeToString(kkeys[i].getKeyType()) +
                                        " already exists in Subject");
				    }
			        } else {
				    added++;
				    if (debug.on(4)) {
					debug.out(4, "added key of type " +
					EncryptedData.encTypeToString(kkeys[i].getKeyType()));
				    }
			        }
                    	    }
                    	    if (debug.on(4)) {
                                debug.out(4,
                                    "Successfully added " + added + " keys to Subject.");
                    	    }
                	}
                    }

		    debug.out(4,
			"Kerberos Service ticket stored in subject");

		    debug.out(4,
			"Kerberos Delegate Service ticket stored in subject");

		} else {
		    debug.out(4,
			"Subject is readOnly;Kerberos Delegate Service ticket not stored");
		}
	    }

            debug.out(4, 
	    	"Packaging creds for delegation to server " + server);

	    // The ticket is packed into a KRB-CRED for the peer addresses; createKRBCred decides how
	    // it is encrypted.
	    return createKRBCred(peerAddresses, cred);

	} catch (KrbException exc) {
		if (debug.on(4)) {
		    exc.printStackTrace();
		}
	    I18NException.throwGSSException(GSSException.FAILURE,
					    exc.returnCode(),
					    "KrbErrorCredFormat",
					    new Integer[] { new Integer(exc.returnCode()) });
	} catch (Exception exc0) {
		if (debug.on(4)) {
		    exc0.printStackTrace();
		}
	    I18NException.throwGSSException(GSSException.FAILURE,
					    0,
					    "ErrorCredFormat",
					    new String[] { exc0.toString() });
	}

	return null;

    } // getDelgCreds


    /**
     * Convert a ticket to a Credentials object
     */
    public static Credentials TicketToCreds(Ticket tix, EncryptionKey key)
	throws GSSException {

	// Decrypts the ticket's encrypted part with key, using usage 2 and, for other key types, a
	// retry with usage 8. It then builds Credentials from the first entry of the parsed
	// EncKrbCredPart.
	try {
	    EncryptedData texEnc = tix.getEncryptedPart();
	    byte[] temp =null;
	

	    if (EncryptedData.isDesEncType(key.getEType())) {
		byte[] temp1 = texEnc.decrypt(key, 2);
		temp = texEnc.reset(temp1, true);
	    } else if (EncryptedData.isAES128EncType(key.getEType())) {
		byte[] temp1 = texEnc.decrypt(key, 2);
		temp = texEnc.reset(temp1, true);
	    } else if (EncryptedData.isAES256EncType(key.getEType())) {
		byte[] temp1 = texEnc.decrypt(key, 2);
		temp = texEnc.reset(temp1, true);
	    } else { // other keys
		try {
		    temp = texEnc.decrypt(key, 2);
		} catch (KrbException exc) {
		    debug.out(4,
			      "Trying Decrypt for KD_TGS_REP");
		    temp = texEnc.decrypt(key, 8);

		}
	    }
	    debug.out(4, "Successfully decrypted creds");

	    EncKrbCredPart unencPart = new EncKrbCredPart(temp);

	    // Only ticketInfo[0] is used, and its client and server names get their realms from that
	    // same entry.
	    PrincipalName client = unencPart.ticketInfo[0].pname;
	    PrincipalName server = unencPart.ticketInfo[0].sname;

	    client.setRealm(unencPart.ticketInfo[0].prealm);
	    server.setRealm(unencPart.ticketInfo[0].srealm);

	    return new Credentials(tix,
				   client,
				   server,
				   unencPart.ticketInfo[0].key,
				   unencPart.ticketInfo[0].flags,
				   unencPart.ticketInfo[0].authtime,
				   unencPart.ticketInfo[0].starttime,
				   unencPart.ticketInfo[0].endtime,
				   unencPart.ticketInfo[0].renewTill,
				   unencPart.ticketInfo[0].caddr);
	} // endtry

	catch (KrbException exc0) {
	    I18NException.throwGSSException(GSSException.FAILURE,
					    exc0.returnCode(),
					    "KrbErrorCredConversion",
					    new String[] { exc0.toString() });
	} catch (Exception exc) {
	    I18NException.throwGSSException(GSSException.FAILURE,
					    0,
					    "ErrorCredConversion",
					    new String[] { exc.toString() });
	}
	return null;

    } // TicketToCreds()

    /**
     * Convert a KRB-CRED to a Credentials object
     */
    private static Credentials KRBCredToKrbCreds(KRBCred cred,
						 EncryptionKey key)
	throws GSSException {

	// Exactly one ticket is accepted; zero or several raise BadNumberOfTkts.
	if (cred.tickets.length != 1) {
	    I18NException.throwGSSException(GSSException.UNAVAILABLE,
					    0,
					    "BadNumberOfTkts",
					    new Integer[] { new Integer(cred.tickets.length) });
	}

	try {
	    byte[] temp = null;

	    if (EncryptedData.isDesEncType(key.getEType())) {
		// For DES keys, a failed decryption is tolerated only when the part's etype equals that of
		// NULL_KEY, which is the form createKRBCred produces for DES. The bytes are then taken as
		// they are.
		try {
		    byte[] temp1 = cred.encPart.decrypt(key, 14);
		    temp = cred.encPart.reset(temp1, true);
		} catch (Exception exc) {
		    // fall back to the unencrypted form
		    if (cred.encPart.getEType() != EncryptionKey.NULL_KEY.getEType()) {
			throw exc;
		    }
		    temp = cred.encPart.getBytes();
		}
	    } else if (EncryptedData.isAES128EncType(key.getEType())) {
		// AES and other types use key usage 14 with no fallback.
		byte[] temp1 = cred.encPart.decrypt(key, 14);
		temp = cred.encPart.reset(temp1, true);
	    } else if (EncryptedData.isAES256EncType(key.getEType())) {
		byte[] temp1 = cred.encPart.decrypt(key, 14);
		temp = cred.encPart.reset(temp1, true);
	    } else { // other keys
		temp = cred.encPart.decrypt(key, 14);
	    }
	    debug.out(4, "Successfully decrypted creds");

	    EncKrbCredPart unencPart = new EncKrbCredPart(temp);

	    PrincipalName client = unencPart.ticketInfo[0].pname;
	    PrincipalName server = unencPart.ticketInfo[0].sname;

	    client.setRealm(unencPart.ticketInfo[0].prealm);
	    server.setRealm(unencPart.ticketInfo[0].srealm);

	    // The delegated credential pairs the single ticket with the key, flags and times from the
	    // first KrbCredInfo.
	    Credentials delg  = 
		new Credentials(cred.tickets[0], client, server,
				   unencPart.ticketInfo[0].key,
				   unencPart.ticketInfo[0].flags,
				   unencPart.ticketInfo[0].authtime,
				   unencPart.ticketInfo[0].starttime,
				   unencPart.ticketInfo[0].endtime,
				   unencPart.ticketInfo[0].renewTill,
				   unencPart.ticketInfo[0].caddr);

	    return delg;

	} catch (KrbException exc0) {
	    I18NException.throwGSSException(GSSException.FAILURE,
					    exc0.returnCode(),
					    "KrbErrorCredConversion",
					    new String[] { exc0.toString() });
	} catch (Exception exc) {
	    I18NException.throwGSSException(GSSException.FAILURE,
					    0,
					    "ErrorCredConversion",
					    new String[] { exc.toString() });
	}

	return null;
    } // KRBCredToKrbCreds

    private void verifyAPReq(Authenticator authn, EncTicketPart ticket)
	    throws GSSException {

	// The authenticator time gets its microseconds, and the client name its realm, before the
	// comparisons below.
	KerberosTime ctime = authn.getTime();
	PrincipalName cname = authn.getClient();

	try {
	    ctime.setMicroSeconds(authn.getMicroSeconds());
	    if (cname.getRealm() == null) {
		cname.setRealm(authn.getRealm());
	    }
	} catch (KrbException exc0) {
	    I18NException.throwGSSException(GSSException.FAILURE,
					    exc0.returnCode(),
					    "KrbErrorAPREQ",
					    new String[] { exc0.toString() });
	} catch (Exception exc) {
	    I18NException.throwGSSException(GSSException.FAILURE,
					    0,
					    "ErrorAPREQ",
					    new String[] { exc.toString() });
	}

	PrincipalName temp = ticket.getClient();
	// The authenticator's client must match the ticket's client, or the check fails with minor
	// code 36. The message names the ticket client when there is one.
	if (cname.equals(temp) != true) {

	    String temp2 = null;
	    if (temp != null) {
		temp2 = temp.toString();
	    }

	    if (temp2 != null) {
		I18NException.throwGSSException(GSSException.DEFECTIVE_TOKEN,
						36,
						"TktNameMismatch",
						new String[] { cname.toString(), temp2 });
	    } else {
		I18NException.throwGSSException(GSSException.DEFECTIVE_TOKEN,
						36,
						"TktNameMismatch2",
						new String[] { cname.toString() });
	    }
	}

	// The authenticator time must lie within the allowed clock skew of now.
	if (ctime.inClockSkew() != true) {
	    debug.out(4,
		      "Client time " + ctime.toDate() + " too skewed");
	    I18NException.throwGSSException(GSSException.DEFECTIVE_TOKEN,
					    37,
					    "ClientTimeTooSkewed",
					    new Date[] { ctime.toDate() });
	}

	// A ticket without a start time counts from its auth time. A start later than now beyond the
	// skew means the ticket is not yet valid; a current time past the end time beyond the skew
	// means it has expired.
	KerberosTime starttime = ticket.getStartTime();
	if (starttime == null) {
	    starttime = ticket.getAuthTime();
	}
	KerberosTime timeNow = new KerberosTime(true);// current time

	if (starttime.greaterThanWRTClockSkew(timeNow)) {
	    debug.out(4, "Ticket start time " +
		      starttime.toDate() + " exceeds time now " +
		      timeNow.toDate() + ". Ticket not yet usable");
	    I18NException.throwGSSException(GSSException.DEFECTIVE_TOKEN,
					    33,
					    "TktNYV",
					    new Date[] { starttime.toDate(),
							 timeNow.toDate() });
	}

	if (timeNow.greaterThanWRTClockSkew(ticket.getEndTime())) {
	    debug.out(4, "Current time " +
		      timeNow.toDate() + " exceeds ticket end time " +
		      ticket.getEndTime().toDate() + ". Ticket expired");

	    I18NException.throwGSSException(GSSException.DEFECTIVE_TOKEN,
					    32,
					    "TktExpired",
					    new Date[] { timeNow.toDate(),
							 ticket.getEndTime()
								       .toDate() });
	}

	// Ticket flag 7, the invalid flag, makes the ticket unusable.
	TicketFlags flags = ticket.getTicketFlags();
	if (flags != null) {
	    // invalid flag
	    if (flags.get(7) != false) {
		I18NException.throwGSSException(GSSException.DEFECTIVE_TOKEN,
						33,
						"TktInvalid");
	    }
	}


	// check sender address
	if (cb != null) {
	    // When the channel binding carries an initiator address and the ticket carries addresses,
	    // that address must be in the ticket's list. The error names the address, or "Unknown"
	    // when it cannot be converted.
	    HostAddress cbSenderAddress =
		cb.getInitAddress();
	    if(cbSenderAddress != null) {
		HostAddresses tktSenderAddresses = ticket.getAddresses();
		if (tktSenderAddresses != null) {
		    if (tktSenderAddresses.inList(cbSenderAddress) != true) {
			InetAddress addr = null;
			try {
			    addr = cbSenderAddress.getInetAddress();
			} catch (Exception exc) {
			    addr = null;
			}
			String addrStr = null;
			if (addr != null) {
			    addrStr = addr.toString();
			} else {
			    addrStr = "Unknown";
			}
			I18NException.throwGSSException(GSSException.DEFECTIVE_TOKEN,
							38,
							"BadCBAddress",
							new String[] { addrStr });
		    }
		}
	    }
	}

	// Replay detection follows the initiator's REPLAY_FLAG, taken from the checksum.
	if (getReplayDetState() == true) {

	    try {
		// The cache is locked so that setting its current time and the lookup are not interleaved
		// with other users of the same object. A match raises DUPLICATE_TOKEN.
		synchronized(authnCache) {
		    authnCache.setCurrentTime(timeNow);
		    if (authnCache.exists(authn) == true) {
			I18NException.throwGSSException(GSSException.DUPLICATE_TOKEN,
							34,
							"TokenIsReplay");
		    }
		}
	    } catch (RuntimeException ex) {
		System.out.println("krb5context, authn cach exception");
		ex.printStackTrace();
		System.out.println("krb5context, authn cach exception ends");
		// Runtime errors from the cache are printed and then reported as FAILURE.
		I18NException.throwGSSException(GSSException.FAILURE,
						0,
						"Error",
						new String[] { ex.toString() });
	    }
	

	}

    } // verifyAPReq()

    private void verifyAPRep(Authenticator authn, EncAPRepPart aprepPart)
	throws GSSException {

	// The AP-REP must repeat the sent authenticator's time. Both times get their microseconds
	// first so equals compares at full precision, and a separate test catches a microsecond
	// mismatch alone.
	KerberosTime ctime = aprepPart.getTime();
	KerberosTime authCtime = authn.getTime();

	try {
	    ctime.setMicroSeconds(aprepPart.getMicroSeconds());
	    authCtime.setMicroSeconds(authn.getMicroSeconds());
	} catch (Exception exc) {
	    I18NException.throwGSSException(GSSException.FAILURE,
					    0,
					    "MethodError",
					    new String[] { "verifyAPRep" });
	}

	if ((ctime.equals(authCtime) != true)) {
	    I18NException.throwGSSException(GSSException.DEFECTIVE_TOKEN,
					    46,
					    "AuthnTimeMismatch",
					    new Date[] { ctime.toDate(),
							 authCtime.toDate() });
	}

	if (aprepPart.getMicroSeconds() != authn.getMicroSeconds()) {
	    I18NException.throwGSSException(GSSException.DEFECTIVE_TOKEN,
					    46,
					    "AuthnUsecMismatch");
	}
    }

    /*
     * The context lifetime is the desired lifetime, bounded by the remaining
     * credential lifetime; 0 means the remaining credential lifetime.
     */
    private int getLifetime(int desiredLifetime, int remainingCredLifetime)
	throws GSSException {

	// Example: a desired 3600 with 1800 left returns 1800, a desired 600 returns 600, and a
	// desired 0 returns 1800.
	if (desiredLifetime == 0) {
	    return remainingCredLifetime;
	}

	if (desiredLifetime < 0) {
	    I18NException.throwGSSException(GSSException.FAILURE,
					    0,
					    "BadLifetime");
	}

	return Math.min(desiredLifetime, remainingCredLifetime);
    } // getLifetime()


    private int getRemainingLifetime() {
     
	// Same arithmetic as getLifetime, without the disposed check; perMessageCallChecks relies on
	// it.
	if (lifetime == GSSCredential.INDEFINITE_LIFETIME) {
	    return GSSCredential.INDEFINITE_LIFETIME;
	}

	long remainder =
	    startTime + lifetime - (System.currentTimeMillis()/1000);

	if (remainder < 0) {
	    remainder = 0L;
	}

	return (int) remainder;
    } // getRemainingLifetime


    public String toString() {

	// Builds a localized summary; any failure yields the plain text "GSSContext".
	String str = null;
	try {
	    PropertyResource gpr = PropertyResource.getGeneralInstance();

	    String unknown = gpr.getString("Unknown");
	    String owner = null;
	    if (myCred != null) {
		owner = myCred.getName().toString();
	    } else {
		owner = unknown;
	    }

	    String peer = null;
	    if (targetName != null) {
		peer = targetName.toString();
	    } else {
		peer = unknown;
	    }

	    String state = null;
	    if (localState == CLIENT_INITIALIZED) {
		state = gpr.getString("Initialized");
	    } else if (localState == ESTABLISHED) {
		state = gpr.getString("Established");
	    } else {
		state = gpr.getString("Uninitialized");
	    }

	    String ltime = null;
	    if (lifetime == GSSCredential.INDEFINITE_LIFETIME) {
		ltime = gpr.getString("Indefinite");
	    } else if (lifetime > 0) {
		ltime = gpr.getFormattedString("Seconds",
					     new Integer[] { new Integer(lifetime) });
	    } else {
		ltime = gpr.getString("ExpiredOrUnknown");
	    }

	    String ready = null;
	    if (isProtReady()) {
		ready = gpr.getString("Yes");
	    } else {
		ready = gpr.getString("No");
	    }

	    String on = gpr.getString("On");
	    String off = gpr.getString("Off");

	    String confiden = null;
	    if (getConfState()) {
		confiden = on;
	    } else {
		confiden = off;
	    }

	    String delegation = null;
	    if (getCredDelegState()) {
		delegation = on;
	    } else {
		delegation = off;
	    }

	    String integ = null;
	    if (getIntegState()) {
		integ = on;
	    } else {
		integ = off;
	    }

	    String mutual = null;
	    if (getMutualAuthState()) {
		mutual = on;
	    } else {
		mutual = off;
	    }

	    String replay = null;
	    if (getReplayDetState()) {
		replay = on;
	    } else {
		replay = off;
	    }

	    String sequence = null;
	    if (getSequenceDetState()) {
		sequence = on;
	    } else {
		sequence = off;
	    }

	    String deleg = null;
	    // getDelegCred throws on an initiator or before establishment, and that case shows as the
	    // unknown label.
	    try {
		GSSCredentialSpi delegatedCred = getDelegCred();
		if (delegatedCred != null) {
		    deleg = (delegatedCred).toString();
		}

		if (deleg == null) {
		    deleg = gpr.getString("None");
		}

	    } catch (Exception exc) {
		deleg = unknown;
	    }

	    str = gpr.getFormattedString("GSSContextImpl1",
					 new Object[] { owner, peer, state, ltime, ready,
						        confiden, delegation, integ, mutual, replay });

	    str += gpr.getFormattedString("GSSContextImpl2",
				  new Object[] { sequence, deleg });
	} catch(Exception exc) {
	    debug.out(4,
		      "Exception in GSSContextImpl." + "toString: "
		      + exc.toString());
	    str = "GSSContext";
	}

	return str;
    } // toString()


    /* seeds the sequence number with a random value if it is 0 */
    private void init(LocalSeqNumber seqNr) {
	// A nonzero existing value is kept. Only 0 is replaced by a random seed in [0, 16384); for
	// example, Math.random() of 0.5 gives 8192.
	int seed = seqNr.current();
	if (seed == 0) {
	    seed = (int) (Math.random() * (1 << 14));
	}
	// abs makes a negative stored value positive before init.
	seed = Math.abs(seed);
	seqNr.init(seed);
    }

/**
 * Checks the following:
 * <ul>
 * <li>Context is not disposed of
 * <li>Context is protection ready
 * <li>Remaining lifetime is still > 0
 * </ul>
 */
    private void perMessageCallChecks() throws GSSException {

	// The order decides which error is reported: disposal first, then protection readiness, then
	// remaining lifetime.
	if (disposedOf == true) {
	    I18NException.throwGSSException(GSSException.NO_CONTEXT,
					    0,
					    "ContextNotUsable");
	}

	if (!protReady) {
	    I18NException.throwGSSException(GSSException.UNAVAILABLE,
					    0,
					    "ProtNotReady");
	}
	if (getRemainingLifetime() <= 0) {
	    I18NException.throwGSSException(GSSException.CONTEXT_EXPIRED,
					    0,
					    "ContextExpired");
	}


    }

    private void checkDelegationPermission(Krb5Name target) {
        // Applies only under a JAAS security manager. The caller then needs DelegationPermission
        // for the target and its realm's ticket-granting service.
        SecurityManager sm = Krb5MechFactory.getSecurityManagerIfJAAS();
        if (sm == null) {
            return;
	}

	// Example: target name T in realm R gives the permission string "T" "krbtgt/R@R", with each
	// principal in double quotes and a space between them.
	String delegatee = "\"" + target.toString() + "\"";
	String realm = target.getRealmString();
	String service = "\"krbtgt/" + realm + "@" + realm + "\"";
	DelegationPermission permission = new DelegationPermission(
	    delegatee + " " + service);

	sm.checkPermission(permission);
    }

    private void checkServicePermission(String service, String action) {
        // Without a JAAS security manager no check is made. With one, the caller needs
        // ServicePermission for the service name and action.
        SecurityManager sm = Krb5MechFactory.getSecurityManagerIfJAAS();
        if (sm == null) {
            return;
	}

	/* AccessControlException */
	sm.checkPermission(new ServicePermission(service, action));
    }

    /**
     * The preference order differs by side. The initiator uses its own subkey, then the peer's,
     * then the session key. The acceptor uses the initiator's subkey, then its own, then the
     * session key. The initiator always makes a subkey before the AP-REQ, so both sides meet on it
     * when it arrives in the authenticator.
     */
    private EncryptionKey getContextKey() {
	EncryptionKey key = null;
	if (initiator) {
	    if (localSubKey != null) { // from AP-REQ
		key = localSubKey;
	    } else if (remoteSubKey != null) { // from AP-REP
		key = remoteSubKey;
	    } else {
		key = sessionKey;
	    }
	} else {
	    if (remoteSubKey != null) { // from AP-REQ
		key = remoteSubKey;
	    } else if (localSubKey != null) { // from AP-REP
		key = localSubKey;
	    } else {
		key = sessionKey;
	    }
	}
	return key;
    }

    /**
     * Returns sessionKey itself, or null when there is none.
     */
    private EncryptionKey getSessionKey() {
	EncryptionKey key = null;
	if (sessionKey != null) {
	    key = sessionKey;
	}
	return key;
    }


    private KRBCred createKRBCred(HostAddresses peerAddresses, Credentials cred)
     throws KrbException, UnknownHostException, Exception {

	// Builds a KRB-CRED for one ticket: the credential's key, flags, times and names go into a
	// single KrbCredInfo, and absent times stay null.
	Date authTime = cred.getAuthTime();
	Date startTime = cred.getStartTime();
	Date endTime = cred.getEndTime();
	Date renewTill = cred.getRenewTill();
	KrbCredInfo credInfo = new KrbCredInfo(cred.getSessionKey(),
				    cred.getClient().getRealm(),
				    cred.getClient(),
				    cred.getTicketFlags(),
				    (authTime != null)
				        ? new KerberosTime(authTime) : null,
				    (startTime != null)
				        ? new KerberosTime(startTime) : null,
				    (endTime != null)
				        ? new KerberosTime(endTime) : null,
				    (renewTill != null)
					? new KerberosTime(renewTill) : null,
				    // serviceInfo
				    cred.getTicket().getRealm(),
				    cred.getTicket().getServer(),
                                    new HostAddresses(cred.getClientAddresses()));

	KrbCredInfo[] credInfos = new KrbCredInfo[1];
	credInfos[0] = credInfo;

	Ticket[] tickets = new Ticket[1];
	tickets[0] = cred.getTicket();

	// The encrypted part carries the current time, its microseconds, a sequence number cast from
	// the time value, an empty sender address and the peer addresses as recipient.
	KerberosTime timeNow = new KerberosTime(true);

	EncKrbCredPart encPart = new EncKrbCredPart(credInfos,
						timeNow,
						new Integer(                   // usec
					    timeNow.getMicroSeconds()),
						new Integer((int) timeNow  // seq num
							.getTime()),
						new HostAddress(),             // sender
						peerAddresses);                // recipient

							
	EncryptionKey contextKey = getSessionKey();

	EncryptedData encData = null;

	// With a DES session key the part is sealed with NULL_KEY, which KRBCredToKrbCreds accepts as
	// its fallback. Other types use the session key; key usage 14 applies in both cases.
	if (EncryptedData.isDesEncType(contextKey.getEType())) {

	    encData = new EncryptedData(EncryptionKey.NULL_KEY,
					    encPart.asn1Encode(),
					    14);
	} else {
	    encData = new EncryptedData(contextKey,
					    encPart.asn1Encode(),
					    14);
	}
	return new KRBCred(tickets, encData);

    } // createKRBCred

    /**
     * Generates a random subkey of the same encryption type as the given key
     */
    private EncryptionKey generateSubKey(EncryptionKey key) throws Exception {
	// Maps the session key type to a JCE key algorithm: RC4-HMAC types to RC4, 16 to Desede, 17
	// and 18 to AES, and anything else to DES.
	int enctype = key.getEType();
		
	String ktype = null;
	if      (EncryptedData.isRc4HMacEncType(enctype)) {
	    ktype = "RC4";
	} else if (enctype == 16) {
	    ktype = "Desede";
	} else if (enctype == 17) {
	    ktype = "AES";
	} else if (enctype == 18) {
	    ktype = "AES";
	} else { // other types of Des encryption keys
	    ktype = "DES"; // default
	}

	KeyGenerator generator = KeyGenerator.getInstance(ktype);

	// Type 18 gets a 256-bit key. RC4 keys match the session key's length in bits, so 16 bytes
	// gives 128. The rest use the generator's default size.
	if (enctype == 18) {
	    generator.init(256, new SecureRandom());

	} else if (EncryptedData.isRc4HMacEncType(enctype)) {
	    int len = key.getBytes().length;
	    len = (len << 3);
	    generator.init(len, new SecureRandom());
	} else { 
	    generator.init(new SecureRandom());
	}

	SecretKey secretKey = generator.generateKey();	

	// The new key keeps the session key's encryption type and key version number.
	EncryptionKey newKey =
	    new EncryptionKey(
		    secretKey.getEncoded(), enctype, key.getKeyVersionNumber());
	return newKey;

    } // generateSubKey

    public void setNegMechs(Oid[] mechTypes, GSSCredential credential)
	throws GSSException {

	// Mechanism negotiation is not offered here; the call always throws UNAVAILABLE.
	I18NException.throwGSSException(GSSException.UNAVAILABLE,
					0,
					"SetNegMechs");
    }

    /**
     * Reads a DER length in long form; returns 0 for the short form
     */
    static int getSeqLength(byte lenByte, InputStream in) throws GSSException {

	int value = -1;

	// The high bit of the length byte marks the long form. The short form returns 0, as
	// documented, and ignores the length it encodes.
	int tmp = lenByte & 0xff;
	if ((tmp & 0x80) == 0) {
	    return 0;
	}
	tmp = tmp & 0x7f;

	// The low seven bits give the count of length octets that follow; 0 to 4 are accepted, and
	// more throw "Defective Token".
	if ((0 <= tmp) && (tmp <= 4)) {
	    try {
		value = 0;
		// Big-endian accumulation. Example: length byte 0x82 followed by 0x01 0x00 gives a count
		// of 2 and a value of 0x0100 = 256. Four octets fill the whole int.
		while (tmp > 0) {
		    value <<= 8;
		    value += (0xff & in.read());
		    tmp--;
		}
	    } catch (Exception exc) {
		I18NException.throwGSSException(GSSException.DEFECTIVE_CREDENTIAL,
						0,
						"Defective Token");
	    }
	} else {
	    I18NException.throwGSSException(GSSException.DEFECTIVE_CREDENTIAL,
					    0,
					    "Defective Token");
	}

	return value;
    }

    private boolean removeServiceCreds() {
        // Removes the Subject ticket that initSecContext stored for this context's service
        // credentials, and returns true when one was removed.
        boolean status = false;

        // Acceptor contexts have no serviceCreds, so nothing is removed for them.
        if (serviceCreds != null && (!disposedOf)) {

	    final AccessControlContext context = AccessController.getContext();
	    Subject subject =
	        (Subject) AccessController.doPrivileged(new PrivilegedAction<Object>() {
		    public Object run() {
		        return Subject.getSubject(context);
            	    }});

            if (subject != null && (!subject.isReadOnly())) {
                Set<Object> tixSet = subject.getPrivateCredentials();

		synchronized(tixSet) {
                    // Tickets are matched by client and server name strings. The loop stops right
                    // after the first removal, so the iterator is never advanced over the changed
                    // set.
                    for (Object tix : tixSet) {
                        if (!(tix instanceof KerberosTicket)) {
                            continue;
                        }
                        KerberosTicket ticket = (KerberosTicket)tix;
                        if (ticket.getClient().toString().equals(serviceCreds.getClient().toString()) &&
                            ticket.getServer().toString().equals(serviceCreds.getServer().toString())) {
                            tixSet.remove(ticket);
                            status = true;
			    break;
                        }
                    }
		}
            }
        }
        return status;
    }

    /**
     * Exposes a Kerberos session key through the java.security.Key interface for
     * inquireSecContext.
     */
    static class KerberosSessionKey implements Key {

    	private final EncryptionKey key;

        KerberosSessionKey(EncryptionKey key) {
            this.key = key;
        }

        /**
         * The algorithm name is the numeric encryption type as text, for example "17" for type 17.
         */
        public String getAlgorithm() {
            return Integer.toString(key.getEType());
        }

        public String getFormat() {
            return "RAW";
        }

        /**
         * Returns a clone, so changing the returned array leaves the wrapped key's bytes
         * untouched.
         */
        public byte[] getEncoded() {
            return key.getBytes().clone();
        }

        /**
         * The text contains the etype and a hex dump of the key bytes.
         */
        public String toString() {
            return "Kerberos session key: etype: " + key.getEType() + "\n" +
                new HexDumpEncoder().encodeBuffer(key.getBytes());
        }
    }

    public Object inquireSecContext(InquireType type)
            throws GSSException {
        // Every inquiry needs an established, undisposed context.
        if (!isEstablished()) {
            throw new GSSException(GSSException.NO_CONTEXT, -1,
                "Security context not established.");
        }
        switch (type) {
            case KRB5_GET_SESSION_KEY:
                // Wraps the ticket session key, not the subkey that protects messages.
                return new KerberosSessionKey(sessionKey);
            case KRB5_GET_TKT_FLAGS:
                // A copy of the flags saved during establishment, so callers cannot change the
                // stored array.
                return tktFlags.clone();
            case KRB5_GET_AUTHZ_DATA:
                // Authorization data exists only on the acceptor, which read it from the
                // authenticator; the initiator gets UNAVAILABLE.
                if (isInitiator() == true)
                    throw new GSSException(GSSException.UNAVAILABLE,
                        -1, "AuthzData not available on initiator side.");
                else
                    return authzData == null ? null :
                                              authzData.clone();
            case KRB5_GET_AUTHTIME:
                return authTime;
            default:
                throw new GSSException(GSSException.UNAVAILABLE,
                    -1, "Inquire type not supported.");
        }
    }

    /**
     * Unlike the other request methods, a call outside the allowed state is ignored silently
     * instead of throwing.
     */
    public void requestDelegPolicy(boolean state) throws GSSException {
        if ((disposedOf == false) && (modifiable == true)
            && initiator == true && localState == UNINITIALIZED) {
            delegPolicyState = state;
        }
    }

    /**
     * Not guarded by disposedOf; it reports the last value set.
     */
    public boolean getDelegPolicyState() {
        return delegPolicyState;
    }

    /**
     * These setters store the given references directly; initSecContext and authenticate call them
     * during establishment.
     */
    public void setTktFlags(boolean[] tktFlags) {
        this.tktFlags = tktFlags;
    }

    public void setAuthTime(String authTime) {
        this.authTime = authTime;
    }

    public void setAuthzData(AuthorizationDataEntry[] authzData) {
        this.authzData = authzData;
    }

    private void saveDelegatedCreds2subject(Credentials delegCred) {

	// Does nothing unless Subject-only credentials are in use and the caller's Subject exists and
	// is writable.
	if(GSSManagerImpl.useSubjectCredsOnly()) {

	    final AccessControlContext context = AccessController.getContext();
	    KerberosTicket kerbTicket = null;
 	    Subject subject =
	        (Subject) AccessController.doPrivileged(new PrivilegedAction<Object> () {
                    public Object run() {
                        return Subject.getSubject(context);
                    }
            	});

            if (subject != null && (! subject.isReadOnly())) {

                // Krb5Util converts the credential to a KerberosTicket. Any service keys it
                // carries become KerberosKey objects, as in initSecContext.
                kerbTicket = Krb5Util.credsToTicket(delegCred);

		EncryptionKey[] skeys = delegCred.getServiceKeys();
		KerberosKey[] kkeys = null;
		    
		if (skeys != null) {
		    kkeys = new KerberosKey[skeys.length];
		    for (int i = 0; i < skeys.length; i++) {
			Integer kvno = skeys[i].getKeyVersionNumber();

			kkeys[i] = new KerberosKey(
			    new KerberosPrincipal(delegCred.getClient().toString()),
                            skeys[i].getBytes(), 
                            skeys[i].getEType(),
                            kvno != null ? kvno.intValue() : 0);
		    }
		}

		final KerberosTicket kt = kerbTicket;
		final Subject subjectF = subject;

                // replace older tickets for the same client and server
                AccessController.doPrivileged (new PrivilegedAction<Object> () {
		    public Object run() {
			// Under the set's lock, older tickets for the same client and server that end no later
			// than the new one are removed and destroyed, and then the new ticket is added.
			Set<Object> pcs = subjectF.getPrivateCredentials();
			synchronized(pcs) {
			    Iterator<Object> itr = pcs.iterator();
			    while (itr.hasNext()) {
				Object entry = itr.next();
				if (!(entry instanceof KerberosTicket))
				    continue;
                            	KerberosTicket kticket = (KerberosTicket)entry;
			  	// Example: with a new ticket ending at 120, an existing one ending at 100 is
			  	// replaced, while one ending at 140 stays alongside the new one.
			  	if (kticket.getClient().equals(kt.getClient()) &&
				    kticket.getServer().equals(kt.getServer()) &&
				    kticket.getEndTime().getTime() <=
					kt.getEndTime().getTime() &&
					(!subjectF.isReadOnly())) {

				    // Removal goes through the iterator, which is the supported way to change a
				    // set while iterating over it.
				    itr.remove();

				    try {
					// A failed destroy is only logged; the ticket has already been taken out of
					// the set.
					kticket.destroy();
				    } catch(DestroyFailedException e) {
					debug.out(5, "older ticket not detroyed successfully. " + e);
				    }

				    debug.out(5, "older ticket detroyed successfully.");
				}
			    }

			    subjectF.getPrivateCredentials().add(kt);
			}
			return null;
                    }
                });

		// Keys already present are left alone, and added counts only the new ones.
		if (kkeys != null) {
		    if (debug.on(4)) {
                        debug.out(4,
				"Attempting to add " + kkeys.length + " Kerberos key(s) to Subject");
		    }
		    int added = 0;

		    // Add the long-term credentials to the Subject
		    Set<Object> credSet = subjectF.getPrivateCredentials();
		    synchronized (credSet) {
                	for (int i = 0; i < kkeys.length; i++) {
                            if (!credSet.add(kkeys[i])) { 
				if (debug.on(4)) {
				    debug.out(4, "key of type " +
					EncryptedData.encTypeToString(kkeys[i].getKeyType()) +
                                        " already exists in Subject");
				}
			    } else {
				added++;
				if (debug.on(4)) {
				    debug.out(4, "added key of type " +
					EncryptedData.encTypeToString(kkeys[i].getKeyType()));
				}
			    }
                    	}
                    	if (debug.on(4)) {
                            debug.out(4,
                                "Successfully added " + added + " keys to Subject.");
                    	}
                    }
		}
		debug.out(4,
				"Kerberos Delegated ticket stored in subject");
	    } else {
		    debug.out(4,
		    	"Subject is readOnly;Kerberos Delegated ticket not stored");
	    }
	}
	return;
    } // saveDelegatedCreds2subject

}
