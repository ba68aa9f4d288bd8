/*
 * Menu action that asks a wiring table viewer to copy all of its content to the clipboard; when
 * built without a viewer, run does nothing.
 */
package com.ibm.rcp.aaf.wiring;

import com.ibm.rcp.aaf.core.Messages;

import org.eclipse.jface.action.Action;

public class CopyAllToClipboardAction extends Action {
	
	final static String __COPYRIGHT = "(c) Copyright Example Vendor 2007"; //$NON-NLS-1$
	
	private WiringTableViewer _wiringViewer = null;
	
	public CopyAllToClipboardAction(WiringTableViewer wiringViewer)
	{
		super(Messages.CopyAllToClipboard);
		_wiringViewer = wiringViewer;
	}
	public void run(){
		if(_wiringViewer != null){
			_wiringViewer.copyAllToClipboardA();
		}
	}
}
