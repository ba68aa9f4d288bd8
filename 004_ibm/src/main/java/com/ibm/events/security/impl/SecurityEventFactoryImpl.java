/*
 * Builds security events and the property objects that describe them. It also forwards the Common
 * Base Event and EMF object methods it implements to one shared EventFactory instance. Each nested
 * property type keeps its values in a private HashMap from a name token to a child property.
 * Scalar setters wrap the value in a PrimitiveSecurityEventProperty, collection setters wrap a
 * CompositeSecurityEventProperty, and getters unwrap through getPropertyValueFromMap, giving null
 * or zero when the key is absent. Each type's validate checks its own required children, then
 * calls validate on every stored child through validateSubelements. createSecurityEventFromCBE
 * gives a CommonBaseEvent a default situation if it has none, then builds the event class named by
 * EventTypeHashMap around it by reflection.
 */
package com.ibm.events.security.impl;

import com.ibm.events.security.AttributePermissionInfoType;
import com.ibm.events.security.AttributeType;
import com.ibm.events.security.HTTPURLInfoType;
import com.ibm.events.security.MembershipInfoType;
import com.ibm.events.security.MgmtInfoType;
import com.ibm.events.security.OutcomeType;
import com.ibm.events.security.PermissionInfoType;
import com.ibm.events.security.PolicyInfoType;
import com.ibm.events.security.RegistryInfoType;
import com.ibm.events.security.RegistryObjectInfoType;
import com.ibm.events.security.ResourceInfoType;
import com.ibm.events.security.SecurityEvent;
import com.ibm.events.security.SecurityEventFactory;
import com.ibm.events.security.TargetInfoType;
import com.ibm.events.security.UserInfoType;
import com.ibm.events.security.WorkItemInfoType;
import com.ibm.events.security.util.EventTypeHashMap;
import com.ibm.events.security.util.SecurityEventErrorMessages;

import java.lang.reflect.Constructor;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.hyades.logging.events.cbe.AssociatedEvent;
import org.eclipse.hyades.logging.events.cbe.AssociationEngine;
import org.eclipse.hyades.logging.events.cbe.AvailableSituation;
import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.ComponentIdentification;
import org.eclipse.hyades.logging.events.cbe.ConfigureSituation;
import org.eclipse.hyades.logging.events.cbe.ConnectSituation;
import org.eclipse.hyades.logging.events.cbe.ContentHandler;
import org.eclipse.hyades.logging.events.cbe.ContextDataElement;
import org.eclipse.hyades.logging.events.cbe.CreateSituation;
import org.eclipse.hyades.logging.events.cbe.DependencySituation;
import org.eclipse.hyades.logging.events.cbe.DestroySituation;
import org.eclipse.hyades.logging.events.cbe.EventFactory;
import org.eclipse.hyades.logging.events.cbe.EventPackage;
import org.eclipse.hyades.logging.events.cbe.ExtendedDataElement;
import org.eclipse.hyades.logging.events.cbe.FeatureSituation;
import org.eclipse.hyades.logging.events.cbe.MsgCatalogToken;
import org.eclipse.hyades.logging.events.cbe.MsgDataElement;
import org.eclipse.hyades.logging.events.cbe.OtherSituation;
import org.eclipse.hyades.logging.events.cbe.ReportSituation;
import org.eclipse.hyades.logging.events.cbe.RequestSituation;
import org.eclipse.hyades.logging.events.cbe.Situation;
import org.eclipse.hyades.logging.events.cbe.StartSituation;
import org.eclipse.hyades.logging.events.cbe.StopSituation;
import org.eclipse.hyades.logging.events.cbe.ValidationException;

/**
 * Factory for security events and their property types; the Common Base Event
 * factory methods are delegated to the wrapped event factory.
 */

class SecurityEventFactoryImpl implements SecurityEventFactory {
    
    /**
     * A token to identify the Outcome Property.
     */
    final static String OUTCOME = "outcome";
    
    /**
     * A token to identify the result in outcome.
     */
    final static String RESULT = "result";
    
    /**
     * A token to identify the major status in outcome.
     */
    final static String MAJOR_STATUS = "majorStatus";
    
    /**
     * A token to identify the minor status in outcome.
     */
    final static String MINOR_STATUS = "minorStatus";
    
    /**
     * A token to identify the failure reason in outcome.
     */
    final static String FAILURE_REASON = "failureReason";
    
    /**
     * A token for the error message that at least one element is required.
     */
    final static String LOG_ELEMENT_REQ = "LOG_ELEMENT_REQUIRED";
    
    /**
     * A token for the error message that at least two elements are required.
     */
    final static String LOG_ELEMENTS_REQ = "LOG_ELEMENTS_REQUIRED";
    
    /**
     * A token for the error message that at least four elements are required.
     */
    final static String LOG_4ELEMENTS_REQ = "LOG_FOUR_ELEMENTS_REQUIRED";
    
    /**
     * A token for the error message that at least three elements are required.
     */
    final static String LOG_3ELEMENTS_REQ = "LOG_THREE_ELEMENTS_REQUIRED";
    
    /**
     * A token for the error message if SecurityEvent could not be created from CBE.
     */
    final static String LOG_CREATE_PROBLEM = "LOG_IBM_SECURITY_EVENT_CREATE_PROBLEM";
    
    // used for reporting errors
    static final String OUTCOME_TYPE = "OutcomeType";
    
    // security property attributes
    static final String ATTRIBUTE = "attribute";
    
    /**
     * Map key for the name child, used by the attribute, policy, target, membership and registry
     * info types, each in its own map; required by the attribute, policy and target checks.
     */
    static final String NAME = "name";
    
    /**
     * Map key for an attribute's value; AttributeTypeImpl.validate requires it together with NAME.
     */
    static final String VALUE = "value";
    
    /**
     * Map key for an attribute's source; AttributeTypeImpl.validate does not check it, so it may
     * stay absent.
     */
    static final String SOURCE = "source";
    
    /**
     * Type label passed to SecurityEventErrorMessages when an attribute fails validation; it is
     * not used as a map key.
     */
    static final String ATTRIBUTE_TYPE = "AttributeType";
    
    // security property policy info
    static final String POLICY_INFO = "policyInfo";
    
    /**
     * Map key for a policy branch; PolicyInfoTypeImpl.validate does not require it.
     */
    static final String BRANCH = "branch";
    
    /**
     * Map key for the type child of the policy, registry object, resource, work item, membership
     * and registry info types; each of those validate methods requires it, so a missing type
     * rejects any of them.
     */
    static final String TYPE = "type";
    
    /**
     * Prefix joined to the short class name that EventTypeHashMap returns, so the concrete event
     * class must sit in this package; for a lookup result X the class loaded is X in this package,
     * and the trailing dot must stay.
     */
    static final String PACKAGE = "com.ibm.events.security.impl.";
    
    /**
     * Map key for a description child; the policy and registry object checks treat it as optional.
     */
    static final String DESCRIPTION = "description";
    
    /**
     * Map key of the composite child that holds AttributeType entries in the policy, registry
     * object, resource and user info maps; setAttributes and addAttribute are the only writers
     * inside those classes.
     */
    static final String ATTRIBUTES = "attributes";
    
    // userinfo type
    static final String REGISTRY_USERNAME = "registryUserName";
    
    /**
     * Map key for the application user name; UserInfoTypeImpl.validate requires it together with
     * REGISTRY_USERNAME.
     */
    static final String APP_USERNAME = "appUserName";
    
    /**
     * Type label used only in the user info validation message.
     */
    static final String USER_INFOTYPE = "UserInfoType";
    
    // registry info type
    static final String REGISTRY_INFO = "registryInfo";
    
    /**
     * Map key and property name for a user's location in UserInfoTypeImpl, where it is optional.
     */
    static final String LOCATION = "location";
    
    /**
     * Map key for the registry server location; RegistryInfoTypeImpl.validate requires it.
     */
    static final String SERVER_LOCATION = "serverLocation";
    
    /**
     * Map key for the registry server location type; required by RegistryInfoTypeImpl.validate.
     */
    static final String SERVER_LOCATIONTYPE = "serverLocationType";
    
    /**
     * Map key for the registry server port, which is held as text; required by
     * RegistryInfoTypeImpl.validate.
     */
    static final String SERVER_PORT = "serverPort";
    
    /**
     * Type label used only in the registry info validation message.
     */
    static final String REGISTRY_INFOTYPE = "RegistryInfoType";
    
    // constants shared by multiple type impl classes 
    static final String UNIQUE_ID = "uniqueId";
    
    //policy info type
    static final String POLICY_INFOTYPE = "PolicyInfoType";

    // registry object info type
    static final String REGISTRY_OBJECTINFO = "registryObjectInfo";
    
    /**
     * Map key for the name in the application, used by both the registry object and resource types
     * and required by both of their validate methods.
     */
    static final String NAME_INAPP = "nameInApp";
    
    /**
     * Map key for the name in the registry; RegistryObjectInfoTypeImpl.validate does not require
     * it.
     */
    static final String NAME_INREGISTRY = "nameInRegistry";
    
    /**
     * Type label used only in the registry object validation message.
     */
    static final String REGISTRY_OBJECT_INFOTYPE = "RegistryObjectInfoType";

    // resource info type
    static final String RESOURCE_INFO = "resourceInfo";

    /**
     * Map key for the name in the policy; ResourceInfoTypeImpl.validate requires it along with
     * NAME_INAPP and TYPE.
     */
    static final String NAME_INPOLICY = "nameInPolicy";

    /**
     * Type label used only in the resource validation message.
     */
    static final String RESOURCE_INFOTYPE = "ResourceInfoType";

    // permission info type
    static final String PERMISSION_INFO = "permissionInfo";
    
    /**
     * Map key for the checked permissions array, used by both permission types; both validate
     * methods require it.
     */
    static final String PERMISSIONS_CHECKED = "permissionsChecked";
    
    /**
     * Map key for the granted permissions array; optional in both permission types.
     */
    static final String PERMISSIONS_GRANTED = "permissionsGranted";
       
    /**
     * Map key for the denied permissions array; optional in both permission types.
     */
    static final String PERMISSIONS_DENIED = "permissionsDenied";
    
    /**
     * Map key for the checked roles array; optional in PermissionInfoTypeImpl.
     */
    static final String ROLES_CHECKED = "rolesChecked";
    
    /**
     * Map key for the granted roles array; optional in PermissionInfoTypeImpl.
     */
    static final String ROLES_GRANTED = "rolesGranted";

    /**
     * Map key for the denied roles array; optional in PermissionInfoTypeImpl.
     */
    static final String ROLES_DENIED = "rolesDenied";
    
    /**
     * Map key for the single String child of PermissionInfoTypeImpl; the array children sit beside
     * it in the same map.
     */
    static final String ROLE_TYPE = "roleType";

    /**
     * Type label used only in the permission info validation message.
     */
    static final String PERMISSION_INFOTYPE = "PermissionInfoType";

    // target info type
    static final String TARGET_INFO = "targetInfo";
    
    /**
     * Type label used only in the target info validation message.
     */
    static final String TARGET_INFOTYPE = "TargetInfoType";

    // mgmt info type
    static final String MGMT_INFO = "mgmtInfo";
    
    /**
     * Map key of the composite child holding TargetInfoType entries inside MgmtInfoTypeImpl.
     */
    static final String TARGET_INFOLIST = "targetInfoList";
    
    /**
     * Map key for the management command; MgmtInfoTypeImpl.validate does not require it.
     */
    static final String COMMAND = "command";

    // http url info type
    static final String HTTP_URLINFO = "httpUrlInfo";
    
    /**
     * Map key for the URL; HTTPURLInfoTypeImpl.validate requires it.
     */
    static final String URL = "url";
    
    /**
     * Map key for the HTTP method; HTTPURLInfoTypeImpl.validate requires it.
     */
    static final String METHOD = "method";
    
    /**
     * Map key for the boxed response code; validate checks the key itself, not the int getter.
     */
    static final String RESPONSE_CODE = "responseCode";
    
    /**
     * Map key of the composite child holding request header AttributeType entries.
     */
    static final String REQUEST_HEADERS = "requestHeaders";
    
    /**
     * Map key of the composite child holding response header AttributeType entries.
     */
    static final String RESPONSE_HEADERS = "responseHeaders";
 
    /**
     * Type label used only in the HTTP URL info validation message.
     */
    static final String HTTP_URL_INFOTYPE = "HTTPURLInfoType";

    // attribute permission info type
    static final String ATTRIBUTE_PERMISSIONINFO = "attributePermissionInfo";

    /**
     * Map key for the attribute names array; AttributePermissionInfoTypeImpl.validate requires it
     * with PERMISSIONS_CHECKED.
     */
    static final String ATTRIBUTE_NAMES = "attributeNames";
       
    /**
     * Type label used only in the attribute permission validation message.
     */
    static final String ATTRIBUTE_PERMISSION_INFOTYPE= "AttributePermissionInfoType";
    
    // work item info type
    static final String WORK_ITEMINFO = "workItemInfo";

    /**
     * Map key for an id, shared by the work item type, where validate requires it, and the
     * membership type, where it is optional.
     */
    static final String ID = "id";
    
    /**
     * Map key for the work item's task template name; optional.
     */
    static final String TASK_TEMPLATE_NAME = "taskTemplateName";
    
    /**
     * Map key for the work item's Date child, the only Date-valued child in this file.
     */
    static final String TASK_TEMPLATE_VALID_FROM = "taskTemplateValidFrom";
    
    /**
     * Map key for the work item's task instance description; optional.
     */
    static final String TASK_INSTANCE_DESCRIPTION = "taskInstanceDescription";
    
    /**
     * Type label used only in the work item validation message.
     */
    static final String WORK_ITEM_INFOTYPE = "WorkItemInfoType";

    // membership info type
    static final String MEMBERSHIP_INFO = "membershipInfo";

    /**
     * Type label used only in the membership validation message.
     */
    static final String MEMBERSHIP_INFOTYPE = "MembershipInfoType";
    
    //user info type
    static final String USER_INFO = "userInfo";
    
    /**
     * Map key for the caller list array in UserInfoTypeImpl; optional.
     */
    static final String CALLER_LIST = "callerList";
      
    /**
     * Map key for the user's domain; optional.
     */
    static final String DOMAIN = "domain";
    
    /**
     * Map key for a realm, shared by the user info and registry object types; optional in both.
     */
    static final String REALM = "realm";
    
    /**
     * Map key and property name for the user location type.
     */
    static final String LOCATION_TYPE = "locationType";
    
    /**
     * Map key for the user's session id; optional.
     */
    static final String SESSION_ID = "sessionId";
    
    // default values for situation categories
    final static String INTERNAL = "INTERNAL";
    
    /**
     * Category paired with INTERNAL when initSecurityEventSituation fills in a report situation.
     */
    final static String SECURITY = "SECURITY";

    /** The wrapped event factory */

    private EventFactory eventFactory;
    
    /**
     * Cached Class for CommonBaseEvent, the one constructor parameter type looked up on every
     * event class; it is static, so all factory instances share it, and it stays null until the
     * first createSecurityEventFromCBE call loads it.
     */
    private static Class commonBaseEventClass = null;
    
    /**
     * Package-private, so instances can only be made from inside this package.
     */
    SecurityEventFactoryImpl() {
        super();
        // EventFactory.eINSTANCE is a static singleton, so all the delegating methods below act on
        // state shared with every other user of it; setting the content handler through this
        // factory changes it for them too.
        eventFactory = EventFactory.eINSTANCE;
    }
    
