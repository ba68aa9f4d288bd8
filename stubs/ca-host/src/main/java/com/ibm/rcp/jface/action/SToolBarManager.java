// Stand-in for the host client's tool bar manager (SToolBarManager): a JFace ToolBarManager.
package com.ibm.rcp.jface.action;

import org.eclipse.jface.action.ToolBarManager;

public class SToolBarManager extends ToolBarManager {

	public SToolBarManager(int style) {
		super(style);
	}
}
