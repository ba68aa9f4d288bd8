/*
 * Tests RoleMapRepositoryFileImpl and its proxy on real mapping files. It covers round trips
 * through a second instance, removal cascades, concurrent writes, reloading after an outside edit,
 * and case folding chosen by a system property. It also covers rejected parameters and a missing
 * directory. Each test builds its own repository, and reset clears the case property afterwards so
 * one test's setting does not leak into the next.
 */
package com.ibm.lwi.security.rolemap.file;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import com.ibm.lwi.security.exceptions.RoleMappingException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RoleMapRepositoryFileImplTest {

    /**
     * JUnit gives each test a fresh directory, so mapping files never carry over between tests.
     */
    @TempDir
    Path dir;

    @AfterEach
    void reset() {
        // The property is set before a repository is built, so clearing it here returns later
        // tests to the default.
        System.clearProperty(RoleMapRepositoryFileImpl.CASE_SENSITIVE_PROPERTY);
    }

    @Test
    void mapsListsAndRemovesRolesThroughTheFiles() throws Exception {
        RoleMapRepositoryFileImpl repo = new RoleMapRepositoryFileImpl(dir.toString());
        // " bob " is read back as "bob" below, so names are trimmed when written.
        assertTrue(repo.mapUsersToRole(new String[] { "alice", " bob " }, "admin"));
        assertTrue(repo.mapUsersToRole(new String[] { "alice" }, "viewer"));
        assertTrue(repo.mapGroupsToRole(new String[] { "staff" }, "viewer"));
        assertTrue(repo.associateRolesToApplication(new String[] { "admin", "viewer" }, "console"));

        // A fresh instance knows only what is in the files, which shows the first instance stored
        // every change.
        RoleMapRepositoryFileImpl reread = new RoleMapRepositoryFileImpl(dir.toString());
        assertArrayEquals(new String[] { "admin", "viewer" }, reread.getRolesByUser("alice"));
        assertArrayEquals(new String[] { "admin" }, reread.getRolesByUser("bob"));
        assertArrayEquals(new String[] { "staff" }, reread.getGroupsByRole("viewer"));
        assertArrayEquals(new String[] { "admin", "viewer" }, reread.getRolesByApplication("console"));
        // Viewer is mapped to both users and groups yet counted once, so getRoles lists each role
        // a single time.
        assertEquals(2, reread.getRoles().length);

        assertTrue(reread.removeUsersFromRole(new String[] { "alice" }, "admin"));
        assertArrayEquals(new String[] { "bob" }, reread.getUsersByRole("admin"));
        // Removing a role map cascades: staff loses its only role and reads as null, and console
        // keeps only admin.
        assertTrue(reread.removeRoleMap("viewer"));
        assertNull(reread.getRolesByGroup("staff"));
        assertArrayEquals(new String[] { "admin" }, reread.getRolesByApplication("console"));
        assertTrue(reread.removeRolesFromApplication(new String[] { "admin" }, "console"));
        // Removing the last application role leaves an empty array, not null as for the group
        // above.
        assertEquals(0, reread.getRolesByApplication("console").length);
    }

    @Test
    void concurrentApplicationRoleChangesAreAllKept() throws Exception {
        RoleMapRepositoryFileImpl repo = new RoleMapRepositoryFileImpl(dir.toString());
        List<Callable<Boolean>> calls = new ArrayList<Callable<Boolean>>();
        for (int i = 0; i < 100; i++) {
            String[] role = { "role" + i };
            // Each task captures its own array, so every call adds a distinct role to the same
            // application key.
            calls.add(() -> repo.associateRolesToApplication(role, "console"));
        }
        // Four threads race on one key; getting 100 roles back means no interleaved
        // read-modify-write lost an update.
        ExecutorService pool = Executors.newFixedThreadPool(4);
        for (Future<Boolean> done : pool.invokeAll(calls)) {
            assertTrue(done.get());
        }
        pool.shutdown();
        assertEquals(100, repo.getRolesByApplication("console").length);
    }

    @Test
    void theProxyKeepsMappingsInTheDefaultFolder() throws Exception {
        // The proxy's default folder, relative to the working directory, is created if it is
        // absent.
        File folder = new File("../../conf/admin");
        assertTrue(folder.isDirectory() || folder.mkdirs());
        RoleMapRepositoryFileProxy proxy = new RoleMapRepositoryFileProxy();
        assertTrue(proxy.mapUsersToRole(new String[] { "erin" }, "operator"));
        // A second proxy sees erin's mapping, so the first proxy persisted it to the file.
        assertArrayEquals(new String[] { "operator" }, new RoleMapRepositoryFileProxy().getRolesByUser("erin"));
        assertTrue(new File(folder, RoleMapRepositoryFileImpl.USER_TO_ROLE_FILE).isFile());
        assertTrue(proxy.removeRoleMap("operator"));
    }

    @Test
    void reloadsWhenAFileChanges() throws Exception {
        RoleMapRepositoryFileImpl repo = new RoleMapRepositoryFileImpl(dir.toString());
        repo.mapUsersToRole(new String[] { "alice" }, "admin");
        Properties props = new Properties();
        props.setProperty("carol", "auditor");
        File file = new File(dir.toFile(), RoleMapRepositoryFileImpl.USER_TO_ROLE_FILE);
        // Overwrite the user file behind the repository's back, replacing alice's mapping with
        // carol's.
        try (FileOutputStream out = new FileOutputStream(file)) {
            props.store(out, null);
        }
        // Moving lastModified ahead by 2 seconds makes the change visible even on file systems
        // with coarse timestamp resolution.
        file.setLastModified(file.lastModified() + 2000);
        // a write always reloads first, so the file's mapping is kept and alice's is gone
        repo.mapUsersToRole(new String[] { "dave" }, "auditor");
        // Sorted, because the order of users read back from the file is not fixed.
        assertArrayEquals(new String[] { "carol", "dave" }, sorted(repo.getUsersByRole("auditor")));
        assertNull(repo.getRolesByUser("alice"));
    }

    @Test
    void userNamesIgnoreCaseWhenCaseSensitivityIsOff() throws Exception {
        // Case sensitivity is turned off before the repository is constructed.
        System.setProperty(RoleMapRepositoryFileImpl.CASE_SENSITIVE_PROPERTY, "false");
        RoleMapRepositoryFileImpl repo = new RoleMapRepositoryFileImpl(dir.toString());
        repo.mapUsersToRole(new String[] { "Alice" }, "admin");
        repo.mapGroupsToRole(new String[] { "Staff" }, "admin");
        assertArrayEquals(new String[] { "admin" }, repo.getRolesByUser("ALICE"));
        // Only user names fold case; a group mapped as "Staff" is not found under "staff".
        assertNull(repo.getRolesByGroup("staff"));
    }

    @Test
    void emptyParametersAreRefused() throws Exception {
        RoleMapRepositoryFileImpl repo = new RoleMapRepositoryFileImpl(dir.toString());
        // An empty user array, an empty role and a null application each make the call return
        // false instead of throwing.
        assertFalse(repo.mapUsersToRole(new String[0], "admin"));
        assertFalse(repo.mapGroupsToRole(new String[] { "staff" }, ""));
        assertFalse(repo.associateRolesToApplication(new String[] { "admin" }, null));
    }

    @Test
    void missingDirectoryIsAnError() {
        assertThrows(RoleMappingException.class,
                () -> new RoleMapRepositoryFileImpl(new File(dir.toFile(), "none").getPath()));
    }

    private static String[] sorted(String[] values) {
        // Sorts in place and returns the same array for use inline.
        Arrays.sort(values);
        return values;
    }
}
