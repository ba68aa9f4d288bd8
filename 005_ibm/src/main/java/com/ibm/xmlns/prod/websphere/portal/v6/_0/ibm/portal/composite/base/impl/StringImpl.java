/*
 * Models a value holding a single text string, kept as feature 4 after the features 0–3 inherited
 * from AbstractValueImpl. The interface is named in full in the implements clause, so String
 * inside this class still means java.lang.String. setValue updates the field and notifies
 * listeners when required. The reflective eGet, eSet, eUnset and eIsSet map feature ids to the
 * typed accessors, and unknown ids go to the dynamic handlers.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.impl;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.BasePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class StringImpl extends AbstractValueImpl implements com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String {
	/**
	 * The default value of the '{@link #getValue() <em>Value</em>}' attribute.
	 * @see #getValue()
	 */
	protected static final String VALUE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getValue() <em>Value</em>}' attribute.
	 * @see #getValue()
	 */
	protected String value = VALUE_EDEFAULT;

	protected StringImpl() {
		super();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.emf.ecore.impl.EObjectImpl#eStaticClass()
	 */
	protected EClass eStaticClass() {
		// This returns the model class for this type, from which the feature ids used in the
		// switches below are derived.
		return BasePackage.eINSTANCE.getString();
	}

	/* (non-Javadoc)
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String#getValue()
	 */
	public String getValue() {
		return value;
	}

	/* (non-Javadoc)
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String#setValue(java.lang.String)
	 */
	public void setValue(String newValue) {
		String oldValue = value;
		value = newValue;
		// Listeners receive feature id 4 with the old and new value. Setting the same value again
		// still notifies.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldValue, value));
	}

	/* (non-Javadoc)
	 * @see org.eclipse.emf.ecore.impl.EObjectImpl#eGet(org.eclipse.emf.ecore.EStructuralFeature, boolean)
	 */
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		// Ids 0–3 go to inherited accessors, and the boolean ones are boxed because the return
		// type is Object.
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getParameterId();
			case 1:
				return getParameterRef();
			case 2:
				return isReadOnly() ? Boolean.TRUE : Boolean.FALSE;
			case 3:
				return isRequired() ? Boolean.TRUE : Boolean.FALSE;
			case 4:
				return getValue();
		}
		return eDynamicGet(eFeature, resolve);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.emf.ecore.impl.EObjectImpl#eSet(org.eclipse.emf.ecore.EStructuralFeature, java.lang.Object)
	 */
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setParameterId((String)newValue);
				return;
			case 1:
				setParameterRef((String)newValue);
				return;
			case 2:
				// newValue must be a non-null Boolean, since a null would fail when unboxed.
				setReadOnly(((Boolean)newValue).booleanValue());
				return;
			case 3:
				setRequired(((Boolean)newValue).booleanValue());
				return;
			case 4:
				setValue((String)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.emf.ecore.impl.EObjectImpl#eUnset(org.eclipse.emf.ecore.EStructuralFeature)
	 */
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setParameterId(PARAMETER_ID_EDEFAULT);
				return;
			case 1:
				setParameterRef(PARAMETER_REF_EDEFAULT);
				return;
			case 2:
				unsetReadOnly();
				return;
			case 3:
				unsetRequired();
				return;
			case 4:
				// Unsetting writes the null default through setValue, so listeners are notified as
				// for any other set.
				setValue(VALUE_EDEFAULT);
				return;
		}
		eDynamicUnset(eFeature);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.emf.ecore.impl.EObjectImpl#eIsSet(org.eclipse.emf.ecore.EStructuralFeature)
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return PARAMETER_ID_EDEFAULT == null ? parameterId != null : !PARAMETER_ID_EDEFAULT.equals(parameterId);
			case 1:
				return PARAMETER_REF_EDEFAULT == null ? parameterRef != null : !PARAMETER_REF_EDEFAULT.equals(parameterRef);
			case 2:
				return isSetReadOnly();
			case 3:
				return isSetRequired();
			case 4:
				// The default is null, so this is value != null. An empty string counts as set.
				return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
		}
		return eDynamicIsSet(eFeature);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.emf.ecore.impl.EObjectImpl#toString()
	 */
	public String toString() {
		// A proxy prints only the base form. Otherwise the value follows, so a value x adds "
		// (value: x)" after the base text.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (value: ");
		result.append(value);
		result.append(')');
		return result.toString();
	}

} //StringImpl
