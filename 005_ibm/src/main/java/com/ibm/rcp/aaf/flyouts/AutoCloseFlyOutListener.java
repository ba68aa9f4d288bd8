/*
 * Forwards SWT events to the navigator and palette flyouts so that each can close itself when the
 * event's widget lies outside it. Tool item events are skipped, and the static flag turns this off
 * for every instance.
 */
package com.ibm.rcp.aaf.flyouts;

import com.ibm.rcp.aaf.core.AAFWindowAdvisor;
import com.ibm.rcp.swt.swidgets.SToolItem;

import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/**
 * Will hide the flyout when it looks like the cursor has left the flyout area.
 * 
 */
public class AutoCloseFlyOutListener implements Listener {

	static final String __COPYRIGHT = "(c) Copyright IBM Corp. 2007"; //$NON-NLS-1$
	
	public static boolean s_enabled = true;
	
	/**
	 * Read at construction, so the underlying composite must already exist when this listener is
	 * created.
	 */
	private FlyOut _left = AAFWindowAdvisor.s_underlyingComposite.getNavigator();
	private FlyOut _right = AAFWindowAdvisor.s_underlyingComposite.getPalette();

	@Override
	public void handleEvent(Event event) {
		if (s_enabled && !(event.widget instanceof SToolItem)) {
			// The cast assumes every event handled here comes from a Control.
			_left.flyOutAutoClose((Control)event.widget);
			_right.flyOutAutoClose((Control)event.widget);
		}
	}
}
