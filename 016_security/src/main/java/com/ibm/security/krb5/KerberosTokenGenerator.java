/*
 * Builds a Kerberos AP-REQ for one user and service and hands it back through a shared map, either
 * as the bare encoding or wrapped in a GSS token header carrying a mechanism OID. A caller first
 * runs init with a map holding the user name, realm, service name and auth mode, plus an optional
 * Subject, password and login context name. Then invoke logs in with the password when no Subject
 * was given, picks where credentials come from, builds the message for the chosen mode and writes
 * the results into the map. Every map key, log text and the OID come from the static strings table
 * by index. Package-level static accessors let other classes read or replace the subject, read the
 * credential flag and reach the debug object.
 */
package com.ibm.security.krb5;

import com.ibm.misc.HexDumpEncoder;
import com.ibm.security.jgss.Debug;
import com.ibm.security.jgss.TokenHeader;
import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.internal.APOptions;
import com.ibm.security.krb5.internal.APReq;
import com.ibm.security.krb5.internal.Authenticator;
import com.ibm.security.krb5.internal.KerberosTime;
import com.ibm.security.krb5.internal.LocalSeqNumber;

import java.io.ByteArrayOutputStream;
import java.util.Map;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.security.auth.Subject;
import javax.security.auth.kerberos.KerberosTicket;
import javax.security.auth.login.LoginContext;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.Oid;

public class KerberosTokenGenerator {

    /**
     * Identity values read by init; password and loginContextName may be null and are only used by
     * invoke for a password login.
     */
    private String realm,
            userName,
            serviceName,
            password,
            loginContextName;

    /**
     * Only the value 1 selects the wrapped-token mode; null or any other value leaves the raw
     * AP-REQ mode.
     */
    private Integer authMode;

    /**
     * Comes from the map in init or from a successful login in invoke, and is published back by
     * putState.
     */
    private Subject subject;

    /**
     * useKerberos5 picks buildToken over buildApReq; useSubjectCredsOnly picks whether both
     * builders read the ticket from the Subject or acquire credentials directly.
     */
    private boolean useKerberos5, useSubjectCredsOnly;

    /**
     * sessionKey is replaced on every build from the service credentials, while subkey is derived
     * only while null, so one instance reuses the same subkey for later builds.
     */
    private EncryptionKey sessionKey = null,
            subkey = null;

    /**
     * buildApReq fills apReqBytes and buildToken fills tokenBytes; putState publishes each one
     * that is non-null.
     */
    private byte[] apReqBytes, tokenBytes;

    private Debug debug = new Debug();

    /**
     * authenticatorUsage is the key usage passed to EncryptedData when the authenticator is
     * encrypted; tokenHeaderLength is how many bytes of tokenId go in front of the AP-REQ.
     */
    private static final int authenticatorUsage = 11, 
        apReqUsage = 11, 
        versionOne = 1, 
        zero = 0, tokenHeaderLength = 2;

    /**
     * Two bytes written ahead of the AP-REQ encoding inside the GSS token.
     */
    private static final byte[] tokenId = {0x01, 0x00};


    public KerberosTokenGenerator() {
    }

    /**
     * Any failure here, including a ClassCastException from a wrongly typed map value and the
     * missing-field check below, is rethrown as an IllegalStateException wrapping the cause.
     */
    public void init(Map state) throws Exception {
        try {
            this.userName = (String) state.get(strings[2]);
            this.realm = (String) state.get(strings[1]);
            this.serviceName = (String) state.get(strings[4]);
            this.authMode = (Integer) state.get(strings[8]);

            // The flag is only ever set to true here, so a null or other mode leaves it at its
            // current value.
            if (authMode != null && authMode.intValue() == 1) {
                useKerberos5 = true;
            }

            subject = (Subject) state.get(strings[3]);

            // User name, service name and realm are required; subject, password and login context
            // name may be absent.
            if (userName == null || serviceName == null || realm == null) {
                throw new IllegalStateException(strings[6]);
            }

            // This is where we pick up the password for local login, if one is presented.
            this.password = (String) state.get(strings[5]);
            this.loginContextName = (String) state.get(strings[7]);
        } catch (Exception ex) {
            throw new IllegalStateException(strings[0], ex);
        }
    }

