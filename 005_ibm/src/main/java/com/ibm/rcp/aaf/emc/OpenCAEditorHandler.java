/*
 * Command handler that opens an application for editing. It reads a URL parameter and a reopen
 * flag from the event, loads the application through the AAF plugin's CA adapter service with no
 * progress reporting, and passes the returned object id to EditModeLauncher. Load failures are
 * logged at SEVERE, not rethrown. The handler returns null in every case.
 */
package com.ibm.rcp.aaf.emc;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.logging.LogMessages;
import com.ibm.wps.app.cai.guid.GUID;
import com.ibm.wps.app.exceptions.CompositeApplicationException;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.NullProgressMonitor;

public class OpenCAEditorHandler extends AbstractHandler
{
    private Logger logger = Logger.getLogger( OpenCAEditorHandler.class.getPackage().getName() ); 
    private static final String CLAZZ = OpenCAEditorHandler.class.getName();
    private final String URL_PARAM = "com.ibm.rcp.aaf.editor.open.urlParam"; //$NON-NLS-1$
    private final String REOPEN_APP_PARAM = "com.ibm.rcp.aaf.editor.open.booleanReopenApp"; //$NON-NLS-1$

    public Object execute( ExecutionEvent event )
        throws ExecutionException
    {
        logger.entering( CLAZZ, "execute", event );
        String urlParam = event.getParameter( URL_PARAM );
        // A missing or non-"true" parameter gives false.
        boolean reopenApp = Boolean.valueOf(event.getParameter( REOPEN_APP_PARAM )).booleanValue();
        try
        {
            // Load the application object.
            GUID objectid = AAFPlugin.getDefault().getCAAdapterService().loadApplication(new URL(urlParam), new NullProgressMonitor());
            if( objectid == null )
            {
                // A null id is turned into an exception so that it is logged by the same catch as
                // other load failures.
                throw new CompositeApplicationException( LogMessages.err_EditModeController_ErrorLoadingApp ); 
            }
            //open Editor for the application
            EditModeLauncher.editApplication(objectid.toString(), reopenApp);
        }
        catch( MalformedURLException e )
        {
            // Logs only the shared load-error message; the exception itself is not passed to the
            // logger.
            logger.logp( Level.SEVERE, CLAZZ, "execute", LogMessages.err_EditModeController_ErrorLoadingApp ); 
        }
        catch (CompositeApplicationException e)
        {
            logger.logp( Level.SEVERE, CLAZZ, "execute", LogMessages.err_EditModeController_ErrorLoadingApp ); 
        }
        logger.exiting( CLAZZ, "execute", null );
        return null;

    }

}
