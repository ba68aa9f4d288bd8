package com.ibm.security.events.sef;

/**
 * A MembershipInfoType element of a security event; created by SecurityEventFactory.
 */
public interface MembershipInfoType {
	public void setType(String type);

	public String getType();

	public void setId(String id);

	public String getId();

	public void setName(String name);

	public String getName();
}