    /**
     * Expects init to have run so the identity fields are set; results go into the same map object
     * passed in.
     */
    public void invoke(Map state) throws Exception {

        // Find username, realm, and service name information
        String username = realm + "" + userName;

        // If no subject is passed to us, log in with the password
        if ((subject == null) && (loginContextName != null) && (password != null)) {
            // Create a local CallbackHandler to supply the password.
            debug.out(5, strings[56] + username);

            try {
                LoginContext lc = new LoginContext(loginContextName,
                        new PasswordCallbackHandler(this, username, password.toCharArray()));
                lc.login();
                subject = lc.getSubject(); 
		        setUseSubjectCredsOnly(true);
            } catch (Exception le) {
		        le.printStackTrace();
                debug.out(5, strings[54] + username);
		        setUseSubjectCredsOnly(false);
            }
        } else if ((subject != null)) {
            debug.out(5, strings[55]);
            setUseSubjectCredsOnly(true);
        }
        if (isKerberos5()) {
            buildToken(userName, realm, serviceName);
        } else {
            buildApReq(userName, realm, serviceName);
        }

        // Reached only after a successful build; an exception from either builder leaves the map
        // untouched.
        putState(state);
    }

    /**
     * Each stored value is paired with its class name under a second key, for example the auth id
     * Integer 1 with "java.lang.Integer". Null values are skipped and nothing is removed, so keys
     * written by an earlier call remain.
     */
    private void putState(Map state) {
        if (isKerberos5()) {
            // The auth id and its keys differ by mode: 1 for the wrapped token, 0 for the raw
            // AP-REQ.
            Integer authId = new java.lang.Integer(1);

            state.put(strings[20], authId);
            state.put(strings[22], new String(authId.getClass().getName()));
        } else {
            Integer authId = new java.lang.Integer(0);

            state.put(strings[14],
                    authId);
            state.put(strings[28],
                    new String(authId.getClass().getName()));
        }

        // If we've got a sessionKey, pass it along
        if (sessionKey != null) {
            // The raw key bytes are stored; their encryption type follows further down under its
            // own key.
            byte[] bytes = sessionKey.getBytes();

            state.put(strings[25], bytes);
            state.put(strings[16],
                    new String(bytes.getClass().getName()));
        }

        // If we've got a subKey, pass it along
        if (subkey != null) {
            byte[] bytes = subkey.getBytes();

            state.put(strings[27], bytes);
            state.put(strings[18],
                    new String(bytes.getClass().getName()));
        }

        if (apReqBytes != null) {
            state.put(strings[31], apReqBytes);
            state.put(strings[23], new String(apReqBytes.getClass().getName()));
        }

        if (tokenBytes != null) {
            state.put(strings[24], tokenBytes);
            state.put(strings[15], new String(tokenBytes.getClass().getName()));
        }

        // If we've got a sessionKey
        if (sessionKey != null) {
            // The session key's encryption type, published only when a session key exists.
            java.lang.Integer etype = new java.lang.Integer(getSessionKeyType());

            state.put(strings[17], etype);
            state.put(strings[26], new String(etype.getClass().getName()));
        }

        // If we've got a subKey
        if (subkey != null) {
            java.lang.Integer stype = new java.lang.Integer(getSubkeyType());

            state.put(strings[29], stype);
            state.put(strings[19], new String(stype.getClass().getName()));
        }

        if (subject != null) {
            state.put(strings[30], subject);
            state.put(strings[21], new String(subject.getClass().getName()));
        }
    }

