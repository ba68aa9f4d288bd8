package com.ibm.lwi.security.interfaces;

import com.ibm.lwi.security.exceptions.RoleMappingException;

/**
 * Provides access to the authorization service's functions.
 * @ibm-api
 */
public interface IAuthorizationService extends INotificationService
{
    /**
     * Fields in an interface are implicitly public, static and final, so the modifiers here change
     * nothing. The value is a compile-time constant. Any class that reads _sccs_id gets the string
     * copied into its own class file when it is compiled. Editing the string here therefore does
     * not change what already compiled readers see until they are rebuilt. IGroupInfo,
     * IRoleManager and IUserInfo each declare a field with this same name. A class that implements
     * this interface together with any of them inherits several _sccs_id fields. It must then
     * qualify the name, as in IAuthorizationService._sccs_id, or the compiler rejects the
     * reference as ambiguous. No method declared in this interface reads the field, and the field
     * has no bearing on authorization results.
     */
    public static final String _sccs_id = "@(#)37 1.3.1.9 src/lwi/security/com.ibm.lwi.security.common/src/com/ibm/lwi/security/interfaces/IAuthorizationService.java, lwi_security, 53lwi811, 1224A_53lwi811 5/24/12 06:11:25";
    
    /**
     * Returns an array of all user IDs registered with the authorization service.
     * 
     * @return an array of String objects containing absolute user IDs. May return
     * null if an error occurs.
     */
    public String[] getUsers();
    
    /**
     * Returns an array of all user IDs registered with the authorization
     * service whose registry name begins with the specified string.
     * If <code>queryString</code> is null, the method returns all users.
     * 
     * @param queryString a String object containing the registry name to match
     * @return an array containing the absolute IDs of users with matching
     * registry names
     */
    public String[] getUsers(String queryString);

    /**
     * Returns an array of group IDs of all groups currently registered
     * with the authorization service.
     * 
     * @return an array of String objects containing absolute group IDs. May
     *         return null if an error occurs.
     */
    public String[] getGroups();

    /**
     * Returns an array of group IDs of all groups currently registered
     * with the authorization service whose registered names begin with
     * the supplied string. If <code>queryString</code> is null, the function
     * returns all groups.
     * 
     * @param queryString a String object containing the registered name to match
     * @return an array of String objects containing absolute IDs of
     * groups with matching registry names
     */
    public String[] getGroups(String queryString);

    /**
     * Returns an array of String objects containing role names that are mapped to
     * any user registered in the registry. A valid role name is a String token that
     * conforms to the role mapping rules. If the role is not associated with any user,
     * an empty list will be returned.
     * 
     * @return an array of String objects containing names of roles mapped to
     * one or more users
     * @throws RoleMappingException Thrown if the role mapping service cannot process
     * the request
     */
    public String[] getRoles() throws RoleMappingException;
    
    /**
     * Returns an array of String objects containing names of roles mapped to
     * the specified user. The returned list contains valid role names, as defined
     * in the role mapping rules. If no roles are found, an empty list is returned.
     * 
     * @param userID a String object containing the user's full registry name or
     * user ID
     * @return an array of String objects containing role names mapped to the
     * specified user
     * @throws RoleMappingException Thrown if the role mapping service cannot
     * process the request
     */
    public String[] getRolesByUser(String userID) throws RoleMappingException;
    
    /**
     * Returns an array of String objects containing names of all users mapped
     * to the role specified by <code>rolename</code>.
     * 
     * @param rolename a String object containing the role name supplied in
     * role mapping configuration
     * @return an array of String objects containing names of users mapped to
     * the specified role
     * @throws RoleMappingException Thrown if the role mapping service cannot
     * process the request
     */
    public String[] getUsersByRole(String rolename) throws RoleMappingException;
    
    /**
     * Returns an array of String objects containing names of roles mapped to
     * groups matching the group name supplied in <code>groupName</code>. If no
     * such roles are found, the method returns an empty array.
     * 
     * @param groupName a String object containing the group's full registry name
     * or group ID
     * @return an array of String objects containing role names mapped to the group
     * @throws RoleMappingException Thrown if the role mapping service cannot
     * process the request
     */
    public String[] getRolesByGroup(String groupName) throws RoleMappingException;

