package com.ibm.security.auth;

import java.util.ResourceBundle;

/** 
 * This is the class representation for a NTSidDomainPrincipal. <br>
 * A NTSidDomainPrincipal represents the domain to which an NT user
 * belongs to.
 * From a subject's point of view, this information can be obtained
 * by checking whether the NTSidDomainPrincipal object is a member of 
 * the subject's Principal Set.  <br>
 * This class has the following public methods <ul>
 * <li> public NTSidDomainPrincipal(String sidString) 
 * <li> public String getName() 
 * <li> equals() 
 * <li> hashCode() 
 * <li> toString() 
 * </ul>
 *
 * @see NTDomainPrincipal
 */
public class NTSidDomainPrincipal extends NTSid {

    /** The ResourceBundle with all the NT support related messages. **/
    private static final ResourceBundle rb = ResourceBundle.getBundle("com.ibm.security.auth.Resources");

    /**
     * Creates a NTSidDomainPrincipal object with a specified String value.<br> 
     * Refer to the super class's constructor for details on the construction of a SID
     * @param sidString (String) the String form of the SID
     */
    public NTSidDomainPrincipal(String sidString) {
	// The superclass rejects a null sid and an empty one.
	super(sidString);
    }

    /** The equals method for the NTSidDomainPrincipal class. 
     */
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
      
        if (this == obj) 
	    return true;
          
        // Only a domain principal can match. A group or user principal with the same sid string is
        // not equal.
        if (obj instanceof NTSidDomainPrincipal == false)
            return false;

        // Once the type matches, equality rests on the sid string alone.
        return super.equals(obj);
    }

    /** Return a string representation of this NTSidDomainPrincipal. 
     * returns: "NTSidDomainPrincipal:\n\t" + NTSid + "\n"
     */
    public String toString() {
        // Nests the NTSid form between this class's header and the trailing bundle newline.
        return new String (rb.getString("NTSidDomainPrincipal:\n\t") +
			   super.toString() +
			   rb.getString("\n"));
    }

}
