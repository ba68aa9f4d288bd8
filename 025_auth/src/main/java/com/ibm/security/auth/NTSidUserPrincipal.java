package com.ibm.security.auth;

import java.util.ResourceBundle;

/** 
 * This is the class representation for a NTSidUserPrincipal. <br>
 * A NTSidUserPrincipal represents the NT user.
 * From a subject's point of view, this information can be obtained
 * by checking whether the NTSidUserPrincipal object is a member of 
 * the subject's Principal Set.  <br>
 * This class has the following public methods <ul>
 * <li> public NTSidUserPrincipal(String sidString) 
 * <li> public String getName() 
 * <li> equals() 
 * <li> hashCode() 
 * <li> toString() 
 * </ul>
 *
 * @see NTDomainPrincipal
 */
public class NTSidUserPrincipal extends NTSid {

    /** The ResourceBundle with all the NT support related messages. **/
    private static final ResourceBundle rb = ResourceBundle.getBundle("com.ibm.security.auth.Resources");

    /**
     * Creates a NTSidUserPrincipal object with a specified String value.<br>
     * Refer to the super class's constructor for details on the construction of a SID
     * @param sidString (String) the String form of the SID
     */
    public NTSidUserPrincipal(String sidString) {
	// The superclass throws for a null sid or an empty one.
	super(sidString);
    }

    /** The equals method for the NTSidUserPrincipal class.
     */
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
      
        if (this == obj) 
	    return true;
          
        // Principals of the other NTSid subtypes with the same sid string do not compare equal.
        if (obj instanceof NTSidUserPrincipal == false)
            return false;

        // After the type check, equality is the sid string comparison.
        return super.equals(obj);
    }

    /** Return a string representation of this NTSidUserPrincipal. 
     * returns: "NTSidUserPrincipal:\n\t" + NTSid + "\n"
     */
    public String toString() {
        // Puts the NTSid text between this class's header and the bundle newline.
        return new String (rb.getString("NTSidUserPrincipal:\n\t") +
			   super.toString() +
			   rb.getString("\n"));
    }

}
