/*
 * Vertical fill-layout composite that creates the navigator contents as its only child and stores
 * them in the static AAFWindowAdvisor.s_navContents field, so each new instance replaces the
 * stored contents. It then raises itself above its siblings.
 */
package com.ibm.rcp.aaf.flyouts;

import com.ibm.rcp.aaf.core.AAFWindowAdvisor;
import com.ibm.rcp.aaf.navigator.NavContents;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

public final class NavComposite extends Composite {

	static final String __COPYRIGHT = "(c) Copyright Sample Vendor 2007"; //$NON-NLS-1$

	public NavComposite(Composite parent, int style) {
		super(parent, style);

		FillLayout layout = new FillLayout();
		layout.type = SWT.VERTICAL;
		setLayout(layout);
		
		AAFWindowAdvisor.s_navContents = new NavContents(this, style);
		
        moveAbove(null);

	}


}
