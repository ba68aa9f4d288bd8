/*
 * Holds one view entry of an EMF layout model with four features: a contained view-state object, a
 * string id, an unsettable BigInteger layout that defaults to 2, and a part name. Typed setters
 * store the value and, when adapters listen, send notifications keyed by feature index 0 to 3. The
 * reflective eGet/eSet/eUnset/eIsSet switches route those same indices to the typed accessors. The
 * view state is a containment link, so setViewState keeps both ends in step through
 * eInverseRemove/eInverseAdd and gathers every resulting notification into one chain.
 */
package com.ibm.rcp.aaf.model.eclipselayout.impl;

import com.ibm.rcp.aaf.model.eclipselayout.EclipselayoutPackage;
import com.ibm.rcp.aaf.model.eclipselayout.ViewStateType;
import com.ibm.rcp.aaf.model.eclipselayout.ViewType3;

import java.math.BigInteger;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class ViewType3Impl extends EObjectImpl implements ViewType3 {
	public static final String copyright = "";
	protected ViewStateType viewState = null;
	protected static final String ID_EDEFAULT = null;
	protected String id = ViewType3Impl.ID_EDEFAULT;
	protected static final BigInteger LAYOUT_EDEFAULT = new BigInteger("2");
	protected BigInteger layout = ViewType3Impl.LAYOUT_EDEFAULT;
	/**
	 * Records whether layout was set explicitly, apart from its value: setting it to 2 still
	 * counts as set, and only unsetLayout clears the flag.
	 */
	protected boolean layoutESet = false;
	protected static final String PART_NAME_EDEFAULT = null;
	protected String partName = ViewType3Impl.PART_NAME_EDEFAULT;

	protected ViewType3Impl() {}

	protected EClass eStaticClass() {
		return EclipselayoutPackage.Literals.VIEW_TYPE3;
	}

	@Override
	public ViewStateType getViewState() {
		return viewState;
	}

	/**
	 * Stores the new view state without touching the inverse side. It adds a SET notification
	 * (type 1, feature 0) to the given chain, or starts a chain with it when the chain is null.
	 * The caller must dispatch the returned chain. It is shared by setViewState and
	 * eInverseRemove.
	 */
	public NotificationChain basicSetViewState(ViewStateType viewState, NotificationChain chain) {
		Object notifications = chain;
		ViewStateType oldViewState = this.viewState;
		this.viewState = viewState;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, 1, 0, oldViewState, viewState);
			if (notifications == null) {
				notifications = notification;
			} else {
				((NotificationChain) notifications).add(notification);
			}
		}
		return (NotificationChain) notifications;
	}

	@Override
	public void setViewState(ViewStateType type) {
		// The check is by identity: passing the current object changes no containment and only
		// sends a touch notification.
		if (type != viewState) {
			NotificationChain chain = null;
			// -1 is the opposite-feature id of the containment feature 0
			if (viewState != null) {
				// The old child is detached before the new one is attached, so the view state is
				// moved rather than duplicated. All notifications build up in the chain and are
				// dispatched together below.
				chain = ((InternalEObject) viewState).eInverseRemove(this, -1, null, chain);
			}
			if (type != null) {
				chain = ((InternalEObject) type).eInverseAdd(this, -1, null, chain);
			}
			NotificationChain result = basicSetViewState(type, chain);
			if (result != null) {
				result.dispatch();
			}
		} else if (eNotificationRequired()) {
			// A touch notification: old and new are the same object, so listeners see the set call
			// but no change.
			eNotify(new ENotificationImpl(this, 1, 0, type, type));
		}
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
			eNotify(new ENotificationImpl(this, 1, 1, oldId, this.id));
		}
	}

	@Override
	public BigInteger getLayout() {
		return layout;
	}

	@Override
	public void setLayout(BigInteger layout) {
		BigInteger oldLayout = this.layout;
		this.layout = layout;
		boolean layoutESet = this.layoutESet;
		this.layoutESet = true;
		if (eNotificationRequired()) {
			// The last argument is true only when this call moves layout from unset to set. For
			// example, the first setLayout on a new object finds layoutESet false, so it passes
			// true.
			eNotify(new ENotificationImpl(this, 1, 2, oldLayout, this.layout, !layoutESet));
		}
	}

	@Override
	public void unsetLayout() {
		BigInteger layout = this.layout;
		boolean layoutESet = this.layoutESet;
		// Restores the default 2 and clears the flag. The UNSET notification (type 2) reports
		// whether layout had been set before this call.
		this.layout = LAYOUT_EDEFAULT;
		this.layoutESet = false;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, 2, 2, layout, LAYOUT_EDEFAULT, layoutESet));
		}
	}

	@Override
	public boolean isSetLayout() {
		return layoutESet;
	}

	@Override
	public String getPartName() {
		return partName;
	}

	@Override
	public void setPartName(String partName) {
		String oldPartName = this.partName;
		this.partName = partName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, 1, 3, oldPartName, this.partName));
		}
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain chain) {
		switch (featureID) {
		// Reached when the contained view state is taken by another container.
		// basicSetViewState(null) clears the field without calling back into the child, which
		// would recurse.
		case 0:
			return basicSetViewState(null, chain);
		default:
			return super.eInverseRemove(otherEnd, featureID, chain);
		}
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return getViewState();
		case 1:
			return getId();
		case 2:
			return getLayout();
		case 3:
			return getPartName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			setViewState((ViewStateType) newValue);
			return;
		case 1:
			setId((String) newValue);
			return;
		case 2:
			setLayout((BigInteger) newValue);
			return;
		case 3:
			setPartName((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			// Going through setViewState rather than the basic setter makes sure the old child is
			// detached as well.
			setViewState(null);
			return;
		case 1:
			setId(ViewType3Impl.ID_EDEFAULT);
			return;
		case 2:
			unsetLayout();
			return;
		case 3:
			setPartName(ViewType3Impl.PART_NAME_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			if (viewState != null) {
				return true;
			}
			return false;
		case 1:
			// With a null default this comes down to id != null.
			return ViewType3Impl.ID_EDEFAULT == null ? id != null
					: !ViewType3Impl.ID_EDEFAULT.equals(id);
		case 2:
			// Decided by the flag, not by the value: a layout explicitly set to 2 is reported as
			// set, while a default that was never set is not.
			return isSetLayout();
		case 3:
			return ViewType3Impl.PART_NAME_EDEFAULT == null ? partName != null
					: !ViewType3Impl.PART_NAME_EDEFAULT.equals(partName);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the base form, without its feature values.
		if (eIsProxy()) {
			return super.toString();
		}
		StringBuffer buffer = new StringBuffer(super.toString());
		buffer.append(" (id: ");
		buffer.append(id);
		buffer.append(", layout: ");
		// An unset layout prints <unset> even though the field holds the default 2.
		if (layoutESet) {
			buffer.append(layout);
		} else {
			buffer.append("<unset>");
		}
		buffer.append(", partName: ");
		buffer.append(partName);
		buffer.append(')');
		return buffer.toString();
	}
}
