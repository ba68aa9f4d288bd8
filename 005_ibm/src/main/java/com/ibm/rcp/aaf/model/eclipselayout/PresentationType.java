package com.ibm.rcp.aaf.model.eclipselayout;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A model object of the Eclipse layout file: only the members the layout manager reads.
 */
public interface PresentationType extends EObject {

	EList getPart();
}
