package com.ibm.events.security;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.EventFactory;

/**
 * 
 * This is the factory which provides the creation of IBM security type events and
 * related type objects.  
 * 
 *
 */
public interface SecurityEventFactory extends EventFactory
{
	// The folowing final strings must be used for the extension names set on
	// the various IBM security CBE events.
	public final String IBM_SECURITY_AUTHN_CREDS_MODIFY = "IBM_SECURITY_AUTHN_CREDS_MODIFY";

	/**
	 * Each constant's value is the same text as its name. SecurityAuthnDelegationEventImpl writes
	 * this value into the CBE extension name in its constructor and names it in every validation
	 * error it raises, so changing the text changes what those events carry.
	 */
	public final String IBM_SECURITY_AUTHN_DELEGATION = "IBM_SECURITY_AUTHN_DELEGATION";

	/**
	 * Interface fields are implicitly public static final, so these String constants are
	 * compile-time constants copied into the classes that use them. A changed value only reaches
	 * those classes once they are recompiled.
	 */
	public final String IBM_SECURITY_AUTHN = "IBM_SECURITY_AUTHN";

	public final String IBM_SECURITY_AUTHN_MAPPING = "IBM_SECURITY_AUTHN_MAPPING";

	public final String IBM_SECURITY_AUTHN_TERMINATE = "IBM_SECURITY_AUTHN_TERMINATE";

	public final String IBM_SECURITY_AUTHZ = "IBM_SECURITY_AUTHZ";

	public final String IBM_SECURITY_COMPLIANCE = "IBM_SECURITY_COMPLIANCE";

	public final String IBM_SECURITY_DATA_SYNC = "IBM_SECURITY_DATA_SYNC";

	public final String IBM_SECURITY_ENCRYPTION = "IBM_SECURITY_ENCRYPTION";

	public final String IBM_SECURITY_FEDERATION = "IBM_SECURITY_FEDERATION";

	public final String IBM_SECURITY_MGMT_AUDIT = "IBM_SECURITY_MGMT_AUDIT";

	public final String IBM_SECURITY_MGMT_CONFIG = "IBM_SECURITY_MGMT_CONFIG";

	public final String IBM_SECURITY_MGMT_KEY = "IBM_SECURITY_MGMT_KEY";

	public final String IBM_SECURITY_MGMT_POLICY = "IBM_SECURITY_MGMT_POLICY";

	public final String IBM_SECURITY_MGMT_PROVISIONING = "IBM_SECURITY_MGMT_PROVISIONING";

	public final String IBM_SECURITY_MGMT_REGISTRY = "IBM_SECURITY_MGMT_REGISTRY";

	public final String IBM_SECURITY_MGMT_RESOURCE = "IBM_SECURITY_MGMT_RESOURCE";

	public final String IBM_SECURITY_RESOURCE_ACCESS = "IBM_SECURITY_RESOURCE_ACCESS";

	public final String IBM_SECURITY_RUNTIME = "IBM_SECURITY_RUNTIME";

	public final String IBM_SECURITY_RUNTIME_KEY = "IBM_SECURITY_RUNTIME_KEY";

	public final String IBM_SECURITY_SELFCARE = "IBM_SECURITY_SELFCARE";

	public final String IBM_SECURITY_SIGNING = "IBM_SECURITY_SIGNING";

	public final String IBM_SECURITY_TRUST = "IBM_SECURITY_TRUST";

	public final String IBM_SECURITY_WORKFLOW = "IBM_SECURITY_WORKFLOW";

	/**
	 * SecurityAttackEventImpl stamps this value as the extension name in its constructor and cites
	 * it in its validation errors.
	 */
	public final String IBM_SECURITY_ATTACK = "IBM_SECURITY_ATTACK";     
	
	
	// The following methods create IBM security events.
	/**
	 * 
	 * creates an empty security event object of the type eventName
	 * 
	 * @param eventName, the extensionName of the security event. An example is the constant
	 * IBM_SECURITY_AUTHN
	 * @return SecurityEvent
 	 */
	public 	SecurityEvent createSecurityEvent(String eventName );
	
	/**
	 * This will create a SecurityEvent object of the specified type and populate
	 * it with information from the passed in CommonBaseEvent.
	 * 
	 * @param eventName
	 * @param aCBE
	 * 
	 * @return SecurityEvent
	 */
	public 	SecurityEvent createSecurityEventFromCBE(String eventName, CommonBaseEvent aCBE );
	
	
	// The following methods create IBM security type objects which are added
	// to IBM events thru parameters to SecurityEvent.
	
	/**
	 * 
	 * Creates an object of PolicyInfoType
	 * 
	 * @return PolicyInfoType
 	 */
	public 	PolicyInfoType createPolicyInfoType();

	/**
	 * 
	 * Creates an object of RegistryObjectInfoType
	 * 
	 * @return RegistryObjectInfoType
	 */
	public 	RegistryObjectInfoType createRegistryObjectInfoType();

	/**
	 * 
	 * Creates an object of ResourceInfoType
	 * 
	 * @return ResourceInfoType
 	 */
	public 	ResourceInfoType createResourceInfoType();

	/**
	 * 
	 * Creates an object of PermissionInfoType
	 * 
	 * @return PermissionInfoType
 	 */
	public 	PermissionInfoType createPermissionInfoType();

	/**
	 * 
	 * Creates an object of TargetInfoType
	 * 
	 * @return TargetInfoType
 	 */
	public 	TargetInfoType createTargetInfoType();

	/**
	 * 
	 * Creates an object of MgmtInfoType
	 * 
	 * @return MgmtInfoType
 	 */
	public 	MgmtInfoType createMgmtInfoType();

	/**
	 * 
	 * Creates an object of HTTPURLInfoType
	 * 
	 * @return HTTPURLInfoType
 	 */
	public 	HTTPURLInfoType createHTTPURLInfoType();

	/**
	 * 
	 * Creates an object of AttributePermissionInfoType
	 * 
	 * @return AttributePermissionInfoType
 	 */
	public 	AttributePermissionInfoType createAttributePermissionInfoType();

	/**
	 * 
	 * Creates an object of WorkItemInfoType
	 * 
	 * @return WorkItemInfoType
 	 */
	public 	WorkItemInfoType createWorkItemInfoType();

	/**
	 * 
	 * Creates an object of MembershipInfoType
	 * 
	 * @return MembershipInfoType
 	 */
	public 	MembershipInfoType createMembershipInfoType();

	/**
	 * 
	 * Creates an object of UserInfoType
	 * 
	 * @return UserInfoType
 	 */
	public 	UserInfoType createUserInfo();

	/**
	 * 
	 * Creates an object of AttributeType
	 * 
	 * @return AttributeType
 	 */
	public 	AttributeType createAttributeType();

	/**
	 * 
	 * Creates an object of OutcomeType
	 * 
	 * @return OutcomeType
 	 */
	public 	OutcomeType createOutcome();

	/**
	 * 
	 * Creates an object of RegistryInfoType
	 * 
	 * @return RegistryInfoType
 	 */
	public 	RegistryInfoType createRegistryInfo();


}
