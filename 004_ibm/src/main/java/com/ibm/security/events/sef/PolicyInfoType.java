/*
 * Names one policy with its branch, type, description, long unique id and attributes.
 * SecurityMgmtPolicyEvent holds it through setPolicy.
 */
package com.ibm.security.events.sef;

import java.util.Collection;

/**
 * A PolicyInfoType element of a security event; created by SecurityEventFactory.
 */
public interface PolicyInfoType {
	public void setName(String name);

	public String getName();

	public void setBranch(String branch);

	public String getBranch();

	public void setType(String type);

	public String getType();

	public void setDescription(String description);

	public String getDescription();

	/**
	 * Attributes can be replaced whole as a raw Collection here, or appended one AttributeType at
	 * a time with addAttribute.
	 */
	public void setAttributes(Collection attributes);

	public Collection getAttributes();

	public void setUniqueId(long uniqueId);

	public long getUniqueId();

	public void addAttribute(AttributeType attribute);
}
