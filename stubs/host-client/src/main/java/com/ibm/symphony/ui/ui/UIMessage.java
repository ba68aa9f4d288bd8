// Plain stand-in for the host client's standard message dialogs.
package com.ibm.symphony.ui.ui;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;

public class UIMessage {

	public static void errorDialogAccess(Shell shell) {
		MessageDialog.openError(shell, "Error", "The file can not be accessed."); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public static boolean confirmDialogOverwrite(Shell shell) {
		return MessageDialog.openQuestion(shell, "Confirm", "The file already exists. Overwrite it?"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public static boolean confirmDialogOverwriteWithCancelButton(Shell shell) {
		return MessageDialog.open(MessageDialog.QUESTION, shell, "Confirm", "The file is in use. Overwrite it?", 0); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public static boolean confirmDialogReadonlyWithCancelButton(Shell shell) {
		return MessageDialog.open(MessageDialog.QUESTION, shell, "Confirm", "The file is read-only. Overwrite it?", 0); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