    //used for retrieval of values <if required> from Map
    private static Object getPropertyValueFromMap(String propertyName, Map map) {
      // Starts as null so an absent key gives null to the caller; the numeric getters turn that
      // null into 0.
      Object value = null;
      // The cast assumes every value in the map is a SecurityEventProperty; anything else put
      // through a getChildren map would throw ClassCastException here.
      SecurityEventProperty tempProperty = (SecurityEventProperty)map.get(propertyName);     
      if (tempProperty != null) {
          // A key that was set with a null value also yields null, so callers cannot tell a child
          // set to null from one never set.
          value = tempProperty.getEventPropertyValue();
      }
      return value;
    }
    
    //used for validation of <if any> sub-elements
    private static void validateSubelements(Map map)
                              throws ValidationException {
      // Walks the entries in the map's iteration order and stops at the first child whose validate
      // throws, so only that child's message reaches the caller.
      Iterator iterateList = map.entrySet().iterator();
      while (iterateList.hasNext()) {           
          Map.Entry entry = (Map.Entry)iterateList.next();
          SecurityEventProperty subProperty = 
              (SecurityEventProperty)entry.getValue();
          // How deep the check goes below a composite child, such as an attribute list, depends on
          // that child's own validate; a null map value would throw NullPointerException here.
          subProperty.validate();              
      }
    }
    
    /**
     * Initializes situation of the specified CBE.
     * 
     * @param cbe the event whose situation is set
     */
    static void initSecurityEventSituation(CommonBaseEvent cbe) {       
        // A new Situation is made on each call, so two events set up here never share one
        // situation object.
        Situation situation = EventFactory.eINSTANCE.createSituation();
        // Sets a report situation with the INTERNAL and SECURITY defaults;
        // createSecurityEventFromCBE calls this only when the event has no situation, so a
        // situation the caller supplied is kept.
        situation.setReportSituation(INTERNAL, SECURITY);
        // Replaces whatever situation the event had; callers that must keep an existing one check
        // for null first.
        cbe.setSituation(situation);
    }
   //outcome type impl class
    private static final class OutcomeTypeImpl implements OutcomeType,
                                                          SecurityEventProperty {
      
      /**
       * Outcome children keyed by RESULT, MAJOR_STATUS, MINOR_STATUS and FAILURE_REASON; a key
       * exists only after its setter runs, and getChildren returns this same map, so changes made
       * through it change the outcome.
       */
      private Map outcomeProperties = new HashMap();
      
      /**
       * Leaves all children unset; validate fails until setResult stores SUCCESSFUL or
       * UNSUCCESSFUL.
       */
      OutcomeTypeImpl() {}
      
      /**
       * Calls a setter only for non-null strings and non-zero statuses, so passing 0 leaves that
       * key absent; e.g. ("SUCCESSFUL", 0, 5, null) stores only result and minorStatus, yet
       * getMajorStatus still reports 0.
       */
      OutcomeTypeImpl(String result, 
                      int majorStatus, 
                      int minorStatus,
                      String failureReason) {
          if (result != null){
              setResult(result);
          }
          if (majorStatus != 0){
              setMajorStatus(majorStatus);
          }
          if (minorStatus != 0){
              setMinorStatus(minorStatus);
          } 
          if (failureReason != null){
              setFailureReason(failureReason);
          }

      }
      
      /**
       * Name reported for the outcome as a whole; its actual values live in the children map.
       */
      public String getEventPropertyName(){
          return OUTCOME;
      }
      
      /**
       * Returns 0, as every property type in this file does, while the primitive children built
       * below get non-zero codes.
       */
      public int getEventPropertyType(){
          return 0;
      }
      
      /**
       * Null because a complex property keeps its data in getChildren rather than in one value.
       */
      public Object getEventPropertyValue(){
          return null;
      }
      
      /**
       * Returns the live map rather than a copy, so a mapper or caller sees later setter calls.
       */
      public Map getChildren(){
          return outcomeProperties;
      }
      
      /**
       * Hands this object to the mapper's map method, leaving the output layout to the mapper.
       */
      public void transformUsing(SecurityEventPropertyMapper propertyMapper){
          propertyMapper.map(this);
      }
      
      /**
       * Used when the outcome sits under another element; the enclosing ExtendedDataElement goes
       * to mapChild along with this object.
       */
      public void transformChildUsing(SecurityEventPropertyMapper propertyMapper, 
                                      ExtendedDataElement element){
          propertyMapper.mapChild(this, element);
      }
      
      /**
       * Replaces any earlier result; passing null stores a wrapper holding null, which getResult
       * returns and validate rejects.
       */
      public void setResult(String result) {
          PrimitiveSecurityEventProperty resultProperty = 
              new PrimitiveSecurityEventProperty(RESULT, 7, result);
          outcomeProperties.put(RESULT, resultProperty);
      }
      
      /**
       * Casts the stored value to String; null when the result was never set.
       */
      public String getResult() {
          return (String)getPropertyValueFromMap(RESULT, outcomeProperties);
      }
      
      /**
       * Boxes the int so it can live in the object map; a later call overwrites the stored value.
       */
      public void setMajorStatus(int majorStatus) {
          PrimitiveSecurityEventProperty majorStatusProperty = 
              new PrimitiveSecurityEventProperty(MAJOR_STATUS, 3, new Integer(majorStatus));
          outcomeProperties.put(MAJOR_STATUS, majorStatusProperty);
      }
      
      /**
       * Gives 0 both when the status was never set and when it was set to 0, so the two cases look
       * the same.
       */
      public int getMajorStatus() {
          Integer value = 
              (Integer)getPropertyValueFromMap(MAJOR_STATUS, outcomeProperties);
          return value != null ? value.intValue() : 0;
      }
      
      /**
       * Boxes the int like setMajorStatus; the constructor calls this only for non-zero values.
       */
      public void setMinorStatus(int minorStatus) {
          PrimitiveSecurityEventProperty minorStatusProperty = 
              new PrimitiveSecurityEventProperty(MINOR_STATUS, 3, new Integer(minorStatus));
          outcomeProperties.put(MINOR_STATUS, minorStatusProperty);
      }
      
      /**
       * Gives 0 when the key is absent, matching the constructor's treatment of 0 as not given.
       */
      public int getMinorStatus() {
          Integer value = 
              (Integer)getPropertyValueFromMap(MINOR_STATUS, outcomeProperties);
          return value != null ? value.intValue() : 0;
      } 
    
     /**
      * Optional child; validate never reads it, so it may be set for any result.
      */
     public void setFailureReason(String failureReason) {
          PrimitiveSecurityEventProperty failureReasonProperty = 
              new PrimitiveSecurityEventProperty(FAILURE_REASON, 7, failureReason);
          outcomeProperties.put(FAILURE_REASON, failureReasonProperty);
      }
      
      /**
       * Null when no failure reason was stored.
       */
      public String getFailureReason() {
          return (String)getPropertyValueFromMap(FAILURE_REASON, outcomeProperties);
      }
      
      /**
       * The result must equal SUCCESSFUL or UNSUCCESSFUL exactly, case included, so "successful"
       * fails; the statuses and failure reason are not checked here.
       */
      public void validate()
      throws ValidationException {
          String result = getResult();
          if (result == null || 
              (! result.equals("SUCCESSFUL") &&
               ! result.equals("UNSUCCESSFUL"))) {
              // Builds the message from the one-element token, naming the result field and the
              // OutcomeType label.
              throw new ValidationException(
                        SecurityEventErrorMessages.getString(LOG_ELEMENT_REQ, 
                                                             RESULT, 
                                                             OUTCOME_TYPE));
          }
          //validate sub elements; if any......
          validateSubelements(outcomeProperties); 
      }
    }
    //attribute type impl
    private static final class AttributeTypeImpl implements AttributeType,
                                                            SecurityEventProperty {
      /**
       * Attribute children keyed by NAME, VALUE and SOURCE; the map is shared with callers through
       * getChildren.
       */
      private Map attributeInfo = new HashMap();

      /**
       * Leaves all children unset, so validate fails until both name and value are set.
       */
      AttributeTypeImpl() {}
      
      /**
       * Skips null arguments so their keys stay absent; e.g. (n, v, null) stores only name and
       * value.
       */
      AttributeTypeImpl(
                String name,
                String value,
                String source){
      if (name != null){
          setName(name);
      }
      if (value != null){
          setValue(value);
      }
      if (source != null){
          setSource(source);
      }
      }
      
      /**
       * Returns the live map, not a copy.
       */
      public Map getChildren(){
        return attributeInfo;
      }
      
      /**
       * Hands this attribute to the mapper's map method.
       */
      public void transformUsing(SecurityEventPropertyMapper propertyMapper){
        propertyMapper.map(this);
      }
      
      /**
       * Used when the attribute sits inside a list such as policy attributes or HTTP headers; the
       * enclosing element goes to mapChild with it.
       */
      public void transformChildUsing(SecurityEventPropertyMapper propertyMapper, 
                                      ExtendedDataElement element){
        propertyMapper.mapChild(this, element);
      }
      
      /**
       * Name reported for the attribute as a whole; the name child itself is a separate entry in
       * the map.
       */
      public String getEventPropertyName(){
       return ATTRIBUTE;
      }
      
      /**
       * Returns 0 like the other property types in this file.
       */
      public int getEventPropertyType(){
       return 0;
      }
      
      /**
       * Null because the data lives in the children map.
       */
      public Object getEventPropertyValue(){
       return null;
      }
      
      /**
       * Null when the name was never set or was set to null.
       */
      public String getName(){
       return (String)getPropertyValueFromMap(NAME, attributeInfo);
      } 
      
      /**
       * Replaces any earlier name.
       */
      public void setName(String name){
       PrimitiveSecurityEventProperty nameProperty = 
          new PrimitiveSecurityEventProperty(NAME, 7, name);
       attributeInfo.put(NAME, nameProperty);
      }
      
      /**
       * Replaces any earlier value; null stores a wrapper that validate rejects.
       */
      public void setValue(String value){
       PrimitiveSecurityEventProperty valueProperty = 
          new PrimitiveSecurityEventProperty(VALUE, 7, value);
       attributeInfo.put(VALUE, valueProperty);
      }
      
      /**
       * Null when the value was never set or was set to null.
       */
      public String getValue(){
       return (String)getPropertyValueFromMap(VALUE, attributeInfo);
      }
      
      /**
       * Optional child, not checked by validate.
       */
      public void setSource(String source){
       PrimitiveSecurityEventProperty sourceProperty = 
          new PrimitiveSecurityEventProperty(SOURCE, 7, source);
       attributeInfo.put(SOURCE, sourceProperty);
      }
      
      /**
       * Null when no source was stored.
       */
      public String getSource(){
       return (String)getPropertyValueFromMap(SOURCE, attributeInfo);
      }
      
      public void validate()
      throws ValidationException {
       // Name and value are checked only for null, so empty strings pass; source may be absent.
       if (getName() == null || getValue() == null) {
       // Uses the two-element token, naming NAME and VALUE with the AttributeType label.
       throw new ValidationException(
       SecurityEventErrorMessages.getString(LOG_ELEMENTS_REQ, 
                                             NAME,
                                             VALUE,
                                             ATTRIBUTE_TYPE));
       }
       //validate sub elements; if any......
       validateSubelements(attributeInfo); 
      }
    }
    // policy info impl
    private static final class PolicyInfoTypeImpl implements PolicyInfoType,
                                                            SecurityEventProperty {
      /**
       * Policy children keyed by name, branch, type, description, uniqueId and the ATTRIBUTES
       * composite.
       */
      private Map policyInfo = new HashMap();

      /**
       * Leaves all children unset; name and type must be set before validate passes.
       */
      PolicyInfoTypeImpl() {}
      
      /**
       * Treats null strings, a uniqueId of 0 and a null or empty attributes collection as not
       * given, so those keys stay absent.
       */
      PolicyInfoTypeImpl(String name, 
                String branch, 
                long uniqueId, 
                String type,
                String description,
                Collection attributes){
      if (name != null){
          setName(name);
      }
      if (branch != null){
          setBranch(branch);
      }
      if (uniqueId != 0){
          setUniqueId(uniqueId);
      }
      if (type != null){
          setType(type);
      }
      if (description != null){
          setDescription(description);
      }
      // An empty collection creates no ATTRIBUTES child; getAttributes then gives the shared empty
      // list.
      if(attributes != null && ! (attributes.isEmpty())){
          setAttributes(attributes);
      }
      }
      
      /**
       * Name reported for the policy as a whole.
       */
      public String getEventPropertyName(){
          return POLICY_INFO;
      }
      
      /**
       * Returns 0 like the other property types in this file.
       */
      public int getEventPropertyType(){
          return 0;
      }
      
      /**
       * Null because the data lives in the children map.
       */
      public Object getEventPropertyValue(){
          return null;
      }
      
      /**
       * Returns the live map, so callers can see and change its entries directly.
       */
      public Map getChildren(){
          return policyInfo;
      }
      
      /**
       * Hands this policy to the mapper's map method.
       */
      public void transformUsing(SecurityEventPropertyMapper propertyMapper){
          propertyMapper.map(this);
      }
         
      /**
       * Passes the enclosing element with this policy to mapChild.
       */
      public void transformChildUsing(SecurityEventPropertyMapper propertyMapper, 
                                      ExtendedDataElement element){
          propertyMapper.mapChild(this, element);
      }
      
      /**
       * Replaces any earlier name; null stores a wrapper that validate rejects.
       */
      public void setName(String name){
          PrimitiveSecurityEventProperty nameProperty = 
              new PrimitiveSecurityEventProperty(NAME, 7, name);
          policyInfo.put(NAME, nameProperty);
      }
      
      /**
       * Null when never set or set to null.
       */
      public String getName(){
          return (String)getPropertyValueFromMap(NAME, policyInfo);
      }
      
      /**
       * Optional child, not checked by validate.
       */
      public void setBranch(String branch){
          PrimitiveSecurityEventProperty branchProperty = 
              new PrimitiveSecurityEventProperty(BRANCH, 7, branch);
          policyInfo.put(BRANCH, branchProperty);
      }
      
      public String getBranch(){
          return (String)getPropertyValueFromMap(BRANCH, policyInfo);
      }
      
      /**
       * Required by validate together with name.
       */
      public void setType(String type){
          PrimitiveSecurityEventProperty typeProperty = 
              new PrimitiveSecurityEventProperty(TYPE, 7, type);
          policyInfo.put(TYPE, typeProperty);  
      }
      
      public String getType(){
          return (String)getPropertyValueFromMap(TYPE, policyInfo);
      }
      
      /**
       * Optional child, not checked by validate.
       */
      public void setDescription(String description){
          PrimitiveSecurityEventProperty descriptionProperty = 
              new PrimitiveSecurityEventProperty(DESCRIPTION, 7, description);
          policyInfo.put(DESCRIPTION, descriptionProperty); 
      }
      
      public String getDescription(){
          return (String)getPropertyValueFromMap(DESCRIPTION, policyInfo);
      }
      
      /**
       * Wraps the whole collection in a new composite, replacing any earlier list, including
       * attributes added one by one with addAttribute.
       */
      public void setAttributes(Collection attributes){
          SecurityEventProperty attribs =
              new CompositeSecurityEventProperty(ATTRIBUTES, attributes);
          policyInfo.put(ATTRIBUTES, attribs);
      }
      
      /**
       * Gives a read-only view of the composite's children, or the shared immutable empty list
       * when unset; neither result accepts additions, so use addAttribute instead.
       */
      public Collection getAttributes(){
          SecurityEventProperty attribs = 
              (SecurityEventProperty)policyInfo.get(ATTRIBUTES);
          if (attribs != null){
              return Collections.unmodifiableCollection(attribs.getChildren().values());
          }  
          return Collections.EMPTY_LIST;  
      }       
      
      /**
       * Stores the value boxed as a Long even when it is 0, unlike the constructor, though
       * getUniqueId cannot tell stored 0 from unset.
       */
      public void setUniqueId(long uniqueId){
          PrimitiveSecurityEventProperty uniqueIdProperty = 
              new PrimitiveSecurityEventProperty(UNIQUE_ID, 4, new Long(uniqueId));
          policyInfo.put(UNIQUE_ID, uniqueIdProperty);  
      }
      
      /**
       * Gives 0 when the key is absent.
       */
      public long getUniqueId(){
          Long id =(Long)getPropertyValueFromMap(UNIQUE_ID, policyInfo); 
          return id != null ? id.longValue() : 0;
      }
      
      /**
       * Creates the ATTRIBUTES composite from an empty list on first use, then appends to it.
       */
      public void addAttribute(AttributeType attribute) { 
         CompositeSecurityEventProperty infos =
            (CompositeSecurityEventProperty)policyInfo.get(ATTRIBUTES);
         if (infos == null) {
             infos = 
                new CompositeSecurityEventProperty(ATTRIBUTES, Collections.EMPTY_LIST);
             policyInfo.put(ATTRIBUTES, infos);
         }
         // The attribute must also implement SecurityEventProperty, as AttributeTypeImpl does; any
         // other AttributeType throws ClassCastException.
         infos.addChild((SecurityEventProperty)attribute);
      }
      
      public void validate()
      throws ValidationException {
          // Name and type are required; branch, description, uniqueId and attributes are optional.
          if (getName() == null || getType() == null) {
              throw new ValidationException(
                   SecurityEventErrorMessages.getString(LOG_ELEMENTS_REQ, 
                                                        NAME,
                                                        TYPE,
                                                        POLICY_INFOTYPE));
          }
        //validate sub elements; if any......
          validateSubelements(policyInfo); 
        }
    }
    
