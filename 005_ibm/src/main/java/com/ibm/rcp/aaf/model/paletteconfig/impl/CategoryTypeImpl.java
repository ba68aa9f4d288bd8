/*
 * Holds one palette category as an EMF object: a containment list of element objects under feature
 * 0 and a name string under feature 1. The typed getters and setters keep the data, while eGet,
 * eSet, eUnset and eIsSet give reflective access through the same two feature numbers, so those
 * numbers must agree across all of them and the notifications. setName tells attached adapters
 * about each change.
 */
package com.ibm.rcp.aaf.model.paletteconfig.impl;

import com.ibm.rcp.aaf.model.paletteconfig.CategoryType;
import com.ibm.rcp.aaf.model.paletteconfig.ElementType;
import com.ibm.rcp.aaf.model.paletteconfig.PaletteconfigPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>CategoryType</b></em>'.
 */
public class CategoryTypeImpl extends EObjectImpl implements CategoryType {

	protected CategoryTypeImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return PaletteconfigPackage.Literals.CATEGORY_TYPE;
	}

	/**
	 * Null until getElement first runs; eIsSet reads the field itself, so asking whether the
	 * feature is set never creates the list.
	 */
	protected EList element = null;

	public EList getElement() {
		if (element == null) {
			// A containment list, so adding an element makes this category its container and takes
			// the element out of any earlier container; 0 is the feature number given in the
			// list's notifications.
			element = new EObjectContainmentEList(ElementType.class, this, 0);
		}
		return element;
	}

	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		// Stores the name even when it is unchanged; a notification with the old and new value,
		// e.g. null to Tools on the first set, goes out only when adapters are listening.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldName, name));
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				// Called when a contained element leaves this category; basicRemove takes it out
				// of the list without calling back into the element, which has already dropped its
				// side of the link.
				return ((InternalEList) getElement()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getElement();
			case 1:
				return getName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				// Clears first and then adds every item of the collection in order, so the list
				// ends with exactly those items; a value that is not a Collection throws
				// ClassCastException.
				getElement().clear();
				getElement().addAll((Collection) newValue);
				return;
			case 1:
				setName((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				getElement().clear();
				return;
			case 1:
				setName(NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return element != null && !element.isEmpty();
			case 1:
				// With a null default this reduces to name != null, so any non-null name counts as
				// set.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: "); //$NON-NLS-1$
		result.append(name);
		result.append(')');
		return result.toString();
	}

} //CategoryTypeImpl
