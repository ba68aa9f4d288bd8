// Stand-in for the application server's user registry interface (not served by any registry):
// the lookups that 028's RegistryHandler calls.
package com.ibm.websphere.security;

import java.util.List;

public interface UserRegistry {

    String getRealm() throws Exception;

    /** Returns the user's security name when the password is right. */
    String checkPassword(String userSecurityName, String password) throws PasswordCheckFailedException;

    String getUniqueUserId(String userSecurityName) throws EntryNotFoundException;

    String getUserSecurityName(String uniqueUserId) throws EntryNotFoundException;

    List getGroupsForUser(String userSecurityName) throws EntryNotFoundException;

    List getUniqueGroupIds(String uniqueUserId) throws EntryNotFoundException;
}
