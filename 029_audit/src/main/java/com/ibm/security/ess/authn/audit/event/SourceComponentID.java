/*
 * Bean-style description of the component that reports an event.
 * AbstractAuditEventFormatter.createSourceElementId copies each of the ten getters into an
 * attribute of the sourceComponentId element and leaves out any that return null.
 */
package com.ibm.security.ess.authn.audit.event;

/**
 * The component that reports an audit event.
 */
public interface SourceComponentID {

    public String getApplication();
    public String getComponent();
    /**
     * The formatter writes this value as the attribute componentIdType, and getThreadID as
     * threadId, with different casing from the method names.
     */
    public String getComponentIDType();
    public String getComponentType();
    public String getExecutionEnvironment();
    public String getLocation();
    public String getLocationType();
    public String getSubComponent();
    public String getThreadID();
    public String getInstanceId();

    public void setApplication(String application);
    public void setComponent(String component);
    public void setComponentIDType(String componentIDType);
    public void setComponentType(String componentType);
    public void setExecutionEnvironment(String environment);
    public void setLocation(String location);
    public void setLocationType(String locationType);
    public void setSubComponent(String subComponent);
    public void setThreadID(String threadID);
    public void setInstanceId(String globalInstanceId);
}
