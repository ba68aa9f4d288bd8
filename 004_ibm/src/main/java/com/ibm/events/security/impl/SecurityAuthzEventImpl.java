package com.ibm.events.security.impl;

import com.ibm.events.security.AttributePermissionInfoType;
import com.ibm.events.security.AttributeType;
import com.ibm.events.security.OutcomeType;
import com.ibm.events.security.PermissionInfoType;
import com.ibm.events.security.PolicyInfoType;
import com.ibm.events.security.RegistryInfoType;
import com.ibm.events.security.ResourceInfoType;
import com.ibm.events.security.SecurityAuthzEvent;
import com.ibm.events.security.UserInfoType;
import com.ibm.events.security.util.SecurityEventErrorMessages;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.ValidationException;

/**
 * Implementation of the SecurityAuthzEvent interface, backed by a CommonBaseEvent
 * with the IBM_SECURITY_AUTHZ extension.
 */
class SecurityAuthzEventImpl extends SecurityEventImpl implements SecurityAuthzEvent {

	/**
	 * Keep this value fixed; changing it makes previously serialized instances of this class fail
	 * to deserialize.
	 */
	private static final long serialVersionUID = 3258410621170169136L;
   
    //setters
	
	/**
	 * Constructor with reference to a CommonBaseEvent
	 * Set the Security extension name to "IBM_SECURITY_AUTHZ"
	 * @param cbe
	 */
	public SecurityAuthzEventImpl(CommonBaseEvent cbe) {
	    super(cbe);
	    // Runs after the superclass constructor and overwrites any extension name the passed
	    // CommonBaseEvent already carried, so the event is always tagged IBM_SECURITY_AUTHZ.
	    commonBaseEvent.setExtensionName("IBM_SECURITY_AUTHZ");
	}
	
	/**
	 * Event registryInfo setter; stores the RegistryInfoType in a Map
	 */
    public void setRegistryInfo(RegistryInfoType registryInfo) {
        // A later call replaces the earlier value; null is stored as given, and validate does not
        // require registryInfo.
        secEventMap.put("registryInfo", registryInfo);
    }

    /**
     * Event resourceInfo setter; stores the ResourceInfoType in a Map
     */
    public void setResourceInfo(ResourceInfoType resourceInfo) {
        // validate requires resourceInfo, so leaving this unset or setting null makes validation
        // fail.
        secEventMap.put("resourceInfo", resourceInfo);
    }

    /**
     * Event accessDecision setter; stores the String in a PrimitiveSecurityEventProperty and 
     * stores resulting PrimitiveSecurityEventProperty in a Map
     */
    public void setAccessDecision(String accessDecision) {
        // The property name and map key must both match the key read by getAccessDecision, or the
        // value is stored but never found. Type code 7 is the one every String field in these
        // classes uses.
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("accessDecision", 7, accessDecision);
        secEventMap.put("accessDecision", tempProperty);
    }

    /**
     * Event accessDecisionReason setter; stores the String in a PrimitiveSecurityEventProperty
     * and stores resulting PrimitiveSecurityEventProperty in a Map
     */
    public void setAccessDecisionReason(String accessDecisionReason) {
        // validate requires this whenever accessDecision is "denied" in any case.
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("accessDecisionReason", 7, accessDecisionReason);
        secEventMap.put("accessDecisionReason", tempProperty);
 
    }
    
    /**
     * Event permissionInfo setter; stores the PermissionInfoType in a Map
     */
    public void setPermissionInfo(PermissionInfoType permissionInfo) {
        // validate requires permissionInfo, so leaving this unset or setting null makes validation
        // fail.
        secEventMap.put("permissionInfo", permissionInfo);
    }

    /**
     * Event appName setter.
     */
    public void setAppName(String appName) {
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("appName", 7, appName);
        secEventMap.put("appName", tempProperty);
     
    }
    
    /**
     * Event action setter.
     */
    public void setAction(String action) {
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("action", 7, action);
        secEventMap.put("action", tempProperty);
    }

    /**
     * authzProvider setter
     */
    public void setAuthzProvider(String authzProvider) {
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("authzProvider", 7, authzProvider);
        secEventMap.put("authzProvider", tempProperty);
    }
    
    /**
     * authzProviderStatus setter
     */
    public void setAuthzProviderStatus(String authzProviderStatus) {
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("authzProviderStatus", 7, authzProviderStatus);
        secEventMap.put("authzProviderStatus", tempProperty);
    }

