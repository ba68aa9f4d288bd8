/*
 * Holds one navigation element of a portal topology model as an EMF object. It has six single
 * child objects held by containment references, three containment lists and five plain attributes,
 * one of which (hidden) records whether it was ever set explicitly. Each typed setter stores its
 * field and, when listeners are attached, raises an EMF notification tagged with the feature's
 * index, 0 to 13. The reflective eGet, eSet, eUnset and eIsSet switch on that same index and route
 * to the typed accessors, so the numbering must match the metaclass feature order. Single
 * containment setters detach the old child and attach the new one before storing it, then send all
 * resulting notifications together.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.ObjectId;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Preference;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Text;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.AccessControl;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationContent;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationElement;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ParentTree;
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
 * Fields that start null are filled in by their setters, or, for the three lists, created by their
 * getters on first read.
 */
public class NavigationElementImpl extends EObjectImpl implements NavigationElement {

	/**
	 * Title, description, urlMapping, parentTree, objectId and accessControl use feature indexes
	 * 0, 1, 2, 4, 5 and 6 in the notifications and reflective switches.
	 */
	protected Text title = null;
	protected Text description = null;
	protected com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String urlMapping = null;
	/**
	 * The lists at indexes 3, 7 and 8 stay null until their getter runs; eIsSet reads these fields
	 * directly, so a query does not allocate them.
	 */
	protected EList preference = null;
	protected ParentTree parentTree = null;
	protected ObjectId objectId = null;
	protected AccessControl accessControl = null;
	protected EList navigationContent = null;
	protected EList navigationElement = null;
	protected static final boolean HIDDEN_EDEFAULT = false;
	protected boolean hidden = HIDDEN_EDEFAULT;
	/**
	 * Kept apart from the value because hidden is unsettable: after setHidden(false) the value
	 * equals the default, yet this flag is true, so eIsSet reports it set and toString prints
	 * false rather than <unset>.
	 */
	protected boolean hiddenESet = false;
	/**
	 * The four string attributes default to null, so unsetting them stores null and eIsSet reduces
	 * to a null check.
	 */
	protected static final String ID_EDEFAULT = null;
	protected String id = ID_EDEFAULT;
	protected static final String LAYOUT_ELEMENT_REF_EDEFAULT = null;
	protected String layoutElementRef = LAYOUT_ELEMENT_REF_EDEFAULT;
	protected static final String PAGE_HELP_REF_EDEFAULT = null;
	protected String pageHelpRef = PAGE_HELP_REF_EDEFAULT;
	protected static final String PARENT_NAVIGATION_ELEMENT_REF_EDEFAULT = null;
	protected String parentNavigationElementRef = PARENT_NAVIGATION_ELEMENT_REF_EDEFAULT;

	/**
	 * Protected, so only this package and subclasses can construct instances directly.
	 */
	protected NavigationElementImpl() {
		super();
	}

	/**
	 * Metaclass whose feature order supplies the indexes 0 to 13 used throughout this class.
	 */
	protected EClass eStaticClass() {
		return TopologyPackage.eINSTANCE.getNavigationElement();
	}

