/*
 * Implements the role manager by delegating each query to the static methods of LwiNativeProvider.
 * List and name queries pass their arguments and results through unchanged. For user and group
 * details it creates an empty info object, lets the provider fill it, and keeps it only when the
 * provider answers SUCCESS. The nested info classes are plain holders whose fields the provider
 * side writes directly and whose scope is fixed as local.
 */
package com.ibm.lwi.security.nativeproviders;

import com.ibm.lwi.security.interfaces.IGroupInfo;
import com.ibm.lwi.security.interfaces.IRoleManager;
import com.ibm.lwi.security.interfaces.IUserInfo;

import java.awt.Image;

/**
 * The role manager over this operating system's users and groups, as LwiNativeProvider gives
 * them. Named to the role-manager CLI by -Dcom.ibm.lwi.rolemanagerfragment.
 */
public class LwiNativeRoleManager implements IRoleManager {

    public String[] getUsers() {
        return LwiNativeProvider.getUsers();
    }

    /**
     * The prefix is handed to the provider unchanged; the filtering happens there.
     */
    public String[] getUsers(String userIdStartWith) {
        return LwiNativeProvider.getUsers(userIdStartWith);
    }

    public String[] getGroups() {
        return LwiNativeProvider.getGroups();
    }

    public String[] getGroups(String groupEntryStartsWith) {
        return LwiNativeProvider.getGroups(groupEntryStartsWith);
    }

    /**
     * The nested flag is handed on; how it is used depends on the provider.
     */
    public String[] getUsersByGroup(String groupId, boolean nested) {
        return LwiNativeProvider.getUsersByGroup(groupId, nested);
    }

    public String[] getGroupsByGroup(String groupId) {
        return LwiNativeProvider.getGroupsByGroup(groupId);
    }

    public String[] getGroupsByUser(String userId) {
        return LwiNativeProvider.getGroupsByUser(userId);
    }

    public String[] getGroupsByUser(String userId, boolean nested) {
        return LwiNativeProvider.getGroupsByUser(userId, nested);
    }

    public IUserInfo getUserInfo(String userId) {
        // The provider fills the object in place; on any result other than SUCCESS the partly
        // filled object is discarded and null is returned.
        UserInfo info = new UserInfo();
        return LwiNativeProvider.getUserInfo(userId, info) == LwiNativeProvider.SUCCESS ? info : null;
    }

    public IGroupInfo getGroupInfo(String groupId) {
        // Same fill-then-check pattern as getUserInfo.
        GroupInfo info = new GroupInfo();
        return LwiNativeProvider.getGroupInfo(groupId, info) == LwiNativeProvider.SUCCESS ? info : null;
    }

    public boolean isUserAdministrator(String userId) {
        return LwiNativeProvider.isUserAdministrator(userId);
    }

    public String getUserRegisteredName(String userId) {
        return LwiNativeProvider.getUserRegisteredName(userId);
    }

    public String getGroupRegisteredName(String groupId) {
        return LwiNativeProvider.getGroupRegisteredName(groupId);
    }

    /** A user of this system, filled by LwiNativeProvider.getUserInfo. */
    static class UserInfo implements IUserInfo {

        /**
         * Package-private so PasswdTable.setUserInfo can set them; that path sets only the
         * identifier, registered name, description and full name, and leaves the rest null.
         */
        String uniqueIdentifier;
        String registeredName;
        String fullName;
        String email;
        String description;
        Image icon;
        String phoneNumber;
        String mobilePhoneNumber;
        String pagerNumber;

        public String getUniqueIdentifier() {
            return uniqueIdentifier;
        }

        public String getRegisteredName() {
            return registeredName;
        }

        public Scope getScope() {
            // Fixed as local, whichever source filled the fields.
            return Scope.USER_SCOPE_LOCAL;
        }

        public String getFullName() {
            return fullName;
        }

        public String getEmail() {
            return email;
        }

        public String getDescription() {
            return description;
        }

        public Image getIcon() {
            return icon;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getMobilePhoneNumber() {
            return mobilePhoneNumber;
        }

        public String getPagerNumber() {
            return pagerNumber;
        }
    }

    /** A group of this system, filled by LwiNativeProvider.getGroupInfo. */
    static class GroupInfo implements IGroupInfo {

        /**
         * PasswdTable.setGroupInfo sets the identifier and registered name; description stays null
         * on that path.
         */
        String uniqueIdentifier;
        String registeredName;
        String description;

        public String getUniqueIdentifier() {
            return uniqueIdentifier;
        }

        public String getDescription() {
            return description;
        }

        public String getRegisteredName() {
            return registeredName;
        }

        public Scope getScope() {
            return Scope.GROUP_SCOPE_LOCAL;
        }
    }
}
