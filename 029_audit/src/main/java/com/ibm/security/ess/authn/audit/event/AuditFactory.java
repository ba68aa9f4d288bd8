package com.ibm.security.ess.authn.audit.event;

/**
 * Creates the parts of an audit event.
 */
public interface AuditFactory {

    public UserInfoType createUserInfoType();

    public OutcomeType createOutcomeType();
}
