/*
 * Implements the ValueReference model object, which adds one string attribute, valueRef, as
 * feature ID 4 after the four value features inherited from AbstractValueImpl. The typed setter
 * stores the field and notifies listeners. The reflective eGet, eSet, eUnset and eIsSet methods
 * map feature IDs to the same accessors and fall back to dynamic handling for any other ID.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.impl;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.BasePackage;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.ValueReference;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Value Reference</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.impl.ValueReferenceImpl#getValueRef <em>Value Ref</em>}</li>
 * </ul>
 * </p>
 * Feature IDs: 0 parameterId, 1 parameterRef, 2 readOnly, 3 required, 4 valueRef.
 */
public class ValueReferenceImpl extends AbstractValueImpl implements ValueReference {
	/**
	 * The default value of the '{@link #getValueRef() <em>Value Ref</em>}' attribute.
	 * @see #getValueRef()
	 */
	protected static final String VALUE_REF_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getValueRef() <em>Value Ref</em>}' attribute.
	 * @see #getValueRef()
	 */
	protected String valueRef = VALUE_REF_EDEFAULT;

	protected ValueReferenceImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return BasePackage.eINSTANCE.getValueReference();
	}

	public String getValueRef() {
		return valueRef;
	}

	public void setValueRef(String newValueRef) {
		// The previous value is saved first so the SET notification carries both old and new
		// values; a notification goes out on every call, even when the value is unchanged.
		String oldValueRef = valueRef;
		valueRef = newValueRef;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldValueRef, valueRef));
	}

	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getParameterId();
			case 1:
				return getParameterRef();
			case 2:
				// The reflective API returns Object, so the primitive flags are boxed to the
				// shared Boolean constants.
				return isReadOnly() ? Boolean.TRUE : Boolean.FALSE;
			case 3:
				return isRequired() ? Boolean.TRUE : Boolean.FALSE;
			case 4:
				return getValueRef();
		}
		return eDynamicGet(eFeature, resolve);
	}

	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setParameterId((String)newValue);
				return;
			case 1:
				setParameterRef((String)newValue);
				return;
			case 2:
				setReadOnly((Boolean)newValue);
				return;
			case 3:
				setRequired((Boolean)newValue);
				return;
			case 4:
				// newValue must be a String or null; any other type fails the cast.
				setValueRef((String)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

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
				// Unsetting restores the null default through the setter, so listeners still
				// receive a SET notification.
				setValueRef(VALUE_REF_EDEFAULT);
				return;
		}
		eDynamicUnset(eFeature);
	}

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
				// With a null default this reduces to valueRef != null, so an empty string counts
				// as set.
				return VALUE_REF_EDEFAULT == null ? valueRef != null : !VALUE_REF_EDEFAULT.equals(valueRef);
		}
		return eDynamicIsSet(eFeature);
	}

	public String toString() {
		// A proxy prints only the inherited text; otherwise the result ends with, for example, "
		// (valueRef: null)" when no value is set.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (valueRef: ");
		result.append(valueRef);
		result.append(')');
		return result.toString();
	}

} //ValueReferenceImpl
