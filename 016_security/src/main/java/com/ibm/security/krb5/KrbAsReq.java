/*
 * Builds a Kerberos AS-REQ for a client principal, optionally with encrypted-timestamp
 * pre-authentication, and later wraps the KDC's reply as a KrbAsRep. Each constructor reaches one
 * of three builders: buildRequestWithKeys, buildRequestWithPassword, or a direct call to
 * createASReq. All of them end by storing the ASN.1 encoding in the inherited request field, which
 * encode() returns. updatePA records the etype, salt and s2k parameters the KDC announced in
 * instance fields that buildRequestWithKeys reads, so it must run before that builder. send()
 * takes its realm from the stored principal, and getReply turns the received response into a
 * KrbAsRep using a client key.
 */
package com.ibm.security.krb5;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.internal.ASReq;
import com.ibm.security.krb5.internal.Config;
import com.ibm.security.krb5.internal.ETypeInfo;
import com.ibm.security.krb5.internal.KDCReqBody;
import com.ibm.security.krb5.internal.KerberosTime;
import com.ibm.security.krb5.internal.KrbApErrException;
import com.ibm.security.krb5.internal.PAData;
import com.ibm.security.krb5.internal.PAEncTSEnc;
import com.ibm.security.krb5.internal.PAEtypeInfo2;
import com.ibm.security.krb5.internal.RealmException;
import com.ibm.security.krb5.internal.Ticket;
import com.ibm.security.krb5.internal.crypto.EncryptionTypes;
import com.ibm.security.krb5.internal.crypto.Nonce;
import com.ibm.security.krb5.internal.util.KerberosString;
import com.ibm.security.util.DerValue;

import java.io.IOException;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;

/**
 * This class encapsulates many of the Kerberos
 * Authentication service exchange message.
 *
 */

public class KrbAsReq extends KdcTransport {

    /**
     * Set by every build path to the client name. send() reads its realm from it, and
     * getReply(StringBuffer) reads its salt.
     */
    private PrincipalName principal;    // the PrincipalName
                                        // of the client.
    private ASReq asReq;                // the request message
    /**
     * Becomes true only inside updatePA. buildRequestWithKeys reads this field rather than any
     * constructor argument when deciding whether to attach a timestamp.
     */
    private boolean usePreauth = false; // use pre-authentication
    /**
     * Set together with etype by updatePA. When it is true and etype is nonzero,
     * buildRequestWithKeys narrows the request to that single etype.
     */
    private boolean paUpdated = false;  // has pre-auth data been updated
    /**
     * Zero means the KDC named no etype, so buildRequestWithKeys falls back to the configured
     * defaults.
     */
    private int etype = 0;              // the encryption key type
    private String salt = null;         // the salt string get from KDC
    /**
     * Passed to EncryptionKey.acquireSecretKeys by the String-password constructor. It is null
     * unless updatePA stored a value.
     */
    private byte[] s2kParams = null;    // the 2nd key parameters from KDC
    /**
     * Shared instance used by the short constructors, and by the pre-authentication-key
     * constructor when options is null.
     */
    private static KDCOptions defaultOptions = new KDCOptions();
    /**
     * Static, so it is shared by all instances. It is assigned at class load and reassigned on
     * each pass through the salt-hint branch of buildRequestWithPassword.
     */
    private static Charset charset;     // used to decode salt strings sent by the KDC
    /**
     * Filled once at class load. Entries supply debug prefixes and messages, the configuration
     * name passed to defaultEtype, the charset names, and the default server-name prefix.
     */
    private static final String[] STRINGS;