   /**
    * Registry object info type implementation.
    * This class is for internal use only.
    */
    private static class RegistryObjectInfoTypeImpl implements RegistryObjectInfoType,
                                                               SecurityEventProperty{
      /**
       * Registry object children keyed by nameInApp, nameInRegistry, type, description, realm,
       * uniqueId and the ATTRIBUTES composite.
       */
      private Map registryObjectInfo = new HashMap();
      
      /**
       * Leaves all children unset; nameInApp and type must be set before validate passes.
       */
      RegistryObjectInfoTypeImpl() {}
          
      /**
       * Skips nulls, a uniqueId of 0 and null or empty attribute collections, so those keys stay
       * absent.
       */
      RegistryObjectInfoTypeImpl(String nameInApp, 
                      String nameInRegistry, 
                      String type,
                      String description,
                      Collection attributes,    
                      String realm,
                      long uniqueId){
     
          if (nameInApp != null){
              setNameInApp(nameInApp);
          }
          if (nameInRegistry != null){
              setNameInRegistry(nameInRegistry);
          }
          if (type != null){
              setType(type);
          }
          if (description != null){
              setDescription(description);
          } 
          // An empty collection creates no ATTRIBUTES child.
          if(attributes != null && ! (attributes.isEmpty())){
              setAttributes(attributes);
          } 
          if (realm != null){
              setRealm(realm);
          }
          if (uniqueId != 0){
              setUniqueId(uniqueId);
          }
      }

      /**
       * Name reported for the registry object as a whole.
       */
      public String getEventPropertyName(){
          return REGISTRY_OBJECTINFO;
      }
      
      /**
       * Returns 0 like the other property types in this file.
       */
      public int getEventPropertyType(){
          return 0;
      }
      
      /**
       * Returns the live map, not a copy.
       */
      public Map getChildren(){
          return registryObjectInfo;
      }
      
      /**
       * Null because the data lives in the children map.
       */
      public Object getEventPropertyValue(){
          return null;
      }
      
      /**
       * Passes the enclosing element with this object to mapChild.
       */
      public void transformChildUsing(SecurityEventPropertyMapper propertyMapper, 
                                      ExtendedDataElement element){
          propertyMapper.mapChild(this, element);
      }

      /**
       * Hands this object to the mapper's map method.
       */
      public void transformUsing(SecurityEventPropertyMapper propertyMapper){
          propertyMapper.map(this);
      }
      
      /**
       * Required by validate; null stores a wrapper that validate rejects.
       */
      public void setNameInApp(String nameInApp){
          PrimitiveSecurityEventProperty nameInAppProperty = 
              new PrimitiveSecurityEventProperty(NAME_INAPP, 7, nameInApp);
          registryObjectInfo.put(NAME_INAPP, nameInAppProperty);  
      }
      
      public String getNameInApp(){
          return (String)getPropertyValueFromMap(NAME_INAPP, registryObjectInfo);    
      }

      /**
       * Optional child, not checked by validate.
       */
      public void setNameInRegistry(String nameInRegistry){
          PrimitiveSecurityEventProperty nameInRegistryProperty = 
              new PrimitiveSecurityEventProperty(NAME_INREGISTRY, 7, nameInRegistry);
          registryObjectInfo.put(NAME_INREGISTRY, nameInRegistryProperty);  
      }
      
      public String getNameInRegistry(){
          return (String)getPropertyValueFromMap(NAME_INREGISTRY, registryObjectInfo);   
      }
     
      /**
       * Required by validate together with nameInApp.
       */
      public void setType(String type){
          PrimitiveSecurityEventProperty typeProperty = 
              new PrimitiveSecurityEventProperty(TYPE, 7, type);
          registryObjectInfo.put(TYPE, typeProperty);  
      }
      
      public String getType(){
          return (String)getPropertyValueFromMap(TYPE, registryObjectInfo);
      }
      
      /**
       * Optional child, not checked by validate.
       */
      public void setDescription(String description){
          PrimitiveSecurityEventProperty descriptionProperty = 
              new PrimitiveSecurityEventProperty(DESCRIPTION, 7, description);
          registryObjectInfo.put(DESCRIPTION, descriptionProperty); 
      }
      
      public String getDescription(){
          return (String)getPropertyValueFromMap(DESCRIPTION, registryObjectInfo);
      }
      
      /**
       * Replaces any earlier attribute list, including entries added with addAttribute.
       */
      public void setAttributes(Collection attributes) {
          SecurityEventProperty attribs =
              new CompositeSecurityEventProperty(ATTRIBUTES, attributes);
          registryObjectInfo.put(ATTRIBUTES, attribs);
      }
      
      /**
       * Read-only view of the composite's children, or the shared immutable empty list when unset.
       */
      public Collection getAttributes() {
          SecurityEventProperty attribs = 
              (SecurityEventProperty)registryObjectInfo.get(ATTRIBUTES);
          if (attribs != null)
          return Collections.unmodifiableCollection(attribs.getChildren().values());
          return Collections.EMPTY_LIST;  
      }
      
      /**
       * Optional child, not checked by validate.
       */
      public void setRealm(String realm){
          PrimitiveSecurityEventProperty realmProperty = 
              new PrimitiveSecurityEventProperty(REALM, 7, realm);
          registryObjectInfo.put(REALM, realmProperty);
      }
      
      public String getRealm(){
          return (String)getPropertyValueFromMap(REALM, registryObjectInfo);
      }

    
      /**
       * Stores 0 as well when called directly; the getter still gives 0 in that case.
       */
      public void setUniqueId(long uniqueId){
          PrimitiveSecurityEventProperty uniqueIdProperty = 
              new PrimitiveSecurityEventProperty(UNIQUE_ID, 4, new Long(uniqueId));
          registryObjectInfo.put(UNIQUE_ID, uniqueIdProperty);  
      }
      
      /**
       * Gives 0 when the key is absent.
       */
      public long getUniqueId(){
          Long id = (Long)getPropertyValueFromMap(UNIQUE_ID, registryObjectInfo); 
          return id != null ? id.longValue() : 0;
      }
      
     
      /**
       * Creates the ATTRIBUTES composite on first use; the attribute must also implement
       * SecurityEventProperty or the cast throws ClassCastException.
       */
      public void addAttribute(AttributeType attribute) { 
         CompositeSecurityEventProperty infos =
            (CompositeSecurityEventProperty)registryObjectInfo.get(ATTRIBUTES);
         if (infos == null) {
             infos = 
                new CompositeSecurityEventProperty(ATTRIBUTES, Collections.EMPTY_LIST);
             registryObjectInfo.put(ATTRIBUTES, infos);
         }
         infos.addChild((SecurityEventProperty)attribute);
      }

      public void validate()
      throws ValidationException {
          // Only nameInApp and type are required; the other children are optional.
          if (getNameInApp() == null || getType() == null) {
              throw new ValidationException(
                    SecurityEventErrorMessages.getString(LOG_ELEMENTS_REQ, 
                                                         NAME_INAPP,
                                                         TYPE, 
                                                         REGISTRY_OBJECT_INFOTYPE));
          }
          //validate sub elements; if any......
          validateSubelements(registryObjectInfo); 
      }
    }
    
   /**
    * Resource info type implementation.
    * This class is for internal use only.
    */
 
    private static class ResourceInfoTypeImpl implements ResourceInfoType,
                                                       SecurityEventProperty{
      /**
       * Resource children keyed by nameInApp, nameInPolicy, type, uniqueId and the ATTRIBUTES
       * composite.
       */
      private Map resourceInfo = new HashMap();

      /**
       * Leaves all children unset; three of them must be set before validate passes.
       */
      ResourceInfoTypeImpl() {}

      /**
       * Skips nulls, a uniqueId of 0 and null or empty collections; note that uniqueId comes
       * before type here.
       */
      ResourceInfoTypeImpl(String nameInApp, 
                          String nameInPolicy,
                          long uniqueId,                
                          String type,
                          Collection attributes){
     
          if (nameInApp != null){
              setNameInApp(nameInApp);
          }
          if (nameInPolicy != null){
              setNameInPolicy(nameInPolicy);
          }
          if (uniqueId != 0){
              setUniqueId(uniqueId);
          }
          if (type != null){
              setType(type);
          }
          if(attributes != null && ! (attributes.isEmpty())){
              setAttributes(attributes);
          } 
      }
    
      /**
       * Name reported for the resource as a whole.
       */
      public String getEventPropertyName(){
          return RESOURCE_INFO;
      }
      
      /**
       * Returns 0 like the other property types in this file.
       */
      public int getEventPropertyType(){
          return 0;
      }
    
      /**
       * Returns the live map, not a copy.
       */
      public Map getChildren(){
          return resourceInfo;
      }

      /**
       * Hands this resource to the mapper's map method.
       */
      public void transformUsing(SecurityEventPropertyMapper propertyMapper){
          propertyMapper.map(this);
      }
    
      /**
       * Null because the data lives in the children map.
       */
      public Object getEventPropertyValue(){
          return null;
      }
      
      /**
       * Passes the enclosing element with this resource to mapChild.
       */
      public void transformChildUsing(SecurityEventPropertyMapper propertyMapper, 
                                      ExtendedDataElement element){
          propertyMapper.mapChild(this, element);
      }

      /**
       * Required by validate; replaces any earlier value.
       */
      public void setNameInApp(String nameInApp){
          PrimitiveSecurityEventProperty nameInAppProperty = 
              new PrimitiveSecurityEventProperty(NAME_INAPP, 7, nameInApp);
          resourceInfo.put(NAME_INAPP, nameInAppProperty);  
      }
      
      public String getNameInApp(){
          return (String)getPropertyValueFromMap(NAME_INAPP, resourceInfo);
      }

      /**
       * Required by validate, unlike the name in the registry of the registry object type.
       */
      public void setNameInPolicy(String nameInPolicy){
          PrimitiveSecurityEventProperty nameInPolicyProperty = 
              new PrimitiveSecurityEventProperty(NAME_INPOLICY, 7, nameInPolicy);
          resourceInfo.put(NAME_INPOLICY, nameInPolicyProperty);
      }

      public String getNameInPolicy(){
          return (String)getPropertyValueFromMap(NAME_INPOLICY, resourceInfo);
      }

      /**
       * Required by validate together with the two names.
       */
      public void setType(String type){
          PrimitiveSecurityEventProperty typeProperty = 
              new PrimitiveSecurityEventProperty(TYPE, 7, type);
          resourceInfo.put(TYPE, typeProperty);  
      }
      
      public String getType(){
          return (String)getPropertyValueFromMap(TYPE, resourceInfo);
      }

      /**
       * Replaces any earlier attribute list, including entries added with addAttribute.
       */
      public void setAttributes(Collection attributes){
          SecurityEventProperty attribs =
              new CompositeSecurityEventProperty(ATTRIBUTES, attributes);
          resourceInfo.put(ATTRIBUTES, attribs);
      }

      /**
       * Read-only view of the composite's children, or the shared immutable empty list when unset.
       */
      public Collection getAttributes(){
          SecurityEventProperty attribs = 
              (SecurityEventProperty)resourceInfo.get(ATTRIBUTES);
          if (attribs != null)
          return Collections.unmodifiableCollection(attribs.getChildren().values());
          return Collections.EMPTY_LIST;  
      }

      /**
       * Stores the boxed Long, including 0 when called directly.
       */
      public void setUniqueId(long uniqueId){
          PrimitiveSecurityEventProperty uniqueIdProperty = 
              new PrimitiveSecurityEventProperty(UNIQUE_ID, 4, new Long(uniqueId));
          resourceInfo.put(UNIQUE_ID, uniqueIdProperty);  
      }
      
      /**
       * Gives 0 when the key is absent.
       */
      public long getUniqueId(){
          Long id = (Long)getPropertyValueFromMap(UNIQUE_ID, resourceInfo); 
          return id != null ? id.longValue() : 0;        
      }
      
      /**
       * Creates the ATTRIBUTES composite on first use; non-SecurityEventProperty attributes throw
       * ClassCastException at the cast.
       */
      public void addAttribute(AttributeType attribute) { 
         CompositeSecurityEventProperty infos =
            (CompositeSecurityEventProperty)resourceInfo.get(ATTRIBUTES);
         if (infos == null) {
             infos = 
                new CompositeSecurityEventProperty(ATTRIBUTES, Collections.EMPTY_LIST);
             resourceInfo.put(ATTRIBUTES, infos);
         }
         infos.addChild((SecurityEventProperty)attribute);
      }

      public void validate()
      throws ValidationException {
          // nameInApp, nameInPolicy and type are all required, so the three-element message token
          // is used.
          if (getNameInApp() == null || getNameInPolicy() == null || getType() == null) {
              throw new ValidationException(
                   SecurityEventErrorMessages.getString(LOG_3ELEMENTS_REQ, 
                                                        NAME_INAPP,
                                                        NAME_INPOLICY,
                                                        TYPE, 
                                                        RESOURCE_INFOTYPE));
          }
        //validate sub elements; if any......
          validateSubelements(resourceInfo); 
      }
    }
  
  
    /**
     * Permission info type implementation.
     * This class is for internal use only.
     */
   
      private static class PermissionInfoTypeImpl implements PermissionInfoType, SecurityEventProperty {
         /**
          * Permission children: six String arrays and the roleType string, each keyed by its
          * token.
          */
         private Map permissionInfo = new HashMap();
            
         /**
          * Leaves all children unset; validate fails until permissionsChecked is set.
          */
         PermissionInfoTypeImpl() {}
                    
