package com.ibm.rcp.aaf.navigator;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.AAFWindowAdvisor;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.emc.IComponentManager;
import com.ibm.rcp.aaf.emc.LayoutManager;
import com.ibm.rcp.aaf.flyouts.AutoCloseFlyOutListener;
import com.ibm.rcp.aaf.util.nl.NLUtil;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Action to remove a component from the layout after the user confirms.
 */
public class DeleteComponentAction extends Action {

//  Base ID
    public static final String DELETE_COMPONENT = "DeleteComponent"; //$NON-NLS-1$
    private String _entityID;

   /**
     * Class Constructor
     * @param objectId the object id of the component, or null to use the tree selection
     * 
     */
    public DeleteComponentAction(String objectId) {
        super();
        setText(Messages.NavComposite_DeleteComponent); 
        setImageDescriptor(AAFPlugin.getImageDescriptor("resources/remove.gif")); //$NON-NLS-1$
        setId(DELETE_COMPONENT);
        setObjectId(objectId);
    }
    
    
    /**
     * Sets the item that the run method uses
     * instead of the tree selection.  If this is not set, then the 
     * selection from the tree will be used.
     * @param objectId the object id, or null
     */
    protected void setObjectId(String objectId) {
        _entityID = objectId;
    }

//  Run method that does all the work
    public void run() {
        // check for an item id set and use it, if not, use the selected item
        if (_entityID != null)
        {
            IComponentManager cmpManager = AAFPlugin.getEditModeController().getComponentManager();
            // The object id is mapped to an entity id only to look up the component name in the
            // current language for the confirmation text.
            String entityId = cmpManager.getEntityIdfromObjId(_entityID);
            String name = cmpManager.getComponentName(entityId, NLUtil.getCurrentLangCode());
            if(confirmOkToDeleteComponent(name)){
                // With a given id the component is removed from the layout, but no tree item is
                // disposed here, unlike the selection path below.
                LayoutManager.removeComponent(_entityID);
            }

        } else {
            // Without an object id, only the first selected item is used, and only when its data
            // is a String object id.
            TreeItem[] ti = AAFWindowAdvisor.s_navContents.getTree().getSelection();
            if (ti.length > 0) {
                TreeItem item = ti[0];
                if (item != null)
                {
                    Object obj = item.getData();
                    if (obj instanceof String) {
                        String objectId = (String)obj;
                        IComponentManager cmpManager = AAFPlugin.getEditModeController().getComponentManager();
                        String entityId = cmpManager.getEntityIdfromObjId(objectId);
                        String name = cmpManager.getComponentName(entityId, NLUtil.getCurrentLangCode());
                        if(confirmOkToDeleteComponent(name)){
                            LayoutManager.removeComponent(objectId);
                            // The tree item is disposed only after the layout removal, so the tree
                            // keeps showing the component if the user declines.
                            item.dispose();
                        }
                    }
                }
            }
        }
    }
    
    /** confirmOkToDeleteComponent
     * 
     * Ask the user to confirm whether to delete from layout
     * 
     */
    boolean confirmOkToDeleteComponent (String name){   
        // Two newlines leave a blank line between the component name and the question.
        name = name + "\n\n";  //$NON-NLS-1$
        String message = name +
                Messages.NavComposite_ConfirmDeleteOfComponent;
        ImageDescriptor imgDesc = AAFPlugin.getImageDescriptor("resources/page.gif"); //$NON-NLS-1$
        String[] yesNoButtons = new String[2];
        yesNoButtons[0] = Messages.PaletteContents_Yes;
        yesNoButtons[1] = Messages.PaletteContents_No;
        // Button 0 is Yes and button 1 is No, and the default index 1 makes No the default; open
        // returns the pressed index and Window.OK is 0, so only Yes confirms.
        Image titleImage = imgDesc.createImage();
        MessageDialog dialog = new MessageDialog(AAFWindowAdvisor.s_navContents.getShell(), Messages.NavComposite_RemoveElementTitle, titleImage, message, 
                MessageDialog.QUESTION, yesNoButtons, 1);
        // Fly-out auto close is off while the dialog is open and is turned back on for both
        // answers.
        AutoCloseFlyOutListener.s_enabled = false;
        int result = dialog.open();
        titleImage.dispose();
        if (result == Window.OK) {
            AutoCloseFlyOutListener.s_enabled = true;
            return true;
        }
        AutoCloseFlyOutListener.s_enabled = true;
        return false;
        
    }

}
