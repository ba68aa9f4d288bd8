/*
 * Creation point for each concrete model class in this package. Callers use the shared eINSTANCE
 * instead of constructing implementations, and getBasePackage leads back to the metadata that
 * describes the classes it builds.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.impl.BaseFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface BaseFactory extends EFactory {
	/**
	 * Built eagerly, once, when this interface is first initialized.
	 */
	BaseFactory eINSTANCE = new BaseFactoryImpl();

	Constraint createConstraint();

	ConstraintRange createConstraintRange();

	ConstraintRegex createConstraintRegex();

	Integer createInteger();

	ItemDescription createItemDescription();

	List createList();

	NlsString createNlsString();

	ObjectId createObjectId();

	Preference createPreference();

	SimplePreference createSimplePreference();

	String createString();

	Text createText();

	DocumentRoot createDocumentRoot();

	ValueReference createValueReference();

	BasePackage getBasePackage();

}
