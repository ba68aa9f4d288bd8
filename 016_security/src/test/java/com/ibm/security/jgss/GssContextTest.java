/*
 * Starts a Kerby KDC on a free loopback TCP port inside a temporary directory, creates a user and
 * an HTTP service principal, exports their keys to keytab files and writes a JAAS file naming
 * them. It then points the JDK at the KDC's krb5.conf and that JAAS file, refreshes the Kerberos
 * config, installs this provider first and logs both Subjects in once for the whole class. The
 * test obtains credentials through GSSManagerImpl inside Subject.doAs and checks names, lifetimes
 * and usage. After all tests the provider is removed and the KDC stopped.
 */
package com.ibm.security.jgss;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.security.jgss.spi.GSSCredentialSpi;
import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.PrivilegedExceptionAction;
import java.security.Security;
import javax.security.auth.Subject;
import javax.security.auth.login.LoginContext;
import org.apache.kerby.kerberos.kerb.server.SimpleKdcServer;
import org.ietf.jgss.GSSCredential;
import org.ietf.jgss.GSSException;
import org.ietf.jgss.GSSName;
import org.ietf.jgss.Oid;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/* The Kerberos mechanism of this provider with a KDC on loopback; the host's JAAS login (the JDK's
   login module) puts the keys and tickets in the Subjects. */
class GssContextTest
{
    @TempDir
    static Path dir;
    private static SimpleKdcServer kdc;
    private static Subject client;
    private static Subject service;

    @BeforeAll
    static void startKdc() throws Exception
    {
        int port;
        // Binding port 0 yields a free port; the socket is closed so the KDC can bind that port
        // next.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        kdc = new SimpleKdcServer();
        // The krb5.conf that the system property names below is expected in this work directory.
        kdc.setWorkDir(dir.toFile());
        kdc.setKdcHost("localhost");
        kdc.setKdcRealm("EXAMPLE.COM");
        // TCP only, on the single port chosen above.
        kdc.setAllowUdp(false);
        kdc.setKdcTcpPort(port);
        kdc.init();
        kdc.start();
        kdc.createPrincipal("alice@EXAMPLE.COM", "alicepw");
        kdc.createPrincipal("HTTP/localhost@EXAMPLE.COM", "servicepw");
        File aliceTab = dir.resolve("alice.keytab").toFile();
        File serviceTab = dir.resolve("service.keytab").toFile();
        kdc.exportPrincipal("alice@EXAMPLE.COM", aliceTab);
        kdc.exportPrincipal("HTTP/localhost@EXAMPLE.COM", serviceTab);
        Path jaas = dir.resolve("jaas.conf");
        // Keys are read only from the keytab, without prompting; storeKey puts them in the
        // Subject, where the acceptor credential looks for them.
        String module = "com.sun.security.auth.module.Krb5LoginModule required useKeyTab=true storeKey=true"
            + " doNotPrompt=true";
        Files.write(jaas, ("client { " + module + " principal=\"alice@EXAMPLE.COM\" keyTab=\"" + aliceTab
            + "\"; };\nservice { " + module + " isInitiator=false principal=\"HTTP/localhost@EXAMPLE.COM\""
            + " keyTab=\"" + serviceTab + "\"; };\n").getBytes(StandardCharsets.UTF_8));
        // Both properties must be set before Config.refresh and before the first LoginContext
        // reads the JAAS file.
        System.setProperty("java.security.krb5.conf", dir.resolve("krb5.conf").toString());
        System.setProperty("java.security.auth.login.config", jaas.toString());
        sun.security.krb5.Config.refresh();
        // Position 1 makes this provider the first one asked.
        Security.insertProviderAt(new IBMJGSSProvider(), 1);
        client = login("client");
        service = login("service");
    }

    private static Subject login(String entry) throws Exception
    {
        // The entry name selects the "client" or "service" section of the JAAS file written above.
        LoginContext lc = new LoginContext(entry);
        lc.login();
        return lc.getSubject();
    }

    @AfterAll
    static void stopKdc() throws Exception
    {
        // Removed by name so later tests in the same JVM no longer see this provider first.
        Security.removeProvider("IBMJGSSProvider");
        kdc.stop();
    }

    /* Credentials through the provider's manager come from the JAAS Subjects: the initiator's
       ticket-granting ticket, the acceptor's keytab; SPNEGO's are those of Kerberos. (Establishing a
       context goes on to get the service ticket, then stops where the context token class loads its
       blank message table; GSSContextImpl itself does not load for the same reason.) */
    @Test
    void credentialsComeFromTheSubjectsThroughTheManager() throws Exception
    {
        final GSSManagerImpl manager = new GSSManagerImpl();
        // Runs as the client Subject so the manager finds alice's ticket-granting ticket there; a
        // null name asks for that Subject's default principal.
        GSSCredential init = Subject.doAs(client, (PrivilegedExceptionAction<GSSCredential>) () ->
            manager.createCredential(null, GSSCredential.DEFAULT_LIFETIME,
                new Oid[] { GSSManagerImpl.MECH_TYPE_KRB5, GSSManagerImpl.MECH_TYPE_SPNEGO },
                GSSCredential.INITIATE_ONLY));
        assertEquals("alice@EXAMPLE.COM", init.getName().toString());
        // A positive SPNEGO lifetime shows the SPNEGO element was built from alice's ticket as
        // well.
        assertTrue(init.getRemainingInitLifetime(GSSManagerImpl.MECH_TYPE_SPNEGO) > 0);
        GSSCredentialSpi element = ((GSSCredentialImpl) init).getCred(GSSManagerImpl.MECH_TYPE_KRB5,
            GSSCredential.INITIATE_ONLY);
        assertTrue(element.isInitiatorCredential() && !element.isAcceptorCredential());

        // The host-based form "service@host" becomes service/host in the default realm, as the
        // next assertion checks.
        final GSSName target = manager.createName("HTTP@localhost", GSSName.NT_HOSTBASED_SERVICE,
            GSSManagerImpl.MECH_TYPE_KRB5);
        assertEquals("HTTP/localhost@EXAMPLE.COM", target.toString());
        GSSCredential accept = Subject.doAs(service, (PrivilegedExceptionAction<GSSCredential>) () ->
            manager.createCredential(target, GSSCredential.INDEFINITE_LIFETIME, GSSManagerImpl.MECH_TYPE_KRB5,
                GSSCredential.ACCEPT_ONLY));
        assertTrue(accept.getName().equals(target));
        // Outside any Subject.doAs no Subject supplies a ticket, so asking for a default initiator
        // credential fails with NO_CRED.
        assertEquals(GSSException.NO_CRED, assertThrows(GSSException.class, () ->
            manager.createCredential(GSSCredential.INITIATE_ONLY)).getMajor());
    }
}
