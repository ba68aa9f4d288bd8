package com.ibm.rcp.aaf.wiring;

import org.eclipse.draw2d.FlowLayout;

/**
 * The layout of the components cell of a page: the components flow in rows, wrapping at the
 * width of the page, each row aligned to the top.
 */
public class WiringLayout extends FlowLayout {

	public WiringLayout() {
		super(true);
		setMinorAlignment(FlowLayout.ALIGN_LEFTTOP);
		setStretchMinorAxis(false);
	}
}
