/*
 * Validates paths with revocation on while a loopback HTTP server acts as both CRL distribution
 * point and OCSP responder. CRL cases put freshly signed CRLs into the server's file map under the
 * paths named in the certificates' distribution points. OCSP cases set the responder security
 * properties and a status per serial number, with the root as default response signer. OCSP is
 * turned off before every case, so only cases that call ocspOn query the responder. Keys and
 * certificates come from the validator test's shared PKI.
 */
package com.ibm.security.cert;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.Security;
import java.security.cert.CertPathValidatorException;
import java.security.cert.X509Certificate;

import org.bouncycastle.asn1.x509.ExtendedKeyUsage;
import org.bouncycastle.asn1.x509.KeyPurposeId;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateHolder;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Job 5: revocation through CRL distribution points over HTTP and through an OCSP responder,
 * both served on loopback by the test.
 */
class RevocationTest {

    static {
        // read once when the provider's property class loads
        System.setProperty("com.ibm.security.enableCRLDP", "true");
    }

    /**
     * One server for all cases, started in pki and closed after all; cases change its files,
     * statuses and signer, and those changes carry over to later cases.
     */
    static TestPki.Server server;
    /**
     * End-entity keys of this class's own, separate from the validator test's eeKeys.
     */
    static KeyPair eeKeys;

    @BeforeAll
    static void pki() throws Exception {
        CertPathValidatorTest.pki();
        server = new TestPki.Server();
        // Responses are signed by the root, the trust anchor of every path here, unless a case
        // swaps the signer.
        server.ocspSignerCert = CertPathValidatorTest.root;
        server.ocspSignerKey = CertPathValidatorTest.rootKeys.getPrivate();
        eeKeys = TestPki.keyPair();
    }

    @AfterAll
    static void stop() {
        server.close();
    }

    @BeforeEach
    void ocspOff() {
        // ocspOn leaves this security property true, so it is reset before each case to keep the
        // CRL cases free of OCSP.
        Security.setProperty("ocsp.enable", "false");
    }

    static X509Certificate ee(String cn, TestPki.Opts o) throws Exception {
        // Issued under the shared CA name with the CA keys, so the end entity also chains to any
        // CA certificate made with the same name and keys, such as the one from caWithDp.
        return TestPki.cert("CN=" + cn + ",O=Test", eeKeys, CertPathValidatorTest.CA, CertPathValidatorTest.caKeys.getPrivate(),
                CertPathValidatorTest.ca, o);
    }

    /** A CA whose CRL is served at /crl/root.crl, issuing certificates whose CRL is at /crl/ca.crl. */
    static X509Certificate caWithDp() throws Exception {
        TestPki.Opts o = new TestPki.Opts();
        // The distribution point goes into the CA certificate itself, so its status is settled by
        // the root's CRL served at that URL.
        o.crlUri = server.url("/crl/root.crl");
        return CertPathValidatorTest.caWith(o);
    }

    /**
     * Replaces both served CRLs on each call: the root's lists nothing, and the CA's lists exactly
     * the certificates passed, none when called without arguments.
     */
    void serveCrls(X509Certificate... revoked) throws Exception {
        server.files.put("/crl/root.crl", TestPki.crl(CertPathValidatorTest.root, CertPathValidatorTest.rootKeys.getPrivate(), BigInteger.ONE).getEncoded());
        server.files.put("/crl/ca.crl", TestPki.crl(CertPathValidatorTest.ca, CertPathValidatorTest.caKeys.getPrivate(), BigInteger.ONE, revoked).getEncoded());
    }

