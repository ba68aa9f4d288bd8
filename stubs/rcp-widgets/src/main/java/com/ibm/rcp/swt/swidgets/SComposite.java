// Stand-in for the client's SComposite widget: a plain SWT Composite.
package com.ibm.rcp.swt.swidgets;

import org.eclipse.swt.widgets.Composite;

public class SComposite extends Composite {

	public SComposite(Composite parent, int style) {
		super(parent, style);
	}
}
