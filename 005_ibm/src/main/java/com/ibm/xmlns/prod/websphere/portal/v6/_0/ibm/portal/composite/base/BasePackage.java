/*
 * Metadata for the base model. It names the model's XML namespace and gives an integer id to each
 * classifier and to each structural feature within a class. It also exposes the EClass,
 * EAttribute, EReference, EEnum and EDataType objects those ids describe. Feature ids are
 * per-class indexes that reflective access uses, so they must match the order in which each
 * class's features are laid out. Types that extend the abstract value keep its first four feature
 * ids and number their own features from its feature count onward.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.impl.BasePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface BasePackage extends EPackage {
	java.lang.String eNAME = "base";

	/**
	 * Identifies the model's XML namespace; eNS_PREFIX is the short prefix paired with it.
	 */
	java.lang.String eNS_URI = "http://www.ibm.com/xmlns/prod/websphere/portal/v6.0/ibm-portal-composite-base";

	java.lang.String eNS_PREFIX = "base";

	/**
	 * Filled by BasePackageImpl.init() when this interface is first loaded, so the package
	 * metadata is set up once per class loading.
	 */
	BasePackage eINSTANCE = BasePackageImpl.init();

	/**
	 * Classifier ids 0 to 14 name the classes, 15 the enum and 16 to 17 the data types; each class
	 * numbers its own features from 0.
	 */
	int ABSTRACT_VALUE = 0;

	int ABSTRACT_VALUE__PARAMETER_ID = 0;

	int ABSTRACT_VALUE__PARAMETER_REF = 1;

	int ABSTRACT_VALUE__READ_ONLY = 2;

	int ABSTRACT_VALUE__REQUIRED = 3;

	/**
	 * Subtypes number their own features from this count, so INTEGER__VALUE and STRING__VALUE,
	 * written as 4, equal it.
	 */
	int ABSTRACT_VALUE_FEATURE_COUNT = 4;

	/**
	 * Constraint has three references, range, regex and choice, numbered 0 to 2.
	 */
	int CONSTRAINT = 1;

	int CONSTRAINT__RANGE = 0;

	int CONSTRAINT__REGEX = 1;

	int CONSTRAINT__CHOICE = 2;

	int CONSTRAINT_FEATURE_COUNT = 3;

	int CONSTRAINT_RANGE = 2;

	int CONSTRAINT_RANGE__MAX_VALUE = 0;

	int CONSTRAINT_RANGE__MIN_VALUE = 1;

	int CONSTRAINT_RANGE_FEATURE_COUNT = 2;

	int CONSTRAINT_REGEX = 3;

	int CONSTRAINT_REGEX__VALUE = 0;

	int CONSTRAINT_REGEX_FEATURE_COUNT = 1;

	int INTEGER = 4;

	/**
	 * Inherited features keep the abstract value's ids, so ids 0 to 3 mean the same slot in all
	 * six value kinds.
	 */
	int INTEGER__PARAMETER_ID = ABSTRACT_VALUE__PARAMETER_ID;

	int INTEGER__PARAMETER_REF = ABSTRACT_VALUE__PARAMETER_REF;

	int INTEGER__READ_ONLY = ABSTRACT_VALUE__READ_ONLY;

	int INTEGER__REQUIRED = ABSTRACT_VALUE__REQUIRED;

	/**
	 * Written as the literal 4 rather than derived from ABSTRACT_VALUE_FEATURE_COUNT, so unlike
	 * the List or Text ids it does not follow that count if it changes.
	 */
	int INTEGER__VALUE = 4;

	int INTEGER_FEATURE_COUNT = 5;

	int ITEM_DESCRIPTION = 5;

	int ITEM_DESCRIPTION__TITLE = 0;

	int ITEM_DESCRIPTION__DESCRIPTION = 1;

	int ITEM_DESCRIPTION_FEATURE_COUNT = 2;

	int LIST = 6;

	int LIST__PARAMETER_ID = ABSTRACT_VALUE__PARAMETER_ID;

	int LIST__PARAMETER_REF = ABSTRACT_VALUE__PARAMETER_REF;

	int LIST__READ_ONLY = ABSTRACT_VALUE__READ_ONLY;

	int LIST__REQUIRED = ABSTRACT_VALUE__REQUIRED;

	/**
	 * Worked example: the item feature is 4 + 0 = 4, and the class's feature count is 4 + 1 = 5.
	 */
	int LIST__ITEM = ABSTRACT_VALUE_FEATURE_COUNT + 0;

	int LIST_FEATURE_COUNT = ABSTRACT_VALUE_FEATURE_COUNT + 1;

	int NLS_STRING = 7;

	int NLS_STRING__VALUE = 0;

	int NLS_STRING__LANG = 1;

	int NLS_STRING_FEATURE_COUNT = 2;

	int OBJECT_ID = 8;

	int OBJECT_ID__PARAMETER_ID = ABSTRACT_VALUE__PARAMETER_ID;

	int OBJECT_ID__PARAMETER_REF = ABSTRACT_VALUE__PARAMETER_REF;

	int OBJECT_ID__READ_ONLY = ABSTRACT_VALUE__READ_ONLY;

	int OBJECT_ID__REQUIRED = ABSTRACT_VALUE__REQUIRED;

	int OBJECT_ID__VALUE = ABSTRACT_VALUE_FEATURE_COUNT + 0;

	int OBJECT_ID_FEATURE_COUNT = ABSTRACT_VALUE_FEATURE_COUNT + 1;

	int PREFERENCE = 9;

	int PREFERENCE__VALUE = 0;

	int PREFERENCE__CONSTRAINT = 1;

	int PREFERENCE__NAME = 2;

	int PREFERENCE_FEATURE_COUNT = 3;

	int SIMPLE_PREFERENCE = 10;

	int SIMPLE_PREFERENCE__VALUE = 0;

	int SIMPLE_PREFERENCE__NAME = 1;

	int SIMPLE_PREFERENCE_FEATURE_COUNT = 2;

	int STRING = 11;

	int STRING__PARAMETER_ID = ABSTRACT_VALUE__PARAMETER_ID;

	int STRING__PARAMETER_REF = ABSTRACT_VALUE__PARAMETER_REF;

	int STRING__READ_ONLY = ABSTRACT_VALUE__READ_ONLY;

	int STRING__REQUIRED = ABSTRACT_VALUE__REQUIRED;

	int STRING__VALUE = 4;

	int STRING_FEATURE_COUNT = 5;

	int TEXT = 12;

	int TEXT__PARAMETER_ID = ABSTRACT_VALUE__PARAMETER_ID;

	int TEXT__PARAMETER_REF = ABSTRACT_VALUE__PARAMETER_REF;

	int TEXT__READ_ONLY = ABSTRACT_VALUE__READ_ONLY;

	int TEXT__REQUIRED = ABSTRACT_VALUE__REQUIRED;

	/**
	 * Text's own features take ids 4, 5 and 6, which gives a feature count of 7.
	 */
	int TEXT__NLS_STRING = ABSTRACT_VALUE_FEATURE_COUNT + 0;

	int TEXT__KEY = ABSTRACT_VALUE_FEATURE_COUNT + 1;

	int TEXT__RESOURCE_BASE_NAME = ABSTRACT_VALUE_FEATURE_COUNT + 2;

	int TEXT_FEATURE_COUNT = ABSTRACT_VALUE_FEATURE_COUNT + 3;

	/**
	 * Slots 0 to 2 hold mixed content, the namespace prefix map and the schema location; slots 3
	 * to 9 each hold one kind of top-level value element.
	 */
	int DOCUMENT_ROOT = 13;

	int DOCUMENT_ROOT__MIXED = 0;

	int DOCUMENT_ROOT__XMLNS_PREFIX_MAP = 1;

	int DOCUMENT_ROOT__XSI_SCHEMA_LOCATION = 2;

	int DOCUMENT_ROOT__ABSTRACT_VALUE = 3;

	int DOCUMENT_ROOT__INTEGER = 4;

	int DOCUMENT_ROOT__LIST = 5;

	int DOCUMENT_ROOT__OBJECT_ID = 6;

	int DOCUMENT_ROOT__STRING = 7;

	int DOCUMENT_ROOT__TEXT = 8;

	int DOCUMENT_ROOT__VALUE_REFERENCE = 9;

	int DOCUMENT_ROOT_FEATURE_COUNT = 10;

	int VALUE_REFERENCE = 14;

	int VALUE_REFERENCE__PARAMETER_ID = ABSTRACT_VALUE__PARAMETER_ID;

	int VALUE_REFERENCE__PARAMETER_REF = ABSTRACT_VALUE__PARAMETER_REF;

	int VALUE_REFERENCE__READ_ONLY = ABSTRACT_VALUE__READ_ONLY;

	int VALUE_REFERENCE__REQUIRED = ABSTRACT_VALUE__REQUIRED;

	int VALUE_REFERENCE__VALUE_REF = ABSTRACT_VALUE_FEATURE_COUNT + 0;

	int VALUE_REFERENCE_FEATURE_COUNT = ABSTRACT_VALUE_FEATURE_COUNT + 1;

	/**
	 * The enum's id follows VALUE_REFERENCE at 14.
	 */
	int STAGE_TYPE = 15;

	/**
	 * STAGE_TYPE_OBJECT and VERSION_STRING are data types rather than classes, so they have no
	 * feature ids.
	 */
	int STAGE_TYPE_OBJECT = 16;

	int VERSION_STRING = 17;

	/**
	 * Each accessor returns the metadata object matching an id above; for example,
	 * getInteger_Value describes feature 4 of class 4.
	 */
	EClass getAbstractValue();

	EAttribute getAbstractValue_ParameterId();

	EAttribute getAbstractValue_ParameterRef();

	EAttribute getAbstractValue_ReadOnly();

	EAttribute getAbstractValue_Required();

	EClass getConstraint();

	EReference getConstraint_Range();

	EReference getConstraint_Regex();

	EReference getConstraint_Choice();

	EClass getConstraintRange();

	EAttribute getConstraintRange_MaxValue();

	EAttribute getConstraintRange_MinValue();

	EClass getConstraintRegex();

	EAttribute getConstraintRegex_Value();

	EClass getInteger();

	EAttribute getInteger_Value();

	EClass getItemDescription();

	EReference getItemDescription_Title();

	EReference getItemDescription_Description();

	EClass getList();

	EAttribute getList_Item();

	EClass getNlsString();

	EAttribute getNlsString_Value();

	EAttribute getNlsString_Lang();

	EClass getObjectId();

	EAttribute getObjectId_Value();

	EClass getPreference();

	EReference getPreference_Value();

	EReference getPreference_Constraint();

	EAttribute getPreference_Name();

	EClass getSimplePreference();

	EReference getSimplePreference_Value();

	EAttribute getSimplePreference_Name();

	EClass getString();

	EAttribute getString_Value();

	EClass getText();

	EReference getText_NlsString();

	EAttribute getText_Key();

	EAttribute getText_ResourceBaseName();

	EClass getDocumentRoot();

	EAttribute getDocumentRoot_Mixed();

	EReference getDocumentRoot_XMLNSPrefixMap();

	EReference getDocumentRoot_XSISchemaLocation();

	EReference getDocumentRoot_AbstractValue();

	EReference getDocumentRoot_Integer();

	EReference getDocumentRoot_List();

	EReference getDocumentRoot_ObjectId();

	EReference getDocumentRoot_String();

	EReference getDocumentRoot_Text();

	EReference getDocumentRoot_ValueReference();

	EClass getValueReference();

	EAttribute getValueReference_ValueRef();

	/**
	 * Metadata for StageType, whose literals are any, create, init and runtime.
	 */
	EEnum getStageType();

	EDataType getStageTypeObject();

	EDataType getVersionString();

	BaseFactory getBaseFactory();

}
