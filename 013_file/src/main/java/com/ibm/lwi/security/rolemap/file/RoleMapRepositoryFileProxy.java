/*
 * Routes every IRoleMapRepository call to one RoleMapRepositoryFileImpl held in a static field, so
 * all proxy instances share the same role tables, lock and files. The first successful
 * construction builds that instance from the default repository directory, and later constructions
 * reuse it. Each method passes its arguments through and returns the implementation's result
 * unchanged.
 */
package com.ibm.lwi.security.rolemap.file;

import com.ibm.lwi.security.exceptions.RoleMappingException;
import com.ibm.lwi.security.interfaces.IRoleMapRepository;

public class RoleMapRepositoryFileProxy implements IRoleMapRepository {

    public static final String _sccs_id = "@(#)21        1.2  src/lwi/security/com.ibm.lwi.security.rolemap/src/com/ibm/lwi/security/rolemap/file/RoleMapRepositoryFileProxy.java, lwi_security, 53lwi811, 1123A_53lwi811 6/3/11 08:09:02";

    /**
     * Stays null until an implementation is built without error, so if the implementation
     * constructor throws (for example, because the directory does not exist), the next proxy
     * construction tries again.
     */
    static RoleMapRepositoryFileImpl _singletonImpl = null;

    public RoleMapRepositoryFileProxy()
                    throws RoleMappingException
    {
        // The helper is static synchronized, which makes its null check and assignment one step
        // across threads, so concurrent first constructions build only one implementation.
        createSingletonImpl();
    }

    /**
     * Initialize the singleton object. Nothing should be done if the static instance already exists
     * 
     * @throws RoleMappingException
     */
    private static synchronized void createSingletonImpl() throws RoleMappingException
    {
        // First check to validate that the singleton instance is still null
        if (_singletonImpl != null) { return; }

        // The singleton instance does not exist - go and obtain the file implementation
        _singletonImpl = new RoleMapRepositoryFileImpl();
    }

    /**
     * Mutating calls such as this one reload the tables at once if any file changed, then rewrite
     * the affected file while holding the implementation's lock.
     */
    @Override
    public boolean mapUsersToRole(String[] userNames, String roleName)
                    throws RoleMappingException
    {
        return _singletonImpl.mapUsersToRole(userNames, roleName);
    }

    @Override
    public boolean mapGroupsToRole(String[] groupNames, String roleName)
                    throws RoleMappingException
    {
        return _singletonImpl.mapGroupsToRole(groupNames, roleName);
    }

    @Override
    public boolean removeUsersFromRole(String[] userNames, String roleName)
                    throws RoleMappingException
    {
        return _singletonImpl.removeUsersFromRole(userNames, roleName);
    }

    @Override
    public boolean removeGroupsFromRole(String[] groups, String roleName)
                    throws RoleMappingException
    {
        return _singletonImpl.removeGroupsFromRole(groups, roleName);
    }

    /**
     * A null role returns true without touching any table; otherwise the role is stripped from the
     * user, group and application tables.
     */
    @Override
    public boolean removeRoleMap(String roleName)
                    throws RoleMappingException
    {
        return _singletonImpl.removeRoleMap(roleName);
    }

    /**
     * Read calls such as this recheck file timestamps only after TIMESTAMP_DELTA milliseconds
     * (5000 by default), so they may return data that old.
     */
    @Override
    public String[] getRoles()
                    throws RoleMappingException
    {
        return _singletonImpl.getRoles();
    }

    @Override
    public String[] getRolesByUser(String userName)
                    throws RoleMappingException
    {
        return _singletonImpl.getRolesByUser(userName);
    }

    @Override
    public String[] getRolesByGroup(String groupName)
                    throws RoleMappingException
    {
        return _singletonImpl.getRolesByGroup(groupName);
    }

    @Override
    public String[] getUsersByRole(String roleName)
                    throws RoleMappingException
    {
        return _singletonImpl.getUsersByRole(roleName);
    }

    @Override
    public String[] getGroupsByRole(String roleName)
                    throws RoleMappingException
    {
        return _singletonImpl.getGroupsByRole(roleName);
    }

    @Override
    public boolean associateRolesToApplication(String[] roles, String applicationName)
                    throws RoleMappingException
    {
        return _singletonImpl.associateRolesToApplication(roles,applicationName);
    }

    @Override
    public boolean removeRolesFromApplication(String[] roles, String applicationName)
                    throws RoleMappingException
    {
        return _singletonImpl.removeRolesFromApplication(roles,applicationName);
    }

    @Override
    public String[] getRolesByApplication(String applicationName)
                    throws RoleMappingException
    {
        return _singletonImpl.getRolesByApplication(applicationName);
    }

    @Override
    public String toString()
    {
        // Prints each of the three tables, one key=role,role line per key.
        return _singletonImpl.toString();
    }

}
