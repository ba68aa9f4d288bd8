package com.ibm.security.ess.authn.audit.event;

import com.ibm.security.ess.authn.audit.event.impl.AuditFactorySingleton;
import com.ibm.security.ess.authn.provider.logging.ESSLevel;
import com.ibm.security.ess.authn.audit.logging.ESSLogger;
import com.ibm.security.ess.authn.audit.logging.ESSLoggerFactory;

import java.util.ArrayList;
import java.util.Properties;

/**
 * Helper class for creating and sending ESS audit events.
 */
public class AuditHelper {

   public static final String AuditHelper_java_sourceCodeID = "4 24 1.4 ESSBASE/ws/code/ess.authn.audit/src/com/ibm/security/ess/authn/audit/event/AuditHelper.java, ess.authn.audit, ESSX.ESSBASE 6/25/10 07:26:39"; //$NON-NLS-1$
   public static final String AuditHelper_java_copyright = "Licensed Materials - Property of Example\n(C) Copyright Example Corporation 2009. All Rights Reserved.\nU.S. Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n";

   /** Not Available **/
   public static final String NOT_AVAILABLE  = "Not Available";

   /** true **/
   public static final String TRUE  = "true";

   /** false */
   public static final String FALSE = "false";

   /** SUCCESSFUL */
   public static final String SUCCESSFUL = "SUCCESSFUL";

   /** UNSUCCESSFUL */
   public static final String FAILURE = "UNSUCCESSFUL";

   /** ALLOWED */
   public static final String ALLOWED = "ALLOWED";

   /** DENIED */
   public static final String DENIED = "DENIED";

   /** RECEIVED */
   public static final String RECEIVED = "RECEIVED";

   /** GENERATED */
   public static final String GENERATE = "GENERATED";

   /**
    * Shared by every static method here. Each public method traces entry and exit through it, and
    * the DEBUG_MAX detail is built only when that level is enabled.
    */
   private static ESSLogger mylog = ESSLoggerFactory.getESSLogger(AuditHelper.class.getName());


   /**
   * Creates a UserInfoType element for a AuthnEvent
   *
   * @param appUserName
   *        The user name input by the user in the login form that is sent to the application.
   *
   * @return UserInfoType
   */
  public static UserInfoType createUserInfoType(String appUserName) {

    // Registry user name and realm are both null, so the registry user name becomes "Not
    // Available" and no realm is set.
    return (createUserInfoType(appUserName,null, null));
  }

  /**
   * Creates a UserInfoType element for a AuthnEvent
   *
   * @param appUserName
   *        The user name input by the user in the login form that is sent to the application.
   *
   * @param registryUserName
   *        The user name for the account in the user registry.

   * @return UserInfoType
   */
  public static UserInfoType createUserInfoType(String appUserName, String registryUserName) {

    // Realm is null, so setRealm is never called for elements built through this overload.
    return (createUserInfoType(appUserName, registryUserName, null));
  }

  /**
   * Creates a UserInfoType element for a AuthnEvent. Missing user names are set to "Not Available".
   *
   * @param appUserName
   *        The user name input by the user in the login form that is sent to the application.
   *
   * @param registryUserName
   *        The user name for the account in the user registry.

   * @param realm
   *        The UR realm where appUserName and the registryUserName are located.
   *
   * @return UserInfoType
   */
  public static UserInfoType createUserInfoType(String appUserName, String registryUserName, String realm) {

    // Every call creates a new element from the factory returned by
    // AuditFactorySingleton.getInstance().
    UserInfoType uit = getAuditFactory().createUserInfoType();

    // Only null is replaced by "Not Available". An empty string is kept as given.
    uit.setAppUserName((appUserName == null) ? NOT_AVAILABLE : appUserName);
    uit.setRegistryUserName((registryUserName == null) ? NOT_AVAILABLE: registryUserName);
    // Realm has no placeholder. When it is null, setRealm is skipped and the element keeps
    // whatever the factory gave it.
    if(null != realm)
       uit.setRealm(realm);

    return uit;
  }



  /**
   * Will call the ESS audit service to process this auditable event.
   *
   * @param sourceName
   *           Source Component ID.
   *
   * @param uniqueName
   *           Satellite Unique ID.
   *
   * @param requestName
   *           Application specific request name
   *
   * @param realm
   *           Credential Realm
   *
   * @param type
   *           Token type, for example AuthnEvent.AUTHNEVENT_TOKENTYPE_USERNAME or
   *           AuthnEvent.AUTHNEVENT_TOKENTYPE_LTPA.
   *
   * @param eventTrailId
   *           A token that can be used to associate the current request with other requests.  Token
   *           issuance is preformed via a call to AuditFactorySingleton.getAuditTrailID(). If this parameter
   *           is not provided a local ID will be generated.
   *
   * @param outcomeReason
   *           Explanation of the failure cause.
   *
   *
   *  Log authentication failures
   */
  public static void auditAuthnFailure(String sourceName, 
                                       String uniqueName, 
                                       String requestName, 
                                       String realm,
                                       int type, 
                                       String eventTrailId,
                                       String outcomeReason )
  {
     // Failure convention used throughout this class: event code 1 with OutcomeType.FAILURE
     // ("UNSUCCESSFUL"). Null properties selects the default adaptor and makes sourceName the
     // source component id.
     auditAuthnEvent(sourceName, uniqueName, requestName, realm, type, eventTrailId, 
                     1, OutcomeType.FAILURE, outcomeReason, null);
  }
  
