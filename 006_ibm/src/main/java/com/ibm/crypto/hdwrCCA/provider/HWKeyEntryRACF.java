package com.ibm.crypto.hdwrCCA.provider;

import java.io.Serializable;
import java.security.cert.Certificate;
import java.util.Date;

/**
 * A hardware key entry of a key ring: the protected key token, external token or private key, and the certificate chain.
 */
class HWKeyEntryRACF implements Serializable
{
    String alias;
    Date date;
    int keyType;
    byte[] encToken;
    byte[] externalKeyToken;
    byte[] encodedPrivateKey;
    KeyHWAttributes keyAttribs;
    Certificate[] chain;
    String certOwner;
}
