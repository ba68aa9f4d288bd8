/*
 * Represents an editor area in the layout model with two features: a containment list of InfoType
 * children (feature 0) and an active workbook string (feature 1). getInfo creates the list lazily,
 * and the list owns its elements, so adding an object to it makes this area that object's
 * container. The reflective eGet, eSet, eUnset and eIsSet methods dispatch on those two feature
 * numbers. setActiveWorkbook sends a SET notification carrying the old and new values when
 * anything is listening.
 */
package com.ibm.rcp.aaf.model.eclipselayout.impl;

import com.ibm.rcp.aaf.model.eclipselayout.EclipselayoutPackage;
import com.ibm.rcp.aaf.model.eclipselayout.EditorAreaType;
import com.ibm.rcp.aaf.model.eclipselayout.InfoType;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object ' <em><b>Editor Area Type</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.rcp.aaf.model.eclipselayout.impl.EditorAreaTypeImpl#getInfo <em>Info</em>}</li>
 *   <li>{@link com.ibm.rcp.aaf.model.eclipselayout.impl.EditorAreaTypeImpl#getActiveWorkbook <em>Active Workbook</em>}</li>
 * </ul>
 * </p>
 */
public class EditorAreaTypeImpl extends EObjectImpl implements	EditorAreaType {
	/**
	 * The cached value of the '{@link #getInfo() <em>Info</em>}' containment reference list.
	 * @see #getInfo()
	 */
	protected EList info = null;
	/**
	 * The default value of the '{@link #getActiveWorkbook() <em>Active Workbook</em>}' attribute.
	 * @see #getActiveWorkbook()
	 */
	protected static final String ACTIVE_WORKBOOK_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getActiveWorkbook() <em>Active Workbook</em>}' attribute.
	 * @see #getActiveWorkbook()
	 */
	protected String activeWorkbook = ACTIVE_WORKBOOK_EDEFAULT;
	public static final String copyright = ""; //$NON-NLS-1$

	protected EditorAreaTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return EclipselayoutPackage.Literals.EDITOR_AREA_TYPE;
	}

	public EList getInfo() {
		if (info == null) {
			// Only InfoType objects are accepted. The 0 is this list's feature number and must
			// match case 0 in the switches below.
			info = new EObjectContainmentEList(InfoType.class, this,
					0);
		}
		return info;
	}

	public String getActiveWorkbook() {
		return activeWorkbook;
	}

	public void setActiveWorkbook(String newActiveWorkbook) {
		String oldActiveWorkbook = activeWorkbook;
		activeWorkbook = newActiveWorkbook;
		// Notification is skipped when no adapters are attached, but the field is updated either
		// way.
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					1, oldActiveWorkbook,
					activeWorkbook));
		}
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
			NotificationChain msgs) {
		switch (featureID) {
		case 0:
			// Called when a contained info object moves elsewhere, so that it is removed from this
			// list without a second inverse update.
			return ((InternalEList)getInfo()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return getInfo();
		case 1:
			return getActiveWorkbook();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			// Clearing first makes eSet a full replacement. Setting a collection of two InfoType
			// objects leaves exactly those two, each now contained here. newValue must be a
			// Collection, or the cast fails.
			getInfo().clear();
			getInfo().addAll((Collection)newValue);
			return;
		case 1:
			setActiveWorkbook((String)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			getInfo().clear();
			return;
		case 1:
			setActiveWorkbook(ACTIVE_WORKBOOK_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			// Tests the field directly, so the query never creates the list. An empty list counts
			// as unset.
			return info != null && !info.isEmpty();
		case 1:
			// The default is null, so the first branch applies, and the attribute counts as set
			// for any non-null value, including an empty string.
			return ACTIVE_WORKBOOK_EDEFAULT == null
					? activeWorkbook != null
					: !ACTIVE_WORKBOOK_EDEFAULT.equals(activeWorkbook);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (activeWorkbook: "); //$NON-NLS-1$
		result.append(activeWorkbook);
		result.append(')');
		return result.toString();
	}

} //EditorAreaTypeImpl
