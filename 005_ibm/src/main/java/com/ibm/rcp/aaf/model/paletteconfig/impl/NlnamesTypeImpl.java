/*
 * Groups an element's language-tagged names in one containment list, feature ID 0. The list is
 * built on first access, so getNlname never returns null, and each reflective method reaches it
 * through that getter. Adding a name makes this object its container.
 */
package com.ibm.rcp.aaf.model.paletteconfig.impl;

import com.ibm.rcp.aaf.model.paletteconfig.NlnameType;
import com.ibm.rcp.aaf.model.paletteconfig.NlnamesType;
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
 * An implementation of the model object '<em><b>NlnamesType</b></em>'.
 */
public class NlnamesTypeImpl extends EObjectImpl implements NlnamesType {

	protected NlnamesTypeImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return PaletteconfigPackage.Literals.NLNAMES_TYPE;
	}

	protected EList nlname = null;

	public EList getNlname() {
		// Created lazily; eIsSet checks the field directly so an untouched object stays unset
		// without allocating a list.
		if (nlname == null) {
			nlname = new EObjectContainmentEList(NlnameType.class, this, 0);
		}
		return nlname;
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				// Reached when a contained name is moved into another container; it is only
				// removed here, with no inverse call back.
				return ((InternalEList) getNlname()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getNlname();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				// Setting replaces the contents: the old names are cleared before the new
				// collection is added in order.
				getNlname().clear();
				getNlname().addAll((Collection) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				getNlname().clear();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// A list that is empty or never created reports unset.
				return nlname != null && !nlname.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //NlnamesTypeImpl
