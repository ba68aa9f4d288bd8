package com.ibm.security.auth;

import java.io.Serializable;
import java.security.AccessController;
import java.security.Principal;
import java.security.PrivilegedAction;
import java.util.ResourceBundle;

/**
 * A Principal holding a Windows domain name. The name is never null, so equals and hashCode need
 * no null guard.
 */
public class NTDomainPrincipal implements Principal, Serializable {

    /** The ResourceBundle with all the NT support related messages. **/
    private static final ResourceBundle rb = ResourceBundle.getBundle("com.ibm.security.auth.Resources");

    /**
     * @serial
     */
    private String name;

    /**
    Create an NTDomainPrincipal with an NT domain name.
    The domain name taken as input is used to create the NTDomainPrincipal.

    @param name Windows/NT Domain name for the user.
    */

    public NTDomainPrincipal(String name) {
        if (name == null)
            throw new NullPointerException(rb.getString("provided null name"));

        this.name = name;
    }

    /** The equals method for the NTDomainPrincipal class. */

    public boolean equals(Object o) {
        if (o == null)
            return false;

        if (this == o)
            return true;

        if (!(o instanceof NTDomainPrincipal))
            return false;

        NTDomainPrincipal that = (NTDomainPrincipal) o;
        // Equality is an exact, case-sensitive match on the name. Subclasses pass the instanceof
        // check too.
        if (this.name.equals(that.getName()))
            return true;

        return false;
    }

    /**
    Return the name of this NTDomainPrincipal object.

    @return The name is the domain name for the user.
    */

    public String getName() {
        return name;
    }

    /** Return a hash code for this NTDomainPrincipal. */

    public int hashCode() {
        // Uses the same name as equals, so equal principals always hash alike.
        return getName().hashCode();
    }

    /** Return a string representation of this NTDomainPrincipal. */

    public String toString() {
        // Every part comes from the resource bundle. A missing key throws
        // MissingResourceException.
        return (new String(rb.getString("NTDomainPrincipal:\n")) + (String) AccessController.doPrivileged(new PrivilegedAction() {
            public Object run() {
                return (new String() + rb.getString("\tdomainName: ") + name + rb.getString("\n"));
            }
        }));
    }
}
