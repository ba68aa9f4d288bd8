/*
 * Registers a view under a fixed ID whose createPartControl and setFocus do nothing, so the part
 * shows an empty area.
 */
package com.ibm.rcp.aaf.views;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.ViewPart;

/**
 * An empty placeholder view for the Sidebar.
 */
public class SidebarCentreView extends ViewPart {

	static final String __COPYRIGHT = "(c) Copyright IBM Corp. 2007";

	public static final String ID = "com.ibm.rcp.aaf.SidebarCentreView";

	public SidebarCentreView() {
	}

	public void createPartControl(Composite parent) {
	}

	public void setFocus() {
	}

}
