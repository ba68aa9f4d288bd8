/*
 * Models a URL link that adds a contained URL value (feature 6) and a boolean absolute flag
 * (feature 7) to the inherited component-definition features. The absolute flag has a separate
 * "explicitly set" marker, so an explicit true can be told apart from the default true. The marker
 * drives eIsSet, eUnset and toString. The URL setter detaches the old child and attaches the new
 * one before storing it, then dispatches all notifications once. Reflective eGet, eSet, eUnset and
 * eIsSet map IDs 0 to 7 onto the accessors and send any other ID to the dynamic fallbacks.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.ObjectId;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Text;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.AccessControl;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TopologyPackage;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.UrlLink;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.InternalEList;

public class UrlLinkImpl extends ComponentDefinitionImpl implements UrlLink {
    /**
     * Contained URL value of the model's own String type; null means unset.
     */
    protected com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String url = null;
    protected static final boolean ABSOLUTE_EDEFAULT = true;
    /**
     * Starts at the default true, so isAbsolute returns true before anything is set.
     */
    protected boolean absolute = ABSOLUTE_EDEFAULT;
    /**
     * Becomes true on any setAbsolute call, even one that passes the default value. Only
     * unsetAbsolute clears it again.
     */
    protected boolean absoluteESet=false;

    protected UrlLinkImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return TopologyPackage.eINSTANCE.getUrlLink();
    }

    public com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String getUrl() {
        return url;
    }

    /**
     * Stores the URL without touching the child's container link and appends its notification to
     * the given chain, or starts a new chain if none was passed.
     */
    public NotificationChain basicSetUrl(com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String newUrl, NotificationChain msgs) {
        com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String oldUrl = url;
        url = newUrl;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 6, oldUrl, newUrl);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    public void setUrl(com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String newUrl) {
        // Uses identity comparison. Setting the same object again skips the containment work but
        // still fires a SET with equal old and new values.
        if (newUrl != url) {
            NotificationChain msgs = null;
            // The old URL is detached before the new one is attached and stored, and one shared
            // chain collects every notification.
            if (url != null)
                msgs = ((InternalEObject)url).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
            if (newUrl != null)
                msgs = ((InternalEObject)newUrl).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
            msgs = basicSetUrl(newUrl, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 6, newUrl, newUrl));
    }

    public boolean isAbsolute() {
        return absolute;
    }

    /**
     * Has no equality check, so it always records the value and always notifies. The last argument
     * is true only on the first explicit set. For example, on a new object setAbsolute(true) sends
     * old true, new true, and flags the change from unset to set.
     */
    public void setAbsolute(boolean newAbsolute) {
        boolean oldAbsolute = absolute;
        absolute = newAbsolute;
        boolean oldAbsoluteESet = absoluteESet;
        absoluteESet = true;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 7, oldAbsolute, absolute, !oldAbsoluteESet));
    }

    /**
     * Restores the default and clears the marker. The UNSET notification reports whether the value
     * had been explicitly set beforehand.
     */
    public void unsetAbsolute() {
        boolean oldAbsolute = absolute;
        boolean oldAbsoluteESet = absoluteESet;
        absolute = ABSOLUTE_EDEFAULT;
        absoluteESet = false;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET, 7, oldAbsolute, ABSOLUTE_EDEFAULT, oldAbsoluteESet));
    }

    public boolean isSetAbsolute() {
        return absoluteESet;
    }

    /**
     * Only the URL is a contained child among this class's own features. The absolute flag is a
     * primitive, so ID 7 goes to the dynamic path.
     */
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
        if (featureID >= 0) {
            switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
                case 0: // description
                    return basicSetDescription(null, msgs);
                case 1: // preference
                    return ((InternalEList)getPreference()).basicRemove(otherEnd, msgs);
                case 2: // objectId
                    return basicSetObjectId(null, msgs);
                case 3: // accessControl
                    return basicSetAccessControl(null, msgs);
                case 6: // url
                    return basicSetUrl(null, msgs);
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
            case 6:
                return getUrl();
            case 7:
                // Boxes the primitive value, because eGet returns an Object.
                return isAbsolute() ? Boolean.TRUE : Boolean.FALSE;
        }
        return eDynamicGet(eFeature, resolve);
    }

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
                setUrl((com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String)newValue);
                return;
            case 7:
                // newValue must be a non-null Boolean; null would fail during unboxing.
                setAbsolute(((Boolean)newValue).booleanValue());
                return;
        }
        eDynamicSet(eFeature, newValue);
    }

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
                setUrl((com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String)null);
                return;
            case 7:
                // Calls unsetAbsolute rather than setAbsolute with the default, so the
                // explicit-set marker is actually cleared.
                unsetAbsolute();
                return;
        }
        eDynamicUnset(eFeature);
    }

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
                return url != null;
            case 7:
                // Depends only on the marker. An explicit true counts as set, while the default
                // true after construction or unset does not.
                return isSetAbsolute();
        }
        return eDynamicIsSet(eFeature);
    }

    /**
     * A proxy prints only the inherited text. Otherwise the absolute value is appended, or
     * "<unset>" when the marker is false, even though the field then holds true. For example, a
     * new object ends its text with "(absolute: <unset>)".
     */
    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (absolute: ");
        if (absoluteESet) result.append(absolute); else result.append("<unset>");
        result.append(')');
        return result.toString();
    }

} //UrlLinkImpl