  /**
   * Will call the ESS audit service to process this auditable event.
   *
   * @param sourceName
   *           Source Component ID.
   *
   * @param uniqueName
   *           Satellite Unique ID.
   *
   * @param requestName
   *           Application specific request name
   *
   * @param realm
   *           Credential Realm
   *
   * @param type
   *           Token type, for example AuthnEvent.AUTHNEVENT_TOKENTYPE_USERNAME or
   *           AuthnEvent.AUTHNEVENT_TOKENTYPE_LTPA.
   *
   * @param eventTrailId
   *           A token that can be used to associate the current request with other requests.  Token
   *           issuance is preformed via a call to AuditFactorySingleton.getAuditTrailID(). If this parameter
   *           is not provided a local ID will be generated.
   *
   * @param outcomeReason
   *           Explanation of the failure cause.
   *
   * @param properties
   *           Supplementary properties, which define the sink(s) to which the audit is routed.
   *  
   *
   *  Log authentication failures
   */
  public static void auditAuthnFailure(String sourceName, 
                                       String uniqueName, 
                                       String requestName, 
                                       String realm,
                                       int type, 
                                       String eventTrailId,
                                       String outcomeReason,
                                       Properties properties )
  {
     // The properties pick the adaptor that both creates and sends the event. They also replace
     // sourceName as the source component id.
     auditAuthnEvent(sourceName, uniqueName, requestName, realm, type, eventTrailId, 
                     1, OutcomeType.FAILURE, outcomeReason, properties);
  }

  /**
   * Will call the ESS audit service to process this auditable event.
   *
   * @param sourceName
   *           Source Component ID.
   *
   * @param uniqueName
   *           Satellite Unique ID.
   *
   * @param requestName
   *           Application specific request name
   *
   * @param realm
   *           Credential Realm
   *
   * @param type
   *           Token type, for example AuthnEvent.AUTHNEVENT_TOKENTYPE_USERNAME or
   *           AuthnEvent.AUTHNEVENT_TOKENTYPE_LTPA.
   *           
   * @param eventTrailId
   *           A token that can be used to associate the current request with other requests.  Token
   *           issuance is preformed via a call to AuditFactorySingleton.getAuditTrailID(). If this parameter
   *           is not provided a local ID will be generated.
   *  
   * 
   */
  public static void auditAuthnSuccess(String sourceName, 
                                       String uniqueName, 
                                       String requestName,
                                       String realm, 
                                       int type,
                                       String eventTrailId )
  {
    // Success convention: event code 0 with OutcomeType.SUCCESS and no outcome reason.
    auditAuthnEvent(sourceName, uniqueName, requestName, realm, type, eventTrailId,
                    0, OutcomeType.SUCCESS, null, null);
  }

  /**
   * Will call the ESS audit service to process this auditable event.
   *
   * @param sourceName
   *           Source Component ID.
   *
   * @param uniqueName
   *           Satellite Unique ID.
   *
   * @param requestName
   *           Application specific request name
   *
   * @param realm
   *           Credential Realm
   *
   * @param type
   *           Token type, for example AuthnEvent.AUTHNEVENT_TOKENTYPE_USERNAME or
   *           AuthnEvent.AUTHNEVENT_TOKENTYPE_LTPA.
   *           
   * @param eventTrailId
   *           A token that can be used to associate the current request with other requests.  Token
   *           issuance is preformed via a call to AuditFactorySingleton.getAuditTrailID(). If this parameter
   *           is not provided a local ID will be generated.
   *  
   * @param properties
   *           Supplementary properties, which define the sink(s) to which the audit is routed.
   * 
   */
  public static void auditAuthnSuccess(String sourceName,  
                                       String uniqueName, 
                                       String requestName,
                                       String realm,
                                       int type, 
                                       String eventTrailId,
                                       Properties properties )
  {
    // Same as the overload above, but routed through the adaptor that the properties select.
    auditAuthnEvent(sourceName, uniqueName, requestName, realm, type, eventTrailId,
                    0, OutcomeType.SUCCESS, null, properties);
  }


