/*
 * Holds a portlet definition in an EMF model: a title and a resource link that it contains as
 * child objects, plus a unique-name string, alongside the description, preferences, object ID,
 * access control, ID and keyword reached through inherited accessors. Typed setters change the
 * fields and, when a listener is attached, send SET notifications. The reflective eGet, eSet,
 * eUnset and eIsSet route a feature, by its derived number, to those same accessors, so generic
 * EMF code and typed code share one state. For the two children, setTitle and setResourceLink keep
 * both ends in step through eInverseRemove and eInverseAdd, while the basicSet methods only swap
 * the field and queue a notification.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.ObjectId;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Text;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.AccessControl;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PortletDefinition;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PortletDefinitionResourceLink;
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
 * An implementation of the model object '<em><b>Portlet Definition</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl.PortletDefinitionImpl#getTitle <em>Title</em>}</li>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl.PortletDefinitionImpl#getResourceLink <em>Resource Link</em>}</li>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl.PortletDefinitionImpl#getPortletDefinitionUniqueName <em>Portlet Definition Unique Name</em>}</li>
 * </ul>
 * </p>
 * Feature IDs: 0 description, 1 preference, 2 objectId, 3 accessControl, 4 id, 5 keyword,
 * 6 title, 7 resourceLink, 8 portletDefinitionUniqueName.
 */
public class PortletDefinitionImpl extends ComponentDefinitionImpl implements PortletDefinition {
    /**
     * The cached value of the '{@link #getTitle() <em>Title</em>}' containment reference.
     * @see #getTitle()
     */
    protected Text title = null;

    /**
     * The cached value of the '{@link #getResourceLink() <em>Resource Link</em>}' containment reference.
     * @see #getResourceLink()
     */
    protected PortletDefinitionResourceLink resourceLink = null;

