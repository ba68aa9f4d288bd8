// Stand-in for the host client's topology handler service (TopologyHandler): the navigation trees
// and component data of the installed composite applications.
package com.ibm.rcp.topology;

import java.io.File;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;

public interface TopologyHandler {

	String[] getApplicationGUIDs();

	Navigation getApplicationNavigationTree(String applicationId);

	Navigation getNavigation(String id);

	ComponentData getComponentData(String objectId);

	void modifyNavigation(Map preferences, String id);

	File getResource(String url, String pluginId, IProgressMonitor monitor);
}
