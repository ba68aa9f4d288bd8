package com.ibm.rcp.aaf.emc;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.logging.LogMessages;
import com.ibm.rcp.aaf.paa.AAFLayoutModel;
import com.ibm.rcp.topology.TopologyHandler;
import com.ibm.rcp.topologyhandler.internal.TopologyHandlerImpl;
import com.ibm.rcp.topologyhandler.internal.model.TopologyModel;
import com.ibm.rcp.topologyhandler.ui.internal.layout.LayoutBuilder;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

/**
 * This class is called to setup the AAF perspective. It builds the main window of the product.
 * 
 */
public class Perspective implements IPerspectiveFactory
{
    private final static Logger logger = Logger.getLogger( Perspective.class.getPackage().getName() );
    private static final String CLASSNAME = Perspective.class.getName();

    /**
     * A counter that makes each add components view secondary id unique for the life of the
     * process. It is static and never reset.
     */
    private static int addComponentsViewCount = 0;
    
    public static final String ID = "com.ibm.rcp.aaf.emc.perspective"; //$NON-NLS-1$
    
    /**
     * Set up the view layout.
     */
    public void createInitialLayout( IPageLayout layout )
    {
        // The editor area stays hidden. It is used only as the reference part when the standalone
        // view is placed.
        layout.setEditorAreaVisible( false );

        createModel(layout);
    }

    /**
     * Generates a Layout model that will be used to build the layout based on the topology
     * model of the application.
     */
    private void createModel(IPageLayout layout) 
    {
        // obtain the current application ID
        EditModeController emc = (EditModeController)AAFPlugin.getEditModeController();
        String appID = emc.getApplicationId();

        // obtain the topology manager service
        BundleContext context = AAFPlugin.getDefault().getContext();
        // The service may not be registered; then ref is null, model stays null and the page shows
        // the add components view.
        ServiceReference ref = context.getServiceReference(TopologyHandler.class.getName());
        
        // Obtain the model loaded for the application.
        TopologyModel model = null;
        if(ref != null)
        {
            // create the Topology Model
            TopologyHandlerImpl handler = (TopologyHandlerImpl)context.getService(ref);
            if(handler != null)
            {
                model = handler.getTopologyModel(appID);
            }
            // Releases the service once the model has been fetched; the model reference is kept.
            context.ungetService(ref);
        }
        
        // Only logged. Creation continues with a null model, which is passed to
        // createAAFLayoutModel.
        if(model == null)
        {
            logger.logp( Level.SEVERE, CLASSNAME, "createModel", LogMessages.err_Perspective_FailedToCreateTopoogyModel ); //$NON-NLS-1$
        }
        
        // obtain the current page being displayed.
        String   objId = layout.getDescriptor().getId();
        // Only logged; objId is used as is below.
        if(objId == null || objId.length() == 0)
        {
            logger.logp( Level.SEVERE, CLASSNAME, "createModel", LogMessages.err_Perspective_FailedToRetrievePageObjId + emc.getCurrentPage() ); //$NON-NLS-1$
        }
        
        AAFLayoutModel layoutModel = AAFLayoutModel.createAAFLayoutModel(model, objId);
        
        // if the page does not have any component we create a view with the add components action.
        if(layoutModel == null || ! layoutModel.hasComponents())
        {
            // Gives ids such as "...AddComponentsView:0", then ":1". A page may be built more than
            // once, and a new number avoids reusing an id.
            String secondaryId = "com.ibm.rcp.aaf.views.AddComponentsView:" + addComponentsViewCount++; //$NON-NLS-1$
            // A ratio of 1.0 left of the editor area makes the view fill the page; false hides its
            // title.
            layout.addStandaloneView(secondaryId, false, IPageLayout.LEFT, 1.0f, layout.getEditorArea());
        }
        else
        {
            // use the builder to create the layout for the application.
            LayoutBuilder builder = new LayoutBuilder(layoutModel, layout);
            // Builds the views of the page from its topology layout model.
            builder.buildLayout();
        }
        
        // see if the user can modify this page
        layout.setFixed(!emc.canUserEditPage());
    }
}