    static {
        // Has 45 entries. Every STRINGS index used in the class, 0 through 44, must stay within
        // this table, or an ArrayIndexOutOfBoundsException results.
        String[] encoded = {
            "", "", "", "", "",
            "", "", "", "", "",
            "", "", "", "", "",
            "", "", "", "", "",
            "", "", "", "", "",
            "", "", "", "", "",
            "", "", "", "", "",
            "", "", "", "", "",
            "", "", "", "", ""
        };
        // Built in a local array first, so the final STRINGS field is assigned exactly once, after
        // every entry has been transformed.
        String[] table = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            table[index] = decode(encoded[index]);
        }
        STRINGS = table;
        // Any exception thrown by Charset.forName here aborts class initialization, and the class
        // then becomes unusable.
        charset = Charset.forName(decode(""));
    }

    // XOR-decodes an obfuscated string constant
    private static String decode(String encoded) {
        // toCharArray returns a new array, so the argument string is not modified while the masks
        // are applied.
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int mask;
            // The mask repeats every five characters. For example, index 7 gives 7 % 5 = 2, which
            // selects mask 80, and index 10 wraps back to mask 96.
            switch (index % 5) {
                case 0:
                    mask = 96;
                    break;
                case 1:
                    mask = 122;
                    break;
                case 2:
                    mask = 80;
                    break;
                case 3:
                    mask = 61;
                    break;
                default:
                    mask = 65;
                    break;
            }
            // Every mask is below 128, so the XOR changes only the low bits of each char and never
            // leaves the char range.
            chars[index] = (char) (chars[index] ^ mask);
        }
        // intern() returns the canonical instance, so equal results share one String object.
        return new String(chars).intern();
    }

    /**
     * Constructs a KRB_AS_REQ message for the default client
     * principal from the specified default etypes and addresses.
     *
     * @param clientPrincipal the client side principal
     *
     * @exception IOException if an I/O error occurs.
     * @exception KrbException if an error occurs in the Kerberos protocol.
     */
    public KrbAsReq(PrincipalName clientPrincipal)
            throws KrbException, IOException {
        // The cast selects the EncryptionKey overload, since a bare null would match both that
        // constructor and the StringBuffer one. With a null key, usePreAuth true and no hints,
        // buildRequestWithPassword attaches no PA-data, so this request carries no
        // pre-authentication.
        this((EncryptionKey)null,
             defaultOptions,
             clientPrincipal,
             null,  //default server
             null,
             null,
             null,
             null,
             null,
             null,
             true, //usePreAuth
             null
        );
    }
    /**
     * Delegates to the EncryptionKey overload with the default options and server. The key only
     * encrypts the timestamp and is not destroyed here.
     */
    public KrbAsReq(PrincipalName clientPrincipal,
                    EncryptionKey key,
                    boolean usePreAuth,
                    PAData [] optionalPAData)
            throws KrbException, IOException {
        this(key,
             defaultOptions,
             clientPrincipal,
             null,  //default server
             null,
             null,
             null,
             null,
             null,
             null,
             usePreAuth, //usePreAuth
             optionalPAData
        );
    }
    /**
     * Delegates to the StringBuffer overload, which derives a temporary key from the password and
     * destroys it once the request is encoded.
     */
    public KrbAsReq(PrincipalName clientPrincipal, StringBuffer keyStringBuffer,
                    boolean usePreAuth, PAData [] optionalPAData)
            throws KrbException, IOException {
        this(keyStringBuffer,
             defaultOptions,
             clientPrincipal,
             null,  //default server
             null,
             null,
             null,
             null,
             null,
             null,
             usePreAuth, //usePreAuth
             optionalPAData
        );
    }

    public KrbAsReq(EncryptionKey[] keys, boolean usePreAuth,
                    int etype, String salt, byte[] s2kParams,
                    KDCOptions options,
                    PrincipalName cname,
                    PrincipalName sname,
                    KerberosTime from,
                    KerberosTime till,
                    KerberosTime rtime,
                    int[] eTypes,
                    HostAddresses addresses,
                    Ticket[] additionalTickets)
        throws KrbException, IOException {
        // updatePA must run before buildRequestWithKeys, because that method reads paUpdated,
        // etype and usePreauth. It may also replace cname's salt, which is why the debug line
        // below prints the salt after the update.
        if (usePreAuth) {
            updatePA(etype, salt, s2kParams, cname);
            Krb5Debug krbDebug = new Krb5Debug(STRINGS[0] +
                    Thread.currentThread().getName() + STRINGS[1]);
            krbDebug.out(4, STRINGS[2] + cname.getSalt());
        }
        buildRequestWithKeys(keys, options, cname, sname,
                             from, till, rtime, eTypes, addresses, additionalTickets);
    }

    /**
     * Keys are derived using this.etype and this.s2kParams rather than the parameters. These
     * fields keep their defaults, 0 and null, unless usePreAuth triggered updatePA.
     */
    public KrbAsReq(String password, boolean usePreAuth,
                    int etype, String salt, byte[] s2kParams,
                    KDCOptions options,
                    PrincipalName cname,
                    PrincipalName sname,
                    KerberosTime from,
                    KerberosTime till,
                    KerberosTime rtime,
                    int[] eTypes,
                    HostAddresses addresses,
                    Ticket[] additionalTickets)
        throws KrbException, IOException {
        EncryptionKey[] keys = null;
        try {

            if (usePreAuth) {
                updatePA(etype, salt, s2kParams, cname);
            }

            // The salt is read from cname only after updatePA, so a salt the KDC supplied takes
            // effect in the derived keys. A null password leaves keys null.
            if (password != null)
                keys = EncryptionKey.acquireSecretKeys(password, cname.getSalt(),
                                 usePreAuth, this.etype, this.s2kParams);

            buildRequestWithKeys(keys, options, cname, sname,
                                 from, till, rtime, eTypes, addresses, additionalTickets);

        } catch (KrbException e) {
            throw e;
        }
    }

    /* An AS-REQ with a timestamp encrypted in pakey as pre-authentication, or none where pakey is null. */
    public KrbAsReq(EncryptionKey pakey, KDCOptions options, PrincipalName cname, PrincipalName sname,
                    KerberosTime from, KerberosTime till, KerberosTime rtime, int[] eTypes,
                    HostAddresses addresses)
        throws KrbException, IOException {
        // padata type 2 is the Kerberos encrypted-timestamp element, and 1 is the key usage
        // Kerberos assigns to it. With a null pakey, pa stays null and no pre-authentication is
        // sent.
        PAData[] pa = null;
        if (pakey != null) {
            EncryptedData eData = new EncryptedData(pakey, new PAEncTSEnc().asn1Encode(), 1);
            pa = new PAData[] { new PAData(2, eData.asn1Encode()) };
        }
        principal = cname;
        // Null options falls back to defaultOptions. The realm comes from cname, and no additional
        // tickets are included.
        asReq = createASReq(pa, options == null ? defaultOptions : options, cname, cname.getRealm(),
                            sname, from, till, rtime, eTypes, addresses, null);
        request = asReq.asn1Encode();
    }

    /**
     * Returns the stored array itself, so a caller that changes it changes what this request
     * holds.
     */
    byte[] encode() {
        return request;
    }

    /** Constructs an <code>AS_REQ</code> message. */
    public KrbAsReq (StringBuffer password,
                    KDCOptions options,
                    PrincipalName clientPrincipal,
                    PrincipalName serverPrincipal,
                    KerberosTime from,  // optional
                    KerberosTime until,
                    KerberosTime rtime, // optional
                    int[] eTypes,  // optional
                    HostAddresses addresses, // optional
                    Ticket[] additionalTickets, //optional
                    boolean usePreAuth,
                    PAData [] optionalPAData)
        throws
        KrbException,
        IOException {

        // A key is derived only for a password that is non-blank after trimming. For example, "  "
        // trims to "", so pkey stays null and no timestamp can be encrypted.
        EncryptionKey pkey = null;
        try {
            if (password != null && !"".equals(password.toString().trim()))
                pkey = new EncryptionKey(new String(password), clientPrincipal.getSalt());
            Krb5Debug krbDebug = new Krb5Debug(STRINGS[40] +
                    Thread.currentThread().getName() + STRINGS[38]);
            krbDebug.out(4, STRINGS[39] + clientPrincipal.getSalt());
            // The raw password is passed on as well as the key, so the KDC-hint cases can derive
            // keys with their own salt and etype.
            buildRequestWithPassword(password, pkey, options, clientPrincipal,
                    serverPrincipal, from, until, rtime, eTypes,
                    addresses, additionalTickets,
                    usePreAuth, optionalPAData);
        } finally {
            // Runs even if building fails. The request is fully encoded by this point, so the
            // derived key is no longer needed.
            if (pkey != null)
                pkey.destroy();
        }
    }

    public KrbAsReq (EncryptionKey pkey,
                    KDCOptions options,
                    PrincipalName clientPrincipal,
                    PrincipalName serverPrincipal,
                    KerberosTime from,  // optional
                    KerberosTime until,
                    KerberosTime rtime, // optional
                    int[] eTypes,  // optional
                    HostAddresses addresses, // optional
                    Ticket[] additionalTickets, //optional
                    boolean usePreAuth,
                    PAData [] optionalPAData)
        throws
        KrbException,
        IOException {

        // The caller keeps ownership of pkey. Unlike the StringBuffer overload, this constructor
        // does not destroy it.
        buildRequestWithPassword(null, pkey, options, clientPrincipal,
                                 serverPrincipal, from, until, rtime, eTypes,
                                 addresses, additionalTickets,
                                 usePreAuth, optionalPAData);
    }


    /**
     * Constructs a KrbAsReq with a principal and no key.
     * @param options for the KDC
     * @param clientPrincipal the client side principal.
     * @throws KrbException
     * @throws IOException
     */
    KrbAsReq (KDCOptions options,
              PrincipalName clientPrincipal,
              PrincipalName serverPrincipal,
              KerberosTime from,  // optional
              KerberosTime until,
              KerberosTime rtime, // optional
              int[] eTypes,  // optional
              HostAddresses addresses, // optional
              Ticket[] additionalTickets, //optional
              boolean usePreAuth,
              PAData [] optionalPAData)
        throws
        KrbException,
        IOException {

        // With neither password nor key, the default path attaches no encrypted timestamp.
        buildRequestWithPassword(null, null, options, clientPrincipal,
                                 serverPrincipal, from, until, rtime, eTypes,
                                 addresses, additionalTickets,
                                 usePreAuth, optionalPAData);
    }

    /**
     * Update preauth data with etype and salt got from KDC.
     */
    public void updatePA(int etype, String salt, byte[] s2kParams, PrincipalName allCname) {
        // Records the KDC-supplied values for the next build. usePreauth is forced true whatever
        // the caller intended.
        this.paUpdated = true;
        this.etype = etype;
        this.salt = salt;
        this.s2kParams = s2kParams;
        // A null or empty salt keeps the principal's existing salt. A non-empty one changes the
        // caller's PrincipalName object itself, which later getSalt() calls on it observe.
        if (salt != null && salt.length() > 0) {
            allCname.setSalt(salt);
        }
        usePreauth = true;
    }

    private void buildRequestWithKeys(EncryptionKey [] keys, KDCOptions options,
                                      PrincipalName cname,
                                      PrincipalName sname,
                                      KerberosTime from,
                                      KerberosTime till,
                                      KerberosTime rtime,
                                      int[] eTypes,
                                      HostAddresses addresses,
                                      Ticket[] additionalTickets)
        throws KrbException, IOException {
        // A new debug channel is created per build, with the current thread's name in its prefix.
        Krb5Debug krbDebug = new Krb5Debug(STRINGS[14] +
                    Thread.currentThread().getName() + STRINGS[15]);

        // Bits 2, 4, 28, 30 and 31 are the forwarded, proxy, enc-tkt-in-skey, renew and validate
        // flags, which an initial AS exchange cannot carry. Any of them causes a rejection with
        // error 101 after the offending flags are logged.
        if (options.get(2) ||
            options.get(4) ||
            options.get(28) ||
            options.get(30) ||
            options.get(31)) {
            krbDebug.out(4, STRINGS[18]
                    + (options.get(2) ? STRINGS[7] : "")
                    + (options.get(4) ? STRINGS[8] : "")
                    + (options.get(28) ? STRINGS[9] : "")
                    + (options.get(30) ? STRINGS[11] : "")
                    + (options.get(31) ? STRINGS[12] : ""));
            throw new KrbException(101);
        }

        // Without the renewable flag (bit 8), a supplied renew-till time is silently dropped
        // instead of being rejected.
        if (!options.get(8)) {
            if (rtime != null)
              rtime = null;
        }

        // Without the postdated flag (bit 6), the requested start time is discarded, so the KDC
        // sees no start time.
        if (!options.get(6)) {
            if (from != null)
              from = null;
        }

        principal = cname;

        // find the first matched key for the etypes
        EncryptionKey key = null;
        int[] eTypesUse = null;
        // A KDC-chosen etype wins. For example, etype 18 gives eTypesUse = {18} and the key is
        // looked up for 18. Otherwise the key matching the first configured default etype is used.
        if (paUpdated && etype != 0) {
            krbDebug.out(4, STRINGS[13] + etype);
            key = EncryptionKey.findKey(etype, keys);
            eTypesUse = new int[1];
            eTypesUse[0] = etype;
        } else {
            eTypesUse = EncryptionTypes.getDefaults(STRINGS[17], keys);
            key = EncryptionKey.findKey(eTypesUse[0], keys);
        }

        PAData[] tempPA = null;
        // Reads the field, so a timestamp is added only after updatePA has run, and only when a
        // key was found.
        if (usePreauth) {
            krbDebug.out(4, STRINGS[16]);
            PAEncTSEnc timeStamp = new PAEncTSEnc();
            byte[] ba = timeStamp.asn1Encode();
            if (key != null) {
                EncryptedData eData = new EncryptedData(key, ba, 1);
                tempPA = new PAData[1];
                tempPA[0] = new PAData(2,
                                        eData.asn1Encode());
            }
        }

        krbDebug.out(4, STRINGS[10]);

        // An explicit eTypes list from the caller overrides eTypesUse. In that case eTypesUse only
        // influenced which key encrypted the timestamp.
        if (eTypes == null)
            eTypes = eTypesUse;

        // The realm always comes from the client principal, so the request targets the client's
        // own realm.
        asReq = createASReq(tempPA, options, cname, cname.getRealm(),
                            sname, from, till, rtime, eTypes, addresses,
                            additionalTickets);

        request = asReq.asn1Encode();
    }

    private void buildRequestWithPassword(StringBuffer password,
                                          EncryptionKey pkey,
                                          KDCOptions options,
                                          PrincipalName clientPrincipal,
                                      PrincipalName serverPrincipal,
                                      KerberosTime from,
                                      KerberosTime until,
                                      KerberosTime rtime,
                                      int[] eTypes,
                                      HostAddresses addresses,
                                      Ticket[] additionalTickets,
                                      boolean usePreAuth,
                                      PAData [] optionalPAData)
        throws KrbException, IOException {
        Krb5Debug krbDebug = new Krb5Debug(STRINGS[27] +
                    Thread.currentThread().getName() + STRINGS[20]);

        // Applies the same rejection of flags meant only for ticket-granting requests as
        // buildRequestWithKeys, with its own debug message strings.
        if (options.get(2) ||
            options.get(4) ||
            options.get(28) ||
            options.get(30) ||
            options.get(31)) {
            krbDebug.out(4, STRINGS[21]
                    + (options.get(2) ? STRINGS[22] : "")
                    + (options.get(4) ? STRINGS[25] : "")
                    + (options.get(28) ? STRINGS[29] : "")
                    + (options.get(30) ? STRINGS[28] : "")
                    + (options.get(31) ? STRINGS[19] : ""));
            throw new KrbException(101);
        }

        // Drops rtime and from unless their flags are set, mirroring buildRequestWithKeys.
        if (!options.get(8)) {
            if (rtime != null)
              rtime = null;
        }

        if (!options.get(6)) {
            if (from != null)
              from = null;
        }

        principal = clientPrincipal;

        PAData[] tempPA = null;
        // Unlike buildRequestWithKeys, this builder uses the parameter, not the usePreauth field.
        if (usePreAuth) {
            // With no KDC hints, at most one encrypted timestamp is sent, and only if a key was
            // derived or supplied.
            if (optionalPAData == null) {
                PAEncTSEnc timeStamp = new PAEncTSEnc();
                byte[] ba = timeStamp.asn1Encode();
                if (pkey != null) {
                    EncryptedData eData;
                    if ( EncryptedData.isDesEncType(pkey.getEType()) ) {
                        eData = new EncryptedData(pkey, ba, 1);
                    } else if (EncryptedData.isAES128EncType(pkey.getEType()))
                    {
                        eData = new EncryptedData(pkey, ba, 1);
                    }
                    else if (EncryptedData.isAES256EncType(pkey.getEType()))
                    {
                        eData = new EncryptedData(pkey, ba, 1);
                    } else {
                    eData = new EncryptedData(pkey, ba, 1);
                    }
                    tempPA = new PAData[1];
                    tempPA[0] = new PAData(2,
                                        eData.asn1Encode());
                }
            } else {
                // Each hint gets the output slot with the same index. Only hint types 2, 19, 11
                // and 3 are handled, and any other type aborts the whole build with error 24.
                tempPA = new PAData[optionalPAData.length];
                // each hint from the KDC is answered with an encrypted timestamp
                for (int i = 0; i < optionalPAData.length; i++) {
                    switch (optionalPAData[i].getType()) {
                        case 2:
                            // Hint type 2 requests a plain encrypted timestamp using the key
                            // already held.
                            if (pkey != null) {
                                byte[] ba = new PAEncTSEnc().asn1Encode();
                                EncryptedData eData;
                                if (EncryptedData.isDesEncType(pkey.getEType())) {
                                    eData = new EncryptedData(pkey, ba, 1);
                                } else if (EncryptedData.isAES128EncType(pkey.getEType()))
                                {
                                    eData = new EncryptedData(pkey, ba, 1);
                                }
                                else if (EncryptedData.isAES256EncType(pkey.getEType()))
                                {
                                    eData = new EncryptedData(pkey, ba, 1);
                                } else {
                                eData = new EncryptedData(pkey, ba, 1);
                                }
                                tempPA[i] = new PAData(2,
                                                eData.asn1Encode());
                            }
                            break;
                        // Type 19 carries ETYPE-INFO2. A fresh key is derived from the password
                        // using the salt, etype and s2k parameters in the hint. Any parse or
                        // derivation failure is printed and rethrown as error 24.
                        case 19:
                         if (password != null) {
                            EncryptionKey k = null;
                            try {
                                DerValue ded = new DerValue(optionalPAData[i].getValue());
                                PAEtypeInfo2 ei2 = new PAEtypeInfo2(ded);
                                k = new EncryptionKey(password.toString(), ei2.getSalt(),
                                            ei2.getEtype(), ei2.s2kparams());
                                } catch (Exception e) {
                                        e.printStackTrace();
                                        throw new KrbException(24);
                                }

                                byte[] ba = new PAEncTSEnc().asn1Encode();
                                EncryptedData eData = null;
                                // Only an AES128 or AES256 key from this hint is used. Any other
                                // etype is refused with error 24.
                                if (EncryptedData.isAES128EncType(k.getEType()))
                                {
                                    eData = new EncryptedData(k, ba, 1);
                                } else if (EncryptedData.isAES256EncType(k.getEType())) {
                                    eData = new EncryptedData(k, ba, 1);
                                }
                                else
                                {
                                    throw new KrbException(24);
                                }

                                tempPA[i] = new PAData(2,
                                                eData.asn1Encode());
                            }

                                break;
                        // Type 11 carries ETYPE-INFO. The key is derived from the password with
                        // the hint's etype and salt.
                        case 11:
                            if (password != null) {
                                EncryptionKey k = null;

                                try {
                                    DerValue ded = new DerValue(
                                            optionalPAData[i].getValue());
                                    // getData().getDerValue() reads the first entry inside the
                                    // hint's outer DER value, so only that first entry is used.
                                    ETypeInfo ei = new ETypeInfo(ded.getData().getDerValue());
                                    String s2 = null;
                                    // The salt bytes are decoded with the platform default
                                    // charset. A missing salt stays null.
                                    if (ei.getSalt() != null)
                                        s2 =  new String(ei.getSalt());
                                    k = new EncryptionKey(password.toString(),
                                    s2, ei.getEType());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    throw new KrbException(24);
                                }
                                byte[] ba = new PAEncTSEnc().asn1Encode();
                                EncryptedData eData = null;
                                if (EncryptedData.isDesEncType(pkey.getEType())) {
                                    eData = new EncryptedData(k, ba, 1);
                                } else if (EncryptedData.isAES128EncType(k.getEType()))
                                {
                                    throw new KrbException(24);
                                } else if (EncryptedData.isAES256EncType(k.getEType()))
                                {
                                    throw new KrbException(24);
                                }
                                else
                                {
                                    eData = new EncryptedData(k, ba, 1);
                                }

                                tempPA[i] = new PAData(2,
                                                eData.asn1Encode());
                            }
                            break;
                        // Type 3 carries the salt for the password. The etype is taken from pkey,
                        // so both the password and pkey are required.
                        case 3:
                            // the value carries the salt string to use with the password
                            if (password != null && pkey != null) {
                                String pw = new String(password);
                                byte[] ba = new PAEncTSEnc().asn1Encode();
                                // The charset for decoding the salt depends on
                                // KerberosString.useUTF8(), and the choice is stored in the shared
                                // static field.
                                if (KerberosString.useUTF8())
                                    charset = Charset.forName(STRINGS[24]);
                                else
                                    charset = Charset.forName(STRINGS[26]);
                                charset.newEncoder().onMalformedInput(CodingErrorAction.REPLACE)
                                        .onUnmappableCharacter(CodingErrorAction.REPLACE);
                                EncryptionKey k = null;
                                try {
                                    byte[] saltBytes = optionalPAData[i].getValue();
                                    String s2 = null;
                                    if (saltBytes != null)
                                        s2 = new String(saltBytes, charset);
                                    k = new EncryptionKey(pw, s2, pkey.getEType());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    throw new KrbException(24);
                                }
                                EncryptedData eData = null;
                                // An AES key derived from this hint is refused with error 24.
                                // Other etypes encrypt the timestamp.
                                if (EncryptedData.isDesEncType(k.getEType())) {
                                    eData = new EncryptedData(k, ba, 1);
                                } else if (EncryptedData.isAES128EncType(k.getEType()))
                                {
                                    throw new KrbException(24);
                                } else if (EncryptedData.isAES256EncType(k.getEType()))
                                {
                                    throw new KrbException(24);
                                }
                                else
                                {
                                    eData = new EncryptedData(k, ba, 1);
                                }

                                tempPA[i] = new PAData(2,
                                                eData.asn1Encode());
                            }
                            break;
                        // An unrecognised hint type aborts the whole request rather than being
                        // skipped.
                        default:
                            throw new KrbException(24);
                    }
                }
            }
        }

        if (Krb5Debug.on(4)) {
            krbDebug.out(4, STRINGS[23]);
        }

        // Unlike the other paths, additionalTickets is passed through, and tempPA may hold one
        // entry per KDC hint.
        asReq = createASReq(tempPA, options, clientPrincipal,
                            clientPrincipal.getRealm(), serverPrincipal,from, until, rtime,
                            eTypes, addresses,additionalTickets);

        request = asReq.asn1Encode();
    }

    /**
     * Gets the KrbAsRep message for this AS request, trying each
     * default etype to derive the client key from the password.
     *
     * @return the KrbAsRep message.
     *
     * @exception KrbException if an error occurs in the Kerberos protocol.
     * @exception IOException if an I/O error occurs.
     */
    public KrbAsRep getReply(StringBuffer password)
        throws KrbException, IOException {

        // A null or blank password is rejected before any key is derived.
        if (password == null || "".equals(password.toString().trim())) {
            I18NException.throwIllegalArgumentException(STRINGS[43]);
        }

        KrbAsRep rep = null;
        EncryptionKey key = null;
        KrbException kre = null;
        // Tries each default etype in order and stops at the first one whose reply is accepted.
        // For example, with {18, 17}, a KrbException for 18 is remembered, and if 17 succeeds its
        // reply is returned. The key is destroyed after every attempt, successful or not.
        int[] etypes = getDefaultEtypes();
        for (int i = 0; i < etypes.length; i++) {
            // getReply parses the response field, so send() must already have filled it.
            try {
                key = new EncryptionKey(new String(password),
                         principal.getSalt(), etypes[i]);
                rep = getReply(key, new String(password));
                break;
            } catch (KrbException ke) {
                if (Krb5Debug.on(4)) {
                    Krb5Debug krbDebug = new Krb5Debug(STRINGS[41] +
                            Thread.currentThread().getName() + STRINGS[42]);
                    krbDebug.out(4, STRINGS[44] + etypes[i]);
                    ke.printStackTrace();
                }
                kre = ke;
            } finally {
                if (key != null)
                    key.destroy();
            }
        }
        // If every etype failed, the last KrbException is thrown. The method returns null only
        // when the default etype list is empty.
        if (rep != null)
            return rep;
        if (kre != null)
            throw kre;
        return null;
    }

    /**
     *  Sends the KrbAsReq message to either the realm
     *  specified on the principal or to the default KDC.
     *
     *
     * @return realm  the realm of the KDC.
     *
     * @exception KrbException if an error occurs in the Kerberos protocol.
     * @exception IOException if an I/O error occurs.
     */
    public String send() throws IOException, KrbException  {
        // A null principal passes a null realm to the inherited send(String).
        String realm = null;
        if (principal != null)
            realm = principal.getRealmString();
        return send(realm);
    }

    /**
     * Gets the KrbAsRep message for this AS request.
     *
     * @param key the secret key for the client.
     *
     * @return the KrbAsRep message.
     *
     * @exception KrbException if an error occurs in the Kerberos protocol.
     * @exception IOException if an I/O error occurs.
     */
    public KrbAsRep getReply(EncryptionKey key, String encode)
        throws KrbException,  IOException {

        // Hands the received response bytes, the client key, this request and the encode string to
        // KrbAsRep, which builds the reply object.
        return new KrbAsRep(response, key, this, encode);
    }

    /**
     * Composes an ASN.1 AS request message.
     */
    ASReq createASReq(PAData[] tempPA, KDCOptions options,
                      PrincipalName cname,
                      Realm realm,
                      PrincipalName sname,
                      KerberosTime from,
                      KerberosTime till,
                      KerberosTime rtime,
                      int[] eTypes,
                      HostAddresses addresses,
                      Ticket[] additionalTickets)
        throws Asn1Exception, KrbApErrException, RealmException,
            UnknownHostException, IOException {

        if (Krb5Debug.on(4)) {
            Krb5Debug krbDebug = new Krb5Debug(STRINGS[31] +
                    Thread.currentThread().getName() + STRINGS[35]);
            krbDebug.out(4, STRINGS[33]);
        }

        // Without a server name, one is built from a fixed prefix plus the realm, using name type
        // 0.
        PrincipalName newSname = sname;
        if (sname == null) {
            newSname = new PrincipalName(STRINGS[34] + realm.toString(),
                                         0);
        }

        // A null till is replaced by a freshly constructed KerberosTime, so the body always
        // carries an end time.
        KerberosTime myTill = till;
        if (till == null)
                myTill = new KerberosTime();

        // A null etype list is filled from getDefaultEtypes, so the body never carries a null
        // etype list.
        int[] myEType = eTypes;
        if (eTypes == null)
            myEType = getDefaultEtypes();

        // Lists the etypes numbered from 1, each with its readable name, only when debug level 4
        // is on.
        if (Krb5Debug.on(4) && myEType != null) {
            StringBuffer s = new StringBuffer(STRINGS[30]);
            Krb5Debug krbDebug = new Krb5Debug(STRINGS[36] +
                Thread.currentThread().getName() + STRINGS[37]);
            for (int i = 0; i < myEType.length; i++) {
                s.append("" + (i+1) + STRINGS[32] + EncryptedData.encTypeToString(myEType[i]));
            }
            krbDebug.out(4, s.toString());
        }

        // Nonce.value() is called on every build, so each encoded request carries its own nonce.
        KDCReqBody rBody = new KDCReqBody(options,
            cname, realm, newSname, from, myTill, rtime, Nonce.value(),
            myEType, addresses, null, additionalTickets);

        return new ASReq(tempPA, rBody);
    }

    ASReq getAsReq() {
        return asReq;
    }

    /**
     * Reads the default etypes from configuration. A KrbException there is only logged, at debug
     * level 6, and both that case and a null result fall back to
     * EncryptionTypes.getBuiltInDefaults().
     */
    private int[] getDefaultEtypes() {
        int[] temp = null;
        try {
            temp = Config.getInstance().defaultEtype(STRINGS[5]);
        } catch (KrbException e) {
            if (Krb5Debug.on(6)) {
                Krb5Debug krbDebug = new Krb5Debug(STRINGS[3] +
                        Thread.currentThread().getName() + STRINGS[4]);
                krbDebug.out(4, STRINGS[6] + e.getMessage());
            }
        }
        if (temp == null)
            temp = EncryptionTypes.getBuiltInDefaults();
        return temp;
    }
}
