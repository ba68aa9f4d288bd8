package com.ibm.security.events.sef;

import java.util.logging.Logger;

/**
 * This is superclass of all exceptions that can be thrown while processing
 * a new or existing event.
 * 
 * 
 *
 */

public class SecurityEventException extends Exception {

    /** Logger instance */
    private static final Logger _logger;
    
    /** Name of this class */
    private static final String CLASS_NAME;
    
    static Class sefExceptionClass;
    
    /* Setup the logger */
    static {
        // The field is null on first initialization, so the lookup runs once. A failure is
        // rethrown as NoClassDefFoundError because a static initializer cannot throw checked
        // exceptions.
        if (sefExceptionClass == null) {
            try {
                sefExceptionClass = Class.forName("com.ibm.security.events.sef.SecurityEventException"); //$NON-NLS-1$
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
        }
        CLASS_NAME = sefExceptionClass.getName();
        _logger = Logger.getLogger(CLASS_NAME);
    }
    
    private static final long serialVersionUID = 1L;
    
    public SecurityEventException() {
        super();
    }
    
    /**
     * Every exception built with a message, including every subclass, is logged at SEVERE when it
     * is constructed, even if it is later caught.
     */
    public SecurityEventException(String msg) {
        super(msg);
        
        _logger.severe( toString() );
    }
    
}
