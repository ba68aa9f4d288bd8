/*
 * Plain data holder for the source component description of an audit event: thread id, component
 * and sub component, their type values, location and location type, execution environment,
 * application and instance id. Each getter returns exactly what the matching setter stored, with
 * no checks or defaults, so values never set read back as null.
 */
package com.ibm.security.ess.authn.audit.event.impl;

import com.ibm.security.ess.authn.audit.event.SourceComponentID;

public class SourceComponentIDImpl implements SourceComponentID {
    
    public static final String SourceComponentIDImpl_java_sourceCodeId = "2 33 1.2 ESSBASE/ws/code/ess.authn.audit/src/com/ibm/security/ess/authn/audit/event/impl/SourceComponentIDImpl.java, ess.authn.audit, ESSX.ESSBASE 6/12/09 05:28:42";
    public static final String SourceComponentIDImpl_java_copyright = "Licensed Materials - Property of IBM\n(C) Copyright IBM Corporation 2009. All Rights Reserved.\nU.S. Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with IBM Corp.\n";

    private String _threadID;
    private String _subComponent;
    private String _locationType;
    private String _location;
    private String _executionEnvironment;
    /**
     * Holds the component type, separate from _componentid_type; each has its own getter and
     * setter pair.
     */
    private String _component_type;
    private String _componentid_type;
    private String _component;
	private String _application;
	/**
	 * Unlike the other fields, instanceId is public, so code can change it directly as well as
	 * through setInstanceId.
	 */
	public String instanceId;

    public String getApplication() {
        return _application;
    }

    public String getComponent() {
        return _component;
    }
    
    /**
     * Reads _componentid_type, the field behind setComponentIDType, not the one behind
     * getComponentType.
     */
    public String getComponentIDType() {
        return _componentid_type;
    }

    public String getComponentType() {
        return _component_type;
    }

    public String getExecutionEnvironment() {
        return _executionEnvironment;
    }
   
    public String getLocation() {
        return _location;
    }

    public String getLocationType() {
        return _locationType;
    }

    public String getSubComponent() {
        return _subComponent;
    }

    public String getThreadID() {
        return _threadID;
    }

    public void setApplication(String application) {
        _application = application;
    }

    public void setComponent(String component) {
        _component = component;
    }

    public void setComponentIDType(String componentIDType) {
        _componentid_type = componentIDType;
    }

    public void setComponentType(String componentType) {
        _component_type = componentType;
    }

    public void setExecutionEnvironment(String environment) {
        _executionEnvironment = environment;
    }

    public void setLocation(String location) {
        _location = location;
    }

    public void setLocationType(String locationType) {
        _locationType = locationType;
    }

    public void setSubComponent(String subComponent) {
        _subComponent = subComponent;
    }

    public void setThreadID(String threadID) {
        _threadID = threadID;
    }

	public String getInstanceId() {
		return instanceId;
	}

	/**
	 * The value is stored unchanged; getInstanceId and direct access to the public field both see
	 * it.
	 */
	public void setInstanceId(String globalInstanceId) {
		this.instanceId=globalInstanceId; 
		
	}

    

}
