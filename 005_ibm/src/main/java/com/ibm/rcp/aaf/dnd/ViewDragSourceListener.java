/*
 * Lets a palette entry be dragged either onto the layout area, where it turns into a view drag of
 * its component, or within the palette, where it moves to another drawer. dragStart cancels the
 * platform drag and runs an SWT Tracker instead, whose Move listener checks the control under the
 * cursor. Reaching the layout area ends tracking and hands the component data to
 * MyDragUtil.switchToViewDrag. If tracking ends without being cancelled, the cursor point is
 * mapped into the palette viewer and the entry is re-parented when
 * PaletteContents.checkDragAndDrop allows it. Once created, the tracker is disposed by the finally
 * block whatever path ends the drag.
 */
package com.ibm.rcp.aaf.dnd;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.AAFWindowAdvisor;
import com.ibm.rcp.aaf.emc.IEditModeController;
import com.ibm.rcp.aaf.emc.IPageManager;
import com.ibm.rcp.aaf.palette.PaletteContents;
import com.ibm.rcp.aaf.provider.ComponentData;

import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.dnd.TemplateTransferDragSourceListener;
import org.eclipse.gef.palette.PaletteDrawer;
import org.eclipse.gef.palette.PaletteTemplateEntry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Tracker;

public class ViewDragSourceListener extends TemplateTransferDragSourceListener {

	final static String __COPYRIGHT = "(c) Copyright Example Corp. 2007"; //$NON-NLS-1$

	/**
	 * Creates a new ViewDragSourceListener for the given <code>EditPartViewer</code>.
	 * 
	 * @param viewer
	 *            the EditPartViewer which is the source.
	 */
	public ViewDragSourceListener(EditPartViewer viewer) {
		super(viewer);
	}

	/**
	 * Tracks the drag of a palette entry: moving it over the layout area starts a view drag of the
	 * component, dropping it on the palette moves the entry to the target drawer.
	 * 
	 * @see org.eclipse.swt.dnd.DragSourceListener#dragStart(org.eclipse.swt.dnd.DragSourceEvent)
	 */
	public void dragStart(DragSourceEvent event) {
		// dragSetData puts the selected entry's template into event.data; that template is the
		// ComponentData used for the view drag.
		super.dragSetData(event);
		// the dragged component data
		final Object template = event.data;
		// Stops the platform drag so that only the tracker below follows the mouse.
		event.doit = false;

		final Display display = Display.getCurrent();
		final Tracker tracker;
		Point popupLoc = display.getCursorLocation();
		// Expects at least one selected edit part and uses only the first.
		EditPart editPart = (EditPart) this.getViewer().getSelectedEditParts().get(0);

		// Entries that are not templates, such as drawers, get no tracking at all.
		if (!(editPart.getModel() instanceof PaletteTemplateEntry)) {
			return;
		}
		PaletteTemplateEntry tempEntry = (PaletteTemplateEntry) editPart.getModel();

		tracker = new Tracker(display, SWT.NONE);
		try {
			// A small 50x10 rectangle at the cursor serves as the visible drag feedback.
			Rectangle rect = new Rectangle(popupLoc.x, popupLoc.y, 50, 10);
			tracker.setRectangles(new Rectangle[] { rect });
			tracker.addListener(SWT.Move, new Listener() {
				public void handleEvent(Event event) {
					Control control = display.getCursorControl();
					if (AAFWindowAdvisor.isOverLayoutArea(control)) {
						tracker.close();
						tracker.dispose();

						// Switch from tracking to a view drag
						IEditModeController controller = AAFPlugin.getEditModeController();
						IPageManager currentPageManager = controller.getPageManager();
						String perspectiveId = AAFWindowAdvisor.s_activeWindow.getActivePage().getPerspective().getId();
						boolean bPerspectiveLive = false;
						String pageId = null;

						// If the current perspective is associated to a page
						if (AAFWindowAdvisor.isCAEPerspective(perspectiveId)) {
							// A view drag starts only when all three checks pass: the perspective
							// maps to a page, that page can hold components, and the user may edit
							// it once it is made current.
							pageId = currentPageManager.getPageIdFromObjectId(perspectiveId);
							// And the page can be edited
							if (currentPageManager.checkPageCanContainComponents(pageId)) {
								controller.setCurrentPage(pageId, true);
								if (controller.canUserEditPage()) {
									bPerspectiveLive = true;
									// call the MyDrag stuff
									ComponentData componentData = (ComponentData) template;
									// Clears the component's default shelf preferences before the
									// view drag.
									AAFPlugin.getEditModeController().getShelfManager().removeDefaultShelfPreferences(
											componentData);
									MyDragUtil.switchToViewDrag(template);
								}
							}
						}

						// In every other case the flyout is refreshed so the palette is redrawn.
						if (!bPerspectiveLive) {
							// we have to refresh the flyout
							AAFWindowAdvisor.s_underlyingComposite.getPalette().refreshFlyOut();
						}
					}
				}
			});

			// stop if the tracking was cancelled
			boolean cancel = !tracker.open();
			if (cancel)
				return;

			// handle the drop
			Point displayPt = display.getCursorLocation();
			// Converts display coordinates to viewer-local ones, which findObjectAt needs.
			Point localPt = display.map(null, this.getViewer().getControl(), displayPt);

			org.eclipse.draw2d.geometry.Point p1 = new org.eclipse.draw2d.geometry.Point(localPt);
			Control multiPurposeControl = display.getCursorControl();
			PaletteDrawer targetPaletteDrawer = null;
			PaletteTemplateEntry targetTemplatePalette = null;
			Object tempTarget = null;
			// Drops over any control other than the palette canvas are ignored.
			if (multiPurposeControl instanceof FigureCanvas) {
				EditPart target = this.getViewer().findObjectAt(p1);
				tempTarget = target.getModel();
				if (tempTarget instanceof PaletteDrawer) {
					targetPaletteDrawer = (PaletteDrawer) tempTarget;

					PaletteDrawer oldParent = (PaletteDrawer) tempEntry.getParent();
					if (PaletteContents.checkDragAndDrop((ComponentData) tempEntry.getTemplate(), oldParent,
							targetPaletteDrawer)) {
						tempEntry.getParent().remove(tempEntry);
						targetPaletteDrawer.add(tempEntry);
					}
				} else if (tempTarget instanceof PaletteTemplateEntry) {
					// Dropping on another entry moves the dragged entry into that entry's drawer.
					targetTemplatePalette = (PaletteTemplateEntry) tempTarget;
					PaletteDrawer newParent = (PaletteDrawer) targetTemplatePalette.getParent();
					PaletteDrawer oldParent = (PaletteDrawer) tempEntry.getParent();
					if (PaletteContents.checkDragAndDrop((ComponentData) tempEntry.getTemplate(), oldParent, newParent)) {
						tempEntry.getParent().remove(tempEntry);
						newParent.add(tempEntry);
					}
				}
			}
		} finally {
			tracker.dispose();
		}
	}

}
