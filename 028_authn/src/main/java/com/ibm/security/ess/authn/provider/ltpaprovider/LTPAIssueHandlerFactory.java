/*
 * Component factory that gives the STS framework a new LTPAIssueHandler from each getNewInstance
 * call and null as its singleton.
 */
package com.ibm.security.ess.authn.provider.ltpaprovider;

import org.eclipse.higgins.configuration.api.IConfigurableComponent;
import org.eclipse.higgins.configuration.api.IConfigurableComponentFactory;

public class LTPAIssueHandlerFactory implements IConfigurableComponentFactory {

	/**
	 * No singleton instance is provided by this factory.
	 */
	public IConfigurableComponent getSingletonInstance() {
		return null;
	}
	
	public IConfigurableComponent getNewInstance() {
		return new LTPAIssueHandler();
	}
}
