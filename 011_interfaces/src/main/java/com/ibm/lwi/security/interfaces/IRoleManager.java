package com.ibm.lwi.security.interfaces;

/**
 * Defines methods used to query the user registry. 
 * @ibm-private
 */
public interface IRoleManager {
    /**
     * This interface extends nothing, so this field is separate from the identically named fields
     * in IAuthorizationService, IGroupInfo and IUserInfo. Being an implicitly public static final
     * compile-time constant, its value is copied into every class that reads it at compile time. A
     * changed string is therefore only seen by readers after they are recompiled. A class
     * implementing this interface alongside any of the others inherits more than one _sccs_id. It
     * must write the interface name before the field, for example IRoleManager._sccs_id, because
     * an unqualified use is a compile error. None of the methods declared here depend on the
     * field.
     */
    public static final String _sccs_id = "@(#)05 1.5.1.7 src/lwi/security/com.ibm.lwi.security.common/src/com/ibm/lwi/security/interfaces/IRoleManager.java, lwi_security, 53lwi811, 1224A_53lwi811 5/24/12 06:11:28";

    /**
     * Returns an array of user IDs for every method-relevant user that is mapped
     * to at least one role when the method is called.
     * 
     * @return an array of String objects containing a list of all registered user
     * IDs. Returns null if something goes wrong.
     */
    public String[] getUsers();

    /**
     * Returns an array of user IDs for every method-relevant user that is mapped
     * to at least one role and whose user IDs or fully qualified registry names
     * begin with the string specified in <code>userIdStartWith</code>.
     * 
     * @param userIdStartWith a String object containing a search string with which
     * to retrieve a list of users whose IDs or fully qualified registry names
     * begin with the specified value
     * @return an array of user IDs
     */
    public String[] getUsers(String userIdStartWith);

    /**
     * Returns an array of group IDs for all of the method-relevant groups that are
     * mapped to a role in the security application model.
     * 
     * @return an array of group IDs. Returns null if an error occurs.
     */
    public String[] getGroups();

    /**
     * Returns an array of qualified group names for all of the method-relevant
     * groups that are mapped to a role in the security application model. The
     * names must start with the same character sequence indicated in the
     * <code>groupEntryStartsWith</code> parameter (search key).
     * 
     * @param groupEntryStartsWith a String that acts as a search key when retrieving
     * a list of group IDs. A list will be returned of group IDs that start with the
     * character sequence defined in <code>groupEntryStartsWith</code>.
     * You can specify an asterisk (*) or a valid LDAP query filter that starts with
     * the asterisk. If the value is null, returns the group IDs of all of the
     * method-relevant groups.
     * @return an array of String objects containing group names, or null
     * in case of error
     */
    public String[] getGroups(String groupEntryStartsWith);

    /**
     * Returns an array of user IDs for every method-relevant user that is a member
     * of the group specified in <code>groupId</code>.
     * 
     * @param groupId a String object containing the group registry name or group id
     * @param nested <code>true</code> to resolve nested groups, otherwise
     * <code>false</code>
     * @return an array of String objects containing user IDs of users that are
     *         members of the specified group
     */
    public String[] getUsersByGroup(String groupId, boolean nested);

    /**
     * Returns an array of group IDs for every method-relevant group that is a member
     * of the group specified in <code>groupId</code>, or an empty array if the group
     * is not part of any method-relevant group.
     * 
     * @param groupId a String object containing the group registry name or group id
     * @return an array of String objects containing group IDs of groups that are
     *         members of the specified group.
     */
    public String[] getGroupsByGroup(String groupId);

    /**
     * Returns an array of group IDs for every method-relevant group that a specific
     * user is a member of.
     * 
     * @param userId a String object containing the user's registry name or user id
     * @return an array of String objects containing group IDs of groups that the
     * user is a member of
     */
    public String[] getGroupsByUser(String userId);

    /**
     * <p>Returns an array of group IDs for every method-relevant group that a
     * specific user is a directly or indirectly a member of.</p>
     * 
     * @param userId a String object containing the user's registry name or user id
     * @param nested <code>true</code> to retrieve all nested groups, otherwise
     * <code>false</code>
     * @return an array of String objects containing group IDs of groups that the
     * user is a member of
     */
    public String[] getGroupsByUser(String userId, boolean nested);

    /**
     * Returns an instance of a class that implements the IUserInfo interface that
     * encapsulates information of a user as it is available in a user registry.
     * The user is specified by <code>userId</code> which must be either a fully
     * qualified registry name (e.g., an LDAP DN) or a user ID.
     * 
     * @param userId a String object containing a fully qualified user registry name
     * (e.g., an LDAP DN) or user ID
     * @return an IUserInfo object containing information about the specified user,
     *         or null if there is no valid userid or user name defined for the
     *         current user.
     */
    public IUserInfo getUserInfo(String userId);

    /**
     * Returns an instance of a class that implements the IGroupInfo interface that
     * encapsulates information about a group.
     * 
     * @param groupId a String object containing the name of a group
     * @return an IGroupInfo object containing information about the requested
     * group, or null if the group could not be accessed
     */
    public IGroupInfo getGroupInfo(String groupId);

    /**
     * Determines whether the user specified in <code>userId</code> belongs to a
     * group of users with super-user (administrative) privileges.
     * 
     * @param userId a String object containing a fully qualified user registry
     * name (e.g., LDAP DN) or user ID
     * @return true if the specified user has administrative privileges
     */
    public boolean isUserAdministrator(String userId);

    /**
     * Returns the fully qualified user registry name of a user specified in
     * <code>userId</code> (e.g., LDAP DN).
     * 
     * @param userId a String object containing the user's fully qualified user
     * registry name, or user ID
     * @return a String object containing the user's fully qualified registry name
     */
    public String getUserRegisteredName(String userId);

    /**
     * Returns the fully qualified registry name of the group specified in
     * <code>groupId</code>.
     * 
     * @param groupId a String object containing a full registry group name (i.e.,
     * LDAP DN) or group ID
     * @return a String object containing the group's registered name
     */
    public String getGroupRegisteredName(String groupId);
}
