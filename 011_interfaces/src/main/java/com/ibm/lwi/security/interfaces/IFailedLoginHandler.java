package com.ibm.lwi.security.interfaces;

import java.util.Map;

import javax.security.auth.Subject;
import javax.security.auth.callback.CallbackHandler;

/**
 * Keeps track of failed logins. preLogin answers 0 to go on, 100+i to start at the entry i,
 * 500+i when the user is locked and 600+i when the password expired.
 */
public interface IFailedLoginHandler {

    public void init(Map options);

    public int preLogin(Subject subj, CallbackHandler cbh, String username);

    public void postLogin(Subject subj, CallbackHandler cbh, String username, int error);

    public void lockUser(String username);

    public void unlockUser(String username);

    public void resetFailedCount(String username);

    public String[] getLockedUsers();
}
