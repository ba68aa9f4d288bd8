/*
 * Builds the EMF metamodel for the composite base types: thirteen classes, one enum and two data
 * types, published under the package namespace URI. A caller starts with init(), which reuses a
 * registered BasePackageImpl or makes a new one, makes sure the EMF XML type package is ready, and
 * then runs three steps in a fixed order. createPackageContents makes the empty classes and
 * features, initializePackageContents fills in their types, bounds and supertypes, and
 * createExtendedMetaDataAnnotations maps them to XML names. Each feature getter reads a position
 * in its class's own feature list, so the getters depend on the creation order. A static flag and
 * two instance flags keep each step from running twice.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.impl;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.AbstractValue;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.BaseFactory;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.BasePackage;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Constraint;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.ConstraintRange;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.ConstraintRegex;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.DocumentRoot;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.ItemDescription;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.NlsString;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.ObjectId;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Preference;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.SimplePreference;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.StageType;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Text;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.ValueReference;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.xml.type.impl.XMLTypePackageImpl;

/**
 * An implementation of the model <b>Package</b> of the composite base types. The classifier and
 * feature IDs are those of BasePackage. The package has its own String, Integer and List, so the
 * Java types are written in full.
 */
public class BasePackageImpl extends EPackageImpl implements BasePackage {
	/**
	 * Each classifier field stays null until createPackageContents fills it, so every getter below
	 * needs that step to have run first.
	 */
	private EClass abstractValueEClass = null;

	private EClass constraintEClass = null;

	private EClass constraintRangeEClass = null;

	private EClass constraintRegexEClass = null;

	/**
	 * The classes named Integer, List and String belong to this model and are not the Java types
	 * of the same names; initializePackageContents spells out their full names for that reason.
	 */
	private EClass integerEClass = null;

	private EClass itemDescriptionEClass = null;

	private EClass listEClass = null;

	private EClass nlsStringEClass = null;

	private EClass objectIdEClass = null;

	private EClass preferenceEClass = null;

	private EClass simplePreferenceEClass = null;

	private EClass stringEClass = null;

	private EClass textEClass = null;

	private EClass documentRootEClass = null;

	private EClass valueReferenceEClass = null;

	/**
	 * This enum is created empty; initializePackageContents adds its four literals.
	 */
	private EEnum stageTypeEEnum = null;

	/**
	 * Both data types are set up in initializePackageContents: StageTypeObject over the StageType
	 * class, and VersionString over java.lang.String.
	 */
	private EDataType stageTypeObjectEDataType = null;

	private EDataType versionStringEDataType = null;

	/**
	 * The constructor is private, so init() is the only way to get an instance; it passes the
	 * namespace URI and the base factory singleton to EPackageImpl.
	 */
	private BasePackageImpl() {
		super(eNS_URI, BaseFactory.eINSTANCE);
	}

	/**
	 * This flag is shared by the whole JVM. Once it is true, init() only returns whatever the
	 * global registry holds for the namespace URI and builds nothing.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers and initializes the package, or returns the registered one.
	 */
	public static BasePackage init() {
		// A later call skips all building and returns the registry entry, cast to BasePackage.
		if (isInited) return (BasePackage) EPackage.Registry.INSTANCE.getEPackage(eNS_URI);

		// A BasePackageImpl that is already registered is reused. Any other registry entry for the
		// URI, or no entry at all, leads to a new instance.
		BasePackageImpl theBasePackage = (BasePackageImpl) (EPackage.Registry.INSTANCE.getEPackage(eNS_URI) instanceof BasePackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage(eNS_URI) : new BasePackageImpl());

		// The flag is set before the build steps, so a nested call to init() made while they run
		// returns early instead of building the package a second time.
		isInited = true;

		// initializePackageContents looks up the XML type package in the registry to get its
		// string, boolean, decimal and integer types, so that package must be initialized first.
		XMLTypePackageImpl.init();

		// Creation must come before initialization, because initialization reads the classifier
		// fields and reaches each feature by its position.
		theBasePackage.createPackageContents();
		theBasePackage.initializePackageContents();
		// Freezing comes last and marks the fully built package as complete.
		theBasePackage.freeze();

		// The return type is the interface, so callers reach the features through the BasePackage
		// getters.
		return theBasePackage;
	}