         /**
          * Stores an array only when it is non-null and non-empty, so an empty array leaves the
          * key absent and its getter gives null rather than an empty array.
          */
         PermissionInfoTypeImpl(String[] permissionsChecked, 
                                String[] permissionsGranted,
                                String[] permissionsDenied,
                                String[] rolesChecked, 
                                String[] rolesGranted,
                                String[] rolesDenied,
                                String roleType){
        
             if (permissionsChecked != null && permissionsChecked.length > 0){
                 setPermissionsChecked(permissionsChecked);
             }
             if (permissionsGranted != null && permissionsGranted.length > 0){
                 setPermissionsGranted(permissionsGranted);
             }
             if (permissionsDenied != null && permissionsDenied.length > 0){
                 setPermissionsDenied(permissionsDenied);
             }
            if (rolesChecked != null && rolesChecked.length > 0){
                setRolesChecked(rolesChecked);
            }
            if (rolesGranted != null && rolesGranted.length > 0){
                setRolesGranted(rolesGranted);
            }
            if (rolesDenied != null && rolesDenied.length > 0){
                setRolesDenied(rolesDenied);
            } 
            if (roleType != null){
              setRoleType(roleType);
            }  
         }
       
         /**
          * Name reported for the permission info as a whole.
          */
         public String getEventPropertyName(){
             return PERMISSION_INFO;
         }
         
         /**
          * Returns 0 like the other property types in this file.
          */
         public int getEventPropertyType(){
             return 0;
         }
       
         /**
          * Returns the live map, not a copy.
          */
         public Map getChildren(){
             return permissionInfo;
         }
      
         /**
          * Null because the data lives in the children map.
          */
         public Object getEventPropertyValue(){
             return null;
         }
         
         /**
          * Passes the enclosing element with this object to mapChild.
          */
         public void transformChildUsing(SecurityEventPropertyMapper propertyMapper, 
                                         ExtendedDataElement element){
             propertyMapper.mapChild(this, element);
         }

         /**
          * Hands this object to the mapper's map method.
          */
         public void transformUsing(SecurityEventPropertyMapper propertyMapper){
             propertyMapper.map(this);
         }
         
         /**
          * Wraps the array with the code used for every String array child in this file; unlike
          * the constructor, an empty array is stored here.
          */
         public void setPermissionsChecked(String[] permissionsChecked){
          PrimitiveSecurityEventProperty tempProperty = 
              new PrimitiveSecurityEventProperty(PERMISSIONS_CHECKED, 16, permissionsChecked);
          permissionInfo.put(PERMISSIONS_CHECKED, tempProperty);
        }
          
         /**
          * Null when never set; callers must check for null before reading the length.
          */
         public String[] getPermissionsChecked(){
         return (String[])getPropertyValueFromMap(PERMISSIONS_CHECKED, permissionInfo);
        }
        
         /**
          * Optional child; the same array code as the other permission lists.
          */
         public void setPermissionsGranted(String[] permissionsGranted){
          PrimitiveSecurityEventProperty tempProperty = 
              new PrimitiveSecurityEventProperty(PERMISSIONS_GRANTED, 16, permissionsGranted);
          permissionInfo.put(PERMISSIONS_GRANTED, tempProperty);
        }
        
         /**
          * Null when never set.
          */
         public String[] getPermissionsGranted(){
         return (String[])getPropertyValueFromMap(PERMISSIONS_GRANTED, permissionInfo);
        }
        
         /**
          * Optional child, not checked by validate.
          */
         public void setPermissionsDenied(String[] permissionsDenied){
          PrimitiveSecurityEventProperty tempProperty = 
              new PrimitiveSecurityEventProperty(PERMISSIONS_DENIED, 16, permissionsDenied);
          permissionInfo.put(PERMISSIONS_DENIED, tempProperty);
        }
         
         /**
          * Null when never set.
          */
         public String[] getPermissionsDenied(){
         return (String[])getPropertyValueFromMap(PERMISSIONS_DENIED, permissionInfo);
        }
        
         /**
          * Optional role list, not checked by validate.
          */
         public void setRolesChecked(String[] rolesChecked){
          PrimitiveSecurityEventProperty tempProperty = 
              new PrimitiveSecurityEventProperty(ROLES_CHECKED, 16, rolesChecked);
          permissionInfo.put(ROLES_CHECKED, tempProperty);
        }    
             
         /**
          * Null when never set.
          */
         public String[] getRolesChecked(){
         return (String[])getPropertyValueFromMap(ROLES_CHECKED, permissionInfo);
        }
        
         /**
          * Optional role list, not checked by validate.
          */
         public void setRolesGranted(String[] rolesGranted){
          PrimitiveSecurityEventProperty tempProperty = 
              new PrimitiveSecurityEventProperty(ROLES_GRANTED, 16, rolesGranted);
          permissionInfo.put(ROLES_GRANTED, tempProperty);
        }
     
         /**
          * Null when never set.
          */
         public String[] getRolesGranted(){
         return (String[])getPropertyValueFromMap(ROLES_GRANTED, permissionInfo);
        }
       
         /**
          * Optional role list, not checked by validate.
          */
         public void setRolesDenied(String[] rolesDenied){
          PrimitiveSecurityEventProperty tempProperty = 
              new PrimitiveSecurityEventProperty(ROLES_DENIED, 16, rolesDenied);
          permissionInfo.put(ROLES_DENIED, tempProperty);
        } 
          
         /**
          * Null when never set.
          */
         public String[] getRolesDenied(){
         return (String[])getPropertyValueFromMap(ROLES_DENIED, permissionInfo);
        }
        
         /**
          * The only String child here, stored with the String code rather than the array code.
          */
         public void setRoleType(String roleType){
          PrimitiveSecurityEventProperty tempProperty = 
              new PrimitiveSecurityEventProperty(ROLE_TYPE, 7, roleType);
          permissionInfo.put(ROLE_TYPE, tempProperty);
        }
        
         /**
          * Null when never set.
          */
         public String getRoleType(){
          return (String)getPropertyValueFromMap(ROLE_TYPE, permissionInfo);
        }
          
         public void validate()
         throws ValidationException {
          // Only permissionsChecked is required; an empty array passed to the constructor leaves
          // it absent, so validate then fails.
          if (getPermissionsChecked() == null) {
           throw new ValidationException(
          SecurityEventErrorMessages.getString(LOG_ELEMENT_REQ, 
                                                PERMISSIONS_CHECKED,
                                                 PERMISSION_INFOTYPE));
          }
         //validate sub elements; if any......
          validateSubelements(permissionInfo); 
         }
        }

   /**
    * Target info type implementation.
    * This class is for internal use only.
    */
   
    private static class TargetInfoTypeImpl implements TargetInfoType,SecurityEventProperty {
      /**
       * Target children keyed by NAME and UNIQUE_ID.
       */
      private Map targetInfo = new HashMap();
        
      /**
       * Leaves both children unset; validate fails until a name is set.
       */
      TargetInfoTypeImpl() {}
        
      /**
       * Skips a null name and a uniqueId of 0.
       */
      TargetInfoTypeImpl(String name, 
                         long uniqueId ) {
        if (name != null) {
         setName(name);
        }
        if (uniqueId != 0) {
         setUniqueId(uniqueId);
        }
        
      }
        
      /**
       * Name reported for the target as a whole; targets are gathered in MgmtInfoTypeImpl's
       * TARGET_INFOLIST.
       */
      public String getEventPropertyName(){
          return TARGET_INFO;
      }
      /**
       * Returns 0 like the other property types in this file.
       */
      public int getEventPropertyType(){
          return 0;
      }
      
      /**
       * Returns the live map, not a copy.
       */
      public Map getChildren(){
          return targetInfo;
      }
      
      /**
       * Hands this target to the mapper's map method.
       */
      public void transformUsing(SecurityEventPropertyMapper propertyMapper){
          propertyMapper.map(this);
      }
   
      /**
       * Used when the target sits inside a management target list; the enclosing element goes to
       * mapChild.
       */
      public void transformChildUsing(SecurityEventPropertyMapper propertyMapper, 
                                      ExtendedDataElement element){
          propertyMapper.mapChild(this, element);
      }
        
      /**
       * Null because the data lives in the children map.
       */
      public Object getEventPropertyValue(){
          return null;
      }

      /**
       * Required by validate; replaces any earlier name.
       */
      public void setName(String name){
          PrimitiveSecurityEventProperty nameProperty = 
             new PrimitiveSecurityEventProperty(NAME, 7, name);
          targetInfo.put(NAME, nameProperty);  
      }
        
      /**
       * Null when never set or set to null.
       */
      public String getName(){
          return (String)getPropertyValueFromMap(NAME, targetInfo);  
      }
        
      /**
       * Stores the boxed Long, including 0 when called directly.
       */
      public void setUniqueId(long uniqueId){
          PrimitiveSecurityEventProperty uniqueIdProperty = 
             new PrimitiveSecurityEventProperty(UNIQUE_ID, 4, new Long(uniqueId));
          targetInfo.put(UNIQUE_ID, uniqueIdProperty);   
      }
        
      /**
       * Gives 0 when the key is absent.
       */
      public long getUniqueId(){
          Long id = (Long)getPropertyValueFromMap(UNIQUE_ID, targetInfo); 
          return id != null ? id.longValue() : 0;
      }
        
      public void validate()
      throws ValidationException {
       // Only the name is required; the uniqueId is optional.
       if (getName() == null) {
        throw new ValidationException(
          SecurityEventErrorMessages.getString(LOG_ELEMENT_REQ, 
                                               NAME,
                                               TARGET_INFOTYPE));
       }
      //validate sub elements; if any......
        validateSubelements(targetInfo); 
      }
    
    }
   
   /**
    * Management info type implementation.
    * This class is for internal use only.
    */
    
    private static class MgmtInfoTypeImpl implements MgmtInfoType, SecurityEventProperty {
      /**
       * Management children: the TARGET_INFOLIST composite and the command string.
       */
      private Map mgmtInfo = new HashMap();
        
      /**
       * Leaves both children unset; validate still passes because nothing is required.
       */
      MgmtInfoTypeImpl() {}
        
      /**
       * Skips a null or empty target collection and a null command.
       */
      MgmtInfoTypeImpl(Collection targetsInfo,
                       String command) {        
        if (targetsInfo != null && ! (targetsInfo.isEmpty())) {
         setTargetsInfo(targetsInfo);
        }
        if (command != null) {
         setCommand(command);
        }
      }
    
      /**
       * Name reported for the management info as a whole.
       */
      public String getEventPropertyName(){
          return MGMT_INFO;
      }
      
      /**
       * Returns 0 like the other property types in this file.
       */
      public int getEventPropertyType(){
          return 0;
      }
      
      /**
       * Returns the live map, not a copy.
       */
      public Map getChildren(){
          return mgmtInfo;
      }
      
      /**
       * Hands this object to the mapper's map method.
       */
      public void transformUsing(SecurityEventPropertyMapper propertyMapper){
          propertyMapper.map(this);
      }
      
      /**
       * Passes the enclosing element with this object to mapChild.
       */
      public void transformChildUsing(SecurityEventPropertyMapper propertyMapper, 
                                      ExtendedDataElement element){
          propertyMapper.mapChild(this, element);
      }
      
      /**
       * Null because the data lives in the children map.
       */
      public Object getEventPropertyValue(){
          return null;
      }
        
      /**
       * Replaces any earlier target list, including targets added with addTargetInfo.
       */
      public void setTargetsInfo(Collection targetInfo){
          SecurityEventProperty targetInfoList =
             new CompositeSecurityEventProperty(TARGET_INFOLIST, targetInfo);
          mgmtInfo.put(TARGET_INFOLIST, targetInfoList);
      }
    
      /**
       * Read-only view of the composite's children, or the shared immutable empty list when no
       * targets were stored.
       */
      public Collection getTargetsInfo(){
          SecurityEventProperty infos = 
             (SecurityEventProperty)mgmtInfo.get(TARGET_INFOLIST);
          if (infos != null) {
           return Collections.unmodifiableCollection(infos.getChildren().values());
          }
          return Collections.EMPTY_LIST;  
      }

      /**
       * Optional child, not checked by validate.
       */
      public void setCommand(String command){
          PrimitiveSecurityEventProperty tempProperty = 
              new PrimitiveSecurityEventProperty(COMMAND, 7, command);
          mgmtInfo.put(COMMAND, tempProperty);
      }
   
      /**
       * Null when never set.
       */
      public String getCommand(){
          return (String)getPropertyValueFromMap(COMMAND, mgmtInfo);
      }
        
      /**
       * Creates the TARGET_INFOLIST composite on first use, then appends.
       */
      public void addTargetInfo(TargetInfoType targetInfo) { 
       CompositeSecurityEventProperty infos =
             (CompositeSecurityEventProperty)mgmtInfo.get(TARGET_INFOLIST);
       if (infos == null) {
        infos = 
          new CompositeSecurityEventProperty(TARGET_INFOLIST, Collections.EMPTY_LIST);
        mgmtInfo.put(TARGET_INFOLIST, infos);
       }
       // The target must also implement SecurityEventProperty, as TargetInfoTypeImpl does, or this
       // cast throws ClassCastException.
       infos.addChild((SecurityEventProperty)targetInfo);
      }
   
      public void validate()
      throws ValidationException {
       // No child is required, so validate only passes the check down to whatever children are
       // stored; an empty instance passes.
       validateSubelements(mgmtInfo); 
      }
    }

    /**
     * HTTP URL info type implementation.
     * This class is for internal use only.
     */
  
    private static class HTTPURLInfoTypeImpl implements HTTPURLInfoType, SecurityEventProperty {
      /**
       * HTTP children keyed by URL, METHOD, RESPONSE_CODE and the two header composites.
       */
      private Map httpURLInfo = new HashMap();
        
      /**
       * Leaves all children unset, including the response code, so validate fails until all three
       * required keys exist.
       */
      HTTPURLInfoTypeImpl() {}
        
      /**
       * Skips a null url and method and null or empty header collections, but not the response
       * code.
       */
      HTTPURLInfoTypeImpl(String url,
                          String method,
                          int respCode,
                          Collection reqHeaders,
                          Collection respHeaders) {        
        if (url != null) {
         setUrl(url);
        }
        if (method != null) {
            setMethod(method);
        }
        // Stored without a check, even when 0, so any object built by this constructor has a
        // RESPONSE_CODE key and passes that part of validate.
        setResponseCode(respCode);
        if(reqHeaders != null && ! (reqHeaders.isEmpty())) {
            setRequestHeaders(reqHeaders);
        }
        if(respHeaders != null && ! (respHeaders.isEmpty())) {
         setResponseHeaders(respHeaders);
        }
      }
        
      /**
       * Name reported for the HTTP URL info as a whole.
       */
      public String getEventPropertyName(){
          return HTTP_URLINFO;
      }
      
      /**
       * Returns 0 like the other property types in this file.
       */
      public int getEventPropertyType(){
          return 0;
      }
      
      /**
       * Returns the live map, not a copy.
       */
      public Map getChildren(){
          return httpURLInfo;
      }
   
      /**
       * Hands this object to the mapper's map method.
       */
      public void transformUsing(SecurityEventPropertyMapper propertyMapper){
          propertyMapper.map(this);
      }
   
      /**
       * Passes the enclosing element with this object to mapChild.
       */
      public void transformChildUsing(SecurityEventPropertyMapper propertyMapper, 
                                      ExtendedDataElement element){
          propertyMapper.mapChild(this, element);
      }
      
      /**
       * Null because the data lives in the children map.
       */
      public Object getEventPropertyValue(){
          return null;
      }
      
