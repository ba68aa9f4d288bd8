/*
 * Creates the objects of the palette configuration model. init looks the factory up in the global
 * EMF package registry under the package namespace, and builds a new one only when none is
 * registered or the lookup throws. create dispatches on an EClass's classifier ID to one typed
 * create method per model class, each returning a fresh implementation instance.
 * getPaletteconfigPackage casts the package the factory is bound to.
 */
package com.ibm.rcp.aaf.model.paletteconfig.impl;

import com.ibm.rcp.aaf.model.paletteconfig.CategoryType;
import com.ibm.rcp.aaf.model.paletteconfig.CategorylistType;
import com.ibm.rcp.aaf.model.paletteconfig.ComponentType;
import com.ibm.rcp.aaf.model.paletteconfig.ComponentlistType;
import com.ibm.rcp.aaf.model.paletteconfig.ConfigdataType;
import com.ibm.rcp.aaf.model.paletteconfig.ConfigitemType;
import com.ibm.rcp.aaf.model.paletteconfig.DocumentRoot;
import com.ibm.rcp.aaf.model.paletteconfig.ElementType;
import com.ibm.rcp.aaf.model.paletteconfig.NldescriptionType;
import com.ibm.rcp.aaf.model.paletteconfig.NldescriptionsType;
import com.ibm.rcp.aaf.model.paletteconfig.NlnameType;
import com.ibm.rcp.aaf.model.paletteconfig.NlnamesType;
import com.ibm.rcp.aaf.model.paletteconfig.PaletteconfigFactory;
import com.ibm.rcp.aaf.model.paletteconfig.PaletteconfigPackage;
import com.ibm.rcp.aaf.model.paletteconfig.PaletteconfigType;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * An implementation of the model <b>Factory</b> of the palette file.
 */
public class PaletteconfigFactoryImpl extends EFactoryImpl implements PaletteconfigFactory {

	/**
	 * Returns the factory registered for the package's namespace, or a new one.
	 */
	public static PaletteconfigFactory init() {
		// Any exception from the registry lookup or the cast is swallowed, and a new factory is
		// returned instead.
		try {
			PaletteconfigFactory thePaletteconfigFactory = (PaletteconfigFactory) EPackage.Registry.INSTANCE.getEFactory(PaletteconfigPackage.eNS_URI);
			if (thePaletteconfigFactory != null) {
				return thePaletteconfigFactory;
			}
		} catch (Exception exception) {
			// fall through to a new factory
		}
		// A factory built here is not registered by this method, so each call that reaches this
		// line returns a different instance.
		return new PaletteconfigFactoryImpl();
	}

	public PaletteconfigFactoryImpl() {
		super();
	}

	public EObject create(EClass eClass) {
		// Only the classifier ID is compared, not the package, so the EClass passed must belong to
		// PaletteconfigPackage for the result to match it.
		switch (eClass.getClassifierID()) {
			case PaletteconfigPackage.CATEGORYLIST_TYPE: return createCategorylistType();
			case PaletteconfigPackage.CATEGORY_TYPE: return createCategoryType();
			case PaletteconfigPackage.COMPONENTLIST_TYPE: return createComponentlistType();
			case PaletteconfigPackage.COMPONENT_TYPE: return createComponentType();
			case PaletteconfigPackage.CONFIGDATA_TYPE: return createConfigdataType();
			case PaletteconfigPackage.CONFIGITEM_TYPE: return createConfigitemType();
			case PaletteconfigPackage.DOCUMENT_ROOT: return createDocumentRoot();
			case PaletteconfigPackage.ELEMENT_TYPE: return createElementType();
			case PaletteconfigPackage.NLDESCRIPTIONS_TYPE: return createNldescriptionsType();
			case PaletteconfigPackage.NLDESCRIPTION_TYPE: return createNldescriptionType();
			case PaletteconfigPackage.NLNAMES_TYPE: return createNlnamesType();
			case PaletteconfigPackage.NLNAME_TYPE: return createNlnameType();
			case PaletteconfigPackage.PALETTECONFIG_TYPE: return createPaletteconfigType();
			default:
				// Any other classifier ID ends here with an IllegalArgumentException naming the
				// class.
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * Each typed create method returns a new instance with no container; the NL and palette
	 * implementations have protected constructors, so code outside this package obtains them
	 * through these methods.
	 */
	public CategorylistType createCategorylistType() {
		return new CategorylistTypeImpl();
	}

	public CategoryType createCategoryType() {
		return new CategoryTypeImpl();
	}

	public ComponentlistType createComponentlistType() {
		return new ComponentlistTypeImpl();
	}

	public ComponentType createComponentType() {
		return new ComponentTypeImpl();
	}

	public ConfigdataType createConfigdataType() {
		return new ConfigdataTypeImpl();
	}

	public ConfigitemType createConfigitemType() {
		return new ConfigitemTypeImpl();
	}

	public DocumentRoot createDocumentRoot() {
		return new DocumentRootImpl();
	}

	public ElementType createElementType() {
		return new ElementTypeImpl();
	}

	public NldescriptionsType createNldescriptionsType() {
		return new NldescriptionsTypeImpl();
	}

	public NldescriptionType createNldescriptionType() {
		return new NldescriptionTypeImpl();
	}

	public NlnamesType createNlnamesType() {
		return new NlnamesTypeImpl();
	}

	public NlnameType createNlnameType() {
		return new NlnameTypeImpl();
	}

	public PaletteconfigType createPaletteconfigType() {
		return new PaletteconfigTypeImpl();
	}

	public PaletteconfigPackage getPaletteconfigPackage() {
		// Returns the package this factory is bound to, cast to its typed interface.
		return (PaletteconfigPackage) getEPackage();
	}

} //PaletteconfigFactoryImpl
