package com.ibm.rcp.aaf.adaptor;

import com.ibm.rcp.aaf.logging.LogMessages;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;

/**
 * Base class providing helpers to create adaptors from extension contributions
 * and to identify the type of the server from an application URL.
 */

public class AdaptorUtil
{
	/**
	 * This is the same package-named Logger that the controllers use.
	 */
	private static final Logger logger = Logger.getLogger( AdaptorUtil.class.getPackage().getName());
	private static final String CLAZZ = AdaptorUtil.class.getName();
	
	/**
	 * Class to hold Adaptor related data
	 */
	class AdaptorData
	{
		/**
		 * A non-static inner class, so each entry holds its enclosing AdaptorUtil. _adaptor stays
		 * null until a controller first asks for that type.
		 */
		AdaptorData(IConfigurationElement config)
		{
			_configElm = config;
		}

		IConfigurationElement _configElm = null;
		Object _adaptor = null;

	}

	/**
	 * The "type" attribute becomes the map key, and the "class" attribute names the implementation
	 * that createExecutableExtension instantiates.
	 */
	final String TYPE = "type"; //$NON-NLS-1$
	final String CLASS = "class"; //$NON-NLS-1$

	//well known types of servers
	final String TYPE_PORTAL = "portal"; //$NON-NLS-1$
	/**
	 * These hold the same values as ServerType's type strings.
	 */
	final String TYPE_DOMINO = "domino"; //$NON-NLS-1$
	final String TYPE_LOCAL = "local"; //$NON-NLS-1$
	
	//Handler by which portal URLs are identified 
	static final String CATALOG_HANDLER = "catalogHandler"; //$NON-NLS-1$
	
	//Well known protocols of servers
	static final String PROTOCOL_LOCAL = "file"; //$NON-NLS-1$
	/**
	 * Matched with startsWith, so "https" also counts as the portal protocol.
	 */
	static final String PROTOCOL_PORTAL = "http"; //$NON-NLS-1$
	static final String PROTOCOL_DOMINO = "nrpc"; //$NON-NLS-1$

	//================================================================================
	// Public Methods
	//================================================================================
	/**
	 * Creates a Map of all available extensions
	 * @param extensionPointID the extension point whose contributions are read;
	 *            entries are keyed by the contribution's type attribute
	 * @return Map of all available extensions
	 */
	public Map createAdaptors(String extensionPointID)
	{
		//first get all iconfigurationelement list for the contributing extenstion points
		IConfigurationElement[] configElements = getAdaptorsList(extensionPointID);

		//create new map object.
		Map adaptors = new HashMap();
		for (int i = 0; configElements != null && i < configElements.length; ++i)
		{
			AdaptorData adaptorData = new AdaptorData(configElements[i]);
			// HashMap lookup is case-sensitive, so "Domino" in a contribution would never match
			// "domino". A contribution without a type attribute is stored under a null key, which
			// no ServerType lookup reaches.
			adaptors.put(configElements[i].getAttribute(TYPE), adaptorData);
		}

		return adaptors;

	}
	
	/**
	 * Returns type of the Applications depending upon Application URL
	 * @param URL
	 * @return The known equivalent values defined by ServerType: DOMINO, PORTAL, LOCAL,
	 * 			or UNKNOWN in case the URL is null or could not be mapped to anything
	 */
	public static ServerType getTypeFromURL(URL url)
	{
		// entering and exiting log at FINER, so these records appear only when the logger is set
		// that low.
		logger.entering( CLAZZ, "getTypeFromURL", url); //$NON-NLS-1$
		
		ServerType type = ServerType.UNKNOWN;
		
		if ( url != null)
		{
			// Order matters. nrpc is tested first. Portal needs both an http-prefixed protocol and
			// the text "catalogHandler" anywhere in the full URL, path or query. An http URL
			// without that text is UNKNOWN, not PORTAL.
			if ( url.getProtocol().equalsIgnoreCase( PROTOCOL_DOMINO))
			{
				type = ServerType.DOMINO;
			}
			else if ( url.getProtocol().startsWith( PROTOCOL_PORTAL) && (url.toString().indexOf( CATALOG_HANDLER) != -1))
			{
				type = ServerType.PORTAL;
			}
			else if ( url.getProtocol().equalsIgnoreCase( PROTOCOL_LOCAL))
			{
				type = ServerType.LOCAL;
			}
			else
			{
				type = ServerType.UNKNOWN;
			}
		}
		
		logger.exiting( CLAZZ, "getTypeFromURL", type);
		
		return type;
	}
	
	/**
	 * Creates the Adaptor for the given ConfigElement
	 * 
	 * @param IConfigurationElement
	 * @return Object - The AdaptorObject
	 */
	 Object createAdaptorInstance( IConfigurationElement config)
	 {
	 	 Object adaptor = null;

     	 try
		 {
		    // Loads and instantiates the class named by the class attribute, which therefore needs
		    // a public no-argument constructor.
		    adaptor = config.createExecutableExtension( CLASS);
		 }
		 catch (CoreException ex)
		 {
			 logger.logp( Level.SEVERE, CLAZZ, "createAdaptorInstance", LogMessages.err_AdaptorUtil_ErrorCreatingAdaptor, ex); //$NON-NLS-1$
		 }
		 catch (Exception ex)
		 {
			// Any other exception is also logged and swallowed, so a broken contribution gives
			// null instead of propagating out of the lookup.
			logger.logp( Level.SEVERE, CLAZZ, "createAdaptorInstance", LogMessages.err_AdaptorUtil_UnknownException, ex); //$NON-NLS-1$
		 }

		 return adaptor;	
	 }


	/**
	 * Get the current list of all contributions to the <i>extensionPoint</i>
	 * 
	 * @return - an Array of all IConfigurationElement contributed to the extension point,
	 *           or null if the extension point does not exist
	 */
	IConfigurationElement[] getAdaptorsList(String extensionPointID)
	{
		// null means the extension point is not registered. A registered point with no
		// contributions gives an empty array.
		IConfigurationElement[] configElm = null;

		// Get extension for the given extension point
		IExtensionPoint extensionPoint = Platform.getExtensionRegistry().getExtensionPoint(extensionPointID);
		if (extensionPoint != null)
		{
			configElm = extensionPoint.getConfigurationElements();
		}

		return configElm;
	}
}
