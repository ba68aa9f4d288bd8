/*
 * Supplies SAMLTokenGeneratorHandler components to the Higgins configuration framework, creating a
 * separate object on every request.
 */
package com.ibm.security.ess.authn.provider.saml;

import org.eclipse.higgins.configuration.api.IConfigurableComponent;
import org.eclipse.higgins.configuration.api.IConfigurableComponentFactory;

public class SAMLTokenGeneratorHandlerFactory implements IConfigurableComponentFactory {

		public IConfigurableComponent getNewInstance() {
			return new SAMLTokenGeneratorHandler();
		}

	


	
	/**
	 * Returns null, so this factory offers no single shared handler.
	 */
	public IConfigurableComponent getSingletonInstance() {return null;}

}
