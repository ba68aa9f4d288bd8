// Stand-in for the host client's window personality (IPlatformPersonality2): which parts of the
// host's window frame a personality shows, its filling of the frame and the composite the host
// shows the window's pages in.
package com.ibm.rcp.platform.personality;

import com.ibm.rcp.ui.shelf.ShelfPage;

import org.eclipse.jface.action.IAction;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public interface IPlatformPersonality2 {

	void setShowSwitcher(boolean set);

	boolean getShowSwitcher();

	void setShowBanner(boolean set);

	boolean getShowBanner();

	void setShowShelf(boolean set);

	boolean getShowShelf();

	void setShowToolBar(boolean set);

	boolean getShowToolBar();

	void setShowStatusLine(boolean set);

	boolean getShowStatusLine();

	boolean getWindowMenuExists();

	boolean getKioskMode();

	boolean getToolbarExists();

	boolean getBannerExists();

	boolean getShelfExists();

	ShelfPage getShelfPage(String pageID);

	ShelfPage[] getAllShelves();

	IAction getResizeShelfAction(Control c, String controlID);

	/** Fills the window's frame; the host calls it with a client area of the window's shell. */
	void createWindowContents(Composite parent);

	/** The composite (with a StackLayout) made in createWindowContents for the pages. */
	Control getPageComposite();
}