	public EClass getAbstractValue() {
		return abstractValueEClass;
	}

	/**
	 * Each index is the order in which createPackageContents made the features of this one class:
	 * parameterId 0, parameterRef 1, readOnly 2, required 3. Moving a create call shifts these
	 * indices.
	 */
	public EAttribute getAbstractValue_ParameterId() {
		return (EAttribute) abstractValueEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getAbstractValue_ParameterRef() {
		return (EAttribute) abstractValueEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getAbstractValue_ReadOnly() {
		return (EAttribute) abstractValueEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getAbstractValue_Required() {
		return (EAttribute) abstractValueEClass.getEStructuralFeatures().get(3);
	}

	public EClass getConstraint() {
		return constraintEClass;
	}

	/**
	 * The cast to EReference or EAttribute must match the create call for that position.
	 * Constraint makes only references: range 0, regex 1, choice 2.
	 */
	public EReference getConstraint_Range() {
		return (EReference) constraintEClass.getEStructuralFeatures().get(0);
	}

	public EReference getConstraint_Regex() {
		return (EReference) constraintEClass.getEStructuralFeatures().get(1);
	}

	public EReference getConstraint_Choice() {
		return (EReference) constraintEClass.getEStructuralFeatures().get(2);
	}

	public EClass getConstraintRange() {
		return constraintRangeEClass;
	}

	public EAttribute getConstraintRange_MaxValue() {
		return (EAttribute) constraintRangeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getConstraintRange_MinValue() {
		return (EAttribute) constraintRangeEClass.getEStructuralFeatures().get(1);
	}

	public EClass getConstraintRegex() {
		return constraintRegexEClass;
	}

	public EAttribute getConstraintRegex_Value() {
		return (EAttribute) constraintRegexEClass.getEStructuralFeatures().get(0);
	}

	public EClass getInteger() {
		return integerEClass;
	}

	/**
	 * getEStructuralFeatures holds only the class's own features, so value is at index 0 even
	 * though Integer inherits four attributes from AbstractValue.
	 */
	public EAttribute getInteger_Value() {
		return (EAttribute) integerEClass.getEStructuralFeatures().get(0);
	}

	public EClass getItemDescription() {
		return itemDescriptionEClass;
	}

	public EReference getItemDescription_Title() {
		return (EReference) itemDescriptionEClass.getEStructuralFeatures().get(0);
	}

	public EReference getItemDescription_Description() {
		return (EReference) itemDescriptionEClass.getEStructuralFeatures().get(1);
	}

	public EClass getList() {
		return listEClass;
	}

	/**
	 * The item attribute is multi-valued, with an upper bound of -1 set in
	 * initializePackageContents.
	 */
	public EAttribute getList_Item() {
		return (EAttribute) listEClass.getEStructuralFeatures().get(0);
	}

	public EClass getNlsString() {
		return nlsStringEClass;
	}

	public EAttribute getNlsString_Value() {
		return (EAttribute) nlsStringEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getNlsString_Lang() {
		return (EAttribute) nlsStringEClass.getEStructuralFeatures().get(1);
	}

	public EClass getObjectId() {
		return objectIdEClass;
	}

	public EAttribute getObjectId_Value() {
		return (EAttribute) objectIdEClass.getEStructuralFeatures().get(0);
	}

	public EClass getPreference() {
		return preferenceEClass;
	}

	/**
	 * Preference mixes kinds: value and constraint are references at 0 and 1, and name is an
	 * attribute at 2.
	 */
	public EReference getPreference_Value() {
		return (EReference) preferenceEClass.getEStructuralFeatures().get(0);
	}

	public EReference getPreference_Constraint() {
		return (EReference) preferenceEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPreference_Name() {
		return (EAttribute) preferenceEClass.getEStructuralFeatures().get(2);
	}

	public EClass getSimplePreference() {
		return simplePreferenceEClass;
	}

	public EReference getSimplePreference_Value() {
		return (EReference) simplePreferenceEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSimplePreference_Name() {
		return (EAttribute) simplePreferenceEClass.getEStructuralFeatures().get(1);
	}

	public EClass getString() {
		return stringEClass;
	}

	public EAttribute getString_Value() {
		return (EAttribute) stringEClass.getEStructuralFeatures().get(0);
	}

	public EClass getText() {
		return textEClass;
	}

	/**
	 * In Text the nlsString reference comes first at 0, followed by the key and resourceBaseName
	 * attributes at 1 and 2.
	 */
	public EReference getText_NlsString() {
		return (EReference) textEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getText_Key() {
		return (EAttribute) textEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getText_ResourceBaseName() {
		return (EAttribute) textEClass.getEStructuralFeatures().get(2);
	}

	public EClass getDocumentRoot() {
		return documentRootEClass;
	}

	/**
	 * For DocumentRoot, index 0 is the mixed feature map and 1–2 are the two string maps. Indices
	 * 3 to 9 are one reference per global element, in creation order.
	 */
	public EAttribute getDocumentRoot_Mixed() {
		return (EAttribute) documentRootEClass.getEStructuralFeatures().get(0);
	}

	public EReference getDocumentRoot_XMLNSPrefixMap() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(1);
	}

	public EReference getDocumentRoot_XSISchemaLocation() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(2);
	}

	public EReference getDocumentRoot_AbstractValue() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(3);
	}

	public EReference getDocumentRoot_Integer() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(4);
	}

	public EReference getDocumentRoot_List() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(5);
	}

	public EReference getDocumentRoot_ObjectId() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(6);
	}

	public EReference getDocumentRoot_String() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(7);
	}

	public EReference getDocumentRoot_Text() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * ValueReference is the last index, 9, because its reference was created last for
	 * DocumentRoot.
	 */
	public EReference getDocumentRoot_ValueReference() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(9);
	}

	public EClass getValueReference() {
		return valueReferenceEClass;
	}

	public EAttribute getValueReference_ValueRef() {
		return (EAttribute) valueReferenceEClass.getEStructuralFeatures().get(0);
	}

	public EEnum getStageType() {
		return stageTypeEEnum;
	}

	public EDataType getStageTypeObject() {
		return stageTypeObjectEDataType;
	}

	/**
	 * The getters for the enum and data types only return fields, so they give null before
	 * createPackageContents has run.
	 */
	public EDataType getVersionString() {
		return versionStringEDataType;
	}

	/**
	 * The cast returns the factory that the constructor passed to EPackageImpl, which is
	 * BaseFactory.eINSTANCE.
	 */
	public BaseFactory getBaseFactory() {
		return (BaseFactory) getEFactoryInstance();
	}

	/**
	 * This guard makes createPackageContents idempotent for this instance.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. Only the own features of each class are
	 * created; the order gives the positions the getters above read.
	 */
	public void createPackageContents() {
		// A repeated call returns at once, so no class or feature is created twice and the feature
		// indices stay fixed.
		if (isCreated) return;
		isCreated = true;

		// Each class is made from its classifier ID in BasePackage, and its own features follow
		// right after it. The feature constants name the position each feature takes.
		abstractValueEClass = createEClass(ABSTRACT_VALUE);
		createEAttribute(abstractValueEClass, ABSTRACT_VALUE__PARAMETER_ID);
		createEAttribute(abstractValueEClass, ABSTRACT_VALUE__PARAMETER_REF);
		createEAttribute(abstractValueEClass, ABSTRACT_VALUE__READ_ONLY);
		createEAttribute(abstractValueEClass, ABSTRACT_VALUE__REQUIRED);

		// Constraint has three single-valued containment references: range, regex and choice.
		constraintEClass = createEClass(CONSTRAINT);
		createEReference(constraintEClass, CONSTRAINT__RANGE);
		createEReference(constraintEClass, CONSTRAINT__REGEX);
		createEReference(constraintEClass, CONSTRAINT__CHOICE);

		constraintRangeEClass = createEClass(CONSTRAINT_RANGE);
		createEAttribute(constraintRangeEClass, CONSTRAINT_RANGE__MAX_VALUE);
		createEAttribute(constraintRangeEClass, CONSTRAINT_RANGE__MIN_VALUE);

		constraintRegexEClass = createEClass(CONSTRAINT_REGEX);
		createEAttribute(constraintRegexEClass, CONSTRAINT_REGEX__VALUE);

		integerEClass = createEClass(INTEGER);
		createEAttribute(integerEClass, INTEGER__VALUE);

		itemDescriptionEClass = createEClass(ITEM_DESCRIPTION);
		createEReference(itemDescriptionEClass, ITEM_DESCRIPTION__TITLE);
		createEReference(itemDescriptionEClass, ITEM_DESCRIPTION__DESCRIPTION);

		listEClass = createEClass(LIST);
		createEAttribute(listEClass, LIST__ITEM);

		nlsStringEClass = createEClass(NLS_STRING);
		createEAttribute(nlsStringEClass, NLS_STRING__VALUE);
		createEAttribute(nlsStringEClass, NLS_STRING__LANG);

		objectIdEClass = createEClass(OBJECT_ID);
		createEAttribute(objectIdEClass, OBJECT_ID__VALUE);

		// Preference creates two references before its name attribute, which gives the index order
		// that its getters read.
		preferenceEClass = createEClass(PREFERENCE);
		createEReference(preferenceEClass, PREFERENCE__VALUE);
		createEReference(preferenceEClass, PREFERENCE__CONSTRAINT);
		createEAttribute(preferenceEClass, PREFERENCE__NAME);

		simplePreferenceEClass = createEClass(SIMPLE_PREFERENCE);
		createEReference(simplePreferenceEClass, SIMPLE_PREFERENCE__VALUE);
		createEAttribute(simplePreferenceEClass, SIMPLE_PREFERENCE__NAME);

		stringEClass = createEClass(STRING);
		createEAttribute(stringEClass, STRING__VALUE);

		textEClass = createEClass(TEXT);
		createEReference(textEClass, TEXT__NLS_STRING);
		createEAttribute(textEClass, TEXT__KEY);
		createEAttribute(textEClass, TEXT__RESOURCE_BASE_NAME);

		// DocumentRoot gets the mixed feature map first, then the xmlns prefix map and the schema
		// location map, then one reference for each element that can stand at the top of a
		// document.
		documentRootEClass = createEClass(DOCUMENT_ROOT);
		createEAttribute(documentRootEClass, DOCUMENT_ROOT__MIXED);
		createEReference(documentRootEClass, DOCUMENT_ROOT__XMLNS_PREFIX_MAP);
		createEReference(documentRootEClass, DOCUMENT_ROOT__XSI_SCHEMA_LOCATION);
		createEReference(documentRootEClass, DOCUMENT_ROOT__ABSTRACT_VALUE);
		createEReference(documentRootEClass, DOCUMENT_ROOT__INTEGER);
		createEReference(documentRootEClass, DOCUMENT_ROOT__LIST);
		createEReference(documentRootEClass, DOCUMENT_ROOT__OBJECT_ID);
		createEReference(documentRootEClass, DOCUMENT_ROOT__STRING);
		createEReference(documentRootEClass, DOCUMENT_ROOT__TEXT);
		createEReference(documentRootEClass, DOCUMENT_ROOT__VALUE_REFERENCE);

		valueReferenceEClass = createEClass(VALUE_REFERENCE);
		createEAttribute(valueReferenceEClass, VALUE_REFERENCE__VALUE_REF);

		// The enum and data types are only created here; their instance classes and literals are
		// set in initializePackageContents.
		stageTypeEEnum = createEEnum(STAGE_TYPE);

		stageTypeObjectEDataType = createEDataType(STAGE_TYPE_OBJECT);
		versionStringEDataType = createEDataType(VERSION_STRING);
	}

	/**
	 * This guard makes initializePackageContents idempotent for this instance.
	 */
	private boolean isInitialized = false;

	/**
	 * Completes the package: names, types, bounds, supertypes and the XML names of the features.
	 */
	public void initializePackageContents() {
		// A second call returns at once. Without this, supertypes and enum literals would be added
		// again.
		if (isInitialized) return;
		isInitialized = true;

		// The name, prefix and namespace URI come from the BasePackage constants.
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// This lookup uses the XML type package's namespace URI and depends on
		// XMLTypePackageImpl.init() having run, which init() ensures.
		XMLTypePackageImpl theXMLTypePackage = (XMLTypePackageImpl) EPackage.Registry.INSTANCE.getEPackage("http://www.eclipse.org/emf/2003/XMLType");

		// Integer, List, ObjectId, String, Text and ValueReference each take AbstractValue as
		// supertype. Each of them inherits parameterId, parameterRef, readOnly and required.
		integerEClass.getESuperTypes().add(this.getAbstractValue());
		listEClass.getESuperTypes().add(this.getAbstractValue());
		objectIdEClass.getESuperTypes().add(this.getAbstractValue());
		stringEClass.getESuperTypes().add(this.getAbstractValue());
		textEClass.getESuperTypes().add(this.getAbstractValue());
		valueReferenceEClass.getESuperTypes().add(this.getAbstractValue());

		// AbstractValue is abstract, so only its six subclasses can be instantiated. A reference
		// typed AbstractValue holds one of them.
		initEClass(abstractValueEClass, AbstractValue.class, "AbstractValue", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// parameterId has bounds 0..1 and no default. Because it is not unsettable, an unset value
		// cannot be told apart from a null one.
		initEAttribute(getAbstractValue_ParameterId(), theXMLTypePackage.getString(), "parameterId", null, 0, 1, AbstractValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractValue_ParameterRef(), theXMLTypePackage.getString(), "parameterRef", null, 0, 1, AbstractValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// readOnly and required are booleans that default to "false" and are unsettable. This lets
		// a value set explicitly to false be told apart from one never set.
		initEAttribute(getAbstractValue_ReadOnly(), theXMLTypePackage.getBoolean(), "readOnly", "false", 0, 1, AbstractValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractValue_Required(), theXMLTypePackage.getBoolean(), "required", "false", 0, 1, AbstractValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(constraintEClass, Constraint.class, "Constraint", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The three Constraint references are 0..1 containments without proxy resolution, so a
		// constraint owns its range, regex and choice objects.
		initEReference(getConstraint_Range(), this.getConstraintRange(), null, "range", null, 0, 1, Constraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getConstraint_Regex(), this.getConstraintRegex(), null, "regex", null, 0, 1, Constraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// choice is typed AbstractValue, so any of the six value subclasses can be its content.
		initEReference(getConstraint_Choice(), this.getAbstractValue(), null, "choice", null, 0, 1, Constraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(constraintRangeEClass, ConstraintRange.class, "ConstraintRange", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// maxValue and minValue are XML decimals with no default and bounds 0..1.
		initEAttribute(getConstraintRange_MaxValue(), theXMLTypePackage.getDecimal(), "maxValue", null, 0, 1, ConstraintRange.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConstraintRange_MinValue(), theXMLTypePackage.getDecimal(), "minValue", null, 0, 1, ConstraintRange.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(constraintRegexEClass, ConstraintRegex.class, "ConstraintRegex", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getConstraintRegex_Value(), theXMLTypePackage.getString(), "value", null, 0, 1, ConstraintRegex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// The Integer class is named in full to tell it apart from java.lang.Integer; List and
		// String below are named in full for the same reason.
		initEClass(integerEClass, com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Integer.class, "Integer", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getInteger_Value(), theXMLTypePackage.getInteger(), "value", null, 0, 1, com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Integer.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(itemDescriptionEClass, ItemDescription.class, "ItemDescription", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getItemDescription_Title(), this.getText(), null, "title", null, 0, 1, ItemDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getItemDescription_Description(), this.getText(), null, "description", null, 0, 1, ItemDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(listEClass, com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.List.class, "List", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// An upper bound of -1 makes item an unbounded list. !IS_UNIQUE lets the same string
		// appear more than once; for example, "a", "a" keeps both entries.
		initEAttribute(getList_Item(), theXMLTypePackage.getString(), "item", null, 0, -1, com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.List.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(nlsStringEClass, NlsString.class, "NlsString", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getNlsString_Value(), theXMLTypePackage.getString(), "value", null, 0, 1, NlsString.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// lang defaults to "en" and is unsettable, so an NlsString with no lang still reads as
		// "en".
		initEAttribute(getNlsString_Lang(), theXMLTypePackage.getString(), "lang", "en", 0, 1, NlsString.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE,
				!IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(objectIdEClass, ObjectId.class, "ObjectId", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getObjectId_Value(), theXMLTypePackage.getString(), "value", null, 0, 1, ObjectId.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(preferenceEClass, Preference.class, "Preference", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// A Preference contains zero or more values of any AbstractValue subclass.
		initEReference(getPreference_Value(), this.getAbstractValue(), null, "value", null, 0, -1, Preference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPreference_Constraint(), this.getConstraint(), null, "constraint", null, 0, 1, Preference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// name has a lower bound of 1, so each Preference is required to carry a name.
		initEAttribute(getPreference_Name(), theXMLTypePackage.getString(), "name", null, 1, 1, Preference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(simplePreferenceEClass, SimplePreference.class, "SimplePreference", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// SimplePreference values must be instances of the model String class, unlike Preference,
		// which accepts any AbstractValue.
		initEReference(getSimplePreference_Value(), this.getString(), null, "value", null, 0, -1, SimplePreference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSimplePreference_Name(), theXMLTypePackage.getString(), "name", null, 1, 1, SimplePreference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(stringEClass, com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String.class, "String", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getString_Value(), theXMLTypePackage.getString(), "value", null, 0, 1, com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(textEClass, Text.class, "Text", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// A Text contains any number of NlsString entries, one per language.
		initEReference(getText_NlsString(), this.getNlsString(), null, "nlsString", null, 0, -1, Text.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getText_Key(), theXMLTypePackage.getString(), "key", null, 0, 1, Text.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getText_ResourceBaseName(), theXMLTypePackage.getString(), "resourceBaseName", null, 0, 1, Text.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(documentRootEClass, DocumentRoot.class, "DocumentRoot", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// mixed holds the document root's content as a feature map entry list. Its
		// containing-class argument is null, as for all DocumentRoot features.
		initEAttribute(getDocumentRoot_Mixed(), ecorePackage.getEFeatureMapEntry(), "mixed", null, 0, -1, null, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Both maps are transient. They hold namespace prefixes and schema locations only while a
		// document is being read or written.
		initEReference(getDocumentRoot_XMLNSPrefixMap(), ecorePackage.getEStringToStringMapEntry(), null, "xMLNSPrefixMap", null, 0, -1, null, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_XSISchemaLocation(), ecorePackage.getEStringToStringMapEntry(), null, "xSISchemaLocation", null, 0, -1, null, IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// An upper bound of -2 leaves the multiplicity unspecified. These references are
		// transient, volatile and derived, so they hold no data of their own. abstractValue is the
		// only one of them marked not changeable.
		initEReference(getDocumentRoot_AbstractValue(), this.getAbstractValue(), null, "abstractValue", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_Integer(), this.getInteger(), null, "integer", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_List(), this.getList(), null, "list", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_ObjectId(), this.getObjectId(), null, "objectId", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_String(), this.getString(), null, "string", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_Text(), this.getText(), null, "text", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_ValueReference(), this.getValueReference(), null, "valueReference", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		initEClass(valueReferenceEClass, ValueReference.class, "ValueReference", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getValueReference_ValueRef(), theXMLTypePackage.getString(), "valueRef", null, 0, 1, ValueReference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// The four literals are added in this order, which fixes their positions in the enum.
		initEEnum(stageTypeEEnum, StageType.class, "StageType");
		addEEnumLiteral(stageTypeEEnum, StageType.ANY_LITERAL);
		addEEnumLiteral(stageTypeEEnum, StageType.CREATE_LITERAL);
		addEEnumLiteral(stageTypeEEnum, StageType.INIT_LITERAL);
		addEEnumLiteral(stageTypeEEnum, StageType.RUNTIME_LITERAL);

		// StageTypeObject uses the same StageType class as the enum and is serializable.
		initEDataType(stageTypeObjectEDataType, StageType.class, "StageTypeObject", IS_SERIALIZABLE, IS_GENERATED_INSTANCE_CLASS);
		// VersionString maps to plain java.lang.String, which is not a generated instance class.
		initEDataType(versionStringEDataType, java.lang.String.class, "VersionString", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);

		// The package is put into a resource with the namespace URI, so that its classifiers can
		// be referred to by URI.
		createResource(eNS_URI);

		// The annotations come last because they are attached to features that must already exist.
		createExtendedMetaDataAnnotations();
	}

	/**
	 * The XML names: simple values are attributes, contained objects are elements of this
	 * namespace, and the document root elements stand in the abstract-value substitution group.
	 */
	protected void createExtendedMetaDataAnnotations() {
		// This source key marks the annotations as EMF extended metadata, which the XML serializer
		// reads to choose element and attribute names.
		String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";
		// A kind of "empty" means the XML element has attributes but no content; "elementOnly"
		// means child elements and no text.
		addAnnotation(abstractValueEClass, source, new String[] { "name", "AbstractValue", "kind", "empty" });
		attribute(getAbstractValue_ParameterId(), "parameterId");
		attribute(getAbstractValue_ParameterRef(), "parameterRef");
		attribute(getAbstractValue_ReadOnly(), "readOnly");
		attribute(getAbstractValue_Required(), "required");
		addAnnotation(constraintEClass, source, new String[] { "name", "Constraint", "kind", "elementOnly" });
		element(getConstraint_Range(), "range");
		element(getConstraint_Regex(), "regex");
		element(getConstraint_Choice(), "choice");
		addAnnotation(constraintRangeEClass, source, new String[] { "name", "ConstraintRange", "kind", "empty" });
		attribute(getConstraintRange_MaxValue(), "maxValue");
		attribute(getConstraintRange_MinValue(), "minValue");
		addAnnotation(constraintRegexEClass, source, new String[] { "name", "ConstraintRegex", "kind", "empty" });
		attribute(getConstraintRegex_Value(), "value");
		addAnnotation(integerEClass, source, new String[] { "name", "Integer", "kind", "empty" });
		attribute(getInteger_Value(), "value");
		addAnnotation(itemDescriptionEClass, source, new String[] { "name", "ItemDescription", "kind", "elementOnly" });
		element(getItemDescription_Title(), "title");
		element(getItemDescription_Description(), "description");
		// List's item strings are written as repeated child elements rather than as an attribute.
		addAnnotation(listEClass, source, new String[] { "name", "List", "kind", "elementOnly" });
		element(getList_Item(), "item");
		addAnnotation(nlsStringEClass, source, new String[] { "name", "NlsString", "kind", "simple" });
		// NlsString has kind "simple". Its value feature maps to the element's text content, while
		// lang stays an attribute.
		addAnnotation(getNlsString_Value(), source, new String[] { "name", ":0", "kind", "simple" });
		attribute(getNlsString_Lang(), "lang");
		addAnnotation(objectIdEClass, source, new String[] { "name", "ObjectId", "kind", "empty" });
		attribute(getObjectId_Value(), "value");
		addAnnotation(preferenceEClass, source, new String[] { "name", "Preference", "kind", "elementOnly" });
		element(getPreference_Value(), "value");
		element(getPreference_Constraint(), "constraint");
		attribute(getPreference_Name(), "name");
		addAnnotation(simplePreferenceEClass, source, new String[] { "name", "SimplePreference", "kind", "elementOnly" });
		element(getSimplePreference_Value(), "value");
		attribute(getSimplePreference_Name(), "name");
		addAnnotation(stringEClass, source, new String[] { "name", "String", "kind", "empty" });
		attribute(getString_Value(), "value");
		addAnnotation(textEClass, source, new String[] { "name", "Text", "kind", "elementOnly" });
		// The feature nlsString is written as the element nls-string, so the XML name differs from
		// the Java feature name.
		element(getText_NlsString(), "nls-string");
		attribute(getText_Key(), "key");
		attribute(getText_ResourceBaseName(), "resourceBaseName");
		addAnnotation(valueReferenceEClass, source, new String[] { "name", "ValueReference", "kind", "empty" });
		attribute(getValueReference_ValueRef(), "valueRef");
		addAnnotation(stageTypeEEnum, source, new String[] { "name", "StageType" });
		// The Object data type is named after the enum with an ":Object" suffix and takes
		// StageType as its base type.
		addAnnotation(stageTypeObjectEDataType, source, new String[] { "name", "StageType:Object", "baseType", "StageType" });
		addAnnotation(versionStringEDataType, source, new String[] { "name", "VersionString", "baseType", "http://www.eclipse.org/emf/2003/XMLType#string" });
		// The document root has an empty name and mixed kind, which EMF uses to mark a
		// document-root class rather than a type of its own.
		addAnnotation(documentRootEClass, source, new String[] { "name", "", "kind", "mixed" });
		// mixed is an element wildcard, so any content at the top of a document goes into this
		// feature map.
		addAnnotation(getDocumentRoot_Mixed(), source, new String[] { "kind", "elementWildcard", "name", ":mixed" });
		addAnnotation(getDocumentRoot_XMLNSPrefixMap(), source, new String[] { "kind", "attribute", "name", "xmlns:prefix" });
		addAnnotation(getDocumentRoot_XSISchemaLocation(), source, new String[] { "kind", "attribute", "name", "xsi:schemaLocation" });
		// abstract-value is a plain element. The six below are registered with root, which names
		// abstract-value as their affiliation; for example, an <integer> element can appear
		// wherever abstract-value is expected.
		element(getDocumentRoot_AbstractValue(), "abstract-value");
		root(getDocumentRoot_Integer(), "integer");
		root(getDocumentRoot_List(), "list");
		root(getDocumentRoot_ObjectId(), "object-id");
		root(getDocumentRoot_String(), "string");
		root(getDocumentRoot_Text(), "text");
		root(getDocumentRoot_ValueReference(), "value-reference");
	}

	/**
	 * Maps a feature to an XML attribute of the given name with no namespace key.
	 */
	private void attribute(EStructuralFeature feature, java.lang.String name) {
		addAnnotation(feature, "http:///org/eclipse/emf/ecore/util/ExtendedMetaData", new java.lang.String[] { "kind", "attribute", "name", name });
	}

	/**
	 * Maps a feature to a child element of the given name, qualified by the package's own target
	 * namespace.
	 */
	private void element(EStructuralFeature feature, java.lang.String name) {
		addAnnotation(feature, "http:///org/eclipse/emf/ecore/util/ExtendedMetaData", new java.lang.String[] { "kind", "element", "name", name, "namespace", "##targetNamespace" });
	}

	/**
	 * Works like element and adds an affiliation to abstract-value, so the element joins that
	 * substitution group.
	 */
	private void root(EStructuralFeature feature, java.lang.String name) {
		addAnnotation(feature, "http:///org/eclipse/emf/ecore/util/ExtendedMetaData", new java.lang.String[] { "kind", "element", "name", name, "namespace", "##targetNamespace",
				"affiliation", "abstract-value" });
	}

} //BasePackageImpl
