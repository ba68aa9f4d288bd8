/*
 * Holds the list of palette categories as an EMF object with one containment feature, numbered 0.
 * getCategory creates the list lazily, the reflective eGet, eSet, eUnset and eIsSet methods all
 * route feature 0 to that same list, and eInverseRemove takes a category out of it when EMF
 * detaches that child.
 */
package com.ibm.rcp.aaf.model.paletteconfig.impl;

import com.ibm.rcp.aaf.model.paletteconfig.CategoryType;
import com.ibm.rcp.aaf.model.paletteconfig.CategorylistType;
import com.ibm.rcp.aaf.model.paletteconfig.PaletteconfigPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>CategorylistType</b></em>'.
 */
public class CategorylistTypeImpl extends EObjectImpl implements CategorylistType {

	protected CategorylistTypeImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return PaletteconfigPackage.Literals.CATEGORYLIST_TYPE;
	}

	/**
	 * Stays null until getCategory runs, which lets eIsSet answer false without building the list.
	 */
	protected EList category = null;

	public EList getCategory() {
		if (category == null) {
			category = new EObjectContainmentEList(CategoryType.class, this, 0);
		}
		return category;
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return ((InternalEList) getCategory()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getCategory();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				// Clears before adding, so the list holds exactly the given items afterwards, each
				// now contained by this object.
				getCategory().clear();
				getCategory().addAll((Collection) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				// Unset empties the list but keeps it, so eIsSet then answers false through
				// isEmpty.
				getCategory().clear();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return category != null && !category.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //CategorylistTypeImpl
