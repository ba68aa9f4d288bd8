/*
 * Implements the tile-definition model object on Eclipse EMF. It adds two containment references,
 * title and resource link, to the six features inherited from ComponentDefinitionImpl, numbering
 * them 0 to 7. Each setter detaches the old child and attaches the new one through the children's
 * inverse methods. It then stores the field through its basicSet method, collecting every change
 * notice in one chain that is dispatched at the end. The reflective eGet, eSet, eUnset and eIsSet
 * methods map a feature number to the matching accessor. eInverseRemove clears a field when a
 * child leaves this container.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.ObjectId;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Text;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.AccessControl;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TileDefinition;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TileResourceLink;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TopologyPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.InternalEList;

public class TileDefinitionImpl extends ComponentDefinitionImpl implements TileDefinition {
	/**
	 * The cached value of the '{@link #getTitle() <em>Title</em>}' containment reference.
	 * @see #getTitle()
	 */
	protected Text title = null;
	/**
	 * The cached value of the '{@link #getResourceLink() <em>Resource Link</em>}' containment reference.
	 * @see #getResourceLink()
	 */
	protected TileResourceLink resourceLink = null;

	/**
	 * Protected, so the shown way to obtain an instance is the package factory's
	 * createTileDefinition, which sits in the same package.
	 */
	protected TileDefinitionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// The switch cases below depend on the feature numbering of this metadata class, with 6
		// and 7 for title and resource link.
		return TopologyPackage.eINSTANCE.getTileDefinition();
	}

	public Text getTitle() {
		return title;
	}

	/**
	 * Stores the new title without touching either child's container link, which is why setTitle
	 * makes the inverse calls first. When listeners need notices, it builds a SET notice for
	 * feature 6 with the old and new values. It either starts the chain when msgs is null or
	 * appends to it. The caller must dispatch the returned chain.
	 */
	public NotificationChain basicSetTitle(Text newTitle, NotificationChain msgs) {
		Text oldTitle = title;
		title = newTitle;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 6, oldTitle, newTitle);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setTitle(Text newTitle) {
		// Identity comparison: passing the current title again skips the container updates and
		// only emits a SET notice whose old and new values are the same object.
		if (newTitle != title) {
			NotificationChain msgs = null;
			if (title != null)
				msgs = ((InternalEObject)title).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			if (newTitle != null)
				msgs = ((InternalEObject)newTitle).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			msgs = basicSetTitle(newTitle, msgs);
			// Dispatching once, after the field has changed, lets listeners see all notices
			// together with the model already consistent. Example: replacing t1 with t2 queues
			// t1's container change, t2's container change and the SET for feature 6 from t1 to
			// t2, then sends all three.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, newTitle, newTitle));
	}

	public TileResourceLink getResourceLink() {
		return resourceLink;
	}

	/**
	 * Same steps as basicSetTitle, with feature number 7.
	 */
	public NotificationChain basicSetResourceLink(TileResourceLink newResourceLink, NotificationChain msgs) {
		TileResourceLink oldResourceLink = resourceLink;
		resourceLink = newResourceLink;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 7, oldResourceLink, newResourceLink);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setResourceLink(TileResourceLink newResourceLink) {
		// Same sequence as setTitle, using feature number 7 and EOPPOSITE_FEATURE_BASE minus 7.
		if (newResourceLink != resourceLink) {
			NotificationChain msgs = null;
			if (resourceLink != null)
				msgs = ((InternalEObject)resourceLink).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
			if (newResourceLink != null)
				msgs = ((InternalEObject)newResourceLink).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
			msgs = basicSetResourceLink(newResourceLink, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, newResourceLink, newResourceLink));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		// A non-negative number means a child held under one of this object's features is leaving,
		// so the field is cleared through basicSet alone. Numbers 4 and 5 are plain attributes
		// with no child, so they fall to the dynamic default.
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 0:
					return basicSetDescription(null, msgs);
				case 1:
					// Preference is many-valued, so only the departing element is removed and the
					// other elements stay.
					return ((InternalEList)getPreference()).basicRemove(otherEnd, msgs);
				case 2:
					return basicSetObjectId(null, msgs);
				case 3:
					return basicSetAccessControl(null, msgs);
				case 6:
					return basicSetTitle(null, msgs);
				case 7:
					return basicSetResourceLink(null, msgs);
				default:
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		// A negative number means this object itself is being released by its container, so its
		// own container link is cleared.
		return eBasicSetContainer(null, featureID, msgs);
	}

	@Override
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		// The resolve flag is passed on only for features not listed here; the listed getters
		// return the stored values directly.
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
				return getTitle();
			case 7:
				return getResourceLink();
		}
		return eDynamicGet(eFeature, resolve);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setDescription((Text)newValue);
				return;
			case 1:
				// The list is replaced as a whole, emptied and then refilled from newValue.
				// newValue must be a Collection, otherwise the cast throws ClassCastException.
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
				setTitle((Text)newValue);
				return;
			case 7:
				setResourceLink((TileResourceLink)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	@Override
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				// Containment references are unset by setting null, which also releases the old
				// child through the setter's inverse call.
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
				// Attributes return to their declared defaults rather than to null.
				setId(ID_EDEFAULT);
				return;
			case 5:
				setKeyword(KEYWORD_EDEFAULT);
				return;
			case 6:
				setTitle((Text)null);
				return;
			case 7:
				setResourceLink((TileResourceLink)null);
				return;
		}
		eDynamicUnset(eFeature);
	}

	@Override
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return description != null;
			case 1:
				// A preference list that is empty or not yet created counts as unset.
				return preference != null && !preference.isEmpty();
			case 2:
				return objectId != null;
			case 3:
				return accessControl != null;
			case 4:
				// When the default is null, any non-null id counts as set. Otherwise a value
				// counts only if it differs from the default, so an id equal to ID_EDEFAULT
				// reports false.
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case 5:
				return KEYWORD_EDEFAULT == null ? keyword != null : !KEYWORD_EDEFAULT.equals(keyword);
			case 6:
				return title != null;
			case 7:
				return resourceLink != null;
		}
		return eDynamicIsSet(eFeature);
	}

} //TileDefinitionImpl
