// Stand-in for the host client's page node: a navigation node shown as the perspective of its id.
package com.ibm.rcp.topologyhandler.internal.navigation;

import com.ibm.rcp.topology.Page;

public class PageImpl extends AbstractNavigationImpl implements Page {

	private boolean dirty;

	public PageImpl(String id, String application, String title) {
		super(id, application, title);
	}

	public String getPerspective() {
		return getId();
	}

	public void markAsDirty(boolean dirty) {
		this.dirty = dirty;
	}

	public boolean isDirty() {
		return dirty;
	}
}
