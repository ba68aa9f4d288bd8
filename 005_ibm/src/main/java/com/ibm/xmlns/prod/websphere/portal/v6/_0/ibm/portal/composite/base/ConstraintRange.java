/*
 * Numeric bounds for a constraint, held as BigDecimal so decimal limits keep their exact
 * precision.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base;

import java.math.BigDecimal;

import org.eclipse.emf.ecore.EObject;

public interface ConstraintRange extends EObject {
	BigDecimal getMaxValue();

	void setMaxValue(BigDecimal value);

	BigDecimal getMinValue();

	void setMinValue(BigDecimal value);

}
