/*
 * Holds the top-level content of a parsed layout document as an EMF object with four features
 * numbered 0 to 3: a mixed feature map, two string-to-string maps for namespace prefixes and
 * schema locations, and a sample element. The sample has no field of its own. getSample, setSample
 * and basicSetSample read and write it as an entry inside the mixed feature map, so everything it
 * holds lives in mixed. Each collection is created lazily by its getter, and the reflective eGet,
 * eSet, eUnset, eIsSet and eInverseRemove methods dispatch on the same feature numbers the getters
 * pass to their collections.
 */
package com.ibm.rcp.aaf.model.eclipselayout.impl;

import com.ibm.rcp.aaf.model.eclipselayout.DocumentRoot;
import com.ibm.rcp.aaf.model.eclipselayout.EclipselayoutPackage;
import com.ibm.rcp.aaf.model.eclipselayout.SampleType;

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
 * An implementation of the model object ' <em><b>Document Root</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.rcp.aaf.model.eclipselayout.impl.DocumentRootImpl#getMixed <em>Mixed</em>}</li>
 *   <li>{@link com.ibm.rcp.aaf.model.eclipselayout.impl.DocumentRootImpl#getXMLNSPrefixMap <em>XMLNS Prefix Map</em>}</li>
 *   <li>{@link com.ibm.rcp.aaf.model.eclipselayout.impl.DocumentRootImpl#getXSISchemaLocation <em>XSI Schema Location</em>}</li>
 *   <li>{@link com.ibm.rcp.aaf.model.eclipselayout.impl.DocumentRootImpl#getSample <em>Sample</em>}</li>
 * </ul>
 */
public class DocumentRootImpl extends EObjectImpl implements	DocumentRoot {
	/**
	 * The cached value of the '{@link #getMixed() <em>Mixed</em>}' attribute list.
	 * @see #getMixed()
	 */
	protected FeatureMap mixed = null;
	/**
	 * The cached value of the '{@link #getXMLNSPrefixMap() <em>XMLNS Prefix Map</em>}' map.
	 * @see #getXMLNSPrefixMap()
	 */
	protected EMap xMLNSPrefixMap = null;
	/**
	 * The cached value of the '{@link #getXSISchemaLocation() <em>XSI Schema Location</em>}' map.
	 * @see #getXSISchemaLocation()
	 */
	protected EMap xSISchemaLocation = null;
	public static final String copyright = "";

	protected DocumentRootImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Reflective lookups for this object resolve features against this class literal from the
		// package, so its feature numbering must agree with the cases used below.
		return EclipselayoutPackage.Literals.DOCUMENT_ROOT;
	}

	public FeatureMap getMixed() {
		if (mixed == null) {
			// The 0 passed here is this map's feature number for change reporting, and it must
			// match case 0 in the reflective switches below.
			mixed = new BasicFeatureMap(this, 0);
		}
		return mixed;
	}

	public EMap getXMLNSPrefixMap() {
		if (xMLNSPrefixMap == null) {
			// Entries are string-to-string map entries owned by this object as feature 1. The map
			// is allocated only on first access, so a root that never uses prefixes holds no map.
			xMLNSPrefixMap = new EcoreEMap(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY,
					EStringToStringMapEntryImpl.class, this,
					1);
		}
		return xMLNSPrefixMap;
	}

	public EMap getXSISchemaLocation() {
		if (xSISchemaLocation == null) {
			xSISchemaLocation = new EcoreEMap(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY,
					EStringToStringMapEntryImpl.class, this,
					2);
		}
		return xSISchemaLocation;
	}

	public SampleType getSample() {
		// Reads the sample entry out of mixed with proxy resolution on. This creates the mixed map
		// if it is still null, and it returns null when no sample entry is present.
		return (SampleType)getMixed().get(EclipselayoutPackage.Literals.DOCUMENT_ROOT__SAMPLE, true);
	}

	public NotificationChain basicSetSample(SampleType newSample, NotificationChain msgs) {
		// Adds the sample into mixed while collecting notifications in msgs rather than sending
		// them. eInverseRemove passes null here when the sample is taken out of this container.
		return ((FeatureMap.Internal)getMixed()).basicAdd(EclipselayoutPackage.Literals.DOCUMENT_ROOT__SAMPLE, newSample, msgs);
	}

	public void setSample(SampleType newSample) {
		((FeatureMap.Internal)getMixed()).set(EclipselayoutPackage.Literals.DOCUMENT_ROOT__SAMPLE, newSample);
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
			NotificationChain msgs) {
		switch (featureID) {
		case 0:
			// Containment removal is forwarded to whichever collection holds the other end, so the
			// removed object leaves the right list or map.
			return ((InternalEList)getMixed()).basicRemove(otherEnd, msgs);
		case 1:
			return ((InternalEList)getXMLNSPrefixMap()).basicRemove(otherEnd, msgs);
		case 2:
			return ((InternalEList)getXSISchemaLocation()).basicRemove(otherEnd, msgs);
		case 3:
			return basicSetSample(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			if (coreType)
				return getMixed();
			// Non-core callers get the feature map's wrapper view instead of the raw map. The two
			// string maps below likewise hand out a java.util.Map view through map().
			return ((FeatureMap.Internal)getMixed()).getWrapper();
		case 1:
			if (coreType)
				return getXMLNSPrefixMap();
			else
				return getXMLNSPrefixMap().map();
		case 2:
			if (coreType)
				return getXSISchemaLocation();
			else
				return getXSISchemaLocation().map();
		case 3:
			return getSample();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			((FeatureMap.Internal)getMixed()).set(newValue);
			return;
		case 1:
			((EStructuralFeature.Setting)getXMLNSPrefixMap()).set(newValue);
			return;
		case 2:
			((EStructuralFeature.Setting)getXSISchemaLocation()).set(newValue);
			return;
		case 3:
			setSample((SampleType)newValue);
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
			setSample((SampleType)null);
			return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			// Reads the field instead of calling getMixed, so asking whether the feature is set
			// never allocates the map. A map that exists but is empty counts as unset.
			return mixed != null && !mixed.isEmpty();
		case 1:
			return xMLNSPrefixMap != null && !xMLNSPrefixMap.isEmpty();
		case 2:
			return xSISchemaLocation != null && !xSISchemaLocation.isEmpty();
		case 3:
			// Unlike cases 0 to 2, this goes through getSample and so creates mixed when it is
			// still null.
			return getSample() != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (mixed: "); //$NON-NLS-1$
		// Only mixed is printed, and it appears as null until getMixed or a setter has created it.
		result.append(mixed);
		result.append(')');
		return result.toString();
	}

} //DocumentRootImpl
