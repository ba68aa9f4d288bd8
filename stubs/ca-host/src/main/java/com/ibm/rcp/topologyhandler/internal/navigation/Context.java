// Stand-in for the host client's navigation context (Context): data the host keeps on a node.
package com.ibm.rcp.topologyhandler.internal.navigation;

import java.util.Map;

public class Context {

	private final Map data;

	public Context(Map data) {
		this.data = data;
	}

	public Map getData() {
		return data;
	}
}
