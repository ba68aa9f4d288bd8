/*
 * Names a resource both as the application calls it and as policy calls it, with a type,
 * attributes and a long id. Resource access, runtime, resource management and policy management
 * events take it.
 */
package com.ibm.security.events.sef;

import java.util.Collection;

/**
 * A ResourceInfoType element of a security event; created by SecurityEventFactory.
 */
public interface ResourceInfoType {
	public void setNameInApp(String nameInApp);

	public String getNameInApp();

	public void setNameInPolicy(String nameInPolicy);

	public String getNameInPolicy();

	public void setType(String type);

	public String getType();

	public void setAttributes(Collection attributes);

	public Collection getAttributes();

	public void setUniqueId(long uniqueId);

	public long getUniqueId();

	public void addAttribute(AttributeType attribute);
}
