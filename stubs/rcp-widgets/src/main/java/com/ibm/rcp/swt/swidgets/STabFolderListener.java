// Stand-in for the client's STabFolderListener: minimize, maximize, restore, list and close of an STabFolder.
package com.ibm.rcp.swt.swidgets;

public interface STabFolderListener {

	void minimize(STabFolderEvent event);

	void maximize(STabFolderEvent event);

	void restore(STabFolderEvent event);

	void showList(STabFolderEvent event);

	void close(STabFolderEvent event);
}
