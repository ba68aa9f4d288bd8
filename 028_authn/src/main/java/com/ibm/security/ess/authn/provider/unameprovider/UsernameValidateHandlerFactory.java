/*
 * Supplies UsernameValidateHandler components to the Higgins configuration framework, building a
 * separate object on every call.
 */
package com.ibm.security.ess.authn.provider.unameprovider;

import org.eclipse.higgins.configuration.api.IConfigurableComponent;
import org.eclipse.higgins.configuration.api.IConfigurableComponentFactory;

public class UsernameValidateHandlerFactory implements IConfigurableComponentFactory {

		public IConfigurableComponent getNewInstance() {
			return new UsernameValidateHandler();
		}

	
	/**
	 * Null here means no single shared validator is provided.
	 */
	public IConfigurableComponent getSingletonInstance() {return null;}

}
