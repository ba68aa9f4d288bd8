package com.ibm.security.events.sef;

/**
 * An AttributeType element of a security event; created by SecurityEventFactory.
 */
public interface AttributeType {
	public String getName();

	public void setName(String name);

	public void setValue(String value);

	public String getValue();

	public void setSource(String source);

	public String getSource();
}
