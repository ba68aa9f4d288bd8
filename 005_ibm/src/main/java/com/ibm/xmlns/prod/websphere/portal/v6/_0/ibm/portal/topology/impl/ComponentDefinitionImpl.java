/*
 * Holds the data shared by every kind of component definition: a contained description, a
 * contained list of preferences, a contained object id, contained access control, and the string
 * attributes id and keyword. Each containment setter detaches the old child and attaches the new
 * one through inverse calls, then records the field change. It gathers every resulting
 * notification into one chain and dispatches it at the end. The reflective eGet, eSet, eUnset and
 * eIsSet switch on the numeric feature ids, so EMF serializers and editors read and write the same
 * fields as the typed accessors.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.ObjectId;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Preference;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Text;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.AccessControl;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ComponentDefinition;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TopologyPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * EMF object for the abstract component definition: description 0, preference 1, objectId 2,
 * accessControl 3, id 4, keyword 5. Subclasses add their own ids from 6 on.
 */
public abstract class ComponentDefinitionImpl extends EObjectImpl implements ComponentDefinition {

	/**
	 * Contained child; while it is set, this object is the child's container, and assigning it
	 * elsewhere removes it from here through eInverseRemove.
	 */
	protected Text description = null;

	/**
	 * Created lazily by getPreference, so a definition with no preferences holds null here; eIsSet
	 * checks for null before asking about emptiness so that a query never allocates the list.
	 */
	protected EList preference = null;

	protected ObjectId objectId = null;

	protected AccessControl accessControl = null;

	/**
	 * The default is null, so in eIsSet an id counts as set exactly when it is non-null; an empty
	 * string counts as set.
	 */
	protected static final String ID_EDEFAULT = null;
	protected String id = ID_EDEFAULT;

	protected static final String KEYWORD_EDEFAULT = null;
	protected String keyword = KEYWORD_EDEFAULT;

	protected ComponentDefinitionImpl() {
		super();
	}

	protected EClass eStaticClass() {
		// The class is abstract, so this runs on subclass instances; it ties the reflective
		// feature numbering used in the switches below to the ComponentDefinition meta-class from
		// the package singleton.
		return TopologyPackage.eINSTANCE.getComponentDefinition();
	}

	public Text getDescription() {
		return description;
	}

	/**
	 * Changes only the field and makes no inverse call on either child, so it is the step that
	 * setDescription runs after the inverse calls. eInverseRemove uses it when the child has
	 * already been moved elsewhere. Calling it directly leaves the child's container link
	 * unchanged.
	 */
	public NotificationChain basicSetDescription(Text newDescription, NotificationChain msgs) {
		Text oldDescription = description;
		description = newDescription;
		return notify(msgs, 0, oldDescription, newDescription);
	}

