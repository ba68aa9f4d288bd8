// Stand-in for the vendor runtime's com.ibm.security.x509.Extension: an X.509 extension (id,
// criticality, value); the typed extensions below extend it and hand on to the JDK's classes.
package com.ibm.security.x509;

import com.ibm.security.util.DerOutputStream;
import com.ibm.security.util.DerValue;
import com.ibm.security.util.ObjectIdentifier;

import java.io.IOException;
import java.io.OutputStream;

public class Extension implements java.security.cert.Extension {

    protected ObjectIdentifier extensionId;
    protected boolean critical;
    protected byte[] extensionValue;

    public Extension() {
    }

    public Extension(DerValue derVal) throws IOException {
        this(new sun.security.x509.Extension(derVal.jdk()));
    }

    /** From the DER encoded OCTET STRING that holds the value (as X509Extension.getExtensionValue gives it). */
    public Extension(ObjectIdentifier extensionId, boolean critical, byte[] extensionValue) throws IOException {
        this.extensionId = extensionId;
        this.critical = critical;
        this.extensionValue = new DerValue(extensionValue).getOctetString();
    }

    public Extension(Extension ext) {
        this.extensionId = ext.extensionId;
        this.critical = ext.critical;
        this.extensionValue = ext.extensionValue;
    }

    Extension(sun.security.x509.Extension ext) {
        this.extensionId = new ObjectIdentifier(ext.getExtensionId());
        this.critical = ext.isCritical();
        this.extensionValue = ext.getExtensionValue();
    }

    /** This runtime's typed form of a JDK extension. */
    static Extension of(sun.security.x509.Extension e) throws IOException {
        if (e == null) {
            return null;
        }
        if (e instanceof sun.security.x509.CRLDistributionPointsExtension) {
            return new CRLDistributionPointsExtension((sun.security.x509.CRLDistributionPointsExtension) e);
        } else if (e instanceof sun.security.x509.AuthorityKeyIdentifierExtension) {
            return new AuthorityKeyIdentifierExtension((sun.security.x509.AuthorityKeyIdentifierExtension) e);
        } else if (e instanceof sun.security.x509.BasicConstraintsExtension) {
            return new BasicConstraintsExtension((sun.security.x509.BasicConstraintsExtension) e);
        } else if (e instanceof sun.security.x509.KeyUsageExtension) {
            return new KeyUsageExtension((sun.security.x509.KeyUsageExtension) e);
        } else if (e instanceof sun.security.x509.ExtendedKeyUsageExtension) {
            return new ExtKeyUsageExtension((sun.security.x509.ExtendedKeyUsageExtension) e);
        } else if (e instanceof sun.security.x509.CertificatePoliciesExtension) {
            return new CertificatePoliciesExtension((sun.security.x509.CertificatePoliciesExtension) e);
        } else if (e instanceof sun.security.x509.PolicyMappingsExtension) {
            return new PolicyMappingsExtension((sun.security.x509.PolicyMappingsExtension) e);
        } else if (e instanceof sun.security.x509.PolicyConstraintsExtension) {
            return new PolicyConstraintsExtension((sun.security.x509.PolicyConstraintsExtension) e);
        } else if (e instanceof sun.security.x509.InhibitAnyPolicyExtension) {
            return new InhibitAnyPolicyExtension((sun.security.x509.InhibitAnyPolicyExtension) e);
        } else if (e instanceof sun.security.x509.NameConstraintsExtension) {
            return new NameConstraintsExtension((sun.security.x509.NameConstraintsExtension) e);
        } else if (e instanceof sun.security.x509.IssuingDistributionPointExtension) {
            return new IssuingDistributionPointExtension((sun.security.x509.IssuingDistributionPointExtension) e);
        } else if (e instanceof sun.security.x509.CRLReasonCodeExtension) {
            return new CRLReasonCodeExtension((sun.security.x509.CRLReasonCodeExtension) e);
        } else if (e instanceof sun.security.x509.DeltaCRLIndicatorExtension) {
            return new DeltaCRLIndicatorExtension((sun.security.x509.DeltaCRLIndicatorExtension) e);
        } else if (e instanceof sun.security.x509.CRLNumberExtension) {
            return new CRLNumberExtension((sun.security.x509.CRLNumberExtension) e);
        }
        return new Extension(e);
    }

    sun.security.x509.Extension jdk() throws IOException {
        return sun.security.x509.Extension.newExtension(extensionId.jdk(), critical, extensionValue);
    }

    public void encode(DerOutputStream out) throws IOException {
        jdk().encode(out);
    }

    public void encode(OutputStream out) throws IOException {
        DerOutputStream tmp = new DerOutputStream();
        encode(tmp);
        out.write(tmp.toByteArray());
    }

    public ObjectIdentifier getExtensionId() {
        return extensionId;
    }

    public String getId() {
        return extensionId.toString();
    }

    public boolean isCritical() {
        return critical;
    }

    public byte[] getExtensionValue() {
        return extensionValue;
    }

    public byte[] getValue() {
        return extensionValue.clone();
    }

    public String toString() {
        return "ObjectId: " + extensionId + (critical ? " Criticality=true\n" : " Criticality=false\n");
    }
}
