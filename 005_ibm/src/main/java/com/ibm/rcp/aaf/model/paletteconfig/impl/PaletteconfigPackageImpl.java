/*
 * Builds and holds the Ecore metamodel for a palette configuration: a root type owning a component
 * list and a category list, components with lang-keyed names and descriptions plus name/value
 * config items, and categories whose element entries carry component IDs. The static init method
 * reuses or constructs the one package instance, then runs createPackageContents,
 * initializePackageContents and freeze in that order, and each of the first two steps is guarded
 * by its own flag so a repeat call does nothing. createPackageContents allocates the thirteen
 * classes and their features by position, and every feature getter later fetches a feature by that
 * same position, so the two must stay in step. initializePackageContents then fills in names,
 * types and multiplicities and attaches the metadata that maps each class and feature to an XML
 * element or attribute name.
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

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

/**
 * An implementation of the model <b>Package</b>.
 */
public class PaletteconfigPackageImpl extends EPackageImpl implements PaletteconfigPackage {
	/**
	 * Each EClass field stays null until createPackageContents assigns it, so before that its
	 * class getter returns null and each feature getter of that class throws a
	 * NullPointerException; init runs that step before it returns the package.
	 */
	private EClass categorylistTypeEClass = null;

	private EClass categoryTypeEClass = null;

	private EClass componentlistTypeEClass = null;

	/**
	 * Holds six features in creation order: three single containment references at positions 0 to
	 * 2, then three string attributes at positions 3 to 5, the layout the ComponentType feature
	 * getters index into.
	 */
	private EClass componentTypeEClass = null;

	private EClass configdataTypeEClass = null;

	private EClass configitemTypeEClass = null;

	/**
	 * Holds the XML document root, whose features have no Java container class in
	 * initializePackageContents; its paletteconfig reference at position 3 leads to the palette
	 * content of a loaded document.
	 */
	private EClass documentRootEClass = null;

	private EClass elementTypeEClass = null;

	private EClass nldescriptionsTypeEClass = null;

	private EClass nldescriptionTypeEClass = null;

	private EClass nlnamesTypeEClass = null;

	private EClass nlnameTypeEClass = null;

	/**
	 * Top of the content tree: it requires exactly one componentlist, one categorylist and a name
	 * attribute.
	 */
	private EClass paletteconfigTypeEClass = null;

	/**
	 * @see #init()
	 */
	private PaletteconfigPackageImpl() {
		// The package URI and the shared factory go to the EPackageImpl constructor, which also
		// registers this instance in the global package registry under that URI; init relies on
		// that registration when it later looks the package up by the same string.
		super("paletteconfig", PaletteconfigFactory.eINSTANCE);
	}

	/**
	 * Static, so it covers the whole class: once true, every later init call skips construction
	 * and returns whatever the registry holds under the package URI.
	 */
	private static boolean isInited = false;

	/**
	 * Call this, not the private constructor, to get the package. It reuses an instance already
	 * registered under the URI when that instance is of this class, otherwise constructs one, and
	 * builds, initializes and freezes it before returning.
	 */
	public static PaletteconfigPackage init() {
		if (isInited) {
			// Repeat calls return the registered instance without building anything again.
			return (PaletteconfigPackage) EPackage.Registry.INSTANCE.getEPackage("paletteconfig");
		}

		// Obtain or create package
		PaletteconfigPackageImpl thePaletteconfigPackage =
				(PaletteconfigPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("paletteconfig") instanceof PaletteconfigPackageImpl ? EPackage.Registry.INSTANCE
						.getEPackage("paletteconfig") : new PaletteconfigPackageImpl());

		// The flag is set before the content steps run, so a re-entrant call made while they are
		// in progress returns the registry entry instead of starting a second build.
		isInited = true;

		// Initialize simple dependencies
		XMLTypePackage.eINSTANCE.eClass();

		// Create package meta-data objects
		thePaletteconfigPackage.createPackageContents();

		// Initialize created meta-data
		thePaletteconfigPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		thePaletteconfigPackage.freeze();

		return thePaletteconfigPackage;
	}

