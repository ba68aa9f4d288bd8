/*
 * Checks objects and data values of this model package for conformance, reporting problems into a
 * DiagnosticChain and returning false on failure. The inherited EObjectValidator machinery
 * resolves an object's classifier ID, and validate(int, ...) routes it to one per-type method.
 * Every class-level check delegates to the inherited validate_EveryDefaultConstraint. The two
 * StageType checks accept anything, and the version-string check matches the value against one
 * pattern held in a static table. A single shared INSTANCE is exposed for callers.
 */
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
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.StageType;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Text;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.ValueReference;

import java.util.Map;

import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.util.EObjectValidator;
import org.eclipse.emf.ecore.xml.type.util.XMLTypeUtil;
import org.eclipse.emf.ecore.xml.type.util.XMLTypeValidator;

public class BaseValidator extends EObjectValidator {
  /**
   * Shared instance; apart from the fixed fields below, the validator keeps no state between calls
   * beyond the diagnostics and context passed into each method.
   */
  public static final BaseValidator INSTANCE = new BaseValidator();
  public static final String DIAGNOSTIC_SOURCE = "com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base";

  /**
   * No diagnostic codes of its own are defined here, so the count exported below as
   * DIAGNOSTIC_CODE_COUNT is zero.
   */
  private static final int GENERATED_DIAGNOSTIC_CODE_COUNT = 0;

  protected static final int DIAGNOSTIC_CODE_COUNT = GENERATED_DIAGNOSTIC_CODE_COUNT;

  protected XMLTypeValidator xmlTypeValidator = XMLTypeValidator.INSTANCE;

  /**
   * Names the package whose classifier IDs the switch in validate(int, ...) interprets; the
   * inherited dispatch uses it to decide which classes belong to this validator.
   */
  protected EPackage getEPackage() {
    return BasePackage.eINSTANCE;
  }

  /**
   * IDs 0 to 14 are model classes and cast the object to that class, so the ID must match the
   * object's type or a ClassCastException follows. IDs 15 to 17 are data types whose values arrive
   * as plain objects. Any other ID yields true without reporting anything.
   */
  protected boolean validate(int classifierID, Object theObject, DiagnosticChain diagnostics, Map context) {
    switch (classifierID) {
      case 0:
        return validateAbstractValue((AbstractValue)theObject, diagnostics, context);
      case 1:
        return validateConstraint((Constraint)theObject, diagnostics, context);
      case 2:
        return validateConstraintRange((ConstraintRange)theObject, diagnostics, context);
      case 3:
        return validateConstraintRegex((ConstraintRegex)theObject, diagnostics, context);
      case 4:
        return validateInteger((com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Integer)theObject, diagnostics, context);
      case 5:
        return validateItemDescription((ItemDescription)theObject, diagnostics, context);
      case 6:
        return validateList((List)theObject, diagnostics, context);
      case 7:
        return validateNlsString((NlsString)theObject, diagnostics, context);
      case 8:
        return validateObjectId((ObjectId)theObject, diagnostics, context);
      case 9:
        return validatePreference((Preference)theObject, diagnostics, context);
      case 10:
        return validateSimplePreference((SimplePreference)theObject, diagnostics, context);
      case 11:
        return validateString((com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String)theObject, diagnostics, context);
      case 12:
        return validateText((Text)theObject, diagnostics, context);
      case 13:
        return validateDocumentRoot((DocumentRoot)theObject, diagnostics, context);
      case 14:
        return validateValueReference((ValueReference)theObject, diagnostics, context);
      // ID 15 passes the value uncast, ID 16 casts it to StageType, and ID 17 casts it to
      // java.lang.String, so a non-string version value would throw here.
      case 15:
        return validateStageType(theObject, diagnostics, context);
      case 16:
        return validateStageTypeObject((StageType)theObject, diagnostics, context);
      case 17:
        return validateVersionString((java.lang.String)theObject, diagnostics, context);
    }
    return true;
  }

  /**
   * Each class-level method, down to validateValueReference, applies only the inherited default
   * constraint set and returns its combined verdict; no model-specific rules are added for any
   * class.
   */
  public boolean validateAbstractValue(AbstractValue abstractValue, DiagnosticChain diagnostics, Map context) {
    return validate_EveryDefaultConstraint(abstractValue, diagnostics, context);
  }

