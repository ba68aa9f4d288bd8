package com.ibm.rcp.aaf.catalog;

import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

/**
 * IPerspectiveFactory for the Catalog perspective.
 * 
 */
public class CatalogPerspective implements IPerspectiveFactory { 
	static final String __COPYRIGHT = "(c) Copyright Example Corp. 2007";
    public static final String ID = "com.ibm.rcp.aaf.catalog.CatalogPerspective";
	
	/**
	 * {@inheritDoc}
	 */
	public void createInitialLayout(IPageLayout layout) {
		// The editor area stays hidden but still anchors the Notes catalog placeholder below.
		layout.setEditorAreaVisible(false);
		
		// If the Lotus Notes catalog is available, create the Notes catalog view.
		if (CatalogUtil.getInstance().notesCatalogAvailable()) {
			// A ratio of 1f gives the view the full page width, and false shows the standalone
			// view without a title.
			layout.addStandaloneViewPlaceholder(CatalogUtil.NotesCatalog_ViewId, 
					IPageLayout.LEFT, 1f, layout.getEditorArea(), false);
		}
	}
	
}
