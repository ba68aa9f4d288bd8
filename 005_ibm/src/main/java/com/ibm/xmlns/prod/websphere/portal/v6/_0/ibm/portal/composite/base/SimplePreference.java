/*
 * Named preference with no constraint; its values are edited through the returned list.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface SimplePreference extends EObject {
	EList getValue();

	java.lang.String getName();

	void setName(java.lang.String value);

}
