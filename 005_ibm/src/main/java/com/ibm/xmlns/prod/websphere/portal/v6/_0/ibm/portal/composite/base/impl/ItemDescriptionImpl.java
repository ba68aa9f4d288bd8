/*
 * Owns two optional Text children, title (feature 0) and description (feature 1), as containment
 * links. Each setter detaches the old child, attaches the new one, stores the field and then
 * dispatches all collected notifications in one batch. eInverseRemove is the path a child takes
 * back to clear the field when it leaves this object.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.impl;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.BasePackage;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.ItemDescription;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Text;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class ItemDescriptionImpl extends EObjectImpl implements ItemDescription {
	protected Text title = null;
	protected Text description = null;

	protected ItemDescriptionImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return BasePackage.eINSTANCE.getItemDescription();
	}

	public Text getTitle() {
		return title;
	}

	/**
	 * Only stores the field and queues a notification; it does not touch the child's container
	 * link. Callers either update that link first, as setTitle does, or are the inverse path
	 * itself.
	 */
	public NotificationChain basicSetTitle(Text newTitle, NotificationChain msgs) {
		Text oldTitle = title;
		title = newTitle;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 0, oldTitle, newTitle);
			// The first notification starts the chain, and later ones are appended to it.
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setTitle(Text newTitle) {
		// Compares by identity, so an equal but distinct Text still goes through the full replace.
		// Passing the same object again only sends a SET whose old and new values are equal.
		if (newTitle != title) {
			NotificationChain msgs = null;
			// opposite feature id of title (feature 0)
			if (title != null)
				msgs = ((InternalEObject)title).eInverseRemove(this, -1, null, msgs);
			// The id encodes the containment as -1 minus the feature id, so -1 - 0 = -1 tells the
			// new child that this object holds it through title.
			if (newTitle != null)
				msgs = ((InternalEObject)newTitle).eInverseAdd(this, -1, null, msgs);
			// The field is written after both inverse calls, and dispatch waits until the end, so
			// listeners hear of the change only once every link is consistent.
			msgs = basicSetTitle(newTitle, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newTitle, newTitle));
	}

	public Text getDescription() {
		return description;
	}

	/**
	 * Mirrors basicSetTitle for feature 1.
	 */
	public NotificationChain basicSetDescription(Text newDescription, NotificationChain msgs) {
		Text oldDescription = description;
		description = newDescription;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 1, oldDescription, newDescription);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setDescription(Text newDescription) {
		if (newDescription != description) {
			NotificationChain msgs = null;
			// opposite feature id of description (feature 1)
			if (description != null)
				msgs = ((InternalEObject)description).eInverseRemove(this, -2, null, msgs);
			// The same encoding for description gives -1 - 1 = -2.
			if (newDescription != null)
				msgs = ((InternalEObject)newDescription).eInverseAdd(this, -2, null, msgs);
			msgs = basicSetDescription(newDescription, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, newDescription, newDescription));
	}

	/**
	 * A non-negative id names the feature whose child is leaving; that feature is cleared through
	 * basicSet without calling back into the child. A negative id means this object itself is
	 * leaving its container.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 0: // title
					return basicSetTitle(null, msgs);
				case 1: // description
					return basicSetDescription(null, msgs);
			}
			return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0: // title
				return getTitle();
			case 1: // description
				return getDescription();
		}
		return eDynamicGet(eFeature, resolve);
	}

	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0: // title
				setTitle((Text)newValue);
				return;
			case 1: // description
				setDescription((Text)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0: // title
				setTitle((Text)null);
				return;
			case 1: // description
				setDescription((Text)null);
				return;
		}
		eDynamicUnset(eFeature);
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0: // title
				// Unset means null here, since neither feature has a separate default.
				return title != null;
			case 1: // description
				return description != null;
		}
		return eDynamicIsSet(eFeature);
	}

} //ItemDescriptionImpl
