/*
 * Acts as the root container for one XML document of this model. Every element child (abstract
 * value, integer, list, object id, string, text, value reference) lives as an entry in the single
 * "mixed" feature map rather than in its own field. The typed getters and setters read and write
 * that map by feature. Two further string-to-string maps hold namespace prefixes and schema
 * locations, and all three collections are created lazily on first access. The reflective methods
 * and eInverseRemove switch on local feature ids 0 to 9, route to those accessors, and pass
 * unknown features to the dynamic handlers.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.impl;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.AbstractValue;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.BasePackage;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.DocumentRoot;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.List;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.ObjectId;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Text;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.ValueReference;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;

public class DocumentRootImpl extends EObjectImpl implements DocumentRoot {
	/**
	 * Stays null until getMixed first runs, which lets eIsSet report an empty root without
	 * allocating the map.
	 */
	protected FeatureMap mixed = null;
	/**
	 * Created lazily by getXMLNSPrefixMap.
	 */
	protected EMap xMLNSPrefixMap = null;
	protected EMap xSISchemaLocation = null;

	protected DocumentRootImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return BasePackage.eINSTANCE.getDocumentRoot();
	}

	public FeatureMap getMixed() {
		if (mixed == null) {
			// The 0 is the feature id of mixed, so change notifications and inverse removals from
			// the map are attributed to feature 0.
			mixed = new BasicFeatureMap(this, 0);
		}
		return mixed;
	}

	public EMap getXMLNSPrefixMap() {
		if (xMLNSPrefixMap == null) {
			// Entries are EStringToStringMapEntry objects, and id 1 binds the map to the
			// xMLNSPrefixMap feature, matching case 1 in eInverseRemove and eGet.
			xMLNSPrefixMap = new EcoreEMap(EcorePackage.eINSTANCE.getEStringToStringMapEntry(), EStringToStringMapEntryImpl.class, this, 1);
		}
		return xMLNSPrefixMap;
	}

	public EMap getXSISchemaLocation() {
		if (xSISchemaLocation == null) {
			// Built the same way as the prefix map but bound to feature id 2.
			xSISchemaLocation = new EcoreEMap(EcorePackage.eINSTANCE.getEStringToStringMapEntry(), EStringToStringMapEntryImpl.class, this, 2);
		}
		return xSISchemaLocation;
	}

	public AbstractValue getAbstractValue() {
		// Looks the feature up in the mixed map, with the true flag asking for proxy resolution,
		// and returns null when the map has no entry for it.
		return (AbstractValue)getMixed().get(BasePackage.eINSTANCE.getDocumentRoot_AbstractValue(), true);
	}

	public NotificationChain basicSetAbstractValue(AbstractValue newAbstractValue, NotificationChain msgs) {
		// Adds an entry through the internal map and returns the notification chain for the caller
		// to dispatch. eInverseRemove calls it with null to detach a child.
		return ((FeatureMap.Internal)getMixed()).basicAdd(BasePackage.eINSTANCE.getDocumentRoot_AbstractValue(), newAbstractValue, msgs);
	}

	public com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Integer getInteger() {
		return (com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Integer)getMixed().get(BasePackage.eINSTANCE.getDocumentRoot_Integer(), true);
	}

	public NotificationChain basicSetInteger(com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Integer newInteger, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(BasePackage.eINSTANCE.getDocumentRoot_Integer(), newInteger, msgs);
	}

	/**
	 * Setting on the feature map replaces the existing entry for this feature instead of adding a
	 * second one, and notifies on its own.
	 */
	public void setInteger(com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Integer newInteger) {
		((FeatureMap.Internal)getMixed()).set(BasePackage.eINSTANCE.getDocumentRoot_Integer(), newInteger);
	}

	public List getList() {
		return (List)getMixed().get(BasePackage.eINSTANCE.getDocumentRoot_List(), true);
	}

	public NotificationChain basicSetList(List newList, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(BasePackage.eINSTANCE.getDocumentRoot_List(), newList, msgs);
	}

	public void setList(List newList) {
		((FeatureMap.Internal)getMixed()).set(BasePackage.eINSTANCE.getDocumentRoot_List(), newList);
	}

	public ObjectId getObjectId() {
		return (ObjectId)getMixed().get(BasePackage.eINSTANCE.getDocumentRoot_ObjectId(), true);
	}

	public NotificationChain basicSetObjectId(ObjectId newObjectId, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(BasePackage.eINSTANCE.getDocumentRoot_ObjectId(), newObjectId, msgs);
	}

	public void setObjectId(ObjectId newObjectId) {
		((FeatureMap.Internal)getMixed()).set(BasePackage.eINSTANCE.getDocumentRoot_ObjectId(), newObjectId);
	}

	public com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String getString() {
		return (com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String)getMixed().get(BasePackage.eINSTANCE.getDocumentRoot_String(), true);
	}

	public NotificationChain basicSetString(com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String newString, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(BasePackage.eINSTANCE.getDocumentRoot_String(), newString, msgs);
	}

	public void setString(com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String newString) {
		((FeatureMap.Internal)getMixed()).set(BasePackage.eINSTANCE.getDocumentRoot_String(), newString);
	}

	public Text getText() {
		return (Text)getMixed().get(BasePackage.eINSTANCE.getDocumentRoot_Text(), true);
	}

	public NotificationChain basicSetText(Text newText, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(BasePackage.eINSTANCE.getDocumentRoot_Text(), newText, msgs);
	}

	public void setText(Text newText) {
		((FeatureMap.Internal)getMixed()).set(BasePackage.eINSTANCE.getDocumentRoot_Text(), newText);
	}

	public ValueReference getValueReference() {
		return (ValueReference)getMixed().get(BasePackage.eINSTANCE.getDocumentRoot_ValueReference(), true);
	}

	public NotificationChain basicSetValueReference(ValueReference newValueReference, NotificationChain msgs) {
		return ((FeatureMap.Internal)getMixed()).basicAdd(BasePackage.eINSTANCE.getDocumentRoot_ValueReference(), newValueReference, msgs);
	}

	public void setValueReference(ValueReference newValueReference) {
		((FeatureMap.Internal)getMixed()).set(BasePackage.eINSTANCE.getDocumentRoot_ValueReference(), newValueReference);
	}

	/**
	 * Called when a contained object leaves this root. A non-negative id names one of this root's
	 * features: the three collections remove the object from themselves, and the element features
	 * are cleared through the mixed map. A negative id refers to this root's own container link,
	 * which is then cleared.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 0: // mixed
					return ((InternalEList)getMixed()).basicRemove(otherEnd, msgs);
				case 1: // xMLNSPrefixMap
					return ((InternalEList)getXMLNSPrefixMap()).basicRemove(otherEnd, msgs);
				case 2: // xSISchemaLocation
					return ((InternalEList)getXSISchemaLocation()).basicRemove(otherEnd, msgs);
				case 3: // abstractValue
					return basicSetAbstractValue(null, msgs);
				case 4: // integer
					return basicSetInteger(null, msgs);
				case 5: // list
					return basicSetList(null, msgs);
				case 6: // objectId
					return basicSetObjectId(null, msgs);
				case 7: // string
					return basicSetString(null, msgs);
				case 8: // text
					return basicSetText(null, msgs);
				case 9: // valueReference
					return basicSetValueReference(null, msgs);
			}
			return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	/**
	 * Features 3 to 9 are read out of mixed, so eGet for them and getMixed always show the same
	 * data.
	 */
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0: // mixed
				return getMixed();
			case 1: // xMLNSPrefixMap
				return getXMLNSPrefixMap();
			case 2: // xSISchemaLocation
				return getXSISchemaLocation();
			case 3: // abstractValue
				return getAbstractValue();
			case 4: // integer
				return getInteger();
			case 5: // list
				return getList();
			case 6: // objectId
				return getObjectId();
			case 7: // string
				return getString();
			case 8: // text
				return getText();
			case 9: // valueReference
				return getValueReference();
		}
		return eDynamicGet(eFeature, resolve);
	}

	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0: // mixed
				// Replaces the whole collection: it clears first, then copies in the given
				// Collection, whose entries must be of the matching type.
				getMixed().clear();
				getMixed().addAll((Collection)newValue);
				return;
			case 1: // xMLNSPrefixMap
				getXMLNSPrefixMap().clear();
				getXMLNSPrefixMap().addAll((Collection)newValue);
				return;
			case 2: // xSISchemaLocation
				getXSISchemaLocation().clear();
				getXSISchemaLocation().addAll((Collection)newValue);
				return;
			// Each element setter goes through the mixed map, so the new child replaces the old
			// entry for its feature.
			case 4: // integer
				setInteger((com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Integer)newValue);
				return;
			case 5: // list
				setList((List)newValue);
				return;
			case 6: // objectId
				setObjectId((ObjectId)newValue);
				return;
			case 7: // string
				setString((com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String)newValue);
				return;
			case 8: // text
				setText((Text)newValue);
				return;
			case 9: // valueReference
				setValueReference((ValueReference)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	/**
	 * The collections are emptied rather than set to null, so their lazily created objects remain
	 * in place.
	 */
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0: // mixed
				getMixed().clear();
				return;
			case 1: // xMLNSPrefixMap
				getXMLNSPrefixMap().clear();
				return;
			case 2: // xSISchemaLocation
				getXSISchemaLocation().clear();
				return;
			case 4: // integer
				setInteger(null);
				return;
			case 5: // list
				setList((List)null);
				return;
			case 6: // objectId
				setObjectId((ObjectId)null);
				return;
			case 7: // string
				setString(null);
				return;
			case 8: // text
				setText((Text)null);
				return;
			case 9: // valueReference
				setValueReference((ValueReference)null);
				return;
		}
		eDynamicUnset(eFeature);
	}

	/**
	 * The three collections are tested through their fields, so an untouched root allocates
	 * nothing. The element features go through their getters and so through getMixed, which
	 * creates the map if it does not exist yet.
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0: // mixed
				// For example, a root holding one text element has a one-entry mixed map, and this
				// returns true both for mixed and for the text feature.
				return mixed != null && !mixed.isEmpty();
			case 1: // xMLNSPrefixMap
				return xMLNSPrefixMap != null && !xMLNSPrefixMap.isEmpty();
			case 2: // xSISchemaLocation
				return xSISchemaLocation != null && !xSISchemaLocation.isEmpty();
			case 3: // abstractValue
				return getAbstractValue() != null;
			case 4: // integer
				return getInteger() != null;
			case 5: // list
				return getList() != null;
			case 6: // objectId
				return getObjectId() != null;
			case 7: // string
				return getString() != null;
			case 8: // text
				return getText() != null;
			case 9: // valueReference
				return getValueReference() != null;
		}
		return eDynamicIsSet(eFeature);
	}

	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (mixed: ");
		// Only mixed is printed; the namespace and schema-location maps are left out.
		result.append(mixed);
		result.append(')');
		return result.toString();
	}

} //DocumentRootImpl
