package com.ibm.rcp.aaf.navigator;

import com.ibm.rcp.aaf.adaptor.IServerUIAdaptor;
import com.ibm.rcp.aaf.adaptor.ServerAdaptorException;
import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.emc.IEditModeController;
import com.ibm.rcp.aaf.logging.LogMessages;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.jface.action.Action;

/**
 * Launches the roles dialog if supported by the
 * current Application Adaptor
 *
 */
public class RolesAction extends Action {
    private static final Logger logger = Logger.getLogger(RolesAction.class.getPackage().getName());
    private static final String CLASSNAME = RolesAction.class.getName();
    
	/**
	 * The ID for this action
	 */
	public static final String ROLES = "Roles"; //$NON-NLS-1$
	/**
	 * Constructor for the action
	 * @param isTemplate true if the application is a template application
	 */
	public RolesAction(boolean isTemplate) {

        // Affects only the label; run behaves the same either way.
        if (isTemplate) {
                setText(Messages.NavComposite_EditTemplateRoles);
        } else {
                setText(Messages.NavComposite_EditRoles);
        }

        setImageDescriptor(AAFPlugin.getImageDescriptor("resources/roles.gif")); //$NON-NLS-1$
        setId(ROLES);
	}

	/**
	 * Runs the action
	 */
	public void run() {
        IEditModeController emc = AAFPlugin.getEditModeController();
        IServerUIAdaptor adaptor = emc.getServerUIAdaptor();
        // Without an adaptor nothing can be launched, so the problem is logged and the action
        // ends.
        if (adaptor == null) {
            logger.logp(Level.SEVERE, CLASSNAME, "run", LogMessages.err_RolesAction_UnableToGetServerUIAdaptor); //$NON-NLS-1$
            return;
        }
	    
        // If the adaptor has no roles UI, nothing happens and no message is shown.
        if (adaptor.hasRolesUI()) {
                try {
                    adaptor.launchRoles( emc.getApplicationId() );
                }
                catch (ServerAdaptorException sae) {
                    logger.logp(Level.SEVERE, CLASSNAME, "run", LogMessages.err_RolesAction_ErrorLaunchingRoles, sae); //$NON-NLS-1$
                }
        }
	}

}
