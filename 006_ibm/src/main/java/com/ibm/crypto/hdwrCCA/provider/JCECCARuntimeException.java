package com.ibm.crypto.hdwrCCA.provider;

/**
 * Thrown when a hardware verb ends with a non-zero return code: keeps the
 * verb and its return and reason codes.
 */
public class JCECCARuntimeException extends RuntimeException
{
    final int type;
    final String verb;
    final int returnCode;
    final int reasonCode;

    public JCECCARuntimeException(int type, String verb, String message, int returnCode, int reasonCode)
    {
        super(message);
        this.type = type;
        this.verb = verb;
        this.returnCode = returnCode;
        this.reasonCode = reasonCode;
    }
}
