/*
 * Adds palette key bindings on top of the viewer's own handling: F2 renames a category, F4 drags a
 * component from the keyboard, and Ctrl or Command with X, C or V cuts, copies or pastes. Delete
 * removes a category or component. The base handler sees every event first, and only keys it
 * leaves unconsumed reach the branches here. Each branch reads the model of the focused edit part.
 * canDelete asks the edit mode controller's component manager whether that model may be changed,
 * so one permission check guards rename, cut, copy, paste and delete. The clipboard and removal
 * work is left to static PaletteContents methods.
 */
package com.ibm.rcp.aaf.palette;

import com.ibm.rcp.aaf.core.AAFActionManager;
import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.dnd.MyDragUtil;
import com.ibm.rcp.aaf.provider.ComponentData;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.palette.PaletteDrawer;
import org.eclipse.gef.palette.PaletteEntry;
import org.eclipse.gef.palette.PaletteTemplateEntry;
import org.eclipse.gef.ui.palette.PaletteViewer;
import org.eclipse.gef.ui.parts.PaletteViewerKeyHandler;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.ui.PartInitException;

/**
 * Palette key handler which takes care of keybinding options, such as
 * 'del',ctrl-c ctrl-v for pasting.
 */
public class AAFPaletteKeyHandler extends PaletteViewerKeyHandler {
    static final String __COPYRIGHT = "(c) Copyright Example Vendor 2007";
    
    PaletteViewer _viewer;
    
    /**
     * Constructor for the palette key handler
     * 
     * @param viewer the viewer that registered the listener
     */
    public AAFPaletteKeyHandler(PaletteViewer viewer) {
	
	super(viewer);
	_viewer = viewer;
    }

