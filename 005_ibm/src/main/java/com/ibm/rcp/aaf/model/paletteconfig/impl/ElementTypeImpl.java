/*
 * Holds one palette element as an EMF object with a single string attribute, componentID, numbered
 * feature 0. setComponentID stores the value and notifies attached adapters, and eGet, eSet,
 * eUnset and eIsSet all route feature 0 to the same getter and setter.
 */
package com.ibm.rcp.aaf.model.paletteconfig.impl;

import com.ibm.rcp.aaf.model.paletteconfig.ElementType;
import com.ibm.rcp.aaf.model.paletteconfig.PaletteconfigPackage;


import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>ElementType</b></em>'.
 */
public class ElementTypeImpl extends EObjectImpl implements ElementType {

	protected ElementTypeImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return PaletteconfigPackage.Literals.ELEMENT_TYPE;
	}

	protected static final String COMPONENT_ID_EDEFAULT = null;

	/**
	 * Starts at the null default, so a new element reports the feature as unset.
	 */
	protected String componentID = COMPONENT_ID_EDEFAULT;

	public String getComponentID() {
		return componentID;
	}

	/**
	 * Always stores the value; a notification carrying the old and new ID goes out only when
	 * adapters are listening.
	 */
	public void setComponentID(String newComponentID) {
		String oldComponentID = componentID;
		componentID = newComponentID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldComponentID, componentID));
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getComponentID();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				// A value that is not a String throws ClassCastException before the field changes.
				setComponentID((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				// Writing the null default back goes through the setter, so unsetting also
				// notifies.
				setComponentID(COMPONENT_ID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return COMPONENT_ID_EDEFAULT == null ? componentID != null : !COMPONENT_ID_EDEFAULT.equals(componentID);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * E.g. componentID c1 prints as the base text followed by (componentID: c1).
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (componentID: "); //$NON-NLS-1$
		result.append(componentID);
		result.append(')');
		return result.toString();
	}

} //ElementTypeImpl
