/*
 * Collects the fields of a policy management security event in the inherited secEventMap and
 * validates the required ones. Object fields are stored directly, and action is wrapped as a
 * primitive property. Memberships accumulate as children of a single composite property, which is
 * created on the first add. getMemberships exposes those children read-only. validate reads each
 * field through its getter before handing over to the parent's checks.
 */
package com.ibm.security.events.sef.impl;

import com.ibm.security.events.sef.MembershipInfoType;
import com.ibm.security.events.sef.MgmtInfoType;
import com.ibm.security.events.sef.PolicyInfoType;
import com.ibm.security.events.sef.RegistryInfoType;
import com.ibm.security.events.sef.ResourceInfoType;
import com.ibm.security.events.sef.SecurityEventValidationException;
import com.ibm.security.events.sef.SecurityMgmtPolicyEvent;
import com.ibm.security.events.sef.UserInfoType;
import com.ibm.security.events.sef.util.SecurityEventErrorMessages;

import java.util.Collection;
import java.util.Collections;

class SecurityMgmtPolicyEventImpl extends SecurityEventImpl 
                                                 implements
                                                 SecurityMgmtPolicyEvent {

	private static final long serialVersionUID = 3257568390951220528L;

	public SecurityMgmtPolicyEventImpl(String eventType) {
        super(eventType);
    }

    public void setUserInfo(UserInfoType userinfo) {
        secEventMap.put("userInfo", userinfo);
    }

    public void setRegistryInfo(RegistryInfoType registryInfo) {
        secEventMap.put("registryInfo", registryInfo);
    }
    
    public void setAction(String action) {
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("action", 7, action);
        secEventMap.put("action", tempProperty);   
    }
    
    public void setMgmtInfo(MgmtInfoType mgmtInfo) {
        secEventMap.put("mgmtInfo", mgmtInfo);
    }

    /**
     * Stored under the key "policyInfo", not "policy". getPolicy and the validate message use the
     * same key name.
     */
    public void setPolicy(PolicyInfoType policyInfo) {
        secEventMap.put("policyInfo", policyInfo);
    }

    /**
     * Creates the "memberships" composite on the first call and reuses it afterwards, so each call
     * appends one more child instead of replacing earlier ones. The argument must also be a
     * SecurityEventProperty, or the cast below throws a ClassCastException.
     */
    public void addMembershipInfo(MembershipInfoType membershipInfo) {
		CompositeSecurityEventProperty infos = (CompositeSecurityEventProperty)secEventMap.get("memberships");
		if (infos == null) {
			infos = new CompositeSecurityEventProperty("memberships", Collections.EMPTY_LIST);
			secEventMap.put("memberships", infos);
		}

		infos.addChild((SecurityEventProperty) membershipInfo);        
    }
    
    public void setResourceInfo(ResourceInfoType resourceInfo) {
        secEventMap.put("resourceInfo", resourceInfo);
    }
       
    /**
     * Requires outcome, userInfo, action and policyInfo, checked in that order, and throws on the
     * first one absent. Registry, management and resource info and memberships may be left unset.
     */
    public void validate() throws SecurityEventValidationException {
        
        // check the properties for this specific security event
        if (this.getOutcome() == null) {
            throw new SecurityEventValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", 
                      	"outcome", "IBM_SECURITY_MGMT_POLICY"));  
        }

        if (this.getUserInfo() == null) {
            throw new SecurityEventValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", 
                   	  "userInfo", "IBM_SECURITY_MGMT_POLICY"));
        }        
        
        if (this.getAction() == null) {
            throw new SecurityEventValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", 
                   	  "action", "IBM_SECURITY_MGMT_POLICY"));
        }
 
        if (this.getPolicy() == null) {
            throw new SecurityEventValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", 
                   	  "policyInfo", "IBM_SECURITY_MGMT_POLICY"));
        }
        
        // let the parent validate the rest of the properties
        super.validate();
    }

    public UserInfoType getUserInfo() {
        return (UserInfoType) secEventMap.get("userInfo");
    }
    
    public RegistryInfoType getRegistryInfo() {
        return (RegistryInfoType) secEventMap.get("registryInfo");
    }

    public String getAction() {
        return (String) getPropertyValue("action");
    }
    
    public MgmtInfoType getMgmtInfo() {
        return (MgmtInfoType) secEventMap.get("mgmtInfo");
    }

    public PolicyInfoType getPolicy() {
        return (PolicyInfoType) secEventMap.get("policyInfo");
    }
    
	/**
	 * Returns the empty list when no membership was ever added or the composite has no children.
	 * Otherwise it returns a read-only view of the children; because it is a view, it also shows
	 * memberships added after this call.
	 */
	public Collection getMemberships() {
		Collection value=null;
	
		SecurityEventProperty infos = (SecurityEventProperty)secEventMap.get("memberships");
		if (infos == null || infos.getChildren().isEmpty()) {
			value = Collections.EMPTY_LIST;
		}
		else {
			value = Collections.unmodifiableCollection(infos.getChildren().values());
		}

		return value;
	}

    public ResourceInfoType getResourceInfo() {
        return (ResourceInfoType) secEventMap.get("resourceInfo");
    }
}