    /**
     * Returns an array of String objects containing names of groups associated with
     * the rolename specified in <code>roleName</code>. If no such groups are found,
     * the return value is an empty array.
     * 
     * @param roleName a String object containing the role supplied in the role
     * mapping configuration
     * @return an array of String objects containing names of groups mapped to the
     * role.
     * @throws RoleMappingException Thrown if the role mapping service cannot process
     * the request
     */
    public String[] getGroupsByRole(String roleName) throws RoleMappingException;
    
    /**
     * Returns an array of String objects containing group IDs for each group to
     * which the security-relevant user specified by <code>userID</code> belongs.
     * 
     * @param userID a String object containing the user's full registry name or
     * user ID
     * @return an array of String objects containing group IDs for groups to which
     * the specified user belongs
     */
    public String[] getGroupsByUser(String userID);
  
    /**
     * Returns an array of String objects containing group IDs for each group to
     * which the security-relevant user specified by <code>userID</code> belongs.
     * 
     * @param userID a String object containing the user's full registry name or
     * user ID
     * @param recursive a boolean value indicating that group nesting will be
     * resolved
     * @return an array of String objects containing group IDs for groups to which
     * the specified user belongs
     */
    public String[] getGroupsByUser(String userID, boolean recursive);

    /**
     * Returns an array of String objects containing user IDs for every
     * security-relevant user that is a member of the group specified by
     * <code>groupID</code>. If no such users exist, an empty array is
     * returned.
     * 
     * @param groupID a String object containing the full registry name or
     * group ID
     * @return an array of String objects containing user IDs for every user
     * belonging to the specified group
     */
    public String[] getUsersByGroup(String groupID);

    /**
     * Returns an array of String objects containing user IDs for every
     * security-relevant user that is a member of the group specified by
     * <code>groupID</code>. If no such users exist, an empty array is
     * returned.
     * 
     * @param groupID a String object containing the full registry name or
     * group ID
     * @param recursive a boolean value indicating that group nesting will be
     * resolved
     * @return an array of String objects containing user IDs for every user
     * belonging to the specified group
     */
    public String[] getUsersByGroup(String groupID, boolean recursive);
    
    /**
     * Returns an array of String objects containing group IDs for each group to which
     * the security-relevant group specified by <code>groupID</code> is a member.
     *
     * @param groupID the group's full registry name or group ID
     * @return an array of String objects containing group IDs for groups to which
     * the specified group belongs
     */
    public String[] getGroupsByGroup(String groupID);
    
    /**
     * Tests whether the authenticated user represented by <code>userID</code>
     * is a member of the role represented by <code>roleName</code>.
     * 
     * @param userID a String object containing the full registry name or user ID
     * @param roleName a String object containing the role supplied in the role
     * mapping configuration for this application.
     * @return true if the user is in the role, else false
     */
    public boolean isUserInRole(String userID, String roleName);
    
    /**
     * Returns the value of the authorization step.
     * 
     * @param webAppConfiguration an IWebAppConfiguration object containing
     * configuration of the web application resolved by the web server
     * @param authorizedResources the access parameter for the current request
     * @return true if the access is authorized, else false
     */
    public boolean authorize(IWebAppConfiguration webAppConfiguration, String authorizedResources);
    
    /**
     * Maps specified users to a role.
     * 
     * @param userIDs a String[] object containing user IDs or full registry
     * names of the users being mapped
     * @param rolename a String object containing the role name supplied in role
     * mapping configuration
     * @return true if mapped successfully
     * @throws RoleMappingException Thrown if the role mapping service cannot process
     * the request
     */
    public boolean mapUsersToRole(String[] userIDs, String rolename) throws RoleMappingException;

    /**
     * Maps specified groups to a role
     * 
     * @param groupIDs a String[] object containing group IDs or full registry names
     * of the groups being mapped
     * @param roleName a String object containing the role name supplied in the role
     * mapping configuration
     * @return true if mapped successfully.
     * @throws RoleMappingException Thrown if the role mapping service cannot
     * process the request
     */
    public boolean mapGroupsToRole(String[] groupIDs, String roleName) throws RoleMappingException;
    
