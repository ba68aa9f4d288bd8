// Stand-in for the host client's topology handler (TopologyHandlerImpl): serves the applications
// stored in the local topology cache; pages are the navigation elements under the application's
// own (the topology's top one), named by their object id.
package com.ibm.rcp.topologyhandler.internal;

import com.ibm.rcp.topology.ComponentData;
import com.ibm.rcp.topology.Navigation;
import com.ibm.rcp.topology.TopologyHandler;
import com.ibm.rcp.topologyhandler.internal.model.TopologyModel;
import com.ibm.rcp.topologyhandler.internal.navigation.AbstractNavigationImpl;
import com.ibm.rcp.topologyhandler.internal.navigation.PageImpl;
import com.ibm.rcp.topologyhandler.internal.store.Cache;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IProgressMonitor;

public class TopologyHandlerImpl implements TopologyHandler {

	public static final TopologyHandlerImpl INSTANCE = new TopologyHandlerImpl();

	/** Navigation trees already built, by application id; dropped when the cached file changes. */
	private final Map trees = new HashMap();

	private final Map stamps = new HashMap();

	public String[] getApplicationGUIDs() {
		return Cache.INSTANCE.getApplicationIds();
	}

	public TopologyModel getTopologyModel(String applicationId) {
		try {
			return new TopologyModel(applicationId, Cache.INSTANCE.readTopology(applicationId));
		} catch (Exception e) {
			return null;
		}
	}

	public synchronized Navigation getApplicationNavigationTree(String applicationId) {
		File f;
		try {
			f = Cache.INSTANCE.getTopology(applicationId);
		} catch (IOException e) {
			return null;
		}
		Long stamp = Long.valueOf(f.lastModified());
		if (!stamp.equals(stamps.get(applicationId))) {
			TopologyModel model = getTopologyModel(applicationId);
			if (model == null) {
				return null;
			}
			IConfigurationElement[] title = model.getRoot().getChildren("title"); //$NON-NLS-1$
			AbstractNavigationImpl root = new AbstractNavigationImpl(applicationId, applicationId, title.length > 0 ? text(title[0]) : applicationId);
			// the topology's one top navigation element is the application itself; its children are the pages
			IConfigurationElement[] top = model.getElement("navigation-element"); //$NON-NLS-1$
			addPages(root, top.length == 1 ? top[0].getChildren("navigation-element") : top, applicationId); //$NON-NLS-1$
			trees.put(applicationId, root);
			stamps.put(applicationId, stamp);
		}
		return (Navigation) trees.get(applicationId);
	}

	private static String text(IConfigurationElement title) {
		IConfigurationElement[] nls = title.getChildren("nls-string"); //$NON-NLS-1$
		return nls.length > 0 ? nls[0].getValue() : null;
	}

	private void addPages(AbstractNavigationImpl parent, IConfigurationElement[] elements, String applicationId) {
		for (int i = 0; i < elements.length; i++) {
			IConfigurationElement[] title = elements[i].getChildren("title"); //$NON-NLS-1$
			PageImpl page = new PageImpl(TopologyModel.getObjectId(elements[i]), applicationId, title.length > 0 ? text(title[0]) : null);
			String[] names = TopologyModel.getPreferenceNames(elements[i]);
			for (int j = 0; j < names.length; j++) {
				page.getPreferences().put(names[j], Util.getListAsString(TopologyModel.getPreference(elements[i], names[j])));
			}
			parent.addNavigation(page);
			addPages(page, elements[i].getChildren("navigation-element"), applicationId); //$NON-NLS-1$
		}
	}

	public Navigation getNavigation(String id) {
		if (id == null) {
			return null;
		}
		String[] apps = getApplicationGUIDs();
		for (int i = 0; i < apps.length; i++) {
			Navigation root = getApplicationNavigationTree(apps[i]);
			Navigation found = root == null ? null : find(root, id);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static Navigation find(Navigation nav, String id) {
		if (id.equals(nav.getId())) {
			return nav;
		}
		Navigation[] children = nav.getNavigation();
		for (int i = 0; i < children.length; i++) {
			Navigation found = find(children[i], id);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	public ComponentData getComponentData(String objectId) {
		String[] apps = getApplicationGUIDs();
		for (int i = 0; i < apps.length; i++) {
			TopologyModel model = getTopologyModel(apps[i]);
			if (model == null || model.getComponentTree() == null) {
				continue;
			}
			List list = new ArrayList();
			findComponent(model.getComponentTree(), objectId, list);
			if (!list.isEmpty()) {
				return new ElementComponentData((IConfigurationElement) list.get(0));
			}
		}
		return null;
	}

	public static void findComponent(IConfigurationElement tree, String id, List result) {
		IConfigurationElement[] children = tree.getChildren();
		for (int i = 0; i < children.length; i++) {
			if ("component-tree".equals(children[i].getName())) { //$NON-NLS-1$
				findComponent(children[i], id, result);
			} else if (id.equals(TopologyModel.getObjectId(children[i])) || id.equals(children[i].getAttribute("id"))) { //$NON-NLS-1$
				result.add(children[i]);
			}
		}
	}

	public void modifyNavigation(Map preferences, String id) {
		Navigation nav = getNavigation(id);
		if (nav != null) {
			nav.getPreferences().putAll(preferences);
		}
	}

	/** Copies the resource at url into a local file; a file that does not exist when it cannot. */
	public File getResource(String url, String pluginId, IProgressMonitor monitor) {
		File f = new File(Cache.INSTANCE.getDirectory(), "resources/" + Integer.toHexString(url.hashCode())); //$NON-NLS-1$
		try {
			f.getParentFile().mkdirs();
			InputStream in = new URL(url).openStream();
			try {
				Files.copy(in, f.toPath(), StandardCopyOption.REPLACE_EXISTING);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			f.delete();
		}
		return f;
	}

	/** Component data read from a component definition element of the topology. */
	public static class ElementComponentData implements ComponentData {

		public static final String VIEW_ID = "com.ibm.rcp.viewId"; //$NON-NLS-1$

		private final IConfigurationElement element;

		public ElementComponentData(IConfigurationElement element) {
			this.element = element;
		}

		public String getId() {
			return TopologyModel.getObjectId(element);
		}

		public String getViewId() {
			String[] v = getPreference(VIEW_ID);
			return v.length > 0 ? v[0] : "com.ibm.rcp.portletviewer.portletview"; //$NON-NLS-1$
		}

		public String[] getPreference(String key) {
			return TopologyModel.getPreference(element, key);
		}

		public String[] getPreferenceKeys() {
			return TopologyModel.getPreferenceNames(element);
		}
	}
}
