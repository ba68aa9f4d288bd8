/*
 * Implements the compliance event: a status plus policy, target, violation and recommendation
 * details. Each field is held as a wrapped entry in the inherited secEventMap and read back
 * through getPropertyValue with a cast. Every field is a single string except violationLabels,
 * which stores a String array. validate requires an outcome and a compliance status and runs the
 * base-class checks. Last, it requires a check name whenever the status is nonCompliant.
 */
package com.ibm.security.events.sef.impl;

import com.ibm.security.events.sef.SecurityComplianceEvent;
import com.ibm.security.events.sef.SecurityEventValidationException;
import com.ibm.security.events.sef.util.SecurityEventErrorMessages;

class SecurityComplianceEventImpl extends SecurityEventImpl implements SecurityComplianceEvent
{
   private final static long serialVersionUID = 3689628116565766456L;

	public SecurityComplianceEventImpl(String eventType) 
	{
		super(eventType);
	}

	public void setComplianceStatus(String complianceStatus)
	{
		// validate reads this value twice: once to require it, and once to compare it against
		// nonCompliant ignoring case.
		PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("complianceStatus", 7, complianceStatus);
      secEventMap.put("complianceStatus", tempProperty);	      
	}

	public void setPolicyName(String policyName)
	{
		PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("policyName", 7, policyName);
      secEventMap.put("policyName", tempProperty);
	}

	public void setTargetUser(String targetUser)
	{
		PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("targetUser", 7, targetUser);
      secEventMap.put("targetUser", tempProperty);
	}

	public void setTargetAccount(String targetAccount)
	{
		PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("targetAccount", 7, targetAccount);
      secEventMap.put("targetAccount", tempProperty);
	}

	public void setTargetResource(String targetResource)
	{
		PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("targetResource", 7, targetResource);
      secEventMap.put("targetResource", tempProperty);
	}

	public void setPolicyDescription(String policyDescription)
	{
		PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("policyDescription", 7, policyDescription);
      secEventMap.put("policyDescription", tempProperty);
	}

	public void setMessage(String message)
	{
		PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("message", 7, message);
      secEventMap.put("message", tempProperty);
	}

	public void setViolationClassification(String violationClassification)
	{
		PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("violationClassification", 7, violationClassification);
      secEventMap.put("violationClassification", tempProperty);
	}

	public void setViolationDescription(String violationDescription)
	{
		PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("violationDescription", 7, violationDescription);
      secEventMap.put("violationDescription", tempProperty);
	}

	public void setRecommendation(String recommendation)
	{
		PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("recommendation", 7, recommendation);
      secEventMap.put("recommendation", tempProperty);
	}

	public void setFixDescription(String fixDescription)
	{
		PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("fixDescription", 7, fixDescription);
      secEventMap.put("fixDescription", tempProperty);
	}

	public void setFixId(String fixId)
	{
		PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("fixId", 7, fixId);
      secEventMap.put("fixId", tempProperty);
	}

	/**
	 * Held as a string rather than a boolean, so getSuppressed returns exactly the text that was
	 * set.
	 */
	public void setSuppressed(String suppressed)
	{
		PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("suppressed", 7, suppressed);
      secEventMap.put("suppressed", tempProperty);
	}

	public void setComplianceCheckName(String complianceCheckName)
	{
		PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("complianceCheckName", 7, complianceCheckName);
      secEventMap.put("complianceCheckName", tempProperty);
	}

	public void setViolationLabels(String [] violationLabels)
	{
		// The only setter here passing 16 rather than 7, matching the array it wraps;
		// getViolationLabels casts the stored value back to String[].
		PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("violationLabels", 16, violationLabels);
      secEventMap.put("violationLabels", tempProperty);
	}

	public void setOwner(String owner)
	{
		PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("owner", 7, owner);
      secEventMap.put("owner", tempProperty);
	}

	public void setEventSeverity(String severity)
	{
		// Stored under the key severity, not eventSeverity. getEventSeverity reads the same key,
		// so renaming one side without the other breaks the pair.
		PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("severity", 7, severity);
      secEventMap.put("severity", tempProperty);
	}

   public void validate() throws SecurityEventValidationException
   {
      if(getOutcome() == null)
      {
         throw new SecurityEventValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", "outcome", "IBM_SECURITY_COMPLIANCE"));
      }

      // Kept in a local so the status is read once and reused by the conditional rule after
      // super.validate.
      String complianceStatus = getComplianceStatus();
      if(complianceStatus == null)
      {
    	  throw new SecurityEventValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", "complianceStatus", "IBM_SECURITY_COMPLIANCE"));
      }

      // Base-class checks run before the conditional rule. A nonCompliant event without a check
      // name therefore reports a base-class error first if it has one.
      super.validate(); 

      // a non-compliant status requires the name of the failed check
      if(complianceStatus != null && complianceStatus.equalsIgnoreCase("nonCompliant") && getComplianceCheckName() == null)
      {
         // Example: status NONCOMPLIANT with no complianceCheckName passes both required checks
         // and super.validate, then fails here because equalsIgnoreCase matches. A status of
         // compliant, or any other value, skips this rule. The message arguments give the
         // triggering field, its value, the field it requires and the event label.
         throw new SecurityEventValidationException(SecurityEventErrorMessages.getString("LOG_CONDITIONAL_VALUE_SET", "complianceStatus", "nonCompliant", "complianceCheckName", "IBM_SECURITY_COMPLIANCE"));
      }
      
   }

   public String getComplianceStatus()
   {
   	// The cast assumes setComplianceStatus wrote this key; a non-String value would raise
   	// ClassCastException.
   	return (String)getPropertyValue("complianceStatus");
   }

   public String getPolicyName()
   {
      return (String)getPropertyValue("policyName");
   }

   public String getTargetUser()
   {
      return (String)getPropertyValue("targetUser");
   }

   public String getTargetAccount()
   {
      return (String)getPropertyValue("targetAccount");
   }

   public String getTargetResource()
   {
      return (String)getPropertyValue("targetResource");
   }

   public String getPolicyDescription()
   {
      return (String)getPropertyValue("policyDescription");
   }

   public String getMessage()
   {
      return (String)getPropertyValue("message");
   }

   public String getViolationClassification()
   {
      return (String)getPropertyValue("violationClassification");
   }

   public String getViolationDescription()
   {
      return (String)getPropertyValue("violationDescription");
   }

   public String getRecommendation()
   {
      return (String)getPropertyValue("recommendation");
   }

   public String getFixDescription()
   {
      return (String)getPropertyValue("fixDescription");
   }

   public String getFixId()
   {
      return (String)getPropertyValue("fixId");
   }

   public String getSuppressed()
   {
      return (String)getPropertyValue("suppressed");
   }

   public String getComplianceCheckName()
   {
      // Read by validate for the nonCompliant rule, so this key must stay in step with
      // setComplianceCheckName.
      return (String)getPropertyValue("complianceCheckName");
   }

   public String[] getViolationLabels()
   {
      // Cast to String[] because setViolationLabels, the only writer of this key, takes an array.
      return (String[])getPropertyValue("violationLabels");
   }

   public String getOwner()
   {
      return (String)getPropertyValue("owner");
   }

   public String getEventSeverity()
   {
      // Reads severity, the key written by setEventSeverity.
      return (String)getPropertyValue("severity");
   }
}
