/*
 * Describes one registry entry under two names, as the application knows it and as the registry
 * stores it. It also holds realm, type, description, attributes and a long id, and registry,
 * provisioning and selfcare events take it.
 */
package com.ibm.security.events.sef;

import java.util.Collection;

/**
 * A RegistryObjectInfoType element of a security event; created by SecurityEventFactory.
 */
public interface RegistryObjectInfoType {
	public void setNameInApp(String nameInApp);

	public String getNameInApp();

	public void setNameInRegistry(String nameInRegistry);

	public String getNameInRegistry();

	public void setType(String type);

	public String getType();

	public void setDescription(String description);

	public String getDescription();

	/**
	 * Attributes can be replaced whole here or appended one AttributeType at a time with
	 * addAttribute.
	 */
	public void setAttributes(Collection attributes);

	public Collection getAttributes();

	public void setRealm(String realm);

	public String getRealm();

	public void setUniqueId(long uniqueId);

	public long getUniqueId();

	public void addAttribute(AttributeType attribute);
}
