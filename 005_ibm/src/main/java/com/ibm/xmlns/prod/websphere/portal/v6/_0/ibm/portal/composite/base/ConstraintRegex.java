/*
 * Holds the regular-expression text of a constraint as a single string.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base;

import org.eclipse.emf.ecore.EObject;

public interface ConstraintRegex extends EObject {
	java.lang.String getValue();

	void setValue(java.lang.String value);

}
