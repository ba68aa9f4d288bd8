// Plain stand-in for the host client's trace component: a named logger with its message bundle.
package com.ibm.ejs.ras;

import java.util.logging.Logger;

public class TraceComponent {

	final Logger logger;
	final String bundleName;

	TraceComponent(Class<?> clazz, String group, String bundleName) {
		this.logger = Logger.getLogger(clazz.getName());
		this.bundleName = bundleName;
	}

	public boolean isDebugEnabled() {
		return logger.isLoggable(java.util.logging.Level.FINE);
	}
}
