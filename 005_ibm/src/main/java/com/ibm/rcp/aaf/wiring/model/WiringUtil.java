package com.ibm.rcp.aaf.wiring.model;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.AAFWindowAdvisor;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.core.NameValuePair;
import com.ibm.rcp.aaf.emc.IEditModeController;
import com.ibm.rcp.aaf.emc.ShelfManager;
import com.ibm.rcp.aaf.logging.LogMessages;
import com.ibm.rcp.aaf.util.TopologyUtil;
import com.ibm.rcp.aaf.wiring.WiringComposite;
import com.ibm.rcp.propertybroker.property.Parameter;
import com.ibm.rcp.propertybroker.property.Type;
import com.ibm.rcp.propertybroker.service.PropertyBrokerException;
import com.ibm.rcp.propertybroker.service.PropertyBrokerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

/**
 * Static helper methods for the AAF wiring model and diagram.
 */
public class WiringUtil
{
    /**
     * If this preference is set to "true", the Component is shown maximized in the Wiring Diagram.
     */
    static final String CAXML_COMPONENT_MAXIMIZED = "com.ibm.rcp.aaf.wiring.comp.maximized";

    /**
     * If this preference is set to "true", then this Component is set to be collapsed.
     */
    static final String CAXML_COMPONENT_COLLAPSED = "com.ibm.rcp.aaf.wiring.comp.collapsed";

    /**
     * Timeout (in ms) to wait for wiring to resolve (15 seconds).
     */
    static final long RESOLVE_WIRES_TIMEOUT = 15000L;
    
    private static final Logger logger = Logger.getLogger(WiringUtil.class.getPackage().getName());

    private static final String CLAZZ = WiringUtil.class.getName();

    public static final String DEFAULT_SIDESHELF_PREFIX = "Default sidebar";

    /**
     * Static, so a single flag is shared by all wiring diagrams.
     */
    static boolean _resolvingWires = false;

    /**
     * Static, shared model-wide; setDirty keeps it in step with the registered diagram.
     */
    static boolean isDirty = false;

    private static WiringComposite _composite;

