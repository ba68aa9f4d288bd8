/*
 * Runs the Security Services CLI through AuthnSvcCli.doIt on a server folder and an install folder
 * built once in init. It checks return codes, printed output and the files each command leaves
 * behind. The tests share those folders and depend on their order: config installs the
 * application, which later tests back up, snapshot, update and finally remove. The Order
 * annotations must therefore be kept. The out helper captures standard output and also asserts
 * success.
 */
package com.ibm.security.ess.config.cli;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

/** Runs the CLI's commands, in order, on a server folder and an install folder made for them. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class AuthnSvcCliTest {

    /**
     * The folder is static, so JUnit makes one for the whole class and the ordered tests see each
     * other's files.
     */
    @TempDir
    static Path dir;
    static Path server, install, authn;
    static AuthnSvcCli cli;

    /**
     * Writes a zip with a single entry holding the given text. It is used both for the install
     * package and for the replacement application.
     */
    static void zip(Path zipFile, String entry, String content) throws Exception {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile.toFile()))) {
            out.putNextEntry(new ZipEntry(entry));
            out.write(content.getBytes());
            out.closeEntry();
        }
    }

    @BeforeAll
    static void init() throws Exception {
        // The server folder gets an apps folder and a minimal server.xml with one feature, which
        // config later edits and copies.
        server = Files.createDirectories(dir.resolve("server1"));
        Files.createDirectories(server.resolve("apps"));
        Files.writeString(server.resolve("server.xml"),
                "<server><featureManager><feature>servlet-3.0</feature></featureManager></server>");
        install = dir.resolve("install");
        Path apps = Files.createDirectories(install.resolve("security/installableApps"));
        // The install package holds only TokenService.war/WEB-INF/web.xml, so the installed copy
        // can be told apart from the later update, which lacks that file.
        zip(apps.resolve("IBMESSAuthnSvcLiberty.zip"), "TokenService.war/WEB-INF/web.xml", "<web-app/>");
        authn = server.resolve("config/ibmess/authn");
        cli = new AuthnSvcCli(null);
    }

    int run(String... args) {
        return cli.doIt(args);
    }

    /**
     * Swaps System.out for a buffer while the command runs and restores it in finally, even when
     * the success assertion fails. It then returns what was printed.
     */
    String out(String... args) {
        PrintStream old = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf));
        try {
            assertEquals(ICommand.SUCCESS, run(args));
        } finally {
            System.setOut(old);
        }
        return buf.toString();
    }

    @Test
    @Order(1)
    void helpAndVersion() {
        String help = out("-help");
        assertTrue(help.contains("securityConfigSnapshot") && help.contains("versionInfo"), help);
        assertTrue(out("versionInfo").contains("authnsvc.impl.version=1.0-SNAPSHOT"));
        assertTrue(out("config", "-help").contains("config"));
    }

    @Test
    @Order(2)
    void parametersAreValidated() {
        // No arguments, an unknown command, and a parameter name without its dash each give
        // FAILED.
        assertEquals(ICommand.FAILED, run());
        assertEquals(ICommand.FAILED, run("nosuchcommand"));
        assertEquals(ICommand.FAILED, run("config", "profileType"));
        // A known command without -serverLocation gives REQUIRED_PARAMETERS_MISSING.
        assertEquals(ICommand.REQUIRED_PARAMETERS_MISSING, run("config", "-profileType", "standalone"));
        // Here -profileType has no value of its own before -serverLocation, and the result is
        // still REQUIRED_PARAMETERS_MISSING.
        assertEquals(ICommand.REQUIRED_PARAMETERS_MISSING, run("config", "-profileType", "-serverLocation", server.toString()));
        // Giving versionInfo a standalone profile type is rejected as INVALID_PARAM_VALUE.
        assertEquals(ICommand.INVALID_PARAM_VALUE, run("versionInfo", "-profileType", "standalone"));
        // A server folder that does not exist is treated as an invalid value, not a missing one.
        assertEquals(ICommand.INVALID_PARAM_VALUE, run("config", "-profileType", "standalone",
                "-serverLocation", dir.resolve("none").toString(), "-jazzsmLocation", install.toString()));
        // neither JAZZ_SM_HOME nor -jazzsmLocation
        assertEquals(ICommand.INVALID_PARAM_VALUE, run("config", "-profileType", "standalone",
                "-serverLocation", server.toString()));
        // showltpacfg fails at this point, before the config test has set anything up.
        assertEquals(ICommand.FAILED, run("showltpacfg", "-profileType", "standalone", "-serverLocation", server.toString()));
    }

    @Test
    @Order(3)
    void configInstallsTheApplicationAndStopsAtLtpaKeyCreation() throws Exception {
        // the LTPA key tables are blanked in this copy: key creation, the last step, fails
        assertThrows(LinkageError.class, () -> run("config", "-profileType", "standalone",
                "-serverLocation", server.toString(), "-jazzsmLocation", install.toString()));
        // config ends in a LinkageError, but the steps before that have already changed the
        // server. server.xml includes SecurityServiceApp.xml, the previous file is kept as
        // server.xmlpreconfig, the application is unpacked into apps and Configuration.xml is
        // written.
        assertTrue(Files.readString(server.resolve("server.xml")).contains("SecurityServiceApp.xml"));
        assertTrue(Files.exists(server.resolve("server.xmlpreconfig")));
        assertTrue(Files.exists(server.resolve("apps/TokenService.war/WEB-INF/web.xml")));
        assertTrue(Files.readString(install.resolve("security/installableApps/SecurityServiceApp.xml")).contains("TokenService"));
        assertTrue(Files.exists(authn.resolve("Configuration.xml")));
        // The health status check succeeds on this partly configured server with the appserver
        // profile type and -profileLocation.
        assertEquals(ICommand.SUCCESS, run("securityConfigHealthStatus", "-profileType", "appserver",
                "-profileLocation", server.toString()));
    }

    @Test
    @Order(4)
    void ltpaSettingsAreShownAndSet() throws Exception {
        Path props = dir.resolve("ltpa.properties");
        // Two valid settings are written, then read back in the "name = value" form that
        // showltpacfg prints. A non-boolean usefips value afterwards makes setltpacfg fail.
        Files.writeString(props, "ltpa.self.version=1\nltpa.self.expiration=30\n");
        assertEquals(ICommand.SUCCESS, run("setltpacfg", "-profileType", "standalone",
                "-ltpaPropertiesFileLocation", props.toString(), "-serverLocation", server.toString()));
        String shown = out("showltpacfg", "-profileType", "standalone", "-serverLocation", server.toString());
        assertTrue(shown.contains("ltpa.self.version = 1") && shown.contains("ltpa.self.expiration = 30"), shown);
        Files.writeString(props, "ltpa.self.usefips=maybe\n");
        assertEquals(ICommand.FAILED, run("setltpacfg", "-profileType", "standalone",
                "-ltpaPropertiesFileLocation", props.toString(), "-serverLocation", server.toString()));
    }

    @Test
    @Order(5)
    void backupSnapshotAndMigrate() throws Exception {
        Path backup = dir.resolve("backup.zip");
        assertEquals(ICommand.SUCCESS, run("backupcfg", "-profileType", "standalone", "-serverLocation", server.toString(),
                "-zipFileLocation", backup.toString()));
        try (ZipFile z = new ZipFile(backup.toFile())) {
            assertNotNull(z.getEntry("ibmessauthn.zip"));
        }
        // A second backup to the same path fails rather than overwrite the existing zip.
        assertEquals(ICommand.FAILED, run("backupcfg", "-profileType", "standalone", "-serverLocation", server.toString(),
                "-zipFileLocation", backup.toString()));
        Path bare = Path.of("backup-bare.zip"); // a bare name goes to the working folder
        // The finally block removes the file from the working folder whether or not the assertions
        // pass.
        try {
            assertEquals(ICommand.SUCCESS, run("backupcfg", "-profileType", "standalone", "-serverLocation", server.toString(),
                    "-zipFileLocation", bare.toString()));
            assertTrue(Files.exists(bare));
        } finally {
            Files.deleteIfExists(bare);
        }

        Path snapshot = dir.resolve("snapshot.zip");
        // The snapshot of server1 is migrated into the empty server2 folder, which then has its
        // own Configuration.xml under config/ibmess/authn.
        assertEquals(ICommand.SUCCESS, run("securityConfigSnapshot", "-profileType", "appserver",
                "-profileLocation", server.toString(), "-zipFileLocation", snapshot.toString()));
        Path other = Files.createDirectories(dir.resolve("server2"));
        assertEquals(ICommand.SUCCESS, run("securityConfigMigrate", "-profileType", "appserver",
                "-profileLocation", other.toString(), "-zipFileLocation", snapshot.toString()));
        assertTrue(Files.exists(other.resolve("config/ibmess/authn/Configuration.xml")));
        assertEquals(ICommand.INVALID_PARAM_VALUE, run("securityConfigMigrate", "-profileType", "appserver",
                "-profileLocation", other.toString(), "-zipFileLocation", dir.resolve("none.zip").toString()));
    }

    @Test
    @Order(6)
    void updateAppReplacesTheApplication() throws Exception {
        Path app = dir.resolve("new.zip");
        // The new application holds only index.html. After updateapp the old web.xml must be gone,
        // so the application folder is replaced, not merged.
        zip(app, "TokenService.war/index.html", "v2");
        assertEquals(ICommand.SUCCESS, run("updateapp", "-profileType", "standalone", "-appFileLocation", app.toString(),
                "-serverLocation", server.toString()));
        assertTrue(Files.exists(server.resolve("apps/TokenService.war/index.html")));
        assertFalse(Files.exists(server.resolve("apps/TokenService.war/WEB-INF/web.xml")));
    }

    @Test
    @Order(7)
    void unconfigRemovesTheApplication() throws Exception {
        // unconfig undoes config: the server.xml include, the unpacked application and
        // Configuration.xml are all removed.
        assertEquals(ICommand.SUCCESS, run("unconfig", "-profileType", "standalone", "-serverLocation", server.toString()));
        assertFalse(Files.readString(server.resolve("server.xml")).contains("SecurityServiceApp.xml"));
        assertFalse(Files.exists(server.resolve("apps/TokenService.war")));
        assertFalse(Files.exists(authn.resolve("Configuration.xml")));
        // With the application removed, updateapp now fails.
        assertEquals(ICommand.FAILED, run("updateapp", "-profileType", "standalone",
                "-appFileLocation", dir.resolve("new.zip").toString(), "-serverLocation", server.toString()));
    }
}
