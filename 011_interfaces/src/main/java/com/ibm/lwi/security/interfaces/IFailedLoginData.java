package com.ibm.lwi.security.interfaces;

/**
 * What is known of a failed login.
 */
public interface IFailedLoginData {

    public int getFailedCount();

    public IFailedLoginHandler getFailedLoginHandler();

    public int getErrorID();

    public String getUsername();

    public String getAlias();

    public int getConfigIndex();
}
