/*
 * Holds a remote producer as an EMF model object, added to the six features inherited from
 * ComponentDefinitionImpl. Its features are three single contained objects (a WSDL URL string
 * object, WSRP ports and a title), a raw registration-state byte array, and two lazily created
 * containment lists of preferences and string objects. Single references are set through a pair of
 * methods: setX does the container bookkeeping and calls basicSetX, which swaps the field and
 * queues a SET notification. The reflective eGet, eSet, eUnset and eIsSet switch on feature IDs 0
 * to 11, and eInverseRemove clears whichever contained object or list element is detached from
 * this producer.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.ObjectId;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Preference;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Text;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.AccessControl;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.RemoteProducer;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TopologyPackage;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WSRPPorts;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Remote Producer</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl.RemoteProducerImpl#getWsdlUrl <em>Wsdl Url</em>}</li>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl.RemoteProducerImpl#getWsrpPorts <em>Wsrp Ports</em>}</li>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl.RemoteProducerImpl#getTitle <em>Title</em>}</li>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl.RemoteProducerImpl#getRegistrationState <em>Registration State</em>}</li>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl.RemoteProducerImpl#getRegistrationProperty <em>Registration Property</em>}</li>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl.RemoteProducerImpl#getUserAttribute <em>User Attribute</em>}</li>
 * </ul>
 * </p>
 *
 */
public class RemoteProducerImpl extends ComponentDefinitionImpl implements RemoteProducer {
	/**
	 * The cached value of the '{@link #getWsdlUrl() <em>Wsdl Url</em>}' containment reference.
	 * @see #getWsdlUrl()
	 */
	protected com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String	wsdlUrl					= null;
	/**
	 * The cached value of the '{@link #getWsrpPorts() <em>Wsrp Ports</em>}' containment reference.
	 * @see #getWsrpPorts()
	 */
	protected WSRPPorts																	wsrpPorts				= null;
	/**
	 * The cached value of the '{@link #getTitle() <em>Title</em>}' containment reference.
	 * @see #getTitle()
	 */
	protected Text																		title					= null;
	/**
	 * The default value of the '{@link #getRegistrationState() <em>Registration State</em>}' attribute.
	 * @see #getRegistrationState()
	 */
	protected static final byte[]														REGISTRATION_STATE_EDEFAULT	= null;
	/**
	 * The cached value of the '{@link #getRegistrationState() <em>Registration State</em>}' attribute.
	 * @see #getRegistrationState()
	 */
	protected byte[]																	registrationState		= REGISTRATION_STATE_EDEFAULT;
	/**
	 * The cached value of the '{@link #getRegistrationProperty() <em>Registration Property</em>}' containment reference list.
	 * @see #getRegistrationProperty()
	 */
	protected EList																		registrationProperty	= null;
	/**
	 * The cached value of the '{@link #getUserAttribute() <em>User Attribute</em>}' containment reference list.
	 * @see #getUserAttribute()
	 */
	protected EList																		userAttribute			= null;

