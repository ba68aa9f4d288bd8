/*
 * Shows a catalog page in a browser that fills the view. The URL is handed in through the static
 * catalogUrl field, which each constructor takes and then clears, so it must be set just before
 * each view is created.
 */
package com.ibm.rcp.aaf.catalog;

import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.ViewPart;

/**
 * A view that shows a web catalog in a browser.
 */
public class WebCatalogView extends ViewPart {

	public static String catalogUrl = null;

	public static final String VIEWID = "com.ibm.rcp.aaf.catalog.web.view";	//$NON-NLS-1$
	
	private Browser browser = null;
	private String url = ""; //$NON-NLS-1$

	public WebCatalogView() {
		url = catalogUrl;
		// Clearing makes the handoff single-use; a later view created without a new value gets
		// null and createPartControl throws.
		catalogUrl = null;
	}
	
	public void createPartControl(Composite parent) {
		if (url == null) {
			throw new UnsupportedOperationException("No URL provided for catalog");
		}
		
		parent.setLayout(new FillLayout());
		Composite browserComp = new Composite(parent, SWT.NONE);
		browserComp.setLayout(new FillLayout());
		browser = new Browser(browserComp, SWT.NONE);
		browser.setUrl(url);
	}
	
	public void setFocus() {
	}
	
	/**
	 * Works only after createPartControl has created the browser.
	 */
	public void setCatalogUrl(String catalogUrl) {
		this.url = catalogUrl;
		browser.setUrl(this.url);
	}

}
