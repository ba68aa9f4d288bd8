package com.ibm.security.modeling.extract;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/**
 * This is a Singleton class
 * This class is used for initializing the log file.
 */

public class LogFile {
	// This can be only one instance of this class
	private static LogFile Logclass = new LogFile();
	static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Corp\n\n"
			+ "Role and Policy Modeler"
			+ "\n\n"
			+ "\ufffd Copyright Example Corp."
			+ "2011"
			+ " All Rights Reserved.\n\n"
			+ "US Government Users Restricted Rights -Use, duplication or disclosure restricted by GSA ADP Schedule Contract"
			+ "with Example Corp.";

	private static Logger Log = Logger.getLogger(LogFile.class);

	// Constructor is private to restrict creation of this class
	private LogFile() {
		// Loads log4j settings from a file path resolved against the working directory; this runs
		// once, during class initialization, when the eager instance is built.
		PropertyConfigurator.configure("log4j.properties");
	}

	/**
	 * This method is Factory method for the class
	 * 
	 * @return the shared logger
	 */
	public static Logger getInstance() {
		return Log;
	}

}
