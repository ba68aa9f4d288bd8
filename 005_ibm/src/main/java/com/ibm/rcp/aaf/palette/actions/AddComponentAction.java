package com.ibm.rcp.aaf.palette.actions;

import com.ibm.rcp.aaf.adaptor.IComponentCreator;
import com.ibm.rcp.aaf.adaptor.ServerAdaptorException;
import com.ibm.rcp.aaf.adaptor.ServerType;
import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.AAFWindowAdvisor;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.dialogs.SelectComponentsDialog;
import com.ibm.rcp.aaf.emc.CAEModalJob;
import com.ibm.rcp.aaf.flyouts.AutoCloseFlyOutListener;
import com.ibm.rcp.aaf.logging.LogMessages;
import com.ibm.rcp.aaf.palette.PaletteContents;
import com.ibm.rcp.aaf.provider.ComponentData;
import com.ibm.rcp.aaf.provider.IComponentProvider;
import com.ibm.rcp.aaf.provider.ProviderUtil;
import com.ibm.rcp.aaf.provider.impl.ComponentProvisioner;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * The add component action triggered from hot key or palette menu
 */
public class AddComponentAction extends Action{

    static final String __COPYRIGHT = "(c) Copyright Example Corp. 2007";  //$NON-NLS-1$
    private static final String CLASSNAME = AddComponentAction.class.getName();
    private final Logger logger = Logger.getLogger(AddComponentAction.class.getPackage().getName());
    public static final String ADD_COMPONENT = "AddComponent"; //$NON-NLS-1$

    private IComponentProvider _componentProvider;
    private String _title;

    /**
     * A modal background job used when get components.
     */
    private class AddComponentJob extends CAEModalJob {
        /**
         * This shadows the outer CLASSNAME, so log records written from the job carry the job's
         * class name.
         */
        private final String CLASSNAME = AddComponentJob.class.getName();

        /** category name that the selected component(s) should be add to. */
        private String _categoryName;

        /**
         * Constructor
         * 
         * @param categoryName category name that the selected component(s) should be add to.
         */
        public AddComponentJob(String categoryName) {
            super(Messages.Job_AddingComponent); 
            _categoryName = categoryName;
        }

