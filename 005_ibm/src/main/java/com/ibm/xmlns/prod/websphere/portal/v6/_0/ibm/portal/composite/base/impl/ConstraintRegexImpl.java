/*
 * Holds one optional string, the "value" feature at local id 0, as an EMF model object. The typed
 * getter and setter and the reflective eGet/eSet/eUnset/eIsSet all work on the same field. The
 * reflective methods map the feature to id 0 and pass any other feature to the dynamic handlers.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.impl;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.BasePackage;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.ConstraintRegex;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class ConstraintRegexImpl extends EObjectImpl implements ConstraintRegex {
	/**
	 * The default is null, so unsetting clears the string and eIsSet reduces to value != null.
	 */
	protected static final String VALUE_EDEFAULT = null;
	protected String value = VALUE_EDEFAULT;
	
	protected ConstraintRegexImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return BasePackage.eINSTANCE.getConstraintRegex();
	}

	public String getValue() {
		return value;
	}

	public void setValue(String newValue) {
		String oldValue = value;
		value = newValue;
		// The notification is built only when adapters are listening, and it fires even when the
		// new string equals the old one.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldValue, value));
	}

	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0: // value
				return getValue();
		}
		return eDynamicGet(eFeature, resolve);
	}

	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0: // value
				setValue((String)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0: // value
				setValue(VALUE_EDEFAULT);
				return;
		}
		eDynamicUnset(eFeature);
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0: // value
				// For example, after setValue("a") this returns true, and after eUnset it returns
				// false.
				return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
		}
		return eDynamicIsSet(eFeature);
	}

	public String toString() {
		// Proxies print only the base form, without reading the value.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (value: ");
		result.append(value);
		result.append(')');
		return result.toString();
	}

} //ConstraintRegexImpl
