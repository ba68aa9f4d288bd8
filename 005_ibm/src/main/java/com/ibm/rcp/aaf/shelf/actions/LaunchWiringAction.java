package com.ibm.rcp.aaf.shelf.actions;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.provider.ComponentData;
import com.ibm.rcp.aaf.wiring.model.WiringModel;

import java.util.logging.Logger;

import org.eclipse.jface.action.Action;

/**
 * Launch Wiring  action for the Shelf
 */
public class LaunchWiringAction extends Action
{

    /** Action ID */
    public final static String PAGE_WIRING = "PageWiring"; //$NON-NLS-1$

    /** Action ID */
    public final static String COMPONENT_WIRING = "ComponentWiring"; //$NON-NLS-1$
        
    /**
     * A copyright statement to be included in the binary.
     */
    static final String __COPYRIGHT = "(c) Copyright Example Corp. 2007"; //$NON-NLS-1$

    /** Singleton Logger */
    private Logger _logger = Logger.getLogger("com.ibm.rcp.aaf");
    
    /** Class name */
    private final String CLAZZ = this.getClass().getName();
    
    /**
     * Must be non-null; run dereferences it.
     */
    private ComponentData _data;
    
    /* (non-Javadoc)
     * @see org.eclipse.jface.action.Action#run()
     */
    public void run() {

        // Wiring opens for the application shelf page, with this component's id passed as the
        // second argument.
        _logger.entering(CLAZZ,"run");
        // open wiring for the application shelf page
        AAFPlugin.getEditModeController().launchWiring(WiringModel.getModel().getAppShelfPage().getObjectId(), 
                _data.getId());
       
        _logger.exiting(CLAZZ,"run");
    }

    /**
     * Constructor, takes component data
     * 
     * @param data The component data.
     */
    public LaunchWiringAction(ComponentData data) {
        _logger.entering(CLAZZ, "init",data);
        
        setText(Messages.ShelfLaunchWiringAction_title);
        setImageDescriptor(AAFPlugin.getImageDescriptor("resources/wiring.gif"));
        // This action is registered under PAGE_WIRING, so lookups by id find it there even though
        // it targets a single component.
        setId(PAGE_WIRING);
        this._data = data;
        _logger.exiting(CLAZZ, "init");
    }

}
