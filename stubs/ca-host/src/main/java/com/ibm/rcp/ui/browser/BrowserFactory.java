// Stand-in for the host client's embedded browser (BrowserFactory): a browser view is not
// rebuilt; the catalog opens in the workbench's web browser support, and the configuration of
// each launched browser is kept by id.
package com.ibm.rcp.ui.browser;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

public class BrowserFactory {

	private static final Map configs = new HashMap();

	private final List listeners = new ArrayList();

	private BrowserFactory() {
	}

	public static BrowserFactory launch(IWorkbenchPage page, Map config, String secondaryId) {
		configs.put(secondaryId, new HashMap(config));
		BrowserFactory browser = new BrowserFactory();
		try {
			PlatformUI.getWorkbench().getBrowserSupport().createBrowser(secondaryId).openURL(new URL((String) config.get("initialURL"))); //$NON-NLS-1$
		} catch (Exception e) {
			// no browser here: the configuration stays for the catalog to read
		}
		return browser;
	}

	public void addTitleListener(EmbeddedBrowserTitleListener listener) {
		listeners.add(listener);
	}

	public static Map getBrowserConfigMap(String secondaryId) {
		Map m = (Map) configs.get(secondaryId);
		return m == null ? new HashMap() : m;
	}

	public static void setBrowserConfigMap(String secondaryId, Map config) {
		configs.put(secondaryId, config);
	}
}
