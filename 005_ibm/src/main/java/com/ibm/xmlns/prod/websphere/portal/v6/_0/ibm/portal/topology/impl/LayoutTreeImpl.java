/*
 * Represents a layout tree as two lazily created containment lists: nested LayoutTree children
 * (feature 0) and LayoutElement entries (feature 1), so a tree can contain further trees. There
 * are no single-valued features or setters. Every change goes through the lists, whose add and
 * remove keep each child's container link and send list notifications. The reflective methods map
 * the two feature IDs to those lists.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.LayoutElement;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.LayoutTree;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TopologyPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * 
 * An implementation of the model object '<em><b>Layout Tree</b></em>'. The
 * following features are implemented:
 * <ul>
 * <li>
 * {@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl.LayoutTreeImpl#getLayoutTree
 * <em>Layout Tree</em>}</li>
 * <li>
 * {@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl.LayoutTreeImpl#getLayoutElement
 * <em>Layout Element</em>}</li>
 * </ul>
 * 
 */
public class LayoutTreeImpl extends EObjectImpl implements LayoutTree {
    /**
     * The cached value of the '{@link #getLayoutTree() <em>Layout Tree</em>}' containment reference
     * list.
     * 
     * @see #getLayoutTree()
     */
    protected EList layoutTree = null;

    /**
     * The cached value of the '{@link #getLayoutElement() <em>Layout Element</em>}' containment
     * reference list.
     * 
     * @see #getLayoutElement()
     */
    protected EList layoutElement = null;

    protected LayoutTreeImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return TopologyPackage.eINSTANCE.getLayoutTree();
    }

    /**
     * Built on first access. The list is owned by this object as feature 0, so each subtree added
     * records this tree as its container.
     */
    public EList getLayoutTree() {
        if (layoutTree == null) {
            layoutTree = new EObjectContainmentEList(LayoutTree.class, this,
                    0);
        }
        return layoutTree;
    }

    /**
     * Same as getLayoutTree, for LayoutElement entries as feature 1.
     */
    public EList getLayoutElement() {
        if (layoutElement == null) {
            layoutElement = new EObjectContainmentEList(LayoutElement.class, this,
                    1);
        }
        return layoutElement;
    }

    /**
     * A child leaving feature 0 or 1 is removed from its list without calling back into the child.
     * A negative ID means this tree is being detached from its own parent or owner.
     */
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
            Class baseClass, NotificationChain msgs) {
        if (featureID >= 0) {
            switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
            case 0:
                return ((InternalEList) getLayoutTree()).basicRemove(otherEnd, msgs);
            case 1:
                return ((InternalEList) getLayoutElement()).basicRemove(otherEnd, msgs);
            default:
                return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
            }
        }
        return eBasicSetContainer(null, featureID, msgs);
    }

    public Object eGet(EStructuralFeature eFeature, boolean resolve) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
        case 0:
            return getLayoutTree();
        case 1:
            return getLayoutElement();
        }
        return eDynamicGet(eFeature, resolve);
    }

    /**
     * Each list is replaced by clearing it and adding the given collection, so old children lose
     * their container link before the new ones gain it.
     */
    public void eSet(EStructuralFeature eFeature, Object newValue) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
        case 0:
            getLayoutTree().clear();
            getLayoutTree().addAll((Collection) newValue);
            return;
        case 1:
            getLayoutElement().clear();
            getLayoutElement().addAll((Collection) newValue);
            return;
        }
        eDynamicSet(eFeature, newValue);
    }

    public void eUnset(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
        case 0:
            getLayoutTree().clear();
            return;
        case 1:
            getLayoutElement().clear();
            return;
        }
        eDynamicUnset(eFeature);
    }

    /**
     * Reads fields so checking never creates a list; only a non-empty list counts as set.
     */
    public boolean eIsSet(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
        case 0:
            return layoutTree != null && !layoutTree.isEmpty();
        case 1:
            return layoutElement != null && !layoutElement.isEmpty();
        }
        return eDynamicIsSet(eFeature);
    }

} // LayoutTreeImpl
