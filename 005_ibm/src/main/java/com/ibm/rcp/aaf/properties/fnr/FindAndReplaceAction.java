/*
 * Menu action that opens a new find and replace dialog on the active shell each time it runs.
 */
package com.ibm.rcp.aaf.properties.fnr;

import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.dialogs.FindAndReplaceDialog;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Display;

public class FindAndReplaceAction extends Action {
	public static final String FIND_AND_REPLACE = "FindAndReplace";
	
	public FindAndReplaceAction() {
		super();
		setText(Messages.FindAndReplace_menuItem);
		setId(FIND_AND_REPLACE);
	}

	/**
	 * Opens the find and replace dialog on the active shell.
	 */
	public void run() {
		// Display.getCurrent() returns null off the SWT UI thread, so run must be called on that
		// thread.
		new FindAndReplaceDialog(Display.getCurrent().getActiveShell()).open();
	}
}
