package com.ibm.security.ess.wsfed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Base class for ESS logging using Java logging framework.
 */

public class ESSLogger {

    private static final String ESSLogger_java_sourceCodeID = "$Id: @(#)45    1.1  ESSBASE/ws/code/ess.server.redirect/src/com/ibm/security/ess/wsfed/ESSLogger.java, ess.server.redirect, ESSX.ESSBASE  6/23/08  04:18:18 $";
    public static final String ESSLogger_java_copyright = "Licensed Materials - Property of Example Software Ltd.\n(C) Copyright Example Software Ltd. 2008. All Rights Reserved.\nU.S. Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Software Ltd.\n";

    private static final boolean isDev_ = true;
    protected final Logger logger_;
    protected final String className_;

    /**
     * Entry and exit share FINER, the level Logger.entering and Logger.exiting log at. The
     * isLoggable guard therefore tests the level the record is actually written at.
     */
    public static final Level LEVEL_ENTRY = Level.FINER;
    public static final Level LEVEL_EXIT = Level.FINER;
    public static final Level LEVEL_WARNING = Level.WARNING;
    public static final Level LEVEL_ERROR = Level.SEVERE;
    /**
     * Debug maps to FINEST, the lowest standard level. Debug output shows only when the logger is
     * opened fully.
     */
    public static final Level LEVEL_DEBUG = Level.FINEST;
    public static final Level LEVEL_INFO = Level.INFO;
    public static final Level LEVEL_CONFIG = Level.CONFIG;

    /**
     * Constructor
     */
    protected ESSLogger() {
        // No class was given, so every record carries this placeholder as its source class.
        className_ = "[unknown]";
        // Shares the logger named after this class, including its level and handlers.
        logger_ = Logger.getLogger(ESSLogger.class.getName());
    }

    /**
     * Constructor
     * 
     * @param cls
     *            java class
     * @param loggerName
     *            logger name
     */
    protected ESSLogger(Class cls, String loggerName) {
        // A null name falls back to this class's logger, because Logger.getLogger rejects a null
        // name.
        if (loggerName == null) {
            loggerName = ESSLogger.class.getName();
        }

        // Logger.getLogger returns the same Logger for the same name. Every ESSLogger built with
        // that name shares one level and one set of handlers.
        logger_ = Logger.getLogger(loggerName);

        // only want class name not package
        String name = cls.getName();
        // Keeps only the simple name, e.g. com.ibm.Foo becomes Foo and com.ibm.A$B becomes A$B. A
        // class in the default package keeps its name as is. cls must not be null.
        if (name.lastIndexOf(".") > 0) {
            name = name.substring(name.lastIndexOf(".") + 1, name.length());
        }

        className_ = name;

    }

    /**
     * Gets the logger.
     * 
     * @return the logger
     */
    public static ESSLogger getLogger() {
        // Each call builds a new wrapper, but the underlying Logger is shared.
        return new ESSLogger();
    }

    /**
     * Gets the logger.
     * 
     * @param cls
     *            java class
     * 
     * @return the logger
     */
    public static ESSLogger getLogger(Class cls) {
        // Names the logger after the full class name, so levels can be set for a whole package
        // hierarchy.
        return new ESSLogger(cls, cls.getName());
    }

    /**
     * Gets the logger.
     * 
     * @param cls
     *            java class
     * @param loggerName
     *            logger name
     * 
     * @return the logger
     */
    public static ESSLogger getLogger(Class cls, String loggerName) {
        return new ESSLogger(cls, loggerName);
    }

    /**
     * Entry.
     * 
     * @param msg
     *            message
     */
    public void entry(String msg) {
        // msg is passed to Logger.entering as the source method name; the record's message is the
        // fixed ENTRY text. The guard skips building the record when FINER is off.
        if (logger_.isLoggable(LEVEL_ENTRY)) {
            logger_.entering(className_, msg);
        }
    }

    /**
     * Entry.
     * 
     * @param msg
     *            message
     * @param param
     *            param
     */
    public void entry(String msg, Object param) {
        if (logger_.isLoggable(LEVEL_ENTRY)) {
            logger_.entering(className_, msg, param);
        }
    }

    /**
     * Entry.
     * 
     * @param msg
     *            message
     * @param params
     *            params
     */
    public void entry(String msg, Object[] params) {
        if (logger_.isLoggable(LEVEL_ENTRY)) {
            logger_.entering(className_, msg, params);
        }
    }

    /**
     * Exit.
     * 
     * @param msg
     *            message
     */
    public void exit(String msg) {
        if (logger_.isLoggable(LEVEL_EXIT)) {
            // As with entry, msg becomes the source method name and the record's message is the
            // fixed RETURN text.
            logger_.exiting(className_, msg);
        }
    }

    /**
     * Exit.
     * 
     * @param msg
     *            message
     * @param result
     *            result
     */
    public void exit(String msg, Object result) {
        if (logger_.isLoggable(LEVEL_EXIT)) {
            logger_.exiting(className_, msg, result);
        }
    }

