package com.ibm.security.events.sef;

/**
 * This exception is thrown when the SEF library throws an exception while attempting to
 * complete the event.
 * 
 * 
 */

public class SecurityEventCompletionException extends SecurityEventException {

    private static final long serialVersionUID = 1L;
    
    public SecurityEventCompletionException() {
        super();
    }
    
    /**
     * Passing a message logs it at SEVERE through the superclass; the no-argument form logs
     * nothing.
     */
    public SecurityEventCompletionException(String msg) {
        super(msg);
    }
}
