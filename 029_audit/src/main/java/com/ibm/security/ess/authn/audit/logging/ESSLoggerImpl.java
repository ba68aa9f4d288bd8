package com.ibm.security.ess.authn.audit.logging;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class defines a log that is used to log trace messages.
 * 
 *  
 */
class ESSLoggerImpl implements ESSLogger {

    /**
     * Adapter over a java.util.logging.Logger named after the given class name. Every record
     * carries that name as source class, so callers pass only the method name. The class and its
     * constructors are not public, so instances come from this package or from subclasses.
     */
    public static final String ESSLogger_java_sourceCodeID = "1 53 1.1 ESSBASE/ws/code/ess.authn.audit/src/com/ibm/security/ess/authn/audit/logging/ESSLoggerImpl.java, ess.authn.audit, ESSX.ESSBASE 6/8/09 06:32:17";
    public static final String ESSLogger_java_copyright = 
    		"Licensed Materials - Property of IBM\n" + 
			"(C) Copyright IBM Corporation 2009. All Rights Reserved.\n" +
			"U.S. Government Users Restricted Rights - Use, duplication or disclosure\n" + 
			"restricted by GSA ADP Schedule Contract with IBM Corp.\n";
    
    /**
     * Logger.getLogger returns the shared logger for a name, so every ESSLoggerImpl built with the
     * same class name shares its level and handlers; setLevel on one affects all.
     */
    Logger _logger;
    /**
     * Only enterMethod, exitMethod and trace(String, String) also echo to standard output when
     * this is set.
     */
    boolean ideDebug = false; // also print log calls to standard output
    String _className;

    /**
     * Construct an ESSLogger with the given name. Use the default
     * resource bundle.
     * 
     * @param className
     *            String
     */
    protected ESSLoggerImpl(String className) {
        // Initialize the Log object
        _className = className;
        // Same bundle as AuditException.MSG_CATALOG_CLASS. getLogger throws if the bundle cannot
        // be found, or if a logger of this name already exists with a different bundle.
        _logger = Logger.getLogger(_className,
        // The MessageCatalog name
                "com.ibm.security.ess.authn.audit.essauthnauditmsg");


    }

    /**
     * Construct an ESSLogger with the given Resource Bundle name and
     * name.
     * 
     * @param className
     *            String
     * @param resourceBundle
     *            String
     */
    protected ESSLoggerImpl(String className, String resourceBundle) {
        // Initialize the Log object
        _className = className;

        // A null bundle name gives a logger without localisation; the clash rule on an existing
        // logger's bundle still applies.
        _logger = Logger.getLogger(_className,
        // The MessageCatalog name
                resourceBundle);

    }


    /**
     * Logs that the specified method has been called with no parameters.
     * 
     * @param methodName
     *            String
     */
    public void entering(String methodName) {
        _logger.entering(_className, methodName);
    }

    /**
     * Logs that the specified method has been called with a parameter.
     * 
     * @param methodName
     *            String
     * @param param
     *            Object
     */
    public void entering(String methodName, Object param) {
        _logger.entering(_className, methodName, param);

    }

    /**
     * Logs that the specified method has been called with parameters.
     * 
     * @param methodName
     *            String
     * @param paramArray
     *            Object[]
     */
    public void entering(String methodName, Object[] paramArray) {
        _logger.entering(_className, methodName, paramArray);
    }

    /**
     * Logs that the specified method has returned.
     * 
     * @param methodName
     *            String
     */
    public void exiting(String methodName) {
        _logger.exiting(_className, methodName);
    }

    /**
     * Logs that the specified method has returned a value.
     * 
     * @param methodName
     *            String
     * @param result
     *            Object
     */
    public void exiting(String methodName, Object result) {
        _logger.exiting(_className, methodName, result);
    }

    /**
     * Logs a Throwable that was thrown during a method. Generates a method
     * exception log entry.
     * 
     * @param methodName
     *            String
     * @param t
     *            Throwable
     */
    public void methodException(String methodName, Throwable t) {
        String message;
        // A null throwable still produces an entry naming the class and method, instead of
        // failing.
        if (t != null) {
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            // The whole stack trace, cause chain included, goes into the message text rather than
            // the record's thrown field.
            t.printStackTrace(printWriter);
            printWriter.close();
            message = stringWriter.toString();
        } else {
            StringBuffer retBuf = new StringBuffer();
            retBuf.append("Class: ");
            retBuf.append(_className);
            retBuf.append(" Method: ");
            retBuf.append(methodName);
            retBuf.append(" tried to log null exception - ignored.");
            message = retBuf.toString();
        }

        // Always INFO, whatever the exception; a logger set to WARNING or higher drops these
        // entries.
        _logger.logp(Level.INFO, _className, methodName, message);
    }

    /**
     * Logs a log message.
     * 
     * @param msgLevel
     *            Level
     * @param methodName
     *            String
     * @param message
     *            String
     */
    public void trace(Level msgLevel, String methodName, String message) {
        _logger.logp(msgLevel, _className, methodName, message);
    }

    /**
     * Logs a log message.
     * 
     * @param methodName
     *            String
     * @param msgLevel
     *            Level
     * @param message
     *            String
     */
    public void trace(String methodName, Level msgLevel, String message) {
        _logger.logp(msgLevel, _className, methodName, message);
    }

    /**
     * Logs a log message.
     * 
     * @param msgLevel
     *            the log level
     * @param methodName
     *            the method issuing the message
     * @param message
     *            a log message
     */
    public void logMessage(Level msgLevel, String methodName, String message) {
        _logger.logp(msgLevel, _className, methodName, message);
    }

