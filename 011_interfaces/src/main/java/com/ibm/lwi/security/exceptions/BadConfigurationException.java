/*
 * Unchecked, so it needs no throws clause; the optional cause keeps the underlying failure.
 */
package com.ibm.lwi.security.exceptions;

/**
 * A setting is missing or wrong.
 */
public class BadConfigurationException extends RuntimeException {

    public BadConfigurationException(String message) {
        super(message);
    }

    public BadConfigurationException(String message, Throwable cause) {
        super(message, cause);
    }
}