    /**
     * Returns the Component instanceId for the wiring component entityId. </p> For portlet
     * components (view id <code>com.ibm.rcp.portletviewer.portletview</code> or none), the instanceId will be
     * <code>contextRoot</code>/<code>portletName</code>/<code>componentObjectId</code>.
     * For all other Components, the instanceId will be <code>componentViewId</code> + <code>:</code>
     * + <code>componentObjectId</code>
     * @param entityId Entity Id for the component.
     * @return <code>entityId</code> for a default sidebar component, otherwise the componentInstanceId,
     * or <code>null</code> if the portlet name cannot be determined
     */
    public static String getComponentInstanceId( final String entityId )
    {
        logger.entering( CLAZZ, "getComponentInstanceId", entityId ); //$NON-NLS-1$

        // Check to see if default sidebar component.
        AAFPlugin.getEditModeController().getShelfManager();
        // Default sidebar components are matched case-insensitively and return the entityId
        // unchanged, with no view or portlet prefix.
        for( Iterator it = ShelfManager.getDefaultShelfComponents().iterator(); it.hasNext(); )
        {
            final Component shelfComp = (Component) it.next();
            if( shelfComp.getEntityId().equalsIgnoreCase( entityId ) )
            {
                return entityId;
            }
        }

        // Not default sidebar component, so find this entityId's ObjId
        final String objId = AAFPlugin
                                      .getEditModeController()
                                      .getComponentManager()
                                      .getObjIdFromEntityId( entityId );

        // Find this entityId's viewId
        final Map attrMap = AAFPlugin
                                     .getEditModeController()
                                     .getComponentManager()
                                     .getComponentAttr( entityId );
        final Object objtmp = ( null != attrMap ) ? attrMap.get( "com.ibm.rcp.viewId" ) : null; //$NON-NLS-1$

        NameValuePair pair = null;
        if( null != objtmp )
        {
            pair = (NameValuePair) objtmp;
        }

        // A missing or null viewId stays "", which sends the entity down the portlet branch below.
        String viewId = ""; //$NON-NLS-1$
        if( null != pair && null != pair.getValue() )
        {
            viewId = pair.getValue();
        }

        String componentInstId = null;
        // Special handling for portlet component
        if( "com.ibm.rcp.portletviewer.portletview".equalsIgnoreCase( viewId ) || "".equalsIgnoreCase( viewId ) ) //$NON-NLS-1$ //$NON-NLS-2$
        {
            final Object objtmp2 = ( null != attrMap ) ? attrMap.get( "com.ibm.rcp.portletcontainer.contextRoot" ) : null; //$NON-NLS-1$
            NameValuePair pair2 = null;
            if( null != objtmp2 )
            {
                pair2 = (NameValuePair) objtmp2;
            }

            String contextRoot = ""; //$NON-NLS-1$
            if( null != pair2 && null != pair2.getValue() )
            {
                contextRoot = pair2.getValue();
            }

            // Cloned portlets carry a cloned suffix on the portlet name; strip it.
            String portletName = AAFPlugin.getEditModeController().getComponentManager().getPortletName( entityId );
            // Everything from the first ".$cloned" onward is dropped, so every clone maps to the
            // base portlet name.
            if( portletName != null && portletName.indexOf( ".$cloned" ) >= 0 ) //$NON-NLS-1$
            {
                portletName = portletName.substring( 0, portletName.indexOf( ".$cloned" ) ); //$NON-NLS-1$
            }

            if( null != contextRoot && null != portletName )
            {
                // Portlet form, e.g. contextRoot "/app", portletName "News.$cloned2" (trimmed to
                // "News") and objId "7" give "/app/News/7". contextRoot is never null here because
                // it defaults to "", so a null result comes only from a null portlet name.
                componentInstId = contextRoot + "/" + portletName + "/" + objId; 
            }
        }
        else
        {            
            // Non-portlet form is viewId + ":" + objId, e.g. "my.view" and "7" give "my.view:7". A
            // null objId is concatenated as the text "null".
            componentInstId = viewId + ":" + objId; 
        }

        logger.exiting( CLAZZ, "getComponentInstanceId", componentInstId ); //$NON-NLS-1$

        return componentInstId;
    }

    /**
     * Save the Wiring Diagram maximize and Component collapse states as preferences, if
     * they have changed.
     */
    public static void saveComponentsState()
    {
        logger.entering( CLAZZ, "saveWires" ); //$NON-NLS-1$
        final IEditModeController emc = AAFPlugin.getEditModeController();

        final Page[] pages = WiringModel.getModel().getPages();

        for( int i = 0; i < pages.length; ++i )
        {
            for( Iterator itr = pages[i].getComponents().iterator(); itr.hasNext(); )
            {
                final Component component = (Component) itr.next();
                final Map attrMap = emc.getComponentManager().getComponentAttr( component.getEntityId() );

                // Components without an attribute map are skipped, so their maximize and collapse
                // states are never persisted.
                if( null != attrMap )
                {

                    // Save the Wiring Diagram maximize state of the Component
                    final Object objtmp = attrMap.get( CAXML_COMPONENT_MAXIMIZED );

                    NameValuePair pair = null;
                    if( null != objtmp )
                    {
                        pair = (NameValuePair) objtmp;
                    }

                    // A preference is written only when the state differs from the stored one. A
                    // missing pair, or a value other than "true", counts as false, so a false
                    // state with no stored pair writes nothing.
                    if( ( null == pair && component.isMaximized() )
                    					|| ( null != pair && Boolean.valueOf(pair.getValue()).booleanValue() != component.isMaximized() ))
                    {
                        TopologyUtil.createOrUpdatePreference( CAXML_COMPONENT_MAXIMIZED, String.valueOf( component.isMaximized() ),
                                                                AAFPlugin.getEditModeController()
                                                                                                         .getComponentManager()
                                                                                                         .getComponentDefAttrList( component.getEntityId() ) );
                    }

                    // Save the Component collapse state
                    final Object objtmp2 = attrMap.get( CAXML_COMPONENT_COLLAPSED );

                    NameValuePair pair2 = null;
                    if( null != objtmp2 )
                    {
                        pair2 = (NameValuePair) objtmp2;
                    }

                    // Same rule as the maximize state: only a change from the stored value, with
                    // absent meaning false, causes a write.
                    if( ( null == pair2 && component.isCollapsed() )
                    				|| ( null != pair2 && Boolean.valueOf(pair2.getValue()).booleanValue() != component.isCollapsed() ))
                    {
                        TopologyUtil.createOrUpdatePreference( CAXML_COMPONENT_COLLAPSED, String.valueOf( component.isCollapsed() ), 
                                                               AAFPlugin.getEditModeController().
                                                                    getComponentManager().getComponentDefAttrList( component.getEntityId() ) );
                    }
                }
            }
        }

        logger.exiting( CLAZZ, "saveWires" ); //$NON-NLS-1$
    }

