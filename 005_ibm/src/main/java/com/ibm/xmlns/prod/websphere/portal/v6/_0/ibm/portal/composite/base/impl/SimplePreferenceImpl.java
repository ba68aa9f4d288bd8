/*
 * Models a named preference whose values are a containment list of the model's own String objects
 * (feature 0), plus a name attribute (feature 1). getValue builds the list lazily, and the list
 * makes this object the container of each element. eInverseRemove takes an element out of the list
 * when it leaves. The reflective methods send ids 0 and 1 to the typed accessors and pass other
 * ids to the dynamic handlers.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.impl;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.BasePackage;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.SimplePreference;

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

public class SimplePreferenceImpl extends EObjectImpl implements SimplePreference {
	/**
	 * The cached value of the '{@link #getValue() <em>Value</em>}' containment reference list.
	  * @see #getValue()
	 */
	protected EList value = null;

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

	protected SimplePreferenceImpl() {
		super();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.emf.ecore.impl.EObjectImpl#eStaticClass()
	 */
	protected EClass eStaticClass() {
		return BasePackage.eINSTANCE.getSimplePreference();
	}

	/* (non-Javadoc)
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.SimplePreference#getValue()
	 */
	public EList getValue() {
		if (value == null) {
			// The element type is written in full because the simple name String in this class
			// means java.lang.String, which getName and setName use.
			value = new EObjectContainmentEList(com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String.class, this, 0);
		}
		return value;
	}

	/* (non-Javadoc)
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.SimplePreference#getName()
	 */
	public String getName() {
		return name;
	}

	/* (non-Javadoc)
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.SimplePreference#setName(java.lang.String)
	 */
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		// Name is feature 1 in this class, so the notification carries id 1 to match eGet and
		// eSet.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldName, name));
	}

	/* (non-Javadoc)
	 * @see org.eclipse.emf.ecore.impl.EObjectImpl#eInverseRemove(org.eclipse.emf.ecore.InternalEObject, int, java.lang.Class, org.eclipse.emf.common.notify.NotificationChain)
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		// A non-negative id names the feature of this object that a child leaves. A negative id
		// means this preference is leaving its own container, so that link is cleared instead.
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 0:
					// basicRemove drops the element without calling back into it, because the
					// removal started at that end.
					return ((InternalEList)getValue()).basicRemove(otherEnd, msgs);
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
				// This replaces the whole content. Old elements lose this container and new ones
				// gain it, so a list [a] set to [b, c] ends as [b, c].
				getValue().clear();
				getValue().addAll((Collection)newValue);
				return;
			case 1:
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
				// Unsetting empties the list but keeps the list object.
				getValue().clear();
				return;
			case 1:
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
				// This reads the field so that a check does not create the list. An empty list
				// counts as unset.
				return value != null && !value.isEmpty();
			case 1:
				// NAME_EDEFAULT is null, so this is simply name != null.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		}
		return eDynamicIsSet(eFeature);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.emf.ecore.impl.EObjectImpl#toString()
	 */
	public String toString() {
		// A proxy prints only the base form. Otherwise just the name is added, not the values.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(')');
		return result.toString();
	}

} //SimplePreferenceImpl
