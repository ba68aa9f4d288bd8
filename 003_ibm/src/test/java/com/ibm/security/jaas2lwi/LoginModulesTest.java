/*
 * Runs the login modules through real JAAS LoginContexts against an in-memory LDAP directory on
 * loopback and a generated JAAS config file. start creates a self-signed PKCS12 key with keytool
 * and starts the directory with two listeners, plain LDAP with StartTLS and LDAPS. It then adds
 * the users and describes each directory as system properties under an alias prefix, one., two.,
 * ssl. or tls., which the config entries name. All tests share this static server, these
 * properties and the JVM-wide configuration set at the end of start; login answers the name and
 * password callbacks for one entry. Lock state is kept beyond a single handler instance, so each
 * lock test uses its own user.
 */
package com.ibm.security.jaas2lwi;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.security.auth.Subject;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.login.Configuration;
import javax.security.auth.login.FailedLoginException;
import javax.security.auth.login.LoginContext;
import javax.security.auth.login.LoginException;

import com.ibm.lwi.security.exceptions.PasswordExpiredLoginException;
import com.ibm.lwi.security.ldap.LWISSLSocketFactory;
import com.ibm.lwi.security.exceptions.PasswordInvalidLoginException;
import com.ibm.lwi.security.exceptions.UserInvalidLoginException;
import com.ibm.lwi.security.exceptions.UserLockedLoginException;
import com.ibm.security.auth.login.ConfigFile;
import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import org.apache.commons.codec.digest.Crypt;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.util.ssl.KeyStoreKeyManager;
import com.unboundid.util.ssl.SSLUtil;
import com.unboundid.util.ssl.TrustAllTrustManager;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The login modules under JAAS, against an in-memory directory on loopback: users alice and carol
 * under ou=one, bob under ou=one and ou=two.
 */
class LoginModulesTest {

    /**
     * Static because the BeforeAll method uses it; the folder lasts for the whole class.
     */
    @TempDir
    static Path dir;

    private static InMemoryDirectoryServer server;

    @BeforeAll
    static void start() throws Exception {
        String store = new File(dir.toFile(), "ldap.p12").getPath();
        // keytool from the running JDK makes an RSA key pair for CN=localhost with a matching DNS
        // SAN, valid for two days, in a PKCS12 store.
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "server", "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=localhost",
                "-ext", "SAN=dns:localhost", "-validity", "2", "-storetype", "PKCS12", "-keystore", store,
                "-storepass", "changeit", "-keypass", "changeit").inheritIO().start();
        // The store must exist before it is loaded, so keytool has to exit with 0.
        assertEquals(0, keytool.waitFor());

        InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("o=test");
        // Bind account for the admin DN that directory later sets as each alias's admin user.
        config.addAdditionalBindCredentials("cn=admin", "adminpw");
        // The key manager serves the generated key under the alias server; the trust manager only
        // concerns certificates sent by clients.
        SSLUtil ssl = new SSLUtil(new KeyStoreKeyManager(store, "changeit".toCharArray(), "PKCS12", "server"),
                new TrustAllTrustManager());
        InetAddress loopback = InetAddress.getLoopbackAddress();
        // Port 0 picks free ports, read back with getListenPort after startListening; the socket
        // factory given to the plain listener enables StartTLS on it.
        config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", loopback, 0, ssl.createSSLSocketFactory()),
                InMemoryListenerConfig.createLDAPSConfig("ldaps", loopback, 0, ssl.createSSLServerSocketFactory(), null));
        server = new InMemoryDirectoryServer(config);
        // Entries are added parent first: the root, then the two units, then the users below them.
        server.add("dn: o=test", "objectClass: organization", "o: test");
        for (String ou : new String[] { "one", "two" }) {
            server.add("dn: ou=" + ou + ",o=test", "objectClass: organizationalUnit", "ou: " + ou);
        }
        addUser("alice", "one");
        addUser("carol", "one");
        addUser("bob", "one");
        // bob exists in both units, which the AND test needs; dave exists only in two, and alice,
        // carol and erin only in one.
        addUser("bob", "two");
        addUser("dave", "two");
        addUser("erin", "one");
        server.startListening();

        // one. and two. search different units on the plain port; ssl. uses the LDAPS port, and
        // tls. uses the plain port with a TLS protocol.
        directory("one.", "ou=one,o=test", server.getListenPort("ldap"));
        directory("two.", "ou=two,o=test", server.getListenPort("ldap"));
        directory("ssl.", "ou=one,o=test", server.getListenPort("ldaps"));
        directory("tls.", "ou=one,o=test", server.getListenPort("ldap"));
        System.setProperty("tls.com.ibm.lwi.ldap.ssl.protocol", "TLS");
        for (String alias : new String[] { "ssl.", "tls." }) {
            System.setProperty(alias + "com.ibm.lwi.ldap.ssl.enable", "true");
            for (String kind : new String[] { "keyStore", "trustStore" }) {
                System.setProperty(alias + "com.ibm.lwi.ldap.ssl." + kind, store);
                // Both stores are the generated PKCS12 file, and their passwords are given in
                // {base64} form.
                System.setProperty(alias + "com.ibm.lwi.ldap.ssl." + kind + "Password", "{base64}Y2hhbmdlaXQ=");
            }
        }

        File jaas = new File(dir.toFile(), "jaas.config");
        // Each LDAP entry passes its property prefix as the alias option.
        String ldap = "com.ibm.security.jaas2lwi.Jaas2LdapLoginModule required alias=";
        String complex = "com.ibm.security.jaas2lwi.Jaas2ComplexLoginModule required index1=LdapOne index2=LdapTwo";
        // Besides one entry per alias, this holds an entry named after the OS name, OR and AND
        // chains over LdapOne then LdapTwo, two locking chains whose listeners set limits of 3 and
        // 2, the command chain with one LDAP validator per index, and the Win entries.
        Files.write(jaas.toPath(), (
                "LdapOne { " + ldap + "\"one.\"; };\n"
              + "LdapTwo { " + ldap + "\"two.\"; };\n"
              + "LdapSsl { " + ldap + "\"ssl.\"; };\n"
              + "LdapTls { " + ldap + "\"tls.\"; };\n"
              + "Jaas2." + System.getProperty("os.name") + " { " + ldap + "\"one.\"; };\n"
              + "Native { com.ibm.security.jaas2lwi.Jaas2LwiLoginModule required; };\n"
              + "Or { " + complex + " relation=OR; };\n"
              + "And { " + complex + " relation=AND; };\n"
              + "Locking { com.ibm.security.jaas2lwi.Jaas2ComplexLoginModule required index1=LdapOne"
              + " failedLoginHandler=\"com.ibm.security.jaas2lwi.FailedLoginHandler\" failedListener1=Lock; };\n"
              + "Lock { com.ibm.security.jaas2lwi.LockFailedUserLoginModule required limit=\"3\"; };\n"
              + "CaseLocking { com.ibm.security.jaas2lwi.Jaas2ComplexLoginModule required index1=LdapOne"
              + " failedLoginHandler=\"com.ibm.security.jaas2lwi.FailedLoginHandler\" failedListener1=Lock2"
              + " failedLoginHandler.normalizeUsernameClass=\"com.ibm.security.jaas2lwi.CaseNormalizeUsername\"; };\n"
              + "Lock2 { com.ibm.security.jaas2lwi.LockFailedUserLoginModule required limit=\"2\"; };\n"
              + "Commands { " + complex + " relation=AND alias1=\"one.\" alias2=\"two.\""
              + " failedLoginHandler=\"com.ibm.security.jaas2lwi.CliFailedLoginHandler\""
              + " failedLoginHandler.userValidatorClass1=\"com.ibm.security.jaas2lwi.LdapUserValidator\""
              + " failedLoginHandler.userValidatorClass2=\"com.ibm.security.jaas2lwi.LdapUserValidator\"; };\n"
              + "Win { com.ibm.security.jaas2lwi.Jaas2WinLoginModule required; };\n"
              + "OsHandler { com.ibm.security.jaas2lwi.Jaas2ComplexLoginModule required index1=Win"
              + " failedLoginHandler=\"com.ibm.security.jaas2lwi.FailedLoginHandlerOS\""
              + " failedLoginHandler.normalizeUsernameClass=\"com.ibm.security.jaas2lwi.NativeNormalizeUsername\"; };\n").getBytes("UTF-8"));
        // Set before the ConfigFile is created and installed as the JVM-wide configuration that
        // every LoginContext below reads.
        System.setProperty("java.security.auth.login.config", "=" + jaas.getPath());
        Configuration.setConfiguration(new ConfigFile());
    }

    private static void addUser(String uid, String ou) throws Exception {
        // Each user's password is the uid followed by pw, the pattern every successful login below
        // relies on.
        server.add("dn: uid=" + uid + ",ou=" + ou + ",o=test", "objectClass: inetOrgPerson", "uid: " + uid,
                "cn: " + uid, "sn: " + uid, "userPassword: " + uid + "pw");
    }

    /**
     * Writes one directory's settings as system properties under the alias prefix; every alias
     * uses the same admin account and looks users up by uid.
     */
    private static void directory(String alias, String base, int port) {
        System.setProperty(alias + "com.ibm.lwi.LDAPHost", "localhost");
        System.setProperty(alias + "com.ibm.lwi.LDAPPort", String.valueOf(port));
        System.setProperty(alias + "com.ibm.lwi.LDAPAdminUser", "cn=admin");
        System.setProperty(alias + "com.ibm.lwi.LDAPAdminPassword", "{base64}YWRtaW5wdw==");
        System.setProperty(alias + "com.ibm.lwi.LDAPBase", base);
        System.setProperty(alias + "com.ibm.lwi.searchfilter", "(uid=%v)");
    }

    @Test
    void userNamesAreNormalizedBeforeCountingFailures() throws Exception {
        // Different letter cases count against one normalized name, so two failures reach the
        // limit of 2 and even the right password is then refused as locked.
        assertThrows(FailedLoginException.class, () -> login("CaseLocking", "Erin", "wrong"));
        assertThrows(FailedLoginException.class, () -> login("CaseLocking", "ERIN", "wrong"));
        assertThrows(UserLockedLoginException.class, () -> login("CaseLocking", "erin", "erinpw"));
    }

    /**
     * The validators pick the directory that knows the user and the AND chain starts there; the
     * lock and expiry commands decide by their exit status.
     */
    @Test
    void commandHandlerStartsAtTheValidatingEntryAndRunsTheCommands() throws Exception {
        String locked = "com.ibm.lwi.security.failedLoginHandler.cli.isUserLocked.";
        String expired = "com.ibm.lwi.security.failedLoginHandler.cli.isPasswordExpired.";
        // The lock check runs sh with the user name as $0, so it succeeds only for alice; the
        // expiry check starts out as false.
        System.setProperty(locked + "command", "sh");
        System.setProperty(locked + "param1", "-c");
        System.setProperty(locked + "param2", "test \"$0\" = alice");
        System.setProperty(locked + "param3", "%USER%");
        System.setProperty(expired + "command", "false");
        try {
            // The first directory does not know dave but the second does, so the chain starts at
            // the second entry and the login passes.
            login("Commands", "dave", "davepw");
            // No directory knows this user.
            assertThrows(UserInvalidLoginException.class, () -> login("Commands", "nobody", "x"));
            UserLockedLoginException e = assertThrows(UserLockedLoginException.class,
                    () -> login("Commands", "alice", "alicepw"));
            // alice is known to the first directory, so the failure data names its alias.
            assertEquals("one.", e.getFailedLoginData().getAlias());
            // Once the expiry command succeeds, the same good login is refused as expired.
            System.setProperty(expired + "command", "true");
            assertThrows(PasswordExpiredLoginException.class, () -> login("Commands", "dave", "davepw"));
        } finally {
            // Clears all four keys under both prefixes, whether they were set or not, so no
            // command stays configured after this test.
            for (String key : new String[] { "command", "param1", "param2", "param3" }) {
                System.clearProperty(locked + key);
                System.clearProperty(expired + key);
            }
        }
    }

    /** The password check through the stand-in native library, on the shadow file named by LWI_SHADOW. */
    @Test
    void nativeLoginChecksTheSystemPassword() throws Exception {
        // Whole days since the epoch, the unit used by the last-change field of the shadow lines
        // below.
        long today = System.currentTimeMillis() / 86400000L;
        Files.write(new File(System.getenv("LWI_SHADOW")).toPath(),
                ("frank:" + Crypt.crypt("frankpw", "$6$saltsalt") + ":" + today + ":0:99999:7:::\n"
                        + "root:" + Crypt.crypt("rootpw", "$6$saltsalt") + ":" + today + ":0:99999:7:::\n").getBytes("UTF-8"));
        // frank is in the shadow file, so the Win entry checks his password against it.
        login("Win", "frank", "frankpw");
        assertThrows(PasswordInvalidLoginException.class, () -> login("Win", "frank", "wrong"));
        assertThrows(UserInvalidLoginException.class, () -> login("Win", "nobody", "x"));
        // the OS handler lets only users of /etc/passwd through, then the native check decides
        login("OsHandler", "root", "rootpw");
        assertThrows(PasswordInvalidLoginException.class, () -> login("OsHandler", "root", "wrong"));
        assertThrows(UserInvalidLoginException.class, () -> login("OsHandler", "frank", "frankpw"));
    }

    @AfterAll
    static void stop() {
        // Stops the shared directory after every test has run.
        server.shutDown(true);
    }

    private static void login(String entry, String user, String password) throws LoginException {
        CallbackHandler handler = callbacks -> {
            // Any callback that is not a NameCallback is taken to be a PasswordCallback.
            for (Object cb : callbacks) {
                if (cb instanceof NameCallback) {
                    ((NameCallback) cb).setName(user);
                } else {
                    ((PasswordCallback) cb).setPassword(password.toCharArray());
                }
            }
        };
        // A new Subject for each call, so nothing carries over in it between logins.
        new LoginContext(entry, new Subject(), handler).login();
    }

    @Test
    void ldapLoginChecksThePasswordByBinding() throws Exception {
        login("LdapOne", "alice", "alicepw");
        FailedLoginException wrong = assertThrows(FailedLoginException.class, () -> login("LdapOne", "alice", "wrong"));
        // The wrong-password message is part of what is checked.
        assertEquals("The LDAP server did not accept the user name and password.", wrong.getMessage());
        // An unknown user and an empty password each get their own exception type rather than the
        // generic failure.
        assertThrows(UserInvalidLoginException.class, () -> login("LdapOne", "nobody", "x"));
        assertThrows(PasswordInvalidLoginException.class, () -> login("LdapOne", "alice", ""));
    }

    @Test
    void ldapLoginOverSslAndStartTls() throws Exception {
        login("LdapSsl", "alice", "alicepw");
        assertThrows(FailedLoginException.class, () -> login("LdapSsl", "alice", "wrong"));
        login("LdapTls", "alice", "alicepw");
        assertThrows(FailedLoginException.class, () -> login("LdapTls", "alice", "wrong"));
    }

    @Test
    void aliasSetOnAnotherThreadLeavesThisThreadsFactory() throws Exception {
        // The alias is kept per thread: another thread's setAlias must not change this thread's
        // default factory.
        LWISSLSocketFactory.setAlias("ssl.");
        Thread other = new Thread(() -> LWISSLSocketFactory.setAlias("tls."));
        other.start();
        other.join();
        assertSame(LWISSLSocketFactory.getInstance("ssl.", null), LWISSLSocketFactory.getDefault());
    }

    @Test
    void platformEntryReceivesTheLogin() throws Exception {
        login("Native", "alice", "alicepw");
        assertThrows(FailedLoginException.class, () -> login("Native", "alice", "wrong"));
    }

    @Test
    void orNeedsOneEntryAndNeedsAll() throws Exception {
        // alice is only in ou=one, so OR passes on the first entry while AND fails; bob is in both
        // units and passes AND.
        login("Or", "alice", "alicepw");
        login("And", "bob", "bobpw");
        assertThrows(UserInvalidLoginException.class, () -> login("And", "alice", "alicepw"));
        // After bob's AND login, the complex index property for him reads 1.
        assertEquals("1", System.getProperty("com.ibm.lwi.security.auth.complexindex.bob"));
        assertThrows(UserInvalidLoginException.class, () -> login("Or", "nobody", "x"));
    }

    @Test
    void userIsLockedAfterTheLimitOfFailures() throws Exception {
        // Two failures stay under the limit of 3 set for Lock, so the right password still works
        // afterwards.
        for (int i = 0; i < 2; i++) {
            assertThrows(FailedLoginException.class, () -> login("Locking", "carol", "wrong"));
        }
        login("Locking", "carol", "carolpw");
        for (int i = 0; i < 3; i++) {
            assertThrows(FailedLoginException.class, () -> login("Locking", "carol", "wrong"));
        }
        UserLockedLoginException e = assertThrows(UserLockedLoginException.class,
                () -> login("Locking", "carol", "carolpw"));
        // The lock comes from the handler's failure count, not from the operating system.
        assertFalse(e.isLockedByOS());
        // A new handler instance can unlock carol, so the counts are not held per instance.
        new FailedLoginHandler().unlockUser("carol");
        login("Locking", "carol", "carolpw");
    }

    @Test
    void lockedUsersAreListedWhileLoginsChangeTheCounts() throws Exception {
        FailedLoginHandler handler = new FailedLoginHandler();
        // A thousand locked users set a floor that the listing must never fall below.
        for (int i = 0; i < 1000; i++) handler.lockUser("user" + i);
        Thread logins = new Thread(() -> {
            // Meanwhile another user is locked and reset over and over, so the lock list changes
            // while it is read.
            for (int i = 0; i < 20000; i++) {
                handler.lockUser("gina");
                handler.resetFailedCount("gina");
            }
        });
        logins.start();
        try {
            while (logins.isAlive()) assertTrue(handler.getLockedUsers().length >= 1000);
        } finally {
            logins.join();
            // Unlocked in finally so no locks are left behind for other tests.
            for (int i = 0; i < 1000; i++) handler.unlockUser("user" + i);
        }
    }
}
