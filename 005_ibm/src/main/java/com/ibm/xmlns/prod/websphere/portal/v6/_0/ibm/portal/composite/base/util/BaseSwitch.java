/*
 * Dispatches an EMF object to a type-specific handler method and returns whatever that handler
 * produces. doSwitch(EObject) reads the object's class. Classes that belong to this model package
 * are routed by classifier ID through a switch, while classes from other packages climb their
 * first supertype until a package class is found or the chain ends. Each case calls the most
 * specific handler first and, when it returns null, the AbstractValue handler where that parent
 * applies, then defaultCase. Every handler here returns null, so subclasses override only the ones
 * they need.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.util;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.AbstractValue;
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
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Text;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.ValueReference;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public class BaseSwitch {
  /**
   * Shared by all instances and compared by identity in doSwitch(EClass, EObject); it stays null
   * until the first constructor runs, which always happens before any instance method can be
   * called.
   */
  protected static BasePackage modelPackage;

  public BaseSwitch() {
    // Only the first construction assigns the package singleton; later ones leave the same
    // reference in place.
    if (modelPackage == null) {
      modelPackage = BasePackage.eINSTANCE;
    }
  }

  /**
   * Entry point: the object's own class starts the lookup, so a null argument throws
   * NullPointerException at eClass() before any handler runs.
   */
  public Object doSwitch(EObject theEObject) {
    return doSwitch(theEObject.eClass(), theEObject);
  }

  protected Object doSwitch(EClass theEClass, EObject theEObject) {
    // A class owned by this package is handled directly by its numeric ID, which must match the
    // cases in doSwitch(int, EObject).
    if (theEClass.eContainer() == modelPackage) {
      return doSwitch(theEClass.getClassifierID(), theEObject);
    }

    // For a class from another package, only the first supertype is followed, recursively. For
    // example, a foreign subclass of Text reaches classifier 12 after one step, while a class with
    // no supertypes goes straight to defaultCase.
    List eSuperTypes = theEClass.getESuperTypes();

    return (eSuperTypes.isEmpty()) ? defaultCase(theEObject) 
      : doSwitch((EClass)eSuperTypes.get(0), theEObject);
  }

  /**
   * Precondition: classifierID must belong to theEObject's class, or to a supertype of it in this
   * package, because each case casts the object and a mismatch throws ClassCastException. A null
   * from a handler means not handled and passes control to the next, more general handler.
   */
  protected Object doSwitch(int classifierID, EObject theEObject) {
    switch (classifierID) {
      case 0: {
        AbstractValue abstractValue = (AbstractValue)theEObject;
        Object result = caseAbstractValue(abstractValue);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 1: {
        Constraint constraint = (Constraint)theEObject;
        Object result = caseConstraint(constraint);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 2: {
        ConstraintRange constraintRange = (ConstraintRange)theEObject;
        Object result = caseConstraintRange(constraintRange);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 3: {
        ConstraintRegex constraintRegex = (ConstraintRegex)theEObject;
        Object result = caseConstraintRegex(constraintRegex);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      // Integer, List, ObjectId, String, Text and ValueReference are all passed to
      // caseAbstractValue, so their cases try it before defaultCase. For example, an Integer with
      // only caseAbstractValue overridden gets that method's result.
      case 4: {
        com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Integer integer = (com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Integer)theEObject;
        Object result = caseInteger(integer);
        if (result == null) result = caseAbstractValue(integer);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 5: {
        ItemDescription itemDescription = (ItemDescription)theEObject;
        Object result = caseItemDescription(itemDescription);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 6: {
        com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.List list = (com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.List)theEObject;
        Object result = caseList(list);
        if (result == null) result = caseAbstractValue(list);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 7: {
        NlsString nlsString = (NlsString)theEObject;
        Object result = caseNlsString(nlsString);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 8: {
        ObjectId objectId = (ObjectId)theEObject;
        Object result = caseObjectId(objectId);
        if (result == null) result = caseAbstractValue(objectId);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 9: {
        Preference preference = (Preference)theEObject;
        Object result = casePreference(preference);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 10: {
        SimplePreference simplePreference = (SimplePreference)theEObject;
        Object result = caseSimplePreference(simplePreference);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 11: {
        com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String string = (com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String)theEObject;
        Object result = caseString(string);
        if (result == null) result = caseAbstractValue(string);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 12: {
        Text text = (Text)theEObject;
        Object result = caseText(text);
        if (result == null) result = caseAbstractValue(text);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 13: {
        DocumentRoot documentRoot = (DocumentRoot)theEObject;
        Object result = caseDocumentRoot(documentRoot);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 14: {
        ValueReference valueReference = (ValueReference)theEObject;
        Object result = caseValueReference(valueReference);
        if (result == null) result = caseAbstractValue(valueReference);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      // Any ID without a case here goes to defaultCase without casting the object.
      default: return defaultCase(theEObject);
    }
  }

  /**
   * Returning null from this and the other case methods lets dispatch continue to the next
   * fallback; an override returns non-null to stop there.
   */
  public Object caseAbstractValue(AbstractValue object) {
    return null;
  }

  public Object caseConstraint(Constraint object) {
    return null;
  }

  public Object caseConstraintRange(ConstraintRange object) {
    return null;
  }

  public Object caseConstraintRegex(ConstraintRegex object) {
    return null;
  }

  public Object caseInteger(com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Integer object) {
    return null;
  }

  public Object caseItemDescription(ItemDescription object) {
    return null;
  }

  public Object caseList(com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.List object) {
    return null;
  }

  public Object caseNlsString(NlsString object) {
    return null;
  }

  public Object caseObjectId(ObjectId object) {
    return null;
  }

  public Object casePreference(Preference object) {
    return null;
  }

  public Object caseSimplePreference(SimplePreference object) {
    return null;
  }

  public Object caseString(com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String object) {
    return null;
  }

  public Object caseText(Text object) {
    return null;
  }

  public Object caseDocumentRoot(DocumentRoot object) {
    return null;
  }

  public Object caseValueReference(ValueReference object) {
    return null;
  }

  /**
   * Last resort on every path; because it also returns null by default, doSwitch can return null
   * when nothing is overridden.
   */
  public Object defaultCase(EObject object) {
    return null;
  }
}
