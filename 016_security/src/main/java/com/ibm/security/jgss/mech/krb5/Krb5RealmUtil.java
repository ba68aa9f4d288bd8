/*
 * Looks up Kerberos realm names in the shared Config, using lookup names from a string table that
 * the static initializer fills once at class load. mapHostToRealm tries the whole host name, then
 * each dotted suffix with and without its leading dot, and returns the first match.
 * getDefaultRealmString prefers a privileged action's result and falls back to a Config default.
 * Both methods return null instead of throwing when Config cannot be loaded.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.krb5.KrbException;
import com.ibm.security.krb5.internal.Config;

import java.security.AccessController;

public class Krb5RealmUtil
{
    /**
     * Filled in slot order 0 to 4. getDefaultRealmString reads slots 0 and 1, and mapHostToRealm
     * reads slots 2 to 4.
     */
    private static final String[] strings;

    // Decodes the XOR-masked string table.
    static {
        String[] table = new String[5];
        String[] target = table;
        int slot = 0;
        String encoded = "";
        // Starting at -1 sends the first pass to the default branch, which stores slot 0.
        int next = -1;
        outer: while (true) {
            int current = next;
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            int limit = length;
            char[] buffer = chars;
            int skip;
            // Text longer than one character starts at the end test. Each unmasking step then
            // changes one character and returns to that test.
            if (length <= 1) {
                skip = 0;
            } else {
                skip = 1;
            }
            while (true) {
                if (skip == 0) {
                    char[] work = buffer;
                    int index = pos;
                    while (true) {
                        char ch = work[index];
                        int key;
                        // The key repeats every five positions, so position 7 uses the key for 7 %
                        // 5 = 2, which is 118.
                        switch (pos % 5) {
                            case 0:
                                key = 33;
                                break;
                            case 1:
                                key = 84;
                                break;
                            case 2:
                                key = 118;
                                break;
                            case 3:
                                key = 115;
                                break;
                            default:
                                key = 13;
                                break;
                        }
                        work[index] = (char) (ch ^ key);
                        pos++;
                        if ((limit = limit) != 0) {
                            break;
                        }
                        work = buffer;
                        index = limit;
                    }
                    skip = 1;
                    continue;
                }
                if ((limit = limit) <= pos) {
                    String decoded = new String(buffer).intern();
                    int remaining = limit;
                    // The branches form a chain. Default stores slot 0, and cases 0 to 2 store
                    // slots 1 to 3. Case 3 stores slot 4 and only then publishes the table to
                    // strings.
                    switch (current) {
                        case 0:
                            target[slot] = decoded;
                            target = table;
                            slot = 2;
                            encoded = "";
                            next = 1;
                            continue outer;
                        case 1:
                            target[slot] = decoded;
                            target = table;
                            slot = 3;
                            encoded = "";
                            next = 2;
                            continue outer;
                        case 2:
                            target[slot] = decoded;
                            target = table;
                            slot = 4;
                            encoded = "";
                            next = 3;
                            continue outer;
                        case 3:
                            target[slot] = decoded;
                            strings = table;
                            break outer;
                        default:
                            target[slot] = decoded;
                            target = table;
                            slot = 1;
                            encoded = "";
                            next = 0;
                            continue outer;
                    }
                }
                skip = 0;
            }
        }
    }

    /**
     * Returns the realm configured for host s, or null when nothing matches. A KrbException also
     * gives null, because default1 is still null whenever a lookup throws.
     */
    public static String mapHostToRealm(final String s) {
        String default1 = null;
        try {
            default1 = null;
            final Config instance = Config.getInstance();
            default1 = instance.getDefault(s, Krb5RealmUtil.strings[3]);
            // Suffixes are tried only when the full name has no entry, from longest to shortest.
            // For a.b.c the lookups are .b.c, b.c, .c and then c, stopping at the first hit.
            if (default1 == null) {
                // Starting at index 1 ignores a leading dot, and the last-index test ignores a
                // trailing dot, so no empty suffix is looked up.
                for (int i = 1; i < s.length(); ++i) {
                    if (s.charAt(i) == '.' && i != s.length() - 1) {
                        final String substring = s.substring(i);
                        default1 = instance.getDefault(substring, Krb5RealmUtil.strings[2]);
                        if (default1 != null) {
                            return default1;
                        }
                        default1 = instance.getDefault(substring.substring(1), Krb5RealmUtil.strings[4]);
                        if (default1 != null) {
                            return default1;
                        }
                    }
                }
            }
        }
        catch (final KrbException ex) {}
        return default1;
    }
    
    public static String getDefaultRealmString() {
        Config instance = null;
        try {
            instance = Config.getInstance();
        }
        catch (final KrbException ex) {
            return null;
        }
        // The action's result wins. The Config default named by slots 0 and 1 is read only when
        // that result is null.
        final String s = (String) AccessController.doPrivileged(new SeqNumberGenerator());
        String s2;
        if (s != null) {
            s2 = s;
        }
        else {
            s2 = instance.getDefault(Krb5RealmUtil.strings[0], Krb5RealmUtil.strings[1]);
        }
        return s2;
    }
}
