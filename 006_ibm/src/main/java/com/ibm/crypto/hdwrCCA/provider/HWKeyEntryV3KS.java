package com.ibm.crypto.hdwrCCA.provider;

import java.io.Serializable;
import java.util.Date;

/**
 * The stored form of a hardware key entry: the sealed key tokens and the encoded certificate chain.
 */
class HWKeyEntryV3KS implements Serializable
{
    String alias;
    Date date;
    int keyType;
    SealedTokenForKeyProtector encToken;
    SealedTokenForKeyProtector externalKeyToken;
    KeyHWAttributes keyAttribs;
    byte[][] certChainEncoding;
}