      /**
       * Required by validate; replaces any earlier URL.
       */
      public void setUrl(String url){
          PrimitiveSecurityEventProperty tempProperty = 
              new PrimitiveSecurityEventProperty(URL, 7, url);
          httpURLInfo.put(URL, tempProperty);
      }
    
      /**
       * Null when never set or set to null.
       */
      public String getUrl(){
          return (String)getPropertyValueFromMap(URL, httpURLInfo); 
      }
    
      /**
       * Required by validate; held as free text with no check against known HTTP verbs.
       */
      public void setMethod(String method){
          PrimitiveSecurityEventProperty tempProperty = 
              new PrimitiveSecurityEventProperty(METHOD, 7, method);
          httpURLInfo.put(METHOD, tempProperty);
      }
    
      /**
       * Null when never set.
       */
      public String getMethod(){
          return (String)getPropertyValueFromMap(METHOD, httpURLInfo);
      }
    
      /**
       * Boxes the int; once called, the key exists, and validate counts the code as present
       * whatever its value.
       */
      public void setResponseCode(int respCode){
          PrimitiveSecurityEventProperty tempProperty = 
              new PrimitiveSecurityEventProperty(RESPONSE_CODE, 3, new Integer(respCode));
          httpURLInfo.put(RESPONSE_CODE, tempProperty);
      }
    
      public int getResponseCode(){
          // Gives 0 when absent, which is why validate reads the key directly instead.
          Integer responsecode = (Integer)getPropertyValueFromMap(RESPONSE_CODE, httpURLInfo);
          return responsecode != null ? responsecode.intValue() : 0; 
      }
            
      /**
       * Replaces any earlier request header list, including headers added with addRequestHeader.
       */
      public void setRequestHeaders(Collection reqHeaders){
          httpURLInfo.put(REQUEST_HEADERS, 
            new CompositeSecurityEventProperty(REQUEST_HEADERS, reqHeaders));
      }
    
      /**
       * Read-only view of the composite's children, or the shared immutable empty list when unset.
       */
      public Collection getRequestHeaders(){
          SecurityEventProperty reqHeaders =
              (SecurityEventProperty)httpURLInfo.get(REQUEST_HEADERS);
              if(reqHeaders != null) {
           return Collections.unmodifiableCollection(reqHeaders.getChildren().values());
          }
          return Collections.EMPTY_LIST;
      }
        
      /**
       * Replaces any earlier response header list, including headers added with addResponseHeader.
       */
      public void setResponseHeaders(Collection respHeaders){
          httpURLInfo.put(RESPONSE_HEADERS, 
              new CompositeSecurityEventProperty(RESPONSE_HEADERS, respHeaders));               
      }
    
      /**
       * Read-only view of the composite's children, or the shared immutable empty list when unset.
       */
      public Collection getResponseHeaders(){
       SecurityEventProperty respHeaders =
           (SecurityEventProperty)httpURLInfo.get(RESPONSE_HEADERS);
       if(respHeaders != null) {
           return Collections.unmodifiableCollection(respHeaders.getChildren().values());
       }
       return Collections.EMPTY_LIST;
      }
        
      /**
       * Creates the REQUEST_HEADERS composite on first use; the header must also implement
       * SecurityEventProperty or the cast throws ClassCastException.
       */
      public void addRequestHeader(AttributeType requestHeader) { 
       CompositeSecurityEventProperty infos =
             (CompositeSecurityEventProperty)httpURLInfo.get(REQUEST_HEADERS);
       if (infos == null) {
        infos = 
          new CompositeSecurityEventProperty(REQUEST_HEADERS, Collections.EMPTY_LIST);
        httpURLInfo.put(REQUEST_HEADERS, infos);
       }
       infos.addChild((SecurityEventProperty)requestHeader);
      }
   
      /**
       * Creates the RESPONSE_HEADERS composite on first use, with the same cast requirement as
       * addRequestHeader.
       */
      public void addResponseHeader(AttributeType responseHeader) { 
       CompositeSecurityEventProperty infos =
             (CompositeSecurityEventProperty)httpURLInfo.get(RESPONSE_HEADERS);
       if (infos == null) {
        infos = 
          new CompositeSecurityEventProperty(RESPONSE_HEADERS, Collections.EMPTY_LIST);
        httpURLInfo.put(RESPONSE_HEADERS, infos);
       }
       infos.addChild((SecurityEventProperty)responseHeader);
      }

      public void validate()
      throws ValidationException {
       // Reads the RESPONSE_CODE key rather than getResponseCode, because the getter gives 0 for a
       // missing code; e.g. the no-arg constructor plus setUrl and setMethod still fails here.
       if (getUrl() == null || getMethod() == null
           || httpURLInfo.get(RESPONSE_CODE) == null) {
        throw new ValidationException(
          SecurityEventErrorMessages.getString(LOG_3ELEMENTS_REQ, 
                                               URL,
                                               METHOD,
                                               RESPONSE_CODE, 
                                               HTTP_URL_INFOTYPE));
       }
       //validate sub elements; if any......
       validateSubelements(httpURLInfo); 
      }
    }
    
   /**
    * Attribute permission info type implementation.
    * This class is for internal use only.
    */
    
  private static class AttributePermissionInfoTypeImpl implements AttributePermissionInfoType, SecurityEventProperty {
    /**
     * Attribute permission children: four String arrays keyed by their tokens.
     */
    private Map attributePermissionInfo = new HashMap();
      
    /**
     * Leaves all children unset; attribute names and checked permissions must be set before
     * validate passes.
     */
    AttributePermissionInfoTypeImpl() {}
      
    /**
     * Stores an array only when it is non-null and non-empty, so an empty array leaves the key
     * absent and validate may fail.
     */
    AttributePermissionInfoTypeImpl(String[] attributeNames,
                                    String[] permissionsChecked, 
                                    String[] permissionsGranted,
                                    String[] permissionsDenied) {
        if (attributeNames != null && attributeNames.length > 0){
         setAttributeNames(attributeNames);
        }
        if (permissionsChecked != null && permissionsChecked.length > 0){
         setPermissionsChecked(permissionsChecked);
        }
        if (permissionsGranted != null && permissionsGranted.length > 0){
           setPermissionsGranted(permissionsGranted);
        }
        if (permissionsDenied != null && permissionsDenied.length > 0){
         setPermissionsDenied(permissionsDenied);
        }
    }
      
    /**
     * Name reported for the attribute permission info as a whole.
     */
    public String getEventPropertyName(){
        return ATTRIBUTE_PERMISSIONINFO;
    }
      
    /**
     * Returns 0 like the other property types in this file.
     */
    public int getEventPropertyType(){
        return 0;
    }
        
    /**
     * Returns the live map, not a copy.
     */
    public Map getChildren(){
        return attributePermissionInfo;
    }
      
    /**
     * Hands this object to the mapper's map method.
     */
    public void transformUsing(SecurityEventPropertyMapper propertyMapper){
        propertyMapper.map(this);
    }
      
    /**
     * Passes the enclosing element with this object to mapChild.
     */
    public void transformChildUsing(SecurityEventPropertyMapper propertyMapper, 
                                    ExtendedDataElement element){
        propertyMapper.mapChild(this, element);
    }
      
    /**
     * Null because the data lives in the children map.
     */
    public Object getEventPropertyValue(){
        return null;
    }
      
    /**
     * Required by validate; an empty array set here is stored, unlike the constructor.
     */
    public void setAttributeNames(String[] attributeNames){
        PrimitiveSecurityEventProperty tempProperty = 
            new PrimitiveSecurityEventProperty(ATTRIBUTE_NAMES, 16, attributeNames);
          attributePermissionInfo.put(ATTRIBUTE_NAMES, tempProperty);
    } 
        
    /**
     * Null when never set.
     */
    public String[] getAttributeNames(){
        return (String[])getPropertyValueFromMap(ATTRIBUTE_NAMES, attributePermissionInfo);
    } 
        
    /**
     * Required by validate together with attribute names.
     */
    public void setPermissionsChecked(String[] permissionsChecked){
        PrimitiveSecurityEventProperty tempProperty = 
            new PrimitiveSecurityEventProperty(PERMISSIONS_CHECKED, 16, permissionsChecked);
          attributePermissionInfo.put(PERMISSIONS_CHECKED, tempProperty);
    }
      
    /**
     * Null when never set.
     */
    public String[] getPermissionsChecked(){
        return (String[])getPropertyValueFromMap(PERMISSIONS_CHECKED, attributePermissionInfo);
    } 
      
    /**
     * Optional array, not checked by validate.
     */
    public void setPermissionsGranted(String[] permissionsGranted){
        PrimitiveSecurityEventProperty tempProperty = 
            new PrimitiveSecurityEventProperty(PERMISSIONS_GRANTED, 16, permissionsGranted);
          attributePermissionInfo.put(PERMISSIONS_GRANTED, tempProperty);
    } 
        
    /**
     * Null when never set.
     */
    public String[] getPermissionsGranted(){
        return (String[])getPropertyValueFromMap(PERMISSIONS_GRANTED, attributePermissionInfo);
    } 
        
    /**
     * Optional array, not checked by validate.
     */
    public void setPermissionsDenied(String[] permissionsDenied){
        PrimitiveSecurityEventProperty tempProperty = 
            new PrimitiveSecurityEventProperty(PERMISSIONS_DENIED, 16, permissionsDenied);
          attributePermissionInfo.put(PERMISSIONS_DENIED, tempProperty);
    } 
        
    /**
     * Null when never set.
     */
    public String[] getPermissionsDenied(){
        return (String[])getPropertyValueFromMap(PERMISSIONS_DENIED, attributePermissionInfo);
    } 
   
    public void validate()
    throws ValidationException {
        // Both attribute names and checked permissions are required; granted and denied lists are
        // optional.
        if (getAttributeNames() == null || getPermissionsChecked() == null) {
         throw new ValidationException(
                   SecurityEventErrorMessages.getString(LOG_ELEMENTS_REQ, 
                                                        ATTRIBUTE_NAMES,
                                                        PERMISSIONS_CHECKED,
                                                        ATTRIBUTE_PERMISSION_INFOTYPE));
        }
    //validate sub elements; if any......
        validateSubelements(attributePermissionInfo); 
      }
    }
    
    /**
     * Work item info type implementation.
     * This class is for internal use only.
     */
    
    private static class WorkItemInfoTypeImpl implements WorkItemInfoType,SecurityEventProperty {
        /**
         * Work item children keyed by ID, TYPE, the task template name, its Date and the task
         * instance description.
         */
        private Map workItemInfo = new HashMap();
                
        /**
         * Leaves all children unset; id and type must be set before validate passes.
         */
        WorkItemInfoTypeImpl() {}
        
        /**
         * Skips null arguments, the Date included, so their keys stay absent.
         */
        WorkItemInfoTypeImpl(String id,
                            String type,
                            String taskTemplateName,
                            Date taskTemplateValidFrom,
                            String taskInstanceDescription) {
            if (id != null) {
              setId(id);
            }
            if (type != null) {
              setWorkItemType(type);
            }
            if (taskTemplateName != null) {
              setTaskTemplateName(taskTemplateName);
            }
            if (taskTemplateValidFrom != null) {
              setTaskTemplateValidFrom(taskTemplateValidFrom);
            }
            if (taskInstanceDescription != null) {
              setTaskInstanceDescription(taskInstanceDescription);
            }
        }
        
        /**
         * Name reported for the work item as a whole.
         */
        public String getEventPropertyName(){
            return WORK_ITEMINFO;
        }
        /**
         * Returns 0 like the other property types in this file.
         */
        public int getEventPropertyType(){
            return 0;
        }
      
        /**
         * Returns the live map, not a copy.
         */
        public Map getChildren(){
            return workItemInfo;
        }
        
        /**
         * Hands this work item to the mapper's map method.
         */
        public void transformUsing(SecurityEventPropertyMapper propertyMapper){
            propertyMapper.map(this);
        }
     
        /**
         * Passes the enclosing element with this work item to mapChild.
         */
        public void transformChildUsing(SecurityEventPropertyMapper propertyMapper, 
                                        ExtendedDataElement element){
            propertyMapper.mapChild(this, element);
        }
        
        /**
         * Null because the data lives in the children map.
         */
        public Object getEventPropertyValue(){
            return null;
        }
        
        /**
         * Required by validate; replaces any earlier id.
         */
        public void setId(String id){
            PrimitiveSecurityEventProperty tempProperty = 
              new PrimitiveSecurityEventProperty(ID, 7, id);
              workItemInfo.put(ID, tempProperty);
        }   
        
        /**
         * Null when never set.
         */
        public String getId(){
          return (String)getPropertyValueFromMap(ID, workItemInfo);
        } 
        
        /**
         * Stored under the shared TYPE key even though the accessor is named for the work item
         * type.
         */
        public void setWorkItemType(String type){
            PrimitiveSecurityEventProperty tempProperty = 
            new PrimitiveSecurityEventProperty(TYPE, 7, type);
                workItemInfo.put(TYPE, tempProperty);
        }    
          
        /**
         * Reads the TYPE key; null when never set.
         */
        public String getWorkItemType(){
          return (String)getPropertyValueFromMap(TYPE, workItemInfo);
        }    
    
        /**
         * Optional child, not checked by validate.
         */
        public void setTaskTemplateName(String taskTemplateName){
            PrimitiveSecurityEventProperty tempProperty = 
              new PrimitiveSecurityEventProperty(TASK_TEMPLATE_NAME, 
                                                 7, 
                                                 taskTemplateName);
                workItemInfo.put(TASK_TEMPLATE_NAME, tempProperty);
        }
        
        /**
         * Null when never set.
         */
        public String getTaskTemplateName(){
          return (String)getPropertyValueFromMap(TASK_TEMPLATE_NAME, workItemInfo);
        }
        
        /**
         * Stored with a type code of its own, as the only Date-valued child in this file.
         */
        public void setTaskTemplateValidFrom(Date taskTemplateValidFrom){
            PrimitiveSecurityEventProperty tempProperty = 
                new PrimitiveSecurityEventProperty(TASK_TEMPLATE_VALID_FROM, 
                                                   8, 
                                                   taskTemplateValidFrom);
              workItemInfo.put(TASK_TEMPLATE_VALID_FROM, tempProperty);
        }
    
        /**
         * Casts the stored value back to Date; null when never set.
         */
        public Date getTaskTemplateValidFrom(){
           return (Date)getPropertyValueFromMap(TASK_TEMPLATE_VALID_FROM, workItemInfo);
        }
        
        /**
         * Optional child, not checked by validate.
         */
        public void setTaskInstanceDescription(String taskInstanceDescription){
            PrimitiveSecurityEventProperty tempProperty = 
              new PrimitiveSecurityEventProperty(TASK_INSTANCE_DESCRIPTION, 
                                                 7, 
                                                 taskInstanceDescription);
              workItemInfo.put(TASK_INSTANCE_DESCRIPTION, tempProperty);   
        }
        
        /**
         * Null when never set.
         */
        public String getTaskInstanceDescription(){
           return (String)getPropertyValueFromMap(TASK_INSTANCE_DESCRIPTION, workItemInfo); 
        }
        
        public void validate()
        throws ValidationException {
            // Id and work item type are required; the task template fields and description are
            // optional.
            if (getId() == null || getWorkItemType() == null) {
          throw new ValidationException(
            SecurityEventErrorMessages.getString(LOG_ELEMENTS_REQ, 
                                                 ID,
                                                 TYPE, 
                                                 WORK_ITEM_INFOTYPE));
             }
        //validate sub elements; if any......
             validateSubelements(workItemInfo);
           }
        }
         
