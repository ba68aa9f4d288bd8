package com.ibm.rcp.aaf.menuactions;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.AAFWindowAdvisor;
import com.ibm.rcp.aaf.dialogs.SaveAsTemplateDialog;
import com.ibm.rcp.aaf.flyouts.AutoCloseFlyOutListener;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.window.Window;

/**
 * The <code>SaveAsTemplateAction</code> saves the current page layout as a template.
 */
public class SaveAsTemplateAction extends Action
{
    final static String __COPYRIGHT = "(c) Copyright Example Vendor 2007"; //$NON-NLS-1$
    
	public static final String SAVE_AS_TEMPLATE = "SaveAsTemplate"; //$NON-NLS-1$
	/**
	 * Class constructor.
	 */
	public SaveAsTemplateAction(String actionName)
	{		
		super(actionName);
		
		setId(SAVE_AS_TEMPLATE);
	}
	
	/**
	 * Run the Save As Template action
	 */
	public void run()
	{		
		// Open a save template dialog
		SaveAsTemplateDialog dlg = new SaveAsTemplateDialog(AAFWindowAdvisor.s_activeWindow.getShell());
		try
		{
			// Auto-closing of flyouts is switched off while the modal dialog and the save run. The
			// finally block switches it back on even if either throws, always to true rather than
			// to its earlier value.
			AutoCloseFlyOutListener.s_enabled=false;
			int response = dlg.open();
			// Only OK saves; cancelling or closing the dialog does nothing.
			if (response == Window.OK)
			{
				// Save the template
				AAFPlugin.getEditModeController().saveAsTemplate(dlg.getTemplateNames(), dlg.getTemplateDescriptions(), dlg.getCategoryName());
			}
		}
		finally
		{
			//restore listener enablement
			AutoCloseFlyOutListener.s_enabled=true;
		}
	
	}
}
