/*
 * One language-tagged string; the language can be unset, and isSetLang tells that case apart from
 * an explicit value.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base;

import org.eclipse.emf.ecore.EObject;

public interface NlsString extends EObject {
	java.lang.String getValue();

	void setValue(java.lang.String value);

	java.lang.String getLang();

	void setLang(java.lang.String value);

	void unsetLang();

	boolean isSetLang();

}
