/*
 * Thrown as a checked CORBA UserException whose reason is the formatted message.
 */
package com.ibm.lwi.security.crypto.exceptions;

import org.omg.CORBA.UserException;

/**
 * An encoded password is malformed.
 */
public class InvalidPasswordDecodingException extends UserException
{
    public InvalidPasswordDecodingException(String reason)
    {
        super(reason);
    }
}
