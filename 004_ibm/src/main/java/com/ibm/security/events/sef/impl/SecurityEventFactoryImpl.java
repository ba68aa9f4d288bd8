/*
 * Builds security events and the info objects that describe them. createSecurityEvent looks up an
 * implementation class name for an event type, loads that class from this package by reflection
 * and gives the event a back-reference to this factory; most other create methods return info
 * objects defined in this class. Each info object keeps its fields in a private HashMap from
 * element name to a property object, wrapping single values as PrimitiveSecurityEventProperty and
 * lists of nested objects as CompositeSecurityEventProperty. Getters, validate and the two
 * transform methods all work from that map: validate checks required fields and then each stored
 * entry, and the transform methods pass the object to a SecurityEventPropertyMapper.
 */
package com.ibm.security.events.sef.impl;

import com.ibm.security.events.sef.AttributePermissionInfoType;
import com.ibm.security.events.sef.AttributeType;
import com.ibm.security.events.sef.ComponentIdType;
import com.ibm.security.events.sef.HTTPURLInfoType;
import com.ibm.security.events.sef.MembershipInfoType;
import com.ibm.security.events.sef.MgmtInfoType;
import com.ibm.security.events.sef.OutcomeType;
import com.ibm.security.events.sef.PermissionInfoType;
import com.ibm.security.events.sef.PolicyInfoType;
import com.ibm.security.events.sef.RegistryInfoType;
import com.ibm.security.events.sef.RegistryObjectInfoType;
import com.ibm.security.events.sef.ResourceInfoType;
import com.ibm.security.events.sef.SecurityEvent;
import com.ibm.security.events.sef.SecurityEventFactory;
import com.ibm.security.events.sef.SecurityEventValidationException;
import com.ibm.security.events.sef.TargetInfoType;
import com.ibm.security.events.sef.UserInfoType;
import com.ibm.security.events.sef.WorkItemInfoType;
import com.ibm.security.events.sef.util.EventTypeHashMap;
import com.ibm.security.events.sef.util.SecurityEventErrorMessages;

import java.lang.reflect.Constructor;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.EventFactory;
import org.eclipse.hyades.logging.events.cbe.ExtendedDataElement;
import org.eclipse.hyades.logging.events.cbe.Situation;

/**
 * SecurityEventFactoryImpl  
 * 
 * This defines a wrapper around the EventFactory implementation.  All event related API to create
 * instances go through this class.
 * 
 */
public class SecurityEventFactoryImpl implements SecurityEventFactory {

	/**
	 * Element names for the outcome object; each string serves both as the key in the owning map
	 * and as the name handed to the property stored under it, so renaming one changes what the
	 * getters look up.
	 */
	static final String OUTCOME = "outcome"; //$NON-NLS-1$
	static final String RESULT = "result"; //$NON-NLS-1$
	static final String MAJOR_STATUS = "majorStatus"; //$NON-NLS-1$
	static final String MINOR_STATUS = "minorStatus"; //$NON-NLS-1$
	static final String FAILURE_REASON = "failureReason"; //$NON-NLS-1$
	/**
	 * Message keys for SecurityEventErrorMessages. The validate methods pass the singular key one
	 * element name, the plural key two, and the three- and four-element keys three and four, each
	 * followed by the type name.
	 */
	static final String LOG_ELEMENT_REQ = "LOG_ELEMENT_REQUIRED"; //$NON-NLS-1$

	static final String LOG_ELEMENTS_REQ = "LOG_ELEMENTS_REQUIRED";
	static final String LOG_4ELEMENTS_REQ = "LOG_FOUR_ELEMENTS_REQUIRED";
	static final String LOG_3ELEMENTS_REQ = "LOG_THREE_ELEMENTS_REQUIRED";
	/**
	 * Message key for the IllegalStateException raised whenever createSecurityEvent cannot load,
	 * build or cast an event class.
	 */
	static final String LOG_CREATE_PROBLEM = "LOG_IBM_SECURITY_EVENT_CREATE_PROBLEM";
	/**
	 * Capitalised type names such as this one fill the type slot of validation messages rather
	 * than serving as map keys.
	 */
	static final String OUTCOME_TYPE = "OutcomeType";

	/**
	 * Keys for the attribute object; name and value are required by its validate, source is not.
	 */
	static final String ATTRIBUTE = "attribute"; //$NON-NLS-1$
	static final String NAME = "name"; //$NON-NLS-1$
	static final String VALUE = "value"; //$NON-NLS-1$
	static final String SOURCE = "source"; //$NON-NLS-1$
	static final String ATTRIBUTE_TYPE = "AttributeType"; //$NON-NLS-1$

	static final String COMPONENTID = "componentId"; //$NON-NLS-1$
	static final String APPLICATION = "application"; //$NON-NLS-1$
	static final String COMPONENT = "component"; //$NON-NLS-1$
	static final String SUBCOMPONENT = "subComponent"; //$NON-NLS-1$
	static final String COMPONENT_TYPE = "componentType"; //$NON-NLS-1$
	static final String CI_COMPONENTID_TYPE = "componentIdType"; //$NON-NLS-1$
	static final String EXECUTION_ENVIRONMENT = "executionEnvironment"; //$NON-NLS-1$
	static final String INSTANCEID = "instanceId"; //$NON-NLS-1$
	static final String PROCESSID = "processId"; //$NON-NLS-1$
	static final String THREADID = "threadId"; //$NON-NLS-1$
	static final String COMPONENTID_TYPE = "ComponentIdType"; //$NON-NLS-1$

	/**
	 * Policy info keys; TYPE and DESCRIPTION are also reused as keys by the registry object,
	 * resource, work item, membership and registry info maps.
	 */
	static final String POLICY_INFO = "policyInfo"; //$NON-NLS-1$
	static final String BRANCH = "branch"; //$NON-NLS-1$
	static final String TYPE = "type"; //$NON-NLS-1$
	/**
	 * Prefix joined to the looked-up class name in createSecurityEvent. Class.forName needs a
	 * fully qualified name, so this must stay equal to this class's own package followed by a dot.
	 */
	static final String PACKAGE = "com.ibm.security.events.sef.impl."; //$NON-NLS-1$
	static final String DESCRIPTION = "description"; //$NON-NLS-1$

	/**
	 * Key under which policy, registry object, resource and user info keep their composite of
	 * nested AttributeType children.
	 */
	static final String ATTRIBUTES = "attributes"; //$NON-NLS-1$

	/**
	 * User info keys; the two user names are the fields its validate requires.
	 */
	static final String REGISTRY_USERNAME = "registryUserName"; //$NON-NLS-1$
	static final String APP_USERNAME = "appUserName"; //$NON-NLS-1$
	static final String USER_INFOTYPE = "UserInfoType"; //$NON-NLS-1$
	static final String REGISTRY_INFO = "registryInfo"; //$NON-NLS-1$

	/**
	 * Registry info keys; LOCATION and LOCATION_TYPE are also user info keys.
	 */
	static final String LOCATION = "location"; //$NON-NLS-1$
	static final String SERVER_LOCATION = "serverLocation"; //$NON-NLS-1$
	static final String SERVER_LOCATIONTYPE = "serverLocationType"; //$NON-NLS-1$
	static final String SERVER_PORT = "serverPort"; //$NON-NLS-1$
	static final String REGISTRY_INFOTYPE = "RegistryInfoType"; //$NON-NLS-1$
	static final String UNIQUE_ID = "uniqueId";
	static final String POLICY_INFOTYPE = "PolicyInfoType";

	static final String REGISTRY_OBJECTINFO = "registryObjectInfo";

	/**
	 * Keys shared by the registry object, resource and HTTP URL info objects.
	 */
	static final String NAME_INAPP = "nameInApp";
	static final String RESPONSE_CODE = "responseCode";
	static final String RESPONSE_HEADERS = "responseHeaders";
	static final String URL = "url";
	static final String METHOD = "method";
	static final String HTTP_URL_INFOTYPE = "HTTPURLInfoType";

	/**
	 * Keys for attribute permission and work item info; PERMISSIONS_CHECKED and PERMISSIONS_DENIED
	 * are also used by the permission info map.
	 */
	static final String ATTRIBUTE_PERMISSIONINFO = "attributePermissionInfo";
	static final String ATTRIBUTE_NAMES = "attributeNames";
	static final String PERMISSIONS_DENIED = "permissionsDenied";
	static final String PERMISSIONS_CHECKED = "permissionsChecked";
	static final String ATTRIBUTE_PERMISSION_INFOTYPE = "AttributePermissionInfoType";
	static final String WORK_ITEMINFO = "workItemInfo";
	static final String ID = "id";
	static final String MEMBERSHIP_INFOTYPE = "MembershipInfoType";
	static final String USER_INFO = "userInfo";
	static final String CALLER_LIST = "callerList";
	static final String DOMAIN = "domain";
	static final String REALM = "realm";
	static final String LOCATION_TYPE = "locationType";
	static final String NAME_INREGISTRY = "nameInRegistry";
	static final String REGISTRY_OBJECT_INFOTYPE = "RegistryObjectInfoType";
	static final String RESOURCE_INFO = "resourceInfo";
	static final String NAME_INPOLICY = "nameInPolicy";
	static final String RESOURCE_INFOTYPE = "ResourceInfoType";
	static final String PERMISSION_INFO = "permissionInfo";
	static final String PERMISSIONS_GRANTED = "permissionsGranted";
	static final String TASK_TEMPLATE_NAME = "taskTemplateName";
	static final String TASK_TEMPLATE_VALID_FROM = "taskTemplateValidFrom";
	static final String TASK_INSTANCE_DESCRIPTION = "taskInstanceDescription";
	static final String WORK_ITEM_INFOTYPE = "WorkItemInfoType";
	static final String MEMBERSHIP_INFO = "membershipInfo";
	static final String SESSION_ID = "sessionId";
	static final String ROLES_CHECKED = "rolesChecked";
	static final String ROLES_GRANTED = "rolesGranted";
	static final String ROLES_DENIED = "rolesDenied";
	static final String ROLE_TYPE = "roleType";
	static final String PERMISSION_INFOTYPE = "PermissionInfoType";
	static final String TARGET_INFO = "targetInfo";
	static final String TARGET_INFOTYPE = "TargetInfoType";
	static final String MGMT_INFO = "mgmtInfo";
	/**
	 * Key of the composite that holds TargetInfoType children inside a management info map;
	 * addTargetInfo and setTargetsInfo both write to it.
	 */
	static final String TARGET_INFOLIST = "targetInfoList";
	/**
	 * Keys for the HTTP URL info object; request and response headers are each their own composite
	 * of AttributeType children.
	 */
	static final String HTTP_URLINFO = "httpUrlInfo";
	static final String REQUEST_HEADERS = "requestHeaders";
	static final String COMMAND = "command";
	/**
	 * The pair written as the report situation by initSecurityEventSituation.
	 */
	static final String INTERNAL = "INTERNAL";
	static final String SECURITY = "SECURITY";

	/**
	 * Shared EMF event factory singleton; this instance uses it to create CommonBaseEvent objects
	 * and global instance ids.
	 */
	private EventFactory eventFactory = EventFactory.eINSTANCE;

	private Properties _config;

	// Used to retrieve the value of a particular element
	private static Object getPropertyValueFromMap(String propertyName, Map map) {
		// A missing key yields null rather than an exception. The cast assumes each value in the
		// map is a SecurityEventProperty, which is what the setters in this class put there.
		SecurityEventProperty tempProperty = (SecurityEventProperty) map.get(propertyName);

		// Null is what the int and long getters turn into 0, so through a getter an unset number
		// and one set to 0 look the same.
		return tempProperty != null ? tempProperty.getEventPropertyValue() : null;
	}

	/**
	 * validateSubelements: Used to validate the subelements of a security event 
	 * elements map--the map must be of subelements of that element
	 */ 
	private static void validateSubelements(Map map) throws SecurityEventValidationException {
		// Calls validate on every entry, single values and composites alike. The first failure
		// propagates and ends the loop, so later entries go unchecked; since HashMap order is
		// unspecified, which failure surfaces first can vary. An empty map passes.
		for (Iterator iterateList = map.entrySet().iterator(); iterateList.hasNext();) {
			Map.Entry listEntry = (Map.Entry) iterateList.next();
			SecurityEventProperty subProperty = (SecurityEventProperty) listEntry.getValue();

			subProperty.validate();
		}
	}

	/**
	 * Static helper: creates a fresh Situation with the INTERNAL / SECURITY report situation and
	 * sets it on the event. It uses EventFactory.eINSTANCE directly because a static method cannot
	 * reach the eventFactory field.
	 */
	static void initSecurityEventSituation(CommonBaseEvent cbe) {
		// Mark the event's situation as an internal security report
		Situation situation = EventFactory.eINSTANCE.createSituation();
		situation.setReportSituation(INTERNAL, SECURITY);
		cbe.setSituation(situation);
	}

	/*****************************************************************************************************
	 *  OutcomeType
	 *****************************************************************************************************/
	private static final class OutcomeTypeImpl implements OutcomeType, SecurityEventProperty {
		/**
		 * Holds the result, majorStatus, minorStatus and failureReason entries; an entry exists
		 * only once its setter has run.
		 */
		private Map outcomeProperties = new HashMap();
		
		OutcomeTypeImpl() { 
		}

		/**
		 * Zero statuses and null strings are skipped, so they stay absent. Example:
		 * createOutcomeType("SUCCESSFUL", 0, 5, null) stores only result and minorStatus, and
		 * getMajorStatus still reports 0 because a missing entry reads as 0.
		 */
		OutcomeTypeImpl(String result, int majorStatus, int minorStatus, String failureReason) { 
			if (result != null) { setResult(result); }
			if (majorStatus != 0) { setMajorStatus(majorStatus); }
			if (minorStatus != 0) { setMinorStatus(minorStatus); }
			if (failureReason != null) { setFailureReason(failureReason); }
		}
		
		public String getEventPropertyName() { return OUTCOME; }
		/**
		 * Composite objects report 0 as their type and null as their value; all of their content
		 * is reached through getChildren.
		 */
		public int getEventPropertyType() { return 0; } 
		public Object getEventPropertyValue() { return null; } // Nothing to return bc it is a composite
		public Map getChildren() { return outcomeProperties; }
		/**
		 * Hands this object to the mapper as a top-level element under the given name; what gets
		 * written is up to the mapper's map method.
		 */
		public void transformUsing(String elementName, SecurityEventPropertyMapper mapper) {
			mapper.map(elementName, this);
		} 
		/**
		 * Used when this object sits inside another element: the mapper receives the parent
		 * ExtendedDataElement to attach this object's data to.
		 */
		public void transformChildUsing(SecurityEventPropertyMapper mapper, ExtendedDataElement parentElement) {
			mapper.mapChild(this, parentElement);
		} 

		/**
		 * Each call replaces the previous result entry. Passing null still creates an entry whose
		 * value is null, which getResult returns as null and validate rejects.
		 */
		public void setResult(String result) {
			PrimitiveSecurityEventProperty resultProperty = new PrimitiveSecurityEventProperty(RESULT, 7, result);
			outcomeProperties.put(RESULT, resultProperty); // Set primitive for Result values
		} 

		public String getResult() {
			return (String)getPropertyValueFromMap(RESULT, outcomeProperties);
		} 

		
		public void setMajorStatus(int majorStatus) {
			// The int is boxed because property values are held as Objects; getMajorStatus unboxes
			// it and falls back to 0 when no entry exists.
			PrimitiveSecurityEventProperty majorStatusProperty = new PrimitiveSecurityEventProperty(MAJOR_STATUS, 3, new Integer(majorStatus));
			outcomeProperties.put(MAJOR_STATUS, majorStatusProperty);
		}

		public int getMajorStatus() {
			Integer value = (Integer)getPropertyValueFromMap(MAJOR_STATUS, outcomeProperties);
			return value!=null?value.intValue():0;
		}

		
		public void setMinorStatus(int minorStatus) {
			PrimitiveSecurityEventProperty minorStatusProperty = new PrimitiveSecurityEventProperty(MINOR_STATUS, 3, new Integer(minorStatus));
			outcomeProperties.put(MINOR_STATUS, minorStatusProperty);
		}

		public int getMinorStatus() {
			Integer value = (Integer)getPropertyValueFromMap(MINOR_STATUS, outcomeProperties);
			return value!=null?value.intValue():0;
		} 

		
		/**
		 * Optional; validate never requires a failure reason, even for an UNSUCCESSFUL result.
		 */
		public void setFailureReason(String failureReason) {
			PrimitiveSecurityEventProperty failureReasonProperty = new PrimitiveSecurityEventProperty(FAILURE_REASON, 7, failureReason);
			outcomeProperties.put(FAILURE_REASON, failureReasonProperty);
		} 

		public String getFailureReason() {
			return (String)getPropertyValueFromMap(FAILURE_REASON, outcomeProperties);
		} 
		
		public void validate() throws SecurityEventValidationException {
			String result = getResult();
			// Only the exact, case-sensitive strings SUCCESSFUL and UNSUCCESSFUL pass. A missing
			// result and a value such as "successful" both throw, and both produce the same
			// message naming result as required.
			if ((result == null) || (!(result.equals("SUCCESSFUL")) && !(result.equals("UNSUCCESSFUL")))) {
				throw new SecurityEventValidationException(SecurityEventErrorMessages.getString(LOG_ELEMENT_REQ, RESULT, OUTCOME_TYPE));	
			}

			// Reached only after the result check, so a bad result is reported before any error in
			// the stored entries.
			validateSubelements(outcomeProperties); // Check the subelements
		}		

	} // -- End of OutcomeType 

	/*****************************************************************************************************
	 *  AttributeType
	 *****************************************************************************************************/
	private static final class AttributeTypeImpl implements AttributeType, SecurityEventProperty {
		/**
		 * Holds name, value and source entries; name and value are required by validate, source is
		 * optional.
		 */
		private Map attributeInfo = new HashMap();

		AttributeTypeImpl() {
		}
		
		/**
		 * Null arguments leave the matching entry out. Example: createAttributeType("k", null,
		 * null) stores only name, and validate then throws for the missing value.
		 */
		AttributeTypeImpl(String name, String value, String source) {
			
			if (name != null) { setName(name); }
			if (value != null) { setValue(value); }
			if (source != null) { setSource(source); }
		} 

		public Map getChildren() {
			return attributeInfo;
		}

		public void transformUsing(String elementName, SecurityEventPropertyMapper mapper) {
			mapper.map(elementName, this);
		} 

		public void transformChildUsing(SecurityEventPropertyMapper mapper, ExtendedDataElement parentElement) {
			mapper.mapChild(this, parentElement);
		} 
		
		public String getEventPropertyName() { return ATTRIBUTE; }
		public int getEventPropertyType() { return 0; } 
		public Object getEventPropertyValue() { return null; } // Nothing to return bc it is a composite

		public String getName() {
			return (String)getPropertyValueFromMap(NAME, attributeInfo);
		} 

		public void setName(String name) {
			PrimitiveSecurityEventProperty nameProperty = new PrimitiveSecurityEventProperty(NAME, 7, name);
			attributeInfo.put(NAME, nameProperty);
		} 

		/**
		 * Replaces any earlier value; null stores an entry with a null value, which validate
		 * treats as missing.
		 */
		public void setValue(String value) {
			PrimitiveSecurityEventProperty valueProperty = new PrimitiveSecurityEventProperty(VALUE, 7, value);
			attributeInfo.put(VALUE, valueProperty);
		} 

		public String getValue() {
			return (String)getPropertyValueFromMap(VALUE, attributeInfo);
		} 

		public void setSource(String source) {
			PrimitiveSecurityEventProperty sourceProperty = new PrimitiveSecurityEventProperty(SOURCE, 7, source);
			attributeInfo.put(SOURCE, sourceProperty);
		} 

		public String getSource() {
			return (String)getPropertyValueFromMap(SOURCE, attributeInfo);
		} 

		
		public void validate() throws SecurityEventValidationException {
			String name = getName();
			String value = getValue();
			
			// Presence is all that is checked: an empty string counts as set for both name and
			// value.
			if ((name == null) || (value == null)) {
				throw new SecurityEventValidationException(SecurityEventErrorMessages.getString(LOG_ELEMENTS_REQ, NAME, VALUE, ATTRIBUTE_TYPE));
			}
			
			validateSubelements(attributeInfo); // Check the subelements
		}		

	} // -- End of AttributeType 
	//-----policy info
	/*****************************************************************************************************
	 *  PolicyInfoType
	 *****************************************************************************************************/
	private static final class PolicyInfoTypeImpl implements PolicyInfoType, SecurityEventProperty {
		/**
		 * Holds the policy fields plus an optional attributes composite; name and type are the
		 * required fields.
		 */
		private Map policyInfo = new HashMap();
		PolicyInfoTypeImpl() {
		}
		/**
		 * A uniqueId of 0 is treated as unset, and a null or empty attributes collection adds no
		 * composite, so getAttributes then returns the empty list.
		 */
		PolicyInfoTypeImpl(String name, String branch, long uniqueId, String type, String description, Collection attributes) {
			
			if (name != null) { setName(name); }
			if (branch != null) { setBranch(branch); }
			if (uniqueId != 0) { setUniqueId(uniqueId); }
			if (type != null) { setType(type); }
			if (description != null) { setDescription(description); }
			if (attributes != null && !attributes.isEmpty()) { setAttributes(attributes); }
		}

