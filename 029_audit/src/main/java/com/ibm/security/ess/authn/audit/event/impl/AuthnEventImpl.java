/*
 * Holds the fields of an authentication audit event and renders them as XML through the formatter
 * chosen for the event's type. Setting the numeric token type also fills in the descriptive fields
 * (authentication type, scope, action, and either challenge response or string token type and
 * trust relationship). So setTokenType(int) must come before any single setter whose value is
 * meant to last. getAuditEventString asks AuditEventFormatterFactory for a formatter keyed on the
 * superclass's event type and keeps the last XML it produced.
 */
package com.ibm.security.ess.authn.audit.event.impl;

import com.ibm.security.ess.authn.audit.event.AuditEventFormatter;
import com.ibm.security.ess.authn.audit.event.AuthnEvent;
import com.ibm.security.ess.authn.audit.event.UserInfoType;
import com.ibm.security.ess.authn.audit.exception.AuditException;
import com.ibm.security.ess.authn.provider.logging.ESSLevel;
import com.ibm.security.ess.authn.audit.logging.ESSLogger;
import com.ibm.security.ess.authn.audit.logging.ESSLoggerFactory;

/**
 * Implementation class for authentication audit events
 * 
 *
 */
public class AuthnEventImpl extends AbstractAuditEventImpl implements AuthnEvent 
{
	 public static final String AuthnEventImpl_java_sourceCodeID = "2 28 1.2 ESSBASE/ws/code/ess.authn.audit/src/com/ibm/security/ess/authn/audit/event/impl/AuthnEventImpl.java, ess.authn.audit, ESSX.ESSBASE 6/12/09 04:56:22";
	 public static final String AuthnEventImpl_java_copyright = "Licensed Materials - Property of IBM\n(C) Copyright IBM Corporation 2009. All Rights Reserved.\nU.S. Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with IBM Corp.\n";

	 private static ESSLogger mylog = ESSLoggerFactory.getESSLogger(AuthnEventImpl.class.getName());
	 /**
	  * Numeric token type, capped by setTokenType(int) at AUTHNEVENT_TOKENTYPE_LTPA;
	  * package-private, unlike the other fields.
	  */
	 int _tokenType = 0;
	 private UserInfoType _userInfo;
	 private String _trustRelationShip;
	 /**
	  * String form of the token type, kept apart from _tokenType; only the non-username branch of
	  * setTokenType(int) fills it.
	  */
	 private String _stokenType;
	 private String _challengeResponse;
	 private String _action;
	 private String _authnScope;
	 private String _authnType;
	 /**
	  * Last XML produced; it starts empty, so getAuditEventString returns an empty string, not
	  * null, when no formatter was found or formatting failed.
	  */
	 private String _auditEventXMLString = "";
	 private static final String USERNAME_AUTHN_SCOPE = "direct";
	 private static final String USERNAME_ACTION= "authentication";
	 private static final String USERNAME_CHALLENGE_RESPONSE="useridPwd";
	 private static final String LTPATOKEN_AUTHN_SCOPE = "direct";
	 private static final String LTPATOKEN_ACTION= "tokenReceipt";
	 private static final String LTPATOKEN_TOKEN_TYPE="tokenLTPA";
	 private static final String LTPATOKEN_TRUST_RELATIONSHIP="tokenAssertion";
	 
	 /**
	  * Constructor with Category type
	  * @param categoryType AuditCategory Type
	  */
	 AuthnEventImpl(String eventType,String categoryType)
	 {
		 super(eventType,categoryType);
		 setDefaults();
	 }
	 
	 AuthnEventImpl(String eventType)
	 {
		 // When only the event type is given, the category defaults to "IBM_SECURITY_AUTHN".
		 super(eventType,"IBM_SECURITY_AUTHN");
		 setDefaults();
	 }
	 
	 public void addUserInfo(UserInfoType userInfo) {
		 _userInfo = userInfo;
	 }
	 public void setTokenType(int tokenType)
	 {
		 
		 // Values above the LTPA constant are capped to it, so _tokenType never exceeds it;
		 // smaller values, negatives included, are stored unchanged.
		 if(tokenType > AUTHNEVENT_TOKENTYPE_LTPA ){
			 _tokenType=AUTHNEVENT_TOKENTYPE_LTPA;
		 }else{
			 _tokenType=tokenType;
		 }
		 		 
		 // The branch tests the argument rather than the capped field. Only the username constant
		 // takes the challenge-response path, and every other value gets the LTPA defaults.
		 if(AUTHNEVENT_TOKENTYPE_USERNAME == tokenType){
			 setAuthnType("challengeResponse");
			setAuthnScope(USERNAME_AUTHN_SCOPE);
			setAction(USERNAME_ACTION);
			setChallengeResponse(USERNAME_CHALLENGE_RESPONSE);
		 }else{ //for now else case is only for ltpatoken 
			 setAuthnType("trustRelationship");
			setAuthnScope(LTPATOKEN_AUTHN_SCOPE);
			setAction(LTPATOKEN_ACTION);
			// This calls the String overload, which sets _stokenType; the numeric field was
			// already set above.
			setTokenType(LTPATOKEN_TOKEN_TYPE);
			setTrustRelationship(LTPATOKEN_TRUST_RELATIONSHIP);
		 }
	 }
	 
	 /**
	  * Both constructors run this hook after the superclass constructor. It is empty here, so
	  * every field starts null except _tokenType (0) and _auditEventXMLString (empty).
	  */
	 protected void setDefaults(){};

	 public String getAction() {
		return _action;
	 }

	public String getAuthnScope() {
		return _authnScope;
	}

	public String getAuthnType() {
		return _authnType;
	}

	public String getChallengeResponse() {
		return _challengeResponse;
	}

	public void setAction(String action)
	{
		_action = action;
	}
	
	public void setAuthnScope(String authnScope) {
		_authnScope = authnScope;
	}

	public void setAuthnType(String authnType) {
		_authnType = authnType;
	}

	public void setChallengeResponse(String challengeResponse) {
		_challengeResponse = challengeResponse;
	}

	public void setTokenType(String tokenType) {
		_stokenType = tokenType;
	}

	public void setTrustRelationship(String trustRelationShip) {
		_trustRelationShip = trustRelationShip;
	}

	public String getTrustRelationShip() {
		return _trustRelationShip;
	}

	public UserInfoType getUserInfo() {
		return _userInfo;
	}

	public String getTokenType() {
		return _stokenType;
	}
	
	public String getAuditEventString()
	{
		String methodName = "getAuditEventString()";
		mylog.entering(methodName);
		AuditEventFormatter formatter;
		try {
			
			// The formatter is looked up again on every call. A null result (unknown type) leaves
			// the cached string unchanged.
			formatter = AuditEventFormatterFactory.getInstance(_auditEventType);
			if(formatter != null)
			{
				// The event passes itself to the formatter, and the result replaces the cached
				// string.
				_auditEventXMLString = formatter.toCanonicalXMLString(this);
				mylog.trace(methodName, ESSLevel.INFO, "EventFormatter is intialized properly.");
			}
		} catch (AuditException e) {
			// Errors from lookup or formatting are logged and not rethrown; the method then
			// returns the previous string.
			mylog.methodException(methodName, e);
		}
		mylog.exiting(methodName);
		return _auditEventXMLString;
	}

	public String getGlobalInstanceId() {
		// Delegates to the superclass helper on every call; this class stores no id.
		return createGlobalInstanceId();	
	}

	public long getSequenceNumber() {
		// Each call goes to the superclass's createNextSequenceNumber; no number is kept in this
		// class.
		return createNextSequenceNumber();
	}

	
}