    /**
     * Populate properties of a Component, skipping properties with direction 41.
     * @param comp
     * @param properties
     */
    public static void populateComponentProperties( final Component comp,
    																								final com.ibm.rcp.propertybroker.property.Property[] properties )
    {
        logger.entering( CLAZZ, "populateComponentProperties", new Object[]{ comp, properties } ); //$NON-NLS-1$

        for( int i = 0; i < properties.length; ++i )
        {
        	// Direction-41 properties are left out here; addPBActionToComponent turns parameters
        	// with that direction into Actions instead.
        	if ( properties[i].getDirection() != 41 )
        	{
        		String propType = null;
                String propRep = properties[i].getType();
                String propNamespace = properties[i].getNamespace();
                String propRestrictionType = null;
                try
                {
                    // When the broker supplies a Type, its name and namespace replace the
                    // property's own values. If it returns null or throws, the property's own type
                    // string is used as the representation, and propType and the restriction stay
                    // null.
                    Type pbType = PropertyBrokerFactory.getBroker().getType( properties[i] );

                    if( null != pbType )
                    {
                        propType = pbType.getType();
                        propRep = pbType.getName();
                        propNamespace = pbType.getNamespace();
                        propRestrictionType = pbType.getRestriction();
                    }
                }
                catch( final PropertyBrokerException e1 )
                {
                    // Ignore any problems getting the property type
                }

                final Property prop = new Property( properties[i].getName(), properties[i].getTitle(), properties[i]
                        .getDescription(), propType, propRep, propNamespace, propRestrictionType, properties[i].getOwnerId(), comp.getEntityId() );
                prop.setContextData( properties[i].getData() );

                comp.addProperty( prop );
        	}
        }

        logger.exiting( CLAZZ, "populateComponentProperties" ); //$NON-NLS-1$
    }

