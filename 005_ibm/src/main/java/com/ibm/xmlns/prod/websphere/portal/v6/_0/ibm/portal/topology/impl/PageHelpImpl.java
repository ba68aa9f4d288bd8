/*
 * Models a page-help component definition as an EMF object that adds one contained resource link,
 * feature 6, to the features it inherits, numbered 0 to 5. The reflective methods eGet, eSet,
 * eUnset and eIsSet map each feature number to the typed accessors, and any other number goes to
 * the dynamic handlers. setResourceLink keeps both ends of the containment in step: it detaches
 * the old link, attaches the new one and then stores the field. Every notification gathered along
 * the way goes out in a single dispatch at the end.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.ObjectId;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Text;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.AccessControl;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PageHelp;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PageHelpResourceLink;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TopologyPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.InternalEList;

public class PageHelpImpl
    extends ComponentDefinitionImpl
    implements PageHelp
{

    protected PageHelpResourceLink resourceLink = null;

    protected PageHelpImpl()
    {
        super();
    }

    protected EClass eStaticClass()
    {
        return TopologyPackage.eINSTANCE.getPageHelp();
    }

    public PageHelpResourceLink getResourceLink()
    {
    	return resourceLink;
    }

    /**
     * Assigns the field with no inverse bookkeeping. When a listener exists, it adds a SET notice
     * for feature 6 to the chain, using that notice as the chain if msgs is null. The caller must
     * dispatch the returned chain; both setResourceLink and eInverseRemove rely on this.
     */
    public NotificationChain basicSetResourceLink(PageHelpResourceLink newResourceLink, NotificationChain msgs)
    {
        PageHelpResourceLink oldResourceLink = resourceLink;
        resourceLink = newResourceLink;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 6, oldResourceLink, newResourceLink);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    public void setResourceLink(PageHelpResourceLink newResourceLink)
    {
    	// This is a reference comparison. Assigning the same instance skips the container handoff
    	// and only emits a SET whose old and new values are equal, so listeners still see the
    	// write.
    	if (newResourceLink != resourceLink)
    	{
    		NotificationChain msgs = null;
    		// The negative id EOPPOSITE_FEATURE_BASE - 6 tells the old link that its container
    		// reference is being cleared, not one of its own features.
    		if (resourceLink != null)
    			msgs = ((InternalEObject)resourceLink).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
    		if (newResourceLink != null)
    			msgs = ((InternalEObject)newResourceLink).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
    		// The field is stored last, so its notice joins the same chain; the one dispatch then
    		// reports the detach, the attach and the set together.
    		msgs = basicSetResourceLink(newResourceLink, msgs);
    		if (msgs != null) msgs.dispatch();
    	}
    	else if (eNotificationRequired())
    		eNotify(new ENotificationImpl(this, Notification.SET, 6, newResourceLink, newResourceLink));
    }

    /**
     * The other end of a containment calls this. A non-negative id names one of this object's
     * features, which is cleared through the basic setters, or for the preference list by
     * basicRemove of that one element. Because these do not call back, the removal cannot loop. A
     * negative id means this object itself is leaving its container.
     */
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs)
    {
        if (featureID >= 0)
        {
            switch (eDerivedStructuralFeatureID(featureID, baseClass))
            {
                case 0:
                    return basicSetDescription(null, msgs);
                case 1:
                    return ((InternalEList)getPreference()).basicRemove(otherEnd, msgs);
                case 2:
                    return basicSetObjectId(null, msgs);
                case 3:
                    return basicSetAccessControl(null, msgs);
                case 6:
                    return basicSetResourceLink(null, msgs);
            }
            // Ids 4 and 5 (id and keyword) hold plain values with no inverse end, so they fall
            // through here along with any unknown id.
            return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
        }
        else
        {
            return eBasicSetContainer(null, featureID, msgs);
        }
    }

    public Object eGet(EStructuralFeature eFeature, boolean resolve)
    {
        switch (eDerivedStructuralFeatureID(eFeature))
        {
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
                return getResourceLink();
        }
        return eDynamicGet(eFeature, resolve);
    }

    public void eSet(EStructuralFeature eFeature, Object newValue)
    {
        switch (eDerivedStructuralFeatureID(eFeature))
        {
            case 0:
                setDescription((Text)newValue);
                return;
            case 1:
                // A many-valued feature is replaced in place: the live list is cleared and
                // refilled from the given collection, so holders of the list see the new contents.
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
                setResourceLink((PageHelpResourceLink)newValue);
                return;
        }
        eDynamicSet(eFeature, newValue);
    }

    public void eUnset(EStructuralFeature eFeature)
    {
        switch (eDerivedStructuralFeatureID(eFeature))
        {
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
                setResourceLink((PageHelpResourceLink)null);
                return;
        }
        eDynamicUnset(eFeature);
    }

    public boolean eIsSet(EStructuralFeature eFeature)
    {
        switch (eDerivedStructuralFeatureID(eFeature))
        {
            case 0:
                return description != null;
            case 1:
                return preference != null && !preference.isEmpty();
            case 2:
                return objectId != null;
            case 3:
                return accessControl != null;
            case 4:
                // This is a null-safe default test. With a null ID_EDEFAULT, id counts as set
                // whenever it is non-null; with a non-null default, it counts only when it differs
                // by equals.
                return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
            case 5:
                return KEYWORD_EDEFAULT == null ? keyword != null : !KEYWORD_EDEFAULT.equals(keyword);
            case 6:
                return resourceLink != null;
        }
        return eDynamicIsSet(eFeature);
    }

}
