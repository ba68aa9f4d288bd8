/*
 * Implements an EMF model object that holds a list of contained role mapping objects (feature 0)
 * and a string role ID (feature 1). getRoleMapping creates the list on first call as a containment
 * list bound to this object and feature 0. Reflective eSet replaces the whole list, and eUnset
 * empties it. eInverseRemove takes a mapping out of the list when its containment is broken from
 * the other end.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Role;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.RoleMapping;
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
 * An implementation of the model object '<em><b>Role</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl.RoleImpl#getRoleMapping <em>Role Mapping</em>}</li>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl.RoleImpl#getRoleID <em>Role ID</em>}</li>
 * </ul>
 * </p>
 */
public class RoleImpl extends EObjectImpl implements Role
{
  /**
   * The cached value of the '{@link #getRoleMapping() <em>Role Mapping</em>}' containment reference list.
   * @see #getRoleMapping()
   */
  protected EList roleMapping = null;

  /**
   * The default value of the '{@link #getRoleID() <em>Role ID</em>}' attribute.
   * @see #getRoleID()
   */
  protected static final String ROLE_ID_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getRoleID() <em>Role ID</em>}' attribute.
   * @see #getRoleID()
   */
  protected String roleID = ROLE_ID_EDEFAULT;

  /**
   * The mapping list stays null until getRoleMapping first runs.
   */
  protected RoleImpl()
  {
    super();
  }

  protected EClass eStaticClass()
  {
    return TopologyPackage.eINSTANCE.getRole();
  }

  public EList getRoleMapping()
  {
    if (roleMapping == null)
    {
      // The list is typed to RoleMapping and records this object and feature 0 as the container
      // and containment feature of its elements.
      roleMapping = new EObjectContainmentEList(RoleMapping.class, this, 0);
    }
    return roleMapping;
  }

  public String getRoleID()
  {
    return roleID;
  }

  public void setRoleID(String newRoleID)
  {
    String oldRoleID = roleID;
    // Any string, null included, is stored unchanged; with no set flag, null means unset.
    roleID = newRoleID;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 1, oldRoleID, roleID));
  }

  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs)
  {
    if (featureID >= 0)
    {
      switch (eDerivedStructuralFeatureID(featureID, baseClass))
      {
        case 0:
          // Removes the mapping without a further inverse call, because the other end is already
          // dropping the link.
          return ((InternalEList)getRoleMapping()).basicRemove(otherEnd, msgs);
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
        return getRoleMapping();
      case 1:
        return getRoleID();
    }
    return eDynamicGet(eFeature, resolve);
  }

  public void eSet(EStructuralFeature eFeature, Object newValue)
  {
    switch (eDerivedStructuralFeatureID(eFeature))
    {
      case 0:
        // Clearing first makes eSet a full replacement: setting [a, b] over [c] leaves exactly [a,
        // b].
        getRoleMapping().clear();
        getRoleMapping().addAll((Collection)newValue);
        return;
      case 1:
        setRoleID((String)newValue);
        return;
    }
    eDynamicSet(eFeature, newValue);
  }

  public void eUnset(EStructuralFeature eFeature)
  {
    switch (eDerivedStructuralFeatureID(eFeature))
    {
      case 0:
        getRoleMapping().clear();
        return;
      case 1:
        setRoleID(ROLE_ID_EDEFAULT);
        return;
    }
    eDynamicUnset(eFeature);
  }

  public boolean eIsSet(EStructuralFeature eFeature)
  {
    switch (eDerivedStructuralFeatureID(eFeature))
    {
      case 0:
        // Reads the field, not the getter, so the check never creates the list. A null list and an
        // empty list both count as unset.
        return roleMapping != null && !roleMapping.isEmpty();
      case 1:
        return ROLE_ID_EDEFAULT == null ? roleID != null : !ROLE_ID_EDEFAULT.equals(roleID);
    }
    return eDynamicIsSet(eFeature);
  }

  public String toString()
  {
    if (eIsProxy()) return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (roleID: ");
    // Only the role ID is printed; the mappings are left out.
    result.append(roleID);
    result.append(')');
    return result.toString();
  }

} //RoleImpl
