/*
 * Holds eight optional containment references to objects of the imported composite base String
 * type, not java.lang.String, paired as plain and secure variants of markup, service description,
 * registration and portlet management URLs, as an EMF model object. Each public setter works in
 * four steps. It detaches the old child, attaches the new one through the inverse-add and
 * inverse-remove protocol, calls the matching basicSet method to store the value and queue a SET
 * notification, and then dispatches the gathered notifications as one batch. The reflective eGet,
 * eSet, eUnset, eIsSet and eInverseRemove methods route feature IDs 0 to 7 in field order. They
 * hand any other ID to the dynamic fallbacks inherited from EObjectImpl.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TopologyPackage;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WSRPPorts;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * Every field is a contained child, so the object it refers to has this instance as its EMF
 * container while it is held here. A null field is the only marker of an unset feature, as eIsSet
 * shows.
 */
public class WSRPPortsImpl extends EObjectImpl implements WSRPPorts {

    /** The cached value of the '{@link #getMarkupUrl() <em>Markup Url</em>}' containment reference. */
    protected String markupUrl = null;
    /** The cached value of the '{@link #getMarkupUrlSecure() <em>Markup Url Secure</em>}' containment reference. */
    protected String markupUrlSecure = null;
    /** The cached value of the '{@link #getServicedescUrl() <em>Servicedesc Url</em>}' containment reference. */
    protected String servicedescUrl = null;
    /** The cached value of the '{@link #getServicedescUrlSecure() <em>Servicedesc Url Secure</em>}' containment reference. */
    protected String servicedescUrlSecure = null;
    /** The cached value of the '{@link #getRegistrationUrl() <em>Registration Url</em>}' containment reference. */
    protected String registrationUrl = null;
    /** The cached value of the '{@link #getRegistrationUrlSecure() <em>Registration Url Secure</em>}' containment reference. */
    protected String registrationUrlSecure = null;
    /** The cached value of the '{@link #getPortletmgmtUrl() <em>Portletmgmt Url</em>}' containment reference. */
    protected String portletmgmtUrl = null;
    /** The cached value of the '{@link #getPortletmgmtUrlSecure() <em>Portletmgmt Url Secure</em>}' containment reference. */
    protected String portletmgmtUrlSecure = null;

    /**
     * Starts with all eight references null, so eIsSet reports every feature as unset until a
     * setter runs.
     */
    protected WSRPPortsImpl() {
        super();
    }

    /**
     * Supplies the EClass that EObjectImpl uses to look up features. The switch statements below
     * assume that eDerivedStructuralFeatureID numbers this class's features 0 to 7 in the same
     * order as the fields.
     */
    protected EClass eStaticClass() {
        return TopologyPackage.eINSTANCE.getWSRPPorts();
    }

    /**
     * Returns the stored child as it is, with no proxy resolution; eGet yields the same value for
     * feature 0.
     */
    public String getMarkupUrl() {
        return markupUrl;
    }

