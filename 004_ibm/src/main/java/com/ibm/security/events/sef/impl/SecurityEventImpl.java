package com.ibm.security.events.sef.impl;

import com.ibm.security.events.sef.ComponentIdType;
import com.ibm.security.events.sef.OutcomeType;
import com.ibm.security.events.sef.SecurityEvent;
import com.ibm.security.events.sef.SecurityEventCompletionException;
import com.ibm.security.events.sef.SecurityEventConfigurationException;
import com.ibm.security.events.sef.SecurityEventValidationException;
import com.ibm.security.events.sef.util.SecurityEventErrorMessages;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.util.EventFormatter;

/**
 * Base class of all security event types. It captures the components common to all security events and provides
 * common operations to complete an event and build it into a Common Base Event.
 */

abstract class SecurityEventImpl implements SecurityEvent {

    private static final long serialVersionUID = 3258131340888126008L;

    /**
     * Set at the end of complete and cleared only by init. It stays true even when the validate
     * that follows complete fails.
     */
    private boolean _eventCompleted = false;

    /**
     * Must be set through setSecurityEventFactoryImpl before any build method runs, because the
     * builds call it without a null check.
     */
    private SecurityEventFactoryImpl _securityEventFactoryImpl = null;
    /**
     * Null until a build method runs. init dereferences it, so init needs a prior build.
     */
    protected CommonBaseEvent _commonBaseEvent;
    protected String _eventType;
    /**
     * While null, complete stamps the current time. Once set, every later build reuses it, and
     * init does not clear it.
     */
    protected Date _creationTime;
    /**
     * While null, complete asks the factory for one. Once set, every later build reuses it, and
     * init does not clear it.
     */
    protected String _globalInstanceId;
    /**
     * Maps each element name to its value. validate and complete cast every value to
     * SecurityEventProperty, so only such values may be stored. Primitive setters wrap theirs in
     * PrimitiveSecurityEventProperty. Putting a key again replaces the earlier value.
     */
    protected Map secEventMap = new HashMap();

