/*
 * Represents an event stamped with the IBM_SECURITY_ATTACK extension name, keeping its fields in
 * the inherited secEventMap. String fields are wrapped in type-7 PrimitiveSecurityEventProperty
 * objects under the same key as their name. The two ComponentIdentification fields are stored
 * unwrapped and returned by casting. validate requires three of the string fields before it defers
 * to the base validation.
 */
package com.ibm.events.security.impl;

import com.ibm.events.security.SecurityAttackEvent;
import com.ibm.events.security.SecurityEventFactory;
import com.ibm.events.security.util.SecurityEventErrorMessages;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.ComponentIdentification;
import org.eclipse.hyades.logging.events.cbe.ValidationException;

/**
 * The security Attack event is defined to have a extension / call it via the
 * name constant IBM_SECURITY_ATTACK in the extension name in the cbe header.
 * 
 * @see com.ibm.events.security.SecurityEventFactory#IBM_SECURITY_ATTACK
 * 
 * 
 */
class SecurityAttackEventImpl extends SecurityEventImpl implements SecurityAttackEvent {
	private static final long serialVersionUID = 5542601028407834185L;

	/**
	 * Constructor of the class.
	 * 
	 * @param cbe,
	 *            the CBE correpsondng to this implementation class.
	 */
	public SecurityAttackEventImpl(CommonBaseEvent cbe) {
		super(cbe);
		// Runs after the superclass constructor, so this extension name replaces whatever the
		// supplied CBE carried.
		this.commonBaseEvent.setExtensionName(SecurityEventFactory.IBM_SECURITY_ATTACK);
	}

	//	 the rest of the potential optional elements for the IBM_SECURITY_ATTACK CBE
	public void setAttacker(ComponentIdentification attacker) {
		// Stored as the raw ComponentIdentification rather than as a property wrapper, so the
		// getter casts the map entry directly.
		this.secEventMap.put("attacker", attacker);
	}

	public ComponentIdentification getAttacker() {
		return (ComponentIdentification) this.secEventMap.get("attacker");
	}

	public void setTarget(ComponentIdentification target) {
		this.secEventMap.put("target", target);
	}

	public ComponentIdentification getTarget() {
		return (ComponentIdentification) this.secEventMap.get("target");
	}

	public void setClassification(String classification) { 
		// A null argument makes the constructor throw InvalidParameterException before put runs,
		// so null cannot clear an earlier value and the old entry stays.
		PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("classification", 7, classification);
		this.secEventMap.put("classification", tempProperty); //$NON-NLS-1$
	}

	public String getClassification() {
		return (String) getPropertyValue("classification");

	}

	public void setClassificationReference(String classificationReference) {
		PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("classificationReference", 7, classificationReference);
		this.secEventMap.put("classificationReference", tempProperty); //$NON-NLS-1$
	}

	public String getClassificationReference() {
		return (String) getPropertyValue("classificationReference");
	}

	public void setImpactType(String impactType) {
		PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("impactType", 7, impactType);
		this.secEventMap.put("impactType", tempProperty); //$NON-NLS-1$
	}

	public String getImpactType() {
		return (String) getPropertyValue("impactType");
	}

	public void setResponse(String response) {
		PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("response", 7, response);
		this.secEventMap.put("response", tempProperty); //$NON-NLS-1$
	}

	public String getResponse() {
		return (String) getPropertyValue("response");
	}

	public void setConfidence(String confidence) {
		PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("confidence", 7, confidence);
		this.secEventMap.put("confidence", tempProperty); //$NON-NLS-1$
	}

	public String getConfidence() {
		return (String) getPropertyValue("confidence");
	}

	/**
	 * @see com.ibm.events.security.SecurityEvent#validate()
	 * 
	 * The IBM_SECURITY_ATTACK extension has the following constraints.
	 * 
	 * classification - required field classificationReference - required field
	 * impactType - required field
	 *  
	 */
	public void validate() throws ValidationException {
		// The checks run in a fixed order and report only the first missing field; super.validate
		// runs only once all three are present. A null getter result counts as missing.
		if (getClassification() == null) {
			throw new ValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", "classification", SecurityEventFactory.IBM_SECURITY_ATTACK));
		}
		if (getClassificationReference() == null) {
			throw new ValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", "classificationReference", SecurityEventFactory.IBM_SECURITY_ATTACK));
		}
		if (getImpactType() == null) {
			throw new ValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", "impactType", SecurityEventFactory.IBM_SECURITY_ATTACK));
		}
		super.validate();
	}
}