    /**
     * Gets a ticket-granting credential, trades it for a service ticket, builds an authenticator
     * and AP-REQ, then wraps the tokenId bytes plus the AP-REQ encoding in a TokenHeader with the
     * mechanism OID. The result lands in tokenBytes and the service session key in sessionKey.
     */
    private void buildToken(String userName, String realm, String serviceName)
        throws Exception {
        KerberosTicket kt = null;
        Credentials serviceCreds = null;
        Credentials creds = null;

        debug.out(5, strings[43]);
        debug.out(5, strings[44] + userName);
        debug.out(5, strings[45] + realm);
        debug.out(5, strings[52] + serviceName);

        try {
            // Get the credential(s).
            if (isUseSubjectCredsOnly()) { // Use the Subject to find credentials
                try {
                    // KerberosTicketAction runs with privileges; its checked failure is unwrapped
                    // and the cause cast to GSSException.
                    kt = (KerberosTicket)java.security.AccessController.doPrivileged(
                       new KerberosTicketAction(this, (realm + "" + userName)));

                } catch (java.security.PrivilegedActionException pae) {
                    throw (GSSException)pae.getException();
                }
            } else { // Otherwise acquire the credentials directly
                try {
                    // With no realm the default credentials are used; otherwise the realm joined
                    // with the user name names the client.
                    if (realm == null) { 
                        // Try to acquire the default credentials
                        debug.out(5, strings[51]);
                        creds = Credentials.acquireDefaultCreds();
                    } else {
                        // Try to acquire specified credentials
                        String username = realm + "" + userName;
                        debug.out(5, strings[50] + username);
                        creds = Credentials.acquireCreds(username, null);

                        // Credentials whose client principal differs from the requested name are
                        // dropped, leaving creds null.
                        if (creds != null && !creds.getClient().toString().equals(username)) {
                            debug.out(5, strings[47] + creds.getClient().toString());
                            creds = null;
                        }
                    }
                } catch(Exception ikce) {
                    // Any acquisition failure is turned into a GSSException carrying the original
                    // exception text.
                    I18NException.throwGSSException(11,0,strings[48],new String[] {ikce.toString()});
                }
            }

            // The Subject's ticket is converted only when direct acquisition gave nothing; in
            // Subject mode creds is still null at this point. If neither source yields anything,
            // null creds go on to acquireServiceCreds.
            if ((kt != null) && (creds == null)) {
                creds = new Credentials(kt.getEncoded(),
                                        kt.getClient().getName(),
                                        kt.getServer().getName(),
                                        kt.getSessionKey().getEncoded(),
                                        kt.getSessionKeyType(),
                                        kt.getFlags(),
                                        kt.getAuthTime(),
                                        kt.getStartTime(),
                                        kt.getEndTime(),
                                        kt.getRenewTill(),
                                        kt.getClientAddresses());
            }
            // Obtain the service ticket from the TGT already in creds
            String srvData = serviceName + "" + userName;

            // The service principal name joins serviceName and userName.
            serviceCreds = Credentials.acquireServiceCreds(srvData, creds);

            sessionKey = serviceCreds.getSessionKey();

            // Construct AP_REQ message
            // Construct APOptions
            APOptions apOpt = new APOptions();

            apOpt.set(2, false);
            apOpt.set(1, false);

            debug.out(5, strings[46] + (new HexDumpEncoder()).encodeBuffer(apOpt.asn1Encode())); 

            // Construct authenticator
            LocalSeqNumber lsn = new LocalSeqNumber();
            // The current sequence number is kept unless it is 0, which becomes a random value
            // from 0 to 16383; a negative value is made positive, so -42 becomes 42, though
            // Math.abs leaves Integer.MIN_VALUE negative.
            int seqNumber = lsn.current();

            if (seqNumber == 0) {
                seqNumber = (int) (Math.random() * 16384.0);
            }
            if (seqNumber < 0) {
                seqNumber = Math.abs(seqNumber);
            }
          
            // Seeds the counter whose step() value goes into the authenticator below.
            lsn.init(seqNumber);

            // If there's no subkey, then we'll derive one
            if (subkey == null) {
                subkey = deriveSubkey(sessionKey);
            }

            KerberosTime now = new KerberosTime(true);
            Authenticator authent = null;

            // The authenticator names the service credentials' client and realm, carries the
            // current time with microseconds, the subkey and sequence number, and has no checksum
            // or authorization data.
            authent = new Authenticator(serviceCreds.getClient().getRealm(),
                                        serviceCreds.getClient(),
                                        null,               // checksum
                                        now.getMicroSeconds(),
                                        now,
                                        subkey,  // generated subkey
                                        new Integer(lsn.step()),// seq number
                                        null);              // authorizationData

            // Construct AP_REQ message
            byte[] encoding = null;
            EncryptedData ed = null;

            if (EncryptedData.isDesEncType(sessionKey.getEType())) {
                ed = new EncryptedData(sessionKey, authent.asn1Encode(), authenticatorUsage);
            } else {
                ed = new EncryptedData(sessionKey, authent.asn1Encode(), authenticatorUsage);
            }
            // The AP-REQ joins the options, the service ticket and the encrypted authenticator.
            APReq apReq = new APReq(apOpt, serviceCreds.getTicket(), ed);

            encoding = apReq.asn1Encode();

            ByteArrayOutputStream theTokenHeader = new ByteArrayOutputStream();
    
            // Layout: the two tokenId bytes, then the full AP-REQ encoding.
            theTokenHeader.write(tokenId, 0, tokenHeaderLength);
            theTokenHeader.write(encoding, 0, encoding.length);

            ByteArrayOutputStream anotherTokenHeaderAttempt = new ByteArrayOutputStream();
            byte[] assembledToken = theTokenHeader.toByteArray();

            Oid krb5MechOid = new Oid(strings[49]);

            // The TokenHeader encodes the mechanism OID around the assembled bytes into the second
            // stream, which becomes tokenBytes.
            new TokenHeader(krb5MechOid, assembledToken).asn1Encode(anotherTokenHeaderAttempt);
            tokenBytes = anotherTokenHeaderAttempt.toByteArray();

            debug.out(5, strings[53] + (new HexDumpEncoder()).encodeBuffer(tokenBytes));
        } catch (Exception ex) {
            // Failures are printed and rethrown unchanged, so invoke never reaches putState.
            ex.printStackTrace();
            throw ex;
        }
    }
    