    /**
     * Membership info type implementation.
     * This class is for internal use only.
     */
         
    private static class MembershipInfoTypeImpl implements MembershipInfoType,SecurityEventProperty {
        /**
         * Membership children keyed by TYPE, ID and NAME.
         */
        private Map membershipInfo = new HashMap();       
    
        /**
         * Leaves all children unset; validate fails until a type is set.
         */
        MembershipInfoTypeImpl() {}
    
        /**
         * Arguments arrive in the order type, id, name, which differs from the work item
         * constructor where id comes first.
         */
        MembershipInfoTypeImpl(String type, 
                           String id,
                           String name
                           ) {
            if (type != null) {
              setType(type);
            }
            if (id != null) {
              setId(id);
            }
            if (name != null) {
              setName(name);
            }
        }  
    
        /**
         * Name reported for the membership as a whole.
         */
        public String getEventPropertyName(){
            return MEMBERSHIP_INFO;
        }
      
        /**
         * Returns 0 like the other property types in this file.
         */
        public int getEventPropertyType(){
            return 0;
        }
     
        /**
         * Returns the live map, not a copy.
         */
        public Map getChildren(){
            return membershipInfo;
        } 
        
        /**
         * Hands this membership to the mapper's map method.
         */
        public void transformUsing(SecurityEventPropertyMapper propertyMapper){
            propertyMapper.map(this);
        }
   
        /**
         * Null because the data lives in the children map.
         */
        public Object getEventPropertyValue(){
            return null;
        }
        
        /**
         * Passes the enclosing element with this membership to mapChild.
         */
        public void transformChildUsing(SecurityEventPropertyMapper propertyMapper, 
                                        ExtendedDataElement element){
            propertyMapper.mapChild(this, element);
        }
        
        /**
         * Required by validate; replaces any earlier type.
         */
        public void setType(String type){
            PrimitiveSecurityEventProperty tempProperty = 
                new PrimitiveSecurityEventProperty(TYPE, 7, type);
              membershipInfo.put(TYPE, tempProperty);
        }    
      
        /**
         * Null when never set.
         */
        public String getType(){
          return (String)getPropertyValueFromMap(TYPE, membershipInfo);
        }    
    
        /**
         * Optional child here, although the work item type requires its id.
         */
        public void setId(String id){
            PrimitiveSecurityEventProperty tempProperty = 
              new PrimitiveSecurityEventProperty(ID, 7, id);
              membershipInfo.put(ID, tempProperty);
        }   
        
        /**
         * Null when never set.
         */
        public String getId(){
          return (String)getPropertyValueFromMap(ID, membershipInfo);
        } 
       
        /**
         * Optional child, not checked by validate.
         */
        public void setName(String name){
            PrimitiveSecurityEventProperty tempProperty = 
              new PrimitiveSecurityEventProperty(NAME, 7, name);
              membershipInfo.put(NAME, tempProperty);   
        } 
      
        /**
         * Null when never set.
         */
        public String getName(){
          return (String)getPropertyValueFromMap(NAME, membershipInfo);
        } 
      
        public void validate()
        throws ValidationException {
            // Only the type is required; id and name may be absent.
            if (getType() == null) {
            throw new ValidationException(
             SecurityEventErrorMessages.getString(LOG_ELEMENT_REQ, 
                                               TYPE, 
                                               MEMBERSHIP_INFOTYPE));
            }
        //validate sub elements; if any......
            validateSubelements(membershipInfo); 
        }
    }

    //user info type impl
   private static final class UserInfoTypeImpl implements UserInfoType,
                                                          SecurityEventProperty {
     
     /**
      * User children keyed by the two user names, uniqueId, caller list, domain, realm, location,
      * location type, session id and the ATTRIBUTES composite.
      */
     private Map userInfoProperties = new HashMap();
     
     /**
      * Leaves all children unset; both user names must be set before validate passes.
      */
     UserInfoTypeImpl() {}
     
     /**
      * Skips nulls, a uniqueId of 0, a null or empty caller list and a null or empty attributes
      * collection, so those keys stay absent.
      */
     UserInfoTypeImpl(String registryUserName, 
                      String appUserName, 
                      long uniqueId, 
                      String[] callerList, 
                      String domain,
                      String realm,
                      String location,
                      String locationType,
                      String sessionID,
                      Collection attributes) {
         
         if (registryUserName != null) {
             setRegistryUserName(registryUserName);
         }         
         if (appUserName != null) {
             setAppUserName(appUserName);       
         }
         // 0 is treated as not given, matching getUniqueId's result for an absent key.
         if (uniqueId != 0) {
             setUniqueId(uniqueId);
         }
         // An empty caller array leaves the key absent, so getCallerList then gives null.
         if (callerList != null && callerList.length > 0) {
             setCallerList(callerList);
         }
         if (domain != null) {
             setDomain(domain);
         }
         if (realm != null) {
             setRealm(realm);
         }
         if (location != null) {
             setLocation(location);
         }
         if (locationType != null) {
             setLocationType(locationType);
         }
         if (sessionID != null) {
             setSessionId(sessionID);
         }
         // An empty collection creates no ATTRIBUTES child.
         if (attributes != null && !attributes.isEmpty()) {
             setAttributes(attributes);
         }
     }
    
     /**
      * Name reported for the user info as a whole.
      */
     public String getEventPropertyName(){
         return USER_INFO;
     }
      
     /**
      * Returns 0 like the other property types in this file.
      */
     public int getEventPropertyType(){
         return 0;
     }
      
     /**
      * Returns the live map, not a copy.
      */
     public Map getChildren(){
         return userInfoProperties;
     }
      
     /**
      * Null because the data lives in the children map.
      */
     public Object getEventPropertyValue(){
         return null;
     }
      
     /**
      * Hands this user info to the mapper's map method.
      */
     public void transformUsing(SecurityEventPropertyMapper propertyMapper){
         propertyMapper.map(this);
     }
      
     /**
      * Passes the enclosing element with this user info to mapChild.
      */
     public void transformChildUsing(SecurityEventPropertyMapper propertyMapper, 
                                     ExtendedDataElement element){
         propertyMapper.mapChild(this, element);
     }
      
     /**
      * Required by validate; replaces any earlier registry user name.
      */
     public void setRegistryUserName(String registryUserName) {
         PrimitiveSecurityEventProperty registryUserNameProperty = 
             new PrimitiveSecurityEventProperty(REGISTRY_USERNAME, 7, registryUserName);
         userInfoProperties.put(REGISTRY_USERNAME, registryUserNameProperty);
     }
     
     /**
      * Null when never set or set to null.
      */
     public String getRegistryUserName() {
         return (String)getPropertyValueFromMap(REGISTRY_USERNAME, userInfoProperties);
     }
     
     /**
      * Required by validate together with the registry user name.
      */
     public void setAppUserName(String appUserName) {
         PrimitiveSecurityEventProperty appUserNameProperty = 
             new PrimitiveSecurityEventProperty(APP_USERNAME, 7, appUserName);
         userInfoProperties.put(APP_USERNAME, appUserNameProperty);
     }
     
     /**
      * Null when never set or set to null.
      */
     public String getAppUserName() {
         return (String)getPropertyValueFromMap(APP_USERNAME, userInfoProperties);
     }
     
     /**
      * Stores the boxed Long, including 0 when called directly.
      */
     public void setUniqueId(long uniqueID) {
         PrimitiveSecurityEventProperty uniqueIDProperty = 
             new PrimitiveSecurityEventProperty(UNIQUE_ID, 4, new Long(uniqueID));
         userInfoProperties.put(UNIQUE_ID, uniqueIDProperty);
     }
     
     /**
      * Gives 0 when the key is absent.
      */
     public long getUniqueId() {
         Long id = (Long)getPropertyValueFromMap(UNIQUE_ID, userInfoProperties);
         return id != null ? id.longValue() : 0;
     }
     
     /**
      * Stores the array with the String array code, including an empty array, unlike the
      * constructor.
      */
     public void setCallerList(String[] callerList) {
         PrimitiveSecurityEventProperty callerListProperty = 
             new PrimitiveSecurityEventProperty(CALLER_LIST, 16, callerList);
         userInfoProperties.put(CALLER_LIST, callerListProperty);
     }
     
     /**
      * Null when never set.
      */
     public String[] getCallerList() {
         return (String[])getPropertyValueFromMap(CALLER_LIST, userInfoProperties);
     }
     
     /**
      * Optional child, not checked by validate.
      */
     public void setDomain(String domain) {
         PrimitiveSecurityEventProperty domainProperty = 
             new PrimitiveSecurityEventProperty(DOMAIN, 7, domain);
         userInfoProperties.put(DOMAIN, domainProperty);
     }
     
     public String getDomain() {
         return (String)getPropertyValueFromMap(DOMAIN, userInfoProperties);
     }
     
     /**
      * Optional child, not checked by validate.
      */
     public void setRealm(String realm) {
         PrimitiveSecurityEventProperty realmProperty = 
             new PrimitiveSecurityEventProperty(REALM, 7, realm);
         userInfoProperties.put(REALM, realmProperty);
     }
     
     public String getRealm() {
         return (String)getPropertyValueFromMap(REALM, userInfoProperties);
     }
     
     /**
      * Optional child, not checked by validate.
      */
     public void setLocation(String location) {
         PrimitiveSecurityEventProperty locationProperty = 
             new PrimitiveSecurityEventProperty(LOCATION, 7, location);
         userInfoProperties.put(LOCATION, locationProperty);
     }
     
     public String getLocation() {
         return (String)getPropertyValueFromMap(LOCATION, userInfoProperties);
     }
     
     /**
      * Optional child, not checked by validate.
      */
     public void setLocationType(String locationType) {
         PrimitiveSecurityEventProperty locationTypeProperty = 
             new PrimitiveSecurityEventProperty(LOCATION_TYPE, 7, locationType);
         userInfoProperties.put(LOCATION_TYPE, locationTypeProperty);
     }
     
     public String getLocationType() {
         return (String)getPropertyValueFromMap(LOCATION_TYPE, userInfoProperties);
     }
     
     /**
      * Optional child, not checked by validate.
      */
     public void setSessionId(String sessionID) {
         PrimitiveSecurityEventProperty sessionIDProperty = 
             new PrimitiveSecurityEventProperty(SESSION_ID, 7, sessionID);
         userInfoProperties.put(SESSION_ID, sessionIDProperty);
     }
     
     public String getSessionId() {
         return (String)getPropertyValueFromMap(SESSION_ID, userInfoProperties);
     }
     
     /**
      * Replaces any earlier attribute list, including entries added with addAttribute.
      */
     public void setAttributes(Collection attributes){
         userInfoProperties.put(ATTRIBUTES, 
             new CompositeSecurityEventProperty(ATTRIBUTES, attributes));
     }
     
     /**
      * Read-only view of the composite's children, or the shared immutable empty list when unset.
      */
     public Collection getAttributes(){
         SecurityEventProperty attributes = 
             (SecurityEventProperty)userInfoProperties.get(ATTRIBUTES);
         if (attributes != null) {
             return Collections.unmodifiableCollection(attributes.getChildren().values());
         }
         return Collections.EMPTY_LIST;
     }
     
     /**
      * Creates the ATTRIBUTES composite on first use; non-SecurityEventProperty attributes throw
      * ClassCastException at the cast.
      */
     public void addAttribute(AttributeType attribute) { 
        CompositeSecurityEventProperty infos =
           (CompositeSecurityEventProperty)userInfoProperties.get(ATTRIBUTES);
        if (infos == null) {
            infos = 
               new CompositeSecurityEventProperty(ATTRIBUTES, Collections.EMPTY_LIST);
            userInfoProperties.put(ATTRIBUTES, infos);
        }
        infos.addChild((SecurityEventProperty)attribute);
     }

     public void validate()
     throws ValidationException {
         // Both user names are required; every other user child is optional.
         if (getRegistryUserName() == null || getAppUserName() == null) {
             throw new ValidationException(
                       SecurityEventErrorMessages.getString(LOG_ELEMENTS_REQ, 
                                                            REGISTRY_USERNAME,
                                                            APP_USERNAME,
                                                            USER_INFOTYPE));
         }
       //validate sub elements; if any......
         validateSubelements(userInfoProperties); 
     }
   }
   
   //registry info type impl class
    private static class RegistryInfoTypeImpl implements RegistryInfoType,
                                                         SecurityEventProperty{
      /**
       * Registry children keyed by TYPE, SERVER_LOCATION, SERVER_LOCATIONTYPE, SERVER_PORT,
       * UNIQUE_ID and NAME.
       */
      private Map registryInfo = new HashMap();
    
      /**
       * Leaves all children unset; four of them must be set before validate passes.
       */
      RegistryInfoTypeImpl() {}
          
      /**
       * Skips null strings and a uniqueId of 0; the server port is a String here, not a number.
       */
      RegistryInfoTypeImpl(String type, 
                      String serverLocation, 
                      String serverLocationType,
                      String serverPort,
                      long uniqueId,
                      String name){
     
          if (type != null){
              setType(type);
          }
          if (serverLocation != null){
              setServerLocation(serverLocation);
          }
          if (serverLocationType != null){
              setServerLocationType(serverLocationType);
          }
          if (serverPort != null){
              setServerPort(serverPort);
          } 
          // 0 is treated as not given, matching getUniqueId's result for an absent key.
          if (uniqueId != 0){
              setUniqueId(uniqueId);
          } 
          if (name != null){
              setName(name);
          }
      }
    
      /**
       * Name reported for the registry info as a whole.
       */
      public String getEventPropertyName(){
          return REGISTRY_INFO;
      }
      
      /**
       * Returns 0 like the other property types in this file.
       */
      public int getEventPropertyType(){
          return 0;
      }
      
      /**
       * Returns the live map, not a copy.
       */
      public Map getChildren(){
          return registryInfo;
      }
      
      /**
       * Null because the data lives in the children map.
       */
      public Object getEventPropertyValue(){
          return null;
      }
      
      /**
       * Passes the enclosing element with this registry info to mapChild.
       */
      public void transformChildUsing(SecurityEventPropertyMapper propertyMapper, 
                                      ExtendedDataElement element){
          propertyMapper.mapChild(this, element);
      }
  
      /**
       * Hands this registry info to the mapper's map method.
       */
      public void transformUsing(SecurityEventPropertyMapper propertyMapper){
          propertyMapper.map(this);
      }
      
      /**
       * Required by validate; replaces any earlier type.
       */
      public void setType(String type){
          PrimitiveSecurityEventProperty typeProperty = 
              new PrimitiveSecurityEventProperty(TYPE, 7, type);
          registryInfo.put(TYPE, typeProperty);  
      }
      
      /**
       * Null when never set.
       */
      public String getType(){
          return (String)getPropertyValueFromMap(TYPE, registryInfo);
      }
      
      public void setServerLocation(String location){
          PrimitiveSecurityEventProperty locationProperty = 
              new PrimitiveSecurityEventProperty(LOCATION, 7, location);
          registryInfo.put(SERVER_LOCATION, locationProperty);
      }
      
      /**
       * Reads the SERVER_LOCATION key; null when never set.
       */
      public String getServerLocation(){
          return (String)getPropertyValueFromMap(SERVER_LOCATION, registryInfo);
      }
      
      public void setServerLocationType(String locationType){
          PrimitiveSecurityEventProperty locationTypeProperty = 
              new PrimitiveSecurityEventProperty(LOCATION_TYPE, 7, locationType);
          registryInfo.put(SERVER_LOCATIONTYPE, locationTypeProperty);
      }
      
      /**
       * Reads the SERVER_LOCATIONTYPE key; null when never set.
       */
      public String getServerLocationType(){
          return (String)getPropertyValueFromMap(SERVER_LOCATIONTYPE, registryInfo);
      }
      
      /**
       * The port is held as text, so no numeric or range check happens here.
       */
      public void setServerPort(String serverPort){
          PrimitiveSecurityEventProperty serverPortProperty = 
              new PrimitiveSecurityEventProperty(SERVER_PORT, 7, serverPort);
          registryInfo.put(SERVER_PORT, serverPortProperty);
      }
      
      /**
       * Null when never set.
       */
      public String getServerPort(){
          return (String)getPropertyValueFromMap(SERVER_PORT, registryInfo);
      }
      
      /**
       * Stores the boxed Long, including 0 when called directly.
       */
      public void setUniqueId(long uniqueId){
          PrimitiveSecurityEventProperty uniqueIdProperty = 
              new PrimitiveSecurityEventProperty(UNIQUE_ID, 4, new Long(uniqueId));
          registryInfo.put(UNIQUE_ID, uniqueIdProperty);  
      }
      
      /**
       * Gives 0 when the key is absent.
       */
      public long getUniqueId(){
          Long id =(Long)getPropertyValueFromMap(UNIQUE_ID, registryInfo); 
          return id != null ? id.longValue() : 0;
      }
      
      /**
       * Optional child, not checked by validate.
       */
      public void setName(String name){
          PrimitiveSecurityEventProperty nameProperty = 
              new PrimitiveSecurityEventProperty(NAME, 7, name);
          registryInfo.put(NAME, nameProperty);   
      }
      
      /**
       * Null when never set.
       */
      public String getName(){
          return (String)getPropertyValueFromMap(NAME, registryInfo);  
      }
      
      public void validate()
      throws ValidationException {
          // Type, server location, server location type and server port are all required, so the
          // four-element message token is used; uniqueId and name are optional.
          if (getType() == null || getServerLocation() == null || getServerLocationType() == null || getServerPort() == null) {
            throw new ValidationException(
                  SecurityEventErrorMessages.getString(LOG_4ELEMENTS_REQ, 
                                                        TYPE,
                                                        SERVER_LOCATION,
                                                        SERVER_LOCATIONTYPE,
                                                        SERVER_PORT,
                                                        REGISTRY_INFOTYPE));
             }
          //validate sub elements; if any......
          validateSubelements(registryInfo);
          }
    }

