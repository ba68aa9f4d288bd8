package com.ibm.lwi.security.rolemap.file;

import com.ibm.lwi.security.exceptions.RoleMappingException;
import com.ibm.lwi.security.interfaces.IRoleMapRepository;

import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Holds the user, group and application role tables and the directory they come from. Each write
 * reloads the files if any changed and then stores the table it touched.
 */
public class RoleMapRepositoryFileImpl implements IRoleMapRepository {

    public static final String _sccs_id = "@(#)12        1.7  src/lwi/security/com.ibm.lwi.security.rolemap/src/com/ibm/lwi/security/rolemap/file/RoleMapRepositoryFileImpl.java, lwi_security, 53lwi811, 1123A_53lwi811 6/3/11 08:09:01";

    private static String className = RoleMapRepositoryFileImpl.class.toString();

    /**
     * Relative path, so it resolves against the JVM working directory (user.dir), not against this
     * class.
     */
    private static final String DEFAULT_REPOSITORY_LOCATION = "../../conf/admin";

    /** File storing the user<->role mappings */
    public static final String USER_TO_ROLE_FILE = "roleuser.dat";
    /**
     * Only the continuation lines start with "#". The first line has none.
     */
    public static final String USER_TO_ROLE_FILE_HEADER = " DO NOT MODIFY. This file is managed by the lwiMapRole\n"
                                                           + "# command and the Authorization service.\n"
                                                           + "# This file contains the user<->role mapping information.\n"
                                                           + "# The file format is specified by java.utils.Properties.";

    /** File storing the group<->role mappings */
    public static final String GROUP_TO_ROLE_FILE = "rolegroup.dat";
    public static final String GROUP_TO_ROLE_FILE_HEADER = " DO NOT MODIFY. This file is managed by the lwiMapRole\n"
                                                            + "# command and the Authorization service.\n"
                                                            + "# This file contains the group<->role mapping information.\n"
                                                            + "# The file format is specified by java.utils.Properties.";

    /** File storing the application<->role mappings */
    public static final String APP_TO_ROLE_FILE = "roleapp.dat";
    public static final String APP_TO_ROLE_FILE_HEADER = " DO NOT MODIFY. This file is managed by the lwiMapRole\n"
                                                          + "# command and the Authorization service.\n"
                                                          + "# This file contains the application<->role mapping information.\n"
                                                          + "# The file format is specified by java.utils.Properties.";

    /** Directory containing the files with role data */
    private String _roleDataDirectory = "";

    /**
     * Table managing the USER->ROLES mapping
     */
    private PropTable _user2RolesTable = null;

    /**
     * Table managing the GROUP->ROLES mapping
     */
    private PropTable _group2RolesTable = null;

    /**
     * Table managing the application->ROLES mapping
     */
    private PropTable _app2RolesTable = null;

    /**
     * Object to lock on before updating table information
     */
    private Object _lockObject = new Object();

    private boolean _caseInsensitive = false;

    public static String CASE_SENSITIVE_PROPERTY = "com.ibm.lwi.security.username.caseSensitive";

    /**
     * Timestamp of the last time the files were checked
     */
    private long _lastTimestampCheck = 0;

    /**
     * Minimum delta between checks
     */
    public static int TIMESTAMP_DELTA = 5000;

    protected RoleMapRepositoryFileImpl() throws RoleMappingException
    {
        this(DEFAULT_REPOSITORY_LOCATION);
    }

    public RoleMapRepositoryFileImpl(String repositoryDirectory) throws RoleMappingException
    {
        String methodName = "RoleMapRepositoryFileImpl";
        // Check user name case sensitivity
        if ("false".equals(System.getProperty(CASE_SENSITIVE_PROPERTY)))
        {
            _caseInsensitive = true;
        } else
        {
            _caseInsensitive = false;
        }
        if (Utils.logFine())
        {
            Utils.logFine("Case sensitive login is: " + _caseInsensitive, className, methodName);
        }

        _roleDataDirectory = repositoryDirectory;
        createTables();
    }

