// Stand-in for the client's STabItem widget: a CTabItem that may be subclassed.
package com.ibm.rcp.swt.swidgets;

import org.eclipse.swt.custom.CTabItem;

public class STabItem extends CTabItem {

	public STabItem(STabFolder parent, int style) {
		super(parent, style);
	}

	public STabItem(STabFolder parent, int style, int index) {
		super(parent, style, index);
	}

	protected void checkSubclass() {
	}
}
