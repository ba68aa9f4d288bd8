package com.ibm.rcp.aaf.adaptor;

/**
 * Extension to the IServerUIAdaptor interface.<br>
 * <br>
 * Server Adaptors that can provide access forms to allow users to control access to an AAF Application or to specific elements of the
 * application should implement this interface.  
 */

public interface IServerUIAdaptorWithAccess extends IServerUIAdaptor
{

	/** 
	 * Launches some access control UI.<br>
	 * Access control may be applied at a number of levels. For example, applications, pages, and components.<br>
	 * This slightly more sophisticated API allows more complex user interfaces to be constructed. 
	 * @param applicationName the name of the application being controlled
	 * @param applicationDisplayName the display name of this application (useful for UI titles)
	 * @param elementName the specific element being controlled 
	 * @param elementDisplayName the display name of the item being controlled (useful for UI titles).<br>
	 * This may be the same as elementName.
	 */
	public void launchAccessUI( String applicationName, String applicationDisplayName, String elementName, String elementDisplayName);
}