  /**
   * Will call the ESS audit service to process this auditable event.
   *
   * @param sourceName
   *           Source Component ID.
   *
   * @param uniqueName
   *           Satellite Unique ID.
   *
   * @param requestName
   *           Application specific request name
   *
   * @param realm
   *           Credential Realm
   *
   * @param type
   *           Token type, for example AuthnEvent.AUTHNEVENT_TOKENTYPE_USERNAME or
   *           AuthnEvent.AUTHNEVENT_TOKENTYPE_LTPA.
   *
   * @param eventTrailId
   *           A token that can be used to associate the current request with other requests.  Token
   *           issuance is preformed via a call to AuditFactorySingleton.getAuditTrailID(). If this parameter
   *           is not provided a local ID will be generated.
   *
   * @param eventCode
   *           Event code used to determine the success/failue status
   *
   * @param substatus
   *           Outcome result of the event.
   *
   * @param outcomeReason
   *           Explanation of the outcome, may be null.
   *
   * @param properties
   *           Supplementary properties, which define the sink(s) to which the audit is routed.
   *  
   */
  public static void auditAuthnEvent(String sourceName, 
                                        String uniqueName, 
                                        String requestName, 
                                        String realm,
                                        int type,
                                        String eventTrailId,
                                        int eventCode,
                                        String substatus,
                                        String outcomeReason,
                                        Properties properties )
  {

    // Common path for every authentication overload. It resolves the trail id, traces, builds the
    // event and sends it. If the adaptor yields no event, nothing is sent and only entry and exit
    // are traced.
    final String methodName = "auditAuthnEvent";
    mylog.enterMethod(methodName);

    AuthnEvent event = null;

    String auditID = null;
    // A null or empty trail id gets a fresh one from AuditFactorySingleton, so every event carries
    // a trail id. A whitespace-only id counts as supplied.
    if ( (null != eventTrailId) && (!eventTrailId.equals("")) ) {
       auditID = eventTrailId;
    } else {
       auditID = AuditFactorySingleton.getAuditTrailID();
    }

    // The guard keeps string building off the normal path. The trace prints the resolved id, not
    // the raw eventTrailId argument.
    if (mylog.isLoggable(ESSLevel.DEBUG_MAX)) {
       StringBuffer strBuf = new StringBuffer("tokenType = "); //$NON-NLS-1$
       strBuf.append(" tokenType = "); //$NON-NLS-1$
       strBuf.append(type);
       strBuf.append(" uniqueUserId = "); //$NON-NLS-1$
       strBuf.append(uniqueName);
       strBuf.append(" appUserName = "); //$NON-NLS-1$
       strBuf.append(requestName);
       strBuf.append(" realm = "); //$NON-NLS-1$
       strBuf.append(realm); 
       strBuf.append("reasonCode = ");  //$NON-NLS-1$
       strBuf.append(outcomeReason);
       strBuf.append("eventTrailId = "); //$NON-NLS-1$
       strBuf.append(auditID);
       mylog.trace(methodName, ESSLevel.DEBUG_MAX, strBuf.toString());
    }
       
    // The same properties object must be passed here and to sendEvent, so that one adaptor both
    // creates and sends the event.
    event = getAuthnEvent(sourceName, properties);
    if (event != null) {
       event.setTokenType(type);
       // Each name falls back to the other when null. Both checks read the original parameters, so
       // their order does not matter. Example: uniqueName null and requestName "jdoe" gives "jdoe"
       // for both names. Both null gives "Not Available" for both.
       String userName = uniqueName;
       String appName = requestName; 
       
       if(null == uniqueName)  
           userName = requestName;
           
       if(null == requestName)
           appName = uniqueName; 
           
       // appName becomes the application user name and userName the registry user name.
       event.addUserInfo(createUserInfoType(appName, userName, realm));
        
       event.setOutcomeType(eventCode, substatus, outcomeReason);
       event.setEventTrailId(auditID);
       // Non-null properties take precedence over sourceName for the source component id, even
       // though sourceName was already used to create the event.
       if (properties != null)
          event.setSourceComponentId(properties);
       else
          event.setSourceComponentId(sourceName);
       AuditHelper.sendEvent(event, properties);
    }

    mylog.exitMethod(methodName);
  }




 /**
  * Will call the ESS audit service to process this auditable event.
  *
  *
  * @param sourceName
  *           Source Component ID.
  *
  * @param cookieName
  *           Name of the cookie that has the WS-Trust token.
  *
  * @param targetURL
  *           Final target URL of the WS-Trust token.
  *
  * @param domain
  *           The domain of the WS-Trust token.
  *
  * @param isSecure
  *           True if that the cookie is secure, false otherwise.
  *
  * @param maxAge
  *           The maxAge of the cookie.
  *
  * @param eventTrailId
  *           A token that can be used to associate the current request with other requests.  Token
  *           issuance is preformed via a call to AuditFactorySingleton.getAuditTrailID(). If this parameter
  *           is not provided a local ID will be generated.
  *
  * @param properties
  *           Supplementary properties, which define the sink(s) to which the audit is routed.
  *
  * Log a fedSSO initialization  success
  */
 public static void auditWSFedRSTRSuccessEvent(
        String sourceName,
        String cookieName,
        String targetURL,
        String domain,
        boolean isSecure,
        int maxAge,
        String eventTrailId,
        Properties properties)
 {
    // SUCCESSFUL here is the same string as OutcomeType.SUCCESS, paired with event code 0. There
    // is no failure wrapper; callers pass their own code and substatus to auditWSFedRSTREvent.
    auditWSFedRSTREvent(sourceName, cookieName, targetURL, domain, isSecure, maxAge, eventTrailId,
                        0, SUCCESSFUL, null, properties );
 }


