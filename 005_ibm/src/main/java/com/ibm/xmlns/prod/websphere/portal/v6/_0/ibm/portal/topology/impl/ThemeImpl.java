/*
 * Models a theme as a component definition that also owns one resource link, and adds that child
 * to EMF's reflective access under feature ID 6, after the inherited IDs 0 to 5. The reflective
 * methods switch on the derived feature ID and fall back to dynamic handling for IDs they don't
 * recognise. Changing the link goes through setResourceLink, which fixes the container pointers on
 * both children before basicSetResourceLink assigns the field and queues the notification.
 * eInverseRemove lets a departing child null out the field.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.ObjectId;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Text;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.AccessControl;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Theme;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ThemeResourceLink;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TopologyPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.InternalEList;

public class ThemeImpl extends ComponentDefinitionImpl implements Theme  {

	/**
	 * Protected, so a theme is constructed directly only within this package or by subclasses.
	 */
	protected ThemeImpl() {
		super();
	}

	/**
	 * Supplies the Theme metaclass that drives reflective lookups and the feature numbering used
	 * by the switches below.
	 */
	protected EClass eStaticClass() {
        return TopologyPackage.eINSTANCE.getTheme();
    }




	/**
	 * The cached value of the '{@link #getResourceLink() <em>Resource Link</em>}' containment reference.
	 * @see #getResourceLink()
	 */
	protected ThemeResourceLink resourceLink = null;




	/**
	 * @return the value of the '<em>Resource Link</em>' containment reference.
	 * @see #setResourceLink(ThemeResourceLink)
	 */
	public ThemeResourceLink getResourceLink() {
		return resourceLink;
	}




	/**
	 * @param newResourceLink the new cached value of the '{@link #getResourceLink() <em>Resource Link</em>}' containment reference.
	 * @see #getResourceLink()
	 */
	public NotificationChain basicSetResourceLink(ThemeResourceLink newResourceLink, NotificationChain msgs) {
		// The prior value is captured before overwriting so the notification can carry the
		// transition.
		ThemeResourceLink oldResourceLink = resourceLink;
		resourceLink = newResourceLink;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 6, oldResourceLink, newResourceLink);
			// Notifications are queued rather than sent, so one setter call that touches several
			// objects fires them together when the caller dispatches.
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}




	/**
	 * @param newResourceLink the new value of the '{@link #getResourceLink() <em>Resource Link</em>}' containment reference.
	 * @see #getResourceLink()
	 */
	public void setResourceLink(ThemeResourceLink newResourceLink) {
		// Passing the link already held skips all containment work; listeners still get a SET
		// whose old and new values are the same object.
		if (newResourceLink != resourceLink) {
			NotificationChain msgs = null;
			// The old child is released first through the encoded containment feature
			// EOPPOSITE_FEATURE_BASE - 6, so it no longer points at this theme.
			if (resourceLink != null)
				msgs = ((InternalEObject)resourceLink).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			// The incoming child is bound to this theme under the same encoded ID, with its
			// notifications joining the same chain.
			if (newResourceLink != null)
				msgs = ((InternalEObject)newResourceLink).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			msgs = basicSetResourceLink(newResourceLink, msgs);
			// The field is assigned before dispatch, so listeners see the new value; a null chain
			// means nothing was queued.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, newResourceLink, newResourceLink));
	}


	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class inferiorType, NotificationChain msgs) {
		// A negative ID signals that this theme itself is being removed from its container, not
		// one of its features.
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, inferiorType)) {
				case 0:
					return basicSetDescription(null, msgs);
				case 1:
					// Removes only the departing preference element from the list.
					return ((InternalEList)getPreference()).basicRemove(otherEnd, msgs);
				case 2:
					return basicSetObjectId(null, msgs);
				case 3:
					return basicSetAccessControl(null, msgs);
				case 6:
					return basicSetResourceLink(null, msgs);
				// id and keyword (IDs 4 and 5) are simple values, so they never arrive here as
				// containment ends.
				default:
					return eDynamicInverseRemove(otherEnd, featureID, inferiorType, msgs);
			}
		}
		return eBasicSetContainer(null, featureID, msgs);
	}


	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getDescription();
			case 1:
				return getPreference();
			case 2:
				return getObjectId();
			case 3:
				return getAccessControl();
			case 4:
				return getId();
			case 5:
				return getKeyword();
			case 6:
				return getResourceLink();
		}
		return eDynamicGet(eFeature, resolve);
	}


	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setDescription((Text)newValue);
				return;
			case 1:
				// Setting preferences swaps the entire contents; newValue must be a Collection or
				// the cast throws ClassCastException.
				getPreference().clear();
				getPreference().addAll((Collection)newValue);
				return;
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
			case 6:
				setResourceLink((ThemeResourceLink)newValue);
				return;
		}
		// Unrecognised IDs are stored dynamically.
		eDynamicSet(eFeature, newValue);
	}


	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setDescription((Text)null);
				return;
			case 1:
				getPreference().clear();
				return;
			case 2:
				setObjectId((ObjectId)null);
				return;
			case 3:
				setAccessControl((AccessControl)null);
				return;
			case 4:
				// id and keyword return to their declared defaults rather than to null.
				setId(ID_EDEFAULT);
				return;
			case 5:
				setKeyword(KEYWORD_EDEFAULT);
				return;
			case 6:
				setResourceLink((ThemeResourceLink)null);
				return;
		}
		eDynamicUnset(eFeature);
	}


	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return description != null;
			case 1:
				// A list that is absent or empty both read as unset.
				return preference != null && !preference.isEmpty();
			case 2:
				return objectId != null;
			case 3:
				return accessControl != null;
			case 4:
				// With a non-null default, a keyword equal to it reports unset, for example a
				// default of "a" and a keyword of "a"; with a null default, any non-null keyword
				// is set.
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case 5:
				return KEYWORD_EDEFAULT == null ? keyword != null : !KEYWORD_EDEFAULT.equals(keyword);
			case 6:
				return resourceLink != null;
		}
		return eDynamicIsSet(eFeature);
	}


} //ThemeImpl
