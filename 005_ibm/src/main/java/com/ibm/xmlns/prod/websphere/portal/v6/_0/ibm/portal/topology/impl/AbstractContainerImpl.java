/*
 * Implements a model object that holds three containment lists (nested containers, windows and
 * preferences), each created on first use, and maps EMF's reflective get, set, unset, isSet and
 * inverse-remove calls onto them by feature ID. The numbers 0, 1 and 2 given to each list when it
 * is built are the same IDs the reflective switches test, so the two must stay in step. Any ID
 * outside the three falls through to EObjectImpl's dynamic-feature handling.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Preference;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.AbstractContainer;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TopologyPackage;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Window;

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
 * An implementation of the model object '<em><b>Abstract Container</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl.AbstractContainerImpl#getContainer <em>Container</em>}</li>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl.AbstractContainerImpl#getWindow <em>Window</em>}</li>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl.AbstractContainerImpl#getPreference <em>Preference</em>}</li>
 * </ul>
 * </p>
 */
public abstract class AbstractContainerImpl extends EObjectImpl implements AbstractContainer
{
  /**
   * The cached value of the '{@link #getContainer() <em>Container</em>}' containment reference list.
   * @see #getContainer()
   */
  protected EList container = null;

  /**
   * The cached value of the '{@link #getWindow() <em>Window</em>}' containment reference list.
   * @see #getWindow()
   */
  protected EList window = null;

  /**
   * The cached value of the '{@link #getPreference() <em>Preference</em>}' containment reference list.
   * @see #getPreference()
   */
  protected EList preference = null;

  protected AbstractContainerImpl()
  {
    super();
  }

  protected EClass eStaticClass()
  {
    return TopologyPackage.eINSTANCE.getAbstractContainer();
  }

  /**
   * Builds the list only when first asked for, so an object with no nested containers never
   * allocates one. Because it is a containment list, adding a container to it detaches that
   * container from any earlier parent.
   */
  public EList getContainer()
  {
    if (container == null)
    {
      container = new EObjectContainmentEList(AbstractContainer.class, this, 0);
    }
    return container;
  }

  public EList getWindow()
  {
    if (window == null)
    {
      window = new EObjectContainmentEList(Window.class, this, 1);
    }
    return window;
  }

  public EList getPreference()
  {
    if (preference == null)
    {
      preference = new EObjectContainmentEList(Preference.class, this, 2);
    }
    return preference;
  }

  /**
   * EMF calls this when a contained child is being cut loose from the child's side. A non-negative
   * ID names one of this object's own lists, and the child is removed from that list without a
   * second inverse call. A negative ID means the link to this object's own container is being cut,
   * so the container is cleared instead.
   */
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs)
  {
    if (featureID >= 0)
    {
      switch (eDerivedStructuralFeatureID(featureID, baseClass))
      {
        case 0:
          return ((InternalEList)getContainer()).basicRemove(otherEnd, msgs);
        case 1:
          return ((InternalEList)getWindow()).basicRemove(otherEnd, msgs);
        case 2:
          return ((InternalEList)getPreference()).basicRemove(otherEnd, msgs);
        default:
          return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
      }
    }
    return eBasicSetContainer(null, featureID, msgs);
  }

  /**
   * Returns the live list objects, not copies, so the resolve flag has no effect for these three
   * features.
   */
  public Object eGet(EStructuralFeature eFeature, boolean resolve)
  {
    switch (eDerivedStructuralFeatureID(eFeature))
    {
      case 0:
        return getContainer();
      case 1:
        return getWindow();
      case 2:
        return getPreference();
    }
    return eDynamicGet(eFeature, resolve);
  }

  /**
   * Replaces a list's contents wholesale by clearing it and then adding everything from newValue,
   * which must be a Collection or the cast throws.
   */
  public void eSet(EStructuralFeature eFeature, Object newValue)
  {
    switch (eDerivedStructuralFeatureID(eFeature))
    {
      case 0:
        getContainer().clear();
        getContainer().addAll((Collection)newValue);
        return;
      case 1:
        getWindow().clear();
        getWindow().addAll((Collection)newValue);
        return;
      case 2:
        getPreference().clear();
        getPreference().addAll((Collection)newValue);
        return;
    }
    eDynamicSet(eFeature, newValue);
  }

  /**
   * Unsetting a list feature only empties it; the list object itself stays allocated.
   */
  public void eUnset(EStructuralFeature eFeature)
  {
    switch (eDerivedStructuralFeatureID(eFeature))
    {
      case 0:
        getContainer().clear();
        return;
      case 1:
        getWindow().clear();
        return;
      case 2:
        getPreference().clear();
        return;
    }
    eDynamicUnset(eFeature);
  }

  /**
   * Reads the fields directly instead of the getters so that checking never creates an empty list.
   * A list never touched and a list that was emptied both count as unset.
   */
  public boolean eIsSet(EStructuralFeature eFeature)
  {
    switch (eDerivedStructuralFeatureID(eFeature))
    {
      case 0:
        return container != null && !container.isEmpty();
      case 1:
        return window != null && !window.isEmpty();
      case 2:
        return preference != null && !preference.isEmpty();
    }
    return eDynamicIsSet(eFeature);
  }

} //AbstractContainerImpl
