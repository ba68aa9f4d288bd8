/*
 * Answers user and group queries from the colon-separated /etc/passwd and /etc/group. Nothing is
 * cached: each query re-reads the file or files it needs through read, so edits show at once, and
 * a missing file surfaces as an IOException. find returns the first row whose name matches
 * exactly. isMember counts a user in a group either by a matching primary group id or by being
 * listed as a member.
 */
package com.ibm.lwi.security.nativeproviders;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Answers the user and group queries on Unix from /etc/passwd and /etc/group, read at each call.
 * The files hold no e-mail address, icon or group description: those answers are null.
 */
class PasswdTable {

    /**
     * Fixed paths; there is no override.
     */
    static final String PASSWD_FILE = "/etc/passwd";

    static final String GROUP_FILE = "/etc/group";

    /** Names of the groups whose members are administrators, besides the group with id 0. */
    static final String[] ADMIN_GROUPS = { "wheel", "sudo", "admin" };

    /**
     * Blank lines and lines starting with "#" are skipped; the -1 limit keeps trailing empty
     * fields, so "bin:x:2:2::/bin:" splits into 7 fields.
     */
    private static List<String[]> read(String file) throws IOException {
        List<String[]> entries = new ArrayList<String[]>();
        BufferedReader in = new BufferedReader(new FileReader(file));
        // The finally block closes the reader even when a read fails.
        try {
            String line;
            while ((line = in.readLine()) != null) {
                if (line.length() > 0 && !line.startsWith("#")) {
                    entries.add(line.split(":", -1));
                }
            }
        } finally {
            in.close();
        }
        return entries;
    }

    /**
     * A case-sensitive, exact match on the first field; null when no row matches.
     */
    private static String[] find(String file, String name) throws IOException {
        for (String[] entry : read(file)) {
            if (entry[0].equals(name)) {
                return entry;
            }
        }
        return null;
    }

    private static String[] names(String file) throws IOException {
        List<String> names = new ArrayList<String>();
        for (String[] entry : read(file)) {
            names.add(entry[0]);
        }
        return names.toArray(new String[names.size()]);
    }

    /**
     * For example, user "alice:x:1000:100:..." is in group "users:x:100:" through her primary id,
     * and in "dev:x:200:alice,bob" through the member list; with a null user row, only the list
     * counts.
     */
    private static boolean isMember(String[] group, String userName, String[] user) {
        if (user != null && user.length > 3 && user[3].equals(group[2])) {
            return true;
        }
        // An empty member field means no listed members; splitting "" would otherwise yield one
        // empty name.
        if (group.length > 3 && group[3].length() > 0) {
            for (String member : group[3].split(",")) {
                if (member.trim().equals(userName)) {
                    return true;
                }
            }
        }
        return false;
    }

    static String[] getUsers() throws IOException {
        return names(PASSWD_FILE);
    }

    static String[] getGroups() throws IOException {
        return names(GROUP_FILE);
    }

    static String[] getUsersByGroup(String groupName) throws IOException {
        String[] group = find(GROUP_FILE, groupName);
        if (group == null) {
            // An unknown group gives null, while a known group with no members gives an empty
            // array.
            return null;
        }
        List<String> users = new ArrayList<String>();
        for (String[] user : read(PASSWD_FILE)) {
            if (isMember(group, user[0], user)) {
                users.add(user[0]);
            }
        }
        // members listed in the group that have no passwd entry
        if (group.length > 3 && group[3].length() > 0) {
            for (String member : group[3].split(",")) {
                // Listed names already found through passwd are not repeated; for example, dev
                // with "alice,carol" and no carol row gives alice and carol.
                if (!users.contains(member.trim())) {
                    users.add(member.trim());
                }
            }
        }
        return users.toArray(new String[users.size()]);
    }

    /** Unix groups hold no groups. */
    static String[] getGroupsByGroup(String groupName) throws IOException {
        // Null for an unknown group, an empty array for a known one.
        return find(GROUP_FILE, groupName) == null ? null : new String[0];
    }