    /**
     * Runs the same credential, service-ticket and authenticator steps as buildToken, but keeps
     * the bare AP-REQ encoding in apReqBytes with no header or OID.
     */
    private void buildApReq(String userName, String realm, String serviceName) throws Exception {
        KerberosTicket kt = null;
        Credentials serviceCreds = null;
        Credentials creds = null;
        
        debug.out(5, strings[42]);
        debug.out(5, strings[33] + userName);
        debug.out(5, strings[37] + realm);
        debug.out(5, strings[39] + serviceName);

        try {
            // Get the credential(s).
            if (isUseSubjectCredsOnly()) { // Use the Subject to find credentials
        		try {
                    kt = (KerberosTicket)java.security.AccessController.doPrivileged(
                        new KerberosTicketAction(this, (realm + "" + userName)));

        		} catch (java.security.PrivilegedActionException pae) {
                    throw (GSSException)pae.getException();
        		}
            } else { // Otherwise acquire the credentials directly
        		try {
                    if (realm == null) { 
                        // Try to acquire the default credentials
                        debug.out(5, strings[41]);
                        creds = Credentials.acquireDefaultCreds();
        		    } else {
                        // Try to acquire specified credentials
                        String username = realm + "" + userName;
                        debug.out(5, strings[36] + username);
                        creds = Credentials.acquireCreds(username, null);

                        if (creds != null && !creds.getClient().toString().equals(username)) {
                            debug.out(5, strings[38] + creds.getClient().toString());
                            creds = null;
                        }
        		    }
        		} catch(Exception ikce) {
                    I18NException.throwGSSException(11,0,strings[40],new String[] {ikce.toString()});
        		}
            }

            if ((kt != null) && (creds == null)) {
                creds = new Credentials(kt.getEncoded(),
                                        kt.getClient().getName(),
                                        kt.getServer().getName(),
                                        kt.getSessionKey().getEncoded(),
                                        kt.getSessionKeyType(),
                                        kt.getFlags(),
                                        kt.getAuthTime(),
                                        kt.getStartTime(),
                                        kt.getEndTime(),
                                        kt.getRenewTill(),
                                        kt.getClientAddresses());
            }
  
            // Obtain the service ticket from the TGT already in creds
            String srvData = serviceName + "" + userName;

            serviceCreds = Credentials.acquireServiceCreds(srvData, creds);

            sessionKey = serviceCreds.getSessionKey();

            // Construct AP_REQ message
            // Construct APOptions
            APOptions apOpt = new APOptions();

            apOpt.set(2, false);
            apOpt.set(1, false);

            debug.out(5, strings[35] + (new HexDumpEncoder()).encodeBuffer(apOpt.asn1Encode())); 

            // Construct authenticator
            LocalSeqNumber lsn = new LocalSeqNumber();
            int seqNumber = lsn.current();

            if (seqNumber == 0) {
                seqNumber = (int) (Math.random() * 16384.0);
            }
            if (seqNumber < 0) {
                seqNumber = Math.abs(seqNumber);
            }
            lsn.init(seqNumber);

            // If there's no subkey, then we'll derive one
            if (subkey == null) {
                subkey = deriveSubkey(sessionKey);
            }

            KerberosTime now = new KerberosTime(true);
            Authenticator authent = null;

            authent = new Authenticator(serviceCreds.getClient().getRealm(),
                                        serviceCreds.getClient(),
                                        null,               // checksum
                                        now.getMicroSeconds(),
                                        now,
                                        subkey,  // generated subkey
                                        new Integer(lsn.step()),// seq number
                                        null);              // authorizationData

            // Construct AP_REQ message
            EncryptedData ed = null;

            if (EncryptedData.isDesEncType(sessionKey.getEType())) {
                ed = new EncryptedData(sessionKey, authent.asn1Encode(), authenticatorUsage);
            } else {
                ed = new EncryptedData(sessionKey, authent.asn1Encode(), authenticatorUsage);
            }
            APReq apReq = new APReq(apOpt, serviceCreds.getTicket(), ed);

            // Now output RAW AP-Req
            apReqBytes = apReq.asn1Encode();

            debug.out(5, strings[32] + (new HexDumpEncoder()).encodeBuffer(apReq.asn1Encode()));
            debug.out(5, strings[34]);
        } catch (Exception ex) {
            ex.printStackTrace();
            throw ex;
        }
    }

