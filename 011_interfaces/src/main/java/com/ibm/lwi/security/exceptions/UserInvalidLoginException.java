/*
 * A LoginException for an unknown user, optionally carrying failed-login data for the caller.
 */
package com.ibm.lwi.security.exceptions;

import javax.security.auth.login.LoginException;

import com.ibm.lwi.security.interfaces.IFailedLoginData;

/**
 * The user is not known.
 */
public class UserInvalidLoginException extends LoginException {

    /**
     * Stays null unless the constructor taking data was used.
     */
    private IFailedLoginData failedLoginData;

    public UserInvalidLoginException() {
    }

    public UserInvalidLoginException(String message) {
        super(message);
    }

    public UserInvalidLoginException(String message, IFailedLoginData data) {
        super(message);
        failedLoginData = data;
    }

    public IFailedLoginData getFailedLoginData() {
        return failedLoginData;
    }
}