    protected static final String LOG_ELEMENT_REQ = "LOG_ELEMENT_REQUIRED";
    protected static final String LOG_COND_VALUE_SET = "LOG_CONDITIONAL_VALUE_SET";
    protected static final String LOG_MISSING_PROP = "LOG_MISSING_PROPERTY";
    protected static final String LOG_INVALID_PROP_VALUE = "LOG_INVALID_PROPERTY_VALUE";
    protected static final String REGISTRY_INFO = "registryInfo";
    protected static final String ACTION = "action";
    protected static final String PROG_NAME = "progName";
    protected static final String OUTCOME = "outcome";
    protected static final String SOURCE_COMPONENTID = "sourceComponentId";
    protected static final String REPORTER_COMPONENTID = "reporterComponentId";
    protected static final String USER_INFO_LIST = "userInfoList";
    protected static final String USER_INFO = "userInfo";
    protected static final String USER_INFO_TYPE_LIST = "UserInfoTypeList";
    protected static final String USER_INFO_TYPE = "UserInfoType";
    protected static final String DELEGATION_TYPE = "delegationType";
    protected static final String RUN_AS_ID = "runAsIdentity";
    protected static final String SPNEGO_LC = "spnego";
    protected static final String PARTNER = "partner";
    protected static final String TOKEN_TYPE = "tokenType";
    protected static final String AUTHN_SCOPE = "authnScope";
    protected static final String AUTHN_TYPE = "authnType";
    protected static final String AUTHN_TYPE_VERSION = "authnTypeVersion";
    protected static final String AUTHN_PROVIDER = "authnProvider";
    protected static final String AUTHN_PROVIDER_STATUS = "authnProviderStatus";
    protected static final String ORIGINAL_SEC_DOMAIN = "originalSecurityDomain";
    protected static final String ORIGINAL_REALM = "originalRealm";
    protected static final String ORIGINAL_USERNAME = "originalUserName";
    protected static final String MAPPED_SEC_DOMAIN = "mappedSecurityDomain";
    protected static final String MAPPED_REALM = "mappedRealm";
    protected static final String MAPPED_USERNAME = "mappedUserName";
    protected static final String LOGIN_TIME = "loginTime";
    protected static final String TERMINATE_REASON = "terminateReason";
    protected static final String LOGOUT = "logout";
    protected static final String RESOURCE_INFO = "resourceInfo";
    protected static final String ACCESS_DECISION = "accessDecision";
    protected static final String ACCESS_DECISION_REASON = "accessDecisionReason";
    protected static final String PERMISSION_INFO = "permissionInfo";
    protected static final String HTTP_URL_INFO = "httpUrlInfo";
    protected static final String HTTP_URL_INFO_UC = "HTTPURLInfo";
    protected static final String APP_NAME = "appName";
    protected static final String AUTHZ_PROVIDER = "authzProvider";
    protected static final String AUTHZ_PROVIDER_STATUS = "authzProviderStatus";
    protected static final String RESULT = "result";
    protected static final String SUCCESSFUL = "SUCCESSFUL";
    protected static final String OUTCOME_RESULT = "OutcomeResult";
    protected static final String ATTRIBUTES = "attributes";
    protected static final String POLICY_INFO_LIST = "policyInfoList";
    protected static final String ATTR_PERMISSION_LIST = "attributePermissionList";
    protected static final String COMPLIANCE_STATUS = "complianceStatus";
    protected static final String POLICY_NAME = "policyName";
    protected static final String TARGET_USER = "targetUser";
    protected static final String TARGET_ACCOUNT = "targetAccount";
    protected static final String TARGET_RESOURCE = "targetResource";
    protected static final String POLICY_DESC = "policyDescription";
    protected static final String MESSAGE = "message";
    protected static final String VIOLATION_CLASS = "violationClassification";
    protected static final String VIOLATION_DESC = "violationDescription";
    protected static final String RECOMMENDATION = "recommendation";
    protected static final String FIX_DESC = "fixDescription";
    protected static final String FIX_ID = "fixId";
    protected static final String SUPPRESSED = "suppressed";
    protected static final String COMPLIANCE_CHK_NAME = "complianceCheckName";
    protected static final String VIOLATION_LBLS = "violationLabels";
    protected static final String OWNER = "owner";
    protected static final String SEVERITY = "severity";
    protected static final String KEY_INFO = "keyInfo";
    protected static final String KEY_DB = "keyDatabase";
    protected static final String ENCRYPTION_STRENGTH = "encryptionStrength";
    protected static final String MSG_INFO = "msgInfo";
    protected static final String PROVIDER = "provider";
    protected static final String PROVIDER_STATUS = "providerStatus";
    protected static final String START_TIME = "startTime";
    protected static final String END_TIME = "endTime";
    protected static final String EVENT_TRAILID = "eventTrailId";
    protected static final String GET_CONTENT_HANDLER = "getContentHandler";
    protected static final String PROTOCOL_NAME = "protocolName";
    protected static final String PROFILE = "profile";
    protected static final String MESSAGE_ACTION = "messageAction";
    protected static final String ROLE = "role";
    protected static final String RELAY_STATE = "relayState";
    protected static final String CLIENT_INFO = "clientInfo";
    protected static final String MGMT_INFO = "mgmtInfo";
    protected static final String TYPE = "type";
    protected static final String USER_INFO_UC = "UserInfo";
    protected static final String POLICY_INFO = "policyInfo";
    protected static final String MEMBERSHIPS = "memberships";
    protected static final String REGISTRY_OBJECTINFO = "registryObjectInfo";
    protected static final String DENIED = "denied";
    protected static final String KEY_LABEL = "keyLabel";
    protected static final String LIFETIME = "lifetime";
    protected static final String LOCATION = "location";
    protected static final String LOCATION_TYPE = "locationType";
    protected static final String APPLIES_TO = "appliesTo";
    protected static final String ISSUER = "issuer";
    protected static final String TOKEN = "token";
    protected static final String MODULE_NAME = "moduleName";
    protected static final String RULE_NAME = "ruleName";
    protected static final String TOKEN_INFO = "tokenInfo";
    protected static final String RESOLVED_MODULE_CHAIN = "resolvedModuleChain";
    protected static final String WORK_ITEM_INFO = "workItemInfo";
    protected static final String TARGET_USER_INFO = "targetUserInfo";
    protected static final String TARGET_USER_REGISTRY_INFO = "targetUserRegistryInfo";
    protected static final String TARGET_REGISTRY_INFO = "targetRegistryInfo";
    protected static final String TARGET_REGISTRY_OBJECTINFO = "targetRegistryObjectInfo";
    protected static final String USER_INPUTS = "userInputs";
    protected static final String ESCALATION_NAME = "escalationName";
    protected static final String ESCALATION_INSTANCE_DESC = "escalationInstanceDescription";
    protected static final String CONFIDENCE = "confidence";
    protected static final String RESPONSE = "response";
    protected static final String IMPACT_TYPE = "impactType";
    protected static final String CLASSIFICATION_REF = "classificationReference";
    protected static final String CLASSIFICATION = "classification";
    protected static final String ATTACKER = "attacker";
    protected static final String TARGET = "target";

