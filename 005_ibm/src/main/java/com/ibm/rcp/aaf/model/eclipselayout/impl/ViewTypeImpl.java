/*
 * Holds a single string id as EMF feature 0 of a view reference. setId stores it and, when
 * adapters listen, sends a SET notification carrying the old and new values. The reflective
 * eGet/eSet/eUnset/eIsSet switches map feature index 0 onto the same accessor and pass any other
 * index up to EObjectImpl.
 */
package com.ibm.rcp.aaf.model.eclipselayout.impl;

import com.ibm.rcp.aaf.model.eclipselayout.EclipselayoutPackage;
import com.ibm.rcp.aaf.model.eclipselayout.ViewType;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class ViewTypeImpl extends EObjectImpl implements ViewType {
	public static final String copyright = "";
	protected static final String ID_EDEFAULT = null;
	protected String id = ViewTypeImpl.ID_EDEFAULT;

	protected ViewTypeImpl() {}

	protected EClass eStaticClass() {
		return EclipselayoutPackage.Literals.VIEW_TYPE;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String id) {
		String oldId = this.id;
		this.id = id;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, 1, 0, oldId, this.id));
		}
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return getId();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			setId((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			// Resets the id to null, which eIsSet then reports as not set.
			setId(ViewTypeImpl.ID_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			// The default is null, so this is true exactly when id is non-null.
			return ViewTypeImpl.ID_EDEFAULT == null ? id != null
					: !ViewTypeImpl.ID_EDEFAULT.equals(id);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Proxies skip the id and print only the base form.
		if (eIsProxy()) {
			return super.toString();
		}
		StringBuffer buffer = new StringBuffer(super.toString());
		buffer.append(" (id: ");
		buffer.append(id);
		buffer.append(')');
		return buffer.toString();
	}
}
