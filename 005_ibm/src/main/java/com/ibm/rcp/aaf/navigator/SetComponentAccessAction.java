/*
 * Opens the access settings UI for the component selected in the navigator. It passes the
 * application URL, the item's label as name, its data as component id, and an action id for
 * showing a component. Only adaptors implementing IServerUIAdaptorWithAccess are used; otherwise,
 * including when there is no adaptor, nothing happens.
 */
package com.ibm.rcp.aaf.navigator;

import com.ibm.rcp.aaf.adaptor.IServerUIAdaptor;
import com.ibm.rcp.aaf.adaptor.IServerUIAdaptorWithAccess;
import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.AAFWindowAdvisor;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.emc.IEditModeController;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.TreeItem;

public class SetComponentAccessAction extends Action {

	/**
	 * The ID for this action
	 */
	public static final String SET_COMPONENT_ACCESS = "SetComponentAccess"; //$NON-NLS-1$

	/**
	 * Constructor for the action
	 */
	public SetComponentAccessAction() {
        setText(Messages.NavComposite_SetAccess);
        setImageDescriptor(AAFPlugin.getImageDescriptor("resources/roles.gif")); //$NON-NLS-1$
        setId(SET_COMPONENT_ACCESS);
	}

	/**
	 * Runs the action
	 */
	public void run() {
    	
		// Assumes at least one item is selected and that its data is a String component id; any
		// other data type fails at the cast below.
		final TreeItem item = AAFWindowAdvisor.s_navContents.getSelection()[0];
		
        //update the component access info
        IEditModeController emc = AAFPlugin.getEditModeController();
        String app_url = emc.getApplicationUrl().toString();
        
        String componentId = (String)item.getData();
        String cName = item.getText(); 
        
        IServerUIAdaptor adaptor = emc.getServerUIAdaptor();
        if ((adaptor instanceof IServerUIAdaptorWithAccess)) {
            ((IServerUIAdaptorWithAccess)adaptor).launchAccessUI(
                app_url, cName, componentId, "com.ibm.rcp.ca.action.showComponent"); //$NON-NLS-1$
        }
	}

}
