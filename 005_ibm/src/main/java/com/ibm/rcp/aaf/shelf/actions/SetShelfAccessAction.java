package com.ibm.rcp.aaf.shelf.actions;

import com.ibm.rcp.aaf.adaptor.IServerUIAdaptor;
import com.ibm.rcp.aaf.adaptor.IServerUIAdaptorWithAccess;
import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.emc.IEditModeController;
import com.ibm.rcp.aaf.provider.ComponentData;

import org.eclipse.jface.action.Action;

/**
 * Action to set the access of a shelf component.
 *
 */
public class SetShelfAccessAction extends Action
{
    /** Action ID */
    public static final String SET_SHELF_ACCESS = "SetShelfAccess"; //$NON-NLS-1$

    /** Data object */
    private ComponentData data;

    /**
     * Constructor for the <code>SetShelfAccessAction</code> class.
     * 
     * @param data The component data.
     */
    public SetShelfAccessAction(ComponentData data)
    {
        setText(Messages.NavComposite_SetAccess);
        setImageDescriptor(AAFPlugin.getImageDescriptor("resources/roles.gif")); //$NON-NLS-1$
        setId(SET_SHELF_ACCESS);
        this.data = data;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.action.Action#run()
     */
    public void run()
    {
        IEditModeController emc = AAFPlugin.getEditModeController();
        // The application URL is passed on as a string.
        String appURL = emc.getApplicationUrl().toString();
        String name = data.getName();
        String objId = data.getId();

        // Launch the access UI
        IServerUIAdaptor adaptor = emc.getServerUIAdaptor();
        // The access UI opens only when the adaptor supports access. A null adaptor also fails the
        // instanceof check, so run then does nothing.
        if (adaptor instanceof IServerUIAdaptorWithAccess)
        {
            ((IServerUIAdaptorWithAccess)adaptor).launchAccessUI(appURL, name, objId, "com.ibm.rcp.ca.action.showComponent");
        }
    }
}
