/*
 * Owns an ordered list of ChildType objects as EMF containment feature 0. The list is created
 * lazily by getChild, and all reflective access for feature 0 goes through it. Each element
 * therefore has this object as its container for as long as it stays in the list.
 */
package com.ibm.rcp.aaf.model.eclipselayout.impl;

import com.ibm.rcp.aaf.model.eclipselayout.ChildType;
import com.ibm.rcp.aaf.model.eclipselayout.EclipselayoutPackage;
import com.ibm.rcp.aaf.model.eclipselayout.XmlDefinedFiltersType;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class XmlDefinedFiltersTypeImpl extends EObjectImpl implements XmlDefinedFiltersType {
	public static final String copyright = "";
	protected EList child = null;

	protected XmlDefinedFiltersTypeImpl() {}

	protected EClass eStaticClass() {
		return EclipselayoutPackage.Literals.XML_DEFINED_FILTERS_TYPE;
	}

	@Override
	public EList getChild() {
		if (child == null) {
			// Created on first access and bound to this owner and feature 0, so adding an element
			// sets its container and removing one clears it.
			child = new EObjectContainmentEList(ChildType.class, this, 0);
		}
		return child;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain chain) {
		switch (featureID) {
		case 0:
			// Reached when an element is moved into another container. basicRemove drops it here
			// without calling back into that element.
			return ((InternalEList) getChild()).basicRemove(otherEnd, chain);
		default:
			return super.eInverseRemove(otherEnd, featureID, chain);
		}
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return getChild();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			// Clears before addAll, so eSet replaces the list content rather than appending to it.
			// newValue must be a Collection.
			getChild().clear();
			getChild().addAll((Collection) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			// Unsetting empties the list but keeps the list object, so getChild afterwards returns
			// the same, now empty, list.
			getChild().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			// Checks the field directly to avoid creating the list. Both an absent list and an
			// empty one are reported as unset.
			if (child != null && !child.isEmpty()) {
				return true;
			}
			return false;
		}
		return super.eIsSet(featureID);
	}
}
