/*
 * Undoes the last step through the edit mode controller's undo manager. The undo listener
 * callbacks switch the action off when the undo history returns to its initial state and back on
 * when an undo point is added.
 */
package com.ibm.rcp.aaf.menuactions;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.emc.IUndoManager;

import org.eclipse.jface.action.Action;

/**
 * The <code>UndoAction</code> performs the single step undo action
 */
public class UndoAction extends Action implements IUndoManager.IUndoManagerListener 
{
    final static String __COPYRIGHT = "(c) Copyright Example Vendor 2007"; //$NON-NLS-1$
    
	public void run()
	{
		AAFPlugin.getEditModeController().getUndoManager().doUndoLast();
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
