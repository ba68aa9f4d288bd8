/*
 * Implements the access-control model object: a containment list of role blocks (feature 0), built
 * on first use, and a boolean private flag (feature 1) that also records whether it was explicitly
 * set. The typed accessors hold the state, and the reflective eGet, eSet, eUnset and eIsSet
 * switches call them on the same feature IDs, so listeners are notified whichever path is used.
 * toString prints the flag, or "<unset>" when it was never set.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.AccessControl;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.RoleBlock;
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
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Access Control</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl.AccessControlImpl#getRoleBlock <em>Role Block</em>}</li>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl.AccessControlImpl#isPrivate <em>Private</em>}</li>
 * </ul>
 * </p>
 */
public class AccessControlImpl extends EObjectImpl implements AccessControl
{
  /**
   * The cached value of the '{@link #getRoleBlock() <em>Role Block</em>}' containment reference list.
   * @see #getRoleBlock()
   */
  protected EList roleBlock = null;

  /**
   * The default value of the '{@link #isPrivate() <em>Private</em>}' attribute.
   * @see #isPrivate()
   */
  protected static final boolean PRIVATE_EDEFAULT = false;

  /**
   * The cached value of the '{@link #isPrivate() <em>Private</em>}' attribute.
   * @see #isPrivate()
   */
  protected boolean private_ = PRIVATE_EDEFAULT;

  /**
   * This is true if the Private attribute has been set.
   */
  protected boolean privateESet = false;

  protected AccessControlImpl()
  {
    super();
  }

  protected EClass eStaticClass()
  {
    return TopologyPackage.eINSTANCE.getAccessControl();
  }

  public EList getRoleBlock()
  {
    if (roleBlock == null)
    {
      roleBlock = new EObjectContainmentEList(RoleBlock.class, this, 0);
    }
    return roleBlock;
  }

  public boolean isPrivate()
  {
    return private_;
  }

  /**
   * Marks the flag as set even when the value does not change, so setPrivate(false) makes
   * isSetPrivate true although false is the default. The last notification argument is true only
   * when this call moves the attribute from unset to set. For example, a first setPrivate(true)
   * sends old false, new true and true for that argument.
   */
  public void setPrivate(boolean newPrivate)
  {
    boolean oldPrivate = private_;
    private_ = newPrivate;
    boolean oldPrivateESet = privateESet;
    privateESet = true;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 1, oldPrivate, private_, !oldPrivateESet));
  }

  /**
   * Captures the old value and set mark before resetting, so the UNSET notification carries them.
   * Its last argument is true only if the flag had been set before this call.
   */
  public void unsetPrivate()
  {
    boolean oldPrivate = private_;
    boolean oldPrivateESet = privateESet;
    private_ = PRIVATE_EDEFAULT;
    privateESet = false;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.UNSET, 1, oldPrivate, PRIVATE_EDEFAULT, oldPrivateESet));
  }

  /**
   * This is the only way to tell an explicit false from a flag that was never set, since isPrivate
   * returns false in both cases.
   */
  public boolean isSetPrivate()
  {
    return privateESet;
  }

  /**
   * Only the role-block list can hold children here, so a non-negative ID other than 0 goes to the
   * dynamic fallback, and a negative ID clears this object's own container.
   */
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs)
  {
    if (featureID >= 0)
    {
      switch (eDerivedStructuralFeatureID(featureID, baseClass))
      {
        case 0:
          return ((InternalEList)getRoleBlock()).basicRemove(otherEnd, msgs);
        default:
          return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
      }
    }
    return eBasicSetContainer(null, featureID, msgs);
  }

  public Object eGet(EStructuralFeature eFeature, boolean resolve)
  {
    switch (eDerivedStructuralFeatureID(eFeature))
    {
      case 0:
        return getRoleBlock();
      case 1:
        // Boxes the primitive because the reflective API returns Object.
        return isPrivate() ? Boolean.TRUE : Boolean.FALSE;
    }
    return eDynamicGet(eFeature, resolve);
  }

  public void eSet(EStructuralFeature eFeature, Object newValue)
  {
    switch (eDerivedStructuralFeatureID(eFeature))
    {
      case 0:
        getRoleBlock().clear();
        getRoleBlock().addAll((Collection)newValue);
        return;
      case 1:
        // Expects a Boolean; a null or another type throws here instead of unsetting the flag.
        setPrivate(((Boolean)newValue).booleanValue());
        return;
    }
    eDynamicSet(eFeature, newValue);
  }

  public void eUnset(EStructuralFeature eFeature)
  {
    switch (eDerivedStructuralFeatureID(eFeature))
    {
      case 0:
        getRoleBlock().clear();
        return;
      case 1:
        unsetPrivate();
        return;
    }
    eDynamicUnset(eFeature);
  }

  public boolean eIsSet(EStructuralFeature eFeature)
  {
    switch (eDerivedStructuralFeatureID(eFeature))
    {
      case 0:
        return roleBlock != null && !roleBlock.isEmpty();
      case 1:
        // Uses the set mark rather than comparing to the default, so an explicit false still
        // counts as set.
        return isSetPrivate();
    }
    return eDynamicIsSet(eFeature);
  }

  public String toString()
  {
    // A proxy prints only the inherited form, without the attribute.
    if (eIsProxy()) return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (private: ");
    // Prints "<unset>" both when the flag was never set and after unsetPrivate, so the output
    // separates an explicit false from the default.
    if (privateESet) result.append(private_); else result.append("<unset>");
    result.append(')');
    return result.toString();
  }

} //AccessControlImpl
