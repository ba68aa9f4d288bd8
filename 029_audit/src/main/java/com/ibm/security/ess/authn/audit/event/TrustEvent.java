/*
 * Adds paired setters and getters for the fields of a trust service call to the common audit
 * event. The action is typed as TrustEventAction rather than String.
 */
package com.ibm.security.ess.authn.audit.event;

/**
 * Audit event of a trust service call (issue, validate, map).
 */
public interface TrustEvent extends AuditEvent {

    public void setAppliesTo(String appliesTo);
    public void setIssuer(String issuer);
    public void setTokenType(String tokenType);
    public void setToken(String token);
    public void setModuleName(String moduleName);
    /**
     * Only the ISSUE, VALIDATE and MAP constants of TrustEventAction can be passed, or null.
     */
    public void setAction(TrustEventAction action);
    public void setRule(String rule);
    public void setAccessDecision(String accessDecision);
    public void setTokenInfo(String tokenInfo);

    public String getAccessDecision();
    public TrustEventAction getAction();
    public String getAppliesTo();
    public String getIssuer();
    public String getModuleName();
    public String getRule();
    public String getToken();
    public String getTokenInfo();
    public String getTokenType();
}
