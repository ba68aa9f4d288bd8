package com.ibm.security.ess.authn.audit.logging;

import java.util.logging.Handler;
import java.util.logging.Level;

/**
 * Generic Logger interface.
 *  
 */
public interface ESSLogger {

	/**
	 * Contract for the audit loggers. AuditException calls methodException from every constructor
	 * that receives a logger, so anything methodException throws escapes from building that
	 * exception. The two trace overloads taking a Level differ only in argument order. isTracing
	 * and isLoggable answer from the level found along the parent chain; in ESSLoggerImpl both
	 * give false when no level is found.
	 */
	public static final String ESSLogger_java_sourceCodeID = "1 51 1.1 ESSBASE/ws/code/ess.authn.audit/src/com/ibm/security/ess/authn/audit/logging/ESSLogger.java, ess.authn.audit, ESSX.ESSBASE 6/8/09 06:32:12";
    /**
     * Interface fields are implicitly public, static and final. ESSLoggerImpl declares fields with
     * these same names, which hide these, so the value read depends on whether the name is reached
     * through ESSLogger or through ESSLoggerImpl.
     */
    public static final String ESSLogger_java_copyright = 
    		"Licensed Materials - Property of IBM\n" + 
			"(C) Copyright IBM Corporation 2009. All Rights Reserved.\n" +
			"U.S. Government Users Restricted Rights - Use, duplication or disclosure\n" + 
			"restricted by GSA ADP Schedule Contract with IBM Corp.\n";

	/**
	 * Logs that the specified method has been called with no parameters.
	 * 
	 * @param methodName
	 *            String
	 */
	public void entering(String methodName);

	/**
	 * Logs that the specified method has been called with a parameter.
	 * 
	 * @param methodName
	 *            String
	 * @param param
	 *            Object
	 */
	public void entering(String methodName, Object param);

	/**
	 * Logs that the specified method has been called with parameters.
	 * 
	 * @param methodName
	 *            String
	 * @param paramArray
	 *            Object[]
	 */
	public void entering(String methodName, Object[] paramArray);

	/**
	 * Logs that the specified method has returned.
	 * 
	 * @param methodName
	 *            String
	 */
	public void exiting(String methodName);

	/**
	 * Logs that the specified method has returned a value.
	 * 
	 * @param methodName
	 *            String
	 * @param result
	 *            Object
	 */
	public void exiting(String methodName, Object result);

	/**
	 * Logs a Throwable that was thrown during a method. Generates a method
	 * exception log entry.
	 * 
	 * @param methodName
	 *            String
	 * @param t
	 *            Throwable
	 */
	public void methodException(String methodName, Throwable t);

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
	public void trace(Level msgLevel, String methodName, String message);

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
	public void trace(String methodName, Level msgLevel, String message);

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
	public void logMessage(Level msgLevel, String methodName, String message);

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
			Object[] params);

	/**
	 * Checks if the Logger has an effective level other than OFF.
	 * 
	 * @return boolean
	 */
	public boolean isTracing();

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
	public boolean isLoggable(Level level);

	/**
	 * Set the level of the Logger
	 * 
	 * @param level
	 *            log level of the Logger
	 * 
	 */
	public void setLevel(Level level);

	/**
	 * flush the Logger
	 * 
	 */
	public void flush();

	/**
	 * Add a handler to the Logger
	 * 
	 * @param h
	 *            Handler
	 */
	public void addHandler(Handler h);

	/**
	 * Logs that the specified method has been called with no parameters.
	 * Convenience method to avoid dependency on Level package. Can use when
	 * called with a log level of FINER.
	 * 
	 * @param methodName
	 *            String
	 */
	public void enterMethod(String methodName);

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
	public void enterMethod(String methodName, Object param);

	/**
	 * Logs that the specified method has returned. Convenience method to avoid
	 * dependency on Level package. Can use when called with a log level of
	 * FINER.
	 * 
	 * @param methodName
	 *            String
	 */
	public void exitMethod(String methodName);

	/**
	 * Logs a log message. Convenience Method to avoid dependency on Level
	 * package. Can use when called with a log level of FINE.
	 * 
	 * @param methodName
	 *            String
	 * @param message
	 *            String
	 */
	public void trace(String methodName, String message);
}
