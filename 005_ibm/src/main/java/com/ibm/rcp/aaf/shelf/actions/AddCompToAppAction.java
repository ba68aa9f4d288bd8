package com.ibm.rcp.aaf.shelf.actions;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.AAFWindowAdvisor;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.dnd.MyDragUtil;
import com.ibm.rcp.aaf.emc.IEditModeController;
import com.ibm.rcp.aaf.emc.IPageManager;
import com.ibm.rcp.aaf.emc.ShelfManager;
import com.ibm.rcp.aaf.provider.ComponentData;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.jface.action.Action;
import org.eclipse.ui.PartInitException;

/**
 * Action to move the indicated component from the side shelf to the current page.
 */
public class AddCompToAppAction extends Action
{

    /** Singleton Logger */
    private Logger _logger = Logger.getLogger("com.ibm.rcp.aaf");

    /** Class name */
    private final String CLAZZ = getClass().getName();
    
    /** The component data. */
    private ComponentData _componentData;

    /**
     * Create the  AddCompToAppAction.
     * 
     * @param componentData The data for the component.
     * @param componentId Not used.
     */
    public AddCompToAppAction(ComponentData componentData, String componentId)
    {
        _logger.entering(CLAZZ, "init", componentData); //$NON-NLS-1$

        setText(Messages.AddCompToAppAction_title);
        setImageDescriptor(AAFPlugin.getImageDescriptor("resources/addCompToPalette.gif")); //$NON-NLS-1$

        _componentData = componentData;
        
        _logger.exiting(CLAZZ, "init"); //$NON-NLS-1$
    }

    /**
     * Acts only when the active perspective is a CAE perspective, its page accepts components and
     * the user may edit that page; in every other case run does nothing.
     */
    @Override
    public void run()
    {
        IEditModeController emc = AAFPlugin.getEditModeController();
        IPageManager pageManager = emc.getPageManager();

        String perspectiveId =
                AAFWindowAdvisor.s_activeWindow.getActivePage().getPerspective().getId();
        if (AAFWindowAdvisor.isCAEPerspective(perspectiveId))
        {
            //get the page of the current perspective
            String currentPageId = pageManager.getPageIdFromObjectId(perspectiveId);

            //see if page can have components added to
            if (pageManager.checkPageCanContainComponents(currentPageId))
            {
                // The page is made current before the edit check because canUserEditPage takes no
                // page argument and so checks the current page.
                emc.setCurrentPage(currentPageId, true);

                // only go on if the user may edit the page
                if (emc.canUserEditPage())
                {
                    // startDrag performs the drop. The shelf clean-up runs only when it reports
                    // success, but the save and refresh run either way. A PartInitException skips
                    // the save too.
                    try
                    {
                        //startDrag does the "drop" at this point
                        if (MyDragUtil.startDrag(_componentData, false, false, true))
                        {
                            //clean up the side shelf
                            // remove from default group
                            AAFPlugin.getEditModeController().getShelfManager().removeDefaultShelfPreferences(_componentData);
                            // change all wires
                            ShelfManager.changeWiresToPageWires(_componentData);
                            // remove from side shelf page
                            AAFPlugin.getEditModeController().getShelfManager().removeFromSideShelfPage(_componentData);
                            //set up cleanup next save
                            AAFPlugin.getEditModeController().getShelfManager().flagAsMoved(_componentData);
                        }
                        
                        // Also reached when the drop failed, so a refresh happens even though
                        // nothing moved.
                        AAFPlugin.getEditModeController().saveAndRefresh();
                    } 
                    catch (PartInitException pe)
                    {
                        _logger.log(Level.WARNING, "Could not initialise the part for the dropped component", pe); //$NON-NLS-1$
                    }
                }
            }
        }
    }

}
