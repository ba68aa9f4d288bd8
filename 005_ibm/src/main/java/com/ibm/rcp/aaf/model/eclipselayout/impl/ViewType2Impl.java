/*
 * Stores a string id and a BigDecimal ratio on an EMF object. The setters update the field and
 * notify listeners when eNotificationRequired() is true. The reflective eGet/eSet/eUnset/eIsSet
 * methods route the two feature IDs from EclipselayoutPackage to these accessors and pass others
 * to the superclass. Both features default to null and have no separate set flag, so being set
 * simply means being non-null.
 */
package com.ibm.rcp.aaf.model.eclipselayout.impl;

import com.ibm.rcp.aaf.model.eclipselayout.EclipselayoutPackage;
import com.ibm.rcp.aaf.model.eclipselayout.ViewType2;

import java.math.BigDecimal;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class ViewType2Impl extends EObjectImpl implements ViewType2 {
	public static final String copyright = "";

	protected static final String ID_EDEFAULT = null;

	protected String id = ID_EDEFAULT;

	/**
	 * The default is null, so an absent ratio is null rather than zero, and callers must check for
	 * null before doing arithmetic on it.
	 */
	protected static final BigDecimal RATIO_EDEFAULT = null;

	protected BigDecimal ratio = RATIO_EDEFAULT;

	protected ViewType2Impl() {
		super();
	}

	protected EClass eStaticClass() {
		return EclipselayoutPackage.Literals.VIEW_TYPE2;
	}

	public String getId() {
		return id;
	}

	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					EclipselayoutPackage.VIEW_TYPE2__ID, oldId, id));
	}

	public BigDecimal getRatio() {
		return ratio;
	}

	/**
	 * Stores the reference as given, with no scale or range check. The notification carries the
	 * previous value, which may be null the first time.
	 */
	public void setRatio(BigDecimal newRatio) {
		BigDecimal oldRatio = ratio;
		ratio = newRatio;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					EclipselayoutPackage.VIEW_TYPE2__RATIO, oldRatio, ratio));
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case EclipselayoutPackage.VIEW_TYPE2__ID:
			return getId();
		case EclipselayoutPackage.VIEW_TYPE2__RATIO:
			return getRatio();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * newValue must be a String or null for id and a BigDecimal or null for ratio; any other type
	 * throws ClassCastException on the cast.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case EclipselayoutPackage.VIEW_TYPE2__ID:
			setId((String) newValue);
			return;
		case EclipselayoutPackage.VIEW_TYPE2__RATIO:
			setRatio((BigDecimal) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Both features are unset by storing their null defaults through the setters, which fire SET
	 * notifications.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
		case EclipselayoutPackage.VIEW_TYPE2__ID:
			setId(ID_EDEFAULT);
			return;
		case EclipselayoutPackage.VIEW_TYPE2__RATIO:
			setRatio(RATIO_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * With null defaults both checks reduce to non-null tests; for example, a ratio of 0 still
	 * counts as set, while a null ratio does not.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case EclipselayoutPackage.VIEW_TYPE2__ID:
			return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
		case EclipselayoutPackage.VIEW_TYPE2__RATIO:
			return RATIO_EDEFAULT == null ? ratio != null : !RATIO_EDEFAULT
					.equals(ratio);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Proxies print only the superclass form; otherwise id and ratio are appended, each printing
	 * null when unset.
	 */
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (id: ");
		result.append(id);
		result.append(", ratio: ");
		result.append(ratio);
		result.append(')');
		return result.toString();
	}

} //ViewType2Impl
