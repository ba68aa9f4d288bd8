/*
 * Serves as the EMF root of a palette configuration document. Text and elements are kept in order
 * in the mixed feature map, namespace prefixes and schema locations in two string-to-string maps,
 * and the paletteconfig root element has no field of its own: its getter, setter and basicSet read
 * and write an entry of the mixed map. All three collections are created on first access, and the
 * reflective methods dispatch on the same feature numbers.
 */
package com.ibm.rcp.aaf.model.paletteconfig.impl;

import com.ibm.rcp.aaf.model.paletteconfig.DocumentRoot;
import com.ibm.rcp.aaf.model.paletteconfig.PaletteconfigPackage;
import com.ibm.rcp.aaf.model.paletteconfig.PaletteconfigType;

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

/**
 * An implementation of the model object '<em><b>Document Root</b></em>': mixed 0, the prefix map
 * 1, the schema locations 2 and the paletteconfig root element 3, held in the mixed map.
 */
public class DocumentRootImpl extends EObjectImpl implements DocumentRoot {

	/**
	 * Null until getMixed runs; eIsSet and toString read the field directly, so toString shows
	 * null for a root whose map was never built.
	 */
	protected FeatureMap mixed = null;

	protected EMap xMLNSPrefixMap = null;

	protected EMap xSISchemaLocation = null;

	protected DocumentRootImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return PaletteconfigPackage.Literals.DOCUMENT_ROOT;
	}

	public FeatureMap getMixed() {
		if (mixed == null) {
			mixed = new BasicFeatureMap(this, 0);
		}
		return mixed;
	}

	/**
	 * Entries are string-to-string map entries held by this object under feature 1;
	 * getXSISchemaLocation builds the same kind of map for feature 2.
	 */
	public EMap getXMLNSPrefixMap() {
		if (xMLNSPrefixMap == null) {
			xMLNSPrefixMap = new EcoreEMap(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY, EStringToStringMapEntryImpl.class, this, 1);
		}
		return xMLNSPrefixMap;
	}

	public EMap getXSISchemaLocation() {
		if (xSISchemaLocation == null) {
			xSISchemaLocation = new EcoreEMap(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY, EStringToStringMapEntryImpl.class, this, 2);
		}
		return xSISchemaLocation;
	}

	public PaletteconfigType getPaletteconfig() {
		// Reads the root element out of the mixed map with resolve true, so a proxy entry is
		// resolved before it is returned.
		return (PaletteconfigType) getMixed().get(PaletteconfigPackage.Literals.DOCUMENT_ROOT__PALETTECONFIG, true);
	}

	/**
	 * Adds to the mixed map without the full set logic, for use inside inverse operations that
	 * already carry a notification chain.
	 */
	public NotificationChain basicSetPaletteconfig(PaletteconfigType newPaletteconfig, NotificationChain msgs) {
		return ((FeatureMap.Internal) getMixed()).basicAdd(PaletteconfigPackage.Literals.DOCUMENT_ROOT__PALETTECONFIG, newPaletteconfig, msgs);
	}

	/**
	 * Goes through the feature map's set, which replaces any earlier root element entry instead of
	 * adding a second one.
	 */
	public void setPaletteconfig(PaletteconfigType newPaletteconfig) {
		((FeatureMap.Internal) getMixed()).set(PaletteconfigPackage.Literals.DOCUMENT_ROOT__PALETTECONFIG, newPaletteconfig);
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return ((InternalEList) getMixed()).basicRemove(otherEnd, msgs);
			case 1:
				return ((InternalEList) getXMLNSPrefixMap()).basicRemove(otherEnd, msgs);
			case 2:
				return ((InternalEList) getXSISchemaLocation()).basicRemove(otherEnd, msgs);
			case 3:
				// The root element lives in the mixed map, so detaching it goes through
				// basicSetPaletteconfig with null rather than clearing a field.
				return basicSetPaletteconfig(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				// coreType true gives the raw feature map; otherwise callers get its wrapper view.
				if (coreType) return getMixed();
				return ((FeatureMap.Internal) getMixed()).getWrapper();
			case 1:
				// Non-core callers get a java.util.Map view of the entries instead of the EMap
				// itself.
				if (coreType) return getXMLNSPrefixMap();
				else return getXMLNSPrefixMap().map();
			case 2:
				if (coreType) return getXSISchemaLocation();
				else return getXSISchemaLocation().map();
			case 3:
				return getPaletteconfig();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				((FeatureMap.Internal) getMixed()).set(newValue);
				return;
			// Each map is cast to a setting so that set replaces all its entries with the given
			// value.
			case 1:
				((EStructuralFeature.Setting) getXMLNSPrefixMap()).set(newValue);
				return;
			case 2:
				((EStructuralFeature.Setting) getXSISchemaLocation()).set(newValue);
				return;
			case 3:
				setPaletteconfig((PaletteconfigType) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				getMixed().clear();
				return;
			case 1:
				getXMLNSPrefixMap().clear();
				return;
			case 2:
				getXSISchemaLocation().clear();
				return;
			case 3:
				// Unsetting the root element uses the normal setter with null, so the mixed map
				// entry is replaced through the same path.
				setPaletteconfig((PaletteconfigType) null);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return mixed != null && !mixed.isEmpty();
			case 1:
				return xMLNSPrefixMap != null && !xMLNSPrefixMap.isEmpty();
			case 2:
				return xSISchemaLocation != null && !xSISchemaLocation.isEmpty();
			case 3:
				// No field exists for feature 3, so the check asks the mixed map through
				// getPaletteconfig.
				return getPaletteconfig() != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Only the mixed map is printed; the two string maps and the root element are left out, e.g.
	 * (mixed: null) before first access.
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (mixed: "); //$NON-NLS-1$
		result.append(mixed);
		result.append(')');
		return result.toString();
	}

} //DocumentRootImpl
