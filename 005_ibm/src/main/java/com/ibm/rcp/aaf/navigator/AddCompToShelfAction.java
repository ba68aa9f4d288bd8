package com.ibm.rcp.aaf.navigator;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.AAFWindowAdvisor;
import com.ibm.rcp.aaf.core.Messages;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Action to add a component to the left or right shelf. 
 */
public class AddCompToShelfAction extends Action {
    
    //  Object id of the entity, or null to use the tree selection
    private  String _entityObjectId;
    
    //  Which shelf to use: LEFT or RIGHT
    private String _shelf;
    

    /**
     * Class Constructor
     * @param objectId the objectId of the entity associated with this component 
     * @param shelf "LEFT" or "RIGHT" as to which side to add to.
     */
    public AddCompToShelfAction(String objectId, String shelf) {
        // Shelf must not be null because it is compared to "LEFT"; any other value gets the right
        // sidebar text and is passed unchanged to the shelf manager.
        super();

        // initialize action attributes  
        setText((shelf.equals("LEFT")) ? Messages.LeftSidebar_hotkey : Messages.RightSidebar_hotkey);
        setId(ADD_COMP_TO_SHELF);
        setObjectId(objectId);
        _shelf = shelf;
    }
    
    /**
     *  Base ID 
     */
    public static final String ADD_COMP_TO_SHELF = "AddComponentToShelf"; //$NON-NLS-1$
    
    /**
     * Sets the item that the run method uses
     * instead of the tree selection.  If this is not set, then the 
     * selection from the tree will be used.
     * @param objectId The ID of the object to be added.
     */
    protected void setObjectId(String objectId) {
        _entityObjectId = objectId;
    }

//  Run method that does all the work
      public void run() {
        // check for an item id set and use it, if not, use the selected item
        if (_entityObjectId != null)
        {
            // The stored object id is passed as is, with no check against the tree.
            AAFPlugin.getEditModeController().getShelfManager().createShelfComponentFromApp(_entityObjectId,
            		_shelf);
        } else {
            // Without an object id, only the first selected item is used, and only when its data
            // is a String; otherwise nothing is created.
            TreeItem[] ti = AAFWindowAdvisor.s_navContents.getTree().getSelection();
            if (ti.length > 0) {
                TreeItem item = ti[0];
                if (item != null)
                {
                    Object obj = item.getData();
                    if (obj instanceof String) {
                    	String entityObjId = (String)obj;
                    	AAFPlugin.getEditModeController().getShelfManager().createShelfComponentFromApp(entityObjId,
                    			_shelf);
                    }
                }    
            }
        }
        
    }
    
}
