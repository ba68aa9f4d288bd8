/*
 * Runs one AS exchange against a Kerby KDC on a free loopback port, using this layer's ASReq,
 * TCPClient and crypto. It first sends a request for a ticket-granting ticket without
 * pre-authentication. If the KDC answers with an error, it resends with an encrypted timestamp
 * keyed from the password and the error's salt. It then decrypts the reply and builds Credentials
 * from it. A second test turns on KDC tracing, captures System.out and checks that the session key
 * trace does not print the key bytes.
 */
package com.ibm.security.krb5;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.security.krb5.internal.ASRep;
import com.ibm.security.krb5.internal.ASReq;
import com.ibm.security.krb5.internal.EncASRepPart;
import com.ibm.security.krb5.internal.KDCReqBody;
import com.ibm.security.krb5.internal.KRBError;
import com.ibm.security.krb5.internal.KerberosTime;
import com.ibm.security.krb5.internal.PAData;
import com.ibm.security.krb5.internal.PAEncTSEnc;
import com.ibm.security.krb5.internal.TCPClient;
import com.ibm.security.krb5.internal.ccache.Credential;
import com.ibm.security.krb5.internal.crypto.Nonce;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.nio.file.Path;
import java.util.Arrays;
import org.apache.kerby.kerberos.kerb.server.SimpleKdcServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/* An AS exchange with a KDC on loopback through this layer's messages, KDC client and crypto:
   the pre-authentication the KDC asks for, then the reply's encrypted part; and what the
   credentials trace of their session key. */
class AsExchangeTest
{
    /**
     * An instance field, so each test gets its own directory for the KDC's work files.
     */
    @TempDir
    Path dir;

    private static byte[] exchange(int port, ASReq req) throws Exception
    {
        // A new connection carries one request and one reply and is closed even if sending fails;
        // 5000 is the timeout handed to the client.
        TCPClient client = new TCPClient("localhost", port, 5000);
        try {
            client.send(req.asn1Encode());
            return client.receive();
        } finally {
            client.close();
        }
    }

    @Test
    void asExchangeGetsATicketGrantingTicket() throws Exception
    {
        int port;
        // Binding port 0 yields a free port, which is released for the KDC to take.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        SimpleKdcServer kdc = new SimpleKdcServer();
        kdc.setWorkDir(dir.toFile());
        kdc.setKdcHost("localhost");
        kdc.setKdcRealm("EXAMPLE.COM");
        kdc.setAllowUdp(false);
        kdc.setKdcTcpPort(port);
        kdc.init();
        kdc.start();
        try {
            kdc.createPrincipal("bob@EXAMPLE.COM", "bobpw");
            PrincipalName cname = new PrincipalName("bob@EXAMPLE.COM");
            PrincipalName sname = new PrincipalName("krbtgt/EXAMPLE.COM@EXAMPLE.COM");
            KerberosTime till = new KerberosTime(System.currentTimeMillis() + 3600000L);
            // Only etype 17 is offered, so the error and the reply must use it, as the checks
            // below expect.
            int[] etypes = { 17 };

            byte[] reply = exchange(port, new ASReq(null, new KDCReqBody(new KDCOptions(), cname, cname.getRealm(),
                    sname, null, till, null, Nonce.value(), etypes, null, null, null)));
            EncryptionKey key;
            // The low five bits of the first byte are the ASN.1 application tag, and 30 is
            // KRB-ERROR, here expected to ask for pre-authentication.
            if ((reply[0] & 0x1f) == 30) {
                KRBError error = new KRBError(reply);
                assertEquals(25, error.getErrorCode());
                assertEquals(17, error.getEType());
                // Uses the salt from the error's ETYPE-INFO2 when there is one, and otherwise the
                // principal's default salt; the error's parameters go into the key derivation.
                key = new EncryptionKey("bobpw", error.getSalt() != null ? error.getSalt() : cname.getSalt(), 17,
                        error.getParams());
                // The timestamp is encrypted with key usage 1 and sent as padata type 2,
                // PA-ENC-TIMESTAMP.
                EncryptedData ts = new EncryptedData(key, new PAEncTSEnc().asn1Encode(), 1);
                reply = exchange(port, new ASReq(new PAData[] { new PAData(2, ts.asn1Encode()) },
                        new KDCReqBody(new KDCOptions(), cname, cname.getRealm(), sname, null, till, null,
                                Nonce.value(), etypes, null, null, null)));
            } else {
                // A KDC that does not ask for pre-authentication replies at once, and the reply
                // key then uses the default salt.
                key = new EncryptionKey("bobpw", cname.getSalt(), 17);
            }

            ASRep rep = new ASRep(new com.ibm.security.util.DerValue(reply));
            // Key usage 3 decrypts the AS-REP encrypted part; the decoded part must be set on rep
            // before Credential reads it.
            byte[] plain = rep.encPart.reset(rep.encPart.decrypt(key, 3), true);
            rep.encKDCRepPart = new EncASRepPart(new com.ibm.security.util.DerValue(plain));
            Credentials creds = new Credential(rep).toCredentials();
            assertEquals("bob@EXAMPLE.COM", creds.getClient().toString());
            assertEquals("krbtgt/EXAMPLE.COM@EXAMPLE.COM", creds.getServer().toString());
            assertEquals(17, creds.getSessionKey().getEType());
            assertTrue(creds.getEndTime().getTime() > System.currentTimeMillis());
        } finally {
            // Stops the KDC even when an assertion fails, freeing the port.
            kdc.stop();
        }
    }

    @Test
    void sessionKeyTraceLeavesOutTheKey() throws Exception
    {
        // A recognizable byte value, so the captured trace can be searched for it in hex.
        byte[] keyBytes = new byte[16];
        Arrays.fill(keyBytes, (byte) 0x5a);
        Credentials creds = new Credentials(null, new PrincipalName("bob@EXAMPLE.COM"), null,
                new EncryptionKey(17, keyBytes), null, null, null, null, null, null);
        Krb5Debug debug = new Krb5Debug();
        // Records whether KDC tracing was already on, so the finally block switches it off only if
        // this test switched it on.
        boolean wasOn = Krb5Debug.on(Krb5Debug.KDC);
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // The trace goes to System.out and is captured here; the original stream is put back in
        // finally.
        System.setOut(new PrintStream(buf, true, "UTF-8"));
        debug.set(Krb5Debug.KDC);
        try {
            assertEquals(17, creds.getSessionKey().getEType());
        } finally {
            if (!wasOn)
                debug.unset(Krb5Debug.KDC);
            System.setOut(out);
        }
        String trace = buf.toString("UTF-8");
        // A non-empty trace shows tracing really ran, so the next check cannot pass simply because
        // nothing was printed.
        assertFalse(trace.isEmpty());
        assertFalse(trace.contains("5A 5A 5A"), trace);
    }
}
