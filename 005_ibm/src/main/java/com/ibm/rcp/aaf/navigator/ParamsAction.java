/*
 * Opens the application adaptor's parameters UI for the current application, but only when three
 * things hold: the edit mode controller reports a template, the adaptor implements the template
 * interface, and the adaptor says it has a parameters UI. In every other case run does nothing
 * visible. A missing adaptor and a ServerAdaptorException from the launch are both logged at
 * SEVERE and not rethrown, so neither case escapes run as an exception.
 */
package com.ibm.rcp.aaf.navigator;

import com.ibm.rcp.aaf.adaptor.IServerUIAdaptor;
import com.ibm.rcp.aaf.adaptor.IServerUIAdaptorWithTemplates;
import com.ibm.rcp.aaf.adaptor.ServerAdaptorException;
import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.emc.IEditModeController;
import com.ibm.rcp.aaf.logging.LogMessages;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.jface.action.Action;

/**
 * Launches the parameters dialog  if supported by the
 * current Application Adaptor
 *
 */
public class ParamsAction extends Action {

    private static final Logger logger = Logger.getLogger(ParamsAction.class.getPackage().getName());
    private static final String CLASSNAME = ParamsAction.class.getName();
    
	/**
	 * The ID for this action
	 */
	public static final String PARAMETERS_ACTION = "ParametersAction"; //$NON-NLS-1$
	/**
	 * Constructor for the action
	 */
	public ParamsAction() {
        setText(Messages.NavComposite_EditParameters);
        setImageDescriptor(AAFPlugin.getImageDescriptor("resources/parameters.gif")); //$NON-NLS-1$
        setId(PARAMETERS_ACTION);
	}

	/**
	 * Runs the action
	 */
	public void run() {
        IEditModeController emc = AAFPlugin.getEditModeController();
        IServerUIAdaptor ui_adaptor = emc.getServerUIAdaptor();
        if (ui_adaptor == null) {
            logger.logp(Level.SEVERE, CLASSNAME, "run", LogMessages.err_ParamsAction_UnableToGetServerUIAdaptor); //$NON-NLS-1$
            return;
        }
        // Both checks are needed before the cast: isTemplate alone does not guarantee the adaptor
        // offers launchParameters.
        if (emc.isTemplate() && 
            (ui_adaptor instanceof IServerUIAdaptorWithTemplates)) {
            IServerUIAdaptorWithTemplates aWithTs = (IServerUIAdaptorWithTemplates)ui_adaptor;
            if (aWithTs.hasParametersUI()) {
                try {
                    aWithTs.launchParameters( emc.getApplicationId() );
                }
                catch (ServerAdaptorException sae) {
                    logger.logp(Level.SEVERE, CLASSNAME, "run", LogMessages.err_ParamsAction_ErrorLaunchingParametersUI, sae); //$NON-NLS-1$
                }
            }
        }
	}

}
