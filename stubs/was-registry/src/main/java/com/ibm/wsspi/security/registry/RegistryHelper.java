// Stand-in for the application server's RegistryHelper (not served): hands out a user registry
// read from the properties file named by the system property was.registry.file:
//   realm=<realm>
//   user.<name>=<password>
//   group.<group>=<member>,<member>...
// A user's unique id is "uid=<name>,o=<realm>", a group's "cn=<group>,o=<realm>".
package com.ibm.wsspi.security.registry;

import com.ibm.websphere.security.EntryNotFoundException;
import com.ibm.websphere.security.PasswordCheckFailedException;
import com.ibm.websphere.security.UserRegistry;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

public class RegistryHelper {

    public static final String REGISTRY_FILE_PROPERTY = "was.registry.file";

    /**
     * The realm argument is ignored: each call reads the file again and returns a registry whose
     * realm is the file's realm entry, or defaultRealm when that entry is absent, whereas the
     * application server returns the registry of the realm it is given.
     */
    public static UserRegistry getUserRegistry(String realm) throws Exception {
        String file = System.getProperty(REGISTRY_FILE_PROPERTY);
        if (file == null) {
            throw new IllegalStateException(REGISTRY_FILE_PROPERTY + " is not set");
        }
        Properties props = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            props.load(in);
        }
        return new PropertiesUserRegistry(props);
    }

    static class PropertiesUserRegistry implements UserRegistry {
        private final Properties props;
        private final String realm;

        PropertiesUserRegistry(Properties props) throws IOException {
            this.props = props;
            this.realm = props.getProperty("realm", "defaultRealm");
        }

        public String getRealm() {
            return realm;
        }

        public String checkPassword(String user, String password) throws PasswordCheckFailedException {
            String stored = props.getProperty("user." + user);
            if (stored == null || !stored.equals(password)) {
                throw new PasswordCheckFailedException("Password check failed for " + user);
            }
            return user;
        }

        private void checkUser(String user) throws EntryNotFoundException {
            if (user == null || props.getProperty("user." + user) == null) {
                throw new EntryNotFoundException("No such user: " + user);
            }
        }

        private String userOf(String uniqueUserId) throws EntryNotFoundException {
            String suffix = ",o=" + realm;
            if (uniqueUserId == null || !uniqueUserId.startsWith("uid=") || !uniqueUserId.endsWith(suffix)) {
                throw new EntryNotFoundException("No such user: " + uniqueUserId);
            }
            String user = uniqueUserId.substring(4, uniqueUserId.length() - suffix.length());
            checkUser(user);
            return user;
        }

        public String getUniqueUserId(String user) throws EntryNotFoundException {
            checkUser(user);
            return "uid=" + user + ",o=" + realm;
        }

        public String getUserSecurityName(String uniqueUserId) throws EntryNotFoundException {
            return userOf(uniqueUserId);
        }

        public List getGroupsForUser(String user) throws EntryNotFoundException {
            checkUser(user);
            List<String> groups = new ArrayList<String>();
            for (String key : props.stringPropertyNames()) {
                if (key.startsWith("group.")
                        && Arrays.asList(props.getProperty(key).split("\\s*,\\s*")).contains(user)) {
                    groups.add(key.substring("group.".length()));
                }
            }
            return groups;
        }

        public List getUniqueGroupIds(String uniqueUserId) throws EntryNotFoundException {
            List<String> ids = new ArrayList<String>();
            for (Object group : getGroupsForUser(userOf(uniqueUserId))) {
                ids.add("cn=" + group + ",o=" + realm);
            }
            return ids;
        }
    }
}
