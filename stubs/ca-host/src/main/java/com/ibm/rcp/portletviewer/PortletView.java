// Stand-in for the host client's portlet viewer (the view com.ibm.rcp.portletviewer.portletview):
// the view a page shows for each of its components that names no view of its own. Its secondary
// id is the component's object id; it shows that id and no portlet.
package com.ibm.rcp.portletviewer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.part.ViewPart;

public class PortletView extends ViewPart {

	private Label label;

	public void createPartControl(Composite parent) {
		setPartName(getViewSite().getSecondaryId());
		label = new Label(parent, SWT.NONE);
		label.setText(getViewSite().getSecondaryId());
	}

	public void setFocus() {
		label.setFocus();
	}
}
