/*
 * A LoginException for a locked user that records whether the operating system did the locking and
 * may carry failed-login data.
 */
package com.ibm.lwi.security.exceptions;

import javax.security.auth.login.LoginException;

import com.ibm.lwi.security.interfaces.IFailedLoginData;

/**
 * The user is locked, by the operating system or by too many failed logins.
 */
public class UserLockedLoginException extends LoginException {

    /**
     * Set by every constructor, so it is always defined, unlike the message or the data.
     */
    private boolean lockedByOS;

    /**
     * Stays null unless the three-argument constructor was used.
     */
    private IFailedLoginData failedLoginData;

    public UserLockedLoginException(boolean lockedByOS) {
        this.lockedByOS = lockedByOS;
    }

    public UserLockedLoginException(String message, boolean lockedByOS) {
        super(message);
        this.lockedByOS = lockedByOS;
    }

    public UserLockedLoginException(String message, boolean lockedByOS, IFailedLoginData data) {
        // Delegates so the message and the lock flag are set the same way as in the two-argument
        // constructor.
        this(message, lockedByOS);
        failedLoginData = data;
    }

    public boolean isLockedByOS() {
        return lockedByOS;
    }

    public IFailedLoginData getFailedLoginData() {
        return failedLoginData;
    }
}
