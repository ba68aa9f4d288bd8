package com.ibm.rcp.aaf.palette.actions;

import com.ibm.rcp.aaf.catalog.CatalogUtil;
import com.ibm.rcp.aaf.core.Messages;

import org.eclipse.jface.action.Action;

/**
 * Action used to open the default catalog
 */
public class OpenDefaultCatalogAction extends Action {

	/**
	 * Constructor
	 */
	public OpenDefaultCatalogAction() {
		super( Messages.Catalog_FromDefaultCatalog );
		setText( Messages.Catalog_FromDefaultCatalog );
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.action.Action#run()
	 */
	public void run( ) {
		// The action keeps no state; every run asks the shared CatalogUtil instance to open the
		// default catalog.
		CatalogUtil.getInstance().openDefaultCatalog();
	}
}
