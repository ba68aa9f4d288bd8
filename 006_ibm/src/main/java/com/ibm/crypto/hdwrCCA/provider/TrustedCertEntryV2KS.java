package com.ibm.crypto.hdwrCCA.provider;

import java.io.Serializable;
import java.util.Date;

/**
 * The stored form of a trusted certificate entry: the encoded certificate.
 */
class TrustedCertEntryV2KS implements Serializable
{
    String alias;
    Date date;
    byte[] certEncoding;
}
