/*
 * Holds one portal topology model object in EMF: contained title and description Text values, the
 * string attributes aboutPage and pAARef, a contained component tree and layout tree, and a
 * contained list of navigation elements. Feature IDs 0 to 6, in that order, link the typed
 * accessors to the reflective eGet, eSet, eUnset and eIsSet switches. The same IDs are the feature
 * numbers in every SET notification. Each single containment setter detaches the old child,
 * attaches the new one, then calls its basicSet method, so all resulting notifications go into one
 * chain that is dispatched at the end.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Text;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ComponentTree;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.IbmPortalTopology;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.LayoutTree;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationElement;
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
 * 
 * An implementation of the model object '
 * <em><b>Ibm Portal Topology</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl.IbmPortalTopologyImpl#getTitle
 * <em>Title</em>}</li>
 * <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl.IbmPortalTopologyImpl#getDescription
 * <em>Description</em>}</li>
 * <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl.IbmPortalTopologyImpl#getAboutPage
 * <em>About Page</em>}</li>
 * <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl.IbmPortalTopologyImpl#getPAARef
 * <em>PAA Ref</em>}</li>
 * <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl.IbmPortalTopologyImpl#getComponentTree
 * <em>Component Tree</em>}</li>
 * <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl.IbmPortalTopologyImpl#getLayoutTree
 * <em>Layout Tree</em>}</li>
 * <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl.IbmPortalTopologyImpl#getNavigationElement
 * <em>Navigation Element</em>}</li>
 * </ul>
 * </p>
 * 
 */
public class IbmPortalTopologyImpl extends EObjectImpl implements IbmPortalTopology {
	/**
	 * The cached value of the '{@link #getTitle() <em>Title</em>}' containment
	 * reference.
	 * 
	 * @see #getTitle()
	 */
	protected Text title = null;

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' containment
	 * reference.
	 * 
	 * @see #getDescription()
	 */
	protected Text description = null;

