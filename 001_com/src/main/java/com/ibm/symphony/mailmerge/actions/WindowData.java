/*
 * Plain holder bundling a menu listener, menu manager and action map, with package-private fields
 * set directly.
 */
package com.ibm.symphony.mailmerge.actions;

import java.util.Map;

import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;

class WindowData {
	IMenuListener menuListener = null;
	IMenuManager menuManager = null;
	Map actionMap = null;
	
	public WindowData() {
		// do nothing
	}
}