    /**
     * The default value of the '{@link #getPortletDefinitionUniqueName() <em>Portlet Definition Unique Name</em>}' attribute.
     * @see #getPortletDefinitionUniqueName()
     */
    protected static final String PORTLET_DEFINITION_UNIQUE_NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getPortletDefinitionUniqueName() <em>Portlet Definition Unique Name</em>}' attribute.
     * @see #getPortletDefinitionUniqueName()
     */
    protected String portletDefinitionUniqueName = PORTLET_DEFINITION_UNIQUE_NAME_EDEFAULT;

    /**
     * Adds no setup of its own; the three fields start at null through their initializers.
     */
    protected PortletDefinitionImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // Names the model class this object belongs to, which the reflective methods below rely on
        // when mapping a feature to its number.
        return TopologyPackage.eINSTANCE.getPortletDefinition();
    }

    public Text getTitle() {
        return title;
    }

    /**
     * Swaps the field without touching the container link of the old or new child, so it suits
     * callers that have already handled the other end, such as setTitle and eInverseRemove. When a
     * listener is present, the SET notification for feature 6 is appended to msgs, or becomes the
     * chain if msgs was null. The caller must dispatch the returned chain.
     */
    public NotificationChain basicSetTitle(Text newTitle, NotificationChain msgs) {
        Text oldTitle = title;
        title = newTitle;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    6, oldTitle, newTitle);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    /**
     * Setting the same object again changes nothing, but with a listener present it still sends a
     * SET whose old and new values are equal, which listeners see as a touch.
     */
    public void setTitle(Text newTitle) {
        // For a different object, the old title is detached first and the new one attached next,
        // with every notification gathered in one chain that is dispatched only after the field
        // holds the new value.
        if (newTitle != title) {
            NotificationChain msgs = null;
            // EOPPOSITE_FEATURE_BASE - 6 tells the child it was held by feature 6 of this object
            // through a reference with no opposite, so the child clears its container.
            if (title != null)
                msgs = ((InternalEObject) title).eInverseRemove(this, EOPPOSITE_FEATURE_BASE
                        - 6, null, msgs);
            // If the new title sits in another container, eInverseAdd moves it here, so it leaves
            // its old parent and those notifications join the same chain.
            if (newTitle != null)
                msgs = ((InternalEObject) newTitle).eInverseAdd(this, EOPPOSITE_FEATURE_BASE
                        - 6, null, msgs);
            msgs = basicSetTitle(newTitle, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 6,
                    newTitle, newTitle));
    }

    public PortletDefinitionResourceLink getResourceLink() {
        return resourceLink;
    }

    /**
     * Same contract as basicSetTitle, for feature 7: it swaps the field and queues a notification,
     * and the caller dispatches.
     */
    public NotificationChain basicSetResourceLink(PortletDefinitionResourceLink newResourceLink,
            NotificationChain msgs) {
        PortletDefinitionResourceLink oldResourceLink = resourceLink;
        resourceLink = newResourceLink;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    7, oldResourceLink, newResourceLink);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    /**
     * Follows the same detach, attach, swap and dispatch order as setTitle, using feature 7;
     * re-setting the same link only sends a touch notification.
     */
    public void setResourceLink(PortletDefinitionResourceLink newResourceLink) {
        if (newResourceLink != resourceLink) {
            NotificationChain msgs = null;
            if (resourceLink != null)
                msgs = ((InternalEObject) resourceLink).eInverseRemove(this, EOPPOSITE_FEATURE_BASE
                        - 7, null, msgs);
            if (newResourceLink != null)
                msgs = ((InternalEObject) newResourceLink).eInverseAdd(this, EOPPOSITE_FEATURE_BASE
                        - 7, null, msgs);
            msgs = basicSetResourceLink(newResourceLink, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 7,
                    newResourceLink, newResourceLink));
    }

    public String getPortletDefinitionUniqueName() {
        return portletDefinitionUniqueName;
    }

    /**
     * A plain attribute with no containment to manage, so the value is stored and a SET for
     * feature 8 is sent at once, even when the new name equals the old one.
     */
    public void setPortletDefinitionUniqueName(String newPortletDefinitionUniqueName) {
        String oldPortletDefinitionUniqueName = portletDefinitionUniqueName;
        portletDefinitionUniqueName = newPortletDefinitionUniqueName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    8, oldPortletDefinitionUniqueName,
                    portletDefinitionUniqueName));
    }

    /**
     * Called when a child held by this object is detached. A non-negative featureID names the
     * feature of this object that held it. Containment features 0, 2, 3, 6 and 7 are cleared
     * through basicSet, so no further inverse call loops back, and 1 removes otherEnd from the
     * preference list. Attributes 4, 5 and 8 and unknown numbers go to the dynamic handler.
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
            case 6:
                return basicSetTitle(null, msgs);
            case 7:
                return basicSetResourceLink(null, msgs);
            default:
                return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
            }
        }
        // A negative featureID means this object is leaving its own container, so only the
        // container link is cleared.
        return eBasicSetContainer(null, featureID, msgs);
    }

    /**
     * Maps each feature number to its typed getter; resolve is passed on only for features outside
     * the switch.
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
            return getTitle();
        case 7:
            return getResourceLink();
        case 8:
            return getPortletDefinitionUniqueName();
        }
        return eDynamicGet(eFeature, resolve);
    }

    /**
     * Casts newValue to the feature's type, so a value of the wrong type fails with
     * ClassCastException. Preferences (1) are replaced as a whole: the list is cleared and then
     * filled, so setting [a, b] on a list holding [c] leaves [a, b].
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
            setTitle((Text) newValue);
            return;
        case 7:
            setResourceLink((PortletDefinitionResourceLink) newValue);
            return;
        case 8:
            setPortletDefinitionUniqueName((String) newValue);
            return;
        }
        eDynamicSet(eFeature, newValue);
    }

    /**
     * Returns each feature to its default: null for the references and the unique name, an empty
     * preference list, and the inherited defaults for ID and keyword. References go through their
     * setters, so contained children are detached and listeners are told.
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
            setTitle((Text) null);
            return;
        case 7:
            setResourceLink((PortletDefinitionResourceLink) null);
            return;
        case 8:
            setPortletDefinitionUniqueName(PORTLET_DEFINITION_UNIQUE_NAME_EDEFAULT);
            return;
        }
        eDynamicUnset(eFeature);
    }

    /**
     * Reports whether a feature differs from its default. The unique-name default is null, so case
     * 8 reduces to a null check, and an empty preference list counts as not set, the same as a
     * list that was never created.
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
            return title != null;
        case 7:
            return resourceLink != null;
        case 8:
            return PORTLET_DEFINITION_UNIQUE_NAME_EDEFAULT == null ? portletDefinitionUniqueName != null
                    : !PORTLET_DEFINITION_UNIQUE_NAME_EDEFAULT.equals(portletDefinitionUniqueName);
        }
        return eDynamicIsSet(eFeature);
    }

    /**
     * A proxy prints only the parent's form. Otherwise the unique name is appended, for example
     * the parent text followed by " (portletDefinitionUniqueName: news)", and a null name prints
     * as null.
     */
    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (portletDefinitionUniqueName: ");
        result.append(portletDefinitionUniqueName);
        result.append(')');
        return result.toString();
    }

}
