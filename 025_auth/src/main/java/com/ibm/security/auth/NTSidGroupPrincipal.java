package com.ibm.security.auth;

import java.util.ResourceBundle;

/** 
 * This is the class representation for a NTSidGroupPrincipal. <br>
 * A NTSidGroupPrincipal represents the group to which an NT user
 * belongs to.
 * From a subject's point of view, this information can be obtained
 * by checking whether the NTSidGroupPrincipal object is a member of 
 * the subject's Principal Set.  <br>
 * This class has the following public methods <ul>
 * <li> public NTSidGroupPrincipal(String sidString) 
 * <li> public String getName() 
 * <li> equals() 
 * <li> hashCode() 
 * <li> toString() 
 * </ul>
 *
 * @see NTDomainPrincipal
 */
public class NTSidGroupPrincipal extends NTSid {

    /** The ResourceBundle with all the NT support related messages. **/
    private static final ResourceBundle rb = ResourceBundle.getBundle("com.ibm.security.auth.Resources");

    /**
     * Creates a NTSidGroupPrincipal object with a specified String value.<br>
     * Refer to the super class's constructor for details on the construction of a SID
     * @param sidString (String) the String form of the SID
     */
    public NTSidGroupPrincipal(String sidString) {
	// The superclass rejects a null sid and an empty one.
	super(sidString);
    }

    /** The equals method for the NTSidGroupPrincipal class.
     */
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
      
        if (this == obj) 
	    return true;
          
        // A domain or user principal holding the same sid string is never equal to a group
        // principal.
        if (obj instanceof NTSidGroupPrincipal == false)
            return false;
       
        // With the type matched, only the sid strings are compared. hashCode is inherited and
        // agrees.
        return super.equals(obj);
    }

    /** Return a string representation of this NTSidGroupPrincipal. 
     * returns: "NTSidGroupPrincipal:\n\t" + NTSid + "\n"
     */
    public String toString() {
        // Wraps the NTSid text between this class's header and the bundle's trailing newline.
        return new String (rb.getString("NTSidGroupPrincipal:\n\t") +
			   super.toString() +
			   rb.getString("\n"));
    }

}
