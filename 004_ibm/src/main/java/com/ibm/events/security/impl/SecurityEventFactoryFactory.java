/*
 * Provides static ways to get a SecurityEventFactory backed by SecurityEventFactoryImpl, either
 * plain or with a ContentHandler already set.
 */
package com.ibm.events.security.impl;

import com.ibm.events.security.SecurityEventFactory;

import org.eclipse.hyades.logging.events.cbe.ContentHandler;

public final class SecurityEventFactoryFactory{

	public static SecurityEventFactory createEventFactory(){
		return new SecurityEventFactoryImpl();
	}
	
	public static SecurityEventFactory createEventFactory(ContentHandler contentHandler){
		SecurityEventFactoryImpl factory = new SecurityEventFactoryImpl();
		// The handler is set before the factory is returned, so callers receive it already
		// configured.
		factory.setContentHandler(contentHandler);
		return factory;
	}
	
	//so the Factory Factory cannot be instantiated
    private SecurityEventFactoryFactory() {
    	super();
    }

}
