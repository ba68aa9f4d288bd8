// Stand-in for the client's STabFolderEvent: the tab an STabFolder event is about.
package com.ibm.rcp.swt.swidgets;

import org.eclipse.swt.widgets.Widget;

public class STabFolderEvent {

	public Widget item;

	public boolean doit = true;

	public STabFolderEvent(Widget item) {
		this.item = item;
	}
}