	/**
	 * Protected, so only subclasses and same-package code create instances; all local features
	 * start null, including the lists.
	 */
	protected RemoteProducerImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// The metaclass returned here is what eDerivedStructuralFeatureID consults when the
		// reflective methods below map a feature to IDs 0 to 11.
		return TopologyPackage.eINSTANCE.getRemoteProducer();
	}

	@Override
	public com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String getWsdlUrl() {
		return wsdlUrl;
	}

	/**
	 * Swaps the field without updating the old or new object's container link. When adapters are
	 * listening, the SET notification for feature 6 starts a chain if msgs is null, or is appended
	 * to it otherwise. The caller must dispatch the result.
	 */
	public NotificationChain basicSetWsdlUrl(	com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String newWsdlUrl,
												NotificationChain msgs) {
		com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String oldWsdlUrl = wsdlUrl;
		wsdlUrl = newWsdlUrl;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 6, oldWsdlUrl, newWsdlUrl);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setWsdlUrl(com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String newWsdlUrl) {
		// Only a different object triggers the detach-and-attach sequence; setting the same one
		// again just fires a SET with equal old and new values.
		if (newWsdlUrl != wsdlUrl) {
			NotificationChain msgs = null;
			// The negative offset EOPPOSITE_FEATURE_BASE - 6 tells the child it is held through
			// this object's feature 6 with no named opposite, so its container pointer is cleared
			// or set accordingly.
			if (wsdlUrl != null)
				msgs = ((InternalEObject)wsdlUrl).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			if (newWsdlUrl != null)
				msgs = ((InternalEObject)newWsdlUrl).eInverseAdd(this,
																 EOPPOSITE_FEATURE_BASE - 6,
																 null,
																 msgs);
			msgs = basicSetWsdlUrl(newWsdlUrl, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, newWsdlUrl, newWsdlUrl));
	}

	@Override
	public WSRPPorts getWsrpPorts() {
		return wsrpPorts;
	}

	/**
	 * Follows the same pattern as basicSetWsdlUrl under feature ID 7; setWsrpPorts and
	 * eInverseRemove rely on it leaving dispatch to them.
	 */
	public NotificationChain basicSetWsrpPorts(	WSRPPorts newWsrpPorts,
												NotificationChain msgs) {
		WSRPPorts oldWsrpPorts = wsrpPorts;
		wsrpPorts = newWsrpPorts;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 7, oldWsrpPorts, newWsrpPorts);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setWsrpPorts(WSRPPorts newWsrpPorts) {
		if (newWsrpPorts != wsrpPorts) {
			NotificationChain msgs = null;
			// Detaches the current ports, attaches the new ones, then swaps the field; the three
			// notifications travel in one chain and go out together once the field holds the new
			// value.
			if (wsrpPorts != null)
				msgs = ((InternalEObject)wsrpPorts).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
			if (newWsrpPorts != null)
				msgs = ((InternalEObject)newWsrpPorts).eInverseAdd(this,
																   EOPPOSITE_FEATURE_BASE - 7,
																   null,
																   msgs);
			msgs = basicSetWsrpPorts(newWsrpPorts, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, newWsrpPorts, newWsrpPorts));
	}

	@Override
	public Text getTitle() {
		return title;
	}

	/**
	 * Uses feature ID 8 here, not 6 as in RemotePortletImpl, because the wsdlUrl and wsrpPorts
	 * features come first in this class.
	 */
	public NotificationChain basicSetTitle(	Text newTitle,
											NotificationChain msgs) {
		Text oldTitle = title;
		title = newTitle;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 8, oldTitle, newTitle);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setTitle(Text newTitle) {
		if (newTitle != title) {
			NotificationChain msgs = null;
			// Example: replacing title A with B queues A's removal under EOPPOSITE_FEATURE_BASE -
			// 8, then B's addition under the same offset, then the SET from basicSetTitle, and
			// dispatches them all at once.
			if (title != null)
				msgs = ((InternalEObject)title).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 8, null, msgs);
			if (newTitle != null)
				msgs = ((InternalEObject)newTitle).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 8, null, msgs);
			msgs = basicSetTitle(newTitle, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, newTitle, newTitle));
	}

	@Override
	public byte[] getRegistrationState() {
		return registrationState;
	}

	@Override
	public void setRegistrationState(byte[] newRegistrationState) {
		// Stores the caller's array reference as is, and always notifies when adapters are
		// listening, even if the same array is passed again.
		byte[] oldRegistrationState = registrationState;
		registrationState = newRegistrationState;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this,
										  Notification.SET,
										  9,
										  oldRegistrationState,
										  registrationState));
	}

	@Override
	public EList getRegistrationProperty() {
		// The list is created on first access as a containment list under feature 10, so each
		// Preference added gets this producer as its container and loses it again on removal.
		if (registrationProperty == null) {
			registrationProperty = new EObjectContainmentEList(Preference.class, this, 10);
		}
		return registrationProperty;
	}

	@Override
	public EList getUserAttribute() {
		// This is the same kind of lazy containment list as registrationProperty, under feature
		// 11, holding composite-base String objects rather than java.lang.String.
		if (userAttribute == null) {
			userAttribute = new EObjectContainmentEList(com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String.class, this, 11);
		}
		return userAttribute;
	}

	// Feature IDs: 0 description, 1 preference, 2 objectId, 3 accessControl, 4 id, 5 keyword,
	// 6 wsdlUrl, 7 wsrpPorts, 8 title, 9 registrationState, 10 registrationProperty, 11 userAttribute
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		// A non-negative ID is one of this producer's own features; a negative one refers to its
		// container and is cleared by eBasicSetContainer.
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
				// Single contained objects are cleared through their basicSet method, so the
				// notification joins msgs rather than firing at once.
				case 6:
					return basicSetWsdlUrl(null, msgs);
				case 7:
					return basicSetWsrpPorts(null, msgs);
				case 8:
					return basicSetTitle(null, msgs);
				// For the two lists only otherEnd is removed, leaving the other elements in place;
				// attribute IDs 4, 5 and 9 fall through to the dynamic handler.
				case 10:
					return ((InternalEList)getRegistrationProperty()).basicRemove(otherEnd, msgs);
				case 11:
					return ((InternalEList)getUserAttribute()).basicRemove(otherEnd, msgs);
				default:
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	@Override
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		// Lists come back as the live containment lists, created first if still null; resolve
		// matters only for the dynamic fallback.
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
				return getWsdlUrl();
			case 7:
				return getWsrpPorts();
			case 8:
				return getTitle();
			case 9:
				return getRegistrationState();
			case 10:
				return getRegistrationProperty();
			case 11:
				return getUserAttribute();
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
				// The cast is to the composite-base String type, so passing a java.lang.String
				// here throws ClassCastException.
				setWsdlUrl((com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String)newValue);
				return;
			case 7:
				setWsrpPorts((WSRPPorts)newValue);
				return;
			case 8:
				setTitle((Text)newValue);
				return;
			case 9:
				setRegistrationState((byte[])newValue);
				return;
			case 10:
				// List features are replaced in place: cleared, then filled from newValue, so the
				// list object stays the same and every removed element loses this producer as its
				// container.
				getRegistrationProperty().clear();
				getRegistrationProperty().addAll((Collection)newValue);
				return;
			case 11:
				getUserAttribute().clear();
				getUserAttribute().addAll((Collection)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	@Override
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
				setId(ID_EDEFAULT);
				return;
			case 5:
				setKeyword(KEYWORD_EDEFAULT);
				return;
			case 6:
				setWsdlUrl((com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String)null);
				return;
			case 7:
				setWsrpPorts((WSRPPorts)null);
				return;
			case 8:
				setTitle((Text)null);
				return;
			case 9:
				setRegistrationState(REGISTRATION_STATE_EDEFAULT);
				return;
			case 10:
				// Unsetting a list empties it, which may first create the list through the getter.
				getRegistrationProperty().clear();
				return;
			case 11:
				getUserAttribute().clear();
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
				return wsdlUrl != null;
			case 7:
				return wsrpPorts != null;
			case 8:
				return title != null;
			case 9:
				// With the null default, the state counts as set exactly when the field is
				// non-null, whatever its length; an empty array still counts as set.
				return REGISTRATION_STATE_EDEFAULT == null ? registrationState != null : !REGISTRATION_STATE_EDEFAULT.equals(registrationState);
			// The lists are read from their fields directly, so a list that was never created
			// reads as unset and is not created by this check.
			case 10:
				return registrationProperty != null
					   && !registrationProperty.isEmpty();
			case 11:
				return userAttribute != null
					   && !userAttribute.isEmpty();
		}
		return eDynamicIsSet(eFeature);
	}

	@Override
	public String toString() {
		// A proxy returns only the inherited string, without the local attribute.
		if (eIsProxy())
			return super.toString();

		// Only registrationState is appended, as the one local attribute; contained objects and
		// lists are left out.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (registrationState: ");
		result.append(registrationState);
		result.append(')');
		return result.toString();
	}

} //RemoteProducerImpl
