/*
 * Value kind that holds an object identifier as a string.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base;

public interface ObjectId extends AbstractValue {
	java.lang.String getValue();

	void setValue(java.lang.String value);

}
