package com.ibm.events.security.impl;

import com.ibm.events.security.SecurityComplianceEvent;
import com.ibm.events.security.util.SecurityEventErrorMessages;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.ValidationException;

/**
 * Implementation of the SecurityComplianceEvent interface
 */
class SecurityComplianceEventImpl extends SecurityEventImpl implements SecurityComplianceEvent{
	
	/**
	 * Keep this value fixed; changing it makes previously serialized instances of this class fail
	 * to deserialize.
	 */
	private static final long serialVersionUID = 3689628116565766456L;

    //Setters    
    
    /**
     * Constructor with reference to a CommonBaseEvent
     * Set the Security extension name to "IBM_SECURITY_COMPLIANCE"
     * @param cbe
     */
	public SecurityComplianceEventImpl(CommonBaseEvent cbe) {
		super(cbe);
		// Runs after the superclass constructor and overwrites any extension name already on the
		// CommonBaseEvent, so the event is always tagged IBM_SECURITY_COMPLIANCE.
		commonBaseEvent.setExtensionName("IBM_SECURITY_COMPLIANCE");
	}
	   
	/**
     * Event complianceStatus setter; stores the String in a PrimitiveSecurityEventProperty and 
     * stores resulting PrimitiveSecurityEventProperty in a Map
     */
    public void setComplianceStatus(String complianceStatus) {
        // The key must match the one getComplianceStatus reads; validate requires this value, so
        // null fails validation.
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("complianceStatus", 7, complianceStatus);
        secEventMap.put("complianceStatus", tempProperty);
    }
    
   
    /**
     * policyName setter
     */
    public void setPolicyName(String policyName) {
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("policyName", 7, policyName);
        secEventMap.put("policyName", tempProperty);
    }
    
    /**
     * targetUser setter
     */
    public void setTargetUser(String targetUser) {
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("targetUser", 7, targetUser);
        secEventMap.put("targetUser", tempProperty);
    }
    
    /**
     * targetAccount setter
     */
    public void setTargetAccount(String targetAccount) {
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("targetAccount", 7, targetAccount);
        secEventMap.put("targetAccount", tempProperty);
    }

    /**
     * targetResource setter
     */
    public void setTargetResource(String targetResource) {
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("targetResource", 7, targetResource);
        secEventMap.put("targetResource", tempProperty);
    }

    /**
     * policyDescription setter
     */
    public void setPolicyDescription(String policyDescription) {
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("policyDescription", 7, policyDescription);
        secEventMap.put("policyDescription", tempProperty);
    }
    
    /**
     * message setter
     */
    public void setMessage(String message) {
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("message", 7, message);
        secEventMap.put("message", tempProperty);
    }
    

    /**
     * violationClassification setter
     */
    public void setViolationClassification(String violationClassification) {
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("violationClassification", 7, violationClassification);
        secEventMap.put("violationClassification", tempProperty);
    }
    
    /**
     * violationDescription setter
     */
    public void setViolationDescription(String violationDescription) {
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("violationDescription", 7, violationDescription);
        secEventMap.put("violationDescription", tempProperty);
    }

    /**
     * recommendation setter
     */
    public void setRecommendation(String recommendation) {
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("recommendation", 7, recommendation);
        secEventMap.put("recommendation", tempProperty);
    }
    
    /**
     * fixDescription setter
     */
    public void setFixDescription(String fixDescription) {
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("fixDescription", 7, fixDescription);
        secEventMap.put("fixDescription", tempProperty);
    }

    /**
     *  fixId setter
     */
    public void setFixId(String fixId) {
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("fixId", 7, fixId);
        secEventMap.put("fixId", tempProperty);
    }
    
    /** 
     * suppressed setter
     */
    public void setSuppressed(String suppressed) {
        // Any String is accepted; validate does not check the value.
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("suppressed", 7, suppressed);
        secEventMap.put("suppressed", tempProperty);
    }

    /**
     * complianceCheckName setter
     */
    public void setComplianceCheckName(String complianceCheckName) {
        // Required by validate whenever complianceStatus is "nonCompliant" in any case.
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("complianceCheckName", 7, complianceCheckName);
        secEventMap.put("complianceCheckName", tempProperty);
    }

    /**
     * violationLabels setter
     */
    public void setViolationLabels(String[] violationLabels) {
        // Stored with type code 16 instead of the 7 used for String fields; getViolationLabels
        // casts the value back to String[], so setter and getter must agree on the array type.
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("violationLabels", 16, violationLabels);
        secEventMap.put("violationLabels", tempProperty);
    }
    
