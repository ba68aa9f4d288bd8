package com.ibm.rcp.aaf.menuactions;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.AAFWindowAdvisor;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.emc.IEditModeController;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * <code>CloseWindowAction</code> closes the AAF window
 */
@SuppressWarnings("nls")
public class CloseWindowAction extends Action
{
    final static String __COPYRIGHT = "(c) Copyright Example Vendor 2007"; //$NON-NLS-1$
    
	public static final String CLOSE_WINDOW = "CloseWindow";
	public static Listener s_displayFilter;
	
	/**
	 * Constructor.
	 * 
	 * @param closeWindowText		the close window text
	 * @param window		the workbench window
	 */
	public CloseWindowAction(String closeWindowText, IWorkbenchWindow window)
	{
		super(closeWindowText);
		
		setId(CLOSE_WINDOW);
	}
	
	public void run()
	{		
		// Open the close page prompt
		AAFPlugin.getEditModeController().closeAAF(AAFWindowAdvisor.CLOSE_PROMPT);
	}
	
	
    /**
     * Asks the user to confirm closing and records the chosen close behaviour.
     * @param preCheckVal the requested close behaviour
     * 
     * @return boolean <code>true</code> if the window may be closed, and <code>false</code> otherwise.
     */
    public static boolean promptForClose(int preCheckVal) {
		// Requires AAFWindowAdvisor.s_activeWindow to be set. With no active page there is nothing
		// to prompt about, so closing is allowed at once.
		IWorkbenchPage activePage = AAFWindowAdvisor.s_activeWindow.getActivePage();
    	
		if (activePage == null)
			return true; // No page - ready to close
		
		// In the standalone view perspective the window is never closed from here. The user is
		// only asked whether to close the server UI, and false is returned whatever the answer.
		// getPerspective() is checked for null before getId() is read.
		if (activePage.getPerspective() != null && activePage.getPerspective().getId().equals("com.ibm.rcp.aaf.StandaloneViewPerspective"))
		{
			displayCloseEmbeddedBroserPrompt();
			return false;
		}
 
		
		boolean closeAAF = false;
		IEditModeController emc = AAFPlugin.getEditModeController();
		
		// The three-button prompt is shown for a template when preCheckVal is 2, or whenever the
		// server adaptor supports undo. Otherwise a plain Yes/No question is asked.
		if((emc.isTemplate() && preCheckVal == AAFWindowAdvisor.CLOSE_PROMPT) ||
		emc.getServerAdaptor().supportsUndo())
		{
			String message;
			
			if (emc.isTemplate())
				message = Messages.CloseWindowAction_CloseTemplateMessage;
			else
				message = Messages.CloseWindowAction_CloseSavePrompt;
			
			// Button indices are 0 Yes, 1 No and 2 Cancel, with Yes as the default. Any other
			// result, such as closing the dialog without a button, leaves closeAAF false.
			MessageDialog save = new MessageDialog(AAFWindowAdvisor.s_activeWindow.getShell(),
					Messages.AAFWindowAdvisor_ExitPromptTitle, //title
					null, //title image										
					message, //message
					MessageDialog.QUESTION, //kind of question
					new String[]{IDialogConstants.YES_LABEL,IDialogConstants.NO_LABEL,IDialogConstants.CANCEL_LABEL}, //buttons for dialog
					0 //button number for default selection												 
					);
			
			int result = save.open();
			if (result == 0) // Yes
			{
				// Do save and close
				closeAAF = true;
				AAFWindowAdvisor.setCloseBehaviour(AAFWindowAdvisor.CLOSE_SAVE);
			}
			else if (result == 1) // No
			{
				// Do close without save
				closeAAF = true;
				AAFWindowAdvisor.setCloseBehaviour(AAFWindowAdvisor.CLOSE_NOTSAVE);
			}
			else if (result == 2) // Cancel
			{
				// Do nothing
				closeAAF = false;
			}
			
		}
		else
		{	
			// A template records no close behaviour in this branch, so whatever was set before
			// stays in effect. preCheckVal 1 picks the no-save wording; any other value picks the
			// save wording.
			if (AAFPlugin.getEditModeController().isTemplate())
			{
				if (preCheckVal == 1)
				{
					closeAAF = MessageDialog.openQuestion(AAFWindowAdvisor.s_activeWindow.getShell(),
					Messages.AAFWindowAdvisor_ExitPromptTitle,
					Messages.CloseWindowAction_CloseTemplateNoSavePrompt);
				}
				else
				{
					closeAAF = MessageDialog.openQuestion(AAFWindowAdvisor.s_activeWindow.getShell(),
					Messages.AAFWindowAdvisor_ExitPromptTitle,
	                Messages.CloseWindowAction_CloseTemplateSavePrompt);	
				}
							
			}
			else
			{
				closeAAF = MessageDialog.openQuestion(AAFWindowAdvisor.s_activeWindow.getShell(),
				Messages.AAFWindowAdvisor_ExitPromptTitle,
                Messages.AAFWindowAdvisor_ExitPromptMessage);
				// Recorded as 0 whether the user answered Yes or No.
				AAFWindowAdvisor.setCloseBehaviour(AAFWindowAdvisor.CLOSE_SAVE);
			}
		}
		
		return closeAAF;
	}
    
    /**
     * Asks whether to close the server UI. The window itself stays open either way.
     */
    private static void displayCloseEmbeddedBroserPrompt()
	{
		boolean cancel = MessageDialog.openQuestion(AAFWindowAdvisor.s_activeWindow.getShell(),
				Messages.CompositeApplicationEditor,
				Messages.WiringView_AreYouSureYouWantToCancel);
		
		if (cancel)
		{
			// Close the server UI
			AAFPlugin.getEditModeController().getServerUIAdaptor().closeUI();
		}
	}
}