		public String getEventPropertyName() { return POLICY_INFO; }
		public int getEventPropertyType() { return 0; } 
		public Object getEventPropertyValue() { return null; } // Nothing to return bc it is a composite		
		public Map getChildren() {
			return policyInfo;
		}
		public void transformUsing(String elementName, SecurityEventPropertyMapper mapper) {
			mapper.map(elementName, this);
		} 
		public void transformChildUsing(SecurityEventPropertyMapper mapper, ExtendedDataElement parentElement) {
			mapper.mapChild(this, parentElement);
		} 

		public void setName(String name) {
			PrimitiveSecurityEventProperty nameProperty = new PrimitiveSecurityEventProperty(NAME, 7, name);
			policyInfo.put(NAME, nameProperty);
		}
		public String getName() {
			return (String)getPropertyValueFromMap(NAME, policyInfo);
		} 
		public void setBranch(String branch) {
			PrimitiveSecurityEventProperty branchProperty = new PrimitiveSecurityEventProperty(BRANCH, 7, branch);
			policyInfo.put(BRANCH, branchProperty);
		} 
		public String getBranch() {
			return (String)getPropertyValueFromMap(BRANCH, policyInfo);
		} 
		public void setType(String type) {
			PrimitiveSecurityEventProperty typeProperty = new PrimitiveSecurityEventProperty(TYPE, 7, type);
			policyInfo.put(TYPE, typeProperty);
		} 
		public String getType() {
			return (String)getPropertyValueFromMap(TYPE, policyInfo);
		}
		public void setDescription(String description) {
			PrimitiveSecurityEventProperty descriptionProperty = new PrimitiveSecurityEventProperty(DESCRIPTION, 7, description);
			policyInfo.put(DESCRIPTION, descriptionProperty);
		} 
		public String getDescription() {
			return (String)getPropertyValueFromMap(DESCRIPTION, policyInfo);
		} 
		/**
		 * Replaces the whole attributes composite, discarding any attributes added earlier through
		 * addAttribute.
		 */
		public void setAttributes(Collection attributes) {
			policyInfo.put(ATTRIBUTES, new CompositeSecurityEventProperty(ATTRIBUTES, attributes));
		} 
		/**
		 * Returns a read-only view of the composite's children, so adding or removing through it
		 * throws UnsupportedOperationException; callers add through addAttribute instead.
		 */
		public Collection getAttributes() {
			SecurityEventProperty attribs = (SecurityEventProperty)policyInfo.get(ATTRIBUTES);
			if (attribs != null) {
				return Collections.unmodifiableCollection(attribs.getChildren().values());
			}
			// Collections.EMPTY_LIST is shared and immutable, so callers cannot add to it either.
			return Collections.EMPTY_LIST;
		} 
		/**
		 * Stored boxed as a Long; getUniqueId maps a missing entry back to 0.
		 */
		public void setUniqueId(long uniqueId) {
			PrimitiveSecurityEventProperty uniqueIdProperty = new PrimitiveSecurityEventProperty(UNIQUE_ID, 4, new Long(uniqueId));
			policyInfo.put(UNIQUE_ID, uniqueIdProperty);
		} 
		public long getUniqueId() {
			Long id = (Long)getPropertyValueFromMap(UNIQUE_ID, policyInfo);
			return id!=null?id.longValue():0;
		} 
		/**
		 * Adds one attribute, creating the attributes composite on first use so a fresh object
		 * needs no setAttributes call first.
		 */
		public void addAttribute(AttributeType attribute) {
			// The cast relies on the ATTRIBUTES key holding a CompositeSecurityEventProperty,
			// which is the only kind setAttributes and this method store there.
			CompositeSecurityEventProperty infos = (CompositeSecurityEventProperty)policyInfo.get(ATTRIBUTES);
			if (infos == null) {
				infos = new CompositeSecurityEventProperty(ATTRIBUTES, Collections.EMPTY_LIST);
				policyInfo.put(ATTRIBUTES, infos);
			}
			// The argument is cast to SecurityEventProperty; an AttributeType implementation that
			// does not also implement it throws ClassCastException here.
			infos.addChild((SecurityEventProperty)attribute);
		}
		
		/**
		 * Only name and type are required; branch, description, uniqueId and attributes may all be
		 * absent.
		 */
		public void validate() throws SecurityEventValidationException {
			String name = getName();
			String type = getType();
			
			if ((name == null) || (type == null)) {
				throw new SecurityEventValidationException(SecurityEventErrorMessages.getString(LOG_ELEMENTS_REQ, NAME, TYPE, POLICY_INFOTYPE));
			}
			
			// Reached only when both required fields are set; each stored field and the attributes
			// composite are then validated in turn.
			validateSubelements(policyInfo); // Check the subelements
		}
		
	} // --- End of Policy Type
	
	/*****************************************************************************************************
	 *  RegistryObjectInfoType
	 *****************************************************************************************************/
	private static class RegistryObjectInfoTypeImpl implements RegistryObjectInfoType, SecurityEventProperty {
		/**
		 * Same map-backed layout as the policy info, keyed by nameInApp, nameInRegistry, type,
		 * description, attributes, realm and uniqueId.
		 */
		private Map registryObjectInfo = new HashMap();

		RegistryObjectInfoTypeImpl() {
		}

		/**
		 * Skips nulls, a uniqueId of 0 and empty attribute collections, so those fields stay
		 * absent rather than being stored as empty.
		 */
		RegistryObjectInfoTypeImpl(String nameInApp, String nameInRegistry, String type, String description, Collection attributes, String realm, long uniqueId) {
			
			if (nameInApp != null) { setNameInApp(nameInApp);  }
			if (nameInRegistry != null) { setNameInRegistry(nameInRegistry);  }
			if (type != null) { setType(type);  }
			if (description != null) { setDescription(description); }
			if (attributes != null && !attributes.isEmpty()) { setAttributes(attributes); }
			if (realm != null) { setRealm(realm);  }
			if (uniqueId != 0) { setUniqueId(uniqueId); }

		}

	
		public String getEventPropertyName() { return REGISTRY_OBJECTINFO; }
		public int getEventPropertyType() { return 0; } 
		public Map getChildren() { return registryObjectInfo; }
		public Object getEventPropertyValue() { return null; } // Nothing to return bc it is a composite
		public void transformChildUsing(SecurityEventPropertyMapper mapper, ExtendedDataElement parentElement) { mapper.mapChild(this, parentElement); } 
		public void transformUsing(String elementName, SecurityEventPropertyMapper mapper) { mapper.map(elementName, this); }
		public void setNameInApp(String nameInApp) {
			PrimitiveSecurityEventProperty nameInAppProperty = new PrimitiveSecurityEventProperty(NAME_INAPP, 7, nameInApp);
			registryObjectInfo.put(NAME_INAPP, nameInAppProperty);
		}
		public String getNameInApp() { return (String)getPropertyValueFromMap(NAME_INAPP, registryObjectInfo); } 
		public void setNameInRegistry(String nameInRegistry) {
			PrimitiveSecurityEventProperty nameInRegistryProperty = new PrimitiveSecurityEventProperty(NAME_INREGISTRY, 7, nameInRegistry);
			registryObjectInfo.put(NAME_INREGISTRY, nameInRegistryProperty);
		} 
		public String getNameInRegistry() { return (String)getPropertyValueFromMap(NAME_INREGISTRY, registryObjectInfo); } 
		public void setType(String type) {
			PrimitiveSecurityEventProperty typeProperty = new PrimitiveSecurityEventProperty(TYPE, 7, type);
			registryObjectInfo.put(TYPE, typeProperty);
		} 
		public String getType() { return (String)getPropertyValueFromMap(TYPE, registryObjectInfo); } 
		public void setDescription(String description) {
			PrimitiveSecurityEventProperty descriptionProperty = new PrimitiveSecurityEventProperty(DESCRIPTION, 7, description);
			registryObjectInfo.put(DESCRIPTION, descriptionProperty);
		} 
		public String getDescription() { return (String)getPropertyValueFromMap(DESCRIPTION, registryObjectInfo); } 
		/**
		 * Wraps the caller's collection in a new composite and replaces any earlier attributes
		 * entry, including ones built up by addAttribute.
		 */
		public void setAttributes(Collection attributes) { registryObjectInfo.put(ATTRIBUTES, new CompositeSecurityEventProperty(ATTRIBUTES, attributes)); } 
		/**
		 * Read-only view of the attributes, or the shared empty list when none were ever set or
		 * added.
		 */
		public Collection getAttributes() {
			SecurityEventProperty attribs = (SecurityEventProperty)registryObjectInfo.get(ATTRIBUTES);
			if (attribs != null) { return Collections.unmodifiableCollection(attribs.getChildren().values()); }
			return Collections.EMPTY_LIST;
		} 
		public void setRealm(String realm) {
			PrimitiveSecurityEventProperty realmProperty = new PrimitiveSecurityEventProperty(REALM, 7, realm);
			registryObjectInfo.put(REALM, realmProperty);
		} 
		public String getRealm() { return (String)getPropertyValueFromMap(REALM, registryObjectInfo); }
		public void setUniqueId(long uniqueId) {
			PrimitiveSecurityEventProperty uniqueIdProperty = new PrimitiveSecurityEventProperty(UNIQUE_ID, 4, new Long(uniqueId));
			registryObjectInfo.put(UNIQUE_ID, uniqueIdProperty);
		}
		public long getUniqueId() {
			Long id = (Long)getPropertyValueFromMap(UNIQUE_ID, registryObjectInfo);
			return id!=null?id.longValue():0;
		} 
		/**
		 * Creates the composite with an empty starting list on first use, then appends; the
		 * attribute must implement SecurityEventProperty for the cast to succeed.
		 */
		public void addAttribute(AttributeType attribute) {
			CompositeSecurityEventProperty infos = (CompositeSecurityEventProperty)registryObjectInfo.get(ATTRIBUTES);

			if (infos == null) {

				infos = new CompositeSecurityEventProperty(ATTRIBUTES, Collections.EMPTY_LIST);
				registryObjectInfo.put(ATTRIBUTES, infos);
			}
			infos.addChild((SecurityEventProperty)attribute);
		}
		
		/**
		 * Requires nameInApp and type; nameInRegistry, realm and the rest are optional for this
		 * type.
		 */
		public void validate() throws SecurityEventValidationException {
			String nameInApp = getNameInApp();
			String type = getType();
			
			if ((nameInApp == null) || (type == null)) {
				throw new SecurityEventValidationException(SecurityEventErrorMessages.getString(LOG_ELEMENTS_REQ, NAME_INAPP, TYPE, REGISTRY_OBJECT_INFOTYPE));
			}

			validateSubelements(registryObjectInfo); // Check the subelements
		}

	
	} // --- End of RegistryObjectInfoType

