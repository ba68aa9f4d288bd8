/*
 * Opens a properties dialog for one component and saves what the user changes. run takes the
 * object id given to the constructor. When that id is null, it takes the first selected Navigator
 * tree item whose data is a String. It then schedules LaunchPropertiesJob. The job first asks the
 * edit mode controller to save and refresh. When that work finishes, the job resolves the entity
 * id, builds the component data and then, on the UI thread, builds the dialog tabs in a fixed
 * order and opens it. Closing with OK writes the attributes back, renames the component, syncs
 * application containers and saves and refreshes again.
 */
package com.ibm.rcp.aaf.navigator;

import com.ibm.rcp.aaf.core.AAFHelpContexts;
import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.AAFWindowAdvisor;
import com.ibm.rcp.aaf.core.ComponentPreferenceManager;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.emc.IComponentManager;
import com.ibm.rcp.aaf.emc.IEditModeController;
import com.ibm.rcp.aaf.properties.impl.AdvancedPropertiesTab;
import com.ibm.rcp.aaf.properties.impl.PropertiesDialog;
import com.ibm.rcp.aaf.properties.impl.component.DisplaySettingsTab;
import com.ibm.rcp.aaf.properties.impl.component.GenericLandmarkEditorTab;
import com.ibm.rcp.aaf.properties.impl.component.WSDLSettingsTab;
import com.ibm.rcp.aaf.provider.ComponentData;
import com.ibm.rcp.aaf.provider.IComponentProvider;
import com.ibm.rcp.aaf.provider.ProviderUtil;
import com.ibm.rcp.aaf.provider.impl.ProviderController;
import com.ibm.rcp.ca.utils.componentconfig.AbstractPropertyTab;
import com.ibm.rcp.ca.utils.componentconfig.IPropertyTab;
import com.ibm.rcp.ca.utils.componentconfig.IPropertyTabsProvider;
import com.ibm.rcp.composite.container.core.internal.ui.landmarkeditor.AbstractLandmarkEditorTab;
import com.ibm.rcp.composite.container.core.internal.ui.landmarkeditor.ContainerUtil;
import com.ibm.rcp.composite.container.core.internal.ui.landmarkeditor.ILandmarkConfigurer;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;

/***************************************************************************************************
 * The View action class for launching the Component Properties Dialog Box
 * 
 * 
 */

public class LaunchCompAttrAction extends Action {

    /**
     * Holds the objectId passed to the constructor; it is handed to the job as an object id, not
     * an entity id, and null makes run fall back to the tree selection.
     */
    private String _entityID;

    /**
     * The id of this action.
     */
    public static final String COMPONENT_ATTRIBUTES = "ComponentAttributes";

    /**
     * LaunchCompAttrAction constructor.
     */
    public LaunchCompAttrAction(String objectId) {
    	setText(Messages.ComponentPropertiesDialog_ComponentProperties);
        setImageDescriptor(AAFPlugin.getImageDescriptor("resources/properties.gif"));
        setId(COMPONENT_ATTRIBUTES);
        // A null objectId is allowed here; it makes every run call use the Navigator selection
        // instead of a fixed component.
        setObjectId(objectId);
    }
    
    /***********************************************************************************************
     * Job to launch the PropertiesDialog.
     */
    private class LaunchPropertiesJob extends Job {

        /**
         * Converted to an entity id only inside the save-and-refresh completion listener, so the
         * lookup happens after that refresh has finished.
         */
        private String _componentObjectId;
        
        /**
         * Constructor.
         * @param componentObjectId - componentObjectId
         */
        public LaunchPropertiesJob(String componentObjectId) {
            // The dialog title doubles as the job name; setSystem(true) marks it as a system job,
            // which the Eclipse progress UI does not show by default.
            super(Messages.ComponentPropertiesDialog_EditComponentProperties);
            _componentObjectId = componentObjectId;
            setSystem(true);
        }
        
