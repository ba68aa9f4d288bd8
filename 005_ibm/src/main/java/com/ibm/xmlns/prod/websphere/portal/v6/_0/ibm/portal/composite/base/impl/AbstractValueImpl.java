package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.impl;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.AbstractValue;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.BasePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Abstract Value</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.impl.AbstractValueImpl#getParameterId <em>Parameter Id</em>}</li>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.impl.AbstractValueImpl#getParameterRef <em>Parameter Ref</em>}</li>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.impl.AbstractValueImpl#isReadOnly <em>Read Only</em>}</li>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.impl.AbstractValueImpl#isRequired <em>Required</em>}</li>
 * </ul>
 * </p>
 */
public abstract class AbstractValueImpl extends EObjectImpl implements AbstractValue {
	/**
	 * The default value of the '{@link #getParameterId() <em>Parameter Id</em>}' attribute.
	 * @see #getParameterId()
	 */
	protected static final String PARAMETER_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getParameterId() <em>Parameter Id</em>}' attribute.
	 * @see #getParameterId()
	 */
	protected String parameterId = PARAMETER_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getParameterRef() <em>Parameter Ref</em>}' attribute.
	 * @see #getParameterRef()
	 */
	protected static final String PARAMETER_REF_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getParameterRef() <em>Parameter Ref</em>}' attribute.
	 * @see #getParameterRef()
	 */
	protected String parameterRef = PARAMETER_REF_EDEFAULT;

	/**
	 * The default value of the '{@link #isReadOnly() <em>Read Only</em>}' attribute.
	 * @see #isReadOnly()
	 */
	protected static final boolean READ_ONLY_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isReadOnly() <em>Read Only</em>}' attribute.
	 * @see #isReadOnly()
	 */
	protected boolean readOnly = READ_ONLY_EDEFAULT;

	/**
	 * The flag representing whether the Read Only attribute has been set.
	 */
	protected boolean readOnlyESet = false;

	/**
	 * The default value of the '{@link #isRequired() <em>Required</em>}' attribute.
	 * @see #isRequired()
	 */
	protected static final boolean REQUIRED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isRequired() <em>Required</em>}' attribute.
	 * @see #isRequired()
	 */
	protected boolean required = REQUIRED_EDEFAULT;

	/**
	 * The flag representing whether the Required attribute has been set.
	 */
	protected boolean requiredESet = false;

	/**
	 * Abstract, so only concrete subclasses are ever instantiated; the constructor just runs the
	 * EObjectImpl setup.
	 */
	protected AbstractValueImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return BasePackage.eINSTANCE.getAbstractValue();
	}

	public String getParameterId() {
		return parameterId;
	}

	/**
	 * String features keep no "set" flag. Whether they are set is judged only by comparing with
	 * the null default, so assigning null here is the same as unsetting.
	 */
	public void setParameterId(String newParameterId) {
		String oldParameterId = parameterId;
		parameterId = newParameterId;
		// The notification is sent even when the new value equals the old one, so listeners can
		// see a touch without a change.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldParameterId, parameterId));
	}

	public String getParameterRef() {
		return parameterRef;
	}

	public void setParameterRef(String newParameterRef) {
		String oldParameterRef = parameterRef;
		parameterRef = newParameterRef;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldParameterRef, parameterRef));
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	/**
	 * Marks the feature as set even when the value equals the default. setReadOnly(false)
	 * therefore differs from unsetReadOnly(): eIsSet reports true and toString prints false, not
	 * <unset>.
	 */
	public void setReadOnly(boolean newReadOnly) {
		boolean oldReadOnly = readOnly;
		readOnly = newReadOnly;
		boolean oldReadOnlyESet = readOnlyESet;
		readOnlyESet = true;
		// The last argument tells listeners whether the set flag itself changed. It is true only
		// on the first set after an unset.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldReadOnly, readOnly, !oldReadOnlyESet));
	}

	/**
	 * Restores the default and clears the flag in one step. The notification carries the previous
	 * flag so listeners can tell whether anything was really unset.
	 */
	public void unsetReadOnly() {
		boolean oldReadOnly = readOnly;
		boolean oldReadOnlyESet = readOnlyESet;
		readOnly = READ_ONLY_EDEFAULT;
		readOnlyESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 2, oldReadOnly, READ_ONLY_EDEFAULT, oldReadOnlyESet));
	}

	public boolean isSetReadOnly() {
		return readOnlyESet;
	}

	public boolean isRequired() {
		return required;
	}

	public void setRequired(boolean newRequired) {
		boolean oldRequired = required;
		required = newRequired;
		boolean oldRequiredESet = requiredESet;
		requiredESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldRequired, required, !oldRequiredESet));
	}

	public void unsetRequired() {
		boolean oldRequired = required;
		boolean oldRequiredESet = requiredESet;
		required = REQUIRED_EDEFAULT;
		requiredESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 3, oldRequired, REQUIRED_EDEFAULT, oldRequiredESet));
	}

	public boolean isSetRequired() {
		return requiredESet;
	}

	// Feature IDs: 0 parameterId, 1 parameterRef, 2 readOnly, 3 required
	@Override
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		// These case numbers must match the feature order the package assigns to this class.
		// Unknown features fall through to the dynamic handler.
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getParameterId();
			case 1:
				return getParameterRef();
			case 2:
				// eGet returns Object, so the primitive is boxed to one of the two shared Boolean
				// instances.
				return isReadOnly() ? Boolean.TRUE : Boolean.FALSE;
			case 3:
				return isRequired() ? Boolean.TRUE : Boolean.FALSE;
		}
		return eDynamicGet(eFeature, resolve);
	}

	@Override
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setParameterId((String)newValue);
				return;
			case 1:
				setParameterRef((String)newValue);
				return;
			case 2:
				// Unboxing the cast value throws NullPointerException if newValue is null; there
				// is no null path for the boolean features.
				setReadOnly((Boolean)newValue);
				return;
			case 3:
				setRequired((Boolean)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	@Override
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				// With no set flag for strings, unsetting means writing the null default through
				// the normal setter, which also notifies.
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
		}
		eDynamicUnset(eFeature);
	}

	@Override
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				// The default is null, so "set" means non-null. An empty string counts as set.
				return PARAMETER_ID_EDEFAULT == null ? parameterId != null : !PARAMETER_ID_EDEFAULT.equals(parameterId);
			case 1:
				return PARAMETER_REF_EDEFAULT == null ? parameterRef != null : !PARAMETER_REF_EDEFAULT.equals(parameterRef);
			case 2:
				return isSetReadOnly();
			case 3:
				return isSetRequired();
		}
		return eDynamicIsSet(eFeature);
	}

	@Override
	public String toString() {
		// For a proxy only the base description is printed, not the attribute values.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (parameterId: ");
		result.append(parameterId);
		result.append(", parameterRef: ");
		result.append(parameterRef);
		result.append(", readOnly: ");
		// Unset booleans print "<unset>" rather than their default false, so an explicit false
		// stays distinguishable.
		if (readOnlyESet) result.append(readOnly); else result.append("<unset>");
		result.append(", required: ");
		if (requiredESet) result.append(required); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} //AbstractValueImpl
