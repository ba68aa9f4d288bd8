package com.ibm.symphony.mailmerge.ui;

import com.ibm.symphony.mailmerge.Messages;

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
		super(shell, Messages.getString("str.mailmerge.msgbox.title"), null,
				Messages.getString("str.mailmerge.restartdialog.message"),
				QUESTION, new String[] { IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL }, 0);
	}

	protected void buttonPressed(int buttonId) {
		super.buttonPressed(buttonId);
		if (buttonId == 0 && PlatformUI.isWorkbenchRunning()) {
			PlatformUI.getWorkbench().restart();
		}
	}
}
