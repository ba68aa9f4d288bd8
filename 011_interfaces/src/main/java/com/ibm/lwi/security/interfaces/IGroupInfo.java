package com.ibm.lwi.security.interfaces;

/**
 * Defines methods used to retrieve security-relevant group information.
 * @ibm-api
 */
public interface IGroupInfo {
    /**
     * An implicitly static compile-time constant, inlined into any class that reads it. A class
     * implementing this together with another interface declaring _sccs_id must qualify the name.
     */
    public static final String _sccs_id = "@(#)97 1.5 src/lwi/security/com.ibm.lwi.security.common/src/com/ibm/lwi/security/interfaces/IGroupInfo.java, lwi_security, 53lwi811, 1224A_53lwi811 5/24/12 06:11:27";
    
    /**
     * Returns the group ID used to locate information about the group in the
     * group registry.
     * 
     * @return a String containing the group ID (unique key)
     */
    public String getUniqueIdentifier();
    
    /**
     * Returns a textual description of the group, or null if the description
     * cannot be returned.
     * 
     * @return a String containing a description of the group, otherwise, null is
     * returned if the description cannot be accessed.
     */
    public String getDescription();
    
    /**
     * Returns the fully qualified group name (e.g., LDAP DN) of this group
     * object in the user registry.
     * 
     * @return a String containing the group's fully qualified registry name
     */
    public String getRegisteredName();
    
    /**
     * @ibm-api
     * Constants indicating the scope of group access.
     */
    public enum Scope {
        
        /**
         * Declaration order fixes ordinal() and values(), which differ from the parseInt codes:
         * GROUP_SCOPE_LOCAL has ordinal 0 but is parsed from 1.
         */
        GROUP_SCOPE_LOCAL,
        GROUP_SCOPE_DOMAIN,
        GROUP_SCOPE_TRUSTED_DOMAIN,
        GROUP_SCOPE_LDAP,
        GROUP_SCOPE_UNKNOWN;

        /**
         * Indexed by the integer code, from 0 to 4 as UNKNOWN, LOCAL, DOMAIN, TRUSTED_DOMAIN,
         * LDAP. A new constant must be added here as well, or parseInt can never return it.
         */
        private static final Scope[] arrScope = { GROUP_SCOPE_UNKNOWN,
              GROUP_SCOPE_LOCAL, GROUP_SCOPE_DOMAIN,
              GROUP_SCOPE_TRUSTED_DOMAIN, GROUP_SCOPE_LDAP };

        /**
         * Never throws. Any code outside 1 to 4 yields GROUP_SCOPE_UNKNOWN, so parseInt(2) is
         * GROUP_SCOPE_DOMAIN and parseInt(5) or parseInt(-1) is GROUP_SCOPE_UNKNOWN.
         */
        public static Scope parseInt(int toParse) {
            Scope res = GROUP_SCOPE_UNKNOWN;
            if ((toParse > 0) && (toParse < arrScope.length))
                res = arrScope[toParse];

            return res;
        }
    }

    /**
     * Returns the scope of this group object.
     * 
     * @return an enum value of type <code>Scope</code>
     */
    public Scope getScope();
}