    /**
     * Returns an empty user info; callers fill it through the setters before validating.
     */
    public UserInfoType createUserInfo(){
      return new UserInfoTypeImpl();
    }
    
    /**
     * Arguments pass straight to the constructor, which drops nulls, a zero id and empty caller or
     * attribute collections.
     */
    public UserInfoType createUserInfo(String registryUserName, 
                                       String appUserName, 
                                       long uniqueId, 
                                       String[] callerList, 
                                       String domain,
                                       String realm,
                                       String location,
                                       String locationType,
                                       String sessionID,
                                       Collection attributes){
      return new UserInfoTypeImpl(registryUserName,
                                  appUserName,
                                  uniqueId,
                                  callerList,
                                  domain,
                                  realm,
                                  location,
                                  locationType,
                                  sessionID,
                                  attributes);                                                                       
    }
    
    /**
     * Returns an outcome with no result, which fails validate until setResult is called.
     */
    public OutcomeType createOutcome(){
      return new OutcomeTypeImpl();
    }
    
    /**
     * Zero statuses and null strings are left unset by the constructor.
     */
    public OutcomeType createOutcome(String result, 
                                     int majorStatus, 
                                     int minorStatus,
                                     String failurereason){
      return new OutcomeTypeImpl(result,
                                 majorStatus,
                                 minorStatus,
                                 failurereason);
    }
    
    /**
     * Returns an empty registry info that fails validate until its four required children are set.
     */
    public RegistryInfoType createRegistryInfo(){
        return new RegistryInfoTypeImpl();
    }
    
    /**
     * Argument order is type, location, location type, port, uniqueId, name, matching the
     * constructor.
     */
    public RegistryInfoType createRegistryInfo(String type, 
                                               String serverLocation, 
                                               String serverLocationType,
                                               String serverPort,
                                               long uniqueId,
                                               String name){
        return new RegistryInfoTypeImpl(type,
                                        serverLocation,
                                        serverLocationType,
                                        serverPort,
                                        uniqueId,
                                        name);
    }
    
    /**
     * Returns an empty attribute that fails validate until name and value are set.
     */
    public AttributeType createAttributeType(){
      return new AttributeTypeImpl();
    }
    
    /**
     * Null arguments leave their keys absent.
     */
    public AttributeType createAttributeType(String name, String value, String source) {
      return new AttributeTypeImpl(name,value,source);
    }
     
    /**
     * Starts from a new CommonBaseEvent made by the shared factory, then follows the same path as
     * createSecurityEventFromCBE, including its IllegalStateException on failure.
     */
    public SecurityEvent createSecurityEvent(String EventType) {
      CommonBaseEvent cbe = eventFactory.createCommonBaseEvent();
      return createSecurityEventFromCBE(EventType, cbe);
    }
    
    /**
     * The given CBE is changed in place before any lookup, so it may keep the default situation
     * even when building the event fails.
     */
    public SecurityEvent createSecurityEventFromCBE(String EventType, CommonBaseEvent cbe) {
      
      // Adds the INTERNAL/SECURITY report situation only when none exists, so a situation the
      // caller set is kept.
      if (cbe.getSituation() == null) {
          initSecurityEventSituation(cbe);
      }
     
      // Maps the public event type name to a short implementation class name.
      String className = EventTypeHashMap.getEventValue(EventType);
      // StringBuffer.append(null) appends the text "null", so an unknown type yields a class name
      // that Class.forName cannot find and ends in IllegalStateException.
      className = new StringBuffer(PACKAGE).append(className).toString();
      
      SecurityEvent secEvent = null;
      try {
          // Loaded by name at call time, so the event class needs no compile-time link to this
          // factory.
          Class claxx = Class.forName(className);
    
          // Takes the cached Class first; it stays null here on the first call and is filled in
          // just below.
          Class paramTypes [] = new Class [1];
          paramTypes[0] = commonBaseEventClass;
          // The Class is loaded once and kept in the static field for later calls.
          if (commonBaseEventClass == null) {
              try {
                  commonBaseEventClass = Class.forName("org.eclipse.hyades.logging.events.cbe.CommonBaseEvent");
                  paramTypes[0] = commonBaseEventClass;
              } catch (ClassNotFoundException e) {
                  // NoClassDefFoundError is an Error, not an Exception, so it passes through the
                  // enclosing catch rather than turning into IllegalStateException.
                  throw new NoClassDefFoundError(e.getMessage());
              }
          }
          // getConstructor finds only public constructors taking exactly CommonBaseEvent; a class
          // without one throws NoSuchMethodException, which the catch below converts.
          Constructor secEventCtor = claxx.getConstructor(paramTypes);
          Object paramValues[] = new Object[1];
          paramValues[0] = cbe;
           // newInstance wraps anything the constructor throws in InvocationTargetException, and
           // the cast requires the class to implement SecurityEvent.
           secEvent = (SecurityEvent)secEventCtor.newInstance(paramValues);
      }
      catch (Exception e)
      {     
          // Any exception from lookup, constructor search, instantiation or the cast becomes one
          // IllegalStateException whose text is the localized create-problem message.
          throw new IllegalStateException(SecurityEventErrorMessages.getString(SecurityEventFactoryImpl.LOG_CREATE_PROBLEM));
      }
      return secEvent;       
    }
    
    /**
     * Returns an empty registry object that fails validate until nameInApp and type are set.
     */
    public RegistryObjectInfoType createRegistryObjectInfoType(){
      return new RegistryObjectInfoTypeImpl();
    }
    
    /**
     * Passes arguments in the constructor's order; realm and uniqueId come after the attribute
     * collection.
     */
    public RegistryObjectInfoType createRegistryObjectInfoType(String nameInApp, 
                                                   String nameInRegistry, 
                                                   String type,
                                                   String description,
                                                   Collection attributes,    
                                                   String realm,
                                                   long uniqueId){
      return new RegistryObjectInfoTypeImpl(nameInApp,
                                nameInRegistry,
                                type,
                                description,
                                attributes,
                                realm,
                                uniqueId);
    
    }
    
    /**
     * Returns an empty resource that fails validate until nameInApp, nameInPolicy and type are
     * set.
     */
    public ResourceInfoType createResourceInfoType(){
      return new ResourceInfoTypeImpl();
    }
    
    /**
     * uniqueId comes before type here, matching the constructor.
     */
    public ResourceInfoType createResourceInfoType(String nameInApp, 
                                                   String nameInPolicy, 
                                                   long uniqueId, 
                                                   String type,
                                                   Collection attributes) {
      return new ResourceInfoTypeImpl(nameInApp,
                          nameInPolicy,
                          uniqueId,               
                          type,
                          attributes);
    }
    
    /**
     * Returns an empty permission info that fails validate until permissionsChecked is set.
     */
    public PermissionInfoType createPermissionInfoType(){
      return new PermissionInfoTypeImpl();
    } 
    
    /**
     * Null or empty arrays leave their keys absent in the constructor.
     */
    public PermissionInfoType createPermissionInfoType(String[] permissionsChecked,
                                                       String[] permissionsGranted,
                                                       String[] permissionsDenied,
                                                       String[] rolesChecked, 
                                                       String[] rolesGranted,
                                                       String[] rolesDenied,
                                                       String roleType){
      return new PermissionInfoTypeImpl(permissionsChecked,
                                        permissionsGranted,
                                        permissionsDenied,
                                        rolesChecked,
                                        rolesGranted,
                                        rolesDenied,
                                        roleType);
    }
    
    /**
     * Returns an empty target that fails validate until a name is set.
     */
    public TargetInfoType createTargetInfoType(){
      return new TargetInfoTypeImpl();
    }
    
    /**
     * A null name or a uniqueId of 0 leaves the key absent.
     */
    public TargetInfoType createTargetInfoType(String name, 
                                               long uniqueId ) {
      return new TargetInfoTypeImpl(name,
                                    uniqueId);
    }
    
    /**
     * Returns an empty management info, which passes validate because it has no required children.
     */
    public MgmtInfoType createMgmtInfoType(){
      return new MgmtInfoTypeImpl();
    }
    
    /**
     * A null or empty target collection and a null command are left unset.
     */
    public MgmtInfoType createMgmtInfoType(Collection targetsInfo,String command){  
      return new MgmtInfoTypeImpl(targetsInfo, 
                                  command);
    }
    
    /**
     * Returns an HTTP URL info with no response code key, unlike the argument form, which always
     * stores one.
     */
    public HTTPURLInfoType createHTTPURLInfoType(){  
      return new HTTPURLInfoTypeImpl();
    }
    
    /**
     * respCode is stored even when 0; the other arguments are skipped when null or empty.
     */
    public HTTPURLInfoType createHTTPURLInfoType(String url,
                                                 String method,
                                                 int respCode,
                                                 Collection reqHeaders,
                                                 Collection respHeaders){
      return new HTTPURLInfoTypeImpl(url,
                                     method,
                                     respCode,
                                     reqHeaders,
                                     respHeaders);
    }
    
    /**
     * Returns an empty attribute permission info that fails validate until names and checked
     * permissions are set.
     */
    public AttributePermissionInfoType createAttributePermissionInfoType(){  
      return new AttributePermissionInfoTypeImpl();
    }
    
    /**
     * Null or empty arrays leave their keys absent in the constructor.
     */
    public AttributePermissionInfoType createAttributePermissionInfoType(String[] attributeNames,
                                                                         String[] permissionsChecked, 
                                                                         String[] permissionsGranted,
                                                                         String[] permissionsDenied){
      return new AttributePermissionInfoTypeImpl(attributeNames,
                                                 permissionsChecked, 
                                                 permissionsGranted,
                                                 permissionsDenied);
    }
    
    /**
     * Returns an empty work item that fails validate until id and type are set.
     */
    public WorkItemInfoType createWorkItemInfoType(){  
      return new WorkItemInfoTypeImpl();
    }
    
    /**
     * Null arguments, the Date included, leave their keys absent.
     */
    public WorkItemInfoType createWorkItemInfoType(String id,
                                                   String type,
                                                   String taskTemplateName,
                                                   Date taskTemplateValidFrom,
                                                   String taskInstanceDescription){
      return new WorkItemInfoTypeImpl(id,type,taskTemplateName,taskTemplateValidFrom,
                                taskInstanceDescription);
    }
    
    /**
     * Returns an empty membership that fails validate until a type is set.
     */
    public MembershipInfoType createMembershipInfoType(){  
      return new MembershipInfoTypeImpl();
    }
    
    /**
     * Argument order is type, id, name.
     */
    public MembershipInfoType createMembershipInfoType(String type, 
                                           String id,
                                           String name){
      return new MembershipInfoTypeImpl(type,id,name);
    }
    
    /**
     * Returns an empty policy that fails validate until name and type are set.
     */
    public PolicyInfoType createPolicyInfoType(){
        return new PolicyInfoTypeImpl();
    }
        
    /**
     * A uniqueId of 0 and a null or empty attributes collection are treated as not given.
     */
    public PolicyInfoType createPolicyInfoType(String name, 
                                    String branch, 
                                    long uniqueId, 
                                    String type,
                                    String description,
                                    Collection attributes){
        return new PolicyInfoTypeImpl(name,
                                      branch,
                                      uniqueId,
                                      type,
                                      description,
                                      attributes);
    }
       
    /**
     * Delegates to the wrapped event factory.
     *
     * @param <code>EDataType</code>, <code>Object</code>
     * @return <code>String</code>
     */

    public String convertToString(EDataType arg0, Object arg1) {

        // Conversion follows the shared factory's rules for the given data type.
        return eventFactory.convertToString(arg0, arg1);
    }

    /**
     * Delegates to the wrapped event factory.
     *
     * @param <code>EClass</code>
     * @return <code>EObject</code>
     */

    public EObject create(EClass arg0) {

        // The shared factory decides which object to build for the EClass; this class adds
        // nothing.
        return eventFactory.create(arg0);
    }

    /**
     * Delegates to the wrapped event factory.
     *
     * @return <code>AssociatedEvent</code>
     */

    public AssociatedEvent createAssociatedEvent() {
      
        // The result comes straight from the shared factory with nothing set here.
        return eventFactory.createAssociatedEvent();
    }

    /**
     * Delegates to the wrapped event factory.
     *
     * @return <code>AssociationEngine</code>
     */

    public AssociationEngine createAssociationEngine() {
      
        // The result comes straight from the shared factory with nothing set here.
        return eventFactory.createAssociationEngine();
    }

    /**
     * Delegates to the wrapped event factory.
     *
     * @return <code>AvailableSituation</code>
     */

    public AvailableSituation createAvailableSituation() {

        // The result comes straight from the shared factory with nothing set here.
        return eventFactory.createAvailableSituation();
    }

    /**
     * Delegates to the wrapped event factory.
     *
     * @return <code>CommonBaseEvent</code>
     */

    public CommonBaseEvent createCommonBaseEvent() {

        // Unlike createSecurityEvent, no situation is added here; the CBE is as the shared factory
        // builds it.
        return eventFactory.createCommonBaseEvent();
    }

    /**
     * Delegates to the wrapped event factory.
     *
     * @param <code>String</code>
     * @return <code>CommonBaseEvent</code>
     */

    public CommonBaseEvent createCommonBaseEvent(String arg0) {

        // The argument is passed unchanged, and no default situation is added here.
        return eventFactory.createCommonBaseEvent(arg0);
    }

