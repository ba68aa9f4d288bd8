// Stand-in for the host client's embedded browser title listener.
package com.ibm.rcp.ui.browser;

public interface EmbeddedBrowserTitleListener {

	void changed(EmbeddedBrowserTitleEvent event);
}