    /**
     * Get property value of an security event property.
     * 
     * @param name
     *            Name of the security event property
     * 
     */

    protected Object getPropertyValue(String name) {
        // Only for keys filled by primitive setters. A key holding another property type, such as
        // OUTCOME, fails this cast with ClassCastException.
        PrimitiveSecurityEventProperty tempProperty = (PrimitiveSecurityEventProperty) secEventMap.get(name);
        // An absent key and a property wrapping null both yield null.
        if (tempProperty != null) {
            return tempProperty.getEventPropertyValue();
        }
        return null;
    }

    /**
     * java.lang.String representing security event type
     */
    protected SecurityEventImpl(String eventType) {
        _eventType = eventType;
    }

    /**
     * The buildEvent method builds a Common Base Event from this security event, completing and then validating it.
     * <p>
     * 
     * @param props
     *            java.util.Properties that contain specified events formatting and creation
     * @see org.eclipse.hyades.logging.events.cbe.CommonBaseEvent
     * 
     * 
     */

    public Object buildEvent(Properties props) throws SecurityEventConfigurationException,
            SecurityEventValidationException, SecurityEventCompletionException
    {
        // Configuration is checked before a CBE is created, so bad properties throw without
        // touching _commonBaseEvent.
        checkBaseEventType(props);

        _commonBaseEvent = _securityEventFactoryImpl.createCommonBaseEvent();
        // If the factory yields no CBE, nothing is completed or validated and null is returned.
        if (_commonBaseEvent != null) {
            // complete runs first and marks the event complete. A failing validate therefore still
            // leaves _commonBaseEvent filled in and isComplete true.
            complete();
            validate();
            return _commonBaseEvent;
        } else {
            return null;
        }
    }

    /**
     * The buildEventString method builds the canonical XML representation of the Security Event (CommonBaseEvent).
     * <p>
     * 
     * @param props
     *            java.util.Properties that contain specified event formatting and creation
     * @see org.eclipse.hyades.logging.events.cbe.CommonBaseEvent
     * 
     * 
     */

    public String buildEventString(Properties props) throws SecurityEventConfigurationException,
            SecurityEventValidationException, SecurityEventCompletionException {
        // buildEvent also stores the CBE in _commonBaseEvent, so the object formatted below is the
        // one it returned.
        Object event = buildEvent(props);
        if (event != null) {
            return EventFormatter.toCanonicalXMLString(_commonBaseEvent, false);
        } else {
            return null;
        }
    }

    /**
     * The buildCurrentXML method builds the canonical XML representation of the Security Event (CommonBaseEvent)
     * as currently filled in, without validating it.
     * <p>
     * 
     * @param props
     *            java.util.Properties that contain specified event formatting and creation
     * @see org.eclipse.hyades.logging.events.cbe.CommonBaseEvent
     * 
     * 
     */

    public String buildCurrentXML(Properties props) throws SecurityEventConfigurationException,
            SecurityEventValidationException, SecurityEventCompletionException {
        // Same steps as buildEvent but without validate, so an event still missing required
        // elements can be rendered.
        checkBaseEventType(props);
        _commonBaseEvent = _securityEventFactoryImpl.createCommonBaseEvent();
        if (_commonBaseEvent != null) {
            complete();
            return EventFormatter.toCanonicalXMLString(_commonBaseEvent, false);
        } else {
            return null;
        }
    }

    /**
     * The properties must hold BASE_EVENT_TYPE with exactly "CommonBaseEvent", compared
     * case-sensitively. A null Properties object gets the same missing-property message as an
     * absent key.
     */
    private void checkBaseEventType(Properties props) throws SecurityEventConfigurationException {
        String baseEventType;

        if (props == null) {
            throw new SecurityEventConfigurationException(SecurityEventErrorMessages.getString(LOG_MISSING_PROP,
                    BASE_EVENT_TYPE));
        }
        baseEventType = props.getProperty(BASE_EVENT_TYPE);
        if (baseEventType == null) {
            throw new SecurityEventConfigurationException(SecurityEventErrorMessages.getString(LOG_MISSING_PROP,
                    BASE_EVENT_TYPE));
        }
        if (!baseEventType.equals("CommonBaseEvent")) {
            throw new SecurityEventConfigurationException(SecurityEventErrorMessages.getString(
                    LOG_INVALID_PROP_VALUE, BASE_EVENT_TYPE, baseEventType));
        }
    }

