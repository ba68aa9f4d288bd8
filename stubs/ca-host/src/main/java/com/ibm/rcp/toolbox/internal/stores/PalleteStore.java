// Stand-in for the host client's toolbox store (PalleteStore): the widgets of the host's palette
// and the fragments (placed copies) made from each.
package com.ibm.rcp.toolbox.internal.stores;

import com.ibm.rcp.toolbox.Widget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PalleteStore {

	private static final PalleteStore INSTANCE = new PalleteStore();

	private final List widgets = new ArrayList();

	private final Map fragments = new HashMap();

	public static PalleteStore getInstance() {
		return INSTANCE;
	}

	public synchronized void addWidget(Widget widget) {
		widgets.add(widget);
	}

	public synchronized void addFragment(String widgetConfigurationId, Object fragment) {
		getItemsByWidgetId(widgetConfigurationId).add(fragment);
	}

	public synchronized Widget[] getPalleteItems() {
		return (Widget[]) widgets.toArray(new Widget[widgets.size()]);
	}

	public synchronized List getItemsByWidgetId(String widgetConfigurationId) {
		List l = (List) fragments.get(widgetConfigurationId);
		if (l == null) {
			l = new ArrayList();
			fragments.put(widgetConfigurationId, l);
		}
		return l;
	}
}