    /**
     * Add a PB action to a component
     * 
     * @param component
     *            Component to add to
     * @param action
     *            PB Action to add
     * @param log
     *            If true log a warning message when no Action could be added
     * @return List of model Actions added to the Component
     */
    public static List addPBActionToComponent(final Component component, final com.ibm.rcp.propertybroker.property.Action action, final boolean log)
    {
        logger.entering( CLAZZ, "addPBActionToComponent", new Object[]{ component, action, Boolean.valueOf( log )} ); //$NON-NLS-1$

          final Parameter[] params = action.getParameters();
          final List actionsCreated = new ArrayList();

        // More than one parameter with direction 41 marks the created actions as multi-parameter
        boolean multipleParams = false;
        int configCount = 0;
        // Counting stops once configCount reaches 2, because only "more than one direction-41
        // parameter" matters for the multipleParams flag.
        for( int j = 0; j < params.length && configCount <= 1; ++j )
        {
        	if( params[j].getProperty().getDirection() == 41 ) 
        	{
        		++configCount;
        	}
        }

        if( configCount > 1 )
        {
        	multipleParams = true;
        }

        for( int j = 0; j < params.length; ++j )
        {
        	final com.ibm.rcp.propertybroker.property.Property prop = params[j].getProperty();
        	String propType = null;
        	String propRep = prop.getType();
        	String propNamespace = prop.getNamespace();
        	String propRestrictionType = null;
        	try
        	{
        		// A failed type lookup is logged and the parameter is still added, using the
        		// fallback values taken from the property itself.
        		final Type pbType = PropertyBrokerFactory.getBroker().getType( prop );
        		if( null != pbType )
        		{
        			propType = pbType.getType();
        			propRep = pbType.getName();
        			propNamespace = pbType.getNamespace();
        			propRestrictionType = pbType.getRestriction();
        		}
        	}
        	catch( final PropertyBrokerException e )
        	{
        		logger.logp( Level.WARNING, CLAZZ, "addPBActionToComponent", e.getLocalizedMessage(), e ); //$NON-NLS-1$
        	}
        	
          	final Property cfProp = new Property( prop.getName(), prop.getTitle(), prop.getDescription(), 
        										propType, propRep, propNamespace, propRestrictionType, prop.getOwnerId(), component.getEntityId() );
          	cfProp.setContextData( prop.getData() );

          	// Direction-42 parameters become plain component properties. Every other parameter,
          	// including direction 41, yields its own model Action carrying the PB action's name,
          	// so one PB action with three such parameters adds three Actions.
          	if( prop.getDirection() == 42 )
          	{
          		component.addProperty( cfProp );
          	}
          	else
          	{
          		// create action
          		final Action cfAction = new Action( action.getName(), action.getTitle(), action.getDescription(), cfProp, 
        												prop.getOwnerId(), component.getEntityId(), multipleParams );
          		logger.logp( Level.FINEST, CLAZZ, "addPBActionToComponent", "Wiring - action = " + action.getName() ); //$NON-NLS-1$ //$NON-NLS-2$
          		component.addAction( cfAction );
          		actionsCreated.add( cfAction );
        	}
        }

        // Warn when no action could be created
        if( actionsCreated.size() == 0 )
        {
            if( log )
            {
                logger.logp( Level.WARNING, CLAZZ, "addPBActionToComponent", //$NON-NLS-1$
                                    LogMessages.warn_WiringDiagram_SkippingAction + action.getName() );
            }
        }
        logger.exiting( CLAZZ, "addPBActionToComponent", actionsCreated ); //$NON-NLS-1$
        return actionsCreated;
    }

    /**
     * Look up PB metadata for properties and actions.
     * @param component REP Component
     * @param ns object to look up the properties for
     * @param entityId object to look up the actions for
     * @return Component inputed component with found properties and actions added
     */
    public static Component findPropertiesAndActions( final Component component, final Object ns, final Object entityId )
    {
        logger.entering( CLAZZ, "findPropertiesAndActions", new Object[]{ component, ns, entityId } ); //$NON-NLS-1$

        // Both broker lookups run before anything is added. A PropertyBrokerException from either
        // one leaves the component unchanged, and the component is still returned.
        try
        {
            // Retrieve the properties of this Component
            com.ibm.rcp.propertybroker.property.Property[] properties = PropertyBrokerFactory.getBroker().getProperties( ns );
            
            // Retrieve the actions of this Component
            com.ibm.rcp.propertybroker.property.Action[] actions = PropertyBrokerFactory.getBroker().getActions( entityId );

            // Add the actions to the Component
            for( int j = 0; j < actions.length; ++j )
            {
                // add action by looking for properties
                addPBActionToComponent( component, actions[j], false );
            }
            
            // Populate the Component with the properties
            populateComponentProperties( component, properties );
        } 
        catch( final PropertyBrokerException e )
        {
            e.printStackTrace();
        }
        

        logger.exiting( CLAZZ, "findPropertiesAndActions", component ); //$NON-NLS-1$

        return component;
    }