	/*****************************************************************************************************
	 *  ResourceInfoType
	 *****************************************************************************************************/
	private static class ResourceInfoTypeImpl implements ResourceInfoType, SecurityEventProperty {
		/**
		 * Holds resource names, type, uniqueId and an optional attributes composite; nameInApp,
		 * nameInPolicy and type are required.
		 */
		private Map resourceInfo = new HashMap();

		ResourceInfoTypeImpl() {
		}

		/**
		 * Arguments arrive in the order nameInApp, nameInPolicy, uniqueId, type, attributes; a
		 * uniqueId of 0 and an empty attributes collection leave those fields unset.
		 */
		ResourceInfoTypeImpl(String nameInApp, String nameInPolicy, long uniqueId, String type, Collection attributes) {
			
			if (nameInApp != null) { setNameInApp(nameInApp); }
			if (nameInPolicy != null) { setNameInPolicy(nameInPolicy); }
			if (uniqueId != 0) { setUniqueId(uniqueId); }
			if (type != null) { setType(type); }
			if (attributes != null && !attributes.isEmpty()) { setAttributes(attributes); }

		}

		public String getEventPropertyName() { return RESOURCE_INFO; }
		public int getEventPropertyType() { return 0; } 
		public Map getChildren() { return resourceInfo; }
		public void transformUsing(String elementName, SecurityEventPropertyMapper mapper) { mapper.map(elementName, this); } 
		public Object getEventPropertyValue() { return null; } // Nothing to return bc it is a composite

		public void transformChildUsing(SecurityEventPropertyMapper mapper, ExtendedDataElement parentElement) { mapper.mapChild(this, parentElement); } 
		
		public void setNameInApp(String nameInApp) {
			PrimitiveSecurityEventProperty nameInAppProperty = new PrimitiveSecurityEventProperty(NAME_INAPP, 7, nameInApp);
			resourceInfo.put(NAME_INAPP, nameInAppProperty);
		} 

		public String getNameInApp() { return (String)getPropertyValueFromMap(NAME_INAPP, resourceInfo); } 
		public void setNameInPolicy(String nameInPolicy) {
			PrimitiveSecurityEventProperty nameInPolicyProperty = new PrimitiveSecurityEventProperty(NAME_INPOLICY, 7, nameInPolicy);
			resourceInfo.put(NAME_INPOLICY, nameInPolicyProperty);
		}

		public String getNameInPolicy() { return (String)getPropertyValueFromMap(NAME_INPOLICY, resourceInfo); }
		public void setType(String type) {
			PrimitiveSecurityEventProperty typeProperty = new PrimitiveSecurityEventProperty(TYPE, 7, type);
			resourceInfo.put(TYPE, typeProperty);
		}

		public String getType() { return (String)getPropertyValueFromMap(TYPE, resourceInfo); } 
		/**
		 * Replaces the attributes composite wholesale, dropping anything addAttribute appended
		 * before.
		 */
		public void setAttributes(Collection attributes) { resourceInfo.put(ATTRIBUTES, new CompositeSecurityEventProperty(ATTRIBUTES, attributes)); } 

		public Collection getAttributes() {
			SecurityEventProperty attribs = (SecurityEventProperty)resourceInfo.get(ATTRIBUTES);
			if (attribs != null) { return Collections.unmodifiableCollection(attribs.getChildren().values()); }
			return Collections.EMPTY_LIST;
		}

		public void setUniqueId(long uniqueId) {
			PrimitiveSecurityEventProperty uniqueIdProperty = new PrimitiveSecurityEventProperty(UNIQUE_ID, 4, new Long(uniqueId));
			resourceInfo.put(UNIQUE_ID, uniqueIdProperty);
		}

		public long getUniqueId() {
			Long id = (Long)getPropertyValueFromMap(UNIQUE_ID, resourceInfo);
			return id!=null?id.longValue():0;
		} 
		/**
		 * Same lazy creation as the other addAttribute methods; an attribute object that does not
		 * implement SecurityEventProperty fails the cast.
		 */
		public void addAttribute(AttributeType attribute) {
			CompositeSecurityEventProperty infos = (CompositeSecurityEventProperty)resourceInfo.get(ATTRIBUTES);

			if (infos == null) {
				infos = new CompositeSecurityEventProperty(ATTRIBUTES, Collections.EMPTY_LIST);
				resourceInfo.put(ATTRIBUTES, infos);
			}

			infos.addChild((SecurityEventProperty)attribute);
		}
		
		public void validate() throws SecurityEventValidationException {
			String nameInApp = getNameInApp();
			String nameInPolicy = getNameInPolicy();
			String type = getType();
			
			// All three of nameInApp, nameInPolicy and type must be set, matching the
			// three-element message key used below.
			if ((nameInApp == null) || (nameInPolicy == null) || (type == null)) {
				throw new SecurityEventValidationException(SecurityEventErrorMessages.getString(LOG_3ELEMENTS_REQ, NAME_INAPP, NAME_INPOLICY, TYPE, RESOURCE_INFOTYPE));
			}
			validateSubelements(resourceInfo); // Check the subelements
		}
		
	} // --- End of ResourceInfoType
	/*****************************************************************************************************
	 *  PermissionInfoType
	 *****************************************************************************************************/
	private static class PermissionInfoTypeImpl implements PermissionInfoType, SecurityEventProperty {
		/**
		 * Holds string arrays for permissions and roles checked, granted and denied, plus a single
		 * roleType string.
		 */
		private Map permissionInfo = new HashMap();
		PermissionInfoTypeImpl() {
		}
		/**
		 * An array is stored only when non-null and non-empty. Example: passing new String[0] as
		 * permissionsChecked leaves it unset, so validate then throws.
		 */
		PermissionInfoTypeImpl(String[] permissionsChecked, String[] permissionsGranted,
				String[] permissionsDenied, String[] rolesChecked, String[] rolesGranted,
				String[] rolesDenied, String roleType) {

			if (permissionsChecked != null && permissionsChecked.length > 0) { setPermissionsChecked(permissionsChecked); }
			if (permissionsGranted != null && permissionsGranted.length > 0) { setPermissionsGranted(permissionsGranted); }
			if (permissionsDenied != null && permissionsDenied.length > 0) { setPermissionsDenied(permissionsDenied); }
			if (rolesChecked != null && rolesChecked.length > 0) { setRolesChecked(rolesChecked); }
			if (rolesGranted != null && rolesGranted.length > 0) { setRolesGranted(rolesGranted); }
			if (rolesDenied != null && rolesDenied.length > 0) { setRolesDenied(rolesDenied); }
			if (roleType != null) { setRoleType(roleType); }
		}

		public String getEventPropertyName() { return PERMISSION_INFO; }
		public int getEventPropertyType() { return 0; } 
		public Map getChildren() { return permissionInfo; }
		public Object getEventPropertyValue() { return null; } // Nothing to return bc it is a composite
		public void transformChildUsing(SecurityEventPropertyMapper mapper, ExtendedDataElement parentElement) { mapper.mapChild(this, parentElement); } 
		public void transformUsing(String elementName, SecurityEventPropertyMapper mapper) { mapper.map(elementName, this); }
		
		/**
		 * Unlike the constructor, a direct call stores even an empty array, and that array then
		 * satisfies validate.
		 */
		public void setPermissionsChecked(String[] permissionsChecked) {
			PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty(PERMISSIONS_CHECKED, 16, permissionsChecked);
			permissionInfo.put(PERMISSIONS_CHECKED, tempProperty);
		} 
		/**
		 * Returns the array held by the property, or null when it was never set.
		 */
		public String[] getPermissionsChecked() {
			return (String[])getPropertyValueFromMap(PERMISSIONS_CHECKED, permissionInfo);
		} 
		public void setPermissionsGranted(String[] permissionsGranted) {
			PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty(PERMISSIONS_GRANTED, 16, permissionsGranted);
			permissionInfo.put(PERMISSIONS_GRANTED, tempProperty);
		} 
		public String[] getPermissionsGranted() {
			return (String[])getPropertyValueFromMap(PERMISSIONS_GRANTED, permissionInfo);
		} 
		public void setPermissionsDenied(String[] permissionsDenied) {
			PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty(PERMISSIONS_DENIED, 16, permissionsDenied);
			permissionInfo.put(PERMISSIONS_DENIED, tempProperty);
		} 
		public String[] getPermissionsDenied() {
			return (String[])getPropertyValueFromMap(PERMISSIONS_DENIED, permissionInfo);
		} 
		public void setRolesChecked(String[] rolesChecked) {
			PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty(ROLES_CHECKED, 16, rolesChecked);
			permissionInfo.put(ROLES_CHECKED, tempProperty);
		} 
		public String[] getRolesChecked() {
			return (String[])getPropertyValueFromMap(ROLES_CHECKED, permissionInfo);
		} 
		public void setRolesGranted(String[] rolesGranted) {
			PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty(ROLES_GRANTED, 16, rolesGranted);
			permissionInfo.put(ROLES_GRANTED, tempProperty);
		} 
		public String[] getRolesGranted() {
			return (String[])getPropertyValueFromMap(ROLES_GRANTED, permissionInfo);
		} 
		public void setRolesDenied(String[] rolesDenied) {
			PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty(ROLES_DENIED, 16, rolesDenied);
			permissionInfo.put(ROLES_DENIED, tempProperty);
		} 
		public String[] getRolesDenied() {
			return (String[])getPropertyValueFromMap(ROLES_DENIED, permissionInfo);
		} 
		public void setRoleType(String roleType) {
			PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty(ROLE_TYPE, 7, roleType);
			permissionInfo.put(ROLE_TYPE, tempProperty);
		} 
		public String getRoleType() {
			return (String)getPropertyValueFromMap(ROLE_TYPE, permissionInfo);
		} 
		
		public void validate() throws SecurityEventValidationException {
			// Only permissionsChecked is required; the granted, denied and role fields are all
			// optional.
			if (getPermissionsChecked() == null) {
				throw new SecurityEventValidationException(SecurityEventErrorMessages.getString(LOG_ELEMENT_REQ, PERMISSIONS_CHECKED, PERMISSION_INFOTYPE));
			}
			validateSubelements(permissionInfo); // Check the subelements
		}		
	}
	
	/*****************************************************************************************************
	 *  TargetInfoType
	 *****************************************************************************************************/
	private static class TargetInfoTypeImpl implements TargetInfoType, SecurityEventProperty {
		/**
		 * Holds a target name and an optional uniqueId; name is the only field validate requires.
		 */
		private Map targetInfo = new HashMap();
		TargetInfoTypeImpl() {
		}
		/**
		 * A null name or a uniqueId of 0 leaves that field unset.
		 */
		TargetInfoTypeImpl(String name, long uniqueId) {
			
			if (name != null) { setName(name); }
			if (uniqueId != 0) { setUniqueId(uniqueId); }
		}

