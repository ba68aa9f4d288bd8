/*
 * Saves edited page or template properties as a modal job, taking all of its inputs from one
 * PagePropertiesItem. It writes titles and descriptions to the page manager and checks for a
 * duplicate template on the server. It updates the application properties, then saves and
 * refreshes through the edit mode controller. A duplicate, or a failed lookup, cancels the job
 * before that final save and shows an error dialog.
 */
package com.ibm.rcp.aaf.properties;

import com.ibm.rcp.aaf.adaptor.IServerAdaptorWithTemplates;
import com.ibm.rcp.aaf.adaptor.ServerAdaptorException;
import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.AAFWindowAdvisor;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.emc.CAEModalJob;
import com.ibm.rcp.aaf.emc.IEditModeController;
import com.ibm.rcp.aaf.logging.LogMessages;
import com.ibm.rcp.aaf.util.nl.NLUtil;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;

/**
 * Saves the page properties as a background job, with a progress monitor dialog.
 */
public class SavePagePropertiesJob extends CAEModalJob {
    private Logger _logger = Logger.getLogger( SavePagePropertiesJob.class.getPackage().getName() );
    private static final String CLAZZ = SavePagePropertiesJob.class.getName();
    private PagePropertiesItem _item;

    /**
     * Constructor, sets class level variables 
     * @param aItem
     */
    public SavePagePropertiesJob(final PagePropertiesItem aItem) {
        super( Messages.Job_SetAppProperties );
        _logger.entering( CLAZZ, "SavePagePropertiesJob", aItem);
        _item = aItem;
        _logger.exiting( CLAZZ, "SavePropertiesJob" );
    }

    /* (non-Javadoc)
     * @see com.ibm.rcp.aaf.emc.CAEModalJob#runWithDialog(org.eclipse.core.runtime.IProgressMonitor)
     */
    protected IStatus runWithDialog(final IProgressMonitor monitor) {
        _logger.entering( CLAZZ, "runWithDialog", monitor );
        // Three units in all: the template lookup reports two and the final save one, so the bar
        // fills completely only when the lookup ran.
        monitor.beginTask( Messages.Job_SetAppProperties, 3 );

        // Set the values
        IEditModeController aem = AAFPlugin.getEditModeController();

        _item.getPropMgr().updateTopology( true );
        
        // The stored id is an object id, so it is converted to a page id before titles are set,
        // and again for descriptions.
        _item.getPageManager().setPageTitles( _item.getPageManager().getPageIdFromObjectId( _item.getPageId() ), _item.getTitle() );
        
        _item.getPageManager().setPageDescriptions( _item.getPageManager().getPageIdFromObjectId( _item.getPageId() ), _item.getDesc() );

        // check for duplicates if this is a template
        if ( _item.isTemplate() ) {
            // The duplicate lookup runs only if the name differs from the current-language entry
            // of the stored names, or the category differs. Re-saving an unchanged template
            // therefore never finds itself as a duplicate.
            boolean exist = false;

            // if either the title or category has changed, revalidate
            if( !_item.getName().equals( NLUtil.getCurrentLanguageValue( _item.getProperties().getNames() ) ) || 
            	!_item.getCategory().equals( _item.getProperties().getCategory() ) ) {
                // The server adaptor is cast to the template-aware type to reach templateExist.
                IServerAdaptorWithTemplates ada = (IServerAdaptorWithTemplates)aem.getServerAdaptor();
                try {
                    exist = ada.templateExist( _item.getName(), _item.getCategory() );
                    monitor.worked( 2 );
                }
                catch (ServerAdaptorException e) {
                    // On a lookup failure a duplicate may exist, so the save stops as for one
                    // found.
                    _logger.log( Level.SEVERE, LogMessages.err_EditModeController_errorSettingProperties, e );
                    exist = true;
                }
    
                // template with same title/category exists?
                if ( exist) {
                    // This returns before saveAndRefresh, although titles and descriptions were
                    // already handed to the page manager above.
                    displayError( Messages.PropertiesView_TemplateExists );
                    _logger.exiting( CLAZZ, "runWithDialog", Status.CANCEL_STATUS );
                    return Status.CANCEL_STATUS;
                }
                
                // The new category is written to the properties only after the duplicate check has
                // passed.
                if (!_item.getCategory().equals( _item.getProperties().getCategory() )) 
                    _item.getProperties().setCategory( _item.getCategory() );
            }
        }
        
        if ( _item.isAppProps() ) {
            // putAll overwrites entries with the same key and keeps the others, so languages
            // missing from the edited maps keep their old names.
            _item.getProperties().getNames().putAll( _item.getTitle() );
            _item.getProperties().getDescriptions().putAll( _item.getDesc() );
        }
        
        // save and refresh
        aem.saveAndRefresh( true, false );
        monitor.worked( 1 );
        monitor.done();

        _logger.exiting( CLAZZ, "runWithDialog", Status.OK_STATUS );
        return Status.OK_STATUS;
    }

    /**
     * Open an error dialog with the specified message
     * 
     * @param aMsg text to be displayed
     */
    private void displayError(final String aMsg ) {
        _logger.entering( CLAZZ, "displayError", aMsg);
        final String message = aMsg;
        Runnable rp = new Runnable() {
            public void run() {
            	_logger.entering( CLAZZ, "rp.run");
                MessageDialog.openError( AAFWindowAdvisor.s_activeWindow.getShell(), Messages.PropertiesView_PropertiesError, message );
            	_logger.exiting( CLAZZ, "rp.run");
            }
        };
        // asyncExec queues the dialog on the UI thread and returns at once, so the job can go on
        // to return CANCEL_STATUS without waiting for the user.
        PlatformUI.getWorkbench().getDisplay().asyncExec( rp );
        _logger.exiting( CLAZZ, "displayError" );
    }
}
