// Stand-in for the host client's composite-application UI event (CompositeApplicationUIEvent).
package com.ibm.rcp.portal.app.ui.service;

public class CompositeApplicationUIEvent {

	private final String type;

	private final String perspectiveId;

	public CompositeApplicationUIEvent(String type, String perspectiveId) {
		this.type = type;
		this.perspectiveId = perspectiveId;
	}

	public String getType() {
		return type;
	}

	public String getPerspectiveId() {
		return perspectiveId;
	}
}
