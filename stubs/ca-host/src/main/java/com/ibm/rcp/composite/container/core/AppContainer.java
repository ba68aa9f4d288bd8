// Stand-in for the host client's composite container landmarks: the application container a component view belongs to.
package com.ibm.rcp.composite.container.core;

public class AppContainer {

	private final String primaryId;

	public AppContainer(String primaryId) {
		this.primaryId = primaryId;
	}

	public String getPrimaryId() {
		return primaryId;
	}
}
