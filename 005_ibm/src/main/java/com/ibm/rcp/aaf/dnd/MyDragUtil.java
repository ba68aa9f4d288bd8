package com.ibm.rcp.aaf.dnd;

import com.ibm.rcp.aaf.core.AAFWindowAdvisor;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.flyouts.FlyOut;
import com.ibm.rcp.aaf.provider.ComponentData;
import com.ibm.rcp.ui.internal.presentations.dnd.DDnDManager;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.e4.ui.model.application.ui.advanced.MPlaceholder;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.internal.PartSite;

/**
 * Starts a view drag of a copy of a palette component and adds the copy to the application after
 * the drop.
 */
public class MyDragUtil {

	final static String __COPYRIGHT = "(c) Copyright Example Corp. 2007"; //$NON-NLS-1$

	/**
	 * Set just before performDrag so drop handling can read the dragged copy through
	 * getCurrentDropObject. It is never cleared here.
	 */
	private static ComponentData s_currentDropObject;

	/**
	 * Simplified <code>startDrag</code> method. Calls
	 * <code>startDrag(frameworkViewConfigData, true, true, addToEditor)</code>
	 * 
	 * @param frameworkViewConfigData
	 *            a framework view data config to be created
	 * @param addToEditor
	 *            true to start the drag from the placeholder view's bounds, false to start it at
	 *            the cursor
	 * @return <code>true</code> on OK, <code>false</code> on error
	 */
	public static boolean startDrag(final ComponentData frameworkViewConfigData, boolean addToEditor)
			throws PartInitException {
		// Saves, refreshes and adds to the component tree by default.
		return startDrag(frameworkViewConfigData, true, true, addToEditor);
	}

