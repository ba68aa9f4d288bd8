package com.ibm.lwi.security.exceptions;

/**
 * An operation could not be carried out.
 */
public class OperationFailedException extends RuntimeException {

    public OperationFailedException(String message) {
        super(message);
    }
}
