/*
 * Krb5Name turns GSS-API names into Kerberos principals and back. A name string and type go
 * through init and then canonicalize, which appends a realm and, for host-based services, resolves
 * the host and rewrites the name into service/host@REALM form. Exported bytes go through
 * importName, and an existing PrincipalName is stored as given. Whichever path runs, the pName
 * field is what equals, export, toString and getRealmString read. export and importName share one
 * layout: a 4-byte big-endian length followed by the name bytes, decoded as UTF-8 or ISO-8859-1
 * according to KerberosString.useUTF8().
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.Debug;
import com.ibm.security.jgss.GSSNameImpl;
import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.jgss.spi.GSSNameSpi;
import com.ibm.security.krb5.KrbException;
import com.ibm.security.krb5.PrincipalName;
import com.ibm.security.krb5.internal.Config;
import com.ibm.security.krb5.internal.util.KerberosString;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.nio.charset.Charset;
import java.security.Provider;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.GSSName;
import org.ietf.jgss.Oid;

class Krb5Name implements GSSNameSpi {
    /**
     * Assigned in the static block; if Oid creation throws, the exception is only logged and the
     * field stays null.
     */
    private static Oid NT_KRB5_PRINCIPAL_NAME; // 1.2.840.113554.1.2.2.1
    /**
     * Static and reassigned by export on each call, so all instances share the charset that the
     * latest export chose.
     */
    private static Charset charset = Charset.forName("US-ASCII");

    /**
     * These are the types that init accepts; getSupportedNameTypes hands out this array itself.
     */
    private static final Oid[] supportedNameTypes;

    static {
        try {
            NT_KRB5_PRINCIPAL_NAME = new Oid("1.2.840.113554.1.2.2.1");
        } catch (Exception exc) {
            Debug debug = new Debug();
            debug.out(5, "Exception creating Oid for NT_KRB5_PRINCIPAL_NAME"
                    + exc);
        }

        supportedNameTypes = new Oid[] { GSSName.NT_HOSTBASED_SERVICE,
                GSSName.NT_USER_NAME, GSSName.NT_MACHINE_UID_NAME,
                GSSName.NT_STRING_UID_NAME, GSSName.NT_EXPORT_NAME,
                GSSName.NT_ANONYMOUS, GSSNameImpl.NT_HOSTBASED_SERVICE_RFC2743,
                NT_KRB5_PRINCIPAL_NAME };
    }

    /**
     * equals, export, toString, getStringNameType and getRealmString each treat a null value here
     * as no name and return false, an empty array, null or the default realm.
     */
    private PrincipalName pName = null;

    private Debug debug = new Debug();

    /**
     * Set only by init, so names built from a PrincipalName or from exported bytes keep null here,
     * and isAnonymousName returns false for them.
     */
    private Oid nameType = null;

    Krb5Name(String nameStr, Oid nameType) throws GSSException {
        init(nameStr, nameType);
    }

    /**
     * Only NT_EXPORT_NAME bytes are parsed as the length-prefixed export layout; bytes of any
     * other type, or of a null type, are decoded to a string and follow the same path as the
     * String constructor.
     */
    Krb5Name(byte[] name, Oid nameType) throws GSSException {
        if (name == null)
            I18NException.throwGSSException(3, 0, "NullName");

        if (nameType == null || !nameType.equals(GSSName.NT_EXPORT_NAME)) {
            String nameStr;

            try {
                if (KerberosString.useUTF8())
                    nameStr = new String(name, "UTF-8");
                else
                    nameStr = new String(name, "8859_1");
            } catch (UnsupportedEncodingException exc) {
                // Falls back to the platform default charset if the named encoding is unsupported.
                nameStr = new String(name);
            }

            init(nameStr, nameType);
        } else {
            pName = importName(name);
        }
    }

    Krb5Name(PrincipalName name) throws GSSException {
        if (name == null)
            I18NException.throwGSSException(3, 0, "NullName");

        pName = name;
    }

    public Provider getProvider() {
        return Krb5MechFactory.provider();
    }

    /**
     * Anonymous names never compare equal, not even to themselves, and neither do names from
     * another GSSNameSpi implementation; otherwise the result is PrincipalName equality.
     */
    public boolean equals(GSSNameSpi otherName) throws GSSException {
        boolean retVal;

        if (otherName == null || !(otherName instanceof Krb5Name)
                || isAnonymousName() || otherName.isAnonymousName()) {
            retVal = false;
        } else {
            Krb5Name other = (Krb5Name) otherName;

            if (pName == null || other.pName == null) {
                retVal = false;
            } else
                retVal = pName.equals(other.pName);
        }

        return retVal;
    }

    public byte[] export() throws GSSException {
        byte[] retVal;

        // An instance with no principal exports as a zero-length array and not as a
        // length-prefixed empty name.
        if (pName == null) {
            return new byte[0];
        }

        try {
            String nameStr = pName.toString();
            if (KerberosString.useUTF8())
                charset = Charset.forName("UTF-8");
            else
                charset = Charset.forName("US-ASCII");
            byte[] bytes = nameStr.getBytes(charset);
            int len = bytes.length;

            ByteArrayOutputStream os = new ByteArrayOutputStream();

            // The length goes first as four bytes, most significant first, so a 300-byte name gets
            // the prefix 00 00 01 2C; importName reads the same layout back.
            os.write(len >>> 24 & 0xff); // MSB first
            os.write(len >>> 16 & 0xff);
            os.write(len >>> 8 & 0xff);
            os.write(len >>> 0 & 0xff);
            os.write(bytes, 0, len);

            retVal = os.toByteArray();

        } catch (Exception exc) {
            I18NException.throwGSSException(3, 0, "NameExportError",
                    new String[] { exc.toString() });
            retVal = null;
        }

        return retVal;
    }

    public Oid getMechanism() {
        return Krb5MechFactory.getMech();
    }

    @Override
    public String toString() {
        String name = null;
        if (pName != null) {
            name = pName.toString();
        }
        return name;
    }

    /**
     * This is true only for names built through init with NT_ANONYMOUS as the type.
     */
    public boolean isAnonymousName() {
        boolean result = false;
        if (nameType != null && nameType.equals(GSSName.NT_ANONYMOUS)) {
            result = true;
        }

        return result;
    }

    static Oid[] getSupportedNameTypes() {
        return supportedNameTypes;
    }

    /**
     * A null type defaults to NT_USER_NAME, and any other type must appear in supportedNameTypes.
     * The type is stored before canonicalize runs, so the field is set even if canonicalization
     * then fails.
     */
    private void init(String nameStr, Oid nameType) throws GSSException {
        if (nameStr == null)
            I18NException.throwGSSException(3, 0, "NullName");

        if (nameType == null)
            nameType = GSSName.NT_USER_NAME;
        else if (!nameType.containedIn(getSupportedNameTypes())) {
            I18NException.throwGSSException(4, 0, "BadNameTypeOid",
                    new String[] { nameType.toString() });
        }

        this.nameType = nameType;
        canonicalize(nameStr, nameType);
    }

    /**
     * For example {0,0,0,3,'a','b','c'} gives length 3 and the string "abc". Any bytes after the
     * declared length are ignored.
     */
    private PrincipalName importName(byte[] name) throws GSSException {
        int offset = 0;

        // Read len (4 bytes MSB first)
        if (name.length < offset + 4) {
            I18NException.throwGSSException(3, 0, "ExportedNameTooShort",
                    new Integer[] { new Integer(name.length) });
        }

        int len = (((name[offset] & 0xff) << 24)
                + ((name[offset + 1] & 0xff) << 16)
                + ((name[offset + 2] & 0xff) << 8)
                + ((name[offset + 3] & 0xff) << 0));
        offset += 4;

        // A first byte of 0x80 or more makes the shifted sum negative, so len < 0 catches lengths
        // that do not fit in an int, and the second test catches a declared length longer than the
        // bytes that remain.
        if (len < 0 || name.length - offset < len) {
            I18NException.throwGSSException(3, 0, "ExportedNameTooShort",
                    new Integer[] { new Integer(name.length) });
        }

        byte[] bytes = new byte[len];
        System.arraycopy(name, offset, bytes, 0, len);

        String str = null;

        try {
            if (KerberosString.useUTF8())
                str = new String(bytes, "UTF-8");
            else
                str = new String(bytes, "8859_1");
        } catch (Exception exc) {
            str = new String(bytes);
        }

        debug.out(5, "importName, name str " + str);

        try {
            return new PrincipalName(str);
        } catch (KrbException exc) {
            I18NException.throwGSSException(3, exc.returnCode(),
                    "NameCreationKrbError", new String[] { exc.toString() });
        } catch (Exception exc) {
            I18NException.throwGSSException(3, 0, "NameCreationError",
                    new String[] { exc.toString() });
        }
        return null;
    }

    /**
     * Only the unknown, principal and service-host Kerberos types have a GSS mapping; any other
     * value throws BadNameType with major code 4.
     */
    private static Oid krbToGssNameType(int krbNameType) throws GSSException {

        Oid gssNameType = null;

        switch (krbNameType) {
        case PrincipalName.KRB_NT_UNKNOWN:
        case PrincipalName.KRB_NT_PRINCIPAL:
            gssNameType = GSSName.NT_USER_NAME;
            break;
        case PrincipalName.KRB_NT_SRV_HST:
            gssNameType = GSSName.NT_HOSTBASED_SERVICE;
            break;
        default:
            I18NException.throwGSSException(4, 0, "BadNameType",
                    new Integer[] { new Integer(krbNameType) });
            break;
        }

        return gssNameType;

    }

    /**
     * The mapping is many-to-one and is not the exact reverse of krbToGssNameType: anonymous,
     * machine UID, string UID and export types all become KRB_NT_UNKNOWN.
     */
    private static int gssToKrbNameType(Oid gssNameType) throws GSSException {
        if (gssNameType.equals(GSSName.NT_USER_NAME)
                || gssNameType.equals(NT_KRB5_PRINCIPAL_NAME)) {
            return PrincipalName.KRB_NT_PRINCIPAL;
        } else if (gssNameType.equals(GSSName.NT_HOSTBASED_SERVICE)
                || gssNameType
                        .equals(GSSNameImpl.NT_HOSTBASED_SERVICE_RFC2743)) {
            return PrincipalName.KRB_NT_SRV_HST;
        } else
            return PrincipalName.KRB_NT_UNKNOWN;
    }

    /**
     * Only host-based service and user names are rewritten; every other type goes straight to
     * PrincipalName with its string unchanged.
     */
    private void canonicalize(String nameStr, Oid nameType) throws GSSException {
        if (nameType.equals(GSSName.NT_HOSTBASED_SERVICE)
                || nameType.equals(GSSNameImpl.NT_HOSTBASED_SERVICE_RFC2743)) {
            debug.out(5, "Before Cannonicalizing hostbased service name "
                    + nameStr);
            // The helper returns service@host with the host lowercased and, where possible, fully
            // qualified.
            nameStr = getHostBasedNameString(nameStr);
            debug.out(5, "Cannonicalizing hostbased service name " + nameStr);
            // Now convert the name to the
            // service/hostname@REALM format

            // Now use the nameStr and convert it ito hostName and realm
            // components
            // the nameStr is of the form anything@host:port
            // Extract out the host portion

            int index;
            if ((index = nameStr.indexOf('@')) == -1) {
                String separatorStr = "`" + '@' + "'";
                I18NException.throwGSSException(3, 0, "NoNameSeparator",
                        new String[] { separatorStr, nameStr });

            }

            // now convert the first @ to a /, so that the name
            // has the form needed by Kerberos to look for the service
            // in the KDC.
            nameStr = nameStr.replace('@', '/');
            // extract the hostname part out of nameStr
            String hostname = nameStr.substring(index + 1);
            // The port is dropped only from this hostname copy used for the realm lookup. For
            // example "ldap/host.eng.example:389" gives "host.eng.example". A colon at position 0
            // is left in place.
            int lastColon = hostname.lastIndexOf(':');
            if (lastColon > 0) {
                hostname = hostname.substring(0, lastColon);
            }

            debug.out(5, "Hostname " + hostname);

            // use hostname to get default realm from krb5.cfg
            // if no realm info is found, then make realm from suffix
            // of hostname
            Config cfg = null;
            try {
                cfg = Config.getInstance();
            } catch (KrbException exc) {
                I18NException.throwGSSException(11, 0, "Error",
                        new String[] { exc.toString() });
            }

            // The realm is found from the first source that gives one: the domain_realm mapping
            // for the exact hostname, then the hostname's domain suffix, then the configured
            // default realm.
            String realm = cfg.getDefault(hostname, "domain_realm");

            if (realm == null) {
                // use the suffix of hostname to create realm
                // extract out the domain first
                // could be www.eng.example -> domain name is
                // eng.example
                // so strip out the first name
                String domain = null;
                debug
                        .out(5,
                                "No realm from cfg domain-realm mapping for hostname");
                if ((index = hostname.indexOf('.')) != -1) {
                    domain = hostname.substring(index);
                }

                if (domain != null) {
                    debug.out(5, "Domain " + domain);

                    // make last part of domain name the realm name
                    if (realm == null) {
                        debug
                                .out(5,
                                        "No realm from cfg domain-realm mapping for domain; making realm from domain (suffix part)");
                        domain = domain.substring(1); // to remove the first "."
                        realm = domain.toUpperCase();
                    }
                }
            }

            if (realm == null)
                realm = getDefaultRealmString();

            // Check to see if realm is available; if not then throw error
            if (realm == null) {
                I18NException.throwGSSException(3, 0, "NoRealm",
                        new String[] { nameStr });
            }

            debug.out(5, "Realm " + realm);

            // now append the realm computed above to nameStr
            nameStr += '@' + realm;
        } else if (nameType.equals(GSSName.NT_USER_NAME)) {
            // Get default realm and append it to nameStr
            String realm = getDefaultRealmString();

            // A user name that already contains '@' keeps its own realm; the default realm is
            // needed only when the '@' is absent, and a missing one then raises NoRealm.
            int p = nameStr.indexOf('@');

            if (p == -1) {
                // we dont have the realm name present
                // so try to append it to the name
                if (realm == null) {
                    I18NException.throwGSSException(3, 0, "NoRealm",
                            new String[] { nameStr });
                }
                nameStr = nameStr + "@" + realm;
            }
        }

        // The Kerberos type passed to PrincipalName comes from the GSS type, so host-based names
        // get KRB_NT_SRV_HST and user names get KRB_NT_PRINCIPAL.
        int krbNameType = gssToKrbNameType(nameType);

        try {
            pName = new PrincipalName(nameStr, krbNameType);
        } catch (KrbException exc) {
            I18NException.throwGSSException(3, exc.returnCode(),
                    "NameCreationKrbError", new String[] { exc.toString() });
        } catch (Exception exc) {
            I18NException.throwGSSException(3, 0, "NameCreationError",
                    new String[] { exc.toString() });
        }

        debug
                .out(5,
                        "Name cannonicalization complete, resulting name string="
                                + pName.toString());
    }

    /**
     * Returns null both when there is no principal and when the principal's Kerberos type has no
     * GSS mapping, because the exception from krbToGssNameType is caught and dropped.
     */
    public Oid getStringNameType() {

        if (pName == null) {
            return null;
        }

        try {

            int krbNameType = pName.getNameType();
            debug.out(5, "Krb5 name type = " + krbNameType);
            return krbToGssNameType(krbNameType);
        } catch (Exception exc) {
            return null;
        }
    }

    // use the java.net.InetAddress class to get the host name
    private String getHostBasedNameString(String name) throws GSSException {
        String hostname = "";
        String shortName = "";

        try {
            String nameRealmSeparator = new Character('@').toString();
            int index = name.indexOf('@');
            // Without '@' the whole string is the service and the local host's name is used, so
            // "HTTP" becomes "HTTP@<local host>".
            if (index == -1) {
                hostname = java.net.InetAddress.getLocalHost().getHostName();
                shortName = name;
            } else {
                // check for boundary condition
                if (name.startsWith(nameRealmSeparator)
                        || name.endsWith(nameRealmSeparator)) {
                    // Rejecting a leading '@' also keeps the charAt(index - 1) backslash check
                    // below in range.
                    I18NException.throwGSSException(3, 0, "BadNameSep",
                            new String[] { name, nameRealmSeparator });

                }

                // check for \ before nameRealmSeparator
                if (name.charAt(index - 1) == '\\') {
                    // A backslash before the separator marks it as escaped, and such names are
                    // refused.
                    I18NException.throwGSSException(3, 0, "BadNameSepEsc",
                            new String[] { name, nameRealmSeparator });
                }

                // check to make sure that there is exactly one
                // name realm separator
                if (name.indexOf('@', index + 1) != -1) {
                    // A second '@' after the first is rejected, so the split below always yields
                    // exactly one service part and one host part.
                    I18NException.throwGSSException(3, 0, "BadNameTooManySeps",
                            new String[] { name, nameRealmSeparator });
                }

                hostname = name.substring(index + 1);
                shortName = name.substring(0, index);
            }

            String fqdn = null;
            try {
                // The host is resolved to an address and then reverse-looked-up to get a fully
                // qualified name. If either step fails, the given host is kept, so "HTTP@Web01"
                // with no DNS answer becomes "HTTP@web01", and only the host part is lowercased.
                String ipaddr = InetAddress.getByName(hostname)
                        .getHostAddress();
                fqdn = InetAddress.getByName(ipaddr).getHostName();
                debug.out(5, "FQDN=" + fqdn);
            } catch (Exception exc) {
                debug.out(5, "Could not find FQDN");
                fqdn = null;
            }

            if (fqdn != null)
                hostname = fqdn;

            // always convert name string to lowercase
            return shortName + nameRealmSeparator + hostname.toLowerCase();
        } catch (GSSException exc) {
            // rethrow the exception
            throw exc;
        } catch (Exception exc) {
            // GSSExceptions from the separator checks are caught by the clause above and pass
            // through unchanged; any other failure, such as the local host lookup, is reported as
            // NameCanonError with major code 11.
            I18NException.throwGSSException(11, 0, "NameCanonError",
                    new String[] { exc.toString() });
            return null;
        }
    }

    /**
     * Falls back to the configured default realm when there is no principal or the principal
     * carries no realm, and can still return null if neither source has one.
     */
    String getRealmString() {
        String realm = null;

        if (pName != null) {
            realm = pName.getRealmString();
        }

        if (realm == null) {
            realm = getDefaultRealmString();
        }

        return realm;
    }

    PrincipalName getKerberosName() {
        return pName;
    }

    static String getServiceNameString(String name) throws GSSException {
        return getServiceName(name).toString();
    }

    static PrincipalName getServiceName(String name) throws GSSException {
        String principal = name;
        if (principal == null) {
            // Use a default.
            principal = "host";
        }
        Krb5Name kname = new Krb5Name(principal, GSSName.NT_HOSTBASED_SERVICE);
        return kname.getKerberosName();
    }

    /**
     * Returns null when the Kerberos configuration cannot be loaded or when it has no default
     * realm, since the KrbException from getDefaultRealm is dropped.
     */
    static String getDefaultRealmString() {
        Config cfg = null;
        String realm = null;
        try {
            cfg = Config.getInstance();
        } catch (KrbException exc) {
            return null;
        }

        try {
            realm = cfg.getDefaultRealm();
        } catch (KrbException exc) {
        }

        return realm;
    }
}
