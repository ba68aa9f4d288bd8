/*
 * Holds one configuration entry as an EMF object with two string attributes, name as feature 0 and
 * value as feature 1. The setters store the new string and notify attached adapters, and the
 * reflective methods map the same two feature numbers onto them; with no children there is no
 * inverse handling.
 */
package com.ibm.rcp.aaf.model.paletteconfig.impl;

import com.ibm.rcp.aaf.model.paletteconfig.ConfigitemType;
import com.ibm.rcp.aaf.model.paletteconfig.PaletteconfigPackage;


import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>ConfigitemType</b></em>'.
 */
public class ConfigitemTypeImpl extends EObjectImpl implements ConfigitemType {

	protected ConfigitemTypeImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return PaletteconfigPackage.Literals.CONFIGITEM_TYPE;
	}

	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	public String getName() {
		return name;
	}

	/**
	 * Notifies only when adapters need it, passing the previous and new name even when they are
	 * equal.
	 */
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldName, name));
	}

	protected static final String VALUE_EDEFAULT = null;

	protected String value = VALUE_EDEFAULT;

	public String getValue() {
		return value;
	}

	/**
	 * Same store-then-notify pattern as setName, under feature 1.
	 */
	public void setValue(String newValue) {
		String oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldValue, value));
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getName();
			case 1:
				return getValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * A value that is not a String throws ClassCastException before any field changes.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setName((String) newValue);
				return;
			case 1:
				setValue((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				// Unset writes the null default back through the setter, so listeners get a SET
				// notification to null.
				setName(NAME_EDEFAULT);
				return;
			case 1:
				setValue(VALUE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Both defaults are null, so a feature counts as set exactly when its string is non-null.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 1:
				return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * E.g. name mode and value on print as the base text followed by (name: mode, value: on).
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: "); //$NON-NLS-1$
		result.append(name);
		result.append(", value: "); //$NON-NLS-1$
		result.append(value);
		result.append(')');
		return result.toString();
	}

} //ConfigitemTypeImpl
