/*
 * Rebuilds the palette context menu each time it is shown. It adds a separator, then a pin action
 * with custom text when PaletteContents has a current category. Last come the entries
 * AAFActionManager adds for the model of the focused edit part.
 */
package com.ibm.rcp.aaf.palette;

import com.ibm.rcp.aaf.core.AAFActionManager;
import com.ibm.rcp.aaf.core.Messages;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.internal.ui.palette.editparts.DrawerEditPart;
import org.eclipse.gef.ui.palette.PaletteContextMenuProvider;
import org.eclipse.gef.ui.palette.PaletteViewer;
import org.eclipse.gef.ui.palette.PinDrawerAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.Separator;

/*
 * Internal class that manages the customized palette context menu
 */
public class CustomizedPaletteContextMenuProvider extends PaletteContextMenuProvider {
    static final String __COPYRIGHT = "(c) Copyright Example Vendor 2007";
    
    PaletteViewer _paletteViewer;

    /**
     * Constructor
     * 
     * @param paletteViewer
     */
    public CustomizedPaletteContextMenuProvider(PaletteViewer paletteViewer) {
        super(paletteViewer);
        _paletteViewer = paletteViewer;
    }

    /**
     * @see org.eclipse.gef.ui.palette.PaletteContextMenuProvider#buildContextMenu(org.eclipse.jface.action.IMenuManager)
     */
    public void buildContextMenu(IMenuManager menu) {

        menu.add(new Separator());
        if (PaletteContents.getCurrentCategory() != null) {
            // The current category is cast to DrawerEditPart, so PaletteContents must hold a
            // drawer edit part here, not a PaletteDrawer model.
            PinDrawerAction pinDrawerAction = new PinDrawerAction((DrawerEditPart) PaletteContents.getCurrentCategory());
            // Customize the text of the pin drawer action
            pinDrawerAction.setText(Messages.CustomizedPaletteContextMenuProvider_PinCategory);
            menu.add(pinDrawerAction);
            menu.add(new Separator());
        }
        // The menu contents follow the focused element, and populatePaletteMainContentMenu decides
        // what to add for that model.
        EditPart part = getPaletteViewer().getFocusEditPart();
        Object obj = part.getModel();
        AAFActionManager.getInstance().populatePaletteMainContentMenu(menu, obj);
    }
}
