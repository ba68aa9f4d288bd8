package com.ibm.crypto.hdwrCCA.provider;

import java.io.Serializable;
import java.security.cert.Certificate;

/**
 * The in-memory form of a hardware key entry: its stored form and the decoded certificate chain.
 */
class HWKeyEntryV3W implements Serializable
{
    HWKeyEntryV3KS storeEntry;
    Certificate[] chain;
}
