package com.ibm.rcp.aaf.palette.actions;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.dialogs.ManagePalettesDialog;
import com.ibm.rcp.aaf.flyouts.AutoCloseFlyOutListener;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Display;

/**
 * This action launches the manage palettes dialog
 */
public class ManagePalettesAction extends Action {

	static final String __COPYRIGHT = "(c) Copyright IBM Corp. 2007";
	
	/**
	 * The action Id
	 */
	public static final String MANAGE_PALETTES = "ManagePalettes";
	
	/**
	 * default ctor
	 */
	public ManagePalettesAction( ) {
		setText( Messages.ManagePalettesAction_ManagePalettes );
		setImageDescriptor( AAFPlugin.getImageDescriptor( "resources/manage_palettes.gif" ) );
		setId( MANAGE_PALETTES );
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.action.Action#run()
	 */
	public void run( ) {
		// Display.getCurrent() is null off the UI thread, so this action must run on the UI
		// thread.
		ManagePalettesDialog dialog = new ManagePalettesDialog( Display.getCurrent().getActiveShell() );
		// don't auto-close the fly out while the dialog is up
		AutoCloseFlyOutListener.s_enabled = false;
		dialog.open( );
		// Auto-close is switched back on only after open() returns.
		AutoCloseFlyOutListener.s_enabled = true;
	}
	
}
