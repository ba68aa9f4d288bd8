/*
 * Implements the attack security event as named entries in the inherited secEventMap. The two
 * ComponentIdType values go into the map unwrapped. Each string field is wrapped in a
 * PrimitiveSecurityEventProperty under a key equal to its name and read back through the inherited
 * getPropertyValue with a cast. Callers set fields in any order, then call validate, which rejects
 * the event before any base-class check runs if one of its required fields is missing.
 */
package com.ibm.security.events.sef.impl;

import com.ibm.security.events.sef.ComponentIdType;
import com.ibm.security.events.sef.SecurityAttackEvent;
import com.ibm.security.events.sef.SecurityEventValidationException;
import com.ibm.security.events.sef.util.SecurityEventErrorMessages;

class SecurityAttackEventImpl extends SecurityEventImpl implements SecurityAttackEvent
{
   private final static long serialVersionUID = 5542601028407834185L;

   public SecurityAttackEventImpl(String eventType) 
   {
      super(eventType);
   }

   public void setAttacker(ComponentIdType attacker)
   {
      // Stored without a property wrapper, so the matching getter's cast holds only while nothing
      // else puts a different type under this key.
      secEventMap.put("attacker", attacker);
   }

   public ComponentIdType getAttacker()
   {
      return (ComponentIdType) secEventMap.get("attacker");
   }

   public void setTarget(ComponentIdType target)
   {
      secEventMap.put("target", target);
   }

   public ComponentIdType getTarget()
   {
      return (ComponentIdType) secEventMap.get("target");
   }

   public void setClassification(String classification)
   {
      // The constant 7 is passed by every single-string setter in these classes. The constructor's
      // name argument and the map key are written separately and must stay identical for the
      // getter to find the value.
      PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("classification", 7, classification);
      secEventMap.put("classification", tempProperty);
   }

   public String getClassification()
   {
      // The cast assumes setClassification wrote this key; any non-String value stored here would
      // raise ClassCastException.
      return (String)this.getPropertyValue("classification");
   }

   public void setClassificationReference(String classificationReference)
   {
      PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("classificationReference", 7, classificationReference);
      secEventMap.put("classificationReference", tempProperty);
   }

   public String getClassificationReference()
   {
      return (String)this.getPropertyValue("classificationReference");
   }

   public void setImpactType(String impactType)
   {
      PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("impactType", 7, impactType);
      secEventMap.put("impactType", tempProperty);
   }

   public String getImpactType()
   {
      return (String)this.getPropertyValue("impactType");
   }

   public void setResponse(String response)
   {
      PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("response", 7, response);
      secEventMap.put("response", tempProperty);
   }

   public String getResponse()
   {
      return (String)this.getPropertyValue("response");
   }

   public void setConfidence(String confidence)
   {
      PrimitiveSecurityEventProperty tempProperty = new PrimitiveSecurityEventProperty("confidence", 7, confidence);
      secEventMap.put("confidence", tempProperty);
   }

   public String getConfidence()
   {
      return (String)this.getPropertyValue("confidence");
   }

   public void validate() throws SecurityEventValidationException
   {
      // Checks run in a fixed order and stop at the first missing field. For example, an event
      // lacking both outcome and impactType reports only outcome.
      if(getOutcome() == null)
      {
         throw new SecurityEventValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", "outcome", "IBM_SECURITY_ATTACK"));
      }
      if(getClassification() == null)
      {
         throw new SecurityEventValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", "classification", "IBM_SECURITY_ATTACK"));
      }
      if(getClassificationReference() == null)
      {
         throw new SecurityEventValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", "classificationReference", "IBM_SECURITY_ATTACK"));
      }
      if(getImpactType() == null)
      {
         throw new SecurityEventValidationException(SecurityEventErrorMessages.getString("LOG_ELEMENT_REQUIRED", "impactType", "IBM_SECURITY_ATTACK"));
      }

      // Base-class validation runs only after all four required fields are present. The target,
      // response, confidence and the two component ids are never checked here.
      super.validate();
   }
}