  /**
   * Will call the ESS audit service to process this auditable event.
   *
   * @param sourceName
   *           Source Component ID.
   *
   * @param eventTrailId
   *           A token that can be used to associate the current request with other requests.  Token
   *           issuance is preformed via a call to AuditFactorySingleton.getAuditTrailID(). If this parameter
   *           is not provided a local ID will be generated.
   *
   * @param eventCode
   *           Event code used to determine the success/failue status
   *
   * @param substatus
   *           Outcome result of the event.
   *
   * @param outcomeReason
   *           Explanation of the outcome, may be null.
   *
   * @param properties
   *           Supplementary properties, which define the sink(s) to which the audit is routed.
   *
   */
  public static void auditWSFedRSTREvent(
        String sourceName,
        String cookieName,
        String targetURL,
        String domain,
        boolean isSecure,
        int maxAge,
        String eventTrailId,
        int eventCode,
        String substatus,
        String outcomeReason,
        Properties properties )
  {
     // Follows the same trail id, adaptor and source component id rules as auditAuthnEvent.
     // Domain, isSecure and maxAge are recorded on the event but left out of the trace.
     final String methodName = "auditWSFedRSTREvent";

     mylog.enterMethod(methodName);

     WSFederationEvent event = null;

     String auditID = null;
     if ( (null != eventTrailId) && (!eventTrailId.equals("")) ) {
        auditID = eventTrailId;
     } else {
        auditID = AuditFactorySingleton.getAuditTrailID();
     }

     if (mylog.isLoggable(ESSLevel.DEBUG_MAX)) {
        StringBuffer strBuf = new StringBuffer("tokenType = "); //$NON-NLS-1$
        strBuf.append(" cookieName = "); //$NON-NLS-1$
        strBuf.append(cookieName);
        strBuf.append(" targetURL = "); //$NON-NLS-1$
        strBuf.append(targetURL);
        strBuf.append("reasonCode = ");  //$NON-NLS-1$
        strBuf.append(outcomeReason);
        strBuf.append("eventTrailId = "); //$NON-NLS-1$
        strBuf.append(auditID);
        mylog.trace(methodName, ESSLevel.DEBUG_MAX, strBuf.toString());
     }

     // The properties must be the same object as the one given to sendEvent below, so creation and
     // sending use one adaptor.
     event = getWSFederationEvent(sourceName, properties);
     if (event != null) {
        event.setCookieName(cookieName);
        event.setTargetURL(targetURL);
        event.setDomain(domain);
        event.setSecure(isSecure);
        event.setMaxAge(maxAge);


        event.setOutcomeType(eventCode, substatus, outcomeReason);
        event.setEventTrailId(auditID);
        if (properties != null)
           event.setSourceComponentId(properties);
        else
           event.setSourceComponentId(sourceName);
        AuditHelper.sendEvent(event, properties);
     }

     mylog.exitMethod(methodName);
  }

  /**
   * Placeholder for auditing a trust relationship initiate call; only traces entry and exit.
   *
   */
  public static void auditTrustInitiateCall() {
	  final String methodName = "auditTrustInitiateCall";

	    mylog.enterMethod(methodName);

	    //place holder - no event is audited yet

	    mylog.exitMethod(methodName);
  }

  /**
   * Placeholder for auditing a trust relationship return call; only traces entry and exit.
   */
  public static void auditTrustReturnCall() {
	  final String methodName = "auditTrustReturnCall";

	    mylog.enterMethod(methodName);

	    //place holder - no event is audited yet

	    mylog.exitMethod(methodName);
  }

