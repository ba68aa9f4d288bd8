/*
 * Runs the undo manager's multiple-step undo through the edit mode controller. The undo listener
 * callbacks disable the action once the undo history is back at its initial state and enable it
 * again when an undo point is added.
 */
package com.ibm.rcp.aaf.menuactions;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.emc.IUndoManager;

import org.eclipse.jface.action.Action;

/**
 * The <code>UndoAdvancedAction</code> performs the multiple step undo action
 */
public class UndoAdvancedAction extends Action implements IUndoManager.IUndoManagerListener 
{
    final static String __COPYRIGHT = "(c) Copyright Example Vendor 2007"; //$NON-NLS-1$
    
	public void run()
	{
		AAFPlugin.getEditModeController().getUndoManager().doUndoMultiple();
	}

	public void revertedToInitialState()
	{
		setEnabled(false);
	}

	public void undoPointAdded()
	{
		setEnabled(true);
	}
}
