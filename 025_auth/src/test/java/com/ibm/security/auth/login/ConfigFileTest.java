/*
 * Writes small login configuration files into a fresh temporary directory, points the
 * java.security.auth.login.config system property at them, and checks what ConfigFile parses, when
 * it reads the file and how it reports bad input. The property is global, so each test sets it
 * before constructing ConfigFile, and it is cleared after each test.
 */
package com.ibm.security.auth.login;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.security.auth.login.AppConfigurationEntry;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigFileTest {

    private static final String PROP = "java.security.auth.login.config";

    @TempDir
    Path dir;

    @AfterEach
    void reset() {
        // Without this, a failed test would leave its file configured for the next test.
        System.clearProperty(PROP);
    }

    private String write(String name, String text) throws Exception {
        File f = new File(dir.toFile(), name);
        Files.write(f.toPath(), text.getBytes("UTF-8"));
        return f.getPath();
    }

    @Test
    void parsesTheFileNamedByTheSystemProperty() throws Exception {
        System.setProperty(PROP, "=" + write("a.config",
                "App {\n  some.Module required debug=\"yes\" mode=fast;\n  other.Module sufficient;\n};\nEmpty { };\n"));
        ConfigFile config = new ConfigFile();
        AppConfigurationEntry[] entries = config.getAppConfigurationEntry("App");
        assertEquals(2, entries.length);
        assertEquals("some.Module", entries[0].getLoginModuleName());
        assertEquals(AppConfigurationEntry.LoginModuleControlFlag.REQUIRED, entries[0].getControlFlag());
        // Option values may be quoted, as debug is here, or bare, as mode is.
        assertEquals("yes", entries[0].getOptions().get("debug"));
        assertEquals("fast", entries[0].getOptions().get("mode"));
        assertEquals(AppConfigurationEntry.LoginModuleControlFlag.SUFFICIENT, entries[1].getControlFlag());
        // An application with no modules is reported as null, the same as an unknown one.
        assertNull(config.getAppConfigurationEntry("Empty"));
        assertNull(config.getAppConfigurationEntry("Unknown"));
    }

    @Test
    void readsTheFileWhenCreated() throws Exception {
        System.setProperty(PROP, "=" + write("a.config", "A { a.Module required; };\n"));
        ConfigFile config = new ConfigFile();
        // Changing the property after construction has no effect, because the constructor reads
        // the file once.
        System.setProperty(PROP, "=" + write("b.config", "B { b.Module required; };\n"));
        assertNotNull(config.getAppConfigurationEntry("A"));
        assertNull(config.getAppConfigurationEntry("B"));
    }

    @Test
    void syntaxErrorsAreReported() throws Exception {
        // maybe is not a control flag. The second file lacks the closing semicolon and brace,
        // which produces the general configuration error.
        System.setProperty(PROP, "=" + write("bad.config", "App {\n  some.Module maybe;\n};\n"));
        SecurityException e = assertThrows(SecurityException.class, ConfigFile::new);
        assertTrue(e.getMessage().contains("Invalid control flag"), e.getMessage());
        System.setProperty(PROP, "=" + write("bad2.config", "App {\n  some.Module required\n"));
        e = assertThrows(SecurityException.class, ConfigFile::new);
        assertTrue(e.getMessage().contains("Configuration Error"), e.getMessage());
    }

    @Test
    void unknownPropertyInThePathIsAnError() {
        // The path names a system property that does not exist, so expanding the path fails.
        System.setProperty(PROP, "=${no.such.property}/x.config");
        SecurityException e = assertThrows(SecurityException.class, ConfigFile::new);
        assertTrue(e.getMessage().startsWith("Unable to properly expand"), e.getMessage());
    }
}
