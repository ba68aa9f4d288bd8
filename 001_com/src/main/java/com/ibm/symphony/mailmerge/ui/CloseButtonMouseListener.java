package com.ibm.symphony.mailmerge.ui;

import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;

/**
 * Forwards mouse down and up to the close button. Double clicks keep the adapter's empty handling.
 */
class CloseButtonMouseListener extends MouseAdapter {

	final MailMergeSidebar.CloseButton closeButton;
	
	CloseButtonMouseListener(MailMergeSidebar.CloseButton closeButton) {
		this.closeButton = closeButton;
	}

	@Override
	public void mouseDown(MouseEvent e) {
		closeButton.onMouseDown(e);
	} //~ End of mouseDown method.

	@Override
	public void mouseUp(MouseEvent e) {
		closeButton.onMouseUp(e);
	} //~ End of mouseUp method.
	
} //~ End of CloseButtonMouseListener class.