		public String getEventPropertyName() { return TARGET_INFO; }
		public int getEventPropertyType() { return 0; } 
		public Map getChildren() { return targetInfo; }
		public void transformUsing(String elementName, SecurityEventPropertyMapper mapper) { mapper.map(elementName, this); } 
		public void transformChildUsing(SecurityEventPropertyMapper mapper, ExtendedDataElement parentElement) { 
			mapper.mapChild(this, parentElement); 
		} 
		public Object getEventPropertyValue() { return null; } // Nothing to return bc it is a composite

		public void setName(String name) {
			PrimitiveSecurityEventProperty nameProperty = new PrimitiveSecurityEventProperty(NAME, 7, name);
			targetInfo.put(NAME, nameProperty);
		} 
		
		public String getName() {
			return (String)getPropertyValueFromMap(NAME, targetInfo);
		} 
		
		/**
		 * Stored boxed as a Long; 0 cannot be told apart from unset through getUniqueId.
		 */
		public void setUniqueId(long uniqueId) {
			PrimitiveSecurityEventProperty uniqueIdProperty = new PrimitiveSecurityEventProperty(UNIQUE_ID, 4, new Long(uniqueId));
			targetInfo.put(UNIQUE_ID, uniqueIdProperty);
		} 
		public long getUniqueId() {
			Long id = (Long)getPropertyValueFromMap(UNIQUE_ID, targetInfo);
			return id!=null?id.longValue():0;
		}
			
		public void validate() throws SecurityEventValidationException {
			if (getName() == null) {
				throw new SecurityEventValidationException(SecurityEventErrorMessages.getString(LOG_ELEMENT_REQ, NAME, TARGET_INFOTYPE));
			}
			validateSubelements(targetInfo); // Check the subelements
		}		
	}
	
	/*****************************************************************************************************
	 *  MgmtInfoType
	 *****************************************************************************************************/
	private static class MgmtInfoTypeImpl implements MgmtInfoType, SecurityEventProperty {
		/**
		 * Holds an optional targetInfoList composite and an optional command string.
		 */
		private Map mgmtInfo = new HashMap();
		MgmtInfoTypeImpl() {
		}
		/**
		 * A null or empty target collection adds no composite, so getTargetsInfo then returns the
		 * empty list.
		 */
		MgmtInfoTypeImpl(Collection targetsInfo, String command) {
			
			if (targetsInfo != null && !targetsInfo.isEmpty()) { setTargetsInfo(targetsInfo); }
			if (command != null) { setCommand(command); }
		}

		public String getEventPropertyName() { return MGMT_INFO; }
		public int getEventPropertyType() { return 0; } 
		public Map getChildren() { return mgmtInfo; }
		public void transformUsing(String elementName, SecurityEventPropertyMapper mapper) { mapper.map(elementName, this); } 
		public void transformChildUsing(SecurityEventPropertyMapper mapper, ExtendedDataElement parentElement) { 
			mapper.mapChild(this, parentElement); 
		} 
		public Object getEventPropertyValue() { return null; } // Nothing to return bc it is a composite

		/**
		 * Replaces the whole target list, including targets previously added one by one.
		 */
		public void setTargetsInfo(Collection targetsInfo) {
			mgmtInfo.put(TARGET_INFOLIST, new CompositeSecurityEventProperty(TARGET_INFOLIST, targetsInfo));
		} 
		
		/**
		 * Read-only view of the targets; modify the list through addTargetInfo or setTargetsInfo
		 * instead.
		 */
		public Collection getTargetsInfo() {
			SecurityEventProperty infos = (SecurityEventProperty)mgmtInfo.get(TARGET_INFOLIST);
			if (infos != null) {
				return Collections.unmodifiableCollection(infos.getChildren().values());
			}
			return Collections.EMPTY_LIST;
		} 
		
		public void setCommand(String command) {
			PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty(COMMAND, 7, command);
			mgmtInfo.put(COMMAND, tempProperty);
		}
		 
		public String getCommand() {
			return (String)getPropertyValueFromMap(COMMAND, mgmtInfo);
		}
		 
		/**
		 * Creates the target list composite on first use; the target is cast to
		 * SecurityEventProperty, so it must implement that interface.
		 */
		public void addTargetInfo(TargetInfoType targetInfo) {
			CompositeSecurityEventProperty infos = (CompositeSecurityEventProperty)mgmtInfo.get(TARGET_INFOLIST);
			if (infos == null) {
				infos = new CompositeSecurityEventProperty(TARGET_INFOLIST, Collections.EMPTY_LIST);
				mgmtInfo.put(TARGET_INFOLIST, infos);
			}
			infos.addChild((SecurityEventProperty)targetInfo);
		}
		
		public void validate() throws SecurityEventValidationException {
			// No field of its own is required; only the stored entries are validated, so an empty
			// management info passes.
			validateSubelements(mgmtInfo); // Check the subelements
		}		
	}	
	
	/*****************************************************************************************************
	 *  HTTPURLInfoType
	 *****************************************************************************************************/
	private static class HTTPURLInfoTypeImpl implements HTTPURLInfoType, SecurityEventProperty {
		/**
		 * Holds url, method, responseCode and optional request and response header composites.
		 */
		private Map httpURLInfo = new HashMap();
		HTTPURLInfoTypeImpl() {
		}
		/**
		 * url and method are stored only when non-null, but responseCode is stored even when 0, so
		 * an object built by this constructor always passes validate's response code check.
		 */
		HTTPURLInfoTypeImpl(String url, String method, int responseCode, Collection requestHeaders, Collection responseHeaders) {
			
			if (url != null) { setUrl(url); }
			if (method != null) { setMethod(method); }
			setResponseCode(responseCode);
			if (requestHeaders != null && !requestHeaders.isEmpty()) { setRequestHeaders(requestHeaders); }
			if (responseHeaders != null && !responseHeaders.isEmpty()) { setResponseHeaders(responseHeaders); }
		}

		public String getEventPropertyName() { return HTTP_URLINFO; }
		public int getEventPropertyType() { return 0; } 
		public Map getChildren() { return httpURLInfo; }
		public void transformUsing(String elementName, SecurityEventPropertyMapper mapper) { mapper.map(elementName, this); } 
		public void transformChildUsing(SecurityEventPropertyMapper mapper, ExtendedDataElement parentElement) { 
			mapper.mapChild(this, parentElement); 
		} 
		public Object getEventPropertyValue() { return null; } // Nothing to return bc it is a composite

		public void setUrl(String url) {
			PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty(URL, 7, url);
			httpURLInfo.put(URL, tempProperty);
		} 
		
		public String getUrl() {
			return (String)getPropertyValueFromMap(URL, httpURLInfo);
		} 
		
		public void setMethod(String method) {
			PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty(METHOD, 7, method);
			httpURLInfo.put(METHOD, tempProperty);
		} 
		public String getMethod() {
			return (String)getPropertyValueFromMap(METHOD, httpURLInfo);
		}

		/**
		 * Always creates an entry, so after any call the response code counts as present for
		 * validate.
		 */
		public void setResponseCode(int responseCode) {
			PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty(RESPONSE_CODE, 3, new Integer(responseCode));
			httpURLInfo.put(RESPONSE_CODE, tempProperty);
		} 
		/**
		 * Returns 0 both for a code never set and for one set to 0; validate reads the raw map
		 * entry to tell these apart.
		 */
		public int getResponseCode() {
			Integer responsecode = (Integer)getPropertyValueFromMap(RESPONSE_CODE, httpURLInfo);
			return responsecode != null? responsecode.intValue() : 0;
		}
		
		public void setRequestHeaders(Collection requestHeaders) {
			httpURLInfo.put(REQUEST_HEADERS, new CompositeSecurityEventProperty(REQUEST_HEADERS, requestHeaders));
		} 
		
		/**
		 * Read-only view of the request headers, or the shared empty list when none exist.
		 */
		public Collection getRequestHeaders() {
			SecurityEventProperty reqHeaders = (SecurityEventProperty)httpURLInfo.get(REQUEST_HEADERS);
			if (reqHeaders != null) {
				return Collections.unmodifiableCollection(reqHeaders.getChildren().values());
			}
			return Collections.EMPTY_LIST;
		} 
		
		public void setResponseHeaders(Collection responseHeaders) {
			httpURLInfo.put(RESPONSE_HEADERS, new CompositeSecurityEventProperty(RESPONSE_HEADERS, responseHeaders));
		} 
		
		public Collection getResponseHeaders() {
			SecurityEventProperty respHeaders = (SecurityEventProperty)httpURLInfo.get(RESPONSE_HEADERS);
			if (respHeaders != null) {
				return Collections.unmodifiableCollection(respHeaders.getChildren().values());
			}
			return Collections.EMPTY_LIST;
		} 
		
		/**
		 * Request and response headers are separate composites, each created on its first add;
		 * each header must implement SecurityEventProperty for the cast.
		 */
		public void addRequestHeader(AttributeType requestHeader) {
			CompositeSecurityEventProperty infos = (CompositeSecurityEventProperty)httpURLInfo.get(REQUEST_HEADERS);
			if (infos == null) {
				infos = new CompositeSecurityEventProperty(REQUEST_HEADERS, Collections.EMPTY_LIST);
				httpURLInfo.put(REQUEST_HEADERS, infos);
			}
			infos.addChild((SecurityEventProperty)requestHeader);
		}
		
		public void addResponseHeader(AttributeType responseHeader) {
			CompositeSecurityEventProperty infos = (CompositeSecurityEventProperty)httpURLInfo.get(RESPONSE_HEADERS);
			if (infos == null) {
				infos = new CompositeSecurityEventProperty(RESPONSE_HEADERS, Collections.EMPTY_LIST);
				httpURLInfo.put(RESPONSE_HEADERS, infos);
			}
			infos.addChild((SecurityEventProperty)responseHeader);
		}
		
		public void validate() throws SecurityEventValidationException {
			String url = getUrl();
			String method = getMethod();
			// The raw entry is checked rather than getResponseCode, because 0 is returned for a
			// missing code too. Example: a default-built object with url and method set but no
			// setResponseCode call fails here.
			Object responseCode = httpURLInfo.get(RESPONSE_CODE);
			
			if ((url == null) || (method == null) || (responseCode == null)) {
				throw new SecurityEventValidationException(SecurityEventErrorMessages.getString(LOG_3ELEMENTS_REQ, URL, METHOD, RESPONSE_CODE, HTTP_URL_INFOTYPE));
			}
		
			validateSubelements(httpURLInfo); // Check the subelements
		}

	}

	
	/*****************************************************************************************************
	 *  AttributePermissionInfoType
	 *****************************************************************************************************/
	private static class AttributePermissionInfoTypeImpl implements AttributePermissionInfoType, SecurityEventProperty {
		/**
		 * Holds attributeNames and the checked, granted and denied permission arrays.
		 */
		private Map attributePermissionInfo = new HashMap();
		