    /**
     * Removes specified users from a role.
     * 
     * @param userIDs a String[] object containing user IDs or full registry names
     * of the users being removed
     * @param roleName a String object containing the role name supplied in the role
     * mapping configuration
     * @return true if removed successfully, otherwise false
     * @throws RoleMappingException Thrown if the role mapping service cannot
     * process the request
     */
    public boolean removeUsersFromRole(String[] userIDs, String roleName) throws RoleMappingException;

    /**
     * Removes specified groups from a role.
     * 
     * @param groupIDs a String[] object containing group IDs or full registry names
     * of the groups being removed
     * @param roleName a String object containing the role name supplied in the role
     * mapping configuration
     * @return true if removed successfully
     * @throws RoleMappingException Thrown if the role mapping service cannot process
     * the request
     */
    public boolean removeGroupsFromRole(String[] groupIDs, String roleName) throws RoleMappingException;
    
    /**
     * Removes all users and groups from a specified role, and removes the key 
     * (the role's name) from the role mapping.
     * 
     * @param roleName a String object containing the role name supplied in
     * role mapping configuration
     * @return true if removed successfully
     * @throws RoleMappingException Thrown if the role mapping service cannot
     * process the request
     */
    public boolean removeRoleMap(String roleName) throws RoleMappingException;

    /**
     * Associates specified roles with a specified application.
     * 
     * @param rolesNames a String[] object containing role names supplied in role
     * mapping configuration
     * @param applicationName a String object containing application name
     * @return true if associated successfully, otherwise false.
     * @throws RoleMappingException Thrown if the role mapping service cannot
     * process the request
     */
    public boolean associateRolesToApplication(String[] rolesNames, String applicationName) throws RoleMappingException;

    /**
     * Removes specified roles from a specified application.
     * 
     * @param rolesNames a String[] object containing role names supplied in role
     * mapping configuration
     * @param applicationName a String object containing the application name
     * @return true if disassociated successfully, otherwise false
     * @throws RoleMappingException Thrown if the role mapping service cannot
     * process the request
     */
    public boolean removeRolesFromApplication(String[] rolesNames, String applicationName) throws RoleMappingException;

    /**
     * Returns an array of String objects containing names of roles associated
     * with the specified application name in the role mapping.
     * 
     * @param applicationName a String object containing the application name
     * @return an array of String objects containing the role names associated
     * with the application
     * @throws RoleMappingException Thrown if the role mapping service cannot
     * process the request
     */
    public String[] getRolesByApplication(String applicationName) throws RoleMappingException;
    
    /**
     * Returns an instance of a class that implements an IUserInfo interface,
     * encapsulating information of a user as it is available in a user registry.
     * The user is specified by <code>userId</code> which must be
     * either a full registry name (e.g., LDAP DN) or a user ID.
     * 
     * @param userId a String object containing a full user registry name (e.g.,
     * LDAP DN) or user ID
     * @return an IUserInfo object containing security-relevant information about
     * a user. If the specified user could not be found or the requested information
     * could not be retrieved, the method returns null.
     */
    public IUserInfo getUserInfo(String userId);
    
    /**
     * Returns an instance of a class that implements the IGroupInfo interface,
     * encapsulating information about a group.
     * 
     * @param groupId a String object containing the group name
     * @return an IGroupInfo object containing security-relevant information about
     * a group
     */
    public IGroupInfo getGroupInfo(String groupId);
    
    /**
     * Determines whether the user specified in <code>userId</code> belongs to a
     * group of users with super-user (administrative) privileges.
     * 
     * @param userId a String object containing the fully qualified user
     * registry name (e.g., an LDAP DN) or the user ID
     * @return true if the specified user is a system administrator account
     */
    public boolean isUserAdministrator(String userId);
    
    /**
     * Returns the fully qualified user registry name of a user specified in
     * <code>userId</code> (e.g., an LDAP Distinguished Name).
     * 
     * @param userId a String object containing the fully qualified user
     * registry name (e.g., an LDAP DN) or the user ID
     * @return a String object containing the user's registered name
     */
    public String getUserRegisteredName(String userId);

    /**
     * Returns the qualified group name in <code>groupId</code>.
     * 
     * @param groupId a String object containing the qualified group name
     * @return a String object containing the group's registered name
     */
    public String getGroupRegisteredName(String groupId);
}
