package com.ibm.crypto.hdwrCCA.provider;

import java.io.Serializable;
import java.security.cert.Certificate;
import java.util.Date;

/**
 * A trusted certificate entry of a key ring, with the owner of the certificate.
 */
class TrustedCertEntryRACF implements Serializable
{
    String alias;
    Date date;
    Certificate cert;
    String certOwner;
}
