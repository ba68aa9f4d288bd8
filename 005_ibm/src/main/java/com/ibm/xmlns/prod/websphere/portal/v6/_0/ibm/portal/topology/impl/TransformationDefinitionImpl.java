/*
 * Models a transformation definition that adds two contained children, a title and a resource
 * link, to the inherited component-definition features. All eight features can be read and written
 * through EMF's reflective eGet, eSet, eUnset and eIsSet, keyed by a numeric feature ID. IDs 0 to
 * 5 are inherited, 6 is the title and 7 is the resource link. These IDs must match the numbers
 * passed into each ENotificationImpl. The public setters keep containment consistent on both ends.
 * eInverseRemove is the callback through which a child leaving this object clears the matching
 * field without calling back into the child.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.ObjectId;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Text;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.AccessControl;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TopologyPackage;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TransformationDefinition;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TransformationResourceLink;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.InternalEList;

public class TransformationDefinitionImpl extends ComponentDefinitionImpl implements TransformationDefinition {
    /**
     * Contained title, where null means unset; eIsSet case 6 tests only for null.
     */
    protected Text title = null;
    protected TransformationResourceLink resourceLink = null;

    protected TransformationDefinitionImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return TopologyPackage.eINSTANCE.getTransformationDefinition();
    }

    public Text getTitle() {
        return title;
    }

    /**
     * Stores the value without touching the child's container link, so callers must handle that
     * themselves, as setTitle and eInverseRemove do. If no chain was passed in, the new
     * notification starts the chain; otherwise it is appended, so the caller dispatches everything
     * once.
     */
    public NotificationChain basicSetTitle(Text newTitle, NotificationChain msgs) {
        Text oldTitle = title;
        title = newTitle;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 6, oldTitle, newTitle);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    public void setTitle(Text newTitle) {
        // Uses identity, not equals. Setting the same object again, including null over null,
        // skips all containment work but still fires a SET whose old and new values are equal.
        if (newTitle != title) {
            NotificationChain msgs = null;
            // Steps run in order: detach the old child from this container, attach the new child
            // under the negative opposite ID, and only then store the field. Every resulting
            // notification goes into one shared chain.
            if (title != null)
                msgs = ((InternalEObject)title).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
            if (newTitle != null)
                msgs = ((InternalEObject)newTitle).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
            msgs = basicSetTitle(newTitle, msgs);
            // The chain is null when no inverse call and no listener produced a notification, so
            // there is nothing to send.
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 6, newTitle, newTitle));
    }

    public TransformationResourceLink getResourceLink() {
        return resourceLink;
    }

    /**
     * Same chaining rule as basicSetTitle, but under feature ID 7.
     */
    public NotificationChain basicSetResourceLink(TransformationResourceLink newResourceLink, NotificationChain msgs) {
        TransformationResourceLink oldResourceLink = resourceLink;
        resourceLink = newResourceLink;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 7, oldResourceLink, newResourceLink);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    public void setResourceLink(TransformationResourceLink newResourceLink) {
        // Follows the same detach, attach, store and dispatch sequence as setTitle, applied to the
        // contained resource link.
        if (newResourceLink != resourceLink) {
            NotificationChain msgs = null;
            if (resourceLink != null)
                msgs = ((InternalEObject)resourceLink).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
            if (newResourceLink != null)
                msgs = ((InternalEObject)newResourceLink).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
            msgs = basicSetResourceLink(newResourceLink, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 7, newResourceLink, newResourceLink));
    }

    /**
     * A non-negative ID names one of this object's own features, and that field is cleared with
     * basicSet so no inverse call loops back into the departing child. A negative ID concerns this
     * object's own container link, which eBasicSetContainer handles. IDs 4 and 5 have no case and
     * go to the dynamic path.
     */
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
        if (featureID >= 0) {
            switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
                case 0: // description
                    return basicSetDescription(null, msgs);
                case 1: // preference
                    // Preference is a list, so only the departing element is removed rather than
                    // the whole list being cleared.
                    return ((InternalEList)getPreference()).basicRemove(otherEnd, msgs);
                case 2: // objectId
                    return basicSetObjectId(null, msgs);
                case 3: // accessControl
                    return basicSetAccessControl(null, msgs);
                case 6: // title
                    return basicSetTitle(null, msgs);
                case 7: // resourceLink
                    return basicSetResourceLink(null, msgs);
                default:
                    return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
            }
        }
        return eBasicSetContainer(null, featureID, msgs);
    }

    /**
     * The feature is mapped to this class's derived ID first. Any ID outside 0 to 7 falls through
     * to eDynamicGet, which is the only place the resolve flag is used.
     */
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
        }
        return eDynamicGet(eFeature, resolve);
    }

    public void eSet(EStructuralFeature eFeature, Object newValue) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
                setDescription((Text)newValue);
                return;
            case 1:
                // Replaces the list contents rather than the list object. newValue must be a
                // non-null Collection or the cast or addAll fails after the list has already been
                // cleared.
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
                setResourceLink((TransformationResourceLink)newValue);
                return;
        }
        eDynamicSet(eFeature, newValue);
    }

    /**
     * References are reset to null through their public setters, so containment and notifications
     * are still handled. id and keyword are reset to their defaults, and preference is emptied.
     */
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
                setTitle((Text)null);
                return;
            case 7:
                setResourceLink((TransformationResourceLink)null);
                return;
        }
        eDynamicUnset(eFeature);
    }

    /**
     * A feature counts as set when its field differs from its default.
     */
    public boolean eIsSet(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
                return description != null;
            case 1:
                // An empty preference list counts as unset, just like a list that was never
                // created.
                return preference != null && !preference.isEmpty();
            case 2:
                return objectId != null;
            case 3:
                return accessControl != null;
            case 4:
                // Copes with a null default. For example, if ID_EDEFAULT is null, an id of "x" is
                // set and a null id is not; with a non-null default, only a value that is not
                // equal to it counts.
                return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
            case 5:
                return KEYWORD_EDEFAULT == null ? keyword != null : !KEYWORD_EDEFAULT.equals(keyword);
            case 6:
                return title != null;
            case 7:
                return resourceLink != null;
        }
        return eDynamicIsSet(eFeature);
    }

} //TransformationDefinitionImpl
