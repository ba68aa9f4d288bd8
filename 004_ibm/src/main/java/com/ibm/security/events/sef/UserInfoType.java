/*
 * Describes one user: registry and application names, a long unique id, a caller list, domain,
 * realm, location, session id and attributes. Most events hold one as the acting user, and some
 * collect several with addUserInfo.
 */
package com.ibm.security.events.sef;

import java.util.Collection;

/**
 * An UserInfoType element of a security event; created by SecurityEventFactory.
 */
public interface UserInfoType {
	public void setRegistryUserName(String registryUserName);

	public String getRegistryUserName();

	public void setAppUserName(String appUserName);

	public String getAppUserName();

	public void setUniqueId(long uniqueID);

	public long getUniqueId();

	public void setCallerList(String[] callerList);

	public String[] getCallerList();

	public void setDomain(String domain);

	public String getDomain();

	public void setRealm(String realm);

	public String getRealm();

	public void setLocation(String location);

	public String getLocation();

	public void setLocationType(String locationType);

	public String getLocationType();

	public void setSessionId(String sessionID);

	public String getSessionId();

	/**
	 * Attributes can be replaced whole with setAttributes, or appended one at a time with
	 * addAttribute.
	 */
	public void setAttributes(Collection attributes);

	public Collection getAttributes();

	public void addAttribute(AttributeType attribute);
}
