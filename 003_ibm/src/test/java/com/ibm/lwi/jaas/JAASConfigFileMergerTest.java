/*
 * Tests JAASConfigFileMerger, which takes two system properties: the main config file and a folder
 * of further config files. The first test runs main on example files and checks the report it
 * prints to captured standard output. The second test writes a one-file config into a temp folder
 * and queries entries directly. Both properties are cleared after each test so that neither leaks
 * into the other.
 */
package com.ibm.lwi.jaas;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.security.auth.login.AppConfigurationEntry;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JAASConfigFileMergerTest {

    @TempDir
    Path dir;

    @AfterEach
    void reset() {
        System.clearProperty(JAASConfigFileMerger.CONFIG_PROPERTY);
        System.clearProperty(JAASConfigFileMerger.MORE_JAAS_CONFIG_DIR_PROPERTY);
    }

    private String write(File folder, String name, String text) throws Exception {
        File f = new File(folder, name);
        Files.write(f.toPath(), text.getBytes("UTF-8"));
        return f.getPath();
    }

    @Test
    void mainMergesEveryFileAndTheSupplementalEntries() throws Exception {
        File examples = new File("src/test/resources/jaas");
        System.setProperty(JAASConfigFileMerger.CONFIG_PROPERTY, new File(examples, "main.config").getPath());
        System.setProperty(JAASConfigFileMerger.MORE_JAAS_CONFIG_DIR_PROPERTY, new File(examples, "more").getPath());
        String extra = new File(examples, "extra.config").getPath();

        // Standard output is swapped for a buffer and restored in finally, even if main throws.
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        try {
            JAASConfigFileMerger.main(new String[] { "App", extra });
        } finally {
            System.setOut(out);
        }
        String text = buf.toString();
        // Five modules: one from the main file, two from the more folder, one from the extra file
        // argument and the supplemental one.
        assertTrue(text.contains("Got 5"), text);
        String[] order = { "main.Module", "a.Module", "b.Module", "extra.Module", "supp.Module" };
        int at = 0;
        for (String module : order) {
            // Each module must appear after the previous one, so this checks order as well as
            // presence.
            int next = text.indexOf("\t" + module, at);
            assertTrue(next > at, module + " in order: " + text);
            at = next;
        }
        assertFalse(text.contains("c.Module"), text);
    }

    @Test
    void supplementalEntriesAloneFindNothing() throws Exception {
        System.setProperty(JAASConfigFileMerger.CONFIG_PROPERTY,
                write(dir.toFile(), "main.config", "App { main.Module required; };\nSupplementalLogin { supp.Module optional; };\n"));
        JAASConfigFileMerger merger = new JAASConfigFileMerger();
        // A name with no entry yields null even though a SupplementalLogin entry exists.
        assertNull(merger.getAppConfigurationEntry("Unknown"));
        // With false the supplemental module is not added, which leaves only the App module.
        AppConfigurationEntry[] entries = merger.getCustomAppEntries("App", false);
        assertEquals(1, entries.length);
        assertEquals("main.Module", entries[0].getLoginModuleName());
    }
}
