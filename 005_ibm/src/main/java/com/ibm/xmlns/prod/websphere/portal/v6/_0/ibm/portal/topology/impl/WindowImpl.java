/*
 * Holds one window node of the portal topology model as an EMF object: two contained Text children
 * (title, description), a contained list of Preference objects, three plain string attributes and
 * an unsettable writable value. Typed setters update fields and, when listeners are attached, send
 * notifications tagged with feature IDs 0 to 6. The reflective eGet, eSet, eUnset and eIsSet
 * methods route by those same IDs, so the switch cases and the numbers in each notification must
 * stay in step. Containment setters detach the old child and attach the new one before storing it,
 * then send all resulting notifications as one chain at the end.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Preference;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Text;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TopologyPackage;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Window;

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
import org.eclipse.emf.ecore.xml.type.XMLTypeFactory;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

public class WindowImpl extends EObjectImpl implements Window {

	/**
	 * Protected, so only subclasses and classes in this package can create instances.
	 */
	protected WindowImpl() {
		super();
	}
	
	/**
	 * Names the metaclass that eDerivedStructuralFeatureID uses to turn a feature into the numbers
	 * matched in the switches below.
	 */
	protected EClass eStaticClass() {
		return TopologyPackage.eINSTANCE.getWindow();
	}

	protected Text title = null;
	
	public Text getTitle() {
		return this.title;
	}
	
	/**
	 * Stores the title without touching the child's container link, and adds a SET notification to
	 * msgs, or starts a new chain if msgs is null; the caller must dispatch the returned chain.
	 * Used by setTitle and by eInverseRemove when the child is removed from this window.
	 */
	public NotificationChain basicSetTitle(Text newTitle, NotificationChain msgs) {
		Text oldTitle = this.title;
		this.title = newTitle;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 0, oldTitle, newTitle);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}
	
	public void setTitle(Text newTitle) {
		// Identity comparison: setting the same object again skips all container bookkeeping and
		// sends only a touch notification whose old and new values are equal.
		if (newTitle != this.title) {
			NotificationChain msgs = null;
			// EOPPOSITE_FEATURE_BASE minus the feature ID (0 here) is EMF's encoding for a
			// containment with no named opposite; it tells the old title it is no longer contained
			// here.
			if (this.title != null)
				msgs = ((InternalEObject) this.title).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			// Attaching the new child also takes it out of any previous container, so it is never
			// contained in two places.
			if (newTitle != null)
				msgs = ((InternalEObject) newTitle).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			// The field is written only after both container updates, and dispatch runs once at
			// the end, so listeners see the finished state.
			msgs = basicSetTitle(newTitle, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newTitle, newTitle));
	}

	protected Text description = null;
	
	public Text getDescription() {
		return this.description;
	}
	
	public NotificationChain basicSetDescription(Text newDescription, NotificationChain msgs) {
		Text oldDescription = this.description;
		this.description = newDescription;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 1, oldDescription, newDescription);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}
	
	public void setDescription(Text newDescription) {
		if (newDescription != this.description) {
			NotificationChain msgs = null;
			if (this.description != null)
				msgs = ((InternalEObject) this.description).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			if (newDescription != null)
				msgs = ((InternalEObject) newDescription).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			msgs = basicSetDescription(newDescription, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, newDescription, newDescription));
	}

	/**
	 * Containment list (feature ID 2), created lazily; eIsSet reads the field directly so that a
	 * check does not allocate the list.
	 */
	protected EList preference = null;
	
	public EList getPreference() {
		if (preference == null)
			preference = new EObjectContainmentEList(Preference.class, this, 2);
		return preference;
	}
	
	/**
	 * The default is null, so eIsSet reduces to a non-null test and eUnset stores null.
	 */
	protected static final String LAYOUT_ELEMENT_REF_EDEFAULT = null;
	protected String layoutElementRef = LAYOUT_ELEMENT_REF_EDEFAULT;
	
	public String getLayoutElementRef() {
		return this.layoutElementRef;
	}
	
	/**
	 * There is no equality check, so a notification fires even when the value is unchanged; this
	 * attribute has no separate set flag.
	 */
	public void setLayoutElementRef(String newLayoutElementRef) {
		String oldLayoutElementRef = this.layoutElementRef;
		this.layoutElementRef = newLayoutElementRef;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldLayoutElementRef, layoutElementRef));
	}

	protected static final String COMPONENT_DEFINITION_REF_EDEFAULT = null;
	protected String componentDefinitionRef = COMPONENT_DEFINITION_REF_EDEFAULT;
	
	public String getComponentDefinitionRef() {
		return this.componentDefinitionRef;
	}
	
	public void setComponentDefinitionRef(String newComponentDefinitionRef) {
		String oldComponentDefinitionRef = this.componentDefinitionRef;
		this.componentDefinitionRef = newComponentDefinitionRef;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldComponentDefinitionRef, componentDefinitionRef));
	}
	
	protected static final String ID_EDEFAULT = null;
	protected String id = ID_EDEFAULT;
	
	public String getId() {
		return this.id;
	}
	
	public void setId(String newID) {
		String oldId = this.id;
		this.id = newID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldId, id));
	}
	
	/**
	 * Default built by converting the literal "true" with the XML anySimpleType factory;
	 * unsetWritable restores this shared value.
	 */
	protected static final Object WRITABLE_EDEFAULT = XMLTypeFactory.eINSTANCE.createFromString(XMLTypePackage.eINSTANCE.getAnySimpleType(), "true"); //$NON-NLS-1$
	protected Object writable = WRITABLE_EDEFAULT;
	/**
	 * Records an explicit set; eIsSet uses this flag rather than comparing with the default, so
	 * setting a value equal to the default still counts as set.
	 */
	protected boolean writableESet = false;
	
	public Object getWritable() {
		return this.writable;
	}
	
	public void setWritable(Object newWritable) {
		Object oldWritable = this.writable;
		this.writable = newWritable;
		boolean oldWritableESet = this.writableESet;
		this.writableESet = true;
		// The last argument marks an is-set change and is true only when this call moves the
		// attribute from unset to set.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldWritable, writable, !oldWritableESet));
	}
	
	/**
	 * Restores the default and clears the flag; the UNSET notification's last argument is true
	 * when the attribute had been set before.
	 */
	public void unsetWritable() {
		Object oldWritable = this.writable;
		boolean oldWritableESet = this.writableESet;
		this.writable = WRITABLE_EDEFAULT;
		this.writableESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 6, oldWritable, WRITABLE_EDEFAULT, oldWritableESet));
	}
	public boolean isSetWritable() {
		return this.writableESet;
	}
	/**
	 * IDs 0 and 1 null the matching field without further container calls, ID 2 removes the child
	 * from the preference list, and other non-negative IDs fall to dynamic handling. A negative ID
	 * refers to this window's own container link, which is cleared.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 0:
					return basicSetTitle(null, msgs);
				case 1:
					return basicSetDescription(null, msgs);
				case 2:
					return ((InternalEList) getPreference()).basicRemove(otherEnd, msgs);
				default:
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getTitle();
			case 1:
				return getDescription();
			case 2:
				return getPreference();
			case 3:
				return getLayoutElementRef();
			case 4:
				return getComponentDefinitionRef();
			case 5:
				return getId();
			case 6:
				return getWritable();
		}
		return eDynamicGet(eFeature, resolve);
	}

	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setTitle((Text)newValue);
				return;
			case 1:
				setDescription((Text)newValue);
				return;
			// Replaces the whole list: after clear and addAll it holds the given collection's
			// elements in their order.
			case 2:
				getPreference().clear();
				getPreference().addAll((Collection)newValue);
				return;
			case 3:
				setLayoutElementRef((String)newValue);
				return;
			case 4:
				setComponentDefinitionRef((String)newValue);
				return;
			case 5:
				setId((String)newValue);
				return;
			case 6:
				setWritable(newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			// Title and description return to null through their setters, so the old child is
			// still detached and notified as for an ordinary set.
			case 0:
				setTitle((Text)null);
				return;
			case 1:
				setDescription((Text)null);
				return;
			case 2:
				getPreference().clear();
				return;
			case 3:
				setLayoutElementRef(LAYOUT_ELEMENT_REF_EDEFAULT);
				return;
			case 4:
				setComponentDefinitionRef(COMPONENT_DEFINITION_REF_EDEFAULT);
				return;
			case 5:
				setId(ID_EDEFAULT);
				return;
			// Only writable has a true unset; the other features are simply given their default or
			// null.
			case 6:
				unsetWritable();
				return;
		}
		eDynamicUnset(eFeature);
	}
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return title != null;
			case 1:
				return description != null;
			case 2:
				// An empty list and a list never created both count as unset.
				return preference != null && !preference.isEmpty();
			case 3:
				return LAYOUT_ELEMENT_REF_EDEFAULT == null ? layoutElementRef != null : !LAYOUT_ELEMENT_REF_EDEFAULT.equals(layoutElementRef);
			case 4:
				return COMPONENT_DEFINITION_REF_EDEFAULT == null ? componentDefinitionRef != null : !COMPONENT_DEFINITION_REF_EDEFAULT.equals(componentDefinitionRef);
			case 5:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case 6:
				return isSetWritable();
		}
		return eDynamicIsSet(eFeature);
	}

	/**
	 * Proxies print only the base text; otherwise the plain attributes follow, and writable shows
	 * as <unset> while its flag is false, even though the field holds the default.
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (layoutElementRef: "); //$NON-NLS-1$
		result.append(layoutElementRef);
		result.append(", componentDefinitionRef: "); //$NON-NLS-1$
		result.append(componentDefinitionRef);
		result.append(", id: "); //$NON-NLS-1$
		result.append(id);
		result.append(", writable: "); //$NON-NLS-1$
		if (writableESet) result.append(writable); else result.append("<unset>"); //$NON-NLS-1$
		result.append(')');
		return result.toString();
	}
}
