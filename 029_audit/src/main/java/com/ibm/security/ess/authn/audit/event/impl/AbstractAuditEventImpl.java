/*
 * Base for audit event objects: the constructor records the component and event type and stamps a
 * GMT creation time, and callers or subclasses then fill the trail id, outcome and source
 * component through setters before reading them back. Host name and execution environment are
 * computed once at class load into static fields and copied into each source component built
 * afterwards. A class-wide counter issues sequence numbers under a lock on the class, and random
 * UUIDs serve as global instance ids.
 */
package com.ibm.security.ess.authn.audit.event.impl;

import com.ibm.security.ess.authn.audit.event.AuditEvent;
import com.ibm.security.ess.authn.audit.event.OutcomeType;
import com.ibm.security.ess.authn.audit.event.SourceComponentID;
import com.ibm.security.ess.authn.audit.logging.ESSLogger;
import com.ibm.security.ess.authn.audit.logging.ESSLoggerFactory;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;
import java.util.TimeZone;
import java.util.UUID;

/**
 * This is an abstract base implementation for an auditable
 * event.
 */
public abstract class AbstractAuditEventImpl implements AuditEvent {
    public static final String AbstractAuditEventImpl_java_sourceCodeID = "2 31 1.2 ESSBASE/ws/code/ess.authn.audit/src/com/ibm/security/ess/authn/audit/event/impl/AbstractAuditEventImpl.java, ess.authn.audit, ESSX.ESSBASE 6/12/09 04:56:35";
    public static final String AbstractAuditEventImpl_java_copyright = "Licensed Materials - Property of IBM\n(C) Copyright IBM Corporation 2009. All Rights Reserved.\nU.S. Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with IBM Corp.\n";
    private static ESSLogger mylog = ESSLoggerFactory.getESSLogger(AbstractAuditEventImpl.class.getName());
    
    // Default audit trail id. 
    protected static final String DEFAULT_TRAIL_ID = "123456789+123456789+123456789+12";
   
    /**
     * Resolved once when the class loads; getHostName also writes the field itself before this
     * initializer stores the same returned value.
     */
    private static String _hostname = getHostName();
    /**
     * Built once at class load; for example os.name Linux, os.arch amd64 and os.version 5.4 give
     * "Linux[amd64]#5.4".
     */
    private static String _executionEnvironment = getExecutionEnvironment();
    /**
     * Shared by all instances and read or changed only under the class lock in
     * createNextSequenceNumber.
     */
    private static long m_sequenceNumber = 0;
    protected String _component = null;
    protected String _auditEventType;
    private String _time;
    private String _eventTrailId;
    private OutcomeType _outcome;
    private SourceComponentID _sourceComponentId;

    /**
     * Only the creation time is filled here; trail id, outcome and source component stay null
     * until their setters run, and setDefaults is not invoked by this constructor.
     */
    public AbstractAuditEventImpl(String component, String auditEventType) {
        String methodName = "AbstractAuditEventImpl";
        mylog.enterMethod(methodName);
        _component = component;
        _auditEventType = auditEventType;
        fillDefaults();
        mylog.exitMethod(methodName);
    }

    protected abstract void setDefaults();

    private void fillDefaults() {
        fillCreationTime();
    }

    private static String getExecutionEnvironment() {
        _executionEnvironment = new String(System.getProperty("os.name")
                + "[" + System.getProperty("os.arch") + "]"
                + "#" + System.getProperty("os.version"));
        return _executionEnvironment;
    }

    private static String getHostName() {
        _hostname = "Unknown";
        // If the local host cannot be resolved the name stays "Unknown", so event building carries
        // on without a host name.
        try {
            _hostname = InetAddress.getLocalHost().getCanonicalHostName();
        } catch (UnknownHostException e) {
            _hostname = "Unknown";
        }
        return _hostname;
    }

    private void fillCreationTime() {
        // A fresh formatter per call keeps the non-thread-safe SimpleDateFormat from being shared;
        // the pattern writes milliseconds and a literal Z, which matches the value only because
        // the zone is set to GMT on the next line.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        setCreationTime(sdf.format(new Date()));
    }

    /**
     * Returns Object's default class-name-and-hash text, not the event's content.
     */
    public String toString() {
        return super.toString();
    }
    
    /**
     * @see AuditEvent#setEventTrailId(String)
     */
    public void setEventTrailId(String trailId) {
       	// A null id throws IllegalArgumentException; every non-null string, including an empty
       	// one, is stored as given.
       	if (trailId != null && trailId.length() >= 0 ) {
        	_eventTrailId = trailId;
        } else {
        	throw new IllegalArgumentException(
        		"Event trail ID must be at least 32 bytes: " + trailId);
        }
    }

    /**
     * @see AuditEvent#setOutcomeType(int, int, String, String)
     */
    public void setOutcomeType(int majorStatus, int minorStatus, String result, String failureReason) {
    	
    	// Create the outcome type object.
        OutcomeType outcomeType = AuditFactorySingleton.getInstance().createOutcomeType();
        // The outcome is stored before it is filled, so the field refers to the same object the
        // following setters update.
        _outcome = outcomeType;
        
        // Set values to this Outcome event
        outcomeType.setMajorStatus(majorStatus);
        outcomeType.setMinorStatus(minorStatus);
        outcomeType.setResult(result);
        
        // The failure flag is set only together with a reason; a null reason leaves flag and
        // reason at whatever createOutcomeType starts them with.
        if ( failureReason != null ) {
        	outcomeType.setFailureReason(failureReason);
        	outcomeType.setFailure(true);
        }
    }
    
