/*
 * Holds the list of palette components as an EMF object whose single feature, numbered 0, is a
 * lazily created containment list of component objects. The reflective methods route feature 0 to
 * that list, and eInverseRemove takes a component out of it when EMF detaches that child.
 */
package com.ibm.rcp.aaf.model.paletteconfig.impl;

import com.ibm.rcp.aaf.model.paletteconfig.ComponentType;
import com.ibm.rcp.aaf.model.paletteconfig.ComponentlistType;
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
 * An implementation of the model object '<em><b>ComponentlistType</b></em>'.
 */
public class ComponentlistTypeImpl extends EObjectImpl implements ComponentlistType {

	protected ComponentlistTypeImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return PaletteconfigPackage.Literals.COMPONENTLIST_TYPE;
	}

	/**
	 * Null until getComponent runs; eIsSet checks the field itself so a query never builds the
	 * list.
	 */
	protected EList component = null;

	public EList getComponent() {
		if (component == null) {
			component = new EObjectContainmentEList(ComponentType.class, this, 0);
		}
		return component;
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				// basicRemove drops the child without notifying it again, since the child started
				// the removal.
				return ((InternalEList) getComponent()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getComponent();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				getComponent().clear();
				// Clears and then adds, so the list ends with exactly the collection's items, each
				// moved under this object.
				getComponent().addAll((Collection) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				getComponent().clear();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// False both when the list was never created and when it is empty, e.g. right
				// after eUnset.
				return component != null && !component.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //ComponentlistTypeImpl
