package com.ibm.security.ess.authn.provider.rgyprovider;

import org.eclipse.higgins.configuration.api.IConfigurableComponent;
import org.eclipse.higgins.configuration.api.IConfigurableComponentFactory;

/**
 * Factory that creates {@link RegistryHandler} instances.
 */
public class RegistryHandlerFactory
	implements IConfigurableComponentFactory
{

	/**
	 * No singleton instance is provided.
	 */
	public IConfigurableComponent getSingletonInstance() {
		// Returning null means every caller must use getNewInstance.
		return null;
	}

	
	/**
	 * Creates a new {@link RegistryHandler}.
	 */
	public IConfigurableComponent getNewInstance() {
		// Each new handler caches its own registry reference.
		return new RegistryHandler();
	}

}
