/*
 * Holds four boolean layout flags (closeable, moveable, showTitle, standalone) and a string id on
 * an EMF object. These features can be read and written through typed accessors or through
 * reflective eGet/eSet/eUnset/eIsSet dispatch on feature IDs from EclipselayoutPackage. Each flag
 * pairs its value with an ...ESet field, so an explicitly stored value equal to the default still
 * counts as set, while the unset methods restore the default and clear that field. Changes fire
 * notifications only when eNotificationRequired() reports listeners. The id has no set field and
 * counts as set whenever it is non-null.
 */
package com.ibm.rcp.aaf.model.eclipselayout.impl;

import com.ibm.rcp.aaf.model.eclipselayout.EclipselayoutPackage;
import com.ibm.rcp.aaf.model.eclipselayout.ViewLayoutRecType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class ViewLayoutRecTypeImpl extends EObjectImpl implements ViewLayoutRecType {
	public static final String copyright = "";

	protected static final boolean CLOSEABLE_EDEFAULT = false;

	protected boolean closeable = CLOSEABLE_EDEFAULT;

	/**
	 * Records whether closeable was explicitly stored. setCloseable turns it on even for the
	 * default false, so isSetCloseable and toString can tell an explicit false from an untouched
	 * one.
	 */
	protected boolean closeableESet = false;

	protected static final String ID_EDEFAULT = null;

	protected String id = ID_EDEFAULT;

	/**
	 * Moveable and showTitle default to true, so unsetMoveable and unsetShowTitle put them back to
	 * true, not false.
	 */
	protected static final boolean MOVEABLE_EDEFAULT = true;

	protected boolean moveable = MOVEABLE_EDEFAULT;

	protected boolean moveableESet = false;

	protected static final boolean SHOW_TITLE_EDEFAULT = true;

	protected boolean showTitle = SHOW_TITLE_EDEFAULT;

	protected boolean showTitleESet = false;

	protected static final boolean STANDALONE_EDEFAULT = false;

	protected boolean standalone = STANDALONE_EDEFAULT;

	protected boolean standaloneESet = false;

	protected ViewLayoutRecTypeImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return EclipselayoutPackage.Literals.VIEW_LAYOUT_REC_TYPE;
	}

	public boolean isCloseable() {
		return closeable;
	}

	/**
	 * The old value and old set flag are captured before overwriting so the notification can carry
	 * both. Its last argument, !oldCloseableESet, tells listeners whether this call moved the
	 * feature from unset to set. For example, the first setCloseable(false) on a new object
	 * reports old false, new false and a set-state change.
	 */
	public void setCloseable(boolean newCloseable) {
		boolean oldCloseable = closeable;
		closeable = newCloseable;
		boolean oldCloseableESet = closeableESet;
		closeableESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					EclipselayoutPackage.VIEW_LAYOUT_REC_TYPE__CLOSEABLE,
					oldCloseable, closeable, !oldCloseableESet));
	}

	/**
	 * Resets to CLOSEABLE_EDEFAULT and clears the flag. The UNSET notification's last argument is
	 * the previous set flag, so unsetting an already unset feature still notifies but reports no
	 * set-state change.
	 */
	public void unsetCloseable() {
		boolean oldCloseable = closeable;
		boolean oldCloseableESet = closeableESet;
		closeable = CLOSEABLE_EDEFAULT;
		closeableESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET,
					EclipselayoutPackage.VIEW_LAYOUT_REC_TYPE__CLOSEABLE,
					oldCloseable, CLOSEABLE_EDEFAULT, oldCloseableESet));
	}

	public boolean isSetCloseable() {
		return closeableESet;
	}

	public String getId() {
		return id;
	}

	/**
	 * Unlike the flags, id keeps no separate set flag, so storing null is the only way to make it
	 * count as unset.
	 */
	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					EclipselayoutPackage.VIEW_LAYOUT_REC_TYPE__ID, oldId, id));
	}

	public boolean isMoveable() {
		return moveable;
	}

	public void setMoveable(boolean newMoveable) {
		boolean oldMoveable = moveable;
		moveable = newMoveable;
		boolean oldMoveableESet = moveableESet;
		moveableESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					EclipselayoutPackage.VIEW_LAYOUT_REC_TYPE__MOVEABLE,
					oldMoveable, moveable, !oldMoveableESet));
	}

	public void unsetMoveable() {
		boolean oldMoveable = moveable;
		boolean oldMoveableESet = moveableESet;
		moveable = MOVEABLE_EDEFAULT;
		moveableESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET,
					EclipselayoutPackage.VIEW_LAYOUT_REC_TYPE__MOVEABLE,
					oldMoveable, MOVEABLE_EDEFAULT, oldMoveableESet));
	}

	public boolean isSetMoveable() {
		return moveableESet;
	}

	public boolean isShowTitle() {
		return showTitle;
	}

	public void setShowTitle(boolean newShowTitle) {
		boolean oldShowTitle = showTitle;
		showTitle = newShowTitle;
		boolean oldShowTitleESet = showTitleESet;
		showTitleESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					EclipselayoutPackage.VIEW_LAYOUT_REC_TYPE__SHOW_TITLE,
					oldShowTitle, showTitle, !oldShowTitleESet));
	}

	public void unsetShowTitle() {
		boolean oldShowTitle = showTitle;
		boolean oldShowTitleESet = showTitleESet;
		showTitle = SHOW_TITLE_EDEFAULT;
		showTitleESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET,
					EclipselayoutPackage.VIEW_LAYOUT_REC_TYPE__SHOW_TITLE,
					oldShowTitle, SHOW_TITLE_EDEFAULT, oldShowTitleESet));
	}

	public boolean isSetShowTitle() {
		return showTitleESet;
	}

	public boolean isStandalone() {
		return standalone;
	}

	public void setStandalone(boolean newStandalone) {
		boolean oldStandalone = standalone;
		standalone = newStandalone;
		boolean oldStandaloneESet = standaloneESet;
		standaloneESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					EclipselayoutPackage.VIEW_LAYOUT_REC_TYPE__STANDALONE,
					oldStandalone, standalone, !oldStandaloneESet));
	}

	public void unsetStandalone() {
		boolean oldStandalone = standalone;
		boolean oldStandaloneESet = standaloneESet;
		standalone = STANDALONE_EDEFAULT;
		standaloneESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET,
					EclipselayoutPackage.VIEW_LAYOUT_REC_TYPE__STANDALONE,
					oldStandalone, STANDALONE_EDEFAULT, oldStandaloneESet));
	}

	public boolean isSetStandalone() {
		return standaloneESet;
	}

	/**
	 * Reflective read: each flag is boxed to the shared Boolean constants, and feature IDs not
	 * listed fall through to the superclass.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case EclipselayoutPackage.VIEW_LAYOUT_REC_TYPE__CLOSEABLE:
			return isCloseable() ? Boolean.TRUE : Boolean.FALSE;
		case EclipselayoutPackage.VIEW_LAYOUT_REC_TYPE__ID:
			return getId();
		case EclipselayoutPackage.VIEW_LAYOUT_REC_TYPE__MOVEABLE:
			return isMoveable() ? Boolean.TRUE : Boolean.FALSE;
		case EclipselayoutPackage.VIEW_LAYOUT_REC_TYPE__SHOW_TITLE:
			return isShowTitle() ? Boolean.TRUE : Boolean.FALSE;
		case EclipselayoutPackage.VIEW_LAYOUT_REC_TYPE__STANDALONE:
			return isStandalone() ? Boolean.TRUE : Boolean.FALSE;
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * newValue must be a Boolean for the four flags, since a null or another type fails on the
	 * cast or unboxing, and a String or null for id. Routing through the typed setters keeps set
	 * flags and notifications the same as for direct calls.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case EclipselayoutPackage.VIEW_LAYOUT_REC_TYPE__CLOSEABLE:
			setCloseable(((Boolean) newValue).booleanValue());
			return;
		case EclipselayoutPackage.VIEW_LAYOUT_REC_TYPE__ID:
			setId((String) newValue);
			return;
		case EclipselayoutPackage.VIEW_LAYOUT_REC_TYPE__MOVEABLE:
			setMoveable(((Boolean) newValue).booleanValue());
			return;
		case EclipselayoutPackage.VIEW_LAYOUT_REC_TYPE__SHOW_TITLE:
			setShowTitle(((Boolean) newValue).booleanValue());
			return;
		case EclipselayoutPackage.VIEW_LAYOUT_REC_TYPE__STANDALONE:
			setStandalone(((Boolean) newValue).booleanValue());
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * id has no unset method, so it is unset by storing its null default through setId, which
	 * fires a SET notification rather than UNSET.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
		case EclipselayoutPackage.VIEW_LAYOUT_REC_TYPE__CLOSEABLE:
			unsetCloseable();
			return;
		case EclipselayoutPackage.VIEW_LAYOUT_REC_TYPE__ID:
			setId(ID_EDEFAULT);
			return;
		case EclipselayoutPackage.VIEW_LAYOUT_REC_TYPE__MOVEABLE:
			unsetMoveable();
			return;
		case EclipselayoutPackage.VIEW_LAYOUT_REC_TYPE__SHOW_TITLE:
			unsetShowTitle();
			return;
		case EclipselayoutPackage.VIEW_LAYOUT_REC_TYPE__STANDALONE:
			unsetStandalone();
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Flags report their explicit set field, not their value, so a stored false still answers
	 * true. id, whose default is null, counts as set exactly when it is non-null.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case EclipselayoutPackage.VIEW_LAYOUT_REC_TYPE__CLOSEABLE:
			return isSetCloseable();
		case EclipselayoutPackage.VIEW_LAYOUT_REC_TYPE__ID:
			return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
		case EclipselayoutPackage.VIEW_LAYOUT_REC_TYPE__MOVEABLE:
			return isSetMoveable();
		case EclipselayoutPackage.VIEW_LAYOUT_REC_TYPE__SHOW_TITLE:
			return isSetShowTitle();
		case EclipselayoutPackage.VIEW_LAYOUT_REC_TYPE__STANDALONE:
			return isSetStandalone();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Proxies print only the superclass form. Otherwise each flag prints its value only if
	 * explicitly set; for example, a new object after setMoveable(true) prints closeable: <unset>,
	 * id: null, moveable: true, showTitle: <unset>.
	 */
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (closeable: ");
		if (closeableESet)
			result.append(closeable);
		else
			result.append("<unset>");
		result.append(", id: ");
		result.append(id);
		result.append(", moveable: ");
		if (moveableESet)
			result.append(moveable);
		else
			result.append("<unset>");
		result.append(", showTitle: ");
		if (showTitleESet)
			result.append(showTitle);
		else
			result.append("<unset>");
		result.append(", standalone: ");
		if (standaloneESet)
			result.append(standalone);
		else
			result.append("<unset>");
		result.append(')');
		return result.toString();
	}
} //ViewLayoutRecTypeImpl
