package com.ibm.lwi.security.crypto.exceptions;

import org.omg.CORBA.UserException;

/**
 * An encoded password names an algorithm that is not supported.
 */
public class UnsupportedCryptoAlgorithmException extends UserException
{
    public UnsupportedCryptoAlgorithmException(String reason)
    {
        super(reason);
    }
}