		AttributePermissionInfoTypeImpl() {
		}
		
		/**
		 * Null or empty arrays are left unset; attributeNames and permissionsChecked must both end
		 * up set for validate to pass.
		 */
		AttributePermissionInfoTypeImpl(String[] attributeNames, String[] permissionsChecked, 
				String[] permissionsGranted, String[] permissionsDenied) {

			if (attributeNames != null && attributeNames.length > 0) { setAttributeNames(attributeNames);}
			if (permissionsChecked != null && permissionsChecked.length > 0) { setPermissionsChecked(permissionsChecked); }
			if (permissionsGranted != null && permissionsGranted.length > 0) { setPermissionsGranted(permissionsGranted); }
			if (permissionsDenied != null && permissionsDenied.length > 0) { setPermissionsDenied(permissionsDenied); }
		}

		public String getEventPropertyName() { return ATTRIBUTE_PERMISSIONINFO; }
		public int getEventPropertyType() { return 0; } 
		public Map getChildren() { return attributePermissionInfo; }
		public void transformUsing(String elementName, SecurityEventPropertyMapper mapper) { mapper.map(elementName, this); } 
		public void transformChildUsing(SecurityEventPropertyMapper mapper, ExtendedDataElement parentElement) { 
			mapper.mapChild(this, parentElement); 
		} 
		public Object getEventPropertyValue() { return null; } // Nothing to return bc it is a composite

		/**
		 * A direct call stores the array even when empty, unlike the constructor's filtering.
		 */
		public void setAttributeNames(String[] attributeNames) {
			PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty(ATTRIBUTE_NAMES, 16, attributeNames);
			attributePermissionInfo.put(ATTRIBUTE_NAMES, tempProperty);
		} 
		
		public String[] getAttributeNames() {
			return (String[])getPropertyValueFromMap(ATTRIBUTE_NAMES, attributePermissionInfo);
		} 
		
		public void setPermissionsChecked(String[] permissionsChecked) {
			PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty(PERMISSIONS_CHECKED, 16, permissionsChecked);
			attributePermissionInfo.put(PERMISSIONS_CHECKED, tempProperty);
		} 
		
		public String[] getPermissionsChecked() {
			return (String[])getPropertyValueFromMap(PERMISSIONS_CHECKED, attributePermissionInfo);
		} 
		
		public void setPermissionsGranted(String[] permissionsGranted) {
			PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty(PERMISSIONS_GRANTED, 16, permissionsGranted);
			attributePermissionInfo.put(PERMISSIONS_GRANTED, tempProperty);
		} 
		
		public String[] getPermissionsGranted() {
			return (String[])getPropertyValueFromMap(PERMISSIONS_GRANTED, attributePermissionInfo);
		} 
		
		public void setPermissionsDenied(String[] permissionsDenied) {
			PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty(PERMISSIONS_DENIED, 16, permissionsDenied);
			attributePermissionInfo.put(PERMISSIONS_DENIED, tempProperty);
		} 
		
		public String[] getPermissionsDenied() {
			return (String[])getPropertyValueFromMap(PERMISSIONS_DENIED, attributePermissionInfo);
		} 
		
		public void validate() throws SecurityEventValidationException {
			Object attributeNames = getAttributeNames();
			Object permissionsChecked = getPermissionsChecked();
			
			// Checks presence only; array lengths and contents are not examined.
			if ((attributeNames == null) || (permissionsChecked == null)) {
				throw new SecurityEventValidationException(SecurityEventErrorMessages.getString(LOG_ELEMENTS_REQ, ATTRIBUTE_NAMES, PERMISSIONS_CHECKED, ATTRIBUTE_PERMISSION_INFOTYPE));
			}
		
			validateSubelements(attributePermissionInfo); // Check the subelements
		}
	}
	/*****************************************************************************************************
	 *  WorkItemInfoType
	 *****************************************************************************************************/
	private static class WorkItemInfoTypeImpl implements WorkItemInfoType, SecurityEventProperty {
		/**
		 * Holds id, type, task template name and start date, and task instance description; id and
		 * type are required.
		 */
		private Map workItemInfo = new HashMap();
		
		WorkItemInfoTypeImpl() {
		}
		
		/**
		 * The type argument goes through setWorkItemType, which stores it under the plain type
		 * key; a null taskTemplateValidFrom leaves the date unset.
		 */
		WorkItemInfoTypeImpl(String id, String type, String taskTemplateName, Date taskTemplateValidFrom, String taskInstanceDescription) {
			
			if (id != null) { setId(id); }
			if (type != null) { setWorkItemType(type); }
			if (taskTemplateName != null) { setTaskTemplateName(taskTemplateName); }
			if (taskTemplateValidFrom != null) { setTaskTemplateValidFrom(taskTemplateValidFrom); }
			if (taskInstanceDescription != null) { setTaskInstanceDescription(taskInstanceDescription); }
		}

		public String getEventPropertyName() { return WORK_ITEMINFO; }
		public int getEventPropertyType() { return 0; } 
		public Map getChildren() { return workItemInfo; }
		public void transformUsing(String elementName, SecurityEventPropertyMapper mapper) { mapper.map(elementName, this); } 
		public void transformChildUsing(SecurityEventPropertyMapper mapper, ExtendedDataElement parentElement) { 
			mapper.mapChild(this, parentElement); 
		} 
		public Object getEventPropertyValue() { return null; } // Nothing to return bc it is a composite

		public void setId(String id) {
			PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty(ID, 7, id);
			workItemInfo.put(ID, tempProperty);
		} 
		
		public String getId() {
			return (String)getPropertyValueFromMap(ID, workItemInfo);
		} 
		
		/**
		 * Stored under TYPE, the same key other info maps use for their own type field;
		 * getWorkItemType reads that key back.
		 */
		public void setWorkItemType(String type) {
			PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty(TYPE, 7, type);
			workItemInfo.put(TYPE, tempProperty);
		} 
		
		public String getWorkItemType() {
			return (String)getPropertyValueFromMap(TYPE, workItemInfo);
		} 
		
		public void setTaskTemplateName(String taskTemplateName) {
			PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty(TASK_TEMPLATE_NAME, 7, taskTemplateName);
			workItemInfo.put(TASK_TEMPLATE_NAME, tempProperty);
		} 
		
		public String getTaskTemplateName() {
			return (String)getPropertyValueFromMap(TASK_TEMPLATE_NAME, workItemInfo);
		} 
		
		/**
		 * Holds the Date with its own type code, distinct from the code the String fields use.
		 */
		public void setTaskTemplateValidFrom(Date taskTemplateValidFrom) {
			PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty(TASK_TEMPLATE_VALID_FROM, 8, taskTemplateValidFrom);
			workItemInfo.put(TASK_TEMPLATE_VALID_FROM, tempProperty);
		} 
		
		public Date getTaskTemplateValidFrom() {
			return (Date)getPropertyValueFromMap(TASK_TEMPLATE_VALID_FROM, workItemInfo);
		} 
		
		public void setTaskInstanceDescription(String taskInstanceDescription) {
			PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty(TASK_INSTANCE_DESCRIPTION, 7, taskInstanceDescription);
			workItemInfo.put(TASK_INSTANCE_DESCRIPTION, tempProperty);
		} 
		
		public String getTaskInstanceDescription() {
			return (String)getPropertyValueFromMap(TASK_INSTANCE_DESCRIPTION, workItemInfo);
		} 
		
		public void validate() throws SecurityEventValidationException {
			Object id = getId();
			Object workitemType = getWorkItemType();
			
			// Both id and type must be set; the task template fields and description are optional.
			if ((id == null) || (workitemType == null))  {
				throw new SecurityEventValidationException(SecurityEventErrorMessages.getString(LOG_ELEMENTS_REQ, ID, TYPE, WORK_ITEM_INFOTYPE));
			}
		
			validateSubelements(workItemInfo); // Check the subelements
		}
	}

	/*****************************************************************************************************
	 *  MembershipInfoType
	 *****************************************************************************************************/
	private static class MembershipInfoTypeImpl implements MembershipInfoType, SecurityEventProperty {
		/**
		 * Holds type, id and name strings; only type is required.
		 */
		private Map membershipInfo = new HashMap();
		
		MembershipInfoTypeImpl() {
		}
		
		/**
		 * Parameter order is type, id, name; nulls are simply not stored.
		 */
		MembershipInfoTypeImpl(String type, String id, String name) {
			
			if (type != null) { setType(type); }
			if (id != null) { setId(id); }
			if (name != null) { setName(name); }
		}

		public String getEventPropertyName() { return MEMBERSHIP_INFO; }
		public int getEventPropertyType() { return 0; } 
		public Map getChildren() { return membershipInfo; }
		public void transformUsing(String elementName, SecurityEventPropertyMapper mapper) { mapper.map(elementName, this); } 
		public Object getEventPropertyValue() { return null; } // Nothing to return bc it is a composite
		public void transformChildUsing(SecurityEventPropertyMapper mapper, ExtendedDataElement parentElement) { 
			mapper.mapChild(this, parentElement); 
		} 

		public void setType(String type) {
			PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty(TYPE, 7, type);
			membershipInfo.put(TYPE, tempProperty);
		} 
		
		public String getType() {
			return (String)getPropertyValueFromMap(TYPE, membershipInfo);
		} 
		
		public void setId(String id) {
			PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty(ID, 7, id);
			membershipInfo.put(ID, tempProperty);
		} 
		
		public String getId() {
			return (String)getPropertyValueFromMap(ID, membershipInfo);
		} 
		
		public void setName(String name) {
			PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty(NAME, 7, name);
			membershipInfo.put(NAME, tempProperty);
		} 
		
		public String getName() {
			return (String)getPropertyValueFromMap(NAME, membershipInfo);
		}
		
		public void validate() throws SecurityEventValidationException {
			Object type = getType();
			
			if (type == null) {
				// id and name may both be absent; only the type makes a membership valid.
				throw new SecurityEventValidationException(SecurityEventErrorMessages.getString(LOG_ELEMENT_REQ, TYPE, MEMBERSHIP_INFOTYPE));
			}
		
			validateSubelements(membershipInfo); // Check the subelements
		}
	}

	/*****************************************************************************************************
	 *  UserInfoType
	 *****************************************************************************************************/
	private static final class UserInfoTypeImpl implements UserInfoType, SecurityEventProperty {
		/**
		 * Holds user identity fields, a caller list array and an optional attributes composite;
		 * registryUserName and appUserName are required.
		 */
		private Map userInfoProperties = new HashMap();

		UserInfoTypeImpl() {
		}

