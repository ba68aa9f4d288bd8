/*
 * Edits the properties of the page manager's root page in a modal dialog and, on OK, saves them in
 * the background. run reads the root page id, wraps its page attributes in a
 * ComponentPreferenceManager, and opens a PropertiesDialog carrying a page tab and an advanced
 * tab. The page tab is given a PagePropertiesItem that the save job later receives, so what the
 * tab records there is what the job is handed.
 */
package com.ibm.rcp.aaf.navigator;

import com.ibm.rcp.aaf.core.AAFHelpContexts;
import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.AAFWindowAdvisor;
import com.ibm.rcp.aaf.core.ComponentPreferenceManager;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.emc.IPageManager;
import com.ibm.rcp.aaf.properties.PagePropertiesItem;
import com.ibm.rcp.aaf.properties.SavePagePropertiesJob;
import com.ibm.rcp.aaf.properties.impl.AdvancedPropertiesTab;
import com.ibm.rcp.aaf.properties.impl.PropertiesDialog;
import com.ibm.rcp.aaf.properties.impl.page.PagePropertiesTab;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.window.Window;

/**
 * Helper class for page properties editing
 */
public class PropsAction extends Action {

        private static final Logger logger = Logger.getLogger(PropsAction.class.getPackage().getName());
        private static final String CLASSNAME = PropsAction.class.getName();
        
        /**
         * The ID for this action
         */
        public static final String PROPERTIES = "Properties"; //$NON-NLS-1$
        /**
         * Constructor for the action
         * @param isTemplate true if the application is a template
         */
        public PropsAction(boolean isTemplate) {

                // Set once here; chooses the menu label now and tells the page tab later whether
                // it is editing a template.
                _isTemplate = isTemplate;

                if (_isTemplate) {
                        setText(Messages.NavComposite_EditTemplateProperties);

                } else {
                        setText(Messages.NavComposite_EditProperties);
                }

                setImageDescriptor(AAFPlugin.getImageDescriptor("resources/properties.gif")); //$NON-NLS-1$
                setId(PROPERTIES);
        }


        /**
         * Runs the action
         */
        public void run() {
        	IPageManager pm = AAFPlugin.getEditModeController().getPageManager();
        	logger.logp(Level.FINEST, CLASSNAME, "run", "Edit Page Attributes: " + pm.getRootPageItem().getId()); //$NON-NLS-1$ //$NON-NLS-2$
                String pageId = pm.getRootPageItem().getId();

                ComponentPreferenceManager pageProperties = new ComponentPreferenceManager(
                                        AAFPlugin.getEditModeController().getPageManager().getPageAttributes(pageId), null);

                PropertiesDialog pd = new PropertiesDialog(
                                        AAFWindowAdvisor.s_navContents.getShell(), pageProperties, null,
                                        Messages.ApplicationPropertiesDialog_ApplicationProperties,
                                        Messages.ApplicationPropertiesDialog_ApplicationProperties,
                                        Messages.ApplicationPropertiesDialog_EditApplicationProperties, AAFHelpContexts.APPPROP);

                PagePropertiesItem userdataItem = new PagePropertiesItem();

                // The tab is keyed by the page's object id, which the page manager derives from
                // the page id, rather than by the page id itself.
                pd.addTab(new PagePropertiesTab(AAFPlugin.getEditModeController().getPageManager().getObjIdFromPageId(pageId), _isTemplate, userdataItem));

                pd.addTab(new AdvancedPropertiesTab(false, true));

                // Blocks until the dialog closes; any result other than OK, such as cancel,
                // discards the edits because no job is scheduled.
                int result = pd.open();

                if (result == Window.OK) {
                        // Scheduled as an Eclipse Job, so saving runs asynchronously after run has
                        // returned.
                        Job savePageUserdataJob = new SavePagePropertiesJob(userdataItem);
                        savePageUserdataJob.schedule();
                }
                
        }

        private boolean _isTemplate;

}
