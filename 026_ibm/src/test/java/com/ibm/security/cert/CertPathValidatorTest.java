/*
 * Builds a small PKI (a self-signed root, a CA under it, and end-entity certificates made on
 * demand) and runs the provider's PKIX validator over paths taken from it. The static helpers here
 * are shared by the builder, store, factory and revocation tests: pki makes the keys and the two
 * fixed certificates, ee and caWith issue fresh certificates with chosen options, path and params
 * wrap them, and validate runs the check. Cases cover a good chain, expiry, a bad signature,
 * revocation from CRLs in a store, explicit and inhibited policy, and name constraints.
 */
package com.ibm.security.cert;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.Security;
import java.security.cert.CertPath;
import java.security.cert.CertPathValidator;
import java.security.cert.CertPathValidatorException;
import java.security.cert.CertStore;
import java.security.cert.CertificateFactory;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.PKIXCertPathValidatorResult;
import java.security.cert.PKIXParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Job 1: validating paths through the provider, and the revocation-by-store and policy rules. */
class CertPathValidatorTest {

    /**
     * These names are also passed as issuer names, so they must equal the issuing certificate's
     * subject exactly for the chains to link.
     */
    static final String ROOT = "CN=Test Root,O=Test", CA = "CN=Test CA,O=Test";
    /**
     * Every certificate made by ee shares eeKeys, so a validated path's public key is
     * eeKeys.getPublic() whatever the subject.
     */
    static KeyPair rootKeys, caKeys, eeKeys;
    static X509Certificate root, ca;
    /**
     * A single provider instance, passed explicitly to every factory, store and validator lookup,
     * so the tests run this provider and not the platform's default.
     */
    static IBMCertPath provider = new IBMCertPath();

    @BeforeAll
    static void pki() throws Exception {
        // Each test class that calls pki runs this again, replacing every key and certificate;
        // certificates made against the old keys no longer chain, so each class makes its own
        // after setup.
        Security.addProvider(provider);
        rootKeys = TestPki.keyPair();
        caKeys = TestPki.keyPair();
        eeKeys = TestPki.keyPair();
        TestPki.Opts caOpts = new TestPki.Opts();
        caOpts.ca = true;
        // The root is issued under its own name with its own key and no issuer certificate, making
        // it self-signed; it is used as the trust anchor and is not put into the paths built here.
        root = TestPki.cert(ROOT, rootKeys, ROOT, rootKeys.getPrivate(), null, caOpts);
        ca = TestPki.cert(CA, caKeys, ROOT, rootKeys.getPrivate(), root, caOpts);
    }

    static X509Certificate ee(String cn, TestPki.Opts o) throws Exception {
        // Issued under the CA name with the CA's private key, so path(ee, ca) chains to the root
        // anchor.
        return TestPki.cert("CN=" + cn + ",O=Test", eeKeys, CA, caKeys.getPrivate(), ca, o);
    }

    static CertPath path(X509Certificate... certs) throws Exception {
        // The target comes first and the certificate issued by the anchor last, the order a PKIX
        // CertPath uses.
        return CertificateFactory.getInstance("X.509", provider).generateCertPath(Arrays.asList(certs));
    }

    /**
     * storeContent may mix certificates and CRLs, and an empty one still adds an empty Collection
     * store; with revocation true, a path whose status the store cannot settle fails, as the
     * missing-CRL case shows.
     */
    static PKIXParameters params(boolean revocation, Object... storeContent) throws Exception {
        PKIXParameters p = new PKIXParameters(Collections.singleton(new TrustAnchor(root, null)));
        p.setRevocationEnabled(revocation);
        List<Object> content = new ArrayList<>(Arrays.asList(storeContent));
        p.addCertStore(CertStore.getInstance("Collection", new CollectionCertStoreParameters(content), provider));
        return p;
    }

    static PKIXCertPathValidatorResult validate(CertPath path, PKIXParameters p) throws Exception {
        return (PKIXCertPathValidatorResult) CertPathValidator.getInstance("PKIX", provider).validate(path, p);
    }

    /**
     * Sets ca on the options passed in, so the caller's Opts object is changed; the result keeps
     * the CA subject and keys, so certificates from ee still chain to it.
     */
    static X509Certificate caWith(TestPki.Opts o) throws Exception {
        o.ca = true;
        return TestPki.cert(CA, caKeys, ROOT, rootKeys.getPrivate(), root, o);
    }

