package com.ibm.symphony.mailmerge.ui;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Tells the user that a new mail client path takes effect after a restart, and restarts the
 * workbench when asked.
 */
public class RestartSymphonyDialog extends MessageDialog {

	public RestartSymphonyDialog(Shell shell) {
		super(shell, "Mail Merge", null, //$NON-NLS-1$
				"The mail client path has changed. Restart now for the change to take effect?", //$NON-NLS-1$
				QUESTION, new String[] { IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL }, 0);
	}

	protected void buttonPressed(int buttonId) {
		super.buttonPressed(buttonId);
		if (buttonId == 0 && PlatformUI.isWorkbenchRunning()) {
			PlatformUI.getWorkbench().restart();
		}
	}
}
