// Stand-in for the client's SButton widget: a plain SWT Button that may be subclassed.
package com.ibm.rcp.swt.swidgets;

import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class SButton extends Button {

	public SButton(Composite parent, int style) {
		super(parent, style);
	}

	protected void checkSubclass() {
	}

	/** The button's area in its own coordinates. */
	public Rectangle getClientArea() {
		Point size = getSize();
		return new Rectangle(0, 0, size.x, size.y);
	}
}
