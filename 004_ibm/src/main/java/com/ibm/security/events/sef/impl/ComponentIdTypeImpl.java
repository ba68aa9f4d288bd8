package com.ibm.security.events.sef.impl;

import com.ibm.security.events.sef.ComponentIdType;
import com.ibm.security.events.sef.SecurityEventValidationException;
import com.ibm.security.events.sef.util.SecurityEventErrorMessages;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.hyades.logging.events.cbe.ExtendedDataElement;

/**
 * Class implementation for ComponentIDType which identifies a component in IBM software
 * that is reporting or causing the event.
 *
 *
 */

public class ComponentIdTypeImpl implements ComponentIdType, SecurityEventProperty {

    /* Children of componentIdType */
    final static String COMPONENTID = "componentId";
    /**
     * These strings are both the map keys and the element names written out, so renaming one
     * changes the output. The LOG_ constants are message keys for SecurityEventErrorMessages.
     */
    final static String APPLICATION = "application";
    final static String COMPONENT = "component";
    final static String SUBCOMPONENT = "subComponent";
    final static String COMPONENT_TYPE = "componentType";
    final static String CI_COMPONENTID_TYPE = "componentIdType";
    final static String EXECUTION_ENVIRONMENT = "executionEnvironment";
    final static String INSTANCEID = "instanceId";
    final static String PROCESSID = "processId";
    final static String THREADID = "threadId";
    final static String COMPONENTID_TYPE = "ComponentIdType";
    final static String LOCATION = "location";
    final static String LOCATION_TYPE = "locationType";
    final static String LOG_ELEMENT_REQ = "LOG_ELEMENT_REQUIRED";
    final static String LOG_ELEMENTS_REQ = "LOG_ELEMENTS_REQUIRED";

    // all children are primitive properties of type 7 (string value)
    private Map componentIdInfo = new HashMap();

    /**
     * Leaves every field unset, so validate() fails on application first.
     */
    ComponentIdTypeImpl() {
        // don't do anything if creating without properties
    }

    /**
     * Null arguments are skipped because each setter wraps its value in a
     * PrimitiveSecurityEventProperty, which rejects null with InvalidParameterException. Partial
     * data is therefore accepted here, and missing required fields are reported only by
     * validate().
     */
    ComponentIdTypeImpl (String application, String component, String subComponent,
        String componentType, String componentIdType, String executionEnvironment,
        String instanceId, String location, String locationType, String processId,
        String threadId) {
        if(application != null)
            setApplication(application);
        if(component != null)
            setComponent(component);
        if(subComponent != null )
            setSubComponent(subComponent);
        if(componentType != null)
            setComponentType(componentType);
        if(componentIdType != null)
            setComponentIdType(componentIdType);
        if(executionEnvironment != null)
            setExecutionEnvironment(executionEnvironment);
        if(instanceId != null)
            setInstanceId(instanceId);
        if(location != null)
            setLocation(location);
        if(locationType != null)
            setLocationType(locationType);
        if(processId != null)
            setProcessId(processId);
        if(threadId != null)
            setThreadId(threadId);
    }

    // Methods from SecurityEventProperty, for use in properties mapping based on implementors
    // of concrete methods in the Mapper class. Will transform based on map, add headers,
    // and format to the ExtendedDataElement

    /**
     * Gets the component ID info
     * @return a Map of child SecurityEventProperty objects keyed by each child's property name
     */
    public Map getChildren() {
        // Returns the live map, not a copy. Changes made through it change this object and what
        // validate() checks.
        return componentIdInfo;
    }

    /**
     * Runs the mapper against the element.
     *
     * @param xmlKey xmlKey used to identify the element in the SEF spec and event configuration file
     * @param mapper the mapper to run on this element
     */
    public void transformUsing(String xmlKey, SecurityEventPropertyMapper mapper) {

        // Don't map elements for Source/Reported componentId types b/c redundent content
        if ( xmlKey.equals("sourceComponentId") )
            return;

        if ( xmlKey.equals("reporterComponentId") )
            return;

        // xmlKey must not be null, since equals is called on it above. Any key other than the two
        // skipped ones writes the whole id through the mapper as one element with children.
        mapper.map(xmlKey, this);
    }

