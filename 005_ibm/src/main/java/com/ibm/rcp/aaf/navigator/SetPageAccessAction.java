/*
 * Opens the access settings for the page shown by the current navigator selection. If the selected
 * item is not a page, its parent tree item is tried once; if that is not a page either, run
 * returns. Adaptors implementing IServerUIAdaptorWithAccess get the generic access UI with a
 * page-showing action id. Any other non-null adaptor gets its own page access UI, and a null
 * adaptor means nothing happens.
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

/**
 * Sets the page access options for the selected page
 * if supported by the current Application Adaptor.
 *
 */
public class SetPageAccessAction extends Action {
    
	/**
	 * The ID for this action
	 */
	public static final String SET_PAGE_ACCESS = "SetPageAccess"; //$NON-NLS-1$

	/**
	 * Constructor for the action
	 */
	public SetPageAccessAction() {
        setText(Messages.NavComposite_SetAccess);
        setImageDescriptor(AAFPlugin.getImageDescriptor("resources/roles.gif")); //$NON-NLS-1$
        setId(SET_PAGE_ACCESS);
	}

	/**
	 * Runs the action
	 */
	public void run() {
    	
		TreeItem item = AAFWindowAdvisor.s_navContents.getSelection()[0];
		if (!(item.getData() instanceof PageManagerPageItem)) {
			item = item.getParentItem();
		}
		
		if (!(item.getData() instanceof PageManagerPageItem)) {
			return;
		}
		
        //update the page access info
        IEditModeController emc = AAFPlugin.getEditModeController();
        String app_url = emc.getApplicationUrl().toString();
        
        PageManagerPageItem page = (PageManagerPageItem)item.getData();
        // The adaptor is handed the page's object id from the page manager, not the navigator page
        // id.
        String objId = emc.getPageManager().getObjIdFromPageId(page.getId());
        String pName = page.getName();
        IServerUIAdaptor adaptor = emc.getServerUIAdaptor();
        if (adaptor instanceof IServerUIAdaptorWithAccess) {
            ((IServerUIAdaptorWithAccess)adaptor).launchAccessUI(
                app_url, pName, objId, "com.ibm.rcp.ca.action.showPage"); //$NON-NLS-1$
        }
        else if (adaptor != null) {
            adaptor.launchPageAccessUI(app_url, pName, objId);
        }
	}

}
