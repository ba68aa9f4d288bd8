/*
 * A LoginException for a wrong password that can carry failed-login data for the caller.
 */
package com.ibm.lwi.security.exceptions;

import javax.security.auth.login.LoginException;

import com.ibm.lwi.security.interfaces.IFailedLoginData;

/**
 * The password is wrong.
 */
public class PasswordInvalidLoginException extends LoginException {

    /**
     * Stays null unless the constructor taking data was used.
     */
    private IFailedLoginData failedLoginData;

    public PasswordInvalidLoginException() {
    }

    public PasswordInvalidLoginException(String message) {
        super(message);
    }

    public PasswordInvalidLoginException(String message, IFailedLoginData data) {
        super(message);
        failedLoginData = data;
    }

    public IFailedLoginData getFailedLoginData() {
        return failedLoginData;
    }
}
