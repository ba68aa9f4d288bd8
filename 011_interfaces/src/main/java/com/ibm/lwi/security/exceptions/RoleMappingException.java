package com.ibm.lwi.security.exceptions;

/**
 * A role mapping could not be read or stored.
 */
public class RoleMappingException extends Exception {

    public RoleMappingException(String message) {
        super(message);
    }
}