  /*
   * Will call the ESS audit service to process TrustEventAction.VALIDATE for auditing.
   *
   * @param sourceName
   *           Source Component ID.
   *
   * @param appliesTo
   *           Optional string description indicating the scope of the request
   *
   * @param requestType
   *           Issuer recorded in the event.
   *
   * @param keyType
   *           Token type recorded in the event.
   *
   * @param token
   *           Optional String token based on tokenType. In use for when principal is not the token.
   *
   * @param moduleName
   *           wsstrust module that originated the request
   *
   * @param univUser
   *           Token information recorded in the event.
   */
  public static void auditTrustValidateCall(String sourceName,
                                            String appliesTo,
		                                    String requestType ,
		                                    String keyType,
                                            String token,
                                            String moduleName,
                                            String univUser)
  {
     // All trust methods share these rules. They always generate a new trail id and take none from
     // the caller. They always use the default adaptor and never set a source component id.
     final String methodName = "auditTrustValidateCall";

     mylog.enterMethod(methodName);
     
     String auditID = null;
     auditID = AuditFactorySingleton.getAuditTrailID();   
     
     if (mylog.isLoggable(ESSLevel.DEBUG_MAX)) {
        StringBuffer strBuf = new StringBuffer("appliesTo = "); //$NON-NLS-1$
        strBuf.append(appliesTo);
        strBuf.append(" issuer = "); //$NON-NLS-1$
        strBuf.append(requestType);  
        strBuf.append(" tokenType = "); //$NON-NLS-1$
        strBuf.append(keyType);       
        strBuf.append(" incomingToken = "); //$NON-NLS-1$
        // A present token is shown only as "****". A null token prints "null", so the trace
        // reveals whether a token was supplied without showing its value.
        strBuf.append((token == null) ? null : "****");
        strBuf.append(" moduleName = "); //$NON-NLS-1$
        strBuf.append(moduleName);       
        strBuf.append(" univUser = "); //$NON-NLS-1$
        strBuf.append(univUser);
        strBuf.append(" eventTrailId = "); //$NON-NLS-1$
        strBuf.append(auditID);
        mylog.trace(methodName, ESSLevel.DEBUG_MAX, strBuf.toString());
     }    
    

     TrustEvent event = null;

    

     event = getTrustEvent(sourceName);
     if (event != null) {
        // Validation success: code 0 with OutcomeType.SUCCESS and no reason.
        event.setOutcomeType(0, OutcomeType.SUCCESS, null);
        event.setAction(TrustEventAction.VALIDATE);
        event.setAppliesTo(appliesTo);
        event.setIssuer(requestType);
        event.setTokenType(keyType);
        // The event receives the token itself; the masking above applies only to the trace.
        event.setToken(token);
        event.setTokenInfo(univUser);
        // Validate records the rule as "Not Available", issue leaves it unset, and map records the
        // rule it is given.
        event.setRule(NOT_AVAILABLE);
        event.setModuleName(moduleName);
        event.setEventTrailId(auditID);
        AuditHelper.sendEvent(event);
     }

     mylog.exitMethod(methodName);
  }

  /*
   * Will call the ESS audit service to process TrustEventAction.VALIDATE for auditing.
   *
   * @param sourceName
   *           Source Component ID.
   *
   * @param appliesTo
   *           Optional string description indicating the scope of the request
   *
   * @param requestType
   *           Issuer recorded in the event.
   *
   * @param keyType
   *           Token type recorded in the event.
   *
   * @param moduleName
   *           wsstrust module that originated the request
   *
   * @param substatus
   *           Reason why the action failed.
   *
   */
  public static void auditTrustValidateCallFailure(String sourceName, 
                                            String appliesTo,
		                                    String requestType ,
		                                    String keyType,
		                                    String moduleName,
		                                    String substatus )
  {
     // The failure variant records neither token nor token info. It records code 1,
     // OutcomeType.FAILURE and substatus as the reason.
     final String methodName = "auditTrustValidateCallFailure";

     mylog.enterMethod(methodName);
     
     String auditID = null;
     auditID = AuditFactorySingleton.getAuditTrailID();

     if (mylog.isLoggable(ESSLevel.DEBUG_MAX)) {
        StringBuffer strBuf = new StringBuffer("appliesTo = "); //$NON-NLS-1$
        strBuf.append(appliesTo);
        strBuf.append(" issuer = "); //$NON-NLS-1$
        strBuf.append(requestType);  
        strBuf.append(" tokenType = "); //$NON-NLS-1$
        strBuf.append(keyType);            
        strBuf.append(" moduleName = "); //$NON-NLS-1$
        strBuf.append(moduleName);        
        strBuf.append("reasonCode = ");  //$NON-NLS-1$
        strBuf.append(substatus);
        strBuf.append("eventTrailId = "); //$NON-NLS-1$
        strBuf.append(auditID);
        mylog.trace(methodName, ESSLevel.DEBUG_MAX, strBuf.toString());
     }
     
     TrustEvent event = null;

     event = getTrustEvent(sourceName);
     if (event != null) {
        // Substatus becomes the failure reason on the outcome.
        event.setOutcomeType(1, OutcomeType.FAILURE, substatus);
        event.setAction(TrustEventAction.VALIDATE);
        event.setAppliesTo(appliesTo);
        event.setIssuer(requestType);
        event.setTokenType(keyType);
        event.setModuleName(moduleName);
        event.setEventTrailId(auditID);
        AuditHelper.sendEvent(event);
     }

     mylog.exitMethod(methodName);
  }

