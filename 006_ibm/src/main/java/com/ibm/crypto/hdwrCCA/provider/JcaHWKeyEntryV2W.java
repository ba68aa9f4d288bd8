package com.ibm.crypto.hdwrCCA.provider;

import java.io.Serializable;
import java.security.cert.Certificate;

/**
 * The in-memory form of a hardware key entry: its stored form and the decoded certificate chain.
 */
class JcaHWKeyEntryV2W implements Serializable
{
    JcaHWKeyEntryV2KS storeEntry;
    Certificate[] chain;
}