	/**
	 * Starts dragging a copy of the given component data and adds it to the application.
	 * 
	 * @param frameworkViewConfigData
	 *            frameworkViewConfigData the initial data to create the view with
	 * @param saveAndRefresh
	 *            save and refresh the application after adding the component
	 * @param addToComponentTree
	 *            add the component to the component tree
	 * @param addToEditor
	 *            true to start the drag from the placeholder view's bounds, false to start it at
	 *            the cursor
	 * @return <code>true</code> if we were able to create/open the view or else false
	 */
	public static boolean startDrag(final ComponentData frameworkViewConfigData, boolean saveAndRefresh,
			boolean addToComponentTree, boolean addToEditor) throws PartInitException {

		IWorkbenchPage activePage = AAFWindowAdvisor.s_activeWindow.getActivePage();

		// Hide the AddComponentsView
		IViewReference refs[] = activePage.getViewReferences();
		// Every AddComponentsView reference is hidden. A reference whose view is not created yet,
		// where getView(false) returns null, is skipped.
		for (int i = 0; i < refs.length; i++) {
			if (refs[i].getId().equals("com.ibm.rcp.aaf.views.AddComponentsView")) { //$NON-NLS-1$
				IViewPart viewPart = refs[i].getView(false);
				if (viewPart != null) {
					activePage.hideView(viewPart);
				}
			}
		}
		// Prompt if the component is not on the home server only if we don't run
		// NSF generate component
		boolean runDrag = true;
		// The home server prompt is skipped when the creation job will run. Cancelling at the
		// prompt returns false before any placeholder view is opened.
		if (!ComponentCreator.shouldRunNsfCompGen(frameworkViewConfigData)
				&& !frameworkViewConfigData.isAvailableOnHomeServer()) {
			runDrag = MessageDialog.openConfirm(Display.getCurrent().getActiveShell(), Messages.MyDragUtil_AddComponent,
					Messages.MyDragUtil_ComponentMayNotExistOnTheHomePortalServer);
		}
		if (runDrag) {
			// Keep track of the new shown view and whether or not we were
			// dropped successfully
			IViewPart newViewPart = null;
			boolean dropped = true;

			// Create a new data object
			Map names = new HashMap();
			names.putAll(frameworkViewConfigData.getNames());
			Map descriptions = new HashMap();
			descriptions.putAll(frameworkViewConfigData.getDescriptions());
			Map configuration = new HashMap();
			configuration.putAll(frameworkViewConfigData.getConfigNameValuePairs());
			ComponentData frameworkViewData = new ComponentData(frameworkViewConfigData.getId(), names, descriptions,
					configuration);
			frameworkViewData.setServerType(frameworkViewConfigData.getServerType());
			// if we skip the NsfGenCompat wizard (because it's NOT a
			// portlet/gadget),
			// the componentData will not have the isRegistered set.
			frameworkViewData.setIsRegistered(frameworkViewConfigData.isRegistered());

			// show a temp view
			String newId = "to_be_assigned"; //$NON-NLS-1$
			// When the component goes to the component tree, the placeholder gets the secondary id
			// "to_be_assigned"; otherwise it reuses the component id.
			if (!addToComponentTree) {
				newId = frameworkViewData.getId();
			}
			newViewPart = activePage.showView("com.ibm.rcp.aaf.PlaceholderView", newId, IWorkbenchPage.VIEW_VISIBLE); //$NON-NLS-1$

			// get the shared reference of the placeholder view's model part
			PartSite partSite = (PartSite) newViewPart.getSite();
			MPart modelPart = partSite.getModel();
			MPlaceholder partSharedRef = modelPart.getCurSharedRef();

			// set up our bounding rectangle
			org.eclipse.swt.graphics.Rectangle bounds = null;
			org.eclipse.swt.graphics.Point mousePoint = null;
			// With addToEditor, the drag rectangle matches the placeholder control and the drag
			// point is its top-left corner. Otherwise a 100 by 200 rectangle starts at the cursor.
			if (addToEditor) {
				// start from the bounds of the placeholder view's control
				Control deadControl = ((Control) modelPart.getWidget());
				org.eclipse.swt.graphics.Rectangle controlBounds = deadControl.getBounds();
				bounds = new org.eclipse.swt.graphics.Rectangle(controlBounds.x, controlBounds.y, controlBounds.width,
						controlBounds.height);
				mousePoint = new org.eclipse.swt.graphics.Point(controlBounds.x, controlBounds.y);
			} else {
				// mouse drag off the palette
				mousePoint = Display.getCurrent().getCursorLocation();
				bounds = new org.eclipse.swt.graphics.Rectangle(mousePoint.x, mousePoint.y, 100, 200);
			}

			// set the drop object
			s_currentDropObject = frameworkViewData;

			// get the drag & drop manager and call performDrag
			final IWorkbenchPart fnewViewPart = newViewPart;
			// The shell must hold a DDnDManager under the "DDnDManager" key. The drag uses the
			// placeholder's shared model reference.
			DDnDManager manager = (DDnDManager) fnewViewPart.getSite().getShell().getData("DDnDManager"); //$NON-NLS-1$
			dropped = manager.performDrag(partSharedRef, bounds, mousePoint);

			// If we dropped, hide the temp shell view
			if (dropped && fnewViewPart.getSite().getShell() != AAFWindowAdvisor.s_activeWindow.getShell()) {
				fnewViewPart.getSite().getShell().setVisible(false);
			}

			if (dropped) {
				// The copy is added, not the passed-in data, so the palette entry's own maps are
				// not the ones added.
				ComponentCreator.addComponentToApp(frameworkViewData, saveAndRefresh, addToComponentTree);
			} else {
				AAFWindowAdvisor.s_activeWindow.getActivePage().hideView((IViewPart) fnewViewPart);
			}

			// return the result
			return dropped;
		} // end if
		return false;

	}

	/**
	 * Provides access to the drag object
	 * 
	 * @return the drag object (i.e. the copy of the component data being dragged)
	 */
	public static ComponentData getCurrentDropObject() {
		return s_currentDropObject;
	}

	public static boolean switchToViewDrag(Object dragSource, boolean saveAndRefresh, boolean addToComponentTree) {
		try {
			FlyOut flyOut = AAFWindowAdvisor.s_underlyingComposite.getPalette();
			// A pinned flyout stays open during the drag. The flyout is refreshed afterwards
			// whether or not the drop succeeded.
			if (!flyOut.isFlyOutPinned()) {
				flyOut.setFlyOutOpen(false);
			}

			// The drag always starts at the cursor here. A PartInitException is printed and
			// reported as false.
			boolean dropSuccessful = startDrag((ComponentData) dragSource, saveAndRefresh, addToComponentTree, false);

			AAFWindowAdvisor.s_underlyingComposite.getPalette().refreshFlyOut();

			if (dropSuccessful) {
				return true;
			}
			return false;

		} catch (PartInitException pie) {
			pie.printStackTrace();
		}
		return false;
	}

	/**
	 * Defaults to saving, refreshing and adding to the component tree.
	 */
	public static boolean switchToViewDrag(Object dragSource) {
		return switchToViewDrag(dragSource, true, true);
	}
}
