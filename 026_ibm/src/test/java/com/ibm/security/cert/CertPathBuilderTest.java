/*
 * Tests path building through the provider's PKIX CertPathBuilder. Each case makes an end-entity
 * certificate from the shared test PKI of CertPathValidatorTest, puts chosen certificates in a
 * Collection store, and asks for a path to the single root anchor. Revocation is off in every
 * build, so only chaining, signatures and the anchor decide the result. The last case puts the CA
 * certificate only on a loopback HTTP server and names it in the end entity's caIssuers URI, so
 * the builder can reach the CA only by following that URI.
 */
package com.ibm.security.cert;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.security.cert.CertPathBuilder;
import java.security.cert.CertPathBuilderException;
import java.security.cert.CertStore;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.PKIXBuilderParameters;
import java.security.cert.PKIXCertPathBuilderResult;
import java.security.cert.TrustAnchor;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Job 2: building a path from a target selector, cert stores and trust anchors. */
class CertPathBuilderTest {

    static {
        // read once when the provider's property class loads
        System.setProperty("com.ibm.security.enableAIAEXT", "true");
    }

    @BeforeAll
    static void pki() throws Exception {
        // Reuses the validator test's setup, so the keys, the root and CA certificates and the
        // provider registration exist before any build.
        CertPathValidatorTest.pki();
    }

    /**
     * The target is selected by subject name only; inStore is everything the builder may take from
     * a store, and the root reaches it only as the trust anchor.
     */
    static PKIXCertPathBuilderResult build(X509Certificate target, X509Certificate... inStore) throws Exception {
        X509CertSelector sel = new X509CertSelector();
        sel.setSubject(target.getSubjectX500Principal());
        PKIXBuilderParameters p = new PKIXBuilderParameters(Collections.singleton(new TrustAnchor(CertPathValidatorTest.root, null)), sel);
        p.setRevocationEnabled(false);
        p.addCertStore(CertStore.getInstance("Collection", new CollectionCertStoreParameters(Arrays.asList(inStore)), CertPathValidatorTest.provider));
        // The cast holds because a PKIX builder returns a PKIXCertPathBuilderResult.
        return (PKIXCertPathBuilderResult) CertPathBuilder.getInstance("PKIX", CertPathValidatorTest.provider).build(p);
    }

    @Test
    void buildsPathToAnchor() throws Exception {
        X509Certificate ee = CertPathValidatorTest.ee("built", new TestPki.Opts());
        PKIXCertPathBuilderResult r = build(ee, ee, CertPathValidatorTest.ca);
        // The built path runs from the target up to the certificate just below the anchor and
        // leaves the root out, so two certificates are expected.
        assertEquals(Arrays.asList(ee, CertPathValidatorTest.ca), r.getCertPath().getCertificates());
        assertEquals(CertPathValidatorTest.root, r.getTrustAnchor().getTrustedCert());
    }

    @Test
    void missingIntermediateFails() throws Exception {
        X509Certificate ee = CertPathValidatorTest.ee("orphan", new TestPki.Opts());
        // With only the end entity in the store and no caIssuers URI in its options, nothing links
        // it to the root, so the build must fail.
        assertThrows(CertPathBuilderException.class, () -> build(ee, ee));
    }

    @Test
    void fetchesIssuerFromAuthorityInformationAccess() throws Exception {
        try (TestPki.Server server = new TestPki.Server()) {
            server.files.put("/crl/ca.cer", CertPathValidatorTest.ca.getEncoded());
            TestPki.Opts o = new TestPki.Opts();
            o.caIssuersUri = server.url("/crl/ca.cer");
            X509Certificate ee = CertPathValidatorTest.ee("aia", o);
            // Only the end entity is in the store, so the CA in the result can only have come from
            // the caIssuers fetch.
            PKIXCertPathBuilderResult r = build(ee, ee);
            assertEquals(Arrays.asList(ee, CertPathValidatorTest.ca), r.getCertPath().getCertificates());
        }
    }
}
