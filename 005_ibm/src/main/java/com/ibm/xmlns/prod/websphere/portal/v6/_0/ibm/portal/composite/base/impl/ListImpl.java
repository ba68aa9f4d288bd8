/*
 * Models a value whose content is an ordered list of strings. The list is feature 4, added after
 * the four features 0–3 (parameter id, parameter ref, read-only, required) that come from
 * AbstractValueImpl. getItem creates the list lazily. The reflective eGet, eSet, eUnset and eIsSet
 * methods route each feature id to the matching typed accessor, and pass ids they don't handle to
 * the dynamic handlers.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.impl;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.BasePackage;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.List;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EDataTypeEList;

public class ListImpl extends AbstractValueImpl implements List {
	/**
	 * The cached value of the '{@link #getItem() <em>Item</em>}' attribute list.
	  * @see #getItem()
	 */
	protected EList item = null;

	protected ListImpl() {
		super();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.emf.ecore.impl.EObjectImpl#eStaticClass()
	 */
	protected EClass eStaticClass() {
		return BasePackage.eINSTANCE.getList();
	}

	/* (non-Javadoc)
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.List#getItem()
	 */
	public EList getItem() {
		if (item == null) {
			// The list is made on first use and holds String data values. It is tied to this
			// object as feature 4, so changes to the list are reported as notifications from this
			// owner.
			item = new EDataTypeEList(String.class, this, 4);
		}
		return item;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.emf.ecore.impl.EObjectImpl#eGet(org.eclipse.emf.ecore.EStructuralFeature, boolean)
	 */
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		// Ids 0 to 3 are the inherited attributes and use inherited accessors. The two boolean
		// ones are boxed into Boolean.TRUE or Boolean.FALSE because the reflective API returns
		// Object.
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getParameterId();
			case 1:
				return getParameterRef();
			case 2:
				return isReadOnly() ? Boolean.TRUE : Boolean.FALSE;
			case 3:
				return isRequired() ? Boolean.TRUE : Boolean.FALSE;
			case 4:
				return getItem();
		}
		return eDynamicGet(eFeature, resolve);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.emf.ecore.impl.EObjectImpl#eSet(org.eclipse.emf.ecore.EStructuralFeature, java.lang.Object)
	 */
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setParameterId((String)newValue);
				return;
			case 1:
				setParameterRef((String)newValue);
				return;
			case 2:
				// newValue must be a non-null Boolean here, since a null would fail when unboxed.
				setReadOnly(((Boolean)newValue).booleanValue());
				return;
			case 3:
				setRequired(((Boolean)newValue).booleanValue());
				return;
			case 4:
				// Clearing first makes the list equal newValue exactly: items [a, b] set to [c]
				// give [c], not [a, b, c].
				getItem().clear();
				getItem().addAll((Collection)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.emf.ecore.impl.EObjectImpl#eUnset(org.eclipse.emf.ecore.EStructuralFeature)
	 */
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setParameterId(PARAMETER_ID_EDEFAULT);
				return;
			case 1:
				setParameterRef(PARAMETER_REF_EDEFAULT);
				return;
			case 2:
				unsetReadOnly();
				return;
			case 3:
				unsetRequired();
				return;
			case 4:
				// Unsetting only empties the list and keeps the list object, which eIsSet then
				// reports as unset.
				getItem().clear();
				return;
		}
		eDynamicUnset(eFeature);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.emf.ecore.impl.EObjectImpl#eIsSet(org.eclipse.emf.ecore.EStructuralFeature)
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return PARAMETER_ID_EDEFAULT == null ? parameterId != null : !PARAMETER_ID_EDEFAULT.equals(parameterId);
			case 1:
				return PARAMETER_REF_EDEFAULT == null ? parameterRef != null : !PARAMETER_REF_EDEFAULT.equals(parameterRef);
			case 2:
				return isSetReadOnly();
			case 3:
				return isSetRequired();
			case 4:
				// This reads the field instead of calling getItem, so a check never creates the
				// list. An empty list counts as unset, which matches eUnset.
				return item != null && !item.isEmpty();
		}
		return eDynamicIsSet(eFeature);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.emf.ecore.impl.EObjectImpl#toString()
	 */
	public String toString() {
		// A proxy prints only the base description. Otherwise the item list is appended, and a
		// list that was never accessed prints as null.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (item: ");
		result.append(item);
		result.append(')');
		return result.toString();
	}

} //ListImpl
