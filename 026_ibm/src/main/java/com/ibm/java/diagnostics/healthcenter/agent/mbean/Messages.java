/*
 * Looks up message texts by key and returns the key between exclamation marks when the bundle
 * lacks it, so a missing text shows in output instead of throwing.
 */
package com.ibm.java.diagnostics.healthcenter.agent.mbean;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The agent's message texts (messages.properties beside this class).
 */
class Messages {

    private static final ResourceBundle BUNDLE = ResourceBundle.getBundle("com.ibm.java.diagnostics.healthcenter.agent.mbean.messages");

    private Messages() {
    }

    static String getString(String key) {
        try {
            return BUNDLE.getString(key);
        } catch (MissingResourceException e) {
            return '!' + key + '!';
        }
    }
}
