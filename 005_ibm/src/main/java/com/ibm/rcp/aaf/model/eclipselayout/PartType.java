package com.ibm.rcp.aaf.model.eclipselayout;

import java.math.BigInteger;
import org.eclipse.emf.ecore.EObject;

/**
 * A model object of the Eclipse layout file: only the members the layout manager reads.
 */
public interface PartType extends EObject {

	BigInteger getId();
}
