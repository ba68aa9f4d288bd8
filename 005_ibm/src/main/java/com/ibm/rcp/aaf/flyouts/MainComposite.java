/*
 * A fill-layout composite placed beside the navigator and palette flyouts. resize sends the parent
 * to the bottom of the z-order and sets this composite's bounds from the parent's client area,
 * reduced by the width of each pinned flyout (plus 4 px when the palette is pinned). It then
 * raises this composite above its parent.
 */
package com.ibm.rcp.aaf.flyouts;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

public class MainComposite extends Composite {

	static final String __COPYRIGHT = "(c) Copyright Sample Vendor 2007"; //$NON-NLS-1$

	private FlyOut _nav;
	private FlyOut _pal;

	public MainComposite(Composite parent, FlyOut nav, FlyOut pal) {

		super(parent, SWT.NONE);

		FillLayout layout = new FillLayout();
		this.setLayout(layout);
		_nav = nav;
		_pal = pal;
	}

	public void resize() {

		this.getParent().moveBelow(null);
		Rectangle parentRect = this.getParent().getClientArea();
		int x = 0;
		int y = 0;
		int width = 0;
		int height = 0;

		// Example: parent width 1000, both pinned, flyout widths 250 and 200: width is 1000 - 454
		// = 546 and x starts at the navigator gripper's x.
		if (_nav.isFlyOutPinned() && _pal.isFlyOutPinned()) {
			x = _nav.getGripper().getBounds().x;
			y = parentRect.y;
			width = parentRect.width - (_nav._currentFlyOutWidth + _pal._currentFlyOutWidth + 4);
			height = parentRect.height;
		} else if (_nav.isFlyOutPinned()) {
			x = _nav.getGripper().getBounds().x;
			y = parentRect.y;
			width = parentRect.width - _nav._currentFlyOutWidth; 
			height = parentRect.height;
		} else if (_pal.isFlyOutPinned()) {
			x = parentRect.x;
			y = parentRect.y;
			width = parentRect.width - (_pal._currentFlyOutWidth + 4);
			height = parentRect.height;
		} else if (!_nav.isFlyOutPinned() && !_pal.isFlyOutPinned()) {
			x = parentRect.x;
			y = parentRect.y;
			width = parentRect.width; 
			height = parentRect.height;
		}

		// Every case then shifts 8 px right and narrows by 12 px, so the example above ends at
		// width 534.
		x += 8;
		width -= 12;
		
		setBounds(x, y, width, height);
		this.moveAbove(this.getParent());

	}
}
