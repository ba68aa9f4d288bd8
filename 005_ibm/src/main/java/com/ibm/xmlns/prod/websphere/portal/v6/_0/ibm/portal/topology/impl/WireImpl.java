/*
 * Holds one wire of the portal topology model, adding to the inherited component definition a
 * contained title, contained source and target WireInfo children and an ordinal number. IDs 0 to 5
 * belong to inherited features (description, preference, objectId, accessControl, id, keyword),
 * and this class numbers its own features 6 to 9. Its reflective switches therefore cover both
 * ranges and must agree with the IDs in its notifications. Containment setters follow the same
 * sequence of detach, attach, store and a single dispatch.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.ObjectId;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Text;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.AccessControl;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TopologyPackage;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Wire;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WireInfo;

import java.math.BigInteger;
import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.InternalEList;

public class WireImpl extends ComponentDefinitionImpl implements Wire {

	protected WireImpl() {
		super();
	}
	
	/**
	 * Returns the wire metaclass, against which both inherited and new features are resolved to
	 * IDs.
	 */
	protected EClass eStaticClass() {
		return TopologyPackage.eINSTANCE.getWire();
	}

	/**
	 * A wire's title uses feature ID 6, not 0 as in a window, because numbering here starts after
	 * the six inherited features.
	 */
	protected Text title = null;

	public Text getTitle() {
		return this.title;
	}
	
	/**
	 * Stores the title and adds a SET notification for ID 6 to msgs, or starts a chain; the caller
	 * dispatches it.
	 */
	public NotificationChain basicSetTitle(Text newTitle, NotificationChain msgs) {
		Text oldTitle = this.title;
		this.title = newTitle;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 6, oldTitle, newTitle);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}
	
	public void setTitle(Text newTitle) {
		if (newTitle != this.title) {
			NotificationChain msgs = null;
			// EOPPOSITE_FEATURE_BASE minus 6 tells the old title it is no longer contained through
			// this feature; the new one is then attached the same way.
			if (this.title != null)
				msgs = ((InternalEObject) this.title).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			if (newTitle != null)
				msgs = ((InternalEObject) newTitle).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			// The field is written only after both container updates, and dispatch runs once so
			// listeners see the finished state.
			msgs = basicSetTitle(newTitle, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, newTitle, newTitle));
	}
	
	/**
	 * Source end of the wire, contained under feature ID 7.
	 */
	protected WireInfo sourceInfo = null;
	
	public WireInfo getSourceInfo() {
		return this.sourceInfo;
	}
	
	public NotificationChain basicSetSourceInfo(WireInfo newSourceInfo, NotificationChain msgs) {
		WireInfo oldSourceInfo = this.sourceInfo;
		this.sourceInfo = newSourceInfo;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 7, oldSourceInfo, newSourceInfo);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}
	
	public void setSourceInfo(WireInfo newSourceInfo) {
		if (newSourceInfo != this.sourceInfo) {
			NotificationChain msgs = null;
			if (this.sourceInfo != null)
				msgs = ((InternalEObject) this.sourceInfo).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
			if (newSourceInfo != null)
				msgs = ((InternalEObject) newSourceInfo).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
			msgs = basicSetSourceInfo(newSourceInfo, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, newSourceInfo, newSourceInfo));
	}
	
	/**
	 * Target end, feature ID 8. Setting as target the same WireInfo that is the source moves it:
	 * attaching it removes it from its old containment, which nulls sourceInfo through
	 * eInverseRemove case 7.
	 */
	protected WireInfo targetInfo = null;
	
	public WireInfo getTargetInfo() {
		return this.targetInfo;
	}
	
	public NotificationChain basicSetTargetInfo(WireInfo newTargetInfo, NotificationChain msgs) {
		WireInfo oldTargetInfo = this.targetInfo;
		this.targetInfo = newTargetInfo;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 8, oldTargetInfo, newTargetInfo);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}
	
	public void setTargetInfo(WireInfo newTargetInfo) {
		if (newTargetInfo != this.targetInfo) {
			NotificationChain msgs = null;
			if (this.targetInfo != null)
				msgs = ((InternalEObject) this.targetInfo).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 8, null, msgs);
			if (newTargetInfo != null)
				msgs = ((InternalEObject) newTargetInfo).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 8, null, msgs);
			msgs = basicSetTargetInfo(newTargetInfo, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, newTargetInfo, newTargetInfo));
	}
	
	/**
	 * The default is null, so eIsSet is a plain non-null test and eUnset stores null.
	 */
	protected static final BigInteger ORDINAL_EDEFAULT = null;
	protected BigInteger ordinal = ORDINAL_EDEFAULT;
	
	public BigInteger getOrdinal() {
		return this.ordinal;
	}
	
	/**
	 * Notifies whenever listeners exist, even if the value is unchanged.
	 */
	public void setOrdinal(BigInteger newOrdinal) {
		BigInteger oldOrdinal = this.ordinal;
		this.ordinal = newOrdinal;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldOrdinal, ordinal));
	}
	
	/**
	 * Covers every containment feature of the combined class: inherited description (0),
	 * preference (1), objectId (2) and accessControl (3), plus title, sourceInfo and targetInfo (6
	 * to 8). IDs 4, 5 and 9 hold plain values and go to dynamic handling; a negative ID clears
	 * this wire's own container link.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 2:
					return basicSetObjectId(null, msgs);
				case 3:
					return basicSetAccessControl(null, msgs);
				case 1:
					return ((InternalEList) getPreference()).basicRemove(otherEnd, msgs);
				case 0:
					return basicSetDescription(null, msgs);
				case 6:
					return basicSetTitle(null, msgs);
				case 7:
					return basicSetSourceInfo(null, msgs);
				case 8:
					return basicSetTargetInfo(null, msgs);
				default:
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		return eBasicSetContainer(null, featureID, msgs);
	}
	
	/**
	 * The cases are not in numeric order, but each ID maps to exactly one getter; unmatched
	 * features fall to dynamic handling.
	 */
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 2:
				return getObjectId();
			case 3:
				return getAccessControl();
			case 4:
				return getId();
			case 5:
				return getKeyword();
			case 1:
				return getPreference();
			case 0:
				return getDescription();
			case 6:
				return getTitle();
			case 7:
				return getSourceInfo();
			case 8:
				return getTargetInfo();
			case 9:
				return getOrdinal();
		}
		return eDynamicGet(eFeature, resolve);
	}
	
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 2:
				setObjectId((ObjectId)newValue);
				return;
			case 3:
				setAccessControl((AccessControl)newValue);
				return;
			case 4:
				setId((String)newValue);
				return;
			case 5:
				setKeyword((String)newValue);
				return;
			// Replaces the preference list's contents with the given collection.
			case 1:
				getPreference().clear();
				getPreference().addAll((Collection)newValue);
				return;
			case 0:
				setDescription((Text)newValue);
				return;
			case 6:
				setTitle((Text)newValue);
				return;
			case 7:
				setSourceInfo((WireInfo)newValue);
				return;
			case 8:
				setTargetInfo((WireInfo)newValue);
				return;
			case 9:
				setOrdinal((BigInteger)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}
	
	/**
	 * Inherited id and keyword return to the superclass's default constants; containment features
	 * are set to null through their setters, which also detaches the old child.
	 */
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 2:
				setObjectId((ObjectId)null);
				return;
			case 3:
				setAccessControl((AccessControl)null);
				return;
			case 4:
				setId(ID_EDEFAULT);
				return;
			case 5:
				setKeyword(KEYWORD_EDEFAULT);
				return;
			case 1:
				getPreference().clear();
				return;
			case 0:
				setDescription((Text)null);
				return;
			case 6:
				setTitle((Text)null);
				return;
			case 7:
				setSourceInfo((WireInfo)null);
				return;
			case 8:
				setTargetInfo((WireInfo)null);
				return;
			case 9:
				setOrdinal(ORDINAL_EDEFAULT);
				return;
		}
		eDynamicUnset(eFeature);
	}
	
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 2:
				return objectId != null;
			case 3:
				return accessControl != null;
			case 4:
				// The id and keyword defaults come from the superclass, so the ternary handles
				// either a null or a non-null default.
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case 5:
				return KEYWORD_EDEFAULT == null ? keyword != null : !KEYWORD_EDEFAULT.equals(keyword);
			case 1:
				return preference != null && !preference.isEmpty();
			case 0:
				return description != null;
			case 6:
				return title != null;
			case 7:
				return sourceInfo != null;
			case 8:
				return targetInfo != null;
			case 9:
				return ORDINAL_EDEFAULT == null ? ordinal != null : !ORDINAL_EDEFAULT.equals(ordinal);
		}
		return eDynamicIsSet(eFeature);
	}
			
	/**
	 * Adds only the ordinal after the superclass's text; contained children are not printed.
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (ordinal: "); //$NON-NLS-1$
		result.append(ordinal);
		result.append(')');
		return result.toString();
	}
}
