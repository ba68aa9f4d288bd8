// Stand-in for the host client's stand-alone stack presentation: one part, no tabs.
package com.ibm.rcp.ui.internal.presentations;

import org.eclipse.e4.ui.model.application.ui.MUIElement;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class StandAloneStackPresentation extends StackPresentation {

	private final boolean viewMenu;

	public StandAloneStackPresentation(Composite parent, MUIElement part, boolean viewMenu) {
		super(parent, part, SWT.FLAT);
		this.viewMenu = viewMenu;
		getTabFolder().setTabHeight(0);
	}

	public boolean hasViewMenu() {
		return viewMenu;
	}
}