    /**
     * Logs a log message
     * 
     * @param msgLevel
     *            the log level
     * @param methodName
     *            the method issuing the message
     * @param message
     *            a log message
     * @param params
     *            the message parameters
     */
    public void logMessage(Level msgLevel, String methodName, String message,
            Object[] params) {
        // With params the handler's formatter fills {0}-style placeholders: "Wrote {0} records"
        // with {5} becomes "Wrote 5 records". Without them the text is logged as is.
        if (params != null) {
            _logger.logp(msgLevel, _className, methodName, message, params);
        } else {
            _logger.logp(msgLevel, _className, methodName, message);

        }
    }

    /**
     * Checks if the Logger has an effective level other than OFF.
     * 
     * @return boolean
     */
    public boolean isTracing() {
        Level currentLevel = getEffectiveLevel(_logger);
        boolean tracing = false;
        // No level anywhere on the searched chain counts as not tracing; ALL and every level but
        // OFF count as tracing.
        if (currentLevel != null) {
            tracing = !currentLevel.equals(Level.OFF);
        }
        return tracing;
    }

    /**
     * Check if a message of the given level would actually be logged by this
     * logger. This check is based on the Loggers effective level, which may be
     * inherited from its parent.
     * 
     * @param level
     *            a message logging level
     * @return true if the given message level is currently being logged
     * 
     */
    public boolean isLoggable(Level level) {
        Level currentLevel = getEffectiveLevel(_logger);
        boolean loggable = false;
        if (currentLevel != null) {
            // Compares numeric weights: with an effective INFO (800), FINE (500) is not loggable
            // and WARNING (900) is. A null level argument throws once a level has been found.
            loggable = level.intValue() >= currentLevel.intValue();
        }
        return loggable;
    }

    /**
     * Set the level of the Logger
     * 
     * @param level
     *            log level of the Logger
     * 
     */
    public void setLevel(Level level) {
        _logger.setLevel(level);

    }

    /**
     * Walks up to the first explicit level, stepping to each parent in turn; returns null when
     * the walk ends without a level.
     */
    Level getEffectiveLevel(Logger lggr) {
        Level level = null;
        if (lggr != null) {
            level = lggr.getLevel();
        }
        while (level == null && lggr != null) {
            // get Parent Level
            lggr = lggr.getParent();
            if (lggr != null) {
                level = lggr.getLevel();
            }
        }
        return level;

    }

    /**
     * flush the Logger
     * 
     */

    public void flush() {
        // Flushes this logger's own handlers and, while parent handlers are used, those of its
        // parents, such as one added through addHandler on the root logger.
        Logger lggr = _logger;
        while (lggr != null) {
            Handler handlerList[] = lggr.getHandlers();
            for (int i = 0; i < handlerList.length; i++) {
                handlerList[i].flush();
            }
            lggr = lggr.getUseParentHandlers() ? lggr.getParent() : null;
        }

    }

    /**
     * Add a handler to the Logger
     * 
     * @param h
     *            Handler
     */
    public void addHandler(Handler h) {
        // Climbs to the root so the handler sees records from every logger that forwards to its
        // parents. Each call adds another handler, so adding the same one twice delivers each
        // record twice.
        Logger lgr = _logger;
        // Must Add to the top
        // Locate it
        while (lgr.getParent() != null) {
            lgr = lgr.getParent();
        }

        // Add the new Handler
        lgr.addHandler(h);
        // Records of this logger must reach the handler on the root logger
        _logger.setUseParentHandlers(true);

    }

    /**
     * Logs that the specified method has been called with no parameters.
     * Convenience method to avoid dependency on Level package. Can use when
     * called with a log level of FINER.
     * 
     * @param methodName
     *            String
     */
    public void enterMethod(String methodName) {
        _logger.entering(_className, methodName);
        if (ideDebug) {
            System.out.println("LOG: entering " + methodName);
        }
    }

    /**
     * Logs that the specified method has been called with a parameter.
     * Convenience method to avoid dependency on Level package. Can use when
     * called with a log level of FINER.
     * 
     * @param methodName
     *            String
     * @param param
     *            Object
     */
    public void enterMethod(String methodName, Object param) {
        // The text of param is taken before logging, "null" for a null param, and the string, not
        // the object, is recorded.
        _logger.entering(_className, methodName, String.valueOf(param));
        if (ideDebug) {
            System.out.println("LOG: entering " + methodName + param);
        }
    }

    /**
     * Logs that the specified method has returned. Convenience method to avoid
     * dependency on Level package. Can use when called with a log level of
     * FINER.
     * 
     * @param methodName
     *            String
     */
    public void exitMethod(String methodName) {
        _logger.exiting(_className, methodName);
        if (ideDebug) {
            System.out.println("LOG: exiting " + methodName);
        }
    }

    /**
     * Logs a log message. Convenience Method to avoid dependency on Level
     * package. Can use when called with a log level of FINE.
     * 
     * @param methodName
     *            String
     * @param message
     *            String
     */
    public void trace(String methodName, String message) {
        _logger.logp(Level.FINE, _className, methodName, message);
        if (ideDebug) {
            System.out.println("LOG: trace " + _className + " " + methodName + " " + message);
        }
    }

    /**
     * Builds the same text methodException logs, returning it instead of logging it.
     */
    String exception2string(String methodName, Throwable t) {
        String message;
        if (t != null) {
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            t.printStackTrace(printWriter);
            printWriter.close();
            message = stringWriter.toString();
        } else {
            StringBuffer retBuf = new StringBuffer();
            retBuf.append("Class: ");
            retBuf.append(_className);
            retBuf.append(" Method: ");
            retBuf.append(methodName);
            retBuf.append(" tried to log null exception - ignored.");
            message = retBuf.toString();
        }
        return message;

    }

}