        /* (non-Javadoc)
         * @see com.ibm.rcp.aaf.emc.CAEModalJob#runWithDialog(org.eclipse.core.runtime.IProgressMonitor)
         */
        protected IStatus runWithDialog(final IProgressMonitor monitor) {

        	// This runs on the job thread. The list is kept in the outer field so the dialog
        	// runnable below can read it after this method returns.
        	_componentList = _componentProvider.getComponents(monitor);
					        
	        // A null list means there is nothing to add. Flyout auto-close was turned off in
	        // run(), so it is turned back on before cancelling.
	        if (_componentList == null) {
	            logger.logp(Level.INFO, CLASSNAME, "runWithDialog", LogMessages.err_AddComponentAction_ProviderReturnedNullComponentList);  //$NON-NLS-1$
	            AutoCloseFlyOutListener.s_enabled = true;
	            return Status.CANCEL_STATUS;
	        }
	        
	        if (_componentProvider.requiresComponentSelectionDialog()) {
                final ServerType type = _componentProvider.getServerType();
                
                Runnable runnable = new Runnable(){
                    public void run() {
                        // Prompts user to select components to be added in component selection dialog
                        SelectComponentsDialog dialog = new SelectComponentsDialog(AAFWindowAdvisor.s_activeWindow.getShell(), _categoryName, _componentList, _title, type, _componentProvider);
                        // Auto-close stays off while the modal dialog is open and comes back on
                        // once the dialog closes.
                        AutoCloseFlyOutListener.s_enabled = false;
                        dialog.open();
                        AutoCloseFlyOutListener.s_enabled = true;
                    }
                };
                
                Display display = PlatformUI.getWorkbench().getDisplay();
                // asyncExec returns at once, so the job reaches done() and returns OK before the
                // user has closed the dialog.
                display.asyncExec(runnable);
            } else {
                ServerType serverType = _componentProvider.getServerType();

                // An empty list skips provisioning and the loop, and the job still ends with OK.
                if (_componentList.size() > 0) {
    	            // Provisioning is tried only for server types other than DOMINO and LOCAL. A
    	            // failure is reported and logged, and the loop below still runs.
    	            if (!(serverType.equals(ServerType.DOMINO)) && !(serverType.equals(ServerType.LOCAL))) {
    	            	if (!ComponentProvisioner.provisionComponents(_componentList)) {
    	            		// Inform the user that Provisioning failed - should inform user in UI thread.
    	            		displayErrorInUiThread(Messages.provisioningFailed, LogMessages.err_Provisioning_provisioningFailed);

    	            		// Log the error
    	            		logger.logp(Level.SEVERE, CLASSNAME, "runWithDialog", LogMessages.err_Provisioning_provisioningFailed); //$NON-NLS-1$
    	    	        }
    	            }
    	                	
    	        	// Each component is allotted 3 work units; for example, 4 components give a
    	        	// total of 12. The plain path reports all 3 at once. The conversion path
    	        	// reports 1 after the WSDL fetch and passes the same monitor to createPortlet.
    	        	monitor.beginTask(Messages.Job_AddingComponent, _componentList.size()*3);

                	for (Iterator i = _componentList.iterator(); i.hasNext();) {
   	            	 ComponentData cData = (ComponentData)i.next();
   	            	
                	 // If we are running in a Portal composite, the user might
                	 // have selected a component from some other product type
                	 // that we immediately have to convert to a portlet using
                	 // the WSDL generator.
                	 if ((AAFPlugin.getEditModeController().getServerType() == ServerType.PORTAL) &&
                			 (serverType != ServerType.PORTAL)) {
                    
                		 // Null entries are skipped only in this conversion branch.
                		 if (cData != null) {
                			 
                			 monitor.setTaskName(Messages.NsfCompGen_fetchWSDL); 
                			 
                			 // Get the WSDL files that represent the portlet.
                			 File[] wsdlZips = _componentProvider.getWSDLForComponent(cData);
                			 monitor.worked(1);
                			 
                			 // If the component has a WSDL defined for it, generate a portlet
                			 // from it and convert that into the component that we
                			 // actually want to add to the composite.
                			 try {
                				 // When the server adaptor does not implement IComponentCreator,
                				 // the WSDL is fetched but nothing is added for this component.
                				 if (AAFPlugin.getEditModeController().getServerAdaptor() instanceof IComponentCreator) {
                					 List components = ((IComponentCreator)AAFPlugin.getEditModeController().getServerAdaptor()).createPortlet(wsdlZips, cData, _categoryName, monitor);
                					 if ((components != null) && (components.size() > 0)) {
                						 if (components.get(0) != null) {
                							 // Only there to add the one selected component
                							 cData = (ComponentData)components.get(0);
                							 // Only the first generated component is added, even
                							 // when createPortlet returns several.
                							 addPaletteComponent(cData, _categoryName);
                						 }                				                    				 
                					 }
                				 }
                			 }
                			 catch (ServerAdaptorException sae) {
                				 // The error is shown on the UI thread, and the loop goes on with
                				 // the next component.
                				 displayErrorInUiThread(Messages.CompositeApplicationEditor,
                						 				LogMessages.err_ComponentManager_GeneralError + "\n" + sae.getLocalizedMessage()); //$NON-NLS-1$
                				 logger.logp(Level.SEVERE, CLASSNAME, "runWithDialog", LogMessages.err_ComponentManager_GeneralError, sae); //$NON-NLS-1$
                			 }                			                				
                		 }
                    
                	 } else {
                		 // We don't need to do any special WDSL fetching
                		 // shenanigans if we are not trying to generate
                		 // a portlet and can simply add the incoming component
	            	        	
	            	 addPaletteComponent(cData, _categoryName);
	            	 monitor.worked(3); // Hard-coded work equivalent value to finish job
                		 }
                	}	    		              
                }                
            }            
            // This is reached on both the dialog path and the direct-add path.
            if (!_componentProvider.requiresComponentSelectionDialog()) {
                AutoCloseFlyOutListener.s_enabled = true;
            }
            monitor.done();
            return Status.OK_STATUS;
        }
    }

