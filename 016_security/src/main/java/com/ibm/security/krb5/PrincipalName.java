/*
 * Holds a principal as name type, component strings, optional realm and optional salt, and
 * converts it to the JDK's PrincipalName for encoding. It parses and prints the "comp/comp@REALM"
 * text form with backslash escapes. The string constructor lets Realm find the realm part, strips
 * it and splits the rest; toString applies the reverse escaping, so printing and parsing agree.
 * Realm objects are shared rather than copied, since a Realm never changes.
 */
package com.ibm.security.krb5;

import com.ibm.security.krb5.internal.RealmException;
import java.util.ArrayList;
import java.util.List;

/* A Kerberos principal name: a name type, its components and a realm, which callers may set afterwards;
   its DER form is handed on to the JDK's PrincipalName. */
public class PrincipalName implements Cloneable
{
    public static final int KRB_NT_UNKNOWN = 0;
    public static final int KRB_NT_PRINCIPAL = 1;
    public static final int KRB_NT_SRV_INST = 2;
    public static final int KRB_NT_SRV_HST = 3;
    public static final int KRB_NT_SRV_XHST = 4;
    public static final int KRB_NT_UID = 5;

    private int nameType;
    private String[] nameStrings;
    private Realm nameRealm;
    private String salt;

    public PrincipalName(String name) throws RealmException
    {
        this(name, KRB_NT_PRINCIPAL);
    }

    public PrincipalName(String name, int type) throws RealmException
    {
        if (name == null || name.length() == 0)
            throw new IllegalArgumentException(name);
        String realm = Realm.parseRealmComponent(name);
        if (realm != null)
            name = name.substring(0, name.length() - realm.length() - 1);
        nameStrings = parseName(name);
        nameType = type;
        if (realm != null)
            nameRealm = new Realm(realm);
    }

    public PrincipalName(String[] names, int type)
    {
        // The array is copied, so the caller cannot later change the components.
        nameStrings = names.clone();
        nameType = type;
    }

    public PrincipalName(int type, String[] names, Realm realm)
    {
        this(names, type);
        nameRealm = realm;
    }

    private static String[] parseName(String name)
    {
        List<String> parts = new ArrayList<String>();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            // A backslash takes the next character literally, so "a\/b" stays one component,
            // "a/b", and a trailing backslash is kept as itself. An unescaped slash ends a
            // component, so "a/" gives "a" and "".
            if (c == '\\' && i + 1 < name.length())
                sb.append(name.charAt(++i));
            else if (c == '/') {
                parts.add(sb.toString());
                sb.setLength(0);
            } else
                sb.append(c);
        }
        // The last component is added even when empty, so the result always has at least one
        // entry.
        parts.add(sb.toString());
        return parts.toArray(new String[parts.size()]);
    }

    public static PrincipalName fromJdk(sun.security.krb5.PrincipalName p) throws RealmException
    {
        if (p == null)
            return null;
        return new PrincipalName(p.getNameType(), p.getNameStrings(),
                p.getRealmString() == null ? null : new Realm(p.getRealmString()));
    }

    public sun.security.krb5.PrincipalName toJdk() throws RealmException
    {
        try {
            return new sun.security.krb5.PrincipalName(nameType, nameStrings,
                    nameRealm == null ? null : nameRealm.toJdk());
        } catch (IllegalArgumentException e) {
            // A JDK rejection of the components or type becomes a checked RealmException.
            throw new RealmException(e.toString());
        }
    }

    public byte[] asn1Encode() throws java.io.IOException
    {
        try {
            return toJdk().asn1Encode();
        } catch (RealmException | sun.security.krb5.Asn1Exception e) {
            throw new java.io.IOException(e);
        }
    }

    @Override
    public Object clone()
    {
        // The constructor copies the component array, while the realm is shared and the salt is
        // carried over.
        PrincipalName p = new PrincipalName(nameType, nameStrings, nameRealm);
        p.salt = salt;
        return p;
    }

    public int getNameType()
    {
        return nameType;
    }

    public String[] getNameStrings()
    {
        return nameStrings.clone();
    }

    public String getName()
    {
        return toString();
    }

    public String getNameString()
    {
        return String.join("/", nameStrings);
    }

    public String getInstanceComponent()
    {
        // Example: "host/web" gives "web"; a one-component name gives null.
        return nameStrings.length >= 2 ? nameStrings[1] : null;
    }

    public Realm getRealm()
    {
        return nameRealm;
    }

    public String getRealmString()
    {
        return nameRealm == null ? null : nameRealm.toString();
    }

    public String getRealmAsString()
    {
        return getRealmString();
    }

    public void setRealm(Realm realm) throws RealmException
    {
        nameRealm = realm;
    }

    public void setRealm(String realm) throws RealmException
    {
        nameRealm = new Realm(realm);
    }

    /* The salt of keys made from a password: the one set, else the realm and the components. */
    public String getSalt()
    {
        if (salt != null)
            return salt;
        // Example: realm EXAMPLE.COM with components host and web gives "EXAMPLE.COMhostweb", with
        // no separators.
        StringBuilder sb = new StringBuilder();
        if (nameRealm != null)
            sb.append(nameRealm);
        for (String s : nameStrings)
            sb.append(s);
        return sb.toString();
    }

    public void setSalt(String salt)
    {
        this.salt = salt;
    }

    /* Same components, and same realm where both have one. */
    public boolean match(PrincipalName other)
    {
        if (other == null || !java.util.Arrays.equals(nameStrings, other.nameStrings))
            return false;
        // A missing realm on either side matches any realm. equals is stricter: both realms must
        // be equal or both null. Neither method compares name types.
        return nameRealm == null || other.nameRealm == null || nameRealm.equals(other.nameRealm);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof PrincipalName))
            return false;
        PrincipalName other = (PrincipalName)obj;
        return java.util.Arrays.equals(nameStrings, other.nameStrings)
                && java.util.Objects.equals(nameRealm, other.nameRealm);
    }

    @Override
    public int hashCode()
    {
        // Hashes the printed form, which holds the components and realm that equals compares, so
        // equal names hash alike.
        return toString().hashCode();
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < nameStrings.length; i++) {
            if (i > 0)
                sb.append('/');
            // Backslashes are escaped first, so the backslashes added for '/' and '@' are not
            // doubled.
            sb.append(nameStrings[i].replace("\\", "\\\\").replace("/", "\\/").replace("@", "\\@"));
        }
        if (nameRealm != null)
            sb.append('@').append(nameRealm);
        return sb.toString();
    }
}
