// Stand-in for the host client's NavigationFactory: looks a navigation node up by id.
package com.ibm.rcp.topologyhandler.internal.navigation;

import com.ibm.rcp.topology.Navigation;
import com.ibm.rcp.topology.TopologyHandlerServiceFactory;

public class NavigationFactory {

	public static final NavigationFactory INSTANCE = new NavigationFactory();

	public Navigation getNavigation(String id) {
		return TopologyHandlerServiceFactory.getService().getNavigation(id);
	}
}
