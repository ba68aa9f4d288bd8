/*
 * Named preference with a list of values and a Constraint; the values are edited through the
 * returned list.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface Preference extends EObject {
	EList getValue();

	Constraint getConstraint();

	void setConstraint(Constraint value);

	java.lang.String getName();

	void setName(java.lang.String value);

}
