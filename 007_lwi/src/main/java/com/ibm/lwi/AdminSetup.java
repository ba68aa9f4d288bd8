package com.ibm.lwi;

import java.io.File;
import java.util.ResourceBundle;

/**
 * Settings of the admin applications: the configuration folder and the web-container port properties.
 */
public class AdminSetup
{
	/** The folder that holds the configuration; its admin sub-folder is created when first asked for. */
	public static final String CONF_DIR_PROPERTY = "com.ibm.lwi.confDir";  // $NON-NLS-1$

	public static final String WEBCONTAINER_PORT_PROPERTY = "com.ibm.pvc.webcontainer.port";  // $NON-NLS-1$

	public static final String SSL_WEBCONTAINER_PORT_PROPERTY = "com.ibm.pvc.webcontainer.port.secure";  // $NON-NLS-1$

	public static final ResourceBundle labels = ResourceBundle.getBundle("com.ibm.lwi.AdminSetupLabels");  // $NON-NLS-1$

	/**
	 * @return the configuration folder, named by the system property, else "conf" in the working folder
	 */
	public static File getConfDir() {
		File confDir = new File(System.getProperty(CONF_DIR_PROPERTY, "conf"));  // $NON-NLS-1$
		new File(confDir, "admin").mkdirs();  // $NON-NLS-1$
		return confDir;
	}
}
