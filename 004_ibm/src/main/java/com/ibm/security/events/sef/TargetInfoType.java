package com.ibm.security.events.sef;

/**
 * A TargetInfoType element of a security event; created by SecurityEventFactory.
 */
public interface TargetInfoType {
	public void setName(String name);

	public String getName();

	public void setUniqueId(long uniqueId);

	public long getUniqueId();
}
