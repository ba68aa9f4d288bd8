package com.ibm.security.events.sef;

/**
 * This exception is thrown when an event configuration file cannot be found, or a configured
 * value is required but is missing.
 * 
 * 
 */

public class SecurityEventConfigurationException extends SecurityEventException {

    private static final long serialVersionUID = 1L;
    
    public SecurityEventConfigurationException() {
        super();
    }
    
    /**
     * Passing a message logs it at SEVERE through the superclass; the no-argument form logs
     * nothing.
     */
    public SecurityEventConfigurationException(String msg) {
        super(msg);
    }
}
