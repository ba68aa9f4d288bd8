/*
 * Declares storage for role mappings. Users and groups are added to or removed from a named role,
 * and roles are tied to or removed from applications. Lookups run both ways, from a member to its
 * roles and from a role to its members. Every method may throw RoleMappingException when a mapping
 * cannot be read or stored.
 */
package com.ibm.lwi.security.interfaces;

import com.ibm.lwi.security.exceptions.RoleMappingException;

/**
 * Keeps the mappings of users, groups and applications to roles.
 */
public interface IRoleMapRepository {

    public boolean mapUsersToRole(String[] userNames, String roleName) throws RoleMappingException;

    public boolean mapGroupsToRole(String[] groupNames, String roleName) throws RoleMappingException;

    public boolean removeUsersFromRole(String[] userNames, String roleName) throws RoleMappingException;

    public boolean removeGroupsFromRole(String[] groups, String roleName) throws RoleMappingException;

    public boolean removeRoleMap(String roleName) throws RoleMappingException;

    public String[] getRoles() throws RoleMappingException;

    public String[] getRolesByUser(String userName) throws RoleMappingException;

    public String[] getRolesByGroup(String groupName) throws RoleMappingException;

    public String[] getUsersByRole(String roleName) throws RoleMappingException;

    public String[] getGroupsByRole(String roleName) throws RoleMappingException;

    public boolean associateRolesToApplication(String[] roles, String applicationName) throws RoleMappingException;

    public boolean removeRolesFromApplication(String[] roles, String applicationName) throws RoleMappingException;

    public String[] getRolesByApplication(String applicationName) throws RoleMappingException;
}
