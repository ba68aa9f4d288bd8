package com.ibm.rcp.aaf.navigator;

import com.ibm.rcp.aaf.core.AAFHelpContexts;
import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.AAFWindowAdvisor;
import com.ibm.rcp.aaf.core.ComponentPreferenceManager;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.emc.IEditModeController;
import com.ibm.rcp.aaf.flyouts.AutoCloseFlyOutListener;
import com.ibm.rcp.aaf.properties.PagePropertiesItem;
import com.ibm.rcp.aaf.properties.SavePagePropertiesJob;
import com.ibm.rcp.aaf.properties.impl.AdvancedPropertiesTab;
import com.ibm.rcp.aaf.properties.impl.PropertiesDialog;
import com.ibm.rcp.aaf.properties.impl.page.PagePropertiesTab;
import com.ibm.rcp.aaf.properties.impl.page.WireOrdinanceTab;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.TreeItem;

/***************************************************************************************************
 * The View action class for launching the page attributes.
 * 
 * The dialog shows the page properties, wire ordinance and advanced properties of the selected page.
 * 
 */

public class LaunchPageAttrAction extends Action {

    /**
     * The id of this action.
     */
    public static final String PAGE_ATTRIBUTES = "PageAtributes";

    /**
     * LaunchPageAttrAction constructor.
     */
    public LaunchPageAttrAction() {
        setText(Messages.NavComposite_EditPageAttributes);
        setImageDescriptor(AAFPlugin.getImageDescriptor("resources/properties.gif"));
        setId(PAGE_ATTRIBUTES);
    }

    @Override
	public void run() {
        TreeItem item = AAFWindowAdvisor.s_navContents.getSelectedPageItem();
        IEditModeController eMC = AAFPlugin.getEditModeController();
        
        Object obj = item.getData();
        // Only page items open the dialog; any other selection does nothing.
        if(obj != null && obj instanceof PageManagerPageItem) {
            PageManagerPageItem pageItem = (PageManagerPageItem) obj;
            String pageId = pageItem.getId();
            // Page attributes have no entity id, and the dialog gets no component data.
            ComponentPreferenceManager preferenceMgr = new ComponentPreferenceManager(eMC.getPageManager().getPageAttributes(pageId), null);
            PropertiesDialog propDlg = new PropertiesDialog(AAFWindowAdvisor.s_navContents.getShell(), preferenceMgr, null, 
                    Messages.PagePropertiesDlg_ShellTitle, Messages.PagePropertiesDlg_DialogTitle,
                    Messages.ApplicationPropertiesDialog_EditApplicationProperties, AAFHelpContexts.PAGEPROP);

            // Shared by the page properties tab and the save job. The tab fills it and the job
            // saves it after OK.
            PagePropertiesItem pagePropItem = new PagePropertiesItem();
            propDlg.addTab(new PagePropertiesTab(eMC.getPageManager().getObjIdFromPageId(pageId), pagePropItem));
            propDlg.addTab(new WireOrdinanceTab(eMC.getPageManager().getObjIdFromPageId(pageId)));
            propDlg.addTab(new AdvancedPropertiesTab(false));
            
            // Turn off the auto-close listener for the fly out so it won't
            // close when the dialog gets focus.
            AutoCloseFlyOutListener.s_enabled = false;
            int result = propDlg.open();
            // Turn back on the auto-close listener for the fly out.
            AutoCloseFlyOutListener.s_enabled = true;
            // Closing with OK queues the save.
            if (result == Window.OK) {
                // The save runs as a job, so run() returns before the page properties are stored.
                SavePagePropertiesJob job = new SavePagePropertiesJob(pagePropItem);
                job.schedule();
            } 
        }
    }
    
    
}
