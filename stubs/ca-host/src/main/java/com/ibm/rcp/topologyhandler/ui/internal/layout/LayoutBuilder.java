// Stand-in for the host client's page layout builder (LayoutBuilder): stacks one view per
// component of the page, left to right.
package com.ibm.rcp.topologyhandler.ui.internal.layout;

import com.ibm.rcp.topology.ComponentData;

import org.eclipse.ui.IPageLayout;

public class LayoutBuilder {

	private final LayoutModel model;

	private final IPageLayout layout;

	public LayoutBuilder(LayoutModel model, IPageLayout layout) {
		this.model = model;
		this.layout = layout;
	}

	public void buildLayout() {
		ComponentData[] portlets = model.getPortlets();
		String relative = layout.getEditorArea();
		for (int i = 0; i < portlets.length; i++) {
			String id = portlets[i].getViewId() + ":" + portlets[i].getId(); //$NON-NLS-1$
			layout.addView(id, IPageLayout.LEFT, i == 0 ? 0.95f : 1.0f - 1.0f / (portlets.length - i + 1), relative);
			relative = id;
		}
	}
}
