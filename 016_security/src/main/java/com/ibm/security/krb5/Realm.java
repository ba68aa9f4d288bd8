/*
 * Holds a non-empty realm string, finds the realm part of a principal string, and converts to the
 * JDK's Realm. The value never changes after construction, which lets clone return the same
 * object.
 */
package com.ibm.security.krb5;

import com.ibm.security.krb5.internal.RealmException;

/* A Kerberos realm name. */
public class Realm implements Cloneable
{
    private final String realm;

    public Realm(String name) throws RealmException
    {
        realm = parseRealm(name);
    }

    public static String parseRealm(String name) throws RealmException
    {
        if (name == null || name.length() == 0)
            throw new RealmException(601);
        return name;
    }

    /* The realm part of "name@REALM", or null. */
    public static String parseRealmComponent(String name)
    {
        if (name == null)
            return null;
        int i = name.lastIndexOf('@');
        // An '@' with a backslash before it is escaped, so the search moves on to an earlier '@'.
        // Example: "a\@b" gives null. "user@" also gives null, since an empty realm is not
        // returned.
        while (i > 0 && name.charAt(i - 1) == '\\')
            i = name.lastIndexOf('@', i - 2);
        return i >= 0 && i < name.length() - 1 ? name.substring(i + 1) : null;
    }

    /* The realms a cross-realm path from cRealm to sRealm passes, hierarchically, as the JDK works them out. */
    public static String[] getRealmsList(String cRealm, String sRealm)
    {
        return sun.security.krb5.Realm.getRealmsList(cRealm, sRealm);
    }

    public sun.security.krb5.Realm toJdk()
    {
        try {
            return new sun.security.krb5.Realm(realm);
        } catch (sun.security.krb5.RealmException e) {
            // The name was already checked as non-empty, so a JDK rejection becomes an unchecked
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Object clone()
    {
        return this;
    }

    @Override
    public boolean equals(Object obj)
    {
        return obj instanceof Realm && ((Realm)obj).realm.equals(realm);
    }

    @Override
    public int hashCode()
    {
        return realm.hashCode();
    }

    @Override
    public String toString()
    {
        return realm;
    }
}
