/*
 * EMF model contract that every typed value kind shares: a parameter id and a parameter reference,
 * plus read-only and required flags.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base;

import org.eclipse.emf.ecore.EObject;

public interface AbstractValue extends EObject {
	java.lang.String getParameterId();

	void setParameterId(java.lang.String value);

	java.lang.String getParameterRef();

	void setParameterRef(java.lang.String value);

	boolean isReadOnly();

	void setReadOnly(boolean value);

	/**
	 * After an unset call, isSetReadOnly reports false, which is not the same as holding false;
	 * unsetRequired pairs with isSetRequired in the same way.
	 */
	void unsetReadOnly();

	boolean isSetReadOnly();

	boolean isRequired();

	void setRequired(boolean value);

	void unsetRequired();

	boolean isSetRequired();

}
