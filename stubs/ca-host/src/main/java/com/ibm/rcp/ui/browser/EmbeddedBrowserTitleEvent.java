// Stand-in for the host client's embedded browser title event.
package com.ibm.rcp.ui.browser;

public class EmbeddedBrowserTitleEvent {

	private final String title;

	public EmbeddedBrowserTitleEvent(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}
}
