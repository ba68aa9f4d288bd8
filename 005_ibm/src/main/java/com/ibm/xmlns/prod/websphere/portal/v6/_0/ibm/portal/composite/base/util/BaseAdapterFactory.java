package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.util;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.AbstractValue;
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
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Text;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.ValueReference;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.BasePackage
 */
public class BaseAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 */
	protected static BasePackage modelPackage;

	/**
	 * modelPackage is static. The first instance fills it from BasePackage.eINSTANCE, and later
	 * instances reuse it.
	 */
	public BaseAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = BasePackage.eINSTANCE;
		}
	}

	/**
	 * True for the package object itself, or for an EObject whose class belongs to this package.
	 * Anything else, null included, gives false.
	 */
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 */
	protected BaseSwitch modelSwitch =
		new BaseSwitch() {
			// Each case only forwards to a create method. Subclasses change behaviour by
			// overriding those methods, not this switch.
			public Object caseAbstractValue(AbstractValue object) {
				return createAbstractValueAdapter();
			}
			public Object caseConstraint(Constraint object) {
				return createConstraintAdapter();
			}
			public Object caseConstraintRange(ConstraintRange object) {
				return createConstraintRangeAdapter();
			}
			public Object caseConstraintRegex(ConstraintRegex object) {
				return createConstraintRegexAdapter();
			}
			// Fully qualified because the model's Integer type would clash with java.lang.Integer.
			public Object caseInteger(com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Integer object) {
				return createIntegerAdapter();
			}
			public Object caseItemDescription(ItemDescription object) {
				return createItemDescriptionAdapter();
			}
			// This List is the imported model type, not java.util.List.
			public Object caseList(List object) {
				return createListAdapter();
			}
			public Object caseNlsString(NlsString object) {
				return createNlsStringAdapter();
			}
			public Object caseObjectId(ObjectId object) {
				return createObjectIdAdapter();
			}
			public Object casePreference(Preference object) {
				return createPreferenceAdapter();
			}
			public Object caseSimplePreference(SimplePreference object) {
				return createSimplePreferenceAdapter();
			}
			// Fully qualified because the model's String type would clash with java.lang.String.
			public Object caseString(com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String object) {
				return createStringAdapter();
			}
			public Object caseText(Text object) {
				return createTextAdapter();
			}
			public Object caseDocumentRoot(DocumentRoot object) {
				return createDocumentRootAdapter();
			}
			public Object caseValueReference(ValueReference object) {
				return createValueReferenceAdapter();
			}
			// Reached for EObjects that none of the cases above handle.
			public Object defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	/**
	 * Creates an adapter for the <code>target</code>.
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 */
	public Adapter createAdapter(Notifier target) {
		// The target must be an EObject, or the cast throws ClassCastException. A null result from
		// a create method passes through as no adapter.
		return (Adapter)modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.AbstractValue <em>Abstract Value</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.AbstractValue
	 */
	public Adapter createAbstractValueAdapter() {
		// Every create method returns null here. A subclass overrides only the types it means to
		// adapt.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Constraint <em>Constraint</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Constraint
	 */
	public Adapter createConstraintAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.ConstraintRange <em>Constraint Range</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.ConstraintRange
	 */
	public Adapter createConstraintRangeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.ConstraintRegex <em>Constraint Regex</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.ConstraintRegex
	 */
	public Adapter createConstraintRegexAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Integer <em>Integer</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Integer
	 */
	public Adapter createIntegerAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.ItemDescription <em>Item Description</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.ItemDescription
	 */
	public Adapter createItemDescriptionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.List <em>List</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.List
	 */
	public Adapter createListAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.NlsString <em>Nls String</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.NlsString
	 */
	public Adapter createNlsStringAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.ObjectId <em>Object Id</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.ObjectId
	 */
	public Adapter createObjectIdAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Preference <em>Preference</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Preference
	 */
	public Adapter createPreferenceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.SimplePreference <em>Simple Preference</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.SimplePreference
	 */
	public Adapter createSimplePreferenceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String <em>String</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String
	 */
	public Adapter createStringAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Text <em>Text</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Text
	 */
	public Adapter createTextAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.DocumentRoot <em>Document Root</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.DocumentRoot
	 */
	public Adapter createDocumentRootAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.ValueReference <em>Value Reference</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.ValueReference
	 */
	public Adapter createValueReferenceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * This default implementation returns null.
	 * @return the new adapter.
	 */
	public Adapter createEObjectAdapter() {
		// Fallback for objects outside the typed cases. Overriding it gives every other EObject
		// the same adapter.
		return null;
	}

}
