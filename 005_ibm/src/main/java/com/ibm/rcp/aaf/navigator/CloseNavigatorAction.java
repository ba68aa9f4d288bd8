package com.ibm.rcp.aaf.navigator;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.AAFWindowAdvisor;
import com.ibm.rcp.aaf.core.Messages;

import org.eclipse.jface.action.Action;

/**
 * Action to close the AAF navigator fly out.
 */
public class CloseNavigatorAction extends Action {


    static final String __COPYRIGHT =
    "(c) Copyright Example Corp. 2007"; //$NON-NLS-1$

    /**
     * Action ID.
     */
    public static final String CLOSE_NAVIGATOR = "CloseNavigator"; //$NON-NLS-1$

        
    /**
     * Class Constructor.
     */
    public CloseNavigatorAction() {
        super();

        // initialize action attributes  
        setText(Messages.CloseNavigator); 
        setImageDescriptor(AAFPlugin.getImageDescriptor("resources/app.gif")); //$NON-NLS-1$
        setId(CLOSE_NAVIGATOR);
    }
    
    /**
     * Run method that does all the work.
     */
    public void run() {
        // Closing means setting the navigator fly-out to not open; the action uses no selection or
        // id.
        AAFWindowAdvisor.s_underlyingComposite.getNavigator().setFlyOutOpen(false);
        return;
    }

}
