package com.ibm.lwi.deployment.services;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * Collects what the update manager logs while a feature is removed; checkAndLog then writes the
 * collected records to the deployment log, as warnings when the removal failed.
 */
public class RollbackLogHandler extends Handler {
	private static final List<LogRecord> records = new ArrayList<LogRecord>();
	private static Logger logger = Logger.getLogger("com.ibm.lwi.deployment");

	public void publish(LogRecord record) {
		synchronized (records) {
			records.add(record);
		}
	}

	public void flush() {
	}

	public void close() {
	}

	public static void checkAndLog(boolean success) {
		synchronized (records) {
			for (LogRecord r : records) {
				r.setLevel(success ? Level.FINE : Level.WARNING);
				r.setLoggerName(logger.getName());
				logger.log(r);
			}
			records.clear();
		}
	}
}
