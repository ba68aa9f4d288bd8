package com.ibm.rcp.aaf.adaptor;

/**
 * Provides server specific UI stuff
 */
public interface IServerUIAdaptor
{
	public static final String __COPYRIGHT = "(c) Copyright IBM Corp. 2007"; //$NON-NLS-1$
	/**
	 * Instances come from ServerUIAdaptorController, cached one per server type, so UI opened by
	 * launchRoles or launchPageAccessUI stays open until closeUI is called. Check hasRolesUI
	 * before launchRoles.
	 */
	boolean hasRolesUI();

	/**
	 * Pops up a dialog where roles can be managed
	 * @param applicationId The name of the application on the currently active server to open roles for
	 * @throws ServerAdaptorException if there is a problem launching the UI 
	 */
	public void launchRoles(String applicationId) throws ServerAdaptorException;

	/**
	 * @return if this adaptor has a UI to manage access on a special characteristic of each page of an application
	 */
	boolean hasPageAccessUI();

	/**
	 * Launch some UI to manage access to each page of an application
	 * @param name
	 * @param path
	 * @param applicationId
	 */
	public void launchPageAccessUI(String name, String path, String applicationId);

	/**
	 * Closes down any UI's this Adaptor UI previously opened.
	 */
	void closeUI();
}
