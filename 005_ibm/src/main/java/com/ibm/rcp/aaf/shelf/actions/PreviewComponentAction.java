/*
 * Switches the active window to the shelf perspective so the shelf's components can be previewed;
 * the component data passed in is ignored.
 */
package com.ibm.rcp.aaf.shelf.actions;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.AAFWindowAdvisor;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.provider.ComponentData;

import org.eclipse.jface.action.Action;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.WorkbenchException;

/**
 * Show the shelf perspective in the active window.
 */
public class PreviewComponentAction extends Action
{
    /**
     * Constructor 
     * 
     * @param data Component data, not used.
     */
    public PreviewComponentAction(ComponentData data)
    {
        // Only the label and icon are set; there is no action id, unlike the other shelf actions.
        setText(Messages.PreviewComponentAction_title);
        setImageDescriptor(AAFPlugin.getImageDescriptor("resources/view_16x16.png"));
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.jface.action.Action#run()
     */
    public void run() {
        try {
            // If the perspective cannot be shown, the stack trace is printed and the window stays
            // on its current perspective.
            PlatformUI.getWorkbench().showPerspective("com.ibm.rcp.aaf.shelf.ShelfPerspective", AAFWindowAdvisor.s_activeWindow);
        } catch (WorkbenchException ex) {
            ex.printStackTrace();
        }
    }

}
