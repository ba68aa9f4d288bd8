package com.ibm.security.cert;

import com.ibm.security.util.BitArray;
import com.ibm.security.x509.X509Key;

/**
 * An X.509 SubjectPublicKeyInfo read only for its key bits (the BIT STRING an OCSP responder's
 * key hash is taken over).
 */
class X509KeyForCertPath extends X509Key {

    private static final long serialVersionUID = 1L;

    X509KeyForCertPath() {
    }

    public BitArray getKey() {
        return super.getKey();
    }
}
