package com.ibm.security.modeling.extract;

import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;

/**
 * The logger whose messages the user sees on the console; the log file gets them through LogFile.
 */
public class Console {

	private static final Logger Log = Logger.getLogger("Console");

	static {
		Log.setAdditivity(false);
		Log.addAppender(new ConsoleAppender(new PatternLayout("%m%n")));
	}

	private Console() {
	}

	public static Logger getInstance() {
		return Log;
	}
}
