package com.ibm.crypto.hdwrCCA.provider;

import java.io.Serializable;
import java.security.cert.Certificate;
import java.util.Date;

/**
 * A hardware key entry of the first key store format: the protected key token and the certificate chain.
 */
class JcaHWKeyEntry implements Serializable
{
    String alias;
    Date date;
    int keyType;
    byte[] encToken;
    KeyHWAttributes keyAttribs;
    Certificate[] chain;
}
