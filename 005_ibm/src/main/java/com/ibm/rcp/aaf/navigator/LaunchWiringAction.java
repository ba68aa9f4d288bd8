package com.ibm.rcp.aaf.navigator;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.AAFWindowAdvisor;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.emc.IPageManager;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.TreeItem;

/***************************************************************************************************
 * The View action class for launching the wiring on a page or component.
 */

public class LaunchWiringAction extends Action {

    private static final String CLASSNAME = LaunchWiringAction.class.getName();

    private static final Logger logger = Logger.getLogger(LaunchWiringAction.class.getPackage().getName());

    /**
     * Preset ids from the constructor. Both must be non-null for run() to use them; otherwise it
     * acts on the tree selection.
     */
    private String _entityID;
    
    private String _pageID;

    /**
     * The id of this action for launching wiring from a page.
     */
    public static final String PAGE_WIRING = "PageWiring";
    
    /**
     * The id of this action for launching wiring from a component.
     */
    public static final String COMPONENT_WIRING = "ComponentWiring";

    /**
     * LaunchWiringAction constructor.
     */
    public LaunchWiringAction(String pageId, String entityId) {
        setText(Messages.NavComposite_LaunchWiring);
        setImageDescriptor(AAFPlugin.getImageDescriptor("resources/wiring.gif"));
        setId(PAGE_WIRING);
        // The constructor takes the page id first, then the entity id.
        setEntityAndPageID(pageId, entityId);
    }

    @Override
	public void run() {
        if (_entityID != null && _pageID != null) {
            // "Launch Wiring" for the preset page and entity
            String componentObjectId = AAFPlugin.getEditModeController().getComponentManager().getObjIdFromEntityId(_entityID);
            AAFPlugin.getEditModeController().launchWiring(_pageID, componentObjectId);
            
        } else {
            // "Launch Wiring" for the selection in the Navigator tree
            TreeItem[] items = AAFWindowAdvisor.s_navContents.getTree().getSelection();
            if(items.length > 0){
                TreeItem item = items[0];
                if (item != null) {
                    Object obj = item.getData();
                    PageManagerPageItem parentPage = null;
                    String componentID = "";
                    IPageManager pageManager = AAFPlugin.getEditModeController().getPageManager();
                    if(obj instanceof PageManagerPageItem){
                        parentPage = (PageManagerPageItem)obj;
                        // With a page selected, wiring opens for the first component on that page.
                        // An empty page leaves the component id empty.
                        if (!pageManager.getComponentsOnPage(parentPage.getId()).isEmpty()) {
                            String entityId = pageManager.getComponentsOnPage(parentPage.getId()).get(0).toString();
                            componentID = AAFPlugin.getEditModeController().getComponentManager().getObjIdFromEntityId(entityId);
                        }
                    }else if(obj instanceof String){
                        componentID = (String)obj;
                        // A component item's parent tree item is expected to carry the page item
                        // it belongs to.
                        parentPage = (PageManagerPageItem)item.getParentItem().getData();
                    }
                    AAFPlugin.getEditModeController().launchWiring(pageManager.getObjIdFromPageId(parentPage.getId()),componentID);
                    // Logs the page id and the component object id used for wiring.
                    logger.logp(Level.FINEST, CLASSNAME, "run", parentPage.getId()+", "+componentID);
                }
            }
        }
    }
    
     /**
      * Set the entity and page ID.
     * @param pageID - pageID
     * @param entityID - entityID
     */
    private void setEntityAndPageID(String pageID, String entityID) {
         _entityID = entityID; 
         _pageID = pageID;
    }
}
