package com.ibm.lwi.deployment.services;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * Progress monitor for install operations; reports the tasks to the deployment log.
 */
public class ProgressMonitor extends NullProgressMonitor {
	private static Logger logger = Logger.getLogger("com.ibm.lwi.deployment");

	public void beginTask(String name, int totalWork) {
		logger.log(Level.FINE, "begin task: " + name);
	}

	public void subTask(String name) {
		logger.log(Level.FINE, "sub task: " + name);
	}
}
