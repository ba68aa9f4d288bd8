// Stand-in for the client's SToolBar widget: an SWT ToolBar that may be subclassed.
package com.ibm.rcp.swt.swidgets;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ToolBar;

public class SToolBar extends ToolBar {

	public SToolBar(Composite parent, int style) {
		super(parent, style);
	}

	protected void checkSubclass() {
	}
}
