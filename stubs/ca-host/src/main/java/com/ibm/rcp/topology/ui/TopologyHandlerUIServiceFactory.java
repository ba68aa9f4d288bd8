// Stand-in for the host client's TopologyHandlerUIServiceFactory; no UI service is registered here.
package com.ibm.rcp.topology.ui;

public class TopologyHandlerUIServiceFactory {

	public static TopologyUI getService() {
		return null;
	}
}
