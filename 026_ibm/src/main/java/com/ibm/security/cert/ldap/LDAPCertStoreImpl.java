/*
 * Exposes an LDAP CertStore under this provider. The constructor builds a CertStore of type "LDAP"
 * once, from the provider registered as "JdkLDAP". Every certificate and CRL query is then
 * forwarded to that store with the caller's selector unchanged.
 */
package com.ibm.security.cert.ldap;

import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.Security;
import java.security.cert.CRL;
import java.security.cert.CRLSelector;
import java.security.cert.CertSelector;
import java.security.cert.CertStore;
import java.security.cert.CertStoreException;
import java.security.cert.CertStoreParameters;
import java.security.cert.CertStoreSpi;
import java.security.cert.Certificate;
import java.security.cert.LDAPCertStoreParameters;
import java.util.Collection;

/**
 * The provider's LDAP CertStore: certificates and CRLs from a directory (LDAPCertStoreParameters
 * give server and port). The JDK's LDAP cert store does the directory work.
 */
public class LDAPCertStoreImpl extends CertStoreSpi {

    private final CertStore store;

    public LDAPCertStoreImpl(CertStoreParameters params) throws InvalidAlgorithmParameterException {
        super(params);
        // Other parameter types are refused before any store is built, with the exception type
        // CertStore uses for bad parameters.
        if (!(params instanceof LDAPCertStoreParameters)) {
            throw new InvalidAlgorithmParameterException("parameters must be LDAPCertStoreParameters");
        }
        try {
            store = CertStore.getInstance("LDAP", params, Security.getProvider("JdkLDAP"));
        } catch (NoSuchAlgorithmException e) {
            // The constructor may throw only InvalidAlgorithmParameterException, so a missing LDAP
            // algorithm is rethrown as that type, keeping the message and cause.
            throw new InvalidAlgorithmParameterException(e.getMessage(), e);
        }
    }

    public Collection<? extends Certificate> engineGetCertificates(CertSelector selector) throws CertStoreException {
        return store.getCertificates(selector);
    }

    public Collection<? extends CRL> engineGetCRLs(CRLSelector selector) throws CertStoreException {
        return store.getCRLs(selector);
    }
}
