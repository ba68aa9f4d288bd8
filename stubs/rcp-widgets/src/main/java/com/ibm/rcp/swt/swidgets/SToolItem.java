// Stand-in for the client's SToolItem widget: an SWT ToolItem that may be subclassed.
package com.ibm.rcp.swt.swidgets;

import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

public class SToolItem extends ToolItem {

	public SToolItem(ToolBar parent, int style) {
		super(parent, style);
	}

	protected void checkSubclass() {
	}
}
