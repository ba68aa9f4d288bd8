/*
 * Tests the static queries of LwiNativeProvider and LwiNativeRoleManager against this machine's
 * user and group database. It covers the trace main prints, membership lookups, the answers for
 * unknown names, the administrator check, the filled UserInfo, and the operations that are
 * unsupported. The tests call static methods directly and share no state. The one exception is
 * System.out, which the first test swaps out and then restores.
 */
package com.ibm.lwi.security.nativeproviders;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

/** Runs against this machine's /etc/passwd and /etc/group, where root and nobody exist. */
class LwiNativeProviderTest {

    @Test
    void mainCallsTheNamedQuery() throws Exception {
        // Keep the real stream so the finally block can put it back even if main throws; otherwise
        // later tests would print into the buffer.
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // Autoflush makes sure main's println output is in buf before it is read.
        System.setOut(new PrintStream(buf, true));
        try {
            // The query name comes first, then its parameters; the typed "boolean:true" shows up
            // as plain true in the trace line asserted below.
            LwiNativeProvider.main(new String[] { "getGroupsByUser", "root", "boolean:true" });
        } finally {
            System.setOut(out);
        }
        String text = buf.toString();
        assertTrue(text.contains("Calling getGroupsByUser(root,true)"), text);
        assertTrue(text.contains("Returned list:") && text.contains("=root"), text);
    }

    @Test
    void primaryGroupCountsAsMembership() {
        // Root's primary group counts as membership in both directions, and asking for the groups
        // of a group gives an empty array rather than null.
        assertTrue(Arrays.asList(LwiNativeProvider.getUsersByGroup("root")).contains("root"));
        assertTrue(Arrays.asList(LwiNativeProvider.getGroupsByUser("root")).contains("root"));
        assertEquals(0, LwiNativeProvider.getGroupsByGroup("root").length);
    }

    @Test
    void unknownUserOrGroupGivesNoAnswer() {
        // Unknown names give null, unlike the known group in the test above, whose empty answer is
        // a zero-length array.
        assertNull(LwiNativeProvider.getGroupsByUser("no-such-user"));
        assertNull(LwiNativeProvider.getUsersByGroup("no-such-group"));
        assertFalse(LwiNativeProvider.isUserValid("no-such-user"));
        // getUserInfo reports through its status code, here FAILURE, not through an exception.
        assertEquals(LwiNativeProvider.FAILURE, LwiNativeProvider.getUserInfo("no-such-user", new LwiNativeRoleManager.UserInfo()));
    }

    @Test
    void administratorIsUidZeroOrAnAdminGroupMember() {
        // Root qualifies through uid 0; nobody has neither uid 0 nor admin-group membership on
        // this machine.
        assertTrue(LwiNativeProvider.isUserAdministrator("root"));
        assertFalse(LwiNativeProvider.isUserAdministrator("nobody"));
        assertFalse(LwiNativeProvider.isUserAdministrator("no-such-user"));
    }

    @Test
    void roleManagerFillsUserInfoFromThePasswdEntry() {
        LwiNativeRoleManager rm = new LwiNativeRoleManager();
        // The unique identifier is the uid as a decimal string, so root's is "0".
        assertEquals("0", rm.getUserInfo("root").getUniqueIdentifier());
        assertEquals("root", rm.getGroupInfo("root").getRegisteredName());
        assertNull(rm.getGroupInfo("no-such-group"));
    }

    @Test
    void filteredQueriesAreUnsupported() {
        assertThrows(UnsupportedOperationException.class, () -> LwiNativeProvider.getUsers("r"));
    }

    @Test
    void lockingIsNotSupportedOnUnix() {
        // Locked users are reported as null rather than an empty array, and unlocking gives false.
        assertNull(LwiNativeProvider.getLockedUsers());
        assertFalse(LwiNativeProvider.unlockUser("root"));
    }
}
