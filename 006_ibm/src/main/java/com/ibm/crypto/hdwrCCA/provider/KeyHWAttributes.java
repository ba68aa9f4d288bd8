package com.ibm.crypto.hdwrCCA.provider;

import java.io.Serializable;

/**
 * The hardware attributes of a key pair: its key type and key usage.
 */
public interface KeyHWAttributes extends Serializable
{
    byte getKeyType();

    byte getKeyUsage();
}
