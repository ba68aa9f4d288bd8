/*
 * Owns an ordered list of ViewType3 children through EMF containment feature 0. getView creates
 * the list on first access, and every reflective call for feature 0 goes through it. Adding a
 * child therefore makes this object its container, and removing one clears that link.
 */
package com.ibm.rcp.aaf.model.eclipselayout.impl;

import com.ibm.rcp.aaf.model.eclipselayout.EclipselayoutPackage;
import com.ibm.rcp.aaf.model.eclipselayout.ViewType3;
import com.ibm.rcp.aaf.model.eclipselayout.ViewsType;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class ViewsTypeImpl extends EObjectImpl implements ViewsType {
	public static final String copyright = "";
	protected EList view = null;

	protected ViewsTypeImpl() {}

	protected EClass eStaticClass() {
		return EclipselayoutPackage.Literals.VIEWS_TYPE;
	}

	@Override
	public EList getView() {
		if (view == null) {
			// The containment list is bound to this owner and feature 0, so each add sets this
			// object as the child's container. It is built only when first needed.
			view = new EObjectContainmentEList(ViewType3.class, this, 0);
		}
		return view;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain chain) {
		switch (featureID) {
		case 0:
			// Reached when a child is moved to another container. basicRemove drops it from the
			// list without calling back into the child.
			return ((InternalEList) getView()).basicRemove(otherEnd, chain);
		default:
			return super.eInverseRemove(otherEnd, featureID, chain);
		}
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return getView();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			// Replaces the whole content: the list is cleared first, then refilled from newValue,
			// which must be a Collection.
			getView().clear();
			getView().addAll((Collection) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			getView().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			// Reads the field directly so that asking does not create the list. A list that was
			// never created and an empty list both count as unset.
			if (view != null && !view.isEmpty()) {
				return true;
			}
			return false;
		}
		return super.eIsSet(featureID);
	}
}
