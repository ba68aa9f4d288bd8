/*
 * Extends a container base class with one enum attribute, orientation, and makes reflective access
 * cover four feature numbers. Numbers 0, 1 and 2 are the container, window and preference lists
 * held by the base class, and 3 is orientation. Orientation defaults to the row literal and keeps
 * a separate flag, so an explicit set to the default differs from never being set. The reflective
 * methods switch on the derived feature number and pass any other number to the dynamic fallbacks.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.SimpleContainer;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.SimpleContainerOrientation;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TopologyPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Simple Container</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl.SimpleContainerImpl#getOrientation <em>Orientation</em>}</li>
 * </ul>
 * </p>
 */
public class SimpleContainerImpl extends AbstractContainerImpl implements SimpleContainer
{
  /**
   * The default value of the '{@link #getOrientation() <em>Orientation</em>}' attribute.
   * @see #getOrientation()
   */
  protected static final SimpleContainerOrientation ORIENTATION_EDEFAULT = SimpleContainerOrientation.ROW_LITERAL;

  /**
   * The cached value of the '{@link #getOrientation() <em>Orientation</em>}' attribute.
   * @see #getOrientation()
   */
  protected SimpleContainerOrientation orientation = ORIENTATION_EDEFAULT;

  /**
   * This is true if the Orientation attribute has been set.
   */
  protected boolean orientationESet = false;

  /**
   * A new container has orientation at its default with the flag false.
   */
  protected SimpleContainerImpl()
  {
    super();
  }

  protected EClass eStaticClass()
  {
    return TopologyPackage.eINSTANCE.getSimpleContainer();
  }

  public SimpleContainerOrientation getOrientation()
  {
    return orientation;
  }

  public void setOrientation(SimpleContainerOrientation newOrientation)
  {
    SimpleContainerOrientation oldOrientation = orientation;
    // Null maps to the row default, so getOrientation never returns null, but the flag still turns
    // true.
    orientation = newOrientation == null ? ORIENTATION_EDEFAULT : newOrientation;
    boolean oldOrientationESet = orientationESet;
    orientationESet = true;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 3, oldOrientation, orientation, !oldOrientationESet));
  }

  public void unsetOrientation()
  {
    SimpleContainerOrientation oldOrientation = orientation;
    boolean oldOrientationESet = orientationESet;
    orientation = ORIENTATION_EDEFAULT;
    orientationESet = false;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.UNSET, 3, oldOrientation, ORIENTATION_EDEFAULT, oldOrientationESet));
  }

  public boolean isSetOrientation()
  {
    return orientationESet;
  }

  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs)
  {
    if (featureID >= 0)
    {
      // Each list case removes the object from its list without a further inverse call, because
      // the other end is already dropping the link.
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
    // Negative IDs stand for this object's own container link, which is cleared.
    return eBasicSetContainer(null, featureID, msgs);
  }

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
      case 3:
        return getOrientation();
    }
    return eDynamicGet(eFeature, resolve);
  }

  public void eSet(EStructuralFeature eFeature, Object newValue)
  {
    switch (eDerivedStructuralFeatureID(eFeature))
    {
      case 0:
        // Clearing before addAll makes each list assignment a full replacement rather than a
        // merge. For example, setting [a] over [b, c] leaves [a].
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
      case 3:
        setOrientation((SimpleContainerOrientation)newValue);
        return;
    }
    eDynamicSet(eFeature, newValue);
  }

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
      case 3:
        unsetOrientation();
        return;
    }
    eDynamicUnset(eFeature);
  }

  public boolean eIsSet(EStructuralFeature eFeature)
  {
    switch (eDerivedStructuralFeatureID(eFeature))
    {
      case 0:
        // Reads the base-class fields directly, so a null list and an empty list both count as
        // unset.
        return container != null && !container.isEmpty();
      case 1:
        return window != null && !window.isEmpty();
      case 2:
        return preference != null && !preference.isEmpty();
      case 3:
        // Orientation answers from its flag, so setting it to the row default still reports set.
        return isSetOrientation();
    }
    return eDynamicIsSet(eFeature);
  }

  public String toString()
  {
    if (eIsProxy()) return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (orientation: ");
    // Prints "<unset>" while the flag is false, even though getOrientation then returns the
    // default.
    if (orientationESet) result.append(orientation); else result.append("<unset>");
    result.append(')');
    return result.toString();
  }

} //SimpleContainerImpl
