/*
 * Models a resource link for transformations that declares no fields of its own. It maps two
 * inherited features by derived ID, name as 0 and type as 1, onto their accessors for EMF's
 * reflective calls. Any other ID goes to the dynamic fallbacks.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.LinkType;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TopologyPackage;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TransformationResourceLink;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;

public class TransformationResourceLinkImpl extends ResourceLinkImpl implements TransformationResourceLink {
    protected TransformationResourceLinkImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return TopologyPackage.eINSTANCE.getTransformationResourceLink();
    }

    /**
     * Only the name is handled as a contained child here. Type has no case, so removing anything
     * other than the name goes to eDynamicInverseRemove.
     */
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
        if (featureID >= 0) {
            switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
                case 0: // name
                    return basicSetName(null, msgs);
                default:
                    return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
            }
        }
        return eBasicSetContainer(null, featureID, msgs);
    }

    public Object eGet(EStructuralFeature eFeature, boolean resolve) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
                return getName();
            case 1:
                return getType();
        }
        return eDynamicGet(eFeature, resolve);
    }

    public void eSet(EStructuralFeature eFeature, Object newValue) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
                // The cast targets the model's own String type, not java.lang.String.
                setName((com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String)newValue);
                return;
            case 1:
                setType((LinkType)newValue);
                return;
        }
        eDynamicSet(eFeature, newValue);
    }

    public void eUnset(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
                setName((com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String)null);
                return;
            case 1:
                // Calls unsetType instead of assigning a value, so the type's set state is cleared
                // and eIsSet case 1 then reports false.
                unsetType();
                return;
        }
        eDynamicUnset(eFeature);
    }

    public boolean eIsSet(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
                // The name is set whenever it is non-null.
                return name != null;
            case 1:
                // Type uses its explicit set state, not a comparison against a default value.
                return isSetType();
        }
        return eDynamicIsSet(eFeature);
    }

} //TransformationResourceLinkImpl