    static org.bouncycastle.asn1.x509.CertificatePolicies policy(String oid) {
        return new org.bouncycastle.asn1.x509.CertificatePolicies(
                new org.bouncycastle.asn1.x509.PolicyInformation(new org.bouncycastle.asn1.ASN1ObjectIdentifier(oid)));
    }

    @Test
    void goodChainValidates() throws Exception {
        X509Certificate ee = ee("good", new TestPki.Opts());
        PKIXCertPathValidatorResult r = validate(path(ee, ca), params(false));
        assertEquals(root, r.getTrustAnchor().getTrustedCert());
        // The result's key is taken from the target, the first certificate of the path.
        assertEquals(eeKeys.getPublic(), r.getPublicKey());
    }

    @Test
    void targetCaWithExtendedKeyUsageValidates() throws Exception {
        TestPki.Opts co = new TestPki.Opts();
        co.extendedKeyUsage = new org.bouncycastle.asn1.x509.ExtendedKeyUsage(new org.bouncycastle.asn1.x509.KeyPurposeId[] {
            org.bouncycastle.asn1.x509.KeyPurposeId.id_kp_serverAuth, org.bouncycastle.asn1.x509.KeyPurposeId.id_kp_clientAuth});
        // A one-certificate path made of a CA certificate that carries serverAuth and clientAuth
        // usages must still validate against the root.
        assertNotNull(validate(path(caWith(co)), params(false)));
    }

    @Test
    void expiredCertificateFails() throws Exception {
        TestPki.Opts o = new TestPki.Opts();
        // Both dates lie in the past (10 and 5 days ago), so the certificate expired five days
        // before the check.
        o.notBefore = new Date(System.currentTimeMillis() - 10 * TestPki.DAY);
        o.notAfter = new Date(System.currentTimeMillis() - 5 * TestPki.DAY);
        CertPathValidatorException e = assertThrows(CertPathValidatorException.class, () -> validate(path(ee("expired", o), ca), params(false)));
        assertTrue(e.getMessage().toLowerCase().contains("expire"), e.getMessage());
    }

    @Test
    void wrongSignatureFails() throws Exception {
        KeyPair other = TestPki.keyPair();
        // Names the CA as issuer but signs with an unrelated key, so the signature of certificate
        // 0, the end entity, fails to verify.
        X509Certificate forged = TestPki.cert("CN=forged,O=Test", eeKeys, CA, other.getPrivate(), ca, new TestPki.Opts());
        CertPathValidatorException e = assertThrows(CertPathValidatorException.class, () -> validate(path(forged, ca), params(false)));
        assertEquals(0, e.getIndex());
        assertTrue(e.getMessage().contains("verify"), e.getMessage());
    }

    @Test
    void revokedByCrlInStoreFails() throws Exception {
        X509Certificate ee = ee("revoked", new TestPki.Opts());
        // The CA's CRL lists ee; the root's CRL lists nothing and is there so that the CA
        // certificate's own status can be settled from the store too.
        X509CRL caCrl = TestPki.crl(ca, caKeys.getPrivate(), BigInteger.ONE, ee);
        X509CRL rootCrl = TestPki.crl(root, rootKeys.getPrivate(), BigInteger.ONE);
        CertPathValidatorException e = assertThrows(CertPathValidatorException.class,
                () -> validate(path(ee, ca), params(true, caCrl, rootCrl, ca)));
        assertTrue(e.getMessage().toLowerCase().contains("revoked"), e.getMessage());
    }

    @Test
    void notRevokedWithCrlsInStoreValidates() throws Exception {
        X509Certificate ee = ee("kept", new TestPki.Opts());
        X509Certificate other = ee("other", new TestPki.Opts());
        // The CA's CRL lists a different certificate, so ee is not on it and the path passes.
        X509CRL caCrl = TestPki.crl(ca, caKeys.getPrivate(), BigInteger.ONE, other);
        X509CRL rootCrl = TestPki.crl(root, rootKeys.getPrivate(), BigInteger.ONE);
        assertNotNull(validate(path(ee, ca), params(true, caCrl, rootCrl, ca)));
    }

