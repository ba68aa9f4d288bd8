/*
 * Gives a skin's resource link its own metaclass while reusing the name and type features of the
 * shared resource-link base. Feature 0 is the name, a contained object of the model's own String
 * type. Feature 1 is the link type, an attribute that can be unset. The reflective methods switch
 * on these two IDs and pass any other ID to the dynamic handlers.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.LinkType;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.SkinResourceLink;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TopologyPackage;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;

public class SkinResourceLinkImpl extends ResourceLinkImpl implements SkinResourceLink {

	protected SkinResourceLinkImpl() {
		super();
	}

	protected EClass eStaticClass() {
        return TopologyPackage.eINSTANCE.getSkinResourceLink();
    }



	/**
	 * Only the name is a contained child, so it is the only feature cleared when its other end
	 * detaches; a negative ID means this link is leaving its container.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class inferiorType, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, inferiorType)) {
				case 0:
					return basicSetName(null, msgs);
				default:
					return eDynamicInverseRemove(otherEnd, featureID, inferiorType, msgs);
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
				// The cast targets the model's own String class, not java.lang.String, so passing
				// a plain Java string throws ClassCastException.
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
				// Unlike the name, the type is cleared through unsetType, so isSetType, which
				// eIsSet reads, reports false afterwards.
				unsetType();
				return;
		}
		eDynamicUnset(eFeature);
	}


	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return name != null;
			case 1:
				return isSetType();
		}
		return eDynamicIsSet(eFeature);
	}


} //SkinResourceLinkImpl
