package com.ibm.security.auth;

import java.io.Serializable;
import java.security.AccessController;
import java.security.Principal;
import java.security.PrivilegedAction;
import java.util.ResourceBundle;

/**
 * A Principal for a Windows user name. The name is never null after construction, so equals and
 * hashCode cannot fail on it.
 */
public class NTUserPrincipal implements Principal, Serializable {

    /** The ResourceBundle with all the NT support related messages. **/
    private static final ResourceBundle rb = ResourceBundle.getBundle("com.ibm.security.auth.Resources");

    /**
     * @serial
     */
    private String name;

    /**
    Create an NTUserPrincipal with an NT user name.
    The user name taken as input is used to create the NTUserPrincipal.

    @param name Name of the user.
    */

    public NTUserPrincipal(String name) {
        // Rejects null up front, because equals and hashCode call methods on the name.
        if (name == null)
            throw new NullPointerException(rb.getString("provided null name"));
        
        this.name = name;
    }

    /**The equals method for the NTUserPrincipal class.*/

    public boolean equals(Object o) {
        if (o == null)
            return false;
      
        if (this == o) 
	    return true;
          
        if (o instanceof NTUserPrincipal == false)
            return false;

        NTUserPrincipal that = (NTUserPrincipal)o;
        // Exact, case-sensitive comparison of the user name.
        if (this.name.equals(that.getName()))
            return true;
       return false;
    }

    /**
    Return the name of this NTUserPrincipal object.

    @return The name is the user name.
    */

    public String getName() {
        return name;
    }

    /** Return a hash code for this NTUserPrincipal. */

    public int hashCode() {
        // Hashes the same name that equals compares, keeping the two consistent.
        return getName().hashCode();
    }

    /** Return a string representation of this NTUserPrincipal. */

    public String toString() {
        // Labels are looked up from the resource bundle. A missing key throws
        // MissingResourceException.
        return (new String (rb.getString("NTUserPrincipal:\n")) +
            (String)AccessController.doPrivileged(new PrivilegedAction(){
        
                public Object run() {
                    return (new String() + rb.getString("\tuserName: ") + name +
                       rb.getString("\n"));
                }
            }));
    }
}
