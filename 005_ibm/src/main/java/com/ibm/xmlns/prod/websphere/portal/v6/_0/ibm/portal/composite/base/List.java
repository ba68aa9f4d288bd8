/*
 * Value holding an ordered item list; items are edited through the returned list, since no setter
 * exists.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base;

import org.eclipse.emf.common.util.EList;

public interface List extends AbstractValue {
	EList getItem();

}
