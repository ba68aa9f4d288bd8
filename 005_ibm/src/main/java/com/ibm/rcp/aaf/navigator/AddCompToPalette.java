package com.ibm.rcp.aaf.navigator;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.AAFWindowAdvisor;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.palette.PaletteContents;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.TreeItem;

/**
 * The action to add a component to the palette.<br>
 * If an object id has been set, that component is added; otherwise
 * the component selected in the navigator tree is used.<br>
 */
public class AddCompToPalette extends Action {

   /** Base ID **/
   public static final String ADD_COMP_TO_PALETTE = "AddComponentToPalette"; //$NON-NLS-1$

   /** Entity ID for the component **/
   private String _entityID;
   
    /**
	 * Create the action
	 */
	public AddCompToPalette(String objectId) {
		super();
		setText(Messages.NavComposite_AddComponentToPalette); 
		setImageDescriptor(AAFPlugin.getImageDescriptor("resources/addCompToPalette.gif")); //$NON-NLS-1$
		setId( ADD_COMP_TO_PALETTE);
		// A null object id makes run use the tree selection.
		setObjectId(objectId);
	}

	/*
	 * Called when the action is run.
	 */
	public void run(){
		// if there is an item id set use it, if not, use the selected item
		if (_entityID != null){
			boolean canAdd = true;
			// When the preconfigured palette is current, the component is added only if
			// switchPalette reports that the switch happened.
			if (PaletteContents.getCurrentPalette().equals(  PaletteContents.PRECONF_PALETTE)){
				// the preconfigured palette is current, so switch palettes first;
				// only add if the switch happened
				canAdd = PaletteContents.switchPalette();
			}
			if (canAdd) {
				PaletteContents.addComponentToPalette(_entityID);
			}
		} else {
			// Without an object id, only the first selected tree item is used, and only when its
			// data is a String object id; otherwise nothing is added.
			TreeItem[] ti = AAFWindowAdvisor.s_navContents.getTree().getSelection();
			if (ti.length > 0) {
				TreeItem item = ti[0];
				if (item != null){
                    Object obj = item.getData();
                    if (obj instanceof String) {
                        String objectId = (String)obj;
                        boolean canAdd = true;
                        if (PaletteContents.getCurrentPalette().equals(  PaletteContents.PRECONF_PALETTE)){
                            // the preconfigured palette is current, so switch palettes first;
                            // only add if the switch happened
                            canAdd = PaletteContents.switchPalette();
                        }
                        if (canAdd) {
                            PaletteContents.addComponentToPalette(objectId);
                        }
                    }
				}	
            }
		}
	}

	/**
	 * Sets the item id that the run method uses
     * instead of the tree selection. If this is not set, then the 
     * selection from the tree will be used. 
     * @param objectId the item id, or null
	 */
	protected void setObjectId(String objectId) {
	    // Run reads this field each time, so changing it affects later runs.
	    _entityID = objectId;

	}	
}