    /**
     * Same as the four-argument form, but minor status is never set on the new outcome.
     */
    public void setOutcomeType(int majorStatus, String result, String failureReason) {
    	
    	// Create the outcome type object.
        _outcome = AuditFactorySingleton.getInstance().createOutcomeType();
        
        // Set values to this Outcome event
        _outcome.setMajorStatus(majorStatus);
        _outcome.setResult(result);
        if ( failureReason != null ) {
        	_outcome.setFailureReason(failureReason);
        	_outcome.setFailure(true);
        }
    }

    /**
     * @see AuditEvent#setSourceComponentId(String)
     */
    public void setSourceComponentId(String subComponent) {
    	// Each call replaces the previous source component; application, component and type values
    	// are fixed here, and no instance id is set, unlike the Properties form.
    	_sourceComponentId = new SourceComponentIDImpl();
    	
        _sourceComponentId.setApplication("authnsvc_ctges#6.1");
        _sourceComponentId.setComponent("authnsvc_ctges");
        _sourceComponentId.setSubComponent(subComponent);
        _sourceComponentId.setComponentType("http://www.ibm.com/namespaces/autonomic/Tivoli_componentTypes");
        _sourceComponentId.setComponentIDType("ServiceName");
        _sourceComponentId.setExecutionEnvironment(_executionEnvironment);
        _sourceComponentId.setLocation(_hostname);
        _sourceComponentId.setLocationType("FQHostname");
        // Records the name of the thread making this call, which need not be the thread that
        // created the event.
        _sourceComponentId.setThreadID(Thread.currentThread().getName());
    }


    /**
     * @see AuditEvent#setSourceComponentId(Properties)
     */
    public void setSourceComponentId(Properties properties) {

        // A null properties argument fails with NullPointerException at the first lookup; each
        // missing key yields its placeholder text instead of null.
        _sourceComponentId = new SourceComponentIDImpl();

        String application = properties.getProperty("SourceComponentID.application", "SourceComponentID.application is not specfied in configuration");
        _sourceComponentId.setApplication(application);

        String component = properties.getProperty("SourceComponentID.component", "[SourceComponentID.component is not specified in configuration]");
        _sourceComponentId.setComponent(component);

        String subComponent = properties.getProperty("SourceComponentID.subComponent", "[SourceComponentID.subComponent is not specified in configuration]");
        _sourceComponentId.setSubComponent(subComponent);

        String componentType = properties.getProperty("SourceComponentID.componentType", "[SourceComponentID.componentType is not specified in configuration]");
        _sourceComponentId.setComponentType(componentType);

        String componentIdType = properties.getProperty("SourceComponentID.componentIdType", "[SourceComponentID.componentIdType is not specified in configuration]");
        _sourceComponentId.setComponentIDType(componentIdType);

        // Missing execution environment and location fall back to the values computed once at
        // class load.
        String executionEnvironment = properties.getProperty("SourceComponentID.executionEnvironment", _executionEnvironment);
        _sourceComponentId.setExecutionEnvironment(executionEnvironment);

        String location = properties.getProperty("SourceComponentID.location", _hostname);
        _sourceComponentId.setLocation(location);

        String locationType = properties.getProperty("SourceComponentID.locationType", "[SourceComponentID.locationType is not specified in configuration]");
        _sourceComponentId.setLocationType(locationType);

        String instanceId = properties.getProperty("SourceComponentID.instanceId", "SourceComponentID.instanceId is not specfied in configuration");
        _sourceComponentId.setInstanceId(instanceId);

        _sourceComponentId.setThreadID(Thread.currentThread().getName());
    }
    
    /**
     * @see AuditEvent#setCreationTime(String)
     */
    public void setCreationTime(String time) {
        _time = time;
    }
    
    /**
     * @see AuditEvent#getCreationTime()
     */
    public String getCreationTime() {
        return _time;
    }

    /**
     * @see AuditEvent#getEventTrailId()
     */
    public String getEventTrailId() {
        return _eventTrailId;
    }

    /**
     * @see AuditEvent#getOutcomeType()
     */
    public OutcomeType getOutcomeType() {
        return _outcome;
    }

    /**
     * @see AuditEvent#getSourceComponetId()
     */
    public SourceComponentID getSourceComponetId() {
        return _sourceComponentId;
    }
    
    /**
     * @see AuditEvent#getAuditEventType()
     */
    public String getAuditEventType() {
    	return _auditEventType;
    }

    /**
     * Each call returns a fresh random type-4 UUID string; the instance lock only serialises calls
     * made on the same event.
     */
    protected synchronized String createGlobalInstanceId() {
   		return String.valueOf(UUID.randomUUID());
    }


    protected long createNextSequenceNumber()
    {
    	// Locking on the class rather than the instance keeps numbers unique across all event
    	// objects and threads.
    	synchronized (AbstractAuditEventImpl.class) {
    	// At Long.MAX_VALUE the counter resets to 0 and the increment returns 1, so values run
    	// from 1 to Long.MAX_VALUE; the very first call also returns 1.
    	if (m_sequenceNumber == Long.MAX_VALUE) {
    		m_sequenceNumber = 0;
    	}
    	return ++m_sequenceNumber;
    	}
    }

}