    @Test
    void missingCrlFailsWhenRevocationEnabled() throws Exception {
        X509Certificate ee = ee("nocrl", new TestPki.Opts());
        // Revocation is on and the store holds no CRL, so ee's status cannot be established and
        // validation fails rather than passing.
        CertPathValidatorException e = assertThrows(CertPathValidatorException.class, () -> validate(path(ee, ca), params(true, ca)));
        assertTrue(e.getMessage().contains("could not be determined"), e.getMessage());
    }

    @Test
    void explicitPolicyMatchingInitialPolicyValidates() throws Exception {
        TestPki.Opts co = new TestPki.Opts();
        co.policies = policy("1.2.3.4");
        TestPki.Opts eo = new TestPki.Opts();
        eo.policies = policy("1.2.3.4");
        PKIXParameters p = params(false);
        p.setExplicitPolicyRequired(true);
        p.setInitialPolicies(Collections.singleton("1.2.3.4"));
        PKIXCertPathValidatorResult r = validate(path(ee("policy", eo), caWith(co)), p);
        // The root of the tree is anyPolicy at depth 0, and its first child is the node made from
        // the CA's asserted policy.
        java.security.cert.PolicyNode node = (java.security.cert.PolicyNode) r.getPolicyTree().getChildren().next();
        assertEquals("1.2.3.4", node.getValidPolicy());
    }

    @Test
    void explicitPolicyWithOtherPolicyFails() throws Exception {
        TestPki.Opts co = new TestPki.Opts();
        co.policies = policy("1.2.3.4");
        TestPki.Opts eo = new TestPki.Opts();
        eo.policies = policy("1.2.3.4");
        PKIXParameters p = params(false);
        p.setExplicitPolicyRequired(true);
        p.setInitialPolicies(Collections.singleton("1.2.3.5"));
        assertThrows(CertPathValidatorException.class, () -> validate(path(ee("otherpolicy", eo), caWith(co)), p));
    }

    @Test
    void inhibitedAnyPolicyOfCaIsNotExpanded() throws Exception {
        TestPki.Opts co = new TestPki.Opts();
        co.policies = policy("2.5.29.32.0");
        TestPki.Opts eo = new TestPki.Opts();
        eo.policies = policy("1.2.3.4");
        PKIXParameters p = params(false);
        p.setExplicitPolicyRequired(true);
        p.setAnyPolicyInhibited(true);
        assertThrows(CertPathValidatorException.class, () -> validate(path(ee("inhibited", eo), caWith(co)), p));
        p.setAnyPolicyInhibited(false);
        assertNotNull(validate(path(ee("notinhibited", eo), caWith(co)), p));
    }

    @Test
    void explicitPolicyWithoutPoliciesFails() throws Exception {
        PKIXParameters p = params(false);
        p.setExplicitPolicyRequired(true);
        CertPathValidatorException e = assertThrows(CertPathValidatorException.class, () -> validate(path(ee("nopolicy", new TestPki.Opts()), ca), p));
        // Comparing the exact class rules out a subclass of the validator exception being thrown
        // when neither certificate carries a policies extension.
        assertEquals(CertPathValidatorException.class, e.getClass());
    }

    @Test
    void nameOutsidePermittedSubtreeFails() throws Exception {
        TestPki.Opts co = new TestPki.Opts();
        // Permits only directory names under O=Test, so a subject under O=Elsewhere falls outside
        // the subtree.
        co.nameConstraints = new org.bouncycastle.asn1.x509.NameConstraints(new org.bouncycastle.asn1.x509.GeneralSubtree[] {
            new org.bouncycastle.asn1.x509.GeneralSubtree(new org.bouncycastle.asn1.x509.GeneralName(TestPki.name("O=Test")))}, null);
        X509Certificate constrained = caWith(co);
        X509Certificate inside = ee("inside", new TestPki.Opts());
        // Issued with the shared CA name and keys, so it chains to the constrained CA, but its
        // subject lies outside the permitted subtree.
        X509Certificate outside = TestPki.cert("CN=outside,O=Elsewhere", eeKeys, CA, caKeys.getPrivate(), constrained, new TestPki.Opts());
        assertNotNull(validate(path(inside, constrained), params(false)));
        CertPathValidatorException e = assertThrows(CertPathValidatorException.class, () -> validate(path(outside, constrained), params(false)));
        assertTrue(e.getMessage().contains("name constraint"), e.getMessage());
    }
}
