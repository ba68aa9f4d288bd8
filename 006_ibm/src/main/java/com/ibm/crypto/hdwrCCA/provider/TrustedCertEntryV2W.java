package com.ibm.crypto.hdwrCCA.provider;

import java.io.Serializable;
import java.security.cert.Certificate;

/**
 * The in-memory form of a trusted certificate entry: its stored form and the decoded certificate.
 */
class TrustedCertEntryV2W implements Serializable
{
    TrustedCertEntryV2KS storeEntry;
    Certificate cert;
}
