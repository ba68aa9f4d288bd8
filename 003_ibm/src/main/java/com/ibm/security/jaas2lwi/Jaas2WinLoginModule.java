/*
 * Checks a user name and password with the native platform provider. initialize stores the
 * callback handler and must run before login, which gathers the credentials through it, passes
 * them to LwiNativeProvider.isValid and turns any nonzero result or other failure into a
 * LoginException. commit, abort and logout only return true, and the Subject is never touched.
 */
package com.ibm.security.jaas2lwi;

import com.ibm.lwi.security.nativeproviders.LwiNativeProvider;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.security.auth.Subject;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.login.LoginException;
import javax.security.auth.spi.LoginModule;

public class Jaas2WinLoginModule implements LoginModule {
	public static final String _sccs_id = "@(#)99        1.6  src/lwi/security/jaas/jaasmodule/src/com/ibm/security/jaas2lwi/Jaas2WinLoginModule.java, lwi, 53lwi811, 1232A_53lwi811 8/3/12 14:40:37";
	private CallbackHandler callbackHandler;
	
	private static String CLASS_NAME = Jaas2WinLoginModule.class.getName();
    private static Logger logger = Logger.getLogger(Jaas2WinLoginModule.class.getName());
	/**
	 * Constructor: Does nothing
	 */
	public Jaas2WinLoginModule() {
		
	}

	/* (non-Javadoc)
	 * @see javax.security.auth.spi.LoginModule#initialize(javax.security.auth.Subject, javax.security.auth.callback.CallbackHandler, java.util.Map, java.util.Map)
	 */
	public void initialize(Subject subject, CallbackHandler callbackHandler, Map sharedState, Map options) {
    	logger.entering(CLASS_NAME, "initialize");
		this.callbackHandler = callbackHandler;
		
		// The debug option
		boolean debug = Util.strToBool((String) options.get("debug"));
		// The logger is static, so a debug option on any one entry raises the level for every
		// instance in the JVM.
		if (debug)
		    logger.setLevel(Level.FINEST);
		
		logger.exiting(CLASS_NAME, "initialize");
	}

	public boolean login() throws LoginException {
    	logger.entering(CLASS_NAME, "login");
    	boolean succeeded = false;
		String[] userpass = Util.getUsernamePassword(callbackHandler);
		if (logger.isLoggable(Level.FINEST))
	    	logger.finest("Jaas2WinLoginModule: login: " + userpass[0]);
	    	
		try {
			int error = LwiNativeProvider.isValid(userpass[0], userpass[1]);
			if (logger.isLoggable(Level.FINEST))
		    	logger.finest("Jaas2WinLoginModule: login.isValid = " + error);	        
		    // Zero from the native check means the credentials are valid; any other code is mapped
		    // by Errors to a specific LoginException.
		    succeeded = (error == 0);
		    if (!succeeded) {
		    	LoginException le = Errors.errorToLoginException(error);
		    	logger.throwing(CLASS_NAME, "login", le);
	    		if (logger.isLoggable(Level.FINEST))
	    	    	logger.finest("Jaas2WinLoginModule: login.throwing = " + le);				    	
		    	throw le;
		    }
		} catch (LoginException le) {
			throw le;
		} catch (Exception e) {
			// Any other failure, such as one from the native call, is wrapped but keeps its
			// original stack trace and cause.
			LoginException le = new LoginException(e.toString());
	        le.setStackTrace(e.getStackTrace());
	        le.initCause(e);
	        logger.throwing(CLASS_NAME, "login", le);
	        throw le;
		}
    	// Reached only when the native check returned zero, so this always returns true.
    	logger.exiting(CLASS_NAME, "login(). Returns true");
	    return succeeded;
	}

	/* (non-Javadoc)
	 * @see javax.security.auth.spi.LoginModule#logout()
	 */
	public boolean logout() throws LoginException {
		return true;
	}

	/* (non-Javadoc)
	 * @see javax.security.auth.spi.LoginModule#abort()
	 */
	public boolean abort() throws LoginException {
		return true;
	}

	/* (non-Javadoc)
	 * @see javax.security.auth.spi.LoginModule#commit()
	 */
	public boolean commit() throws LoginException {
		return true;
	}

}
