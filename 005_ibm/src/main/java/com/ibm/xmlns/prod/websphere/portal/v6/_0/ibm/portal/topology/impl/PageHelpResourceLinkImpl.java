/*
 * Models a page-help resource link as an EMF object that adds a contained page-help path, feature
 * 2, to the inherited name (0) and type (1). The path setter follows the containment pattern: it
 * detaches the old Text, attaches the new one, stores the field and then dispatches the collected
 * notifications once. The reflective methods route each feature number to the typed accessors and
 * pass other numbers to the dynamic handlers.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Text;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.LinkType;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PageHelpResourceLink;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TopologyPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class PageHelpResourceLinkImpl
    extends ResourceLinkImpl
    implements PageHelpResourceLink
{
	
    protected Text pageHelpPath = null;

    protected PageHelpResourceLinkImpl()
    {
        super();
    }

    protected EClass eStaticClass()
    {
        return TopologyPackage.eINSTANCE.getPageHelpResourceLink();
    }

    public Text getPageHelpPath()
    {
    	return pageHelpPath;
    }

    /**
     * Stores the path without touching the inverse end and, when a listener exists, queues a SET
     * notice for feature 2. The returned chain is dispatched by setPageHelpPath, or by whoever
     * called eInverseRemove.
     */
    public NotificationChain basicSetPageHelpPath(Text newPageHelpPath, NotificationChain msgs)
    {
        Text oldPageHelpPath = pageHelpPath;
        pageHelpPath = newPageHelpPath;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 2, oldPageHelpPath, newPageHelpPath);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    public void setPageHelpPath(Text newPageHelpPath)
    {
    	// When the same instance is assigned, only an equal-values SET notice is sent and no
    	// container handoff takes place.
    	if (newPageHelpPath != pageHelpPath)
    	{
    		NotificationChain msgs = null;
    		// EOPPOSITE_FEATURE_BASE - 2 is negative, which makes the old Text drop its container
    		// reference to this object.
    		if (pageHelpPath != null)
    			msgs = ((InternalEObject)pageHelpPath).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
    		if (newPageHelpPath != null)
    			msgs = ((InternalEObject)newPageHelpPath).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
    		msgs = basicSetPageHelpPath(newPageHelpPath, msgs);
    		if (msgs != null) msgs.dispatch();
    	}
    	else if (eNotificationRequired())
    		eNotify(new ENotificationImpl(this, Notification.SET, 2, newPageHelpPath, newPageHelpPath));
    }

    /**
     * Only name and page-help path are contained, so only they are cleared here with the basic
     * setters. A negative id detaches this object from its own container.
     */
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs)
    {
        if (featureID >= 0)
        {
            switch (eDerivedStructuralFeatureID(featureID, baseClass))
            {
                case 0:
                    return basicSetName(null, msgs);
                case 2:
                    return basicSetPageHelpPath(null, msgs);
            }
            // Type (1) has no inverse end, so it and unknown ids fall through to the dynamic
            // handler.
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
                return getName();
            case 1:
                return getType();
            case 2:
                return getPageHelpPath();
        }
        return eDynamicGet(eFeature, resolve);
    }

    public void eSet(EStructuralFeature eFeature, Object newValue)
    {
        switch (eDerivedStructuralFeatureID(eFeature))
        {
            case 0:
                // Name uses the model's own String type, not java.lang.String, hence the fully
                // qualified cast.
                setName((com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String)newValue);
                return;
            case 1:
                setType((LinkType)newValue);
                return;
            case 2:
                setPageHelpPath((Text)newValue);
                return;
        }
        eDynamicSet(eFeature, newValue);
    }

    public void eUnset(EStructuralFeature eFeature)
    {
        switch (eDerivedStructuralFeatureID(eFeature))
        {
            case 0:
                setName((com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String)null);
                return;
            case 1:
                // Type is unset and tested through the inherited unsetType and isSetType, not
                // through a null assignment and null check as the other two features are.
                unsetType();
                return;
            case 2:
                setPageHelpPath((Text)null);
                return;
        }
        eDynamicUnset(eFeature);
    }

    public boolean eIsSet(EStructuralFeature eFeature)
    {
        switch (eDerivedStructuralFeatureID(eFeature))
        {
            case 0:
                return name != null;
            case 1:
                return isSetType();
            case 2:
                return pageHelpPath != null;
        }
        return eDynamicIsSet(eFeature);
    }

}
