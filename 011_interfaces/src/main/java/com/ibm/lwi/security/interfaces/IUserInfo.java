package com.ibm.lwi.security.interfaces;

import java.awt.Image;

/**
 * Defines methods used to retrieve security-relevant user information.
 * 
 * @ibm-api
 */
public interface IUserInfo {
    /**
     * Compile-time constant inlined into readers. The same name in the sibling interfaces makes an
     * unqualified _sccs_id ambiguous in a class implementing more than one of them.
     */
    public static final String _sccs_id = "@(#)00 1.6 src/lwi/security/com.ibm.lwi.security.common/src/com/ibm/lwi/security/interfaces/IUserInfo.java, lwi_security, 53lwi811, 1224A_53lwi811 5/24/12 06:11:30";
    
    /**
     * Returns the unique key under which information about the user object
     * is located.
     * 
     * @return a String containing the unique key
     */
    public String getUniqueIdentifier();
    
    /**
     * Returns the fully qualified user name (e.g., LDAP DN) of this user object
     * in the user registry.
     * 
     * @return a String containing the user's fully qualified registry name
     */
    public String getRegisteredName();
    
    /**
     * @ibm-api
     * Constants indicating the scope of access allowed to this user.
     */
    public enum Scope {
        /**
         * ordinal() follows this declaration order and does not match the parseInt codes.
         * USER_SCOPE_LOCAL has ordinal 0 but code 1.
         */
        USER_SCOPE_LOCAL,
        USER_SCOPE_DOMAIN,
        USER_SCOPE_TRUSTED_DOMAIN,
        USER_SCOPE_LDAP,
        USER_SCOPE_UNKNOWN;

        /**
         * Code-to-scope table using the same numbering as IGroupInfo.Scope, although the two enums
         * are distinct types. Slot 0 is USER_SCOPE_UNKNOWN.
         */
        private static final Scope[] arrScope = { USER_SCOPE_UNKNOWN,
              USER_SCOPE_LOCAL, USER_SCOPE_DOMAIN, USER_SCOPE_TRUSTED_DOMAIN,
              USER_SCOPE_LDAP };

        /**
         * Total mapping that never throws. Codes 1 to 4 select a scope, and everything else,
         * including 0, negatives and 5 or more, gives USER_SCOPE_UNKNOWN. For example, parseInt(4)
         * is USER_SCOPE_LDAP.
         */
        public static Scope parseInt(int toParse) {
            Scope res = USER_SCOPE_UNKNOWN;
            // The upper bound keeps the array index valid. Excluding 0 returns the same value as
            // slot 0 would.
            if ((toParse > 0) && (toParse < arrScope.length))
                res = arrScope[toParse];

            return res;
        }
    }

    /**
     * <p>Returns the scope of this user object.</p>
     * 
     * @return the scope of this user object
     */
    public Scope getScope();

    /**
     * <p>Returns the full name of the user.</p>
     * 
     * @return a String object containing the user's full name, or null if the
     * full name could not be returned
     */
    public String getFullName();
    
    /**
     * <p>Returns the email address of the user.</p>
     * 
     * @return a String object containing the user's email address, or null if the
     * email address could not be returned
     */
    public String getEmail();
    
    /**
     * <p>Returns a textual description of the user.</p>
     * 
     * @return a String object containing a description of the user, or null if
     * the description could not be accessed
     */
    public String getDescription();
    
    /**
     * <p>Returns an icon that represents, or is uniquely associated with, the
     * user.</p>
     * 
     * @return an Image object representing, or associated with, the user, or null
     * if the image could not be returned
     */
    public Image getIcon();
    
    /**
     * <p>Returns the phone number of the user.</p>
     * 
     * @return a String object containing the phone number, or null if the phone number
     * could not be returned
     */
    public String getPhoneNumber();
    
    /**
     * <p>Returns the mobile phone number of the user.</p>
     * 
     * @return a String object containing the mobile phone number, or null if the
     * mobile phone number could not be returned
     */
    public String getMobilePhoneNumber();
    
    /**
     * <p>Returns the pager number of the user.</p>
     * 
     * @return a String object containing the pager number, or null if the pager
     * number could not be returned
     */
    public String getPagerNumber();
}
