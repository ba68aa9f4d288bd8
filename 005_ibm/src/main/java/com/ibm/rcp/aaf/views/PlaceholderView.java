/*
 * Shows one label with a please-wait message at a fixed pixel position; no layout is set on the
 * parent here.
 */
package com.ibm.rcp.aaf.views;

import com.ibm.rcp.aaf.core.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.part.ViewPart;

/**
 * A placeholder view showing a "please wait" message while the application is updated.
 */
public class PlaceholderView extends ViewPart {

	static final String __COPYRIGHT = "(c) Copyright IBM Corp. 2007";

	public static final String ID = "com.ibm.rcp.aaf.PlaceholderView";

	public PlaceholderView() {
	}

	public void createPartControl(final Composite parent) {

		Label updatingApplication = new Label(parent, SWT.NONE);
		updatingApplication.setText(Messages.PlaceholderView_PleaseWaitUpdatingApplication);
		updatingApplication.setVisible(true);
		// The label is placed 40 pixels right and 50 pixels down from the parent's corner, with a
		// size of 150 by 25 pixels.
		updatingApplication.setBounds(new Rectangle(40, 50, 150, 25));

	}

	public void setFocus() {
	}

}