    /**
     * The validate method validates the data contained in the event and each of its properties. It throws an
     * Exception with a description of the error if a problem is detected.
     * <p>
     * 
     */

    public void validate() throws SecurityEventValidationException {

        // The source component id is required for every event type. Subclasses check their own
        // required elements before calling this.
        if (getSourceComponentId() == null) {
            throw new SecurityEventValidationException(SecurityEventErrorMessages.getString(LOG_ELEMENT_REQ,
                    SOURCE_COMPONENTID, _eventType));
        }
        // HashMap order is unspecified, so when several properties are invalid, which error
        // surfaces is not fixed.
        for (Iterator iterateList = secEventMap.entrySet().iterator(); iterateList.hasNext();) {
            Map.Entry e = (Map.Entry) iterateList.next();
            SecurityEventProperty subProperty = (SecurityEventProperty) e.getValue();
            subProperty.validate();
        }
    }

    /**
     * Sets the outcome status of an event.
     * 
     * @param outcomeType
     *            OutcomeType representing event outcome
     * 
     */

    public void setOutcome(OutcomeType outcomeType) {
        // Replaces any earlier outcome.
        secEventMap.put(OUTCOME, outcomeType);
    }

    /**
     * PRIMITIVE_PROPERTY Sets the start time of an event.
     * 
     * @param startTime
     *            java.util.Date representing the time when the security operation was started.
     * 
     */

    public void setStartTime(Date startTime) {
        // Date values are stored with code 8, unlike the 7 the String setters use.
        PrimitiveSecurityEventProperty startTimeProperty = new PrimitiveSecurityEventProperty(START_TIME,
                8, startTime);
        secEventMap.put(START_TIME, startTimeProperty);
    }

    /**
     * PRIMITIVE_PROPERTY Sets the completion time of an event.
     * 
     * @param endTime
     *            java.util.Date representing the time when the security operation was completed
     * 
     */
    public void setEndTime(Date endTime) {
        PrimitiveSecurityEventProperty endTimeProperty = new PrimitiveSecurityEventProperty(END_TIME,
                8, endTime);
        secEventMap.put(END_TIME, endTimeProperty);
    }

    /**
     * PRIMITIVE_PROPERTY Sets the event trail identifier
     * 
     * @param eventTrailId
     *            java.lang.String[] representing event trail identifier(s )
     * 
     */

    public void setEventTrailId(String[] eventTrailId) {
        // String arrays are stored with code 16.
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty(EVENT_TRAILID,
                16, eventTrailId);
        secEventMap.put(EVENT_TRAILID, tempProperty);
    }

    /**
     * PRIMITIVE_PROPERTY Retrieve the event trail identifier
     * 
     * @return java.lang.String[] representing event trail identifier(s )
     */
    public String[] getEventTrailId() {
        return (String[]) getPropertyValue(EVENT_TRAILID);
    }

    /**
     * Retrieve the outcome status of the event.
     * 
     * @return OutcomeType representing event outcome
     */

    public OutcomeType getOutcome() {
        return (OutcomeType) secEventMap.get(OUTCOME);
    }

    /**
     * PRIMITIVE_PROPERTY Retrieve the starting time of an event.
     * 
     * @return java.util.Date representing the time when security operation was started.
     */

    public Date getStartTime() {
        return (Date) getPropertyValue(START_TIME);
    }

    /**
     * PRIMITIVE_PROPERTY Retrieve the completion time of an event.
     * 
     * @return java.util.Date representing the time when security operation was completed
     */

    public Date getEndTime() {
        return (Date) getPropertyValue(END_TIME);
    }

    /**
     * The complete method fills in the CBE: situation, extension name, creation time, global instance id, all event
     * properties and the source and reporter component ids.
     * <p>
     * 
     */