    /**
     * Add palette tool when running in UI thread
     * 
     * @param componentData component data
     * @param categoryName category name
     */
    private void addPaletteComponent(final ComponentData componentData,
                    final String categoryName) {
        // Palette changes must happen on the UI thread. asyncExec runs the posted runnables in the
        // order they were posted, so components keep their list order.
        Runnable runnable = new Runnable(){
            public void run() {
                PaletteContents.addComponent(componentData, categoryName);
            }
        };

        Display display = PlatformUI.getWorkbench().getDisplay();
        display.asyncExec(runnable); 
    }
    
    /**
     * Static and thread-agnostic, so it can be called from the job thread. The dialog is shown
     * later on the UI thread.
     */
    private static void displayErrorInUiThread(final String title, final String message) {
        Runnable runUI = new Runnable() {
            public void run() {
        		// The shell is read when the runnable runs, not when the error is posted.
        		MessageDialog.openError(AAFWindowAdvisor.s_activeWindow.getShell(), title, message);
            }
        };
        Display display = PlatformUI.getWorkbench().getDisplay();
        display.asyncExec(runUI);
    }

    /** The component list obtained from the provider. */
    List _componentList;
    
    /**
     * Constructor
     * 
     * @param componentProvider component provider
     * @param jobName job name
     * @param title title
     */
    public AddComponentAction(IComponentProvider componentProvider, String jobName, String title) {
        // The job name passed in is used as the menu text.
        setText(jobName);
        setId(ADD_COMPONENT);
        _componentProvider = componentProvider;
        _title = title;
    }

    /**
     * Run the action to add component(s) to the current selected category.
     */
    public void run() {
        // Auto-close stays off for the whole add. The no-category path, the configure-cancel path
        // and the job turn it back on.
        AutoCloseFlyOutListener.s_enabled = false;
        
        boolean hasCurrentPalette = true;
        // When the preconfigured palette is current, it is switched first. Nothing is added if the
        // switch returns false.
        if (PaletteContents.getCurrentPalette().equals(PaletteContents.PRECONF_PALETTE)) { 
            // switch current palette to project palette
            hasCurrentPalette = PaletteContents.switchPalette();
        } 
        
		// A current category is required. Without one, no job is scheduled.
		if (hasCurrentPalette && PaletteContents.getCurrentCategory() != null) {
            
            // A false return from configure() is logged as the user cancelling the add.
            if (!_componentProvider.configure()){
                logger.logp(Level.WARNING, CLASSNAME, "run",  //$NON-NLS-1$ 
                    LogMessages.err_AddComponentAction_UserCancelledAddComponent);
                AutoCloseFlyOutListener.s_enabled = true;
                return;
            }
           
           String newCategoryName = ""; //$NON-NLS-1$
           String categoryName;
           // The provider's own category takes precedence over the category currently selected in
           // the palette.
           if (_componentProvider.getCategory() != null) {
               categoryName = _componentProvider.getCategory();
           } else {
               categoryName = ProviderUtil.getCurrentCategory();
           }           
            
           // Start the component add job.        
           Job addComponentJob = new AddComponentJob(categoryName);
           // schedule() returns at once; the components are added by AddComponentJob.
           addComponentJob.schedule();
        } else {
            AutoCloseFlyOutListener.s_enabled = true;
        }

    }
}
