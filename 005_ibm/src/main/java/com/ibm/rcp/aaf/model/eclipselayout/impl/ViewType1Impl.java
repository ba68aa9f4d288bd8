/*
 * Stores a single string id on an EMF object, with a getter and a notifying setter. Reflective
 * eGet/eSet/eUnset/eIsSet route the VIEW_TYPE1__ID feature to them and pass any other feature ID
 * to the superclass.
 */
package com.ibm.rcp.aaf.model.eclipselayout.impl;

import com.ibm.rcp.aaf.model.eclipselayout.EclipselayoutPackage;
import com.ibm.rcp.aaf.model.eclipselayout.ViewType1;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class ViewType1Impl extends EObjectImpl implements ViewType1 {
	public static final String copyright = "";

	protected static final String ID_EDEFAULT = null;

	protected String id = ID_EDEFAULT;

	protected ViewType1Impl() {
		super();
	}

	protected EClass eStaticClass() {
		return EclipselayoutPackage.Literals.VIEW_TYPE1;
	}

	public String getId() {
		return id;
	}

	/**
	 * There is no separate set flag: eIsSet treats the id as set exactly when it is non-null, and
	 * eUnset just stores the null default here, which fires a SET notification rather than UNSET.
	 */
	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					EclipselayoutPackage.VIEW_TYPE1__ID, oldId, id));
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case EclipselayoutPackage.VIEW_TYPE1__ID:
			return getId();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case EclipselayoutPackage.VIEW_TYPE1__ID:
			// newValue must be a String or null; any other type throws ClassCastException on the
			// cast.
			setId((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
		case EclipselayoutPackage.VIEW_TYPE1__ID:
			setId(ID_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case EclipselayoutPackage.VIEW_TYPE1__ID:
			return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Proxies print only the superclass form; otherwise the id is appended, printing null when it
	 * is unset.
	 */
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (id: ");
		result.append(id);
		result.append(')');
		return result.toString();
	}

} //ViewType1Impl
