/*
 * Models a named preference that owns a list of AbstractValue children (feature 0), at most one
 * Constraint (feature 1) and a name (feature 2). Both references are containment. Adding a value
 * to the lazily made list, or passing a constraint to setConstraint, makes this object its
 * container. eInverseRemove is the path by which a departing child is taken out of the matching
 * feature. The reflective methods send feature ids 0–2 to the typed accessors and fall back to the
 * dynamic handlers for other ids.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.impl;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.AbstractValue;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.BasePackage;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Constraint;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Preference;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class PreferenceImpl extends EObjectImpl implements Preference {
	/**
	 * The cached value of the '{@link #getValue() <em>Value</em>}' containment reference list.
	  * @see #getValue()
	 */
	protected EList value = null;

	/**
	 * The cached value of the '{@link #getConstraint() <em>Constraint</em>}' containment reference.
	  * @see #getConstraint()
	 */
	protected Constraint constraint = null;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;

	protected PreferenceImpl() {
		super();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.emf.ecore.impl.EObjectImpl#eStaticClass()
	 */
	protected EClass eStaticClass() {
		return BasePackage.eINSTANCE.getPreference();
	}

	/* (non-Javadoc)
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Preference#getValue()
	 */
	public EList getValue() {
		if (value == null) {
			// The list is made on first use and accepts AbstractValue elements. As feature 0, it
			// sets this object as the container of each element added.
			value = new EObjectContainmentEList(AbstractValue.class, this, 0);
		}
		return value;
	}

	/* (non-Javadoc)
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Preference#getConstraint()
	 */
	public Constraint getConstraint() {
		return constraint;
	}

	/* (non-Javadoc)
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Preference#setConstraint(com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Constraint)
	 */
	public void setConstraint(Constraint newConstraint) {
		// Only a different object goes through the containment handshake. Setting the same
		// constraint again just sends a SET notification whose old and new values are equal.
		if (newConstraint != constraint) {
			NotificationChain msgs = null;
			// This detaches the old constraint from this container. EOPPOSITE_FEATURE_BASE - 1 is
			// the EMF encoding for "contained through feature 1".
			if (constraint != null)
				msgs = ((InternalEObject)constraint).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			// This attaches the new constraint to this object under the same encoding, which also
			// takes it out of any container it had before.
			if (newConstraint != null)
				msgs = ((InternalEObject)newConstraint).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			// The field is written only after both ends are updated. All notifications gathered in
			// msgs are then sent together in one dispatch.
			msgs = basicSetConstraint(newConstraint, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, newConstraint, newConstraint));
	}

	/**
	 * Sets the constraint and records the change notification in the given chain.
	 */
	public NotificationChain basicSetConstraint(Constraint newConstraint, NotificationChain msgs) {
		// This writes the field without touching the inverse ends, so callers must already have
		// done that handshake, as setConstraint and eInverseRemove do. The notification is added
		// to the chain instead of being sent, which lets the caller decide when it fires.
		Constraint oldConstraint = constraint;
		constraint = newConstraint;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 1, oldConstraint, newConstraint);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/* (non-Javadoc)
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Preference#getName()
	 */
	public String getName() {
		return name;
	}

	/* (non-Javadoc)
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Preference#setName(java.lang.String)
	 */
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		// Name is feature 2, the same id the reflective switches use.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldName, name));
	}

	/* (non-Javadoc)
	 * @see org.eclipse.emf.ecore.impl.EObjectImpl#eInverseRemove(org.eclipse.emf.ecore.InternalEObject, int, java.lang.Class, org.eclipse.emf.common.notify.NotificationChain)
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		// A non-negative id names the feature of this object that a child is leaving. A negative
		// id means this preference is leaving its own container, so that link is cleared instead.
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 0:
					// basicRemove drops the value from the list without calling back into it,
					// because the removal started at that end.
					return ((InternalEList)getValue()).basicRemove(otherEnd, msgs);
				case 1:
					// The constraint is detached by clearing the field through basicSetConstraint,
					// again without a second inverse call.
					return basicSetConstraint(null, msgs);
			}
			return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.emf.ecore.impl.EObjectImpl#eGet(org.eclipse.emf.ecore.EStructuralFeature, boolean)
	 */
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getValue();
			case 1:
				return getConstraint();
			case 2:
				return getName();
		}
		return eDynamicGet(eFeature, resolve);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.emf.ecore.impl.EObjectImpl#eSet(org.eclipse.emf.ecore.EStructuralFeature, java.lang.Object)
	 */
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				// Clear then addAll replaces the whole content. Each removed child loses this
				// container and each added one gains it.
				getValue().clear();
				getValue().addAll((Collection)newValue);
				return;
			case 1:
				setConstraint((Constraint)newValue);
				return;
			case 2:
				setName((String)newValue);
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
				getValue().clear();
				return;
			case 1:
				// Setting null detaches the current constraint through the full handshake in
				// setConstraint.
				setConstraint((Constraint)null);
				return;
			case 2:
				setName(NAME_EDEFAULT);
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
				// This checks the field directly so that the list is not created. An empty list
				// counts as unset.
				return value != null && !value.isEmpty();
			case 1:
				return constraint != null;
			case 2:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		}
		return eDynamicIsSet(eFeature);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.emf.ecore.impl.EObjectImpl#toString()
	 */
	public String toString() {
		// A proxy prints only the base form. Otherwise just the name is added, without the values
		// or the constraint.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(')');
		return result.toString();
	}

} //PreferenceImpl
