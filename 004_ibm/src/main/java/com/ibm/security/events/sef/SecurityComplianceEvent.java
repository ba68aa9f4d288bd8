/*
 * Reports a compliance check result using Strings and one String array. The fields cover status,
 * policy, target user, account and resource, violation details, recommendation, suppression, owner
 * and severity. Setters come first, and the getters follow in the same order.
 */
package com.ibm.security.events.sef;

/**
 * Security event of type IBM_SECURITY_COMPLIANCE; created by SecurityEventFactory.createSecurityEvent.
 */
public interface SecurityComplianceEvent extends SecurityEvent {
	public void setComplianceStatus(String complianceStatus);

	public void setPolicyName(String policyName);

	public void setTargetUser(String targetUser);

	public void setTargetAccount(String targetAccount);

	public void setTargetResource(String targetResource);

	public void setPolicyDescription(String policyDescription);

	public void setMessage(String message);

	public void setViolationClassification(String violationClassification);

	public void setViolationDescription(String violationDescription);

	public void setRecommendation(String recommendation);

	public void setFixDescription(String fixDescription);

	public void setFixId(String fixId);

	/**
	 * Suppression is a String, not a boolean, so any flag encoding is left to whoever writes and
	 * reads the event.
	 */
	public void setSuppressed(String suppressed);

	public void setComplianceCheckName(String complianceCheckName);

	/**
	 * The labels array is the only multi-valued field, and there is no add method for single
	 * labels.
	 */
	public void setViolationLabels(String [] violationLabels);

	public void setOwner(String owner);

	public void setEventSeverity(String severity);

	public String getComplianceStatus();

	public String getPolicyName();

	public String getTargetUser();

	public String getTargetAccount();

	public String getTargetResource();

	public String getPolicyDescription();

	public String getMessage();

	public String getViolationClassification();

	public String getViolationDescription();

	public String getRecommendation();

	public String getFixDescription();

	public String getFixId();

	public String getSuppressed();

	public String getComplianceCheckName();

	public String[] getViolationLabels();

	public String getOwner();

	public String getEventSeverity();
}
