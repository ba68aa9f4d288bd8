/*
 * Sets up each workbench window it advises as a tall, narrow tool window with the status line,
 * cool bar, menu bar and other workbench chrome hidden, and supplies the action bar advisor.
 * preWindowOpen runs before the window is shown, so these settings apply from the first display.
 */
package com.ibm.rcp.aaf.shelf;

import com.ibm.rcp.aaf.core.AAFActionBarAdvisor;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;

/**
 * Window Advisor
 *
 */
public class ComponentWindowAdvisor extends WorkbenchWindowAdvisor {

	/**
	 * Constructor for ComponentWindowAdvisor
	 * @param configurer WorkbenchWindowConfigurer
	 */
	public ComponentWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
		super(configurer);
	}

	/**
	 * Pre-open tasks
	 */
	public void preWindowOpen() {

		// 300 pixels wide by 700 pixels tall.
		getWindowConfigurer().setInitialSize(new Point(300, 700));
		getWindowConfigurer().setShowStatusLine(false);
		getWindowConfigurer().setShowProgressIndicator(false);
		getWindowConfigurer().setShowCoolBar(false);
		getWindowConfigurer().setShowFastViewBars(false);
		getWindowConfigurer().setShowPerspectiveBar(false);
		
		getWindowConfigurer().setShowMenuBar(false);
		// tool window without minimize and maximize in the title bar
		getWindowConfigurer().setShellStyle(SWT.TOOL | SWT.RESIZE | SWT.TITLE | SWT.CLOSE);
		
		getWindowConfigurer().setTitle("");
	
	}

	public ActionBarAdvisor createActionBarAdvisor(
			IActionBarConfigurer configurer) {
		// Action bars are still built by AAFActionBarAdvisor even though the menu bar is hidden
		// above.
		return new AAFActionBarAdvisor(configurer);
	}
}
