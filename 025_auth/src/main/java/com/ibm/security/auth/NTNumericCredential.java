package com.ibm.security.auth;

import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.ResourceBundle;

/**
 * Wraps an int impersonation token. Unlike the principals in this package, it is not Serializable.
 */
public class NTNumericCredential {

    /** The ResourceBundle with all the NT support related messages. **/
    private static final ResourceBundle rb = ResourceBundle.getBundle("com.ibm.security.auth.Resources");


    private int impersonationToken;


    /**
       Create an NTNumericCredential based on the impersonation
       token for the Windows/NT user.  

       @param impersonationToken integer impersonation token for the user.
    */

    public NTNumericCredential(int impersonationToken) {
        // Any int is accepted, including zero and negative values, with no check.
        this.impersonationToken = impersonationToken;

    }
    
    /** The equals method for NTNumericCredential class. 
     *  Returns true if the passed in object is refering to the impersonation
     *  token of this object, otherwise false. 
     */

    public boolean equals(Object o) {
        if (o == null)
            return false;
      
        if (this == o) 
	    return true;
          
        if (o instanceof NTNumericCredential == false)
            return false;

        NTNumericCredential cred = (NTNumericCredential)o;
        // Two credentials are equal exactly when their tokens are equal.
        if(this.impersonationToken == cred.getToken())
            return true;
                
        return false;
    }

    /** Return a impersonation token for this NTNumericCredential object. 
     */

    public int getToken() {
        return impersonationToken;
    } 

    /** Return a hash code for this NTNumericCredential. */
    
    public int hashCode() {
        // The token itself is the hash, which agrees with equals.
        return impersonationToken;
    } 

    /** Return a string representation of this NTNumericCredential. */
    
    public  String toString() {
	// Labels come from the resource bundle, so a missing key throws MissingResourceException
	// rather than returning text.
	return (new String (rb.getString("NTNumericCredential:\n")) +
	                   (String)AccessController.doPrivileged(new PrivilegedAction(){
        
                            public Object run() {
                                return (new String(rb.getString("\tvalue: ") +
                                            Integer.toString(impersonationToken) +
                                            rb.getString("\n")));
                            }
                        }));
    }

}
