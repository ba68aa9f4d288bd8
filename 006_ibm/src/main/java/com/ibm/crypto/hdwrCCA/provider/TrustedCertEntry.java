package com.ibm.crypto.hdwrCCA.provider;

import java.io.Serializable;
import java.security.cert.Certificate;
import java.util.Date;

/**
 * A trusted certificate entry of the first key store format.
 */
class TrustedCertEntry implements Serializable
{
    String alias;
    Date date;
    Certificate cert;
}
