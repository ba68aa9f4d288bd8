/*
 * Formats command-line messages from a resource bundle and finds an action by name in an array by
 * scanning it in order.
 */
package com.ibm.lwi.cli;

import com.ibm.lwi.utils.cli.IAction;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Messages and action lookup of the command-line handlers.
 */
public class Utils {

    private static final ResourceBundle messages = ResourceBundle.getBundle("com.ibm.lwi.cli.messages");

    public static String getMessage(String key, Object... args) {
        try {
            return MessageFormat.format(messages.getString(key), args);
        } catch (MissingResourceException e) {
            // A missing key returns the key itself, so the caller still gets text and no
            // exception.
            return key;
        }
    }

    /**
     * @return the action of that name, or null
     */
    public static IAction getAction(IAction[] actions, String name) {
        for (IAction action : actions) {
            // With a String argument this calls IAction.equals(String), which compares the
            // action's name, not Object.equals.
            if (action.equals(name)) {
                return action;
            }
        }
        return null;
    }
}
