package com.ibm.rcp.aaf.core;

import com.ibm.rcp.aaf.emc.EditModeLauncher;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

/**
 * This delegate class opens the active application in edit mode.
 */

public class OpenEditModeDelegate implements IWorkbenchWindowActionDelegate {

    /**
     * CLASSNAME is passed as the source class to logp because the logger is per package, not per
     * class.
     */
    private static final String CLASSNAME = OpenEditModeDelegate.class
            .getName();
    // Obtain the logger for this class and it's package.
    private static final Logger logger = Logger
            .getLogger(OpenEditModeDelegate.class.getPackage().getName());

    IWorkbenchWindow _parentWindow;

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.IWorkbenchWindowActionDelegate#dispose()
     */
    public void dispose() {
        /* no implementation required */
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.IWorkbenchWindowActionDelegate#init(org.eclipse.ui.IWorkbenchWindow)
     */
    public void init(IWorkbenchWindow window) {
        _parentWindow = window;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
     */
    public void run(IAction action) {
        // if there is no active page warn the user to open a page
        if (_parentWindow.getActivePage() == null) {
            // Without an active page there is no perspective to edit, so the user sees an error
            // and nothing is launched. This check must come before getActivePage is dereferenced
            // below.
            MessageBox messageBox = new MessageBox(_parentWindow.getShell(),
                    SWT.ICON_ERROR);
            messageBox.setText(Messages.EditModeController_EditApplication);
            messageBox
                    .setMessage(Messages.OpenEditModeDelegate_ApplicationMustBeOpenedError);
            messageBox.open();
            return;
        }

        // get the id of the active perspective
        String pageID = _parentWindow.getActivePage().getPerspective().getId();
        // The perspective id logged here is what EditModeLauncher receives. It is logged at FINEST
        // only.
        logger.logp(Level.FINEST, CLASSNAME, "run", //$NON-NLS-1$
                "Page id is: " + pageID); //$NON-NLS-1$

        // launch the edit mode controller
        EditModeLauncher.editApplication(pageID);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction,
     *      org.eclipse.jface.viewers.ISelection)
     */
    public void selectionChanged(IAction action, ISelection selection) {
        /* no implementation required */
    }

}
