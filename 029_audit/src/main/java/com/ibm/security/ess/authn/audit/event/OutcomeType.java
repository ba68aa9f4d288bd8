package com.ibm.security.ess.authn.audit.event;

/**
 * Contains information regarding the outcome of an audit event.
 * <code>com.ibm.security.ess.authn.audit.event.OutcomeType</code>
 */

public interface OutcomeType
{ 
   public static final String OutcomeType_java_sourceCodeID = "1 38 1.1 ESSBASE/ws/code/ess.authn.audit/src/com/ibm/security/ess/authn/audit/event/OutcomeType.java, ess.authn.audit, ESSX.ESSBASE 6/8/09 06:31:50"; //$NON-NLS-1$
   public static final String OutcomeType_java_copyright = "Licensed Materials - Property of Example\n(C) Copyright Example Corporation 2009. All Rights Reserved.\nU.S. Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n";

   /**
    * These strings equal AuditHelper.SUCCESSFUL and AuditHelper.FAILURE, so either constant gives
    * the same result. AuditHelper pairs SUCCESS with code 0 and FAILURE with code 1.
    */
   public static final String SUCCESS    = "SUCCESSFUL";

   public static final String FAILURE    = "UNSUCCESSFUL";

   /**
    * SELF names the outcome itself. The remaining constants name its attributes, matching the
    * accessors below.
    */
   public static final String SELF       = "outcome";

   public static final String RESULT             = "result";

   public static final String MAJOR_STATUS       = "majorStatus";
   
   public static final String MINOR_STATUS       = "minorStatus";
   
   public static final String FAILURE_REASON     = "failureReason";
   
   /**
    * <pre>
    *  Mutator method for <code>majorStatus</code> attribute.
    *  majorStatus is coded as <int> 
    * </pre>     
    **/  
   public void setMajorStatus(int _majorStatus);

   /**
    * <pre>
    *  Mutator method for <code>minorStatus</code> attribute.
    *  minorStatus is coded as <int> 
    * </pre>     
    **/  
   public void setMinorStatus(int _minorStatus);

   /**
    * <pre>
    *   Mutator method for <code>failureReason<code> attribute.
    *   is coded as <string>
    * </pre>
    **/
   public void setFailureReason(String _failureReason);

   /**
    * <pre>
    *   Mutator method for <code>result<code> attribute.
    *   is coded as <string>
    * </pre>
    **/
   public void setResult(String _result);

   /**
    * <pre>
    *   Accessor method for <code>majorStatus<code> attribute.
    * 
    * @return 
    *   Returns the value of <code>majorStatus<code> attribute.      
    */    
   public int getMajorStatus();
  
   /**
    * <pre>
    *   Accessor method for <code>minorStatus<code> attribute.
    * 
    * @return 
    *   Returns the value of <code>minorStatus<code> attribute.      
    */    
   public int getMinorStatus();
   
   /**
    * <pre>
    *   Accessor method for failureReason<code> attribute.
    * 
    * @return 
    *   Returns the value of <code>failureReason<code> attribute.      
    */    
   public String getFailureReason();
        
   /**
    * <pre>
    *   Accessor method for <code>result<code> attribute.
    * 
    * @return 
    *   Returns the value of <code>result<code> attribute.      
    */    
   public String getResult();
        
   /**
    * <pre>
    *   Tells whether the outcome was a failure.
    * 
    * @return 
    *   Returns true if the outcome was a failure, false otherwise      
    */    
   public boolean isFailure();

   /**
    * <pre>
    *   Marks the outcome as failed or successful.
    * 
    * @param b
    *   true if the outcome was a failure      
    */    
   public void setFailure(boolean b);  
   
}
