/*
 * Declares the logging contract for the authentication provider: ESSLoggerFactory returns
 * ESSLoggerImpl instances that route calls to a java.util.logging Logger named by the caller, and
 * ESSAuthnException reports itself through methodException.
 */
package com.ibm.security.ess.authn.provider.logging;

import java.util.logging.Handler;
import java.util.logging.Level;

/**
 * The ESSLogger interface to be implemented for ESS logging
 */
public interface ESSLogger {
    public final static String ESSLogger_java_sourceCodeID = "$Id: @(#)85    1.2  ESSBASE/ws/code/ess.server.authn/src/com/ibm/security/ess/authn/provider/logging/ESSLogger.java, ess.server.authn, ESSX.ESSBASE  7/23/07  01:35:36 $";
    public static final String ESSLogger_java_copyright = "Licensed Materials - Property of Example Vendor\n" + 
    "(C) Copyright Example Vendor 2008. All Rights Reserved.\n" + 
    "U.S. Government Users Restricted Rights - Use, duplication or disclosure\n" + 
    "restricted by GSA ADP Schedule Contract with Example Vendor.\n";

	public void entering(String methodname);
	public void entering(String methodname, Object param1);
	public void entering(String methodName, Object[] params);
	public void exiting(String methodname);
	public void exiting(String methodname, Object result);
	public void methodException(String methodname, Throwable caught);
	/**
	 * Both trace overloads log through logp with methodname as the source method; only the
	 * argument order differs.
	 */
	public void trace(Level level, String methodname, String msg);
	public void trace(String methodname, Level level, String msg);
    /**
     * ESSLoggerImpl passes sourceClass as the source method and uses its own logger name as the
     * class.
     */
    public void logMessage(Level level, String sourceClass, String message);
    public void logMessage(Level level, String sourceClass, String message, Object[] params);
    public boolean isTracing();
    /**
     * ESSLoggerImpl compares int values against the nearest level set on this logger or an
     * ancestor, returning false when none is set.
     */
    public boolean isLoggable(Level level);
    public void setLevel(Level level);
    public void flush();
    /**
     * ESSLoggerImpl attaches the handler to the root of the parent chain and turns on parent
     * handlers.
     */
    public void addHandler(Handler handler);
    /**
     * In ESSLoggerImpl, enterMethod with a parameter logs the text of param1, "null" for a null
     * param1, while entering passes the object.
     */
    void enterMethod(String methodName);
	void enterMethod(String methodName, Object param1);
	void exitMethod(String methodName);
	void trace(String methodName, String msg);

}
// end interface ESSLogger
