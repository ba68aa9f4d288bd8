package com.ibm.events.security.impl;

import com.ibm.events.security.MembershipInfoType;
import com.ibm.events.security.MgmtInfoType;
import com.ibm.events.security.PolicyInfoType;
import com.ibm.events.security.RegistryInfoType;
import com.ibm.events.security.ResourceInfoType;
import com.ibm.events.security.SecurityMgmtPolicyEvent;
import com.ibm.events.security.UserInfoType;
import com.ibm.events.security.util.SecurityEventErrorMessages;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.ValidationException;

/**
 * A SecurityMgmtPolicyEvent extends SecurityEvent
 * extension fields for policy management actions.
 */
class SecurityMgmtPolicyEventImpl extends SecurityEventImpl implements SecurityMgmtPolicyEvent
{

    /**
     * Fixed serial version. Changing it stops previously serialized instances of this class from
     * deserializing.
     */
    private static final long serialVersionUID = 3257568390951220528L;

    /**
     * Create an instance of this SecurityMgmtPolicyEvent.
     * @param cbe the CBE for this SecurityMgmtPolicyEvent
     */
    public SecurityMgmtPolicyEventImpl(CommonBaseEvent cbe)
    {
        super(cbe);
        // The superclass constructor must run first. The name set here is the same one validate
        // puts in its error messages.
        commonBaseEvent.setExtensionName("IBM_SECURITY_MGMT_POLICY");
    }

    /**
     * Set the user information of this SecurityMgmtPolicyEvent.
     * @param userinfo The user information.
     */
    public void setUserInfo(UserInfoType userinfo)
    {
        // Stored as-is rather than wrapped in a PrimitiveSecurityEventProperty, so getUserInfo
        // reads it with secEventMap.get and a cast.
        secEventMap.put("userInfo", userinfo);
    }

    /**
     * Set the registry information of this SecurityMgmtPolicyEvent.
     * @param registryInfo The registry information of this SecurityMgmtPolicyEvent.
     */
    public void setRegistryInfo(RegistryInfoType registryInfo)
    {
        secEventMap.put("registryInfo", registryInfo);
    }

    /**
     * Set the action for this SecurityMgmtPolicyEvent.
     * @param action the action of this SecurityMgmtPolicyEvent.
     */
    public void setAction(String action)
    {
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("action", 7, action);
        secEventMap.put("action", tempProperty);
    }

    /**
     * Set the management information of this SecurityMgmtPolicyEvent.
     * @param mgmtInfo the mgmt information of this SecurityMgmtPolicyEvent.
     */
    public void setMgmtInfo(MgmtInfoType mgmtInfo)
    {
        secEventMap.put("mgmtInfo", mgmtInfo);
    }

    /**
     * Set the policy information of this SecurityMgmtPolicyEvent.
     * @param policyInfo the policy information of this SecurityMgmtPolicyEvent
     */
    public void setPolicy(PolicyInfoType policyInfo)
    {
        // Stored under "policyInfo", not "policy", and getPolicy reads the same key. validate
        // requires it.
        secEventMap.put("policyInfo", policyInfo);
    }

    /**
     * Adds one membership to the composite entry under "memberships". Memberships are optional and
     * validate never checks them.
     */
    public void addMembershipInfo(MembershipInfoType membershipInfo)
    {
        CompositeSecurityEventProperty infos = (CompositeSecurityEventProperty) secEventMap.get("memberships");
        if (infos == null)
        {
            // Created lazily on the first add with no children, so an event with no memberships
            // has no "memberships" entry.
            infos = new CompositeSecurityEventProperty("memberships", Collections.EMPTY_LIST);
            secEventMap.put("memberships", infos);
        }
        // The cast requires the MembershipInfoType implementation to also be a
        // SecurityEventProperty, or ClassCastException is thrown.
        infos.addChild((SecurityEventProperty) membershipInfo);
    }

    /**
     * Set the resource information of this SecurityMgmtPolicyEvent.
     * @param resourceInfo the resource information of this SecurityMgmtPolicyEvent.
     */
    public void setResourceInfo(ResourceInfoType resourceInfo)
    {
        // Optional: validate never checks resourceInfo.
        secEventMap.put("resourceInfo", resourceInfo);
    }


    /**
     * Validate this SecurityMgmtPolicyEvent.
     * @exception ValidationException if failed to validate.
     */
    public void validate() throws ValidationException
    {
        // Order: outcome, userInfo, action, policyInfo, then the superclass checks. Only the first
        // missing field is reported. registryInfo, mgmtInfo, resourceInfo and memberships are
        // optional.
        if (getOutcome() == null)
        {
            throw new ValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", "outcome", "IBM_SECURITY_MGMT_POLICY"));
        }
        else
            if (getUserInfo() == null)
            {
                throw new ValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", "userInfo", "IBM_SECURITY_MGMT_POLICY"));
            }
            else
                if (getAction() == null)
                {
                    throw new ValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", "action", "IBM_SECURITY_MGMT_POLICY"));
                }
                else
                    if (getPolicy() == null)
                    {
                        throw new ValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", "policyInfo", "IBM_SECURITY_MGMT_POLICY"));
                    }
                    else
                    {
                        super.validate();
                    }
    }

    /**
     * Get the user information of this SecurityMgmtPolicyEvent.
     * @return The user information of this SecurityMgmtPolicyEvent.
     */
    public UserInfoType getUserInfo()
    {
        return (UserInfoType) secEventMap.get("userInfo");
    }

    /**
     * Get the registry information of this SecurityMgmtPolicyEvent.
     * @return The registry information of this SecurityMgmtPolicyEvent.
     */
    public RegistryInfoType getRegistryInfo()
    {
        return (RegistryInfoType) secEventMap.get("registryInfo");
    }

    /**
     * Get the action for this SecurityMgmtPolicyEvent.
     * @return the action of this SecurityMgmtPolicyEvent.
     */
    public String getAction()
    {
        return (String) getPropertyValue("action");
    }

    /**
     * Get the mgmt information of this SecurityMgmtPolicyEvent.
     * @return the mgmt information of this SecurityMgmtPolicyEvent.
     */
    public MgmtInfoType getMgmtInfo()
    {
        return (MgmtInfoType) secEventMap.get("mgmtInfo");
    }

    /**
     * Get the policy information of this SecurityMgmtPolicyEvent.
     * @return the policy information of this SecurityMgmtPolicyEvent
     */
    public PolicyInfoType getPolicy()
    {
        // The cast fails if anything other than a PolicyInfoType was put under this key.
        return (PolicyInfoType) secEventMap.get("policyInfo");
    }

    /**
     * Returns the memberships added through addMembershipInfo as a read-only collection, or an
     * empty list when none were added.
     */
    public Collection getMemberships()
    {
        SecurityEventProperty infos = (SecurityEventProperty) secEventMap.get("memberships");
        if (infos == null || infos.getChildren().isEmpty())
        {
            // Shared immutable empty list, so callers cannot add to the result.
            return Collections.EMPTY_LIST;
        }
        // Read-only view: callers cannot add through it and must use addMembershipInfo instead.
        return Collections.unmodifiableCollection(infos.getChildren().values());
    }

    /**
     * Get the resource information of this SecurityMgmtPolicyEvent.
     * @return the resource information of this SecurityMgmtPolicyEvent.
     */
    public ResourceInfoType getResourceInfo()
    {
        return (ResourceInfoType) secEventMap.get("resourceInfo");
    }
}
