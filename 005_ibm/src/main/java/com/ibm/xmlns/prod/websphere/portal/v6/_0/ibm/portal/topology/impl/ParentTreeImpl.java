/*
 * Models a parent-tree entry as an EMF object with two features: a contained parentTreeRef (0) and
 * a plain BigInteger ordinal (1). The reference setter keeps the containment consistent by
 * detaching the old value, attaching the new one and storing the field before it dispatches the
 * notices once. The ordinal setter stores the value and notifies straight away. The reflective
 * methods route by feature number and fall back to the dynamic handlers, and toString appends only
 * the ordinal.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ParentTree;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TopologyPackage;

import java.math.BigInteger;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class ParentTreeImpl
    extends EObjectImpl
    implements ParentTree
{

    /**
     * The field is typed with the model's own String class, which is an EMF object that can be
     * contained. It is not java.lang.String.
     */
    protected com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String parentTreeRef = null;
    
    /**
     * Because the default is null, eUnset clears the ordinal, and eIsSet reduces to a non-null
     * test.
     */
    protected static final BigInteger ORDINAL_EDEFAULT = null;
    protected BigInteger ordinal = ORDINAL_EDEFAULT;

    protected ParentTreeImpl()
    {
        super();
    }

    protected EClass eStaticClass()
    {
        return TopologyPackage.eINSTANCE.getParentTree();
    }

    public com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String getParentTreeRef()
    {
    	return parentTreeRef;
    }
    
    public NotificationChain basicSetParentTreeRef(com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String newParentTreeRef, NotificationChain msgs)
    {
        com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String oldParentTreeRef = parentTreeRef;
        parentTreeRef = newParentTreeRef;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 0, oldParentTreeRef, newParentTreeRef);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    public void setParentTreeRef(com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String newParentTreeRef)
    {
    	if (newParentTreeRef != parentTreeRef)
    	{
    		NotificationChain msgs = null;
    		if (parentTreeRef != null)
    			msgs = ((InternalEObject)parentTreeRef).eInverseRemove(this, EOPPOSITE_FEATURE_BASE, null, msgs);
    		if (newParentTreeRef != null)
    			msgs = ((InternalEObject)newParentTreeRef).eInverseAdd(this, EOPPOSITE_FEATURE_BASE, null, msgs);
    		msgs = basicSetParentTreeRef(newParentTreeRef, msgs);
    		// A single dispatch delivers the detach, the attach and the SET notice for feature 0
    		// together.
    		if (msgs != null) msgs.dispatch();
    	}
    	else if (eNotificationRequired())
    		eNotify(new ENotificationImpl(this, Notification.SET, 0, newParentTreeRef, newParentTreeRef));
    }

    
    public BigInteger getOrdinal() 
    {
        return ordinal;
    }

    /**
     * The ordinal is a plain value with no inverse end. The SET notice is sent even when the old
     * and new ordinals are equal, for example when 3 is replaced by 3.
     */
    public void setOrdinal(BigInteger newOrdinal)
    {
        BigInteger oldOrdinal = ordinal;
        ordinal = newOrdinal;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 1, oldOrdinal, ordinal));
    }
    

    /**
     * Only parentTreeRef is contained, so it alone is cleared here without calling back. A
     * negative id instead detaches this object from its container.
     */
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs)
    {
        if (featureID >= 0)
        {
            switch (eDerivedStructuralFeatureID(featureID, baseClass))
            {
                case 0:
                    return basicSetParentTreeRef(null, msgs);
            }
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
                return getParentTreeRef();
            case 1:
                return getOrdinal();
        }
        return eDynamicGet(eFeature, resolve);
    }

    public void eSet(EStructuralFeature eFeature, Object newValue)
    {
        switch (eDerivedStructuralFeatureID(eFeature))
        {
            case 0:
                setParentTreeRef((com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String)newValue);
                return;
            case 1:
                setOrdinal((BigInteger)newValue);
                return;
        }
        eDynamicSet(eFeature, newValue);
    }

    public void eUnset(EStructuralFeature eFeature)
    {
        switch (eDerivedStructuralFeatureID(eFeature))
        {
            case 0:
                setParentTreeRef((com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String)null);
                return;
            case 1:
                setOrdinal(ORDINAL_EDEFAULT);
                return;
        }
        eDynamicUnset(eFeature);
    }

    public boolean eIsSet(EStructuralFeature eFeature)
    {
        switch (eDerivedStructuralFeatureID(eFeature))
        {
            case 0:
                return parentTreeRef != null;
            case 1:
                // Since ORDINAL_EDEFAULT is null, only the first branch applies, so any non-null
                // ordinal counts as set.
                return ORDINAL_EDEFAULT == null ? ordinal != null : !ORDINAL_EDEFAULT.equals(ordinal);
        }
        return eDynamicIsSet(eFeature);
    }

    /**
     * Here String is java.lang.String, because the model's String is always written with its full
     * name in this class.
     */
    public String toString()
    {
        // A proxy prints only the inherited text, without its ordinal.
        if (eIsProxy()) return super.toString();

        // The output is the inherited text plus the ordinal, for example "... (ordinal: 3)", or
        // "(ordinal: null)" when unset. parentTreeRef is not printed.
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (ordinal: ");
        result.append(ordinal);
        result.append(')');
        return result.toString();
    }

}