    /**
     * switch to the <b><code>WiringPerspective</code></b> perspective
     */
    public static void selectWiringPerspective()
    {
        logger.entering( CLAZZ, "selectWiringPerspective" ); //$NON-NLS-1$

        // Avoid NPE
        final IWorkbenchPage page = AAFWindowAdvisor.s_activeWindow.getActivePage();
        // The switch happens only when a page exists and another perspective is active, so calling
        // this repeatedly is harmless.
        if( null != page && !page.getPerspective().getId().equals( "com.ibm.rcp.aaf.wiring.WiringPerspective" ) ) //$NON-NLS-1$
        {
            page.setPerspective( PlatformUI.getWorkbench().getPerspectiveRegistry().findPerspectiveWithId( "com.ibm.rcp.aaf.wiring.WiringPerspective" ) ); //$NON-NLS-1$
        }

        logger.exiting( CLAZZ, "selectWiringPerspective" ); //$NON-NLS-1$
    }

    /**
     * Returns the index of the pressed button: 0 Try Again (the default), 1 Ignore, 2 Delete
     * Wires. Every element of wires must be a WiringModel.BadWire.
     */
    public static int displayUnresolvedWiresError(final List wires)
    {
        logger.entering( CLAZZ, "displayUnresolvedWiresError", wires );

        final String generalMsg = LogMessages.err_WiringDiagram_badWire; 

        final StringBuffer buffer = new StringBuffer();
        // Each wire becomes one line "source.property -> target.action", followed by an indented
        // line for a missing action and/or a missing property.
        for( final Iterator itWires = wires.iterator(); itWires.hasNext(); )
        {
            final WiringModel.BadWire bw = (WiringModel.BadWire) itWires.next();
            buffer.append( Messages.WiringDiagram_wire ); 
            buffer.append( ": " ); //$NON-NLS-1$
            buffer.append( bw.getSourceName() );
            buffer.append( "." ); 
            buffer.append( bw.getProperty() );
            buffer.append( " -> " ); 
            buffer.append( bw.getTargetName() );
            buffer.append( "." ); 
            buffer.append( bw.getTargetAction() );
            if( bw.isActionMissing() )
            {
                buffer.append( ",\n  " ); //$NON-NLS-1$
                buffer.append( Messages.WiringDiagram_action ); 
                buffer.append( ": " ); //$NON-NLS-1$
                buffer.append( bw.getTargetName() );
                buffer.append( "." ); 
                buffer.append( bw.getTargetAction() );
                buffer.append( " " ); 
                buffer.append( Messages.WiringDiagram_notFound ); 
            }
            if( bw.isPropertyMissing() )
            {
                buffer.append( ",\n  " ); //$NON-NLS-1$
                buffer.append( Messages.WiringDiagram_property ); 
                buffer.append( ": " ); //$NON-NLS-1$
                buffer.append( bw.getSourceName() );
                buffer.append( "." ); 
                buffer.append( bw.getProperty() );
                buffer.append( " " ); 
                buffer.append( Messages.WiringDiagram_notFound ); 
            }
            buffer.append( "\n" ); //$NON-NLS-1$
        }

        String buttons[] = new String[3];
        buttons[0] = Messages.WiringDiagram_TryAgain; 
        buttons[1] = Messages.WiringDiagram_Ignore; 
        buttons[2] = Messages.WiringDiagram_DeleteWires; 

        final Shell shell = AAFPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell();
        final MessageDialog md = new InfoMessageDialog( shell, Messages.WiringDiagram_errLoadingWires, null,
                                                            generalMsg, buffer.toString(), MessageDialog.ERROR,
                                                            buttons, 0 );
        int ret = md.open();

        logger.exiting( CLAZZ, "displayUnresolvedWiresError", Integer.valueOf( ret ) ); //$NON-NLS-1$

        return ret;
    }

    /**
     * Local class to show a second message in a scroll window
     */
    private static class InfoMessageDialog extends MessageDialog
    {
        private String _info;