    /**
     * owner setter
     */
    public void setOwner(String owner) {
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("owner", 7, owner);
        secEventMap.put("owner", tempProperty);
    }
    
    /**
     * eventSeverity setter
     */
    public void setEventSeverity(String severity) {
        // Stored under "severity", not "eventSeverity"; getEventSeverity reads the same key, so
        // both must change together.
        PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("severity", 7, severity);
        secEventMap.put("severity", tempProperty);
    }
    
    
    /**
     * Intended to make it easier for developers to ensure that their events are valid.
     * Conditional completion rules are checked here.
     */
    public void validate() throws ValidationException {
        // outcome and then complianceStatus are required and checked before super.validate(), so
        // their absence is reported ahead of any base-class rule.
        if (getOutcome() == null)
            throw new ValidationException(
                    SecurityEventErrorMessages.getString(
                            "LOG_ELEMENT_REQUIRED", "outcome", "IBM_SECURITY_COMPLIANCE")); //$NON-NLS-1$
   
        String complianceStatus = getComplianceStatus();
        
        if ( complianceStatus == null ) {
            throw new ValidationException(
                    SecurityEventErrorMessages.getString(
                            "LOG_ELEMENT_REQUIRED", "complianceStatus", "IBM_SECURITY_COMPLIANCE"));
        }
         
        // The conditional rule below runs only once the base rules pass.
        super.validate();
        
        // The comparison ignores case, so "noncompliant" also requires complianceCheckName; any
        // other status adds no requirement.
        if ( complianceStatus != null && complianceStatus.equalsIgnoreCase("nonCompliant") ) {
            if ( getComplianceCheckName() == null ) {
            throw new ValidationException(SecurityEventErrorMessages.getString(
                "LOG_CONDITIONAL_VALUE_SET",
                "complianceStatus",
                "nonCompliant",
                "complianceCheckName",
                "IBM_SECURITY_COMPLIANCE")); 
            }
        }
    }
    
    //Getters
 
    /**
     * @return a String instance; might be null
     */
    public String getComplianceStatus() {
        return (String)getPropertyValue("complianceStatus");
    }

    /**
     * @return a String instance; might be null
     */
    public String getPolicyName() {
        return (String)getPropertyValue("policyName");
    }

    /**
     * @return a String instance; might be null
     */
    public String getTargetUser() {
        return (String)getPropertyValue("targetUser");
    }

    /**
     * @return a String instance; might be null
     */
    public String getTargetAccount() {
        return (String)getPropertyValue("targetAccount");
    }

    /**
     * @return a String instance; might be null
     */
    public String getTargetResource() {
        return (String)getPropertyValue("targetResource");
    }
    
    /**
     * @return a String instance; might be null
     */
    public String getPolicyDescription() {
        return (String)getPropertyValue("policyDescription");
    }
    
    /**
     * @return a String instance; might be null
     */
    public String getMessage() {
        return (String)getPropertyValue("message");
    }
    
    /**
     * @return a String instance; might be null
     */
    public String getViolationClassification() {
        return (String)getPropertyValue("violationClassification");
    }
    
    /**
     * @return a String instance; might be null
     */
    public String getViolationDescription() {
        return (String)getPropertyValue("violationDescription");
    }
    
    /**
     * @return a String instance; might be null
     */
    public String getRecommendation() {
        return (String)getPropertyValue("recommendation");
    }

    /**
     * @return a String instance; might be null
     */
    public String getFixDescription() {
        return (String)getPropertyValue("fixDescription");
    }
    
    /**
     * @return a String instance; might be null
     */
    public String getFixId() {
        return (String)getPropertyValue("fixId");
    }
    
    /**
     * @return a String instance; might be null
     */
    public String getSuppressed() {
        return (String)getPropertyValue("suppressed");
    }
    
    /**
     * @return a String instance; might be null
     */
    public String getComplianceCheckName() {
        return (String)getPropertyValue("complianceCheckName");
    }
    
    /**
     * @return a string array; might be null
     */
    public String[] getViolationLabels() {
        return (String[])getPropertyValue("violationLabels");
    }
    
    /**
     * @return a String instance; might be null
     */
    public String getOwner() {
        return (String)getPropertyValue("owner");
    }
    
    /**
     * @return a String instance; might be null
     */
    public String getEventSeverity() {
        return (String)getPropertyValue("severity");
    }
   
}