    /**
     * Writes the low bytes of val, least significant first; a length above 4 or below 0 becomes 4,
     * and 0 returns null. For example val 0x01020304 with length 2 gives {0x04, 0x03}. The
     * unsigned shift keeps negative values from filling with sign bits.
     */
    static byte[] intToBytes(int val, int length) {
        int theLength = length;

        try {
            if ((theLength > 4) || (theLength < 0)) theLength = 4;

            if (theLength == 0) return null;
        } catch (IllegalStateException ex) {
            throw ex;
        }

        byte[] b = new byte[theLength];
        int value = val;
    
        for (int i = 0; i < theLength; i++, value >>>= 8) {
            b[i] = (byte)(value & 0xff);
        }
        return b;
    }
    
    /**
     * Full four-byte form, so -1 gives four 0xff bytes.
     */
    static byte[] intToBytes(int val) {
        return intToBytes(val, 4);
    }

    /**
     * invoke overwrites this whenever a Subject is present or a password login is attempted.
     */
    public void setUseSubjectCredsOnly(boolean usc) {
        useSubjectCredsOnly = usc;
    }

    private boolean isUseSubjectCredsOnly() {
        return useSubjectCredsOnly;
    }

    /**
     * Picks a KeyGenerator algorithm from the session key's encryption type, checking the RC4-HMAC
     * types first, then 16, 17 and 18, with a fallback for all others. The new key keeps the
     * session key's type and key version number.
     */
    private EncryptionKey deriveSubkey(EncryptionKey sessionKey) throws Exception {
        int etype = sessionKey.getEType();
        String algorithm = null;

        if (EncryptedData.isRc4HMacEncType(etype)) {
            algorithm = strings[9];
        } else if (etype == 16) {
            algorithm = strings[10];
        } else if (etype == 17) {
            algorithm = strings[12];
        } else if (etype == 18) {
            algorithm = strings[11];
        } else {
            algorithm = strings[13];
        }

        KeyGenerator keysmith = KeyGenerator.getInstance(algorithm);

        // Type 18 gets a 256-bit key from a fresh SecureRandom; every other type gets 128 bits
        // from a SecureRandom reseeded with 16 bytes from generateSeed.
        if (etype == 18) {
            keysmith.init(256, new java.security.SecureRandom());
        } else {
            int keyBytes = 16; // default

            java.security.SecureRandom prng = new java.security.SecureRandom();
            byte[] seed = prng.generateSeed(keyBytes);

            prng.setSeed(seed);
            keysmith.init(128, prng);
        }

        SecretKey semiSekritKey = keysmith.generateKey();
        // Wraps the generated raw bytes so the subkey matches the session key's type, as the
        // authenticator needs.
        EncryptionKey ek = new EncryptionKey(semiSekritKey.getEncoded(), etype, sessionKey.getKeyVersionNumber());

        return ek;
    }

