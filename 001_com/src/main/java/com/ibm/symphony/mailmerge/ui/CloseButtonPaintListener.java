/*
 * Forwards each paint event on the mail-merge sidebar close button to the button's own onPaint
 * method, so the button does its own drawing.
 */
package com.ibm.symphony.mailmerge.ui;

import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;

class CloseButtonPaintListener implements PaintListener {

	final MailMergeSidebar.CloseButton closeButton;
	
	CloseButtonPaintListener(MailMergeSidebar.CloseButton closeButton) {
		this.closeButton = closeButton;
	}

	@Override
	public void paintControl(PaintEvent e) {
		closeButton.onPaint(e);
	} //~ End of paintControl method.
	
} //~ End of CloseButtonPaintListener class.
