// Stand-in for the application server's registry exception (not served): a user name and password
// did not match.
package com.ibm.websphere.security;

public class PasswordCheckFailedException extends Exception {
    private static final long serialVersionUID = 1L;

    public PasswordCheckFailedException(String message) {
        super(message);
    }
}
