// Stand-in for the host client's TopologyHandlerServiceFactory: hands out the one topology handler.
package com.ibm.rcp.topology;

import com.ibm.rcp.topologyhandler.internal.TopologyHandlerImpl;

public class TopologyHandlerServiceFactory {

	public static TopologyHandler getService() {
		return TopologyHandlerImpl.INSTANCE;
	}
}
