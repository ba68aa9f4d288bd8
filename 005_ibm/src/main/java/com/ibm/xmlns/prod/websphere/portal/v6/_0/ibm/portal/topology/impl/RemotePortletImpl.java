/*
 * Holds the data of a remote portlet as an EMF model object: a contained title text, a raw
 * portlet-state byte array, and handle and producer-reference strings, added to the six features
 * inherited from ComponentDefinitionImpl. The typed setters store each value in its field and,
 * when adapters are listening, send a SET notification tagged with the feature ID. The reflective
 * eGet, eSet, eUnset and eIsSet switch on the same IDs, 0 to 9, to reach the inherited or local
 * accessors, and fall back to dynamic handling for any other ID. Setting the title goes through
 * inverse add and remove, so the contained object's container link stays in step with the field.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.ObjectId;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Text;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.AccessControl;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.RemotePortlet;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TopologyPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Remote Portlet</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl.RemotePortletImpl#getTitle <em>Title</em>}</li>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl.RemotePortletImpl#getPortletState <em>Portlet State</em>}</li>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl.RemotePortletImpl#getHandle <em>Handle</em>}</li>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl.RemotePortletImpl#getProducerRef <em>Producer Ref</em>}</li>
 * </ul>
 * </p>
 *
 */
public class RemotePortletImpl extends ComponentDefinitionImpl implements RemotePortlet {
	/**
	 * The cached value of the '{@link #getTitle() <em>Title</em>}' containment reference.
	 * @see #getTitle()
	 */
	protected Text						title					= null;
	/**
	 * The default value of the '{@link #getPortletState() <em>Portlet State</em>}' attribute.
	 * @see #getPortletState()
	 */
	protected static final byte[]		PORTLET_STATE_EDEFAULT	= null;
	/**
	 * The cached value of the '{@link #getPortletState() <em>Portlet State</em>}' attribute.
	 * @see #getPortletState()
	 */
	protected byte[]					portletState			= PORTLET_STATE_EDEFAULT;
	/**
	 * The default value of the '{@link #getHandle() <em>Handle</em>}' attribute.
	 * @see #getHandle()
	 */
	protected static final String		HANDLE_EDEFAULT			= null;
	/**
	 * The cached value of the '{@link #getHandle() <em>Handle</em>}' attribute.
	 * @see #getHandle()
	 */
	protected String					handle					= HANDLE_EDEFAULT;
	/**
	 * The default value of the '{@link #getProducerRef() <em>Producer Ref</em>}' attribute.
	 * @see #getProducerRef()
	 */
	protected static final String		PRODUCER_REF_EDEFAULT	= null;
	/**
	 * The cached value of the '{@link #getProducerRef() <em>Producer Ref</em>}' attribute.
	 * @see #getProducerRef()
	 */
	protected String					producerRef				= PRODUCER_REF_EDEFAULT;

