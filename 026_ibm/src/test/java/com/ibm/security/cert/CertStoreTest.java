/*
 * Checks that the provider's Collection and LDAP cert stores return what a selector matches. The
 * Collection store is given a mixed list of certificates and a CRL; the LDAP store reads a
 * loopback in-memory directory holding one entry with a certificate. Both use the shared PKI of
 * the validator test.
 */
package com.ibm.security.cert;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.security.cert.CertStore;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.LDAPCertStoreParameters;
import java.security.cert.X509CRLSelector;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldap.sdk.Attribute;
import com.unboundid.ldap.sdk.Entry;

/** Job 3: the Collection and LDAP cert stores of the provider. */
class CertStoreTest {

    @BeforeAll
    static void pki() throws Exception {
        CertPathValidatorTest.pki();
    }

    @Test
    void collectionStoreSelects() throws Exception {
        X509Certificate ee = CertPathValidatorTest.ee("stored", new TestPki.Opts());
        // The list holds two certificates and one CRL; the subject selector must pick out only ee,
        // and the issuer selector the one CRL issued by the CA.
        CertStore store = CertStore.getInstance("Collection", new CollectionCertStoreParameters(Arrays.asList(ee, CertPathValidatorTest.ca,
                TestPki.crl(CertPathValidatorTest.ca, CertPathValidatorTest.caKeys.getPrivate(), java.math.BigInteger.ONE))), CertPathValidatorTest.provider);
        X509CertSelector sel = new X509CertSelector();
        sel.setSubject(ee.getSubjectX500Principal());
        assertEquals(Collections.singletonList(ee), store.getCertificates(sel));
        X509CRLSelector crlSel = new X509CRLSelector();
        crlSel.addIssuer(CertPathValidatorTest.ca.getSubjectX500Principal());
        assertEquals(1, store.getCRLs(crlSel).size());
    }

    @Test
    void ldapStoreReadsDirectory() throws Exception {
        X509Certificate ee = CertPathValidatorTest.ee("In Directory", new TestPki.Opts());
        InMemoryDirectoryServerConfig cfg = new InMemoryDirectoryServerConfig("o=Test");
        // Turns off schema checking, so the entries below are stored without their object classes
        // and attributes being checked against a schema.
        cfg.setSchema(null);
        // Port 0 lets the system choose a free port, read back later through getListenPort.
        cfg.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", java.net.InetAddress.getLoopbackAddress(), 0, null));
        InMemoryDirectoryServer ds = new InMemoryDirectoryServer(cfg);
        ds.startListening();
        try {
            ds.add(new Entry("o=Test", new Attribute("objectClass", "organization"), new Attribute("o", "Test")));
            // The certificate sits in userCertificate;binary of an entry whose DN matches the
            // certificate's subject.
            ds.add(new Entry("cn=In Directory,o=Test", new Attribute("objectClass", "inetOrgPerson"), new Attribute("cn", "In Directory"),
                    new Attribute("userCertificate;binary", ee.getEncoded())));
            CertStore store = CertStore.getInstance("LDAP", new LDAPCertStoreParameters("127.0.0.1", ds.getListenPort()), CertPathValidatorTest.provider);
            X509CertSelector sel = new X509CertSelector();
            sel.setSubject(ee.getSubjectX500Principal());
            // The returned Collection is copied to a List because a Collection's equals need not
            // match a List's.
            assertEquals(Collections.singletonList(ee), Arrays.asList(store.getCertificates(sel).toArray()));
        } finally {
            // Shutting down in finally keeps a failed assertion from leaving the listener open.
            ds.shutDown(true);
        }
    }
}
