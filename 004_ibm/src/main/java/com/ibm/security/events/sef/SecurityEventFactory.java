/*
 * Builds every security event, and every element type that fills one. createSecurityEvent picks
 * the event by a String type name and returns the base type, which callers cast to the
 * subinterface for that type. Each element type has two creators: an empty one whose fields are
 * then set through setters, and one that takes all fields at once.
 */
package com.ibm.security.events.sef;

import java.util.Collection;
import java.util.Date;

/**
 * Creates security events by event type name, and the element types that fill them.
 */
public interface SecurityEventFactory {
	public UserInfoType createUserInfoType();

	/**
	 * The attributes Collection is raw, so its element type is unchecked at compile time, whereas
	 * UserInfoType.addAttribute takes AttributeType elements.
	 */
	public UserInfoType createUserInfoType(String registryUserName, String appUserName, long uniqueId, String[] callerList, String domain, String realm, String location, String locationType, String sessionId, Collection attributes);

	public OutcomeType createOutcomeType();

	public OutcomeType createOutcomeType(String result, int majorStatus, int minorStatus, String failurereason);

	public RegistryInfoType createRegistryInfoType();

	public RegistryInfoType createRegistryInfoType(String type, String serverLocation, String serverLocationType, String serverPort, long uniqueId, String name);

	public AttributeType createAttributeType();

	public AttributeType createAttributeType(String name, String value, String source);

	/**
	 * The event type is a String, so a misspelled name still compiles. The declared result is
	 * SecurityEvent, and a cast to the wrong subinterface fails only at run time, with
	 * ClassCastException.
	 */
	public SecurityEvent createSecurityEvent(String eventType);

	public RegistryObjectInfoType createRegistryObjectInfoType();

	public ResourceInfoType createResourceInfoType();

	public PermissionInfoType createPermissionInfoType();

	public TargetInfoType createTargetInfoType();

	public MgmtInfoType createMgmtInfoType();

	public HTTPURLInfoType createHTTPURLInfoType();

	public AttributePermissionInfoType createAttributePermissionInfoType();

	public WorkItemInfoType createWorkItemInfoType();

	public MembershipInfoType createMembershipInfoType();

	/**
	 * The all-field creators order their parameters differently. Here realm and uniqueId come
	 * last, createResourceInfoType places uniqueId third, and createPolicyInfoType places it after
	 * branch, so positional String arguments are easy to swap.
	 */
	public RegistryObjectInfoType createRegistryObjectInfoType(String nameInApp, String nameInRegistry, String type, String description, Collection attributes, String realm, long uniqueId);

	public ResourceInfoType createResourceInfoType(String nameInApp, String nameInPolicy, long uniqueId, String type, Collection attributes);

	public PermissionInfoType createPermissionInfoType(String[] permissionsChecked, String[] permissionsGranted, String[] permissionsDenied, String[] rolesChecked, String[] rolesGranted, String[] rolesDenied, String roleType);

	public TargetInfoType createTargetInfoType(String name, long uniqueId);

	public MgmtInfoType createMgmtInfoType(Collection targetsInfo, String command);

	public HTTPURLInfoType createHTTPURLInfoType(String url, String method, int responseCode, Collection requestHeaders, Collection responseHeaders);

	public AttributePermissionInfoType createAttributePermissionInfoType(String[] attributeNames, String[] permissionsChecked, String[] permissionsGranted, String[] permissionsDenied);

	/**
	 * The type argument has no setType counterpart on WorkItemInfoType, whose setter is
	 * setWorkItemType.
	 */
	public WorkItemInfoType createWorkItemInfoType(String id, String type, String taskTemplateName, Date taskTemplateValidFrom, String taskInstanceDescription);

	public MembershipInfoType createMembershipInfoType(String type, String id, String name);

	public PolicyInfoType createPolicyInfoType();

	public PolicyInfoType createPolicyInfoType(String name, String branch,long uniqueId, String type, String description, Collection attributes);

	public ComponentIdType createComponentIdType();

	public ComponentIdType createComponentIdType(String application, String component, String subcomponent, String componentType, String componentIdType, String executionEnvironment, String instanceId, String location, String locationType, String processId, String threadId);
}
