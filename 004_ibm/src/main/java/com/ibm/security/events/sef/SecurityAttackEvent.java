/*
 * Adds two ComponentIdType roles to the base event, plus String fields for classification, impact,
 * response and confidence. Unlike most event types, it carries no user or registry info.
 */
package com.ibm.security.events.sef;

/**
 * Security event of type IBM_SECURITY_ATTACK; created by SecurityEventFactory.createSecurityEvent.
 */
public interface SecurityAttackEvent extends SecurityEvent {
	public void setAttacker(ComponentIdType attacker);

	public ComponentIdType getAttacker();

	public void setTarget(ComponentIdType target);

	public ComponentIdType getTarget();

	/**
	 * Classification and its reference are separate Strings; nothing but their names links them.
	 */
	public void setClassification(String classification);

	public String getClassification();

	public void setClassificationReference(String classificationReference);

	public String getClassificationReference();

	public void setImpactType(String impactType);

	public String getImpactType();

	public void setResponse(String response);

	public String getResponse();

	public void setConfidence(String confidence);

	public String getConfidence();
}
