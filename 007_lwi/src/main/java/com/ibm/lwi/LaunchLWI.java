package com.ibm.lwi;

import java.util.logging.Logger;

/**
 * The launcher's shared logger; VirtHostSetup.main sets it before the setup runs.
 */
public class LaunchLWI
{
	public static Logger logger = Logger.getLogger("com.ibm.lwi.LaunchLWI");  // $NON-NLS-1$
}
