package com.ibm.rcp.aaf.provider.impl;

import java.util.List;

/**
 * Component Provisioner class
 *
 */
public class ComponentProvisioner 
{
	/**
	 * Provision the set of components from the provided List; currently always succeeds
	 * @param components List of ComponentData to provision
	 * @return boolean whether successful
	 */
	public static boolean provisionComponents(List components)
	{
		// The list is never read, so null or empty input also returns true.
		return true;
	}
}
