// Stand-in for the client's SViewStack widget: a column of SViewForms sharing its height.
package com.ibm.rcp.swt.swidgets;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

public class SViewStack extends Composite {

	public SViewStack(Composite parent, int style) {
		super(parent, style);
		setLayout(new FillLayout(SWT.VERTICAL));
	}

	public SViewForm createViewForm(String title, Image image) {
		return createViewForm(title, image, SWT.NONE);
	}

	public SViewForm createViewForm(String title, Image image, int style) {
		SViewForm form = new SViewForm(this, style, title, image);
		layout(true);
		return form;
	}

	/**
	 * Ignored in this stub, whereas the client's stack applies it.
	 */
	public void setDndAllowed(boolean allowed) {
	}
}
