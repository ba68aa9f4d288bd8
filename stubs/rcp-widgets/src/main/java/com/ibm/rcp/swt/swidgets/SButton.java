// Stand-in for the client's SButton widget: a plain SWT Button that may be subclassed.
package com.ibm.rcp.swt.swidgets;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class SButton extends Button {

	public SButton(Composite parent, int style) {
		super(parent, style);
	}

	protected void checkSubclass() {
	}
}
