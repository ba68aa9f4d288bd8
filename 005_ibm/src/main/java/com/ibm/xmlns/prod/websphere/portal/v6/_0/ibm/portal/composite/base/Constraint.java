/*
 * Validation rule that holds, by reference, a numeric range, a regular expression and an
 * AbstractValue choice.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base;

import org.eclipse.emf.ecore.EObject;

public interface Constraint extends EObject {
	ConstraintRange getRange();

	void setRange(ConstraintRange value);

	ConstraintRegex getRegex();

	void setRegex(ConstraintRegex value);

	AbstractValue getChoice();

	void setChoice(AbstractValue value);

}