		/**
		 * Each argument is stored only when meaningful: nulls, a uniqueID of 0, an empty
		 * callerList and an empty attributes collection are all skipped. Example: names "r" and
		 * "a" with 0 and an empty caller list store just the two user names.
		 */
		UserInfoTypeImpl(String registryUserName, String appUserName, long uniqueID,	String[] callerList, String domain, String realm, String location, String locationType, String sessionID, Collection attributes) {
			
			if (registryUserName != null) { setRegistryUserName(registryUserName); }
			if (appUserName != null) { setAppUserName(appUserName); }
			if (uniqueID != 0) { setUniqueId(uniqueID); }
			if (callerList != null && callerList.length > 0) { setCallerList (callerList); }
			if (domain != null) { setDomain(domain); }
			if (realm != null) { setRealm(realm); }
			if (location != null) { setLocation (location); }
			if (locationType != null) { setLocationType(locationType); }
			if (sessionID != null) { setSessionId(sessionID); }
			if (attributes != null && ! attributes.isEmpty()) { setAttributes(attributes); }
		}
		
		public String getEventPropertyName() { return USER_INFO; }
		public int getEventPropertyType() { return 0; } 
		public Map getChildren() { return userInfoProperties; }
		public Object getEventPropertyValue() { return null; } // Nothing to return bc it is a composite
		public void transformUsing(String elementName, SecurityEventPropertyMapper mapper) { mapper.map(elementName, this); } 
		public void transformChildUsing(SecurityEventPropertyMapper mapper, ExtendedDataElement parentElement) { mapper.mapChild(this, parentElement); } 
		
		public void setRegistryUserName(String registryUserName) {
			PrimitiveSecurityEventProperty registryUserNameProperty = new PrimitiveSecurityEventProperty(REGISTRY_USERNAME, 7, registryUserName); // Set primitive for registry username values
			userInfoProperties.put(REGISTRY_USERNAME, registryUserNameProperty);
		} 

		public String getRegistryUserName() {
			return (String)getPropertyValueFromMap(REGISTRY_USERNAME, userInfoProperties);
		} 

		public void setAppUserName(String appUserName) {
			PrimitiveSecurityEventProperty appUserNameProperty = new PrimitiveSecurityEventProperty(APP_USERNAME, 7, appUserName); // Set primitive for application username values
			userInfoProperties.put(APP_USERNAME, appUserNameProperty);
		}

		public String getAppUserName() {
			return (String)getPropertyValueFromMap(APP_USERNAME, userInfoProperties);
		} 

		public void setUniqueId(long uniqueID) {
			PrimitiveSecurityEventProperty uniqueIDProperty = new PrimitiveSecurityEventProperty(UNIQUE_ID, 4, new Long(uniqueID));
			userInfoProperties.put(UNIQUE_ID, uniqueIDProperty);
		} 

		public long getUniqueId() {
			Long id = (Long)getPropertyValueFromMap(UNIQUE_ID, userInfoProperties);
			return id!=null?id.longValue():0;
		} 

		/**
		 * Unlike the constructor, a direct call stores even an empty array.
		 */
		public void setCallerList(String[] callerList) {
			PrimitiveSecurityEventProperty callerListProperty = new PrimitiveSecurityEventProperty(CALLER_LIST, 16, callerList); // Set primitive for caller list
			userInfoProperties.put(CALLER_LIST, callerListProperty);
		} 

		public String[] getCallerList() {
			return (String[])getPropertyValueFromMap(CALLER_LIST, userInfoProperties);
		} 

		public void setDomain(String domain) {
			PrimitiveSecurityEventProperty domainProperty = new PrimitiveSecurityEventProperty(DOMAIN, 7, domain); // Set primitive for domain
			userInfoProperties.put(DOMAIN, domainProperty);
		} 

		public String getDomain() {
			return (String)getPropertyValueFromMap(DOMAIN, userInfoProperties);
		} 

		public void setRealm(String realm) {
			PrimitiveSecurityEventProperty realmProperty = new PrimitiveSecurityEventProperty(REALM, 7, realm); 
			userInfoProperties.put(REALM, realmProperty);
		} 

		public String getRealm() {
			return (String)getPropertyValueFromMap(REALM, userInfoProperties);
		} 

		public void setLocation(String location) {
			PrimitiveSecurityEventProperty locationProperty = new PrimitiveSecurityEventProperty(LOCATION, 7, location);
			userInfoProperties.put(LOCATION, locationProperty);
		} 

		public String getLocation() {
			return (String)getPropertyValueFromMap(LOCATION, userInfoProperties);
		} 

		public void setLocationType(String locationType) {
			PrimitiveSecurityEventProperty locationTypeProperty = new PrimitiveSecurityEventProperty(LOCATION_TYPE, 7, locationType);
			userInfoProperties.put(LOCATION_TYPE, locationTypeProperty);
		} 

		public String getLocationType() {
			return (String)getPropertyValueFromMap(LOCATION_TYPE, userInfoProperties);
		} 

		public void setSessionId(String sessionID) {
			PrimitiveSecurityEventProperty sessionIDProperty = new PrimitiveSecurityEventProperty(SESSION_ID, 7, sessionID);
			userInfoProperties.put(SESSION_ID, sessionIDProperty);
		} 

		public String getSessionId() {
			return (String)getPropertyValueFromMap(SESSION_ID, userInfoProperties);
		}

		//Attributes go into a collection of children
		public void setAttributes(Collection attributes) {
			userInfoProperties.put(ATTRIBUTES, new CompositeSecurityEventProperty(ATTRIBUTES, attributes));
		} 

		/**
		 * Read-only view of the attributes; any attempt to modify it throws
		 * UnsupportedOperationException.
		 */
		public Collection getAttributes() {
			SecurityEventProperty attributes = (SecurityEventProperty)userInfoProperties.get(ATTRIBUTES);

			if (attributes != null) {
				return Collections.unmodifiableCollection(attributes.getChildren().values());
			}
			return Collections.EMPTY_LIST;
		} 
		
		/**
		 * Creates the attributes composite on first use, then appends; the attribute must
		 * implement SecurityEventProperty for the cast.
		 */
		public void addAttribute(AttributeType attribute) {
			CompositeSecurityEventProperty infos = (CompositeSecurityEventProperty)userInfoProperties.get(ATTRIBUTES);
			if (infos == null) {
				infos = new CompositeSecurityEventProperty(ATTRIBUTES, Collections.EMPTY_LIST);
				userInfoProperties.put(ATTRIBUTES, infos);
			}
			infos.addChild((SecurityEventProperty)attribute);
		}

		public void validate() throws SecurityEventValidationException {
			String registryUserName = getRegistryUserName();
			String appUserName = getAppUserName();
			
			// Both user names must be set; realm, domain, session and every other field are
			// optional.
			if ((registryUserName == null) || (appUserName == null)) {
				throw new SecurityEventValidationException(SecurityEventErrorMessages.getString(LOG_ELEMENTS_REQ, REGISTRY_USERNAME, APP_USERNAME, USER_INFOTYPE));
			}

			validateSubelements(userInfoProperties); // Check the subelements
		}
	} // -- End of UserInfoType

	/*****************************************************************************************************
	 *  RegistryInfoType
	 *****************************************************************************************************/
	private static class RegistryInfoTypeImpl implements RegistryInfoType, SecurityEventProperty {
		/**
		 * Holds registry type, server location, location type, port, uniqueId and name; type and
		 * the three server fields are required.
		 */
		private Map registryInfo = new HashMap();

		RegistryInfoTypeImpl() {
		}

		/**
		 * The server port arrives as a String; a uniqueId of 0 and null strings are skipped.
		 */
		RegistryInfoTypeImpl(String type, String serverLocation, String serverLocationType, String serverPort, long uniqueId, String name) {
			if (type != null) { setType(type); }
			if (serverLocation != null) { setServerLocation(serverLocation); }
			if (serverLocationType != null) { setServerLocationType(serverLocationType); }
			if (serverPort != null) { setServerPort(serverPort); }
			if (uniqueId != 0) { setUniqueId(uniqueId); }
			if (name != null) { setName(name); }
		}

		public String getEventPropertyName() { return REGISTRY_INFO; }
		public int getEventPropertyType() { return 0; } 
		public Map getChildren() { return registryInfo; }
		public Object getEventPropertyValue() { return null; } // Nothing to return bc it is a composite
		public void transformChildUsing(SecurityEventPropertyMapper mapper, ExtendedDataElement parentElement) { mapper.mapChild(this, parentElement); } 
		public void transformUsing(String elementName, SecurityEventPropertyMapper mapper) { mapper.map(elementName, this); } 
		public void setType(String type) {
			PrimitiveSecurityEventProperty typeProperty = new PrimitiveSecurityEventProperty(TYPE, 7, type);
			registryInfo.put(TYPE, typeProperty);
		} 

		public String getType() {
			return (String)getPropertyValueFromMap(TYPE, registryInfo);
		} 

		public void setServerLocation(String location) {
			PrimitiveSecurityEventProperty locationProperty = new PrimitiveSecurityEventProperty(LOCATION, 7, location);
			registryInfo.put(SERVER_LOCATION, locationProperty);
		} 

		public String getServerLocation() {
			return (String)getPropertyValueFromMap(SERVER_LOCATION, registryInfo);
		} 

		public void setServerLocationType(String locationType) {
			PrimitiveSecurityEventProperty locationTypeProperty = new PrimitiveSecurityEventProperty(LOCATION_TYPE, 7, locationType);
			registryInfo.put(SERVER_LOCATIONTYPE, locationTypeProperty);
		} 

		public String getServerLocationType() {
			return (String)getPropertyValueFromMap(SERVER_LOCATIONTYPE, registryInfo);
		} 

		public void setServerPort(String serverPort) {
			PrimitiveSecurityEventProperty serverPortProperty = new PrimitiveSecurityEventProperty(SERVER_PORT, 7, serverPort);
			registryInfo.put(SERVER_PORT, serverPortProperty);
		}

		public String getServerPort() {
			return (String)getPropertyValueFromMap(SERVER_PORT, registryInfo);
		} 

		
		public void setUniqueId(long uniqueId) {
			PrimitiveSecurityEventProperty uniqueIdProperty = new PrimitiveSecurityEventProperty(UNIQUE_ID, 4, new Long(uniqueId));
			registryInfo.put(UNIQUE_ID, uniqueIdProperty);
		} 

		public long getUniqueId() {
			Long id = (Long)getPropertyValueFromMap(UNIQUE_ID, registryInfo);
			return id!=null?id.longValue():0;
		} 

		public void setName(String name) {
			PrimitiveSecurityEventProperty nameProperty = new PrimitiveSecurityEventProperty(NAME, 7, name);
			registryInfo.put(NAME, nameProperty);
		} 

		public String getName() {
			return (String)getPropertyValueFromMap(NAME, registryInfo);
		}
		
