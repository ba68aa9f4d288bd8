/*
 * Describes one software component using String fields only, process and thread ids included.
 * SecurityAttackEvent takes this type for both of its component roles, and SecurityEventFactory
 * builds it empty or from eleven Strings.
 */
package com.ibm.security.events.sef;

/**
 * The identity of a component that causes or reports a security event; created by SecurityEventFactory.
 */
public interface ComponentIdType {
	public void setApplication(String application);

	public String getApplication();

	public void setComponent(String component);

	public String getComponent();

	public void setSubComponent(String subComponent);

	public String getSubComponent();

	public void setComponentType(String componentType);

	public String getComponentType();

	/**
	 * A String field that repeats the interface's name; it is not a ComponentIdType reference.
	 */
	public void setComponentIdType(String componentIdType);

	public String getComponentIdType();

	public void setExecutionEnvironment(String executionEnvironment);

	public String getExecutionEnvironment();

	public void setInstanceId(String instanceId);

	public String getInstanceId();

	public void setLocation(String location);

	public String getLocation();

	public void setLocationType(String locationType);

	public String getLocationType();

	/**
	 * Process and thread ids are Strings, so numeric ids must be converted by the caller.
	 */
	public void setProcessId(String processId);

	public String getProcessId();

	public void setThreadId(String threadId);

	public String getThreadId();
}
