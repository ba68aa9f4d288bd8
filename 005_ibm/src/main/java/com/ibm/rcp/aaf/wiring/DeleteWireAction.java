/*
 * Menu action that deletes a wire through whichever target it was built with: a wiring table
 * viewer or a create-wiring dialog. Each constructor sets only one target and leaves the other
 * null. Each run therefore calls deleteWire on exactly that target.
 */
package com.ibm.rcp.aaf.wiring;

import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.dialogs.CreateWiringDialog;

import java.util.logging.Logger;

import org.eclipse.jface.action.Action;

public class DeleteWireAction extends Action {
	
	final static String __COPYRIGHT = "(c) Copyright Example Vendor 2007"; //$NON-NLS-1$
	
	private WiringTableViewer _wiringViewer = null;
	private CreateWiringDialog _dialog = null;

	/**
	 * Constants
	 */
	public static final String PACKAGE = "com.ibm.rcp.aaf.menuactions"; //$NON-NLS-1$
	/**
	 * Logger
	 */
	private Logger _logger = Logger.getLogger(PACKAGE);
	private static final String CLAZZ = DeleteWireAction.class.getName();
		
	/**
	 * Builds the action for the table viewer; the dialog target stays null, so run only touches
	 * the viewer.
	 */
	public DeleteWireAction(WiringTableViewer wiringViewer)
	{
		super(Messages.WiringTableViewer_Delete);
		_logger.entering(CLAZZ,"DeleteWireAction",wiringViewer); //$NON-NLS-1$
		_wiringViewer = wiringViewer;
		_logger.exiting(CLAZZ, "DeleteWireAction",wiringViewer); //$NON-NLS-1$
	}
	
	/**
	 * Builds the action for the dialog; the viewer target stays null, so run only touches the
	 * dialog.
	 */
	public DeleteWireAction(CreateWiringDialog wiringDialog)
	{
		super(Messages.WiringTableViewer_Delete);
		_logger.entering(CLAZZ,"DeleteWireAction",wiringDialog); //$NON-NLS-1$
		_dialog = wiringDialog;
		_logger.exiting(CLAZZ, "DeleteWireAction",wiringDialog); //$NON-NLS-1$
	}
	/**
	 * Checks both targets independently. Because each constructor fills just one, one deleteWire
	 * call is made, between the entry and exit log records.
	 */
	public void run(){
		_logger.entering(CLAZZ,"run"); //$NON-NLS-1$
		if(_wiringViewer != null){
			_wiringViewer.deleteWire();
		}
		if(_dialog != null){
			_dialog.deleteWire();
		}
		_logger.exiting(CLAZZ, "run"); //$NON-NLS-1$
	}
}
