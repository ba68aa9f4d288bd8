/*
 * Starts a Kerberos KDC on loopback with a client and a service principal, then has the generator
 * log the client in and build an AP-REQ for the service. The test opens that AP-REQ as the service
 * would: it takes the service key from an exported keytab, decrypts the ticket, then uses the
 * ticket's session key to decrypt the authenticator. It checks the names and the session key the
 * generator puts into the context map. It also checks that two calls yield different sub keys.
 * startKdc must finish first, because the generator's login reads the system properties and the
 * refreshed Kerberos configuration that it sets.
 */
package com.ibm.security.krb5.wss;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import javax.security.auth.kerberos.KerberosKey;
import javax.security.auth.kerberos.KerberosPrincipal;
import javax.security.auth.kerberos.KeyTab;
import org.apache.kerby.kerberos.kerb.server.SimpleKdcServer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/* The generator logs a client in at a KDC on loopback and makes an AP-REQ for a service, which the
   service's key opens. */
class KerberosTokenGeneratorTest
{
    /**
     * Shared by the whole class; it is the KDC work directory and also holds the keytab and the
     * JAAS file.
     */
    @TempDir
    static Path dir;
    private static SimpleKdcServer kdc;
    private static File keytab;

    @BeforeAll
    static void startKdc() throws Exception
    {
        // Binding port 0 makes the OS pick a free port; the socket is closed at once so the KDC
        // can bind that number.
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        kdc = new SimpleKdcServer();
        kdc.setWorkDir(dir.toFile());
        kdc.setKdcHost("localhost");
        kdc.setKdcRealm("EXAMPLE.COM");
        // With UDP off, the KDC listens only on the TCP port chosen above.
        kdc.setAllowUdp(false);
        kdc.setKdcTcpPort(port);
        kdc.init();
        kdc.start();
        // alicepw must match clientPassword at 108; the service password only serves to derive the
        // keys exported to the keytab.
        kdc.createPrincipal("alice@EXAMPLE.COM", "alicepw");
        kdc.createPrincipal("HTTP/localhost@EXAMPLE.COM", "servicepw");
        keytab = dir.resolve("service.keytab").toFile();
        kdc.exportPrincipal("HTTP/localhost@EXAMPLE.COM", keytab);
        Path jaas = dir.resolve("jaas.conf");
        // The entry name "client" is what clientLoginConfig refers to at 109.
        Files.write(jaas, "client { com.sun.security.auth.module.Krb5LoginModule required; };\n"
                .getBytes(StandardCharsets.UTF_8));
        // Points the JVM's Kerberos configuration at krb5.conf in the KDC work directory, so the
        // login finds this realm and port.
        System.setProperty("java.security.krb5.conf", dir.resolve("krb5.conf").toString());
        System.setProperty("java.security.auth.login.config", jaas.toString());
        // Makes the JDK reread the Kerberos configuration in case this JVM read it earlier with
        // other settings.
        sun.security.krb5.Config.refresh();
    }

    @AfterAll
    static void stopKdc() throws Exception
    {
        kdc.stop();
    }

    @Test
    void invokeProducesAnApReqForTheService() throws Exception
    {
        Map<String, Object> config = new HashMap<String, Object>();
        config.put("clientName", "alice");
        config.put("clientRealmName", "EXAMPLE.COM");
        config.put("serviceName", "HTTP/localhost");
        config.put("serviceRealmName", "EXAMPLE.COM");
        config.put("clientPassword", "alicepw");
        config.put("clientLoginConfig", "client");
        KerberosTokenGenerator generator = new KerberosTokenGenerator();
        generator.init(config);
        Map<String, Object> context = new HashMap<String, Object>();
        // invoke writes its results into the given map; the test reads contextAPReq,
        // contextSessionKeyBytes and contextSubKeyBytes from it.
        generator.invoke(context);

        byte[] token = (byte[])context.get("contextAPReq");
        assertNotNull(token);
        sun.security.krb5.internal.APReq apReq = new sun.security.krb5.internal.APReq(token);
        assertEquals("HTTP/localhost@EXAMPLE.COM", apReq.ticket.sname.getName());
        KerberosKey[] keys = KeyTab.getInstance(keytab).getKeys(new KerberosPrincipal("HTTP/localhost@EXAMPLE.COM"));
        int etype = apReq.ticket.encPart.getEType();
        KerberosKey serviceKey = null;
        // Picks the keytab key whose encryption type matches the ticket; if several match, the
        // loop keeps the last one.
        for (KerberosKey k : keys)
            if (k.getKeyType() == etype)
                serviceKey = k;
        // Key usage 2 is the one Kerberos assigns to a ticket's encrypted part; 11, used below, is
        // the one for the AP-REQ authenticator.
        byte[] plain = apReq.ticket.encPart.decrypt(
                new sun.security.krb5.EncryptionKey(serviceKey.getEncoded(), etype, null), 2);
        sun.security.krb5.internal.EncTicketPart part =
                new sun.security.krb5.internal.EncTicketPart(apReq.ticket.encPart.reset(plain));
        assertEquals("alice@EXAMPLE.COM", part.cname.getName());
        // The session key inside the ticket must equal the one the generator exposes, or the
        // caller could not talk to the service.
        assertArrayEquals(part.key.getBytes(), (byte[])context.get("contextSessionKeyBytes"));

        // alice's ticket is not forwardable, so the checksum claims no delegation and ends after the flags
        sun.security.krb5.internal.Authenticator authn = new sun.security.krb5.internal.Authenticator(
                apReq.authenticator.reset(apReq.authenticator.decrypt(part.key, 11)));
        byte[] cksum = authn.getChecksum().getBytes();
        // 24 bytes is a 4-byte length, a 16-byte channel-binding hash and 4 flag bytes with
        // nothing after; byte 20 is the lowest flag byte, the one that carries the delegation
        // flag.
        assertEquals(24, cksum.length);
        assertEquals(0, cksum[20]);
        // a second AP-REQ from the same generator gets a sub key of its own
        Map<String, Object> second = new HashMap<String, Object>();
        generator.invoke(second);
        // Compares the first call's context with the second's; equal sub keys would mean the
        // generator reuses one.
        assertFalse(Arrays.equals((byte[])context.get("contextSubKeyBytes"), (byte[])second.get("contextSubKeyBytes")));
    }
}
