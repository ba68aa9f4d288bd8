package com.ibm.security.auth;

import java.io.Serializable;
import java.security.Principal;
import java.util.ResourceBundle;

/** 
 * This is the class representation for a NTSid. <br>
 * This class has the following public methods <ul>
 * <li> public NTSid(String sidString) 
 * <li> public String getName() 
 * <li> equals() 
 * <li> hashCode() 
 * <li> toString() 
 * </ul>
 *
 * @see NTDomainPrincipal
 */
public class NTSid implements Principal, Serializable {

    /**
     * Stores the string representation of SID
     *
     * @serial
     */
    private String sid;

    /** The ResourceBundle with all the NT support related messages. **/
    private static final ResourceBundle rb = ResourceBundle.getBundle("com.ibm.security.auth.Resources");
    
    /**
     * Creates a NTSid object with a specified String value.
     * @param sidString (String) the String form of the SID
     */
    public NTSid(String sidString) {
	// Null gives NullPointerException and empty gives RuntimeException. Every subclass constructor
	// passes through here, so no instance ever holds an empty sid.
	if (sidString == null) {
	    throw new NullPointerException(rb.getString("Invalid NTSid"));
	}
	if (sidString.length() == 0) {
	    throw new RuntimeException(rb.getString("Invalid NTSid value"));
	}
	sid = new String(sidString);
    }    

    /** The equals method for the NTSid class. 
     * overwrites super class method (True if both NTSid values are the same.)
     */
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
      
        if (this == obj) 
	    return true;
          
        if (obj instanceof NTSid == false)
            return false;

        NTSid p = (NTSid)obj;
	// Compares the raw SID strings exactly, case-sensitively, with no normalization of format.
	if (this.sid.equals(p.sid))
	    return true;
        
        return false;
    }

    /**
    Return the String reperesentation of the SID that is prefered to use for this 
    NTSid object. 
    @return (String) the <code>sid</code>'s value
    */
    public  String getName() {
	return sid;
    }

    /** Return a hash code for this NTSid.
     * overwrites super class method (returns the hashcode(String) of the
     * stored SID string)
     */
    public int hashCode() {
        // Subclasses inherit this. Different subclasses with the same sid share a hash but never
        // compare equal to each other.
        return sid.hashCode();
    }
  
    /** Return a string representation of this NTSid.
     * returns: "NTSid:\t"+sid
     */  
    public String toString() {
        // The label is looked up by its literal text. A missing bundle key throws
        // MissingResourceException.
        return new String (rb.getString("NTSid:\t") + sid);
    }


}
