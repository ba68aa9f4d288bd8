package com.ibm.security.auth;

import java.util.ResourceBundle;

/** 
 * This is the class representation for a NTSidPrimaryGroupPrincipal. <br>
 * A NTSidPrimaryGroupPrincipal represents the primary group to which an NT user
 * belongs to.
 * From a subject's point of view, this information can be obtained
 * by checking whether the NTSidPrimaryGroupPrincipal object is a member of 
 * the subject's Principal Set.  <br>
 * This class has the following public methods <ul>
 * <li> public NTSidPrimaryGroupPrincipal(String sidString) 
 * <li> public String getName() 
 * <li> equals() 
 * <li> hashCode() 
 * <li> toString() 
 * </ul>
 *
 * @see NTDomainPrincipal
 */
public class NTSidPrimaryGroupPrincipal extends NTSid {

    /** The ResourceBundle with all the NT support related messages. **/
    private static final ResourceBundle rb = ResourceBundle.getBundle("com.ibm.security.auth.Resources");

    /**
     * Creates a NTSidPrimaryGroupPrincipal object with a specified String value.<br>
     * Refer to the super class's constructor for details on the construction of a SID
     * @param sidString (String) the String form of the SID
     */
    public NTSidPrimaryGroupPrincipal(String sidString) {
	// The superclass throws for a null sid or an empty one.
	super(sidString);
    }

    /** The equals method for the NTSidPrimaryGroupPrincipal class. 
     */
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
      
        if (this == obj) 
	    return true;
          
        // Only primary group principals can match, so a plain group principal with the same sid
        // string stays unequal.
        if (obj instanceof NTSidPrimaryGroupPrincipal == false)
            return false;

        // Equality then depends only on the stored sid string.
        return super.equals(obj);
    }

    /** Return a string representation of this NTSidPrimaryGroupPrincipal. 
     * returns: "NTSidPrimaryGroupPrincipal:\n\t" + NTSid + "\n"
     */
    public String toString() {
        // Wraps the NTSid form between this header and a trailing newline, both from the bundle.
        return new String (rb.getString("NTSidPrimaryGroupPrincipal:\n\t") +
			   super.toString() +
			   rb.getString("\n"));
    }

}
