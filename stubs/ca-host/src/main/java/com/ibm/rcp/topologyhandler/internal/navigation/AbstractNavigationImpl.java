// Stand-in for the host client's navigation node (AbstractNavigationImpl): an application root;
// PageImpl is a page.
package com.ibm.rcp.topologyhandler.internal.navigation;

import com.ibm.rcp.topology.Navigation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AbstractNavigationImpl implements Navigation {

	private final String id;

	private final String application;

	private final String title;

	private final List children = new ArrayList();

	private final Map preferences = new HashMap();

	private Context context;

	public AbstractNavigationImpl(String id, String application, String title) {
		this.id = id;
		this.application = application;
		this.title = title;
	}

	public String getId() {
		return id;
	}

	public String getApplication() {
		return application;
	}

	public String getTitle() {
		return title;
	}

	public Navigation[] getNavigation() {
		return (Navigation[]) children.toArray(new Navigation[children.size()]);
	}

	public void addNavigation(Navigation child) {
		children.add(child);
	}

	public Map getPreferences() {
		return preferences;
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Map data) {
		context = new Context(data);
	}

	public String toString() {
		return id;
	}
}
