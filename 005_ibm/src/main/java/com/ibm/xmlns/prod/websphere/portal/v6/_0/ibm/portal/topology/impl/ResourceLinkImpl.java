/*
 * Implements an abstract EMF model object that holds a contained name object and an unsettable
 * link type, and routes reflective access by feature number: 0 is name and 1 is type. The name is
 * a containment, so setName detaches the old value and attaches the new one through inverse calls.
 * It gathers the resulting notifications in one chain and dispatches that chain once. The type
 * keeps a separate flag, so an explicit set to the default differs from never being set.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.LinkType;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ResourceLink;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TopologyPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Resource Link</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl.ResourceLinkImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl.ResourceLinkImpl#getType <em>Type</em>}</li>
 * </ul>
 * </p>
 */
public abstract class ResourceLinkImpl extends EObjectImpl implements ResourceLink
{
  /**
   * The cached value of the '{@link #getName() <em>Name</em>}' containment reference.
   * @see #getName()
   */
  protected com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String name = null;

  /**
   * The default value of the '{@link #getType() <em>Type</em>}' attribute.
   * @see #getType()
   */
  protected static final LinkType TYPE_EDEFAULT = LinkType.STATIC_LITERAL;

  /**
   * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
   * @see #getType()
   */
  protected LinkType type = TYPE_EDEFAULT;

  /**
   * This is true if the Type attribute has been set.
   */
  protected boolean typeESet = false;

  /**
   * The class is abstract, so only subclasses build instances. Each one starts with no name, the
   * default type and the flag false.
   */
  protected ResourceLinkImpl()
  {
    super();
  }

  protected EClass eStaticClass()
  {
    return TopologyPackage.eINSTANCE.getResourceLink();
  }

  public com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String getName()
  {
    return name;
  }

  /**
   * Swaps the field only; setName and eInverseRemove deal with the other end of the link. A needed
   * SET notification either starts the chain, when msgs is null, or is appended to it, and the
   * caller must dispatch the chain.
   */
  public NotificationChain basicSetName(com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String newName, NotificationChain msgs)
  {
    com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String oldName = name;
    name = newName;
    if (eNotificationRequired())
    {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 0, oldName, newName);
      if (msgs == null) msgs = notification; else msgs.add(notification);
    }
    return msgs;
  }

  public void setName(com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String newName)
  {
    // The check compares identity. Passing the same object skips the inverse calls and sends a SET
    // whose old and new values are equal, so listeners still see the call.
    if (newName != name)
    {
      NotificationChain msgs = null;
      // The old name leaves this container before the new one joins. Both changes and the field
      // swap then travel in one chain.
      if (name != null)
        msgs = ((InternalEObject)name).eInverseRemove(this, EOPPOSITE_FEATURE_BASE, null, msgs);
      if (newName != null)
        msgs = ((InternalEObject)newName).eInverseAdd(this, EOPPOSITE_FEATURE_BASE, null, msgs);
      msgs = basicSetName(newName, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 0, newName, newName));
  }

  public LinkType getType()
  {
    return type;
  }

  public void setType(LinkType newType)
  {
    LinkType oldType = type;
    // Null maps to the default, so getType never returns null. The flag still turns true, so
    // setType(null) counts as set.
    type = newType == null ? TYPE_EDEFAULT : newType;
    boolean oldTypeESet = typeESet;
    typeESet = true;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 1, oldType, type, !oldTypeESet));
  }

  public void unsetType()
  {
    LinkType oldType = type;
    boolean oldTypeESet = typeESet;
    // The notification reports a change of set state only if the type had been set before.
    type = TYPE_EDEFAULT;
    typeESet = false;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.UNSET, 1, oldType, TYPE_EDEFAULT, oldTypeESet));
  }

  public boolean isSetType()
  {
    return typeESet;
  }

  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs)
  {
    // Case 0 drops the name when it is taken from this container from the other side.
    if (featureID >= 0)
    {
      switch (eDerivedStructuralFeatureID(featureID, baseClass))
      {
        case 0:
          return basicSetName(null, msgs);
        default:
          return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
      }
    }
    // Negative IDs stand for this object's own container link, which is cleared here.
    return eBasicSetContainer(null, featureID, msgs);
  }

  public Object eGet(EStructuralFeature eFeature, boolean resolve)
  {
    switch (eDerivedStructuralFeatureID(eFeature))
    {
      case 0:
        return getName();
      case 1:
        return getType();
    }
    return eDynamicGet(eFeature, resolve);
  }

  public void eSet(EStructuralFeature eFeature, Object newValue)
  {
    switch (eDerivedStructuralFeatureID(eFeature))
    {
      case 0:
        setName((com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String)newValue);
        return;
      case 1:
        setType((LinkType)newValue);
        return;
    }
    eDynamicSet(eFeature, newValue);
  }

  public void eUnset(EStructuralFeature eFeature)
  {
    switch (eDerivedStructuralFeatureID(eFeature))
    {
      case 0:
        setName(null);
        return;
      case 1:
        unsetType();
        return;
    }
    eDynamicUnset(eFeature);
  }

  public boolean eIsSet(EStructuralFeature eFeature)
  {
    switch (eDerivedStructuralFeatureID(eFeature))
    {
      case 0:
        // Name has no flag, so any non-null value counts as set.
        return name != null;
      case 1:
        return isSetType();
    }
    return eDynamicIsSet(eFeature);
  }

  public String toString()
  {
    if (eIsProxy()) return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (type: ");
    // A fresh object prints "<unset>" even though getType then returns the default literal.
    if (typeESet) result.append(type); else result.append("<unset>");
    result.append(')');
    return result.toString();
  }

} //ResourceLinkImpl
