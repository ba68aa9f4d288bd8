/*
 * Describes an audit event: callers set its outcome, event trail ID, source component ID and
 * creation time, then read these back along with the event type, string form, global instance ID
 * and sequence number. The constants give the application, component and product names and the
 * type labels for component, instance and location IDs.
 */
package com.ibm.security.ess.authn.audit.event;

import java.util.Properties;

public interface AuditEvent {

    static final String AuditEvent_java_sourceCodeID = "2 23 1.2 ESSBASE/ws/code/ess.authn.audit/src/com/ibm/security/ess/authn/audit/event/AuditEvent.java, ess.authn.audit, ESSX.ESSBASE 6/12/09 04:56:25";
    static final String AuditEvent_java_copyright = "Licensed Materials - Property of IBM\n"
            + "(C) Copyright IBM Corporation 2009. All Rights Reserved.\n"
            + "U.S. Government Users Restricted Rights - Use, duplication or disclosure\n"
            + "restricted by GSA ADP Schedule Contract with IBM Corp.\n";

    static final String APPLICATION_NAME = "authnsvc_ctges#6.1";
    static final String COMPONENT_NAME = "authnsvc_ctges";
    static final String PRODUCT_NAME = "authnsvc_ctges";

    static final String COMPONENTID_TYPE = "ServiceName";
    static final String INSTANCEID_TYPE = "instance";
    static final String TIVOLI_COMPONENT_TYPES = "http://www.ibm.com/namespaces/autonomic/Tivoli_componentTypes";
    static final String LOCATION_TYPE_VALUE = "FQHostname";

    /**
     * The outcome can be given as a string, or as an int with extra outcome information; both
     * forms also take an event ID.
     */
    public void setOutcomeType(int status, String outcome, String eventId);

    public void setOutcomeType(int status, int outcome, String outcomeInfo, String eventId);

    public void setEventTrailId(String eventTrailId);

    public void setSourceComponentId(String id);

    /**
     * Takes the source component ID from a Properties set instead of a single string.
     */
    public void setSourceComponentId(Properties props);

    public void setCreationTime(String id);

    public OutcomeType getOutcomeType();

    public String getEventTrailId();

    public SourceComponentID getSourceComponetId();

    public String getCreationTime();

    public String getAuditEventType();

    public String getAuditEventString();

    public String getGlobalInstanceId();

    public long getSequenceNumber();
}
