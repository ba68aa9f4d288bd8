package com.ibm.security.pam;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Debugging facilities.
 * 
 */
public class PamDebug {
	/**
	 * Debug printing toggle.
	 */
	public static final int		DEBUG_OFF = 0, DEBUG_ON = 1;

	/**
	 * Debugging statement.
	 * @param message The message to print.
	 */
	public static void debug(String message) {
		// The message is built only if stderr output or FINE logging is on. Each of the two
		// outputs is then written independently.
		if (_debug != DEBUG_OFF || logger.isLoggable(Level.FINE)) {
			StringBuffer retmsg	= new StringBuffer();
			retmsg.append('[');
			StackTraceElement callerPamDebug = getCallerStackTraceElement();
			if (callerPamDebug != null) {
				retmsg.append(callerPamDebug);
			} else {
				retmsg.append("LOCATION NOT FOUND");
			}
			retmsg.append("] ");
			retmsg.append(message);
			if (_debug != DEBUG_OFF) {
				System.err.println(retmsg.toString());
				System.err.flush();
			}
			if (logger.isLoggable(Level.FINE)) {
				logger.log(Level.FINE, retmsg.toString());
			}
		}
	}
	
	/**
	 * Get the caller's stack trace element, the first one outside this class.
	 */
	public static StackTraceElement getCallerStackTraceElement() {					
		// Frames whose class name ends with this suffix are skipped, so the first match is the
		// caller of debug(). The result is null if every frame matches or the VM gives an empty
		// trace.
		String currentClassName = "PamDebug";
		StackTraceElement stack[] = (new Throwable()).getStackTrace();
		for (int i = 0; i < stack.length; i++) {
			StackTraceElement stackElement = stack[i]; 
			if (!stackElement.getClassName().endsWith(currentClassName)) { 
				return stackElement;
			}
		}
		return null;
	}

	/**
	 * Setter.
	 *
	 * @param debug
	 *            The new print level, DEBUG_OFF or DEBUG_ON.
	 */
	public static void setDebug(int debug) {
		_debug = debug;
		// This is a native call, so the JNI library must already be loaded. Pam.init() loads it
		// before calling here.
		nativeSetDebug(_debug);
	}
	
	// ---------------------------------------------------------------
	
	/**
	 * The debug level.
	 */
	protected static int	_debug = DEBUG_OFF;
	
	/**
	 * Version identifier.
	 */
	public static final String	_sccs_id = "@(#)70        1.6  src/lwi/security/jaas/jaasmodule/src/com/ibm/security/pam/PamDebug.java, lwi, 53lwi811, 1123A_53lwi811 6/3/11 08:09:35";

 	private static Logger logger = Logger.getLogger("com.ibm.lwi.security");
		
	/**
	 * Sets the JNI library debug level.
	 *
	 * @param debug
	 *            The new print level.
	 */
	public native static void nativeSetDebug(int debug);
}