	public Text getTitle() {
		return title;
	}

	
	/**
	 * Stores the new title without touching either child's container link. It adds a SET
	 * notification to msgs, or starts the chain when msgs is null, instead of sending it, and the
	 * caller dispatches the chain. eInverseRemove also calls this with null when the title child
	 * is taken out of this container.
	 */
	public NotificationChain basicSetTitle(Text newTitle, NotificationChain msgs) {
		Text oldTitle = title;
		title = newTitle;
		// A notification is built only when something listens, so an unobserved object allocates
		// nothing extra.
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 0, oldTitle, newTitle);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Removes the old title from this container and adds the new one before storing it. The
	 * inverse calls pass EOPPOSITE_FEATURE_BASE minus the feature index, which tells each child it
	 * is held through feature 0 with no declared opposite. If newTitle belongs to another
	 * container, EMF's eInverseAdd takes it out of there first.
	 */
	public void setTitle(Text newTitle) {
		if (newTitle != title) {
			NotificationChain msgs = null;
			if (title != null)
				msgs = ((InternalEObject)title).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			if (newTitle != null)
				msgs = ((InternalEObject)newTitle).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			msgs = basicSetTitle(newTitle, msgs);
			// Sends the removal, addition and SET notifications collected above in one batch; msgs
			// stays null when no one listens.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newTitle, newTitle));
	}

	public Text getDescription() {
		return description;
	}

	
	public NotificationChain basicSetDescription(Text newDescription, NotificationChain msgs) {
		Text oldDescription = description;
		description = newDescription;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 1, oldDescription, newDescription);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Same detach, attach, store and dispatch order as setTitle, for feature 1.
	 */
	public void setDescription(Text newDescription) {
		if (newDescription != description) {
			NotificationChain msgs = null;
			if (description != null)
				msgs = ((InternalEObject)description).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			if (newDescription != null)
				msgs = ((InternalEObject)newDescription).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			msgs = basicSetDescription(newDescription, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, newDescription, newDescription));
	}

	public com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String getUrlMapping() {
		return urlMapping;
	}

	
	public NotificationChain basicSetUrlMapping(com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String newUrlMapping, NotificationChain msgs) {
		com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String oldUrlMapping = urlMapping;
		urlMapping = newUrlMapping;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 2, oldUrlMapping, newUrlMapping);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setUrlMapping(com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String newUrlMapping) {
		if (newUrlMapping != urlMapping) {
			NotificationChain msgs = null;
			if (urlMapping != null)
				msgs = ((InternalEObject)urlMapping).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			if (newUrlMapping != null)
				msgs = ((InternalEObject)newUrlMapping).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			msgs = basicSetUrlMapping(newUrlMapping, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, newUrlMapping, newUrlMapping));
	}

	/**
	 * Created on first call as a containment list for feature 3 holding Preference objects. Adding
	 * an element makes this object its container, and removing one clears that link.
	 */
	public EList getPreference() {
		if (preference == null) {
			preference = new EObjectContainmentEList(Preference.class, this, 3);
		}
		return preference;
	}

	public ParentTree getParentTree() {
		return parentTree;
	}

	
	public NotificationChain basicSetParentTree(ParentTree newParentTree, NotificationChain msgs) {
		ParentTree oldParentTree = parentTree;
		parentTree = newParentTree;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldParentTree, newParentTree);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setParentTree(ParentTree newParentTree) {
		if (newParentTree != parentTree) {
			NotificationChain msgs = null;
			if (parentTree != null)
				msgs = ((InternalEObject)parentTree).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			if (newParentTree != null)
				msgs = ((InternalEObject)newParentTree).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			msgs = basicSetParentTree(newParentTree, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, newParentTree, newParentTree));
	}

	public ObjectId getObjectId() {
		return objectId;
	}

	
	public NotificationChain basicSetObjectId(ObjectId newObjectId, NotificationChain msgs) {
		ObjectId oldObjectId = objectId;
		objectId = newObjectId;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldObjectId, newObjectId);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setObjectId(ObjectId newObjectId) {
		if (newObjectId != objectId) {
			NotificationChain msgs = null;
			if (objectId != null)
				msgs = ((InternalEObject)objectId).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			if (newObjectId != null)
				msgs = ((InternalEObject)newObjectId).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			msgs = basicSetObjectId(newObjectId, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newObjectId, newObjectId));
	}

	public AccessControl getAccessControl() {
		return accessControl;
	}

	
	public NotificationChain basicSetAccessControl(AccessControl newAccessControl, NotificationChain msgs) {
		AccessControl oldAccessControl = accessControl;
		accessControl = newAccessControl;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 6, oldAccessControl, newAccessControl);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setAccessControl(AccessControl newAccessControl) {
		if (newAccessControl != accessControl) {
			NotificationChain msgs = null;
			if (accessControl != null)
				msgs = ((InternalEObject)accessControl).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			if (newAccessControl != null)
				msgs = ((InternalEObject)newAccessControl).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			msgs = basicSetAccessControl(newAccessControl, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, newAccessControl, newAccessControl));
	}

	/**
	 * Same lazy creation as getPreference, for feature 7 with NavigationContent elements.
	 */
	public EList getNavigationContent() {
		if (navigationContent == null) {
			navigationContent = new EObjectContainmentEList(NavigationContent.class, this, 7);
		}
		return navigationContent;
	}

	/**
	 * Feature 8 holds child navigation elements of this same type, so elements nest into a tree
	 * through containment.
	 */
	public EList getNavigationElement() {
		if (navigationElement == null) {
			navigationElement = new EObjectContainmentEList(NavigationElement.class, this, 8);
		}
		return navigationElement;
	}

	public boolean isHidden() {
		return hidden;
	}

	/**
	 * Marks the attribute set on every call, even when the value does not change. The last
	 * notification argument is true only when this call moves it from unset to set, for example a
	 * first setHidden(false) sends old false, new false, with that flag true.
	 */
	public void setHidden(boolean newHidden) {
		boolean oldHidden = hidden;
		hidden = newHidden;
		boolean oldHiddenESet = hiddenESet;
		hiddenESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldHidden, hidden, !oldHiddenESet));
	}

	/**
	 * Restores false and clears the set flag. The notification marks a set-state change only if
	 * the attribute had been set. Example: after setHidden(true), unsetHidden sends old true and
	 * new false, and isSetHidden then returns false.
	 */
	public void unsetHidden() {
		boolean oldHidden = hidden;
		boolean oldHiddenESet = hiddenESet;
		hidden = HIDDEN_EDEFAULT;
		hiddenESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 9, oldHidden, HIDDEN_EDEFAULT, oldHiddenESet));
	}

	public boolean isSetHidden() {
		return hiddenESet;
	}

	public String getId() {
		return id;
	}

	/**
	 * No change check here, so listeners get a SET even when the new id equals the old one.
	 */
	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldId, id));
	}

	public String getLayoutElementRef() {
		return layoutElementRef;
	}

	public void setLayoutElementRef(String newLayoutElementRef) {
		String oldLayoutElementRef = layoutElementRef;
		layoutElementRef = newLayoutElementRef;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldLayoutElementRef, layoutElementRef));
	}

	public String getPageHelpRef() {
		return pageHelpRef;
	}

	public void setPageHelpRef(String newPageHelpRef) {
		String oldPageHelpRef = pageHelpRef;
		pageHelpRef = newPageHelpRef;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldPageHelpRef, pageHelpRef));
	}

	public String getParentNavigationElementRef() {
		return parentNavigationElementRef;
	}

	public void setParentNavigationElementRef(String newParentNavigationElementRef) {
		String oldParentNavigationElementRef = parentNavigationElementRef;
		parentNavigationElementRef = newParentNavigationElementRef;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldParentNavigationElementRef, parentNavigationElementRef));
	}

	/**
	 * EMF calls this when a contained child leaves this object or when this object leaves its
	 * container. A non-negative id names one of this object's features: single references are
	 * cleared without calling back into the child, and list features drop otherEnd. A negative id
	 * refers to the container link itself, which eBasicSetContainer clears.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 0:
					return basicSetTitle(null, msgs);
				case 1:
					return basicSetDescription(null, msgs);
				case 2:
					return basicSetUrlMapping(null, msgs);
				case 3:
					return ((InternalEList)getPreference()).basicRemove(otherEnd, msgs);
				case 4:
					return basicSetParentTree(null, msgs);
				case 5:
					return basicSetObjectId(null, msgs);
				case 6:
					return basicSetAccessControl(null, msgs);
				case 7:
					return ((InternalEList)getNavigationContent()).basicRemove(otherEnd, msgs);
				case 8:
					return ((InternalEList)getNavigationElement()).basicRemove(otherEnd, msgs);
				default:
					// Features 9 to 13 are attributes with no inverse, so any other id goes to
					// EMF's dynamic handling.
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	/**
	 * The resolve flag is unused by the switch; it is only forwarded for features outside 0 to 13.
	 */
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getTitle();
			case 1:
				return getDescription();
			case 2:
				return getUrlMapping();
			case 3:
				return getPreference();
			case 4:
				return getParentTree();
			case 5:
				return getObjectId();
			case 6:
				return getAccessControl();
			case 7:
				return getNavigationContent();
			case 8:
				return getNavigationElement();
			case 9:
				// Boxed because the reflective API returns Object.
				return isHidden() ? Boolean.TRUE : Boolean.FALSE;
			case 10:
				return getId();
			case 11:
				return getLayoutElementRef();
			case 12:
				return getPageHelpRef();
			case 13:
				return getParentNavigationElementRef();
		}
		return eDynamicGet(eFeature, resolve);
	}

	/**
	 * Single references and attributes go through their typed setters, so reflective sets notify
	 * listeners and maintain containment exactly like direct calls.
	 */
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setTitle((Text)newValue);
				return;
			case 1:
				setDescription((Text)newValue);
				return;
			case 2:
				setUrlMapping((com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String)newValue);
				return;
			case 3:
				// Replaces the whole list: clear detaches the current preferences, then addAll
				// attaches each element of newValue, which must be a Collection.
				getPreference().clear();
				getPreference().addAll((Collection)newValue);
				return;
			case 4:
				setParentTree((ParentTree)newValue);
				return;
			case 5:
				setObjectId((ObjectId)newValue);
				return;
			case 6:
				setAccessControl((AccessControl)newValue);
				return;
			case 7:
				getNavigationContent().clear();
				getNavigationContent().addAll((Collection)newValue);
				return;
			case 8:
				getNavigationElement().clear();
				getNavigationElement().addAll((Collection)newValue);
				return;
			case 9:
				// newValue must be a non-null Boolean here, because it is unboxed directly.
				setHidden(((Boolean)newValue).booleanValue());
				return;
			case 10:
				setId((String)newValue);
				return;
			case 11:
				setLayoutElementRef((String)newValue);
				return;
			case 12:
				setPageHelpRef((String)newValue);
				return;
			case 13:
				setParentNavigationElementRef((String)newValue);
				return;
		}
		// Any index outside 0 to 13 goes to EMF's dynamic storage.
		eDynamicSet(eFeature, newValue);
	}

	/**
	 * Returns each feature to its default: references to null, lists to empty, hidden to unset,
	 * and strings to their null defaults.
	 */
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				// Goes through setTitle, so the removed child's container link is cleared and
				// listeners are notified.
				setTitle((Text)null);
				return;
			case 1:
				setDescription((Text)null);
				return;
			case 2:
				setUrlMapping((com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String)null);
				return;
			case 3:
				getPreference().clear();
				return;
			case 4:
				setParentTree((ParentTree)null);
				return;
			case 5:
				setObjectId((ObjectId)null);
				return;
			case 6:
				setAccessControl((AccessControl)null);
				return;
			case 7:
				getNavigationContent().clear();
				return;
			case 8:
				getNavigationElement().clear();
				return;
			case 9:
				// Unlike the strings, hidden is reset through unsetHidden so its set flag clears
				// as well; setHidden(false) would leave it marked set.
				unsetHidden();
				return;
			case 10:
				setId(ID_EDEFAULT);
				return;
			case 11:
				setLayoutElementRef(LAYOUT_ELEMENT_REF_EDEFAULT);
				return;
			case 12:
				setPageHelpRef(PAGE_HELP_REF_EDEFAULT);
				return;
			case 13:
				setParentNavigationElementRef(PARENT_NAVIGATION_ELEMENT_REF_EDEFAULT);
				return;
		}
		eDynamicUnset(eFeature);
	}

	/**
	 * Treats a feature as set when it differs from its default. References count when non-null,
	 * lists only when created and non-empty, hidden by its explicit flag, and strings when
	 * non-null.
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return title != null;
			case 1:
				return description != null;
			case 2:
				return urlMapping != null;
			case 3:
				return preference != null && !preference.isEmpty();
			case 4:
				return parentTree != null;
			case 5:
				return objectId != null;
			case 6:
				return accessControl != null;
			case 7:
				return navigationContent != null && !navigationContent.isEmpty();
			case 8:
				return navigationElement != null && !navigationElement.isEmpty();
			case 9:
				return isSetHidden();
			case 10:
				// With a null default this reduces to id != null; the equals branch would run only
				// with a non-null default.
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case 11:
				return LAYOUT_ELEMENT_REF_EDEFAULT == null ? layoutElementRef != null : !LAYOUT_ELEMENT_REF_EDEFAULT.equals(layoutElementRef);
			case 12:
				return PAGE_HELP_REF_EDEFAULT == null ? pageHelpRef != null : !PAGE_HELP_REF_EDEFAULT.equals(pageHelpRef);
			case 13:
				return PARENT_NAVIGATION_ELEMENT_REF_EDEFAULT == null ? parentNavigationElementRef != null : !PARENT_NAVIGATION_ELEMENT_REF_EDEFAULT.equals(parentNavigationElementRef);
		}
		return eDynamicIsSet(eFeature);
	}

	/**
	 * Lists only the five attributes after the base description; child objects and lists are left
	 * out. A proxy returns just the base text.
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (hidden: ");
		// Example: a new element whose id is a prints (hidden: <unset>, id: a, layoutElementRef:
		// null, pageHelpRef: null, parentNavigationElementRef: null), since StringBuffer appends
		// null as the word null.
		if (hiddenESet) result.append(hidden); else result.append("<unset>");
		result.append(", id: ");
		result.append(id);
		result.append(", layoutElementRef: ");
		result.append(layoutElementRef);
		result.append(", pageHelpRef: ");
		result.append(pageHelpRef);
		result.append(", parentNavigationElementRef: ");
		result.append(parentNavigationElementRef);
		result.append(')');
		return result.toString();
	}

}
