// Stand-in for the host client's composite-application service factory (CompositeApplicationServiceFactory): the applications
// installed in the local topology cache, each with the URL it was loaded from.
package com.ibm.wps.app.cai;

import com.ibm.portal.ListModel;
import com.ibm.wps.app.cai.guid.GUID;
import com.ibm.rcp.topology.Navigation;
import com.ibm.rcp.topology.TopologyHandlerServiceFactory;

import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public class CompositeApplicationServiceFactory implements CompositeApplicationService {

	private static final CompositeApplicationServiceFactory INSTANCE = new CompositeApplicationServiceFactory();

	private final Map urls = new HashMap();

	public static CompositeApplicationService getServiceInstance() {
		return INSTANCE;
	}

	public static void register(GUID id, URL url) {
		INSTANCE.urls.put(id.toString(), url);
	}

	public CompositeApplication getApplication(GUID id) {
		if (id == null || !Arrays.asList(TopologyHandlerServiceFactory.getService().getApplicationGUIDs()).contains(id.toString())) {
			return null;
		}
		return new App(id.toString(), (URL) urls.get(id.toString()));
	}

	static class App implements CompositeApplication, Lockable {

		private static final Map locks = new HashMap();

		private final String id;

		private final URL url;

		App(String id, URL url) {
			this.id = id;
			this.url = url;
		}

		public URL getURL() {
			return url;
		}

		public String getOwnerName() {
			return System.getProperty("user.name"); //$NON-NLS-1$
		}

		public String getCategoryAlias() {
			return ""; //$NON-NLS-1$
		}

		public boolean supportsOffline() {
			return true;
		}

		public ListModel getLocales() {
			return new ListModel() {
				public Iterator iterator() {
					return Arrays.asList(new Locale[] { Locale.ENGLISH }).iterator();
				}
			};
		}

		public String getTitle(Locale locale) {
			Navigation nav = TopologyHandlerServiceFactory.getService().getApplicationNavigationTree(id);
			return nav == null ? id : nav.getTitle();
		}

		public String getDescription(Locale locale) {
			return ""; //$NON-NLS-1$
		}

		public void lock() {
			locks.put(id, Boolean.TRUE);
		}

		public void unLock() {
			locks.remove(id);
		}

		public boolean isLocked() {
			return locks.containsKey(id);
		}
	}
}