    /**
     * Runs the mapper against the element as a child of the given element.
     *
     * @param mapper the mapper to run on this element
     * @param outerElement - will contain extendedDataElement, typically ComponentIdType
     */
    public void transformChildUsing(SecurityEventPropertyMapper mapper, ExtendedDataElement outerElement) {
        mapper.mapChild(this, outerElement);
    }

    /**
     * Returns the name used for the ComponentIdType element
     * @return "componentId"
     */
    public String getEventPropertyName() {
        return COMPONENTID;
    }

    /**
     * Returns null for ComponentIdType since the "value" attribute of
     * the extended data element does not apply for this type
     * @return null since there is no corresponding value
     */
    public Object getEventPropertyValue() {
        return null;
    }

    /**
     * Returns 0 for ComponentIdType since the "type" attribute of
     * the extended data element does not apply for this type
     * 
     * @return 0 since there is no value type
     */
    public int getEventPropertyType() {
        return 0;
    }

    /**
     * Sets application for the given ComponentIdType
     *
     * @param application
     */
    public void setApplication(String application) {
        // Type 7 marks a plain string value. Calling a setter again replaces the earlier value.
        // Passing null throws InvalidParameterException and does not clear the field.
        PrimitiveSecurityEventProperty applicationProperty =
            new PrimitiveSecurityEventProperty(APPLICATION, 7, application);
        componentIdInfo.put(APPLICATION, applicationProperty);
    }

    /**
     * Gets the application name for this ComponentIdType
     *
     * @return the application field value
     */
    public String getApplication() {

        // Each getter returns null when its field was never set.
        return (String) getPropertyValueFromMap(APPLICATION, componentIdInfo);
    }

    public void setComponent(String component) {
        PrimitiveSecurityEventProperty compProperty =
            new PrimitiveSecurityEventProperty(COMPONENT, 7, component);
        componentIdInfo.put(COMPONENT, compProperty);

    }

    public String getComponent() {
        // return component property value
        return (String) getPropertyValueFromMap(COMPONENT, componentIdInfo);

    }

    public void setSubComponent(String subComponent) {
        PrimitiveSecurityEventProperty subCompProperty =
            new PrimitiveSecurityEventProperty(SUBCOMPONENT, 7, subComponent);
        componentIdInfo.put(SUBCOMPONENT, subCompProperty);

    }

    public String getSubComponent() {
        return (String) getPropertyValueFromMap(SUBCOMPONENT, componentIdInfo);
    }

    public void setComponentType(String componentType) {
        PrimitiveSecurityEventProperty compTypeProperty =
            new PrimitiveSecurityEventProperty(COMPONENT_TYPE, 7, componentType);
        componentIdInfo.put(COMPONENT_TYPE, compTypeProperty);
    }

    public String getComponentType() {
        return (String) getPropertyValueFromMap(COMPONENT_TYPE, componentIdInfo);
    }

    public void setComponentIdType(String componentIdType) {
        PrimitiveSecurityEventProperty compIdTypeProperty =
            new PrimitiveSecurityEventProperty(CI_COMPONENTID_TYPE, 7, componentIdType);
        componentIdInfo.put(CI_COMPONENTID_TYPE, compIdTypeProperty);

    }

    public String getComponentIdType() {
        return (String) getPropertyValueFromMap(CI_COMPONENTID_TYPE, componentIdInfo);
    }

    public void setExecutionEnvironment(String executionEnvironment) {
        PrimitiveSecurityEventProperty execEnvProperty =
            new PrimitiveSecurityEventProperty(EXECUTION_ENVIRONMENT,
                7, executionEnvironment);
        componentIdInfo.put(EXECUTION_ENVIRONMENT, execEnvProperty);

    }

    public String getExecutionEnvironment() {
        return (String) getPropertyValueFromMap(EXECUTION_ENVIRONMENT, componentIdInfo);
    }

    public void setInstanceId(String instanceId) {
        PrimitiveSecurityEventProperty instanceIdProperty =
            new PrimitiveSecurityEventProperty(INSTANCEID, 7, instanceId);
        componentIdInfo.put(INSTANCEID, instanceIdProperty);

    }

    public String getInstanceId() {
        return (String) getPropertyValueFromMap(INSTANCEID, componentIdInfo);
    }

    public void setLocation(String location) {
        PrimitiveSecurityEventProperty locationProperty =
            new PrimitiveSecurityEventProperty(LOCATION, 7, location);
        componentIdInfo.put(LOCATION, locationProperty);

    }

