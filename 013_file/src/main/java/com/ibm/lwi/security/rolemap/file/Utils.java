/*
 * Wraps one java.util.logging logger and one resource bundle for the file role-mapping store. The
 * boolean log() and logFine() let callers skip building a message when that level is off.
 * getMessage fills a bundle text through MessageFormat and falls back to the bare key when the
 * bundle lacks it.
 */
package com.ibm.lwi.security.rolemap.file;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Logging and messages of the file role-mapping store.
 */
class Utils {

    private static final Logger logger = Logger.getLogger("com.ibm.lwi.security.rolemap.file");

    /**
     * getBundle throws MissingResourceException during class initialization if the bundle is
     * absent, so Utils itself then fails to load.
     */
    private static final ResourceBundle messages = ResourceBundle.getBundle("com.ibm.lwi.security.rolemap.file.messages");

    static boolean log() {
        return logger.isLoggable(Level.INFO);
    }

    static boolean logFine() {
        return logger.isLoggable(Level.FINE);
    }

    static void log(String msg, String className, String methodName) {
        logger.logp(Level.INFO, className, methodName, msg);
    }

    static void logFine(String msg, String className, String methodName) {
        logger.logp(Level.FINE, className, methodName, msg);
    }

    static void logError(String msg, String className, String methodName) {
        logger.logp(Level.SEVERE, className, methodName, msg);
    }

    static String getMessage(String key, Object... args) {
        try {
            return MessageFormat.format(messages.getString(key), args);
        } catch (MissingResourceException e) {
            // The arguments are dropped here, so a missing key yields only the key text.
            return key;
        }
    }
}