    public void complete() throws SecurityEventCompletionException {
        SecurityEventFactoryImpl.initSecurityEventSituation(_commonBaseEvent);

        _commonBaseEvent.setExtensionName(_eventType);

        // Generated once and kept, so repeated builds of the same event share one creation time.
        if (_creationTime == null) {
            _creationTime = new Date();
        }
        // The CBE takes the creation time as a string, so the Date is converted first.
        String dateString = XMLGMTDateConverter.datetimeToXMLString(_creationTime);
        _commonBaseEvent.setCreationTime(dateString);

        // Asked of the factory only on the first completion. Later builds reuse it, giving one id
        // per event instance.
        if (_globalInstanceId == null) {
            _globalInstanceId = _securityEventFactoryImpl.createGlobalInstanceId();
        }

        _commonBaseEvent.setGlobalInstanceId(_globalInstanceId);

        // The mapper must point at this CBE before any property is transformed into it.
        SecurityEventPropertyMapper mapper = DefaultMapper.getInstance();
        mapper.setTargetEvent(_commonBaseEvent);
        String elementName;
        SecurityEventProperty property;
        ComponentIdType compId;

        // Each stored property writes itself into the CBE under its map key. Iteration follows the
        // HashMap and its order is unspecified.
        Iterator iterate = secEventMap.keySet().iterator();
        while (iterate.hasNext()) {
            elementName = (String) iterate.next();
            property = (SecurityEventProperty) secEventMap.get(elementName);
            property.transformUsing(elementName, mapper);
        }

        // set source and reporter component IDs directly on the CBE

        compId = getSourceComponentId();

        // A missing source id is left unset here. validate then rejects the event, but
        // buildCurrentXML renders it anyway.
        if (compId != null) {
            _commonBaseEvent.setSourceComponentId(compId.getApplication(), compId.getComponent(),
                    compId.getSubComponent(), compId.getComponentType(), compId.getComponentIdType(),
                    compId.getExecutionEnvironment(), compId.getInstanceId(), compId.getLocation(),
                    compId.getLocationType(), compId.getProcessId(), compId.getThreadId());
        }

        compId = getReporterComponentId();

        // The reporter id is optional and left unset when absent.
        if (compId != null) {
            _commonBaseEvent.setReporterComponentId(compId.getApplication(), compId.getComponent(),
                    compId.getSubComponent(), compId.getComponentType(), compId.getComponentIdType(),
                    compId.getExecutionEnvironment(), compId.getInstanceId(), compId.getLocation(),
                    compId.getLocationType(), compId.getProcessId(), compId.getThreadId());
        }

        // Reached only after every step above succeeds. An exception from a property leaves the
        // flag unchanged.
        _eventCompleted = true;

    }

    /**
     * The getGlobalInstanceId method will retrieve globalInstanceId of the event instance. If not set, this value is
     * generated when the event is completed.
     * <p>
     * 
     * @see org.eclipse.hyades.logging.events.cbe.CommonBaseEvent
     * 
     * 
     */

    public String getGlobalInstanceId() {
        return _globalInstanceId;
    }

    public ComponentIdType getReporterComponentId() {
        return (ComponentIdType) secEventMap.get(REPORTER_COMPONENTID);
    }

    public ComponentIdType getSourceComponentId() {
        return (ComponentIdType) secEventMap.get(SOURCE_COMPONENTID);
    }

    /**
     * The init method clears all properties of the event and resets its Common Base Event.
     * <p>
     * 
     * 
     */

    public void init() {
        // Clears properties and the completion flag only. Creation time, global instance id, event
        // type and factory are kept.
        secEventMap.clear();
        _eventCompleted = false;
        _commonBaseEvent.init();
        SecurityEventFactoryImpl.initSecurityEventSituation(_commonBaseEvent);
    }

    @Override
    public boolean isComplete() {
        return _eventCompleted;

    }

    /**
     * A null value makes the next complete stamp the current time.
     */
    public void setCreationTime(Date value) {
        _creationTime = value;
    }

    public Date getCreationTime() {
        return _creationTime;
    }

    /**
     * A null value makes the next complete ask the factory for a new id.
     */
    public void setGlobalInstanceId(String value) {
        _globalInstanceId = value;
    }

    public void setReporterComponentId(ComponentIdType value) {
        secEventMap.put(REPORTER_COMPONENTID, value);

    }

    public void setSourceComponentId(ComponentIdType value) {
        secEventMap.put(SOURCE_COMPONENTID, value);
    }

    public void setEventType(String eType) {

        // Ignored when a type is already set, which includes any non-null type given to the
        // constructor.
        if (_eventType == null) {
            _eventType = eType;
        }
    }

    public String getEventType() {
        return _eventType;
    }

    public void setSecurityEventFactoryImpl(SecurityEventFactoryImpl factory) {
        this._securityEventFactoryImpl = factory;
    }

}
