/*
 * Records one access decision on a resource. It holds registry, action, resource, permission and
 * HTTP details, the decision and its reason, the application, and the provider with its status.
 * Users and per-attribute permission results are lists built up by add calls.
 */
package com.ibm.security.events.sef;

import java.util.Collection;

/**
 * Security event of type IBM_SECURITY_RESOURCE_ACCESS; created by SecurityEventFactory.createSecurityEvent.
 */
public interface SecurityResourceAccessEvent extends SecurityEvent {
	public void setRegistryInfo(RegistryInfoType registryInfo);

	public void setAction(String action);

	public void setResourceInfo(ResourceInfoType resourceInfo);

	public void setPermissionInfo(PermissionInfoType permissionInfo);

	/**
	 * The accessor pair is spelled HttpURLinfo, unlike the HTTPURLInfoType it takes.
	 */
	public void setHttpURLinfo(HTTPURLInfoType httpURLinfo);

	public void setAccessDecision(String accessDecision);

	public void setAccessDecisionReason(String accessDecisionReason);

	public void setAppName(String appName);

	public void setProvider(String provider);

	public void setProviderStatus(String providerStatus);

	public RegistryInfoType getRegistryInfo();

	public String getAction();

	public ResourceInfoType getResourceInfo();

	public PermissionInfoType getPermissionInfo();

	public HTTPURLInfoType getHttpURLinfo();

	public String getAccessDecision();

	public String getAccessDecisionReason();

	public String getAppName();

	public String getProvider();

	public String getProviderStatus();

	public Collection getUsersInfo();

	/**
	 * Users and attribute permission results have no setters; each add call appends one, and the
	 * getters return raw Collections.
	 */
	public void addUserInfo(UserInfoType userInfo);

	public void addAttributePermissionInfo(AttributePermissionInfoType info);

	public Collection getAttributesPermissionInfo();
}
