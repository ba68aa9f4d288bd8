package com.ibm.events.security.impl;

import com.ibm.events.security.AttributeType;
import com.ibm.events.security.SecurityFederationEvent;
import com.ibm.events.security.UserInfoType;
import com.ibm.events.security.util.SecurityEventErrorMessages;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.ValidationException;

/**
 * A SecurityFederationEvent extends SecurityEvent with properties
 * specific to federation action and include profile, protocol,
 * message and service provider actions, one or more user
 * information and attributes.
 *
 */
class SecurityFederationEventImpl extends SecurityEventImpl implements SecurityFederationEvent
{
    /**
     * Fixed serial version. Changing it stops previously serialized instances of this class from
     * deserializing.
     */
    private static final long serialVersionUID = 4051045259427657782L;

    /**
     * Create an instance of this {@link SecurityFederationEvent}.
     * @param cbe the CBE for this SecurityFederationEvent
     */
	public SecurityFederationEventImpl(CommonBaseEvent cbe)
    {
        super(cbe);
        // The superclass constructor must run first. The name set here is the same one validate
        // puts in its error messages.
        commonBaseEvent.setExtensionName("IBM_SECURITY_FEDERATION");
    }

    /**
     * Set identifier, either URI or a key for a resource bundle, that
     * will be used to indicate the name of the protocol for this SecurityFederationEvent.
     * @param protocolName Name of the protocol for this SecurityFederationEvent.
     */
    public void setProtocolName(String protocolName) {
        // Stored under the key getProtocolName reads, and a later call replaces the earlier entry.
        // Nothing is checked here; a missing protocol name is only rejected by validate.
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("protocolName", 7, protocolName);
        secEventMap.put("protocolName", tempProperty);
    }

    /**
     * Set identifier, either URI or a key for a resource bundle, that
     * will be used to indicate the name of the profile for this SecurityFederationEvent.
     * @param profile Name of the profile for this SecurityFederationEvent.
     */
    public void setProfile(String profile) {
        // The key must match the one getProfile reads. validate requires this value.
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("profile", 7, profile);
        secEventMap.put("profile", tempProperty);
    }

    /**
     * Set identifier, either URI or a key for a resource bundle, that
     * will be used to indicate the name of the action for this SecurityFederationEvent.
     * @param action the action of this SecurityFederationEvent.
     */
    public void setAction(String action) {
        // The key must match the one getAction reads. validate requires this value.
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("action", 7, action);
        secEventMap.put("action", tempProperty);
    }

    /**
     * Set identifier, either URI or a key for a resource bundle, that
     * will be used to indicate the message action for this SecurityFederationEvent.
     * @param messageAction Name of the message action for this SecurityFederationEvent.
     */
    public void setMessageAction(String messageAction) {
        // The key must match the one getMessageAction reads. validate requires this value.
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("messageAction", 7, messageAction);
        secEventMap.put("messageAction", tempProperty);
    }

    /**
     * Set identifier, either URI or a key for a resource bundle, that
     * will be used to describe the role of this SecurityFederationEvent.
     * @param role Identifier
     */
    public void setRole(String role) {
        // The key must match the one getRole reads. validate requires this value.
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("role", 7, role);
        secEventMap.put("role", tempProperty);
    }

    /**
     * Set the relay state string used to maintain state between an
     * identity provider and a service provider
     * @param relayState the relayState string
     */
    public void setRelayState(String relayState)
    {
        // Optional: validate never checks relayState.
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("relayState", 7, relayState);
        secEventMap.put("relayState", tempProperty);
    }

    /**
     * Validate this SecurityFederationEvent.
     * @exception ValidationException if failed to validate.
     */
    public void validate() throws ValidationException
    {
        // Checks run in this fixed order and only the first missing field is reported.
        // super.validate runs only once every extension field is present. relayState, partner,
        // clientInfo and attributes are not required.
        if (getOutcome() == null)
        {
            throw new ValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", "outcome", "IBM_SECURITY_FEDERATION"));
        }
        Collection usersInfo = getUsersInfo();
        // getUsersInfo returns an empty list rather than null when nothing was added, so the size
        // test is what rejects an event with no user information.
        if (usersInfo == null || usersInfo.size() < 1)
        {
            throw new ValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", "userInfo", "IBM_SECURITY_FEDERATION"));
        }
        else if(getProtocolName() == null)
        {
            throw new ValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", "protocolName", "IBM_SECURITY_FEDERATION"));
        }
        else if(getProfile() == null)
        {
            throw new ValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", "profile", "IBM_SECURITY_FEDERATION"));
        }
        else if(getAction() == null)
        {
            throw new ValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", "action", "IBM_SECURITY_FEDERATION"));
        }
        else if(getMessageAction() == null)
        {
            throw new ValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", "messageAction", "IBM_SECURITY_FEDERATION"));
        }
        else if(getRole() == null)
        {
            throw new ValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", "role", "IBM_SECURITY_FEDERATION"));
        }
        else
        {
            super.validate();
        }
    }

    /**
     * Get the protocol name of this SecurityFederationEvent.
     * @return protocol name of this SecurityFederationEvent
     */
    public String getProtocolName() {
        return (String) getPropertyValue("protocolName");
    }

    /**
     * Get the profile of this SecurityFederationEvent.
     * @return the profile of this SecurityFederationEvent
     */
    public String getProfile() {
        return (String) getPropertyValue("profile");
    }

    /**
     * Get the action of this SecurityFederationEvent.
     * @return the action of this SecurityFederationEvent.
     */
    public String getAction() {
        return (String) getPropertyValue("action");
    }