    public String getLocation() {
        return (String) getPropertyValueFromMap(LOCATION, componentIdInfo);
    }

    public void setLocationType(String locationType) {
        PrimitiveSecurityEventProperty locationTypeProperty =
            new PrimitiveSecurityEventProperty(LOCATION_TYPE, 7, locationType);
        componentIdInfo.put(LOCATION_TYPE, locationTypeProperty);

    }

    public String getLocationType() {
        return (String) getPropertyValueFromMap(LOCATION_TYPE, componentIdInfo);
    }


    public void setProcessId(String processId) {
        PrimitiveSecurityEventProperty processIdProperty =
            new PrimitiveSecurityEventProperty(PROCESSID, 7, processId);
        componentIdInfo.put(PROCESSID, processIdProperty);
    }

    public String getProcessId() {
        return (String) getPropertyValueFromMap(PROCESSID, componentIdInfo);
    }

    public void setThreadId(String threadId) {
        PrimitiveSecurityEventProperty threadIdProperty =
            new PrimitiveSecurityEventProperty(THREADID, 7, threadId);
        componentIdInfo.put(THREADID, threadIdProperty);
    }

    public String getThreadId() {

        return (String) getPropertyValueFromMap(THREADID, componentIdInfo);
    }

    /**
     * This method is used to check if all the required child elements exist
     *
     * @throws SecurityEventValidationException
     */
    public void validate() throws SecurityEventValidationException {

        // Application field is required in ComponentIdType child elements

        if (getApplication() == null) {
            // Checks run in a fixed order and stop at the first failure, so each call reports only
            // one missing field or pair. processId, threadId, instanceId and executionEnvironment
            // are not required here.
            throw new SecurityEventValidationException(SecurityEventErrorMessages.
                getString( LOG_ELEMENT_REQ, APPLICATION, COMPONENTID_TYPE ));
        }

        // Component/subcomponent/componentType/componentIdType are required
        if (getComponent() == null || getSubComponent() == null) {
            // Both names of the pair are reported, even when only one of them is missing.
            throw new SecurityEventValidationException(SecurityEventErrorMessages.
                getString( LOG_ELEMENTS_REQ, COMPONENT, SUBCOMPONENT, COMPONENTID_TYPE ));
        }
        if (getComponentType() == null || getComponentIdType() == null) {
            throw new SecurityEventValidationException(SecurityEventErrorMessages.
                getString( LOG_ELEMENTS_REQ, COMPONENT_TYPE, CI_COMPONENTID_TYPE, COMPONENTID_TYPE ));
        }

        // Location/locationType are required
        if (getLocation() == null || getLocationType() == null) {
            throw new SecurityEventValidationException(SecurityEventErrorMessages.
                getString( LOG_ELEMENTS_REQ, LOCATION, LOCATION_TYPE, COMPONENTID_TYPE ));
        }

        // Check subcomponent (For component Id type) which is a SecurityEventProperty
        validateSubelements(componentIdInfo);
    }

    /**
     * Helper method to obtain the value for a property name from the provided map. This
     * method does *NOT* look in any child maps for the provided property - it assumes that
     * the property is actually at the current level of information that is provided.
     *
     * @param propertyName The name of the property in question
     * @param map The map that is assumed the property is at the same scope as in this map
     * @return the property's value, or null if the property is not in the map
     */
    private static Object getPropertyValueFromMap(String propertyName, Map map) {
        // get the property itself
        SecurityEventProperty tempProperty = (SecurityEventProperty) map.get(propertyName);
        // A stored property holding a null value looks the same as an absent one.
        return tempProperty != null ? tempProperty.getEventPropertyValue() : null;
    }

    /**
     * Validates every stored child. Each entry must be a SecurityEventProperty, or the cast fails.
     * HashMap order is unspecified, so when several children fail, which one is reported can vary.
     */
    private static void validateSubelements (Map map) throws SecurityEventValidationException
    {
        Iterator iterateList = map.entrySet().iterator();
        while (iterateList.hasNext()) {
            SecurityEventProperty subProperty =
                (SecurityEventProperty) ((Map.Entry) iterateList.next()).getValue();
            subProperty.validate();
        }
    }

}//end ComponentIdTypeImpl
