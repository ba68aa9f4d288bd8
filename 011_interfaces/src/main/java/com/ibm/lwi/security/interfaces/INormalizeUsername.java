package com.ibm.lwi.security.interfaces;

import java.util.Map;

/**
 * Turns a user name as typed into the name the registry knows.
 */
public interface INormalizeUsername {

    public void init(Map options);

    public String getNormalizedName(String username);
}
