/*
 * Reads a PEM certificate, a DER CRL and a PkiPath-encoded path back through the provider's X.509
 * CertificateFactory, and checks that each result equals what was encoded and is the provider's
 * own implementation class. Input that is not a certificate must raise CertificateException.
 */
package com.ibm.security.cert;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertPath;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Base64;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.security.x509.X509CRLImpl;
import com.ibm.security.x509.X509CertImpl;

/** Job 4: the provider's X.509 CertificateFactory. */
class CertificateFactoryTest {

    @BeforeAll
    static void pki() throws Exception {
        CertPathValidatorTest.pki();
    }

    @Test
    void readsCertificatesCrlsAndPaths() throws Exception {
        CertificateFactory cf = CertificateFactory.getInstance("X.509", CertPathValidatorTest.provider);
        X509Certificate ee = CertPathValidatorTest.ee("factory", new TestPki.Opts());
        // The MIME encoder breaks the base64 into lines of 76 characters, and the BEGIN and END
        // lines mark the text as a certificate.
        String pem = "-----BEGIN CERTIFICATE-----\n" + Base64.getMimeEncoder().encodeToString(ee.getEncoded()) + "\n-----END CERTIFICATE-----\n";
        X509Certificate fromPem = (X509Certificate) cf.generateCertificate(new ByteArrayInputStream(pem.getBytes(StandardCharsets.US_ASCII)));
        assertInstanceOf(X509CertImpl.class, fromPem);
        // Certificate equality compares encodings, so this shows the PEM round trip kept every
        // byte.
        assertEquals(ee, fromPem);

        X509CRL crl = TestPki.crl(CertPathValidatorTest.ca, CertPathValidatorTest.caKeys.getPrivate(), BigInteger.TEN, ee);
        X509CRL read = (X509CRL) cf.generateCRL(new ByteArrayInputStream(crl.getEncoded()));
        assertInstanceOf(X509CRLImpl.class, read);
        // The CRL was made listing ee, so the parsed copy must report ee as revoked.
        assertEquals(true, read.isRevoked(ee));

        CertPath path = cf.generateCertPath(Arrays.asList(ee, CertPathValidatorTest.ca));
        // Encoding as PkiPath and reading back with the same encoding name must return the
        // certificates in their original order.
        CertPath again = cf.generateCertPath(new ByteArrayInputStream(path.getEncoded("PkiPath")), "PkiPath");
        assertEquals(path.getCertificates(), again.getCertificates());
    }

    @Test
    void rejectsGarbage() throws Exception {
        CertificateFactory cf = CertificateFactory.getInstance("X.509", CertPathValidatorTest.provider);
        // Five bytes that form no certificate must fail with CertificateException and not with
        // some other exception.
        assertThrows(CertificateException.class, () -> cf.generateCertificate(new ByteArrayInputStream(new byte[] {0x30, 0x03, 1, 2, 3})));
    }
}
