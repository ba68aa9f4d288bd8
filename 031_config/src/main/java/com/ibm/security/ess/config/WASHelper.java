package com.ibm.security.ess.config;

import java.io.File;

/**
 * Locates the server's configuration: the "config" folder of the server (profile) folder named by
 * the system property com.ibm.security.ess.config.rootdir, which the CLI sets. A standalone
 * server has no cell, so the configuration has one location.
 */
public class WASHelper {

	public static final String ROOTDIR_PROPERTY = "com.ibm.security.ess.config.rootdir";

	private static String configRoot_;

	public static synchronized void init() throws ESSConfigurationException {
		String root = System.getProperty(ROOTDIR_PROPERTY);
		if (root == null) {
			throw new ESSConfigurationException(ROOTDIR_PROPERTY + " is not set");
		}
		configRoot_ = new File(root, "config").getAbsolutePath();
	}

	public static String getCellName() {
		return null;
	}

	public static synchronized String getConfigRoot() {
		return configRoot_;
	}
}
