/*
 * Holds the configuration data of a component as an EMF object with one feature, numbered 0: a
 * lazily created containment list of configuration items. The reflective eGet, eSet, eUnset and
 * eIsSet all reach that list, and setConfigItem offers a typed way to replace its whole content.
 */
package com.ibm.rcp.aaf.model.paletteconfig.impl;

import com.ibm.rcp.aaf.model.paletteconfig.ConfigdataType;
import com.ibm.rcp.aaf.model.paletteconfig.ConfigitemType;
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
 * An implementation of the model object '<em><b>ConfigdataType</b></em>'.
 */
public class ConfigdataTypeImpl extends EObjectImpl implements ConfigdataType {

	protected ConfigdataTypeImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return PaletteconfigPackage.Literals.CONFIGDATA_TYPE;
	}

	/**
	 * Null until first read through getConfigitem; eIsSet reads the field so it never allocates.
	 */
	protected EList configitem = null;

	public EList getConfigitem() {
		if (configitem == null) {
			configitem = new EObjectContainmentEList(ConfigitemType.class, this, 0);
		}
		return configitem;
	}

	/**
	 * Same effect as eSet on feature 0: clear, then add every given item in order; because the
	 * list holds its items by containment, each added item gets this object as its container.
	 */
	public void setConfigItem(EList configItems) {
		getConfigitem().clear();
		getConfigitem().addAll(configItems);
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				// Called when a contained item leaves; basicRemove drops it from the list without
				// calling back into the item.
				return ((InternalEList) getConfigitem()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getConfigitem();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				getConfigitem().clear();
				getConfigitem().addAll((Collection) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				getConfigitem().clear();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// False both when the list was never created and when it is empty, e.g. after
				// eUnset.
				return configitem != null && !configitem.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //ConfigdataTypeImpl
