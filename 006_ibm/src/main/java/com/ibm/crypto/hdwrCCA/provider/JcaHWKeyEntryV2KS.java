package com.ibm.crypto.hdwrCCA.provider;

import java.io.Serializable;
import java.util.Date;

/**
 * The stored form of a hardware key entry: the protected key token and the encoded certificate chain.
 */
class JcaHWKeyEntryV2KS implements Serializable
{
    String alias;
    Date date;
    int keyType;
    byte[] encToken;
    KeyHWAttributes keyAttribs;
    byte[][] certChainEncoding;
}