    /**
     * Get the message action for this SecurityFederationEvent.
     * @return the message action for this SecurityFederationEvent
     */
    public String getMessageAction() {
        return (String) getPropertyValue("messageAction");
    }

    /**
     * Get the role for this SecurityFederationEvent.
     * @return the role for this SecurityFederationEvent
     */
    public String getRole() {
        return (String) getPropertyValue("role");
    }

    /**
     * Get the relay state string of this SecurityFederationEvent
     * used to maintain state between and identity provider and
     * service provider
     * @return the relay state string
     */
    public String getRelayState()
    {
        return (String)getPropertyValue("relayState");
    }

    /**
     * Get the flag indicating if the identity provider is responding to a single
     * sign-on service request
     * @return True if this identity provider responds to a single sign-on service
     * request, False otherwise
     */
    public boolean getClientInfo()
    {
        Boolean info = (Boolean)getPropertyValue("clientInfo");
        // An unset flag reads as false, so an event never given setClientInfo looks the same as
        // one explicitly set to false.
        return info != null ? info.booleanValue():false;
    }

    /**
     * Set target information (entity ID of the service provider for an identity
     * federation authentication scenario)
     * @param partner Entity ID of the service provider partner
     */
    public void setPartner(String partner)
    {
        // Optional: validate never checks partner.
        PrimitiveSecurityEventProperty partnerProperty = new PrimitiveSecurityEventProperty("partner", 7, partner);
        secEventMap.put("partner", partnerProperty);
    }

    /**
     * Get target information which is the entity ID of the service provider for an
     * identity federation authentication scenario
     * @return entity ID of the service provider partner
     */
    public String getPartner()
    {
        return (String)getPropertyValue("partner");
    }

    /**
     * Set the flag indicating if the identity provider is responding to a single
     * sign-on service request
     * @param clientInfo True if this identity provider responds to a single sign-on
     * service request, False otherwise
     */
    public void setClientInfo(boolean clientInfo)
    {
        // This uses code 9 rather than the 7 used by the string setters. getClientInfo casts the
        // stored value to Boolean, so the value stored here must stay a Boolean.
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("clientInfo", 9, (clientInfo ? Boolean.TRUE : Boolean.FALSE));
        secEventMap.put("clientInfo", tempProperty);
    }

    /**
     * Get a read only view of the collection of {@link UserInfoType} objects
     * in this SecurityFederationEvent.
     * If there are no UserInfoType objects in this SecurityFederationEvent
     * then an empty collection is returned.
     * @return a read only view of the collection of UserInfoType objects in
     *         this SecurityFederationEvent.
     */
    public Collection getUsersInfo()
    {
        // All user information lives as children of one composite entry under "userInfoList",
        // which addUserInfo creates.
        CompositeSecurityEventProperty infos = (CompositeSecurityEventProperty) secEventMap.get("userInfoList");
        if(infos == null || infos.getChildren().isEmpty())
        {
            // Shared immutable empty list, so callers cannot add to the result.
            return Collections.EMPTY_LIST;
        }
        // Read-only view: callers cannot add through it and must use addUserInfo instead.
        return Collections.unmodifiableCollection(infos.getChildren().values());
    }

    /**
     * Add an identity instance element containing user identity information for this SecurityFederationEvent.
     * @param userInfo Identity instance element containing user identity information.
     */
    public void addUserInfo(UserInfoType userInfo) {

        CompositeSecurityEventProperty infos = (CompositeSecurityEventProperty) secEventMap.get("userInfoList");
        if(infos == null)
        {
            // Created lazily on the first add with no children, so an event with no users has no
            // "userInfoList" entry at all.
            infos = new CompositeSecurityEventProperty("userInfoList", Collections.EMPTY_LIST);
            secEventMap.put("userInfoList", infos);
        }
        // The cast requires the UserInfoType implementation to also be a SecurityEventProperty;
        // any other implementation throws ClassCastException.
        infos.addChild((SecurityEventProperty)userInfo);
    }

    /**
     * Add an attribute element containing user identity information for this SecurityFederationEvent.
     * @param attribute Attribute element containing user attribute information.
     */
    public void addAttribute(AttributeType attribute) {

        CompositeSecurityEventProperty infos = (CompositeSecurityEventProperty) secEventMap.get("attributes");
        if(infos == null)
        {
            // Created lazily on the first add with no children, so an event with no attributes has
            // no "attributes" entry.
            infos = new CompositeSecurityEventProperty("attributes", Collections.EMPTY_LIST);
            secEventMap.put("attributes", infos);
        }
        // The cast requires the AttributeType implementation to also be a SecurityEventProperty,
        // or ClassCastException is thrown.
        infos.addChild((SecurityEventProperty)attribute);
    }

    /**
     * Get a read only view of the collection of {@link AttributeType} objects
     * for this SecurityFederationEvent.
     * If there are no AttributeType objects for this SecurityFederationEvent
     * then an empty collection is returned.
     * @return a read only view of the collection of AttributeType objects
     *         for this SecurityFederationEvent.
     */
    public Collection getAttributes()
    {
        CompositeSecurityEventProperty infos = (CompositeSecurityEventProperty) secEventMap.get("attributes");
        // Attributes are optional, and validate never checks them.
        if(infos == null || infos.getChildren().isEmpty())
        {
            return Collections.EMPTY_LIST;
        }
        return Collections.unmodifiableCollection(infos.getChildren().values());
    }

}