  /*
   * Will call the ESS audit service to process TrustEventAction.ISSUE for auditing.
   *
   * @param sourceName
   *           Source Component ID.
   *
   * @param appliesTo
   *           Optional string description indicating the scope of the request
   *
   * @param requestType
   *           Issuer recorded in the event.
   *
   * @param keyType
   *           Token type recorded in the event.
   *
   * @param token
   *           Optional String token based on tokenType. In use for when principal is not the token.
   *
   * @param moduleName
   *           wsstrust module that originated the request
   *
   * @param univUser
   *           Token information recorded in the event.
   */
  public static void auditTrustIssueCall(String sourceName,
			                             String appliesTo,
			                             String requestType ,
		                                 String keyType,    
		                                 String token,
                                         String moduleName,
                                         String univUser)
 {
     // Same shape as auditTrustValidateCall with action ISSUE, except that no rule is set.
     final String methodName = "auditTrustIssueCall";

     mylog.enterMethod(methodName);
     
     String auditID = null;
     auditID = AuditFactorySingleton.getAuditTrailID();  

     if (mylog.isLoggable(ESSLevel.DEBUG_MAX)) {
        StringBuffer strBuf = new StringBuffer("appliesTo = "); //$NON-NLS-1$
        strBuf.append(appliesTo);
        strBuf.append(" issuer = "); //$NON-NLS-1$
        strBuf.append(requestType);   
        strBuf.append(" tokenType = "); //$NON-NLS-1$
        strBuf.append(keyType);           
        strBuf.append(" outgoingToken = "); //$NON-NLS-1$
        // The outgoing token is masked in the trace the same way as in validation.
        strBuf.append((token == null) ? null : "****");
        strBuf.append(" moduleName = "); //$NON-NLS-1$
        strBuf.append(moduleName);      
        strBuf.append("univUser = "); //$NON-NLS-1$
        strBuf.append(univUser);        
        strBuf.append("eventTrailId = "); //$NON-NLS-1$
        strBuf.append(auditID);
        mylog.trace(methodName, ESSLevel.DEBUG_MAX, strBuf.toString());
     }

     TrustEvent event = null;

     event = getTrustEvent(sourceName);
     if (event != null) {
        event.setOutcomeType(0, OutcomeType.SUCCESS, null);
        event.setAction(TrustEventAction.ISSUE);
        event.setAppliesTo(appliesTo);
        event.setIssuer(requestType);
        event.setTokenType(keyType);
        event.setToken(token);
        event.setTokenInfo(univUser);
        event.setModuleName(moduleName);
        event.setEventTrailId(auditID);
        AuditHelper.sendEvent(event);
     }

     mylog.exitMethod(methodName);
 }
  /*
   * Will call the ESS audit service to process TrustEventAction.ISSUE for auditing.
   *
   * @param sourceName
   *           Source Component ID.
   *
   * @param appliesTo
   *           Optional string description indicating the scope of the request
   *
   * @param requestType
   *           Issuer recorded in the event.
   *
   * @param keyType
   *           Token type recorded in the event.
   *
   * @param moduleName
   *           wsstrust module that originated the request
   *
   * @param substatus
   *           Reason why the action failed.
   *
   */
  public static void auditTrustIssueCallFailure(String sourceName,
		                                  String appliesTo,
		                                  String requestType ,
		                                  String keyType,
		                                  String moduleName,
		                                  String substatus )
   {
     // Failure counterpart of auditTrustIssueCall: code 1, substatus as reason, and no token or
     // token info.
     final String methodName = "auditTrustIssueCallFailure";

     mylog.enterMethod(methodName);
     
     String auditID = null;
     auditID = AuditFactorySingleton.getAuditTrailID(); 

     if (mylog.isLoggable(ESSLevel.DEBUG_MAX)) {
        StringBuffer strBuf = new StringBuffer("appliesTo = "); //$NON-NLS-1$
        strBuf.append(appliesTo);
        strBuf.append(" issuer = "); //$NON-NLS-1$
        strBuf.append(requestType);   
        strBuf.append(" tokenType = "); //$NON-NLS-1$
        strBuf.append(keyType);           
        strBuf.append(" moduleName = "); //$NON-NLS-1$
        strBuf.append(moduleName);      
        strBuf.append("reasonCode = ");  //$NON-NLS-1$
        strBuf.append(substatus);
        strBuf.append("eventTrailId = "); //$NON-NLS-1$
        strBuf.append(auditID);
        mylog.trace(methodName, ESSLevel.DEBUG_MAX, strBuf.toString());
     }
     
     TrustEvent event = null;

     event = getTrustEvent(sourceName);
     if (event != null) {
        event.setOutcomeType(1, OutcomeType.FAILURE, substatus);
        event.setAction(TrustEventAction.ISSUE);
        event.setAppliesTo(appliesTo);
        event.setIssuer(requestType);
        event.setTokenType(keyType);
        event.setModuleName(moduleName);
        event.setEventTrailId(auditID);
        AuditHelper.sendEvent(event);
     }

     mylog.exitMethod(methodName);
   }

