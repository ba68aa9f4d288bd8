package com.ibm.symphony.mailmerge.ui;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackAdapter;

/**
 * Forwards mouse enter and exit to the close button. Hover events keep the adapter's empty
 * handling.
 */
class CloseButtonTrackListener extends MouseTrackAdapter {

	final MailMergeSidebar.CloseButton closeButton;
	
	CloseButtonTrackListener(MailMergeSidebar.CloseButton closeButton) {
		this.closeButton = closeButton;
	}

	@Override
	public void mouseEnter(MouseEvent e) {
		closeButton.onMouseEnter(e);
	} //~ End of mouseEnter method.

	@Override
	public void mouseExit(MouseEvent e) {
		closeButton.onMouseExit(e);
	} //~ End of mouseExit method.
	
} //~ End of CloseButtonTrackListener class.
