/*
 * String value kind; inside this package the JDK type has to be written as java.lang.String.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base;

public interface String extends AbstractValue {
	java.lang.String getValue();

	void setValue(java.lang.String value);

}
