package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;

/******************************************************************************************************
 * <b><code>BaseResourceImpl</code></b>
 * <p>
 * The XML resource used for the base model.
 */

public class BaseResourceImpl extends XMLResourceImpl {

	/**
	 * <code>BaseResourceImpl</code> Constructor
	 * 
	 * @param uri
	 *            The URI describing the content of this resource.
	 */
	public BaseResourceImpl(URI uri) {
		// Adds nothing to XMLResourceImpl. It gives the base model its own resource type, which
		// BaseResourceFactoryImpl creates.
		super(uri);
	}
}
