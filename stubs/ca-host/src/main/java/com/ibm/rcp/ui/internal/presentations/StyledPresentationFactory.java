// Stand-in for the host client's presentation factory (StyledPresentationFactory): creates the
// stack presentations and the status line of the host's windows.
package com.ibm.rcp.ui.internal.presentations;

import org.eclipse.e4.ui.model.application.ui.MUIElement;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.action.StatusLineManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class StyledPresentationFactory {

	public StackPresentation createViewPresentation(Composite parent, MUIElement elementModel) {
		return new StackPresentation(parent, elementModel, SWT.NONE) {
		};
	}

	public StackPresentation createStandaloneViewPresentation(Composite parent, MUIElement stack, boolean minimal) {
		return new StandAloneStackPresentation(parent, stack, !minimal);
	}

	public IStatusLineManager createStatusLineManager() {
		return new StatusLineManager();
	}
}
