/*
 * Models a portlet entity: the description, preferences, object ID, access control, ID and keyword
 * reached through inherited accessors, plus one string, portletDefinitionRef, as feature 6. It
 * adds no contained children, so its only new setter stores the value and notifies listeners. The
 * reflective eGet, eSet, eUnset and eIsSet route features 0 to 5 to inherited accessors and 6 to
 * the new one.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.ObjectId;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Text;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.AccessControl;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PortletEntity;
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
 * An implementation of the model object '<em><b>Portlet Entity</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl.PortletEntityImpl#getPortletDefinitionRef <em>Portlet Definition Ref</em>}</li>
 * </ul>
 * </p>
 * Feature IDs: 0 description, 1 preference, 2 objectId, 3 accessControl, 4 id, 5 keyword,
 * 6 portletDefinitionRef.
 */
public class PortletEntityImpl extends ComponentDefinitionImpl implements PortletEntity {
    /**
     * The default value of the '{@link #getPortletDefinitionRef() <em>Portlet Definition Ref</em>}' attribute.
     * @see #getPortletDefinitionRef()
     */
    protected static final String PORTLET_DEFINITION_REF_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getPortletDefinitionRef() <em>Portlet Definition Ref</em>}' attribute.
     * @see #getPortletDefinitionRef()
     */
    protected String portletDefinitionRef = PORTLET_DEFINITION_REF_EDEFAULT;

    /**
     * Adds no setup of its own; portletDefinitionRef starts at null.
     */
    protected PortletEntityImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // Names the model class that the reflective methods use to turn a feature into the numbers
        // 0 to 6.
        return TopologyPackage.eINSTANCE.getPortletEntity();
    }

    public String getPortletDefinitionRef() {
        return portletDefinitionRef;
    }

    /**
     * Stores the value and, with a listener present, sends a SET for feature 6 carrying the old
     * and new strings, even when they are equal.
     */
    public void setPortletDefinitionRef(String newPortletDefinitionRef) {
        String oldPortletDefinitionRef = portletDefinitionRef;
        portletDefinitionRef = newPortletDefinitionRef;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    6, oldPortletDefinitionRef,
                    portletDefinitionRef));
    }

    /**
     * Only the inherited containment features 0 to 3 need work when a child detaches. Preferences
     * remove otherEnd from the list, and the rest clear their field through basicSet. Feature 6,
     * like ID and keyword, is a plain string and goes to the dynamic handler.
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass,
            NotificationChain msgs) {
        if (featureID >= 0) {
            switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
            case 0:
                return basicSetDescription(null, msgs);
            case 1:
                return ((InternalEList<?>) getPreference()).basicRemove(otherEnd, msgs);
            case 2:
                return basicSetObjectId(null, msgs);
            case 3:
                return basicSetAccessControl(null, msgs);
            default:
                return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
            }
        }
        // A negative featureID means this entity is leaving its own container, so only that link
        // is cleared.
        return eBasicSetContainer(null, featureID, msgs);
    }

    /**
     * Maps each feature number to its getter; features outside 0 to 6 go to the dynamic lookup
     * with resolve.
     */
    @Override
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
            return getPortletDefinitionRef();
        }
        return eDynamicGet(eFeature, resolve);
    }

    /**
     * Values are cast to the feature's type. Preferences (1) are replaced as a whole, so setting
     * [a] on a list holding [b, c] leaves [a].
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(EStructuralFeature eFeature, Object newValue) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
        case 0:
            setDescription((Text) newValue);
            return;
        case 1:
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
        case 6:
            setPortletDefinitionRef((String) newValue);
            return;
        }
        eDynamicSet(eFeature, newValue);
    }

    /**
     * Resets feature 6 through its setter rather than the field, so listeners still get a SET from
     * the old reference to null.
     */
    @Override
    public void eUnset(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
        case 0:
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
        case 6:
            setPortletDefinitionRef(PORTLET_DEFINITION_REF_EDEFAULT);
            return;
        }
        eDynamicUnset(eFeature);
    }

    /**
     * With a null default, case 6 is true exactly when a reference string is present, for example
     * "p1". An empty preference list counts as not set.
     */
    @Override
    public boolean eIsSet(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
        case 0:
            return description != null;
        case 1:
            return preference != null && !preference.isEmpty();
        case 2:
            return objectId != null;
        case 3:
            return accessControl != null;
        case 4:
            return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
        case 5:
            return KEYWORD_EDEFAULT == null ? keyword != null : !KEYWORD_EDEFAULT.equals(keyword);
        case 6:
            return PORTLET_DEFINITION_REF_EDEFAULT == null ? portletDefinitionRef != null : !PORTLET_DEFINITION_REF_EDEFAULT
                    .equals(portletDefinitionRef);
        }
        return eDynamicIsSet(eFeature);
    }

    /**
     * Proxies print only the parent's form. Otherwise the reference is appended, for example "
     * (portletDefinitionRef: p1)".
     */
    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (portletDefinitionRef: ");
        result.append(portletDefinitionRef);
        result.append(')');
        return result.toString();
    }

}
