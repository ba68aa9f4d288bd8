package com.ibm.rcp.aaf.adaptor;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.logging.LogMessages;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class is the controller for server UI Adaptors. It is responsible for maintaining
 * list of all UI Adaptor add-ins user has installed currently and providing method
 * for user of this class to retrieve an appropriate UI Adaptor at runtime based on
 * type of Server user is currently editing
 */
public class ServerUIAdaptorController extends AdaptorUtil
{

	private static final Logger logger = Logger.getLogger( ServerUIAdaptorController.class.getPackage().getName());
	private static final String CLASSNAME = ServerUIAdaptorController.class.getName();
	/**
	 * This is a separate extension point from AdaptorController's. A server type needs a
	 * contribution here too to get a UI adaptor, and neither map nor cached instance is shared.
	 */
	public static final String EXTENSION_POINT = "com.ibm.rcp.aaf.serveruiadaptors";  //$NON-NLS-1$

	private Map _adaptors = null;

	/**
	 * Constructor
	 */
	public ServerUIAdaptorController()
	{
		// Only configuration elements are read here. Classes are instantiated on first pickAdaptor
		// for their type.
		_adaptors = createAdaptors(EXTENSION_POINT);
		if (_adaptors == null)
		{
			logger.logp( Level.SEVERE, CLASSNAME, "<constructor>", LogMessages.err_AdaptorController_ErrorCreatingAdaptors);  //$NON-NLS-1$
		}
	}

	/**
	 * Based on the type of Server User is connected to currently
	 * get the appropriate UI Adaptor. The Adaptor class and the server type it
	 * handles are specified by the contributing plugin; the type derived from
	 * the application URL determines which Adaptor to pick
	 * 
	 * @return IServerUIAdaptor
	 */
	public IServerUIAdaptor pickAdaptor()
	{
		if (_adaptors == null || _adaptors.size() == 0)
		{
			logger.logp(Level.SEVERE, CLASSNAME, "pickAdaptor", LogMessages.err_AdaptorController_ErrorCreatingAdaptors); //$NON-NLS-1$
			return null;
		}

		//get type of server
		String type = getTypeFromURL(AAFPlugin.getEditModeController().getApplicationUrl()).getTypeString();

		//does an adapter exist for this type of server
		if (_adaptors.containsKey(type))
		{
			AdaptorData adaptorData = (AdaptorData)_adaptors.get(type);
			if (adaptorData != null)
			{
				//create the Adapter instance if not already created
				if (adaptorData._adaptor == null)
				{
					adaptorData._adaptor = super.createAdaptorInstance( adaptorData._configElm);
				}
				
				// A cached object that does not implement IServerUIAdaptor makes every call return
				// null, because it is never recreated.
				if (adaptorData._adaptor != null &&
					adaptorData._adaptor instanceof IServerUIAdaptor)
				{
					return (IServerUIAdaptor)adaptorData._adaptor;
				}
			}
		}

		// Reached for UNKNOWN or unmatched types and for failed or mistyped instances.
		logger.logp( Level.SEVERE, CLASSNAME, "pickAdaptor", LogMessages.err_AdaptorController_ErrorCreatingAdaptors); //$NON-NLS-1$

		return null;
	}
}
