// Stand-in for the host client's page layout model (LayoutModel): the components a navigation
// element shows, read from its navigation-content entries.
package com.ibm.rcp.topologyhandler.ui.internal.layout;

import com.ibm.rcp.topology.ComponentData;
import com.ibm.rcp.topologyhandler.internal.TopologyHandlerImpl;
import com.ibm.rcp.topologyhandler.internal.model.TopologyModel;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;

public class LayoutModel {

	protected final TopologyModel topologyModel;

	protected final IConfigurationElement navigation;

	protected final IConfigurationElement layout;

	protected final IConfigurationElement componentTree;

	public LayoutModel(TopologyModel topologyModel, IConfigurationElement navigation, IConfigurationElement layout, IConfigurationElement componentTree, Object options) {
		this.topologyModel = topologyModel;
		this.navigation = navigation;
		this.layout = layout;
		this.componentTree = componentTree;
	}

	public IConfigurationElement getLayout() {
		return layout;
	}

	public ComponentData getViewDataElement(String objectId) {
		if (componentTree == null) {
			return null;
		}
		List list = new ArrayList();
		TopologyHandlerImpl.findComponent(componentTree, objectId, list);
		return list.isEmpty() ? null : new TopologyHandlerImpl.ElementComponentData((IConfigurationElement) list.get(0));
	}

	/** The components placed by the navigation-content entries under e. */
	public ComponentData[] getViewDataElements(IConfigurationElement e, boolean prolog) {
		List result = new ArrayList();
		IConfigurationElement[] contents = e.getChildren("navigation-content"); //$NON-NLS-1$
		for (int i = 0; i < contents.length; i++) {
			ComponentData data = getViewDataElement(contents[i].getAttribute("componentDefinitionRef")); //$NON-NLS-1$
			if (data != null) {
				result.add(data);
			}
		}
		return (ComponentData[]) result.toArray(new ComponentData[result.size()]);
	}

	public ComponentData[] getPortlets() {
		return getViewDataElements(navigation, false);
	}
}