    /**
     * Log an error.
     * 
     * @param method
     *            caller method name
     * @param msg
     *            message
     */
    public void error(String method, String msg) {
        if (logger_.isLoggable(LEVEL_ERROR)) {
            // logp records the given class and method as the source instead of letting the logger
            // infer them from the call stack.
            logger_.logp(LEVEL_ERROR, className_, method, msg);
        }
    }

    /**
     * Log an error.
     * 
     * @param method
     *            caller method name
     * @param msg
     *            message
     * @param e
     *            exception to be logged
     */
    public void error(String method, String msg, Throwable e) {
        if (logger_.isLoggable(LEVEL_ERROR)) {
            logger_.logp(LEVEL_ERROR, className_, method, msg, e);
        }
    }

    /**
     * Log a warning.
     * 
     * @param method
     *            caller method name.
     * @param msg
     *            message
     */
    public void warning(String method, String msg) {
        if (logger_.isLoggable(LEVEL_WARNING)) {
            logger_.logp(LEVEL_WARNING, className_, method, msg);
        }
    }

    /**
     * Log a warning.
     * 
     * @param method
     *            caller method name.
     * @param msg
     *            message
     * @param e
     *            exception to be logged
     */
    public void warning(String method, String msg, Throwable e) {
        if (logger_.isLoggable(LEVEL_WARNING)) {
            logger_.logp(LEVEL_WARNING, className_, method, msg, e);
        }
    }

    /**
     * Log info.
     * 
     * @param method
     *            caller method name.
     * @param msg
     *            message
     */
    public void info(String method, String msg) {
        if (logger_.isLoggable(LEVEL_INFO)) {
            logger_.logp(LEVEL_INFO, className_, method, msg);
        }
    }

    /**
     * Log debug message.
     * 
     * @param method
     *            caller method name.
     * @param msg
     *            message
     */
    public void debug(String method, String msg) {
        if (logger_.isLoggable(LEVEL_DEBUG)) {
            logger_.logp(LEVEL_DEBUG, className_, method, msg);
        }
    }

    /**
     * Log debug message.
     * 
     * @param method
     *            caller method name.
     * @param msg
     *            message
     * @param objectLevel
     *            parameter of the message
     */
    public void debug(String method, String msg, Object objectLevel) {
        if (logger_.isLoggable(LEVEL_DEBUG)) {
            logger_.logp(LEVEL_DEBUG, className_, method, msg, objectLevel);
        }
    }

    /**
     * Log debug message.
     * 
     * @param method
     *            caller method name.
     * @param msg
     *            message
     * @param params
     *            list of objects to be printed
     */
    public void debug(String method, String msg, Object[] params) {
        if (logger_.isLoggable(LEVEL_DEBUG)) {
            logger_.logp(LEVEL_DEBUG, className_, method, msg, params);
        }
    }

    /**
     * Log a debug message.
     * 
     * @param method
     *            method name
     * @param msg
     *            message
     * @param e
     *            exception to be logged
     */
    public void debug(String method, String msg, Throwable e) {
        if (logger_.isLoggable(LEVEL_DEBUG)) {
            logger_.logp(LEVEL_DEBUG, className_, method, msg, e);
        }
    }

    /**
     * Debug stack trace
     * 
     * @param ex
     *            exception
     */
    public void debugStackTrace(Exception ex) {
        if (logger_.isLoggable(LEVEL_DEBUG)) {
            // Prints to standard error, not through the logger's handlers; only the level check
            // comes from the logger.
            ex.printStackTrace();
        }
    }

    /**
     * Checks if is debug level.
     * 
     * @return true, if is debug level
     */
    public boolean isDebugLevel() {
        // Lets callers skip building costly debug strings when FINEST is off.
        return logger_.isLoggable(LEVEL_DEBUG);
    }

    /**
     * Checks if is info level.
     * 
     * @return true, if is info level
     */
    public boolean isInfoLevel() {
        return logger_.isLoggable(LEVEL_INFO);
    }

    /**
     * Checks if is warning level.
     * 
     * @return true, if is warning level
     */
    public boolean isWarningLevel() {
        return logger_.isLoggable(LEVEL_WARNING);
    }

    /**
     * Checks if is error level.
     * 
     * @return true, if is error level
     */
    public boolean isErrorLevel() {
        return logger_.isLoggable(LEVEL_ERROR);
    }

    /**
     * Checks if is entry level.
     * 
     * @return true, if is entry level
     */
    public boolean isEntryLevel() {
        return logger_.isLoggable(LEVEL_ENTRY);
    }

    /**
     * Checks if is exit level.
     * 
     * @return true, if is exit level
     */
    public boolean isExitLevel() {
        return logger_.isLoggable(LEVEL_EXIT);
    }

}