	/**
	 * Class getters return the fields set by createPackageContents; the feature getters instead
	 * fetch each feature by its index in the class's feature list.
	 */
	@Override
	public EClass getCategorylistType() {
		return categorylistTypeEClass;
	}

	@Override
	public EReference getCategorylistType_Category() {
		// Index 0 is the reference made by createEReference(categorylistTypeEClass, 0); reordering
		// the creation calls would return the wrong feature or fail the cast.
		return (EReference) categorylistTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getCategoryType() {
		return categoryTypeEClass;
	}

	@Override
	public EReference getCategoryType_Element() {
		return (EReference) categoryTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getCategoryType_Name() {
		// Position 1 is the name attribute created right after the element reference at position
		// 0.
		return (EAttribute) categoryTypeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getComponentlistType() {
		return componentlistTypeEClass;
	}

	@Override
	public EReference getComponentlistType_Component() {
		return (EReference) componentlistTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getComponentType() {
		return componentTypeEClass;
	}

	@Override
	public EReference getComponentType_Nlnames() {
		// The three component references sit at indexes 0 to 2 in the order nlnames,
		// nldescriptions, configdata.
		return (EReference) componentTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getComponentType_Nldescriptions() {
		return (EReference) componentTypeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getComponentType_Configdata() {
		return (EReference) componentTypeEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getComponentType_AppId() {
		// Trace: createPackageContents creates references 0, 1, 2 and then attributes 3, 4, 5 on
		// the component class, so get(3) here is the appId attribute and the cast to EAttribute
		// succeeds.
		return (EAttribute) componentTypeEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getComponentType_Id() {
		return (EAttribute) componentTypeEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getComponentType_ServerType() {
		// Last of the six component features, the attribute created with ID 5.
		return (EAttribute) componentTypeEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EClass getConfigdataType() {
		return configdataTypeEClass;
	}

	@Override
	public EReference getConfigdataType_Configitem() {
		return (EReference) configdataTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getConfigitemType() {
		return configitemTypeEClass;
	}

	@Override
	public EAttribute getConfigitemType_Name() {
		return (EAttribute) configitemTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getConfigitemType_Value() {
		return (EAttribute) configitemTypeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getDocumentRoot() {
		return documentRootEClass;
	}

	@Override
	public EAttribute getDocumentRoot_Mixed() {
		// Position 0 on the document root is an attribute rather than a reference, because it
		// holds the feature-map entries of the root's mixed content.
		return (EAttribute) documentRootEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getDocumentRoot_XMLNSPrefixMap() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getDocumentRoot_XSISchemaLocation() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getDocumentRoot_Paletteconfig() {
		// Index 3 follows the mixed attribute and the two namespace map references.
		return (EReference) documentRootEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getElementType() {
		return elementTypeEClass;
	}

	@Override
	public EAttribute getElementType_ComponentID() {
		// The element class has a single feature, so only index 0 is valid here.
		return (EAttribute) elementTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getNldescriptionsType() {
		return nldescriptionsTypeEClass;
	}

	@Override
	public EReference getNldescriptionsType_Nldescription() {
		return (EReference) nldescriptionsTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getNldescriptionType() {
		return nldescriptionTypeEClass;
	}

	@Override
	public EAttribute getNldescriptionType_Lang() {
		return (EAttribute) nldescriptionTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getNldescriptionType_Value() {
		return (EAttribute) nldescriptionTypeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getNlnamesType() {
		return nlnamesTypeEClass;
	}

	@Override
	public EReference getNlnamesType_Nlname() {
		return (EReference) nlnamesTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getNlnameType() {
		return nlnameTypeEClass;
	}

	@Override
	public EAttribute getNlnameType_Lang() {
		return (EAttribute) nlnameTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getNlnameType_Value() {
		return (EAttribute) nlnameTypeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getPaletteconfigType() {
		return paletteconfigTypeEClass;
	}

	@Override
	public EReference getPaletteconfigType_Componentlist() {
		// Positions 0 and 1 are the two list references and position 2 the name attribute,
		// matching creation IDs 0, 1 and 2.
		return (EReference) paletteconfigTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getPaletteconfigType_Categorylist() {
		return (EReference) paletteconfigTypeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getPaletteconfigType_Name() {
		return (EAttribute) paletteconfigTypeEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public PaletteconfigFactory getPaletteconfigFactory() {
		// Returns the factory the constructor received, cast to the package's own factory
		// interface; the cast holds as long as that factory instance has not been replaced by one
		// of another type.
		return (PaletteconfigFactory) getEFactoryInstance();
	}

	/**
	 * Guards createPackageContents so a second call leaves the classes already created untouched.
	 */
	private boolean isCreated = false;

	/**
	 * Must run before initializePackageContents and before any feature getter: it allocates each
	 * EClass with its classifier ID and appends its features in ID order, leaving names, types and
	 * bounds unset.
	 */
	public void createPackageContents() {
		if (isCreated) {
			return;
		}
		isCreated = true;

		// Create classes and their features
		categorylistTypeEClass = createEClass(0);
		// The second argument is the feature ID; within each class the IDs run from 0 upward in
		// the order the getters index them.
		createEReference(categorylistTypeEClass, 0);

		categoryTypeEClass = createEClass(1);
		createEReference(categoryTypeEClass, 0);
		createEAttribute(categoryTypeEClass, 1);

		componentlistTypeEClass = createEClass(2);
		createEReference(componentlistTypeEClass, 0);

		// This order fixes the getter indexes: references 0 to 2 for nlnames, nldescriptions and
		// configdata, then attributes 3 to 5 for appId, id and serverType.
		componentTypeEClass = createEClass(3);
		createEReference(componentTypeEClass, 0);
		createEReference(componentTypeEClass, 1);
		createEReference(componentTypeEClass, 2);
		createEAttribute(componentTypeEClass, 3);
		createEAttribute(componentTypeEClass, 4);
		createEAttribute(componentTypeEClass, 5);

		configdataTypeEClass = createEClass(4);
		createEReference(configdataTypeEClass, 0);

		configitemTypeEClass = createEClass(5);
		createEAttribute(configitemTypeEClass, 0);
		createEAttribute(configitemTypeEClass, 1);

		// The document root mixes kinds: an attribute at 0 followed by three references at 1 to 3.
		documentRootEClass = createEClass(6);
		createEAttribute(documentRootEClass, 0);
		createEReference(documentRootEClass, 1);
		createEReference(documentRootEClass, 2);
		createEReference(documentRootEClass, 3);

		elementTypeEClass = createEClass(7);
		createEAttribute(elementTypeEClass, 0);

		nldescriptionsTypeEClass = createEClass(8);
		createEReference(nldescriptionsTypeEClass, 0);

		nldescriptionTypeEClass = createEClass(9);
		createEAttribute(nldescriptionTypeEClass, 0);
		createEAttribute(nldescriptionTypeEClass, 1);

		nlnamesTypeEClass = createEClass(10);
		createEReference(nlnamesTypeEClass, 0);

		nlnameTypeEClass = createEClass(11);
		createEAttribute(nlnameTypeEClass, 0);
		createEAttribute(nlnameTypeEClass, 1);

		// ID 12 is the last classifier, so the package ends up with thirteen classes, IDs 0 to 12
		// in the order of these calls.
		paletteconfigTypeEClass = createEClass(12);
		createEReference(paletteconfigTypeEClass, 0);
		createEReference(paletteconfigTypeEClass, 1);
		createEAttribute(paletteconfigTypeEClass, 2);
	}

	/**
	 * Guards initializePackageContents the same way isCreated guards creation.
	 */
	private boolean isInitialized = false;

	/**
	 * Requires createPackageContents to have run, since it reads the features back through the
	 * position-based getters; it names the package, ties each class to its Java interface, gives
	 * every feature its name, type, bounds and flags, and then creates the package resource and
	 * its XML annotations.
	 */
	public void initializePackageContents() {
		if (isInitialized) {
			return;
		}
		isInitialized = true;

		// Initialize package
		setName("paletteconfig");
		// Prefix and namespace URI both reuse the package name, so documents of this model are
		// written in a namespace with that same string.
		setNsPrefix("paletteconfig");
		setNsURI("paletteconfig");

		// Obtain other dependent packages
		XMLTypePackage theXMLTypePackage = (XMLTypePackage) EPackage.Registry.INSTANCE.getEPackage(XMLTypePackage.eNS_URI);

		// Initialize classes and features; add operations and parameters
		initEClass(categorylistTypeEClass, CategorylistType.class, "CategorylistType", //$NON-NLS-1$
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Bounds 1 and -1 make a required, unbounded list: -1 is the Ecore value for no upper
		// limit, so a category list needs at least one category, and IS_COMPOSITE makes the list
		// own its categories.
		initEReference(getCategorylistType_Category(), this.getCategoryType(), null, "category", null, 1, -1, //$NON-NLS-1$
				CategorylistType.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(categoryTypeEClass, CategoryType.class, "CategoryType", !IS_ABSTRACT, !IS_INTERFACE, //$NON-NLS-1$
				IS_GENERATED_INSTANCE_CLASS);
		// Each category must own at least one element entry, again as an unbounded list.
		initEReference(getCategoryType_Element(), this.getElementType(), null, "element", null, 1, -1, //$NON-NLS-1$
				CategoryType.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// Bounds 1 and 1 make the name a required single value typed with the XML Schema string
		// datatype from XMLTypePackage.
		initEAttribute(getCategoryType_Name(), theXMLTypePackage.getString(), "name", null, 1, 1, CategoryType.class, //$NON-NLS-1$
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(componentlistTypeEClass, ComponentlistType.class, "ComponentlistType", !IS_ABSTRACT, //$NON-NLS-1$
				!IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// A component list must own at least one component.
		initEReference(getComponentlistType_Component(), this.getComponentType(), null, "component", null, 1, -1, //$NON-NLS-1$
				ComponentlistType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(componentTypeEClass, ComponentType.class, "ComponentType", !IS_ABSTRACT, !IS_INTERFACE, //$NON-NLS-1$
				IS_GENERATED_INSTANCE_CLASS);
		// Each component owns exactly one nlnames, one nldescriptions and one configdata child,
		// all with bounds 1 and 1.
		initEReference(getComponentType_Nlnames(), this.getNlnamesType(), null, "nlnames", null, 1, 1, //$NON-NLS-1$
				ComponentType.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getComponentType_Nldescriptions(), this.getNldescriptionsType(), null, "nldescriptions", null, //$NON-NLS-1$
				1, 1, ComponentType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getComponentType_Configdata(), this.getConfigdataType(), null, "configdata", null, 1, 1, //$NON-NLS-1$
				ComponentType.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Lower bound 0 makes appId optional, while the id attribute next is required with lower
		// bound 1; serverType below is optional like appId.
		initEAttribute(getComponentType_AppId(), theXMLTypePackage.getString(), "appId", null, 0, 1, ComponentType.class, //$NON-NLS-1$
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getComponentType_Id(), theXMLTypePackage.getString(), "id", null, 1, 1, ComponentType.class, //$NON-NLS-1$
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getComponentType_ServerType(), theXMLTypePackage.getString(), "serverType", null, 0, 1, //$NON-NLS-1$
				ComponentType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(configdataTypeEClass, ConfigdataType.class, "ConfigdataType", !IS_ABSTRACT, !IS_INTERFACE, //$NON-NLS-1$
				IS_GENERATED_INSTANCE_CLASS);
		// Config data must own at least one config item.
		initEReference(getConfigdataType_Configitem(), this.getConfigitemType(), null, "configitem", null, 1, -1, //$NON-NLS-1$
				ConfigdataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(configitemTypeEClass, ConfigitemType.class, "ConfigitemType", !IS_ABSTRACT, !IS_INTERFACE, //$NON-NLS-1$
				IS_GENERATED_INSTANCE_CLASS);
		// Both name and value of a config item are required strings.
		initEAttribute(getConfigitemType_Name(), theXMLTypePackage.getString(), "name", null, 1, 1, ConfigitemType.class, //$NON-NLS-1$
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getConfigitemType_Value(), theXMLTypePackage.getString(), "value", null, 1, 1, ConfigitemType.class, //$NON-NLS-1$
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(documentRootEClass, DocumentRoot.class, "DocumentRoot", !IS_ABSTRACT, !IS_INTERFACE, //$NON-NLS-1$
				IS_GENERATED_INSTANCE_CLASS);
		// The feature-map entry type with bounds 0 and -1 lets the root hold any sequence of mixed
		// content; the null container class argument ties the feature to no Java interface.
		initEAttribute(getDocumentRoot_Mixed(), ecorePackage.getEFeatureMapEntry(),
				"mixed", null, 0, -1, null, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, //$NON-NLS-1$
				!IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Both namespace maps are string-to-string map entries marked transient, so they are kept
		// in memory but not saved as ordinary features.
		initEReference(getDocumentRoot_XMLNSPrefixMap(), ecorePackage.getEStringToStringMapEntry(), null,
				"xMLNSPrefixMap", null, 0, -1, null, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, //$NON-NLS-1$
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_XSISchemaLocation(), ecorePackage.getEStringToStringMapEntry(), null,
				"xSISchemaLocation", null, 0, -1, null, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, //$NON-NLS-1$
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Upper bound -2 is the Ecore value for an unspecified multiplicity, and the transient,
		// volatile and derived flags mean the value has no storage slot of its own but is computed
		// on access.
		initEReference(getDocumentRoot_Paletteconfig(), this.getPaletteconfigType(), null, "paletteconfig", //$NON-NLS-1$
				null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		initEClass(elementTypeEClass, ElementType.class, "ElementType", !IS_ABSTRACT, !IS_INTERFACE, //$NON-NLS-1$
				IS_GENERATED_INSTANCE_CLASS);
		// Each element entry must carry exactly one componentID string.
		initEAttribute(getElementType_ComponentID(), theXMLTypePackage.getString(), "componentID", null, 1, 1, //$NON-NLS-1$
				ElementType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(nldescriptionsTypeEClass, NldescriptionsType.class, "NldescriptionsType", !IS_ABSTRACT, //$NON-NLS-1$
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// A description list must own at least one description.
		initEReference(getNldescriptionsType_Nldescription(), this.getNldescriptionType(), null, "nldescription", //$NON-NLS-1$
				null, 1, -1, NldescriptionsType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(nldescriptionTypeEClass, NldescriptionType.class, "NldescriptionType", !IS_ABSTRACT, //$NON-NLS-1$
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// lang and value are both required strings on a description, as they are on a name below.
		initEAttribute(getNldescriptionType_Lang(), theXMLTypePackage.getString(), "lang", null, 1, 1, //$NON-NLS-1$
				NldescriptionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNldescriptionType_Value(), theXMLTypePackage.getString(), "value", null, 1, 1, //$NON-NLS-1$
				NldescriptionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(nlnamesTypeEClass, NlnamesType.class, "NlnamesType", !IS_ABSTRACT, !IS_INTERFACE, //$NON-NLS-1$
				IS_GENERATED_INSTANCE_CLASS);
		// A name list must own at least one name.
		initEReference(getNlnamesType_Nlname(), this.getNlnameType(), null, "nlname", null, 1, -1, //$NON-NLS-1$
				NlnamesType.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(nlnameTypeEClass, NlnameType.class, "NlnameType", !IS_ABSTRACT, !IS_INTERFACE, //$NON-NLS-1$
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getNlnameType_Lang(), theXMLTypePackage.getString(), "lang", null, 1, 1, NlnameType.class, //$NON-NLS-1$
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getNlnameType_Value(), theXMLTypePackage.getString(), "value", null, 1, 1, NlnameType.class, //$NON-NLS-1$
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(paletteconfigTypeEClass, PaletteconfigType.class, "PaletteconfigType", !IS_ABSTRACT, //$NON-NLS-1$
				!IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// The root type owns exactly one componentlist and one categorylist.
		initEReference(getPaletteconfigType_Componentlist(), this.getComponentlistType(), null, "componentlist", //$NON-NLS-1$
				null, 1, 1, PaletteconfigType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPaletteconfigType_Categorylist(), this.getCategorylistType(), null, "categorylist", //$NON-NLS-1$
				null, 1, 1, PaletteconfigType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The root's name attribute is required. The steps after it create the package resource
		// under the package URI and then the XML annotations; those need every feature in place,
		// so they must stay last.
		initEAttribute(getPaletteconfigType_Name(), theXMLTypePackage.getString(), "name", null, 1, 1, //$NON-NLS-1$
				PaletteconfigType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource("paletteconfig");

		// Create annotations
		// http:///org/eclipse/emf/ecore/util/ExtendedMetaData
		createExtendedMetaDataAnnotations();
	}

	/**
	 * Initializes the annotations for <b>http:///org/eclipse/emf/ecore/util/ExtendedMetaData</b>.
	 */
	protected void createExtendedMetaDataAnnotations() {
		// Every annotation below uses this source key, the one EMF's ExtendedMetaData reads to map
		// the model onto XML names when documents are loaded or saved.
		String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData"; //$NON-NLS-1$
		// A class annotation gives the XML complex type name and the content kind; elementOnly
		// means the type contains only child elements.
		addAnnotation
				(this.categorylistTypeEClass,
						source,
						new String[]{
							"name", "categorylist_._type", //$NON-NLS-1$ //$NON-NLS-2$
							"kind", "elementOnly" //$NON-NLS-1$ //$NON-NLS-2$
						});
		// A feature annotation gives its kind, element or attribute, and its XML name;
		// ##targetNamespace places the child element in the package's own namespace, the URI set
		// earlier.
		addAnnotation
				(this.getCategorylistType_Category(),
						source,
						new String[]{
							"kind", "element", //$NON-NLS-1$ //$NON-NLS-2$
							"name", "category", //$NON-NLS-1$ //$NON-NLS-2$
							"namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$
						});
		addAnnotation
				(this.categoryTypeEClass,
						source,
						new String[]{
							"name", "category_._type", //$NON-NLS-1$ //$NON-NLS-2$
							"kind", "elementOnly" //$NON-NLS-1$ //$NON-NLS-2$
						});
		addAnnotation
				(this.getCategoryType_Element(),
						source,
						new String[]{
							"kind", "element", //$NON-NLS-1$ //$NON-NLS-2$
							"name", "element", //$NON-NLS-1$ //$NON-NLS-2$
							"namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$
						});
		// Attribute annotations carry no namespace entry, unlike the element ones.
		addAnnotation
				(this.getCategoryType_Name(),
						source,
						new String[]{
							"kind", "attribute", //$NON-NLS-1$ //$NON-NLS-2$
							"name", "name" //$NON-NLS-1$ //$NON-NLS-2$
						});
		addAnnotation
				(this.componentlistTypeEClass,
						source,
						new String[]{
							"name", "componentlist_._type", //$NON-NLS-1$ //$NON-NLS-2$
							"kind", "elementOnly" //$NON-NLS-1$ //$NON-NLS-2$
						});
		addAnnotation
				(this.getComponentlistType_Component(),
						source,
						new String[]{
							"kind", "element", //$NON-NLS-1$ //$NON-NLS-2$
							"name", "component", //$NON-NLS-1$ //$NON-NLS-2$
							"namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$
						});
		addAnnotation
				(this.componentTypeEClass,
						source,
						new String[]{
							"name", "component_._type", //$NON-NLS-1$ //$NON-NLS-2$
							"kind", "elementOnly" //$NON-NLS-1$ //$NON-NLS-2$
						});
		addAnnotation
				(this.getComponentType_Nlnames(),
						source,
						new String[]{
							"kind", "element", //$NON-NLS-1$ //$NON-NLS-2$
							"name", "nlnames", //$NON-NLS-1$ //$NON-NLS-2$
							"namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$
						});
		addAnnotation
				(this.getComponentType_Nldescriptions(),
						source,
						new String[]{
							"kind", "element", //$NON-NLS-1$ //$NON-NLS-2$
							"name", "nldescriptions", //$NON-NLS-1$ //$NON-NLS-2$
							"namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$
						});
		addAnnotation
				(this.getComponentType_Configdata(),
						source,
						new String[]{
							"kind", "element", //$NON-NLS-1$ //$NON-NLS-2$
							"name", "configdata", //$NON-NLS-1$ //$NON-NLS-2$
							"namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$
						});
		addAnnotation
				(this.getComponentType_AppId(),
						source,
						new String[]{
							"kind", "attribute", //$NON-NLS-1$ //$NON-NLS-2$
							"name", "appId" //$NON-NLS-1$ //$NON-NLS-2$
						});
		addAnnotation
				(this.getComponentType_Id(),
						source,
						new String[]{
							"kind", "attribute", //$NON-NLS-1$ //$NON-NLS-2$
							"name", "id" //$NON-NLS-1$ //$NON-NLS-2$
						});
		addAnnotation
				(this.getComponentType_ServerType(),
						source,
						new String[]{
							"kind", "attribute", //$NON-NLS-1$ //$NON-NLS-2$
							"name", "serverType" //$NON-NLS-1$ //$NON-NLS-2$
						});
		addAnnotation
				(this.configdataTypeEClass,
						source,
						new String[]{
							"name", "configdata_._type", //$NON-NLS-1$ //$NON-NLS-2$
							"kind", "elementOnly" //$NON-NLS-1$ //$NON-NLS-2$
						});
		addAnnotation
				(this.getConfigdataType_Configitem(),
						source,
						new String[]{
							"kind", "element", //$NON-NLS-1$ //$NON-NLS-2$
							"name", "configitem", //$NON-NLS-1$ //$NON-NLS-2$
							"namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$
						});
		// Kind empty marks a type with attributes only and no child content, as used for
		// configitem, element, nldescription and nlname.
		addAnnotation
				(this.configitemTypeEClass,
						source,
						new String[]{
							"name", "configitem_._type", //$NON-NLS-1$ //$NON-NLS-2$
							"kind", "empty" //$NON-NLS-1$ //$NON-NLS-2$
						});
		addAnnotation
				(this.getConfigitemType_Name(),
						source,
						new String[]{
							"kind", "attribute", //$NON-NLS-1$ //$NON-NLS-2$
							"name", "name" //$NON-NLS-1$ //$NON-NLS-2$
						});
		addAnnotation
				(this.getConfigitemType_Value(),
						source,
						new String[]{
							"kind", "attribute", //$NON-NLS-1$ //$NON-NLS-2$
							"name", "value" //$NON-NLS-1$ //$NON-NLS-2$
						});
		// The document root is marked mixed, so text and elements may interleave under it through
		// the mixed feature.
		addAnnotation
				(this.documentRootEClass,
						source,
						new String[]{
							"name", "", //$NON-NLS-1$ //$NON-NLS-2$
							"kind", "mixed" //$NON-NLS-1$ //$NON-NLS-2$
						});
		// The elementWildcard kind lets this feature map collect any element found at the root,
		// including the paletteconfig element.
		addAnnotation
				(this.getDocumentRoot_Mixed(),
						source,
						new String[]{
							"kind", "elementWildcard", //$NON-NLS-1$ //$NON-NLS-2$
							"name", ":mixed" //$NON-NLS-1$ //$NON-NLS-2$
						});
		// These two attributes carry the namespace prefix declarations and the schema location
		// hints of a document.
		addAnnotation
				(this.getDocumentRoot_XMLNSPrefixMap(),
						source,
						new String[]{
							"kind", "attribute", //$NON-NLS-1$ //$NON-NLS-2$
							"name", "xmlns:prefix" //$NON-NLS-1$ //$NON-NLS-2$
						});
		addAnnotation
				(this.getDocumentRoot_XSISchemaLocation(),
						source,
						new String[]{
							"kind", "attribute", //$NON-NLS-1$ //$NON-NLS-2$
							"name", "xsi:schemaLocation" //$NON-NLS-1$ //$NON-NLS-2$
						});
		// This element annotation makes paletteconfig the element a document root holds through
		// its derived reference.
		addAnnotation
				(this.getDocumentRoot_Paletteconfig(),
						source,
						new String[]{
							"kind", "element", //$NON-NLS-1$ //$NON-NLS-2$
							"name", "paletteconfig", //$NON-NLS-1$ //$NON-NLS-2$
							"namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$
						});
		addAnnotation
				(this.elementTypeEClass,
						source,
						new String[]{
							"name", "element_._type", //$NON-NLS-1$ //$NON-NLS-2$
							"kind", "empty" //$NON-NLS-1$ //$NON-NLS-2$
						});
		addAnnotation
				(this.getElementType_ComponentID(),
						source,
						new String[]{
							"kind", "attribute", //$NON-NLS-1$ //$NON-NLS-2$
							"name", "componentID" //$NON-NLS-1$ //$NON-NLS-2$
						});
		addAnnotation
				(this.nldescriptionsTypeEClass,
						source,
						new String[]{
							"name", "nldescriptions_._type", //$NON-NLS-1$ //$NON-NLS-2$
							"kind", "elementOnly" //$NON-NLS-1$ //$NON-NLS-2$
						});
		addAnnotation
				(this.getNldescriptionsType_Nldescription(),
						source,
						new String[]{
							"kind", "element", //$NON-NLS-1$ //$NON-NLS-2$
							"name", "nldescription", //$NON-NLS-1$ //$NON-NLS-2$
							"namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$
						});
		addAnnotation
				(this.nldescriptionTypeEClass,
						source,
						new String[]{
							"name", "nldescription_._type", //$NON-NLS-1$ //$NON-NLS-2$
							"kind", "empty" //$NON-NLS-1$ //$NON-NLS-2$
						});
		addAnnotation
				(this.getNldescriptionType_Lang(),
						source,
						new String[]{
							"kind", "attribute", //$NON-NLS-1$ //$NON-NLS-2$
							"name", "lang" //$NON-NLS-1$ //$NON-NLS-2$
						});
		addAnnotation
				(this.getNldescriptionType_Value(),
						source,
						new String[]{
							"kind", "attribute", //$NON-NLS-1$ //$NON-NLS-2$
							"name", "value" //$NON-NLS-1$ //$NON-NLS-2$
						});
		addAnnotation
				(this.nlnamesTypeEClass,
						source,
						new String[]{
							"name", "nlnames_._type", //$NON-NLS-1$ //$NON-NLS-2$
							"kind", "elementOnly" //$NON-NLS-1$ //$NON-NLS-2$
						});
		addAnnotation
				(this.getNlnamesType_Nlname(),
						source,
						new String[]{
							"kind", "element", //$NON-NLS-1$ //$NON-NLS-2$
							"name", "nlname", //$NON-NLS-1$ //$NON-NLS-2$
							"namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$
						});
		addAnnotation
				(this.nlnameTypeEClass,
						source,
						new String[]{
							"name", "nlname_._type", //$NON-NLS-1$ //$NON-NLS-2$
							"kind", "empty" //$NON-NLS-1$ //$NON-NLS-2$
						});
		addAnnotation
				(this.getNlnameType_Lang(),
						source,
						new String[]{
							"kind", "attribute", //$NON-NLS-1$ //$NON-NLS-2$
							"name", "lang" //$NON-NLS-1$ //$NON-NLS-2$
						});
		addAnnotation
				(this.getNlnameType_Value(),
						source,
						new String[]{
							"kind", "attribute", //$NON-NLS-1$ //$NON-NLS-2$
							"name", "value" //$NON-NLS-1$ //$NON-NLS-2$
						});
		addAnnotation
				(this.paletteconfigTypeEClass,
						source,
						new String[]{
							"name", "paletteconfig_._type", //$NON-NLS-1$ //$NON-NLS-2$
							"kind", "elementOnly" //$NON-NLS-1$ //$NON-NLS-2$
						});
		addAnnotation
				(this.getPaletteconfigType_Componentlist(),
						source,
						new String[]{
							"kind", "element", //$NON-NLS-1$ //$NON-NLS-2$
							"name", "componentlist", //$NON-NLS-1$ //$NON-NLS-2$
							"namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$
						});
		addAnnotation
				(this.getPaletteconfigType_Categorylist(),
						source,
						new String[]{
							"kind", "element", //$NON-NLS-1$ //$NON-NLS-2$
							"name", "categorylist", //$NON-NLS-1$ //$NON-NLS-2$
							"namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$
						});
		// Last annotation; a new feature needs an entry in each earlier step and one here to be
		// read or written under its XML name.
		addAnnotation
				(this.getPaletteconfigType_Name(),
						source,
						new String[]{
							"kind", "attribute", //$NON-NLS-1$ //$NON-NLS-2$
							"name", "name" //$NON-NLS-1$ //$NON-NLS-2$
						});
	}

} //PaletteconfigPackageImpl