    /**
     * Delegates to the wrapped event factory.
     *
     * @param <code>String</code>, <code>long</code>
     * @return <code>CommonBaseEvent</code>
     */

    public CommonBaseEvent createCommonBaseEvent(String arg0, long arg1) {

        // Both arguments are passed unchanged, and no default situation is added here.
        return eventFactory.createCommonBaseEvent(arg0, arg1);  
    }

    /**
     * Delegates to the wrapped event factory.
     *
     * @param <code>short</code>, <code>ComponentIdentification</code>,
     * <code>ComponentIdentification</code>, <code>Situation</code>,
     * <code>String</code>
     * @return <code>CommonBaseEvent</code>
     */

    public CommonBaseEvent createCommonBaseEvent(short arg0, ComponentIdentification arg1, ComponentIdentification arg2, Situation arg3, String arg4) {

        // The situation passed in is used as given; initSecurityEventSituation is not applied.
        return eventFactory.createCommonBaseEvent(arg0, arg1, arg2, arg3, arg4);
    }

    /**
     * Delegates to the wrapped event factory.
     *
     * @param <code>short</code>, <code>ComponentIdentification</code>,
     * <code>ComponentIdentification</code>, <code>Situation</code>,
     * <code>String</code>, <code>String[]</code>, <code>String</code>,
     * <code>String</code>
     * @return <code>CommonBaseEvent</code>
     */

    public CommonBaseEvent createCommonBaseEvent(short arg0, ComponentIdentification arg1, ComponentIdentification arg2, Situation arg3, String arg4, String[] arg5, String arg6, String arg7) {

        // All eight arguments are passed unchanged in the same order.
        return eventFactory.createCommonBaseEvent(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7);
    }

    /**
     * Delegates to the wrapped event factory.
     *
     * @param <code>short</code>, <code>Situation</code>,
     * <code>String</code>
     * @return <code>CommonBaseEvent</code>
     */

    public CommonBaseEvent createCommonBaseEvent(short arg0, Situation arg1, String arg2) {

        // The situation passed in is used as given; no security defaults are added.
        return eventFactory.createCommonBaseEvent(arg0, arg1, arg2);
    }

    /**
     * Delegates to the wrapped event factory.
     *
     * @param <code>short</code>, <code>Situation</code>,
     * <code>String</code>, <code>String[]</code>, <code>String</code>,
     * <code>String</code>
     * @return <code>CommonBaseEvent</code>
     */

    public CommonBaseEvent createCommonBaseEvent(short arg0, Situation arg1, String arg2, String[] arg3, String arg4, String arg5) {

        // All six arguments are passed unchanged in the same order.
        return eventFactory.createCommonBaseEvent(arg0, arg1, arg2, arg3, arg4, arg5);
    }

    /**
     * Delegates to the wrapped event factory.
     *
     * @return <code>ComponentIdentification</code>
     */

    public ComponentIdentification createComponentIdentification() {

        // The result comes straight from the shared factory.
        return eventFactory.createComponentIdentification();
    }

    /**
     * Delegates to the wrapped event factory.
     *
     * @return <code>ConfigureSituation</code>
     */

    public ConfigureSituation createConfigureSituation() {

        // The result comes straight from the shared factory.
        return eventFactory.createConfigureSituation();
    }

    /**
     * Delegates to the wrapped event factory.
     *
     * @return <code>ConnectSituation</code>
     */

    public ConnectSituation createConnectSituation() {

        // The result comes straight from the shared factory.
        return eventFactory.createConnectSituation();
    }

    /**
     * Delegates to the wrapped event factory.
     *
     * @return <code>ContextDataElement</code>
     */

    public ContextDataElement createContextDataElement() {

        // The result comes straight from the shared factory.
        return eventFactory.createContextDataElement();
    }

    /**
     * Delegates to the wrapped event factory.
     *
     * @return <code>CreateSituation</code>
     */

    public CreateSituation createCreateSituation() {

        // The result comes straight from the shared factory.
        return eventFactory.createCreateSituation();
    }

    /**
     * Delegates to the wrapped event factory.
     *
     * @return <code>DependencySituation</code>
     */

    public DependencySituation createDependencySituation() {

        // The result comes straight from the shared factory.
        return eventFactory.createDependencySituation();
    }

    /**
     * Delegates to the wrapped event factory.
     *
     * @return <code>DestroySituation</code>
     */

    public DestroySituation createDestroySituation() {

        // The result comes straight from the shared factory.
        return eventFactory.createDestroySituation();
    }

    /**
     * Delegates to the wrapped event factory.
     *
     * @return <code>ExtendedDataElement</code>
     */

    public ExtendedDataElement createExtendedDataElement() {

        // The result comes straight from the shared factory; the property mappers take such
        // elements as the parent in transformChildUsing.
        return eventFactory.createExtendedDataElement();
    }

    /**
     * Delegates to the wrapped event factory.
     *
     * @return <code>FeatureSituation</code>
     */

    public FeatureSituation createFeatureSituation() {

        // The result comes straight from the shared factory.
        return eventFactory.createFeatureSituation();
    }

    /**
     * Delegates to the wrapped event factory.
     *
     * @param <code>EDataType</code>, <code>String</code>
     * @return <code>Object</code>
     */

    public Object createFromString(EDataType arg0, String arg1) {

        // Parsing follows the shared factory's rules for the given data type.
        return eventFactory.createFromString(arg0, arg1);
    }

    /**
     * Delegates to the wrapped event factory.
     *
     * @return <code>String</code>
     */

    public String createGlobalInstanceId() {

        // Each call asks the shared factory for a new id; nothing is cached here.
        return eventFactory.createGlobalInstanceId();
    }

    /**
     * Delegates to the wrapped event factory.
     *
     * @return <code>MsgCatalogToken</code>
     */

    public MsgCatalogToken createMsgCatalogToken() {

        // The result comes straight from the shared factory.
        return eventFactory.createMsgCatalogToken();
    }

    /**
     * Delegates to the wrapped event factory.
     *
     * @return <code>MsgDataElement</code>
     */

    public MsgDataElement createMsgDataElement() {

        // The result comes straight from the shared factory.
        return eventFactory.createMsgDataElement();
    }

    /**
     * Delegates to the wrapped event factory.
     *
     * @return <code>OtherSituation</code>
     */

    public OtherSituation createOtherSituation() {
        // The result comes straight from the shared factory.
        return eventFactory.createOtherSituation();
    }

    /**
     * Delegates to the wrapped event factory.
     *
     * @return <code>ReportSituation</code>
     */

    public ReportSituation createReportSituation() {
        // The result comes straight from the shared factory; initSecurityEventSituation builds its
        // report situation through createSituation instead.
        return eventFactory.createReportSituation();
    }

    /**
     * Delegates to the wrapped event factory.
     *
     * @return <code>RequestSituation</code>
     */

    public RequestSituation createRequestSituation() {
        // The result comes straight from the shared factory.
        return eventFactory.createRequestSituation();
    }

    /**
     * Delegates to the wrapped event factory.
     *
     * @return <code>Situation</code>
     */

    public Situation createSituation() {
        // The result comes straight from the shared factory.
        return eventFactory.createSituation();
    }

    /**
     * Delegates to the wrapped event factory.
     *
     * @return <code>StartSituation</code>
     */

    public StartSituation createStartSituation() {
        // The result comes straight from the shared factory.
        return eventFactory.createStartSituation();
    }

    /**
     * Delegates to the wrapped event factory.
     *
     * @return <code>StopSituation</code>
     */

    public StopSituation createStopSituation() {
        // The result comes straight from the shared factory.
        return eventFactory.createStopSituation();
    }

    /**
     * Delegates to the wrapped event factory.
     *
     * @return <code>EList</code>
     */

    public EList eAdapters() {

        // Gives the singleton's adapter list, so adapters added through it are seen by every other
        // user of that singleton.
        return eventFactory.eAdapters();
    }

    /**
     * Delegates to the wrapped event factory.
     *
     * @return <code>TreeIterator</code>
     */

    public TreeIterator eAllContents() {
        // Walks the singleton's contents, not anything owned by this class.
        return eventFactory.eAllContents();
    }

    /**
     * Delegates to the wrapped event factory.
     *
     * @return <code>EClass</code>
     */

    public EClass eClass() {
        // Reports the singleton's EClass, so reflective EMF code sees this factory as the wrapped
        // one.
        return eventFactory.eClass();
    }

    /**
     * Delegates to the wrapped event factory.
     *
     * @return <code>EObject</code>
     */

    public EObject eContainer() {
        // Answers for the singleton, not for this object.
        return eventFactory.eContainer();
    }

    /**
     * Delegates to the wrapped event factory.
     *
     * @return <code>EStructuralFeature</code>
     */

    public EStructuralFeature eContainingFeature() {
        // Answers for the singleton, not for this object.
        return eventFactory.eContainingFeature();
    }

    /**
     * Delegates to the wrapped event factory.
     *
     * @return <code>EReference</code>
     */

    public EReference eContainmentFeature() {
        // Answers for the singleton, not for this object.
        return eventFactory.eContainmentFeature();
    }

    /**
     * Delegates to the wrapped event factory.
     *
     * @return <code>EList</code>
     */

    public EList eContents() {
        // Answers for the singleton, not for this object.
        return eventFactory.eContents();
    }

    /**
     * Delegates to the wrapped event factory.
     *
     * @return <code>EList</code>
     */

    public EList eCrossReferences() {
        // Answers for the singleton, not for this object.
        return eventFactory.eCrossReferences();
    }

    /**
     * Delegates to the wrapped event factory.
     *
     * @return <code>boolean</code>
     */

    public boolean eDeliver() {
        // Reports the singleton's delivery flag, which eSetDeliver below changes.
        return eventFactory.eDeliver();
    }

    /**
     * Delegates to the wrapped event factory.
     *
     * @param <code>EStructuralFeature</code>
     * @return <code>Object</code>
     */

    public Object eGet(EStructuralFeature arg0) {

        // Reads the feature from the singleton.
        return eventFactory.eGet(arg0);
    }

    /**
     * Delegates to the wrapped event factory.
     *
     * @param <code>EStructuralFeature</code>, <code>boolean</code>
     * @return <code>Object</code>
     */

    public Object eGet(EStructuralFeature arg0, boolean arg1) {

        // Reads the feature from the singleton, passing the resolve flag unchanged.
        return eventFactory.eGet(arg0, arg1);
    }

    /**
     * Delegates to the wrapped event factory.
     *
     * @return <code>boolean</code>
     */

    public boolean eIsProxy() {

        // Answers for the singleton, not for this object.
        return eventFactory.eIsProxy();
    }

    /**
     * Delegates to the wrapped event factory.
     *
     * @param <code>EStructuralFeature</code>
     * @return <code>boolean</code>
     */

    public boolean eIsSet(EStructuralFeature arg0) {

        // Answers for the singleton, not for this object.
        return eventFactory.eIsSet(arg0);
    }

    /**
     * Delegates to the wrapped event factory.
     *
     * @param <code>Notification</code>
     */

    public void eNotify(Notification arg0) {
      
        // Notifies the singleton's adapters, not any adapters of this object.
        eventFactory.eNotify(arg0);
    }

    /**
     * Invokes the underlying {@link Object#equals(Object) Object.equals}
     * method.
     * 
     * @param obj
     *            the object to compare to
     * @return a boolean indication of equivalence
     */

    public boolean equals(Object obj) {

        // Equality is decided by the singleton's equals, and hashCode below uses the same
        // singleton, so the two stay consistent.
        return eventFactory.equals(obj);
    }

    /**
     * Delegates to the wrapped event factory.
     *
     * @return <code>Resource</code>
     */

    public Resource eResource() {
      
        // Answers for the singleton, not for this object.
        return eventFactory.eResource();
    }

    /**
     * Delegates to the wrapped event factory.
     *
     * @param <code>EStructuralFeature</code>, <code>Object</code>
     */

    public void eSet(EStructuralFeature arg0, Object arg1) {
      
        // Writes the feature on the singleton, so the change is seen by every other user of it.
        eventFactory.eSet(arg0, arg1);
    }

    /**
     * Delegates to the wrapped event factory.
     *
     * @param <code>boolean</code>
     */

    public void eSetDeliver(boolean arg0) {
      
        // Changes delivery for the shared singleton, so all of its users are affected.
        eventFactory.eSetDeliver(arg0);
    }

    /**
     * Delegates to the wrapped event factory.
     *
     * @param <code>EStructuralFeature</code>
     */

    public void eUnset(EStructuralFeature arg0) {
      
        // Unsets the feature on the shared singleton.
        eventFactory.eUnset(arg0);
    }

    /** 
     * Delegates to the wrapped event factory. 
     * 
     * @return <code>boolean</code>
     */
    public boolean getCompleteEvent() {
        // Reads the flag that setCompleteEvent below changes on the shared singleton.
        return eventFactory.getCompleteEvent();
    }

    /** 
     * Delegates to the wrapped event factory. 
     * 
     * @return <code>ContentHandler</code>
     */

    public ContentHandler getContentHandler() {
      
        // Gives the content handler held by the shared singleton.
        return eventFactory.getContentHandler();
    }

    /**
     * Delegates to the wrapped event factory.
     *
     * @param <code>String</code>
     * @return <code>EAnnotation</code>
     */

    public EAnnotation getEAnnotation(String arg0) {
      
        // Looks the annotation up on the singleton.
        return eventFactory.getEAnnotation(arg0);
    }

    /**
     * Delegates to the wrapped event factory.
     *
     * 
     * @return <code>EList</code>
     */

    public EList getEAnnotations() {
        // Answers for the singleton, not for this object.
        return eventFactory.getEAnnotations();
    }

    /**
     * Delegates to the wrapped event factory.
     * 
     * @return <code>EPackage</code>
     */
    public EPackage getEPackage() {

        // Gives the package held by the shared singleton, which setEPackage below changes.
        return eventFactory.getEPackage();
    }

    /**
     * Delegates to the wrapped event factory.
     * 
     * @return <code>EventPackage</code>
     */

    public EventPackage getEventPackage() {
        // The result comes from the shared factory.
        return eventFactory.getEventPackage();
    }
    
    /**
     * Invokes the underlying {@link Object#hashCode() Object.hashCode}
     * method.
     * 
     * @return a hash code for the model object
     */

    public int hashCode() {

        // Matches equals above by hashing the same singleton.
        return eventFactory.hashCode();
    }

    /**
     * Delegates to the wrapped event factory.
     * 
     * @param <code>boolean</code>
     */
    public void setCompleteEvent(boolean arg0) {
      
        // Sets the flag on the shared singleton, so every other user of it sees the new value.
        eventFactory.setCompleteEvent(arg0);
    }

    /**
     * Delegates to the wrapped event factory.
     *
     * @param <code>ContentHandler</code>
     */

    public void setContentHandler(ContentHandler arg0) {
        // Replaces the handler on the shared singleton, so events made through any user of it are
        // affected.
        eventFactory.setContentHandler(arg0);
    }

    /**
     * Delegates to the wrapped event factory.
     *
     * @param <code>EPackage</code>
     */

    public void setEPackage(EPackage arg0) {
        // Replaces the package on the shared singleton for all of its users.
        eventFactory.setEPackage(arg0);
    }

    /** Returns the string representation of the wrapped event factory.
      * 
      * @return <code>String</code> containing the string representation 
      */

    public String toString() {

        // The text is that of the wrapped singleton, so it does not identify this wrapper.
        return eventFactory.toString();
    }   
}
