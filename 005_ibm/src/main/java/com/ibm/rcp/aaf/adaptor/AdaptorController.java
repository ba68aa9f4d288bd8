package com.ibm.rcp.aaf.adaptor;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.logging.LogMessages;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class is the controller for Adaptors. It is responsible for maintaining
 * list of all Adaptor add-ins user has installed currently and providing method
 * for user of this class to retrieve an appropriate Adaptor at runtime based on
 * type of Server user is currently editing
 */
public class AdaptorController extends AdaptorUtil
{
	
	/**
	 * The logger is named after the package, so this class and AdaptorUtil write to the same
	 * Logger.
	 */
	private static final Logger logger = Logger.getLogger( AdaptorController.class.getPackage().getName());
	private static final String CLASSNAME = AdaptorController.class.getName();
	
	/**
	 * Each contribution's type attribute must equal a ServerType type string such as "domino" for
	 * pickAdaptor or getAdaptor to find it.
	 */
	public static final String EXTENSION_POINT = "com.ibm.rcp.aaf.adaptors";  //$NON-NLS-1$

	private Map _adaptors = null;

	/**
	 * Constructor
	 */
	public AdaptorController()
	{
		// Only configuration elements are read here, and no adaptor class is loaded yet. If two
		// contributions declare the same type, the later one in registry order replaces the
		// earlier.
		_adaptors = createAdaptors(EXTENSION_POINT);
		if (_adaptors == null)
		{
			logger.logp(Level.SEVERE, CLASSNAME, "<constructor>", LogMessages.err_AdaptorController_ErrorCreatingAdaptors); //$NON-NLS-1$
		}
	}

	/**
	 * Based on the type of Server User is connected to currently
	 * get the appropriate Adaptor. The Adaptor class and the server type it
	 * handles are specified by the contributing plugin; the type derived from
	 * the application URL determines which Adaptor to pick
	 * 
	 * @return IServerAdaptor
	 */
	public IServerAdaptor pickAdaptor()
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
			
			// Each entry caches its instance, so every later call for the same type returns the
			// same adaptor object.
			AdaptorData adaptorData = (AdaptorData)_adaptors.get(type);
			if (adaptorData != null)
			{
				//create the Adapter instance if not already created
				if (adaptorData._adaptor == null)
				{
					// If creation fails, the field stays null, so the next call tries again and
					// logs the failure again.
					adaptorData._adaptor = super.createAdaptorInstance( adaptorData._configElm);
				}
				
				// An object that does not implement IServerAdaptor stays cached in the entry but
				// is never returned.
				if (adaptorData._adaptor != null &&
					adaptorData._adaptor instanceof IServerAdaptor)
				{
					return (IServerAdaptor)adaptorData._adaptor;
				}
			}
		}
		
		// Reached when no contribution matches the URL's type (UNKNOWN included) or no usable
		// instance could be made.
		logger.logp(Level.SEVERE, CLASSNAME, "pickAdaptor", LogMessages.err_AdaptorController_ErrorCreatingAdaptors); //$NON-NLS-1$	
		return null;
	}

	/**
	 * Method to get an appropriate adapter
	 * @param type Server type (one of DOMINO, PORTAL)
	 * @return an IServerAdaptor for the given ServerType
	 */
	public IServerAdaptor getAdaptor(ServerType type)
	{
		// Same lookup and lazy creation as pickAdaptor, but the type comes from the caller and the
		// failure path returns null without logging.
		if (_adaptors == null || _adaptors.size() == 0)
		{
			logger.logp(Level.SEVERE, CLASSNAME, "getAdaptor", LogMessages.err_AdaptorController_ErrorCreatingAdaptors);   //$NON-NLS-1$
			return null;
		}
		
		//does an adapter exist for this type of server
		if (_adaptors.containsKey(type.getTypeString()))
		{
			AdaptorData adaptorData = (AdaptorData)_adaptors.get(type.getTypeString());			

			if (adaptorData != null)
			{
				//create the Adapter instance if not already created
				if (adaptorData._adaptor == null)
				{
					adaptorData._adaptor = super.createAdaptorInstance( adaptorData._configElm);
				}
				
				if (adaptorData._adaptor != null &&
					adaptorData._adaptor instanceof IServerAdaptor)
				{
					return (IServerAdaptor)adaptorData._adaptor;
				}
			}			
		}

		return null;
	}

	/**
	 * Returns the Server type from the underlying Application URL
	 * @return type string of the ServerType derived from the application URL
	 */
	public String getServerType() {
	
		// The URL is read on every call, so the result follows the edit mode controller's current
		// application. A null URL gives UNKNOWN's type string.
		return getTypeFromURL(AAFPlugin.getEditModeController().getApplicationUrl()).getTypeString();
	}
}
