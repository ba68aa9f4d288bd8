package com.ibm.security.events.sef;

/**
 * This exception is thrown if a client does not complete the event with required information.
 * 
 * 
 */

public class SecurityEventValidationException extends SecurityEventException {

    private static final long serialVersionUID = 1L;
    
    public SecurityEventValidationException() {
        super();
    }
    
    /**
     * Passing a message logs it at SEVERE through the superclass; the no-argument form logs
     * nothing.
     */
    public SecurityEventValidationException(String msg) {
        super(msg);
    }
}