  /*
   * Will call the ESS audit service to process TrustEventAction.MAP for auditing.
   *
   * @param sourceName
   *           Source Component ID.
   *
   * @param appliesTo
   *           Optional string description indicating the scope of the request
   *
   * @param requestType
   *           Issuer recorded in the event.
   *
   * @param keyType
   *           Token type recorded in the event.
   *
   * @param token
   *           Principal before mapping.
   *
   * @param moduleName
   *           wsstrust module that originated the request
   * @param newToken
   *           Principal after mapping.
   *
   * @param rule
   *           Rule which was used to map principal.
   *
   */
  public static void auditTrustMapCall(String sourceName,
		                               String appliesTo,
		                               String requestType ,
		                               String keyType,
		                               String token,
		                               String moduleName,
		                               String newToken,
		                               String rule )
  {
     // The token is the principal before mapping; newToken, the principal after mapping, is stored
     // as token info.
     final String methodName = "auditTrustMapCall";

     mylog.enterMethod(methodName);
     
     String auditID = null;
     auditID = AuditFactorySingleton.getAuditTrailID(); 

     if (mylog.isLoggable(ESSLevel.DEBUG_MAX)) {
        StringBuffer strBuf = new StringBuffer("appliesTo = "); //$NON-NLS-1$
        strBuf.append(appliesTo);
        strBuf.append(" issuer = "); //$NON-NLS-1$
        strBuf.append(requestType);   
        strBuf.append(" tokenType = "); //$NON-NLS-1$
        strBuf.append(keyType);           
        strBuf.append(" principalBeforeMapping = "); //$NON-NLS-1$
        strBuf.append(token);        
        strBuf.append(" moduleName = "); //$NON-NLS-1$
        strBuf.append(moduleName);      
        strBuf.append("principalAfterMapping = ");  //$NON-NLS-1$
        strBuf.append(newToken);
        strBuf.append("ruleName = ");  //$NON-NLS-1$
        strBuf.append(rule); 
        strBuf.append("eventTrailId = "); //$NON-NLS-1$
        strBuf.append(auditID);        
        mylog.trace(methodName, ESSLevel.DEBUG_MAX, strBuf.toString());
     }

     TrustEvent event = null;

     event = getTrustEvent(sourceName);
     if (event != null) {
        event.setOutcomeType(0, OutcomeType.SUCCESS, null);
        event.setAction(TrustEventAction.MAP);
        event.setAppliesTo(appliesTo);
        event.setIssuer(requestType);
        event.setTokenType(keyType);
        event.setToken(token);
        event.setTokenInfo(newToken);
        event.setRule(rule);
        event.setModuleName(moduleName);
        event.setEventTrailId(auditID);
        AuditHelper.sendEvent(event);
     }

     mylog.exitMethod(methodName);
 }
  /*
   * Will call the ESS audit service to process TrustEventAction.MAP for auditing.
   *
   * @param sourceName
   *           Source Component ID.
   *
   * @param appliesTo
   *           Optional string description indicating the scope of the request
   *
   * @param requestType
   *           Issuer recorded in the event.
   *
   * @param keyType
   *           Token type recorded in the event.
   *
   * @param moduleName
   *           wsstrust module that originated the request
   *
   * @param principal
   *           Rule which was used to map the principal.
   *
   * @param reasonCode
   *           Reason why the action failed.
   *
   */
  public static void auditTrustMapCallFailure(String sourceName,
		                                String appliesTo,
		                                String requestType ,
		                                String keyType,
		                                String moduleName,
		                                String principal,
		                                String reasonCode )
   {
     // The principal argument is stored as the rule and traced as ruleName. No token is recorded.
     final String methodName = "auditTrustMapCallFailure";

     mylog.enterMethod(methodName);
          
     String auditID = null;
     auditID = AuditFactorySingleton.getAuditTrailID();
     
     if (mylog.isLoggable(ESSLevel.DEBUG_MAX)) {
        StringBuffer strBuf = new StringBuffer("appliesTo = "); //$NON-NLS-1$
        strBuf.append(appliesTo);
        strBuf.append(" issuer = "); //$NON-NLS-1$
        strBuf.append(requestType);   
        strBuf.append(" tokenType = "); //$NON-NLS-1$
        strBuf.append(keyType);           
        strBuf.append(" moduleName = "); //$NON-NLS-1$
        strBuf.append(moduleName);      
        strBuf.append(" ruleName = ");  //$NON-NLS-1$
        strBuf.append(principal);
        strBuf.append("reasonCode = ");  //$NON-NLS-1$
        strBuf.append(reasonCode);  
        strBuf.append("eventTrailId = "); //$NON-NLS-1$
        strBuf.append(auditID);        
        mylog.trace(methodName, ESSLevel.DEBUG_MAX, strBuf.toString());
     }

     TrustEvent event = null;

     event = getTrustEvent(sourceName);
     if (event != null) {
    	 // reasonCode becomes the failure reason, paired with code 1.
    	 event.setOutcomeType(1, OutcomeType.FAILURE, reasonCode);
        event.setAction(TrustEventAction.MAP);
        event.setAppliesTo(appliesTo);
        event.setIssuer(requestType);
        event.setTokenType(keyType);
        event.setRule(principal);
        event.setModuleName(moduleName);
        event.setEventTrailId(auditID);
        AuditHelper.sendEvent(event);
     }

     mylog.exitMethod(methodName);
   }

  /**
   * Used only to build UserInfoType elements.
   */
  private static AuditFactory getAuditFactory() {
    return(AuditFactorySingleton.getInstance());
  }

  private static AuthnEvent getAuthnEvent(String sourceName, Properties properties) {
    // The adaptor must return an AuthnEvent for ESS_AUTHN, or the cast throws ClassCastException.
    // A null result stays null, and callers then skip the event.
    final AuditEvent event = getAuditAdaptor(properties).createEvent(sourceName, ESSAuditEventTypes.ESS_AUTHN);
    return (AuthnEvent) event;
  }

