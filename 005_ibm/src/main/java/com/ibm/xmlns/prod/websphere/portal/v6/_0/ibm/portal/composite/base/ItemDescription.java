/*
 * Pairs a title and a description, both localizable Text values.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base;

import org.eclipse.emf.ecore.EObject;

public interface ItemDescription extends EObject {
	Text getTitle();

	void setTitle(Text value);

	Text getDescription();

	void setDescription(Text value);

}