    @Test
    void crlFromHttpDistributionPoint() throws Exception {
        X509Certificate ca = caWithDp();
        TestPki.Opts o = new TestPki.Opts();
        // The store holds only the CA certificate, so CRLs for these end entities can come only
        // from the distribution point.
        o.crlUri = server.url("/crl/ca.crl");
        X509Certificate good = ee("dp-good", o);
        X509Certificate revoked = ee("dp-revoked", o);
        serveCrls(revoked);
        // The same served CRLs answer both validations: the good certificate passes and the
        // revoked one fails.
        assertNotNull(CertPathValidatorTest.validate(CertPathValidatorTest.path(good, ca), CertPathValidatorTest.params(true, ca)));
        CertPathValidatorException e = assertThrows(CertPathValidatorException.class,
                () -> CertPathValidatorTest.validate(CertPathValidatorTest.path(revoked, ca), CertPathValidatorTest.params(true, ca)));
        assertTrue(e.getMessage().toLowerCase().contains("revoked"), e.getMessage());
    }

    @Test
    void crlWithoutNextUpdateFromHttpDistributionPoint() throws Exception {
        // an issuer and distribution points of their own, so that no CRL cached by another case answers
        String caName = "CN=No Next Update CA,O=Test";
        TestPki.Opts co = new TestPki.Opts();
        co.ca = true;
        co.crlUri = server.url("/crl/root-nnu.crl");
        X509Certificate ca = TestPki.cert(caName, CertPathValidatorTest.caKeys, CertPathValidatorTest.ROOT,
                CertPathValidatorTest.rootKeys.getPrivate(), CertPathValidatorTest.root, co);
        TestPki.Opts o = new TestPki.Opts();
        o.crlUri = server.url("/crl/ca-nnu.crl");
        // Issued under the separate CA name, but with the shared CA keys, so it chains to the
        // separate CA certificate.
        X509Certificate ee = TestPki.cert("CN=dp-nnu,O=Test", eeKeys, caName, CertPathValidatorTest.caKeys.getPrivate(), ca, o);
        server.files.put("/crl/root-nnu.crl", TestPki.crl(CertPathValidatorTest.root, CertPathValidatorTest.rootKeys.getPrivate(), BigInteger.ONE, false).getEncoded());
        server.files.put("/crl/ca-nnu.crl", TestPki.crl(ca, CertPathValidatorTest.caKeys.getPrivate(), BigInteger.ONE, false).getEncoded());
        // The first run fetches both CRLs from the server.
        assertNotNull(CertPathValidatorTest.validate(CertPathValidatorTest.path(ee, ca), CertPathValidatorTest.params(true, ca)));
        // again, from the cached CRLs
        assertNotNull(CertPathValidatorTest.validate(CertPathValidatorTest.path(ee, ca), CertPathValidatorTest.params(true, ca)));
    }

    /**
     * Turns OCSP on through security properties pointing to the server's /ocsp path and sets
     * statuses by serial: the CA certificate good and ee as given. Statuses stored for other
     * serials stay as earlier cases left them.
     */
    void ocspOn(X509Certificate ee, String eeStatus) {
        Security.setProperty("ocsp.enable", "true");
        Security.setProperty("ocsp.responderURL", server.url("/ocsp"));
        server.status.put(CertPathValidatorTest.ca.getSerialNumber(), "good");
        server.status.put(ee.getSerialNumber(), eeStatus);
    }

    @Test
    void ocspGood() throws Exception {
        X509Certificate ee = ee("ocsp-good", new TestPki.Opts());
        ocspOn(ee, "good");
        // Both certificates are answered good, so the path validates with only the CA certificate
        // in the store and no CRLs.
        assertNotNull(CertPathValidatorTest.validate(CertPathValidatorTest.path(ee, CertPathValidatorTest.ca),
                CertPathValidatorTest.params(true, CertPathValidatorTest.ca)));
    }

    @Test
    void ocspRevoked() throws Exception {
        X509Certificate ee = ee("ocsp-revoked", new TestPki.Opts());
        ocspOn(ee, "revoked");
        CertPathValidatorException e = assertThrows(CertPathValidatorException.class,
                () -> CertPathValidatorTest.validate(CertPathValidatorTest.path(ee, CertPathValidatorTest.ca),
                        CertPathValidatorTest.params(true, CertPathValidatorTest.ca)));
        // The responder's revoked answer reaches the caller as the cause of the validator
        // exception.
        assertInstanceOf(OCSPCertRevokedException.class, e.getCause());
    }

