package com.ibm.crypto.hdwrCCA.provider;

import java.io.Serializable;
import java.util.Date;

import javax.crypto.SealedObject;

/**
 * A secret key entry: the key sealed under the key store password.
 */
class SecretKeyEntry implements Serializable
{
    String alias;
    Date date;
    SealedObject sealedKey;
}
