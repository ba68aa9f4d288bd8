package com.ibm.rcp.aaf.catalog;

import com.ibm.rcp.aaf.palette.actions.IPaletteAction;

import org.eclipse.jface.util.TransferDropTargetListener;
import org.eclipse.ui.IWorkbenchPage;

/**
 * Interface for the class attribute of the catalogaddon extension, used to test
 * for and retrieve listeners used for drag and drop support of catalog entries
 */
public interface ICatalogAddOn {
	
	/**
	 * Obtain drop listeners for provided catalog data sources.
	 * @return array of TransferDropTargetListener for catalog addin support
	 */
	public TransferDropTargetListener[] getDropListeners();

	public IPaletteAction getPublishToCatalogAction();
	
	/**
	 * This is called after CatalogUtil has switched to the catalog perspective and hidden all its
	 * views.
	 */
	public void openCatalog(IWorkbenchPage page);
	
	/**
	 * When this is false, openDefaultCatalog shows a warning instead of opening the catalog.
	 */
	public boolean isCatalogConfigured();
	
	public boolean doesCatalogAllowPublish();
	
}