    /**
     * Intended to make it easier for developers to ensure that their events are valid.
     * Conditional completion rules are checked here.
     */
    public void validate() throws ValidationException {
        // Required elements are checked in this order before super.validate(), so the first
        // missing one here is reported ahead of any base-class rule.
        OutcomeType outcome = getOutcome();
        if (outcome == null)
            throw new ValidationException(SecurityEventErrorMessages.getString(
                    "LOG_ELEMENT_REQUIRED", //$NON-NLS-1$
                    "outcome", "IBM_SECURITY_AUTHZ"));
        // An empty list counts as missing: at least one user must have been added through
        // addUserInfo.
        Collection usersInfo = getUsersInfo();
        if (usersInfo == null || usersInfo.size() < 1)
            throw new ValidationException(SecurityEventErrorMessages.getString(
                    "LOG_ELEMENT_REQUIRED", //$NON-NLS-1$
                    "userInfo", "IBM_SECURITY_AUTHZ"));
        if ( getResourceInfo() == null)
            throw new ValidationException(SecurityEventErrorMessages.getString(
                    "LOG_ELEMENT_REQUIRED", //$NON-NLS-1$
                    "resourceInfo", "IBM_SECURITY_AUTHZ"));
        if ( getPermissionInfo() == null)
            throw new ValidationException(SecurityEventErrorMessages.getString(
                    "LOG_ELEMENT_REQUIRED", //$NON-NLS-1$
                    "permissionInfo", "IBM_SECURITY_AUTHZ"));
        // The conditional rules below run only after all required elements and the base rules
        // pass.
        super.validate();

        String accessDecision = getAccessDecision();
        if (outcome != null) {
            // The comparison ignores case, so "successful" and "SUCCESSFUL" both require
            // accessDecision; a null result skips this rule.
            String outcomeResult = outcome.getResult();
            if (outcomeResult != null && outcomeResult.equalsIgnoreCase("SUCCESSFUL") && accessDecision == null)
                throw new ValidationException(SecurityEventErrorMessages
                        .getString(
                                "LOG_CONDITIONAL_VALUE_SET", //$NON-NLS-1$
                                "OutcomeResult",
                                "SUCCESSFUL",
                                "accessDecision",
                                "IBM_SECURITY_AUTHZ"));
        }
        // A "denied" decision in any case needs accessDecisionReason; other decisions, or no
        // decision, need no reason.
        if (accessDecision != null)
            if (accessDecision.equalsIgnoreCase("denied"))
                if (getAccessDecisionReason() == null)
                    throw new ValidationException(
                            SecurityEventErrorMessages
                                    .getString(
                                            "LOG_CONDITIONAL_VALUE_SET", //$NON-NLS-1$
                                            "accessDecision",
                                            "denied",
                                            "accessDecisionReason",
                                            "IBM_SECURITY_AUTHZ"));
    }
    
    //getters
    
    /**
     * @return a RegistryInfoType instance; might be null
     */
    public RegistryInfoType getRegistryInfo() {
        return (RegistryInfoType) secEventMap.get("registryInfo");
    }

    /**
     * @return a ResourceInfoType instance; might be null
     */
    public ResourceInfoType getResourceInfo() {
        return (ResourceInfoType) secEventMap.get("resourceInfo");
    }

    /**
     * @return a String instance; might be null
     */
    public String getAccessDecision() {
        return (String) getPropertyValue("accessDecision");
    }

    /**
     * @return a String instance; might be null
     */
    public String getAccessDecisionReason() {
        return (String) getPropertyValue("accessDecisionReason");
    }

    /**
     * @return a PermissionInfoType instance; might be null
     */
    public PermissionInfoType getPermissionInfo() {
        return (PermissionInfoType) secEventMap.get("permissionInfo");
    }
    
    /**
     * @return a String instance; might be null
     */
    public String getAppName() {
        return (String) getPropertyValue("appName");
    }
    
    /**
     * @return a String instance; might be null
     */
    public String getAction() {
        return (String) getPropertyValue("action");
    }

    /**
     * @return a String instance; might be null
     */
    public String getAuthzProvider() {
        return (String) getPropertyValue("authzProvider");
    }

    /**
     * @return a String instance; might be null
     */
    public String getAuthzProviderStatus() {
        return (String) getPropertyValue("authzProviderStatus");
    }
    
    /**
     * This property is the element that identifies the logged in user as well as
     * identifying the user to whom the permission or attributes map correspond, if any. 
     * Authorization flows may have more than one user associated with them.
     * 
     * @return an unmodifiable Collection of UserInfoType; empty if none were added
     */
    public Collection getUsersInfo() {
	    // Read through the base type, while addUserInfo stores a CompositeSecurityEventProperty
	    // under the same key.
	    SecurityEventProperty infos = (SecurityEventProperty) secEventMap.get("userInfoList");
	    if(infos == null || infos.getChildren().isEmpty() ) {
	        // The shared immutable empty list covers both the never-added and the empty case;
	        // callers cannot add to it.
	        return Collections.EMPTY_LIST;
	    }
	    // Read-only wrapper: entries are added only through addUserInfo, and mutating calls on the
	    // result throw UnsupportedOperationException.
	    return Collections.unmodifiableCollection(infos.getChildren().values()); 
    }
    