    static String[] getGroupsByUser(String userName) throws IOException {
        String[] user = find(PASSWD_FILE, userName);
        if (user == null) {
            return null;
        }
        List<String> groups = new ArrayList<String>();
        for (String[] group : read(GROUP_FILE)) {
            // The user's row is passed so that the primary group counts as well as listed
            // membership.
            if (isMember(group, userName, user)) {
                groups.add(group[0]);
            }
        }
        return groups.toArray(new String[groups.size()]);
    }

    static String getUserRegisteredName(String userName) throws IOException {
        String[] user = find(PASSWD_FILE, userName);
        // Because find matches exactly, a found name equals the argument; the call amounts to an
        // existence check.
        return user == null ? null : user[0];
    }

    static String getGroupRegisteredName(String groupName) throws IOException {
        String[] group = find(GROUP_FILE, groupName);
        return group == null ? null : group[0];
    }

    /** The whole comment (GECOS) field. */
    static String getUserDescription(String userName) throws IOException {
        return description(find(PASSWD_FILE, userName));
    }

    private static String description(String[] user) {
        // Rows with fewer than 5 fields have no comment field, so the result is null.
        return user == null || user.length < 5 ? null : user[4];
    }

    /** The first part of the comment field. */
    static String getUserFullName(String userName) throws IOException {
        return fullName(getUserDescription(userName));
    }

    private static String fullName(String description) {
        // The text before the first comma, for example "Alice Smith,Room 1" gives "Alice Smith";
        // text with no comma is returned whole.
        return description == null ? null : description.split(",", -1)[0];
    }

    static String getGroupDescription(String groupName) {
        return null;
    }

    static byte[] getUserIcon(String userName) {
        return null;
    }

    static String getUserEmail(String userName) {
        return null;
    }

    /** A user with id 0, or a member of the group with id 0 or of an ADMIN_GROUPS group. */
    static boolean isUserAdministrator(String userName) throws IOException {
        String[] user = find(PASSWD_FILE, userName);
        if (user == null) {
            return false;
        }
        // User id 0 is an administrator without looking at groups.
        if ("0".equals(user[2])) {
            return true;
        }
        for (String[] group : read(GROUP_FILE)) {
            // A group counts as an administrator group if its id is 0 or its name is in
            // ADMIN_GROUPS.
            boolean adminGroup = "0".equals(group[2]);
            for (String name : ADMIN_GROUPS) {
                adminGroup |= name.equals(group[0]);
            }
            // Membership counts through either the primary group id or the member list.
            if (adminGroup && isMember(group, userName, user)) {
                return true;
            }
        }
        return false;
    }

    /** Fills a LwiNativeRoleManager.UserInfo; false when the user is unknown. */
    static boolean setUserInfo(String userName, Object userInfo) throws IOException {
        String[] user = find(PASSWD_FILE, userName);
        if (user == null) {
            return false;
        }
        // The object must be a LwiNativeRoleManager.UserInfo; any other type throws
        // ClassCastException.
        LwiNativeRoleManager.UserInfo info = (LwiNativeRoleManager.UserInfo) userInfo;
        // The numeric user id, kept as its text.
        info.uniqueIdentifier = user[2];
        info.registeredName = user[0];
        info.description = description(user);
        // The full name is derived from the same comment field as the description.
        info.fullName = fullName(info.description);
        return true;
    }

    /** Fills a LwiNativeRoleManager.GroupInfo; false when the group is unknown. */
    static boolean setGroupInfo(String groupName, Object groupInfo) throws IOException {
        String[] group = find(GROUP_FILE, groupName);
        if (group == null) {
            return false;
        }
        LwiNativeRoleManager.GroupInfo info = (LwiNativeRoleManager.GroupInfo) groupInfo;
        // The numeric group id, kept as its text.
        info.uniqueIdentifier = group[2];
        info.registeredName = group[0];
        return true;
    }
}
