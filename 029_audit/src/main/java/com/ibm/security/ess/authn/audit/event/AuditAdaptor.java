package com.ibm.security.ess.authn.audit.event;

/**
 * Entry point of the audit service: creates the events of a type and sends them to the emitter.
 */
public interface AuditAdaptor {

    public boolean isAuditOn();

    public boolean isAuditable(ESSAuditEventTypes event);

    public void sendEvent(AuditEvent event);

    public String getDomain();

    public String getAuditFileLocation();

    public AuditEvent createEvent(String component, ESSAuditEventTypes type);
}
