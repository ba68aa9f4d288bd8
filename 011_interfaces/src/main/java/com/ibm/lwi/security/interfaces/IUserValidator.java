package com.ibm.lwi.security.interfaces;

import java.util.Map;

/**
 * Tells whether a user exists in a registry.
 */
public interface IUserValidator {

    public void init(Map options);

    public boolean isUserValid(String username);
}
