package com.ibm.rcp.aaf.adaptor;

import com.ibm.rcp.aaf.provider.ComponentData;

import java.io.File;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * This interface should be implemented for any Adaptor for a server type that needs to take part in importing Portlets
 * into the Application Builder
 */
public interface IComponentCreator
{
	/**
	 * Creates a portlet component from the given files
	 * 
	 * @param file
	 *            [] - of files used for the creation of portlet entity
	 * @param data
	 *            - The component data to use for creation
	 * @param uniqueName
	 *            - The name to use for 'uniquifying' the phantom
	 * @param monitor
	 *            - a progress monitor
	 * @return a list with the first element being the reference to the newly added component in the model. If the creation failed
	 *         the first object is a message describing the error
	 *         followed by all the ITempEntitys that the adaptor believes are unused and need to be cleared
	 * @throws ServerAdaptorException
	 *             in case of error during creation
	 */
	public List createPortlet(File[] file, ComponentData data, String uniqueName, IProgressMonitor monitor)
			throws ServerAdaptorException;

}