		public void validate() throws SecurityEventValidationException {
			String type = getType();
			String serverLocation = getServerLocation();
			String serverLocationType = getServerLocationType();
			String serverPort = getServerPort();
			
			// All four of type, serverLocation, serverLocationType and serverPort must be set;
			// name and uniqueId are optional.
			if ((type == null) || (serverLocation == null) || (serverLocationType == null) || (serverPort == null)) {
				throw new SecurityEventValidationException(SecurityEventErrorMessages.getString(LOG_4ELEMENTS_REQ, TYPE, SERVER_LOCATION, SERVER_LOCATIONTYPE, SERVER_PORT, REGISTRY_INFOTYPE));
			}
			
			validateSubelements(registryInfo); // Check the subelements
		}
	} // -- End of RegistryInfoType

	// Factory methods
	public UserInfoType createUserInfoType() {
		// Returns an empty user info; both user names must be set through setters before it
		// validates.
		return new UserInfoTypeImpl();
	} // --- End of create UserInfoType

	public UserInfoType createUserInfoType(String registryUserName, //NO_UCD
										   String appUserName,
										   long uniqueId,
										   String[] callerList,
										   String domain,
										   String realm,
										   String location,
										   String locationType,
										   String sessionId,
										   Collection attributes) {
		// A uniqueId of 0 and empty arrays or collections leave those fields unset, following the
		// constructor's rules.
		return new UserInfoTypeImpl(registryUserName, appUserName, uniqueId, callerList, domain, realm, location, locationType, sessionId, attributes); // Returns UserInfoType
	} // --- End of create UserInfoType
	
	public OutcomeType createOutcomeType() {
		// Empty outcome; validate fails until setResult receives SUCCESSFUL or UNSUCCESSFUL.
		return new OutcomeTypeImpl();
	} // --- End of Create OutcomeType

	public OutcomeType createOutcomeType(String result, int majorStatus, int minorStatus, String failurereason) {
		// A majorStatus or minorStatus of 0 is not stored, which reads back the same as 0 through
		// the getters.
		return new OutcomeTypeImpl(result, majorStatus, minorStatus, failurereason);
	} // --- End of Create Outcome

	public RegistryInfoType createRegistryInfoType() {
		return new RegistryInfoTypeImpl();
	} // --- End of create Registry InfoType

	/**
	 * Required fields for validate are type and the three server fields; passing null for any of
	 * them yields an object that fails validate.
	 */
	public RegistryInfoType createRegistryInfoType(String type, String serverLocation, String serverLocationType, String serverPort, long uniqueId, String name) {
		return new RegistryInfoTypeImpl(type, serverLocation, serverLocationType, serverPort, uniqueId, name);
	} // --- End of create Registry InfoType
	
	public AttributeType createAttributeType() {
		return new AttributeTypeImpl();
	} // --- End of Create AttributeType

	/**
	 * Null name or value produces an attribute that fails validate.
	 */
	public AttributeType createAttributeType(String name, String value, String source) {
		return new AttributeTypeImpl(name, value, source);
	} // --- End of Create AttributeType

	public SecurityEvent createSecurityEvent(String eventType) {
		// Look up the implementation class for the event type and instantiate it
		// through its single String constructor.
		String className = EventTypeHashMap.getEventValue(eventType);

		// Builds the fully qualified class name from the package prefix. Example: a mapped name
		// Foo becomes com.ibm.security.events.sef.impl.Foo. If the lookup returned null,
		// StringBuffer.append writes the text null, Class.forName then fails and the method throws
		// IllegalStateException.
		className = new StringBuffer(PACKAGE).append(className).toString();

		try {
			SecurityEvent secEvent;
			Object instance;
			Class clazz = Class.forName(className);
			Class[] paramTypes = new Class[1];

			paramTypes[0] = String.class;
			// getConstructor finds only a public constructor taking exactly one String; a class
			// without one ends in IllegalStateException.
			Constructor constructor = clazz.getConstructor(paramTypes);
			// The event type string itself is passed as the constructor argument.
			instance = constructor.newInstance(new Object[] {eventType});
			secEvent = (SecurityEvent)instance;

			// The loaded class must be a SecurityEventImpl; otherwise this cast fails and the
			// catch below turns it into IllegalStateException.
			SecurityEventImpl secEventImpl = (SecurityEventImpl)secEvent;
			// Gives the new event a back-reference to this factory before it is returned.
			secEventImpl.setSecurityEventFactoryImpl(this);
			return secEvent;

		} catch(Exception e) {
			// Every exception from the steps above, such as ClassNotFoundException,
			// NoSuchMethodException, InvocationTargetException or ClassCastException, becomes this
			// single unchecked exception with a localized message.
			throw new IllegalStateException(SecurityEventErrorMessages.getString(LOG_CREATE_PROBLEM));
		}		
	} // -- End of Create Security Event

	public CommonBaseEvent createCommonBaseEvent() {
		// Delegates to the shared EMF factory; no situation is set here, that is done separately
		// by initSecurityEventSituation.
		return eventFactory.createCommonBaseEvent();
	}

	public RegistryObjectInfoType createRegistryObjectInfoType(){
		// No-argument factory methods like this one return empty objects whose required fields,
		// where the type has any, must be set through setters before validate passes.
		return (RegistryObjectInfoType) new RegistryObjectInfoTypeImpl();
	}
	public ResourceInfoType createResourceInfoType(){
		return (ResourceInfoType) new ResourceInfoTypeImpl();
	}
	public PermissionInfoType createPermissionInfoType(){
		return (PermissionInfoType) new PermissionInfoTypeImpl();
	}
	public TargetInfoType createTargetInfoType() {
		return (TargetInfoType) new TargetInfoTypeImpl();
	}
	public MgmtInfoType createMgmtInfoType() {
		return (MgmtInfoType) new MgmtInfoTypeImpl();
	}
	public HTTPURLInfoType createHTTPURLInfoType(){
		return (HTTPURLInfoType) new HTTPURLInfoTypeImpl();
	}

	public AttributePermissionInfoType createAttributePermissionInfoType(){
		return (AttributePermissionInfoType) new AttributePermissionInfoTypeImpl();
	}

	public WorkItemInfoType createWorkItemInfoType() {
		return (WorkItemInfoType) new WorkItemInfoTypeImpl();
	}

	public MembershipInfoType createMembershipInfoType() {
		return (MembershipInfoType) new MembershipInfoTypeImpl();
	}

	public RegistryObjectInfoType createRegistryObjectInfoType(String nameInApp, //NO_UCD
            String nameInRegistry,
            String type,
            String description,
            Collection attributes,
            String realm,
            long uniqueId) {
		// Nulls, a uniqueId of 0 and an empty attributes collection are left unset, following the
		// constructor's rules.
		return (RegistryObjectInfoType) new RegistryObjectInfoTypeImpl(nameInApp, nameInRegistry, type, description, attributes, realm, uniqueId);
	}

	public ResourceInfoType createResourceInfoType(String nameInApp, //NO_UCD
            String nameInPolicy,
            long uniqueId,
            String type,
            Collection attributes) {
		return (ResourceInfoType) new ResourceInfoTypeImpl(nameInApp, nameInPolicy, uniqueId, type, attributes);
	}

	public PermissionInfoType createPermissionInfoType(String[] permissionsChecked, String[] permissionsGranted,
			String[] permissionsDenied, String[] rolesChecked, String[] rolesGranted,
			String[] rolesDenied, String roleType) {
		// Empty or null arrays are dropped by the constructor, so an empty permissionsChecked
		// makes the result fail validate.
		return (PermissionInfoType) new PermissionInfoTypeImpl(permissionsChecked, permissionsGranted,
				permissionsDenied, rolesChecked, rolesGranted, rolesDenied, roleType);
	}

	public TargetInfoType createTargetInfoType(String name, long uniqueId) {
		// A null name gives a target that fails validate; a uniqueId of 0 is not stored.
		return (TargetInfoType) new TargetInfoTypeImpl(name, uniqueId);
	}

	public MgmtInfoType createMgmtInfoType(Collection targetsInfo, String command) {
		// An empty target collection adds no list; a null command is not stored.
		return (MgmtInfoType) new MgmtInfoTypeImpl(targetsInfo, command);
	}

	public HTTPURLInfoType createHTTPURLInfoType(String url, //NO_UCD
                                                 String method,
                                                 int responseCode,
                                                 Collection requestHeaders,
                                                 Collection responseHeaders) {
		// The response code is stored even when 0, so validate's response code check always passes
		// for objects built here.
		return (HTTPURLInfoType) new HTTPURLInfoTypeImpl(url, method, responseCode, requestHeaders, responseHeaders);
	}

	public AttributePermissionInfoType createAttributePermissionInfoType(String[] attributeNames,
			String[] permissionsChecked, 
			String[] permissionsGranted,
			String[] permissionsDenied) {
		// Empty or null attributeNames or permissionsChecked leave the result unable to pass
		// validate.
		return (AttributePermissionInfoType) new AttributePermissionInfoTypeImpl(attributeNames, permissionsChecked,
				permissionsGranted, permissionsDenied);
	}

	public WorkItemInfoType createWorkItemInfoType(String id, String type, //NO_UCD
            String taskTemplateName,
            Date taskTemplateValidFrom,
            String taskInstanceDescription) {
		// A null id or type yields an object that fails validate.
		return (WorkItemInfoType) new WorkItemInfoTypeImpl(id, type, taskTemplateName, taskTemplateValidFrom, taskInstanceDescription);
	}

	public MembershipInfoType createMembershipInfoType(String type, String id, String name) {
		return (MembershipInfoType) new MembershipInfoTypeImpl(type, id, name);
	}

	//--- public API for PolicyInfoType creation
	public PolicyInfoType createPolicyInfoType(){
		return (PolicyInfoType) new PolicyInfoTypeImpl();
	}
	public PolicyInfoType createPolicyInfoType(String name, String branch,long uniqueId,
            String type, String description, Collection attributes){
		// A uniqueId of 0 and a null or empty attributes collection leave those fields unset.
		return (PolicyInfoType) new PolicyInfoTypeImpl(name, branch, uniqueId, type, description, attributes);
	}
	// End of PolicyInfoType
	//--- ComponentIdType
	public ComponentIdType createComponentIdType(){
		// Returns a new, empty component id object on each call.
		return (ComponentIdType) new ComponentIdTypeImpl();
	}
	public ComponentIdType createComponentIdType(String application,
			String component,
			String subcomponent,
			String componentType,
			String componentIdType,
			String executionEnvironment,
			String instanceId,
			String location,
			String locationType,
			String processId,
			String threadId){
		// Arguments are forwarded in the order they arrive, from application through threadId.
		return (ComponentIdType) new ComponentIdTypeImpl(application,component,subcomponent,componentType,
				componentIdType,executionEnvironment,instanceId,location,locationType,
				processId,threadId);
	}
	/**
	 * Delegates id generation to the shared EMF factory held in eventFactory.
	 */
	public String createGlobalInstanceId() { return eventFactory.createGlobalInstanceId();}
	// End of ComponentIdType
}
