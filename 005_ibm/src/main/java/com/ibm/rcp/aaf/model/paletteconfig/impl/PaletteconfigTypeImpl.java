/*
 * Holds the root palette configuration: an optional component list (feature ID 0) and category
 * list (feature ID 1), both contained in this object, plus a name attribute (feature ID 2).
 * Changing a contained list goes through setX, which detaches the old child, attaches the new one
 * and then calls basicSetX, collecting every notification in one chain dispatched at the end.
 * basicSetX alone only swaps the field and adds its notification to the chain. eInverseRemove
 * clears a field when its child is moved into another container, and the reflective methods route
 * IDs 0 to 2 to the typed accessors.
 */
package com.ibm.rcp.aaf.model.paletteconfig.impl;

import com.ibm.rcp.aaf.model.paletteconfig.CategorylistType;
import com.ibm.rcp.aaf.model.paletteconfig.ComponentlistType;
import com.ibm.rcp.aaf.model.paletteconfig.PaletteconfigPackage;
import com.ibm.rcp.aaf.model.paletteconfig.PaletteconfigType;


import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>PaletteconfigType</b></em>'.
 */
public class PaletteconfigTypeImpl extends EObjectImpl implements PaletteconfigType {

	protected PaletteconfigTypeImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return PaletteconfigPackage.Literals.PALETTECONFIG_TYPE;
	}

	protected ComponentlistType componentlist = null;

	public ComponentlistType getComponentlist() {
		return componentlist;
	}

	/**
	 * Only swaps the field and records a SET notification; it does no container bookkeeping, which
	 * setComponentlist and eInverseRemove handle around it.
	 */
	public NotificationChain basicSetComponentlist(ComponentlistType newComponentlist, NotificationChain msgs) {
		ComponentlistType oldComponentlist = componentlist;
		componentlist = newComponentlist;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 0, oldComponentlist, newComponentlist);
			// The first notification starts the chain; later ones join it so dispatch sends them
			// all together.
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setComponentlist(ComponentlistType newComponentlist) {
		// Identity comparison: only a different object triggers the container handover.
		if (newComponentlist != componentlist) {
			NotificationChain msgs = null;
			if (componentlist != null)
				msgs = ((InternalEObject) componentlist).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			if (newComponentlist != null)
				msgs = ((InternalEObject) newComponentlist).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			msgs = basicSetComponentlist(newComponentlist, msgs);
			// Dispatch runs once, after the field holds the new value, so listeners see the final
			// state.
			if (msgs != null) msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newComponentlist, newComponentlist));
	}

	protected CategorylistType categorylist = null;

	public CategorylistType getCategorylist() {
		return categorylist;
	}

	public NotificationChain basicSetCategorylist(CategorylistType newCategorylist, NotificationChain msgs) {
		CategorylistType oldCategorylist = categorylist;
		categorylist = newCategorylist;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 1, oldCategorylist, newCategorylist);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Same handover as the component list, using feature ID 1 for the category list.
	 */
	public void setCategorylist(CategorylistType newCategorylist) {
		if (newCategorylist != categorylist) {
			NotificationChain msgs = null;
			if (categorylist != null)
				msgs = ((InternalEObject) categorylist).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			if (newCategorylist != null)
				msgs = ((InternalEObject) newCategorylist).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			msgs = basicSetCategorylist(newCategorylist, msgs);
			if (msgs != null) msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, newCategorylist, newCategorylist));
	}

	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldName, name));
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				// The child is already leaving for another container, so only the field is cleared
				// and its notification added to the chain.
				return basicSetComponentlist(null, msgs);
			case 1:
				return basicSetCategorylist(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getComponentlist();
			case 1:
				return getCategorylist();
			case 2:
				return getName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setComponentlist((ComponentlistType) newValue);
				return;
			case 1:
				setCategorylist((CategorylistType) newValue);
				return;
			case 2:
				setName((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				// Unsetting goes through the full setter so the removed list is also detached from
				// this container.
				setComponentlist((ComponentlistType) null);
				return;
			case 1:
				setCategorylist((CategorylistType) null);
				return;
			case 2:
				setName(NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return componentlist != null;
			case 1:
				return categorylist != null;
			case 2:
				// With a null default, any non-null name, even an empty one, counts as set.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		if (eIsProxy()) return super.toString();

		// Only the name is printed; the contained lists are not included.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: "); //$NON-NLS-1$
		result.append(name);
		result.append(')');
		return result.toString();
	}

} //PaletteconfigTypeImpl