    @Test
    void ocspUnknownFallsBackToCrls() throws Exception {
        X509Certificate ee = ee("ocsp-unknown", new TestPki.Opts());
        // Only ee is answered unknown; ocspOn answers the CA certificate good.
        ocspOn(ee, "unknown");
        // no CRL either: the status stays undetermined
        assertThrows(CertPathValidatorException.class, () -> CertPathValidatorTest.validate(
                CertPathValidatorTest.path(ee, CertPathValidatorTest.ca), CertPathValidatorTest.params(true, CertPathValidatorTest.ca)));
        // a CRL that does not list it settles the status
        assertNotNull(CertPathValidatorTest.validate(CertPathValidatorTest.path(ee, CertPathValidatorTest.ca),
                CertPathValidatorTest.params(true, CertPathValidatorTest.ca,
                        TestPki.crl(CertPathValidatorTest.ca, CertPathValidatorTest.caKeys.getPrivate(), BigInteger.ONE),
                        TestPki.crl(CertPathValidatorTest.root, CertPathValidatorTest.rootKeys.getPrivate(), BigInteger.ONE))));
    }

    @Test
    void ocspResponderCertificateMustBeIssuedByTheCa() throws Exception {
        X509Certificate ee = ee("ocsp-delegated", new TestPki.Opts());
        ocspOn(ee, "good");
        TestPki.Opts o = new TestPki.Opts();
        // OCSP signing is the extended key usage a delegated responder certificate carries.
        o.extendedKeyUsage = new ExtendedKeyUsage(KeyPurposeId.id_kp_OCSPSigning);
        KeyPair responderKeys = TestPki.keyPair();
        String responder = "CN=OCSP Responder,O=Test";
        try {
            // a responder that the CA issued with the OCSP signing usage answers for it
            X509Certificate delegated = TestPki.cert(responder, responderKeys, CertPathValidatorTest.CA,
                    CertPathValidatorTest.caKeys.getPrivate(), CertPathValidatorTest.ca, o);
            // The delegated certificate signs responses and is sent in the response's certificate
            // list, issued by the same CA that issued ee.
            server.ocspSignerCert = delegated;
            server.ocspSignerKey = responderKeys.getPrivate();
            server.ocspCerts = new X509CertificateHolder[] {new JcaX509CertificateHolder(delegated)};
            assertNotNull(CertPathValidatorTest.validate(CertPathValidatorTest.path(ee, CertPathValidatorTest.ca),
                    CertPathValidatorTest.params(true, CertPathValidatorTest.ca)));
            // the same usage in a certificate that no CA of the path issued does not
            X509Certificate selfIssued = TestPki.cert(responder, responderKeys, responder, responderKeys.getPrivate(), null, o);
            // Same subject, key and usage, but issued under its own name; no CA of the path signed
            // it, so its responses are not accepted and validation fails.
            server.ocspSignerCert = selfIssued;
            server.ocspCerts = new X509CertificateHolder[] {new JcaX509CertificateHolder(selfIssued)};
            assertThrows(CertPathValidatorException.class, () -> CertPathValidatorTest.validate(
                    CertPathValidatorTest.path(ee, CertPathValidatorTest.ca), CertPathValidatorTest.params(true, CertPathValidatorTest.ca)));
        } finally {
            // Restores the signer set in pki and clears the certificate list, since the server is
            // shared with the cases that run after this one.
            server.ocspSignerCert = CertPathValidatorTest.root;
            server.ocspSignerKey = CertPathValidatorTest.rootKeys.getPrivate();
            server.ocspCerts = null;
        }
    }
}
