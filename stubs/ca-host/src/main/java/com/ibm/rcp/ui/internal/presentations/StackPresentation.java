// Stand-in for the host client's stack presentation (StackPresentation): the control that shows
// the parts of one stack of the window model.
package com.ibm.rcp.ui.internal.presentations;

import org.eclipse.e4.ui.model.application.ui.MUIElement;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public abstract class StackPresentation {

	private final MUIElement element;

	private final CTabFolder folder;

	protected StackPresentation(Composite parent, MUIElement element, int style) {
		this.element = element;
		this.folder = new CTabFolder(parent, style | SWT.BORDER);
	}

	public MUIElement getElement() {
		return element;
	}

	public CTabFolder getTabFolder() {
		return folder;
	}

	public Control getControl() {
		return folder;
	}

	public void dispose() {
		if (!folder.isDisposed()) {
			folder.dispose();
		}
	}
}
