// Stand-in for the host client's side-shelf controller (ShelfController): remembers the active page.
package com.ibm.rcp.topologyhandler.ui.internal.shelf;

import com.ibm.rcp.topology.Page;

import org.eclipse.ui.IWorkbenchPage;

public class ShelfController {

	public static final ShelfController INSTANCE = new ShelfController();

	private Page activePage;

	public void pageActivated(IWorkbenchPage workbenchPage, Page page) {
		activePage = page;
	}

	public Page getActivePage() {
		return activePage;
	}
}
