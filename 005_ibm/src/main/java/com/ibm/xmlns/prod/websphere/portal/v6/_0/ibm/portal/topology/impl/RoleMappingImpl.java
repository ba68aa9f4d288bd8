package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.RoleMapping;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TopologyPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Role Mapping</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl.RoleMappingImpl#getIdRef <em>Id Ref</em>}</li>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl.RoleMappingImpl#getRoleType <em>Role Type</em>}</li>
 * </ul>
 * </p>
 */
public class RoleMappingImpl extends EObjectImpl implements RoleMapping
{
  /**
   * The default value of the '{@link #getIdRef() <em>Id Ref</em>}' attribute.
   * @see #getIdRef()
   */
  protected static final String ID_REF_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getIdRef() <em>Id Ref</em>}' attribute.
   * @see #getIdRef()
   */
  protected String idRef = ID_REF_EDEFAULT;

  /**
   * The default value of the '{@link #getRoleType() <em>Role Type</em>}' attribute.
   * @see #getRoleType()
   */
  protected static final String ROLE_TYPE_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getRoleType() <em>Role Type</em>}' attribute.
   * @see #getRoleType()
   */
  protected String roleType = ROLE_TYPE_EDEFAULT;

  protected RoleMappingImpl()
  {
    super();
  }

  protected EClass eStaticClass()
  {
    // The switches below rely on idRef being feature 0 and roleType feature 1.
    return TopologyPackage.eINSTANCE.getRoleMapping();
  }

  public String getIdRef()
  {
    return idRef;
  }

  public void setIdRef(String newIdRef)
  {
    String oldIdRef = idRef;
    // Neither attribute has a set flag, so storing null is the same as unsetting it. A
    // notification is sent even when the value does not change.
    idRef = newIdRef;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 0, oldIdRef, idRef));
  }

  public String getRoleType()
  {
    return roleType;
  }

  public void setRoleType(String newRoleType)
  {
    String oldRoleType = roleType;
    roleType = newRoleType;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 1, oldRoleType, roleType));
  }

  public Object eGet(EStructuralFeature eFeature, boolean resolve)
  {
    switch (eDerivedStructuralFeatureID(eFeature))
    {
      case 0:
        return getIdRef();
      case 1:
        return getRoleType();
    }
    return eDynamicGet(eFeature, resolve);
  }

  public void eSet(EStructuralFeature eFeature, Object newValue)
  {
    switch (eDerivedStructuralFeatureID(eFeature))
    {
      case 0:
        setIdRef((String)newValue);
        return;
      case 1:
        setRoleType((String)newValue);
        return;
    }
    eDynamicSet(eFeature, newValue);
  }

  public void eUnset(EStructuralFeature eFeature)
  {
    switch (eDerivedStructuralFeatureID(eFeature))
    {
      case 0:
        // Unset stores null through the setter, so listeners get an ordinary SET, not an UNSET.
        setIdRef(ID_REF_EDEFAULT);
        return;
      case 1:
        setRoleType(ROLE_TYPE_EDEFAULT);
        return;
    }
    eDynamicUnset(eFeature);
  }

  public boolean eIsSet(EStructuralFeature eFeature)
  {
    switch (eDerivedStructuralFeatureID(eFeature))
    {
      case 0:
        // With null defaults these checks reduce to non-null tests.
        return ID_REF_EDEFAULT == null ? idRef != null : !ID_REF_EDEFAULT.equals(idRef);
      case 1:
        return ROLE_TYPE_EDEFAULT == null ? roleType != null : !ROLE_TYPE_EDEFAULT.equals(roleType);
    }
    return eDynamicIsSet(eFeature);
  }

  public String toString()
  {
    // A proxy reports only the base text, without its attribute values.
    if (eIsProxy()) return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (idRef: ");
    // Absent values print as "null".
    result.append(idRef);
    result.append(", roleType: ");
    result.append(roleType);
    result.append(')');
    return result.toString();
  }

} //RoleMappingImpl