	/**
	 * Protected, so only subclasses and same-package code can create instances; the field
	 * initialisers start every local feature at its null default.
	 */
	protected RemotePortletImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Supplies the metaclass that eDerivedStructuralFeatureID uses to map a feature to the
		// local IDs switched on below.
		return TopologyPackage.eINSTANCE.getRemotePortlet();
	}

	@Override
	public Text getTitle() {
		return title;
	}

	/**
	 * Stores the title without touching the contained object's container link. If adapters are
	 * listening, it adds a SET notification for feature 6 to msgs, or makes that notification the
	 * chain when msgs is null. The caller dispatches the returned chain; setTitle and
	 * eInverseRemove are the two callers here.
	 */
	public NotificationChain basicSetTitle(	Text newTitle,
											NotificationChain msgs) {
		Text oldTitle = title;
		title = newTitle;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 6, oldTitle, newTitle);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setTitle(Text newTitle) {
		// Identity check: passing the same object again skips the container bookkeeping but still
		// fires a SET notification whose old and new values are equal.
		if (newTitle != title) {
			NotificationChain msgs = null;
			// The old title is detached first and the new one attached; each call passes
			// EOPPOSITE_FEATURE_BASE - 6 to mark a containment link with no named opposite, and
			// their notifications join one chain. For example, replacing title A with B yields A's
			// removal, B's addition and the SET from basicSetTitle, all dispatched together below.
			if (title != null)
				msgs = ((InternalEObject)title).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			if (newTitle != null)
				msgs = ((InternalEObject)newTitle).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			msgs = basicSetTitle(newTitle, msgs);
			// Notifications go out only after the field has changed, so listeners see the new
			// state.
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, newTitle, newTitle));
	}

	@Override
	public byte[] getPortletState() {
		return portletState;
	}

	@Override
	public void setPortletState(byte[] newPortletState) {
		// This is a plain attribute: the given array reference is stored as is, with no copy, so
		// the caller still shares it.
		byte[] oldPortletState = portletState;
		portletState = newPortletState;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this,
										  Notification.SET,
										  7,
										  oldPortletState,
										  portletState));
	}

	@Override
	public String getHandle() {
		return handle;
	}

	@Override
	public void setHandle(String newHandle) {
		String oldHandle = handle;
		handle = newHandle;
		// This fires even when the value is unchanged, because no equality test guards the
		// notification; the same holds for setPortletState and setProducerRef.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldHandle, handle));
	}

	@Override
	public String getProducerRef() {
		return producerRef;
	}

	@Override
	public void setProducerRef(String newProducerRef) {
		String oldProducerRef = producerRef;
		producerRef = newProducerRef;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldProducerRef, producerRef));
	}

	// Feature IDs: 0 description, 1 preference, 2 objectId, 3 accessControl, 4 id, 5 keyword,
	// 6 title, 7 portletState, 8 handle, 9 producerRef
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		// Non-negative IDs name this object's own features; a negative one refers to the container
		// side and is handled by eBasicSetContainer at the end.
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 0:
					return basicSetDescription(null, msgs);
				case 1:
					return ((InternalEList)getPreference()).basicRemove(otherEnd, msgs);
				case 2:
					return basicSetObjectId(null, msgs);
				case 3:
					return basicSetAccessControl(null, msgs);
				// Only containment features have cases here. Single ones are cleared through their
				// basicSet method, and preference drops just otherEnd. Attributes 4, 5, 7, 8 and 9
				// fall through to the dynamic default.
				case 6:
					return basicSetTitle(null, msgs);
				default:
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	@Override
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		// Returns live objects: the preference list itself, and the stored byte-array reference;
		// resolve is used only in the dynamic fallback.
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
				return getPortletState();
			case 8:
				return getHandle();
			case 9:
				return getProducerRef();
		}
		return eDynamicGet(eFeature, resolve);
	}

	@Override
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setDescription((Text)newValue);
				return;
			case 1:
				// Replaces the preference contents in place by clearing and then adding all of
				// newValue, so the list object stays the same and keeps its containment role.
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
				setPortletState((byte[])newValue);
				return;
			case 8:
				setHandle((String)newValue);
				return;
			case 9:
				setProducerRef((String)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	@Override
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				// Unsetting restores each feature's default: null for references, an empty list
				// for preference, and the EDEFAULT constants for attributes.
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
				setId(ID_EDEFAULT);
				return;
			case 5:
				setKeyword(KEYWORD_EDEFAULT);
				return;
			case 6:
				setTitle((Text)null);
				return;
			case 7:
				setPortletState(PORTLET_STATE_EDEFAULT);
				return;
			case 8:
				setHandle(HANDLE_EDEFAULT);
				return;
			case 9:
				setProducerRef(PRODUCER_REF_EDEFAULT);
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
				return preference != null
					   && !preference.isEmpty();
			case 2:
				return objectId != null;
			case 3:
				return accessControl != null;
			case 4:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case 5:
				return KEYWORD_EDEFAULT == null ? keyword != null : !KEYWORD_EDEFAULT.equals(keyword);
			case 6:
				return title != null;
			case 7:
				// All three local EDEFAULT constants are null, so each of these features counts as
				// set exactly when its field is non-null; the equals branch would apply only for a
				// non-null default.
				return PORTLET_STATE_EDEFAULT == null ? portletState != null : !PORTLET_STATE_EDEFAULT.equals(portletState);
			case 8:
				return HANDLE_EDEFAULT == null ? handle != null : !HANDLE_EDEFAULT.equals(handle);
			case 9:
				return PRODUCER_REF_EDEFAULT == null ? producerRef != null : !PRODUCER_REF_EDEFAULT.equals(producerRef);
		}
		return eDynamicIsSet(eFeature);
	}

	@Override
	public String toString() {
		// A proxy returns only the inherited string, without the local attributes.
		if (eIsProxy())
			return super.toString();

		// Appends the three attributes after the inherited text; the title is left out because it
		// is a contained object rather than an attribute.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (portletState: ");
		result.append(portletState);
		result.append(", handle: ");
		result.append(handle);
		result.append(", producerRef: ");
		result.append(producerRef);
		result.append(')');
		return result.toString();
	}

} //RemotePortletImpl
