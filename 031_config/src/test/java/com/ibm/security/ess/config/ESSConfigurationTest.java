/*
 * Tests the ESSConfiguration lifecycle under a temporary root: checks while unconfigured,
 * configuring, LTPA key import, export and modification, WS-Federation and key-server client
 * settings, signer export and import, admin commands run through ESSAdminCommandProvider, and
 * unconfiguring. The tests share one configuration object and the files it writes, so each depends
 * on the state left by those ordered before it.
 */
package com.ibm.security.ess.config;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.security.ess.config.base64.Password;
import com.ibm.security.ess.config.cmd.ESSAdminCommand;
import com.ibm.security.ess.config.cmd.ESSAdminCommandProvider;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.cmdframework.provider.CommandResultImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

/**
 * Order annotations fix the run order; without them later tests would find no configuration or
 * keys.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ESSConfigurationTest {

    @TempDir
    static Path root;
    static ESSConfiguration config;
    static File authn;

    @BeforeAll
    static void init() throws Exception {
        // The root property is set before getConfiguration is called so the configuration works
        // under the temporary directory; authn is where its files are expected.
        System.setProperty(WASHelper.ROOTDIR_PROPERTY, root.toString());
        config = ESSConfiguration.getConfiguration();
        authn = root.resolve("config/ibmess/authn").toFile();
    }

    @Test
    @Order(1)
    void operationsNeedTheConfiguration() throws Exception {
        // Before configuring, showing or modifying settings throws, while unconfiguring still
        // reports true.
        assertFalse(config.isESSConfigured());
        assertThrows(ESSConfigurationException.class, () -> config.showESSLTPAConfiguration());
        assertThrows(ESSConfigurationException.class, () -> config.modifyESSWSFedConfiguration(".example.org", null, null));
        assertTrue(config.unconfigureESS());
    }

    @Test
    @Order(2)
    void configureWritesTheTokenServiceConfiguration() throws Exception {
        assertTrue(config.configureESS(false));
        assertTrue(config.isESSConfigured());
        assertTrue(new File(authn, "Configuration.xml").isFile());
        // A second configureESS on a configured setup throws.
        assertThrows(ESSConfigurationException.class, () -> config.configureESS(false));
        // the first load adds the default signer and copies its keystore
        Properties ltpa = config.showESSLTPAConfiguration();
        // The first show reports LTPA version 2 and puts the signer into Configuration.xml, yet no
        // LTPA keys count as configured until an import.
        assertEquals("2", ltpa.getProperty("ltpa.self.version"));
        assertTrue(new File(authn, "DefaultKeyStore.jks").isFile());
        assertTrue(Files.readString(authn.toPath().resolve("Configuration.xml")).contains("responsesigner"));
        assertFalse(config.isESSConfiguredLTPAKeys());
    }

    @Test
    @Order(3)
    void ltpaKeysAreImportedExportedAndModified() throws Exception {
        // The three key values are stored as a Java properties file, the form importESSLTPAKeys
        // reads; they are opaque strings compared again after export.
        Properties keys = new Properties();
        keys.setProperty("com.ibm.websphere.ltpa.3DESKey", "c2hhcmVk");
        keys.setProperty("com.ibm.websphere.ltpa.PublicKey", "cHVibGlj");
        keys.setProperty("com.ibm.websphere.ltpa.PrivateKey", "cHJpdmF0ZQ==");
        File in = root.resolve("in.keys").toFile();
        try (FileOutputStream out = new FileOutputStream(in)) {
            keys.store(out, null);
        }
        assertTrue(config.importESSLTPAKeys(in.getPath(), "keypass"));
        assertTrue(config.isESSConfiguredLTPAKeys());
        assertTrue(config.modifyESSLTPAConfiguration("1", "60", null));
        Properties shown = config.showESSLTPAConfiguration();
        assertEquals("cHVibGlj", shown.getProperty("ltpa.partner.publickey"));
        assertEquals("60", shown.getProperty("ltpa.self.expiration"));
        assertEquals("keypass", Password.getUnObfuscatedPassword(shown.getProperty("ltpa.self.password")));

        // The out directory does not exist yet, so a successful export shows it creates missing
        // directories.
        File exported = root.resolve("out/exported.keys").toFile();
        assertTrue(config.exportESSLTPAKeys(exported.getPath()));
        Properties back = new Properties();
        back.load(Files.newInputStream(exported.toPath()));
        assertEquals("c2hhcmVk", back.getProperty("com.ibm.websphere.ltpa.3DESKey"));
        assertEquals("1", back.getProperty("com.ibm.websphere.ltpa.version"));

        // A missing input file and an empty pathname or password are each rejected with
        // ESSConfigurationException.
        assertThrows(ESSConfigurationException.class, () -> config.importESSLTPAKeys(root.resolve("none").toString(), "x"));
        assertThrows(ESSConfigurationException.class, () -> config.exportESSLTPAKeys(""));
        assertThrows(ESSConfigurationException.class, () -> config.createESSLTPAKeys(""));
    }

    @Test
    @Order(4)
    void wsFedAndKeyServerClientSettings() throws Exception {
        // domain, secure and maxage are stored as given and read back under those names, while the
        // domain example is refused.
        assertTrue(config.modifyESSWSFedConfiguration(".example.org", "false", "3600"));
        Properties fed = config.showESSWSFedConfiguration();
        assertEquals(".example.org", fed.getProperty("domain"));
        assertEquals("false", fed.getProperty("secure"));
        assertEquals("3600", fed.getProperty("maxage"));
        assertThrows(ESSConfigurationException.class, () -> config.modifyESSWSFedConfiguration("example", null, null));

        assertFalse(config.isESSConfiguredCVClient());
        // Arguments run protocol, host, port, a null, trust store, its password, key store, its
        // password; the trust store type still shows JKS.
        assertTrue(config.configureESSCVClient("ssl", "keys.example.org", "5696", null, "trust.jks", "tp", "key.jks", "kp"));
        assertTrue(config.isESSConfiguredCVClient());
        Properties cv = config.showESSCVClientConfiguration();
        assertEquals("ssl", cv.getProperty("protocol"));
        assertEquals("5696", cv.getProperty("port"));
        assertEquals("key.jks", cv.getProperty("javax.net.ssl.keyStore"));
        assertEquals("JKS", cv.getProperty("javax.net.ssl.trustStoreType"));
    }

    @Test
    @Order(5)
    void signerIsExportedAndImported() throws Exception {
        String store = root.resolve("signer.jks").toString();
        // The signer is exported with a null certificate alias, and its key is then read from the
        // JKS file with the store and key passwords.
        assertTrue(config.exportESSSigner(store, "storepass", "signer", "keypass", null));
        KeyStore ks = KeyStore.getInstance("JKS");
        ks.load(Files.newInputStream(Path.of(store)), "storepass".toCharArray());
        assertNotNull(ks.getKey("signer", "keypass".toCharArray()));

        // Importing points Configuration.xml at the exported store, a wrong store password throws,
        // and createESSSigner puts the default keystore back.
        assertTrue(config.importESSSigner(store, "storepass", "signer", "keypass", "signer"));
        assertTrue(Files.readString(authn.toPath().resolve("Configuration.xml")).contains("signer.jks"));
        assertThrows(ESSConfigurationException.class, () -> config.importESSSigner(store, "wrong", "signer", "keypass", "signer"));
        assertTrue(config.createESSSigner());
        assertTrue(Files.readString(authn.toPath().resolve("Configuration.xml")).contains("DefaultKeyStore.jks"));
    }

    @Test
    @Order(6)
    void ltpaKeyCreationStopsAtTheBlankedTables() {
        // LTPA key creation is expected to fail with ExceptionInInitializerError in this setup.
        assertThrows(ExceptionInInitializerError.class, () -> config.createESSLTPAKeys("keypass"));
    }

    /**
     * params alternate names and values, so an odd count fails with
     * ArrayIndexOutOfBoundsException; an unknown command name throws from createCommand, while a
     * failure inside a command shows only as an unsuccessful result.
     */
    static CommandResultImpl runCommand(String name, String... params) throws Exception {
        ESSAdminCommand command = (ESSAdminCommand) new ESSAdminCommandProvider().createCommand(new CommandMetadata(name));
        for (int i = 0; i < params.length; i += 2) {
            command.setParameter(params[i], params[i + 1]);
        }
        command.execute();
        return command.getCommandResult();
    }

    @Test
    @Order(7)
    void adminCommandsRunThroughTheProvider() throws Exception {
        assertEquals(Boolean.TRUE, runCommand("isESSConfigured").getResult());
        assertTrue(runCommand("modifyESSWSFedConfiguration", "domain", ".example.com").isSuccessful());
        assertEquals(".example.com", ((Properties) runCommand("showESSWSFedConfiguration").getResult()).getProperty("domain"));
        String cert = root.resolve("cert.jks").toString();
        // The signer certificate alone is exported and must appear as a certificate entry, not a
        // key entry.
        assertTrue(runCommand("exportESSSignerCert", "pathname", cert, "password", "storepass", "certalias", "signercert").isSuccessful());
        KeyStore ks = KeyStore.getInstance("JKS");
        ks.load(Files.newInputStream(Path.of(cert)), "storepass".toCharArray());
        assertTrue(ks.isCertificateEntry("signercert"));
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pathname", root.resolve("out/cmd.keys").toString());
        // loadCommand builds the command from CommandData, so the parameters come from the map
        // instead of setParameter.
        ESSAdminCommand export = (ESSAdminCommand) new ESSAdminCommandProvider().loadCommand(new CommandData("exportESSLTPAKeys", params));
        export.execute();
        assertTrue(export.getCommandResult().isSuccessful());
        assertTrue(Files.exists(root.resolve("out/cmd.keys")));

        // Key creation fails inside the command, so the result reports failure rather than an
        // exception reaching the test.
        CommandResultImpl create = runCommand("createESSLTPAKeys", "password", "keypass");
        assertFalse(create.isSuccessful());
        assertThrows(CommandNotFoundException.class, () -> runCommand("noSuchCommand"));
    }

    @Test
    @Order(8)
    void unconfigureRemovesTheConfiguration() throws Exception {
        // Unconfiguring removes Configuration.xml and clears the configured flag.
        assertTrue(config.unconfigureESS());
        assertFalse(config.isESSConfigured());
        assertFalse(new File(authn, "Configuration.xml").exists());
    }
}
