/*
 * Extends the abstract value with one BigInteger "value" feature. Its local feature ids continue
 * after the four inherited ones (parameterId, parameterRef, readOnly and required at 0 to 3), so
 * value is id 4. The reflective methods handle all five features by calling the inherited or own
 * accessors, and hand anything else to the dynamic handlers.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.impl;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.BasePackage;

import java.math.BigInteger;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class IntegerImpl extends AbstractValueImpl implements com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Integer {
	protected static final BigInteger VALUE_EDEFAULT = null;
	protected BigInteger value = VALUE_EDEFAULT;

	protected IntegerImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return BasePackage.eINSTANCE.getInteger();
	}

	public BigInteger getValue() {
		return value;
	}

	public void setValue(BigInteger newValue) {
		BigInteger oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldValue, value));
	}

	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0: // parameterId
				return getParameterId();
			case 1: // parameterRef
				return getParameterRef();
			case 2: // readOnly
				// The booleans are boxed because eGet returns Object. eSet unboxes them again, so
				// it needs a non-null Boolean for these two cases.
				return isReadOnly() ? Boolean.TRUE : Boolean.FALSE;
			case 3: // required
				return isRequired() ? Boolean.TRUE : Boolean.FALSE;
			case 4: // value
				return getValue();
		}
		return eDynamicGet(eFeature, resolve);
	}

	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0: // parameterId
				setParameterId((String)newValue);
				return;
			case 1: // parameterRef
				setParameterRef((String)newValue);
				return;
			case 2: // readOnly
				setReadOnly(((Boolean)newValue).booleanValue());
				return;
			case 3: // required
				setRequired(((Boolean)newValue).booleanValue());
				return;
			case 4: // value
				setValue((BigInteger)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0: // parameterId
				setParameterId(PARAMETER_ID_EDEFAULT);
				return;
			case 1: // parameterRef
				setParameterRef(PARAMETER_REF_EDEFAULT);
				return;
			case 2: // readOnly
				// readOnly and required are cleared through their own unset methods instead of by
				// storing a default. eIsSet asks isSetReadOnly and isSetRequired, so their set
				// state is kept apart from the boolean value.
				unsetReadOnly();
				return;
			case 3: // required
				unsetRequired();
				return;
			case 4: // value
				setValue(VALUE_EDEFAULT);
				return;
		}
		eDynamicUnset(eFeature);
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0: // parameterId
				// Both string ids count as set when they differ from their defaults, using
				// null-safe comparison when the default is null.
				return PARAMETER_ID_EDEFAULT == null ? parameterId != null : !PARAMETER_ID_EDEFAULT.equals(parameterId);
			case 1: // parameterRef
				return PARAMETER_REF_EDEFAULT == null ? parameterRef != null : !PARAMETER_REF_EDEFAULT.equals(parameterRef);
			case 2: // readOnly
				return isSetReadOnly();
			case 3: // required
				return isSetRequired();
			case 4: // value
				// With a null default this is value != null: for example, BigInteger.ZERO counts
				// as set and null does not.
				return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
		}
		return eDynamicIsSet(eFeature);
	}

	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (value: ");
		// Only value is added after the superclass text.
		result.append(value);
		result.append(')');
		return result.toString();
	}

} //IntegerImpl
