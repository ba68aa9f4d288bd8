/*
 * Localizable value: a list of per-language strings, plus a resource key and a resource base name.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base;

import org.eclipse.emf.common.util.EList;

public interface Text extends AbstractValue {
	EList getNlsString();

	java.lang.String getKey();

	void setKey(java.lang.String value);

	java.lang.String getResourceBaseName();

	void setResourceBaseName(java.lang.String value);

}
