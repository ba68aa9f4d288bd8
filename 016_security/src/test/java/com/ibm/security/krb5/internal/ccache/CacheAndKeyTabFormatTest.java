/*
 * Checks that files written by this layer can be read by the JDK. A keytab written with KeyTab and
 * KeyTabEntry must be read by javax.security.auth.kerberos.KeyTab with the same key type, version
 * and bytes. A credentials cache written with CacheOutputStream must be read by the JDK's
 * CredentialsCache with the same principal, server, session key, end time, forwardable flag and
 * ticket.
 */
package com.ibm.security.krb5.internal.ccache;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.security.krb5.EncryptedData;
import com.ibm.security.krb5.EncryptionKey;
import com.ibm.security.krb5.PrincipalName;
import com.ibm.security.krb5.internal.KerberosTime;
import com.ibm.security.krb5.internal.Ticket;
import com.ibm.security.krb5.internal.TicketFlags;
import com.ibm.security.krb5.internal.ktab.KeyTab;
import com.ibm.security.krb5.internal.ktab.KeyTabEntry;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Path;
import javax.security.auth.kerberos.KerberosKey;
import javax.security.auth.kerberos.KerberosPrincipal;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/* The keytab and credentials cache files this layer writes are read back by the JDK's Kerberos. */
class CacheAndKeyTabFormatTest
{
    @TempDir
    Path dir;

    @Test
    void keyTabWrittenHereIsReadByTheJdk() throws Exception
    {
        PrincipalName alice = new PrincipalName("alice@EXAMPLE.COM");
        EncryptionKey key = new EncryptionKey("secret", alice.getSalt(), 18);
        File file = dir.resolve("krb5.keytab").toFile();
        // create writes an empty keytab first; the entry is then added, and save rewrites the file
        // with it.
        KeyTab tab = KeyTab.create(file.getPath());
        // Key version 3 and type 18 are the values the JDK must report back.
        tab.addEntry(new KeyTabEntry(alice, alice.getRealm(), new KerberosTime(), 3, 18, key.getBytes()));
        tab.save();

        KerberosKey[] keys = javax.security.auth.kerberos.KeyTab.getInstance(file)
                .getKeys(new KerberosPrincipal("alice@EXAMPLE.COM"));
        assertEquals(1, keys.length);
        assertEquals(18, keys[0].getKeyType());
        assertEquals(3, keys[0].getVersionNumber());
        assertArrayEquals(key.getBytes(), keys[0].getEncoded());
    }

    @Test
    void credentialsCacheWrittenHereIsReadByTheJdk() throws Exception
    {
        PrincipalName client = new PrincipalName("alice@EXAMPLE.COM");
        PrincipalName server = new PrincipalName("krbtgt/EXAMPLE.COM@EXAMPLE.COM");
        EncryptionKey serviceKey = new EncryptionKey("tgs", server.getSalt(), 17);
        Ticket ticket = new Ticket(server.getRealm(), server, new EncryptedData(serviceKey, new byte[] { 1, 2, 3 }, 2));
        EncryptionKey session = new EncryptionKey("session", "salt", 17);
        // Cut to whole seconds because the cache stores seconds, so the end time compares equal
        // after the round trip.
        long now = System.currentTimeMillis() / 1000 * 1000;
        boolean[] flags = new boolean[32];
        // Bit 1 of the ticket flags is forwardable, which isForwardable checks below.
        flags[1] = true;
        Credential cred = new Credential(client, server, session, new KerberosTime(now), new KerberosTime(now),
                new KerberosTime(now + 3600000), null, false, new TicketFlags(flags), null, null, ticket, null);
        File file = dir.resolve("krb5cc").toFile();
        // Writes cache format version 0x0504, then the default principal before the credential.
        try (CacheOutputStream out = new CacheOutputStream(new FileOutputStream(file), 0x0504)) {
            out.writePrincipal(client);
            out.writeCredential(cred);
        }

        sun.security.krb5.internal.ccache.CredentialsCache cache =
                sun.security.krb5.internal.ccache.CredentialsCache.getInstance(file.getPath());
        assertEquals("alice@EXAMPLE.COM", cache.getPrimaryPrincipal().getName());
        // setKrbCreds turns the cache entry into JDK Credentials for the checks that follow.
        sun.security.krb5.Credentials tgt = cache.getDefaultCreds().setKrbCreds();
        assertEquals("krbtgt/EXAMPLE.COM@EXAMPLE.COM", tgt.getServer().getName());
        assertArrayEquals(session.getBytes(), tgt.getSessionKey().getBytes());
        assertEquals(now + 3600000, tgt.getEndTime().getTime());
        assertEquals(true, tgt.isForwardable());
        assertArrayEquals(ticket.asn1Encode(), tgt.getTicket().asn1Encode());
    }
}
