/*
 * A LoginException that also carries failed-login data, which a caller reads through
 * getFailedLoginData.
 */
package com.ibm.lwi.security.exceptions;

import javax.security.auth.login.LoginException;

import com.ibm.lwi.security.interfaces.IFailedLoginData;

/**
 * The password is right but has expired.
 */
public class PasswordExpiredLoginException extends LoginException {

    /**
     * The data passed to the constructor, returned unchanged.
     */
    private IFailedLoginData failedLoginData;

    public PasswordExpiredLoginException(String message, IFailedLoginData data) {
        super(message);
        failedLoginData = data;
    }

    public IFailedLoginData getFailedLoginData() {
        return failedLoginData;
    }
}
