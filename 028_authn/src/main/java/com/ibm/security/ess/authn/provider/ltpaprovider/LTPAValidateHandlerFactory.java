/*
 * Component factory that returns a new LTPAValidateHandler from each getNewInstance call and null
 * from getSingletonInstance.
 */
package com.ibm.security.ess.authn.provider.ltpaprovider;

import org.eclipse.higgins.configuration.api.IConfigurableComponent;
import org.eclipse.higgins.configuration.api.IConfigurableComponentFactory;

public class LTPAValidateHandlerFactory implements IConfigurableComponentFactory {

	/**
	 * No singleton instance is provided by this factory.
	 */
	public IConfigurableComponent getSingletonInstance() {
		return null;
	}
	
	public IConfigurableComponent getNewInstance() {
		return new LTPAValidateHandler();
	}
}
