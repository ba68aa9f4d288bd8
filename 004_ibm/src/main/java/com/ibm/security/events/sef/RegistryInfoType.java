/*
 * Identifies a user registry by type, name, server location and port, and a long unique id. Most
 * events take one as their registryInfo, and some take a second one for a target.
 */
package com.ibm.security.events.sef;

/**
 * A RegistryInfoType element of a security event; created by SecurityEventFactory.
 */
public interface RegistryInfoType {
	public void setType(String type);

	public String getType();

	public void setServerLocation(String location);

	public String getServerLocation();

	public void setServerLocationType(String locationType);

	public String getServerLocationType();

	/**
	 * The port is a String, not an int.
	 */
	public void setServerPort(String serverPort);

	public String getServerPort();

	public void setUniqueId(long uniqueId);

	public long getUniqueId();

	public void setName(String name);

	public String getName();
}