	public void setDescription(Text newDescription) {
		// When the same object is set again, no containment change happens, and only a SET
		// notification with old equal to new goes out to listeners. For example, setDescription(t)
		// followed by setDescription(t) produces one real change, then one touch notification.
		if (newDescription != description) {
			NotificationChain msgs = null;
			if (description != null)
				msgs = ((InternalEObject) description).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			if (newDescription != null)
				msgs = ((InternalEObject) newDescription).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			msgs = basicSetDescription(newDescription, msgs);
			// The chain stays null when nothing was added to it, so dispatch runs only when some
			// step produced a notification; all of them go out together after the field already
			// holds its new value.
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newDescription, newDescription));
	}

	public EList getPreference() {
		if (preference == null) {
			// Feature id 1 lets the list maintain containment: adding a preference makes this
			// object its container and removes it from its former container.
			preference = new EObjectContainmentEList(Preference.class, this, 1);
		}
		return preference;
	}

	public ObjectId getObjectId() {
		return objectId;
	}

	public NotificationChain basicSetObjectId(ObjectId newObjectId, NotificationChain msgs) {
		ObjectId oldObjectId = objectId;
		objectId = newObjectId;
		return notify(msgs, 2, oldObjectId, newObjectId);
	}

	public void setObjectId(ObjectId newObjectId) {
		if (newObjectId != objectId) {
			NotificationChain msgs = null;
			if (objectId != null)
				msgs = ((InternalEObject) objectId).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			if (newObjectId != null)
				msgs = ((InternalEObject) newObjectId).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			msgs = basicSetObjectId(newObjectId, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, newObjectId, newObjectId));
	}

	public AccessControl getAccessControl() {
		return accessControl;
	}

	public NotificationChain basicSetAccessControl(AccessControl newAccessControl, NotificationChain msgs) {
		AccessControl oldAccessControl = accessControl;
		accessControl = newAccessControl;
		return notify(msgs, 3, oldAccessControl, newAccessControl);
	}

	public void setAccessControl(AccessControl newAccessControl) {
		if (newAccessControl != accessControl) {
			NotificationChain msgs = null;
			if (accessControl != null)
				msgs = ((InternalEObject) accessControl).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
			if (newAccessControl != null)
				msgs = ((InternalEObject) newAccessControl).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
			msgs = basicSetAccessControl(newAccessControl, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, newAccessControl, newAccessControl));
	}

	public String getId() {
		return id;
	}

	/**
	 * Plain attribute with no containment; the notification carries the old and new strings, and
	 * it is sent even when they are equal.
	 */
	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldId, id));
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String newKeyword) {
		String oldKeyword = keyword;
		keyword = newKeyword;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldKeyword, keyword));
	}

	/**
	 * Allocates a notification only when some adapter is listening, and otherwise returns the
	 * chain unchanged, possibly null. The first notification becomes the chain itself, and later
	 * ones are appended to it.
	 */
	private NotificationChain notify(NotificationChain msgs, int featureID, Object oldValue, Object newValue) {
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, featureID, oldValue, newValue);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		// A non-negative id names one of this object's own features that a child is leaving; a
		// negative id means the other end is this object's container, so the container link is
		// cleared instead.
		if (featureID >= 0) {
			// eDerivedStructuralFeatureID maps an id expressed relative to baseClass onto this
			// class's numbering, so the same switch works for calls coming from subclasses.
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 0:
					return basicSetDescription(null, msgs);
				case 1:
					return ((InternalEList) getPreference()).basicRemove(otherEnd, msgs);
				case 2:
					return basicSetObjectId(null, msgs);
				case 3:
					return basicSetAccessControl(null, msgs);
				// Ids 4 and 5 are plain attributes with no inverse; ids above 5, belonging to
				// subclasses or dynamic features, are handed to the dynamic handling.
				default:
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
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
		}
		// The resolve flag reaches only the dynamic path; the containment features here are
		// returned as stored.
		return eDynamicGet(eFeature, resolve);
	}

	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setDescription((Text) newValue);
				return;
			case 1:
				// Replaces the whole list: it is cleared first, then filled from the supplied
				// value, which must be a Collection or the cast fails before anything is added.
				getPreference().clear();
				getPreference().addAll((Collection) newValue);
				return;
			case 2:
				setObjectId((ObjectId) newValue);
				return;
			case 3:
				setAccessControl((AccessControl) newValue);
				return;
			case 4:
				setId((String) newValue);
				return;
			case 5:
				setKeyword((String) newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				// Unsetting a containment feature goes through the normal setter, so the old child
				// is detached and notified just as with an explicit null.
				setDescription((Text) null);
				return;
			case 1:
				getPreference().clear();
				return;
			case 2:
				setObjectId((ObjectId) null);
				return;
			case 3:
				setAccessControl((AccessControl) null);
				return;
			case 4:
				setId(ID_EDEFAULT);
				return;
			case 5:
				setKeyword(KEYWORD_EDEFAULT);
				return;
		}
		eDynamicUnset(eFeature);
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return description != null;
			case 1:
				// False both when the list was never created and when it is empty, so an emptied
				// preference list is treated as unset.
				return preference != null && !preference.isEmpty();
			case 2:
				return objectId != null;
			case 3:
				return accessControl != null;
			case 4:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case 5:
				return KEYWORD_EDEFAULT == null ? keyword != null : !KEYWORD_EDEFAULT.equals(keyword);
		}
		return eDynamicIsSet(eFeature);
	}

	public String toString() {
		// A proxy keeps the superclass text, which shows its URI; otherwise only the two
		// attributes are appended, for example " (id: comp1, keyword: null)".
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (id: "); //$NON-NLS-1$
		result.append(id);
		result.append(", keyword: "); //$NON-NLS-1$
		result.append(keyword);
		result.append(')');
		return result.toString();
	}

} //ComponentDefinitionImpl