    /**
     * Stores the value without touching the inverse side, so the caller must already have detached
     * the old child and attached the new one, as setMarkupUrl does. When listeners need
     * notification, a SET event for feature 0 carrying the old and new values is created. The
     * chain is returned undispatched so the caller can fire everything together.
     */
    public NotificationChain basicSetMarkupUrl(String newMarkupUrl, NotificationChain msgs) {
        String oldMarkupUrl = markupUrl;
        markupUrl = newMarkupUrl;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                            0, oldMarkupUrl, newMarkupUrl);
            // With no incoming chain the new notification becomes the chain itself. Otherwise it
            // is appended, so a lone call still returns something the caller can dispatch.
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        // Returns null when no notification was required and msgs was null; callers check for null
        // before dispatching.
        return msgs;
    }

    /**
     * Public entry point for feature 0 that keeps both sides of the containment consistent before
     * storing the value.
     */
    public void setMarkupUrl(String newMarkupUrl) {
        // Compares by identity, not equals, so a distinct but equal object still counts as a
        // change. Setting the same object again changes nothing, but listeners still get a SET
        // touch notification whose old and new values are equal.
        if (newMarkupUrl != markupUrl) {
            NotificationChain msgs = null;
            // Detaching the old child first clears its container link. The value -1 is EMF's
            // encoding of feature 0 for a containment with no opposite reference: minus one minus
            // the feature ID.
            if (markupUrl != null)
                msgs = ((InternalEObject) markupUrl).eInverseRemove(this, -1, null, msgs);
            // Attaching the new child makes this object its container. If the child was contained
            // elsewhere, EMF removes it there first, and those notifications join the same chain.
            if (newMarkupUrl != null)
                msgs = ((InternalEObject) newMarkupUrl).eInverseAdd(this, -1, null, msgs);
            // The field is written only after both inverse calls, so listeners never see a value
            // whose container link is stale.
            msgs = basicSetMarkupUrl(newMarkupUrl, msgs);
            // One dispatch after all the steps delivers the removal, addition and SET events
            // together; msgs stays null when nobody listens.
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                            0, newMarkupUrl, newMarkupUrl));
    }

    public String getMarkupUrlSecure() {
        return markupUrlSecure;
    }

    /**
     * Same as basicSetMarkupUrl but reports feature ID 1 for the secure markup slot.
     */
    public NotificationChain basicSetMarkupUrlSecure(String newMarkupUrlSecure, NotificationChain msgs) {
        String oldMarkupUrlSecure = markupUrlSecure;
        markupUrlSecure = newMarkupUrlSecure;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                            1, oldMarkupUrlSecure, newMarkupUrlSecure);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    /**
     * Same protocol as setMarkupUrl for feature 1. The inverse calls pass -2, which is -1 minus 1.
     */
    public void setMarkupUrlSecure(String newMarkupUrlSecure) {
        if (newMarkupUrlSecure != markupUrlSecure) {
            NotificationChain msgs = null;
            if (markupUrlSecure != null)
                msgs = ((InternalEObject) markupUrlSecure).eInverseRemove(this, -2, null, msgs);
            if (newMarkupUrlSecure != null)
                msgs = ((InternalEObject) newMarkupUrlSecure).eInverseAdd(this, -2, null, msgs);
            msgs = basicSetMarkupUrlSecure(newMarkupUrlSecure, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                            1, newMarkupUrlSecure, newMarkupUrlSecure));
    }

    public String getServicedescUrl() {
        return servicedescUrl;
    }

    /**
     * Stores the service description child without inverse handling and queues a SET notification
     * for feature 2.
     */
    public NotificationChain basicSetServicedescUrl(String newServicedescUrl, NotificationChain msgs) {
        String oldServicedescUrl = servicedescUrl;
        servicedescUrl = newServicedescUrl;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                            2, oldServicedescUrl, newServicedescUrl);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    /**
     * Follows the setMarkupUrl sequence for feature 2. The inverse calls use -3, that is -1 minus
     * 2, and the touch notification reports ID 2.
     */
    public void setServicedescUrl(String newServicedescUrl) {
        if (newServicedescUrl != servicedescUrl) {
            NotificationChain msgs = null;
            if (servicedescUrl != null)
                msgs = ((InternalEObject) servicedescUrl).eInverseRemove(this, -3, null, msgs);
            if (newServicedescUrl != null)
                msgs = ((InternalEObject) newServicedescUrl).eInverseAdd(this, -3, null, msgs);
            msgs = basicSetServicedescUrl(newServicedescUrl, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                            2, newServicedescUrl, newServicedescUrl));
    }

    public String getServicedescUrlSecure() {
        return servicedescUrlSecure;
    }

    /**
     * Queues a SET notification for feature 3 when required; the caller owns the returned chain
     * and must dispatch it.
     */
    public NotificationChain basicSetServicedescUrlSecure(String newServicedescUrlSecure, NotificationChain msgs) {
        String oldServicedescUrlSecure = servicedescUrlSecure;
        servicedescUrlSecure = newServicedescUrlSecure;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                            3, oldServicedescUrlSecure, newServicedescUrlSecure);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    /**
     * Same protocol for feature 3. The inverse calls use -4, and an identical reassignment only
     * sends a touch notification.
     */
    public void setServicedescUrlSecure(String newServicedescUrlSecure) {
        if (newServicedescUrlSecure != servicedescUrlSecure) {
            NotificationChain msgs = null;
            if (servicedescUrlSecure != null)
                msgs = ((InternalEObject) servicedescUrlSecure).eInverseRemove(this, -4, null, msgs);
            if (newServicedescUrlSecure != null)
                msgs = ((InternalEObject) newServicedescUrlSecure).eInverseAdd(this, -4, null, msgs);
            msgs = basicSetServicedescUrlSecure(newServicedescUrlSecure, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                            3, newServicedescUrlSecure, newServicedescUrlSecure));
    }

    public String getRegistrationUrl() {
        return registrationUrl;
    }

    /**
     * Stores the registration child and queues a SET notification for feature 4 without contacting
     * either child.
     */
    public NotificationChain basicSetRegistrationUrl(String newRegistrationUrl, NotificationChain msgs) {
        String oldRegistrationUrl = registrationUrl;
        registrationUrl = newRegistrationUrl;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                            4, oldRegistrationUrl, newRegistrationUrl);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    /**
     * Detach, attach, store and dispatch for feature 4. The inverse calls use -5, which is -1
     * minus 4.
     */
    public void setRegistrationUrl(String newRegistrationUrl) {
        if (newRegistrationUrl != registrationUrl) {
            NotificationChain msgs = null;
            if (registrationUrl != null)
                msgs = ((InternalEObject) registrationUrl).eInverseRemove(this, -5, null, msgs);
            if (newRegistrationUrl != null)
                msgs = ((InternalEObject) newRegistrationUrl).eInverseAdd(this, -5, null, msgs);
            msgs = basicSetRegistrationUrl(newRegistrationUrl, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                            4, newRegistrationUrl, newRegistrationUrl));
    }

    public String getRegistrationUrlSecure() {
        return registrationUrlSecure;
    }

    /**
     * Same pattern as the other basicSet methods, reporting feature ID 5.
     */
    public NotificationChain basicSetRegistrationUrlSecure(String newRegistrationUrlSecure, NotificationChain msgs) {
        String oldRegistrationUrlSecure = registrationUrlSecure;
        registrationUrlSecure = newRegistrationUrlSecure;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                            5, oldRegistrationUrlSecure, newRegistrationUrlSecure);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    /**
     * Setter for feature 5. The inverse calls use -6, and the chain is dispatched only if some
     * notification was produced.
     */
    public void setRegistrationUrlSecure(String newRegistrationUrlSecure) {
        if (newRegistrationUrlSecure != registrationUrlSecure) {
            NotificationChain msgs = null;
            if (registrationUrlSecure != null)
                msgs = ((InternalEObject) registrationUrlSecure).eInverseRemove(this, -6, null, msgs);
            if (newRegistrationUrlSecure != null)
                msgs = ((InternalEObject) newRegistrationUrlSecure).eInverseAdd(this, -6, null, msgs);
            msgs = basicSetRegistrationUrlSecure(newRegistrationUrlSecure, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                            5, newRegistrationUrlSecure, newRegistrationUrlSecure));
    }

    public String getPortletmgmtUrl() {
        return portletmgmtUrl;
    }

    /**
     * Stores the portlet management child and reports feature ID 6 in its SET notification.
     */
    public NotificationChain basicSetPortletmgmtUrl(String newPortletmgmtUrl, NotificationChain msgs) {
        String oldPortletmgmtUrl = portletmgmtUrl;
        portletmgmtUrl = newPortletmgmtUrl;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                            6, oldPortletmgmtUrl, newPortletmgmtUrl);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    /**
     * Setter for feature 6 with inverse ID -7. Passing null detaches the current child and leaves
     * the feature unset.
     */
    public void setPortletmgmtUrl(String newPortletmgmtUrl) {
        if (newPortletmgmtUrl != portletmgmtUrl) {
            NotificationChain msgs = null;
            if (portletmgmtUrl != null)
                msgs = ((InternalEObject) portletmgmtUrl).eInverseRemove(this, -7, null, msgs);
            if (newPortletmgmtUrl != null)
                msgs = ((InternalEObject) newPortletmgmtUrl).eInverseAdd(this, -7, null, msgs);
            msgs = basicSetPortletmgmtUrl(newPortletmgmtUrl, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                            6, newPortletmgmtUrl, newPortletmgmtUrl));
    }

    public String getPortletmgmtUrlSecure() {
        return portletmgmtUrlSecure;
    }

    /**
     * Last of the eight basicSet methods, reporting feature ID 7.
     */
    public NotificationChain basicSetPortletmgmtUrlSecure(String newPortletmgmtUrlSecure, NotificationChain msgs) {
        String oldPortletmgmtUrlSecure = portletmgmtUrlSecure;
        portletmgmtUrlSecure = newPortletmgmtUrlSecure;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                            7, oldPortletmgmtUrlSecure, newPortletmgmtUrlSecure);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    /**
     * Setter for feature 7 with inverse ID -8, the most negative ID used here, matching the
     * highest feature ID 7.
     */
    public void setPortletmgmtUrlSecure(String newPortletmgmtUrlSecure) {
        if (newPortletmgmtUrlSecure != portletmgmtUrlSecure) {
            NotificationChain msgs = null;
            if (portletmgmtUrlSecure != null)
                msgs = ((InternalEObject) portletmgmtUrlSecure).eInverseRemove(this, -8, null, msgs);
            if (newPortletmgmtUrlSecure != null)
                msgs = ((InternalEObject) newPortletmgmtUrlSecure).eInverseAdd(this, -8, null, msgs);
            msgs = basicSetPortletmgmtUrlSecure(newPortletmgmtUrlSecure, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                            7, newPortletmgmtUrlSecure, newPortletmgmtUrlSecure));
    }

    /**
     * A non-negative ID means a child held here is being taken away, for example because it was
     * attached to another container. The matching field is cleared through basicSet without
     * another inverse call, which would loop back to the child. A negative ID refers to this
     * object's own container link, which eBasicSetContainer clears.
     */
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
        if (featureID >= 0) {
            // With a null baseClass the ID passes through unchanged; otherwise it is translated
            // from that class's numbering into this class's before the switch.
            switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
                case 0:
                    return basicSetMarkupUrl(null, msgs);
                case 1:
                    return basicSetMarkupUrlSecure(null, msgs);
                case 2:
                    return basicSetServicedescUrl(null, msgs);
                case 3:
                    return basicSetServicedescUrlSecure(null, msgs);
                case 4:
                    return basicSetRegistrationUrl(null, msgs);
                case 5:
                    return basicSetRegistrationUrlSecure(null, msgs);
                case 6:
                    return basicSetPortletmgmtUrl(null, msgs);
                case 7:
                    return basicSetPortletmgmtUrlSecure(null, msgs);
            }
            // IDs above 7 belong to features with no field here and go to the dynamic storage.
            return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
        }
        return eBasicSetContainer(null, featureID, msgs);
    }

    /**
     * The resolve flag does not matter for features 0 to 7 because the children are returned as
     * stored. For example, a feature numbered 4 yields registrationUrl.
     */
    public Object eGet(EStructuralFeature eFeature, boolean resolve) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
                return getMarkupUrl();
            case 1:
                return getMarkupUrlSecure();
            case 2:
                return getServicedescUrl();
            case 3:
                return getServicedescUrlSecure();
            case 4:
                return getRegistrationUrl();
            case 5:
                return getRegistrationUrlSecure();
            case 6:
                return getPortletmgmtUrl();
            case 7:
                return getPortletmgmtUrlSecure();
        }
        // Features outside this class's fields are read from dynamic storage, which also receives
        // the resolve flag.
        return eDynamicGet(eFeature, resolve);
    }

    /**
     * Routes reflective writes through the public setters so they get the same detach, attach and
     * notification handling. A newValue of another type throws ClassCastException, and null clears
     * the slot.
     */
    public void eSet(EStructuralFeature eFeature, Object newValue) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
                setMarkupUrl((String) newValue);
                return;
            case 1:
                setMarkupUrlSecure((String) newValue);
                return;
            case 2:
                setServicedescUrl((String) newValue);
                return;
            case 3:
                setServicedescUrlSecure((String) newValue);
                return;
            case 4:
                setRegistrationUrl((String) newValue);
                return;
            case 5:
                setRegistrationUrlSecure((String) newValue);
                return;
            case 6:
                setPortletmgmtUrl((String) newValue);
                return;
            case 7:
                setPortletmgmtUrlSecure((String) newValue);
                return;
        }
        eDynamicSet(eFeature, newValue);
    }

    /**
     * Unsetting means setting null, which detaches the current child and fires notifications;
     * afterwards eIsSet reports false for that feature.
     */
    public void eUnset(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
                setMarkupUrl((String) null);
                return;
            case 1:
                setMarkupUrlSecure((String) null);
                return;
            case 2:
                setServicedescUrl((String) null);
                return;
            case 3:
                setServicedescUrlSecure((String) null);
                return;
            case 4:
                setRegistrationUrl((String) null);
                return;
            case 5:
                setRegistrationUrlSecure((String) null);
                return;
            case 6:
                setPortletmgmtUrl((String) null);
                return;
            case 7:
                setPortletmgmtUrlSecure((String) null);
                return;
        }
        eDynamicUnset(eFeature);
    }

    /**
     * A feature counts as set exactly when its field is non-null. There is no separate flag, so a
     * slot explicitly set to null reads the same as one never set.
     */
    public boolean eIsSet(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
                return markupUrl != null;
            case 1:
                return markupUrlSecure != null;
            case 2:
                return servicedescUrl != null;
            case 3:
                return servicedescUrlSecure != null;
            case 4:
                return registrationUrl != null;
            case 5:
                return registrationUrlSecure != null;
            case 6:
                return portletmgmtUrl != null;
            case 7:
                return portletmgmtUrlSecure != null;
        }
        // Features without a field here report their state from dynamic storage.
        return eDynamicIsSet(eFeature);
    }

}