  private static WSFederationEvent getWSFederationEvent(String sourceName, Properties properties) {
    // The cast requires a WSFederationEvent for ESS_WSFEDERATION. Null passes through to the
    // caller's null check.
    final AuditEvent event = getAuditAdaptor(properties).createEvent(sourceName, ESSAuditEventTypes.ESS_WSFEDERATION);
    return (WSFederationEvent) event;
  }

  private static TrustEvent getTrustEvent(String sourceName) {
    // Trust events are always created by the default adaptor.
    final AuditEvent event = getAuditAdaptor(null).createEvent(sourceName, ESSAuditEventTypes.ESS_TRUST);
    return (TrustEvent) event;
  }

  /**
   * Uses the default adaptor. A null event is ignored.
   */
  private static void sendEvent(AuditEvent event) {
    if (event != null)
      getAuditAdaptor(null).sendEvent(event);
  }

  /**
   * Must receive the same properties that created the event, so that the creating adaptor also
   * sends it.
   */
  private static void sendEvent(AuditEvent event, Properties properties) {
    if (event != null)
      getAuditAdaptor(properties).sendEvent(event);
  }

  /**
   * The properties choose the adaptor instance. Null selects the default one used by the trust
   * methods and isAuditable.
   */
  private static AuditAdaptor getAuditAdaptor(Properties properties) {
     return AuditFactorySingleton.getAuditInstance(properties);
  }

  /**
  * Tests if audit events of a given audit type are enabled.
  *
  * @param theAuditEventType
  * Type of audit event to test
  *
  * @return
  * true if auditing is enabled, false otherwise
  */
  public static boolean isAuditable(ESSAuditEventTypes theAuditEventType) {
     // Reports false when no adaptor is available. Only the default adaptor is asked, never one
     // selected by properties.
     boolean isAuditing = false;
     final AuditAdaptor auditAdaptor = getAuditAdaptor(null);
     if (auditAdaptor != null)
        isAuditing = auditAdaptor.isAuditable(theAuditEventType);
     return(isAuditing);
  }

  /**
   * Will call the ESS audit service to process this auditable event.

  *
  */
  public static void auditCredentialSuccess(String sourceName,
                                            String appUserName, 
                                            String uniqueUserId,
                                            String realm,
                                            CredentialMappingEventAction action,
                                            ArrayList<String> credentialList) 
  {

        // Null properties route through the default adaptor and make sourceName the source
        // component id.
        auditCredentialSuccess(sourceName, appUserName, uniqueUserId, realm, action, credentialList, null);
   }

  /**
   * Will call the ESS audit service to process this auditable event.

  *
  */
  public static void auditCredentialSuccess(String sourceName, 
                                            String appUserName, 
                                            String uniqueUserId, 
                                            String realm,
                                            CredentialMappingEventAction action,
                                            ArrayList<String> credentialList,
                                            Properties properties) 
  {

     // Always generates a new trail id and records success only, with major status 0. The action
     // must be non-null: getType() is called when DEBUG_MAX is enabled and again whenever an event
     // is created.
     final String methodName = "auditCredentialCacheUsage";
     mylog.enterMethod(methodName);
     final int majorStatus =  0;

     String auditID = null;
     
      auditID = AuditFactorySingleton.getAuditTrailID();

     if (mylog.isLoggable(ESSLevel.DEBUG_MAX)) {
        StringBuilder sb = new StringBuilder("callerClassName = ");
        sb.append(sourceName);
        sb.append(" uniqueUserId = ");
        sb.append(uniqueUserId);
        sb.append(" appUserName = ");
        sb.append(appUserName);
        sb.append(" uniqueUserId = ");
        sb.append(uniqueUserId);
        sb.append(" realm = ");
        sb.append(realm);
        sb.append(" action type = ");
        sb.append(action.getType());
        sb.append(" eventTrailId = ");
        sb.append(auditID);
        mylog.trace(methodName, ESSLevel.DEBUG_MAX, sb.toString());
     }

     CredentialMappingEvent event = null;
     // The properties must be the same object as the one given to sendEvent below, so one adaptor
     // creates and sends the event.
     event = getCredentialEvent(sourceName, properties);

     if (event != null)
     {

        event.setOutcomeType(majorStatus, OutcomeType.SUCCESS, null);
        // Unlike authentication events, the two names do not fall back to each other. Each null
        // becomes "Not Available" on its own.
        event.addUserInfo(createUserInfoType(appUserName, uniqueUserId, realm));
        event.setAction(action.getType());
        // The list is handed to the event as given.
        event.setCredentialList(credentialList);
        if (properties != null) {
           event.setSourceComponentId(properties);
        } else {
           event.setSourceComponentId(sourceName);
        }
        event.setEventTrailId(auditID);
        AuditHelper.sendEvent(event, properties);
     }

     mylog.exitMethod(methodName);
  }


  private static CredentialMappingEvent getCredentialEvent(String sourceName, Properties properties) {
    // The adaptor must return a CredentialMappingEvent for ESS_CRED_QUERY, or the cast throws
    // ClassCastException.
    final AuditEvent event = getAuditAdaptor(properties).createEvent(sourceName, ESSAuditEventTypes.ESS_CRED_QUERY);
    return (CredentialMappingEvent) event;
  }
 
}
