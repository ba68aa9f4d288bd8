/*
 * Value kind that points to another value through a reference string.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base;

public interface ValueReference extends AbstractValue {
	java.lang.String getValueRef();

	void setValueRef(java.lang.String value);

}