  public boolean validateConstraint(Constraint constraint, DiagnosticChain diagnostics, Map context) {
    return validate_EveryDefaultConstraint(constraint, diagnostics, context);
  }

  public boolean validateConstraintRange(ConstraintRange constraintRange, DiagnosticChain diagnostics, Map context) {
    return validate_EveryDefaultConstraint(constraintRange, diagnostics, context);
  }

  public boolean validateConstraintRegex(ConstraintRegex constraintRegex, DiagnosticChain diagnostics, Map context) {
    return validate_EveryDefaultConstraint(constraintRegex, diagnostics, context);
  }

  public boolean validateInteger(com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Integer integer, DiagnosticChain diagnostics, Map context) {
    return validate_EveryDefaultConstraint(integer, diagnostics, context);
  }

  public boolean validateItemDescription(ItemDescription itemDescription, DiagnosticChain diagnostics, Map context) {
    return validate_EveryDefaultConstraint(itemDescription, diagnostics, context);
  }

  public boolean validateList(List list, DiagnosticChain diagnostics, Map context) {
    return validate_EveryDefaultConstraint(list, diagnostics, context);
  }

  public boolean validateNlsString(NlsString nlsString, DiagnosticChain diagnostics, Map context) {
    return validate_EveryDefaultConstraint(nlsString, diagnostics, context);
  }

  public boolean validateObjectId(ObjectId objectId, DiagnosticChain diagnostics, Map context) {
    return validate_EveryDefaultConstraint(objectId, diagnostics, context);
  }

  public boolean validatePreference(Preference preference, DiagnosticChain diagnostics, Map context) {
    return validate_EveryDefaultConstraint(preference, diagnostics, context);
  }

  public boolean validateSimplePreference(SimplePreference simplePreference, DiagnosticChain diagnostics, Map context) {
    return validate_EveryDefaultConstraint(simplePreference, diagnostics, context);
  }

  public boolean validateString(com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String string, DiagnosticChain diagnostics, Map context) {
    return validate_EveryDefaultConstraint(string, diagnostics, context);
  }

  public boolean validateText(Text text, DiagnosticChain diagnostics, Map context) {
    return validate_EveryDefaultConstraint(text, diagnostics, context);
  }

  public boolean validateDocumentRoot(DocumentRoot documentRoot, DiagnosticChain diagnostics, Map context) {
    return validate_EveryDefaultConstraint(documentRoot, diagnostics, context);
  }

  public boolean validateValueReference(ValueReference valueReference, DiagnosticChain diagnostics, Map context) {
    return validate_EveryDefaultConstraint(valueReference, diagnostics, context);
  }


  /**
   * Both StageType checks accept every value, including null, and add no diagnostics.
   */
  public boolean validateStageType(Object stageType, DiagnosticChain diagnostics, Map context) {
    return true;
  }

  public boolean validateStageTypeObject(StageType stageTypeObject, DiagnosticChain diagnostics, Map context) {
    return true;
  }

  /**
   * The version check consists of the pattern test alone, and its result is returned unchanged.
   */
  public boolean validateVersionString(java.lang.String versionString, DiagnosticChain diagnostics, Map context) {
    boolean result = validateVersionString_Pattern(versionString, diagnostics, context);
    return result;
  }

  public static final EValidator.PatternMatcher [][] VERSION_STRING__PATTERN__VALUES =
    new EValidator.PatternMatcher [][] {
      new EValidator.PatternMatcher [] {
        XMLTypeUtil.createPatternMatcher("([0-9]{1,9})(\\.[0-9]{1,9}){1,3}")
      }
    };

  /**
   * Passes the package's VersionString data type, the value and the table to the inherited pattern
   * check, which reports a mismatch into diagnostics and returns false for it.
   */
  public boolean validateVersionString_Pattern(java.lang.String versionString, DiagnosticChain diagnostics, Map context) {
    return validatePattern(BasePackage.eINSTANCE.getVersionString(), versionString, VERSION_STRING__PATTERN__VALUES, diagnostics, context);
  }

}
