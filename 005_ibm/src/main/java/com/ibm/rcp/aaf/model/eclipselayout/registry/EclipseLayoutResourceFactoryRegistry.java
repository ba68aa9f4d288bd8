/*
 * Resource registry that answers every URI lookup with the layout resource factory, so every
 * resource it serves loads and saves through that factory's XML options.
 */
package com.ibm.rcp.aaf.model.eclipselayout.registry;

import com.ibm.rcp.aaf.model.eclipselayout.util.EclipselayoutResourceFactoryImpl;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryRegistryImpl;

/**
 * Extends registry to plug a custom factory.
 */
public class EclipseLayoutResourceFactoryRegistry extends ResourceFactoryRegistryImpl {

	@Override
	public Resource.Factory getFactory(URI uri) {
		// The URI is ignored, and each call builds a new factory with its own extended metadata
		// instead of reusing one.
		return new EclipselayoutResourceFactoryImpl();
	}

}