    /**
     * This method is used to incrementally add a UserInfoType. 
     * <p>
     * @param userInfo to add a UserInfoType
     */
    public void addUserInfo(UserInfoType userInfo) {
	    // The list is created on the first add and kept under "userInfoList", the key getUsersInfo
	    // reads.
	    CompositeSecurityEventProperty infos = (CompositeSecurityEventProperty) secEventMap.get("userInfoList");
	    if(infos == null) {
	        infos = new CompositeSecurityEventProperty("userInfoList", Collections.EMPTY_LIST);
	        secEventMap.put("userInfoList", infos);
	    }
	    // The argument must be an implementation that extends SecurityEventProperty, or this cast
	    // throws ClassCastException.
	    infos.addChild((SecurityEventProperty)userInfo);
	}
    
    /**
     * This method is used to incrementally add an AttributePermissionInfoType. 
     * <p>
     * @param info an instance of implementation of the interface AttributePermissionInfoType
     */
    public void addAttributePermissionInfo(AttributePermissionInfoType info) {
	    // Same pattern as addUserInfo under "attributePermissionList"; validate does not require
	    // any entry here.
	    CompositeSecurityEventProperty infos = (CompositeSecurityEventProperty) secEventMap.get("attributePermissionList");
	    if(infos == null) {
	        infos = new CompositeSecurityEventProperty("attributePermissionList", Collections.EMPTY_LIST);
	        secEventMap.put("attributePermissionList", infos);
	    }
	    infos.addChild((SecurityEventProperty)info);
    }
    
    /**
     * This property is an element that provides a means for associating each attribute with one or more permissions. 
     * 
     * @return an unmodifiable Collection of AttributePermissionInfoType; empty if none were added
     */
    public Collection getAttributesPermissionInfo() {
	    SecurityEventProperty infos = (SecurityEventProperty) secEventMap.get("attributePermissionList");
	    if(infos == null || infos.getChildren().isEmpty() ) {
	        return Collections.EMPTY_LIST;
	    }
	    return Collections.unmodifiableCollection(infos.getChildren().values()); 
    }
    
    /**
     * @return an unmodifiable Collection of PolicyInfoType; empty if none were added
     */
    public Collection getPoliciesInfo() {
	    // Unlike getUsersInfo, this casts to CompositeSecurityEventProperty, so anything else
	    // stored under "policyInfoList" throws ClassCastException here.
	    CompositeSecurityEventProperty infos = (CompositeSecurityEventProperty) secEventMap.get("policyInfoList");
	    if(infos == null || infos.getChildren().isEmpty() ) {
	        return Collections.EMPTY_LIST;
	    }
	    return Collections.unmodifiableCollection(infos.getChildren().values());     
    }
    
    /**
     * This method is used to incrementally add a PolicyInfoType. 
     * <p>
     * @param policyInfo an instance of implementation of the interface PolicyInfoType
     */
    public void addPolicyInfo(PolicyInfoType policyInfo ) {
	    CompositeSecurityEventProperty infos = (CompositeSecurityEventProperty) secEventMap.get("policyInfoList");
	    if(infos == null) {
	        infos = new CompositeSecurityEventProperty("policyInfoList", Collections.EMPTY_LIST);
	        secEventMap.put("policyInfoList", infos);
	    }
	    infos.addChild((SecurityEventProperty)policyInfo);
    }
    
    /**
     * This method is used to incrementally add an AttributeType. 
     * <p>
     * @param attribute the AttributeType to add
     */
    public void addAttribute(AttributeType attribute) {
	    // The "attributes" list is created on the first add; validate does not check it.
	    CompositeSecurityEventProperty infos = (CompositeSecurityEventProperty) secEventMap.get("attributes");
	    if(infos == null) {
	        infos = new CompositeSecurityEventProperty("attributes", Collections.EMPTY_LIST);
	        secEventMap.put("attributes", infos);
	    }
	    infos.addChild((SecurityEventProperty)attribute);
    }
    
    /**
     * @return an unmodifiable Collection of AttributeType; empty if none were added
     */
    public Collection getAttributes() {
	    CompositeSecurityEventProperty infos = (CompositeSecurityEventProperty) secEventMap.get("attributes");
	    if(infos == null || infos.getChildren().isEmpty() ) {
	        return Collections.EMPTY_LIST;
	    }
	    return Collections.unmodifiableCollection(infos.getChildren().values()); 
    }
}
