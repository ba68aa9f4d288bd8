/*
 * Models a resource link that points at a portlet. It holds a contained portletId object and a
 * portletApplication string, next to the name and link type reached through inherited accessors.
 * Typed setters update the fields and notify listeners, and the reflective eGet, eSet, eUnset and
 * eIsSet route features 0 to 3 to those accessors. portletId uses the String type from the model's
 * composite base package, written in full because an unqualified String in this file means
 * java.lang.String.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.LinkType;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PortletDefinitionResourceLink;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TopologyPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Portlet Definition Resource Link</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl.PortletDefinitionResourceLinkImpl#getPortletId <em>Portlet Id</em>}</li>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl.PortletDefinitionResourceLinkImpl#getPortletApplication <em>Portlet Application</em>}</li>
 * </ul>
 * </p>
 * Feature IDs: 0 name, 1 type, 2 portletId, 3 portletApplication.
 */
public class PortletDefinitionResourceLinkImpl extends ResourceLinkImpl implements PortletDefinitionResourceLink {
    /**
     * The cached value of the '{@link #getPortletId() <em>Portlet Id</em>}' containment reference.
     * @see #getPortletId()
     */
    protected com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String portletId = null;

    /**
     * The default value of the '{@link #getPortletApplication() <em>Portlet Application</em>}' attribute.
     * @see #getPortletApplication()
     */
    protected static final String PORTLET_APPLICATION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getPortletApplication() <em>Portlet Application</em>}' attribute.
     * @see #getPortletApplication()
     */
    protected String portletApplication = PORTLET_APPLICATION_EDEFAULT;

    /**
     * Adds no setup of its own; both fields start at null.
     */
    protected PortletDefinitionResourceLinkImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // Names the model class that the reflective methods use when mapping a feature to its
        // number.
        return TopologyPackage.eINSTANCE.getPortletDefinitionResourceLink();
    }

    public com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String getPortletId() {
        return portletId;
    }

    /**
     * Swaps portletId without updating either child's container link. A SET for feature 2 joins
     * msgs or starts a new chain, which the caller must dispatch.
     */
    public NotificationChain basicSetPortletId(
            com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String newPortletId,
            NotificationChain msgs) {
        com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String oldPortletId = portletId;
        portletId = newPortletId;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    2, oldPortletId, newPortletId);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    /**
     * A different object is detached from the old portletId and attached here, which may pull it
     * out of a previous parent, before the field changes. One chain carries all resulting
     * notifications. Setting the same object again only sends a touch notification.
     */
    public void setPortletId(
            com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String newPortletId) {
        if (newPortletId != portletId) {
            NotificationChain msgs = null;
            if (portletId != null)
                msgs = ((InternalEObject) portletId).eInverseRemove(this, EOPPOSITE_FEATURE_BASE
                        - 2, null, msgs);
            if (newPortletId != null)
                msgs = ((InternalEObject) newPortletId).eInverseAdd(this, EOPPOSITE_FEATURE_BASE
                        - 2, null, msgs);
            msgs = basicSetPortletId(newPortletId, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    2, newPortletId, newPortletId));
    }

    public String getPortletApplication() {
        return portletApplication;
    }

    /**
     * Stored without comparison, so with a listener present a SET for feature 3 is sent on every
     * call.
     */
    public void setPortletApplication(String newPortletApplication) {
        String oldPortletApplication = portletApplication;
        portletApplication = newPortletApplication;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    3, oldPortletApplication,
                    portletApplication));
    }

    /**
     * Only the contained features need inverse handling: name (0) and portletId (2) are cleared
     * through their basicSet methods. The type and application attributes fall to the dynamic
     * handler, and a negative featureID clears this link's own container.
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass,
            NotificationChain msgs) {
        if (featureID >= 0) {
            switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
            case 0:
                return basicSetName(null, msgs);
            case 2:
                return basicSetPortletId(null, msgs);
            default:
                return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
            }
        }
        return eBasicSetContainer(null, featureID, msgs);
    }

    @Override
    public Object eGet(EStructuralFeature eFeature, boolean resolve) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
        case 0:
            return getName();
        case 1:
            return getType();
        case 2:
            return getPortletId();
        case 3:
            return getPortletApplication();
        }
        return eDynamicGet(eFeature, resolve);
    }

    /**
     * Values are cast to the feature's type: type (1) must be a LinkType, and name and portletId
     * must be the composite base String.
     */
    @Override
    public void eSet(EStructuralFeature eFeature, Object newValue) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
        case 0:
            setName((com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String) newValue);
            return;
        case 1:
            setType((LinkType) newValue);
            return;
        case 2:
            setPortletId((com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String) newValue);
            return;
        case 3:
            setPortletApplication((String) newValue);
            return;
        }
        eDynamicSet(eFeature, newValue);
    }

    /**
     * Type (1) uses unsetType rather than a default value, and eIsSet asks isSetType in turn. The
     * other features go back to null through their setters, which detaches a contained name or
     * portletId.
     */
    @Override
    public void eUnset(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
        case 0:
            setName((com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String) null);
            return;
        case 1:
            unsetType();
            return;
        case 2:
            setPortletId((com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String) null);
            return;
        case 3:
            setPortletApplication(PORTLET_APPLICATION_EDEFAULT);
            return;
        }
        eDynamicUnset(eFeature);
    }

    /**
     * Name and portletId count as set when non-null. Because the application default is null, case
     * 3 is also just a null check.
     */
    @Override
    public boolean eIsSet(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
        case 0:
            return name != null;
        case 1:
            return isSetType();
        case 2:
            return portletId != null;
        case 3:
            return PORTLET_APPLICATION_EDEFAULT == null ? portletApplication != null
                    : !PORTLET_APPLICATION_EDEFAULT.equals(portletApplication);
        }
        return eDynamicIsSet(eFeature);
    }

    /**
     * Proxies print only the parent's form. Otherwise the application is appended, giving "
     * (portletApplication: null)" when it was never set.
     */
    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (portletApplication: ");
        result.append(portletApplication);
        result.append(')');
        return result.toString();
    }

}
