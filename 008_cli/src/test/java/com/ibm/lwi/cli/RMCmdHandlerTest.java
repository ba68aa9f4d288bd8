/*
 * Runs RMCmdHandler.start with System.out redirected into a buffer and checks exit codes and
 * printed text. The role manager class is chosen by a system property, set either in the test or
 * through a -propFile properties file. reset clears that property after each test so it cannot
 * leak. The tests expect this machine to have a user named root.
 */
package com.ibm.lwi.cli;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Runs the CLI over the role manager of this machine's users and groups. */
class RMCmdHandlerTest {

    private static final String RM_PROPERTY = "com.ibm.lwi.rolemanagerfragment";

    private static final String NATIVE_RM = "com.ibm.lwi.security.nativeproviders.LwiNativeRoleManager";

    /**
     * JUnit Jupiter makes a new test instance for each test method by default, so each test starts
     * with an empty buffer. A test that calls run several times collects all their output in it.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @AfterEach
    void reset() {
        System.clearProperty(RM_PROPERTY);
    }

    private int run(String... args) {
        PrintStream saved = System.out;
        // Autoflush is on, so the text is in the buffer once start returns.
        System.setOut(new PrintStream(out, true));
        try {
            return new RMCmdHandler().start(args);
        } finally {
            System.setOut(saved);
        }
    }

    @Test
    void listsTheGroupsOfAUserAndVerifiesThem() {
        System.setProperty(RM_PROPERTY, NATIVE_RM);
        assertEquals(RMCmdHandler.SUCCESS,
                run("-getGroupsByUser", "root", "-includeNested", "true", "-verifyList", "root,nosuchgroup"));
        String text = out.toString();
        assertTrue(text.contains("*** -getGroupsByUser ***"), text);
        assertTrue(text.contains("some names found; not found:" + System.lineSeparator() + "nosuchgroup"), text);
    }

    @Test
    void roleManagerComesFromThePropertiesFile(@TempDir Path dir) throws Exception {
        File props = new File(dir.toFile(), "rm.properties");
        try (FileWriter w = new FileWriter(props)) {
            w.write(RM_PROPERTY + "=" + NATIVE_RM + "\n");
        }
        // No property is set here. The role manager must come from the file, which
        // handleProperties loads into the system properties.
        assertEquals(RMCmdHandler.SUCCESS, run("-isUserAdministrator", "root", "-propFile", props.getPath()));
        assertTrue(out.toString().contains("*** -isUserAdministrator ***" + System.lineSeparator() + "true"));
    }

    @Test
    void unknownUserPrintsNull() {
        System.setProperty(RM_PROPERTY, NATIVE_RM);
        assertEquals(RMCmdHandler.SUCCESS, run("-getUserInfo", "no-such-user"));
        // An unknown user still exits with SUCCESS; the result prints as NULL.
        assertTrue(out.toString().contains("NULL"));
    }

    @Test
    void badActionsAndOptionsAreInvalidParameters() {
        System.setProperty(RM_PROPERTY, NATIVE_RM);
        // Each call breaks one rule: an action the handler rejects as given, a missing value, an
        // option with no value, an option the action does not take, or a properties file that
        // cannot be read. Each is reported as an invalid parameter.
        assertEquals(RMCmdHandler.ERR_INVALID_PARAM, run("-getRoles"));
        assertEquals(RMCmdHandler.ERR_INVALID_PARAM, run("-getUsersByGroup", "root"));
        assertEquals(RMCmdHandler.ERR_INVALID_PARAM, run("-getUserInfo"));
        assertEquals(RMCmdHandler.ERR_INVALID_PARAM, run("-getUsers", "-verifyList"));
        assertEquals(RMCmdHandler.ERR_INVALID_PARAM, run("-getUserInfo", "root", "-includeNested", "true"));
        assertEquals(RMCmdHandler.ERR_INVALID_PARAM, run("-getUsers", "-propFile", "/no/such/file"));
    }

    @Test
    void missingOrWrongRoleManagerFails() {
        // With no role manager property set, or with a class name that cannot be used, the command
        // fails rather than reporting an invalid parameter.
        assertEquals(RMCmdHandler.ERR_FAILED, run("-getUsers"));
        System.setProperty(RM_PROPERTY, "no.such.RoleManager");
        assertEquals(RMCmdHandler.ERR_FAILED, run("-getUsers"));
    }
}