    private boolean isKerberos5() {
        return useKerberos5;
    }

    /**
     * Returns 0 when there is no session key, though putState only calls it once one exists.
     */
    private int getSessionKeyType() {
        try {
            if (sessionKey != null) {
                return sessionKey.getEType();
            }
        } catch (IllegalStateException ex) {
            throw ex;
        }
        return 0;
    }

    /**
     * Same rule as getSessionKeyType, applied to the subkey.
     */
    private int getSubkeyType() {
        try {
            if (subkey != null) {
                return subkey.getEType();
            }
        } catch (IllegalStateException ex) {
            throw ex;
        }
        return 0;
    }

    /**
     * Static accessors give other classes in the package the private subject, flag and debug
     * object without public getters.
     */
    static Subject subjectOf(KerberosTokenGenerator generator) {
        return generator.subject;
    }

    static boolean useSubjectCredsOnlyOf(KerberosTokenGenerator generator) {
        return generator.useSubjectCredsOnly;
    }

    /**
     * Replaces the generator's subject and returns the value it was given.
     */
    static Subject setSubjectOf(KerberosTokenGenerator generator, Subject newSubject) {
        generator.subject = newSubject;
        return newSubject;
    }

    static Debug debugOf(KerberosTokenGenerator generator) {
        return generator.debug;
    }

    // XOR-decodes an obfuscated string with a repeating five-value mask
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();

        for (int index = 0; index < chars.length; index++) {
            int mask;

            // The mask repeats every five characters, and XOR with the same mask twice restores a
            // character.
            switch (index % 5) {
                case 0:
                    mask = 123;
                    break;
                case 1:
                    mask = 90;
                    break;
                case 2:
                    mask = 93;
                    break;
                case 3:
                    mask = 104;
                    break;
                default:
                    mask = 97;
                    break;
            }
            chars[index] = (char) (chars[index] ^ mask);
        }
        // Interning means equal decoded texts share one String instance.
        return new String(chars).intern();
    }

    /**
     * Set once in the static block at class load.
     */
    private static final String LEADING_TEXT;

    /**
     * Looked up by index throughout the class as map keys, log prefixes, error texts, algorithm
     * names and the mechanism OID.
     */
    private static final String strings[];

    static {
        LEADING_TEXT = decode("");
        // Size 57 covers indexes 0 to 56, the highest used in this class.
        strings = new String[57];
        for (int index = 0; index < strings.length; index++) {
            strings[index] = decode("");
        }
    }
    
}
