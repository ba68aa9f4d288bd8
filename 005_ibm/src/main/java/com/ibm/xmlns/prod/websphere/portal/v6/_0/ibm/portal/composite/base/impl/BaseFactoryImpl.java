/*
 * Creates this package's model objects and converts its data types to and from text. create maps
 * an EClass's classifier ID to a new instance of the matching Impl class. createFromString and
 * convertToString do the same for EDataType IDs. The StageType object type goes back through the
 * BaseFactory singleton using the StageType enum type, and the version string goes to the XML type
 * factory's string type. Unknown IDs raise IllegalArgumentException.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.impl;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.BaseFactory;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.BasePackage;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Constraint;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.ConstraintRange;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.ConstraintRegex;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.DocumentRoot;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.ItemDescription;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.List;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.NlsString;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.ObjectId;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Preference;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.SimplePreference;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.StageType;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Text;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.ValueReference;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.xml.type.XMLTypeFactory;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class BaseFactoryImpl extends EFactoryImpl implements BaseFactory {
	// Classifier IDs of the base package
	public EObject create(EClass eClass) {
		// The classifier ID alone picks the class, so these case numbers must match the IDs the
		// package assigns or the wrong type gets built; for example, an EClass with ID 10 yields a
		// new SimplePreferenceImpl.
		switch (eClass.getClassifierID()) {
			case 1: return createConstraint();
			case 2: return createConstraintRange();
			case 3: return createConstraintRegex();
			case 4: return createInteger();
			case 5: return createItemDescription();
			case 6: return createList();
			case 7: return createNlsString();
			case 8: return createObjectId();
			case 9: return createPreference();
			case 10: return createSimplePreference();
			case 11: return createString();
			case 12: return createText();
			case 13: return createDocumentRoot();
			case 14: return createValueReference();
			// Any ID not listed, such as 0 or the data type IDs from 15 up, is refused here.
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	// 15: StageType, 16: StageType object, 17: version string
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case 15:
				// A null result means the text matched no StageType literal, and it is turned into
				// an exception rather than returned.
				StageType result = StageType.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			case 16:
				// The object form reuses the enum case through the factory singleton, so invalid
				// text fails the same way.
				return createStageTypeObjectFromString(eDataType, initialValue);
			case 17:
				return createVersionStringFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case 15:
				// An enum value prints through its toString, and null gives null instead of an
				// exception.
				return instanceValue == null ? null : instanceValue.toString();
			case 16:
				return convertStageTypeObjectToString(eDataType, instanceValue);
			case 17:
				return convertVersionStringToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Each create method returns a new instance with no container; ConstraintImpl's constructor is
	 * protected, so code outside this package and its subclasses has to build one here.
	 */
	public Constraint createConstraint() {
		ConstraintImpl constraint = new ConstraintImpl();
		return constraint;
	}

	public ConstraintRange createConstraintRange() {
		ConstraintRangeImpl constraintRange = new ConstraintRangeImpl();
		return constraintRange;
	}

	public ConstraintRegex createConstraintRegex() {
		ConstraintRegexImpl constraintRegex = new ConstraintRegexImpl();
		return constraintRegex;
	}

	/**
	 * The model's Integer type is written out in full because the simple name would resolve to
	 * java.lang.Integer.
	 */
	public com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Integer createInteger() {
		IntegerImpl integer = new IntegerImpl();
		return integer;
	}

	public ItemDescription createItemDescription() {
		ItemDescriptionImpl itemDescription = new ItemDescriptionImpl();
		return itemDescription;
	}

	public List createList() {
		ListImpl list = new ListImpl();
		return list;
	}

	public NlsString createNlsString() {
		NlsStringImpl nlsString = new NlsStringImpl();
		return nlsString;
	}

	public ObjectId createObjectId() {
		ObjectIdImpl objectId = new ObjectIdImpl();
		return objectId;
	}

	public Preference createPreference() {
		PreferenceImpl preference = new PreferenceImpl();
		return preference;
	}

	public SimplePreference createSimplePreference() {
		SimplePreferenceImpl simplePreference = new SimplePreferenceImpl();
		return simplePreference;
	}

	/**
	 * Written out in full for the same reason, since this file also uses java.lang.String.
	 */
	public com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String createString() {
		StringImpl string = new StringImpl();
		return string;
	}

	public Text createText() {
		TextImpl text = new TextImpl();
		return text;
	}

	public DocumentRoot createDocumentRoot() {
		DocumentRootImpl documentRoot = new DocumentRootImpl();
		return documentRoot;
	}

	public ValueReference createValueReference() {
		ValueReferenceImpl valueReference = new ValueReferenceImpl();
		return valueReference;
	}

	public StageType createStageTypeObjectFromString(EDataType eDataType, String initialValue) {
		// The eDataType argument is ignored; the call goes through BaseFactory.eINSTANCE with the
		// StageType enum type, so it ends in the enum case of createFromString, and the result is
		// cast to StageType.
		return (StageType)BaseFactory.eINSTANCE.createFromString(BasePackage.eINSTANCE.getStageType(), initialValue);
	}

	public String convertStageTypeObjectToString(EDataType eDataType, Object instanceValue) {
		return BaseFactory.eINSTANCE.convertToString(BasePackage.eINSTANCE.getStageType(), instanceValue);
	}

	public String createVersionStringFromString(EDataType eDataType, String initialValue) {
		// The eDataType argument is ignored, and the text is parsed as the XML Schema string type.
		return (String)XMLTypeFactory.eINSTANCE.createFromString(XMLTypePackage.eINSTANCE.getString(), initialValue);
	}

	public String convertVersionStringToString(EDataType eDataType, Object instanceValue) {
		return XMLTypeFactory.eINSTANCE.convertToString(XMLTypePackage.eINSTANCE.getString(), instanceValue);
	}

	public BasePackage getBasePackage() {
		// Casts the package this factory is attached to, and throws ClassCastException if that
		// package is not a BasePackage.
		return (BasePackage)getEPackage();
	}

	public static BasePackage getPackage() {
		return BasePackage.eINSTANCE;
	}

} //BaseFactoryImpl