        @Override
        protected IStatus run(IProgressMonitor monitor) {
            // run does no dialog work itself; it only chains the real work onto the Job returned
            // by saveAndRefresh.
            IEditModeController eMC = AAFPlugin.getEditModeController();
            
            // JobChangeAdapter.done is called when the save-and-refresh job completes, whatever
            // its result, so the dialog opens even if that save did not succeed.
            eMC.saveAndRefresh(false, true).addJobChangeListener(new JobChangeAdapter() {
                
                @Override
                public void done(IJobChangeEvent event) {
                    final IComponentManager componentManager = AAFPlugin.getEditModeController().getComponentManager();
                    // This runs on the save-and-refresh job's thread, not the UI thread, so the
                    // lookups and the component data built next happen off the UI thread.
                    final String entityId = componentManager.getEntityIdfromObjId(_componentObjectId);
                    
                    // componentData is final so the UI runnable below can read it; the runnable
                    // uses it both to build the dialog and to rename on OK.
                    final ComponentData componentData = componentManager.createComponentData(entityId, true);
                    
                    // open the properties dialog box
                    Runnable uiRunnable = new Runnable() {
                        
                        // Runs via syncExec, so the listener thread stays blocked until the dialog
                        // is closed and any save below has been requested.
                        public void run() {
                            // The preference manager wraps the component's current attribute list;
                            // its getValues() is what is written back on OK.
                            ComponentPreferenceManager preferenceMgr = new ComponentPreferenceManager(componentManager.getComponentAttrList(entityId), entityId);
                            PropertiesDialog propDlg = new PropertiesDialog(AAFWindowAdvisor.s_navContents.getShell(), 
                                                                            preferenceMgr,
                                                                            componentData,
                                                                            Messages.ComponentPropertiesDialog_EditComponentProperties,
                                                                            Messages.ComponentPropertiesDialog_EditComponentProperties,
                                                                            Messages.ComponentPropertiesDialog_SetComponentProperties, 
                                                                            AAFHelpContexts.COMPPROP,
                                                                            true);

                            // add the DisplaySettingsTab
                            propDlg.addTab(new DisplaySettingsTab());

                            // add the EditComponentTab from the provider if defined
                            IComponentProvider provider = null;
                            // The edit tab falls back to the default in three cases: there is no
                            // provider id, the provider id does not resolve, or the provider
                            // returns a null tab.
                            AbstractPropertyTab editComponentTab = null;
                            // The provider id comes from the component's config name-value pairs,
                            // not from its preference values.
                            String providerId = (String)componentData.getConfigNameValuePairs().get("com.ibm.rcp.aaf.provider.id");
                            if (providerId != null) {
                                provider = ProviderController.getProviderFromExtensionId(providerId);
                                if (provider != null) {
                                    editComponentTab = provider.getEditComponentTab(true);
                                }
                            }
                            // if no provider or there is no editComponentTab defined, add the default one
                            if (editComponentTab == null) {
                                editComponentTab = ProviderUtil.getEditComponentTab(true);
                            }
                            propDlg.addTab(editComponentTab);

                            // for the parent view of this component, add any tabs defined by the view, 
                            // such as an application container's landmark editor tab.
                            // The parent view id is read from the component's preference list.

                            IWorkbenchPage activePage = AAFWindowAdvisor.s_activeWindow.getActivePage();
                            // This view id names the parent view; the loop below searches the open
                            // view references for it.
                            String viewId = preferenceMgr.getProperty("com.ibm.rcp.viewId");
                            boolean isAppContainer = false;
                            // Both conditions must hold: the extension type must equal "app
                            // container" and an application definition preference must be present.
                            // Otherwise no landmark tab is added and no container sync happens.
                            if ("app container".equals(componentData.getPrefValue("com.ibm.rcp.extensionType")) &&
                                componentData.getPrefValue("com.ibm.rcp.container.applicationDefinition") != null) {
                                isAppContainer = true;
                            }
                            // Only views on the active page of the active window are considered.
                            IViewReference[] viewReferences = activePage.getViewReferences();
                            
                            // getView(false) does not restore a view, so a matching reference
                            // whose view is not yet created is skipped. If no created view
                            // matches, no view tabs and no landmark tab are added, even for an app
                            // container.
                            outer: for(int i=0; i<viewReferences.length; i++) {
                                if(viewReferences[i].getId().equals(viewId)){
                                    IViewPart viewPart = viewReferences[i].getView(false);
                                    if( viewPart != null) {
                                        if (viewPart instanceof IPropertyTabsProvider) {
                                            IPropertyTab[] propTabs = ((IPropertyTabsProvider)viewPart).getTabs();
                                            for(int j=0; j<propTabs.length; j++) {
                                                propDlg.addTab(propTabs[j]);
                                            }
                                        }
                                        // The landmark tab is added only inside the matching-view
                                        // branch, because ContainerUtil needs the live view part.
                                        if (isAppContainer) {
                                            // Instantiate the custom landmark editor tab, if present..
                                            String pageID = AAFPlugin.getEditModeController().getPageManager().getPageForEntity(entityId).getObjectId().getValue();
                                            ContainerUtil containerUtil = new ContainerUtil(viewPart, pageID);
                                            containerUtil.setPropertyManager(preferenceMgr);
                                            AbstractLandmarkEditorTab landmarkEditorTab = null;
                                            // An app container that implements ILandmarkConfigurer
                                            // supplies its own tab, which must be an
                                            // AbstractLandmarkEditorTab for the cast to succeed;
                                            // any other container gets the generic tab.
                                            if (containerUtil.getAppContainer() instanceof ILandmarkConfigurer) {
                                                ILandmarkConfigurer customContainer = (ILandmarkConfigurer)containerUtil.getAppContainer();
                                                landmarkEditorTab = (AbstractLandmarkEditorTab) customContainer.getLandmarkEditorTab();
                                            } else {
                                                landmarkEditorTab = new GenericLandmarkEditorTab();
                                            }
                                            // The tab gets its ContainerUtil before it is added to
                                            // the dialog, so it is ready when the dialog builds
                                            // its pages.
                                            landmarkEditorTab.setContainerUtil(containerUtil);
                                            propDlg.addTab(landmarkEditorTab);
                                        }
                                        // Stops at the first created view with the matching id, so
                                        // tabs are never added twice for duplicate references.
                                        break outer;
                                    }
                                }
                            }

                            // Add the tab that lists the WSDL settings of the component.
                            propDlg.addTab(new WSDLSettingsTab(entityId));

                            // Make sure the Advanced Properties tab is last.
                            propDlg.addTab(new AdvancedPropertiesTab(true));
                            // open blocks until the dialog closes; any result other than OK
                            // discards the edits without saving.
                            if (propDlg.open() == Window.OK) {

                                // Save new properties.

                                componentManager.setComponentAttrList(preferenceMgr.getValues(), entityId);

                                // rename the component if display name has been changed.
                                componentManager.renameComponent(componentData, entityId);

                                // The view id is read again from the preference manager after the
                                // dialog, so the sync uses whatever value the dialog left in
                                // place.
                                if (isAppContainer) {
                                    // If we have an application container, synchronize any changes made against
                                    // the container in each of its pages.
                                    AAFPlugin.getEditModeController().getPageManager().synchronizeContainers(preferenceMgr.getProperty("com.ibm.rcp.viewId"), entityId);
                                }
                                // This second saveAndRefresh persists the attribute, rename and
                                // container changes made above.
                                AAFPlugin.getEditModeController().saveAndRefresh();
                            } 
                        
                        }   
                    };
                    // open the properties dialog box
                    Display.getDefault().syncExec(uiRunnable);
                    
                }
                
            }); 

            // Returns immediately after attaching the listener; OK here only means the listener
            // was registered.
            return Status.OK_STATUS;
        }
        
    };

    @Override
	public void run() {
        // A preset id takes priority over the current Navigator selection.
        if (_entityID != null) {
            // properties is launched for the preset object id
            LaunchPropertiesJob launchPropertiesJob = new LaunchPropertiesJob(_entityID);
            launchPropertiesJob.schedule(); // start as soon as possible
        } else {
            // properties is launched for the selection in the Navigator tree
            TreeItem[] items = AAFWindowAdvisor.s_navContents.getTree().getSelection();
            // Only the first selected item is used. Page items, whose data is not a String, are
            // ignored, so nothing happens for them.
            if(items.length > 0){
                TreeItem item = items[0];
                if (item != null) {
                    Object obj = item.getData();
                    if(obj instanceof String){
                        String componentObjectId = (String)obj;
                        LaunchPropertiesJob launchPropertiesJob = new LaunchPropertiesJob(componentObjectId);
                        launchPropertiesJob.schedule(); // start as soon as possible
                    }
                }
            }
        }
    }
    
     /**
      * Set the object ID.
     * @param objectId - objectId
     */
    protected void setObjectId(String objectId) {
         // This is protected, so a subclass can retarget the action. Setting null switches run to
         // the selection path.
         _entityID = objectId; 
     }
         
}