        /* (non-Javadoc)
         * @see org.eclipse.jface.dialogs.MessageDialog#createCustomArea(org.eclipse.swt.widgets.Composite)
         */
        protected Control createCustomArea( Composite parent )
        {
            Control result = null;
            // With no info text the standard empty custom area is used. Otherwise a read-only
            // wrapping text box, 150 pixels high, scrolls long wire lists.
            if( _info != null )
            {
                Text txtInfo = new Text( parent, SWT.MULTI | SWT.BORDER | SWT.WRAP | SWT.V_SCROLL | SWT.READ_ONLY );
                txtInfo.setText( _info );

                GridData gd = new GridData( GridData.FILL_BOTH );
                gd.heightHint = 150;
                txtInfo.setLayoutData( gd );

                result = txtInfo;
            }
            else
            {
                result = super.createCustomArea( parent );
            }
            return result;
        }

        /**
         * @param parentShell the parent shell
         * @param dialogTitle the dialog title, or <code>null</code> if none
         * @param image the dialog title image, or <code>null</code> if none
         * @param message the message
         * @param info the additional information - could be long
         * @param kind the kind of dialog to be opened
         * @param buttonLabels an array of labels for the buttons in the button bar
         * @param defaultIndex the index in the button label array of the default button
         */
        protected InfoMessageDialog( Shell parentShell, String dialogTitle, Image image, String message, String info,
                int kind, String[] buttonLabels, int defaultIndex )
        {
            super( parentShell, dialogTitle, image, message, kind, buttonLabels, defaultIndex );
            // Resize and maximize are added so a long list of bad wires can be enlarged.
            setShellStyle( getShellStyle() | SWT.RESIZE | SWT.MAX );
            // The dialog area is built only when open() is called, not in the superclass
            // constructor, so assigning _info after super() still makes it visible to
            // createCustomArea.
            _info = info;
        }

    }

    /**
     * Returns true if the model is in a dirty state.  
     * 
     * @return boolean indiating if the wiring model is dirty.
     */
    public static boolean isDirty()
    {
    	return isDirty;
    }

    /**
     * Modifies the dirty flag and passes it on to the wiring diagram, if one is set.
     * 
     * @param dirty the value of the flag enumerating if the model is dirty or not.
     */
    public static void setDirty( boolean dirty )
    {
    	// The diagram is updated before the static flag. With no composite registered, only the
    	// flag changes.
    	if( _composite != null )
    	{    		
    		_composite.getDiagram().setDirty( dirty );
    	}
    	
    	isDirty = dirty;
    }

    /**
     * The composite is held in a static field, so setDirty and reloadWiringUI affect only the most
     * recently registered composite, and do nothing while it is null.
     */
    public static void setWiringComposite( WiringComposite composite )
    {
    	_composite = composite;
    }
    
    public static void reloadWiringUI( boolean reload )
    {
    	if( _composite != null )
    	{    		
    		_composite.getDiagram().reloadWiring( reload );
    	}
    }
    
    /** 
     * Utility method to determine if this wire is a dynamic wire or not.
     * 
     * @param wire the wire to be validated.
     * @return boolean defining if the wire is dynamic or not.
     */
    public static boolean isDynamicWire( Wire wire )
    {
        boolean dynamic = false;
        boolean dynamicAction = false;
        
        // Determine if this property is a dynamic sender or not.
        if( wire.getProperty() != null )
            dynamic = wire.getProperty().getContextData().containsKey( "$pbda-s" ) //$NON-NLS-1$
                            || (wire.getProperty().getName() != null && wire.getProperty().getName().contains( "event.component" ) );
        
        // The property check above has already run, but a wire without an action is reported as
        // not dynamic whatever the property is.
        Action modelAction = wire.getAction();
        if( modelAction == null )
            // A wire without an action is not dynamic.
            return false;
        
        // Determine if this action is a dynamic action or not.
        dynamicAction = modelAction.getName().indexOf("$pbda-s") != -1 //$NON-NLS-1$
    						|| modelAction.getName().indexOf("com.ibm.rcp.dynamic.action") != -1; //$NON-NLS-1$
        
        // The wire is dynamic if either the property or the action is dynamic.
        return dynamic | dynamicAction;
    }
}