	/**
	 * The default value of the '{@link #getAboutPage() <em>About Page</em>}' attribute.
	 * 
	 * @see #getAboutPage()
	 */
	protected static final String ABOUT_PAGE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAboutPage() <em>About Page</em>}' attribute.
	 * 
	 * @see #getAboutPage()
	 */
	protected String aboutPage = ABOUT_PAGE_EDEFAULT;

	/**
	 * The default value of the '{@link #getPAARef() <em>PAA Ref</em>}' attribute.
	 * 
	 * @see #getPAARef()
	 */
	protected static final String PAA_REF_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPAARef() <em>PAA Ref</em>}' attribute.
	 * 
	 * @see #getPAARef()
	 */
	protected String pAARef = PAA_REF_EDEFAULT;

	/**
	 * The cached value of the '{@link #getComponentTree() <em>Component Tree</em>}' containment
	 * reference.
	 * 
	 * @see #getComponentTree()
	 */
	protected ComponentTree componentTree = null;

	/**
	 * The cached value of the '{@link #getLayoutTree() <em>Layout Tree</em>}' containment
	 * reference.
	 * 
	 * @see #getLayoutTree()
	 */
	protected LayoutTree layoutTree = null;

	/**
	 * The cached value of the '{@link #getNavigationElement() <em>Navigation Element</em>}' containment
	 * reference list.
	 * 
	 * @see #getNavigationElement()
	 */
	protected EList navigationElement = null;

	/**
	 * Protected, so only subclasses and classes in this package can call it; every field starts at
	 * null, so eIsSet reports every feature as unset.
	 */
	protected IbmPortalTopologyImpl() {
		super();
	}

	/**
	 * Supplies the EClass against which eDerivedStructuralFeatureID and the reflective methods
	 * resolve feature IDs.
	 */
	protected EClass eStaticClass() {
		return TopologyPackage.eINSTANCE.getIbmPortalTopology();
	}

	public Text getTitle() {
		return title;
	}

	/**
	 * Only swaps the field; it does not change the child's container link, so callers must handle
	 * that. When listeners need it, a SET notification for feature 0 is appended to msgs, or
	 * becomes the chain if msgs is null. The chain is returned for the caller to dispatch.
	 */
	public NotificationChain basicSetTitle(Text newTitle, NotificationChain msgs) {
		Text oldTitle = title;
		title = newTitle;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 0, oldTitle, newTitle);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Keeps containment consistent: the old title's container is cleared with eInverseRemove and
	 * the new title is attached with eInverseAdd. Both calls use -1, EMF's code for containment of
	 * feature 0 with no opposite (-1 minus the feature ID). Passing the current object skips all
	 * of this and sends only a SET whose old and new values are equal.
	 */
	public void setTitle(Text newTitle) {
		if (newTitle != title) {
			NotificationChain msgs = null;
			if (title != null)
				msgs = ((InternalEObject) title).eInverseRemove(this, -1, null, msgs);
			if (newTitle != null)
				msgs = ((InternalEObject) newTitle).eInverseAdd(this, -1, null, msgs);
			msgs = basicSetTitle(newTitle, msgs);
			// msgs stays null when no step queued a notification, so there is nothing to dispatch.
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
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
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Same steps as setTitle for feature 1, so the container code is -1 - 1 = -2.
	 */
	public void setDescription(Text newDescription) {
		if (newDescription != description) {
			NotificationChain msgs = null;
			if (description != null)
				msgs = ((InternalEObject) description).eInverseRemove(this, -2, null, msgs);
			if (newDescription != null)
				msgs = ((InternalEObject) newDescription).eInverseAdd(this, -2, null, msgs);
			msgs = basicSetDescription(newDescription, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, newDescription, newDescription));
	}

	public String getAboutPage() {
		return aboutPage;
	}

	/**
	 * Plain attribute with no containment; a SET is sent even when the value is unchanged, with
	 * equal old and new values.
	 */
	public void setAboutPage(String newAboutPage) {
		String oldAboutPage = aboutPage;
		aboutPage = newAboutPage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldAboutPage, aboutPage));
	}

	public String getPAARef() {
		return pAARef;
	}

	/**
	 * Same as setAboutPage, for feature 3.
	 */
	public void setPAARef(String newPAARef) {
		String oldPAARef = pAARef;
		pAARef = newPAARef;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldPAARef, pAARef));
	}

	public ComponentTree getComponentTree() {
		return componentTree;
	}

	public NotificationChain basicSetComponentTree(ComponentTree newComponentTree, NotificationChain msgs) {
		ComponentTree oldComponentTree = componentTree;
		componentTree = newComponentTree;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldComponentTree, newComponentTree);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Follows setTitle with feature 4, which gives the container code -1 - 4 = -5.
	 */
	public void setComponentTree(ComponentTree newComponentTree) {
		if (newComponentTree != componentTree) {
			NotificationChain msgs = null;
			if (componentTree != null)
				msgs = ((InternalEObject) componentTree).eInverseRemove(this, -5, null, msgs);
			if (newComponentTree != null)
				msgs = ((InternalEObject) newComponentTree).eInverseAdd(this, -5, null, msgs);
			msgs = basicSetComponentTree(newComponentTree, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, newComponentTree, newComponentTree));
	}

	public LayoutTree getLayoutTree() {
		return layoutTree;
	}

	public NotificationChain basicSetLayoutTree(LayoutTree newLayoutTree, NotificationChain msgs) {
		LayoutTree oldLayoutTree = layoutTree;
		layoutTree = newLayoutTree;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldLayoutTree, newLayoutTree);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Feature 5, so the container code is -6.
	 */
	public void setLayoutTree(LayoutTree newLayoutTree) {
		if (newLayoutTree != layoutTree) {
			NotificationChain msgs = null;
			if (layoutTree != null)
				msgs = ((InternalEObject) layoutTree).eInverseRemove(this, -6, null, msgs);
			if (newLayoutTree != null)
				msgs = ((InternalEObject) newLayoutTree).eInverseAdd(this, -6, null, msgs);
			msgs = basicSetLayoutTree(newLayoutTree, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newLayoutTree, newLayoutTree));
	}

	/**
	 * The list is created on first call. It is owned by this object as feature 6, so each
	 * NavigationElement added gets this object as its container.
	 */
	public EList getNavigationElement() {
		if (navigationElement == null) {
			navigationElement = new EObjectContainmentEList(NavigationElement.class, this, 6);
		}
		return navigationElement;
	}

	/**
	 * A non-negative featureID means a contained child is leaving, and the switch clears the
	 * matching field or list entry without calling back into the child. A negative ID means this
	 * object is being detached from its own container, which eBasicSetContainer handles. Features
	 * 2 and 3 are strings and fall to the dynamic default.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 0:
					return basicSetTitle(null, msgs);
				case 1:
					return basicSetDescription(null, msgs);
				case 4:
					return basicSetComponentTree(null, msgs);
				case 5:
					return basicSetLayoutTree(null, msgs);
				case 6:
					return ((InternalEList) getNavigationElement()).basicRemove(otherEnd, msgs);
				default:
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	/**
	 * resolve is only passed on to eDynamicGet. Reading feature 6 creates the empty list as a side
	 * effect.
	 */
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getTitle();
			case 1:
				return getDescription();
			case 2:
				return getAboutPage();
			case 3:
				return getPAARef();
			case 4:
				return getComponentTree();
			case 5:
				return getLayoutTree();
			case 6:
				return getNavigationElement();
		}
		return eDynamicGet(eFeature, resolve);
	}

	/**
	 * Each cast throws ClassCastException when a value of the wrong type is passed for a feature.
	 */
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setTitle((Text) newValue);
				return;
			case 1:
				setDescription((Text) newValue);
				return;
			case 2:
				setAboutPage((String) newValue);
				return;
			case 3:
				setPAARef((String) newValue);
				return;
			case 4:
				setComponentTree((ComponentTree) newValue);
				return;
			case 5:
				setLayoutTree((LayoutTree) newValue);
				return;
			case 6:
				// Replaces the whole list: clearing first drops the old elements, then addAll adds
				// the new collection in its iteration order and makes each element contained here.
				getNavigationElement().clear();
				getNavigationElement().addAll((Collection) newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	/**
	 * Returns each feature to its default (null for references and strings, an empty list for
	 * feature 6) through the normal setters, so containment and notifications follow the same
	 * rules.
	 */
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setTitle((Text) null);
				return;
			case 1:
				setDescription((Text) null);
				return;
			case 2:
				setAboutPage(ABOUT_PAGE_EDEFAULT);
				return;
			case 3:
				setPAARef(PAA_REF_EDEFAULT);
				return;
			case 4:
				setComponentTree((ComponentTree) null);
				return;
			case 5:
				setLayoutTree((LayoutTree) null);
				return;
			case 6:
				getNavigationElement().clear();
				return;
		}
		eDynamicUnset(eFeature);
	}

	/**
	 * Reads fields instead of getters so that checking feature 6 never creates the list. A list
	 * counts as set only when it exists and is non-empty.
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return title != null;
			case 1:
				return description != null;
			case 2:
				// With a null default, any non-null aboutPage counts as set; after
				// setAboutPage("x") this returns true, and after eUnset it returns false.
				return ABOUT_PAGE_EDEFAULT == null ? aboutPage != null : !ABOUT_PAGE_EDEFAULT.equals(aboutPage);
			case 3:
				return PAA_REF_EDEFAULT == null ? pAARef != null : !PAA_REF_EDEFAULT.equals(pAARef);
			case 4:
				return componentTree != null;
			case 5:
				return layoutTree != null;
			case 6:
				return navigationElement != null && !navigationElement.isEmpty();
		}
		return eDynamicIsSet(eFeature);
	}

	/**
	 * Proxies print only the base form. Otherwise the two string attributes are appended, for
	 * example " (aboutPage: null, pAARef: null)" on a new object; contained objects are not
	 * printed.
	 */
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (aboutPage: ");
		result.append(aboutPage);
		result.append(", pAARef: ");
		result.append(pAARef);
		result.append(')');
		return result.toString();
	}

}