    private void createTables() throws RoleMappingException
    {
        String methodName = "createTables";
        if (Utils.log())
        {
            Utils.log(Utils.getMessage("READING_ROLE_FILES", _roleDataDirectory), className, methodName);
        }

        // Only the user table gets the case flag. Group and application names are always matched
        // case-sensitively.
        PropTable newUser2RolesTable = new PropTable(USER_TO_ROLE_FILE_HEADER, _caseInsensitive);
        PropTable newGroup2RolesTable = new PropTable(GROUP_TO_ROLE_FILE_HEADER, false);
        PropTable newApp2RolesTable = new PropTable(APP_TO_ROLE_FILE_HEADER, false);
        // The new tables are filled completely before any field is assigned. If reading throws,
        // the previous three tables stay in place.
        readRoleDataFiles(newUser2RolesTable, newGroup2RolesTable, newApp2RolesTable);

        _user2RolesTable = newUser2RolesTable;
        _group2RolesTable = newGroup2RolesTable;
        _app2RolesTable = newApp2RolesTable;
    }

    private void clearData()
    {
        String methodName = "clearData";

        if (_user2RolesTable != null)
        {
            _user2RolesTable.clear();
        }
        if (_group2RolesTable != null)
        {
            _group2RolesTable.clear();
        }
        if (_app2RolesTable != null)
        {
            _app2RolesTable.clear();
        }

    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.lwi.security.interfaces.IRoleMapRepository#mapUsersToRole(java.lang.String[],
     * java.lang.String)
     */
    @Override
    public boolean mapUsersToRole(String[] userNames, String roleName) throws RoleMappingException
    {
        String methodName = "mapUsersToRole";
        synchronized (_lockObject)
        {

            checkTableTimestamps(true);
            return addValues(methodName, _user2RolesTable, userNames, roleName);

        }

    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.lwi.security.interfaces.IRoleMapRepository#mapGroupsToRole(java.lang.String[],
     * java.lang.String)
     */
    @Override
    public boolean mapGroupsToRole(String[] groupNames, String roleName) throws RoleMappingException
    {
        String methodName = "mapGroupsToRole";
        synchronized (_lockObject)
        {

            checkTableTimestamps(true);
            return addValues(methodName, _group2RolesTable, groupNames, roleName);

        }

    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.lwi.security.interfaces.IRoleMapRepository#removeUsersFromRole(java.lang.String[],
     * java.lang.String)
     */
    @Override
    public boolean removeUsersFromRole(String[] userNames, String roleName) throws RoleMappingException
    {
        String methodName = "removeUsersFromRole";
        synchronized (_lockObject)
        {

            checkTableTimestamps(true);
            return removeValues(methodName, _user2RolesTable, userNames, roleName);

        }

    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.lwi.security.interfaces.IRoleMapRepository#removeGroupsFromRole(java.lang.String[],
     * java.lang.String)
     */
    @Override
    public boolean removeGroupsFromRole(String[] groups, String roleName) throws RoleMappingException
    {
        String methodName = "removeGroupsFromRole";
        synchronized (_lockObject)
        {

            checkTableTimestamps(true);
            return removeValues(methodName, _group2RolesTable, groups, roleName);

        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.lwi.security.interfaces.IRoleMapRepository#removeRoleMap(java.lang.String)
     */
    @Override
    public boolean removeRoleMap(String roleName) throws RoleMappingException
    {
        String methodName = "removeRoleMap";
        // A null role needs nothing removed. It reports success without reloading or touching any
        // file.
        if (roleName == null)
        {
            return true;
        }
        synchronized (_lockObject)
        {

            checkTableTimestamps(true);
            // Index 0 is the user table, 1 the group table and 2 the application table. A table is
            // written back only if it changed.
            for (int index = 0; index < 3; index++)
            {
                PropTable tableToUse = null;
                if (index == 0)
                {
                    tableToUse = _user2RolesTable;
                } else if (index == 1)
                {
                    tableToUse = _group2RolesTable;
                } else
                {
                    tableToUse = _app2RolesTable;
                }

                // Get all the keys for the table
                Enumeration keys = tableToUse.getAllKeys();

                boolean needToStore = false;

                // Go through each key and the values
                while (keys.hasMoreElements())
                {
                    String key = (String) keys.nextElement();
                    String[] values = tableToUse.getValuesForKey(key);

                    if (values == null)
                    {
                        continue;
                    }

                    // Each key can be associated with zero or more values. Go through all of them.
                    for (int vindex = 0; vindex < values.length; vindex++)
                    {

                        // See if the current mapping matches the role to delete
                        if (roleName.equals(values[vindex]))
                        {
                            // removeEntryFromArray drops only the first matching entry. The
                            // updated array replaces the key's list at once.
                            values = removeEntryFromArray(values, roleName);

                            // Update the keys new info
                            tableToUse.updateKey(key, values);
                            needToStore = true;
                        }
                    }
                }

                // Only store the file if we made a change
                if (needToStore)
                {
                    tableToUse.storeTable();
                }
            }
        }
        return true;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.lwi.security.interfaces.IRoleMapRepository#getRoles()
     */
    @Override
    public String[] getRoles() throws RoleMappingException
    {
        String methodName = "getRoles";
        // Reads are not locked, so they may run while a write or reload is in progress.
        checkTableTimestamps(false);

        // Collection to hold the unique role names
        Vector allRoles = new Vector();

        // go through the user table and all of its values, then do the
        // same for the groups and the applications
        for (int index = 0; index < 3; index++)
        {

            Enumeration keys = null;
            PropTable curTable = null;
            if (index == 0)
            {
                curTable = _user2RolesTable;
            } else if (index == 1)
            {
                curTable = _group2RolesTable;
            } else
            {
                curTable = _app2RolesTable;
            }

            keys = curTable.getAllKeys();

            // Go through all of the keys for the table
            while (keys.hasMoreElements())
            {
                String key = (String) keys.nextElement();
                String[] values = curTable.getValuesForKey(key);
                if (values == null)
                {
                    continue;
                }

                // For each key there may be more than one role assigned - go
                // through those too
                for (int kindex = 0; kindex < values.length; kindex++)
                {
                    // Vector.contains keeps each role once. Order is first appearance: user table
                    // roles, then group, then application.
                    if (!allRoles.contains(values[kindex]))
                    {
                        allRoles.addElement(values[kindex]);
                    }
                }
            }
        }

        // Return the unique list of roles as a string array
        String[] returnRoles = new String[allRoles.size()];
        returnRoles = (String[]) allRoles.toArray(returnRoles);
        return returnRoles;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.lwi.security.interfaces.IRoleMapRepository#getRolesByUser(java.lang.String)
     */
    @Override
    public String[] getRolesByUser(String userName) throws RoleMappingException
    {
        String methodName = "getRolesByUser";
        checkTableTimestamps(false);

        String[] returnValue = _user2RolesTable.getValuesForKey(userName);
        // No mapping and an empty mapping both come back as null, never as a zero-length array.
        if (returnValue == null || returnValue.length == 0)
        {
            return null;
        }
        return returnValue;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.lwi.security.interfaces.IRoleMapRepository#getRolesByGroup(java.lang.String)
     */
    @Override
    public String[] getRolesByGroup(String groupName) throws RoleMappingException
    {
        String methodName = "getRolesByGroup";
        checkTableTimestamps(false);

        String[] returnValue = _group2RolesTable.getValuesForKey(groupName);
        if (returnValue == null || returnValue.length == 0)
        {
            return null;
        }
        return returnValue;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.lwi.security.interfaces.IRoleMapRepository#getUsersByRole(java.lang.String)
     */
    @Override
    public String[] getUsersByRole(String roleName) throws RoleMappingException
    {
        String methodName = "getUsersByRole";
        checkTableTimestamps(false);

        String[] returnValues = null;

        // A null role, or a role nobody holds, returns null rather than an empty array.
        if (roleName != null)
        {
            returnValues = findKeysByValue(roleName, _user2RolesTable);
        }
        if (returnValues == null || returnValues.length == 0)
        {
            return null;
        }
        return returnValues;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.lwi.security.interfaces.IRoleMapRepository#getGroupsByRole(java.lang.String)
     */
    @Override
    public String[] getGroupsByRole(String roleName) throws RoleMappingException
    {
        String methodName = "getGroupsByRole";
        checkTableTimestamps(false);

        String[] returnValues = null;

        // Same contract as getUsersByRole: a null role or no match gives null.
        if (roleName != null)
        {
            returnValues = findKeysByValue(roleName, _group2RolesTable);
        }
        if (returnValues == null || returnValues.length == 0)
        {
            return null;
        }
        return returnValues;
    }

    /**
     * Associate one or more roles to an application. The roles are added to any roles already
     * associated to that application.
     * 
     * @param roles
     * @param applicationName
     * @throws RoleMappingException
     */
    @Override
    public boolean associateRolesToApplication(String[] roles, String applicationName) throws RoleMappingException {
        String methodName = "associateRolesToApplication";
        // The reload happens before the arguments are validated. This method holds _lockObject
        // throughout.
        synchronized (_lockObject) {
        checkTableTimestamps(true);

        // Return if the user did not pass in any roles
        if (roles == null || roles.length == 0) {
            String msg = Utils.getMessage("NULL_PARAMETER") + " associateRolesToApplication roles=null";
            Utils.logError(msg, className, methodName);
            return false;
        }

        // Return if the user did not pass in an application name
        if (applicationName == null || applicationName.length() == 0) {
            String msg = Utils.getMessage("NULL_PARAMETER") + " associateRolesToApplication applicationName=" + applicationName;
            Utils.logError(msg, className, methodName);
            return false;
        }

        // get the current roles. Should be null on first run
        String[] associatedRoles = _app2RolesTable.getValuesForKey(applicationName);

        // Append the roles to any already existing
        for (int index = 0; index < roles.length; index++) {
            // Null, empty and already present roles are skipped. The result stays null only if the
            // application had no roles and every given role was null or empty.
            associatedRoles = addEntryToArray(associatedRoles, roles[index]);
        }

        // Return if the roles were null
        if (associatedRoles == null) {
            if (Utils.logFine()) {
                Utils.logFine("associatedRoles was null after processing app: " + applicationName, className, methodName);
                Utils.logFine("Num roles: " + roles.length, className, methodName);
                for (int index = 0; index < roles.length; index++) {
                    Utils.logFine("\t" + index + ": " + roles[index], className, methodName);
                }
            }
            return false;
        }

        // Set the roles for the applications
        _app2RolesTable.updateKey(applicationName, associatedRoles);

        // Store the file
        _app2RolesTable.storeTable();
        return true;
        }
    }

    /**
     * Remove the specified roles from the roles defined for the specified application.
     * 
     * @param roles
     * @param applicationName
     * @throws RoleMappingException
     */
    @Override
    public boolean removeRolesFromApplication(String[] roles, String applicationName) throws RoleMappingException {
        String methodName = "removeRolesFromApplication";
        // This method also holds _lockObject, and the reload happens before validation.
        synchronized (_lockObject) {
        checkTableTimestamps(true);

        // Return if the user did not pass in any roles
        if (roles == null) {
            String msg = Utils.getMessage("NULL_PARAMETER") + " removeRolesFromApplication roles=null";
            Utils.logError(msg, className, methodName);
            return false;
        }

        // Return if the user did not pass in an application name
        if (applicationName == null || applicationName.length() == 0) {
            String msg = Utils.getMessage("NULL_PARAMETER") + " removeRolesFromApplication applicationName=" + applicationName;
            Utils.logError(msg, className, methodName);
            return false;
        }

        // get the roles already associated to the application
        String[] associatedRoles = _app2RolesTable.getValuesForKey(applicationName);

        // remove the roles from our list
        for (int index = 0; index < roles.length; index++) {
            // If the application had no entry, this yields a zero-length array. The application is
            // then stored with an empty role list.
            associatedRoles = removeEntryFromArray(associatedRoles, roles[index]);
        }

        // Update the table
        _app2RolesTable.updateKey(applicationName, associatedRoles);

        // Store the file
        _app2RolesTable.storeTable();
        return true;
        }
    }

    /**
     * Return all roles associated to an arbitrary application
     * 
     * @param applicationName
     * @throws RoleMappingException
     */
    @Override
    public String[] getRolesByApplication(String applicationName) throws RoleMappingException {
        String methodName = "getRolesByApplication";
        checkTableTimestamps(false);

        // The table's result is returned as is, so an application whose roles were all removed
        // yields an empty array rather than null.
        return _app2RolesTable.getValuesForKey(applicationName);
    }

    /**
     * Check if the mapping files have been updated, and, if so, reload before proceeding
     * 
     * @throws RoleMappingException
     */
    private void checkTableTimestamps(boolean immediate) throws RoleMappingException
    {
        String methodName = "checkTableTimestamps";

        // Reads are checked at most once per TIMESTAMP_DELTA ms; writes pass immediate=true so
        // they always start from the current files. Example: a check at 10000 skips reads at 13000
        // and checks again at 15000 or later. _lastTimestampCheck starts at 0, so the first read
        // always checks.
        long currentTime = System.currentTimeMillis();

        long timeSinceLastCheck = currentTime - _lastTimestampCheck;

        // Return if this is not an immediate check, and a delta period has
        // not yet passed
        if (!immediate && timeSinceLastCheck < TIMESTAMP_DELTA)
        {
            return;
        }

        // Update the last timestamp
        _lastTimestampCheck = currentTime;

        // Determine if any of the files have been updated
        if (_user2RolesTable.isOutOfDate() || _group2RolesTable.isOutOfDate() || _app2RolesTable.isOutOfDate())
        {
            // Recreate the tables, then we are good to continue processing
            // the call.
            createTables();
        }

    }

    /**
     * Returns each key at most once, and a zero-length array (never null) when nothing matches.
     */
    private String[] findKeysByValue(String searchValue, PropTable tableToSearch)
    {
        String methodName = "findKeysByValue";

        Vector returnKeys = new Vector();

        // Get all the keys for the table
        Enumeration allKeys = tableToSearch.getAllKeys();
        // Go though all of the keys, and all of the associated values
        while (allKeys.hasMoreElements())
        {
            String key = (String) allKeys.nextElement();
            String[] values = tableToSearch.getValuesForKey(key);

            if (values == null || values.length == 0)
            {
                continue;
            }

            // Each key can be associated with zero or more values.
            // Go through all of them.
            for (int index = 0; index < values.length; index++)
            {
                // See if the current mapping matches the role wanted
                if (searchValue.equals(values[index]))
                {
                    if (!returnKeys.contains(key))
                    {
                        returnKeys.addElement(key);
                    }
                    // One match per key is enough. Stop scanning that key's remaining values.
                    break;
                }
            }
        }

        String[] returnArray = new String[returnKeys.size()];
        returnArray = (String[]) returnKeys.toArray(returnArray);
        return returnArray;
    }

    private boolean addValues(String callingMethod, PropTable tableToUpdate, String[] keys, String newValue)
                    throws RoleMappingException
    {

        String methodName = "addValues";
        if (Utils.logFine())
        {
            Utils.logFine(callingMethod + " mapping to value: " + newValue, className, methodName);
        }

        // Only a null or empty key array, or a null or empty value, counts as failure. Null or
        // blank individual keys are skipped and the call still returns true.
        if (keys != null && keys.length != 0 && newValue != null && newValue.length() != 0)
        {

            for (int index = 0; index < keys.length; index++)
            {
                String key = keys[index];
                if (key == null)
                {
                    if (Utils.logFine())
                    {
                        Utils.logFine(callingMethod + " key #" + index + " is null", className, methodName);
                    }

                    continue;
                }
                // Keys are trimmed before lookup, but the value is stored exactly as given.
                key = key.trim();

                // If the key is blank - ignore it
                if (key.length() == 0)
                {
                    if (Utils.logFine())
                    {
                        Utils.logFine(callingMethod + " Key #" + index + " is blank", className, methodName);
                    }

                    continue;
                }

                if (Utils.logFine())
                {
                    Utils.logFine(callingMethod + " Key #" + index + "=" + key, className, methodName);
                }

                // Get the current list of roles for the key
                String[] valueList = tableToUpdate.getValuesForKey(key);

                // Add the new role to the list (duplicate roles will be
                // ignored)
                valueList = addEntryToArray(valueList, newValue);

                // Update the table with the new list of roles for the key
                tableToUpdate.updateKey(key, valueList);
            }

            // Store the updated table
            tableToUpdate.storeTable();

            return true;
        } else
        {
            Utils.logError(Utils.getMessage("NULL_PARAMETER") + "addValues keys=" + keys + " value=" + newValue,
                            className, methodName);
            return false;
        }
    }

    private boolean removeValues(String callingMethod, PropTable tableToUpdate, String[] keys, String oldValue)
                    throws RoleMappingException
    {
        String methodName = "removeValues";

        if (Utils.logFine())
        {
            Utils.logFine(callingMethod + " mapping to value: " + oldValue, className, methodName);
        }

        // Unlike addValues, an empty key array or an empty value is accepted. The table is then
        // still stored.
        if (keys != null && oldValue != null)
        {

            for (int index = 0; index < keys.length; index++)
            {
                String key = keys[index];
                if (key == null)
                {
                    if (Utils.logFine())
                    {
                        Utils.logFine(callingMethod + " key #" + index + " is null", className, methodName);
                    }
                    continue;
                }
                key = key.trim();

                // If the key is blank - ignore it
                if (key.length() == 0)
                {
                    if (Utils.logFine())
                    {
                        Utils.logFine(callingMethod + " User #" + index + " is blank", className, methodName);
                    }
                    continue;
                }

                if (Utils.logFine())
                {
                    Utils.logFine(callingMethod + " User #" + index + "=" + key, className, methodName);
                }

                // Get the current list of roles for the key
                String[] valueList = tableToUpdate.getValuesForKey(key);

                // Remove the desired role from the list
                valueList = removeEntryFromArray(valueList, oldValue);

                // Update the key with the new list of roles
                tableToUpdate.updateKey(key, valueList);
            }

            // Store the updated table
            tableToUpdate.storeTable();

            return true;
        }
        return false;
    }

    /**
     * Simple utility to append the given entry to a list of strings (making sure no duplicate entries exist).
     * 
     * @param existingList
     * @param newEntry
     * @return the list including the new entry
     */
    String[] addEntryToArray(String[] existingList, String newEntry) {
        String methodName = "addEntryToArray";

        // If the entry to add is null or empty, return the original list
        if (newEntry == null || newEntry.length() == 0) {
            return existingList;
        }

        // If there is no existing list, create one holding only the new entry
        if (existingList == null) {
            existingList = new String[1];
            existingList[0] = newEntry;
            return existingList;
        }

        // Make sure the new entry is not already in the array
        for (int index = 0; index < existingList.length; index++) {
            if (newEntry.equals(existingList[index])) {
                return existingList;
            }
        }

        // Allocate a new list that is 1 larger than the existing
        String[] newList = new String[existingList.length + 1];

        // Copy the original list
        System.arraycopy(existingList, 0, newList, 0, existingList.length);

        // Insert the new entry as the last element in the list
        newList[existingList.length] = newEntry;

        return newList;

    }

    /**
     * Simple utility to remove a specified single entry from a list
     * 
     * @param existingList -
     *            the current list of values - may be null - if so, a new array of length 0 will be returned.
     * @param entryToDelete -
     *            the entry to remove
     * @return array without the entry
     */
    String[] removeEntryFromArray(String[] existingList, String entryToDelete)
    {

        String methodName = "removeEntryFromArray";

        // Return a zero length array if the list to update is null
        if (existingList == null)
        {
            // Never returns null, so callers can always store the result.
            return new String[0];
        }

        // Nothing can be done if the passed in entry is null
        if (entryToDelete == null || existingList.length == 0)
        {
            return existingList;
        }

        // Look through the existing list and locate the index of the
        // passed in value
        int index = 0;
        // Only the first occurrence is found and removed. Any later duplicates stay.
        for (; index < existingList.length; index++)
        {
            if (entryToDelete.equals(existingList[index])) { break; }
        }

        // Return the existing list if the entry did not get found
        if (index >= existingList.length) { return existingList; }

        // Create an array that is one less than the size of the existing list
        String[] newList = new String[existingList.length - 1];

        // Copy all of the values up to the entry to remove
        System.arraycopy(existingList, 0, newList, 0, index);

        // Copy all of the values after the entry to remove
        System.arraycopy(existingList, index + 1, newList, index, existingList.length - index - 1);

        // Return the list without the entry
        return newList;

    }

    /**
     * Locks _lockObject. The directory must exist, but no check is made here
     * that the three files exist.
     */
    private void readRoleDataFiles(PropTable newUser2RolesTable, PropTable newGroup2RolesTable,
                    PropTable newApp2RolesTable) throws RoleMappingException
    {
        String methodName = "readRoleDataFiles";

        // Read in the files containing the role mappings
        synchronized (_lockObject)
        {

            // Locate the directory containing the role mapping files
            File repDir = new File(_roleDataDirectory);

            if (!repDir.exists())
            {
                throw new RoleMappingException(Utils.getMessage("DIRECTORY_NOT_FOUND", _roleDataDirectory));
            }

            // Locate the file containing the user->role mapping
            File roleFile = new File(repDir, USER_TO_ROLE_FILE);
            newUser2RolesTable.readPropFile(roleFile);

            roleFile = new File(repDir, GROUP_TO_ROLE_FILE);
            newGroup2RolesTable.readPropFile(roleFile);

            roleFile = new File(repDir, APP_TO_ROLE_FILE);
            newApp2RolesTable.readPropFile(roleFile);

        }
    }

    /**
     * Stores the USER->ROLE, GROUP->ROLE and application->ROLE mapping tables.
     */
    protected void saveRoleMappings() throws RoleMappingException
    {

        _user2RolesTable.storeTable();
        _group2RolesTable.storeTable();
        _app2RolesTable.storeTable();

    }

    @Override
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();
        String[] tableNames = new String[] { "user2role", "group2role", "app2role" };
        PropTable[] propTables = new PropTable[] { _user2RolesTable, _group2RolesTable, _app2RolesTable };

        for (int index = 0; index < tableNames.length; index++)
        {
            buffer.append(tableNames[index] + ":\n");

            // Get all the keys for the table
            Enumeration keys = propTables[index].getAllKeys();
            while (keys.hasMoreElements())
            {
                String key = (String) keys.nextElement();
                buffer.append("\t" + key + "=");

                // Get values for the current key
                String[] values = propTables[index].getValuesForKey(key);
                // A key whose value list is null is shown as "null", not skipped.
                if (values == null)
                {
                    buffer.append("null\n");
                    continue;
                }

                // Get all roles associated to the key
                for (int vindex = 0; vindex < values.length; vindex++)
                {
                    if (vindex != 0)
                    {
                        buffer.append(',');
                    }
                    buffer.append(values[vindex]);
                }
                buffer.append("\n");
            }
        }

        return buffer.toString();

    }

    /**
     * Prints one value per line with a leading space, and "null" for a null array.
     */
    private static void printStringArray(String methodName, String argument, String[] values)
    {
        System.out.print(methodName + "(" + argument + ")=");
        if (values == null)
        {
            System.out.println("null");
            return;
        }

        for (int index = 0; index < values.length; index++)
        {
            System.out.println(" " + values[index]);
        }
    }

}
