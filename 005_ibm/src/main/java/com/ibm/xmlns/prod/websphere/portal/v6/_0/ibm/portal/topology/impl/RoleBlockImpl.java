/*
 * Implements an EMF model object with two attributes reached by feature number. Feature 0 is block
 * type, an enum with a default and a separate set flag, and feature 1 is role type, a plain string
 * whose default is null. Each setter stores the value before it notifies. The reflective eGet,
 * eSet, eUnset and eIsSet switch on the feature number and pass unknown numbers to the dynamic
 * fallbacks. Block type decides "set" by its flag, while role type is set when it is non-null.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.BlockType;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.RoleBlock;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TopologyPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Role Block</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl.RoleBlockImpl#getBlockType <em>Block Type</em>}</li>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl.RoleBlockImpl#getRoleType <em>Role Type</em>}</li>
 * </ul>
 * </p>
 */
public class RoleBlockImpl extends EObjectImpl implements RoleBlock
{
  /**
   * The default value of the '{@link #getBlockType() <em>Block Type</em>}' attribute.
   * @see #getBlockType()
   */
  protected static final BlockType BLOCK_TYPE_EDEFAULT = BlockType.INHERITANCE_LITERAL;

  /**
   * The cached value of the '{@link #getBlockType() <em>Block Type</em>}' attribute.
   * @see #getBlockType()
   */
  protected BlockType blockType = BLOCK_TYPE_EDEFAULT;

  /**
   * This is true if the Block Type attribute has been set.
   */
  protected boolean blockTypeESet = false;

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

  /**
   * New objects have block type at its default with the flag false, and role type null.
   */
  protected RoleBlockImpl()
  {
    super();
  }

  protected EClass eStaticClass()
  {
    return TopologyPackage.eINSTANCE.getRoleBlock();
  }

  public BlockType getBlockType()
  {
    return blockType;
  }

  public void setBlockType(BlockType newBlockType)
  {
    BlockType oldBlockType = blockType;
    // Null becomes the default literal, yet the flag turns true. So setBlockType(null) reports
    // set, while an untouched object does not.
    blockType = newBlockType == null ? BLOCK_TYPE_EDEFAULT : newBlockType;
    boolean oldBlockTypeESet = blockTypeESet;
    blockTypeESet = true;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 0, oldBlockType, blockType, !oldBlockTypeESet));
  }

  public void unsetBlockType()
  {
    BlockType oldBlockType = blockType;
    boolean oldBlockTypeESet = blockTypeESet;
    blockType = BLOCK_TYPE_EDEFAULT;
    blockTypeESet = false;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.UNSET, 0, oldBlockType, BLOCK_TYPE_EDEFAULT, oldBlockTypeESet));
  }

  public boolean isSetBlockType()
  {
    return blockTypeESet;
  }

  public String getRoleType()
  {
    return roleType;
  }

  public void setRoleType(String newRoleType)
  {
    String oldRoleType = roleType;
    roleType = newRoleType;
    // There is no flag here. The value is stored as given, null included.
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 1, oldRoleType, roleType));
  }

  public Object eGet(EStructuralFeature eFeature, boolean resolve)
  {
    switch (eDerivedStructuralFeatureID(eFeature))
    {
      case 0:
        return getBlockType();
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
        setBlockType((BlockType)newValue);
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
        unsetBlockType();
        return;
      case 1:
        // Unsetting role type just stores null, which eIsSet then reads as unset.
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
        return isSetBlockType();
      case 1:
        // Because the default is null, this is true exactly when roleType is non-null. For
        // example, "x" gives true and null gives false.
        return ROLE_TYPE_EDEFAULT == null ? roleType != null : !ROLE_TYPE_EDEFAULT.equals(roleType);
    }
    return eDynamicIsSet(eFeature);
  }

  public String toString()
  {
    if (eIsProxy()) return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (blockType: ");
    // Block type prints "<unset>" while its flag is false. Role type is appended as it is, so null
    // prints as "null".
    if (blockTypeESet) result.append(blockType); else result.append("<unset>");
    result.append(", roleType: ");
    result.append(roleType);
    result.append(')');
    return result.toString();
  }

} //RoleBlockImpl
