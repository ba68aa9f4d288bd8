/*
 * Represents a component tree that contains nested component trees and holds its component
 * definitions in a feature map. The typed abstractComponentDefinition list is a view over the
 * entries of that map that belong to one feature, so both names reach the same stored objects. The
 * reflective methods write only the stored features; the view is read or removed from, but is
 * never set or unset directly.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ComponentTree;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TopologyPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * EMF object for a component tree: componentTree 0, abstractComponentDefinitionGroup 1 (the feature
 * map that holds the component definitions), abstractComponentDefinition 2 (derived from the
 * group), id 3.
 */
public class ComponentTreeImpl extends EObjectImpl implements ComponentTree {

	/**
	 * Nested subtrees are contained here, so moving a subtree into another tree removes it from
	 * this list.
	 */
	protected EList componentTree = null;

	/**
	 * A feature map stores entries that pair a feature with a value; the definitions list below
	 * filters it by the abstractComponentDefinition feature.
	 */
	protected FeatureMap abstractComponentDefinitionGroup = null;

	protected static final String ID_EDEFAULT = null;
	protected String id = ID_EDEFAULT;

	protected ComponentTreeImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return TopologyPackage.eINSTANCE.getComponentTree();
	}

	public EList getComponentTree() {
		if (componentTree == null) {
			componentTree = new EObjectContainmentEList(ComponentTree.class, this, 0);
		}
		return componentTree;
	}

	public FeatureMap getAbstractComponentDefinitionGroup() {
		if (abstractComponentDefinitionGroup == null) {
			// Feature id 1 makes the map the containment owner, so definitions added through the
			// map or through its list view are contained by this tree.
			abstractComponentDefinitionGroup = new BasicFeatureMap(this, 1);
		}
		return abstractComponentDefinitionGroup;
	}

	public EList getAbstractComponentDefinition() {
		// Each call returns a live view backed by the group map; additions and removals on it
		// change the map, so there is no separate field to keep in step.
		return getAbstractComponentDefinitionGroup().list(TopologyPackage.eINSTANCE.getComponentTree_AbstractComponentDefinition());
	}

	public String getId() {
		return id;
	}

	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldId, id));
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 0:
					return ((InternalEList) getComponentTree()).basicRemove(otherEnd, msgs);
				case 1:
					// Group entries and the derived view are both removed from the same feature
					// map, whichever id the inverse call arrives with.
					return ((InternalEList) getAbstractComponentDefinitionGroup()).basicRemove(otherEnd, msgs);
				case 2:
					return ((InternalEList) getAbstractComponentDefinition()).basicRemove(otherEnd, msgs);
				default:
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getComponentTree();
			case 1:
				return getAbstractComponentDefinitionGroup();
			case 2:
				return getAbstractComponentDefinition();
			case 3:
				return getId();
		}
		return eDynamicGet(eFeature, resolve);
	}

	public void eSet(EStructuralFeature eFeature, Object newValue) {
		// No case handles id 2: the derived list is changed through the group or through the list
		// getAbstractComponentDefinition returns, so a reflective set on it falls through to
		// eDynamicSet.
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				getComponentTree().clear();
				getComponentTree().addAll((Collection) newValue);
				return;
			case 1:
				getAbstractComponentDefinitionGroup().clear();
				getAbstractComponentDefinitionGroup().addAll((Collection) newValue);
				return;
			case 3:
				setId((String) newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				getComponentTree().clear();
				return;
			case 1:
				getAbstractComponentDefinitionGroup().clear();
				return;
			case 3:
				setId(ID_EDEFAULT);
				return;
		}
		eDynamicUnset(eFeature);
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return componentTree != null && !componentTree.isEmpty();
			case 1:
				return abstractComponentDefinitionGroup != null && !abstractComponentDefinitionGroup.isEmpty();
			case 2:
				// Calling the getter here creates the group map on first use; the result is true
				// exactly when the map has at least one entry for this feature.
				return !getAbstractComponentDefinition().isEmpty();
			case 3:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
		}
		return eDynamicIsSet(eFeature);
	}

	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (abstractComponentDefinitionGroup: "); //$NON-NLS-1$
		// Appends the feature map's own string form, so the printed text grows with the number of
		// definitions the tree holds.
		result.append(abstractComponentDefinitionGroup);
		result.append(", id: "); //$NON-NLS-1$
		result.append(id);
		result.append(')');
		return result.toString();
	}

} //ComponentTreeImpl
