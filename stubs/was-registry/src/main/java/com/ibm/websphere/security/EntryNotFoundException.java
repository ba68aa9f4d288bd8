// Stand-in for the application server's registry exception (not served): no such user.
package com.ibm.websphere.security;

public class EntryNotFoundException extends Exception {
    private static final long serialVersionUID = 1L;

    public EntryNotFoundException(String message) {
        super(message);
    }
}
