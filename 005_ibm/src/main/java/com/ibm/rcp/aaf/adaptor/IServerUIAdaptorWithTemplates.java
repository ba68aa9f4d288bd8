package com.ibm.rcp.aaf.adaptor;

/**
 * Extension to the IServerUIAdaptor interface.
 * Server Adaptors that can accept parameters should implement this interface.
 */

public interface IServerUIAdaptorWithTemplates extends IServerUIAdaptor
{
	public static final String __COPYRIGHT = "(c) Copyright IBM Corp. 2007"; //$NON-NLS-1$

	/**
	 * Check this before launchParameters. Callers reach it only by testing the UI adaptor with
	 * instanceof.
	 */
	boolean hasParametersUI();

	/**
	 * Launches the parameters dialogue for the given application
	 * @param app - the application uID to edit
	 * @throws ServerAdaptorException
	 */
	public void launchParameters(String app) throws ServerAdaptorException;

}
