/*
 * Implements the tile resource link model object on Eclipse EMF, reusing the name and type
 * features that ResourceLinkImpl stores and binding them to the tile resource link metadata class.
 * The reflective methods map feature number 0 to the name and 1 to the type. eInverseRemove clears
 * the name when its contained value leaves.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.LinkType;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TileResourceLink;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TopologyPackage;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;

/**
 * An implementation of the model object '<em><b>Tile Resource Link</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl.TileResourceLinkImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl.TileResourceLinkImpl#getType <em>Type</em>}</li>
 * </ul>
 */
public class TileResourceLinkImpl extends ResourceLinkImpl implements
		TileResourceLink {
	/**
	 * Protected, so the shown way to obtain one is the package factory's createTileResourceLink.
	 */
	protected TileResourceLinkImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// The switches below number features by this class, 0 for name and 1 for type.
		return TopologyPackage.eINSTANCE.getTileResourceLink();
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, Class baseClass, NotificationChain msgs) {
		// Only the name is a contained child, so feature 0 is the one case cleared here; the type
		// attribute has no child to release.
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
			case 0:
				return basicSetName(null, msgs);
			default:
				return eDynamicInverseRemove(otherEnd, featureID, baseClass,
						msgs);
			}
		}
		// A negative number means this link itself is being released by its container, so the
		// container link is cleared.
		return eBasicSetContainer(null, featureID, msgs);
	}

	@Override
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			return getName();
		case 1:
			return getType();
		}
		return eDynamicGet(eFeature, resolve);
	}

	@Override
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			// The cast is to the model's own String type from the composite base package, not
			// java.lang.String. Passing a plain Java string therefore throws ClassCastException.
			setName((com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String) newValue);
			return;
		case 1:
			setType((LinkType) newValue);
			return;
		}
		eDynamicSet(eFeature, newValue);
	}

	@Override
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			setName((com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String) null);
			return;
		case 1:
			// Type is unset through unsetType rather than by storing a value, and eIsSet asks
			// isSetType. Whether type counts as set is thus decided by that inherited state, not
			// by comparing the value with a default.
			unsetType();
			return;
		}
		eDynamicUnset(eFeature);
	}

	@Override
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			return name != null;
		case 1:
			return isSetType();
		}
		return eDynamicIsSet(eFeature);
	}

} //TileResourceLinkImpl
