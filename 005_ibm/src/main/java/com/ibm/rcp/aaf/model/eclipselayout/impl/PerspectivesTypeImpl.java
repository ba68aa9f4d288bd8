/*
 * Holds an owned list of perspective records plus two strings naming the active part and the
 * active perspective, as an EMF model object. Feature IDs 0 (the list), 1 and 2 link the typed
 * accessors to the reflective eGet, eSet, eUnset, eIsSet and eInverseRemove switches and to the
 * change notifications. The list is created on first access and contains its elements. The strings
 * default to null and have no separate set flag, so a non-null value counts as set.
 */
package com.ibm.rcp.aaf.model.eclipselayout.impl;

import com.ibm.rcp.aaf.model.eclipselayout.EclipselayoutPackage;
import com.ibm.rcp.aaf.model.eclipselayout.PerspectiveType;
import com.ibm.rcp.aaf.model.eclipselayout.PerspectivesType;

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
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Perspectives Type</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.rcp.aaf.model.eclipselayout.impl.PerspectivesTypeImpl#getPerspective <em>Perspective</em>}</li>
 * <li>{@link com.ibm.rcp.aaf.model.eclipselayout.impl.PerspectivesTypeImpl#getActivePart <em>Active Part</em>}</li>
 * <li>{@link com.ibm.rcp.aaf.model.eclipselayout.impl.PerspectivesTypeImpl#getActivePerspective <em>Active Perspective</em>}</li>
 * </ul>
 * </p>
 */
public class PerspectivesTypeImpl extends EObjectImpl implements PerspectivesType {
	public static final String copyright = ""; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getPerspective() <em>Perspective</em>}' containment reference list.
	 * @see #getPerspective()
	 */
	protected EList perspective = null;

	/**
	 * The default value of the '{@link #getActivePart() <em>Active Part</em>}' attribute.
	 * @see #getActivePart()
	 */
	protected static final String ACTIVE_PART_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getActivePart() <em>Active Part</em>}' attribute.
	 * @see #getActivePart()
	 */
	protected String activePart = ACTIVE_PART_EDEFAULT;

	/**
	 * The default value of the '{@link #getActivePerspective() <em>Active Perspective</em>}' attribute.
	 * @see #getActivePerspective()
	 */
	protected static final String ACTIVE_PERSPECTIVE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getActivePerspective() <em>Active Perspective</em>}' attribute.
	 * @see #getActivePerspective()
	 */
	protected String activePerspective = ACTIVE_PERSPECTIVE_EDEFAULT;

	protected PerspectivesTypeImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return EclipselayoutPackage.Literals.PERSPECTIVES_TYPE;
	}

	/**
	 * The list is created on first access so that eIsSet can report false without allocating it.
	 * It owns its PerspectiveType elements as feature 0, so adding one that is contained elsewhere
	 * moves it here.
	 */
	public EList getPerspective() {
		if (perspective == null) {
			perspective = new EObjectContainmentEList(PerspectiveType.class, this, 0);
		}
		return perspective;
	}

	public String getActivePart() {
		return activePart;
	}

	/**
	 * Sends a SET for feature 1 on every call, even when the value is unchanged; passing null is
	 * the same as unsetting.
	 */
	public void setActivePart(String newActivePart) {
		String oldActivePart = activePart;
		activePart = newActivePart;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldActivePart, activePart));
	}

	public String getActivePerspective() {
		return activePerspective;
	}

	/**
	 * Same as setActivePart, for feature 2.
	 */
	public void setActivePerspective(String newActivePerspective) {
		String oldActivePerspective = activePerspective;
		activePerspective = newActivePerspective;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldActivePerspective, activePerspective));
	}

	/**
	 * Only feature 0 holds children. A departing perspective is taken out with basicRemove so it
	 * is not notified back, and other IDs go to the superclass.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return ((InternalEList) getPerspective()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getPerspective();
			case 1:
				return getActivePart();
			case 2:
				return getActivePerspective();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * The list is replaced by clearing it and then adding every element of newValue, which must be
	 * a Collection; the string features need a String, or the cast throws ClassCastException.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				getPerspective().clear();
				getPerspective().addAll((Collection) newValue);
				return;
			case 1:
				setActivePart((String) newValue);
				return;
			case 2:
				setActivePerspective((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Clears the list, or puts a string back to its null default through the normal setter, so a
	 * notification is still sent.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				getPerspective().clear();
				return;
			case 1:
				setActivePart(ACTIVE_PART_EDEFAULT);
				return;
			case 2:
				setActivePerspective(ACTIVE_PERSPECTIVE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * The list counts as set only when it has been allocated and is non-empty. Both string
	 * defaults are null, so each string counts as set exactly when it is non-null.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return perspective != null && !perspective.isEmpty();
			case 1:
				return ACTIVE_PART_EDEFAULT == null ? activePart != null : !ACTIVE_PART_EDEFAULT.equals(activePart);
			case 2:
				return ACTIVE_PERSPECTIVE_EDEFAULT == null ? activePerspective != null : !ACTIVE_PERSPECTIVE_EDEFAULT.equals(activePerspective);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * A proxy shows only the superclass text. Otherwise unset strings print as null, as in
	 * "(activePart: null, activePerspective: null)", and the perspective list is left out.
	 */
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (activePart: "); //$NON-NLS-1$
		result.append(activePart);
		result.append(", activePerspective: "); //$NON-NLS-1$
		result.append(activePerspective);
		result.append(')');
		return result.toString();
	}

} //PerspectivesTypeImpl
