/*
 * Groups an element's language-tagged descriptions in one containment list, feature ID 0. The list
 * is created on first access, so getNldescription never returns null, and each reflective method
 * that touches it goes through that getter. Because it is a containment list, a description added
 * here takes this object as its container.
 */
package com.ibm.rcp.aaf.model.paletteconfig.impl;

import com.ibm.rcp.aaf.model.paletteconfig.NldescriptionType;
import com.ibm.rcp.aaf.model.paletteconfig.NldescriptionsType;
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
 * An implementation of the model object '<em><b>NldescriptionsType</b></em>'.
 */
public class NldescriptionsTypeImpl extends EObjectImpl implements NldescriptionsType {

	protected NldescriptionsTypeImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return PaletteconfigPackage.Literals.NLDESCRIPTIONS_TYPE;
	}

	protected EList nldescription = null;

	public EList getNldescription() {
		// Created lazily; eIsSet reads the field directly, so an object whose list was never
		// touched reports unset without allocating one.
		if (nldescription == null) {
			nldescription = new EObjectContainmentEList(NldescriptionType.class, this, 0);
		}
		return nldescription;
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				// EMF calls this when a contained description moves to another container, so it is
				// dropped here without sending inverse calls back.
				return ((InternalEList) getNldescription()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getNldescription();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				// Replaces the whole list: clear first, then add the given collection's elements
				// in its order.
				getNldescription().clear();
				getNldescription().addAll((Collection) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				getNldescription().clear();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// An empty list counts as unset, the same as one never created, so after eUnset's
				// clear eIsSet returns false.
				return nldescription != null && !nldescription.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //NldescriptionsTypeImpl
