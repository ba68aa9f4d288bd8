/*
 * Builds the shelf perspective: hides the editor area, fills it with a central standalone view,
 * then stacks the shelf manager's left and right component views beside it and fixes the layout.
 * Each side's components are ordered by their region preference and chained so every view after
 * the first sits below the one before it.
 */
package com.ibm.rcp.aaf.shelf;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.emc.ShelfManager;
import com.ibm.rcp.aaf.provider.ComponentData;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

/**
 * ShelfPerspective class
 * 
 */
public class ShelfPerspective implements IPerspectiveFactory {
	/**
	 * Identifier String
	 */
	public static final String ID = "com.ibm.rcp.aaf.shelf.ShelfPerspective";

	private Logger _logger = Logger.getLogger("com.ibm.rcp.aaf");

	private final String CLAZZ = getClass().getName();

	/**
	 * Constructor for ShelfPerspective
	 */
	public ShelfPerspective() {
	}

	/**
	 * Create the initial Layout
	 * @param layout
	 */
	public void createInitialLayout(IPageLayout layout) {
		_logger.entering(CLAZZ, "createInitialLayout", layout); //$NON-NLS-1$

		// The central view takes the editor area's place and is the reference part for the first
		// view on each side.
		layout.setEditorAreaVisible(false);
		layout.addStandaloneView(
				"com.ibm.rcp.aaf.SidebarCentreView", false, IPageLayout.TOP,
				1.0f, layout.getEditorArea());

		List<ComponentData> leftComponents = AAFPlugin.getEditModeController()
				.getShelfManager().getLeftComponents();

		// Recorded before either side is built so the right side can use an even split when the
		// left side has views.
		boolean leftComponentsPresent = leftComponents.size() > 0;

		buildSidebar(layout, leftComponents, IPageLayout.LEFT, false);

		List<ComponentData> rightComponents = AAFPlugin.getEditModeController()
				.getShelfManager().getRightComponents();

		buildSidebar(layout, rightComponents, IPageLayout.RIGHT,
				leftComponentsPresent);

		// A fixed layout keeps the user from rearranging the views.
		layout.setFixed(true);

		_logger.exiting(CLAZZ, "createInitialLayout"); //$NON-NLS-1$
	}

	private void buildSidebar(IPageLayout layout, List<ComponentData> list,
			int side, boolean leftSideComponentsPresent) {

		String id = "com.ibm.rcp.aaf.SidebarCentreView";
		List<ComponentData> sortedList = sortSidebarComponents(list);
		for (int i = 0; i < sortedList.size(); i++) {
			ComponentData cdata = sortedList.get(i);
			int position = IPageLayout.BOTTOM;
			// For later views the ratio is 1/(remaining + 1); with three components, i=1 gives 1/3
			// and i=2 gives 1/2.
			float portion = 1f / (sortedList.size() - i + 1);

			// The first view goes beside the central view on the given side; the left side is
			// always built with the flag false, so it gets 1/3, while the right side gets 2/3
			// alone or 0.5 when the left side has views.
			if (i == 0) {
				position = side;
				if (leftSideComponentsPresent) {
					portion = 0.5f;
				} else if (side == IPageLayout.RIGHT) {
					portion = 0.6666667f;
				} else {
					portion = 0.33333334f;
				}
			}

			String viewId = cdata.getViewId();
			// A missing or empty view id is resolved through the topology handler using the
			// component id.
			if (viewId == null || viewId.length() < 1) {
				viewId = ShelfManager.getViewIdFromTopologyHandler(cdata
						.getId());
			}

			// Adding the component id as a secondary id gives each component its own view instance
			// even when several share a view id.
			viewId += ":" + cdata.getId();

			layout.addStandaloneView(viewId, true, position, portion, id);
			// The next component is placed relative to this view, which builds the vertical chain.
			id = viewId;
		}
	}

	private List<ComponentData> sortSidebarComponents(
			List<ComponentData> components) {
		// Components are emitted region by region, keeping input order within a region; with no
		// region preference a component goes into TOP, and a value outside these three is left out
		// of the result.
		String[] regions = new String[] { "TOP", "MIDDLE", "BOTTOM" };

		List<ComponentData> result = new ArrayList<ComponentData>();

		for (int i = 0; i < regions.length; i++) {
			for (int j = 0; j < components.size(); j++) {
				ComponentData data = components.get(j);
				String val = data.getPrefValue("com.ibm.rcp.shelfView.region");
				if (val != null && val.length() > 0) {
					if (val.equals(regions[i])) {
						result.add(data);
					}
				} else if (regions[i].equals("TOP")) {
					result.add(data);
				}

			}

		}
		return result;
	}
}