    /**
     * @see org.eclipse.gef.ui.parts.PaletteViewerKeyHandler#keyPressed(org.eclipse.swt.events.KeyEvent)
     */
    public boolean keyPressed(KeyEvent event) {
	// Returning true stops all further handling, so keys the base handler consumes never reach the
	// branches below.
	if (super.keyPressed(event))
	    return true;

	// if F2 is pressed, rename the focused category
	if (event.keyCode == SWT.F2) {
	    EditPart currentEditPart = getFocusEditPart();

		// A category or component the component manager protects cannot be renamed; returning
		// false leaves the key unconsumed.
		if (!canDelete(currentEditPart.getModel())) {
			return false;
		}

		// Only categories are renamed. The key is consumed even when the rename action is
		// disabled; for other models the branch falls through to return false.
		if (currentEditPart.getModel() instanceof PaletteDrawer) {
			if (AAFActionManager.getInstance().getRenameCategoryAction()
					.isEnabled())
				AAFActionManager.getInstance().getRenameCategoryAction().run();
			return true;
		}
	}
	// if F4 is pressed, start dragging the focused component
	else if(event.keyCode == SWT.F4){
		EditPart currentEditPart = getFocusEditPart();
		// F4 acts only on template entries, passing the entry's template to the drag helper as
		// component data.
		if (currentEditPart.getModel() instanceof PaletteTemplateEntry) {
			PaletteTemplateEntry entry = (PaletteTemplateEntry) currentEditPart.getModel();			
			try {
				MyDragUtil.startDrag((ComponentData)entry.getTemplate(), true);
			} catch (PartInitException e) {
				// A part that fails to open is printed and shown in an error dialog built from the
				// exception's status; the key is still reported as unconsumed.
				e.printStackTrace();
				ErrorDialog.openError(_viewer.getControl().getShell(), null, null, e.getStatus());
			}
		}
	}
	// if CTRL + x is pressed 
	else if ((Character.toUpperCase((char) event.keyCode) == 'X')
		&& ((((event.stateMask & SWT.CONTROL) == SWT.CONTROL) || ((event.stateMask & SWT.COMMAND) == SWT.COMMAND)))) {
		
	    // The keyCode is cast to char and upper-cased so both 'x' and 'X' match, and either the
	    // Control or the Command modifier qualifies; the copy and paste checks below work the same
	    // way.
	    EditPart currentEditPart = getFocusEditPart();
	    Object obj = currentEditPart.getModel();
	    if (!canDelete(obj)) {
		return false;
	    }

	    // Categories cannot be cut. For a template entry, a false result from cut is reported as a
	    // component its category will not give up.
	    if (!(obj instanceof PaletteDrawer)) {
		if (obj instanceof PaletteTemplateEntry) {
		    PaletteTemplateEntry templateEntry = (PaletteTemplateEntry) obj;
		    if (!PaletteContents.cut(templateEntry, (PaletteDrawer)templateEntry.getParent())) {
			MessageDialog.openInformation(_viewer.getControl().getShell(), Messages.AAFPaletteKeyHandler_CannnotModifyCategory, Messages.AAFPaletteKeyHandler_CannotRemoveComponent);
		    }
		}
	    }
	}
	// if CTRL + c is pressed 
	else if ((Character.toUpperCase((char) event.keyCode) == 'C')
		&& ((((event.stateMask & SWT.CONTROL) == SWT.CONTROL) || ((event.stateMask & SWT.COMMAND) == SWT.COMMAND)))) {

	    EditPart currentEditPart = getFocusEditPart();
	    Object obj = currentEditPart.getModel();
	    if (!canDelete(obj)) {
		return false;
	    }

	    // Copy removes nothing, so its result is not checked. The cut, copy and paste branches all
	    // end at return false, so these keys are never marked consumed.
	    if (obj instanceof PaletteTemplateEntry) {
		PaletteTemplateEntry templateEntry = (PaletteTemplateEntry) obj;
		PaletteContents.copy(templateEntry);
	    }
	}
	// if CTRL + v is pressed 
	else if ((Character.toUpperCase((char) event.keyCode) == 'V')
		&& ((((event.stateMask & SWT.CONTROL) == SWT.CONTROL) || ((event.stateMask & SWT.COMMAND) == SWT.COMMAND)))) {
		// The paste target is the focused category itself, or the parent category of a focused
		// entry. Any other model leaves drawer null, and that null is passed to paste.
		PaletteDrawer drawer = null;
		int index = 0;
		EditPart currentEditPart = getFocusEditPart();
		Object obj = currentEditPart.getModel();
	    if (!canDelete(obj)) {
		return false;
	    }
		
	    if (obj instanceof PaletteDrawer) {
	    	drawer = (PaletteDrawer) obj;	    	
		} else if (obj instanceof PaletteEntry) {
			drawer = (PaletteDrawer)((PaletteEntry)obj).getParent();
		}
		
	    // Any false result from paste is reported as a category that cannot be modified.
	    if (!PaletteContents.paste(drawer)) {
		MessageDialog.openInformation(_viewer.getControl().getShell(), Messages.AAFPaletteKeyHandler_CannnotModifyCategory, Messages.AAFPaletteKeyHandler_CategoryCannotBeModified);
	    }

	}
	// if delete is pressed 
	else if (event.keyCode == SWT.DEL) {
	    // Permission is checked inside each branch so that a refusal still shows the information
	    // dialog. The key is always consumed, even when the focused model is neither a category
	    // nor a template entry.
	    Object obj = getFocusEditPart().getModel();
	    boolean removeSuccess = false;
	    if (obj instanceof PaletteDrawer) {
		if (canDelete(obj)) {
		    // obj is not passed here; PaletteContents decides which category to delete.
		    removeSuccess = PaletteContents.deleteSelectedCategory();
		}
		if (!removeSuccess) {
		    MessageDialog.openInformation(_viewer.getControl().getShell(), Messages.AAFPaletteKeyHandler_CannotDeleteCategory, Messages.AAFPaletteKeyHandler_CategoryCannotBeDeleted);
		}
	    } else if (obj instanceof PaletteTemplateEntry) {
		PaletteTemplateEntry templateEntry = (PaletteTemplateEntry) obj;
		PaletteDrawer category = (PaletteDrawer)templateEntry.getParent();
		if (canDelete(obj)) {
		    removeSuccess = PaletteContents.removeComponent(category, templateEntry);
		}
		if (!removeSuccess) {
		    MessageDialog.openInformation(_viewer.getControl().getShell(), Messages.AAFPaletteKeyHandler_CannotDeleteComponent, Messages.AAFPaletteKeyHandler_ComponentCannotBeDeleted);
		}
	    }
	    return true;
	}

	return false;
    }

	/**
	 * Queries the component manager to see if an object can be deleted from the
	 * palette
	 * 
	 * @param obj
	 *            the object in question
	 * 
	 * @return whether it can be deleted
	 */
    private boolean canDelete(Object obj){
		if (obj instanceof PaletteTemplateEntry) {
			PaletteTemplateEntry templateEntry = (PaletteTemplateEntry) obj;
			// Templates that are not ComponentData, and models that are neither entries nor
			// categories, are always allowed.
			if (templateEntry.getTemplate() instanceof ComponentData) {
				ComponentData data = (ComponentData) templateEntry.getTemplate();
				if (!AAFPlugin.getEditModeController().getComponentManager()
						.paletteCanDeleteComponent(data)) {
					return false;
				}
			}			
		} else if (obj instanceof PaletteDrawer) {
			PaletteDrawer drawer = (PaletteDrawer) obj;
			if (!AAFPlugin
					.getEditModeController()
					.getComponentManager()
					.paletteCanDeleteCategory(drawer)) {
				return false;
			}
		}
		return true;
	}
    
}
